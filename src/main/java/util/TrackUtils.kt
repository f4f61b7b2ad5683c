package util

import android.media.MediaExtractor
import android.media.MediaFormat

object TrackUtils {
    /** Index of the first track whose MIME type starts with mimePrefix ("video/", "audio/"), or -1. */
    fun findTrackIndex(extractor: MediaExtractor, mimePrefix: String): Int {
        for (i in 0 until extractor.trackCount) {
            val mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME) ?: continue
            if (mime.startsWith(mimePrefix)) return i
        }
        return -1
    }
}
