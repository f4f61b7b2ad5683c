/*
 * Defers the transcoder's finish call, with the given flag and null, onto its customHandler.
 */
package app.media

internal class CustomHandlerPoster(val target: VideoTranscoder) {
    fun post(value : Boolean) {
        val handlerTarget = target
        handlerTarget.customHandler.post {
            handlerTarget.finish(value, null)
        }
    }
}
