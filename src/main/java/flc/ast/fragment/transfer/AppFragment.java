/*
 * Lists user-installed apps so they can be picked for transfer, keeping the picks in the shared
 * SelectedFileManager list. initData fetches package names in RxUtil's doBackground and receives
 * them in accept, which wraps each name in an ApkBean and shows either the list or the empty view.
 * Each tap flips the row's selected flag and adds or removes a type-4 entry keyed by package name.
 * The hosting TransferFileActivity is then asked to refresh its count.
 */
package flc.ast.fragment.transfer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.apkextract.lib.model.AeUtil;

import flc.ast.activity.file.TransferFileActivity;
import flc.ast.adapter.ApkManagerAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.FragmentAppBinding;
import flc.ast.manager.SelectedFileManager;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

public class AppFragment extends BaseNoModelFragment<FragmentAppBinding> {

    private ApkManagerAdapter mApkAdapter;
    private SelectedFileManager mInstance;

    @Override
    public void initView() {
        mInstance = SelectedFileManager.getInstance();

        mDataBinding.rvApp.setLayoutManager(new LinearLayoutManager(mContext));
        mApkAdapter = new ApkManagerAdapter();
        mDataBinding.rvApp.setAdapter(mApkAdapter);
        mApkAdapter.editMode = true;
        mApkAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        loadApks();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        //取消或加入选中列表
        mApkAdapter.getItem(position).setSelected(!mApkAdapter.getItem(position).isSelected());
        // The row flag is flipped first. The search below separately decides whether the shared
        // list gains or loses the entry.
        mApkAdapter.notifyDataSetChanged();
        boolean isExist = false;
        int i = 0;
        // Linear search by path, which for apps holds the package name. With selections [a, b],
        // tapping b ends with isExist true and i = 1. With no match, i ends at the list size and
        // is not used.
        for (SelectFileBean bean : mInstance.selectedFiles) {
            if (mApkAdapter.getItem(position).pkgName.equals(bean.getPath())) {
                isExist = true;
                break;
            }
            i++;
        }
        if (isExist) {
            //删除数据
            mInstance.selectedFiles.remove(i);
        } else {
            //添加数据
            SelectFileBean bean = new SelectFileBean();
            // Type 4 marks an app. The other transfer tabs use 1 for pictures, 3 for audio and 5
            // for contacts.
            bean.setType(4);
            bean.setName(AppUtils.getAppName(mApkAdapter.getItem(position).pkgName));
            bean.setPath(mApkAdapter.getItem(position).pkgName);
            AppUtils.AppInfo appInfo = AppUtils.getAppInfo(mApkAdapter.getItem(position).pkgName);
            // Size is the byte length of the installed package file at the path AppUtils reports.
            bean.setSize(new File(appInfo.getPackagePath()).length());
            mInstance.selectedFiles.add(bean);
        }
        //刷新数据
        ((TransferFileActivity) mContext).refreshDataCount(mInstance);
    }

    private void loadApks() {
        showDialog(getString(R.string.loading));
        //获取App数据
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                emitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
            }

            @Override
            public void accept(List<String> pkgNames) {
                dismissDialog(500);
                // A null or empty result only swaps visibility and leaves the adapter's earlier
                // data in place.
                if (pkgNames != null && pkgNames.size() > 0) {
                    List<ApkBean> apkBeans = new ArrayList<>();
                    for (String pkgName : pkgNames) {
                        ApkBean apkBean = new ApkBean();
                        apkBean.pkgName = pkgName;
                        apkBeans.add(apkBean);
                    }
                    mDataBinding.rvApp.setVisibility(View.VISIBLE);
                    mDataBinding.emptyView.setVisibility(View.GONE);
                    mApkAdapter.setNewInstance(apkBeans);
                } else {
                    mDataBinding.rvApp.setVisibility(View.GONE);
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_app;
    }
}
