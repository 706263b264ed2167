package stark.common.basic.utils;

import android.os.SystemClock;

/**
 * Tells a repeated tap from a new one.
 */
public class FastClickUtil {
    private static final long MIN_INTERVAL_MS = 500;
    private static long sLastClickTime = -MIN_INTERVAL_MS;

    /** True when the last tap that passed was less than half a second ago. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= sLastClickTime && now - sLastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
