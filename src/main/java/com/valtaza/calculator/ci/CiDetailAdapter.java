/*
 * Shows each CiEachDetail row of a compound-interest result in the item_ci_detail layout through
 * one item provider. The adapter keeps the method the user chose, and the provider compares each
 * row's own method with it to pick the colour of the period label. Rows compounded by another
 * method therefore stand out from the rest.
 */
package com.valtaza.calculator.ci;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.calculator.ci.model.CiEachDetail;
import com.valtaza.calculator.ci.model.CiMethod;

import gzry.qxxt.tpxtl.R;

import java.util.Locale;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * The rows of a compound-interest calculation: the period, its interest and the balance after it.
 * Periods compounded by another method than the chosen one are marked in a colour of their own.
 */
public class CiDetailAdapter extends StkProviderMultiAdapter<CiEachDetail> {
    /**
     * This is the method chosen for the calculation. convert gives rows compounded by any other
     * method the key_op colour.
     */
    private final CiMethod mCiMethod;

    public CiDetailAdapter(CiMethod ciMethod) {
        super(1);
        mCiMethod = ciMethod;
        // Only this provider is registered, so every row is drawn with the same layout.
        addItemProvider(new DetailProvider());
    }

    private class DetailProvider extends BaseItemProvider<CiEachDetail> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ci_detail;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CiEachDetail item) {
            // The unit word comes from the row's own method, not the chosen one. DAY is the
            // fallback branch, so anything other than YEAR or MONTH reads as day. For example, the
            // third monthly row is shown as period 3 with the month word, worded by cal_ci_period.
            int unit = item.ciMethod == CiMethod.YEAR ? R.string.cal_ci_year
                    : item.ciMethod == CiMethod.MONTH ? R.string.cal_ci_month : R.string.cal_ci_day;
            helper.setText(R.id.tvCiPeriod, getContext().getString(R.string.cal_ci_period, item.index,
                    getContext().getString(unit)));
            // Interest and balance are rounded to two decimals in the device locale, so 1234.5
            // shows as 1234.50 or 1234,50 depending on the language.
            helper.setText(R.id.tvCiInterest, String.format(Locale.getDefault(), "%.2f", item.interest));
            helper.setText(R.id.tvCiAmount, String.format(Locale.getDefault(), "%.2f", item.endAmount));
            // Dark text marks a period of the chosen method; the key_op colour marks one
            // compounded by another method.
            helper.setTextColorRes(R.id.tvCiPeriod, item.ciMethod == mCiMethod ? R.color.text_dark : R.color.key_op);
        }
    }
}
