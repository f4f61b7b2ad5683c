package io.trtc.tuikit.albumpickercore.api

/** The date (as MediaStore's date_modified) shown by the fast scroller for a grid position. */
interface DateProvider {
    fun getDateForPosition(position: Int): Long
}
