/*
 * Carries an end-of-call summary as an IM message: call id, caller, target, media type, end
 * reason, three timestamps, an encryption flag and key, an extra sync string and each user's
 * session status. It round-trips two ways. encode writes a JSON object that the byte[] constructor
 * parses back, and writeToParcel writes fields in a fixed order that the Parcel constructor,
 * reached through CREATOR, reads back. The getters turn raw ints into API enums, and
 * getCallPlusEndCallReason picks whose end reason to show from the other participants' statuses.
 */
package cn.rongcloud.callplus.api;

import android.os.Parcel;
import android.text.TextUtils;
import android.util.Pair;

import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.im.CallPlusMissCallMessageUser;
import cn.rongcloud.calllib.utils.CallReportUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:CallPlusSummary", flag = 1)
public final class RCCallPlusSummaryMessageContent extends MessageContent {
    private static final String TAG = RCCallPlusSummaryMessageContent.class.getName();
    private String mCallId;
    private String mCallerUserId;
    private String mTargetId;
    /**
     * Defaults to -1 and stays so when JSON parsing stops before mediaType; getMediaType turns -1
     * into null.
     */
    private int mMediaType = -1;
    private int mEndCallReason = -1;
    private long mCallStartTime;
    private long mFirstFrameTime;
    private long mEndTime;
    /**
     * Only 1 marks the call as encrypted in getEncryption; any other value, including the default
     * 0, reads as unencrypted.
     */
    private int mSecretChat;
    /**
     * Serialized under the JSON key innerExtra; like mSecretKey (key secretChatKey), it stays null
     * when its key is absent and is left out of the JSON when null.
     */
    private String mSyncData;
    private String mSecretKey;
    /**
     * Null rather than empty when the JSON array is empty or missing, so callers of
     * getCallSessionUsers must handle null.
     */
    private List<CallPlusMissCallMessageUser> mCallSessionUsers;

    /**
     * Stores every argument as given; the users list is kept by reference, so later changes to
     * that list show up in this message.
     */
    public RCCallPlusSummaryMessageContent(String callId, String callerUserId,
                                           String targetId, int mediaType,
                                           int endCallReason, long callStartTime,
                                           long firstFrameTime, long endTime, int secretChat,
                                           String syncData, String secretChatKey, List<CallPlusMissCallMessageUser> callSessionUsers) {
        mCallId = callId;
        mCallerUserId = callerUserId;
        mTargetId = targetId;
        mMediaType = mediaType;
        mEndCallReason = endCallReason;
        mCallStartTime = callStartTime;
        mFirstFrameTime = firstFrameTime;
        mEndTime = endTime;
        mSecretChat = secretChat;
        mSyncData = syncData;
        mSecretKey = secretChatKey;
        mCallSessionUsers = callSessionUsers;
    }

    /**
     * Rebuilds the message from the UTF-8 JSON that encode produces; failures are logged through
     * CallReportUtil rather than thrown, so a bad payload yields a partly filled object.
     */
    public RCCallPlusSummaryMessageContent(byte[] data) {
        String json = null;
        try {
            json = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            CallReportUtil.libError("RCCallPlusSummaryMessageContent", "desc",
                    new Object[]{TAG + "->UnsupportedEncodingException-byte[]: " + e.getMessage()});
        }

        // Required keys use getX, which throws JSONException when a key is missing; parsing stops
        // there, so e.g. a missing mediaType leaves mediaType and endCallReason at -1 and all
        // times at 0.
        try {
            JSONObject jsonObject = new JSONObject(json);
            mCallId = jsonObject.getString("callId");
            mCallerUserId = jsonObject.getString("callingUserId");
            mTargetId = jsonObject.getString("targetId");
            mMediaType = jsonObject.getInt("mediaType");
            mEndCallReason = jsonObject.getInt("endCallReason");
            mCallStartTime = jsonObject.getLong("callStartTime");
            mFirstFrameTime = jsonObject.getLong("firstFrameTime");
            mEndTime = jsonObject.getLong("endTime");
            mSecretChat = jsonObject.getInt("secretChat");
            // The null fallback keeps these fields null when absent, matching encode, which skips
            // null values.
            mSyncData = jsonObject.optString("innerExtra", null);
            mSecretKey = jsonObject.optString("secretChatKey", null);
            // getJSONArray throws if callSessionUsers is missing, but every scalar field is
            // already set by then.
            JSONArray callSessionUsers = jsonObject.getJSONArray("callSessionUsers");
            // An empty array leaves mCallSessionUsers null; since encode writes an empty array for
            // a null or empty list, both round-trip as null.
            if (callSessionUsers != null && callSessionUsers.length() > 0) {
                mCallSessionUsers = new ArrayList<>(callSessionUsers.length());
                for (int i = 0; i < callSessionUsers.length(); i++) {
                    JSONObject jsonUser = callSessionUsers.getJSONObject(i);
                    if (jsonUser != null) {
                        // Missing userId or sessionStatus fall back to the org.json opt defaults,
                        // 0 for sessionStatus.
                        String userId = jsonUser.optString("userId");
                        int sessionStatus = jsonUser.optInt("sessionStatus");
                        CallPlusMissCallMessageUser user = new CallPlusMissCallMessageUser(userId, sessionStatus);
                        mCallSessionUsers.add(user);
                    }
                }
            }
        } catch (JSONException e) {
            CallReportUtil.libError("RCCallPlusSummaryMessageContent", "desc",
                    new Object[]{TAG + "->JSONException-byte[]: " + e.getMessage()});
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors go into the Parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // putOpt skips a key whose value is null, so null strings are absent from the JSON;
            // the int and long fields are boxed and always written.
            jsonObject.putOpt("callId", mCallId);
            jsonObject.putOpt("callingUserId", mCallerUserId);
            jsonObject.putOpt("targetId", mTargetId);
            jsonObject.putOpt("mediaType", mMediaType);
            jsonObject.putOpt("endCallReason", mEndCallReason);
            jsonObject.putOpt("callStartTime", mCallStartTime);
            jsonObject.putOpt("firstFrameTime", mFirstFrameTime);
            jsonObject.putOpt("endTime", mEndTime);
            jsonObject.putOpt("secretChat", mSecretChat);
            jsonObject.putOpt("innerExtra", mSyncData);
            jsonObject.putOpt("secretChatKey", mSecretKey);
            // The array is always added, even when empty, so the decoder's required getJSONArray
            // finds it.
            JSONArray jsonArray = new JSONArray();
            if (mCallSessionUsers != null && mCallSessionUsers.size() > 0) {
                for (CallPlusMissCallMessageUser user : mCallSessionUsers) {
                    JSONObject obj = user.getJSONObject();
                    jsonArray.put(obj);
                }
            }
            jsonObject.putOpt("callSessionUsers", jsonArray);
        } catch (JSONException e) {
            CallReportUtil.libError("RCCallPlusSummaryMessageContent", "desc",
                    new Object[]{TAG + "->encode: " + e.getMessage()});
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            CallReportUtil.libError("RCCallPlusSummaryMessageContent", "desc",
                    new Object[]{TAG + "->encode->UnsupportedEncodingException: " + e.getMessage()});
        }
        // Reached only if UTF-8 encoding fails; callers then get null instead of bytes.
        return null;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order in one
     * method without the other shifts every later value.
     */
    public RCCallPlusSummaryMessageContent(Parcel in) {
        mCallId = ParcelUtils.readFromParcel(in);
        mCallerUserId = ParcelUtils.readFromParcel(in);
        mTargetId = ParcelUtils.readFromParcel(in);
        mMediaType = ParcelUtils.readIntFromParcel(in);
        mEndCallReason = ParcelUtils.readIntFromParcel(in);
        mCallStartTime = ParcelUtils.readLongFromParcel(in);
        mFirstFrameTime = ParcelUtils.readLongFromParcel(in);
        mEndTime = ParcelUtils.readLongFromParcel(in);
        mSecretChat = ParcelUtils.readIntFromParcel(in);
        mSyncData = ParcelUtils.readFromParcel(in);
        mSecretKey = ParcelUtils.readFromParcel(in);
        mCallSessionUsers = ParcelUtils.readListFromParcel(in, CallPlusMissCallMessageUser.class);
    }

    public String getCallId() {
        return mCallId;
    }

    /**
     * 获取结束原因
     *
     * @return 当前用户本身结束通话原因
     */
    public RCCallPlusReason getEndCallReason() {
        // Each call also logs the resolved reason's name through CallReportUtil.
        RCCallPlusReason reason = RCCallPlusReason.valueOf(mEndCallReason);
        CallReportUtil.libStatus("RCCallPlusSummaryMessageContent", "getEndCallReason", new Object[]{reason.name()});
        return reason;
    }

    /**
     * 获取结束原因,需要结合 Pair.first 构造通话小结
     *
     * @return Pair.first = true 则调用 getEndCallReason 获取结束原因，Pair.first = false 则取通话友方的结束原因
     */
    public Pair<Boolean, RCCallPlusReason> getCallPlusEndCallReason() {
        Pair<Boolean, RCCallPlusReason> pair;
        pair = Pair.create(false, RCCallPlusReason.NONE);
        // -2 marks that no other participant was found and must stay distinct from any real
        // session status code.
        int sessionStatus = -2;
        List<? extends CallPlusMissCallMessageUser> callSessionUsers = mCallSessionUsers;
        if (callSessionUsers != null) {
            // Scans every non-null user whose id differs from the current IM user; if several
            // qualify, the last one's status wins, so for users [self, B, C] the result is C's
            // status.
            for (int i = 0; i < mCallSessionUsers.size(); i++) {
                CallPlusMissCallMessageUser callUser = mCallSessionUsers.get(i);
                if (callUser == null) {
                    continue;
                }
                if (!TextUtils.equals(callUser.getUserId(), RongCoreClient.getInstance().getCurrentUserId())) {
                    sessionStatus = callUser.getSessionStatus();
                }
            }
        }
        boolean isReal = false;
        RCCallPlusReason callPlusReason = RCCallPlusReason.NONE;
        // Falls back to this side's own reason, flagged true, when no other user was found or that
        // user's status equals calllib's NO_ANSWER value; otherwise the status is mapped through
        // RCCallPlusReason.valueOf and flagged false.
        if (sessionStatus == -2 || sessionStatus == RCCallUserSessionStatus.NO_ANSWER.getValue()) {
            callPlusReason = getEndCallReason();
            isReal = true;
        } else {
            callPlusReason = RCCallPlusReason.valueOf(sessionStatus);
        }
        pair = Pair.create(isReal, callPlusReason);
        CallReportUtil.libStatus("RCCallPlusSummaryMessageContent", "getCallPlusEndCallReason", new Object[]{pair.toString()});
        return pair;
    }

    public RCCallPlusMediaType getMediaType() {
        // -1 is the unset default and returns null instead of being passed to the lookup.
        return mMediaType == -1 ? null : RCCallPlusMediaType.getMediaType(mMediaType);
    }

    public List<CallPlusMissCallMessageUser> getCallSessionUsers() {
        return mCallSessionUsers;
    }

    public long getFirstFrameTime() {
        return mFirstFrameTime;
    }

    public long getCallStartTime() {
        return mCallStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public String getCallerUserId() {
        return mCallerUserId;
    }

    public String getSyncData() {
        return mSyncData;
    }

    public RCCallPlusEncryption getEncryption() {
        // Builds a new object on each call; encryption is on only when mSecretChat is exactly 1.
        return new RCCallPlusEncryption(mSecretChat == 1, mSecretKey);
    }

    public String getTargetId() {
        return mTargetId;
    }

    @Override
    public String toString() {
        return "RCCallPlusSummaryMessageContent{" +
                "CallId='" + mCallId + '\'' +
                ", CallerUserId='" + mCallerUserId + '\'' +
                ", TargetId='" + mTargetId + '\'' +
                ", MediaType=" + mMediaType +
                ", EndCallReason=" + mEndCallReason +
                ", CallStartTime=" + mCallStartTime +
                ", FirstFrameTime=" + mFirstFrameTime +
                ", EndTime=" + mEndTime +
                ", SecretChat=" + mSecretChat +
                ", SyncData=" + mSyncData +
                ", SecretKey=" + mSecretKey +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here is the read order of the Parcel constructor; the users list stays last,
        // matching readListFromParcel.
        ParcelUtils.writeToParcel(dest, mCallId);
        ParcelUtils.writeToParcel(dest, mCallerUserId);
        ParcelUtils.writeToParcel(dest, mTargetId);
        ParcelUtils.writeToParcel(dest, mMediaType);
        ParcelUtils.writeToParcel(dest, mEndCallReason);
        ParcelUtils.writeToParcel(dest, mCallStartTime);
        ParcelUtils.writeToParcel(dest, mFirstFrameTime);
        ParcelUtils.writeToParcel(dest, mEndTime);
        ParcelUtils.writeToParcel(dest, mSecretChat);
        ParcelUtils.writeToParcel(dest, mSyncData);
        ParcelUtils.writeToParcel(dest, mSecretKey);
        ParcelUtils.writeListToParcel(dest, mCallSessionUsers);
    }

    /**
     * Android uses this to recreate instances from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<RCCallPlusSummaryMessageContent> CREATOR = new Creator<RCCallPlusSummaryMessageContent>() {
        @Override
        public RCCallPlusSummaryMessageContent createFromParcel(Parcel source) {
            return new RCCallPlusSummaryMessageContent(source);
        }

        @Override
        public RCCallPlusSummaryMessageContent[] newArray(int size) {
            return new RCCallPlusSummaryMessageContent[size];
        }
    };
}
