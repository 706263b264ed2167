package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Intent helpers.
 */
public class IntentUtil {

    /** An intent for cls, with a new task when context is not an activity. */
    public static Intent getIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
