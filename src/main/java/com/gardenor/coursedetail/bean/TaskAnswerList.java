/*
 * Parses a homework answer reply. The whole raw JSON is kept as text in resString, and each object
 * in the list array is mapped by fastjson onto a TaskAnswerBean.
 */
package com.gardenor.coursedetail.bean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 作业返回的答案列表
 */
public class TaskAnswerList implements ResParser {
	
	public List<TaskAnswerBean> list;
	public String resString;

	@Override
	public void parseRes(JSONObject rawJson) throws JSONException {
		if (rawJson == null) return;
		resString = rawJson.toString();
		JSONArray array = rawJson.optJSONArray("list");
		int lisize = (array == null) ? 0 : array.length();
		JSONObject listItem;
		for(int i = 0; i < lisize; i ++) {
			// list is created only on the first item, so it stays null when the array is missing
			// or empty; entries that are not objects are skipped.
			if(list == null) {
				list = new ArrayList<TaskAnswerBean>(lisize);
			}
			listItem = array.optJSONObject(i);
			if(listItem != null){
				TaskAnswerBean json = JSON.parseObject(listItem.toString(), TaskAnswerBean.class);
				list.add(json);
			}
		}
	}
}
