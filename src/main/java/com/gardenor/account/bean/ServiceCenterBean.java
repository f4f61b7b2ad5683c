/*
 * Builds the service center category list by reading org.json by hand through the ResParser hook.
 * Each top-level entry gives an id, a title and a lesson label, and at most one level of children
 * taken from "children". Any deeper nesting in the JSON is ignored. Elements that are not objects
 * are skipped at both levels.
 */
package com.gardenor.account.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * Description: 服务中心
 */
public class ServiceCenterBean implements ResParser {

    public List<ServiceCenterTypeBean> list;

    @Override
    public void parseRes(JSONObject obj) throws JSONException {
        // If "list" is missing or is not an array, the method returns early and leaves list null
        // rather than empty, so callers must check for null.
        JSONArray jsonArray = obj.optJSONArray("list");
        if (jsonArray == null) {
            return;
        }
        int length = jsonArray.length();
        // The list is created even when the array is empty, so an empty array gives an empty list,
        // while a missing one gives null.
        list = new ArrayList<>();
        for (int i=0;i<length;i++){
            JSONObject tempObj = jsonArray.optJSONObject(i);
            // Entries that are not JSON objects are dropped, so the result may be shorter than the
            // array.
            if (tempObj != null) {
                ServiceCenterTypeBean bean = new ServiceCenterTypeBean();
                bean.id = tempObj.optInt("id",0);
                bean.title = tempObj.optString("title");
                bean.lessonLabel = tempObj.optInt("label_lesson",0);
                //子项目
                JSONArray subArray = tempObj.optJSONArray("children");
                // childItems stays null when "children" is missing or empty; it is never an empty
                // list.
                if(subArray != null && subArray.length() > 0){
                    bean.childItems = new ArrayList<>();
                    for(int j = 0 ; j < subArray.length() ; j++){
                        JSONObject subtemp =  subArray.optJSONObject(j);
                        if(subtemp != null){
                            ServiceCenterTypeBean bean1 = new ServiceCenterTypeBean();
                            // Children read only id, title and a label; any further fields on a
                            // child object are not read.
                            bean1.title = subtemp.optString("title","");
                            bean1.id = subtemp.optInt("id",0);
                            bean1.lessonLabel = tempObj.optInt("label_lesson",0);
                            bean.childItems.add(bean1);
                        }
                    }
                }

                list.add(bean);
            }
        }
    }
}
