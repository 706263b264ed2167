/*
 * Shows FilterItem thumbnails loaded by Glide from imgRes, with a selector marker on items whose
 * isSelected() is true.
 */
package flc.ast.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.pmu.bean.FilterItem;

import flc.ast.databinding.ItemFilterBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class MusicFilterAdapter extends BaseDBRVAdapter<FilterItem, ItemFilterBinding> {

    public MusicFilterAdapter() {
        super(R.layout.item_filter, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemFilterBinding> holder, FilterItem item) {
        super.convert(holder, item);
        ItemFilterBinding dataBinding = holder.getDataBinding();
        // Both branches set ivFilterSelector, so a recycled row never keeps the previous item's selection.
        if (item.isSelected()) {
            dataBinding.ivFilterSelector.setVisibility(View.VISIBLE);
        } else {
            dataBinding.ivFilterSelector.setVisibility(View.INVISIBLE);
        }
        // Glide gets the image view's own context here, not the adapter's getContext(). The new
        // load replaces the request left on a recycled view.
        Glide.with(dataBinding.ivFilterImage.getContext()).load(item.imgRes).into(dataBinding.ivFilterImage);
    }

}
