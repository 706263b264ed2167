/*
 * Shows each UnitBean's name, value text and symbol in item_unit_convert.
 */
package com.valtaza.calculator.unit.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.calculator.unit.model.UnitBean;

import gzry.qxxt.tpxtl.R;

/**
 * The converted values: one row per unit with its name, value and symbol.
 */
public class UnitCovertAdapter extends BaseQuickAdapter<UnitBean, BaseViewHolder> {

    public UnitCovertAdapter() {
        super(R.layout.item_unit_convert);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UnitBean item) {
        holder.setText(R.id.tvUnitName, item.name);
        // value is shown as stored; the adapter does no conversion or formatting, so the value
        // must be filled before the row is bound.
        holder.setText(R.id.tvUnitValue, item.value);
        holder.setText(R.id.tvUnitSymbol, item.symbol);
    }
}
