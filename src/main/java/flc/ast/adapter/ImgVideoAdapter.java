/*
 * Binds SelectMediaEntity items to rows with a Glide image from the item's path, an optional mm:ss
 * duration badge and an optional selection marker. The two public flags apply to every row and are
 * read only at bind time, so after changing them the caller must make the adapter rebind before
 * visible rows change.
 */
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

public class ImgVideoAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemRvImgVideoStyleBinding> {

    public boolean showDuration;
    public boolean showSelector;

    public ImgVideoAdapter() {
        super(R.layout.item_rv_img_video_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvImgVideoStyleBinding> holder, SelectMediaEntity item) {
        super.convert(holder, item);
        ItemRvImgVideoStyleBinding dataBinding = holder.getDataBinding();
        // Both branches set llDuration, so a recycled holder never keeps the visibility from its
        // previous item.
        if (showDuration) {
            dataBinding.llDuration.setVisibility(View.VISIBLE);
            // The duration is in milliseconds and is formatted with minutes and seconds only.
            dataBinding.tvDuration.setText(TimeUtils.millis2String(item.getDuration(), "mm:ss"));
        } else {
            dataBinding.llDuration.setVisibility(View.GONE);
        }
        Glide.with(getContext()).load(item.getPath()).into(dataBinding.ivImg);
        // Only the marker's visibility follows the flag. Its selected state always follows
        // item.isChecked(), so it is already right when the marker is shown again.
        dataBinding.ivSelector.setVisibility(showSelector ? View.VISIBLE : View.GONE);
        dataBinding.ivSelector.setSelected(item.isChecked());
    }

}
