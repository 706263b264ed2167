package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvTransferTabStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class TransferTabAdapter extends BaseDBRVAdapter<String, ItemRvTransferTabStyleBinding> {

    public int selectedPosition;

    public TransferTabAdapter() {
        super(R.layout.item_rv_transfer_tab_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvTransferTabStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvTransferTabStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvTransferTab.setText(item);
        int pos = holder.getAdapterPosition();
        // The selected tab shows vTransferTabLine with black text. Others hide it with INVISIBLE, keeping its
        // space, and use grey. The field is plain, so rows update only when rebound.
        if (selectedPosition == pos) {
            dataBinding.vTransferTabLine.setVisibility(View.VISIBLE);
            dataBinding.tvTransferTab.setTextColor(Color.parseColor("#000000"));
        } else {
            dataBinding.vTransferTabLine.setVisibility(View.INVISIBLE);
            dataBinding.tvTransferTab.setTextColor(Color.parseColor("#C0C0C0"));
        }
    }
}
