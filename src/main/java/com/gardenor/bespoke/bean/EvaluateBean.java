/*
 * Holds a student's rating of a lesson, filled by parseRes from a reply whose keys differ from the
 * field names, e.g. "atmosphere" goes into qifen and "punctuality" into time. A null reply leaves
 * every field untouched. parseRes does not set code, remindMsg, is_show_video, tousu or either
 * label list.
 */
package com.gardenor.bespoke.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

import app.api.ResParser;

public class EvaluateBean implements ResParser, Serializable {
    //后台新加的装老师标签的容器
    public List<TeacherLabelBean> mListLabelBean;

    //标签列表
    public List<TeacherLabelBean> mSelectedLabelBean;


    public int code; // 接口返回码

    public String qifen; // 上课氛围

    public String time; // 准时度

    public String voice; // 沟通流畅度

    public String patience; // 是否积极

    public String net; // 网络流畅度

    public String know; // 上课技术

    public String content; // 自己的评论

    public String complaint; // 投诉老师

    public String remindMsg; // 是否可评价的提示文案

    public String is_show_video; // 是否显示试听课程入口

    /**
     * 可否修改评价 状态，1 可以修改评价
     */
    public String change;

    public String tousu;

    public boolean isCanModify;

    public String desc; //修改评价的时候的蒙版提示语

    @Override
    public void parseRes(JSONObject json) {
        if (null == json) {
            return;
        }
        qifen = json.optString("atmosphere", "");
        time = json.optString("punctuality", "");
        voice = json.optString("language", "");
        patience = json.optString("patience", "");
        net = json.optString("network", "");
        know = json.optString("technology", "");
        content = json.optString("content", "");
        // Reads the "complant" key as spelled and defaults to "0".
        complaint = json.optString("complant", "0");
        change = json.optString("isCommentModify", "0");
        // True only for the exact string "1"; the default "0" makes it false.
        isCanModify = "1".equals(change);
        desc = json.optString("commentModifyDesc", "");
    }

}
