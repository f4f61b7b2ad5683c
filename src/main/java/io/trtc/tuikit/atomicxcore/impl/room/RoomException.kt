/*
 * Carries an engine error code and message, and its exception text joins them as "code : message".
 */
package io.trtc.tuikit.atomicxcore.impl.room

internal class RoomException(val code: Int, val errorMessage: String) : Exception("$code : $errorMessage")
