package com.valtaza.imgocr.api;

/**
 * Stand-in for the settings of the maker's OCR cloud client (its service is not available): the
 * recognition type and the account keys, which the stand-in client does not use.
 */
public class OcrConfig {

    public OcrConfig(int type, String apiKey, String secretKey) {
    }
}
