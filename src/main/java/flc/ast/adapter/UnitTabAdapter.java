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
        // The selected row shows a with white text. Others hide a, keeping its space, and use
        // black. Matching is by position, so rows need rebinding after selectedPosition changes.
        if (holder.getAdapterPosition() == selectedPosition) {
            dataBinding.a.setVisibility(View.VISIBLE);
            dataBinding.b.setTextColor(Color.parseColor("#ffffff"));
        } else {
            dataBinding.a.setVisibility(View.INVISIBLE);
            dataBinding.b.setTextColor(Color.parseColor("#000000"));
        }
        dataBinding.b.setText(item);
    }

}
