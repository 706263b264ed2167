package com.valtaza.photomovie.model;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * A photo read from a file path through the context's content resolver. prepare() reads only its
 * bounds, at 1/sampleSize of its size (the size the preview would show it at).
 */
public class SimplePhotoData extends PhotoData {
    private final Context mContext;
    private final int mSampleSize;

    public SimplePhotoData(Context context, String path, int sampleSize) {
        super(path);
        mContext = context;
        mSampleSize = sampleSize;
    }

    @Override
    public boolean prepare() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = mSampleSize;
        try (InputStream in = mContext.getContentResolver().openInputStream(Uri.fromFile(new File(getPath())))) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return false;
        }
        mWidth = options.outWidth;
        mHeight = options.outHeight;
        return mWidth > 0 && mHeight > 0;
    }
}
