/*
 * Base listener whose four open callbacks do nothing by default, so subclasses override only the
 * admin device events they need.
 */
package io.trtc.tuikit.atomicxcore.api.live

abstract class LiveSeatListener {
    open fun onLocalMicrophoneClosedByAdmin() {}
    open fun onLocalCameraClosedByAdmin() {}
    open fun onLocalMicrophoneOpenedByAdmin(policy: DeviceControlPolicy) {}
    open fun onLocalCameraOpenedByAdmin(policy: DeviceControlPolicy) {}
}
