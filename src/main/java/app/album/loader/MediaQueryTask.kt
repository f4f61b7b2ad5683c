/*
 * Runs one ContentResolver query against the given MediaStore URI, newest-modified first and
 * optionally capped at limit rows. It returns the cursor, or null when the query fails.
 */
package app.album.loader

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import app.media.MediaQueryHelper

internal class MediaQueryTask(
    private val reader: MediaQueryHelper,
    private val limit: Int,
    private val uri: Uri,
    private val projection: Array<String>,
) {
    fun run(): Cursor? {
        var cursor: Cursor? = null
        val contentResolver = reader.context.contentResolver
        val queryArgs = Bundle().apply {
            // Sort in descending order (newest first)
            putInt("android:query-arg-sort-direction", 1) // ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
            // A limit of zero or less adds no limit or offset arguments, so every matching row is
            // returned.
            if (limit > 0) {
                // Limit the number of items loaded
                putInt("android:query-arg-limit", limit)
                // Offset 0 starts at the newest item
                putInt("android:query-arg-offset", 0)
            }
            // Sort by modification date
            putStringArray(
                "android:query-arg-sort-columns",
                arrayOf(MediaStore.Images.Media.DATE_MODIFIED)
            )
        }
        try {
            // The Bundle form of query takes the sort and paging arguments directly, and the
            // caller owns the returned cursor and must close it.
            cursor = contentResolver.query(uri, projection, queryArgs, null)
        } catch (e: Throwable) {
            Log.e("AlbumMediaLoader", "SecurityException querying $uri: ${e.message}")
        }
        return cursor
    }
}
