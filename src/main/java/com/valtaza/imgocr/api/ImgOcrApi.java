package com.valtaza.imgocr.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.valtaza.imgocr.api.bean.OcrRetBean;

/**
 * An OCR client: finds the text in a picture.
 */
public interface ImgOcrApi {

    /** Called off the main thread; the answer holds the words found, or a message why there are none. */
    OcrRetBean recognize(Context context, Bitmap bitmap);
}
