/*
 * Lists the files inside one folder, passed as the "path" extra, and lets the user open, share,
 * rename or delete each one. getFolderDetail rebuilds the list from disk and switches between the
 * list and an empty view. It reads mFolderPath and mFileAdapter, which initView sets. Renaming
 * always reloads, while deleting removes the row in place and reloads only when none are left. The
 * more button on a row opens a popup anchored to it, whose three actions work on that row's
 * position. A tap elsewhere on a row opens the file by its MIME type.
 */
package flc.ast.activity.change;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.file.transfer.ActivityLauncher;
import com.zyyoona7.popup.EasyPopup;
import com.zyyoona7.popup.XGravity;
import com.zyyoona7.popup.YGravity;

import flc.ast.BaseAc;
import flc.ast.activity.PicDetailActivity;
import flc.ast.activity.VideoDetailActivity;
import flc.ast.adapter.ZipFileAdapter;
import flc.ast.databinding.ActivityFolderDetailBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.utils.FileOpener;

import gzry.qxxt.tpxtl.R;

import java.io.File;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MimeUtils;

public class FolderDetailActivity extends BaseAc<ActivityFolderDetailBinding> {

    /**
     * Folder being shown, taken from the intent; also the folder that rename and delete act in.
     */
    private String mFolderPath;
    private ZipFileAdapter mFileAdapter;

    /**
     * The popup opened last, so its action listeners can dismiss it.
     */
    private EasyPopup mEasyPop;

    /**
     * If the folder is missing it is created first; if it can neither be found nor created, the
     * list and views stay as they were.
     */
    private void getFolderDetail() {
        if (FileUtils.createOrExistsDir(mFolderPath)) {
            List<File> list = FileUtils.listFilesInDir(mFolderPath);
            if (!CollectionUtils.isEmpty(list)) {
                mDataBinding.rvList.setVisibility(View.VISIBLE);
                mDataBinding.emptyView.setVisibility(View.GONE);
                mFileAdapter.setList(list);
            } else {
                mDataBinding.rvList.setVisibility(View.GONE);
                mDataBinding.emptyView.setVisibility(View.VISIBLE);
                // Clearing the adapter drops rows of files that are no longer on disk.
                mFileAdapter.setList(null);
            }

        }
    }

    /**
     * position is the row tapped when the popup opened; confirming deletes the file on disk, then
     * removes that row.
     */
    private void showDeleteFileDialog(int position) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDeleteConfirmed() {
                // The item is read before removal because removing shifts later rows up.
                FileUtils.delete(mFileAdapter.getItem(position).getPath());
                mFileAdapter.remove(mFileAdapter.getItem(position));
                mFileAdapter.notifyItemChanged(position);
                ToastUtils.showShort(R.string.delete_success_tips);
                // After the last file is deleted the reload swaps in the empty view.
                if (mFileAdapter.getData().isEmpty()) {
                    getFolderDetail();
                }
            }
        });
        deleteDialog.show();
    }

    private void showRenameDialog(int position) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameDialog.RenameListener() {
            @Override
            public void onRename(String newName) {
                // The old extension is kept: "holiday" for "a.jpg" becomes "holiday.jpg", and for
                // a file with no extension it becomes "holiday." with a trailing dot.
                String newFileName = newName + "." + FileUtils.getFileExtension(mFileAdapter.getItem(position).getPath());
                boolean isExist = false;
                // Every listed name is checked, the file's own included, so renaming to its
                // current name also counts as a clash.
                for (File file : mFileAdapter.getData()) {
                    if (newFileName.equals(FileUtils.getFileName(file.getPath()))) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    // A free name closes the dialog and renames the file; a clash only shows a toast.
                    renameDialog.dismiss();
                    FileUtils.rename(mFileAdapter.getItem(position).getPath(), newFileName);
                    // A full reload redraws the list from disk under the new name.
                    getFolderDetail();
                } else {
                    ToastUtils.showShort(R.string.name_exist_tips);
                }
            }
        });
        renameDialog.show();
    }

    /**
     * Passes the folder path under the "path" key that initView reads.
     */
    public static void start(Context context, String filePath) {
        ActivityLauncher.start(context, FolderDetailActivity.class, "path", filePath);
    }

    @Override
    public void initData() {
        getFolderDetail();
    }

    @Override
    public void initView() {
        getStatusBarDark(true);
        mFolderPath = getIntent().getStringExtra("path");
        // The back text shows the folder's own name as the title.
        mDataBinding.tvBack.setText(FileUtils.getFileName(mFolderPath));
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mFileAdapter = new ZipFileAdapter();
        mDataBinding.rvList.setAdapter(mFileAdapter);
        mFileAdapter.setOnItemClickListener(this);
        // Only the flMore view reports child clicks; onItemClickCallback tells them apart from row
        // taps by the clicked view's id.
        mFileAdapter.addChildClickViewIds(R.id.flMore);
        mFileAdapter.setOnItemChildClickListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_folder_detail;
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.flMore) {
            FrameLayout frameLayout = (FrameLayout) view;
            // A new popup is built on each tap and stored in mEasyPop, replacing the previous one.
            EasyPopup easyPopup = new EasyPopup();
            easyPopup.setContentView(mContext, R.layout.item_rv_list_style);
            easyPopup.setFocusAndOutsideEnable(true);
            easyPopup.apply();
            mEasyPop = easyPopup;
            // Centred vertically on the more button and placed to its left.
            mEasyPop.showAtAnchorView(frameLayout,
                    YGravity.CENTER, XGravity.LEFT);
            TextView tvDelete = mEasyPop.findViewById(R.id.tvDelete);
            TextView tvShare = mEasyPop.findViewById(R.id.tvShare);
            TextView tvRename = mEasyPop.findViewById(R.id.tvRename);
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
                    IntentUtil.shareFile(mContext, mFileAdapter.getItem(position).getPath());
                }
            });
            tvRename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEasyPop.dismiss();
                    showRenameDialog(position);
                }
            });
        }else {
            // Checked in order image, video, audio; audio also opens in VideoDetailActivity, and
            // any other type goes to FileOpener.
            if (MimeUtils.isImgMimeType(mFileAdapter.getItem(position).getPath())) {
                PicDetailActivity.start(mContext, mFileAdapter.getItem(position).getPath());
            } else if (MimeUtils.isVideoMimeType(mFileAdapter.getItem(position).getPath())) {
                VideoDetailActivity.start(mContext, mFileAdapter.getItem(position).getPath());
            } else if (MimeUtils.isAudioMimeType(mFileAdapter.getItem(position).getPath())) {
                VideoDetailActivity.start(mContext, mFileAdapter.getItem(position).getPath());
            } else {
                FileOpener.getInstance().openFile(mContext, mFileAdapter.getItem(position));
            }
        }
    }
}
