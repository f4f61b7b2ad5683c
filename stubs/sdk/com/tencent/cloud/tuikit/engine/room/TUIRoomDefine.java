// Stand-in for the room engine's definitions (com.tencent.cloud.tuikit.engine.room.TUIRoomDefine), which no registry
// serves: the value types, enums and callbacks the app's callers name.
package com.tencent.cloud.tuikit.engine.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUIRoomDefine {

    public enum RoomType { CONFERENCE, LIVE }

    public enum SeatMode { FREE_TO_TAKE, APPLY_TO_TAKE }

    public enum Role {
        ROOM_OWNER(0), MANAGER(1), GENERAL_USER(2);

        private final int value;

        Role(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static Role fromInt(int value) {
            for (Role r : values()) if (r.value == value) return r;
            return GENERAL_USER;
        }
    }

    public enum MediaDevice { MICROPHONE, CAMERA, SCREEN_SHARING }

    public enum VideoStreamType { CAMERA_STREAM, SCREEN_STREAM, CAMERA_STREAM_LOW }

    public enum ChangeReason { CHANGED_BY_SELF, CHANGED_BY_ADMIN }

    public enum RoomDismissedReason { BY_OWNER, BY_SERVER }

    public enum KickedOutOfRoomReason {
        BY_ADMIN, BY_LOGGED_ON_OTHER_DEVICE, BY_SERVER, NETWORK_DISCONNECTED, JOIN_ROOM_STATUS_INVALID_DURING_OFFLINE,
        COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT
    }

    public enum RequestAction {
        INVALID_ACTION, REQUEST_TO_OPEN_REMOTE_CAMERA, REQUEST_TO_OPEN_REMOTE_MICROPHONE, REQUEST_TO_CONNECT_OTHER_ROOM,
        REQUEST_TO_TAKE_SEAT, REQUEST_REMOTE_USER_ON_SEAT, APPLY_TO_ADMIN_TO_OPEN_LOCAL_CAMERA,
        APPLY_TO_ADMIN_TO_OPEN_LOCAL_MICROPHONE, REQUEST_TO_START_SCREEN_SHARING, REQUEST_REMOTE_USER_ON_CAMERA,
        REQUEST_REMOTE_USER_ON_MICROPHONE, CLOSE_REMOTE_CAMERA, CLOSE_REMOTE_MICROPHONE, CLOSE_REMOTE_USER_SCREEN_SHARE_CAPTURE
    }

    public static class RoomInfo {
        public String roomId = "";
        public String name = "";
        public RoomType roomType = RoomType.CONFERENCE;
        public String ownerId = "";
        public String ownerName = "";
        public String ownerAvatarUrl = "";
        public long createTime;
        public int memberCount;
        public int maxSeatCount;
        public boolean isSeatEnabled;
        public SeatMode seatMode = SeatMode.FREE_TO_TAKE;
        public String password = "";
        public boolean isPasswordEnabled;
        public boolean isMicrophoneDisableForAllUser;
        public boolean isCameraDisableForAllUser;
        public boolean isScreenShareDisableForAllUser;
        public boolean isMessageDisableForAllUser;
        public String coverUrl = "";
        public boolean isPublicVisible = true;
    }

    public static class UserInfo {
        public String userId = "";
        public String userName = "";
        public String avatarUrl = "";
        public String nameCard = "";
        public Role userRole = Role.GENERAL_USER;
        public boolean hasAudioStream;
        public boolean hasVideoStream;
        public boolean hasScreenStream;
        public boolean isMessageDisabled;
        public HashMap<String, byte[]> roomCustomInfo = new HashMap<>();

        public UserInfo copy() {
            UserInfo u = new UserInfo();
            u.userId = userId; u.userName = userName; u.avatarUrl = avatarUrl; u.nameCard = nameCard; u.userRole = userRole;
            u.hasAudioStream = hasAudioStream; u.hasVideoStream = hasVideoStream; u.hasScreenStream = hasScreenStream;
            u.isMessageDisabled = isMessageDisabled; u.roomCustomInfo = new HashMap<>(roomCustomInfo);
            return u;
        }
    }

    public static class UserListResult {
        public long nextSequence;
        public List<UserInfo> userInfoList = new ArrayList<>();
    }

    public static class SeatInfo {
        public int index;
        public String userId = "";
        public String userName = "";
        public String nameCard = "";
        public String avatarUrl = "";
        public boolean isLocked;
        public boolean isVideoLocked;
        public boolean isAudioLocked;
    }

    public static class SeatFullInfo extends SeatInfo {
        public String roomId = "";
        public boolean userMicrophoneStatus;
        public boolean userCameraStatus;
        public boolean userSuspendStatus;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zorder;
    }

    public static class Request {
        public String requestId = "";
        public RequestAction requestAction = RequestAction.INVALID_ACTION;
        public String userId = "";
        public String userName = "";
        public String nameCard = "";
        public String avatarUrl = "";
        public String content = "";
        public long timestamp;
        /** The sender as a whole; newer callers read this instead of the flat fields. */
        public UserInfo fromUser = new UserInfo();
        /** The user the request was sent to. */
        public UserInfo toUser = new UserInfo();
    }

    public static class RoomTextMessage {
        public String roomId = "";
        public UserInfo sender = new UserInfo();
        public long sequence;
        public long timestampInSecond;
        public String textContent = "";
        public Map<String, String> extensionInfo = new HashMap<>();
    }

    public static class RoomCustomMessage {
        public String roomId = "";
        public UserInfo sender = new UserInfo();
        public long sequence;
        public long timestampInSecond;
        public String businessId = "";
        public String data = "";
    }

    public interface ActionCallback {
        void onSuccess();

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetRoomInfoCallback {
        void onSuccess(RoomInfo roomInfo);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetUserListCallback {
        void onSuccess(UserListResult result);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetUserInfoCallback {
        void onSuccess(UserInfo userInfo);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface SendTextMessageCallback {
        void onSuccess(RoomTextMessage message);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface SendCustomMessageCallback {
        void onSuccess(RoomCustomMessage message);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface RequestCallback {
        void onAccepted(String requestId, String userId);

        void onRejected(String requestId, String userId, String message);

        void onCancelled(String requestId, String userId);

        void onTimeout(String requestId, String userId);

        void onError(String requestId, String userId, TUICommonDefine.Error error, String message);
    }

    public interface PlayCallback {
        void onPlaying(String userId);

        void onLoading(String userId);

        void onPlayError(String userId, TUICommonDefine.Error error, String message);
    }

    public interface ExperimentalAPIResponseCallback {
        void onResponse(String jsonData);
    }

    public interface JsonAPIResponseCallback {
        void onResponse(int code, String message, String json);
    }
}
