/*
 * Immutable pair of a target id and its RCTargetType, passed to call start methods and carried
 * inside RCUserData.
 */
package cn.rongcloud.calllib.api;

public class RCTargetInfo {
    private final String mTargetId;
    private final RCTargetType mTargetType;

    public RCTargetInfo(String targetId, RCTargetType targetType) {
        this.mTargetId = targetId;
        this.mTargetType = targetType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public RCTargetType getTargetType() {
        return mTargetType;
    }

    @Override
    public String toString() {
        return "RCTargetInfo{" +
                "mTargetId='" + mTargetId + '\'' +
                ", mTargetType=" + (mTargetType == null ? "null" : mTargetType.name()) +
                '}';
    }
}
