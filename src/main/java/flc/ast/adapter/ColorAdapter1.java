/*
 * Tints each swatch's GradientDrawable with the item's color and shows viewColorSel on the rows
 * whose color equals selectedColor.
 */
package flc.ast.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemColorStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Marks colors by value, not by position. viewColorSel shows on every row whose color equals selectedColor,
 * so duplicate colors are all marked.
 */
public class ColorAdapter1 extends BaseDBRVAdapter<Integer, ItemColorStyleBinding> {
    /**
     * Holds a color int, not a position; its default of 0 marks only items whose color int is 0.
     */
    public int selectedColor;

    public ColorAdapter1() {
        super(R.layout.item_color_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemColorStyleBinding> holder, Integer integer) {
        super.convert(holder, integer);
        ItemColorStyleBinding dataBinding = holder.getDataBinding();
        GradientDrawable drawable = (GradientDrawable) dataBinding.viewColor.getBackground();
        drawable.setColor(integer);
        // The Integer is unboxed for this comparison, so colors compare by value; a null item
        // would already have thrown NullPointerException at setColor.
        if (selectedColor == integer) {
            dataBinding.viewColorSel.setVisibility(View.VISIBLE);
        } else {
            dataBinding.viewColorSel.setVisibility(View.GONE);
        }
    }
}
