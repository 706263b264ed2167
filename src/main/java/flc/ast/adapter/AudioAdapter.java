/*
 * Binds each AudioBean to an item_audio row: its name, its size in readable units, and the row's
 * selected state taken from the bean on every bind.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.media.bean.AudioBean;

/**
 * Audio files to pick from: name and size, the picked ones marked.
 */
public class AudioAdapter extends BaseQuickAdapter<AudioBean, BaseViewHolder> {

    public AudioAdapter() {
        super(R.layout.item_audio);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AudioBean item) {
        holder.setText(R.id.tvAudioName, item.getName());
        // byte2FitMemorySize picks the unit from the byte count and keeps one decimal place, so
        // 1536 bytes shows as about 1.5KB.
        holder.setText(R.id.tvAudioSize, ConvertUtils.byte2FitMemorySize(item.getSize(), 1));
        holder.itemView.setSelected(item.isSelected());
    }
}
