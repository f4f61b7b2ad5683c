/*
 * Maps each target kind to a fixed integer code, with setValue doing the reverse lookup from code
 * to constant.
 */
package cn.rongcloud.calllib.api;

public enum RCTargetType {
    PERSONAL(0),
    GROUP(1),
    DEPARTMENT(3);

    private final int value;

    RCTargetType(int mValue) {
        value = mValue;
    }

    /**
     * Scans every constant linearly. An unmatched code such as 2 falls back to PERSONAL instead of
     * throwing or returning null.
     */
    public static RCTargetType setValue(int value) {
        for (RCTargetType targetType : values()) {
            if (value == targetType.getValue())
                return targetType;
        }
        return PERSONAL;
    }

    public int getValue() {
        return value;
    }
}
