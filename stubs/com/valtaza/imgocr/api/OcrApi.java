package com.valtaza.imgocr.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.valtaza.imgocr.api.bean.OcrRetBean;

import java.util.Arrays;

/**
 * Stand-in for the maker's OCR cloud client: no picture is sent anywhere and no text is recognised.
 * It answers two lines, one saying so and one giving the size of the picture it got.
 */
public class OcrApi implements ImgOcrApi {

    public OcrApi(OcrConfig config) {
    }

    @Override
    public OcrRetBean recognize(Context context, Bitmap bitmap) {
        return new OcrRetBean("文字识别替身服务：未识别", Arrays.asList(
                new OcrRetBean.Word("（文字识别替身）图中文字未识别。"),
                new OcrRetBean.Word("收到图片 " + bitmap.getWidth() + "×" + bitmap.getHeight())));
    }
}
