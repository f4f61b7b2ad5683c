/*
 * Converts a schedule reply into day entries. parse reads remindMsg and the list array from the
 * res object and passes each element to CourTimeBean.parse. That method copies date, day, text and
 * currDay and adds a weekday suffix worked out from the date.
 */
package com.gardenor.international.bean;

import com.gardenor.basiclib.common.utils.DateTimeUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourListTimeBean {
	public int code;
	public String remindMsg;
	public List<CourTimeBean> mTimeBeanList;

	public static CourListTimeBean parse (JSONObject res, int resultCode) throws JSONException {
		// code 1为成功
		if (resultCode != 1) {
			// Any result code other than 1 yields null.
			return null;
		}
		CourListTimeBean resBean = new CourListTimeBean();
		JSONObject temp = res.optJSONObject("res");
		resBean.remindMsg = temp.optString("remindMsg", "");
		JSONArray tempArray = temp.optJSONArray("list");
		// A missing or empty list keeps remindMsg but sets mTimeBeanList to null, not to an empty
		// list.
		if (tempArray == null || tempArray.length() == 0) {
			resBean.mTimeBeanList = null;
			return resBean;
		}
		int size = tempArray.length();
		List<CourTimeBean> beans = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			beans.add(CourTimeBean.parse((JSONObject)tempArray.get(i)));
		}
		resBean.mTimeBeanList = beans;
		return resBean;
	}

	public static class CourTimeBean {
		private final static String[] DAY_OF_WEEK = { "/日", "/一", "/二", "/三", "/四", "/五", "/六" };

		public String date;
		public String dayInWeek = "";
		public String day;
		public String text;
		public int currDay;

		public static CourTimeBean parse (JSONObject obj) {
			CourTimeBean oBean = new CourTimeBean();
			oBean.date = obj.optString("date", "");
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(DateTimeUtils2.parseMillis(oBean.date + " 00:00:00", "yyyy-MM-dd HH:mm:ss"));
			// Calendar's DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and subtracting 1 gives
			// the array index. A Wednesday is 4, which maps to index 3, "/三".
			oBean.dayInWeek = DAY_OF_WEEK[cal.get(Calendar.DAY_OF_WEEK) - 1];
			oBean.day = obj.optString("day", "");
			oBean.text = obj.optString("text", "");
			oBean.currDay = obj.optInt("currDay", 0);
			return oBean;
		}
	}
}
