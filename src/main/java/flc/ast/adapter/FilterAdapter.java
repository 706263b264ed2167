/*
 * A RecyclerView adapter over a fixed FuncBean list, one crop_item row each. selectedPosition
 * marks the one highlighted row; a tap moves it there, rebinds every row so the old highlight
 * clears, then tells the listener the new position.
 */
package flc.ast.adapter;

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
 * The filters, an icon and a name each; a tap selects one and tells the listener its position.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<FuncBean> mFilters;
    public FilterSelectListener listener;
    /**
     * Starts at 0, so the first filter shows as selected before any tap; set it before the list
     * binds to start on another one.
     */
    public int selectedPosition;

    public interface FilterSelectListener {
        void onSelect(int position);
    }

    public FilterAdapter(List<FuncBean> filters) {
        mFilters = filters;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crop_item, parent, false);
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; the row's views
        // are looked up again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FuncBean filter = mFilters.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.filter_icon)).setImageResource(filter.getIcon());
        ((TextView) holder.itemView.findViewById(R.id.filter_name)).setText(filter.getName());
        holder.itemView.findViewById(R.id.filter_bg).setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // Reads the holder's position at tap time rather than the bound one, so the index
            // matches the row's current place in the list.
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
            if (listener != null) {
                listener.onSelect(selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilters.size();
    }
}
