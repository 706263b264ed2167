package stark.common.basic.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing streams and sockets quietly.
 */
public class IOUtil {

    /** Closes closeable if there is one; a failure to close is ignored. */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // nothing more to release
        }
    }
}
