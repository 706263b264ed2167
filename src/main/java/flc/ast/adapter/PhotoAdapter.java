/*
 * Each item is an image path or URL string that Glide loads into ivPhoto. The row shows nothing
 * else.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvPhotoStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PhotoAdapter extends BaseDBRVAdapter<String, ItemRvPhotoStyleBinding> {

    public PhotoAdapter() {
        super(R.layout.item_rv_photo_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvPhotoStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvPhotoStyleBinding dataBinding = holder.getDataBinding();
        // Calling into on a recycled ivPhoto replaces its earlier request, so the previous item's
        // image does not appear later.
        Glide.with(getContext()).load(item).into(dataBinding.ivPhoto);
    }

}
