package com.valtaza.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The view a photo movie is previewed on. The OpenGL preview is not rebuilt: this is a plain
 * TextureView whose size the recorder takes as the movie's size.
 */
public class GLTextureView extends TextureView {

    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
