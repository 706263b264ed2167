package stark.common.basic.utils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

/**
 * New file paths in the app's work folders, under its files folder.
 */
public class WorkPathUtil {

    public static String generateJpgFilePath() {
        return path("image", System.currentTimeMillis() + ".jpg");
    }

    public static String generateAudioFilePathByName(String name) {
        return path("audio", name);
    }

    /** A path in the video work folder: name, or the current time as an .mp4 name when name is null. */
    public static String generateVideoFilePath(@Nullable String name) {
        return path("video", name != null ? name : System.currentTimeMillis() + ".mp4");
    }

    private static String path(String folder, String name) {
        String dir = PathUtils.getFilesPathExternalFirst() + "/work/" + folder;
        FileUtils.createOrExistsDir(dir);
        return dir + "/" + name;
    }
}
