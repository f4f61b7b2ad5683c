// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls.
// Signaling messages are custom messages whose data is a JSON object with a "businessID" and "actionType".
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class V2TIMSignalingManager {
    static final V2TIMSignalingManager INSTANCE = new V2TIMSignalingManager();

    protected V2TIMSignalingManager() {
    }

    /** The signaling carried by a message, or null when the message carries none. */
    public V2TIMSignalingInfo getSignalingInfo(V2TIMMessage msg) {
        if (msg == null || msg.customElem == null || msg.customElem.data == null) return null;
        try {
            JSONObject o = new JSONObject(new String(msg.customElem.data, StandardCharsets.UTF_8));
            if (!o.has("actionType")) return null;
            V2TIMSignalingInfo info = new V2TIMSignalingInfo();
            info.inviteID = o.optString("inviteID", msg.msgID);
            info.groupID = o.optString("groupID", msg.groupID);
            info.inviter = o.optString("inviter", msg.sender);
            info.actionType = o.optInt("actionType");
            info.timeout = o.optInt("timeout");
            info.data = o.optString("data", null);
            JSONArray invitees = o.optJSONArray("inviteeList");
            if (invitees != null) {
                for (int i = 0; i < invitees.length(); i++) info.inviteeList.add(invitees.getString(i));
            }
            return info;
        } catch (JSONException e) {
            return null;
        }
    }
}
