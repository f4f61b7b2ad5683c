/*
 * Holds the visible and finished flags of the scenario practice. The static parse builds a fresh
 * instance, parseRes refills this one, and the @JSONField names let fastjson fill it too.
 */
package com.gardenor.appstub.openclass.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * @Description 情景演练
 */
public class SituationalExerciseBean implements Serializable, ResParser{

    @JSONField(name = "isVisible")
    public int isVisible = 0;//是否显示
    @JSONField(name = "isFinished")
    public int isFinished = 0;//是否完成

    public static SituationalExerciseBean parse(JSONObject json) {

        // A null json still yields an object, with both flags at 0, so callers can read the flags
        // without a null check.
        SituationalExerciseBean sitExBean = new SituationalExerciseBean();
        if (null == json) {
            return sitExBean;
        }
        // optInt returns 0 for a missing or non-numeric key. For example {"isVisible":1} gives
        // isVisible 1 and isFinished 0.
        sitExBean.isVisible = json.optInt("isVisible");
        sitExBean.isFinished = json.optInt("isFinished");
        return sitExBean;
    }

    @Override
    public void parseRes(JSONObject json) throws JSONException {

        // A null json returns early, so the current flag values stay unchanged.
        if (null == json) {
            return;
        }
        isVisible = json.optInt("isVisible");
        isFinished = json.optInt("isFinished");

    }

    @Override
    public String toString() {
        // Prints both flags, for example SituationalExerciseBean{isVisible=1, isFinished=0}.
        return "SituationalExerciseBean{" +
                "isVisible=" + isVisible +
                ", isFinished=" + isFinished +
                '}';
    }
}
