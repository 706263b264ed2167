/*
 * Shows the editor's tools as a RecyclerView list. Each row is inflated from one item layout and
 * filled from its FuncBean at bind time. A tap is passed to the public listener field, which is
 * read at the moment of the tap, so it can be set after the adapter is attached.
 */
package com.valtaza.imgedit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.model.FuncBean;

import gzry.qxxt.tpxtl.R;

import java.util.List;

/**
 * The editor's tools, an icon and a name each; a tap tells the listener.
 */
public class FuncAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself, not a copy, so the row count follows whatever that list holds.
     */
    private final List<FuncBean> mFuncList;
    public Listener listener;

    public interface Listener {
        void onFuncClick(FuncBean funcBean);
    }

    public FuncAdapter(List<FuncBean> funcList) {
        mFuncList = funcList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_func, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made; the rows'
        // views are looked up again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FuncBean funcBean = mFuncList.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.ivImgFuncIcon)).setImageResource(funcBean.getIcon());
        ((TextView) holder.itemView.findViewById(R.id.tvImgFuncName)).setText(funcBean.getName());
        // The click listener is set again on every bind and captures this position's bean, so a
        // recycled row reports the tool it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFuncClick(funcBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFuncList.size();
    }
}
