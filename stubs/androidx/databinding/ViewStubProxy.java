package androidx.databinding;

import android.view.ViewStub;

/**
 * Stand-in for androidx.databinding's ViewStubProxy (the databinding runtime is not served): holds a
 * binding's ViewStub until it is inflated.
 */
public class ViewStubProxy {
    private final ViewStub mViewStub;

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
    }

    public ViewStub getViewStub() {
        return mViewStub;
    }
}
