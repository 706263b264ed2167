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
 * and sets only views a, c and g.
 */
public class RecentlyAdapter extends BaseDBRVAdapter<RecentBean, ItemRecentlyStyleBinding> {

    public RecentlyAdapter() {
        super(R.layout.item_recently_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRecentlyStyleBinding> holder, RecentBean item) {
        super.convert(holder, item);
        ItemRecentlyStyleBinding dataBinding = holder.getDataBinding();

        // This resets the state for recycled holders: every type starts with a hidden and c and g
        // shown. Type 3 reverses all three.
        dataBinding.a.setVisibility(View.GONE);
        dataBinding.c.setVisibility(View.VISIBLE);
        dataBinding.g.setVisibility(View.VISIBLE);
        switch (item.getType()) {
            case 1:
                // Images and videos get a thumbnail in b. Anything else under type 1 gets a fixed
                // drawable in c.
                if (MimeUtils.isImgMimeType(item.getPath()) || MimeUtils.isVideoMimeType(item.getPath())) {
                    dataBinding.c.setVisibility(View.GONE);
                    dataBinding.b.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(item.getPath()).into(dataBinding.b);
                } else {
                    dataBinding.c.setImageResource(0);
                    dataBinding.b.setVisibility(View.GONE);
                    dataBinding.c.setImageResource(R.drawable.ayinpin);
                }
                dataBinding.f.setText(FileUtils.getFileName(item.getPath()));
                dataBinding.d.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy-MM-dd"));
                dataBinding.g.setText(FileUtils.getSize(item.getPath()));
                break;
            case 2:
                dataBinding.c.setImageResource(0);
                dataBinding.b.setVisibility(View.GONE);
                ImageView iconView = dataBinding.c;
                Context context = getContext();
                String path = item.getPath();
                // Load the icon of the APK file at the path
                PackageManager packageManager = context.getPackageManager();
                // This returns null when the file cannot be parsed as a package, and then the row
                // shows no icon.
                PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
                Drawable drawable;
                if (packageArchiveInfo != null) {
                    ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                    // For an uninstalled archive both source dirs must point at the file, or
                    // loadIcon cannot read the icon from it.
                    applicationInfo.sourceDir = path;
                    applicationInfo.publicSourceDir = path;
                    try {
                        drawable = applicationInfo.loadIcon(packageManager);
                    } catch (OutOfMemoryError e) {
                        Log.e("ApkIconLoader", e.toString());
                        drawable = null;
                    }
                } else {
                    drawable = null;
                }
                iconView.setImageDrawable(drawable);
                dataBinding.f.setText(FileUtils.getFileName(item.getPath()));
                dataBinding.d.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy-MM-dd"));
                dataBinding.g.setText(FileUtils.getSize(item.getPath()));
                break;
            case 3:
                dataBinding.a.setVisibility(View.VISIBLE);
                dataBinding.b.setVisibility(View.GONE);
                dataBinding.c.setVisibility(View.GONE);
                // substring(0, 1) would throw on an empty name. When the name is null or empty,
                // view e is cleared.
                if (!TextUtils.isEmpty(item.getName())) {
                    dataBinding.e.setText(item.getName().substring(0, 1));
                } else {
                    dataBinding.e.setText("");
                }
                dataBinding.f.setText(item.getName());
                // Unlike the other types, d shows the raw path text, not a date.
                dataBinding.d.setText(item.getPath());
                dataBinding.g.setVisibility(View.GONE);
                dataBinding.c.setImageResource(0);
                dataBinding.b.setVisibility(View.GONE);
                break;
            case 4:
                dataBinding.c.setImageResource(0);
                dataBinding.b.setVisibility(View.GONE);
                // Types 4 and 5 differ only in the fixed drawable.
                dataBinding.c.setImageResource(R.drawable.ayasuobao);
                dataBinding.f.setText(FileUtils.getFileName(item.getPath()));
                dataBinding.d.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy-MM-dd"));
                dataBinding.g.setText(FileUtils.getSize(item.getPath()));
                break;
            case 5:
                dataBinding.c.setImageResource(0);
                dataBinding.b.setVisibility(View.GONE);
                dataBinding.c.setImageResource(R.drawable.awenjian);
                dataBinding.f.setText(FileUtils.getFileName(item.getPath()));
                dataBinding.d.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy-MM-dd"));
                dataBinding.g.setText(FileUtils.getSize(item.getPath()));
                break;
        }
    }

}
