package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvCalculatorStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Single-choice list. The row at selectedPosition shows vSelected with white text; every other row hides it
 * and uses black text.
 */
public class CalculatorAdapter extends BaseDBRVAdapter<String, ItemRvCalculatorStyleBinding> {
    public int selectedPosition;

    public CalculatorAdapter() {
        super(R.layout.item_rv_calculator_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvCalculatorStyleBinding> holder, String s) {
        super.convert(holder, s);
        ItemRvCalculatorStyleBinding dataBinding = holder.getDataBinding();
        if (selectedPosition == holder.getAdapterPosition()) {
            dataBinding.vSelected.setVisibility(View.VISIBLE);
            dataBinding.tvTabName.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // INVISIBLE, not GONE, keeps vSelected's space so the row layout is the same whether it is
            // selected or not.
            dataBinding.vSelected.setVisibility(View.INVISIBLE);
            dataBinding.tvTabName.setTextColor(Color.parseColor("#000000"));
        }
        dataBinding.tvTabName.setText(s);
    }
}
