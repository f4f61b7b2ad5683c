/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): what happens in the joined room: users coming and going,
 * streams published, muted and first frames.
 */
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import io.rong.imlib.model.Message;

import java.util.List;

public abstract class IRCRTCRoomEventsListener {

    public abstract void onRemoteUserPublishResource(RCRTCRemoteUser remoteUser, List<RCRTCInputStream> streams);

    public abstract void onRemoteUserMuteAudio(RCRTCRemoteUser remoteUser, RCRTCInputStream stream, boolean mute);

    public abstract void onRemoteUserMuteVideo(RCRTCRemoteUser remoteUser, RCRTCInputStream stream, boolean mute);

    public abstract void onRemoteUserUnpublishResource(RCRTCRemoteUser remoteUser, List<RCRTCInputStream> streams);

    public abstract void onUserJoined(RCRTCRemoteUser remoteUser);

    public abstract void onUserLeft(RCRTCRemoteUser remoteUser);

    public abstract void onUserOffline(RCRTCRemoteUser remoteUser);

    public abstract void onPublishLiveStreams(List<RCRTCInputStream> streams);

    public abstract void onUnpublishLiveStreams(List<RCRTCInputStream> streams);

    public void onLeaveRoom(int reason) {
    }

    public void onReceiveMessage(Message message) {
    }

    public void onFirstRemoteVideoFrame(String userId, String tag, int width, int height) {
    }

    public void onFirstRemoteAudioFrame(String userId, String tag) {
    }

    public void onFirstLocalVideoFrame(String tag, int width, int height) {
    }
}
