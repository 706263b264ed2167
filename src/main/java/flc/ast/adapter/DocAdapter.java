/*
 * Lists document entries with name, modified date, size and an icon chosen from the path's
 * extension. editMode swaps ivMore for a selection marker.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemDocManagerStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.MediaInfo;

public class DocAdapter extends BaseDBRVAdapter<MediaInfo, ItemDocManagerStyleBinding> {
    /**
     * This is read only during convert, so after toggling it the caller must rebind the visible
     * rows.
     */
    public boolean editMode;

    public DocAdapter() {
        super(R.layout.item_doc_manager_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemDocManagerStyleBinding> holder, MediaInfo mediaInfo) {
        super.convert(holder, mediaInfo);
        ItemDocManagerStyleBinding dataBinding = holder.getDataBinding();
        // Edit mode swaps ivMore for ivSelector, which shows the item's selection. Both views are set every bind
        // because holders are recycled.
        if (editMode) {
            dataBinding.ivMore.setVisibility(View.GONE);
            dataBinding.ivSelector.setVisibility(View.VISIBLE);
            dataBinding.ivSelector.setSelected(mediaInfo.isSelected());
        } else {
            dataBinding.ivMore.setVisibility(View.VISIBLE);
            dataBinding.ivSelector.setVisibility(View.GONE);
        }
        dataBinding.tvName.setText(mediaInfo.getName());
        // The date is shown as yyyy/MM/dd and the size in the largest fitting unit, joined by
        // three spaces.
        dataBinding.tvDesc.setText(TimeUtils.millis2String(mediaInfo.getDateModified(), "yyyy/MM/dd") + "   " + ConvertUtils.byte2FitMemorySize(mediaInfo.getSize()));
        int resId = R.drawable.adoc;
        // The suffix starts at the last dot, so "a.b.pdf" gives ".pdf". A path with no dot makes
        // lastIndexOf return -1, and substring then throws StringIndexOutOfBoundsException.
        String suffix = mediaInfo.getPath().substring(mediaInfo.getPath().lastIndexOf("."));
        // Matching is case-sensitive apart from the listed ".PDF" and ".TXT". Any unlisted suffix,
        // such as ".DOCX" or ".md", falls to the last branch and gets the txt icon.
        if (suffix.equals(".pdf") || suffix.equals(".PDF")) {
            resId = R.drawable.apdf;
        } else if (suffix.equals(".ppt") || suffix.equals(".pptx")) {
            resId = R.drawable.appt;
        } else if (suffix.equals(".txt") || suffix.equals(".TXT")) {
            resId = R.drawable.atxt;
        } else if (suffix.equals(".doc") || suffix.equals(".docx")) {
            resId = R.drawable.adoc;
        } else if (suffix.equals(".xls") || suffix.equals(".xlsx")) {
            resId = R.drawable.axcl;
        } else if (!suffix.equals(".doc") && !suffix.equals(".doc")) {
            resId = R.drawable.atxt;
        }
        dataBinding.ivIcon.setImageResource(resId);
    }
}
