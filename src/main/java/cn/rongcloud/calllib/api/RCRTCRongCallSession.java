/*
 * Abstract read-only view of one call session: ids, call type, participants, secret-chat setting,
 * several local and server timestamps, status and media type. The session has no setters except
 * setVideoView, which works with getVideoView through a user id key.
 */
package cn.rongcloud.calllib.api;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.List;

abstract public class RCRTCRongCallSession {

     public abstract String getCallId();

     public abstract String getCallingUserId();

     public abstract RCCallType getCallType();

     /**
      * Pairs with getVideoView; both take a user id string, so the same id must be used to store
      * and to read a participant's view.
      */
     public abstract void setVideoView(String userId, RCRTCVideoView renderView);

     public abstract RCRTCVideoView getVideoView(String userId);

     public abstract List<RCCallUser> getCallUsers();

     public abstract RCSecretChat getSecretChat();

     public abstract long getCallStartTime();

     public abstract long getCallFirstFrameTime();

     public abstract long getStartCallLocalTime();

     public abstract long getActiveCallLocalTime();

     public abstract long getEnCallLocalTime();

    @Override
    abstract public String toString();

    public abstract RCCallSessionStatus getCallSessionStatus();

     public abstract boolean isFromPush();

     public abstract String getExtra();

     /**
      * Takes a user id, so reasons are per participant rather than session-wide like the other
      * getters.
      */
     public abstract RCCallReason getReason(String userId);

     public abstract RCRTCMediaType getMediaType();

     public abstract boolean isSelfHangup();

     public abstract String getSyncData();

     public abstract String getClientCallId();

     public abstract RCInviteUser getInviteUser();

}
