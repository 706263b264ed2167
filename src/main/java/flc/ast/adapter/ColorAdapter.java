/*
 * Fills each item_color cell with the bean's colour and shows the check view only on the selected
 * bean.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ColorBean;

import gzry.qxxt.tpxtl.R;

/**
 * Colour swatches; the picked one is marked.
 */
public class ColorAdapter extends BaseQuickAdapter<ColorBean, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ColorBean item) {
        // parseColor throws on text it cannot read, so each ColorBean must hold a valid colour
        // string.
        holder.setBackgroundColor(R.id.vColor, Color.parseColor(item.getColor()));
        holder.setVisible(R.id.vColorSelected, item.isSelected());
    }
}
