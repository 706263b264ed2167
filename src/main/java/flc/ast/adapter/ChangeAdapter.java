/*
 * Lists files with a preview or type icon, name, last-modified time and size. Images and videos
 * get a Glide-loaded preview, PDFs a PDF icon, and any other file a generic icon.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvFileStyleBinding;

import gzry.qxxt.tpxtl.R;

import java.io.File;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MimeUtils;

public class ChangeAdapter extends BaseDBRVAdapter<File, ItemRvFileStyleBinding> {
    public ChangeAdapter() {
        super(R.layout.item_rv_file_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvFileStyleBinding> holder, File file) {
        super.convert(holder, file);
        ItemRvFileStyleBinding dataBinding = holder.getDataBinding();
        // A file with no extension gives just "." here. Only ".pdf" and ".PDF" reach the PDF icon,
        // so a name ending in ".Pdf" gets the generic icon.
        String suffix = "." + FileUtils.getFileExtension(file.getPath());
        // The MIME test runs before the suffix test; for a video path, Glide decodes a frame to
        // use as the preview.
        if (MimeUtils.isVideoMimeType(file.getPath()) || MimeUtils.isImgMimeType(file.getPath())) {
            Glide.with(getContext()).load(file.getPath()).into(dataBinding.ivImg);
        } else if (suffix.equals(".pdf") || suffix.equals(".PDF")) {
            dataBinding.ivImg.setImageResource(R.drawable.apdf);
        } else {
            dataBinding.ivImg.setImageResource(R.drawable.awenjian);
        }
        // Name, time and size are all derived from the path, not from stored fields.
        dataBinding.tvName.setText(FileUtils.getFileName(file.getPath()));
        dataBinding.tvTime.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath()), "yyyy-MM-dd HH:mm"));
        dataBinding.tvSize.setText(FileUtils.getSize(file.getPath()));
    }
}
