/*
 * Wraps a decoded bitmap as one kind of ProcessResult.
 */
package app.media

import android.graphics.Bitmap

class BitmapResult(val bitmap: Bitmap) : ProcessResult()
