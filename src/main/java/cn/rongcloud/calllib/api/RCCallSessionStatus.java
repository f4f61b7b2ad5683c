/*
 * Whole-call status whose int codes match the like-named RCCallUserSessionStatus entries: 100
 * calling, 200 connecting, 300 on call, 1000 ended, 2000 error.
 */
package cn.rongcloud.calllib.api;

public enum RCCallSessionStatus {

	/** 未知 */
	NONE(-1),
	/** 尚未呼出 */
	IDLE(0),
	/** 呼出中*/
	CALLING(100),
	/** 信令连接中 */
	CONNECTING(200),
	/** 信令已连接 */
	ON_CALL(300),
	/** 通话结束 */
	ENDED(1000),
	/** 通话异常  */
	ERROR(2000)
	;

	private final int value;

	RCCallSessionStatus(int value) {
		this.value = value;
	}

	/**
	 * Codes without a constant here, for example 101 or 1001, map to NONE (-1).
	 */
	public static RCCallSessionStatus getCallSessionStatus(int value) {
		for (RCCallSessionStatus notify : values()) {
			if ( value == notify.getValue() ) {
				return notify;
			}
		}
		return NONE;
	}

	public int getValue() {
		return value;
	}
}
