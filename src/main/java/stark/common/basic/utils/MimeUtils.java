package stark.common.basic.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The MIME type of a file, told by its path's extension (any case).
 */
public class MimeUtils {
    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        String[][] types = {
                {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}, {"gif", "image/gif"},
                {"bmp", "image/bmp"}, {"webp", "image/webp"}, {"heic", "image/heic"},
                {"mp4", "video/mp4"}, {"3gp", "video/3gpp"}, {"mkv", "video/x-matroska"}, {"avi", "video/x-msvideo"},
                {"mov", "video/quicktime"}, {"flv", "video/x-flv"}, {"wmv", "video/x-ms-wmv"}, {"webm", "video/webm"},
                {"m4v", "video/x-m4v"}, {"ts", "video/mp2t"}, {"mpg", "video/mpeg"}, {"mpeg", "video/mpeg"},
                {"mp3", "audio/mpeg"}, {"wav", "audio/x-wav"}, {"aac", "audio/aac"}, {"flac", "audio/flac"},
                {"m4a", "audio/mp4"}, {"ogg", "audio/ogg"}, {"amr", "audio/amr"}, {"wma", "audio/x-ms-wma"},
                {"pdf", "application/pdf"}, {"txt", "text/plain"},
                {"doc", "application/msword"},
                {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
                {"xls", "application/vnd.ms-excel"},
                {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
                {"ppt", "application/vnd.ms-powerpoint"},
                {"pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
                {"zip", "application/zip"}, {"rar", "application/x-rar-compressed"}, {"7z", "application/x-7z-compressed"},
                {"apk", "application/vnd.android.package-archive"},
        };
        for (String[] type : types) {
            TYPES.put(type[0], type[1]);
        }
    }

    /** The MIME type of path; the wildcard type when its extension is missing or unknown. */
    public static String getMimeType(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : TYPES.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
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
