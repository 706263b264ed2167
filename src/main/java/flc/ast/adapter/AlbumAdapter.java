package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemRvImgVideoStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Grid of the device's pictures or videos with their check marks. Videos (isVideo, or showDuration)
 * show their duration; editMode hides the check marks. The flags are read on every bind.
 */
public class AlbumAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemRvImgVideoStyleBinding> {

    public boolean isVideo;
    public boolean showDuration;
    public boolean editMode;

    public AlbumAdapter() {
        super(R.layout.item_rv_img_video_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvImgVideoStyleBinding> holder, SelectMediaEntity item) {
        super.convert(holder, item);
        ItemRvImgVideoStyleBinding dataBinding = holder.getDataBinding();
        Glide.with(getContext()).load(item.getPath()).into(dataBinding.ivImg);
        boolean duration = isVideo || showDuration;
        dataBinding.llDuration.setVisibility(duration ? View.VISIBLE : View.GONE);
        dataBinding.tvDuration.setText(duration ? TimeUtils.millis2String(item.getDuration(), "mm:ss") : "");
        dataBinding.ivSelector.setVisibility(editMode ? View.GONE : View.VISIBLE);
        dataBinding.ivSelector.setSelected(item.isChecked());
    }
}
