package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

/**
 * New file paths in folders under the app's files folder.
 */
public class FileUtil {
    private static long sLastStamp;

    /** A new file name of the time (a new one on each call) and suffix, in folder (such as "/tmpFolder"). */
    public static String generateFilePath(String folder, String suffix) {
        return generateFilePathByName(folder, stamp() + suffix);
    }

    private static synchronized long stamp() {
        sLastStamp = Math.max(System.currentTimeMillis(), sLastStamp + 1);
        return sLastStamp;
    }

    public static String generateFilePathByName(String folder, String name) {
        String dir = PathUtils.getFilesPathExternalFirst() + folder;
        FileUtils.createOrExistsDir(dir);
        return dir + "/" + name;
    }
}
