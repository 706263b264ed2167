/*
 * Shows rows of three strings in item_tax_ret; dataList is a public field set by the caller, and
 * this class makes no notify call, so a change after the list is shown needs the caller's own
 * refresh.
 */
package com.valtaza.calculator.tax.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gzry.qxxt.tpxtl.R;

import java.util.List;

/**
 * The result table: each row's name, personal amount and company amount.
 */
public class TaxCalRetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String[]> dataList;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tax_ret, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough; the views
        // are looked up on bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] ids = {R.id.tvRetName, R.id.tvRetPersonal, R.id.tvRetCompany};
        // Column i goes to ids[i], so each row array needs at least three entries: name, personal
        // amount, company amount.
        for (int i = 0; i < ids.length; i++) {
            ((TextView) holder.itemView.findViewById(ids[i])).setText(dataList.get(position)[i]);
        }
    }

    @Override
    public int getItemCount() {
        // A null dataList shows an empty table rather than failing.
        return dataList == null ? 0 : dataList.size();
    }
}
