package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvPicVideoStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PicVideoChildCastAdapter extends BaseDBRVAdapter<String, ItemRvPicVideoStyleBinding> {

    public PicVideoChildCastAdapter() {
        super(R.layout.item_rv_pic_video_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvPicVideoStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvPicVideoStyleBinding dataBinding = holder.getDataBinding();
        // Only the row at adapter position 0 shows tvFirstMark. The position is read at bind time, so
        // after an insert or removal the mark moves only once rows rebind.
        dataBinding.tvFirstMark.setVisibility(holder.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        Glide.with(getContext()).load(item).into(dataBinding.ivImg);
    }

}
