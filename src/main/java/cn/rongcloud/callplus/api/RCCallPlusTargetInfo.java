/*
 * Immutable pair of a target id and its RCCallPlusTargetType, both fixed at construction and read
 * through getters.
 */
package cn.rongcloud.callplus.api;

public class RCCallPlusTargetInfo {
    private final String mTargetId;
    private final RCCallPlusTargetType mTargetType;

    public RCCallPlusTargetInfo(String targetId, RCCallPlusTargetType targetType) {
        mTargetId = targetId;
        mTargetType = targetType;
    }

    public String getTargetId() {
        return mTargetId;
    }
    public RCCallPlusTargetType getTargetType() {
        return mTargetType;
    }

    @Override
    public String toString() {
        // Prints the enum name, or the text null when no type was given, so a missing type does
        // not throw here.
        return "RCCallPlusTargetInfo{" +
                "mTargetId='" + mTargetId + '\'' +
                ", mTargetType=" + (mTargetType == null ? "null" : mTargetType.name()) +
                '}';
    }
}
