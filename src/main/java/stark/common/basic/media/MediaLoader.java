/*
 * Queries the MediaStore through the app's content resolver and turns each row into a bean whose
 * uri is the collection uri with the row id appended. loadAudio reads the external audio
 * collection, and loadDoc reads the external files collection filtered by MIME type. Both sort by
 * last change, newest first, and return an empty list when the query gives no cursor.
 */
package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

/**
 * Lists the device's media from the MediaStore.
 */
public class MediaLoader {

    public static List<AudioBean> loadAudio() {
        Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        List<AudioBean> audios = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = Utils.getApp().getContentResolver().query(collection, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            // Column indices follow the projection: 0 is the id, 1 the path, 2 the display name
            // and 3 the size.
            while (cursor != null && cursor.moveToNext()) {
                audios.add(new AudioBean(cursor.getString(1),
                        ContentUris.withAppendedId(collection, cursor.getLong(0)).toString(),
                        cursor.getString(2), cursor.getLong(3)));
            }
        }
        return audios;
    }

    /**
     * The documents of the given MIME types, newest first. A type may also be named by its
     * extension ("application/docx"); it then stands for the extension's real MIME type.
     */
    public static List<MediaInfo> loadDoc(List<String> asked) {
        // For "application/docx", the part after the slash ("docx") is looked up as an extension,
        // and the type it maps to is added as well. A type with no slash is looked up whole,
        // because indexOf gives -1 and the substring starts at 0. Types already in the list are
        // not added twice.
        List<String> mimeTypes = new ArrayList<>(asked);
        for (String type : asked) {
            String real = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type.substring(type.indexOf('/') + 1));
            if (real != null && !mimeTypes.contains(real)) {
                mimeTypes.add(real);
            }
        }
        Uri collection = MediaStore.Files.getContentUri("external");
        List<MediaInfo> docs = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE};
        StringBuilder selection = new StringBuilder();
        for (int i = 0; i < mimeTypes.size(); i++) {
            // Builds one MIME_TYPE=? clause per type, joined by OR; each clause is bound to the
            // matching entry of mimeTypes.
            selection.append(i == 0 ? "" : " OR ").append(MediaStore.MediaColumns.MIME_TYPE).append("=?");
        }
        try (Cursor cursor = Utils.getApp().getContentResolver().query(collection, projection, selection.toString(),
                mimeTypes.toArray(new String[0]), MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // A row is kept only if its type is in the list, so an empty request gives an
                // empty list.
                if (mimeTypes.contains(cursor.getString(5))) {
                    // DATE_MODIFIED is stored in seconds, and multiplying by 1000 gives ms, so 5
                    // becomes 5000.
                    docs.add(new MediaInfo(cursor.getString(1),
                            ContentUris.withAppendedId(collection, cursor.getLong(0)).toString(),
                            cursor.getString(2), cursor.getLong(3) * 1000, cursor.getLong(4)));
                }
            }
        }
        return docs;
    }
}
