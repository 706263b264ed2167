package com.zyyoona7.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Stand-in for EasyPopup's BasePopup (EasyPopup is not served), under the names R8 left in the code
 * and the two real ones one caller keeps: b context, c content view, d layout id, i focus and outside
 * touch, g and h dim (taken, no effect); a() builds the popup, e(id) / findViewById(id) find a view in
 * it, d() dismisses it, g(context, layout) sets its content, h/i / showAtAnchorView show it at an
 * anchor: y gravity 0 centre, 1 above, 2 below; x gravity 0 centre, 1 left, 2 right. The code also
 * names this class d (generic) and its subclasses e and EasyPopup.
 */
public class BasePopup {
    public Context b;
    public View c;
    public int d;
    public boolean g;
    public float h;
    public boolean i;
    private PopupWindow mPopup;

    public void g(Context context, int layoutId) {
        b = context;
        c = null;
        d = layoutId;
    }

    public void a() {
        if (c == null) {
            c = LayoutInflater.from(b).inflate(d, null);
        }
        if (mPopup == null) {
            mPopup = new PopupWindow(c, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mPopup.setFocusable(i);
        mPopup.setOutsideTouchable(i);
    }

    public View e(int id) {
        return c.findViewById(id);
    }

    public View findViewById(int id) {
        return e(id);
    }

    public void d() {
        if (mPopup != null) {
            mPopup.dismiss();
        }
    }

    public void h(View anchor, int yGravity, int xGravity) {
        i(anchor, yGravity, xGravity, 0, 0);
    }

    public void i(View anchor, int yGravity, int xGravity, int x, int y) {
        c.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = c.getMeasuredWidth();
        int height = c.getMeasuredHeight();
        int offsetX = xGravity == 1 ? -width : xGravity == 2 ? anchor.getWidth() : (anchor.getWidth() - width) / 2;
        int offsetY = yGravity == 1 ? -anchor.getHeight() - height : yGravity == 2 ? 0 : -(anchor.getHeight() + height) / 2;
        mPopup.showAsDropDown(anchor, offsetX + x, offsetY + y);
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        i(anchor, yGravity, xGravity, x, y);
    }
}
