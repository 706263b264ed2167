package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvUnitTabStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class UnitTabAdapter extends BaseDBRVAdapter<String, ItemRvUnitTabStyleBinding> {

    public int selectedPosition;

    public UnitTabAdapter() {
        super(R.layout.item_rv_unit_tab_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvUnitTabStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvUnitTabStyleBinding dataBinding = holder.getDataBinding();
        // The selected row shows vSelected with white text. Others hide it, keeping its space, and use
        // black. Matching is by position, so rows need rebinding after selectedPosition changes.
        if (holder.getAdapterPosition() == selectedPosition) {
            dataBinding.vSelected.setVisibility(View.VISIBLE);
            dataBinding.tvTabName.setTextColor(Color.parseColor("#ffffff"));
        } else {
            dataBinding.vSelected.setVisibility(View.INVISIBLE);
            dataBinding.tvTabName.setTextColor(Color.parseColor("#000000"));
        }
        dataBinding.tvTabName.setText(item);
    }

}
