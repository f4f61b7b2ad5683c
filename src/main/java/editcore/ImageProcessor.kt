package editcore

import android.graphics.Paint

/** Paint used to draw the source and layers into the edited bitmap. */
class ImageProcessor {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
}
