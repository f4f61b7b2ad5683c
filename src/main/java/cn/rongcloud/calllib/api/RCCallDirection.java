/*
 * Maps call direction to an int code: -1 for outgoing, 0 for group and 1 for incoming.
 */
package cn.rongcloud.calllib.api;

public enum RCCallDirection {

	/**
	 * 呼出
	 */
	CALL_OUT(-1),
	/**
	 * 群组
	 */
	GROUP(0),
	/**
	 * 呼入
	 */
	CALL_IN(1);

	private final int value;

	/**
	 * Unknown codes fall back to CALL_OUT, so 5 yields the same constant as -1.
	 */
	public static RCCallDirection getCallDirection(int value){

		for (RCCallDirection callDirection : values()) {
			if ( value == callDirection.getValue() ) {
				return callDirection;
			}
		}
		return CALL_OUT;
	}
	private RCCallDirection(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
