package com.valtaza.cartoonutil.lib;

import android.content.Context;

/**
 * Base of the controllers that work on the picture of a CartoonView.
 */
public abstract class BaseController {
    protected final Context mContext;
    protected CartoonView mView;

    protected BaseController(Context context, CartoonView view) {
        mContext = context;
        mView = view;
    }

    /** Lets go of the view; results that arrive later are dropped. */
    public void release() {
        mView = null;
    }

    /** Told when the effect has been applied and is shown. */
    public interface OnAppliedListener {
        void onApplied();
    }

    /** Handed to save; the outcome is shown to the user as a toast. */
    public interface SaveCallback {
    }
}
