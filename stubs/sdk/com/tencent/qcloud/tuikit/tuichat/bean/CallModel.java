// Stand-in for Tencent TUIChat's CallModel: recognises a call signaling message (businessID "av_call").
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class CallModel {
    private final V2TIMSignalingInfo signalingInfo;

    private CallModel(V2TIMSignalingInfo signalingInfo) {
        this.signalingInfo = signalingInfo;
    }

    public V2TIMSignalingInfo getSignalingInfo() {
        return signalingInfo;
    }

    /** The call a message carries, or null when it is no call signaling. */
    public static CallModel convert2VideoCallData(V2TIMMessage message) {
        V2TIMSignalingInfo info = V2TIMManager.getSignalingManager().getSignalingInfo(message);
        if (info == null || info.getData() == null) {
            return null;
        }
        try {
            JSONObject data = new JSONObject(info.getData());
            return "av_call".equals(data.optString("businessID")) ? new CallModel(info) : null;
        } catch (JSONException e) {
            return null;
        }
    }
}
