/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a room the user is in, on this or another device.
 */
package cn.rongcloud.rtc.base;

public class RCRTCJoinedRoomInfo {

    private final String deviceId;
    private final String roomId;
    private final long joinTime;

    public RCRTCJoinedRoomInfo(String deviceId, String roomId, long joinTime) {
        this.deviceId = deviceId;
        this.roomId = roomId;
        this.joinTime = joinTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getRoomId() {
        return roomId;
    }

    public long getJoinTime() {
        return joinTime;
    }

    @Override
    public String toString() {
        return "RCRTCJoinedRoomInfo{deviceId='" + deviceId + "', roomId='" + roomId + "', joinTime=" + joinTime + "}";
    }
}
