/*
 * Per-user call status whose int codes fall into ranges: -1 and 0 for unknown and idle, 100 to 104
 * for calling, invited, ringing and busy states, 200 and 300 to 301 for connecting and on call,
 * 1000 to 1004 for end outcomes, and 2000 for error. The shared names carry the same codes as in
 * RCCallReason.
 */
package cn.rongcloud.calllib.api;

/**
 * 用户session状态枚举
 */
public enum RCCallUserSessionStatus {

	/**
	 * 未知
	 */
	NONE(-1),
	/**
	 * 尚未呼出
	 */
	IDLE(0),
	/**
	 * 呼出中
	 */
	CALLING(100),
	/**
	 * 呼入中
	 */
	INVITED(101),
	/**
	 * 振铃中
	 */
	RINGING(102),
	/**
	 * 线路忙
	 */
	BUSY_LINE_RINGING(103),
	/**
	 * 通话等待
	 */
	BUSY_LINE_WAIT(104),
	/**
	 * 信令连接中
	 */
	CONNECTING(200),
	/**
	 * 信令已连接
	 */
	ON_CALL(300),

	/**
	 * 通话对端来电中
	 */
	ON_PHONE(301),
	/**
	 * 通话结束
	 */
	ENDED(1000),
	/**
	 * 无应答
	 */
	NO_ANSWER(1001),
	/**
	 * 呼叫未送达
	 */
	MISSED(1002),
	/**
	 * 已取消
	 */
	CANCELED(1003),
	/**
	 * 已拒绝
	 */
	DECLINED(1004),

	/**
	 * 通话异常
	 */
	ERROR(2000);

	private final int value;

	private RCCallUserSessionStatus(int value) {

		this.value = value;
	}

	/**
	 * Scans values() linearly and maps any code without a constant to NONE; for example 302, which
	 * RCCallReason defines, is absent here and yields NONE.
	 */
	public static RCCallUserSessionStatus getCallUserSessionStatus(int value) {

		for (RCCallUserSessionStatus userSessionStatus : values()) {
			if (value == userSessionStatus.getValue()) {
				return userSessionStatus;
			}
		}

		return NONE;
	}

	public int getValue() {
		return value;
	}
}
