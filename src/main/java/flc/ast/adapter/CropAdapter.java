/*
 * Shows crop aspect-ratio choices from a RatioItem list and keeps one selected. Each ViewHolder
 * stores the position and item from its last bind. A tap on another row updates selectedPosition,
 * redraws every row so the highlight moves, and then passes the chosen RatioItem to the listener
 * if one is set.
 */
package flc.ast.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.model.RatioItem;

import gzry.qxxt.tpxtl.R;

import java.util.List;

public class CropAdapter extends RecyclerView.Adapter {
    /**
     * A null list shows as empty. The reference is kept, so later changes to the caller's list
     * show after a notify call.
     */
    public List<RatioItem> ratioItems;
    public RatioSelectListener listener;
    /**
     * Defaults to 0, so the first ratio starts highlighted.
     */
    public int selectedPosition;

    public CropAdapter(List<RatioItem> ratioItems) {
        this.ratioItems = ratioItems;
    }

    @Override
    public int getItemCount() {
        return ratioItems != null ? ratioItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder myHolder = (ViewHolder) holder;
        RatioItem item = ratioItems.get(position);
        // Position and item are stored on the holder for onClick, and they are refreshed on every
        // bind because holders are reused.
        myHolder.position = position;
        myHolder.ratioItem = item;
        myHolder.name.setText(item.getText());
        myHolder.icon.setImageResource(item.getIcon());
        if (selectedPosition == position) {
            myHolder.background.setSelected(true);
        } else {
            myHolder.background.setSelected(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crop_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView name;
        public LinearLayout background;

        public int position;
        public RatioItem ratioItem;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.filter_icon);
            name = itemView.findViewById(R.id.filter_name);
            background = itemView.findViewById(R.id.filter_bg);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Tapping the selected row again returns early, so neither a redraw nor a listener
            // call happens.
            if (selectedPosition == position) {
                return;
            }
            selectedPosition = position;
            // A full refresh rebinds both the old and the new row, since the old position has just
            // been overwritten.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onSelect(ratioItem);
            }
        }
    }

    public static interface RatioSelectListener {
        void onSelect(RatioItem ratioItem);
    }
}
