/*
 * Base binding type for a layout whose root is a single FrameLayout. It exposes no view fields of
 * its own.
 */
package com.valtaza.calculator.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCalGeneralBinding extends ViewDataBinding {
    public ActivityCalGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flFragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
