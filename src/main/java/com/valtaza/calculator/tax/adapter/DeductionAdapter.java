/*
 * Lists DeductionBeans, each row showing the name, the amount and a checkbox bound to the bean's
 * checked flag.
 */
package com.valtaza.calculator.tax.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.calculator.tax.model.DeductionBean;

import gzry.qxxt.tpxtl.R;

/**
 * The special deductions: a tap on a row takes or drops it.
 */
public class DeductionAdapter extends BaseQuickAdapter<DeductionBean, BaseViewHolder> {

    public DeductionAdapter() {
        super(R.layout.item_deduction);
        setOnItemClickListener((adapter, view, position) -> {
            // The flag is flipped on the bean itself, so the adapter's data holds the choice;
            // notifyItemChanged then rebinds just that row so convert redraws its checkbox.
            getItem(position).setChecked(!getItem(position).isChecked());
            notifyItemChanged(position);
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DeductionBean item) {
        holder.setText(R.id.tvDeductionName, item.getName());
        holder.setText(R.id.tvDeductionValue, item.getValue());
        holder.<CheckBox>getView(R.id.cbDeduction).setChecked(item.isChecked());
    }
}
