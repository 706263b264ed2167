/*
 * Binds RecentBean entries, which are either files or named entries, into one row layout whose
 * parts are switched by type: a media thumbnail, a drawable or APK icon, or a one-letter head.
 * Every bind first resets flHead, ivIcon and tvSize, then the switch sets ivThumb, ivIcon's image
 * and the texts for that type. File types read the name, last-modified date and size from the path
 * each time the row binds.
 */
package flc.ast.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.RecentBean;
import flc.ast.databinding.ItemRecentlyStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MimeUtils;

/**
 * A row's icon and texts depend on item.getType(), from 1 to 5. Any other type skips the switch
 * and sets only flHead, ivIcon and tvSize.
 */
public class RecentlyAdapter extends BaseDBRVAdapter<RecentBean, ItemRecentlyStyleBinding> {

    public RecentlyAdapter() {
        super(R.layout.item_recently_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRecentlyStyleBinding> holder, RecentBean item) {
        super.convert(holder, item);
        ItemRecentlyStyleBinding dataBinding = holder.getDataBinding();

        // This resets the state for recycled holders: every type starts with flHead hidden and ivIcon and tvSize
        // shown. Type 3 reverses all three.
        dataBinding.flHead.setVisibility(View.GONE);
        dataBinding.ivIcon.setVisibility(View.VISIBLE);
        dataBinding.tvSize.setVisibility(View.VISIBLE);
        switch (item.getType()) {
            case 1:
                // Images and videos get a thumbnail in ivThumb. Anything else under type 1 gets a fixed
                // drawable in ivIcon.
                if (MimeUtils.isImgMimeType(item.getPath()) || MimeUtils.isVideoMimeType(item.getPath())) {
                    // ivIcon is hidden only for this row. The reset at the top shows it again on
                    // the next bind, so a recycled row that gets another type has its icon back.
                    dataBinding.ivIcon.setVisibility(View.GONE);
                    dataBinding.ivThumb.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(item.getPath()).into(dataBinding.ivThumb);
                } else {
                    // The reset does not touch ivThumb, so each case hides it itself. Otherwise a
                    // thumbnail from an earlier media row could stay visible over this row.
                    dataBinding.ivIcon.setImageResource(0);
                    dataBinding.ivThumb.setVisibility(View.GONE);
                    dataBinding.ivIcon.setImageResource(R.drawable.ayinpin);
                }
                // For a path ending in /music/song.mp3 the name shows song.mp3 and the date shows
                // year-month-day only.
                dataBinding.tvName.setText(FileUtils.getFileName(item.getPath()));
                dataBinding.tvDate.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy-MM-dd"));
                dataBinding.tvSize.setText(FileUtils.getSize(item.getPath()));
                break;
            case 2:
                // Type 2 treats the path as an APK archive and shows the icon found inside it. The
                // old image is cleared first, so a failed load leaves ivIcon blank.
                dataBinding.ivIcon.setImageResource(0);
                dataBinding.ivThumb.setVisibility(View.GONE);
                ImageView iconView = dataBinding.ivIcon;
                Context context = getContext();
                String path = item.getPath();
                // Load the icon of the APK file at the path
                PackageManager packageManager = context.getPackageManager();
                // getPackageArchiveInfo parses the archive without installing it. It returns null
                // when the file cannot be parsed, and the icon then stays empty.
                PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
                Drawable drawable;
                if (packageArchiveInfo != null) {
                    ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                    // The archive is not installed, so both source directories must point at the
                    // file for loadIcon to read the icon from its resources.
                    applicationInfo.sourceDir = path;
                    applicationInfo.publicSourceDir = path;
                    try {
                        // Decoding a large icon can exhaust memory. The error is logged under the
                        // tag ApkIconLoader and the row shows no icon instead of crashing.
                        drawable = applicationInfo.loadIcon(packageManager);
                    } catch (OutOfMemoryError e) {
                        Log.e("ApkIconLoader", e.toString());
                        drawable = null;
                    }
                } else {
                    drawable = null;
                }
                iconView.setImageDrawable(drawable);
                dataBinding.tvName.setText(FileUtils.getFileName(item.getPath()));
                dataBinding.tvDate.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy-MM-dd"));
                dataBinding.tvSize.setText(FileUtils.getSize(item.getPath()));
                break;
            case 3:
                // Type 3 is a named entry, not a file. flHead shows a letter and both image views
                // are hidden.
                dataBinding.flHead.setVisibility(View.VISIBLE);
                dataBinding.ivThumb.setVisibility(View.GONE);
                dataBinding.ivIcon.setVisibility(View.GONE);
                // substring(0, 1) would throw on an empty name. When the name is null or empty,
                // tvHead is cleared.
                if (!TextUtils.isEmpty(item.getName())) {
                    // The head is the name's first character, for example a name "Music" shows
                    // "M".
                    dataBinding.tvHead.setText(item.getName().substring(0, 1));
                } else {
                    dataBinding.tvHead.setText("");
                }
                dataBinding.tvName.setText(item.getName());
                // Unlike the other types, tvDate shows the raw path text, not a date.
                dataBinding.tvDate.setText(item.getPath());
                // tvSize is hidden only for this type. The reset at the top shows it again for the
                // next bind.
                dataBinding.tvSize.setVisibility(View.GONE);
                dataBinding.ivIcon.setImageResource(0);
                dataBinding.ivThumb.setVisibility(View.GONE);
                break;
            case 4:
                // Type 4 shows the ayasuobao drawable, and type 5 does the same steps with
                // awenjian. The name, date and size come from the path as in type 1.
                dataBinding.ivIcon.setImageResource(0);
                dataBinding.ivThumb.setVisibility(View.GONE);
                dataBinding.ivIcon.setImageResource(R.drawable.ayasuobao);
                dataBinding.tvName.setText(FileUtils.getFileName(item.getPath()));
                dataBinding.tvDate.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy-MM-dd"));
                dataBinding.tvSize.setText(FileUtils.getSize(item.getPath()));
                break;
            case 5:
                dataBinding.ivIcon.setImageResource(0);
                dataBinding.ivThumb.setVisibility(View.GONE);
                dataBinding.ivIcon.setImageResource(R.drawable.awenjian);
                dataBinding.tvName.setText(FileUtils.getFileName(item.getPath()));
                dataBinding.tvDate.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy-MM-dd"));
                dataBinding.tvSize.setText(FileUtils.getSize(item.getPath()));
                break;
        }
    }

}
