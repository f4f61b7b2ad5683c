/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): how a room is joined.
 */
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCRoomType;

public class RCRTCRoomConfig {

    private final RCRTCRoomType roomType;
    private final RCRTCJoinType joinType;
    private final boolean videoEncryption;
    private final boolean audioEncryption;

    private RCRTCRoomConfig(Builder builder) {
        this.roomType = builder.roomType;
        this.joinType = builder.joinType;
        this.videoEncryption = builder.videoEncryption;
        this.audioEncryption = builder.audioEncryption;
    }

    public RCRTCRoomType getRoomType() {
        return roomType;
    }

    public RCRTCJoinType getJoinType() {
        return joinType;
    }

    public boolean isVideoEncryption() {
        return videoEncryption;
    }

    public boolean isAudioEncryption() {
        return audioEncryption;
    }

    public static class Builder {
        private RCRTCRoomType roomType = RCRTCRoomType.NORMAL;
        private RCRTCJoinType joinType = RCRTCJoinType.KICK;
        private boolean videoEncryption;
        private boolean audioEncryption;

        public static Builder create() {
            return new Builder();
        }

        public Builder setRoomType(RCRTCRoomType roomType) {
            this.roomType = roomType;
            return this;
        }

        public Builder setJoinType(RCRTCJoinType joinType) {
            this.joinType = joinType;
            return this;
        }

        public Builder enableVideoEncryption(boolean enable) {
            this.videoEncryption = enable;
            return this;
        }

        public Builder enableAudioEncryption(boolean enable) {
            this.audioEncryption = enable;
            return this;
        }

        public RCRTCRoomConfig build() {
            return new RCRTCRoomConfig(this);
        }
    }
}
