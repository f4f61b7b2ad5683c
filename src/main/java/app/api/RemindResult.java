/*
 * Carries a reminder result; parseRes reads only remindMsg and throws JSONException when that key
 * is absent, leaving code, tip and detail untouched.
 */
package app.api;

import com.alibaba.fastjson.annotation.JSONField;

import org.json.JSONException;
import org.json.JSONObject;

public class RemindResult implements ResParser {
    @JSONField(name = "remindMsg")
    public String remindMsg;
    @JSONField(name = "code")
    public int code;
    public String tip;
    public String detail;

    @Override
    public void parseRes(JSONObject res) throws JSONException {
        remindMsg = res.getString("remindMsg");
    }

}
