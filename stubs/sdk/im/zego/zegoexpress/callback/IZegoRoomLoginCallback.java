// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress), which no registry serves: the members
// that ZEGORTCController calls.
package im.zego.zegoexpress.callback;

import org.json.JSONObject;

public interface IZegoRoomLoginCallback {
    void onRoomLoginResult(int errorCode, JSONObject extendedData);
}
