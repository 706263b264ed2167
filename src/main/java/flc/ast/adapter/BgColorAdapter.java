/*
 * Shows color swatches by tinting each item's GradientDrawable background and marking the swatch
 * at selectedPosition with viewBgColorSel.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvBgColorStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class BgColorAdapter extends BaseDBRVAdapter<Integer, ItemRvBgColorStyleBinding> {
    /**
     * -1 means no row is selected, so viewBgColorSel starts hidden on every row.
     */
    public int selectedPosition = -1;

    public BgColorAdapter() {
        super(R.layout.item_rv_bg_color_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvBgColorStyleBinding> holder, Integer integer) {
        super.convert(holder, integer);
        ItemRvBgColorStyleBinding dataBinding = holder.getDataBinding();
        int adapterPosition = holder.getAdapterPosition();
        // The cast expects the layout to give viewBgColor a GradientDrawable background; any other
        // drawable type throws ClassCastException.
        GradientDrawable gd = (GradientDrawable) dataBinding.viewBgColor.getBackground();
        gd.setColor(integer);
        // Only position 0 gets a 1 px #EEEEEE outline. Other positions reset the stroke to width
        // 0, which also clears an outline that a recycled holder kept from position 0.
        if (adapterPosition == 0) {
            gd.setStroke(1, Color.parseColor("#EEEEEE"));
        } else {
            gd.setStroke(0, 0);
        }
        dataBinding.viewBgColorSel.setVisibility(selectedPosition == adapterPosition ? View.VISIBLE : View.GONE);
    }
}
