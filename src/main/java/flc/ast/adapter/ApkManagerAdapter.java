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

/**
 * Rows are keyed by model.pkgName; every icon and label is looked up from that package name at
 * bind time.
 */
public class ApkManagerAdapter extends BaseDBRVAdapter<ApkBean, ItemApkManagerStyleBinding> {
    public boolean editMode;
    
    public ApkManagerAdapter() {
        super(R.layout.item_apk_manager_style, 0);
    }
    
    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemApkManagerStyleBinding> holder, ApkBean model) {
        super.convert(holder, model);
        ItemApkManagerStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.a.setImageDrawable(AppUtils.getAppIcon(model.pkgName));
        dataBinding.e.setText(AppUtils.getAppName(model.pkgName) + "(" + AppUtils.getAppVersionName(model.pkgName) + ")");
        dataBinding.d.setText(model.pkgName + "   " + FileUtils.getSize(AppUtils.getAppPath(model.pkgName)));
        // In edit mode c shows the item's selection state in place of b. Both views are set in
        // each branch because recycled holders keep their last visibility.
        if (editMode) {
            dataBinding.c.setSelected(model.isSelected());
            dataBinding.c.setVisibility(View.VISIBLE);
            dataBinding.b.setVisibility(View.GONE);
        } else {
            dataBinding.b.setVisibility(View.VISIBLE);
            dataBinding.c.setVisibility(View.GONE);
        }
    }
}
