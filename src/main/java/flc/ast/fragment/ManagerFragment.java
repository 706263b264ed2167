/*
 * Shows internal storage use, two shortcut grids and a list of recent entries kept by
 * RecentManager. Clicks from all three adapters arrive in onItemClickCallback, which tells them
 * apart by adapter identity and row position. Most shortcuts first ask for permissions through
 * StkPermissionHelper, then start an activity or a system file picker. Picker results come back
 * through onActivityResult, keyed by request code, and lead to the compress or decompress screens.
 * The recent list is reloaded by getRecentFileData on resume, when the fragment is unhidden, after
 * a transfer scan, from the refresh view, and after a delete or rename, which change both
 * RecentManager and the file on disk.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StatFs;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zyyoona7.popup.EasyPopup;
import com.zyyoona7.popup.XGravity;
import com.zyyoona7.popup.YGravity;

import flc.ast.activity.PicDetailActivity;
import flc.ast.activity.VideoDetailActivity;
import flc.ast.activity.change.FileChangeActivity;
import flc.ast.activity.change.FileCompressActivity;
import flc.ast.activity.change.FileDecompressActivity;
import flc.ast.activity.change.FolderDetailActivity;
import flc.ast.activity.file.ApkManagerActivity;
import flc.ast.activity.file.AudioManagerActivity;
import flc.ast.activity.file.DocManagerActivity;
import flc.ast.activity.file.FileScanQrActivity;
import flc.ast.activity.file.ImgVideoManagerActivity;
import flc.ast.activity.file.TransferFileActivity;
import flc.ast.adapter.RecentlyAdapter;
import flc.ast.adapter.TabAdapter;
import flc.ast.bean.FuncBean;
import flc.ast.bean.RecentBean;
import flc.ast.databinding.FragmentManagerBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.dialog.TransferDialog;
import flc.ast.manager.RecentManager;
import flc.ast.utils.FileOpener;

import gzry.qxxt.tpxtl.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

public class ManagerFragment extends BaseNoModelFragment<FragmentManagerBinding> {

    /**
     * Adapter for the tool grid. Its row positions 0 to 3 follow the order built in getFuncData,
     * and onItemClickCallback maps them to the transfer dialog, FileChangeActivity and the two
     * file pickers.
     */
    private TabAdapter mFuncAdapter;
    /**
     * Adapter for the category grid. Its positions 0 to 4 follow getManagerData's order and map to
     * the picture, video, document, audio and app entry methods.
     */
    private TabAdapter mManagerAdapter;
    /**
     * Adapter for the recent list, filled from RecentManager.getCollectList. Its flEdit child
     * opens the options popup.
     */
    private RecentlyAdapter mRecentlyAdapter;
    /**
     * Holds the popup most recently opened from a recent row, so that its option listeners can
     * close it.
     */
    private EasyPopup mEasyPop;

    /**
     * Starts the activity directly, with no permission request first.
     */
    private void enterAppManager() {
        startActivity(ApkManagerActivity.class);
    }

    /**
     * Only onGranted is overridden, so AudioManagerActivity is started only after the permission
     * is granted.
     */
    private void enterAudioManager() {
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
            .reqPermissionDesc(getString(R.string.audio_req_tips))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    startActivity(AudioManagerActivity.class);
                }
            })
            .request();
    }

    /**
     * Uses the manage-external-storage request rather than a named permission string, and shows
     * the document tip text as the reason.
     */
    private void enterDocManager() {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.doc_req_tips))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    startActivity(DocManagerActivity.class);
                }
            })
            .request();
    }

    /**
     * Passes true to ImgVideoManagerActivity.start; enterVideoManager opens the same activity with
     * false.
     */
    private void enterPicManager() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.pic_manager_req_tips))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    ImgVideoManagerActivity.start(mContext, true);
                }
            })
            .request();
    }

    /**
     * Request codes told apart in onActivityResult: a FILE_SELECT_CODE result opens compression,
     * FILE_SEL_ZIP opens decompression, and FILE_TRANSFER only reloads the recent list.
     */
    public final static int FILE_SELECT_CODE = 1;
    public final static int FILE_SEL_ZIP = 2;
    public final static int FILE_TRANSFER = 3;


    /**
     * Needs both the camera and the image/video permission. The scan activity is started for a
     * result so that onActivityResult can refresh the recent list when it returns.
     */
    public final void enterScanQRCamera() {
        StkPermissionHelper.permission("android.permission.CAMERA", "stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.req_scan_tips))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(mContext, FileScanQrActivity.class);
                    startActivityForResult(intent, FILE_TRANSFER);
                }
            }).request();
    }

    /**
     * Unlike the scan path, TransferFileActivity is started without a request code, so nothing
     * refreshes on its return except onResume.
     */
    public final void enterSelectFile() { // 传输文件
        StkPermissionHelper.permission("stark.permission.ACCESS_ALL_MEDIA", "android.permission.READ_CONTACTS")
            .reqPermissionDesc(getString(R.string.send_req_tips))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    startActivity(TransferFileActivity.class);
                }
            })
            .request();
    }

    private void enterVideoManager() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.video_manager_req_tips))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    ImgVideoManagerActivity.start(mContext, false);
                }
            }).request();
    }

    /**
     * Takes entries 0, 2, 3 and 4 of file_arr and skips 1, so the array needs at least five
     * entries or indexing throws. The order of the adds is the click position order used in
     * onItemClickCallback.
     */
    private void getFuncData() {
        List<FuncBean> list = new ArrayList<>();

        String[] array = getResources().getStringArray(R.array.file_arr);

        list.add(new FuncBean(R.drawable.awenjianchuanshu, array[0], false));
        list.add(new FuncBean(R.drawable.awenjianzh, array[2], false));
        list.add(new FuncBean(R.drawable.awenjianjieya, array[3], false));
        list.add(new FuncBean(R.drawable.awenjianyasuo, array[4], false));

        mFuncAdapter.setList(list);
    }

    /**
     * Uses classify_arr entries 0 to 4 in order. Row position n here is switch case n in
     * onItemClickCallback, so reordering these adds changes which manager each icon opens.
     */
    private void getManagerData() {
        List<FuncBean> list = new ArrayList<>();

        String[] array = getResources().getStringArray(R.array.classify_arr);

        list.add(new FuncBean(R.drawable.atupian, array[0], false));
        list.add(new FuncBean(R.drawable.ashipin, array[1], false));
        list.add(new FuncBean(R.drawable.awendang, array[2], false));
        list.add(new FuncBean(R.drawable.ayinpin2, array[3], false));
        list.add(new FuncBean(R.drawable.ayingyong, array[4], false));

        mManagerAdapter.setList(list);
    }


    /**
     * The position is the row index captured when the popup was opened, and getItem(position) is
     * read again when the user confirms. The file is deleted first. If that fails, the method
     * returns before RecentManager or the adapter is touched.
     */
    private void showDeleteFileDialog(int position) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDeleteConfirmed() {
                // Type 3 entries are not passed to FileUtils.delete. This matches the rest of the code:
                // their rename option is hidden and a click copies their text instead of opening a path.
                if (mRecentlyAdapter.getItem(position).getType() != 3) {
                    if (!FileUtils.delete(mRecentlyAdapter.getItem(position).getPath())) {
                        ToastUtils.showShort(R.string.delete_failure_tips);
                        return;
                    }
                }
                // Both removals read getItem(position) before the adapter's remove shifts the
                // later rows up, so they act on the same entry.
                RecentManager.getInstance().del(mRecentlyAdapter.getItem(position));
                mRecentlyAdapter.remove(mRecentlyAdapter.getItem(position));
                mRecentlyAdapter.notifyItemChanged(position);
                ToastUtils.showShort(R.string.delete_success_tips);
                // Once the last row is gone, reloading shows emptyView in place of the list.
                if (mRecentlyAdapter.getData().isEmpty()) {
                    getRecentFileData();
                }
            }
        });
        deleteDialog.show();
    }

    /**
     * Checks for a clash only against names in the recent list, and the row's own current name
     * counts too, so typing the unchanged name gives the name-exists toast. Example:
     * "/a/b/note.txt" renamed to "plan" becomes "plan.txt" and the new path "/a/b/plan.txt".
     */
    private void showRenameDialog(int position) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameDialog.RenameListener() {
            @Override
            public void onRename(String newFileName) {
                if (FileUtils.getFileName(mRecentlyAdapter.getItem(position).getPath())
                    .contains(".")) {
                    // keep the original extension
                    String nameWithExtension = newFileName + "." + FileUtils.getFileExtension(mRecentlyAdapter.getItem(position).getPath());

                    // The loop does not stop at the first match; any match leaves hasExist true.
                    boolean hasExist = false;
                    for (RecentBean data : mRecentlyAdapter.getData()) {
                        if (nameWithExtension.equals(FileUtils.getFileName(data.getPath()))) {
                            hasExist = true;
                        }
                    }
                    if (!hasExist) {
                        // RenameDialog closes itself before onRename runs, so this dismiss() is a
                        // no-op and on a clash only the toast below shows.
                        renameDialog.dismiss();

                        // The new path keeps everything up to and including the last "/". If the
                        // path has no "/", lastIndexOf gives -1, the substring is empty, and the
                        // new path is just the new name.
                        FileUtils.rename(mRecentlyAdapter.getItem(position).getPath(), nameWithExtension);

                        RecentBean recentBean = new RecentBean();
                        recentBean.setType(mRecentlyAdapter.getItem(position).getType());
                        recentBean.setPath(mRecentlyAdapter.getItem(position).getPath().substring(0,
                            mRecentlyAdapter.getItem(position).getPath().lastIndexOf("/") + 1) +
                            nameWithExtension);
                        // The new record is added before the old one is deleted. getItem(position)
                        // still returns the old entry because the adapter is not changed until
                        // getRecentFileData reloads it.
                        RecentManager.getInstance().add(recentBean);
                        RecentManager.getInstance().del(mRecentlyAdapter.getItem(position));

                        getRecentFileData();
                    } else {
                        ToastUtils.showShort(R.string.name_exist_tips);
                    }

                } else {
                    // The name has no dot, so the typed text is used as is. Example: "/a/README"
                    // renamed to "notes" gives "/a/notes".
                    boolean hasExist = false;
                    for (RecentBean data : mRecentlyAdapter.getData()) {
                        if (newFileName.equals(FileUtils.getFileName(data.getPath()))) {
                            hasExist = true;
                        }
                    }
                    if (!hasExist) {
                        renameDialog.dismiss();

                        // Same path rebuild and RecentManager swap as in the extension branch,
                        // using the bare new name.
                        FileUtils.rename(mRecentlyAdapter.getItem(position).getPath(), newFileName);

                        RecentBean recentBean = new RecentBean();
                        recentBean.setType(mRecentlyAdapter.getItem(position).getType());
                        recentBean.setPath(mRecentlyAdapter.getItem(position).getPath().substring(0,
                            mRecentlyAdapter.getItem(position).getPath().lastIndexOf("/") + 1) +
                            newFileName);
                        RecentManager.getInstance().add(recentBean);
                        RecentManager.getInstance().del(mRecentlyAdapter.getItem(position));

                        getRecentFileData();
                    } else {
                        ToastUtils.showShort(R.string.name_exist_tips);
                    }
                }
            }
        });
        renameDialog.show();
    }

    /**
     * The dialog gets a ManagerActionListener that wraps this fragment.
     */
    private void showTransferDialog() {
        TransferDialog transferDialog = new TransferDialog(mContext);
        transferDialog.setListener(new ManagerActionListener(this));
        transferDialog.show();
    }


    /**
     * When the stored list is empty, the adapter keeps whatever rows it had, but the list is
     * hidden behind emptyView.
     */
    public void getRecentFileData() {
        List<RecentBean> list = RecentManager.getInstance().getCollectList();
        if (!list.isEmpty()) {
            mDataBinding.emptyView.setVisibility(View.GONE);//无
            mDataBinding.rvRecently.setVisibility(View.VISIBLE);
            mRecentlyAdapter.setList(list);
        } else {
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
            mDataBinding.rvRecently.setVisibility(View.GONE);
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_manager;
    }

    /**
     * Used space is total minus available. Example: 64 GB total and 16 GB free give 48 GB used and
     * round(48 × 100.0 / 64) = 75. The 100.0F makes the division float, so it does not truncate. A
     * zero total gives NaN, which Math.round turns into 0.
     */
    @Override
    public void initData() {
        StatFs storageInfo = StorageUtil.getInternalMemory();
        long usedSize = storageInfo.getTotalBytes() - storageInfo.getAvailableBytes();
        long totalSize = storageInfo.getTotalBytes();
        int pro = Math.round((storageInfo.getTotalBytes() - storageInfo.getAvailableBytes()) * 100.0F
            / storageInfo.getTotalBytes());
        // A precision of 0 formats both sizes without decimals.
        mDataBinding.tvStorage.setText(ConvertUtils.byte2FitMemorySize(usedSize, 0) + "/" + ConvertUtils.byte2FitMemorySize(totalSize, 0));
        mDataBinding.storageProgress.setProgress(pro);
        // Fills mFuncAdapter and mManagerAdapter, so initView must have created those adapters
        // first.
        getFuncData();//获取扫描功能数据
        getManagerData();//获取管理分类数据
    }

    @Override
    public void initView() {
        // Clears the status bar background, and true asks for dark status bar text.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setSystemStatusTextColor(true, getActivity());

        // Both shortcut grids use five columns, so the four tools take a single row with one cell
        // left empty.
        mDataBinding.rvFunc.setLayoutManager(new GridLayoutManager(mContext, 5));
        mFuncAdapter = new TabAdapter();
        mDataBinding.rvFunc.setAdapter(mFuncAdapter);
        mFuncAdapter.setOnItemClickListener(this);

        mDataBinding.rvManager.setLayoutManager(new GridLayoutManager(mContext, 5));
        mManagerAdapter = new TabAdapter();
        mDataBinding.rvManager.setAdapter(mManagerAdapter);
        mManagerAdapter.setOnItemClickListener(this);

        mDataBinding.rvRecently.setLayoutManager(new LinearLayoutManager(mContext));
        mRecentlyAdapter = new RecentlyAdapter();
        mDataBinding.rvRecently.setAdapter(mRecentlyAdapter);
        // The fragment listens to all three adapters. onItemClickCallback separates a flEdit child
        // click from a plain row click by view id.
        mRecentlyAdapter.setOnItemClickListener(this);
        mRecentlyAdapter.addChildClickViewIds(R.id.flEdit);
        mRecentlyAdapter.setOnItemChildClickListener(this);

        mDataBinding.refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecentFileData();
            }
        });
    }

    /**
     * A RESULT_OK result from a picker is expected to carry data, since data.getData() is read
     * without a null check on data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here without refreshing or
        // opening anything.
        if (resultCode != Activity.RESULT_OK) return;
        // After a scan-to-transfer returns, the recent list is reloaded so it shows what was
        // received; that result carries no data, so nothing more is done.
        if (requestCode == FILE_TRANSFER) {//扫码传输回来去刷新
            getRecentFileData();
            return;
        }
        Uri uri = data.getData();
        if (uri == null) return;

        // uri2File returns null when the content URI cannot be mapped to a file, and then the user
        // sees the failure toast.
        File selFile = UriUtils.uri2File(uri);
        if (selFile == null) {
            ToastUtils.showShort(R.string.handle_failure);
            return;
        }
        // A FILE_SELECT_CODE result opens FileCompressActivity for any file type. A FILE_SEL_ZIP
        // result is first checked for its extension.
        String selPath = selFile.getPath();
        if (requestCode == FILE_SELECT_CODE) {
            FileCompressActivity.start(mContext, selPath);
        } else if (requestCode == FILE_SEL_ZIP) {
            // The extension is lowercased with Locale.ROOT, so "ARCHIVE.ZIP" passes. Only zip and
            // rar are accepted.
            if (FileUtils.getFileExtension(selPath).toLowerCase(Locale.ROOT).equals("zip") || FileUtils.getFileExtension(selPath).toLowerCase(Locale.ROOT).equals("rar")) {
                FileDecompressActivity.start(mContext, selPath);
            } else {
                ToastUtils.showShort(R.string.choose_format_no_support_hint);
            }
        }
    }

    /**
     * When the fragment is shown again after being hidden, for example when switching tabs, the
     * list is reloaded because onResume may not run then.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getRecentFileData();
        }
    }

    /**
     * The position i indexes the clicked adapter. For the recent list it is kept by the popup
     * listeners below, so an option acts on the row that was tapped.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
        if (adapter == mManagerAdapter) {
            switch (i) {
                case 0:
                    enterPicManager();
                    break;
                case 1:
                    enterVideoManager();
                    break;
                case 2:
                    enterDocManager();
                    break;
                case 3:
                    enterAudioManager();
                    break;
                case 4:
                    enterAppManager();
                    break;
            }
        } else if (adapter == mFuncAdapter) {
            if (i == 0) {
                // Position 0 opens TransferDialog rather than an activity.
                showTransferDialog();
            } else if (i == 1) {
                startActivity(FileChangeActivity.class);
            } else if (i == 2) {
                // Position 2 launches the picker with FILE_SEL_ZIP, and onActivityResult routes
                // that result to decompression. Position 3 uses FILE_SELECT_CODE, which leads to
                // compression.
                StkPermissionHelper.reqManageExternalStoragePermission()
                    .reqPermissionDesc(getString(R.string.file_decompress_req_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);

                            try {
                                startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), FILE_SEL_ZIP);
                            } catch (android.content.ActivityNotFoundException ex) {
                                // no file picker available
                            }
                        }
                    }).request();

            } else if (i == 3) {
                StkPermissionHelper.reqManageExternalStoragePermission()
                    .reqPermissionDesc(getString(R.string.file_compress_req_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);

                            try {
                                startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), FILE_SELECT_CODE);
                            } catch (android.content.ActivityNotFoundException ex) {
                                // no file picker available
                            }
                        }
                    }).request();
            }
        } else if (adapter instanceof RecentlyAdapter) {
            if (view.getId() == R.id.flEdit) {
                FrameLayout flEdit = (FrameLayout) view;
                // A new popup is built on each tap, from the item_rv_list_style layout, and closes
                // on outside touches.
                EasyPopup easyPop = new EasyPopup();
                easyPop.setContentView(mContext, R.layout.item_rv_list_style);
                easyPop.setFocusAndOutsideEnable(true);
                easyPop.apply();
                // The instance is kept in a field so the three option listeners below call dismiss() on
                // this same instance before acting.
                mEasyPop = easyPop;
                // Anchored to the tapped flEdit view, centred vertically and placed to its left.
                mEasyPop.showAtAnchorView(flEdit, YGravity.CENTER, XGravity.LEFT);
                TextView tvDelete = mEasyPop.findViewById(R.id.tvDelete);
                TextView tvShare = mEasyPop.findViewById(R.id.tvShare);
                TextView tvRename = mEasyPop.findViewById(R.id.tvRename);
                // INVISIBLE hides the rename option but keeps its space, so the other options stay
                // where they are.
                if (mRecentlyAdapter.getItem(i).getType() == 3) {
                    tvRename.setVisibility(View.INVISIBLE);
                }
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEasyPop.dismiss();
                        showDeleteFileDialog(i);
                    }
                });

                tvShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEasyPop.dismiss();
                        // Shares the row's path as a file through IntentUtil.
                        IntentUtil.shareFile(mContext, mRecentlyAdapter.getItem(i).getPath());
                    }
                });

                tvRename.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEasyPop.dismiss();
                        showRenameDialog(i);
                    }
                });

            } else {
                // The path's MIME type is checked first, so a type field is consulted only for
                // paths that are not audio, video or image. Audio and video both open
                // VideoDetailActivity.
                if (MimeUtils.isAudioMimeType(mRecentlyAdapter.getItem(i).getPath())) {
                    VideoDetailActivity.start(mContext, mRecentlyAdapter.getItem(i).getPath());
                } else if (MimeUtils.isVideoMimeType(mRecentlyAdapter.getItem(i).getPath())) {
                    VideoDetailActivity.start(mContext, mRecentlyAdapter.getItem(i).getPath());
                } else if (MimeUtils.isImgMimeType(mRecentlyAdapter.getItem(i).getPath())) {
                    PicDetailActivity.start(mContext, mRecentlyAdapter.getItem(i).getPath());
                } else {
                    // For type 3, the copied text is the name after the name_text_1 string, then a
                    // newline, then the path after the tell_text string. Types 4, 5 and 2 open the
                    // path with FileOpener, FolderDetailActivity and the install intent. Any other
                    // type does nothing.
                    if (mRecentlyAdapter.getItem(i).getType() == 3) {
                        //复制消息
                        ClipboardUtils.copyText(getString(R.string.name_text_1) + mRecentlyAdapter.getItem(i).getName() + "\n" + getString(R.string.tell_text) +mRecentlyAdapter.getItem(i).getPath());
                        ToastUtils.showShort(getString(R.string.copy_success_tips));
                    } else if (mRecentlyAdapter.getItem(i).getType() == 4) {
                        FileOpener.getInstance().openFile(mContext, FileUtils.getFileByPath(mRecentlyAdapter.getItem(i).getPath()));
                    } else if (mRecentlyAdapter.getItem(i).getType() == 5) {
                        FolderDetailActivity.start(mContext, mRecentlyAdapter.getItem(i).getPath());
                    } else if (mRecentlyAdapter.getItem(i).getType() == 2) {
                        startActivity(IntentUtils.getInstallAppIntent(mRecentlyAdapter.getItem(i).getPath()));
                    }
                }
            }
        }
    }

    /**
     * Reloads on every resume so that entries added by the screens opened from here appear when
     * the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        getRecentFileData();
    }

    /**
     * The transfer dialog's listener: the dialog reads fragment to start the send or the receive
     * side on this page.
     */
    public static class ManagerActionListener implements TransferDialog.TransferListener {
        /**
         * Kept public and final so the dialog can reach this fragment through the listener.
         */
        public final ManagerFragment fragment;

        public ManagerActionListener(ManagerFragment fragment) {
            this.fragment = fragment;
        }
    }
}
