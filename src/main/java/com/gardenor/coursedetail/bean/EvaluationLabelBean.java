/*
 * Holds one evaluation label, an id and a name, filled either by the constructor or from JSON,
 * where parseRes delegates to init.
 */
package com.gardenor.coursedetail.bean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * @description：评价选项标签
 */
public class EvaluationLabelBean implements ResParser {

    public int id;
    public String label_name;

    public EvaluationLabelBean() {
        super();
    }

    public EvaluationLabelBean(int id, String label_name) {
        super();
        this.id = id;
        this.label_name = label_name;
    }

    public void init(JSONObject jobj) {
        // Missing keys give an id of 0 and an empty name.
        this.id = jobj.optInt("id");
        this.label_name = jobj.optString("label_name");
    }

    @Override
    public void parseRes(JSONObject jobj) throws JSONException {
        this.init(jobj);
    }
}
