package cn.rongcloud.calllib.api;

/**
 * Values fall into bands: 1xx before connecting, 2xx connecting, 3xx connected, and every end
 * reason above the 999 boundary. Each 12xx REMOTE reason mirrors an 11xx local one plus 100; for
 * example, 1105 JOIN_RTC_ERROR maps to 1205 REMOTE_JOIN_RTC_ERROR. Declaration order is not
 * numeric order, since 1151 and 1152 come after 1214, so ordinals differ from values.
 */
public enum RCCallReason {

	/** 未知 */
	NONE(-1),
	/** 尚未呼出 */
	IDLE(0),
	/** 呼出中*/
	CALLING(100),
	/** 呼入中*/
	INVITED(101),
	/** 振铃中*/
	RINGING(102),
	/** 线路忙*/
	BUSY_LINE_RINGING(103),
	/** 通话等待*/
	BUSY_LINE_WAIT(104),
	/** 信令连接中 */
	CONNECTING(200),
	/** 信令已连接 */
	ON_CALL(300),

	/** 通话对端来电中*/
	ON_PHONE(301),

	/** 通话对端来电结束*/
	ON_PHONE_ENDED(302),
	/** 通话对端关闭摄像头或麦克风 */
	ON_DEVICE_DISABLE(303),
	/** 通话对端开启摄像头或麦克风 */
	ON_DEVICE_ENABLE(304),
	/** 呼叫结束，边界值 */
	BOUNDARY_ENDED(999),
	/** 通话结束 */
	ENDED(1000),
	/** 无应答 */
	NO_ANSWER(1001),
	/** 呼叫未送达 */
	MISSED(1002),
	/** 已取消 */
	CANCELED(1003),
	/** 已拒绝 */
	DECLINED(1004),
	/** 其他端呼叫中 */
	OTHER_CLIENT_CALLING(1010),
	/** 在其他端已接听 */
	ACCEPT_BY_OTHER_CLIENT(1011),

	/** Join RTC Room Failed */
	JOIN_RTC_ERROR(1105),
	/** Publish Stream Failed */
	PUBLISH_ERROR(1106),
	/** Subscribe Stream Failed */
	SUBSCRIBE_ERROR(1107),
	/** 通话中断，移动网络制式发生变化 */
	ACCEPT_CARRIER(1108),
	/** 被踢下线 */
	KICKED_BY_SERVER(1109),
	/** 网络异常，连接中断 */
	CONNECTION_ERROR(1110),
	/** 退出登录 */
	LOGOUT(1111),
	/** 在其他端登录，该设备被踢下线 */
	OTHER_CLIENT_LOGIN(1112),

	/** 其他端已接听 */
	OTHER_JOINED_RTC(1113),

	/** 其他端通话中 */
	OTHER_CLIENT_IN_RTC(1114),




	/** REMOTE JOIN RTC Room Failed */
	REMOTE_JOIN_RTC_ERROR(1205),
	/** REMOTE Publish Stream Failed */
	REMOTE_PUBLISH_ERROR(1206),
	/** REMOTE Subscribe Stream Failed */
	REMOTE_SUBSCRIBE_ERROR(1207),
	/** REMOTE 通话中断，移动网络制式发生变化 */
	REMOTE_ACCEPT_CARRIER(1208),
	/** REMOTE 被踢下线 */
	REMOTE_KICKED_BY_SERVER(1209),
	/** REMOTE 网络异常，连接中断 */
	REMOTE_CONNECTION_ERROR(1210),
	/** REMOTE 退出登录 */
	REMOTE_LOGOUT(1211),
	/** REMOTE 在其他端登录，该设备被踢下线 */
	REMOTE_OTHER_CLIENT_LOGIN(1212),
	/** REMOTE 其他端已接听 */
	REMOTE_OTHER_JOINED_RTC(1213),

	/** REMOTE 其他端通话中 */
	REMOTE_OTHER_CLIENT_IN_RTC(1214),
	/** 已在其他端挂断 */
	HANGUP_BY_OTHER_CLIENT(1151),
	/** 通话结束 */
	PUSH_CALL_ENDED(1152)
	;

	/**
	 * A public array whose elements can be reassigned by any caller. It holds the four reasons
	 * grouped here as active hang-ups.
	 */
	public static final RCCallReason[] ACTIVE_HANGUP_REASON = new RCCallReason[]{CANCELED,DECLINED,ENDED,BUSY_LINE_RINGING};
	private final int value;

	/**
	 * This overloads the enum's implicit valueOf(String). Any unmatched value returns NONE.
	 */
	public static RCCallReason valueOf(int reason) {
		for (RCCallReason rcCallReason : RCCallReason.values()) {
			if (rcCallReason.value == reason) {
				return rcCallReason;
			}
		}
		return NONE;
	}

	private RCCallReason(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
