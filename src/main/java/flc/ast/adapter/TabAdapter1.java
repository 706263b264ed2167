/*
 * Shows string tabs and marks the one at selectedPosition by setting tvTabText selected, so the
 * layout's state-based resources can style it.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvTabStyle1Binding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class TabAdapter1 extends BaseDBRVAdapter<String, ItemRvTabStyle1Binding> {

    /**
     * This is a plain field. Changing it redraws nothing until the caller notifies the adapter, at
     * least for the old and new positions.
     */
    public int selectedPosition;

    public TabAdapter1() {
        super(R.layout.item_rv_tab_style1, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvTabStyle1Binding> holder, String item) {
        super.convert(holder, item);
        ItemRvTabStyle1Binding dataBinding = holder.getDataBinding();
        dataBinding.tvTabText.setText(item);
        // The position is read at bind time. A row rebound at a new position after an insert or
        // removal is judged by its new position.
        int pos = holder.getAdapterPosition();
        if (selectedPosition == pos) {
            dataBinding.tvTabText.setSelected(true);
        } else {
            dataBinding.tvTabText.setSelected(false);
        }
    }

}
