/*
 * Feeds a RecyclerView with the entries for one selected calendar day: that day's course cards, an
 * empty-state tip when there are none, and an optional teacher recommendation card at the end.
 * Callers load the full course list with setCourses or patch a time window with
 * replaceCoursesInRange, then call setDay or setDayWithTip. Those two rebuild the rows list from
 * the stored courses and notify the view; loading alone does not refresh the display. Each Row
 * record carries its own view type, which onCreateViewHolder and onBindViewHolder use to pick the
 * holder kind. CourseViewHolder renders a course card, routes card and avatar taps to detail pages
 * and forwards the three action buttons to the OnActionListener.
 */
package com.gardenor.bespoke.calendar.group;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.bespoke.databinding.CalendarEmptyItemBinding;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.DateFormatFactory;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.kotlinext.ColorParser;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.calendar.view.Calendar;
import com.gardenor.course.homepage.model.TeacherRecommendItem;
import com.gardenor.course.homepage.ui.TeacherRecommendListBinder;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

@NBSInstrumented
public class TimetableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "TimetableAdapter";
    /**
     * Every loaded course across all days; rows is rebuilt from it whenever a day is selected, so
     * this list is the source and rows only a per-day view of it.
     */
    private List<ScheduleCourListBean.ScheduleCourBean> courses = new ArrayList<>();
    /**
     * The rows currently displayed, in display order; getItemCount and getItemViewType read this
     * list directly.
     */
    private List<Row> rows = new ArrayList<>();

    /**
     * View types are returned by each Row's getViewType and compared in onCreateViewHolder; any
     * value other than the tip and teacher types falls through to the course layout.
     */
    private static final int VIEW_TYPE_COURSE = 0;

    private TeacherRecommendItem teacherRecommend;
    /**
     * Creates and binds the recommendation card's view holder; this adapter only decides whether a
     * TeacherRow exists and where it sits.
     */
    private final TeacherRecommendListBinder recommendBinder = new TeacherRecommendListBinder();
    /**
     * Guards reportEntranceOnce so the recommendation page-view event fires at most once until
     * setTeacherRecommend resets it.
     */
    private boolean recommendShown;

    private static final int VIEW_TYPE_TIP = 1;

    private static final int VIEW_TYPE_TEACHER = 2;

    private static final int LESSON_TYPE_MATERIAL = 29;
    /**
     * Passed to the recommendation binder when its holder is inflated.
     */
    private static final int RECOMMEND_MARGIN_DP = 16;
    protected LayoutInflater inflater;

    Calendar calendar;

    /**
     * With a null context the constructor returns before assigning anything, so inflater and
     * calendar stay null.
     */
    public TimetableAdapter(Context context, Calendar calendar) {
        if (context == null)
            return;
        this.inflater = LayoutInflater.from(context);
        this.calendar = calendar;
    }

    /**
     * Appended after the course or tip rows, so the recommendation is always the last row when
     * present; an invalid or absent recommendation adds nothing.
     */
    private void addTeacherRecommendRow() {
        if (teacherRecommend != null && teacherRecommend.isValid()) {
            rows.add(new TeacherRow(teacherRecommend));
        }
    }

    /**
     * Compares year, month and day-of-month in the default time zone, so 23:59 on one day and
     * 00:01 on the next count as different days even two minutes apart.
     */
    private boolean isSameDay(long t1, long t2) {
        java.util.Calendar c1 = java.util.Calendar.getInstance();
        c1.setTimeInMillis(t1);
        java.util.Calendar c2 = java.util.Calendar.getInstance();
        c2.setTimeInMillis(t2);
        return c1.get(java.util.Calendar.YEAR) == c2.get(java.util.Calendar.YEAR)
                && c1.get(java.util.Calendar.MONTH) == c2.get(java.util.Calendar.MONTH)
                && c1.get(java.util.Calendar.DAY_OF_MONTH) == c2.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Empties only the displayed rows; the loaded courses stay in place, so a later setDay can
     * show them again.
     */
    protected final void clearRows() {
        rows.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the given items into the adapter's own list and clears the rows, but does not notify
     * the view; call setDay or setDayWithTip afterwards to show anything. A null list leaves the
     * adapter empty.
     */
    public synchronized void setCourses(List<ScheduleCourListBean.ScheduleCourBean> data) {
        this.courses.clear();
        this.rows.clear();
        if (data != null) {
            this.courses.addAll(data);
        }
    }

    public synchronized boolean setDay(Calendar day) {
        return setDayWithTip(day, null);
    }

    /**
     * Rebuilds rows for the given day: matching courses in their stored order, then the tip only
     * if no course matched, then the recommendation row. For example, with two courses on the day
     * and a tip given, the rows are course, course, teacher and the tip is dropped. A null day
     * leaves the list fully empty, without even the recommendation row. Returns whether any course
     * matched.
     */
    public synchronized boolean setDayWithTip(Calendar day, TipItem tip) {
        rows.clear();

        if (day == null) {
            notifyDataSetChanged();
            return false;
        }

        boolean hasCourseOnTheDay = false;
        long selectedTimestamp = day.getTimeInMillis();
        for (ScheduleCourListBean.ScheduleCourBean course : courses) {
            if (isSameDay(course.startTimestamp, selectedTimestamp)) {
                rows.add(new CourseRow(course));
                hasCourseOnTheDay = true;
            }
        }

        if (!hasCourseOnTheDay && tip != null) {
            rows.add(new TipRow(tip));
        }

        addTeacherRecommendRow();
        notifyDataSetChanged();
        return hasCourseOnTheDay;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the row object itself, so rows and holders cannot drift apart
        // as long as rows is only changed before notifyDataSetChanged.
        return rows.get(position).getViewType();
    }

    /**
     * Replaces every stored course whose start time falls in the inclusive window with the new
     * batch. The parameter shadows the field: this.courses is the stored list, courses is the
     * incoming batch. Neither rows nor the view is updated here, so a setDay call is needed to
     * show the result.
     */
    public synchronized void replaceCoursesInRange(List<ScheduleCourListBean.ScheduleCourBean> courses, long startTimestamp, long endTimestamp) {

        Iterator<ScheduleCourListBean.ScheduleCourBean> oldCourseIter = this.courses.iterator();
        while (oldCourseIter.hasNext()) {
            ScheduleCourListBean.ScheduleCourBean oldCourse = oldCourseIter.next();
            long oldCourseTimestamp = oldCourse.startTimestamp;
            // 时间范围  [ startTimestamp, endTimestamp ]
            // 左闭右闭
            if (oldCourseTimestamp >= startTimestamp && oldCourseTimestamp <= endTimestamp) {
                oldCourseIter.remove();
            }
        }

        if (courses != null && !courses.isEmpty()) {
            // The insert point is found in the stored list after the old window was removed. If
            // that list is sorted by start time and every new course starts inside the window,
            // inserting the batch before the first course later than endTimestamp keeps the whole
            // list sorted.
            int insertIndex = findInsertIndex(endTimestamp);
            this.courses.addAll(insertIndex, courses);
        }
    }


    /**
     * 论有序，寻找插入点：第一个开始时间晚于 timestamp 的位置
     */
    private int findInsertIndex(long timestamp) {
        // Binary search over this.courses. Example with start times 10, 20, 20, 30 and timestamp
        // 20: mid=2 (20 is not later) gives low=3, then mid=3 (30 is later) gives high=3, so 3 is
        // returned, just after the last equal time. An empty list returns 0, and result always
        // ends equal to low.
        int result = 0;
        int low = 0;
        int high = courses.size();
        int mid;
        while (low < high) {
            mid = (low + high) / 2;
            if (courses.get(mid).startTimestamp > timestamp) {
                high = mid;
            } else {
                low = mid + 1;
                result = low;
            }
        }
        return result;
    }


    /**
     * These strings are the action argument passed to OnActionListener, one per course card
     * button.
     */
    public static final String ACTION_CANCEL = "cancel";
    public static final String ACTION_CHANGE_TIME = "change_time";
    public static final String ACTION_CHANGE_TEACHER = "change_teacher";

    /**
     * Receives the three course-card button taps with the bean of the card that was tapped; with
     * no listener set the taps do nothing.
     */
    public interface OnActionListener {
        void onAction(String action, ScheduleCourListBean.ScheduleCourBean bean);
    }

    private OnActionListener actionListener;

    public void setActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Stores only a valid recommendation, so later checks can rely on null meaning none. Resetting
     * recommendShown lets the page-view event fire again for the new item. The row list is not
     * rebuilt here, so the change appears on the next setDay or setDayWithTip.
     */
    public void setTeacherRecommend(@Nullable TeacherRecommendItem recommend) {
        teacherRecommend = (recommend == null || !recommend.isValid()) ? null : recommend;
        recommendShown = false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Tags the holder with its position for the click instrumentation before any early return.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // 位置检查，避免越界
        if (position >= rows.size()) {
            return;
        }
        // Each branch checks both holder and row types, so a mismatched pair is bound with nothing
        // rather than failing a cast.
        Row row = rows.get(position);
        // 绑定课程数据
        if (holder instanceof CourseViewHolder && row instanceof CourseRow) {
            ((CourseViewHolder) holder).bind(((CourseRow) row).bean());
        } else if (holder instanceof TipViewHolder && row instanceof TipRow) {
            ((TipViewHolder) holder).render(((TipRow) row).state());
        } else if (row instanceof TeacherRow) {
            // Unlike the other branches, the holder type is not checked here; the holder comes
            // from the recommendation binder because the TeacherRow's view type selected it in
            // onCreateViewHolder.
            recommendBinder.bindViewHolder(holder, ((TeacherRow) row).recommend());
            // Bound views are recycled and rebound, so the report goes through the once-only guard
            // instead of firing on every bind.
            reportEntranceOnce();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == VIEW_TYPE_TIP) {
            return new TipViewHolder(CalendarEmptyItemBinding.inflate(inflater, parent, false));
        }

        if (viewType == VIEW_TYPE_TEACHER) {
            // The recommendation holder is built by the shared binder, and then its top margin is
            // set here for this list.
            RecyclerView.ViewHolder tH = recommendBinder.inflateViewHolder(parent, true, RECOMMEND_MARGIN_DP);
            applyTopMargin(tH.itemView);
            return tH;
        }


        // Every view type other than tip and teacher is inflated with the course layout.
        View view = inflater.inflate(R.layout.calendar_course_item_layout, parent, false);
        holder = new CourseViewHolder(view);
        // Stores the holder on its own item view so code holding only the view can reach the
        // holder.
        holder.itemView.setTag(holder);
        return holder;
    }


    /**
     * A non-static inner class, so its click handlers can reach the adapter's actionListener.
     */
    @NBSInstrumented
    public class CourseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fallback colors used when the bean's corner or teacher-status color strings cannot be
         * parsed by ColorParser.
         */
        private final int orangeColor = Color.parseColor("#FF9C29");
        private final int redColor = Color.parseColor("#FF7171");
        private final int redTintColor = Color.parseColor("#2EFF7171");
        // 头像
        private WebImageView avatar;
        // 时间
        private TextView timeHour;
        private TextView timeDate;
        private TextView timeWeek;
        // 课程信息
        private TextView className;
        private TextView classNameEn;
        private TextView typeLabel; // 课程类型标签
        private TextView unitLabel;
        // 老师信息
        private TextView teacherName;
        private TextView timeHint;
        private TextView h5Tag;
        private TextView regularLabel;
        private TextView teacherHint;
        private LinearLayout teacherHintArea;
        private View courseActionArea;
        private View restrictionHintArea;
        private TextView restrictionHintText;
        /**
         * The bean from the latest bind; the click lambdas capture their own bean at bind time
         * rather than reading this field.
         */
        ScheduleCourBean bean;

        private CourseViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.imgAvatar);
            timeHour = view.findViewById(R.id.txtTimeHour);
            timeDate = view.findViewById(R.id.txtTimeDate);
            timeWeek = view.findViewById(R.id.txtTimeWeek);
            className = view.findViewById(R.id.txtClassName);
            classNameEn = view.findViewById(R.id.txtClassNameEn);
            typeLabel = view.findViewById(R.id.txtType);
            unitLabel = view.findViewById(R.id.txtUnit);
            teacherName = view.findViewById(R.id.txtTeacherName);
            timeHint = view.findViewById(R.id.txtTimeHint);
            h5Tag = view.findViewById(R.id.txtH5Tag);
            regularLabel = view.findViewById(R.id.txtRegular);
            teacherHint = view.findViewById(R.id.txtTeacherHint);
            teacherHintArea = view.findViewById(R.id.teacher_hint_area);
            courseActionArea = view.findViewById(R.id.course_action_area);
            restrictionHintArea = view.findViewById(R.id.course_action_restriction_hint_area);
            restrictionHintText = view.findViewById(R.id.txtCourseActionRestrictionHint);
        }

        /**
         * A layout without the given view simply gets no listener. Listeners are set again on
         * every bind, so a recycled holder reports the bean it currently shows and not an earlier
         * one.
         */
        private void bindActionClick(int viewId, String action, ScheduleCourListBean.ScheduleCourBean tempBean) {
            View view = itemView.findViewById(viewId);
            if (view == null) {
                return;
            }
            view.setOnClickListener(v -> onActionClick(action, tempBean, v));
        }

        /**
         * Button labels are looked up through ResourceUtil by key on each bind, so they follow the
         * current localized strings.
         */
        private void bindActionButtons() {
            ResourceUtil.setText(itemView.findViewById(R.id.tv_course_action_cancel), "course_action_cancel");
            ResourceUtil.setText(itemView.findViewById(R.id.tv_course_action_change_time), "course_action_change_time");
            ResourceUtil.setText(itemView.findViewById(R.id.tv_course_action_change_teacher), "course_action_change_teacher");
        }

        /**
         * Maps java.util.Calendar weekday constants to localized names by key; any other value
         * yields an empty string.
         */
        private String weekdayName(int dayOfWeek) {
            switch (dayOfWeek) {
                case java.util.Calendar.MONDAY:
                    return ResourceUtil.getLocalizedString("time_monday");
                case java.util.Calendar.TUESDAY:
                    return ResourceUtil.getLocalizedString("time_tuesday");
                case java.util.Calendar.WEDNESDAY:
                    return ResourceUtil.getLocalizedString("time_wednesday");
                case java.util.Calendar.THURSDAY:
                    return ResourceUtil.getLocalizedString("time_thursday");
                case java.util.Calendar.FRIDAY:
                    return ResourceUtil.getLocalizedString("time_friday");
                case java.util.Calendar.SATURDAY:
                    return ResourceUtil.getLocalizedString("time_saturday");
                case java.util.Calendar.SUNDAY:
                    return ResourceUtil.getLocalizedString("time_sunday");
                default:
                    return "";
            }
        }

        /**
         * Both branches set every text attribute they touch, because a recycled holder may still
         * carry the other layout's size, style, line limits and English line.
         */
        private void bindTitle(ScheduleCourListBean.ScheduleCourBean bean) {
            int lessonType = bean.lessonType;
            boolean isBilingual = isBilingualCourse(bean);
            if (isBilingual) {
                className.setTextSize(16);
                className.setTypeface(null, Typeface.BOLD);
                className.setMinLines(0);
                className.setMaxLines(2);
                classNameEn.setVisibility(View.VISIBLE);
            } else {
                className.setTextSize(14);
                className.setTypeface(null, Typeface.NORMAL);
                className.setLines(2);
                classNameEn.setText("");
                classNameEn.setVisibility(View.GONE);
            }

            // The title field depends on the lesson type: bilingual courses show the Chinese name
            // with the English name below it, the listed types use courseName, type 6 uses the
            // open-class title, and the rest use courseNameLesson.
            if (isBilingual) {
                className.setText(bean.courseNameCn);
                classNameEn.setText(bean.courseNameEn);
            } else if (lessonType == 11
                    || lessonType == 2
                    || lessonType == 7
                    || lessonType == 5
            ) {
                className.setText(bean.courseName);
            } else if (lessonType == 6) {
                // The cast requires beans with lessonType 6 to be OpenClassBean instances; any
                // other bean of that type throws ClassCastException here.
                OpenClassBean openClassBean = (OpenClassBean) bean;
                className.setText(openClassBean.title);
            } else {
                className.setText(bean.courseNameLesson);
            }
            typeLabel.setText(bean.lessonTypeText);
        }

        /**
         * Dispatches by lesson type to a detail page; a null bean or a lesson type not listed
         * opens nothing.
         */
        private void openDetail(Context context, ScheduleCourListBean.ScheduleCourBean bean) {

            if (bean == null) return;
            int lessonType = bean.lessonType;

            if (lessonType == 1 || lessonType == 3
                    || lessonType == 10 || lessonType == 11
            ) {
                PageRouterUtil.openCourseDetail(context, bean.appointId, lessonType, bean.isVC, false, bean.courseType);
            } else if (lessonType == 2) {
                PageRouterUtil.getCourseService().openSmallCourseDetail(context, bean.appointId, bean.lessonType, bean.courseID
                        , bean.courState);
            } else if (lessonType == 5) {
                PageRouterUtil.getCourseService().openFeatureCourseDetail(context, bean.appointId, bean.roomId);
            } else if (lessonType == 6) {
                // Unlike bindTitle, this path checks the bean's class first, so a
                // non-OpenClassBean of type 6 is ignored here.
                if (bean instanceof OpenClassBean) {
                    PageRouterUtil.getCourseService().startOpenClass(context, ((OpenClassBean) bean).id);
                }
            } else if (lessonType == 7) {
                PageRouterUtil.getCourseService().openUrCourseDetail(context, bean.appointId, bean.lessonType, bean.courseID
                        , bean.courState);
            } else if (lessonType == 8) {
                PageRouterUtil.getCourseService().openMultiCourseDetail(context, bean.appointId, bean.lessonType);
            } else if (lessonType == 23 || lessonType == 26) {
                PageRouterUtil.getCourseService().openBigCourseDetail(context, bean.appointId, bean.lessonType, bean.isVC, bean.courseType);
            } else if (lessonType == LESSON_TYPE_MATERIAL) {
                PageRouterUtil.openCourseDetail(context, bean.appointId, lessonType, bean.isVC, false, bean.courseType);
            } else if (lessonType == 30) {
                PageRouterUtil.getCourseService().openBigCourseDetail(context, bean.appointId, bean.lessonType, bean.isVC, bean.courseType);
            }
        }


        /**
         * Only the string "1", ignoring surrounding whitespace, counts as set: " 1 " is true,
         * while "0", "" and null are false.
         */
        private boolean isFlagSet(String value) {
            return value != null && "1".equals(value.trim());
        }

        /**
         * The enter and exit instrumentation calls bracket the handler, and the exit call runs
         * even when no listener is set.
         */
        private void onActionClick(String action, ScheduleCourListBean.ScheduleCourBean bean, View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (actionListener != null) {
                actionListener.onAction(action, bean);
            }
            NBSActionInstrumentation.onClickEventExit();
        }

        private void onCourseClick(ScheduleCourListBean.ScheduleCourBean bean, View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            AppLog.info(TAG + " -> 课表>我的课程>日历下方课程列表: 点击了列表中的课程项，ScheduleCourBean = " + bean);
            openDetail(itemView.getContext(), bean);
            NBSActionInstrumentation.onClickEventExit();
        }

        private static void onTeacherAvatarClick(ScheduleCourListBean.ScheduleCourBean bean, View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            AppLog.info(TAG + " -> 课表>我的课程>日历下方课程列表>教师头像: 点击了教师头像，ScheduleCourBean = " + bean);
            PageRouterUtil.openTeacherDetail(bean.teaID);
            NBSActionInstrumentation.onClickEventExit();
        }

        /**
         * All three hint and action areas are hidden first so a recycled card starts clean;
         * bindCourseActions then shows only those that apply. An empty corner text makes the hint
         * INVISIBLE rather than GONE, so its space in the layout is kept.
         */
        private void bindCorner(ScheduleCourListBean.ScheduleCourBean bean) {
            courseActionArea.setVisibility(View.GONE);
            restrictionHintArea.setVisibility(View.GONE);
            teacherHintArea.setVisibility(View.GONE);

            if (TextUtils.isEmpty(bean.courseCornerText)) {
                timeHint.setText("");
                timeHint.setVisibility(View.INVISIBLE);
            } else {
                timeHint.setVisibility(View.VISIBLE);
                timeHint.setText(bean.courseCornerText);
                timeHint.setTextColor(ColorParser.parseColor(bean.courseCornerTextColor, Color.WHITE));
                timeHint.setBackgroundTintList(ColorStateList.valueOf(ColorParser.parseColor(bean.courseCornerTextBgColor, orangeColor)));
            }

            // The difference between the course start time and the bean's serviceTime, in
            // milliseconds, decides the one-hour restriction in bindCourseActions.
            bindCourseActions(bean, bean.startTimestamp - bean.serviceTime);
        }

        /**
         * Returns a string resource key, not display text: status 1 selects the leave hint, and
         * any other positive status selects the quit hint.
         */
        private String teacherStatusHint(int teacherStatus) {
            return teacherStatus == 1
                    ? "course_action_teacher_leave_hint_restricted"
                    : "course_action_teacher_quit_hint_restricted";
        }

        /**
         * A course counts as unavailable when it has ended or is marked absent for either party;
         * such a course never shows action buttons.
         */
        private boolean isUnavailable(ScheduleCourListBean.ScheduleCourBean bean) {
            return bean.isEnd == 1
                    || "t_absent".equals(bean.absent)
                    || "s_absent".equals(bean.absent);
        }

        private void bindCourseActions(ScheduleCourListBean.ScheduleCourBean bean, long diff) {
            boolean unavailable = isUnavailable(bean);
            // The two windows differ only at zero and below: withinOneHour also holds once the
            // start time has passed, while the restrict version needs a start still in the future.
            // Example: diff of 30 minutes makes both true; diff of minus 5 minutes makes only
            // withinOneHour true; two hours makes neither true.
            boolean withinOneHour = diff <= 60 * 60 * 1000;
            boolean withinOneHourRestrict = diff > 0 && diff <= 60 * 60 * 1000;
            boolean restrictTip = withinOneHourRestrict && bean.hasOperations;
            // For a bean with operations, forceRestrict hides all buttons within the hour or after
            // the start, and restrictTip additionally shows a restriction hint only before the
            // start.
            boolean forceRestrict = withinOneHour && bean.hasOperations;

            // Each button needs its own server flag set to "1" on top of the shared restriction
            // and availability checks.
            boolean cancelVisible = !forceRestrict && !unavailable && isFlagSet(bean.opCancel);
            boolean changeTimeVisible = !forceRestrict && !unavailable && isFlagSet(bean.opChangeTime);
            boolean changeTeacherVisible = !forceRestrict && !unavailable && isFlagSet(bean.opChangeTeacher);
            boolean showAction = cancelVisible || changeTimeVisible || changeTeacherVisible;

            itemView.findViewById(R.id.course_action_cancel).setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
            itemView.findViewById(R.id.course_action_change_time).setVisibility(changeTimeVisible ? View.VISIBLE : View.GONE);
            itemView.findViewById(R.id.course_action_change_teacher).setVisibility(changeTeacherVisible ? View.VISIBLE : View.GONE);
            // Dividers separate only visible neighbours: cancel plus change-teacher shows the
            // first divider but not the second, and change-time plus change-teacher shows only the
            // second.
            itemView.findViewById(R.id.course_action_divider_one).setVisibility((cancelVisible && (changeTimeVisible || changeTeacherVisible)) ? View.VISIBLE : View.GONE);
            itemView.findViewById(R.id.course_action_divider_two).setVisibility((changeTimeVisible && changeTeacherVisible) ? View.VISIBLE : View.GONE);
            courseActionArea.setVisibility(showAction ? View.VISIBLE : View.GONE);

            AppLog.info("TimetableAdapter", "[setCourseActionView] appointId=" + bean.appointId
                    + " , cancel=" + bean.opCancel + " , changeTime=" + bean.opChangeTime + " , changeTeacher=" + bean.opChangeTeacher
                    + " , hasOperations=" + bean.hasOperations + " , diff=" + diff + " , withinOneHourRestrict=" + withinOneHourRestrict
                    + " , teacherStatus=" + bean.teacherStatus + " , restrictTip=" + restrictTip + " , forceRestrict=" + forceRestrict);

            // During the restricted hour a positive teacherStatus replaces the generic restriction
            // hint with a teacher hint. The early return skips the bean's own teacherStatusText
            // and colors below.
            if (restrictTip) {
                if (bean.teacherStatus > 0) {
                    teacherHintArea.setVisibility(View.VISIBLE);
                    restrictionHintArea.setVisibility(View.GONE);
                    teacherHint.setText(ResourceUtil.getLocalizedString(teacherStatusHint(bean.teacherStatus)));
                } else {
                    teacherHintArea.setVisibility(View.GONE);
                    restrictionHintArea.setVisibility(View.VISIBLE);
                    restrictionHintText.setText(ResourceUtil.getLocalizedString("course_action_restriction_hint"));
                }
                return;
            }

            // From here on the bean is outside the restricted window, and the teacher hint shows
            // the server-provided text with its colors, or nothing when the text is empty.
            restrictionHintArea.setVisibility(View.GONE);
            if (TextUtils.isEmpty(bean.teacherStatusText)) {
                teacherHint.setText("");
                teacherHintArea.setVisibility(View.GONE);
            } else {
                teacherHintArea.setVisibility(View.VISIBLE);
                teacherHint.setText(bean.teacherStatusText);
                teacherHint.setTextColor(ColorParser.parseColor(bean.teacherStatusTextColor, redColor));
                teacherHintArea.setBackgroundTintList(ColorStateList.valueOf(ColorParser.parseColor(bean.teacherStatusTextBgColor, redTintColor)));
            }
        }

        /**
         * Example: top "A" with unit "B" gives "A>B"; with only one of them, just that part is
         * shown, and with neither the label is empty.
         */
        private void bindUnit(ScheduleCourListBean.ScheduleCourBean bean) {
            if (bean.isChineseKid() || bean.lessonType == 11) {
                // 中文课隐藏课程标题标签
                unitLabel.setText("");
            } else {
                // 课程标题标签
                StringBuilder titleBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(bean.courseNameTop)) {
                    titleBuilder.append(bean.courseNameTop);
                }
                if (!TextUtils.isEmpty(bean.courseNameTop) && !TextUtils.isEmpty(bean.courseNameUnit)) {
                    titleBuilder.append(">");
                }
                if (!TextUtils.isEmpty(bean.courseNameUnit)) {
                    titleBuilder.append(bean.courseNameUnit);
                }
                unitLabel.setText(titleBuilder);
            }
        }

        /**
         * Listeners are replaced on each bind so a recycled card acts on its new bean. bindCorner
         * runs before bindTitle, and each sub-step resets the views it owns.
         */
        public void bind(ScheduleCourBean bean) {
            itemView.setOnClickListener(v -> onCourseClick(bean, v));
            avatar.setOnClickListener(v -> onTeacherAvatarClick(bean, v));
            bindActionClick(R.id.course_action_cancel, ACTION_CANCEL, bean);
            bindActionClick(R.id.course_action_change_time, ACTION_CHANGE_TIME, bean);
            bindActionClick(R.id.course_action_change_teacher, ACTION_CHANGE_TEACHER, bean);
            bindActionButtons();
            this.bean = bean;

            // 标签：如 常规课
            if (bean.appointTypeName != null && !bean.appointTypeName.isEmpty()) {
                regularLabel.setVisibility(View.VISIBLE);
                regularLabel.setText(bean.appointTypeName);
            } else {
                regularLabel.setVisibility(View.GONE);
            }
            // 老师头像
            if (TextUtils.isEmpty(bean.teaPic)) {
                // 默认老师头像
                avatar.setImageResource(com.gardenor.course.R.drawable.tea);
            } else {
                avatar.displayCircleImage(bean.teaPic, com.gardenor.course.R.drawable.tea);
            }
            // 老师名称
            teacherName.setText(bean.teaName);
            // 时间
            Date date = new Date(bean.startTimestamp);
            // The Calendar is taken in the default time zone, and its AM_PM and DAY_OF_WEEK fields
            // below match the formatted time and date.
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.clear();
            c.setTime(date);

            // GlobalParams.isNotifyOn chooses 24-hour display with no suffix; otherwise a 12-hour
            // time gets a localized morning or afternoon label.
            if (GlobalParams.isNotifyOn) {
                DateFormat timeFormat = DateFormatFactory.create("H:mm");
                timeHour.setText(timeFormat.format(date));
            } else {
                String timeStr = DateFormatFactory.create("h:mm").format(date);;
                int amPm = c.get(java.util.Calendar.AM_PM);
                String amPmLabel = "";
                switch (amPm) {
                    case java.util.Calendar.AM:
                        amPmLabel = ResourceUtil.getLocalizedString("time_display_morning");
                        break;
                    case java.util.Calendar.PM:
                        amPmLabel = ResourceUtil.getLocalizedString("time_display_afternoon");
                        break;
                }
                // The span covers only the appended label: for "9:05" the length is 4, so
                // characters from index 4 to the end are drawn at 14dp while the time keeps the
                // view's own size.
                int timeStrLen = timeStr.length();
                timeStr += amPmLabel;
                SpannableString span = new SpannableString(timeStr);
                span.setSpan(new AbsoluteSizeSpan(14, true), timeStrLen, timeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                timeHour.setText(span);
            }

            // 日期
            DateFormat dataFormat = DateFormatFactory.create("M/dd");
            timeDate.setText(dataFormat.format(date));
            // 星期
            timeWeek.setText(weekdayName(c.get(java.util.Calendar.DAY_OF_WEEK)));
            //h5 标签
            if (LESSON_TYPE_MATERIAL == bean.lessonType) {
                if (!TextUtils.isEmpty(bean.materialH5Tag)) {
                    h5Tag.setVisibility(View.VISIBLE);
                    h5Tag.setText(bean.materialH5Tag);
                } else {
                    h5Tag.setVisibility(View.GONE);
                }
            } else if (bean.supportH5 == 1) {
                h5Tag.setVisibility(View.VISIBLE);
                h5Tag.setText(bean.h5Tag);
            } else {
                h5Tag.setVisibility(View.GONE);
            }
            // 单元名称
            bindUnit(bean);
            // 角标与课程操作
            bindCorner(bean);

            // 课程信息
            bindTitle(bean);
        }

    }

    /**
     * Only lesson types 1 and 3 can be bilingual, and only when both the Chinese and English names
     * are non-empty; a null bean is never bilingual.
     */
    private static boolean isBilingualCourse(ScheduleCourBean bean) {
        if (bean == null || (bean.lessonType != 1 && bean.lessonType != 3) || TextUtils.isEmpty(bean.courseNameCn) || TextUtils.isEmpty(bean.courseNameEn)) {
            return false;
        }
        return true;
    }

    /**
     * Empty-day tip passed to setDayWithTip: the main text, plus an optional tappable hint shown
     * only when showHint is true and the hint is non-empty.
     */
    public record TipItem(String content, @Nullable String hint, boolean showHint,
                          @Nullable View.OnClickListener hintClickListener) {
    }

    /**
     * Each row kind reports its own view type, which keeps getItemViewType down to a single
     * lookup.
     */
    private interface Row {
        int getViewType();
    }

    private record CourseRow(ScheduleCourBean bean) implements Row {

        @Override
        public int getViewType() {
            return VIEW_TYPE_COURSE;
        }
    }

    private record TipRow(TipItem state) implements Row {

        @Override
        public int getViewType() {
            return VIEW_TYPE_TIP;
        }
    }

    /**
     * The flag is set before the event is sent, so repeated binds while scrolling send one event
     * per recommendation set through setTeacherRecommend.
     */
    private void reportEntranceOnce() {
        if (recommendShown) {
            return;
        }
        recommendShown = true;
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_JXTEACHER_KEBIAOENTRANCE");
    }

    /**
     * Only holders whose layout params support margins are changed; 29dp is converted to pixels
     * for the current screen density.
     */
    private void applyTopMargin(View itemView) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
        lp.topMargin = DensityUtil.dp2px(29.0F);
        itemView.setLayoutParams(lp);
    }

    private record TeacherRow(TeacherRecommendItem recommend) implements Row {

        @Override
        public int getViewType() {
            return VIEW_TYPE_TEACHER;
        }
    }

    private static class TipViewHolder extends RecyclerView.ViewHolder {
        private final CalendarEmptyItemBinding binding;

        private TipViewHolder(CalendarEmptyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A null state clears the content text. The hint is hidden and its listener cleared unless
         * it is enabled and non-empty, so a recycled tip never keeps an earlier click handler.
         */
        private void render(@Nullable TipItem state) {
            binding.emptyContentText.setText(state == null ? "" : state.content());

            if (state == null || !state.showHint() || TextUtils.isEmpty(state.hint())) {
                binding.emptyHintText.setText("");
                binding.emptyHintText.setOnClickListener(null);
                binding.emptyHintText.setVisibility(View.GONE);
                return;
            }

            binding.emptyHintText.setVisibility(View.VISIBLE);
            binding.emptyHintText.setText(state.hint());
            binding.emptyHintText.setOnClickListener(state.hintClickListener());
        }
    }
}
