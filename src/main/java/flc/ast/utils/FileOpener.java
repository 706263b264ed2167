package flc.ast.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import stark.common.basic.utils.MimeUtils;

/**
 * Opens a file in another app: a chooser over ACTION_VIEW with the file's content URI (the app's
 * file provider, read access granted), typed by the file's extension.
 */
public class FileOpener {
    private static FileOpener sInstance;

    public static synchronized FileOpener getInstance() {
        if (sInstance == null) {
            sInstance = new FileOpener();
        }
        return sInstance;
    }

    public void openFile(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, MimeUtils.getMimeType(file.getPath()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
