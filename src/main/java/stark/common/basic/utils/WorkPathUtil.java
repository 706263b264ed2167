package stark.common.basic.utils;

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

    private static String path(String folder, String name) {
        String dir = PathUtils.getFilesPathExternalFirst() + "/work/" + folder;
        FileUtils.createOrExistsDir(dir);
        return dir + "/" + name;
    }
}
