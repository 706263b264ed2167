package com.valtaza.photomovie.render;

/**
 * The movie renderer of a preview view. The OpenGL drawing is not rebuilt, so nothing of the movie is
 * drawn on the view; the renderer keeps the movie and the filter the recording is made with.
 */
public class GLTextureMovieRender extends GLSurfaceMovieRenderer {

    public GLTextureMovieRender(GLTextureView textureView) {
    }
}
