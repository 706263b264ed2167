package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Starts screens with a bundle of extras, for a result when a request code is given.
 */
public class ActivityUtil {

    /**
     * Starts cls with extras. With a request code and an activity as context the screen is started
     * for a result; otherwise it is started plainly (in a new task when context is no activity).
     */
    public static void startActivityForRet(Context context, Class<?> cls, Bundle extras, @Nullable Integer requestCode) {
        Intent intent = IntentUtil.getIntent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (requestCode != null && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
