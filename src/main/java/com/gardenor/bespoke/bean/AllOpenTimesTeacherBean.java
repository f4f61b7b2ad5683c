/*
 * Builds one page of teacher search results from a JSON response. The page counts and code come
 * from the caller; only the teacher objects are read from res.
 */
package com.gardenor.bespoke.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of teachers with open times (/Teacher/searchTeacherCourseList).
 */
public class AllOpenTimesTeacherBean {

    public int code;
    public String totalPageNum;
    public String surplusPageNum;
    /** The teachers of this page as sent. */
    public List<JSONObject> list = new ArrayList<>();

    public static AllOpenTimesTeacherBean parse(JSONObject res, String totalPageNum, String surplusPageNum, int code) {
        AllOpenTimesTeacherBean bean = new AllOpenTimesTeacherBean();
        bean.code = code;
        bean.totalPageNum = totalPageNum;
        bean.surplusPageNum = surplusPageNum;
        // A null res, or a missing or non-array "list", gives an empty list. Entries that are not
        // objects are skipped, so list indices can differ from the array's.
        JSONArray array = res == null ? null : res.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    bean.list.add(item);
                }
            }
        }
        return bean;
    }
}
