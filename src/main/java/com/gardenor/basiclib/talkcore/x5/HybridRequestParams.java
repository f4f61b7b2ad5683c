/*
 * Gets a file path for a picked uri: a file uri gives its own path, and any other uri is looked up
 * in the content resolver's DATA column.
 */
package com.gardenor.basiclib.talkcore.x5;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path of a picked content uri, for the web page's file chooser.
 */
public final class HybridRequestParams {

    private HybridRequestParams() {
    }

    public static String getPath(ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor on every path; a null cursor, or one with no rows,
        // gives null.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read, and the column itself can hold null.
                return cursor.getString(0);
            }
        }
        return null;
    }
}
