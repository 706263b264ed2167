/*
 * Guided camera screen that takes one photo per reference drawable and returns the cropped photos
 * through a callback. start stores the drawables and the TakePicCallback in static fields and
 * launches the screen with a title extra. Each shot goes to review: the check button crops it to
 * the reference frame and moves to the next drawable, while the cross button discards it. Once the
 * count is reached, the callback gets every crop and the screen closes. onDestroy clears the
 * statics and releases the shutter sound.
 */
package flc.ast.activity.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaActionSound;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;
import com.valtaza.camera.kit.base.BaseCameraViewActivity;
import com.valtaza.camera.kit.id.TakePicCallback;
import com.valtaza.file.transfer.ActivityLauncher;

import flc.ast.databinding.ActivityShotBinding;

import gzry.qxxt.tpxtl.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.StatusBarUtils;

public class ShotActivity extends BaseCameraViewActivity<ActivityShotBinding> {

    private static ArrayList<Drawable> sReferDrawableList;
    private static TakePicCallback sCallback;

    /**
     * Full-size photo under review. It is null after a discard until the next picture is decoded.
     */
    private Bitmap mCurBmp;

    private List<Bitmap> mRetBmpList = new ArrayList<>();

    private String mTitle;
    /**
     * Number of photos to collect, equal to the reference list size.
     */
    private int mNeedTakeCount = 0;
    private MediaActionSound mSound;

    @Override
    public int onCreate() {
        return R.layout.activity_shot;
    }

    @NonNull
    @Override
    public CameraView getCameraView() {
        return mDataBinding.cameraView;
    }

    @Override
    public void initData() {
        mSound = new MediaActionSound();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.setStatusTransparent(this);
        StatusBarUtils.setSystemStatusTextColor(false, this);
        mTitle = getIntent().getStringExtra("title");

        StatusBarUtils.setStatusTransparent(this);
        StatusBarUtils.setSystemStatusTextColor(false, this);
        mDataBinding.tvTitle.setText(mTitle);

        mDataBinding.cameraView.setMode(Mode.PICTURE);
        //定义闪关灯
        mDataBinding.cameraView.setFlash(Flash.OFF);

        // With no reference drawables the count stays 0. takePic then always shows the complete
        // toast, so no photo can be taken.
        if (sReferDrawableList == null || sReferDrawableList.size() == 0) {
            mNeedTakeCount = 0;
            updateReferView(null);
        } else {
            mNeedTakeCount = sReferDrawableList.size();
            updateReferView(sReferDrawableList.get(0));
        }

        initBottomView();
    }

    private void initBottomView() {
        mDataBinding.tvTitle.setOnClickListener(this);
        mDataBinding.ivTake.setOnClickListener(this);
        mDataBinding.ivErr.setOnClickListener(this);
        mDataBinding.ivRight.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        if (v == mDataBinding.ivTake) {
            takePic();
        } else if (v == mDataBinding.tvTitle) {
            finish();
        } else if (v == mDataBinding.ivErr) {
            clickErr();
        } else if (v == mDataBinding.ivRight) {
            clickRight();
        }
    }

    /**
     * Returns to live preview by hiding the reviewed photo and review bar and showing the shutter
     * bar. clickRight also uses it before the next shot.
     */
    private void clickErr() {
        mCurBmp = null;
        mDataBinding.ivPic.setVisibility(View.GONE);
        mDataBinding.vLive.setVisibility(View.VISIBLE);
        mDataBinding.llReview.setVisibility(View.GONE);
        mDataBinding.llTake.setVisibility(View.VISIBLE);
    }

    private void clickRight() {
        Bitmap bitmap = cropCurBmp();
        mRetBmpList.add(bitmap);
        // With two reference drawables, the first accept leaves size 1, so the preview resets and
        // drawable index 1 is shown. The second accept reaches size 2 and hands both crops to the
        // callback.
        if (mRetBmpList.size() == mNeedTakeCount) {
            if(sCallback != null){
                sCallback.onResult(mRetBmpList);
            }
            finish();
        } else {
            clickErr();
            updateReferView(sReferDrawableList.get(mRetBmpList.size()));
        }
    }

    /**
     * 裁剪当前图片
     */
    private Bitmap cropCurBmp() {
        // Maps the reference frame from window pixels to bitmap pixels by the ratio of bitmap size
        // to ivPic size, which treats the photo as filling ivPic exactly. Example: a frame 100 px
        // right of ivPic, with ivPic 1000 px wide and the bitmap 3000 px wide, gives left 300.
        int[] referViewLoc = new int[2];
        int[] picViewLoc = new int[2];
        mDataBinding.ivRefer.getLocationInWindow(referViewLoc);
        mDataBinding.ivPic.getLocationInWindow(picViewLoc);
        // 计算左和顶部偏移
        int left = (int) ((referViewLoc[0] - picViewLoc[0]) * 1.0f / mDataBinding.ivPic.getWidth() * mCurBmp.getWidth());
        int top = (int) ((referViewLoc[1] - picViewLoc[1]) * 1.0f / mDataBinding.ivPic.getHeight() * mCurBmp.getHeight());
        // 计算裁剪宽高，不超出图片范围
        int width = (int) (mDataBinding.ivRefer.getWidth() * 1.0f / mDataBinding.ivPic.getWidth() * mCurBmp.getWidth());
        // The clip is trimmed so it stops at the bitmap edge. For example, left 2500 plus width
        // 900 on a 3000 px bitmap gives clipWidth 500.
        int clipWidth = left + width > mCurBmp.getWidth() ? (mCurBmp.getWidth() - left) : width;
        int height = (int) (mDataBinding.ivRefer.getHeight() * 1.0f / mDataBinding.ivPic.getHeight() * mCurBmp.getHeight());
        int clipHeight = top + height > mCurBmp.getHeight() ? (mCurBmp.getHeight() - top) : height;
        // mCurBmp is not recycled: the review image view still draws it until the screen closes.
        return ImageUtils.clip(mCurBmp, left, top, clipWidth, clipHeight, false);
    }

    @Override
    public void takePic() {
        if (mRetBmpList.size() >= mNeedTakeCount) {
            ToastUtils.showShort(R.string.ck_complete_take_pic);
        } else {
            super.takePic();
        }
    }

    @Override
    public void onPictureTaken(@NonNull PictureResult result) {
        mSound.play(MediaActionSound.SHUTTER_CLICK);
        //处理拍照结果
        handlePicResult(result);
    }

    private void handlePicResult(@NonNull PictureResult result) {
        Size size = result.getSize();
        // Decodes at the captured size, so cropCurBmp works on full-resolution pixels. The
        // callback runs later and switches the layout to review mode.
        result.toBitmap(size.getWidth(), size.getHeight(), new BitmapCallback() {
            @Override
            public void onBitmapReady(@Nullable Bitmap bitmap) {
                mDataBinding.ivPic.setVisibility(View.VISIBLE);
                mDataBinding.vLive.setVisibility(View.INVISIBLE);
                mDataBinding.ivPic.setImageBitmap(bitmap);
                mCurBmp = bitmap;
                mDataBinding.llTake.setVisibility(View.GONE);
                mDataBinding.llReview.setVisibility(View.VISIBLE);
            }
        });
    }

    private void updateReferView(Drawable drawable) {
        if (drawable == null) {
            mDataBinding.llRefer.setVisibility(View.GONE);
        } else {
            mDataBinding.llRefer.setVisibility(View.VISIBLE);
            mDataBinding.ivRefer.setImageDrawable(drawable);
        }
    }

    /**
     * The title goes in the intent extra. The drawables and callback are held statically for
     * initView and clickRight to read, and a later call overwrites them.
     */
    public static void start(Context context, String title, ArrayList<Drawable> drawables, TakePicCallback callback) {
        sReferDrawableList = drawables;
        sCallback = callback;
        ActivityLauncher.start(context, ShotActivity.class, "title", title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the list also empties the caller's ArrayList, since start stored that same
        // reference.
        if (sReferDrawableList != null) {
            sReferDrawableList.clear();
            sReferDrawableList = null;
        }
        sCallback = null;
        if (mSound != null) {
            mSound.release();
            mSound = null;
        }
    }
}
