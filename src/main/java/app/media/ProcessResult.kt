package app.media

/** Outcome of a thumbnail load: a bitmap (BitmapResult), cancelled, failed, or none to be had. */
sealed class ProcessResult

/** The load was cancelled before or while decoding. */
object TopRootBinding : ProcessResult()

/** Decoding threw; the key is not tried again. */
object ProcessFailed : ProcessResult()

/** The media has no thumbnail to show. */
object NoThumbnail : ProcessResult()
