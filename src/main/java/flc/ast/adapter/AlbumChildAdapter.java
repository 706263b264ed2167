/*
 * Binds media file paths into grid cells. Glide loads each path into ivImg, and when showDuration
 * is set, tvDuration shows the media duration read from the file, formatted as mm:ss.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvAlbumChildStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MediaUtil;

public class AlbumChildAdapter extends BaseDBRVAdapter<String,
    ItemRvAlbumChildStyleBinding> {
    
    /**
     * This is read only inside convert, so after changing it the caller has to rebind the visible
     * rows before durations appear or hide.
     */
    public boolean showDuration;
    
    public AlbumChildAdapter() {
        super(R.layout.item_rv_album_child_style, 0);
    }
    
    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAlbumChildStyleBinding> holder, String s) {
        super.convert(holder, s);
        ItemRvAlbumChildStyleBinding dataBinding = holder.getDataBinding();
        Glide.with(getContext()).load(s).into(dataBinding.ivImg);
        // The duration is read from the file only when showDuration is true; otherwise "0" is set
        // on the hidden tvDuration.
        dataBinding.tvDuration.setText(showDuration ? TimeUtils.millis2String(MediaUtil.getDuration(s), "mm:ss") : "0");
        // GONE rather than INVISIBLE lets the cell drop the space tvDuration would otherwise take.
        dataBinding.tvDuration.setVisibility(showDuration ? View.VISIBLE : View.GONE);
    }
}
