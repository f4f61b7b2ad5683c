/*
 * Collects the log tags for the CallPlus layer as string constants in one interface, so every
 * report about the same method or callback carries identical text. Each value is the prefix
 * "(CallPlus)" followed by a method, callback or listener name, which makes CallPlus entries easy
 * to filter out of a mixed log. Interface fields are implicitly public, static and final, so
 * callers read them as CallPlusTag.NAME without an instance. CallPlusUtils and Sequence do this
 * when they pass a tag as the first argument to CallReportUtil. The value, not the constant name,
 * is what ends up in a report, so searches of the log must use the text after the prefix.
 */
package cn.rongcloud.callplus.utils;

/**
 * 日志 TAG 类
 */
public interface CallPlusTag {

    String INIT = "(CallPlus)init";
    String UN_INIT = "(CallPlus)unInit";
    String SET_CALL_EVENT_LISTENER = "(CallPlus)setCallPlusEventListener";
    String START_CALL = "(CallPlus)startCall";
    String INVITE = "(CallPlus)invite";
    String ACCEPT = "(CallPlus)accept";
    String HANGUP = "(CallPlus)hangup";
    String JOIN_MULTI_CALL = "(CallPlus)joinCall";
    /**
     * The name speaks of video, but the logged text is requestChangeMediaType, so search logs by
     * that value.
     */
    String REQUEST_CHANGE_TO_VIDEO = "(CallPlus)requestChangeMediaType";
    String REPLY_CHANGE_MEDIA_TYPE = "(CallPlus)replyChangeMediaType";
    String CANCEL_CHANGE_MEDIA_TYPE = "(CallPlus)cancelChangeMediaType";
    String SET_CALL_PLUS_STATUS_REPORT_LISTENER = "(CallPlus)setCallPlusStatusReportListener";
    String RESULT_LISTENER = "(CallPlus)IRCCallPlusResultListener";
    String RESULT_LISTENER_ON_HANGUP = "(CallPlus)onHangup";
    String RESULT_LISTENER_ON_SWITCH_CAMERA = "(CallPlus)onSwitchCamera";
    /**
     * OPEN_CAMERA and CLOSE_CAMERA log as startCamera and stopCamera, and their result tags
     * further down log as onStartCamera and onStopCamera.
     */
    String OPEN_CAMERA = "(CallPlus)startCamera";
    String CLOSE_CAMERA = "(CallPlus)stopCamera";
    String REMOVE_VIDEO_VIEW = "(CallPlus)removeVideoView";
    String SWITCH_CAMERA = "(CallPlus)switchCamera";
    String MUTE_ALL_REMOTE_AUDIO = "(CallPlus)muteAllRemoteAudio";
    String SET_MICROPHONE_ENABLE = "(CallPlus)enableMicrophone";
    String IS_MICROPHONE_ENABLE = "(CallPlus)isMicrophoneEnabled";
    String SET_VIDEO_CONFIG = "(CallPlus)setVideoConfig";
    String SET_AUDIO_CONFIG = "(CallPlus)setAudioConfig";
    String ON_REMOTE_USER_INVITED = "(CallPlus)onRemoteUserInvited";
    String ON_REMOTE_USER_STATUS_CHANGE = "(CallPlus)onRemoteUserStateChanged";
    /**
     * This logs as onCallConnected, and ON_CALL_CLOSED below logs as onCallEnded, so the constant
     * names and the logged words differ here.
     */
    String ON_LOCAL_USER_JOINED = "(CallPlus)onCallConnected";
    String ON_CALL_TYPE_CHANGED = "(CallPlus)onCallTypeChanged";
    String ON_CALL_CLOSED = "(CallPlus)onCallEnded";
    String ON_SUB_COMPLETED = "(CallPlus)onSubCompleted";
    String ON_FIRST_LOCAL_VIDEO_FRAME = "(CallPlus)onFirstLocalVideoFrame";
    String ON_FIRST_REMOTE_AUDIO_FRAME = "(CallPlus)onFirstRemoteAudioFrame";
    String ON_FIRST_REMOTE_VIDEO_FRAME = "(CallPlus)onFirstRemoteVideoFrame";
    String ON_REMOTE_CAMERA_STATE_CHANGED = "(CallPlus)onRemoteCameraStateChanged";
    String ON_REMOTE_MICROPHONE_STATE_CHANGED = "(CallPlus)onRemoteMicrophoneStateChanged";
    String SET_SUB_COMPLETED_LISTENER = "(CallPlus)setSubCompletedListener";
    String SET_VIDEO_FRAME_LISTENER = "(CallPlus)setVideoFrameListener";
    String SET_AUDIO_FRAME_LISTENER = "(CallPlus)setAudioFrameListener";
    String ON_EXCEPTION_STATE = "(CallPlus)onExceptionState";
    String SET_VIDEO_VIEW = "(CallPlus)setVideoView";
    String GET_REMOTE_VIDEO_VIEW = "(CallPlus)getRemoteVideoView";
    /**
     * Result-callback tags start here. Most pair with a method tag above and carry that method's
     * name with an "on" prefix, for example RESULT_LISTENER_ON_INVITE logs onInvite for INVITE.
     */
    String RESULT_LISTENER_ON_START_CALL = "(CallPlus)onStartCall";
    String RESULT_LISTENER_ON_JOIN_MULTI_CALL = "(CallPlus)onJoinCall";
    String RESULT_LISTENER_ON_INVITE = "(CallPlus)onInvite";
    String RESULT_LISTENER_ON_REQUEST_UPGRADE_TO_VIDEO = "(CallPlus)onRequestChangeMediaType";
    String RESULT_LISTENER_ON_RESPONSE_CHANGE_MEDIA_TYPE = "(CallPlus)onReplyChangeMediaType";
    String RESULT_LISTENER_ON_ACCEPT = "(CallPlus)onAccept";
    String RESULT_LISTENER_ON_OPEN_CAMERA = "(CallPlus)onStartCamera";
    String RESULT_LISTENER_ON_CLOSE_CAMERA = "(CallPlus)onStopCamera";
    String RESULT_LISTENER_ON_CANCEL_CHANGE_MEDIA_TYPE = "(CallPlus)onCancelChangeMediaType";
    String RESULT_LISTENER_ON_DELETE_CALL_RECORDS = "(CallPlus)onDeleteCallRecordsFromServer";
    String RESULT_LISTENER_ON_CLEAN_CURRENT_USER_CALL_RECORDS = "(CallPlus)onDeleteAllCallRecordsFromServer";
    String RESULT_LISTENER_ON_GET_CALL_RECORDS = "(CallPlus)onGetCallRecordsFromServer";
    /**
     * This logs as onGetAvailableCallSessionsFromServer, and its method tag GET_UNCLOSED_SESSIONS
     * likewise logs as getAvailableCallSessionsFromServer.
     */
    String RESULT_LISTENER_ON_GET_UNCLOSED_SESSIONS = "(CallPlus)onGetAvailableCallSessionsFromServer";
    String GET_CALLING_SESSION = "(CallPlus)getCurrentCallSession";
    String SET_REMOTE_USER_PUBLISH_COMPLETED_LISTENER = "(CallPlus)setRemoteUserPublishCompletedListener";
    String ON_REMOTE_USER_PUBLISH_COMPLETED = "(CallPlus)onRemoteUserPublishCompleted";
    String SET_JOIN_ROOM_COMPLETED_LISTENER = "(CallPlus)setJoinRoomCompletedListener";
    String GET_UNCLOSED_SESSIONS = "(CallPlus)getAvailableCallSessionsFromServer";
    String DELETE_CALL_RECORDS = "(CallPlus)deleteCallRecordsFromServer";
    String DELETE_ALL_CALL_RECORDS = "(CallPlus)deleteAllCallRecordsFromServer";
    String SET_INCOMING_ENTER_LISTENER = "(CallPlus)setIncomingEnterListener";
    /**
     * CallPlusUtils.checkCallServiceEnabled uses this tag for every report it makes when the
     * service check returns false.
     */
    String CHECK_CALL_SERVICE_ENABLE = "(CallPlus)checkCallServiceEnable";
    String GET_CALL_RECORDS = "(CallPlus)getCallRecords";
    String ON_RECEIVED_CALL_RECORD = "(CallPlus)onReceivedCallRecord";
    String ON_RECEIVED_CALL_PLUS_SUMMARY_MESSAGE = "(CallPlus)onReceivedCallPlusSummaryMessage";
    String ON_INCOMING_STATE_ENTER = "(CallPlus)onIncomingStateEnter";
    String ON_JOIN_ROOM_COMPLETED = "(CallPlus)onJoinRoomCompleted";
    String RECEIVED_CALL = "(CallPlus)onReceivedCall";
    String ON_CALL_FIRST_FRAME_TIME_FROM_SERVER = "(CallPlus)onCallFirstFrameTimeFromServer";
    String ON_CALL_START_TIME_FROM_SERVER = "(CallPlus)onCallStartTimeFromServer";
    /**
     * Like RESULT_LISTENER, the value names a listener type rather than a single method.
     */
    String CALL_PULL_KV_MSG_EVERY_30S_COMPLETED = "(CallPlus)ICallPullKvMsgEvery30sCompletedListener";
    String RESET_CURRENT_USER_CALL_STATE = "(CallPlus)resetCurrentUserCallState";
    String ENABLE_TINY_STREAM = "(CallPlus)enableTinyStream";
    String SET_HTTP_PRE_CONNECT_ENABLED = "(CallPlus)setHttpPreConnectEnabled";
    String SET_RCCALLPLUS_RESULT_LISTENER = "(CallPlus)setRCCallPlusResultListener";
    String ON_RECEIVED_CHANGE_MEDIA_TYPE_REQ = "(CallPlus)onReceivedChangeMediaTypeRequest";
    String ON_RECEIVED_CHANGE_MEDIA_TYPE_RES = "(CallPlus)onReceivedChangeMediaTypeResult";
    /**
     * Sequence.nextId uses this tag for each report it makes just before returning -1.
     */
    String GENERATE_CALL_ID = "(CallPlus)generateCallId";
}
