/*
 * Shows each TransitionBean's image and sets the image view selected from the bean's own flag, so
 * the selection lives in the data rather than in an adapter position.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.TransitionBean;
import flc.ast.databinding.ItemTransitionBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class TransitionAdapter extends BaseDBRVAdapter<TransitionBean, ItemTransitionBinding> {

    public TransitionAdapter() {
        super(R.layout.item_transition, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemTransitionBinding> holder, TransitionBean item) {
        super.convert(holder, item);
        ItemTransitionBinding dataBinding = holder.getDataBinding();
        dataBinding.ivTransitionImage.setImageResource(item.imageRes);
        // Both branches set the state, so a recycled view drops an old selection. Changing
        // item.selected still needs a rebind to show.
        if (item.selected) {
            dataBinding.ivTransitionImage.setSelected(true);
        } else {
            dataBinding.ivTransitionImage.setSelected(false);
        }
    }

}
