/*
 * Lets the user frame part of the static sBitmap and sends that part to the OCR client. initView
 * shows the bitmap fitted to the screen with zoom off, and after layout it sets the crop frame to
 * the displayed image bounds. The crop button shows a progress dialog and starts CropCallback.
 * CropCallback cuts the frame out of sBitmap in the background and passes the crop to an
 * OcrRecognizeCallback that uses ImgOcrEntry.sOcrApi. sBitmap must be set before the screen
 * starts.
 */
package flc.ast.activity.tool;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;
import com.valtaza.imgocr.ImgOcrEntry;
import com.valtaza.imgocr.api.ImgOcrApi;
import com.valtaza.imgocr.api.OcrRecognizeCallback;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShotTransferCropBinding;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Objects;

import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class ShotTransferCropActivity extends BaseAc<ActivityShotTransferCropBinding> {

    public static Bitmap sBitmap;

    public void applyCropImage() {

        showDialog(getString(R.string.handling));
        RxUtil.create(new CropCallback(this));
    }

    /**
     * Crops sBitmap to the frame in the background, then has the OCR client read the crop.
     * OcrResultHandler reaches the screen through activity.
     */
    static class CropCallback implements RxUtil.Callback<Bitmap> {
        final ShotTransferCropActivity activity;

        CropCallback(ShotTransferCropActivity activity) {
            this.activity = activity;
        }

        @Override
        public void doBackground(ObservableEmitter emitter) {
            // The crop rect is in view coordinates, so inverting the image matrix maps it into
            // sBitmap pixels. For example, with the image shown at half size, a 200 px wide frame
            // becomes 400 bitmap pixels.
            RectF cropRectF = activity.mDataBinding.cropView.getCropRect();
            Matrix matrix = activity.mDataBinding.imgView.getImageViewMatrix();
            // 将裁剪框从视图坐标映射到原图坐标
            Matrix cropMatrix = new Matrix();
            matrix.invert(cropMatrix);
            cropMatrix.mapRect(cropRectF);

            // The mapped rectangle must lie inside sBitmap, or Bitmap.createBitmap throws. Float
            // edges are cut down to int.
            emitter.onNext(Bitmap.createBitmap(sBitmap, (int) cropRectF.left, (int) cropRectF.top, (int) cropRectF.width(), (int) cropRectF.height()));
        }

        @Override
        public void accept(Bitmap bitmap) {
            if (bitmap != null) {
                // ImgOcrEntry.init must have set the OCR client before this point. The recognizer
                // gets the activity and the handler that receives the result.
                AssertUtil.assertForNull(ImgOcrEntry.sOcrApi, "You have to call ImgOcrEntry.init method first.");
                ImgOcrApi iOcr = ImgOcrEntry.sOcrApi;
                OcrResultHandler handler = new OcrResultHandler(this);
                Objects.requireNonNull(iOcr);
                RxUtil.create(activity, new OcrRecognizeCallback(iOcr, bitmap, activity, handler));
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_shot_transfer_crop;
    }

    @Override
    public void initView() {
        getStatusBarDark(false);

        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivCropTransfer.setOnClickListener(this);

        mDataBinding.imgView.setImageBitmap(sBitmap);
        mDataBinding.imgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.imgView.setScaleEnabled(false);
        // Posted so getBitmapRect runs after layout, when the fitted image has its on-screen
        // bounds.
        mDataBinding.imgView.post(new Runnable() {
            @Override
            public void run() {
               RectF rectF = mDataBinding.imgView.getBitmapRect();
               mDataBinding.cropView.setCropRect(rectF);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Only the crop button is handled in this callback; it starts the crop and then OCR.
        if (v.getId() == R.id.ivCropTransfer) {
            applyCropImage();
        }
    }
}
