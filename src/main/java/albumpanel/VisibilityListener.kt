package albumpanel

/** Told when the album list panel starts to show (true) or to hide (false). */
interface VisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}
