package com.gardenor.course.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * Reads a list of cost entries, each giving a type, course and cost counts, and unit and title
 * strings for points and classes.
 */
public class CourseCostBean implements ResParser {
	public List<CourseCostDetailBean> list;
	
	@Override
	public void parseRes(JSONObject jsonObject) throws JSONException {
		JSONArray array = jsonObject.optJSONArray("list");
		int len = array == null ? 0 : array.length();
		for(int i = 0; i < len; i ++){
			// The list is created lazily, so it is null when "list" is missing or empty. Entries
			// that are not objects are skipped, and missing ints default to 0.
			if(list == null){
				list = new ArrayList<>(len);
			}
			
			JSONObject obj = array.optJSONObject(i);
			if(obj != null){
				CourseCostDetailBean bean = new CourseCostDetailBean();
				bean.type = obj.optString("type");
				bean.courseNum = obj.optInt("courseNum");
				bean.costNum = obj.optInt("costNum");
				bean.pointUnit = obj.optString("pointUnit");
				bean.classUnit = obj.optString("classUnit");
				bean.classTitle = obj.optString("classTitle");
				bean.pointTitle = obj.optString("pointTitle");
				
				list.add(bean);
			}
		}
	}
}
