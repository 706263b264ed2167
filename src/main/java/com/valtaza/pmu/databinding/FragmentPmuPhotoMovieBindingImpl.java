/*
 * Fills FragmentPmuPhotoMovieBinding from the inflated view tree. mapBindings places each view at
 * the index that sViewsWithIds gives its id, and the private constructor casts each slot to its
 * field's type. The two stubs are wrapped in ViewStubProxy, and the included menu gets its own
 * binding. No variables are bound, so the one dirty flag only marks whether a rebind is pending.
 */
package com.valtaza.pmu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import gzry.qxxt.tpxtl.R;

import com.valtaza.photomovie.render.GLTextureView;

public class FragmentPmuPhotoMovieBindingImpl extends FragmentPmuPhotoMovieBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the ids start at 1, and mapBindings is asked for 6
        // slots: the root plus five views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glTextureView, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.transferViewStub, 3);
        sViewsWithIds.put(R.id.filterViewStub, 4);
        sViewsWithIds.put(R.id.bottomMenu, 5);
    }

    public FragmentPmuPhotoMovieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPmuPhotoMovieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 holds the root of the included bottom menu layout, which is bound again by its
        // own binding class. The slot numbers here must match sViewsWithIds.
        super(bindingComponent, root, 0
            , new PmuMovieBottomMenuBindingImpl(bindingComponent, (View) bindings[5])
            , (FrameLayout) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[4])
            , (GLTextureView) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[3])
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll then marks it dirty
        // and asks for the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set and becomes 1 here; any nonzero value counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flag is cleared under the same lock that hasPendingBindings reads it with, so a
        // check made after this returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
