/*
 * Carries one SDK proxy result over EventBus to BlitzSdkWrapper.onSdkProxyEvent, which switches on
 * code.
 */
package com.gardenor.basiclib.acmesdk.blitz.core;

// sdk 代理事件：code 为事件类型，payload 为事件数据
class SdkProxyEvent {
    public static final int LOGIN_RESULT = 3001;
    public static final int ENTER_SESSION = 3002;
    public static final int LOGOUT = 3003;
    public static final int AUDIO_VOLUME = 3004;
    public static final int CHANNEL_LINK = 3005;
    public static final int CHANNEL_VIDEO_START = 3006;
    public static final int CHANNEL_VIDEO_STOP = 3007;
    public static final int CAMERA_PREVIEW_START = 3008;
    public static final int CAMERA_PREVIEW_STOP = 3009;
    /**
     * No case in the wrapper's switch handles this code, so such events are ignored.
     */
    public static final int RESERVED_EVENT = 3010;
    public static final int RECEIVE_FIRST_PICTURE = 3011;
    public static final int PLAY_FILE_END = 3012;
    public static final int SPEED_REPORT = 3013;


    public int code;
    /**
     * Type depends on code: Integer for login and session results, ArrayMap for volume, link and
     * video events, View for previews.
     */
    public Object payload;



    SdkProxyEvent(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
