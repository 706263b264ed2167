/*
 * Shows vocal-sound choices as icon tiles with at most one highlighted entry: convert sets each
 * row's image and shows ivSelector only on the row whose adapter position equals selectedPosition.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.VocalSoundBean;
import flc.ast.databinding.ItemRvVocalStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class VocalAdapter extends BaseDBRVAdapter<VocalSoundBean, ItemRvVocalStyleBinding> {

    /**
     * Use -1 when no row should be marked. Changing this value does not redraw anything by itself,
     * so rows keep their old marker until they are bound again.
     */
    public int selectedPosition = -1;

    public VocalAdapter() {
        super(R.layout.item_rv_vocal_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvVocalStyleBinding> holder, VocalSoundBean item) {
        super.convert(holder, item);
        ItemRvVocalStyleBinding dataBinding = holder.getDataBinding();
        int postion = holder.getAdapterPosition();

        if (selectedPosition == postion){
            dataBinding.ivSelector.setVisibility(View.VISIBLE);
        }else {
            dataBinding.ivSelector.setVisibility(View.GONE);
        }

        dataBinding.ivImg.setImageResource(item.getVocalSoundIcon());

    }

}
