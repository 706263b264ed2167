package com.zyyoona7.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Stand-in for EasyPopup's BasePopup (EasyPopup is not served), with the part of its API the code
 * calls: setContentView(context, layout) sets its content, setFocusAndOutsideEnable(true) makes it
 * focusable and closed by an outside touch, setBackgroundDimEnable / setDimValue are taken and have
 * no effect, apply() builds the popup, findViewById(id) finds a view in it, dismiss() closes it and
 * showAtAnchorView shows it at an anchor by YGravity and XGravity.
 */
public abstract class BasePopup<T extends BasePopup<T>> {
    private Context mContext;
    private View mContentView;
    private int mLayoutId;
    private boolean isBackgroundDim;
    private float mDimValue;
    private boolean mFocusAndOutsideEnable;
    private PopupWindow mPopupWindow;

    public T setContentView(Context context, int layoutId) {
        mContext = context;
        mContentView = null;
        mLayoutId = layoutId;
        return self();
    }

    public T setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        mFocusAndOutsideEnable = focusAndOutsideEnable;
        return self();
    }

    public T setBackgroundDimEnable(boolean isDim) {
        isBackgroundDim = isDim;
        return self();
    }

    public T setDimValue(float dimValue) {
        mDimValue = dimValue;
        return self();
    }

    public T apply() {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        }
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        return self();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) mContentView.findViewById(id);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity) {
        showAtAnchorView(anchor, yGravity, xGravity, 0, 0);
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        int offsetX = xGravity == XGravity.LEFT ? -width : xGravity == XGravity.RIGHT ? anchor.getWidth() : (anchor.getWidth() - width) / 2;
        int offsetY = yGravity == YGravity.ABOVE ? -anchor.getHeight() - height : yGravity == YGravity.BELOW ? 0 : -(anchor.getHeight() + height) / 2;
        mPopupWindow.showAsDropDown(anchor, offsetX + x, offsetY + y);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
