package com.valtaza.photomovie.render;

/**
 * A movie renderer off the screen, as the recorder uses one. The copy keeps the filter of the
 * renderer it is made from and takes its own movie.
 */
public class GLSurfaceMovieRenderer extends GLMovieRenderer {

    protected GLSurfaceMovieRenderer() {
    }

    public GLSurfaceMovieRenderer(GLSurfaceMovieRenderer renderer) {
        mMovieFilter = renderer.mMovieFilter;
    }

    /** Lets go of the movie and the filter. */
    public void release() {
        mPhotoMovie = null;
        mMovieFilter = null;
    }
}
