package es.voghdev.pdfviewpager.library.adapter;

import android.graphics.Bitmap;

/**
 * Stand-in for pdfviewpager's page bitmap cache SimpleBitmapPool: bitmaps holds one rendered
 * bitmap per page, poolSize is the number of slots.
 */
public class SimpleBitmapPool {

    public Bitmap[] bitmaps;
    public int poolSize;

    SimpleBitmapPool(int size) {
        bitmaps = new Bitmap[size];
        poolSize = size;
    }
}
