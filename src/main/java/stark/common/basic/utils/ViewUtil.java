package stark.common.basic.utils;

import android.graphics.RectF;
import android.view.View;

/**
 * Where things are on screen.
 */
public class ViewUtil {

    /** Whether the screen point (rawX, rawY) lies on the view. */
    public static boolean isLocateInView(View view, float rawX, float rawY) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return rawX >= location[0] && rawX < location[0] + view.getWidth()
                && rawY >= location[1] && rawY < location[1] + view.getHeight();
    }

    /**
     * The rect, given in the video view's coordinates, in the video's own pixels: the video of
     * videoW x videoH is shown fitted and centred in the view.
     */
    public static RectF getRealRect(View videoView, int videoW, int videoH, RectF rect) {
        float scale = Math.min((float) videoView.getWidth() / videoW, (float) videoView.getHeight() / videoH);
        float left = (videoView.getWidth() - videoW * scale) / 2;
        float top = (videoView.getHeight() - videoH * scale) / 2;
        return new RectF((rect.left - left) / scale, (rect.top - top) / scale,
                (rect.right - left) / scale, (rect.bottom - top) / scale);
    }
}
