package com.valtaza.imgocr.api;

import android.app.Activity;
import android.graphics.Bitmap;

import com.valtaza.imgocr.api.bean.OcrRetBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Asks an OCR client for the text in a picture in the background, and hands its answer to an
 * OcrCallback on the main thread.
 */
public class OcrRecognizeCallback implements RxUtil.Callback<OcrRetBean> {
    private static final String TAG = "ImgOcr";

    private final ImgOcrApi mApi;
    private final Bitmap mBitmap;
    private final Activity mActivity;
    private final OcrCallback mCallback;

    public OcrRecognizeCallback(ImgOcrApi api, Bitmap bitmap, Activity activity, OcrCallback callback) {
        mApi = api;
        mBitmap = bitmap;
        mActivity = activity;
        mCallback = callback;
    }

    @Override
    public void doBackground(ObservableEmitter<OcrRetBean> emitter) {
        emitter.onNext(mApi.recognize(mActivity, mBitmap));
    }

    @Override
    public void accept(OcrRetBean ret) {
        mCallback.onResult(TAG, ret.getMsg(), ret.getWordsResult());
    }
}
