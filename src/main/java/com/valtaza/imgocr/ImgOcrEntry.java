package com.valtaza.imgocr;

import com.valtaza.imgocr.api.ImgOcrApi;

/**
 * The app's OCR client, set once the app has one (the tool page sets it) and read by the screens
 * that recognise text.
 */
public class ImgOcrEntry {
    public static ImgOcrApi sOcrApi;
}
