/*
 * Runs the parent ExpClassModuleBean parse first, then adds two lists for the unregistered-user
 * home page: bannerList, built through AdExtendBean.parse, and bottomList, built from Module
 * objects.
 */
package com.gardenor.course.bean;

import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未注册用户首页数据模型封装
 */
public class UnregisteredHomeBean extends ExpClassModuleBean {

    public ArrayList<AdExtendBean> bannerList;
    public ArrayList<Module> bottomList;

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {
        super.parseRes(jsonObject);
        JSONArray arr = jsonObject.optJSONArray("bannerList");
        int bannerCount = arr == null ? 0 : arr.length();
        JSONObject object;
        // Both lists are created lazily, so each stays null when its array is missing or empty,
        // and entries that are not objects are skipped rather than added as null.
        for (int i = 0; i < bannerCount; i++) {
            if (bannerList == null) {
                bannerList = new ArrayList<>(bannerCount);
            }
            object = arr.optJSONObject(i);
            if (object != null) {
                AdExtendBean bean = AdExtendBean.parse(object);
                bannerList.add(bean);
            }
        }
        arr = jsonObject.optJSONArray("bottomList");
        int arrCount = arr == null ? 0 : arr.length();
        for (int i = 0; i < arrCount; i++) {
            if (bottomList == null) {
                bottomList = new ArrayList<>(bannerCount);
            }
            object = arr.optJSONObject(i);
            if (object != null) {
                Module bean = new Module();
                // Each bottom entry is filled by its own Module.parseRes before it is added.
                bean.parseRes(object);
                bottomList.add(bean);
            }
        }
    }
}
