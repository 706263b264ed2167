/*
 * Lists the results stored under the ChangeRecord folder of the app's files path and starts the
 * three conversions from its buttons. onResume reloads the list through getChangeRecordData, which
 * switches the list and its empty layout together. A tap on a row opens the entry by its type. A
 * tap on the row's more button opens a popup whose delete, share and rename actions act on the
 * adapter item at that row's position, then adjust or reload the list after changing the file.
 */
package flc.ast.activity.change;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zyyoona7.popup.EasyPopup;
import com.zyyoona7.popup.XGravity;
import com.zyyoona7.popup.YGravity;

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

public class FileChangeActivity extends BaseAc<ActivityFileChangeBinding> {

    /**
     * Holds the File entries of the ChangeRecord folder and is replaced as a whole on each reload.
     */
    private ChangeAdapter mChangeAdapter;
    /**
     * The popup most recently opened from a more button; each of its item listeners dismisses this
     * field before acting.
     */
    private EasyPopup mEasyPop;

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
        // flMore is the only registered child click view in a row, and it is the id
        // onItemClickCallback checks before treating a tap as a whole-row tap.
        mChangeAdapter.addChildClickViewIds(R.id.flMore);
        mChangeAdapter.setOnItemChildClickListener(this);
        mChangeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // A second click within the FastClickUtil interval is dropped before any id is checked.
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.tvBack) {
            onBackPressed();
        } else {
            // Ids other than tvBack go to the base class's onClick.
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Each conversion button first requests its permission with a description string, and the
        // next screen is started only in onGranted, so nothing here runs on a denied request.
        switch (view.getId()) {
            case R.id.ivImg2Pdf:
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
                // PDF to image asks for the manage-external-storage permission, not the image and
                // video permission used by the other two buttons.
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
     * The list is always rebuilt from the ChangeRecord folder. If createOrExistsDir fails on the
     * folder, neither the list nor the empty layout is touched.
     */
    private void getChangeRecordData() {
        // This is the same ChangeRecord path that ChangeResultActivity saves into, so its results
        // are listed here.
        String rootDir = PathUtils.getFilesPathExternalFirst() + "/ChangeRecord";
        if (FileUtils.createOrExistsDir(rootDir)) {
            List<File> files = FileUtils.listFilesInDir(rootDir);
            if (!CollectionUtils.isEmpty(files)) {
                mDataBinding.rvChange.setVisibility(View.VISIBLE);
                mDataBinding.emptyLayout.setVisibility(View.GONE);
                mChangeAdapter.setList(files);
            } else {
                mDataBinding.rvChange.setVisibility(View.GONE);
                mDataBinding.emptyLayout.setVisibility(View.VISIBLE);
                // Setting null empties the adapter, so rows from an earlier load are not kept
                // behind the empty layout.
                mChangeAdapter.setList(null);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each tap builds a new popup, anchored to the more button, centred on it vertically and
        // placed to its left.
        if (view.getId() == R.id.flMore) {
            FrameLayout frameLayout = (FrameLayout) view;
            EasyPopup easyPopup = new EasyPopup();
            easyPopup.setContentView(mContext, R.layout.item_rv_list_style);
            easyPopup.setFocusAndOutsideEnable(true);
            easyPopup.apply();
            mEasyPop = easyPopup;
            mEasyPop.showAtAnchorView(frameLayout, YGravity.CENTER, XGravity.LEFT);
            TextView tvDelete = mEasyPop.findViewById(R.id.tvDelete);
            TextView tvShare = mEasyPop.findViewById(R.id.tvShare);
            TextView tvRename = mEasyPop.findViewById(R.id.tvRename);
            // The listeners capture position as of this tap, so each action reads the adapter item
            // at that index when it runs.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEasyPop.dismiss();
                    showDeleteFileDialog(position);
                }
            });
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEasyPop.dismiss();
                    IntentUtil.shareFile(mContext, mChangeAdapter.getItem(position).getPath());
                }
            });
            tvRename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEasyPop.dismiss();
                    showRenameDialog(position);
                }
            });
        } else {
            // Open order: image, then video, then anything whose extension contains "pdf" in any
            // case. Everything else is opened as a folder, which is how image results from
            // save2Folder are stored.
            if (MimeUtils.isImgMimeType(mChangeAdapter.getItem(position).getPath())) {
                PicDetailActivity.start(mContext, mChangeAdapter.getItem(position).getPath());
            } else if (MimeUtils.isVideoMimeType(mChangeAdapter.getItem(position).getPath())) {
                VideoDetailActivity.start(mContext, mChangeAdapter.getItem(position).getPath());
            } else {
                // For example, "Report.PDF" gives the extension "PDF", which is lowercased to
                // "pdf", so the entry opens through FileOpener, which receives the File itself
                // rather than its path.
                if (FileUtils.getFileExtension(mChangeAdapter.getItem(position).getPath()).toLowerCase().contains("pdf")) {
                    FileOpener.getInstance().openFile(mContext, mChangeAdapter.getItem(position));
                } else {
                    FolderDetailActivity.start(mContext, mChangeAdapter.getItem(position).getPath());
                }
            }
        }
    }

    private void showDeleteFileDialog(int position) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDeleteConfirmed() {
                // The file is deleted first, then its row. The list is reloaded from disk only
                // once the adapter is empty, which switches to the empty layout.
                FileUtils.delete(mChangeAdapter.getItem(position).getPath());
                mChangeAdapter.remove(mChangeAdapter.getItem(position));
                mChangeAdapter.notifyItemChanged(position);
                ToastUtils.showShort(R.string.delete_success_tips);
                if (mChangeAdapter.getData().isEmpty()) getChangeRecordData();
            }
        });
        deleteDialog.show();
    }

    /**
     * The new name is the typed text plus the item's current extension, e.g. "report" and "pdf"
     * give "report.pdf"; a folder (no extension) takes the typed text alone. It is compared
     * against the file name of every listed path. On a match a toast is shown.
     */
    private void showRenameDialog(int position) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameDialog.RenameListener() {
            @Override
            public void onRename(String filePath) {
                String extension = FileUtils.getFileExtension(mChangeAdapter.getItem(position).getPath());
                String newName = extension.isEmpty() ? filePath : new StringBuilder().append(filePath).append(".").append(extension).toString();
                boolean isNameExist = false;
                for (File file : mChangeAdapter.getData()) {
                    if (newName.equals(FileUtils.getFileName(file.getPath()))) {
                        isNameExist = true;
                    }
                }
                // On a name clash the dialog stays open so another name can be typed. Otherwise it
                // closes, the file is renamed in place, and the list is rebuilt from the folder to
                // show the new name.
                if (!isNameExist) {
                    renameDialog.dismiss();
                    FileUtils.rename(mChangeAdapter.getItem(position).getPath(), newName);
                    getChangeRecordData();
                } else {
                    ToastUtils.showShort(R.string.name_exist_tips);
                }
            }
        });
        renameDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up files added or changed while another screen was in
        // front.
        getChangeRecordData();
    }
}
