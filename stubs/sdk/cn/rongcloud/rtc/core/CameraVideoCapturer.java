/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the camera capturer's switch callback.
 */
package cn.rongcloud.rtc.core;

public interface CameraVideoCapturer {

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }
}
