/*
 * Binds angle labels as text rows and highlights one: tvAngle is set selected only on the row
 * whose adapter position equals selectedPosition.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvAngleStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class AngleAdapter extends BaseDBRVAdapter<String, ItemRvAngleStyleBinding> {
    /**
     * Defaults to 0, so the first row starts highlighted. convert reads it only during a bind, so
     * after changing it the caller must refresh both the old and the new row.
     */
    public int selectedPosition;
    
    public AngleAdapter() {
        super(R.layout.item_rv_angle_style, 0);
    }
    
    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAngleStyleBinding> holder, String s) {
        super.convert(holder, s);
        ItemRvAngleStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvAngle.setText(s);
        int adapterPosition = holder.getAdapterPosition();
        dataBinding.tvAngle.setSelected(selectedPosition == adapterPosition);
    }
}
