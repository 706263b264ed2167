package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's event statistics and ad slots: the screens hand it their container
 * views, and it records and shows nothing.
 */
public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
    }

    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
