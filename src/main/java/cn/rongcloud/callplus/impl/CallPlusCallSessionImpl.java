/*
 * Read-only view of a call library session in call-plus terms. Each getter reads the wrapped
 * session at call time, so results follow that session's later changes and nothing is cached. When
 * no session is wrapped, as after the no-argument constructor, every getter returns a fixed
 * default. These defaults are an empty string, 0, false, PRIVATE, AUDIO, NONE, an empty list or an
 * unencrypted value. Several getters cast the session to CallSessionImpl to reach extra data, the
 * session status and its string form.
 */
package cn.rongcloud.callplus.impl;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCInviteUser;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.callplus.api.RCCallPlusEncryption;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusSession;
import cn.rongcloud.callplus.api.RCCallPlusSessionStatus;
import cn.rongcloud.callplus.api.RCCallPlusType;
import cn.rongcloud.callplus.api.RCCallPlusUser;

import java.util.ArrayList;
import java.util.List;

public final class CallPlusCallSessionImpl extends RCCallPlusSession {

    /**
     * Null when built with the no-argument constructor; it is assigned only in the constructor.
     */
    private RCRTCRongCallSession mCallSession;

    public CallPlusCallSessionImpl(){
    }

    public CallPlusCallSessionImpl(RCRTCRongCallSession callSession) {
        mCallSession = callSession;
    }

    /**
     * 判断用户 id 是否已在列表中，重复时返回 true 并上报日志
     */
    private boolean repetition(String uid, List<RCCallPlusUser> callPlusUserList) {
        // Linear scan, so deduplicating n users costs up to n squared comparisons; each duplicate
        // found is reported to the library error log.
        for (RCCallPlusUser rcCallPlusUser : callPlusUserList) {
            if (TextUtils.equals(rcCallPlusUser.getUserId(), uid)) {
                CallReportUtil.libError("CallProcessLog", "userId|desc", new Object[]{uid, "CallPlusCallSessionImpl#getRemoteUserList()->repetition"});
                return true;
            }
        }
        return false;
    }

    public long getActiveCallLocalTime() {
        // Times fall back to 0 when no session is wrapped.
        return mCallSession == null ? 0 : mCallSession.getActiveCallLocalTime();
    }

    public long getCallFirstFrameTime() {
        return mCallSession == null ? 0 : mCallSession.getCallFirstFrameTime();
    }

    @Override
    public String getCallId() {
        if (mCallSession == null) {
            return "";
        }
        return mCallSession.getCallId();
    }

    public long getCallStartTime() {
        return mCallSession == null ? 0 : mCallSession.getCallStartTime();
    }

    @Override
    public RCCallPlusType getCallType() {
        // PRIVATE is the fallback both for a missing session and for a session without a call
        // type.
        RCCallPlusType type = RCCallPlusType.PRIVATE;
        if (mCallSession != null) {
            if (mCallSession.getCallType() != null) {
                type = RCCallPlusType.setValue(mCallSession.getCallType().getValue());
            }
        }

        return type;
    }

    @Override
    public String getCallerUserId() {
        if (mCallSession == null) {
            return "";
        }
        return mCallSession.getCallingUserId();
    }

    public long getEnCallLocalTime() {
        return mCallSession == null ? 0 : mCallSession.getEnCallLocalTime();
    }

    @Override
    public RCCallPlusEncryption getEncryption() {
        // Unencrypted with an empty key is returned when either the session or its secret chat
        // data is missing.
        RCCallPlusEncryption encryption = new RCCallPlusEncryption(false, "");

        if (mCallSession == null) {
            return encryption;
        }

        RCSecretChat secretChat = mCallSession.getSecretChat();

        if (secretChat == null) {
            return encryption;
        }

        return new RCCallPlusEncryption(secretChat.isSecretChat(), secretChat.getSecretChatKey());
    }

    public String getExtra() {
        return mCallSession == null ? "" : ((CallSessionImpl) mCallSession).getExtra();
    }

    @Override
    public String getInvitorUserId() {
        if (mCallSession != null) {
            // Empty string when there is no session or no invite user.
            RCInviteUser rcInviteUser = mCallSession.getInviteUser();
            if (rcInviteUser != null) {
                return rcInviteUser.getInviteUserId();
            }
        }
        return "";
    }

    @Override
    public RCCallPlusMediaType getMediaType() {
        // AUDIO is the fallback both for a missing session and for a missing media type.
        RCCallPlusMediaType type = RCCallPlusMediaType.AUDIO;
        if (mCallSession != null) {
            if (mCallSession.getMediaType() != null) {
                type = RCCallPlusMediaType.getMediaType(mCallSession.getMediaType().getValue());
            }
        }
        return type;
    }

    @Override
    public List<RCCallPlusUser> getRemoteUserList() {
        List<RCCallPlusUser> list = new ArrayList<>();
        if (mCallSession == null){
            return list;
        }

        // Keeps the first user seen for each user id and drops later ones; users a, b, a give a
        // two-entry list a, b.
        for (RCCallUser rcCallUser : mCallSession.getCallUsers()) {
            boolean flag = repetition(rcCallUser.getUserId(), list);
            if (!flag) {
                list.add(new CallPlusUserImpl(rcCallUser));
            }
        }

        return list;
    }

    public long getStartCallLocalTime() {
        return mCallSession == null ? 0 : mCallSession.getStartCallLocalTime();
    }

    @Override
    public RCCallPlusSessionStatus getState() {
        RCCallPlusSessionStatus status = RCCallPlusSessionStatus.NONE;
        // NONE when there is no session or the session has no status; the status is read through
        // CallSessionImpl.
        if ((mCallSession == null) || (((CallSessionImpl) mCallSession).getCallSessionStatus() == null)) {
            return status;
        }
        return RCCallPlusSessionStatus.getCallSessionStatus(((CallSessionImpl) mCallSession).getCallSessionStatus().getValue());
    }

    @Override
    public String getSyncData() {
        return mCallSession == null ? "" : mCallSession.getSyncData();
    }

    public boolean isSelfHangup() {
        return mCallSession == null ? false : mCallSession.isSelfHangup();
    }

    @Override
    public String toString() {
        // Returns the literal text "null" when nothing is wrapped.
        return mCallSession == null ? "null" : ((CallSessionImpl) mCallSession).toString();
    }
}
