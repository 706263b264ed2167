/*
 * Binds audio rows with the name and the file's last-modified date as yyyy/MM/dd. editMode decides
 * for each row whether it shows a selection marker or a more button.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemAudioManagerStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.bean.AudioBean;

/**
 * Audio list with an edit mode in which ivSelector shows each bean's selection state in place of ivMore.
 */
public class AudioManagerAdapter extends BaseDBRVAdapter<AudioBean, ItemAudioManagerStyleBinding> {
    /**
     * This is read only during convert, so after toggling it the caller must rebind the visible
     * rows, or they keep their old controls.
     */
    public boolean editMode;
    
    public AudioManagerAdapter() {
        super(R.layout.item_audio_manager_style, 0);
    }
    
    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemAudioManagerStyleBinding> holder, AudioBean audioBean) {
        super.convert(holder, audioBean);
        ItemAudioManagerStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(audioBean.getName());
        // The date is read from the file at the bean's path on each bind.
        dataBinding.tvDate.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(audioBean.getPath()), "yyyy/MM/dd"));
        // Each branch sets both views because a recycled holder keeps the visibility from its
        // previous bind.
        if (editMode) {
            dataBinding.ivSelector.setVisibility(View.VISIBLE);
            dataBinding.ivSelector.setSelected(audioBean.isSelected());
            dataBinding.ivMore.setVisibility(View.GONE);
        } else {
            dataBinding.ivSelector.setVisibility(View.GONE);
            dataBinding.ivMore.setVisibility(View.VISIBLE);
        }
    }
}
