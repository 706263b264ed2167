package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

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
            while (cursor != null && cursor.moveToNext()) {
                audios.add(new AudioBean(cursor.getString(1),
                        ContentUris.withAppendedId(collection, cursor.getLong(0)).toString(),
                        cursor.getString(2), cursor.getLong(3)));
            }
        }
        return audios;
    }
}
