package com.gardenor.basiclib.strategy;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads the server's AgoraConfig strategy: the class types that may use the Agora SDK, as a JSON
 * array ("[1, 9]") or a comma list ("1,9").
 */
public class HybridRequestParams {

    /** False when the config is absent or does not list the class type. */
    public static boolean isAgoraUsable(int classTypeId, String agoraConfig) {
        if (TextUtils.isEmpty(agoraConfig)) {
            return false;
        }
        String text = agoraConfig.trim();
        if (text.startsWith("[")) {
            try {
                JSONArray types = new JSONArray(text);
                for (int i = 0; i < types.length(); i++) {
                    if (types.optInt(i, -1) == classTypeId) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                return false;
            }
            return false;
        }
        for (String type : text.split(",")) {
            if (type.trim().equals(String.valueOf(classTypeId))) {
                return true;
            }
        }
        return false;
    }
}
