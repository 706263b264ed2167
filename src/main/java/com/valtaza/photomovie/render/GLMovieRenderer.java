package com.valtaza.photomovie.render;

import com.valtaza.photomovie.PhotoMovie;
import com.valtaza.photomovie.filter.MovieFilter;

/**
 * Renders a photo movie with a filter. It holds the movie and the filter; the recorder turns them
 * into frames (the on-screen OpenGL drawing is not rebuilt).
 */
public class GLMovieRenderer {
    protected PhotoMovie mPhotoMovie;
    protected MovieFilter mMovieFilter;

    /** The filter over the movie; null for none. */
    public void setMovieFilter(MovieFilter movieFilter) {
        mMovieFilter = movieFilter;
    }

    public MovieFilter getMovieFilter() {
        return mMovieFilter;
    }

    public void setPhotoMovie(PhotoMovie photoMovie) {
        mPhotoMovie = photoMovie;
    }

    public PhotoMovie getPhotoMovie() {
        return mPhotoMovie;
    }
}
