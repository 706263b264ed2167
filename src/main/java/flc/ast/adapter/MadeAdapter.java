/*
 * Shows each MadeFileBean file as a row with a preview, name, last-modified time and size, all
 * taken from item.path. Images and videos get a Glide preview of the file itself. Audio gets a
 * fixed drawable.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.MadeFileBean;
import flc.ast.databinding.ItemRvMadeStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MimeUtils;

public class MadeAdapter extends BaseDBRVAdapter<MadeFileBean, ItemRvMadeStyleBinding> {

    public MadeAdapter() {
        super(R.layout.item_rv_made_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvMadeStyleBinding> holder, MadeFileBean item) {
        super.convert(holder, item);
        ItemRvMadeStyleBinding dataBinding = holder.getDataBinding();
        // The type is judged from the path alone. A path matching none of the three types leaves
        // ivImg as it was.
        if (MimeUtils.isImgMimeType(item.path)) {
            Glide.with(getContext()).load(item.path).into(dataBinding.ivImg);
        } else if (MimeUtils.isVideoMimeType(item.path)) {
            Glide.with(getContext()).load(item.path).into(dataBinding.ivImg);
        } else if (MimeUtils.isAudioMimeType(item.path)) {
            dataBinding.ivImg.setImageResource(R.drawable.ayinp);
        }
        // Name, date and size are read from the file system on every bind, so they reflect the
        // file as it is when the row appears.
        dataBinding.tvName.setText(FileUtils.getFileName(item.path));
        // The date shows year, month, day, hours and minutes.
        dataBinding.tvDate.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.path), "yyyy-MM-dd HH:mm"));
        // FileUtils.getSize returns an already formatted size string, which goes straight into the
        // text view.
        dataBinding.tvSize.setText(FileUtils.getSize(item.path));
    }

}
