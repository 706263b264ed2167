package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the host's MediaStore provider (authority "media"), which Robolectric lacks: it
 * answers a query on images, video, audio or files with the files under external storage, newest
 * first, by their extension's MIME type, with media durations read by ffprobe. Selections are not
 * applied. The start example and the tests
 * register it; the manifest does not.
 */
public class MediaProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        String kind = path.contains("/images/") ? "image/" : path.contains("/video/") ? "video/"
                : path.contains("/audio/") ? "audio/" : "";
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), files);
        // Newest first whatever sortOrder asks; the platform provider sorts by the order it is
        // given.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        if (isItem(uri)) {
            File item = file(uri);
            files.clear();
            if (item != null) {
                files.add(item);
            }
        }
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.MIME_TYPE};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : files) {
            String mime = mimeType(file);
            if (mime == null || !mime.startsWith(kind)) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = value(columns[i], file, mime, id(file));
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static long id(File file) {
        // Ids come from a hash of the path, not from a database row as in the platform provider,
        // so one file keeps one id across calls.
        return file.getAbsolutePath().hashCode() & 0x7fffffffL;
    }

    private static boolean isItem(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    /** The file of an item uri (.../media/<id>). */
    private static File file(Uri uri) {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), files);
        for (File file : files) {
            if (isItem(uri) && id(file) == Long.parseLong(uri.getLastPathSegment())) {
                return file;
            }
        }
        return null;
    }

    private static Object value(String column, File file, String mime, long id) {
        switch (column) {
            case MediaStore.MediaColumns._ID:
                return id;
            case MediaStore.MediaColumns.DATA:
                return file.getAbsolutePath();
            case MediaStore.MediaColumns.DISPLAY_NAME:
                return file.getName();
            case MediaStore.MediaColumns.TITLE:
                String name = file.getName();
                return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            case MediaStore.MediaColumns.SIZE:
                return file.length();
            case MediaStore.MediaColumns.DATE_MODIFIED:
            case MediaStore.MediaColumns.DATE_ADDED:
                return file.lastModified() / 1000;
            case MediaStore.MediaColumns.MIME_TYPE:
                return mime;
            case MediaStore.MediaColumns.DURATION:
                return mime.startsWith("video/") || mime.startsWith("audio/") ? durationMs(file) : null;
            default:
                return null;
        }
    }

    /** The media's length in ms, as the host's scanner reads it (here: ffprobe), or 0. */
    private static long durationMs(File file) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "csv=p=0", file.getPath()).start();
            String out = new String(process.getInputStream().readAllBytes()).trim();
            process.waitFor();
            return (long) (Double.parseDouble(out) * 1000);
        } catch (IOException | NumberFormatException e) {
            return 0;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 0;
        }
    }

    private static String mimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else {
                files.add(child);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        // Null for every uri, where the platform provider reports a MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        // Without RELATIVE_PATH every insert lands in Pictures; the platform provider picks the
        // default folder by collection, such as Movies for video.
        File dir = new File(Environment.getExternalStorageDirectory(), folder == null ? Environment.DIRECTORY_PICTURES : folder);
        File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        try {
            dir.mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(uri, id(file));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = file(uri);
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        File file = file(uri);
        return file != null && file.delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports one row for an existing item but changes nothing: the values are ignored, where
        // the platform provider writes them.
        return file(uri) == null ? 0 : 1;
    }
}
