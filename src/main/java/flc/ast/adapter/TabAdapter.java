/*
 * Binds each FuncBean to the item_rv_tab_style data binding: its icon resource into ivIcon and its
 * title into tvTitle.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.FuncBean;
import flc.ast.databinding.ItemRvTabStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * A grid of entries, each an icon over its title.
 */
public class TabAdapter extends BaseDBRVAdapter<FuncBean, ItemRvTabStyleBinding> {

    public TabAdapter() {
        super(R.layout.item_rv_tab_style, 0);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemRvTabStyleBinding> holder, FuncBean item) {
        // The base adapter's own binding runs first, then icon and title are set on top of it.
        super.convert(holder, item);
        ItemRvTabStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.ivIcon.setImageResource(item.getIcon());
        dataBinding.tvTitle.setText(item.getTitle());
    }
}
