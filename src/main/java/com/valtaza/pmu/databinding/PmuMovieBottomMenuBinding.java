/*
 * Binding for the included bottom menu layout; its only field is the MovieBottomView.
 */
package com.valtaza.pmu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.pmu.view.MovieBottomView;

public abstract class PmuMovieBottomMenuBinding extends ViewDataBinding {
    @NonNull
    public final MovieBottomView movieBottomView;

    public PmuMovieBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MovieBottomView movieBottomView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.movieBottomView = movieBottomView;
    }
}
