// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    String path;
    String uuid;
    int dataSize;
    int duration;

    public String getPath() { return path; }
    public String getUUID() { return uuid; }
    public int getDataSize() { return dataSize; }
    public int getDuration() { return duration; }

    /** No speech recognition runs on this machine: the request is refused. */
    public void convertVoiceToText(String language, V2TIMValueCallback<String> callback) {
        if (callback != null) callback.onError(V2TIMManager.ERR_NOT_FOUND, "voice-to-text service unavailable");
    }
}
