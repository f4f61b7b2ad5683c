/*
 * Abstract read-only shape of one call record: identity, direction, end reason, per-user and
 * session status, participants, media type, several timestamps and secret-chat data. It has no
 * setters, so every value comes from an implementing subclass.
 */
package cn.rongcloud.calllib.api;

import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.List;

public abstract class RCRecord {

    abstract public String getCallId() ;

    abstract public String getUserId() ;

    abstract public RCCallDirection getCallDir();

    abstract public RCCallReason getEndCallReason();

    abstract public RCCallUserSessionStatus getCallUserSessionStatus();

    abstract public RCCallType getCallType();

    /**
     * Duration is an int, while every timestamp getter here returns a long.
     */
    abstract public int getDuration() ;

    abstract public long getSyncTime() ;

    abstract public long getStartTime() ;

    abstract public long getEndTime() ;

    abstract public List<String> getCallUserIds();

    abstract public RCRTCMediaType getMediaType();

    abstract public String getCallingUserId() ;

    abstract public long getSessionCreationTime();

    abstract public long getFirstFrameTime();

    abstract public RCCallSessionStatus getCallSessionStatus();

    abstract public RCSecretChat getSecretChat();

    abstract public String getSyncData();

}
