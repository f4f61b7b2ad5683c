/*
 * Carries a room-login response; the annotated fields map to snake_case JSON names through
 * fastjson, the others to their own names.
 */
package com.gardenor.basiclib.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.network.resp.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class LoginRoomBean extends BaseBean implements ResParser
{
    @JSONField(name = "biz_id")
    public String bizId;
    @JSONField(name = "biz_url")
    public String bizUrl;
    @JSONField(name = "close_room_times")
    public int[] closeRoomTimeArr;
    public String code;
    public String remindMsg;
    @JSONField(name = "service_time")
    public long serviceTime;
    public String supportUrl;
    
    /**
     * Sets nothing, so a bean parsed through ResParser keeps its field defaults unless the
     * fastjson mapping fills it.
     */
    @Override
    public void parseRes(final JSONObject jsonObject) throws JSONException {
    }
}
