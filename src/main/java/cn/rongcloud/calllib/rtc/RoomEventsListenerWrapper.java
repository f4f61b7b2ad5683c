/*
 * Forwards RTC room callbacks to the call engine as numeric event codes. It passes plain values
 * such as the remote user ID, streams, mute flag, tag and frame size rather than the SDK user
 * objects. Each forwarding callback packs its arguments in a fixed order into the varargs array
 * handed to the engine's sendMessage. The leave-room and live-stream callbacks are left empty.
 */
package cn.rongcloud.calllib.rtc;

import cn.rongcloud.calllib.states.AbstractCallEngineImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import io.rong.imlib.model.Message;

import java.util.List;

/**
 * <p>类描述: RTC 内部事件汇总
 */
public class RoomEventsListenerWrapper extends IRCRTCRoomEventsListener {

    /**
     * Event target set in the constructor; a null value makes sendMessage log and drop every
     * event.
     */
    private final AbstractCallEngineImpl mCallClient;

    public RoomEventsListenerWrapper(AbstractCallEngineImpl client) {
        mCallClient = client;
    }

    private void sendMessage(int what, Object... obj) {
        if (mCallClient == null) {
            CallReportUtil.libError("IRCRTCRoomEventsListener", "desc", new Object[]{"mCallClient is empty"});
            return;
        }
        mCallClient.sendMessage(what, obj);
    }

    @Override
    public void onLeaveRoom(int reason) {
    }

    @Override
    public void onReceiveMessage(Message message) {
        super.onReceiveMessage(message);
        // The whole IM message is forwarded unchanged after the base handler runs.
        sendMessage(20013, message);
    }

    @Override
    public void onRemoteUserPublishResource(RCRTCRemoteUser remoteUser,
                                            List<RCRTCInputStream> streams) {
        // Only the user ID is taken from the remote user; the engine receives it followed by the
        // full list of streams from the callback.
        sendMessage(20014, remoteUser.getUserId(), streams);
    }

    @Override
    public void onRemoteUserUnpublishResource(RCRTCRemoteUser remoteUser,
                                              List<RCRTCInputStream> streams) {
        sendMessage(20015, remoteUser.getUserId(), streams);
    }

    @Override
    public void onRemoteUserMuteAudio(RCRTCRemoteUser remoteUser,
                                      RCRTCInputStream stream, boolean mute) {
        // Arguments go in the order user ID, stream, mute flag; the video variant below uses the
        // same layout under event 20010.
        sendMessage(20009, remoteUser.getUserId(), stream, mute);
    }

    @Override
    public void onRemoteUserMuteVideo(RCRTCRemoteUser remoteUser,
                                      RCRTCInputStream stream, boolean mute) {
        sendMessage(20010, remoteUser.getUserId(), stream, mute);
    }

    /**
     * <p>方法描述: 用户加入回调
     */
    @Override
    public void onUserJoined(RCRTCRemoteUser user) {
        sendMessage(20026, user.getUserId());
    }

    /**
     * <p>方法描述: 用户离开回调
     */
    @Override
    public void onUserLeft(RCRTCRemoteUser user) {
        sendMessage(20024, user.getUserId());
    }

    @Override
    public void onUserOffline(RCRTCRemoteUser user) {
        sendMessage(20025, user.getUserId());
    }

    @Override
    public void onPublishLiveStreams(List<RCRTCInputStream> streams) {
    }

    @Override
    public void onUnpublishLiveStreams(List<RCRTCInputStream> streams) {
    }

    @Override
    public void onFirstRemoteVideoFrame(String userId, String tag, int width, int height) {
        super.onFirstRemoteVideoFrame(userId, tag, width, height);
        // Frame size follows the user ID and tag as two separate integers, unlike the local
        // first-frame event, which carries no user ID.
        sendMessage(20020, userId, tag, width, height);
    }

    @Override
    public void onFirstRemoteAudioFrame(String userId, String tag) {
        super.onFirstRemoteAudioFrame(userId, tag);
        sendMessage(20019, userId, tag);
    }

    @Override
    public void onFirstLocalVideoFrame(String tag, int width, int height) {
        super.onFirstLocalVideoFrame(tag, width, height);
        sendMessage(20018, tag, width, height);
    }

}
