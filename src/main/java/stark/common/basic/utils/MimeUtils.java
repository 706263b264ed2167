package stark.common.basic.utils;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * The MIME type of a file, told by its path's extension (any case).
 */
public class MimeUtils {
    /** The MIME type of path; the wildcard type when its extension is missing or unknown. */
    public static String getMimeType(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }

    public static boolean isImgMimeType(String path) {
        return getMimeType(path).startsWith("image/");
    }

    public static boolean isVideoMimeType(String path) {
        return getMimeType(path).startsWith("video/");
    }

    public static boolean isAudioMimeType(String path) {
        return getMimeType(path).startsWith("audio/");
    }
}
