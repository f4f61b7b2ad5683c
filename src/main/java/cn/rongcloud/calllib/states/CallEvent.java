/*
 * Gives every call-flow event in this call library a fixed int code and turns a code back into a
 * short camelCase label with eventToString. The codes fall in two ranges, 10002–10065 and
 * 20000–20080, and the declarations are not in numeric order, so neighbouring lines can be far
 * apart in value. Many events come as a trigger with matching SUCCESS and FAILED codes, and each
 * part gets its own code and label. eventToString is a pure lookup with no shared state, and calls
 * may happen in any order. A code with no label comes back as its decimal digits.
 */
package cn.rongcloud.calllib.states;

import android.text.TextUtils;

/**
 * Holds only static members. The codes are plain ints, so eventToString accepts any int and
 * nothing checks that it is one of these constants. Each value is distinct: the switch in
 * eventToString would not compile if two case labels shared a value, and the four constants
 * without a case use values no other constant has.
 */
public final class CallEvent {
    /**
     * The lowest 20xxx block, 20000 to 20005, covers IM and server connection events; its labels
     * are such as "kickByServer" and "IMLogout".
     */
    public static final int KICKED_BY_SERVER = 20000;//被服务器踢出
    public static final int OTHER_CLIENT_LOGIN = 20001;//其它端登录
    public static final int OTHER_JOINED_RTC = 20002;//其它端加入房间
    public static final int KICKED_BY_EXTRA = 20003;//被踢出RTC房间
    public static final int IM_LOGOUT = 20004;//IM 断开连接
    public static final int IM_CONNECTED = 20005;//IM 已经连接成功
    /**
     * These skip from 20005 to 20009; the codes 20013–20020 that fill the next gap are declared
     * near the end of the class.
     */
    public static final int REMOTE_USER_MUTE_AUDIO = 20009;//远端用户发布的音频流停止发送
    public static final int REMOTE_USER_MUTE_VIDEO = 20010;//远端用户发布的视频流停止发送
    /**
     * The RTC engine block runs from 20021 to 20026 with 20023 left out, and each code has its own
     * rtc* label.
     */
    public static final int RTC_CONNECTION_STATE_CHANGED = 20021;//RTC 连接状态发生变化
    public static final int RTC_ENGINE_EVENT_ON_ERROR = 20022;//RTC 发生错误
    public static final int RTC_USER_LEFT = 20024;
    public static final int RTC_USER_OFFLINE = 20025;
    public static final int RTC_USER_JOIN = 20026;
    /**
     * Neither of these two codes has a case in eventToString, so RECEIVE_BUSY_LINE_MSG comes back
     * as "20027" and RECEIVE_CALL_LOG_MSG as "20028".
     */
    public static final int RECEIVE_BUSY_LINE_MSG = 20027;
    public static final int RECEIVE_CALL_LOG_MSG = 20028;
    /**
     * The leave-room outcomes come in SUCCESS/FAILED pairs on consecutive codes, for example 20029
     * and 20030 here.
     */
    public static final int RECEIVE_HANGUP_LEAVE_RTC_ROOM_SUCCESS = 20029;
    public static final int RECEIVE_HANGUP_LEAVE_RTC_ROOM_FAILED = 20030;
    /**
     * HANGUP_AND_LEAVE_ROOM_FAILED (20032) shares its case and label with
     * REPORT_SYSTEM_STATUS_AND_LEAVE_ROOM_FAILED (20034), so both print
     * "reportSystemStatusAndLeaveRoomFailed".
     */
    public static final int HANGUP_AND_LEAVE_ROOM_SUCCESS = 20031;
    public static final int HANGUP_AND_LEAVE_ROOM_FAILED = 20032;
    public static final int REPORT_SYSTEM_STATUS_AND_LEAVE_ROOM_SUCCESS = 20033;
    public static final int REPORT_SYSTEM_STATUS_AND_LEAVE_ROOM_FAILED = 20034;
    /**
     * Hang-up results; the temporary-call variant on 20037 has a success code only.
     */
    public static final int HANGUP_CALL_SUCCESS = 20035;
    public static final int HANGUP_CALL_FAILED = 20036;
    public static final int HANGUP_TEMPORARY_CALL_SUCCESS = 20037;
    /**
     * RECEIVE_OTHER_CLIENT_CALLING is followed by the success and failure codes of leaving the
     * room, and HANGUP_DUE_TO_OTHER_CLIENT_CALLING itself sits at 10043 in the other range.
     */
    public static final int RECEIVE_OTHER_CLIENT_CALLING = 20038;
    public static final int HANGUP_DUE_TO_OTHER_CLIENT_CALLING_LEAVE_ROOM_SUCCESS = 20039;
    public static final int HANGUP_DUE_TO_OTHER_CLIENT_CALLING_LEAVE_ROOM_FAILED = 20040;
    /**
     * A trigger with its success and failure codes on three consecutive values, 20041 to 20043.
     */
    public static final int HANG_UP_DUE_TO_FAILURE_TO_JOIN_ROOM = 20041;
    public static final int HANG_UP_DUE_TO_FAILURE_TO_JOIN_ROOM_SUCCESS = 20042;
    public static final int HANG_UP_DUE_TO_FAILURE_TO_JOIN_ROOM_FAILED = 20043;
    /**
     * The numbering skips 20044 and picks up at 20045.
     */
    public static final int HANGUP_DUE_TO_OTHER_CLIENT_HANGUP = 20045;
    public static final int HANGUP_DUE_TO_CURRENT_USER_TIMEOUT_NOT_PROCESSED = 20046;
    public static final int RECEIVED_CURRENT_USER_TIMEOUT_NOT_PROCESSED = 20047;
    /**
     * These are the "received" forms; the matching hang-up codes are
     * HANGUP_DUE_TO_OTHER_CLIENT_ACCEPT at 10038 and HANGUP_DUE_TO_OTHER_CLIENT_HANGUP at 20045.
     */
    public static final int RECEIVED_OTHER_CLIENT_ACCEPT = 20048;
    public static final int RECEIVED_OTHER_CLIENT_HANGUP = 20049;
    /**
     * The request and its success code; no failure code is declared for this pair.
     */
    public static final int CLEAN_CURRENT_USER_CALL_SESSION = 20050;
    public static final int CLEAN_CURRENT_USER_CALL_SESSION_SUCCESS = 20051;
    /**
     * Hang-up reasons tied to stream work; the failures of the stream operations themselves are
     * PUBLISH_STREAMS_FAILED (10052) and SUBSCRIBE_STREAMS_FAILED (10055).
     */
    public static final int HANGUP_DUE_TO_PUBLISH_FAILED = 20052;
    public static final int HANGUP_DUE_TO_SUBSCRIBE_FAILED = 20053;
    public static final int HANGUP_DUE_TO_RECEIVED_CALLING_USER_ENDED = 20054;
    public static final int RECEIVED_LOCAL_USER_STATUS_CHANGE = 20055;
    /**
     * The names spell LING, but eventToString prints "hangupDueToBusyLineRinging" and its
     * variants, so a text search for one spelling will not find the other.
     */
    public static final int HANGUP_DUE_TO_BUSY_LING_RINGING = 20056;
    public static final int HANGUP_DUE_TO_BUSY_LING_RINGING_SUCCESS = 20057;
    public static final int HANGUP_DUE_TO_BUSY_LING_RINGING_FAILED = 20058;
    /**
     * Distinct from CALL_DURATION (20073); each has its own label, "receivedCallDuration" and
     * "callDuration".
     */
    public static final int RECEIVED_CALL_DURATION = 20059;
    /**
     * Each time-info request has a SUCCESS code one above it. GET_CALL_TIME_INFO_2_SUCCESS has no
     * case, so it prints as "20064".
     */
    public static final int GET_CALL_TIME_INFO = 20061;
    public static final int GET_CALL_TIME_INFO_SUCCESS = 20062;
    public static final int GET_CALL_TIME_INFO_2 = 20063;
    public static final int GET_CALL_TIME_INFO_2_SUCCESS = 20064;
    /**
     * Here the COMPLETE code (20065) is one below its trigger (20066), unlike the
     * trigger-then-result order used elsewhere.
     */
    public static final int GET_SERVER_CURRENT_TIME_STAMP_AGAIN_COMPLETE = 20065;
    public static final int GET_SERVER_CURRENT_TIME_STAMP_AGAIN = 20066;
    /**
     * Pairs with BOUNDARY_ENDED (20067), which is declared near the end of the class.
     */
    public static final int HANGUP_DUE_TO_BOUNDARY_ENDED = 20068;
    public static final int COMPENSATE_HANGUP_CALL_WORK_COMPLETE = 20069;
    public static final int RTC_KICK_HANGUP_CALL_INTERNAL_COMPLETE = 20070;
    /**
     * The "2" forms print as "inviteCall2" and "inviteCallSuccess2", which keeps them apart from
     * INVITE_CALL and INVITE_CALL_SUCCESS (10030, 10031) in output.
     */
    public static final int INVITE_CALL2 = 20071;
    public static final int INVITE_CALL_SUCCESS2 = 20072;
    public static final int ACCEPT_CALL_SUCCESS_WITH_CALL_SESSION = 20074;
    /**
     * Hang-up forms of GET_CALL_STATUS_FATAL_41010 (20075) and GET_DOWN_DATA_BY_SEQ_ID_FATAL_41010
     * (20076). The number in the names appears as-is in the labels.
     */
    public static final int HANG_UP_DUE_TO_GET_CALL_STATUS_FATAL_41010 = 20077;
    public static final int HANG_UP_DUE_TO_GET_DOWN_DATA_BY_SEQ_ID_FATAL_41010 = 20078;
    /**
     * The first of the 10xxx codes. This range holds the caller-driven steps such as start,
     * accept, join, invite and stream work.
     */
    public static final int START_CALL = 10002;
    public static final int ACCEPT_CALL = 10003;
    public static final int HANGUP_CALL = 10004;
    public static final int JOIN_CALL = 10005;//joinCall
    /**
     * Declared here, but its value 10044 lies between HANGUP_DUE_TO_OTHER_CLIENT_CALLING (10043)
     * and GET_SERVER_CURRENT_TIME_STAMP_SUCCESS (10047).
     */
    public static final int REPORT_FIRST_FRAME_COMPLETE = 10044;//report First Frame Complete
    public static final int JOIN_CALL_SUCCESS = 10006;// joinCall Success
    public static final int JOIN_CALL_FAILED = 10007;// joinCall Failed
    public static final int SYS_STATUS_UP_BUSY_LINE_RINGING = 10008;//sysStatusUpBusyLineRinging
    public static final int JOIN_RTC_ROOM_SUCCESS = 10010;// joinRTCSuccess
    public static final int JOIN_RTC_ROOM_FAILED = 10011;// joinRTCFailed
    /**
     * The media-type change codes: local request 10013, cancel 10014 and response 10032, plus the
     * received request, cancel, refuse, timeout and server-allow messages further down.
     */
    public static final int REQUEST_CHANGE_MEDIA_TYPE = 10013;// request Change MediaType
    public static final int CANCEL_CHANGE_MEDIA_TYPE = 10014;// cancel Change MediaType
    public static final int RECEIVED_OTHER_CLIENT_CALL_CHANGE = 10015;
    public static final int RECEIVED_CALL_RECORDS = 10016;// received Call Records
    public static final int RECEIVED_CALL_STATUS_CHANGE = 10017;// Received Call Change Status
    public static final int RECEIVED_INVITE_CALL = 10018;// Received InviteCall Msg
    public static final int RECEIVED_START_CALL = 10019;// Received StartCall Msg
    public static final int ACCEPT_CALL_SUCCESS = 10020;// accept Call Success
    /**
     * The 30s exists only in the name and label; nothing in this class sets or checks any timing.
     */
    public static final int PULL_KV_MSG_EVERY_30S = 10021;// pull KV message every 30s
    public static final int RECEIVED_REMOTE_USER_STATUS_CHANGE = 10022;// Received Remote User Status Change
    public static final int START_CALL_SUCCESS = 10023;// StartCall Success
    /**
     * This code has no case in eventToString, so it prints as "10024", unlike
     * RETRY_START_CALL_COMPLETE (10026), which has a label.
     */
    public static final int RETRY_JOIN_RTC_ROOM_WORK_COMPLETE = 10024;//RetryJoinRTCRoomWorkComplete
    public static final int ACCEPT_CALL_FAILED = 10025;// accept Call Failed
    public static final int RETRY_START_CALL_COMPLETE = 10026;
    public static final int START_CALL_FAILED = 10027;// start Call Failed
    /**
     * Separate codes from JOIN_CALL_SUCCESS and JOIN_CALL_FAILED (10006, 10007), each with its own
     * label.
     */
    public static final int INCOMING_JOIN_CALL_SUCCESS = 10028;// InComing JoinCall Success
    public static final int INCOMING_JOIN_CALL_FAILED = 10029;// InComing JoinCall Failed
    public static final int INVITE_CALL = 10030;
    public static final int INVITE_CALL_SUCCESS = 10031;
    public static final int RESPONSE_CHANGE_MEDIA_TYPE = 10032;// response Change MediaType
    /**
     * The internal hang-up codes, 10033 to 10036, and their labels keep the "Internal" suffix of
     * the names.
     */
    public static final int HANGUP_DUE_TO_TIMEOUT_INTERNAL = 10033;
    public static final int RTC_KICK_HANGUP_CALL_INTERNAL = 10034;
    public static final int HANGUP_CALL_INTERNAL = 10035;// hangupCallInternal
    public static final int RECEIVE_HANGUP_CALL_INTERNAL = 10036;//receiveHangupCallInternal
    public static final int RECEIVED_MEDIA_CHANGE_CANCEL_MSG = 10037;
    public static final int HANGUP_DUE_TO_OTHER_CLIENT_ACCEPT = 10038;// hangupCallInternal  due To other Client Accept
    public static final int RECEIVED_MEDIA_CHANGE_REQUEST_MSG = 10039;
    public static final int RECEIVED_SERVER_ALLOW_MEDIA_CHANGE_MSG = 10040;
    public static final int RECEIVED_MEDIA_CHANGE_REFUSE_MSG = 10041;
    /**
     * Printed as "timeOut", with a capital O.
     */
    public static final int TIMEOUT = 10042;// TimeOut
    public static final int HANGUP_DUE_TO_OTHER_CLIENT_CALLING = 10043;
    /**
     * Server time-stamp codes; MINIMUM_STANDARD_GLOBAL_TIME_DIFFERENCE (10049), declared further
     * down, fills the value between these and PUBLISH_STREAMS.
     */
    public static final int GET_SERVER_CURRENT_TIME_STAMP_SUCCESS = 10047;
    public static final int GET_SERVER_CURRENT_TIME_STAMP_COMPLETE = 10048;
    /**
     * Four stream operations, each a trigger, SUCCESS and FAILED on three consecutive values,
     * covering 10050 through 10061 with no gap.
     */
    public static final int PUBLISH_STREAMS = 10050;
    public static final int PUBLISH_STREAMS_SUCCESS = 10051;
    public static final int PUBLISH_STREAMS_FAILED = 10052;
    public static final int SUBSCRIBE_STREAMS = 10053;
    public static final int SUBSCRIBE_STREAMS_SUCCESS = 10054;
    public static final int SUBSCRIBE_STREAMS_FAILED = 10055;
    public static final int SUBSCRIBE_AND_UNSUBSCRIBE_STREAMS = 10056;
    public static final int SUBSCRIBE_AND_UNSUBSCRIBE_STREAMS_SUCCESS = 10057;
    public static final int SUBSCRIBE_AND_UNSUBSCRIBE_STREAMS_FAILED = 10058;
    public static final int UNSUBSCRIBE_STREAMS = 10059;
    public static final int UNSUBSCRIBE_STREAMS_SUCCESS = 10060;
    public static final int UNSUBSCRIBE_STREAMS_FAILED = 10061;
    /**
     * Prints as "saveAccept"; the word Join in the name is not in the label.
     */
    public static final int SAVE_ACCEPT_JOIN = 10062;
    public static final int BLOCKED_CALL = 10063;
    public static final int RECEIVED_MEDIA_CHANGE_TIMEOUT_MSG = 10065;
    /**
     * A 20xxx value declared among the 10xxx codes.
     */
    public static final int CALL_DURATION = 20073;// Call Duration
    public static final int MINIMUM_STANDARD_GLOBAL_TIME_DIFFERENCE = 10049;//MinimumStandardGlobalTimeDifference
    /**
     * Its label puts the words in another order: "receivedCallMissed".
     */
    public static final int RECEIVED_MISSED_CALL = 10064;//ReceivedMissedCall
    /**
     * These two have the lowest values of the 41010 group; the hang-up forms take 20077 and 20078.
     */
    public static final int GET_CALL_STATUS_FATAL_41010 = 20075;//Get Call Status Fatal(41010)
    public static final int GET_DOWN_DATA_BY_SEQ_ID_FATAL_41010 = 20076;//Get Down Data By SeqId Fatal(41010)
    /**
     * The codes from here to FIRST_REMOTE_VIDEO_FRAME use 20013–20020 and fill the gap below
     * RTC_CONNECTION_STATE_CHANGED (20021).
     */
    public static final int RECEIVE_ATTRIBUTE_MESSAGE = 20013;//receiveAttributeMessage
    public static final int RECEIVE_CALL_MESSAGE = 20079;// receive call message
    public static final int REMOTE_PUB_STREAM = 20014;//remotePubStream
    public static final int REMOTE_UN_PUB_STREAM = 20015;//remoteUnPubStream
    public static final int LOCAL_AUDIO_EVENT_NOTIFY = 20016;//localAudioEventNotify
    public static final int LOCAL_VIDEO_EVENT_NOTIFY = 20017;//localVideoEventNotify
    public static final int FIRST_LOCAL_VIDEO_FRAME = 20018;//firstLocalVideoFrame
    public static final int FIRST_REMOTE_AUDIO_FRAME = 20019;//firstRemoteAudioFrame
    public static final int FIRST_REMOTE_VIDEO_FRAME = 20020;//firstRemoteVideoFrame
    /**
     * BOUNDARY_ENDED prints as "BoundaryEnded" with a capital B, while every other label starts
     * with a lowercase letter except the IM ones.
     */
    public static final int PUB_CALL_LOG_READ = 20060;// pubCallLogRead
    public static final int BOUNDARY_ENDED = 20067;// Boundary Ended

    /**
     * The highest code in the class, 20080.
     */
    public static final int CALL_LIB_SDK_PERMISSION_DENIED = 20080;//CallLib SDK 权限限制

    /**
     * Gives the label for an event code, for example eventToString(HANGUP_CALL_SUCCESS) returns
     * "hangupCallSuccess". The switch sets a fixed string for each known constant. Anything else,
     * whether an unmapped constant or a foreign int, gets its number back as text. The result
     * always holds at least one character.
     */
    public static String eventToString(int todoCallEvent) {
        // Stays empty only when the default branch runs, and the check after the switch uses that
        // to detect a code with no label.
        String eventMsg = "";
        // The cases follow no numeric order, so a new constant can get its case anywhere. The
        // compiler rejects a case whose value is already used.
        switch (todoCallEvent) {
            case ACCEPT_CALL:
                eventMsg = "acceptCall";
                break;
            case ACCEPT_CALL_SUCCESS:
                eventMsg = "acceptCallSuccess";
                break;
            case ACCEPT_CALL_FAILED:
                eventMsg = "acceptCallFailed";
                break;
            // Prints "hangUp" with a capital U, while the other hang-up labels start with
            // "hangup".
            case HANGUP_CALL:
                eventMsg = "hangUp";
                break;
            case PULL_KV_MSG_EVERY_30S:
                eventMsg = "pullKvMsgEvery30s";
                break;
            case START_CALL:
                eventMsg = "startCall";
                break;
            case START_CALL_SUCCESS:
                eventMsg = "startCallSuccess";
                break;
            case START_CALL_FAILED:
                eventMsg = "startCallFailed";
                break;
            case JOIN_CALL:
                eventMsg = "joinCall";
                break;
            case JOIN_CALL_SUCCESS:
                eventMsg = "joinCallSuccess";
                break;
            case JOIN_CALL_FAILED:
                eventMsg = "joinCallFailed";
                break;
            case SYS_STATUS_UP_BUSY_LINE_RINGING:
                eventMsg = "sysStatusUpBusyLineRinging";
                break;
            case JOIN_RTC_ROOM_SUCCESS:
                eventMsg = "joinRTCSuccess";
                break;
            case JOIN_RTC_ROOM_FAILED:
                eventMsg = "joinRTCFailed";
                break;
            case RETRY_START_CALL_COMPLETE:
                eventMsg = "retryStartCallComplete";
                break;
            case REQUEST_CHANGE_MEDIA_TYPE:
                eventMsg = "requestChangeMediaType";
                break;
            case CANCEL_CHANGE_MEDIA_TYPE:
                eventMsg = "cancelChangeMediaType";
                break;
            case RECEIVED_OTHER_CLIENT_CALL_CHANGE:
                eventMsg = "receivedOtherClientCallChange";
                break;
            case RECEIVED_CALL_RECORDS:
                eventMsg = "receivedCallRecords";
                break;
            case RECEIVED_CALL_STATUS_CHANGE:
                eventMsg = "receivedCallStatusChange";
                break;
            case RECEIVED_INVITE_CALL:
                eventMsg = "receivedInviteCall";
                break;
            case RECEIVED_START_CALL:
                eventMsg = "receivedStartCall";
                break;
            case RECEIVED_REMOTE_USER_STATUS_CHANGE:
                eventMsg = "receivedRemoteUserStatusChange";
                break;
            case INCOMING_JOIN_CALL_SUCCESS:
                eventMsg = "incomingJoinCallSuccess";
                break;
            case INCOMING_JOIN_CALL_FAILED:
                eventMsg = "incomingJoinCallFailed";
                break;
            case INVITE_CALL:
                eventMsg = "inviteCall";
                break;
            // The "2" suffix keeps this label apart from "inviteCall" in logs.
            case INVITE_CALL2:
                eventMsg = "inviteCall2";
                break;
            case INVITE_CALL_SUCCESS2:
                eventMsg = "inviteCallSuccess2";
                break;
            case HANGUP_CALL_INTERNAL:
                eventMsg = "hangupCallInternal";
                break;
            case RECEIVE_HANGUP_CALL_INTERNAL:
                eventMsg = "receiveHangupCallInternal";
                break;
            case HANGUP_DUE_TO_TIMEOUT_INTERNAL:
                eventMsg = "hangupDueToTimeoutInternal";
                break;
            case RTC_KICK_HANGUP_CALL_INTERNAL:
                eventMsg = "rtcKickHangupCallInternal";
                break;
            case HANGUP_DUE_TO_BOUNDARY_ENDED:
                eventMsg = "hangupDueToBoundaryEnded";
                break;
            case COMPENSATE_HANGUP_CALL_WORK_COMPLETE:
                eventMsg = "compensateHangupCallWorkComplete";
                break;
            case RTC_KICK_HANGUP_CALL_INTERNAL_COMPLETE:
                eventMsg = "rtcKickHangupCallInternalComplete";
                break;
            case RESPONSE_CHANGE_MEDIA_TYPE:
                eventMsg = "responseChangeMediaType";
                break;
            case INVITE_CALL_SUCCESS:
                eventMsg = "inviteCallSuccess";
                break;
            case HANGUP_DUE_TO_OTHER_CLIENT_ACCEPT:
                eventMsg = "hangupDueToOtherClientAccept";
                break;
            case RECEIVED_MEDIA_CHANGE_REQUEST_MSG:
                eventMsg = "receivedMediaChangeRequestMsg";
                break;
            case RECEIVED_MEDIA_CHANGE_CANCEL_MSG:
                eventMsg = "receivedMediaChangeCancelMsg";
                break;
            case RECEIVED_MEDIA_CHANGE_REFUSE_MSG:
                eventMsg = "receivedMediaChangeRefuseMsg";
                break;
            case RECEIVED_MEDIA_CHANGE_TIMEOUT_MSG:
                eventMsg = "receivedMediaChangeTimeoutMsg";
                break;
            case RECEIVED_SERVER_ALLOW_MEDIA_CHANGE_MSG:
                eventMsg = "receivedServerAllowMediaChangeMsg";
                break;
            // The words are in another order than in the constant's name.
            case RECEIVED_MISSED_CALL:
                eventMsg = "receivedCallMissed";
                break;
            case TIMEOUT:
                eventMsg = "timeOut";
                break;
            case HANGUP_DUE_TO_OTHER_CLIENT_CALLING:
                eventMsg = "hangupDueToOtherClientCalling";
                break;
            case REPORT_FIRST_FRAME_COMPLETE:
                eventMsg = "reportFirstFrameComplete";
                break;
            case HANGUP_DUE_TO_OTHER_CLIENT_HANGUP:
                eventMsg = "hangupDueToOtherClientHangup";
                break;
            case HANGUP_DUE_TO_CURRENT_USER_TIMEOUT_NOT_PROCESSED:
                eventMsg = "hangupDueToCurrentUserTimeoutNotProcessed";
                break;
            case RECEIVED_CURRENT_USER_TIMEOUT_NOT_PROCESSED:
                eventMsg = "receivedCurrentUserTimeoutNotProcessed";
                break;
            case RECEIVED_OTHER_CLIENT_ACCEPT:
                eventMsg = "receivedOtherClientAccept";
                break;
            case RECEIVED_OTHER_CLIENT_HANGUP:
                eventMsg = "receivedOtherClientHangup";
                break;
            case CLEAN_CURRENT_USER_CALL_SESSION:
                eventMsg = "cleanCurrentUserCallSession";
                break;
            case CLEAN_CURRENT_USER_CALL_SESSION_SUCCESS:
                eventMsg = "cleanCurrentUserCallSessionSuccess";
                break;
            case HANGUP_DUE_TO_PUBLISH_FAILED:
                eventMsg = "hangupDueToPublishFailed";
                break;
            case HANGUP_DUE_TO_SUBSCRIBE_FAILED:
                eventMsg = "hangupDueToSubscribeFailed";
                break;
            case HANGUP_DUE_TO_RECEIVED_CALLING_USER_ENDED:
                eventMsg = "hangupDueToReceivedCallingUserEnded";
                break;
            case RECEIVED_LOCAL_USER_STATUS_CHANGE:
                eventMsg = "receivedLocalUserStatusChange";
                break;
            // The three busy-line cases print "BusyLine" although the constants say LING.
            case HANGUP_DUE_TO_BUSY_LING_RINGING:
                eventMsg = "hangupDueToBusyLineRinging";
                break;
            case HANGUP_DUE_TO_BUSY_LING_RINGING_SUCCESS:
                eventMsg = "hangupDueToBusyLineRingingSuccess";
                break;
            case HANGUP_DUE_TO_BUSY_LING_RINGING_FAILED:
                eventMsg = "hangupDueToBusyLineRingingFailed";
                break;
            case RECEIVED_CALL_DURATION:
                eventMsg = "receivedCallDuration";
                break;
            case PUB_CALL_LOG_READ:
                eventMsg = "pubCallLogRead";
                break;
            case CALL_DURATION:
                eventMsg = "callDuration";
                break;
            case ACCEPT_CALL_SUCCESS_WITH_CALL_SESSION:
                eventMsg = "acceptCallSuccessWithCallSession";
                break;
            case GET_SERVER_CURRENT_TIME_STAMP_SUCCESS:
                eventMsg = "getServerCurrentTimeStampSuccess";
                break;
            case GET_SERVER_CURRENT_TIME_STAMP_COMPLETE:
                eventMsg = "getServerCurrentTimeStampComplete";
                break;
            case MINIMUM_STANDARD_GLOBAL_TIME_DIFFERENCE:
                eventMsg = "minimumStandardGlobalTimeDifference";
                break;
            case GET_SERVER_CURRENT_TIME_STAMP_AGAIN_COMPLETE:
                eventMsg = "getServerCurrentTimeStamp_Again_Complete";
                break;
            case GET_SERVER_CURRENT_TIME_STAMP_AGAIN:
                eventMsg = "getServerCurrentTimeStamp_Again";
                break;
            case GET_CALL_TIME_INFO:
                eventMsg = "getCallTimeInfo";
                break;
            case GET_CALL_TIME_INFO_SUCCESS:
                eventMsg = "getCallTimeInfoSuccess";
                break;
            // This has a case, but its SUCCESS code, 20064, does not and falls through to default.
            case GET_CALL_TIME_INFO_2:
                eventMsg = "getCallTimeInfo2";
                break;
            case PUBLISH_STREAMS:
                eventMsg = "publishStreams";
                break;
            case PUBLISH_STREAMS_SUCCESS:
                eventMsg = "publishStreamsSuccess";
                break;
            case PUBLISH_STREAMS_FAILED:
                eventMsg = "publishStreamsFailed";
                break;
            case SUBSCRIBE_STREAMS:
                eventMsg = "subscribeStreams";
                break;
            case SUBSCRIBE_STREAMS_SUCCESS:
                eventMsg = "subscribeStreamsSuccess";
                break;
            case SUBSCRIBE_STREAMS_FAILED:
                eventMsg = "subscribeStreamsFailed";
                break;
            case SUBSCRIBE_AND_UNSUBSCRIBE_STREAMS:
                eventMsg = "subscribeAndUnSubscribeStreams";
                break;
            case SUBSCRIBE_AND_UNSUBSCRIBE_STREAMS_SUCCESS:
                eventMsg = "subscribeAndUnSubscribeStreamsSuccess";
                break;
            case SUBSCRIBE_AND_UNSUBSCRIBE_STREAMS_FAILED:
                eventMsg = "subscribeAndUnSubscribeStreamsFailed";
                break;
            case UNSUBSCRIBE_STREAMS:
                eventMsg = "unSubscribeStreams";
                break;
            case UNSUBSCRIBE_STREAMS_SUCCESS:
                eventMsg = "unSubscribeStreamsSuccess";
                break;
            case UNSUBSCRIBE_STREAMS_FAILED:
                eventMsg = "unSubscribeStreamsFailed";
                break;
            // The only case besides the IM ones whose label starts with a capital letter.
            case BOUNDARY_ENDED:
                eventMsg = "BoundaryEnded";
                break;
            // The label drops Join from the constant's name.
            case SAVE_ACCEPT_JOIN:
                eventMsg = "saveAccept";
                break;
            case BLOCKED_CALL:
                eventMsg = "blockedCall";
                break;
            // The four 41010 cases keep the number as digits in their labels.
            case GET_CALL_STATUS_FATAL_41010:
                eventMsg = "getCallStatusFatal41010";
                break;
            case RECEIVE_CALL_MESSAGE:
                eventMsg = "receiveCallMessage";
                break;
            case GET_DOWN_DATA_BY_SEQ_ID_FATAL_41010:
                eventMsg = "getDownDataBySeqIdFatal41010";
                break;
            case HANG_UP_DUE_TO_GET_DOWN_DATA_BY_SEQ_ID_FATAL_41010:
                eventMsg = "hangUpDueToGetDownDataBySeqIdFatal41010";
                break;
            case HANG_UP_DUE_TO_GET_CALL_STATUS_FATAL_41010:
                eventMsg = "hangUpDueToGetCallStatusFatal41010";
                break;
            case CALL_LIB_SDK_PERMISSION_DENIED:
                eventMsg = "callLibSDKPermissionDenied";
                break;
            // The IM labels keep IM in capitals at the front.
            case IM_LOGOUT:
                eventMsg = "IMLogout";
                break;
            case IM_CONNECTED:
                eventMsg = "IMConnected";
                break;
            // Prints "kickByServer", not "kickedByServer", even though KICKED_BY_EXTRA prints
            // "kickedByExtra".
            case KICKED_BY_SERVER:
                eventMsg = "kickByServer";
                break;
            case OTHER_CLIENT_LOGIN:
                eventMsg = "otherClientLogin";
                break;
            case OTHER_JOINED_RTC:
                eventMsg = "otherJoinedRTC";
                break;
            case KICKED_BY_EXTRA:
                eventMsg = "kickedByExtra";
                break;
            case REMOTE_USER_MUTE_AUDIO:
                eventMsg = "remoteUserMuteAudio";
                break;
            case REMOTE_USER_MUTE_VIDEO:
                eventMsg = "remoteUserMuteVideo";
                break;
            case RECEIVE_ATTRIBUTE_MESSAGE:
                eventMsg = "receiveAttributeMessage";
                break;
            case REMOTE_PUB_STREAM:
                eventMsg = "remotePubStream";
                break;
            case REMOTE_UN_PUB_STREAM:
                eventMsg = "remoteUnPubStream";
                break;
            case LOCAL_AUDIO_EVENT_NOTIFY:
                eventMsg = "localAudioEventNotify";
                break;
            case LOCAL_VIDEO_EVENT_NOTIFY:
                eventMsg = "localVideoEventNotify";
                break;
            case FIRST_LOCAL_VIDEO_FRAME:
                eventMsg = "firstLocalVideoFrame";
                break;
            case FIRST_REMOTE_AUDIO_FRAME:
                eventMsg = "firstRemoteAudioFrame";
                break;
            case FIRST_REMOTE_VIDEO_FRAME:
                eventMsg = "firstRemoteVideoFrame";
                break;
            case RTC_CONNECTION_STATE_CHANGED:
                eventMsg = "rtcConnectionStateChanged";
                break;
            case RTC_ENGINE_EVENT_ON_ERROR:
                eventMsg = "rtcEngineEventOnError";
                break;
            case RTC_USER_LEFT:
                eventMsg = "rtcUserLeft";
                break;
            case RTC_USER_OFFLINE:
                eventMsg = "rtcUserOffline";
                break;
            case RTC_USER_JOIN:
                eventMsg = "rtcUserJoin";
                break;
            case HANGUP_AND_LEAVE_ROOM_SUCCESS:
                eventMsg = "hangupAndLeaveRoomSuccess";
                break;
            case REPORT_SYSTEM_STATUS_AND_LEAVE_ROOM_SUCCESS:
                eventMsg = "reportSystemStatusAndLeaveRoomSuccess";
                break;
            case HANGUP_CALL_SUCCESS:
                eventMsg = "hangupCallSuccess";
                break;
            case HANGUP_CALL_FAILED:
                eventMsg = "hangupCallFailed";
                break;
            case HANGUP_TEMPORARY_CALL_SUCCESS:
                eventMsg = "hangupTemporaryCallSuccess";
                break;
            case RECEIVE_OTHER_CLIENT_CALLING:
                eventMsg = "receivedOtherClientCalling";
                break;
            case HANGUP_DUE_TO_OTHER_CLIENT_CALLING_LEAVE_ROOM_SUCCESS:
                eventMsg = "hangupDueToOtherClientCallingLeaveRoomSuccess";
                break;
            case HANGUP_DUE_TO_OTHER_CLIENT_CALLING_LEAVE_ROOM_FAILED:
                eventMsg = "hangupDueToOtherClientCallingLeaveRoomFailed";
                break;
            case HANG_UP_DUE_TO_FAILURE_TO_JOIN_ROOM:
                eventMsg = "hangupDueToFailureToJoinRoom";
                break;
            case HANG_UP_DUE_TO_FAILURE_TO_JOIN_ROOM_SUCCESS:
                eventMsg = "hangupDueToFailureToJoinRoomSuccess";
                break;
            case HANG_UP_DUE_TO_FAILURE_TO_JOIN_ROOM_FAILED:
                eventMsg = "hangupDueToFailureToJoinRoomFailed";
                break;
            case RECEIVE_HANGUP_LEAVE_RTC_ROOM_SUCCESS:
                eventMsg = "receiveHangupLeaveRTCRoomSuccess";
                break;
            case RECEIVE_HANGUP_LEAVE_RTC_ROOM_FAILED:
                eventMsg = "receiveHangupLeaveRTCRoomFailed";
                break;
            // The two failure codes fall through to one label, so output cannot show which of the
            // two occurred.
            case REPORT_SYSTEM_STATUS_AND_LEAVE_ROOM_FAILED:
            case HANGUP_AND_LEAVE_ROOM_FAILED:
                eventMsg = "reportSystemStatusAndLeaveRoomFailed";
                break;
            // RECEIVE_BUSY_LINE_MSG, RECEIVE_CALL_LOG_MSG, GET_CALL_TIME_INFO_2_SUCCESS and
            // RETRY_JOIN_RTC_ROOM_WORK_COMPLETE end up here, along with any int that is not a
            // constant of this class.
            default:
                break;
        }
        // Unknown events fall back to their numeric value
        if (TextUtils.isEmpty(eventMsg)) {
            // String concatenation turns the int into its decimal text, so an unmapped 10024 comes
            // back as "10024" and a negative value keeps its minus sign.
            eventMsg = todoCallEvent + eventMsg;
        }
        // Never null, because every path assigns a string literal or the result of concatenation.
        return eventMsg;
    }
}
