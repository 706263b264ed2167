package com.valtaza.imgocr.api;

import androidx.annotation.Nullable;

/**
 * Hears an OCR answer: a tag naming the source, a message, and the words found
 * (a List of OcrRetBean.Word), or null when there are none.
 */
public interface OcrCallback {
    void onResult(String tag, String msg, @Nullable Object result);
}
