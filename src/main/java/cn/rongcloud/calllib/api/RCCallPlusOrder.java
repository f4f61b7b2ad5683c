/*
 * Sort order enum with int codes 0 for ascending and 1 for descending.
 */
package cn.rongcloud.calllib.api;

/**
 * 排列方式
 */
public enum RCCallPlusOrder {
	/**
	 * 升序
	 */
	ASCENDING(0),
	/**
	 * 降序
	 */
	DESCENDING(1);

	/**
	 * Scans values() linearly; any other code, such as 2 or -1, yields ASCENDING rather than an
	 * exception.
	 */
	public static RCCallPlusOrder valueOf(int order) {
		for (RCCallPlusOrder rcOrder : RCCallPlusOrder.values()) {
			if (rcOrder.value == order) {
				return rcOrder;
			}
		}
		return RCCallPlusOrder.ASCENDING;
	}
	private RCCallPlusOrder(int value) {
		this.value = value;
	}
	private final int value;

	public int getValue() {
		return value;
	}
}
