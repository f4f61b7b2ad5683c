// Stand-in for the room engine's observer (com.tencent.cloud.tuikit.engine.room.TUIRoomObserver), which no registry
// serves: the events the app's observers override, all empty by default.
package com.tencent.cloud.tuikit.engine.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import java.util.List;
import java.util.Map;

/**
 * Callback base class for room events, from dismissal and kick-outs to user, seat, request and
 * message changes; subclasses override only the events they handle, since no method here has a
 * body. onKickedOffSeat and onReceiveTextMessage each come in two overloads, and on(key, jsonData)
 * carries events as JSON.
 */
public abstract class TUIRoomObserver {
    public void onRoomDismissed(String roomId, TUIRoomDefine.RoomDismissedReason reason) {}

    public void onKickedOutOfRoom(String roomId, TUIRoomDefine.KickedOutOfRoomReason reason, String message) {}

    public void onKickedOffLine(String message) {}

    public void onRoomUserCountChanged(String roomId, int userCount) {}

    public void onRemoteUserEnterRoom(String roomId, TUIRoomDefine.UserInfo userInfo) {}

    public void onRemoteUserLeaveRoom(String roomId, TUIRoomDefine.UserInfo userInfo) {}

    public void onUserRoleChanged(TUIRoomDefine.UserInfo userInfo) {}

    public void onUserAudioStateChanged(String userId, boolean hasAudio, TUIRoomDefine.ChangeReason reason) {}

    public void onUserVideoStateChanged(String userId, TUIRoomDefine.VideoStreamType streamType, boolean hasVideo,
                                        TUIRoomDefine.ChangeReason reason) {}

    public void onUserVoiceVolumeChanged(Map<String, Integer> volumeMap) {}

    public void onUserNetworkQualityChanged(Map<String, TUICommonDefine.NetworkInfo> networkMap) {}

    public void onSendMessageForUserDisableChanged(String roomId, String userId, boolean isDisable) {}

    public void onSendMessageForAllUserDisableChanged(String roomId, boolean isDisable) {}

    public void onSeatListChanged(List<TUIRoomDefine.SeatInfo> seatList, List<TUIRoomDefine.SeatInfo> seatedList,
                                  List<TUIRoomDefine.SeatInfo> leftList) {}

    public void onKickedOffSeat(int seatIndex, TUIRoomDefine.UserInfo operateUser) {}

    public void onKickedOffSeat(int seatIndex, TUIRoomDefine.UserInfo operateUser, String extensionInfo) {}

    public void onRequestReceived(TUIRoomDefine.Request request) {}

    public void onRequestCancelled(TUIRoomDefine.Request request, TUIRoomDefine.UserInfo operateUser) {}

    public void onRequestProcessed(TUIRoomDefine.Request request, TUIRoomDefine.UserInfo operateUser) {}

    public void onReceiveTextMessage(String roomId, TUIRoomDefine.RoomTextMessage message) {}

    public void onReceiveTextMessage(TUIRoomDefine.RoomTextMessage message) {}

    public void onReceiveCustomMessage(TUIRoomDefine.RoomCustomMessage message) {}

    /** Events of the JSON API ("roomStore.*", "roomParticipantStore.*"), with their data as JSON. */
    public void on(String key, String jsonData) {}
}
