package com.valtaza.cartoonutil.lib.utils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picture file helpers, reached Kotlin-style through ImgUtil.Companion.
 */
public final class ImgUtil {
    public static final Companion Companion = new Companion();

    public static final class Companion {

        /** A new stream on the file (buffered when asked), or null when it can't be opened. */
        public InputStream openInputStream(String fileName, boolean buffered) {
            try {
                InputStream in = new FileInputStream(fileName);
                return buffered ? new BufferedInputStream(in) : in;
            } catch (IOException e) {
                return null;
            }
        }
    }
}
