package stark.common.base;

import androidx.annotation.Nullable;

/**
 * Stand-in for the maker's service result callback (its cloud services are not available): whether
 * the call went through, a message for the user and the result, if any.
 */
public interface ResultCallback {
    void onResult(boolean success, String msg, @Nullable Object result);
}
