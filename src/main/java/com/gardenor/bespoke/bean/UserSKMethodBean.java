package com.gardenor.bespoke.bean;

import org.json.JSONObject;

/**
 * How the student takes lessons: the default type (qq, skype, phone or the app's own classroom),
 * the accounts given, and the intro/correction preferences (1 or 2).
 */
public class UserSKMethodBean {

    public String strQQ = "";
    public String strSkype = "";
    public String defType = "";
    /** "y" when the student has a phone package. */
    public String hasDianhuabao = "";
    /** "y" when that phone package can be used. */
    public String isDianhuabaoUsable = "";
    public int introPreference;
    public int correctPreference;

    /**
     * Reads res.teachType of /Reserve/getTeachType.
     */
    public static UserSKMethodBean parse(JSONObject json) {
        UserSKMethodBean bean = new UserSKMethodBean();
        if (json == null) {
            return bean;
        }
        bean.strQQ = json.optString("qq", "");
        bean.strSkype = json.optString("skype", "");
        bean.defType = json.optString("defaultType", "");
        bean.hasDianhuabao = json.optString("hasDianhuabao", "");
        bean.isDianhuabaoUsable = json.optString("isDianhuabaoUsable", "");
        bean.introPreference = json.optInt("introPreference");
        bean.correctPreference = json.optInt("correctPreference");
        return bean;
    }

    @Override
    public String toString() {
        return "UserSKMethodBean{defType=" + defType + ", qq=" + strQQ + ", skype=" + strSkype
                + ", hasDianhuabao=" + hasDianhuabao + ", isDianhuabaoUsable=" + isDianhuabaoUsable
                + ", introPreference=" + introPreference + ", correctPreference=" + correctPreference + "}";
    }
}
