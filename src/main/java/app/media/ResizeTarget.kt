package app.media

/** The size (in px) that a compressed image's shorter side is brought down to. */
class ResizeTarget(val size: Int)
