/*
 * Turns a content Uri into a readable filesystem path by copying the stream into the app cache
 * directory. Uris that already use the file scheme are passed through unchanged.
 */
package garvidor.company.agaahimaali.Component;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static String getPath(Context context, Uri uri) {
        // File-scheme Uris already point at a path, so no copy is made.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Wrapping the name in File and calling getName drops any directory parts from the display
        // name. The copy therefore always lands directly in the cache directory, and it overwrites
        // an earlier copy with the same name.
        File file = new File(context.getCacheDir(), new File(getName(context, uri)).getName());
        try (InputStream input = context.getContentResolver().openInputStream(uri);
             OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
        } catch (IOException e) {
            // A read or write failure returns null instead of throwing. getFile maps that null to
            // a null File.
            return null;
        }
        return file.getPath();
    }

    public static File getFile(Context context, Uri uri) {
        String path = getPath(context, uri);
        return path == null ? null : new File(path);
    }

    private static String getName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        }
        // Used when the provider has no display name column, no row, or a null value in that
        // column.
        return uri.getLastPathSegment();
    }
}
