/*
 * Shows an after-class block with a title bar, a pager of recommendation cards and a fallback
 * "finished" panel. updateSchedule takes a ScheduleModule and shows the homework section if any
 * item has type 5, 6, 7 or 9; otherwise it shows the finished panel with the first type 8 item's
 * title. The same list goes to RecommendAdapter, which keeps only those four types and builds one
 * card per page by scheduleType. The indicator is re-attached after each update and hidden for one
 * page or none. Each card keeps its bound bean so its click handlers can log events and open
 * pages.
 */
package com.gardenor.course.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;
import com.gardenor.course.bean.PayCourseBean;
import com.gardenor.course.bean.ScheduleModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 课后服务推荐
 */
public class AfterClassRecommendedView extends LinearLayout {

    /**
     * Only used as the host passed to openCourseDetail from homework cards; it stays null until
     * setActivity is called.
     */
    private Activity activity;

    private ViewPagerIndicator indicator;

    /**
     * Created on the first update that has a schedule and reused afterwards, so the pager keeps a
     * single adapter instance.
     */
    private RecommendAdapter adapter;

    private AutoHeightViewPager viewPager;

    private ModuleTitleBar titleBar;
    private View homeworkView;//课后作业模块布局
    /**
     * Fallback panel, shown exactly when the homework section is hidden; its text starts as a
     * localized default and may be replaced by a type 8 item's title.
     */
    private View finishedView;
    private TextView nothingTextView;

    public AfterClassRecommendedView(Context context) {
        this(context, null);
    }

    public AfterClassRecommendedView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AfterClassRecommendedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as parent attaches the layout to this view, so the returned view is
        // this view and the lookups below search its children.
        View view = View.inflate(context, R.layout.view_after_class_recommended, this);
        titleBar = view.findViewById(R.id.after_class_title_bar);
        viewPager = view.findViewById(R.id.view_pager);
        finishedView = view.findViewById(R.id.finished);
        // Looked up inside finishedView rather than the whole layout, so the id must sit under the
        // finished panel.
        nothingTextView = finishedView.findViewById(R.id.ach_nothing_tv);
        ResourceUtil.setText(nothingTextView, "course_xml_all_homework_done");
        homeworkView = view.findViewById(R.id.homework);
        indicator = view.findViewById(R.id.indicator);
        // Attached here while the pager has no adapter; updateSchedule attaches it again once
        // pages exist.
        indicator.setupViewPager(viewPager);
        titleBar.setOnClickListener(this::onHistoryClick);
    }

    private void onHistoryClick(View view) {
        //跳转历史课程
        DataCollect.onClickEvent(getContext(), " CK_PAYHOME_HISTORY_SCHEDULE");
        PageRouterUtil.openCourseHistory(getContext());
    }

    /**
     * Only these four types get a pager page; any other type, such as 8, is dropped by the adapter
     * and does not count toward showing the homework section. The bean must be non-null.
     */
    private boolean isRecommendType(PayCourseBean bean) {
        return bean.scheduleType == 5 || // 课后作业
                bean.scheduleType == 7 || // 课程预习
                bean.scheduleType == 6 || // 单元测试
                bean.scheduleType == 9;//点读笔入口
    }

    /**
     * 确定课后作业模块，是否可见
     */
    private int getHomeworkVisibility(ScheduleModule bean) {
        // Null module, null list or empty list gives GONE. Otherwise the first recommend-type
        // element gives VISIBLE: types [8, 5] give VISIBLE, while [8] gives GONE.
        if (bean == null
                || bean.scheduleList == null
                || bean.scheduleList.size() == 0) {
            return View.GONE;
        } else {
            for (PayCourseBean payCourseBean : bean.scheduleList) {
                if (isRecommendType(payCourseBean)) {
                    //存在可显示的item
                    return View.VISIBLE;
                }
            }
            return View.GONE;
        }
    }

    /**
     * 确定已完成作业模块，是否可见
     */
    private int getFinishedVisibility(ScheduleModule bean) {
        // Exact complement of the homework visibility, so after an update exactly one of the two
        // panels shows.
        if (getHomeworkVisibility(bean) == View.VISIBLE) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    /**
     * Checks only that a list with at least one element exists; it does not look at item types, so
     * a list holding only type 8 still counts.
     */
    public boolean hasSchedule(ScheduleModule bean) {
        if (bean != null
                && bean.scheduleList != null
                && bean.scheduleList.size() != 0) {
            return true;
        }
        return false;
    }

    /**
     * Looks up more_text_view anywhere in this view's tree; returns null if no view has that id.
     */
    public View getMoreView() {
        return findViewById(R.id.more_text_view);
    }

    public View getPageView() {
        // Reports whichever content panel the last updateSchedule left visible.
        if (finishedView.getVisibility() == View.VISIBLE) {
            return finishedView;
        }
        return viewPager;
    }

    /**
     * Sets the title bar and panel visibilities, fills the finished text when needed, then
     * rebuilds the pager pages and indicator from the same list.
     */
    public void updateSchedule(ScheduleModule bean) {
        if (hasSchedule(bean)) {
            titleBar.setTitle(bean.scheduleName);
            titleBar.setMoreText(bean.scheduleMore);
            homeworkView.setVisibility(getHomeworkVisibility(bean));
            int finishedVisibility = getFinishedVisibility(bean);
            if (finishedVisibility == View.VISIBLE) {
                // The label lets the switch's break leave the loop at the first type 8 item,
                // skipping null items. If there is none, the text keeps whatever it held before.
                outFor:
                for (PayCourseBean payCourse : bean.scheduleList) {
                    if (payCourse == null) {
                        continue;
                    }
                    switch (payCourse.scheduleType) {
                        case 8:
                            nothingTextView.setText(payCourse.scheduleTitle);
                            break outFor;
                        default:
                    }
                }
            }
            finishedView.setVisibility(finishedVisibility);

            // The adapter is created lazily so the first non-empty update attaches it; later
            // updates only swap its data.
            if (adapter == null) {
                adapter = new RecommendAdapter();
                viewPager.setAdapter(adapter);
            }
            // Runs even when the finished panel shows; then no item passes the filter and the
            // pager gets zero pages.
            adapter.setData(bean.scheduleList);

            indicator.setupViewPager(viewPager);
            // Hidden for zero or one page, e.g. a list with one homework item and one type 8 item
            // yields one page.
            indicator.setVisibility(adapter.getCount() <= 1 ? GONE : VISIBLE);
        } else {
            // Without a schedule, only the two panels change; the title bar, pager data and
            // finished text keep their earlier values.
            finishedView.setVisibility(View.VISIBLE);
            homeworkView.setVisibility(View.GONE);
        }
    }

    public void setActivity(Activity a) {
        this.activity = a;
    }

    /**
     * Pages are the card views themselves, added to the container on demand and matched back by
     * identity.
     */
    private class RecommendAdapter extends PagerAdapter {

        private List<PayCourseBean> items;

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PayCourseBean bean = getItem(position);
            BaseItemView view;
            // Defaults to 5 so a null bean still gets a HomeworkItemView, whose bind ignores null.
            int type = 5;
            if (bean != null) {
                type = bean.scheduleType;
            }

            // Type 7 maps to a preview card, 6 to a unit test card, 9 to a pen record card, and
            // every other type, including 5, to a homework card.
            if (type == 7) {
                view = new PreviewMoreView(getContext());
            } else if (type == 6) {
                view = new UnitTestView(getContext());
            } else if (type == 9) {
                view = new UnitDalteNixRecordView(getContext());
            } else {
                view = new HomeworkItemView(getContext());
            }
            // The view is added before bind and is itself returned as the page key, which
            // isViewFromObject compares by reference.
            container.addView(view);
            view.bind(bean);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager discard and re-instantiate every page after
            // notifyDataSetChanged, so each page is built again with the new list.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Zero pages until setData has run once.
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        private PayCourseBean getItem(int position) {
            // Out-of-range positions yield null instead of throwing.
            if (items != null && items.size() > position) {
                return items.get(position);
            }
            return null;
        }

        public void setData(List<PayCourseBean> list) {
            // A fresh list replaces the old one on every call; the capacity 6 is only a sizing
            // hint.
            items = new ArrayList<>(6);
            for (PayCourseBean bean : list) {
                if (isRecommendType(bean)) {
                    items.add(bean);
                }
                // 点读笔作业 发送统计pv
                if (bean.scheduleType == 9) {
                    // This page-view event fires while filtering, so each setData call logs once
                    // per type 9 bean, whether or not its page is ever shown.
                    DataCollect.onPvEvent(getContext(), "PG_PICTURE_RECORDED_HOME",
                            new Pair<>("book_id", Integer.toString(bean.bookId)),
                            new Pair<>("type", Integer.toString(bean.type)),
                            new Pair<>("unit_id", Integer.toString(bean.unitId)));
                }
            }
            // Together with POSITION_NONE this rebuilds all pages from the new list.
            notifyDataSetChanged();
        }
    }

    /**
     * Common base so instantiateItem can hold any card type and call bind; the base bind does
     * nothing.
     */
    private abstract class BaseItemView extends LinearLayout {

        public BaseItemView(Context context) {
            this(context, null);
        }

        public BaseItemView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public BaseItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public void bind(PayCourseBean bean) {

        }
    }

    /**
     * Card for a finished lesson: its date, title, tag, unit, teacher and a review entry. Taps on
     * the card open the lesson detail and taps on the avatar open the teacher page.
     */
    private class HomeworkItemView extends BaseItemView {

        private TextView dateTextView;
        private TextView lessonNameTextView;
        private TextView lessonNameEnTextView;
        private TextView lessonTagTextView;
        private TextView lessonUnitNameTextView;

        private WebImageView teacherAvatar;
        private TextView teacherNameTextView;

        private TextView reviewTextView;

        /**
         * Last bound bean, read by the click handlers at click time; null until bind runs.
         */
        private PayCourseBean bean;

        public HomeworkItemView(Context context) {
            this(context, null);
        }

        public HomeworkItemView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public HomeworkItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            View view = View.inflate(context, R.layout.view_after_class_homework_item, this);
            dateTextView = view.findViewById(R.id.date_text_view);
            lessonNameTextView = view.findViewById(R.id.lesson_name_text_view);
            lessonNameEnTextView = view.findViewById(R.id.lesson_name_text_view_en);
            lessonTagTextView = view.findViewById(R.id.lesson_tag);
            lessonUnitNameTextView = view.findViewById(R.id.lesson_unit_name_text_view);

            teacherAvatar = view.findViewById(R.id.teacher_avatar);
            teacherAvatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing without a bound lesson, and only lessonType 1 goes further.
                    if (bean == null
                            || bean.scheduleCourBean == null) {
                        return;
                    }
                    if (context == null) {
                        return;
                    }
                    ScheduleCourListBean.ScheduleCourBean c = bean.scheduleCourBean;
                    if (c.lessonType == 1) {
                        if (c.lessonType == 10) {
                            return;
                        }
                        // An offline teacher with a non-empty offline text gets that text as a
                        // toast instead of navigation.
                        if (TextUtils.equals("off", c.teaStatus)
                                && !TextUtils.isEmpty(c.teaOfflineText)) {
                            PromptManager.showToast(c.teaOfflineText);
                            return;
                        }

                        // The teacher page opens only for a non-empty teaID whose
                        // parseIntOrDefault(teaID, 0) result is non-zero.
                        if (!TextUtils.isEmpty(c.teaID) && ScoreUtils.parseIntOrDefault(c.teaID, 0) != 0) {
                            PageRouterUtil.openTeacherDetail(c.teaID);
                        }
                    }
                }
            });

            teacherNameTextView = view.findViewById(R.id.teacher_name);

            reviewTextView = view.findViewById(R.id.review_tv);
            ResourceUtil.setText(reviewTextView, "tab_course_item_review");
            // The review text and the whole card share one listener, which tells them apart by
            // comparing the clicked view.
            reviewTextView.setOnClickListener(onItemClickListener);

            view.setOnClickListener(onItemClickListener);

            // Logged once per card construction, and since every data change rebuilds all pages,
            // again after each update.
            DataCollect.onPvEvent(getContext(), "PG_PAYHOME_CLASSREVIEW");
        }

        @Override
        public void bind(PayCourseBean bean) {
            this.bean = bean;
            // A null bean or a missing lesson leaves the views as inflated.
            if (bean != null && bean.scheduleCourBean != null) {
                ScheduleCourListBean.ScheduleCourBean c = bean.scheduleCourBean;

                dateTextView.setText(c.showOpenTime);

                // Lesson types 1 and 3 with both names show a bold Chinese title over a visible
                // English line; any other case shows courseNameLesson in the normal typeface and
                // hides the English line.
                if ((c.lessonType == 1 || c.lessonType == 3)
                        && !TextUtils.isEmpty(c.courseNameCn)
                        && !TextUtils.isEmpty(c.courseNameEn)) {
                    lessonNameEnTextView.setVisibility(View.VISIBLE);
                    lessonNameTextView.setTypeface(Typeface.DEFAULT_BOLD);
                    lessonNameTextView.setText(c.courseNameCn);
                    lessonNameEnTextView.setText(c.courseNameEn);
                } else {
                    lessonNameEnTextView.setVisibility(View.GONE);
                    lessonNameTextView.setTypeface(Typeface.DEFAULT);
                    lessonNameTextView.setText(c.courseNameLesson);
                }

                lessonTagTextView.setText(c.lessonTypeText);
                lessonUnitNameTextView.setText(c.getFullUnitName());

                teacherAvatar.displayImage2(c.teaPic, R.drawable.tea);

                teacherNameTextView.setText(c.teaName);

                // The review label switches between a pending-evaluation text and the plain review
                // text.
                if (c.isNeedComment()) {
                    reviewTextView.setText(ResourceUtil.getLocalizedString("tch_evaluate_todo"));
                } else {
                    reviewTextView.setText(ResourceUtil.getLocalizedString("tab_course_item_review"));
                }
            }
        }

        /**
         * As a field initializer this runs before the constructor body, so the listener already
         * exists when the constructor registers it.
         */
        private final OnClickListener onItemClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The generic click is logged before the null check, so taps on a card without
                // data are still counted.
                DataCollect.onClickEvent(HomeworkItemView.this.getContext(), "CK_PAYHOME_CLASSREVIEW");
                if (bean == null || bean.scheduleCourBean == null) {
                    return;
                }
                ScheduleCourListBean.ScheduleCourBean b = bean.scheduleCourBean;
                DataCollect.onClickEvent(HomeworkItemView.this.getContext(), "CK_S_EVALUATIONG_HOME_HISTORY",
                        new Pair<>("appointment_id", b.appointId),
                        new Pair<>("state", b.isNeedComment() ? "1" : "2"));

                // The review flag is true only for taps on the review text while a comment is
                // still needed; taps anywhere else open the detail without it.
                boolean needReview = false;
                if (v == reviewTextView) {
                    needReview = b.isNeedComment();
                }
                // Passes the activity stored by setActivity, which is null if it was never called.
                PageRouterUtil.openCourseDetail(activity,
                        b.appointId,
                        b.lessonType,
                        0,
                        needReview,
                        b.courseType);
            }
        };
    }

    // 课程 预习 item
    private class PreviewMoreView extends BaseItemView {

        private TextView msgTextView;
        private TextView moreTextView;

        private PayCourseBean bean;

        public PreviewMoreView(Context context) {
            this(context, null);
        }

        public PreviewMoreView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public PreviewMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            View view = View.inflate(context, R.layout.view_after_class_preview_more, this);
            msgTextView = view.findViewById(R.id.preview_more_msg_tv);
            moreTextView = view.findViewById(R.id.preview_more_tv);

            moreTextView.setOnClickListener(this::onMoreClick);
        }

        private void onMoreClick(View view) {
            PageRouterUtil.openCourseHistory(this.getContext());
        }

        @Override
        public void bind(PayCourseBean bean) {
            this.bean = bean;
            // Fills the card only for type 7 beans; others leave the inflated defaults.
            if (bean != null && bean.scheduleType == 7) {
                if (!TextUtils.isEmpty(bean.scheduleTitle)) {
                    // Each '#' becomes a red run of courseNum followed by a localized suffix: with
                    // courseNum 3, "Only # left" becomes "Only <font
                    // color='#FF7171'>3<suffix></font> left", which Html.fromHtml then renders.
                    String title = bean.scheduleTitle.replace("#", "<font color='#FF7171'>" + bean.courseNum + ResourceUtil.getLocalizedString("tab_course_last_times") + "</font>");
                    msgTextView.setText(Html.fromHtml(title));
                }
                moreTextView.setText(bean.scheduleName);
            }
        }
    }

    // 课程测试item
    private class UnitTestView extends BaseItemView {

        private TextView titleTextView;
        private TextView tagTextView;
        private TextView courseNameTextView;
        private TextView testButton;

        private PayCourseBean bean;

        public UnitTestView(Context context) {
            this(context, null);
        }

        public UnitTestView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public UnitTestView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            View view = View.inflate(context, R.layout.view_after_class_unit_test, this);
            titleTextView = view.findViewById(R.id.ac_ut_title_tv);
            tagTextView = view.findViewById(R.id.ac_ut_tag_tv);
            courseNameTextView = view.findViewById(R.id.ac_ut_course_name);
            testButton = view.findViewById(R.id.ac_ut_test_tv);

            testButton.setOnClickListener(this::onTestClick);
        }

        /**
         * The click is logged even when no bean is bound; the unit review opens with the bean's
         * jumpUrl.
         */
        private void onTestClick(View view) {
            DataCollect.onClickEvent(getContext(), "CK_PAYHOME_UNITTEST");
            if (bean == null) {
                return;
            }
            PageRouterUtil.openUnitReview(getContext(), bean.jumpUrl);
        }

        @Override
        public void bind(PayCourseBean bean) {
            this.bean = bean;
            if (bean != null && bean.scheduleType == 6) {
                // Logs a page view on every bind of a type 6 bean, so each rebuild of this page
                // logs again.
                DataCollect.onPvEvent(getContext(), "PG_PAYHOME_UNITTEST");
                // The tag is shown only for a non-empty scheduleName and hidden otherwise.
                if (!TextUtils.isEmpty(bean.scheduleName)) {
                    tagTextView.setVisibility(View.VISIBLE);
                    tagTextView.setText(bean.scheduleName);
                } else {
                    tagTextView.setVisibility(View.GONE);
                }
                titleTextView.setText(bean.scheduleTitle);
                courseNameTextView.setText(bean.courseName);
                testButton.setText(bean.scheduleBtn);
            }
        }
    }

    // 点读笔 单元提交作业入口
    private class UnitDalteNixRecordView extends BaseItemView {

        private TextView titleTextView;
        private TextView nameTextView;
        private TextView recordButton;

        private PayCourseBean bean;

        public UnitDalteNixRecordView(Context context) {
            this(context, null);
        }

        public UnitDalteNixRecordView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public UnitDalteNixRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            View view = View.inflate(context, R.layout.view_after_class_unit_daltenix_record, this);
            titleTextView = view.findViewById(R.id.ac_pb_record_title_tv);
            nameTextView = view.findViewById(R.id.ac_pb_record_name_tv);
            recordButton = view.findViewById(R.id.ac_start_pb_record_tv);

            recordButton.setOnClickListener(this::onRecordClick);
        }

        private void onRecordClick(View view) {
            // Navigates only with a non-null jumpUrl and logs the click after opening the page; a
            // missing URL shows a localized toast instead and nothing is logged.
            if (bean != null && bean.jumpUrl != null) {
                PageRouterUtil.openWebPage(getContext(), bean.jumpUrl, "/purchase/DalteNixRecord");
                // 点击
                DataCollect.onClickEvent(getContext(), "CK_PICTURE_RECORDED_HOME",
                        new Pair<>("book_id", Integer.toString(bean.bookId)),
                        new Pair<>("type", Integer.toString(bean.type)),
                        new Pair<>("unit_id", Integer.toString(bean.unitId)));
            } else {
                PromptManager.showToast(ResourceUtil.getLocalizedString("basiclib_url_not_empty"));
            }
        }

        @Override
        public void bind(PayCourseBean bean) {
            this.bean = bean;
            // Binds only type 9 beans; other beans are stored but change no text.
            if (bean == null || bean.scheduleType != 9) {
                return;
            }
            titleTextView.setText(bean.scheduleTitle);
            nameTextView.setText(bean.scheduleName);
            recordButton.setText(bean.scheduleBtn);
        }
    }
}
