package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

/**
 * New file paths in folders under the app's files folder.
 */
public class FileUtil {

    /** A new file name of the time and suffix, in folder (such as "/tmpFolder"). */
    public static String generateFilePath(String folder, String suffix) {
        return generateFilePathByName(folder, System.currentTimeMillis() + suffix);
    }

    public static String generateFilePathByName(String folder, String name) {
        String dir = PathUtils.getFilesPathExternalFirst() + folder;
        FileUtils.createOrExistsDir(dir);
        return dir + "/" + name;
    }
}
