package com.gardenor.youthclass.substitute.data;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A teacher in the substitute data (the original one or the one now teaching).
 */
public class SubstituteTeaInfoBean implements Serializable {
    public String teaId;
    public String teaNickName;
    public String teaPicUrl;

    /** Null when the object is absent. */
    public static SubstituteTeaInfoBean parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        SubstituteTeaInfoBean bean = new SubstituteTeaInfoBean();
        bean.teaId = json.optString("teaId");
        bean.teaNickName = json.optString("teaNickName");
        bean.teaPicUrl = json.optString("teaPicUrl");
        return bean;
    }
}
