/*
 * Binds WageRateBeans to rows of a name and two EditTexts. Edits flow back through one TextWatcher
 * per field, attached once when the Holder is built, to whatever bean the holder is bound to at
 * that moment. Both fields are disabled when the adapter is created read-only.
 */
package com.valtaza.calculator.tax.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.calculator.tax.model.WageRateBean;

import gzry.qxxt.tpxtl.R;

import java.util.List;

/**
 * The rate rows: each insurance's name with its personal and company rate, which can be edited
 * when the list is editable.
 */
public class WageRateAdapter extends RecyclerView.Adapter<WageRateAdapter.Holder> {
    public List<WageRateBean> dataList;
    private final boolean mEditable;

    public WageRateAdapter(boolean editable) {
        mEditable = editable;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wage_rate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The bean is cleared before the fields are filled, because setText fires the watchers;
        // with the old bean still attached, a recycled holder would write this row's rates into
        // the previous row's bean.
        holder.bean = null;
        WageRateBean bean = dataList.get(position);
        String[] names = holder.itemView.getResources().getStringArray(R.array.wage_rate_names);
        // The name comes from wage_rate_names by Type ordinal, so that array must follow the
        // enum's order.
        holder.name.setText(names[bean.getType().ordinal()]);
        holder.personal.setText(bean.getPersonal());
        holder.company.setText(bean.getCompany());
        holder.personal.setEnabled(mEditable);
        holder.company.setEnabled(mEditable);
        // Only after both fields are set does the holder point at this bean, so from here on
        // typing updates it.
        holder.bean = bean;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final EditText personal;
        final EditText company;
        WageRateBean bean;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvRateName);
            personal = itemView.findViewById(R.id.etPersonalRate);
            company = itemView.findViewById(R.id.etCompanyRate);
            personal.addTextChangedListener(new Watcher(true));
            company.addTextChangedListener(new Watcher(false));
        }

        /** Writes an edit back into the row's bean. */
        private class Watcher implements TextWatcher {
            private final boolean mPersonal;

            Watcher(boolean personal) {
                mPersonal = personal;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no bean bound, as during a bind, the edit is dropped; otherwise it goes
                // into the personal or company rate as raw, unchecked text.
                if (bean != null && mPersonal) {
                    bean.setPersonal(s.toString());
                } else if (bean != null) {
                    bean.setCompany(s.toString());
                }
            }
        }
    }
}
