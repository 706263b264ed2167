/*
 * Lists MediaInfo files with name, last-modified date as yyyy-MM-dd, and formatted size, each read
 * from the path on every bind. A selector's selected state mirrors item.isSelected().
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvPdfStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.MediaInfo;

public class PdfAdapter extends BaseDBRVAdapter<MediaInfo, ItemRvPdfStyleBinding> {

    public PdfAdapter() {
        super(R.layout.item_rv_pdf_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvPdfStyleBinding> holder, MediaInfo item) {
        super.convert(holder, item);
        ItemRvPdfStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(FileUtils.getFileName(item.getPath()));
        dataBinding.tvTime.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy-MM-dd"));
        dataBinding.tvSize.setText(FileUtils.getSize(item.getPath()));
        // Only the selected state is set. The selector's visibility is never changed, so any
        // difference between the two states comes from the layout's resources.
        dataBinding.ivSelector.setSelected(item.isSelected());
    }

}
