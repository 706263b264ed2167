/*
 * Binds audio rows for picking: the name, the file's last-modified time as yyyy-MM-dd HH:mm, the
 * size in the largest fitting unit, and a selection mark.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvChooseAudioCastStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.bean.AudioBean;

/**
 * Selectable audio rows. ivSelector mirrors model.isSelected(), so the caller toggles the bean and then
 * rebinds the row.
 */
public class AudioCastAdapter extends BaseDBRVAdapter<AudioBean, ItemRvChooseAudioCastStyleBinding> {
    public AudioCastAdapter() {
        super(R.layout.item_rv_choose_audio_cast_style, 0);
    }
    
    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChooseAudioCastStyleBinding> holder, AudioBean model) {
        super.convert(holder, model);
        ItemRvChooseAudioCastStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(model.getName());
        // The time is read from the file at the bean's path on each bind, not taken from the bean.
        dataBinding.tvDate.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(model.getPath()), "yyyy-MM-dd HH:mm"));
        // Precision 0 rounds to whole units, so 1,536 bytes shows as 2KB.
        dataBinding.tvSize.setText(ConvertUtils.byte2FitMemorySize(model.getSize(), 0));
        dataBinding.ivSelector.setSelected(model.isSelected());
    }
}
