/*
 * Lists either the device's pictures or its videos from the MediaStore, newest modified first.
 * Each cursor row becomes a SelectMediaEntity with its file path, a content uri built from the row
 * id, its display name and size, and, for videos only, its duration. An unchecked entity is made
 * for every row.
 */
package com.valtaza.picselect.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's pictures or videos from the MediaStore, newest first.
 */
public class MediaLoader {

    /** type 1 lists pictures, 2 lists videos (with their durations). */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        // Any type other than 2 lists pictures, not only 1.
        boolean video = type == 2;
        Uri collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The cursor reads below go by position (0 id, 1 path, 2 name, 3 size, 4 duration for
        // video), so changing this order means changing those indexes too.
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                        MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
                        MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                        MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        List<SelectMediaEntity> list = new ArrayList<>();
        // Try-with-resources skips closing a null cursor, and the loop's null check then ends at
        // once, so a failed query returns an empty list.
        try (Cursor cursor = context.getContentResolver().query(collection, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // The uri is the collection uri with the row id appended, so id 42 gives that
                // collection's uri followed by /42.
                list.add(new SelectMediaEntity(cursor.getString(1),
                        ContentUris.withAppendedId(collection, cursor.getLong(0)).toString(),
                        cursor.getString(2), cursor.getLong(3), video ? cursor.getLong(4) : 0));
            }
        }
        return list;
    }
}
