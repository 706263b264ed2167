/*
 * Lists VideoFormat options by suffix and sets tvFormat selected on the row at selectedPosition.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvFormatStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.video.VideoFormat;

public class VideoFormatAdapter extends BaseDBRVAdapter<VideoFormat, ItemRvFormatStyleBinding> {

    /**
     * This is a plain field. Set it, then notify the adapter so rows rebind and the mark moves.
     */
    public int selectedPosition;

    public VideoFormatAdapter() {
        super(R.layout.item_rv_format_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvFormatStyleBinding> holder, VideoFormat item) {
        super.convert(holder, item);
        ItemRvFormatStyleBinding dataBinding = holder.getDataBinding();
        int pos = holder.getAdapterPosition();
        dataBinding.tvFormat.setSelected(selectedPosition == pos);
        // substring(1) drops the suffix's first character, so a suffix of ".mp4" shows as "mp4".
        // An empty suffix would throw here.
        dataBinding.tvFormat.setText(item.getSuffix().substring(1));
    }

}
