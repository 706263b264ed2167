package stark.common.basic.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Copies the app's own files into the shared folders, where the gallery and other apps see them.
 */
public class FileP2pUtil {

    /** A copy in the shared Pictures folder, or null when it can't be made. */
    public static Uri copyPrivateImgToPublic(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_PICTURES);
    }

    /** A copy in the shared Movies folder, or null when it can't be made. */
    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_MOVIES);
    }

    private static Uri copyToPublic(Context context, String path, String folder) {
        File dest = new File(Environment.getExternalStoragePublicDirectory(folder), new File(path).getName());
        if (!FileUtils.copy(path, dest.getPath())) {
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{dest.getPath()}, null, null);
        return Uri.fromFile(dest);
    }
}
