/*
 * Adds a per-day calendar list to the course list parsing inherited from CourseListBean. Each
 * entry holds a date, an end flag, a weekend flag and a list of course type ints. The calendar is
 * parsed first and super.parseRes last, so an error in the calendar section stops the inherited
 * parsing as well.
 */
package com.gardenor.course.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名称：课程日历bean<br>
 */
public class CourseCalendarListBean extends CourseListBean {


    public List<CalendarItemBean> calendarItemBeans;

    public static class CalendarItemBean {

        public List<Integer> getCourseTypeList() {
            return courseTypeList;
        }

        public String getDate() {
            return date;
        }

        public String getIsEnd() {
            return isEnd;
        }

        public int getIsWeekEnd() {
            return isWeekEnd;
        }

        public void setCourseTypeList(List<Integer> courseTypeList) {
            this.courseTypeList = courseTypeList;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setIsEnd(String isEnd) {
            this.isEnd = isEnd;
        }

        public void setIsWeekEnd(int isWeekEnd) {
            this.isWeekEnd = isWeekEnd;
        }

        /**
         * Starts as an empty list, so a day without "course_type_list" still returns a non-null
         * list.
         */
        public List<Integer> courseTypeList = new ArrayList<>();
        public String date;
        public String isEnd;
        public int isWeekEnd;
    }


    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {
        // The list is reset on every call. It stays empty when "calendar_list" is absent.
        calendarItemBeans = new ArrayList<>();
        if (jsonObject.has("calendar_list")) {

            // Strict getters are used here, so a missing date, is_end or is_weekend, or an entry
            // that is not an object, throws JSONException. That aborts the whole parse before
            // super.parseRes runs.
            JSONArray calendarArray = jsonObject.getJSONArray("calendar_list");
            for (int i = 0; i < calendarArray.length(); i++) {


                JSONObject jsonObjectItem = calendarArray.getJSONObject(i);

                CalendarItemBean calendarItemBean = new CalendarItemBean();
                calendarItemBean.setDate(jsonObjectItem.getString("date"));
                calendarItemBean.setIsEnd(jsonObjectItem.getString("is_end"));
                calendarItemBean.setIsWeekEnd(jsonObjectItem.getInt("is_weekend"));


                // Without this key, the bean keeps its initial empty list. With it, a non-int
                // element makes getInt throw.
                if (jsonObjectItem.has("course_type_list")) {
                    JSONArray courseTypeListArray = jsonObjectItem.getJSONArray("course_type_list");

                    List<Integer> courseTypeList = new ArrayList<>();

                    for (int k = 0; k < courseTypeListArray.length(); k++) {
                        courseTypeList.add(courseTypeListArray.getInt(k));
                    }

                    calendarItemBean.setCourseTypeList(courseTypeList);
                }


                calendarItemBeans.add(calendarItemBean);
            }


        }

        // The inherited course-list fields are parsed only after the calendar section has
        // succeeded.
        super.parseRes(jsonObject);
    }


}
