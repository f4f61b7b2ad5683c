/*
 * Holds the mutable state of one classroom session: stream settings, teacher presence, audio,
 * chat, screen sharing, mic state and current page. Three feature bits are packed into two int
 * fields. Each of their setters tests one bit of an incoming value and sets or clears a stored
 * bit. reset returns only the per-connection fields to their start values.
 */
package com.gardenor.baseclass.mgr;

/**
 * 课堂中状态
 */
public class ClassRoomState {
    private int featureFlags;
    private int roleFlags;
    private int volume;
    private int videoQuality;
    private int frameRate;
    private byte streamMode;
    private int bitRate;
    private int elapsedSeconds;
    private boolean teacherOnline;
    private boolean audioEnabled;
    private boolean screenSharing;
    private boolean chatEnabled;
    /**
     * 连麦状态, as the hands-up packet carries it.
     */
    private int micState;
    /**
     * 多人课（一师多生）
     */
    private boolean multiMode;
    /**
     * 老师视频是否打开
     */
    private boolean videoShowing;
    /**
     * 老师当前课件页 (20019)
     */
    private int currentPage;

    /**
     * Stored in roleFlags, so it shares the value 0x01 with FLAG_PRIMARY without clashing, because
     * that constant applies to featureFlags.
     */
    private final static int FLAG_ROLE = 0x01;

    private final static int FLAG_PRIMARY = 0x01;
    private final static int FLAG_SECONDARY = 0x02;

    public ClassRoomState() {
        // -1 marks that no stream mode is set yet; reset restores the same value.
        streamMode = (byte)-1;
        chatEnabled = false;
        videoQuality = 0;
        frameRate = 0;
        bitRate = 0;
        volume = 0;
        audioEnabled = true;
        featureFlags = 0;
        roleFlags = 0;
    }

    public int getElapsedSeconds() {
        return elapsedSeconds;
    }

    public int getBitRate() {
        return bitRate;
    }

    public boolean isScreenSharing() {
        return screenSharing;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public boolean isSecondaryFlagSet() {
        return (featureFlags & FLAG_SECONDARY) == FLAG_SECONDARY;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public boolean isTeacherOnline() {
        return teacherOnline;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public byte getStreamMode() {
        return streamMode;
    }

    public boolean isPrimaryFlagSet() {
        return (featureFlags & FLAG_PRIMARY) == FLAG_PRIMARY;
    }

    public boolean isRoleFlagSet() {
        return (roleFlags & FLAG_ROLE) == FLAG_ROLE;
    }

    public int getMicState() {
        return micState;
    }

    public boolean isVideoShowing() {
        return videoShowing;
    }

    public void setVideoShowing(boolean videoShowing) {
        this.videoShowing = videoShowing;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setMicState(int micState) {
        this.micState = micState;
    }

    public int getVolume() {
        return volume;
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    public void setElapsedSeconds(int elapsedSeconds) {
        this.elapsedSeconds = elapsedSeconds;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setStreamMode(byte streamMode) {
        this.streamMode = streamMode;
    }

    public void setScreenSharing(boolean screenSharing) {
        this.screenSharing = screenSharing;
    }

    public void setChatEnabled(boolean chatEnabled) {
        this.chatEnabled = chatEnabled;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    /**
     * Reads bit 0x10 of the incoming value and mirrors it into bit FLAG_ROLE; other input bits are
     * ignored. For example, 0x12 sets the flag and 0x02 clears it.
     */
    public void setRoleFlag(int roleFlags) {
        if ((roleFlags & 0x10) == 0) {
            this.roleFlags &= ~FLAG_ROLE;
        } else {
            this.roleFlags |= FLAG_ROLE;
        }
    }

    /**
     * Unlike the other two flag setters, this tests bit 0x01 of the input and stores it as
     * FLAG_SECONDARY (0x02), leaving FLAG_PRIMARY untouched.
     */
    public void setSecondaryFlag(int flag) {
        if ((flag & 0x01) == 0) {
            featureFlags &= ~FLAG_SECONDARY;
        } else {
            featureFlags |= FLAG_SECONDARY;
        }
    }

    /**
     * The parameter shadows the field: the test reads the argument and the update writes
     * this.featureFlags. With input 0x10, bit 0x01 is set and isPrimaryFlagSet returns true.
     */
    public void setPrimaryFlag(int featureFlags) {
        if ((featureFlags & 0x10) == 0) {
            this.featureFlags &= ~FLAG_PRIMARY;
        } else {
            this.featureFlags |= FLAG_PRIMARY;
        }
    }

    public void setTeacherOnline(boolean teacherOnline) {
        this.teacherOnline = teacherOnline;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
    }

    /**
     * Clears teacher presence, frame rate, bit rate, stream mode and screen sharing. Volume,
     * audio, chat, video quality, flags, mic state, elapsed time, page, video showing and multi
     * mode are kept.
     */
    public void reset() {
        this.setTeacherOnline(false);
        this.setFrameRate(0);
        this.setBitRate(0);
        this.setStreamMode((byte)-1);
        this.setScreenSharing(false);
    }

}
