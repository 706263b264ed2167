package com.valtaza.photomovie;

import com.valtaza.photomovie.model.PhotoSource;

/**
 * Makes the photo movie of a type: each type is one ffmpeg xfade transition between the photos.
 */
public class PhotoMovieFactory {

    public enum PhotoMovieType {
        HORIZONTAL_TRANS, VERTICAL_TRANS, GRADIENT, WINDOW, THAW, SCALE, SCALE_TRANS
    }

    public static PhotoMovie generatePhotoMovie(PhotoSource photoSource, PhotoMovieType type) {
        return new PhotoMovie(photoSource, transition(type));
    }

    private static String transition(PhotoMovieType type) {
        switch (type) {
            case HORIZONTAL_TRANS:
                // the next photo pushes the last one out to the left
                return "slideleft";
            case VERTICAL_TRANS:
                return "slideup";
            case GRADIENT:
                // the photos blend into each other
                return "fade";
            case WINDOW:
                // the next photo opens from the middle like a window
                return "vertopen";
            case THAW:
                return "dissolve";
            case SCALE:
                return "zoomin";
            default:
                // SCALE_TRANS: the last photo is squeezed away while the next one comes in
                return "squeezeh";
        }
    }
}
