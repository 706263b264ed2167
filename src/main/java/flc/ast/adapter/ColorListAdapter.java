/*
 * RecyclerView adapter with two view types. Type 1 inflates view_color_panel into a
 * ColorViewHolder whose colorView has a GradientDrawable background, and type 2 inflates
 * view_color_more_panel into a MoreViewHolder. onCreateViewHolder and onBindViewHolder switch on
 * the same type numbers, so each number must map to the same holder class in both, or the casts in
 * onBindViewHolder fail.
 */
package flc.ast.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gzry.qxxt.tpxtl.R;

public class ColorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public View colorView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.color_panel_view);
            ImageView colorImage = itemView.findViewById(R.id.ivSelector);
        }
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {
        public View moreView;

        public MoreViewHolder(View itemView) {
            super(itemView);
            moreView = itemView.findViewById(R.id.color_panel_more);
        }
    }

    /**
     * Click handler for the more panel, holding the position of the row it was attached to at bind
     * time.
     */
    private class MoreClickListener implements View.OnClickListener {
        private int position;

        MoreClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    @Override
    public int getItemViewType(int position) {
        throw null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is looked up again from the position so that each cast below matches the holder
        // onCreateViewHolder built for that type.
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
                GradientDrawable gd = (GradientDrawable) colorViewHolder.colorView.getBackground();
                throw null;
            case 2:
                MoreViewHolder moreHolder = (MoreViewHolder) holder;
                // A new listener is set on each bind and replaces the previous one, so the stored
                // position follows the row the recycled holder now shows.
                moreHolder.moreView.setOnClickListener(new MoreClickListener(position));
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_color_panel, parent, false);
                holder = new ColorViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_color_more_panel, parent, false);
                holder = new MoreViewHolder(view);
                break;
        }

        return holder;
    }
}
