/*
 * Backs the course schedule page with three LiveData streams filled from the repository:
 * consumed-course cost, the lesson list of a day, and calendar lessons for a week or a month. Each
 * load posts the fetched bean on success and null on failure, so observers treat null as an error.
 * loadCalendarLessons turns a year, month and day into start and end date strings before querying,
 * and loadCourseCost also reports a page-view event built from the returned course types.
 */
package com.gardenor.course.schedule.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DateFormatFactory;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.bean.CalendarLessonBean;
import com.gardenor.course.bean.CourseCostBean;
import com.gardenor.course.bean.CourseListBean;
import com.gardenor.course.homepage.model.TeacherRecommendItem;
import com.gardenor.course.schedule.fragment.CalendarMode;
import com.gardenor.course.schedule.repo.ScheduleRepository;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 课表首页ViewModel
 */
public class CourseScheduleViewModel extends AbsViewModel {
    private ScheduleRepository repository;
    public MutableLiveData<CourseCostBean> courseCostLiveData;
    public MutableLiveData<CourseListBean> courseListLiveData;
    public MutableLiveData<CalendarLessonBean> calendarLessonLiveData;
    public String selectedYear;
    public String selectedMonth;
    /** The calendar page's chosen day (yyyy-MM-dd), time (HH:mm) and mode. */
    public String selectedDate;
    public String selectedTime;
    public CalendarMode mode;
    /**
     * Shared yyyy-MM-dd format; loadCalendarLessons resets its time zone to the default one before
     * each parse and format.
     */
    private SimpleDateFormat dateFormat;

    public CourseScheduleViewModel() {
        this.courseCostLiveData = new MutableLiveData<>();
        this.courseListLiveData = new MutableLiveData<>();
        this.calendarLessonLiveData = new MutableLiveData<>();
        this.repository = new ScheduleRepository();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    /**
     * 获取消耗的课程数据按课程类型、数量
     */
    public void loadCourseCost(Context context, String month) {
        repository.getCourseCost(month, new DataCallBack<CourseCostBean>() {
            @Override
            public void onSuc(CourseCostBean data) {
                courseCostLiveData.setValue(data);
                JSONObject advertObjProperties = new JSONObject();
                // When list is null the event is still sent, carrying an empty JSON object.
                if (data.list != null) {
                    StringBuilder labels = new StringBuilder();
                    // Each entry adds one label: type "pth" gives 中文课, any other type 英文课; types
                    // pth, en, pth yield 中文课/英文课/中文课 once the trailing slash is removed.
                    for (int i = 0; i < data.list.size(); i++) {
                        if (data.list.get(i).type.equals("pth")) {
                            labels.append("中文课" + "/");
                        } else {
                            labels.append("英文课" + "/");
                        }
                    }
                    // 去掉末尾多余的“/”
                    if (labels.length() > 0) {
                        labels.replace(labels.length() - 1, labels.length(), "");
                    }
                    advertObjProperties.put("label", labels.toString());
                }
                DataCollect.onPvEvent(context, "ST_SCHEDULE_CONSUME", advertObjProperties.toString());
            }

            @Override
            public void onError(String errorMsg) {
                courseCostLiveData.setValue(null);
            }
        });
    }

    /**
     * 获取日历课程数据
     *
     * @param year        年
     * @param month       月
     * @param initDayStr  日历上选择的初始日期（日）
     * @param isLoadWeek  是否只加载一周的数据
     */
    public void loadCalendarLessons(String year, String month, String initDayStr, boolean isLoadWeek) {
        // The local selectedDate is only used for parsing and leaves the field of the same name
        // unchanged.
        String selectedDate = year + "-" + month + "-" + initDayStr;

        // A parse failure throws into the catch below, which only prints the stack, so no value is
        // posted for that call.
        try {
            dateFormat.setTimeZone(TimeZoneUtils.getDefaultTimeZone());
            Date parse = dateFormat.parse(selectedDate);
            if (parse == null) {
                return;
            }
            Calendar calendar = Calendar.getInstance(TimeZoneUtils.getDefaultTimeZone());
            calendar.setTime(parse);

            final String start;
            final String end;
            if (isLoadWeek) {
                // 按周加载，选择日期起共7天
                calendar.add(Calendar.DATE, 6);
                // Example: initial day 25 in a 30-day month gives an end on the 1st of the next
                // month, because the end comes from the Calendar rather than from joining strings.
                Date endTime = calendar.getTime();
                // The start is the caller's own string, not reformatted, so it keeps whatever
                // padding was passed in.
                start = year + "-" + month + "-" + initDayStr;

                if (GlobalParams.isArabic()) {
                    // In Arabic mode the end date is formatted by a DateFormatFactory format
                    // instead of the shared one.
                    DateFormat format = DateFormatFactory.create("yyyy-MM-dd");
                    format.setTimeZone(TimeZoneUtils.getDefaultTimeZone());
                    end = format.format(endTime);
                } else {
                    end = dateFormat.format(endTime);
                }
            } else {
                // 按月加载，当月1日到当月最后一天
                start = year + "-" + month + "-01";
                // getActualMaximum reads the parsed month, so February in a leap year gives 29;
                // the value is 28 to 31 and therefore always two digits.
                int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                end = year + "-" + month + "-" + actualMaximum;
            }

            repository.getCalendarLessons(start, end, new DataCallBack<CalendarLessonBean>() {
                @Override
                public void onSuc(CalendarLessonBean data) {
                    // Stamping the requested year and month on the bean lets observers tell which
                    // month a response answers.
                    data.year = year;
                    data.month = month;
                    calendarLessonLiveData.setValue(data);
                }

                @Override
                public void onError(String errorMsg) {
                    calendarLessonLiveData.setValue(null);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The lessons of the chosen day; the page picks the one of the chosen time itself in week
     * mode. A failure hands null to courseListLiveData.
     */
    public void loadCourseList(String date, String time, CalendarMode mode) {
        repository.getScheduleList(date, new DataCallBack<CourseListBean>() {
            @Override
            public void onSuc(CourseListBean data) {
                courseListLiveData.setValue(data);
            }

            @Override
            public void onError(String errorMsg) {
                courseListLiveData.setValue(null);
            }
        });
    }

    /**
     * Hands the caller's callback straight to the repository, so this result bypasses LiveData.
     */
    public void loadRecommendTeachers(DataCallBack<TeacherRecommendItem> callBack) {
        repository.getRecommendTeachers(callBack);
    }
}
