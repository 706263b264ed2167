package stark.common.basic.device;

import android.os.Environment;
import android.os.StatFs;

/**
 * The device's storage figures.
 */
public class StorageUtil {

    /** The figures (total, available) of the internal storage, the file system of the data folder. */
    public static StatFs getInternalMemory() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }
}
