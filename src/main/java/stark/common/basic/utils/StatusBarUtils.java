package stark.common.basic.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Status bar helpers: a transparent bar over the content, and dark or light bar text.
 */
public class StatusBarUtils {

    public static void setStatusBarTranslate(Activity activity) {
        setStatusBarTranslate(activity, 0);
    }

    public static void setStatusTransparent(Activity activity) {
        setStatusBarTranslate(activity, 0);
    }

    /** A transparent status bar that the content runs under, with the extra system UI flags given. */
    public static void setStatusBarTranslate(Activity activity, int flags) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | flags);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Status bar settings for one screen; init() applies the transparent bar. */
    public static class Builder {
        private final Activity mActivity;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public void init() {
            setStatusBarTranslate(mActivity);
        }
    }

    /** Dark status bar text (for a light background) when dark is true, else light text. */
    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int ui = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? ui | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : ui & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
