package stark.common.basic.event.usersys;

import android.app.Activity;

/**
 * Stand-in for the maker's user system and payment (its service is not available): the user system
 * is there, so the VIP button shows, and a payment answers unpaid. Nothing in the app sets paid; only
 * a test's own setPaid(true) does.
 */
public class UserSysEventProxy {
    private static final UserSysEventProxy INSTANCE = new UserSysEventProxy();
    private boolean mPaid;

    public static UserSysEventProxy getInstance() {
        return INSTANCE;
    }

    public boolean supportUserSys() {
        return true;
    }

    /** Answers at once whether the user has paid: no payment is made. */
    public void payEvent(Activity activity, IUserSysEvent.IPayEventCallback callback) {
        callback.onPayOk(mPaid);
    }

    /** For tests only. */
    public void setPaid(boolean paid) {
        mPaid = paid;
    }
}
