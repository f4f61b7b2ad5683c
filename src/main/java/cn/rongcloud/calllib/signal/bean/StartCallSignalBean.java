/*
 * Mutable carrier for the start-call signal: the call id, the call type and media type as ints,
 * the secret chat settings, an extra string and the user data list. The constructor fills every
 * field, each field has a setter for later replacement, and toString formats them all for logging.
 */
package cn.rongcloud.calllib.signal.bean;

import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCUserData;

import java.util.ArrayList;
import java.util.List;

public class StartCallSignalBean {
    private int callType;
    private String callId;
    private List<RCUserData> userDataArrayList;
    private int mediaType;
    private RCSecretChat secretChat;


    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    private String extra;

    /**
     * The parameter order differs from the field order, with callId first and callType second. An
     * ArrayList is required here but stored as a List, and the reference is kept, so later changes
     * to the caller's list show up in this bean.
     */
    public StartCallSignalBean(String callId, int callType, int mediaType, RCSecretChat secretChat, String extra, ArrayList<RCUserData> userDataArrayList) {
        this.callType = callType;
        this.callId = callId;
        this.userDataArrayList = userDataArrayList;
        this.mediaType = mediaType;
        this.secretChat = secretChat;
        this.extra = extra;
    }

    public String getCallId() {
        return callId;
    }

    public int getCallType() {
        return callType;
    }

    public int getMediaType() {
        return mediaType;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<RCUserData> getUserDataArrayList() {
        return userDataArrayList;
    }

    public RCSecretChat getSecretChat() {
        return secretChat;
    }

    /**
     * Unlike the constructor, this setter accepts any List implementation, including null.
     */
    public void setUserDataArrayList(List<RCUserData> userDataArrayList) {
        this.userDataArrayList = userDataArrayList;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setSecretChat(RCSecretChat secretChat) {
        this.secretChat = secretChat;
    }

    @Override
    public String toString() {
        // The list and secretChat are rendered through their own toString, and an explicit "null"
        // is written when either is absent.
        return "StartCallSignalBean{" +
                ", callType=" + callType +
                ", callId='" + callId + '\'' +
                ", userDataArrayList=" + (userDataArrayList == null ? "null" : userDataArrayList) +
                ", mediaType=" + mediaType +
                ", secretChat=" + (secretChat == null ? "null" : secretChat) +
                ", extra='" + extra + '\'' +
                '}';
    }
}
