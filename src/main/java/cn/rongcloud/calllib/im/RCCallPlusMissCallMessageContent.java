/*
 * Defines the "RC:CallPlusMiss" IM message content for a missed call: call id, media type, call
 * status, start and sync times, a participant list, an "innerExtra" string and a secret-chat flag.
 * encode writes these as UTF-8 JSON and the byte[] constructor reads the same keys back, while
 * writeToParcel and the Parcel constructor carry the same fields in one fixed order.
 * GroupCallExtensionModule registers the class and hands received private messages of this type to
 * RCRTCCallClient; getReason picks the current user's entry from the participant list.
 */
package cn.rongcloud.calllib.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.utils.CallReportUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:CallPlusMiss", flag = 0)
public final class RCCallPlusMissCallMessageContent extends MessageContent {
    private static final String TAG = RCCallPlusMissCallMessageContent.class.getName();
    private String                             mCallId;
    /**
     * Both constructors overwrite this initial -1: decoding gives 0 when "mediaType" is absent,
     * and the Parcel constructor takes the written value.
     */
    private int                                mMediaType = -1;
    private int                                mCallStatus;
    private long                               mStartTime;
    private long                               mSyncTime;
    /**
     * Null when decoded JSON has an empty participant array; encode and toString treat null and
     * empty alike.
     */
    private List<CallPlusMissCallMessageUser> mCallSessionUsers;
    private String mSyncData;
    private int mSecretChat;

    /**
     * Decoding stops at the first JSONException and keeps the fields set so far. getJSONArray
     * throws when "callSessionUsers" is missing, so such a payload still yields id, times and
     * status but leaves mSyncData null and mSecretChat 0; encode always writes the array, even
     * empty, so its own output passes this step.
     */
    public RCCallPlusMissCallMessageContent(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            CallReportUtil.libError("CallProcessLog", "desc", TAG + "->UnsupportedEncodingException-byte[]: " + e.getMessage());
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            mCallId = jsonObject.optString("callId");
            mMediaType = jsonObject.optInt("mediaType");
            mCallStatus = jsonObject.optInt("callStatus");
            mStartTime = jsonObject.optLong("startTime");
            mSyncTime = jsonObject.optLong("syncTime");

            JSONArray array = jsonObject.getJSONArray("callSessionUsers");
            if (array != null && array.length()>0){
                mCallSessionUsers = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jo = array.getJSONObject(i);
                    if (jo == null){
                        continue;
                    }
                    // Each entry keeps only userId and sessionStatus, read with opt getters, so an
                    // entry missing either gets an empty id or status 0 instead of failing.
                    String userId = jo.optString("userId");
                    int sessionStatus = jo.optInt("sessionStatus");
                    mCallSessionUsers.add(new CallPlusMissCallMessageUser(userId,sessionStatus));
                }
            }
            // encode omits "innerExtra" when mSyncData is null, because putOpt skips nulls. An
            // absent key leaves mSyncData null and secretChat is still read.
            mSyncData = jsonObject.optString("innerExtra", null);
            mSecretChat = jsonObject.optInt("secretChat");

        } catch (JSONException e) {
            CallReportUtil.libError("CallProcessLog", "desc", TAG + "->JSONException-byte[]: " + e.getMessage());
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: callId, mediaType, callStatus,
     * startTime, syncTime, users, syncData, secretChat. A new field must be added at the same
     * position on both sides.
     */
    public RCCallPlusMissCallMessageContent(Parcel in) {
        mCallId = ParcelUtils.readFromParcel(in);
        mMediaType = ParcelUtils.readIntFromParcel(in);
        mCallStatus = ParcelUtils.readIntFromParcel(in);
        mStartTime = ParcelUtils.readLongFromParcel(in);
        mSyncTime = ParcelUtils.readLongFromParcel(in);
        mCallSessionUsers = ParcelUtils.readListFromParcel(in, CallPlusMissCallMessageUser.class);
        mSyncData = ParcelUtils.readFromParcel(in);
        mSecretChat = ParcelUtils.readIntFromParcel(in);
    }
    /**
     * 将消息内容编码为 JSON 格式的 byte[] 数据。
     */
    @Override
    public byte[] encode() {
        // putOpt skips null values, so a null mCallId or mSyncData leaves its key out; the numeric
        // fields are always written.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("callId",mCallId);
            jsonObject.putOpt("mediaType",mMediaType);
            jsonObject.putOpt("callStatus",mCallStatus);
            jsonObject.putOpt("startTime",mStartTime);
            jsonObject.putOpt("syncTime",mSyncTime);
            // Written even when empty, so decoding finds "callSessionUsers" and goes on to read
            // the keys after it.
            JSONArray array = new JSONArray();
            if (mCallSessionUsers != null && mCallSessionUsers.size() > 0) {
                for (CallPlusMissCallMessageUser user : mCallSessionUsers) {
                    array.put(user.getJSONObject());
                }
            }
            jsonObject.putOpt("callSessionUsers",array);
            jsonObject.putOpt("innerExtra",mSyncData);
            jsonObject.putOpt("secretChat",mSecretChat);

        } catch (JSONException e) {
            CallReportUtil.libError("CallProcessLog", "desc", TAG + "->encode: " + e.getMessage());
        }

        try {
            // Returns null only when UTF-8 encoding throws; after a JSONException above it still
            // returns the keys added before it.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc", TAG + "->encode->UnsupportedEncodingException: " + e.getMessage());
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, mCallId);
        ParcelUtils.writeToParcel(dest, mMediaType);
        ParcelUtils.writeToParcel(dest, mCallStatus);
        ParcelUtils.writeToParcel(dest, mStartTime);
        ParcelUtils.writeToParcel(dest, mSyncTime);
        ParcelUtils.writeListToParcel(dest,mCallSessionUsers);
        ParcelUtils.writeToParcel(dest,mSyncData);
        ParcelUtils.writeToParcel(dest,mSecretChat);
    }

    /**
     * Parcel factory that rebuilds instances through the Parcel constructor.
     */
    public static final Creator<RCCallPlusMissCallMessageContent> CREATOR = new Creator<RCCallPlusMissCallMessageContent>() {
        @Override
        public RCCallPlusMissCallMessageContent createFromParcel(Parcel in) {
            return new RCCallPlusMissCallMessageContent(in);
        }

        @Override
        public RCCallPlusMissCallMessageContent[] newArray(int size) {
            return new RCCallPlusMissCallMessageContent[size];
        }
    };

    public String getCallId() {
        return mCallId;
    }

    /**
     * Returns the field itself, or null when no participants were decoded.
     */
    public List<CallPlusMissCallMessageUser> getCallSessionUsers() {
        return mCallSessionUsers;
    }

    public int getCallStatus() {
        return mCallStatus;
    }
    public int getMediaType(){
        return mMediaType;
    }

    /**
     * Returns the sessionStatus of the first entry whose userId matches RongCoreClient's current
     * user, otherwise the value of RCCallReason.ENDED. Example: with entries (A, 3) and (B, 5) and
     * current user B, the loop returns 5; with no match or an empty list it returns the ENDED
     * value.
     */
    public int getReason(){
        int reason = RCCallReason.ENDED.getValue();
        if (mCallSessionUsers==null || mCallSessionUsers.size()==0){
            return reason;
        }
        for (CallPlusMissCallMessageUser user:mCallSessionUsers){
            if (TextUtils.equals(user.getUserId(), RongCoreClient.getInstance().getCurrentUserId())){
                return user.getSessionStatus();
            }

        }
        return reason;
    }

    public int getSecretChat() {
        return mSecretChat;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public String getSyncData(){
        return mSyncData;
    }

    public long getSyncTime() {
        return mSyncTime;
    }

    @Override
    public String toString() {
        // Each user is followed by ", ", so two users print as "[ u1, u2,  ]".
        StringBuilder sb = new StringBuilder("[ ");
        if (mCallSessionUsers != null && mCallSessionUsers.size() > 0) {
            for (CallPlusMissCallMessageUser user : mCallSessionUsers) {
                sb.append(user.toString());
                sb.append(", ");
            }
        }
        sb.append(" ]");

        return "RCCallPlusMissCallMessageContent{" +
                "CallId='" + mCallId + '\'' +
                ", MediaType=" + mMediaType +
                ", CallStatus=" + mCallStatus +
                ", StartTime=" + mStartTime +
                ", SyncTime=" + mSyncTime +
                ", mSyncData=" + mSyncData +
                ", mSecretChat=" + mSecretChat +
                ", CallSessionUsers=" + sb.toString() +
                '}';
    }
}
