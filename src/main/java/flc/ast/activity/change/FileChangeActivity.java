package flc.ast.activity.change;

import Jni.StringBuildUtil;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.d0;
import com.blankj.utilcode.util.l;
import com.blankj.utilcode.util.r;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zyyoona7.popup.e;

import flc.ast.BaseAc;
import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.PicDetailActivity;
import flc.ast.activity.VideoDetailActivity;
import flc.ast.adapter.ChangeAdapter;
import flc.ast.databinding.ActivityFileChangeBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.utils.FileOpener;

import gzry.qxxt.tpxtl.R;

import java.io.File;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Hub for conversions. It launches the three tools behind permission requests and lists the
 * ChangeRecord folder with delete, share, rename and open actions.
 */
public class FileChangeActivity extends BaseAc<ActivityFileChangeBinding> {

    private ChangeAdapter mChangeAdapter;
    private e mEasyPop;

    @Override
    public int onCreate() {
        return R.layout.activity_file_change;
    }

    @Override
    public void initView() {
        getStatusBarDark(true);
        mDataBinding.tvBack.setOnClickListener(this);
        getStartEvent1(mDataBinding.eventContainer);
        mDataBinding.ivPdf2Img.setOnClickListener(this);
        mDataBinding.ivImg2Pdf.setOnClickListener(this);
        mDataBinding.ivVideoFormat.setOnClickListener(this);
        mDataBinding.rvChange.setLayoutManager(new LinearLayoutManager(mContext));
        mChangeAdapter = new ChangeAdapter();
        mDataBinding.rvChange.setAdapter(mChangeAdapter);
        // flMore is the only child view registered, so onItemClickCallback receives either flMore
        // or the row itself.
        mChangeAdapter.addChildClickViewIds(R.id.flMore);
        mChangeAdapter.setOnItemChildClickListener(this);
        mChangeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivImg2Pdf:
                // Image-to-PDF and video conversion ask for the image/video permission.
                // PDF-to-image asks for manage-external-storage access instead.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.pic_2_pdf_req_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    ChooseAlbumActivity.start(mContext, false, 13, 9);
                }
            }).request();
                break;
            case R.id.ivPdf2Img:
                StkPermissionHelper.reqManageExternalStoragePermission()
                    .reqPermissionDesc(getString(R.string.pdf_req_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    startActivity(Pdf2ImgActivity.class);
                }
            }).request();
                break;
            case R.id.ivVideoFormat:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.video_format_req_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            ChooseAlbumActivity.start(mContext, true, 14, 1);
                        }
                    }).request();
                break;
        }
    }

    /**
     * The list is always rebuilt from the ChangeRecord folder. If r.f rejects the folder, neither
     * the list nor the empty layout is touched.
     */
    private void getChangeRecordData() {
        String rootDir = d0.c() + "/ChangeRecord";
        if (r.f(rootDir)) {
            List<File> files = r.A(rootDir);
            if (!l.e(files)) {
                mDataBinding.rvChange.setVisibility(View.VISIBLE);
                mDataBinding.emptyLayout.setVisibility(View.GONE);
                mChangeAdapter.setList(files);
            } else {
                mDataBinding.rvChange.setVisibility(View.GONE);
                mDataBinding.emptyLayout.setVisibility(View.VISIBLE);
                // Clearing the adapter keeps stale rows from showing behind the empty layout.
                mChangeAdapter.setList(null);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.flMore) {
            FrameLayout frameLayout = (FrameLayout) view;
            e easyPopup = new e();
            easyPopup.g(mContext, R.layout.item_rv_list_style);
            easyPopup.i = true;
            easyPopup.a();
            mEasyPop = easyPopup;
            // mEasyPop holds only the latest popup. Each menu action dismisses it before acting.
            mEasyPop.h(frameLayout, 0, 1);
            TextView tvDelete = (TextView) mEasyPop.e(R.id.tvDelete);
            TextView tvShare = (TextView) mEasyPop.e(R.id.tvShare);
            TextView tvRename = (TextView) mEasyPop.e(R.id.tvRename);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEasyPop.d();
                    showDeleteFileDialog(position);
                }
            });
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEasyPop.d();
                    IntentUtil.shareFile(mContext, mChangeAdapter.getItem(position).getPath());
                }
            });
            tvRename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEasyPop.d();
                    showRenameDialog(position);
                }
            });
        } else {
            // Open order: image, then video, then anything whose r.q result contains "pdf" in any
            // case. Everything else is opened as a folder, which is how image results from
            // save2Folder are stored.
            if (MimeUtils.isImgMimeType(mChangeAdapter.getItem(position).getPath())) {
                PicDetailActivity.start(mContext, mChangeAdapter.getItem(position).getPath());
            } else if (MimeUtils.isVideoMimeType(mChangeAdapter.getItem(position).getPath())) {
                VideoDetailActivity.start(mContext, mChangeAdapter.getItem(position).getPath());
            } else {
                if (r.q(mChangeAdapter.getItem(position).getPath()).toLowerCase().contains("pdf")) {
                    FileOpener.getInstance().open(mContext, mChangeAdapter.getItem(position));
                } else {
                    FolderDetailActivity.start(mContext, mChangeAdapter.getItem(position).getPath());
                }
            }
        }
    }

    /**
     * The dialog acts on whatever item sits at position when it is confirmed, not when the menu
     * was opened.
     */
    private void showDeleteFileDialog(int position) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDelete() {
                r.j(mChangeAdapter.getItem(position).getPath());
                mChangeAdapter.remove(mChangeAdapter.getItem(position));
                mChangeAdapter.notifyItemChanged(position);
                ToastUtils.d(R.string.delete_success_tips);
                // After the last row is removed, reloading from disk switches the screen to the
                // empty layout.
                if (mChangeAdapter.getData().isEmpty()) getChangeRecordData();
            }
        });
        deleteDialog.show();
    }

    /**
     * The new name is the typed text plus the item's current r.q suffix, e.g. "report" and "pdf"
     * give "report.pdf". It is compared against r.t of every listed path. On a match the dialog
     * stays open and a toast is shown.
     */
    private void showRenameDialog(int position) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameDialog.RenameListener() {
            @Override
            public void onRename(String filePath) {
                String extension = r.q(mChangeAdapter.getItem(position).getPath());
                String newName = StringBuildUtil.a(filePath, ".").append(extension).toString();
                boolean isNameExist = false;
                for (File file : mChangeAdapter.getData()) {
                    if (newName.equals(r.t(file.getPath()))) {
                        isNameExist = true;
                    }
                }
                if (!isNameExist) {
                    renameDialog.dismiss();
                    r.D(mChangeAdapter.getItem(position).getPath(), newName);
                    // Reload from disk so the row reflects the renamed file.
                    getChangeRecordData();
                } else {
                    ToastUtils.d(R.string.name_exist_tips);
                }
            }
        });
        renameDialog.show();
    }

    /**
     * Reloading on every resume makes results saved by other screens appear when the user returns
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getChangeRecordData();
    }
}
