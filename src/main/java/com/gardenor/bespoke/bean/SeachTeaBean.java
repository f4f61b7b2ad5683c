/*
 * Builds the teacher-search filter options: a fixed three-entry gender list plus "good at" and
 * label lists parsed from JSON. Each option is a key/name ItemBean, where key is the value used
 * for filtering and name is the displayed text. parse fills the lists in order and does not set
 * currentType.
 */
package com.gardenor.bespoke.bean;

import com.gardenor.basiclib.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeachTeaBean {
	public static final String ALL = "all";
	public static final String ONE = "1";
	public static final String ZERO = "0";

	public static final int TYPE_UN_CONTION = 0; // 搜素没有任何条件

	/**
	 * Each row is {display label, filter key}. The labels are resolved once when the class loads,
	 * so they reflect the language in effect at that moment.
	 */
	private static final String[][] ARRAY_TEA_SEX = new String[][] {
		{ ResUtils.getLocalizedString("tab_account_desc_sex_man"), "men" },
		{ ResUtils.getLocalizedString("tab_account_desc_sex_woman"), "women" },
		{ ResUtils.getLocalizedString("tab_select_unlimited"), "all" } };

	public List<ItemBean> goodAtList; // 擅长list

	public List<ItemBean> teaLable; // 老师的标签

	public List<ItemBean> sexList; // 性别选择

	public int currentType; // 当前被选择的类型

	public static final int TAG_PARENT_GOOD = 1; // 家长赞

	public static final int TAG_TEACHER_LABEL = 2; // 老师标签

	public static final int TAG_SUPPORT_MATERIAL = 3; // 支持素材库

	/**
	 * sexList always ends with three items; goodAtList and teaLable stay null when their arrays
	 * are absent or empty.
	 */
	public static SeachTeaBean parse(JSONObject json) throws JSONException {
		SeachTeaBean result = new SeachTeaBean();
		// 选择性别
		for (int i = 0, size = ARRAY_TEA_SEX.length; i < size; i++) {
			if (result.sexList == null) {
				result.sexList = new ArrayList<ItemBean>(size);
			}
			ItemBean item = new ItemBean();
			// Column 1 of the row is the key and column 0 the label, the reverse of ItemBean's
			// field order.
			item.key = ARRAY_TEA_SEX[i][1];
			item.name = ARRAY_TEA_SEX[i][0];
			result.sexList.add(item);
		}

		JSONArray dataJsonArray = json.optJSONArray("lists");
		if (dataJsonArray != null) {
			for (int i = 0, len = dataJsonArray.length(); i < len; i++) {
				if (result.goodAtList == null) {
					result.goodAtList = new ArrayList<ItemBean>(len);
				}
				JSONObject lists = dataJsonArray.optJSONObject(i);
				ItemBean item = new ItemBean();
				// "lists" entries supply key and name directly.
				item.key = lists.optString("key");
				item.name = lists.optString("name");
				result.goodAtList.add(item);
			}
		}

		JSONArray jsonArray = json.optJSONArray("tea_lable");
		if (jsonArray != null) {
			for (int i = 0, len = jsonArray.length(); i < len; i++) {
				if (result.teaLable == null) {
					result.teaLable = new ArrayList<ItemBean>(len);
				}
				JSONObject tealable = jsonArray.optJSONObject(i);
				ItemBean item = new ItemBean();
				// Label entries use "id" as the key and "label_name" as the display name.
				item.key = tealable.optString("id");
				item.name = tealable.optString("label_name");
				result.teaLable.add(item);
			}
		}
		return result;
	}

	public static class ItemBean {
		public String key;
		public String name;
	}

	public static class ActivitiesBean {
		public int key;
		public String name;
	}

}
