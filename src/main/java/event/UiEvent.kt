package event

/**
 * One-off events a view model sends to its screen.
 */
sealed class UiEvent {
    /** A request failed; detail is the server's or the transport's message. */
    data class ErrorEvent(val detail: String?) : UiEvent()
}
