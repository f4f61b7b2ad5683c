/*
 * Holds one participant of a missed-call message, a user id and an integer session status, and
 * converts it to and from Parcel and JSON form. The JSON keys "userId" and "sessionStatus" match
 * the ones RCCallPlusMissCallMessageContent writes for each entry of its user list.
 */
package cn.rongcloud.calllib.im;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class CallPlusMissCallMessageUser implements Parcelable,Cloneable{

    public static final Creator<CallPlusMissCallMessageUser> CREATOR = new Creator<CallPlusMissCallMessageUser>() {
        @Override
        public CallPlusMissCallMessageUser createFromParcel(Parcel in) {
            return new CallPlusMissCallMessageUser(in);
        }

        @Override
        public CallPlusMissCallMessageUser[] newArray(int size) {
            return new CallPlusMissCallMessageUser[size];
        }
    };
    private String userId;
    private int sessionStatus;

    public CallPlusMissCallMessageUser(String userId, int sessionStatus) {
        this.userId = userId;
        this.sessionStatus = sessionStatus;
    }

    /**
     * Reads userId then sessionStatus, the same order writeToParcel writes them; changing one side
     * without the other misreads the parcel.
     */
    protected CallPlusMissCallMessageUser(Parcel in) {
        userId = in.readString();
        sessionStatus = in.readInt();
    }

    /**
     * A null object leaves userId null and sessionStatus 0. getString and getInt throw when a key
     * is missing or cannot be converted, so the object keeps whatever was set before the
     * exception, for example userId set but status 0.
     */
    public CallPlusMissCallMessageUser(JSONObject jsonObject) {
        if (jsonObject==null){
            return;
        }
        try {
            userId = jsonObject.getString("userId");
            sessionStatus = jsonObject.getInt("sessionStatus");

        } catch (JSONException e) {
            e.getMessage();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * putOpt leaves out userId when it is null, so such a user encodes with only its sessionStatus
     * key.
     */
    public JSONObject getJSONObject(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.putOpt("userId", userId);
            jsonObject.putOpt("sessionStatus", sessionStatus);

        } catch (JSONException e) {}
        return jsonObject;
    }

    public int getSessionStatus() {
        return sessionStatus;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "CallPlusMissCallMessageUser{" +
                "userId='" + userId + '\'' +
                ", sessionStatus=" + sessionStatus +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeInt(sessionStatus);
    }
}
