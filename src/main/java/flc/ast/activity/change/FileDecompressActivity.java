/*
 * Unpacks one archive into a folder named after it under the app's external-first files path, and
 * lets the user pick another archive to unpack the same way. initView reads the "path" extra that
 * start sets, shows a random partial progress and, 1.5 seconds later, calls decompressFiles. There
 * doBackground unzips, and accept shows the outcome and records the output folder in
 * RecentManager. The ivGoOn button asks for storage permission and opens a content chooser with
 * request code 2, and onActivityResult repeats the delayed unzip for a picked zip or rar.
 * mFilePath is the state these paths share.
 */
package flc.ast.activity.change;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.valtaza.file.transfer.ActivityLauncher;

import flc.ast.BaseAc;
import flc.ast.bean.RecentBean;
import flc.ast.databinding.ActivityFileDecompressBinding;
import flc.ast.manager.RecentManager;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class FileDecompressActivity extends BaseAc<ActivityFileDecompressBinding> {

    /**
     * Path of the archive to unpack, first from the intent and later from a picked file; the
     * delayed runnables read it when they run, not when they are posted.
     */
    private String mFilePath;

    /**
     * zipName is the archive name without its extension, so "photos.zip" unpacks into a "photos"
     * folder under zipFolder.
     */
    private void decompressFiles(String zipName) {
        RxUtil.create(new RxUtil.Callback<List<File>>() {
            // Kept on the callback so accept can reuse the path built in doBackground for the
            // shown name and the recent entry.
            private String outputPath;

            @Override
            public void doBackground(ObservableEmitter<List<File>> emitter) {
                // For zipName "photos" this is the external-first files path followed by
                // "/zipFolder/photos".
                outputPath = PathUtils.getFilesPathExternalFirst() + "/zipFolder/" + zipName;
                try {
                    emitter.onNext(ZipUtils.unzipFile(mFilePath, outputPath));
                } catch (IOException e) {
                    // An archive the zip unpacker can't read (a rar, a damaged zip) emits no
                    // files, so accept tells the user it failed.
                    emitter.onNext(null);
                }
            }

            @Override
            public void accept(List<File> files) {
                // Only a non-empty list of unpacked files counts as success; an empty list takes
                // the toast branch and leaves the progress bar where it was.
                if (!CollectionUtils.isEmpty(files)) {
                    mDataBinding.ivIcon.setImageResource(R.drawable.awenjian);
                    // The output folder's name, which equals zipName.
                    mDataBinding.tvName.setText(FileUtils.getFileName(outputPath));
                    mDataBinding.tvTips.setText(R.string.decompress_success_tips);
                    mDataBinding.sbProgress.setProgress(100);
                    mDataBinding.llResult.setVisibility(View.VISIBLE);
                    RecentBean recentBean = new RecentBean();
                    recentBean.setType(5);
                    recentBean.setPath(outputPath);
                    RecentManager.getInstance().add(recentBean);
                }else {
                    ToastUtils.showShort(R.string.no_compress_hint);
                }
            }
        });
    }

    /**
     * Passes the archive path under the "path" key that initView reads back.
     */
    public static void start(Context context,String filePath){
        ActivityLauncher.start(context, FileDecompressActivity.class, "path", filePath);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.tvBack.setOnClickListener(this);
        mFilePath = getIntent().getStringExtra("path");
        mDataBinding.tvName.setText(FileUtils.getFileName(mFilePath));
        // nextInt(55) gives 0 to 54, a partial value shown until a successful unzip sets 100.
        int pro = new Random().nextInt(55);
        mDataBinding.ivIcon.setImageResource(R.drawable.ayasuobao);
        mDataBinding.sbProgress.setProgress(pro);
        // The unzip starts 1500 ms later, so the partial progress and the archive name are on
        // screen first.
        mDataBinding.sbProgress.postDelayed(new Runnable() {
            @Override
            public void run() {
                decompressFiles(FileUtils.getFileNameNoExtension(mFilePath));
            }
        }, 1500);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivGoOn.setOnClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        getStatusBarDark(true);
        return R.layout.activity_file_decompress;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // A missing Uri ends the run with the bar at 100 and mFilePath unchanged.
        Uri uri = data.getData();
        if (uri == null) {
            mDataBinding.sbProgress.setProgress(100);
            return;
        }
        File file = UriUtils.uri2File(uri);
        String filePath = file.getAbsolutePath();
        // Request code 2 matches the chooser started from ivGoOn.
        if (requestCode == 2) {
            // The extension is lower-cased with Locale.ROOT, so "PHOTOS.ZIP" matches the same as
            // "photos.zip".
            if (FileUtils.getFileExtension(filePath).toLowerCase(Locale.ROOT).equals("zip")||
                    FileUtils.getFileExtension(filePath).toLowerCase(Locale.ROOT).equals("rar")){
                mFilePath = filePath;
                mDataBinding.tvName.setText(FileUtils.getFileName(filePath));
                int pro = new Random().nextInt(55);
                mDataBinding.sbProgress.setProgress(pro);
                mDataBinding.sbProgress.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        decompressFiles(FileUtils.getFileNameNoExtension(mFilePath));
                    }
                }, 1500);

            } else {
                ToastUtils.showShort(R.string.choose_format_no_support_hint);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A click that follows the previous one too quickly is dropped.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivGoOn:
                StkPermissionHelper.reqManageExternalStoragePermission()
                        .reqPermissionDesc(getString(R.string.file_decompress_req_tips))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                // The bar is reset to 0 once permission is granted, before the
                                // picker opens.
                                mDataBinding.sbProgress.setProgress(0);
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                try {
                                    startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 2);
                                } catch (ActivityNotFoundException ex) {
                                }
                            }
                        })
                        .request();
                break;
            // Confirm and back both close the screen.
            case R.id.ivConfirm:
            case R.id.tvBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
        }
    }
}
