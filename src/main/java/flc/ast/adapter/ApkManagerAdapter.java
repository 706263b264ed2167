/*
 * Lists apps by the package name held in each ApkBean, looking up icon, label, version and
 * package-file size through AppUtils on every bind. editMode swaps the more button for a selection
 * marker.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.ApkBean;
import flc.ast.databinding.ItemApkManagerStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ApkManagerAdapter extends BaseDBRVAdapter<ApkBean, ItemApkManagerStyleBinding> {
    /**
     * This is checked only in convert, so after toggling it every visible row must be rebound to
     * switch its controls.
     */
    public boolean editMode;
    
    public ApkManagerAdapter() {
        super(R.layout.item_apk_manager_style, 0);
    }
    
    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemApkManagerStyleBinding> holder, ApkBean model) {
        super.convert(holder, model);
        ItemApkManagerStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.ivIcon.setImageDrawable(AppUtils.getAppIcon(model.pkgName));
        // Shows the label with the version in parentheses, for example "Notes(2.1)"; nothing is
        // cached in the bean.
        dataBinding.tvName.setText(AppUtils.getAppName(model.pkgName) + "(" + AppUtils.getAppVersionName(model.pkgName) + ")");
        // The size is that of the file at the app's install path, placed after the package name
        // with three spaces between them.
        dataBinding.tvDesc.setText(model.pkgName + "   " + FileUtils.getSize(AppUtils.getAppPath(model.pkgName)));
        // In edit mode ivSelector shows the item's selection state in place of ivMore. Both views are set in
        // each branch because recycled holders keep their last visibility.
        if (editMode) {
            dataBinding.ivSelector.setSelected(model.isSelected());
            dataBinding.ivSelector.setVisibility(View.VISIBLE);
            dataBinding.ivMore.setVisibility(View.GONE);
        } else {
            dataBinding.ivMore.setVisibility(View.VISIBLE);
            dataBinding.ivSelector.setVisibility(View.GONE);
        }
    }
}
