/*
 * Coarse call-existence status: 0 means no call, 1 a call being placed or received, and 2 an
 * established call.
 */
package cn.rongcloud.calllib.api;

public enum RCHasCallStatus {

	/** 没有通话 */
	NO_EXISTING_CALL(0),
	/** 呼出/呼入中 */
	CALLING(1),
	/** 通话建立 */
	ON_CALL(2);

	private final int value;

	/**
	 * Unmatched codes, for example 3 or -1, fall back to NO_EXISTING_CALL.
	 */
	public static RCHasCallStatus getHasCallStatus(int value){

		for (RCHasCallStatus notify : values()) {
			if ( value == notify.getValue() ) {
				return notify;
			}
		}
		return NO_EXISTING_CALL;
	}

	RCHasCallStatus(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
