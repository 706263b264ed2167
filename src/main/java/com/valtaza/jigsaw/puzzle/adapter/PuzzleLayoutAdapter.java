/*
 * Inflates the given item layout, binds each template into its PuzzleView and tracks one selected
 * position. A click records the new position, rebinds the old and new items so their selected
 * state updates, then tells the listener.
 */
package com.valtaza.jigsaw.puzzle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.PuzzleView;

import gzry.qxxt.tpxtl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of collage templates, each drawn as a small empty collage. The item layout holds a
 * PuzzleView with the id pvPuzzleItem; the picked item is marked selected and handed to the listener.
 */
public class PuzzleLayoutAdapter extends RecyclerView.Adapter<PuzzleLayoutAdapter.Holder> {
    private final int mItemLayoutRes;
    private List<PuzzleLayout> mLayouts = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * -1 means nothing is selected yet.
     */
    private int mSelectedPosition = -1;

    public PuzzleLayoutAdapter(int itemLayoutRes) {
        mItemLayoutRes = itemLayoutRes;
    }

    public void setListDatas(List<PuzzleLayout> layouts) {
        // Keeps the given list itself and rebinds every item.
        mLayouts = layouts;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, so the parent's layout params apply when the RecyclerView
        // adds it.
        View view = LayoutInflater.from(parent.getContext()).inflate(mItemLayoutRes, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PuzzleLayout layout = mLayouts.get(position);
        // setPuzzleLayout clears any photos, so each thumbnail shows the template's areas in grey.
        holder.puzzleView.setPuzzleLayout(layout);
        holder.itemView.setSelected(position == mSelectedPosition);
        holder.itemView.setOnClickListener(v -> {
            int previous = mSelectedPosition;
            // The position is read at click time rather than the one bound, since items may have
            // moved after binding.
            mSelectedPosition = holder.getBindingAdapterPosition();
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            // Rebinding runs onBindViewHolder again, which sets the selected state from
            // mSelectedPosition.
            notifyItemChanged(mSelectedPosition);
            if (mListener != null) {
                mListener.onItemClick(mLayouts.get(mSelectedPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLayouts.size();
    }

    /** Told the template picked. */
    public interface OnItemClickListener {
        void onItemClick(PuzzleLayout layout);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final PuzzleView puzzleView;

        Holder(View itemView) {
            super(itemView);
            puzzleView = itemView.findViewById(R.id.pvPuzzleItem);
        }
    }
}
