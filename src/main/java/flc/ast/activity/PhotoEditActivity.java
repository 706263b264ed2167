/*
 * Loads the image whose path comes in the Intent's "path" extra, decoded to at most half the
 * screen size, and lets the user pick one of five edit tools from a grid. Each tool is a fragment
 * swapped into one container and created only on first use. The working picture lives in
 * mRetBitmap: fragments read it through getMainBit and replace it through changeMainBitmap. The
 * confirm and back buttons dispatch on the mode field to the active fragment's apply or
 * backToMain. Saving compresses the bitmap to JPEG in the background, publishes it to shared
 * storage, copies it under MyWork and opens PicPreviewActivity.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.UriUtils;
import com.valtaza.imgedit.EditType;
import com.valtaza.imgedit.adapter.FuncAdapter;
import com.valtaza.imgedit.model.FuncBean;
import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.CustomPaintView;
import com.valtaza.imgedit.view.TextStickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPhotoEditBinding;
import flc.ast.dialog.ProgressDialog;
import flc.ast.fragment.photo.AddTextFragment;
import flc.ast.fragment.photo.BaseEditFragment;
import flc.ast.fragment.photo.ColorTuneFragment;
import flc.ast.fragment.photo.CropFragment;
import flc.ast.fragment.photo.FilterFragment;
import flc.ast.fragment.photo.PaintFragment;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class PhotoEditActivity extends BaseAc<ActivityPhotoEditBinding> {

    /**
     * These constants are both the values of mode and the function ids given to each FuncBean in
     * getFuncData. That lets one number route a grid click, the confirm button and back handling.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_FILTER = 2;
    public static final int MODE_CROP = 3;
    public static final int MODE_TEXT = 5;
    public static final int MODE_PAINT = 6;
    public static final int MODE_COLOR_TUNE = 8;

    /**
     * These view fields are public and are filled from the binding in initView, so they are null
     * before initView runs.
     */
    public CustomPaintView mPaintView;
    public TextStickerView mTextStickerView;
    public CropImageView mCropView;
    public ImageViewTouch mImgView;
    /**
     * This class only reads mode. While it holds MODE_NONE or any unlisted value, confirm does
     * nothing and back closes the screen.
     */
    public int mode = MODE_NONE;
    /**
     * Holds the current edited picture: it is set when loading finishes, swapped by
     * changeMainBitmap and written out by doSave.
     */
    private Bitmap mRetBitmap;
    private ProgressDialog mProgressDialog;
    /**
     * The tool opened right after loading is found by matching this value's ordinal against the
     * function ids. If no id matches, no tool opens and the grid stays visible.
     */
    private EditType mEditType = EditType.MAIN;
    private String mImgPath;
    /**
     * Each tool fragment starts null, is built on its first show and is then reused for later
     * shows.
     */
    private ColorTuneFragment mColorTuneFragment;
    private CropFragment mCropFragment;
    private FilterFragment mFilterListFragment;
    private PaintFragment mPaintFragment;
    private AddTextFragment mAddTextFragment;

    public PhotoEditActivity() {
    }

    public static void start(Context context, String imgPath) {
        start(context, imgPath, null);
    }

    /**
     * With a request code the caller must be an Activity so it can receive a result; otherwise an
     * IllegalArgumentException is thrown. A non-Activity context also gets FLAG_ACTIVITY_NEW_TASK.
     * For example, start(appContext, path) sets that flag and calls startActivity.
     */
    public static void start(Context context, String imgPath, @Nullable Integer rqCode) {
        Intent starter = new Intent(context, PhotoEditActivity.class);
        starter.putExtra("path", imgPath);

        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (rqCode != null) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(starter, rqCode);
            } else {
                throw new IllegalArgumentException("ImgEditActivity:start: the context param must be an " +
                    "instance of activity.");
            }
        } else {
            context.startActivity(starter);
        }
    }

    /**
     * A null bitmap is ignored. Passing the instance already held does not redraw; any other
     * bitmap becomes the main one and is refit to the screen.
     */
    public void changeMainBitmap(Bitmap newBit, boolean needRecycle) {
        if (newBit == null) {
            return;
        }

        if (mRetBitmap != newBit) {
            mRetBitmap = newBit;
            mImgView.setImageBitmap(newBit);
            mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        }
    }

    /**
     * Each branch needs its fragment field to be set, which happens only after that tool has been
     * shown once, because the fields start null.
     */
    private void clickApply() {
        switch (mode) {
            case MODE_CROP:
                mCropFragment.applyCropImage();
                break;
            case MODE_FILTER:
                mFilterListFragment.applyFilterImage();
                break;
            case MODE_PAINT:
                mPaintFragment.applyPaintImage();
                break;
            case MODE_TEXT:
                mAddTextFragment.applyTextImage();
                break;
            case MODE_COLOR_TUNE:
                mColorTuneFragment.applyColorTune();
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_photo_edit;
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        Intent intent = getIntent();
        // A null Intent leaves mImgPath null, and the background decode then receives a null path.
        if (intent != null) {
            mImgPath = intent.getStringExtra("path");
        }

        mProgressDialog = new ProgressDialog(mContext);

        mImgView = mDataBinding.imgView;
        mCropView = mDataBinding.cropView;
        mTextStickerView = mDataBinding.textStickerView;
        mPaintView = mDataBinding.paintView;

        mDataBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDataBinding.ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressDialog.title = getString(R.string.photo_save_ing);
                mProgressDialog.show();
                // The progress bar starts at a random value from 0 to 59 before saving begins.
                mProgressDialog.sbProgress.setProgress(new Random().nextInt(60));
                // The save call waits one second, posted through the save button's view. save then
                // starts its own background work.
                mDataBinding.ivSave.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        save();
                    }
                }, 1000);
            }
        });

        showDialog(getString(R.string.loading));
        // doBackground emits the decoded bitmap and accept receives it. accept closes the loading
        // dialog after 800 ms and shows the image.
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog(800L);
                mRetBitmap = bitmap;
                mDataBinding.imgView.setImageBitmap(bitmap);
                mDataBinding.imgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

                // The initial tool opens only after the bitmap is set, so that fragment sees a
                // non-null getMainBit.
                showFragmentByFunc(getFuncByType(mEditType));
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The limits are half the screen size. On a 1080x2340 screen, for example, the
                // decode asks for at most 540x1170, which keeps a large photo's memory use down.
                int maxWidth = DensityUtil.getWith(PhotoEditActivity.this) / 2;
                int maxHeight = DensityUtil.getHeight(PhotoEditActivity.this) / 2;
                emitter.onNext(ImageUtils.getBitmap(mImgPath, maxWidth, maxHeight));
            }
        });

        // Five columns match the five entries in getFuncData, so all the tools sit in one row.
        mDataBinding.rvFunc.setLayoutManager(new GridLayoutManager(this, 5));
        FuncAdapter adapter = new FuncAdapter(getFuncData());
        adapter.listener = new FuncAdapter.Listener() {
            @Override
            public void onFuncClick(FuncBean funcBean) {
                showFragmentByFunc(funcBean);
            }
        };
        mDataBinding.rvFunc.setAdapter(adapter);


        mDataBinding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDataBinding.ivConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickApply();
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * This is a linear scan over the cached list. It returns the first entry whose id equals the
     * type's ordinal, or null when none does.
     */
    private FuncBean getFuncByType(EditType type) {
        List<FuncBean> funcList = getFuncData();
        for (FuncBean funcBean : funcList) {
            if (funcBean.getFunc() == type.ordinal()) {
                return funcBean;
            }
        }
        return null;
    }

    private List<FuncBean> mFuncItems;

    /**
     * The list is built once and then cached. The adapter and getFuncByType share the same
     * instance, and the order of the add calls is the grid order.
     */
    private List<FuncBean> getFuncData() {
        if (mFuncItems != null) {
            return mFuncItems;
        }
        mFuncItems = new ArrayList<>();
        mFuncItems.add(new FuncBean(MODE_CROP, getString(R.string.clips_text), R.drawable.acaijian));
        mFuncItems.add(new FuncBean(MODE_FILTER, getString(R.string.filter_text), R.drawable.alvjing));
        mFuncItems.add(new FuncBean(MODE_PAINT, getString(R.string.paint_text), R.drawable.ahuabi));
        mFuncItems.add(new FuncBean(MODE_TEXT, getString(R.string.font_text), R.drawable.awenzi));
        mFuncItems.add(new FuncBean(MODE_COLOR_TUNE, getString(R.string.adjust_text), R.drawable.atiaojie));

        return mFuncItems;
    }

    @Override
    public void onBackPressed() {
        // Inside an edit tool, back hands control to that fragment's backToMain instead of closing
        // the screen. The default branch is listed first, but it runs only for modes not named
        // below.
        switch (mode) {
            default: {
                super.onBackPressed();
            }
            break;
            case MODE_CROP:
                mCropFragment.backToMain();
                break;
            case MODE_FILTER:
                mFilterListFragment.backToMain();
                break;
            case MODE_PAINT:
                mPaintFragment.backToMain();
                break;
            case MODE_TEXT:
                mAddTextFragment.backToMain();
                break;
            case MODE_COLOR_TUNE:
                mColorTuneFragment.backToMain();
                break;
        }
    }

    /**
     * The bitmap is written at JPEG quality 90 to a fresh work path. Only a successful compress is
     * copied to public storage to get a Uri. The temporary file is deleted whether or not compress
     * succeeded, unless an IOException skips that step. The method returns null when compress
     * fails or I/O throws.
     */
    @WorkerThread
    private Uri doSave() {
        Uri uri = null;
        String savePath = WorkPathUtil.generateJpgFilePath();
        try (FileOutputStream out = new FileOutputStream(savePath)) {
            if (mRetBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                //存到公共目录，这样才能被共享
                uri = FileP2pUtil.copyPrivateImgToPublic(this, savePath);
            }
            FileUtils.delete(savePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }

    private void save() {
        // This second, text-only loading dialog runs alongside the progress dialog opened by the
        // save button, and accept closes both.
        showDialog(getString(R.string.saving));

        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void accept(Uri uri) {
                dismissDialog(800L);
                mProgressDialog.dismiss();
                // A null Uri means nothing was published. The dialogs close and the user stays on
                // the editor.
                if (uri != null) {
                    File file = UriUtils.uri2File(uri);
                    // The target path joins the app's files folder, "/MyWork/" and a name taken from the
                    // saved file.
                    String destPath = PathUtils.getFilesPathExternalFirst() + "/MyWork/" + FileUtils.getFileName(file.getName());
                    // The preview below opens the public file, not this MyWork copy.
                    FileUtils.copy(file.getPath(), destPath);
                    PicPreviewActivity.start(mContext, file.getPath());
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                emitter.onNext(doSave());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress dialog is dismissed here so it is not left showing over a destroyed
        // activity. The null check covers a destroy that happens before initView.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * This is the reverse of showEdit: it hides the edit bar and brings back the tool grid and the
     * title bar.
     */
    public void showFunc() {
        mDataBinding.llEdit.setVisibility(View.GONE);
        mDataBinding.llFunc.setVisibility(View.VISIBLE);
        mDataBinding.rlTitleBar.setVisibility(View.VISIBLE);
    }

    private void showFragmentByFunc(FuncBean funcBean) {
        // A null entry, such as an unmatched initial type, is ignored without changing the layout.
        if (funcBean == null) {
            return;
        }
        showEdit(funcBean.getName());
        switch (funcBean.getFunc()) {
            case MODE_CROP:
                showCropFragment();
                break;
            case MODE_FILTER:
                showFilterListFragment();
                break;
            case MODE_PAINT:
                showPaintFragment();
                break;
            case MODE_TEXT:
                showAddTextFragment();
                break;
            case MODE_COLOR_TUNE:
                showColorTuneFragment();
                break;
            default:
                break;
        }
    }

    private void showEdit(String title) {
        mDataBinding.tvEditTitle.setText(title);
        mDataBinding.llFunc.setVisibility(View.GONE);
        mDataBinding.rlTitleBar.setVisibility(View.GONE);
        mDataBinding.llEdit.setVisibility(View.VISIBLE);
    }

    /**
     * The first show builds the fragment. Later shows call onShow on the kept instance so it can
     * prepare before being attached again.
     */
    private void showCropFragment() {
        if (mCropFragment == null) {
            mCropFragment = CropFragment.newInstance();
        } else {
            mCropFragment.onShow();
        }
        showFragment(mCropFragment);
    }

    private void showFilterListFragment() {
        if (mFilterListFragment == null) {
            mFilterListFragment = FilterFragment.newInstance();
        } else {
            mFilterListFragment.onShow();
        }
        showFragment(mFilterListFragment);
    }

    private void showPaintFragment() {
        if (mPaintFragment == null) {
            mPaintFragment = PaintFragment.newInstance();
        } else {
            mPaintFragment.onShow();
        }
        showFragment(mPaintFragment);
    }

    private void showAddTextFragment() {
        if (mAddTextFragment == null) {
            mAddTextFragment = AddTextFragment.newInstance();
        } else {
            mAddTextFragment.onShow();
        }
        showFragment(mAddTextFragment);
    }

    private void showColorTuneFragment() {
        if (mColorTuneFragment == null) {
            mColorTuneFragment = ColorTuneFragment.newInstance();
        } else {
            mColorTuneFragment.onShow();
        }
        showFragment(mColorTuneFragment);
    }

    /**
     * Replace removes whichever tool fragment is in the container. commit schedules the change
     * instead of running it at once.
     */
    private void showFragment(BaseEditFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.flFragmentContainer, fragment);
        ft.commit();
    }

    /**
     * This returns null until the initial decode has been delivered.
     */
    public Bitmap getMainBit() {
        return mRetBitmap;
    }
}
