/*
 * Shows a course schedule module: a header with name, remaining-count and time-zone labels, a
 * "more" link, and a swipeable pager with one page per schedule entry plus a dot indicator.
 * Construction inflates the layout, binds the annotated fields through the generated binding
 * class, and wires an inner PagerAdapter to the pager and indicator. setScheduleModule pushes a
 * ScheduleModule's list into the adapter. The adapter builds a different page view for each
 * scheduleType and logs page-view events as pages are created. The "more" link opens the course
 * list.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.FontManager;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;
import com.gardenor.course.R2;
import com.gardenor.course.bean.PayCourseBean;
import com.gardenor.course.bean.ScheduleModule;

import java.util.List;

/**
 * 课表模块
 **/
@NBSInstrumented
public class CourseModuleView extends FrameLayout implements View.OnClickListener {
    @BindView(R2.id.tv_module_name)
    TextView tvModuleName;
    @BindView(R2.id.tv_module_more)
    TextView tvModuleMore;
    @BindView(R2.id.view_pager)
    AutoHeightViewPager viewPager;
    @BindView(R2.id.viewpager_indicator)
    ViewPagerIndicator viewpagerIndicator;
    @BindView(R2.id.tv_schedule_num)
    TextView tvScheduleNum;
    @BindView(R2.id.mTvTimeZone)
    TextView mTvTimeZone;
    private PageAdapter pageAdapter;
    private ScheduleModule scheduleModule;

    public CourseModuleView(@NonNull Context context) {
        this(context, null);
    }

    public CourseModuleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseModuleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Order matters: the layout must be inflated into this view before ButterKnife.bind looks up
     * the annotated fields, and the adapter must be attached before the indicator is set up
     * against the pager.
     */
    private void initViews() {
        View.inflate(getContext(), R.layout.v_course_module, this);
        ButterKnife.bind(this);
        pageAdapter = new PageAdapter(getContext());
        viewPager.setAdapter(pageAdapter);
        viewpagerIndicator.setupViewPager(viewPager);
        tvModuleMore.setOnClickListener(this);
    }

    public View getMoreView() {
        return tvModuleMore;
    }

    public View getPageView() {
        return viewPager;
    }

    /**
     * Only the "more" label registers this listener; the id check keeps navigation to the course
     * list limited to that label.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int viewId = v.getId();
        if (viewId == R.id.tv_module_more) {
            PageRouterUtil.openCourseList(getContext());
            DataCollect.onClickEvent(getContext(), "CK_PAYHOME_TIMATABLE");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Holds the current schedule list. Pages are plain views matched to their objects by identity,
     * and every page is rebuilt whenever the data changes.
     */
    private class PageAdapter extends PagerAdapter {

        private Context context;
        private List<PayCourseBean> scheduleList;
        private int pageCount;

        public PageAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<PayCourseBean> scheduleList) {
            this.scheduleList = scheduleList;
        }

        @Override
        public int getCount() {
            // With no data there are zero pages, so instantiateItem is not asked for any position
            // before setData.
            return scheduleList == null ? 0 : scheduleList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = null;
            PayCourseBean pageItem = scheduleList.get(position);
            // Chooses the page view by scheduleType: 1 gives a one-to-one course card, 2, 3 and 10
            // a guide view, and 4 an all-courses view. Each page carries its PayCourseBean as its
            // tag. Types 2, 3 and 10 log a page-view event every time the page is created, which
            // can recur when the pager destroys and recreates off-screen pages.
            switch (pageItem.scheduleType) {
                case 1: {
                    Course1V1ItemView courseView1v1 = new Course1V1ItemView(context);
                    courseView1v1.setItemData(pageItem.scheduleCourBean);
                    courseView1v1.setTag(pageItem);
                    view = courseView1v1;
                    styleItemView(courseView1v1);
                }
                break;
                case 2: {
                    PayCourseGuideView view2 = new PayCourseGuideView(context);
                    view2.setData(pageItem);
                    view2.setTag(pageItem);
                    view = view2;
                    DataCollect.onPvEvent(getContext(), "PG_PAYHOME_RECOMMENDCLASS");
                }
                break;
                case 3: {
                    PayCourseGuideView view2 = new PayCourseGuideView(context);
                    view2.setData(pageItem);
                    view2.setTag(pageItem);
                    view = view2;
                    DataCollect.onPvEvent(getContext(), "PG_PAYHOME_RECOMMENDIUR");
                }
                break;
                case 4:
                    AllCourseView allCourseView = new AllCourseView(context);
                    allCourseView.setItemData(pageItem);
                    allCourseView.setTag(pageItem);
                    // A lone all-courses page gets a padding of 54, while one among several pages
                    // gets 0.
                    if (getCount() == 1) {
                        allCourseView.setPadding(54);
                    } else {
                        allCourseView.setPadding(0);
                    }
                    view = allCourseView;
                    break;
                case 10: {
                    Pair[] pairs = {Pair.create("book_id", pageItem.bookId + "")};
                    DataCollect.onPvEvent(getContext(), "PG_CTP_HOMEPAGE", pairs);
                    PayCourseGuideView view2 = new PayCourseGuideView(context);
                    view2.setData(pageItem);
                    view2.setTag(pageItem);
                    view = view2;
                }
                break;
            }
            // Unknown schedule types fall back to an empty View, so the pager still gets a page
            // object for that position.
            if (view == null) {
                view = new View(context);
            }
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged destroy and recreate every page,
            // so a new list is redrawn instead of reusing stale views.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Restyles the one-to-one course card for this pager: title-coloured date text without
         * ellipsis, a normal-weight course name, and a root container stretched to the full page
         * height. A missing layout params object is replaced with a MATCH_PARENT one so the height
         * change still applies.
         */
        private void styleItemView(View itemView) {
            if (itemView == null) {
                return;
            }
            TextView tvDate = itemView.findViewById(R.id.tv_course_date);
            TextView tvCourseName = itemView.findViewById(R.id.tv_course_name);
            tvDate.setTextColor(getContext().getResources().getColor(R.color.titleWordColor));
            tvDate.setEllipsize(null);
            FontManager.INSTANCE.updateTypeface(tvCourseName, Typeface.defaultFromStyle(Typeface.NORMAL));
            View llWhole = itemView.findViewById(R.id.ll_whole);
            ViewGroup.LayoutParams layoutParams = llWhole.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else {
                layoutParams.height = LayoutParams.MATCH_PARENT;
            }
            llWhole.setLayoutParams(layoutParams);
        }
    }

    /**
     * A null module is ignored entirely. A module with a null or empty list is stored but leaves
     * every label and page as before. Otherwise the header is filled and the adapter is refreshed.
     * The indicator is hidden when there are fewer than two pages and set up again for the new
     * page count, and the pager returns to the first page.
     */
    public void setScheduleModule(ScheduleModule schedules) {
        if (schedules == null) {
            return;
        }
        scheduleModule = schedules;
        if (schedules.scheduleList == null || schedules.scheduleList.size() == 0) {
            return;
        }
        String text = ResourceUtil.getLocalizedString("tab_course_last_times");
        // The count uses full-width brackets and is omitted when it is zero or less; for example
        // scheduleNum 5 gives "（5", then the localized suffix, then "）".
        String numStr = (schedules.scheduleNum > 0 ? "（" +  schedules.scheduleNum + text + "）" : "");
        tvScheduleNum.setText(numStr);
        tvModuleName.setText(schedules.scheduleName);
        tvModuleMore.setText(schedules.scheduleMore);
        mTvTimeZone.setText(TimeZoneUtils.getDefaultTimeZoneName());
        pageAdapter.setData(schedules.scheduleList);
        pageAdapter.notifyDataSetChanged();
        viewpagerIndicator.setVisibility(pageAdapter.getCount() < 2 ? GONE : VISIBLE);
        viewpagerIndicator.setupViewPager(viewPager);
        int count = schedules.scheduleList == null ? 0 : schedules.scheduleList.size();
        if (count > 0) {
            viewPager.setCurrentItem(0);
        }
    }
}
