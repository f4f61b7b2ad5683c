// Stand-in for Tencent TUICallKit's Constants: the call screen's control buttons.
package com.tencent.qcloud.tuikit.tuicallkit.common.data;

public final class Constants {
    private Constants() {
    }

    public enum ControlButton {
        Microphone,
        AudioPlaybackDevice,
        Camera,
        SwitchCamera,
        InviteUser
    }
}
