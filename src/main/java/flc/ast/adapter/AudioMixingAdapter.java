package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvMixStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MediaUtil;

/**
 * Rows are file paths. tvMixName gets a name derived from the path, and mixTrackView gets the media duration, which
 * is read from the file on every bind.
 */
public class AudioMixingAdapter extends BaseDBRVAdapter<String, ItemRvMixStyleBinding> {
    public AudioMixingAdapter() {
        super(R.layout.item_rv_mix_style, 0);
    }
    
    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvMixStyleBinding> holder, String s) {
        super.convert(holder, s);
        ItemRvMixStyleBinding dataBinding = holder.getDataBinding();
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        dataBinding.tvMixName.setText(FileUtils.getFileName(s));
        dataBinding.mixTrackView.setDuration(MediaUtil.getDuration(s));
        if (bindingAdapterPosition == 0) {
            dataBinding.ivMixPlay.setImageResource(R.drawable.abofangz);
            throw null;
        } else {
            dataBinding.ivMixPlay.setImageResource(R.drawable.azantinzhong);
        }
    }
}
