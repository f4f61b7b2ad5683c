// Stand-in for the call engine's definitions (com.tencent.cloud.tuikit.engine.call.TUICallDefine), which no registry
// serves: the media types, end reasons, call parameters and call records the app's callers name.
package com.tencent.cloud.tuikit.engine.call;


import java.util.ArrayList;
import java.util.List;

public class TUICallDefine {
    public static final int ERROR_REQUEST_REFUSED = -1202;
    public static final int ERROR_PARAM_INVALID = -1001;
    public static final int ERROR_STATE_INVALID = -1200;

    public enum MediaType {
        Unknown, Audio, Video
    }

    public enum Role {
        None, Caller, Called
    }

    public enum Status {
        None, Waiting, Accept
    }

    public enum CallEndReason {
        Unknown, Hangup, Reject, NoResponse, Offline, LineBusy, Canceled, OtherDeviceAccepted, OtherDeviceReject, EndByServer
    }

    public static class RoomId {
        public int intRoomId;
        public String strRoomId;
    }

    public static class OfflinePushInfo {
        public String title;
        public String desc;
    }

    public static class CallParams {
        public RoomId roomId;
        public OfflinePushInfo offlinePushInfo;
        /**
         * The call engine stub never reads this value, so a ringing invitation there keeps ringing
         * until someone answers, rejects or hangs up. The real engine ends an unanswered call
         * after this many seconds.
         */
        public int timeout = 30;
        public String userData;
        public String chatGroupId;
        public boolean isEphemeralCall;
    }

    public static class CallObserverExtraInfo {
        public RoomId roomId;
        public Role role = Role.None;
        public String userData;
        public String chatGroupId;

        @Override
        public String toString() {
            return "CallObserverExtraInfo{roomId=" + (roomId == null ? null : roomId.strRoomId) + ", role=" + role
                    + ", chatGroupId=" + chatGroupId + "}";
        }
    }

    public static class RecentCallsFilter {
        public CallRecords.Result result;
    }

    public static class CallRecords {
        public enum Result {
            Unknown, Missed, Incoming, Outgoing
        }

        public String callId;
        public String inviter;
        public List<String> inviteList = new ArrayList<>();
        public String groupId;
        public MediaType mediaType = MediaType.Unknown;
        public Role role = Role.None;
        public Result result = Result.Unknown;
        public long beginTime;
        public long totalTime;
    }

}
