package es.voghdev.pdfviewpager.library.adapter;

import android.graphics.Bitmap;

/**
 * Stand-in for pdfviewpager's page bitmap cache (SimpleBitmapPool), under the name R8 left: a holds
 * one rendered bitmap per page, b the number of slots.
 */
public class d {

    public Bitmap[] a;
    public int b;

    d(int size) {
        a = new Bitmap[size];
        b = size;
    }
}
