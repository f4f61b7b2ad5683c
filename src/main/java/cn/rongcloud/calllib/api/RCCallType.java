/*
 * Call type with codes 0 for private and 1 for group.
 */
package cn.rongcloud.calllib.api;

public enum RCCallType {
	/**
	 * 一对一
	 */
	PRIVATE(0),
	/**
	 * 群组
	 */
	GROUP(1);
	private final int value;

	/**
	 * Returns the constant whose code matches and changes no state; unknown codes such as 2 give
	 * PRIVATE.
	 */
	public static RCCallType setValue(int value) {
		for (RCCallType callType : values()) {
			if (value == callType.getValue()) {
				return callType;
			}
		}
		return PRIVATE;
	}

	private RCCallType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
