/*
 * Base class for transcriber event callbacks; each method has an empty default body, so subclasses
 * override only the events they need.
 */
package io.trtc.tuikit.atomicxcore.api.ai

abstract class AITranscriberStoreListener {

    open fun onRealtimeTranscriberStarted(roomID: String, transcriberRobotID: String) {}

    open fun onRealtimeTranscriberStopped(roomID: String, transcriberRobotID: String, code: Int) {}

    open fun onRealtimeTranscriberError(roomID: String, transcriberRobotID: String, errorCode: Int, message: String) {}

    open fun onReceiveTranscriberMessage(roomID: String, message: TranscriberMessage) {}
}
