/*
 * Lists the package names returned by AeUtil, one row each, and lets the user view an app's
 * details or uninstall it. Tapping ivEdit enters edit mode, where row taps move a single selection
 * tracked by mCurrentIndex; tapping ivEdit again with a selection opens DeleteDialog, whose
 * confirmation launches the system uninstall prompt. Because that prompt is answered outside this
 * screen, the selected row is removed only once its app has no install path, checked both right
 * after launching and again in onResume. Outside edit mode, tapping a row's ivMore opens a popup
 * with the app's name, size, package name and extension.
 */
package flc.ast.activity.file;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.apkextract.lib.model.AeUtil;
import com.zyyoona7.popup.EasyPopup;
import com.zyyoona7.popup.XGravity;
import com.zyyoona7.popup.YGravity;

import flc.ast.BaseAc;
import flc.ast.adapter.ApkManagerAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ActivityApkManagerBinding;
import flc.ast.dialog.DeleteDialog;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class ApkManagerActivity extends BaseAc<ActivityApkManagerBinding> {

    private ApkManagerAdapter mApkManagerAdapter;
    /**
     * Holds the last info popup shown; each showInfoDialog builds a new one.
     */
    private EasyPopup mEasyPopup;
    /**
     * Index of the item picked in edit mode; uninstallApp, its accept step and onResume all act on
     * the item at this index.
     */
    private int mCurrentIndex;

    /**
     * Leaves edit mode: restores the ivEdit icon and redraws every row with editMode off.
     */
    private void cancelManager() {
        mDataBinding.ivEdit.setImageResource(R.drawable.ashanchuhu);
        mApkManagerAdapter.editMode = false;
        mApkManagerAdapter.notifyDataSetChanged();
    }

    /**
     * Enters edit mode; from then on ivEdit acts as the delete button and row taps select instead
     * of showing info.
     */
    private void clickManager() {
        mDataBinding.ivEdit.setImageResource(R.drawable.axuanze2);
        mApkManagerAdapter.editMode = true;
        mApkManagerAdapter.notifyDataSetChanged();
    }

    /**
     * Stops at the first selected item; an empty list returns false.
     */
    private boolean hasSelApk() {
        for (ApkBean apkBean : mApkManagerAdapter.getData()) {
            if (apkBean.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a loading dialog, emits the package-name list once from doBackground, and in accept
     * builds one ApkBean per name that holds only the package name.
     */
    private void loadApks() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                emitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
            }

            @Override
            public void accept(List<String> pkgNames) {
                // A null or empty list hides the list and shows the empty-state image; either way
                // the loading dialog closes after 500 ms.
                if (!CollectionUtils.isEmpty(pkgNames)) {
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.ivNotData.setVisibility(View.GONE);

                    List<ApkBean> apkBeans = new ArrayList<>();
                    for (String pkgName : pkgNames) {
                        ApkBean apkBean = new ApkBean();
                        apkBean.pkgName = pkgName;
                        apkBeans.add(apkBean);
                    }
                    mApkManagerAdapter.setList(apkBeans);
                } else {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.ivNotData.setVisibility(View.VISIBLE);
                }
                dismissDialog(500L);
            }
        });
    }

    private void showDeleteDialog() {
        // A new dialog each time; confirming uninstalls the item at mCurrentIndex.
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDeleteConfirmed() {
                uninstallApp();
            }
        });
        deleteDialog.show();
    }

    /**
     * Anchors a dimmed popup, closable by tapping outside, below the tapped icon and fills a
     * layout shared with video info, hiding its date and duration rows.
     */
    private void showInfoDialog(String pkgName, ImageView view) {
        EasyPopup popup = new EasyPopup();
        popup.setContentView(this, R.layout.dialog_video_info_style);
        popup.setFocusAndOutsideEnable(true);
        popup.setBackgroundDimEnable(true);
        popup.setDimValue(0.4f);
        popup.apply();
        mEasyPopup = popup;
        mEasyPopup.showAtAnchorView(view, YGravity.BELOW, XGravity.CENTER, 0, 0);

        TextView tvName = mEasyPopup.findViewById(R.id.tvName);
        TextView tvSize = mEasyPopup.findViewById(R.id.tvSize);
        TextView tvLocation = mEasyPopup.findViewById(R.id.tvLocation);
        TextView tvDate = mEasyPopup.findViewById(R.id.tvDate);
        tvDate.setVisibility(View.GONE);
        TextView tvFormat = mEasyPopup.findViewById(R.id.tvFormat);
        TextView tvDuration = mEasyPopup.findViewById(R.id.tvDuration);
        tvDuration.setVisibility(View.GONE);

        // Name and size come from the installed app and the file at its install path; the location
        // row shows the package name.
        String name = AppUtils.getAppName(pkgName);
        String size = FileUtils.getSize(AppUtils.getAppPath(pkgName));
        // The extension is the package name's text after its last dot, so a.b.c shows c.
        String format = FileUtils.getFileExtension(pkgName);

        tvName.setText(name);
        tvSize.setText(size);
        // Selected state lets the text scroll as a marquee if the layout asks for one.
        tvLocation.setSelected(true);
        tvLocation.setText(pkgName);
        tvFormat.setText(format);
    }

    private void uninstallApp() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String pkgName = mApkManagerAdapter.getItem(mCurrentIndex).pkgName;
                if (!StringUtils.isSpace(pkgName)) {
                    Application app = Utils.getApp();
                    // ACTION_DELETE with a package: URI opens the system uninstall prompt;
                    // FLAG_ACTIVITY_NEW_TASK is needed because it starts from the Application
                    // context, not an activity. A blank name skips the prompt.
                    Intent intent = new Intent(Intent.ACTION_DELETE);
                    intent.setData(Uri.parse("package:" + pkgName));
                    app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                // True is emitted whether or not the prompt opened. The prompt is still open when
                // accept runs, so onResume checks again once the user has answered it.
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean result) {
                // Drop the item once the app has no install path any more
                if (TextUtils.isEmpty(AppUtils.getAppPath(mApkManagerAdapter.getItem(mCurrentIndex).pkgName))) {
                    mApkManagerAdapter.remove(mApkManagerAdapter.getItem(mCurrentIndex));
                    mApkManagerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData() {
        loadApks();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        getStatusBarDark(true);
        // Index 0 until an item is picked in edit mode.
        mCurrentIndex = 0;
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mApkManagerAdapter = new ApkManagerAdapter();
        mDataBinding.rvList.setAdapter(mApkManagerAdapter);
        mApkManagerAdapter.setOnItemClickListener(this);
        // ivMore taps are reported as child clicks, and this activity handles both item and child
        // clicks.
        mApkManagerAdapter.addChildClickViewIds(R.id.ivMore);
        mApkManagerAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivEdit) {
            // In edit mode ivEdit opens the delete dialog only when an item is selected; otherwise
            // it switches edit mode on.
            if (mApkManagerAdapter.editMode) {
                if (hasSelApk()) {
                    showDeleteDialog();
                }
            } else {
                clickManager();
            }
        } else if (id == R.id.tvBack) {
            // tvBack first leaves edit mode; only a tap outside edit mode closes the screen.
            if (mApkManagerAdapter.editMode) {
                cancelManager();
            } else {
                onBackPressed();
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (mApkManagerAdapter.editMode) {
            // Clears the old pick before marking the new one, so the selection moves rather than
            // grows.
            mApkManagerAdapter.getItem(mCurrentIndex).setSelected(false);
            mApkManagerAdapter.getItem(position).setSelected(true);
            mCurrentIndex = position;
            mApkManagerAdapter.notifyDataSetChanged();
        } else {
            // Outside edit mode only a tap on ivMore does anything, opening the info popup
            // anchored on that icon.
            if (view.getId() == R.id.ivMore) {
                showInfoDialog(mApkManagerAdapter.getItem(position).pkgName, (ImageView) view);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_apk_manager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the uninstall prompt: drop the selected item once its app has no install path
        if (hasSelApk() && TextUtils.isEmpty(AppUtils.getAppPath(mApkManagerAdapter.getItem(mCurrentIndex).pkgName))) {
            mApkManagerAdapter.remove(mApkManagerAdapter.getItem(mCurrentIndex));
            // The removed index may no longer exist or may now hold another app, so it goes back
            // to 0.
            mCurrentIndex = 0;
        }
    }
}
