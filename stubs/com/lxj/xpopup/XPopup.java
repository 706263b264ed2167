package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for XPopup's list popups (XPopup is not served): each list is a plain AlertDialog list
 * that calls back with the chosen index and text. Placement and look settings are taken and have no
 * effect.
 */
public class XPopup {

    public static class Builder {
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            return this;
        }

        public Builder isTouchThrough(boolean isTouchThrough) {
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            return this;
        }

        public Builder atView(View view) {
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            return this;
        }

        public Builder isDarkTheme(boolean isDarkTheme) {
            return this;
        }

        /**
         * Unlike XPopup, which draws this list with its icons attached to the view given to
         * atView, this stub ignores iconIds and shows an untitled AlertDialog list in the centre
         * of the screen.
         */
        public ListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            return new ListPopupView(mContext, null, data, listener);
        }

        /**
         * iconIds is ignored here as well, where XPopup would draw each icon beside its item.
         */
        public ListPopupView asCenterList(String title, String[] data, int[] iconIds, OnSelectListener listener) {
            return new ListPopupView(mContext, title, data, listener);
        }

        public ListPopupView asCenterList(String title, String[] data, OnSelectListener listener) {
            return new ListPopupView(mContext, title, data, listener);
        }
    }

    public static class ListPopupView {
        private final AlertDialog.Builder mDialog;

        ListPopupView(Context context, String title, String[] data, OnSelectListener listener) {
            mDialog = new AlertDialog.Builder(context).setTitle(title)
                    .setItems(data, (dialog, which) -> {
                        if (listener != null) {
                            listener.onSelect(which, data[which]);
                        }
                    });
        }

        public ListPopupView setContentGravity(int gravity) {
            return this;
        }

        public void show() {
            mDialog.show();
        }
    }
}
