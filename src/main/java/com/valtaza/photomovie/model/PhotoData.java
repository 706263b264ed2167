package com.valtaza.photomovie.model;

/**
 * One photo of a photo movie: the file it is read from, and its size once prepare() has read it.
 */
public abstract class PhotoData {
    private final String mPath;
    protected int mWidth;
    protected int mHeight;

    protected PhotoData(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /** Reads the photo; false when it is not a picture that can be read. */
    public abstract boolean prepare();
}
