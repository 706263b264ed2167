package stark.common.basic.event.usersys;

/**
 * Stand-in for the maker's user system interface (its user and payment service is not available):
 * only the payment callback the app passes to UserSysEventProxy.payEvent.
 */
public interface IUserSysEvent {

    interface IPayEventCallback {
        void onPayOk(boolean ok);
    }
}
