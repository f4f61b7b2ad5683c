/*
 * Holds a pet image URL and a list of instructions for the in-class sprite. It is filled either by
 * parseRes from an org.json object or directly by fastjson through the @JSONField names. parseRes
 * reads petImgUrl with a "" fallback and passes the instructList array to parseInstructions, which
 * turns each element into an InstructBean with fastjson. toString on both classes prints every
 * field.
 */
package com.gardenor.appstub.openclass.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 描述 主修课课中精灵列表返回信息 单独拿出来写
 */
public class CourseSpiritListInfoBean implements Serializable, ResParser {
    @JSONField(name = "petImgUrl")
    public String petImgUrl;//精灵头像

    @JSONField(name = "instructList")
    public List<InstructBean> instructList;//指令列表


    public static class InstructBean implements Serializable{
        @JSONField(name = "commandId")
        public String commandId;//指令id
        @JSONField(name = "descEn")
        public String descEn;//指令英文
        @JSONField(name = "desc")
        public String desc;//指令中文
        @JSONField(name = "audio")
        public String audio;//指令意义发音
        @JSONField(name = "simplifyWord")
        public String simplifyWord;//简化指令词（中文）
        @JSONField(name = "pic")
        public String pic;//指令图片地址
        @JSONField(name = "type")
        public String type;//1 当前指令 2 常用指令 3 富余指令

        @Override
        public String toString() {
            return "InstructBean{" +
                    "commandId='" + commandId + '\'' +
                    ", descEn='" + descEn + '\'' +
                    ", desc='" + desc + '\'' +
                    ", audio='" + audio + '\'' +
                    ", simplifyWord='" + simplifyWord + '\'' +
                    ", pic='" + pic + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    /**
     * Always returns a non-null list: empty when the array is null, otherwise one InstructBean per
     * element. Each element is fetched as JSON text with getString and parsed by fastjson. It
     * reads no instance state.
     */
    public List<InstructBean> parseInstructions(JSONArray jsonArray) throws JSONException {
        List<InstructBean> instructions = new ArrayList<>();
        if (jsonArray == null) {
            return instructions;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            instructions.add(JSON.parseObject(jsonArray.getString(i), InstructBean.class));
        }
        return instructions;
    }

    @Override
    public void parseRes(JSONObject who) throws JSONException {
        this.petImgUrl = who.optString("petImgUrl", "");

        // Because parseInstructions never returns null, instructList is non-null after parseRes
        // even when the key is absent.
        this.instructList = parseInstructions(who.optJSONArray("instructList"));
    }

    @Override
    public String toString() {
        return "CourseSpiritListInfoBean{" +
                "petImgUrl='" + petImgUrl + '\'' +
                ", instructList=" + instructList +
                '}';
    }
}
