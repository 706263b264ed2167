/*
 * Data binding holder for the photo movie fragment layout. It exposes the preview texture view,
 * the container, the stubs for the filter and transition panels and the included bottom menu's own
 * binding. All of these are final fields that the constructor sets once.
 */
package com.valtaza.pmu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.valtaza.photomovie.render.GLTextureView;

public abstract class FragmentPmuPhotoMovieBinding extends ViewDataBinding {
    @NonNull
    public final PmuMovieBottomMenuBinding bottomMenu;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ViewStubProxy filterViewStub;
    @NonNull
    public final GLTextureView glTextureView;
    @NonNull
    public final ViewStubProxy transferViewStub;

    /**
     * The bottom menu is passed in as a binding, not a view, so its MovieBottomView is reached
     * through bottomMenu.movieBottomView.
     */
    public FragmentPmuPhotoMovieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PmuMovieBottomMenuBinding bottomMenu
        , FrameLayout container
        , ViewStubProxy filterViewStub
        , GLTextureView glTextureView
        , ViewStubProxy transferViewStub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMenu = bottomMenu;
        this.container = container;
        this.filterViewStub = filterViewStub;
        this.glTextureView = glTextureView;
        this.transferViewStub = transferViewStub;
    }
}
