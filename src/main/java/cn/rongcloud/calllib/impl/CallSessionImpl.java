/*
 * Holds the local state of one call: its id, type, media, caller, secret-chat settings, extra and
 * sync data, a mutable list of participants with per-user session status and end reason, and
 * several timestamps. A session is built from explicit values, from a positional MsgObjectWraper,
 * or empty. Its member list then changes through invite results, per-user updates and two
 * reconciliation methods that read server JSON. Those methods compare each remote user's status
 * with the cached one and raise events through CallUtils on the engine passed in, then hand the
 * local user's entry over last. No method synchronizes access to the shared list.
 */
package cn.rongcloud.calllib.impl;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCInviteUser;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCTargetInfo;
import cn.rongcloud.calllib.api.RCTargetType;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.signal.GroupCallExtraManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several lookups and updates cast list entries to RCCallUserImpl, so every participant placed in
 * the list must be of that type.
 */
public class CallSessionImpl extends RCRTCRongCallSession {
    /**
     * Set once per instance; the no-argument constructor leaves it as an empty string.
     */
    private final String mCallId;
    // 呼叫发起方信息
    private RCInviteUser mInviteUserInfo;
    private RCCallType mCallType;
    private RCRTCMediaType mMediaType;
    private RCSecretChat mSecretChat;
    private String mSyncData;
    // 拓展字段，上层根据需求自行填写
    private String mExtra;
    // 多人通话参与人员信息
    private List<RCCallUser> mCallUserArrayList =
            new ArrayList<>();
    // 呼叫状态
    private RCCallSessionStatus mCallSessionStatus = RCCallSessionStatus.NONE;
    // 呼叫发起人id
    private String mCallingUserId;
    // 客户端呼叫id
    private String mClientCallId;
    // 呼叫成功时间， 呼叫建立的时间, 毫秒
    private long mCallStartTime;
    // 通话收到的第一帧时间，毫秒
    private long mCallFirstFrameTime;
    // 本次rtc通话需要补偿挂断
    private boolean mNeedCompensateHangup = false;
    /**
     * Public and mutable; isFromPush() returns this same field.
     */
    public boolean isFromPush = false;
    //收到呼叫邀请时时间，毫秒
    private long mStartCallLocalTime = 0;
    //收到呼叫状态为 acitve 时时间，毫秒
    private long mActiveCallLocalTime = 0;
    //通话结束的本地时间，毫秒
    private long mEndCallLocalTime = 0;
    private boolean mIsSelfHangup = false;
    /**
     * Neither constructor sets this, so it stays 0 until setCallServerStartTime is called.
     */
    private long mCallServerStartTime = 0;

    /**
     * Integer codes are turned into enums by their lookup helpers. The participant list is stored
     * as given, not copied, so later additions here also show in the caller's list. mClientCallId
     * and mNeedCompensateHangup are left at their defaults.
     */
    public CallSessionImpl(String callId, RCInviteUser inviteUserInfo, int callType, int mediaType, RCSecretChat secretChat, String extra, List<RCCallUser> callUserArrayList, String callingUserId, boolean isFromPush, int status, long callStartTime, long callFirstFrameTime, long startCallLocalTime, long activeCallLocalTime, long endCallLocalTime, boolean isSelfHangup, String syncData) {
        mCallId = callId;
        mInviteUserInfo = inviteUserInfo;
        mCallType = RCCallType.setValue(callType);
        mMediaType = RCRTCMediaType.getMediaType(mediaType);
        mSecretChat = secretChat;
        mExtra = extra;
        mCallUserArrayList = callUserArrayList;
        mCallingUserId = callingUserId;
        this.isFromPush = isFromPush;
        mCallSessionStatus = RCCallSessionStatus.getCallSessionStatus(status);
        mCallStartTime = callStartTime;
        mCallFirstFrameTime = callFirstFrameTime;
        mStartCallLocalTime = startCallLocalTime;
        mActiveCallLocalTime = activeCallLocalTime;
        mEndCallLocalTime = endCallLocalTime;
        mIsSelfHangup = isSelfHangup;
        mSyncData = syncData;
    }

    /**
     * Merges invite results: cached entries whose id appears in result are dropped, then all of
     * result is appended. For example, cached [A, B] with result [B', C] becomes [A] and then [A,
     * B', C]. If either list is null or empty, nothing changes, so an empty cached list never
     * receives result.
     */
    public void addInviteSuccessRemoteUser(List<RCCallUser> result) {
        if (mCallUserArrayList == null || result == null){
            return;
        }
        final int current =mCallUserArrayList.size();
        final int newSize = result.size();
        if(current <= 0 || newSize <= 0){
            return;
        }

        // An explicit iterator lets entries be removed during the walk without a
        // ConcurrentModificationException.
        ListIterator<RCCallUser> iterator = mCallUserArrayList.listIterator();
        while (iterator.hasNext()) {
            RCCallUser user = iterator.next();
            if (containUser(result, user.getUserId())) {
                iterator.remove();
            }
        }
        mCallUserArrayList.addAll(result);
    }

    /**
     * Linear scan comparing with equals on each target entry's id; it returns on the first hit.
     */
    private boolean containUser(List<RCCallUser> target, String userId) {
        for (RCCallUser user : target) {
            if (user.getUserId().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a new INVITED entry for each RCUserData whose id is not already cached, taking the
     * target info from the data. Ids already present keep their existing entry and status. Each
     * new entry is checked only against the cached list, not against earlier items in datas.
     */
    public void addInviteSuccessRemoteUser(ArrayList<RCUserData> datas) {
        List<RCCallUser> result = new ArrayList<>(datas.size());
        for (RCUserData data : datas) {
            boolean isContain = false;
            for (RCCallUser callUser : mCallUserArrayList) {
                if (TextUtils.equals(data.getUserId(), callUser.getUserId())) {
                    isContain = true;
                    break;
                }
            }
            if (isContain) {
                continue;
            }
            RCCallUser user = new RCCallUserImpl(data.getUserId(), RCCallUserSessionStatus.INVITED, RCCallReason.INVITED, data.getTargetInfo());
            result.add(user);
        }
        mCallUserArrayList.addAll(result);
    }

    /**
     * Leaves the participant list as the empty list from the field initializer, the status as
     * NONE, and the other references null.
     */
    public CallSessionImpl() {
        mCallId = "";
    }

    public CallSessionImpl(MsgObjectWraper obj,
                           long callStartTime,
                           long callFirstFrameTime,
                           long startCallLocalTime,
                           long activeCallLocalTime,
                           long endCallLocalTime,
                           boolean isSelfHangup
    ) {
        // Fields are read by position, so the order below must match the order in which the
        // wrapper was filled, indices 0 through 10.
        int i = 0;
        mCallId = (String) obj.getData(i++);                          // 获取 callId
        mInviteUserInfo = (RCInviteUser) obj.getData(i++);            // 获取 InviteUser
        mCallType = RCCallType.setValue((int) obj.getData(i++));      // 获取 CallType
        mMediaType = RCRTCMediaType.getMediaType((int) obj.getData(i++));  // 获取 MediaType
        mSecretChat = (RCSecretChat) obj.getData(i++);                // 获取 SecretChat
        mExtra = (String) obj.getData(i++);                           // 获取 Extra
        // Unchecked cast; the list from the wrapper is stored as is and is shared with it.
        mCallUserArrayList = (List<RCCallUser>) obj.getData(i++);     // 获取 CallUserArrayList
        mCallingUserId = (String) obj.getData(i++);                   // 获取 CallingUserId
        isFromPush = (boolean) obj.getData(i++);                      // 获取 isFromPush
        mCallSessionStatus = RCCallSessionStatus.getCallSessionStatus((int) obj.getData(i++));
        // The last index is read without incrementing, because no further data follows.
        mSyncData = (String) obj.getData(i);                          // 获取 SyncData

        this.mCallStartTime = callStartTime;
        this.mCallFirstFrameTime = callFirstFrameTime;
        this.mStartCallLocalTime = startCallLocalTime;
        this.mActiveCallLocalTime = activeCallLocalTime;
        this.mEndCallLocalTime = endCallLocalTime;
        this.mIsSelfHangup = isSelfHangup;
    }

    @Override
    public long getActiveCallLocalTime() {
        return mActiveCallLocalTime;
    }

    @Override
    public long getCallFirstFrameTime() {
        return mCallFirstFrameTime;
    }

    @Override
    public String getCallId() {
        return mCallId;
    }

    public long getCallServerStartTime() {
        return mCallServerStartTime;
    }

    @Override
    public RCCallSessionStatus getCallSessionStatus() {
        return mCallSessionStatus;
    }

    @Override
    public long getCallStartTime() {
        return mCallStartTime;
    }

    @Override
    public RCCallType getCallType() {
        return mCallType;
    }

    @Override
    public List<RCCallUser> getCallUsers() {
        // Returns a shallow copy. Callers cannot add or remove members of the session list, but
        // the RCCallUser objects are the same instances.
        return new ArrayList<>(mCallUserArrayList);
    }

    @Override
    public String getCallingUserId() {
        return mCallingUserId;
    }

    @Override
    public String getClientCallId() {
        return mClientCallId;
    }

    @Override
    public long getEnCallLocalTime() {
        return mEndCallLocalTime;
    }

    @Override
    public String getExtra() {
        return mExtra;
    }

    @Override
    public RCInviteUser getInviteUser() {
        // Never returns null; when no inviter is set, a new placeholder with empty strings is
        // returned.
        return mInviteUserInfo == null ? new InviteUserInfoImpl("", "") : mInviteUserInfo;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return mMediaType;
    }

    /**
     * Finds the first non-null entry with a matching id and returns its end reason. Returns NONE
     * when the id is not cached.
     */
    @Override
    public RCCallReason getReason(String userId) {
        RCCallReason reason = RCCallReason.NONE;
        for (RCCallUser users : mCallUserArrayList) {
            if (users == null) {
                continue;
            }
            if (TextUtils.equals(users.getUserId(), userId)) {
                reason = ((RCCallUserImpl) users).getEndCallReason();
                break;
            }
        }
        return reason;
    }

    /**
     * Same lookup as getReason, but returns the user's session status, or NONE when the id is
     * absent.
     */
    public RCCallUserSessionStatus getUserSessionStatus(String userId) {
        RCCallUserSessionStatus status = RCCallUserSessionStatus.NONE;
        for (RCCallUser users : mCallUserArrayList) {
            if (users == null) {
                continue;
            }
            if (TextUtils.equals(users.getUserId(), userId)) {
                status = ((RCCallUserImpl) users).getUserSessionStatus();
                break;
            }
        }
        return status;
    }

    @Override
    public RCSecretChat getSecretChat() {
        // Never returns null; a new disabled RCSecretChat is created on each call when none is
        // set.
        return mSecretChat != null ? mSecretChat : new RCSecretChat(false, "");
    }

    @Override
    public long getStartCallLocalTime() {
        return mStartCallLocalTime;
    }

    @Override
    public String getSyncData() { return mSyncData; }

    @Override
    public RCRTCVideoView getVideoView(String userId) {
        // Returns the view of the first entry whose id matches, or null when there is none.
        for (RCCallUser users : mCallUserArrayList) {
            if (TextUtils.equals(users.getUserId(), userId)) {
                return users.getVideoView();
            }
        }
        return null;
    }

    @Override
    public boolean isFromPush() {
        return isFromPush;
    }

    @Override
    public boolean isSelfHangup() {
        return mIsSelfHangup;
    }

    /**
     * Only setNeedCompensateHangup changes this flag; it starts false.
     */
    public boolean needCompensateHangup() {
        return mNeedCompensateHangup;
    }

    /*根据服务端 KV 中的通话数据更新本地会话及成员状态，并通知状态变化*/
    public void pullKvMsgToUpdateCallSessionEvery30s(String callId, String key, RCCallClientImpl callEngine) {
        // Reconciles the whole session against the server JSON in order: it overwrites the session
        // fields, then processes remote users, then the local user, then the dialog entities.
        CallReportUtil.libStatus("CallProcessLog", "desc", "pullKvMsgToUpdateCallSessionEvery30s()");
        try {
            JSONArray callUserArray;
            JSONObject keyObject, jsonObject;
            JSONArray callDialogEntities;
            // A malformed key throws here and nothing is updated. A throw later leaves the fields
            // already assigned in place.
            keyObject = new JSONObject(key);

            mInviteUserInfo = new InviteUserInfoImpl(keyObject);   //获取 InviteUserInfo
            // Any callType other than 0 maps to GROUP, and any mediaType other than 0 maps to
            // VIDEO. A missing value reads as 0, giving PRIVATE or AUDIO.
            mCallType = keyObject.optInt("callType") == 0 ? RCCallType.PRIVATE : RCCallType.GROUP;  //获取 CallType
            mMediaType = keyObject.optInt("mediaType") == 0 ? RCRTCMediaType.AUDIO : RCRTCMediaType.VIDEO; //获取 MediaType
            mSecretChat = new RCSecretChat(keyObject);
            mCallSessionStatus = RCCallSessionStatus.getCallSessionStatus(keyObject.optInt("callStatus", -1));   //获取 CallSessionStatus
            mCallingUserId = keyObject.optString("callingUserId"); //获取 CallingUserId
            // Used only as input to GroupCallExtraManager; mExtra itself is not changed by this
            // method.
            String extra = keyObject.optString("extra");
            callDialogEntities = keyObject.optJSONArray("callDialogEntitys");
            int dialogLength = callDialogEntities != null ? callDialogEntities.length() : 0;

            callUserArray = keyObject.optJSONArray("callSessionUsers");

            // An empty or missing user array is only logged. The loops below then run zero times,
            // so only the session fields and dialogs are applied.
            if (callUserArray == null || callUserArray.length() == 0) {
                CallReportUtil.libError("CallProcessLog", "callId|value|desc", new Object[]{callId, key, "pullKvMsgToUpdateCallSessionEvery30s(). callSessionUsers is empty"});
            }
            int callUserArrayLength = callUserArray != null ? callUserArray.length() : 0;

            // First pass: decides whether the current IM user is listed anywhere. This must finish
            // before the second pass because every status event carries the flag, and the local
            // user may appear after others in the array.
            boolean bIsSelfUserInCall = false;
            for (int i = 0; i < callUserArrayLength; i++) {
                jsonObject = callUserArray.getJSONObject(i);
                String userId = jsonObject.optString("userId");
                if (TextUtils.equals(userId, IMManager.getInstance().getCurrentUserId())) {
                    bIsSelfUserInCall = true;
                    break;
                }
            }

            RCCallUserImpl selfRemoteUser = null;
            for (int i = 0; i < callUserArrayLength; i++) {
                jsonObject = callUserArray.getJSONObject(i);
                String kvRemoteUserId = jsonObject.optString("userId");
                if (TextUtils.equals(kvRemoteUserId, IMManager.getInstance().getCurrentUserId())) {
                    // The local user is built from its JSON object and not merged into the cached
                    // list. If the id appears more than once, the last occurrence is used.
                    selfRemoteUser = new RCCallUserImpl(jsonObject);
                } else {
                    // A missing sessionStatus is passed as -1 to the status lookup.
                    RCCallUserSessionStatus kvRemoteUserStatus = RCCallUserSessionStatus.getCallUserSessionStatus(jsonObject.optInt("sessionStatus", -1));
                    boolean bFoundUser = false;
                    // Only the session status is compared, not the end reason, and the cached end
                    // reason is what gets reported. The loop does not break, so each cached entry
                    // with this id is checked. The cached entry is not modified here.
                    for (RCCallUser remoteUser : mCallUserArrayList) {
                        if (TextUtils.equals(remoteUser.getUserId(), kvRemoteUserId)) {
                            bFoundUser = true;
                            if (kvRemoteUserStatus != remoteUser.getUserSessionStatus()) {
                                CallReportUtil.libStatus("CallProcessLog", "callId|userId|serverUserStatus|endCallReason|desc",
                                        callId, kvRemoteUserId, kvRemoteUserStatus.getValue(), remoteUser.getEndCallReason().name(), "pullKvMsgToUpdateCallSessionEvery30s(). User status is inconsistent");
                                GroupCallExtraManager.getInstance().parsePUllKvRemoteUserStateChangeExtra(extra, callId, kvRemoteUserId, kvRemoteUserStatus, remoteUser.getEndCallReason());
                                CallUtils.sendReceiveUserStatusChangeEvent(callEngine, callId, kvRemoteUserId, kvRemoteUserStatus.getValue(), remoteUser.getEndCallReason(), bIsSelfUserInCall);
                            }
                        }
                    }
                    // An unknown remote user is added with the session-level sysStatus as its end
                    // reason (-1 when missing) and the top-level target id and type. Its status
                    // change is then reported like any other.
                    if (!bFoundUser) {
                        RCCallReason endCallReason = RCCallReason.valueOf(keyObject.optInt("sysStatus", -1));
                        String targetId = keyObject.optString("targetId");
                        int targetType = keyObject.optInt("targetType");
                        RCCallUserImpl kvRemoteUser = new RCCallUserImpl(kvRemoteUserId, kvRemoteUserStatus, endCallReason, new RCTargetInfo(targetId, RCTargetType.setValue(targetType)));
                        mCallUserArrayList.add(kvRemoteUser);
                        CallReportUtil.libStatus("CallProcessLog", "callId|userId|serverUserStatus|endCallReason|desc", callId, kvRemoteUserId, kvRemoteUserStatus.getValue(), endCallReason.name(), "pullKvMsgToUpdateCallSessionEvery30s(). user not found");
                        GroupCallExtraManager.getInstance().parsePUllKvRemoteUserStateChangeExtra(extra, callId, kvRemoteUserId, kvRemoteUserStatus, endCallReason);
                        CallUtils.sendReceiveUserStatusChangeEvent(callEngine, callId, kvRemoteUserId, kvRemoteUserStatus.getValue(), endCallReason, bIsSelfUserInCall);
                    }
                }
            }
            // The local user's status is delivered only after all remote users are handled.
            if (selfRemoteUser != null) {
                CallUtils.localUserStatusChange(callEngine, callId, selfRemoteUser);
            }

            for (int i = 0; i < dialogLength; i++) {
                // optJSONObject yields null for entries that are not objects, and those entries
                // are skipped. Each object is passed on as its JSON text.
                jsonObject = callDialogEntities.optJSONObject(i);
                if(jsonObject != null) {
                    CallUtils.dialogDownCall(callEngine, jsonObject.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "key|value|desc", new Object[]{"pullKvMsgEvery30s", key, e});
        }
    }

    /**
     * Lighter reconciliation than the 30-second pull. Only the session status is overwritten,
     * unknown remote users are logged but not added, no extra parsing or dialog handling is done,
     * and any Exception is caught.
     */
    public void receiveNetworkCompensationToUpdateCallSession(String callId, String key, RCCallClientImpl callEngine) {
        JSONArray callUserArray;
        JSONObject jsonObject, keyObject;
        try {
            keyObject = new JSONObject(key);
            // callStatus 缺失时抛出异常
            keyObject.getInt("callStatus");
            // The status is set before users are processed, so a later exception still leaves the
            // new status in place.
            mCallSessionStatus = RCCallSessionStatus.getCallSessionStatus(keyObject.optInt("callStatus", -1));   //获取 CallSessionStatus
            callUserArray = keyObject.optJSONArray("callSessionUsers");

            if (callUserArray == null || callUserArray.length() == 0) {
                CallReportUtil.libError("networkCompensationData", "callId|value|desc", new Object[]{callId, key, "receiveNetworkCompensationMainLineProcess(). callSessionUsers is empty"});
            }
            int callUserArrayLength = callUserArray != null ? callUserArray.length() : 0;
            // Computed in a separate first pass for the same reason as in the periodic pull: each
            // remote event needs to know whether the local user is listed.
            boolean bIsSelfUserInCall = false;

            for (int i = 0; i < callUserArrayLength; i++) {
                jsonObject = callUserArray.getJSONObject(i);
                String userId = jsonObject.optString("userId");
                if (TextUtils.equals(userId, IMManager.getInstance().getCurrentUserId())) {
                    bIsSelfUserInCall = true;
                    break;
                }
            }

            RCCallUserImpl selfRemoteUser = null;
            for (int i = 0; i < callUserArrayLength; i++) {
                jsonObject = callUserArray.getJSONObject(i);
                String kvRemoteUserId = jsonObject.optString("userId");
                if (TextUtils.equals(kvRemoteUserId, IMManager.getInstance().getCurrentUserId())) {
                    selfRemoteUser = new RCCallUserImpl(jsonObject);
                } else {
                    RCCallUserSessionStatus kvRemoteUserStatus = RCCallUserSessionStatus.getCallUserSessionStatus(jsonObject.optInt("sessionStatus", -1));
                    boolean bFoundUser = false;
                    for (RCCallUser remoteUser : mCallUserArrayList) {
                        if (TextUtils.equals(remoteUser.getUserId(), kvRemoteUserId)) {
                            bFoundUser = true;
                            if (kvRemoteUserStatus != remoteUser.getUserSessionStatus()) {
                                CallReportUtil.libStatus("networkCompensationData", "callId|userId|serverUserStatus|endCallReason|desc",
                                        callId, kvRemoteUserId, kvRemoteUserStatus.getValue(), remoteUser.getEndCallReason().name(), "receiveNetworkCompensationToUpdateCallSession(). User status is inconsistent");
                                CallUtils.sendReceiveUserStatusChangeEvent(callEngine, callId, kvRemoteUserId, kvRemoteUserStatus.getValue(), remoteUser.getEndCallReason(), bIsSelfUserInCall);
                            }
                        }
                    }
                    // Unlike the periodic pull, an unknown user is not appended to the cached list
                    // here.
                    if (!bFoundUser) {
                        RCCallReason endCallReason = RCCallReason.valueOf(keyObject.optInt("sysStatus", -1));
                        CallReportUtil.libStatus("networkCompensationData", "callId|userId|serverUserStatus|endCallReason|desc", callId, kvRemoteUserId, kvRemoteUserStatus.getValue(), endCallReason.name(), "receiveNetworkCompensationToUpdateCallSession(). user not found");
                    }
                }
            }
            if (selfRemoteUser != null) {
                CallUtils.localUserStatusChange(callEngine, callId, selfRemoteUser);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CallReportUtil.libError("networkCompensationData", "callId|json|desc", new Object[]{callId, key, "receiveNetworkCompensationToUpdateCallSession()." + e});
        }
    }

    public void setActiveCallLocalTime(long activeCallLocalTime) {
        this.mActiveCallLocalTime = activeCallLocalTime;
    }

    public void setCallFirstFrameTime(long callFirstFrameTime) {
        this.mCallFirstFrameTime = callFirstFrameTime;
    }

    public void setCallServerStartTime(long callServerStartTime) {
        this.mCallServerStartTime = callServerStartTime;
    }

    /**
     * Each status change made through this setter is logged together with the call id.
     */
    public void setCallSessionStatus(RCCallSessionStatus callSessionStatus) {
        this.mCallSessionStatus = callSessionStatus;
        CallReportUtil.libStatusPrint("CallProcessLog", "callId|desc", mCallId, "setCallSessionStatus : " + mCallSessionStatus.name());
    }

    public void setCallStartTime(long callStartTime) {
        this.mCallStartTime = callStartTime;
    }

    public void setCallType(RCCallType callType) {
        this.mCallType = callType;
    }

    public void setClientCallId(String clientCallId) {
        this.mClientCallId = clientCallId;
    }

    public void setEndCallLocalTime(long enCallLocalTime) {
        this.mEndCallLocalTime = enCallLocalTime;
    }

    public void setIsSelfHangup(boolean isSelfHangup) {
        this.mIsSelfHangup = isSelfHangup;
    }

    public void setMediaType(RCRTCMediaType mediaType) {
        this.mMediaType = mediaType;
    }

    public void setNeedCompensateHangup(boolean needCompensateHangup) {
        this.mNeedCompensateHangup = needCompensateHangup;
    }

    public void setStartCallLocalTime(long startCallLocalTime) {
        this.mStartCallLocalTime = startCallLocalTime;
    }

    /**
     * Sets the view on the first entry with a matching id; nothing happens if the id is not
     * cached.
     */
    @Override
    public void setVideoView(String userId, RCRTCVideoView videoView) {
        for (RCCallUser users : mCallUserArrayList) {
            if (TextUtils.equals(users.getUserId(), userId)) {
                users.setVideoView(videoView);
                break;
            }
        }
    }

    @Override
    public String toString() {
        // Each user is followed by " , ", including the last one, before the closing bracket.
        StringBuilder usersBuilders = new StringBuilder("[ ");
        for (RCCallUser user : mCallUserArrayList) {
            usersBuilders.append(user.toString());
            usersBuilders.append(" , ");
        }
        usersBuilders.append(" ]");
        return "CallSessionImpl{" +
                "callId='" + mCallId + '\'' +
                "mCallSessionStatus='" + (mCallSessionStatus == null ? "null" : mCallSessionStatus.name()) + '\'' +
                ", InviteUser='" + (mInviteUserInfo == null ? "null" : mInviteUserInfo.toString()) + '\'' +
                ", callType=" + mCallType +
                ", mediaType=" + mMediaType +
                ", SecretChat=" + (mSecretChat == null ? "null" : mSecretChat.toString()) +
                ", SyncData=" + mSyncData +
                ", extra='" + mExtra + '\'' +
                ", callUserProfileList=" + usersBuilders.toString() + '\'' +
                ", callingUserId=" + mCallingUserId + '\'' +
                ", ClientCallId=" + mClientCallId +
                ", mCallStartTime=" + mCallStartTime +
                ", mCallFirstFrameTime=" + mCallFirstFrameTime +
                ", mStartCallLocalTime=" + mStartCallLocalTime +
                ", mActiveCallLocalTime=" + mActiveCallLocalTime +
                ", mEnCallLocalTime=" + mEndCallLocalTime +
                ", mIsSelfHangup=" + mIsSelfHangup + '\'' +
                '}';
    }

    /**
     * Returns true only when an existing entry's status value or reason value differs and is
     * overwritten. For example, a cached entry (INVITED, INVITED) updated to the same pair returns
     * false and logs nothing. A user not in the list is appended with null target info, and the
     * method still returns false.
     */
    public boolean updateUserInfo(String userId,
                                  RCCallUserSessionStatus sessionStatus,
                                  RCCallReason endCallReason) {
        boolean isFound = false;
        boolean isChange = false;
        for (RCCallUser callUser : mCallUserArrayList) {
            if (null != callUser && TextUtils.equals(callUser.getUserId(), userId)) {
                RCCallUserSessionStatus callUserSessionStatus = callUser.getUserSessionStatus();
                RCCallReason callReason = callUser.getEndCallReason();
                // Values are compared with getValue() rather than by enum identity.
                if (callUserSessionStatus.getValue() != sessionStatus.getValue() || callReason.getValue() != endCallReason.getValue()) {
                    isChange = true;
                    RCCallUserImpl callUserImpl = (RCCallUserImpl) callUser;
                    callUserImpl.setUserSessionStatus(sessionStatus);
                    callUserImpl.setEndCallReason(endCallReason);
                    CallReportUtil.libStatus("CallProcessLog", "desc|userId|currentSessionStatus|currentCallReason|newSessionStatus|newCallReason", "updateUserCacheStatus", userId, callUserSessionStatus, callReason, sessionStatus, endCallReason);
                }
                isFound = true;
                break;
            }
        }

        if (!isFound) {
            RCCallUserImpl callUser = new RCCallUserImpl(userId, sessionStatus, endCallReason, null);
            mCallUserArrayList.add(callUser);
        }
        return isChange;
    }

}
