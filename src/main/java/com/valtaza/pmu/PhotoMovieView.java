package com.valtaza.pmu;

import androidx.annotation.NonNull;

import com.valtaza.photomovie.render.GLTextureView;

/**
 * A screen that shows a photo movie: the view it is shown on, and how its photos load.
 */
public interface PhotoMovieView {
    @NonNull
    GLTextureView getGLTextureView();

    /** rangeOfOne of the photos are read (0 to 1). */
    void onPreparingPhoto(float rangeOfOne);

    /** The photos are read; the first one's size. */
    void onPreparedPhoto(int width, int height);

    /** A photo can't be read, or the music failed while playing. */
    void onPreparedError();
}
