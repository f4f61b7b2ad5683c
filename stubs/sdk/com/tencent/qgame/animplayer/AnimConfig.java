/*
 * Stand-in for VAP (com.tencent.qgame.animplayer, not served by any registry): the description a
 * VAP file carries in its "vapc" box (a JSON "info" object): the animation's size, frame count and
 * frame rate, and the size of the packed video frame.
 */
package com.tencent.qgame.animplayer;

import org.json.JSONException;
import org.json.JSONObject;

public class AnimConfig {

    public int version;
    public int totalFrames;
    public int width;
    public int height;
    public int videoWidth;
    public int videoHeight;
    public int fps;

    /** Reads the "info" object of the vapc JSON. */
    static AnimConfig parse(String json) throws JSONException {
        JSONObject info = new JSONObject(json).getJSONObject("info");
        AnimConfig config = new AnimConfig();
        config.version = info.optInt("v");
        config.totalFrames = info.getInt("f");
        config.width = info.getInt("w");
        config.height = info.getInt("h");
        config.videoWidth = info.optInt("videoW", config.width);
        config.videoHeight = info.optInt("videoH", config.height);
        config.fps = info.optInt("fps", 20);
        return config;
    }

    @Override
    public String toString() {
        return "AnimConfig{version=" + version + ", totalFrames=" + totalFrames + ", width=" + width
                + ", height=" + height + ", videoWidth=" + videoWidth + ", videoHeight=" + videoHeight
                + ", fps=" + fps + '}';
    }
}
