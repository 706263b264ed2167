/*
 * Zips one file into the app's zip folder, shows the result and records it in RecentManager.
 * initView reads the source from the "path" extra, sets a random partial progress and, after a 1.5
 * second delay, starts compressFiles on a background path through RxUtil. Its accept callback
 * updates the icon, name, status and result layout on success, or shows a toast on failure. The
 * go-on button lets the user pick another file through the system picker, and onActivityResult
 * repeats the same delayed compression for that file.
 */
package flc.ast.activity.change;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.ZipUtils;

import flc.ast.BaseAc;
import flc.ast.bean.RecentBean;
import flc.ast.databinding.ActivityFileCompressBinding;
import flc.ast.manager.RecentManager;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Random;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import com.valtaza.file.transfer.ActivityLauncher;

public class FileCompressActivity extends BaseAc<ActivityFileCompressBinding> {

    /**
     * Source file path. onActivityResult replaces it when another file is picked, and
     * compressFiles reads it when it runs.
     */
    private String mFilePath;
    private String mFileName;
    private String mFileNameNoExtension;

    @Override
    public int onCreate() {
        getStatusBarDark(true);
        return R.layout.activity_file_compress;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventContainer);
        mFilePath = getIntent().getStringExtra("path");
        mFileName = FileUtils.getFileName(mFilePath);
        mFileNameNoExtension = FileUtils.getFileNameNoExtension(mFilePath);
        mDataBinding.tvFileName.setText(mFileName);
        Random random = new Random();
        // nextInt(55) gives 0 to 54, so the bar shows at most 54 until the 1500 ms delay ends and
        // compression starts; it reaches 100 only on success.
        int progress = random.nextInt(55);
        mDataBinding.progressBar.setProgress(progress);
        mDataBinding.progressBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                compressFiles();
            }
        }, 1500);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivGoOn.setOnClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.tvBack || id == R.id.ivConfirm) {
            onBackPressed();
        } else if (id == R.id.ivGoOn) {
            StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.file_compress_req_tips))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // Progress is reset before the picker opens, so the previous result's 100
                        // is not shown for the next file.
                        mDataBinding.progressBar.setProgress(0);
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // If no app can handle the picker, the exception is swallowed and nothing
                        // happens.
                        try {
                            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 1);
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                }).request();
        } else {
            super.onClick(view);
        }
    }

    private void compressFiles() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            // This is set in doBackground before onNext, so accept reads the path of the zip that
            // was just written.
            String zipPath;

            @Override
            public void accept(Boolean result) {
                if (result) {
                    mDataBinding.ivFileIcon.setImageResource(R.drawable.ayasuobao);
                    mDataBinding.tvFileName.setText(FileUtils.getFileName(zipPath));
                    mDataBinding.tvStatus.setText(R.string.compress_success_tips);
                    mDataBinding.progressBar.setProgress(100);
                    mDataBinding.resultLayout.setVisibility(View.VISIBLE);
                    RecentBean bean = new RecentBean();
                    bean.setType(4);
                    bean.setPath(zipPath);
                    RecentManager.getInstance().add(bean);
                } else {
                    ToastUtils.showShort(R.string.no_compress_hint);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                zipPath = FileUtil.generateFilePath("/zipFolder", ".zip");
                try {
                    File sourceFile = FileUtils.getFileByPath(mFilePath);
                    File zipFile = FileUtils.getFileByPath(zipPath);
                    boolean isCompressed = false;
                    // If either path gives no File, false is emitted and accept shows the
                    // no-compress toast instead of the result.
                    if (sourceFile != null && zipFile != null) {
                        isCompressed = ZipUtils.zipFile(sourceFile, zipFile);
                    }
                    emitter.onNext(isCompressed);
                } catch (IOException e) {
                    // An IOException from zipping is rethrown unchecked rather than emitted as
                    // false.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    public static void start(Context context, String path) {
        // initView reads the path back from the "path" extra.
        ActivityLauncher.start(context, FileCompressActivity.class, "path", path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a uri, returns without touching the current file.
        if (resultCode != RESULT_OK) return;
        Uri uri = data.getData();
        if (uri == null) return;
        String filePath = UriUtils.uri2File(uri).getAbsolutePath();
        if (requestCode == 1) {
            // The extension check ignores case. For example, "backup.RAR" gives "rar" and is
            // refused with a toast, leaving the previous file in place.
            if (FileUtils.getFileExtension(filePath).toLowerCase(Locale.ROOT).equals("zip") ||
                FileUtils.getFileExtension(filePath).toLowerCase(Locale.ROOT).equals("rar")) {
                ToastUtils.showShort(R.string.already_compress_file_tips);
            } else {
                // These are the same steps as initView: replace the source, show its name, set a
                // random progress from 0 to 54 and compress after 1500 ms.
                mFilePath = filePath;
                mFileName = FileUtils.getFileName(filePath);
                mFileNameNoExtension = FileUtils.getFileNameNoExtension(mFilePath);
                mDataBinding.tvFileName.setText(mFileName);
                Random random = new Random();
                int progress = random.nextInt(55);
                mDataBinding.progressBar.setProgress(progress);
                mDataBinding.progressBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        compressFiles();
                    }
                }, 1500);
            }
        }
    }
}
