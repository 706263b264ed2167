/*
 * Renders a list of files as rows with a preview or type icon, the file name, the last-modified
 * time and the size. Images and videos get a Glide-loaded preview from the path. Other files get a
 * drawable chosen from the text after the last dot in the path.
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

public class ZipFileAdapter extends BaseDBRVAdapter<File, ItemRvFileStyleBinding> {

    public ZipFileAdapter() {
        super(R.layout.item_rv_file_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvFileStyleBinding> holder, File item) {
        super.convert(holder, item);
        ItemRvFileStyleBinding dataBinding = holder.getDataBinding();
        // The media kind is judged from the path through MimeUtils, so a file whose name does not
        // signal an image or video type takes the icon branch.
        if (MimeUtils.isVideoMimeType(item.getPath()) || MimeUtils.isImgMimeType(item.getPath())) {
            Glide.with(getContext()).load(item.getPath()).into(dataBinding.ivImg);
        } else {
            String path = item.getPath();
            int dotIndex = path.lastIndexOf(".");
            // files without an extension fall through to the unknown-type icon
            String suffix = dotIndex >= 0 ? path.substring(dotIndex) : "";
            // Matching is exact and case-sensitive. For example, ".pdf" and ".PDF" both give apdf,
            // but ".Pdf" or ".PPTX" fall through to aweizhiges, as does an empty suffix.
            dataBinding.ivImg.setImageResource(suffix.equals(".pdf") || suffix.equals(".PDF") ? R.drawable.apdf : suffix.equals(".ppt") || suffix.equals(".pptx") ? R.drawable.appt : (suffix.equals(".txt") || suffix.equals(".TXT")) ? R.drawable.atxt : (suffix.equals(".doc") || suffix.equals(".docx")) ? R.drawable.adoc : (suffix.equals(".xls") || suffix.equals(".xlsx")) ? R.drawable.axcl : (suffix.equals(".doc") || suffix.equals(".doc")) ? R.drawable.adoc : R.drawable.aweizhiges);
        }
        dataBinding.tvName.setText(FileUtils.getFileName(item.getPath()));
        // The last-modified millis are formatted with the pattern shown, so the time is precise to
        // the minute.
        dataBinding.tvTime.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy-MM-dd HH:mm"));
        // FileUtils.getSize returns a readable size string rather than a raw byte count.
        dataBinding.tvSize.setText(FileUtils.getSize(item.getPath()));
    }

}
