package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.FuncBean;
import flc.ast.databinding.ItemRvEffectStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Single-choice effect list. viewEffectSel marks the row at selectedPosition, so after changing it the caller
 * must notify both the old and the new row.
 */
public class EffectAdapter extends BaseDBRVAdapter<FuncBean, ItemRvEffectStyleBinding> {
    public int selectedPosition;

    public EffectAdapter() {
        super(R.layout.item_rv_effect_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvEffectStyleBinding> holder, FuncBean funcBean) {
        super.convert(holder, funcBean);
        ItemRvEffectStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvEffect.setText(funcBean.getTitle());
        dataBinding.ivEffect.setImageResource(funcBean.getIcon());
        int adapterPosition = holder.getAdapterPosition();
        dataBinding.viewEffectSel.setVisibility(selectedPosition == adapterPosition ? View.VISIBLE : View.GONE);
    }
}
