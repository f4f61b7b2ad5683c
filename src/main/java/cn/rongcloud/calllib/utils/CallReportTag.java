/*
 * Collects the string tags passed to CallReportUtil, which wraps each one in a prefix and a suffix
 * to form the log tag. For example, CALL_PUSH_CONFIGS logged through appStatus becomes
 * "A-callPushConfigs-S". As interface fields, all of these are implicitly public static final. Log
 * lines show the string value, not the field name, so editing a value changes the logged tag and
 * log searches must use the value.
 */
package cn.rongcloud.calllib.utils;

public interface CallReportTag {
    /**
     * Most values repeat the field name in camel case, with a "call" prefix on the stream tags.
     * SUBSCRIBE_STREAM and UNSUBSCRIBE_STREAM still log the plural "Streams".
     */
    String QUERY_USER_SUPPORT = "queryUserSupport";
    String PUBLISH_STREAMS = "callPublishStreams";
    String UNPUBLISH_STREAMS = "callUnpublishStreams";
    String SUBSCRIBE_STREAM = "callSubscribeStreams";
    String UNSUBSCRIBE_STREAM = "callUnsubscribeStreams";
    String CALL_SUBSCRIBE_AND_UNSUBSCRIBE_STREAMS = "CallSubscribeAndUnsubscribeStreams";
    String CACHE_SESSION = "CacheSession";
    String CARRIER_PHONE = "carrierPhone";
    String CALL_PROCESS_LOG = "CallProcessLog";
    /**
     * GET_CALL_TIME_INFO and GET_CALL_TIME_INFO_2 hold different strings, so they produce separate
     * log tags.
     */
    String GET_CALL_TIME_INFO = "getCallTimeInfo";
    String GET_CALL_TIME_INFO_2 = "getCallTimeInfo2";
    String CALL_TIME_STAMP = "CallTimeStamp";
    String VOIP_INFO = "VoIPInfo";
    String GET_CURRENT_USER_HAS_CALL_STATUS = "getCurrentUserHasCallStatus";
    String GET_CURRENT_USER_HAS_NOT_ENDED_CALL_RECORDS = "getCurrentUserHasNotEndedCallRecords";
    String REPORT_LAST_READ_CALL = "reportLastReadCall";
    String END_USER_ABNORMAL_CALLS = "endUserAbnormalCalls";
    String CONNECT_IM = "connectIM";
    String GET_CALL_STATUS = "getCallStatus";
    String GET_CALL_SESSION = "getCallSession";
    String START_CALL = "startCall";
    String INVITE_CALL = "inviteCall";
    String RING_CALL = "ringCall";
    String JOIN_CALL = "joinCall";
    String ACCEPT_PUSH_CALL = "acceptPushCall";
    String ACCEPT_CALL = "acceptCall";
    String HANGUP_CALL = "hangupCall";
    String REQUEST_CHANGE_MEDIA_TYPE = "requestChangeMediaType";
    String RESPONSE_CHANGE_MEDIA_TYPE = "responseChangeMediaType";
    String CANCEL_CHANGE_MEDIA_TYPE = "cancelChangeMediaType";
    /**
     * This value has a parenthesised prefix and a different name from the field, so logs show
     * "(CallPlus)getCallRecordsFromServer" rather than getCallRecords.
     */
    String GET_CALL_RECORDS = "(CallPlus)getCallRecordsFromServer";
    String GET_DEFAULT_VIDEO_STREAM = "getCallDefaultVideoStream";
    String GET_DEFAULT_AUDIO_STREAM = "getCallDefaultAudioStream";
    /**
     * This value also starts with a parenthesised prefix, which must be kept when matching logs.
     */
    String WORK_TASK = "(CP)WorkTask";
    /**
     * The logged string is "sendMessage", without the Event part of the field name.
     */
    String SEND_EVENT_MESSAGE = "sendMessage";
    String TIMER_TASK = "timerTask";
    String REPORT_FIRST_FRAME_WORK = "ReportFirstFrameWork";
    String GROUP_CALL_SIGNAL = "GroupCallSignal";
    String TIMEOUT = "timeout";
    /**
     * The value is "groupCallInnerError", so through libError it becomes
     * "L-groupCallInnerError-E".
     */
    String INNER_ERROR = "groupCallInnerError";
    String GET_DOWN_DATA_BY_SEQ_ID = "getDownDataBySeqId";
    String REPORT_DOWN_DATA_ACK = "reportDownDataAck";
    String NETWORK_COMPENSATION_DATA = "networkCompensationData";
    String CREATE_LOCAL_AUDIO_VIDEO_STREAM = "createLocalAudioVideoStream";
    String RECEIVED_CALL = "onReceivedCall";
    String DELETE_CALL_RECORDS = "deleteCallRecords";
    String ON_RECEIVED_CALL_RECORDS = "onReceivedCallRecords";
    String CLEAN_CURRENT_USER_CALL_RECORDS = "cleanCurrentUserCallRecords";
    String ON_RECEIVE_MESSAGE = "onReceiveMessage";
    /**
     * This value, CALL_LISTENER and RTC_ENGINE_EVENT_LISTENER are names beginning with IRC and
     * ending in Listener, unlike the "on"-prefixed tags between them.
     */
    String RTC_ROOM_EVENTS_LISTENER = "IRCRTCRoomEventsListener";
    String ON_REMOTE_USER_MUTE_AUDIO = "onRemoteUserMuteAudio";
    String ON_REMOTE_USER_MUTE_VIDEO = "onRemoteUserMuteVideo";
    String CALL_LISTENER = "IRCCallListener";
    String ON_USER_INVITED = "onUserInvited";
    String ON_CALL_CONNECTED = "onCallConnected";
    String ON_CALL_DISCONNECTED = "onCallDisconnected";
    String ON_ERROR = "onError";
    String RTC_ENGINE_EVENT_LISTENER = "IRCRTCEngineEventListener";
    String ON_REMOTE_USER_PUBLISH_RESOURCE = "onRemoteUserPublishResource";
    /**
     * The value spells "Unpublish" as one word, though the field name splits it.
     */
    String ON_REMOTE_USER_UN_PUBLISH_RESOURCE = "onRemoteUserUnpublishResource";
    String RTC_ENV_EXCEPTION = "rtcEnvException";
    String ON_FIRST_LOCAL_VIDEO_FRAME = "onFirstLocalVideoFrame";
    String ON_FIRST_REMOTE_AUDIO_FRAME = "onFirstRemoteAudioFrame";
    String ON_FIRST_REMOTE_VIDEO_FRAME = "onFirstRemoteVideoFrame";
    String ON_REQUEST_CHANGE_MEDIA_TYPE = "onRequestChangeMediaType";
    String ON_REFUSE_CHANGE_MEDIA_TYPE = "onRefuseChangeMediaType";
    String ON_CHANGE_MEDIA_TYPE_TIMEOUT = "onChangeMediaTypeTimeout";
    String ON_CANCEL_CHANGE_MEDIA_TYPE = "onCancelChangeMediaType";
    String ON_SERVER_ALLOW_MEDIA_CHANGE = "onServerAllowMediaChange";
    String ON_UPGRADE_GROUP_CALL = "onUpgradeGroupCall";
    String ON_REMOTE_USER_STATUS_CHANGE = "onRemoteUserStatusChange";
    String ON_INTERCEPT_SIGNAL = "onInterceptSignal";
    String REPORT_MEDIA_DOWNGRADE_NOTICE = "reportMediaDowngradeNotice";
    String ON_RECEIVED_OTHER_CLIENT_CALL_CHANGE = "onReceivedOtherClientCallChange";
    String ON_PERMISSION_DENIED = "onPermissionDenied";
    String ON_RECEIVED_CALL_PLUS_SUMMARY_MESSAGE = "onReceivedCallPlusSummaryMessage";
    String SUMMARY_MESSAGE_CONTENT = "RCCallPlusSummaryMessageContent";
    String ON_CALL_RECORD_READ_STATUS = "onCallRecordReadStatus";
    String ON_CALL_SIGNAL_RECEIVED = "onCallSignalReceived";
    String ON_CALL_SIGNAL_SENT = "onCallSignalSent";
    String ON_RECEIVED_CALL_DURATION = "onReceivedCallDuration";
    String ON_DIRECT_RECEIVED_SIGNAL = "onDirectReceivedSignal";
    String SHARED_PREFERENCES_UTILS = "SharedPreferencesUtils";
    String CALL_DURATION = "CallDuration";
    String SET_VIDEO_FRAME_LISTENER = "setVideoFrameListener";
    /**
     * CallExtension uses this tag for its creation, client-call-id and JSON-failure entries. They
     * are logged with the A- or L- prefix and the -S or -E suffix.
     */
    String CALL_PUSH_CONFIGS = "callPushConfigs";
    String CALL_GET_USER_STREAM = "CallGetUserStream";
    String ON_CONNECTION_STATE_CHANGED = "onConnectionStateChanged";
    String ON_LOCAL_AUDIO_EVENT_NOTIFY = "onLocalAudioEventNotify";
    String ON_LOCAL_VIDEO_EVENT_NOTIFY = "onLocalVideoEventNotify";
    String QUERY_SINGLE_CALL_PRE_PARAMS = "querySingleCallPreParams";
}
