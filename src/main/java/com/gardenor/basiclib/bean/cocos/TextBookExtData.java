package com.gardenor.basiclib.bean.cocos;

import org.json.JSONObject;

/**
 * Extra data of a lesson's textbook: whether the lesson runs in the Cocos classroom.
 */
public class TextBookExtData {

    public int isCocos;

    public boolean isCocosClass() {
        return isCocos == 1;
    }

    /**
     * Null for a null object.
     */
    public static TextBookExtData parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        TextBookExtData data = new TextBookExtData();
        data.isCocos = json.optInt("isCocos", 0);
        return data;
    }
}
