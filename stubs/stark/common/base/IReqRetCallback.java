package stark.common.base;

/**
 * Stand-in for the maker's request callback (its cloud services are not available): whether the
 * request worked, a message, and the result object.
 */
public interface IReqRetCallback {
    void onResult(boolean success, String msg, Object result);
}
