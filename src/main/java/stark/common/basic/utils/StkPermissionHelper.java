/*
 * Turns a list of permission names into the platform permissions for the running Android version,
 * then requests them and reports the outcome. permission() maps the app's own media names through
 * realPermissions, while reqManageExternalStoragePermission() chooses between all-files access and
 * the ordinary storage permissions. The chained setters reqPermissionDesc and callback store the
 * refusal text and the listener; request() must come after them, because it reads both. Every path
 * ends in granted(), which calls onGranted, or in refused(), which shows the description.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions, then calls back onGranted. The app's own names stand for the media
 * permissions of the running Android version: stark.permission.ACCESS_IMAGE_VIDEO, ACCESS_AUDIO and
 * ACCESS_ALL_MEDIA. A refusal shows the description given.
 */
public class StkPermissionHelper {
    /**
     * Platform permissions to request; the app's own media names are already expanded here, and
     * duplicates are kept.
     */
    private final String[] mPermissions;
    /**
     * True only when built for Android 11 or later; request() then checks all-files access instead
     * of mPermissions.
     */
    private final boolean mManageStorage;
    private String mDesc;
    private ACallback mCallback;

    public abstract static class ACallback {
        public abstract void onGranted();
    }

    private StkPermissionHelper(String[] permissions, boolean manageStorage) {
        mPermissions = permissions;
        mManageStorage = manageStorage;
    }

    /**
     * Expands each name in order, so on Android 13 or later ACCESS_ALL_MEDIA becomes three
     * permissions; below that, each media name becomes READ_EXTERNAL_STORAGE, which can then
     * appear more than once.
     */
    public static StkPermissionHelper permission(String... permissions) {
        List<String> real = new ArrayList<>();
        for (String permission : permissions) {
            real.addAll(Arrays.asList(realPermissions(permission)));
        }
        return new StkPermissionHelper(real.toArray(new String[0]), false);
    }

    /** All-files access on Android 11 and later, the storage permissions before. */
    public static StkPermissionHelper reqManageExternalStoragePermission() {
        // Below Android 11 the flag is false, so request() asks for the two storage permissions in
        // the ordinary way.
        return new StkPermissionHelper(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
    }

    /**
     * Maps one name to the permissions that stand for it on this device, with the split at Android
     * 13.
     */
    private static String[] realPermissions(String permission) {
        boolean media = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        switch (permission) {
            case "stark.permission.ACCESS_IMAGE_VIDEO":
                return media ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            case "stark.permission.ACCESS_AUDIO":
                return media ? new String[]{Manifest.permission.READ_MEDIA_AUDIO}
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            case "stark.permission.ACCESS_ALL_MEDIA":
                return media ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO} : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            // Any other name, such as a platform permission, passes through unchanged.
            default:
                return new String[]{permission};
        }
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * If nothing is held yet, this either opens the system prompt or sends the user to settings.
     */
    public void request() {
        if (mManageStorage) {
            if (Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())) {
                granted();
            } else {
                // Shows the description before opening the all-files settings page, and calls
                // onGranted here only when access is already held.
                refused();
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + Utils.getApp().getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getApp().startActivity(intent);
            }
            return;
        }
        // If every permission is already granted, onGranted runs at once with no prompt.
        if (PermissionUtils.isGranted(mPermissions)) {
            granted();
            return;
        }
        PermissionUtils.permission(mPermissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                granted();
            }

            @Override
            public void onDenied() {
                refused();
            }
        }).request();
    }

    /**
     * A missing callback is skipped, so a request with no callback only asks.
     */
    private void granted() {
        if (mCallback != null) {
            mCallback.onGranted();
        }
    }

    /**
     * With no description set, a refusal shows nothing.
     */
    private void refused() {
        if (mDesc != null) {
            ToastUtils.showShort(mDesc);
        }
    }
}
