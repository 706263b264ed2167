/*
 * Builds an explicit intent for cls with value under key and starts it, adding the new-task flag
 * that a non-Activity context needs.
 */
package com.valtaza.file.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts a screen with one text extra.
 */
public class ActivityLauncher {

    public static void start(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
