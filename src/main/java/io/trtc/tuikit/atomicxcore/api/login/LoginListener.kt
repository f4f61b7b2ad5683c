package io.trtc.tuikit.atomicxcore.api.login

/**
 * Session events of the logged-in user. Both default to doing nothing.
 */
interface LoginListener {
    fun onKickedOffline() {}

    fun onLoginExpired() {}
}
