package com.valtaza.photomovie;

import com.valtaza.photomovie.model.PhotoSource;

/**
 * A photo movie: its photos, each shown for PHOTO_MS, and the transition (an ffmpeg xfade name) that
 * leads from one photo to the next over the last TRANSITION_MS of the photo's time. The movie lasts
 * PHOTO_MS per photo.
 */
public class PhotoMovie {
    public static final int PHOTO_MS = 3000;
    public static final int TRANSITION_MS = 1000;

    private final PhotoSource mPhotoSource;
    private final String mTransition;

    public PhotoMovie(PhotoSource photoSource, String transition) {
        mPhotoSource = photoSource;
        mTransition = transition;
    }

    public PhotoSource getPhotoSource() {
        return mPhotoSource;
    }

    public String getTransition() {
        return mTransition;
    }

    public int getDuration() {
        return mPhotoSource.getPhotoDataList().size() * PHOTO_MS;
    }
}
