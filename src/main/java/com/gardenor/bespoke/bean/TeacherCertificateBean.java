package com.gardenor.bespoke.bean;

import org.json.JSONObject;

/**
 * One of a teacher's certificates (certificateList in the teacher detail): its name, picture,
 * the label shown over the picture, and the explanation's title and text.
 */
public class TeacherCertificateBean {

    public String name;
    public String imgUrl;
    public String label;
    public String title;
    public String desc;

    public void parseRes(JSONObject obj) {
        if (obj == null) {
            return;
        }
        name = obj.optString("name", "");
        imgUrl = obj.optString("imgUrl", "");
        label = obj.optString("label", "");
        title = obj.optString("title", "");
        desc = obj.optString("desc", "");
    }
}
