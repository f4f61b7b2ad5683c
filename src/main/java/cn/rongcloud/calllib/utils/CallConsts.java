/*
 * String keys and a few integer codes of the call library, held as constants of one interface and
 * grouped by the inline comments into call, call-log, event, push-configuration and organization
 * sections. Interface fields are implicitly public, static and final. Each is set from a literal,
 * which makes it a compile-time constant that the Java compiler copies into every class reading
 * it, so a changed value reaches only the classes compiled again.
 */
package cn.rongcloud.calllib.utils;

/**
 * Being constant expressions, the String and int fields can serve as switch case labels. Two
 * fields with equal values would be indistinguishable there or as map keys, so a new value should
 * differ from every value listed here.
 */
public interface CallConsts {
  //呼叫相关的key value
  String PUB_INVITE_CALL = "pubInviteCall";
  String INVITE_CALL_KEY = "inviteCall";
  String RING_CALL_KEY = "ringCall";
  String STATUS_UP_CALL_KEY = "statusUpCall";
  String STATUS_DOWN_CALL_KEY = "statusDownCall";
  String JOIN_CALL_KEY = "joinCall";
  String HANGUP_CALL_KEY = "hangupCall";
  String ACCEPT_CALL_KEY = "acceptCall";

  // call ids
  String CALL_IDS = "callIds";
  int CONNECT_IM_TIME_LIMIT = 50; // 连接IM 超时时长
  String TO_USER_ID_S = "toUserIds";
  String CALL_USERID_S = "callUserIds";
  String METHOD_KEY = "methodKey";
  String SECRET_CHAT = "secretChat";
  String SECRET_CHAT_KEY = "secretChatKey";
  int SWITCH_MEDIA_TYPE = 1;

  //他呼相关参数key
  String PUB_CALL_LOG_KEY = "pubCallLog";
  String UP_CALL_LOG_READED = "upCallLogReaded";
  String PUB_CALL_LOG_READED = "pubCallLogReaded";

  // up 上行事件
  String DIALOG_UP_KEY = "dialogUpCall";
  String EVENT_UP_KEY = "eventUpCall";

  // down 下行事件
  String EVENT_DOWN_KEY = "eventDownCall";
  String DIALOG_DOWN_CALL = "dialogDownCall";

  String SYS_STATUS_UP = "sysStatusUp";

  // 内部通知事件
  String DID_NOT_END_THE_CALL_NORMALLY_KEY = "didNotEndTheCallNormally";

  String KEY_NOTIFY_CALL_PLUS_SUMMARY_MESSAGE = "notifyCallPlusSummaryMessage"; //挂断之后发布呼叫总结 通知消息key
  /**
   * Unlike the camelCase values around it, this value contains a colon and an uppercase prefix.
   * String comparison is exact, so editing any character gives a different string.
   */
  String RC_CALL_PLUS_SUMMARY = "RC:CallPlusSummary";
  String GET_CALL_SESSION = "getCallSession"; //获取通话信息
  String STATUS_TIME = "statusTime";

  String CALL_TYPE = "callType";
  String CHANNEL_ID = "channelId";
  String ROUND_TRIP_TIME_KEY = "roundTripTimeKey";
  String GLOBAL_TIME_DIFFERENCE_KEY = "globalTimeDifferenceKey";
  String SYS_STATUS = "sysStatus";
  String EXTRA_KEY_VAL = "extraKeyVal";
  String DIALOG_TYPE = "dialogType";
  String TARGET_ID = "targetId";
  String TARGET_TYPE = "targetType";
  String ACTION = "action";
  String CALL_DIR = "callDir";
  String MEDIA_TYPE = "mediaType";
  String REASON = "reason";
  String TIMEOUT = "timeout";
  String DURATION = "duration";
  String SESSION_STATUS = "sessionStatus";
  String ON_CALL_DEVICE_ID = "onCallDeviceId";
  String EXTRA = "extra";
  String INVITE_USERID = "inviteUserId";
  String CALL_ID = "callId";
  String CLIENT_CALL_ID = "clientCallId";
  String CALLING_USERID = "callingUserId";
  String RTC_THREAD_NAME = "rtcCallInvokeThread";
  String ACCEPT = "accept";
  String REFUSE = "refuse";
  String CANCEL = "cancel";
  String USER_ID = "userId";
  String DEVICE_ID = "deviceId";
  String USER_SESSION_STATUS = "userSessionStatus";
  String TO_USERS_SUPPORT = "toUsersSupport";
  String TO_USER_SUPPORT = "toUserSupport";
  String BUSY_LINE_USERS = "busylineUsers";
  String MESSAGE = "message";
  String INVITE_USER_NICKNAME = "inviteUserNickName";
  String END_CALL_REASON = "endCallReason";
  String KICK_REASON_CODE = "kickReasonCode";
  String KICK_REASON_KEY = "kickReasonKey";

  // statusUp 上行事件
  String CAMERA_ON = "cameraOn";
  String OLD_ROOM_ID = "oldRoomId";
  String SUPPORTED = "supported";

  // LOG Key 值
  String START_TIME = "startTime";
  String END_TIME = "endTime";

  String NICKNAME = "nickName";

  String CALL_LOG_LIST = "callLogList";
  String CALL_STATE_LIST = "callStateList";
  String CALL_START_TIME = "callStartTime";
  String DEL_LOG_LIST = "delLogList";
  String LAST_READED_CALL_ID = "lastReadedCallId";
  String PAGE_SIZE = "pageSize";
  String ORDER = "order";
  String SYNC_CALL_LOG = "syncCallLog";
  String DEL_TAG = "delTag";
  String STREAM_READY_TIME = "streamReadyTime";
  String FIRST_FRAME_TIME = "firstFrameTime";

  /**
   * These are plain int codes ten apart with nothing tying them to an enum, so any other int with
   * the same number compares equal to them.
   */
  int CALL_SERVER_UNKNOWN_ERROR = 41000;
  int CALL_HAS_ENDED = 41010;

  String SYNC_TIME = "syncTime";

  String HAS_CALL_STAGE = "hasCallStage";
  String CALL_SESSION_USERS = "callSessionUsers"; // 终端个人当前发起会话的信息列表
  String QUERY_SINGLE_CALL_PRE_PARAMS = "querySingleCallPreParams"; // 单呼前预检接口

  String PUSH_CONFIGS = "pushConfigs"; //SDK 调用配置参数
  String PUSH_EXT = "pushExt";
  String TO_USERS = "toUsers";
  String TO_USERID = "toUserId";
  String FORWARD = "forward";
  String PAYLOAD = "payload";
  String IMAGE = "image";
  String DESC = "desc";
  /**
   * The vendor values are cased as written: APNs, HONOR, Hw, OPPO, VIVO, FCM. The field HW holds
   * "Hw", so a field's name does not tell the case of its value.
   */
  String APNs = "APNs";
  String HONOR = "HONOR";
  String MI = "MI";
  String HW = "Hw";
  String OPPO = "OPPO";
  String VIVO = "VIVO";
  String FCM = "FCM";
  String CLASSIFICATION = "classification";
  String CATEGORY = "category";
  /**
   * These values keep their own separators, an underscore here and hyphens in APNS_COLLAPSE_ID and
   * THREAD_ID, rather than camelCase. Since string equality is character-exact, changing a
   * separator changes the key.
   */
  String COLLAPSE_KEY = "collapse_key";
  String APNS_COLLAPSE_ID = "apns-collapse-id";
  String IMPORTANCE = "importance";
  String INNER_EXTRA = "innerExtra";
  String IMAGE_URL = "imageUrl";
  String RICH_MEDIA_URI = "richMediaUri";
  String TEMPLATE_ID = "templateId";
  String PROMOTER_ID = "promoterId";
  String DISABLE_TITLE = "disableTitle";
  String THREAD_ID = "thread-id";
  String TRANSACTION_ID = "transactionId";
  String SESSION_REASON = "sessionReason";

  String CLEAN_CALL_LOG = "cleanCallLog";
  String TITLE = "title";
  String CALL_DIALOG_ENTITYS = "callDialogEntitys";
  String DELETE_CALL_LOG = "deleteCallLog";
  String CALL_END_TASK_THREAD = "callEndTaskThread";
  String QUERY_USER_HAS_CALL = "queryUserHasCall";
  String GET_CALL_SRV_TIME_STAMP = "getCallSrvTimeStamp";
  String GET_CALL_TIME_INFO = "getCallTimeInfo";
  String TO_USER_IN_BLOCK = "toUserInBlock";
  String ALL_DEVICE = "allDevice";
  String START_GROUP_CALL = "startGroupCall";
  String START_SINGLE_CALL = "startSingleCall";
  String OLD_VERSION_CALL = "oldVersionCall";
  String SET_CALL_DURATION_LISTENER = "setCallDurationListener";

  String GET_DOWN_DATA_BY_SEQ_ID = "getDownDataBySeqId";
  String REPORT_DOWN_DATA_ACK = "reportDownDataAck";
  String PUB_NACK_SEQ_ID = "pubNACKSeqId";
  String GET_CALL_STATUS = "getCallStatus";
  String C_SEQ_ID = "cseqId";
  String TO_DEVICE_ID = "toDeviceId";
  String TO_ORG_ID = "toOrgId";
  String ORG_ID = "orgId";

  String GET_USER_CALL_STATE_LIST = "getUserCallStateList";//批量获取用户呼叫状态

  String QUERY_USER_SUPPORT = "queryUserSupport"; // 查询用户支持情况

  String REQUEST = "request";
  String CODE = "code";
  String DATA = "data";

  // 组织架构相关 Key
  String CHANGED = "changed";
  String CALL_STATUS = "callStatus";
  String USER_CALL_STAGE = "userCallStage";
  String COUNT = "count";
  String MAX_TIME = "maxTime";
  String MIN_TIME = "minTime";
  String HAS_MORE = "hasMore";
  String LARGE_ICON_URI = "large_icon_uri";
  String END_USER_ABNORMAL_CALLS = "endUserAbnormalCalls";
  String EVENT_TIME = "eventTime";
  String CRT_TIME = "crtTime";

  // 统一回调事件封装参数 key
  String EVENT_TYPE = "eventType";
  String EVENT_ARGS = "eventArgs";

  // realTime log
  String NOTICE = "notice";
  /**
   * This value starts with an uppercase letter while NOTICE's does not, so
   * "statistics".equals(STATISTICS) is false.
   */
  String STATISTICS = "Statistics";
}
