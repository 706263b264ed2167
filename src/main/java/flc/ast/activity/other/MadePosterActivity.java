/*
 * Runs the poster editor, where the poster-making base class works with the style list and poster
 * view returned here, and this class wires the back and save buttons. start and startForRet put
 * the theme mode and image paths into a Bundle for the launch. save shows a dialog, gets the
 * poster Uri from doSave inside an RxUtil callback, moves that file into the MyWork folder, opens
 * the preview and closes this screen.
 */
package flc.ast.activity.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.UriUtils;
import com.valtaza.poster.BasePosterMakeActivity;
import com.valtaza.poster.lib.PosterView;

import flc.ast.activity.PicPreviewActivity;
import flc.ast.databinding.ActivityMadePosterBinding;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;

import stark.common.basic.constant.ThemeMode;
import stark.common.basic.utils.ActivityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class MadePosterActivity extends BasePosterMakeActivity<ActivityMadePosterBinding> {

    /**
     * Bundle key for the ThemeMode extra; startForRet writes it and initMyData reads it back.
     */
    private static final String KEY_MODE = "mode";
    /**
     * Starts as NIGHT and is replaced in initMyData by the mode stored in the launching intent.
     */
    private ThemeMode mThemeMode = ThemeMode.NIGHT;

    public static void start(Context context, ThemeMode mode, ArrayList<String> path) {
        // Same launch as startForRet, with a null request code.
        startForRet(context, mode, path, null);
    }

    public static void startForRet(Context context, ThemeMode mode, ArrayList<String> paths, @Nullable Integer requestCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_MODE, mode);
        // 直接传递过来
        bundle.putStringArrayList("path", paths);
        ActivityUtil.startActivityForRet(context, MadePosterActivity.class, bundle, requestCode);
    }

    @NonNull
    @Override
    public RecyclerView getPostStyleRv() {
        return mDataBinding.rvStyle;
    }

    @NonNull
    @Override
    public PosterView getPosterView() {
        return mDataBinding.pvPoster;
    }

    @Override
    public void initMyData() {
        super.initMyData();
        Intent intent = getIntent();
        if (intent!=null){
            mThemeMode = (ThemeMode) intent.getSerializableExtra(KEY_MODE);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_made_poster;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusTransparent(this);
        StatusBarUtils.setSystemStatusTextColor(false, this);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }


    @Override
    public void onClick(View view) {
        // Repeated fast taps are dropped; tvBack goes back, and any other view is passed on to the
        // base class's click handling.
        if (!FastClickUtil.isFastClick()){
            if (view.getId() == R.id.tvBack){
                onBackPressed();
            }else {
                super.onClick(view);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Only the save icon is acted on here; other ids pass through with no effect.
        if (v.getId()==R.id.ivSave){
            save();
        }
    }

    @Override
    public void save() {
        showDialog(getString(R.string.saving));
        // doSave runs inside doBackground, and its Uri, which may be null, goes to accept, where
        // the dialog is closed first.
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                Uri url = doSave();
                emitter.onNext(url);
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                // A null uri skips the move and the preview, but the screen still finishes.
                if (uri != null) {
                    File file = UriUtils.uri2File(uri);
                    String path = file.getPath();
                    // The file behind uri is moved under "/MyWork/" and previewed there.
                    String outputPath = PathUtils.getFilesPathExternalFirst() + "/MyWork/" + FileUtils.getFileName(path);
                    FileUtils.move(path, outputPath);
                    PicPreviewActivity.start(mContext, outputPath);
                    // onBackPressed runs before the finish call below, so on success both are
                    // called.
                    onBackPressed();
                }
                finish();
            }
        });
    }
}
