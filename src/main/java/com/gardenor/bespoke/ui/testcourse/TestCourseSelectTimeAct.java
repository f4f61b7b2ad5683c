/*
 * Lets the user pick a day and start time for a trial lesson and then books it. initData clears
 * the date list and asks ClassScheduleViewModel for free dates. The freeDates result reaches
 * refreshAppointmentData, which builds one TestCourseTimeFragment page per day in a ViewPager2
 * linked to a TabLayout. It also sets one column per day in the week and date grids, then selects
 * the first day after a short delay. Date taps, pager swipes and the shared isClickingTranslate
 * flag keep the grid highlight and the sliding indicator in step. Next is enabled by fragment
 * events or page changes; tapping it chains a teacher-detail load, a course-status booking, and on
 * success posts AppointSucEvent and finishes.
 */
package com.gardenor.bespoke.ui.testcourse;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.AnalyticsHelper;
import com.gardenor.basiclib.util.AnalyticsLogger;
import com.gardenor.basiclib.util.AppsFlyerTracker;
import com.gardenor.basiclib.util.ChooseTimeTipUtils;
import com.gardenor.basiclib.util.FragmentListAdapter;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.adapter.SearchClassTimeAdapter;
import com.gardenor.bespoke.adapter.TestCourseDateAdapter;
import com.gardenor.bespoke.bean.AppointSucEvent;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.bean.FreeUserDateListBean;
import com.gardenor.bespoke.bean.search.SearchClassTimeBean;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.bespoke.viewmodel.ClassScheduleViewModel;
import com.umeng.analytics.MobclickAgent;

import app.api.RemindResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 试听课:选择时间
 */
@NBSInstrumented
public class TestCourseSelectTimeAct extends AbsBaseActivity {
    protected static final String TAG = "TestCourseSelectTimeAct";

    private TextView mTvYyr;
    private GridView mGvWeek;
    private GridView mGvDate;
    private Button mBtnNext;

    private View vIndication;
    private TabLayout mTabLayout;
    private ViewPager2 mViewPager;
    private List<TestCourseTimeFragment> mFragmentList;

    private SearchClassTimeAdapter mWeekAdapter;
    private TestCourseDateAdapter mDateAdapter;

    /**
     * Filled in refreshAppointmentData in step with mFragmentList, so entry i labels page i in
     * both the tab strip and the date grid.
     */
    private ArrayList<String> mDateList;//格式化之后的日期：显示在dateAdapter和标签上

    /**
     * Initial selected index handed to the date adapter; nothing in this class changes it from 0.
     */
    private int mFirstDataPosition = 0;
    /**
     * Set in onViewPagerClicked only when the page will actually change, and cleared by
     * onPageScrollStateChanged once the pager reaches idle.
     */
    private boolean isClickingTranslate = false;// 程序触发的翻页过程中，指示器不跟随页面偏移量移动

    /**
     * Delivers the delayed "select first day" message posted at the end of refreshAppointmentData.
     */
    private Handler mHandler = new DefaultPositionHandler(this);

    private float mLastTranslateX = 0.0f;

    /**
     * Created on the first getClassTimeList call; the booking methods use it without a null check,
     * relying on initData having run that call first.
     */
    private ClassScheduleViewModel mExperienceClassVM;

    /**
     * The teacherDetail observer is registered once and reads this field when a result arrives, so
     * each request stores its time here before loading and the response books the most recent
     * choice.
     */
    private String mPendingDateTime;

    /**
     * Float width of one day column, used by onPageScroll to move the indicator smoothly between
     * columns.
     */
    private float mItemWidth;
    /**
     * Integer column width used by onViewPagerClicked for the settled indicator position.
     */
    private int mItemSize;

    private float mScaleX = 0f;
    private float mScaleY = 0f;

    @Override
    public void setLayout() {
        super.setLayout();

        setContentView(initLayout(R.layout.activity_test_course_seletime));
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), ResourceUtil.getLocalizedString("experience_subscribe_course_title"));

        mTvYyr = (TextView) findViewById(R.id.tv_yyr);
        mGvWeek = (GridView) findViewById(R.id.gv_week);
        mGvDate = (GridView) findViewById(R.id.gv_date);
        mViewPager = ViewUtils.findViewInActivity(this, R.id.vp_items);
        vIndication = findViewById(R.id.v_indication);
        mTabLayout = findViewById(R.id.ll_tab_date);

        // Highlights the tapped cell and then moves the pager; onPageSelected sets the same index
        // again once the page changes.
        mGvDate.setOnItemClickListener((parent, v, position, id) -> {
            mDateAdapter.setSelectedIndex(position);
            onViewPagerClicked(position);
        });

        mBtnNext = findViewById(R.id.btn_next);
        setRText(mBtnNext, "experience_subscribe_course_next_btn");
        mBtnNext.setOnClickListener(this);

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Idle marks the end of any programmatic page change, so later user swipes move
                // the indicator again.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    isClickingTranslate = false;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only user drags reach onPageScroll; while a tap-driven change is running the
                // indicator stays at the spot onViewPagerClicked set.
                if (!isClickingTranslate) {
                    onPageScroll(position, positionOffset);
                }

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the grid highlight matched to swipes, then re-checks Next against this
                // page's own selection, since each day's fragment keeps its own chosen time.
                mDateAdapter.setSelectedIndex(position);
                TestCourseTimeFragment testTimeFragment = mFragmentList.get(position);
                String selectTime = testTimeFragment.getSelectedTime();
                setBtnNextClickableStyle(!TextUtils.isEmpty(selectTime));
            }
        });

        // Next starts disabled and is enabled only once a time slot is selected.
        mBtnNext.setEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();
        mDateList = new ArrayList<>();
        // Tip text followed by a localized description string.
        mTvYyr.setText(ChooseTimeTipUtils.getChooseTimeTip() + ResourceUtil.getLocalizedString("experience_subscribe_course_desc"));

        // 获取试听课时间列表
        getClassTimeList();
        // refreshAppointmentData uses both adapters created below, so its result must arrive after
        // this method returns.
        mWeekAdapter = new SearchClassTimeAdapter(this);
        mDateAdapter = new TestCourseDateAdapter(this, mFirstDataPosition);
        mGvWeek.setAdapter(mWeekAdapter);
        mGvDate.setAdapter(mDateAdapter);
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void refresh() {
        // Rebuilds the date list and adapters and loads again; the existing view model and its
        // single observer are reused.
        initData();
    }

    @Override
    protected void onTopLeftClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Two back-navigation analytics events are sent before normal back handling.
        MobclickAgent.onEvent(this, "backChooseFTtime");
        MobclickAgent.onEvent(this, "V13backChooseFTtime");
        super.onBackPressed();
    }

    // 数据加载后默认选中第一天
    @NBSInstrumented
    private static class DefaultPositionHandler extends Handler {

        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        final TestCourseSelectTimeAct activity;

        DefaultPositionHandler(TestCourseSelectTimeAct activity) {
            super();
            this.activity = activity;

        }

        @Override
        public void handleMessage(Message msg) {
            NBSRunnableInstrumentation.preRunMethod(this);
            // Any message selects day 0; the adapter check only guards the highlight, while
            // onViewPagerClicked itself checks bounds.
            if (activity.mDateAdapter != null) {
                activity.mDateAdapter.setSelectedIndex(0);
            }
            activity.onViewPagerClicked(0);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }

    private void setBtnNextClickableStyle(boolean clickable) {
        mBtnNext.setEnabled(clickable);
    }

    private void onPageScroll(int tabID, float tabPosition) {
        // 指示器起始位置为当前列的中心，随页面偏移量平移；
        // 偏移量不超过0.5时缩放因子从1减到0，超过0.5后从0增回1
        LevelLogger.logFileOnly("dev", "");

        // Example: mItemWidth 145.7, indicator width 20, 10dp as 30px, tabID 2: start is 72.86 -
        // 10 + 30 + 291.4 = 384.3. An offset of 0.25 slides 36.4 to 420.7.
        float startXPosition = (mItemWidth / 2 - vIndication.getMeasuredWidth() / 2.0f) + ScreenUtils.dipToPx(10) + tabID * mItemWidth;//当前列的中心
        float slideDistance = tabPosition * mItemWidth;//滑动距离
        float xPosition = startXPosition + slideDistance;


        // 计算缩放或者放大的因子，依据偏移量来计算 左边从大到小， 右边从小到大
        float scalePosition = 1f;
        // With a positive column width both tests are true together. Offset 0 gives scale 1 and
        // 0.25 gives 0.5; at 0.5 the dot vanishes. 0.75 takes the second branch, giving 0.5, and 1
        // gives 1 again.
        if (slideDistance <= mItemWidth / 2 && tabPosition <= 0.5) {//偏左
            scalePosition = 1 - (tabPosition * 2);
        } else if (tabPosition > 0.5 && tabPosition <= 1) {//偏右
            scalePosition = (tabPosition - 0.5f) * 2;
        }

        LevelLogger.logFileOnly("dev", "圆点的滑动距离：" + slideDistance + " 圆点的缩放因子：" + scalePosition);

        vIndication.setScaleX(scalePosition);
        vIndication.setScaleY(scalePosition);

        vIndication.setTranslationX(xPosition);
    }

    private synchronized void onViewPagerClicked(int tabID) {
        // Set before setCurrentItem, only when the page changes, so the scroll callbacks of this
        // programmatic page change do not drag the indicator. onPageScrollStateChanged clears it once the pager is idle.
        isClickingTranslate = mViewPager.getCurrentItem() != tabID;
        mViewPager.setCurrentItem(tabID);

        // Skips the page refresh when no fragments exist yet or the index is past the end.
        if (mFragmentList != null && mFragmentList.size() > tabID) {
            TestCourseTimeFragment testTimeFragment = mFragmentList.get(tabID);
            testTimeFragment.setUserVisibleHint(true);//让当前标签对应的页面立即显示
        }
        float startXPosition = (mItemWidth / 2 - vIndication.getMeasuredWidth() / 2.0f) + ScreenUtils.dipToPx(10);//第一列的中心
        // Example: mItemSize 145, tabID 2 and start 92.86 give 290 + 92.86 + 2 = 384.86.
        float xPosition = mItemSize * tabID + startXPosition + tabID;//所选列的中心
        if (mLastTranslateX == 0.0f) mLastTranslateX = startXPosition;
        vIndication.setTranslationX(xPosition);
        mLastTranslateX = xPosition;
    }

    public void getClassTimeList() {
        startLoadingAnim();

        // refresh() comes back here, and reusing the existing view model means each load reaches
        // refreshAppointmentData once, not once per call.
        if (mExperienceClassVM == null) {
            mExperienceClassVM = createStateful(ClassScheduleViewModel.class);
            // The observer on freeDates is added once, together with the view model.
            mExperienceClassVM.freeDates.observe(this, data -> {
                refreshAppointmentData(data);
            });
        }
        // Each call starts a new load whose result arrives through freeDates.
        mExperienceClassVM.loadFreeDates();
    }

    private void refreshAppointmentData(FreeUserDateListBean bean) {
        // The loading animation from getClassTimeList is stopped for both the error and success
        // outcomes.
        stopLoadingAnim();
        // A missing or empty list shows an error hint and leaves any pages already built as they
        // are.
        if (bean == null || bean.list.size() <= 0) {
            showErrorHint(ResourceUtil.getLocalizedString("net_error_check_setting"));
            return;
        }
        // One column and one page per returned day; for example, 7 days give 7 grid columns.
        int columnCount = bean.list.size();//列数
        mGvWeek.setNumColumns(columnCount);
        mGvDate.setNumColumns(columnCount);

        // Must run before the delayed handler fires, because onViewPagerClicked and onPageScroll
        // place the indicator using the widths computed here.
        initAnimator(columnCount);
        ArrayList<SearchClassTimeBean> listBean = bean.list;
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < columnCount; i++) {
            TestCourseTimeFragment testTimeFragment = new TestCourseTimeFragment();
            SearchClassTimeBean searchClassTimeBean = listBean.get(i);
            // A null entry adds neither a fragment nor a date, so mFragmentList and mDateList
            // always have the same length.
            if (searchClassTimeBean != null) {//防空
                testTimeFragment.setSearchBean(searchClassTimeBean);
                mFragmentList.add(testTimeFragment);

                mDateList.add(DateTimeUtils2.extractDay(searchClassTimeBean.date));
            }

        }

        // The week grid receives the full list as returned.
        mWeekAdapter.setClassTimes(listBean);

        // tab标签是由tabLayout和ViewPager2 连用的
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentListAdapter fragmentStateAdapter = new FragmentListAdapter(fragmentManager, getLifecycle());

        // Keeps up to seven pages on either side of the current one alive, so with a week of days
        // every page stays created while swiping.
        mViewPager.setOffscreenPageLimit(7);
        mViewPager.setAdapter(fragmentStateAdapter);

        mTabLayout.setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));
        // Tab labels come from mDateList by position, so mDateList needs an entry for every page
        // the adapter reports.
        new TabLayoutMediator(mTabLayout, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(mDateList.get(position));
            }
        }).attach();

        fragmentStateAdapter.setData(mFragmentList);
        mDateAdapter.setDates(mDateList);

        // After 200 ms DefaultPositionHandler selects the first day and moves the indicator under
        // it, reading the indicator's measured width at that moment.
        mHandler.sendEmptyMessageDelayed(0, 200);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end and pause tracking pair with the start and resume calls in onResume.
        MobclickAgent.onPageEnd(TestCourseSelectTimeAct.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        // Instrumentation begin and end calls bracket the lifecycle work; the other lifecycle
        // overrides follow the same pattern.
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        MobclickAgent.onPageStart(TestCourseSelectTimeAct.class.getSimpleName());
        MobclickAgent.onResume(this);
        DataCollect.onPvEvent(this, "PG_choose_FT_time");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    private void initAnimator(int columnCount) {
        mItemWidth = (AppDeviceInfo.screenShortSide - ScreenUtils.dipToPx(10) * 2) / columnCount;
        // Example: short side 1080, 10dp as 30px, 7 columns: (1080 - 60) / 7 = 145 in integer
        // division.
        mItemSize = ((int) AppDeviceInfo.screenShortSide - ScreenUtils.dipToPx(10) * 2) / columnCount;
        ViewUtils.setSolidRoundedBackground(vIndication, ContextCompat.getColor(this, R.color.color_FFE83C), ScreenUtils.dipToPx(16));
    }

    // 点击事件
    @Override
    public void onClick(View view) {
        // Every return path below calls onClickEventExit, so enter and exit stay paired.
        NBSActionInstrumentation.onClickEventEnter(view);
        super.onClick(view);
        // Clicks that arrive while the activity is closing are ignored.
        if (isFinishing()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        boolean isNetWorkOk = NetworkUtils.isNetworkConnected(this);
        // Only the view with id left can proceed without a connection; every other click stops
        // here with a no-network prompt.
        if (!(view.getId() == R.id.left)) {
            if (!isNetWorkOk) {
                PromptManager.showNoNetWork(this);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }

        if (view == mBtnNext) {
            chooseCourseTime();
            DataCollect.onClickEvent(this, "CK_RESERVE_NEXTSTEP_CHOSETIME");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void setTeachType(String datetime) {
        // The dialog stays up through the chained requests and is closed in setTeachTypeRespond on
        // failure or in doReserveTaskRes.
        PromptManager.showProgressDialog(this);
        mPendingDateTime = datetime;
        // The observer is added once, so repeated Next taps do not stack observers that would each
        // start a booking.
        if (!mExperienceClassVM.teacherDetail.hasObservers()) {
            mExperienceClassVM.teacherDetail.observe(this, result -> {
                setTeachTypeRespond(result, mPendingDateTime);
            });
        }
        mExperienceClassVM.loadTeacherDetail("51TalkAC");
    }

    private void setTeachTypeRespond(RemindResult data, String datetime) {
        // A null result means the teacher-detail load failed; the user sees a retry toast and no
        // booking is made.
        if (data == null) {
            PromptManager.closeProgressDialog();
            PromptManager.showToast(getApplicationContext(),
                    getRString("network_error_book_again"));
            return;
        }
        doReserveTask(datetime);
    }

    private void startTestCourseClassTypeAct(String datetime) {
        Intent intent = new Intent(this, TestCourseClassTypeActivity.class);
        intent.putExtra("datetime", datetime);
        startActivity(intent);
    }

    /**
     * 选择下一步时 做的事情：
     * 1. 选择的时间拼接起来
     * 2. 设置上课方式并预约
     * 3. 点击事件收集
     */
    private void chooseCourseTime() {
        // Does nothing until refreshAppointmentData has built pages.
        if (mFragmentList == null || mFragmentList.size() == 0) return;
        // The booked day is whichever page is showing, not the highlighted grid cell.
        String datetime = getDateTime(mViewPager.getCurrentItem());//拼凑时间

        //时间为空时说明出现了异常
        if (TextUtils.isEmpty(datetime)) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("experience_subscribe_select_class_time"));
            return;
        }
        // Both analytics events fire once the booking chain starts, whatever its outcome.
        setTeachType(datetime);
        MobclickAgent.onEvent(TestCourseSelectTimeAct.this, "chooseFTtime");// 友盟统计
        MobclickAgent.onEvent(TestCourseSelectTimeAct.this, "V13chooseFTtime");// 友盟统计
    }

    /**
     * 获取当前选择的日期和时间
     */
    @NonNull
    private String getDateTime(int position) {
        String schedule0 = null;
        // Out-of-range positions return null, which chooseCourseTime treats as empty.
        if (mFragmentList == null || mFragmentList.size() <= position) {
            return schedule0;
        }
        TestCourseTimeFragment testTimeFragment = mFragmentList.get(position);
        schedule0 = testTimeFragment.getDate();
        String selectTime = getSelectStartTime(testTimeFragment);
        // Result is the fragment's date, a space, and the start time.
        schedule0 = schedule0 + " " + selectTime;
        return schedule0;
    }


    // 获得每个fragment的选择的开始时间
    private String getSelectStartTime(TestCourseTimeFragment fragment) {
        String selectTime = fragment.getSelectedTime();
        // Keeps the text before the first dash, so "19:00-19:25" becomes "19:00"; a value without
        // a dash comes back whole.
        String[] split = selectTime.split("-");
        String startTime = split[0];
        return startTime;
    }


    /**
     * 预约课程请求
     *
     * @param datetime
     */
    private void doReserveTask(String datetime) {
        PromptManager.showProgressDialog(this);
        DataCollect.onClickEvent(this, "CK_RESERVE_CONFIRM_APPOINTMENT");

        // Same single-observer guard as in setTeachType, so each loadCourseStatus result is
        // handled once.
        if (!mExperienceClassVM.courseStatus.hasObservers()) {
            mExperienceClassVM.courseStatus.observe(this, data -> {
                doReserveTaskRes(data);
            });
        }
        mExperienceClassVM.loadCourseStatus("51TalkAC", datetime);
    }

    /**
     * 获取预定课程的网络请求结果
     *
     * @param data
     */
    private void doReserveTaskRes(CourseStateBean data) {
        // Closed first so every outcome below removes the dialog opened in setTeachType.
        PromptManager.closeProgressDialog();
        if (data == null) {
            PromptManager.showToast(getApplicationContext(),
                    getRString("network_error_book_again"));
            return;
        }
        if (data.isSuccess()) {
            dataCollectClassTool("51TalkAC", data);

            //  通知预约成功
            EventBus.getDefault().post(new AppointSucEvent());

            // 预约成功事件上报
            Map<String, Object> yourHashMap = new HashMap<String, Object>();
            // The user id value is taken from GlobalParams.lastMessage.
            yourHashMap.put("userId", GlobalParams.lastMessage);
            AppsFlyerTracker.getInstance().logEvent("app_book_success_page", yourHashMap);
            Bundle bundle = new Bundle();
            AnalyticsHelper.getInstance().logEvent("app_book_success_page", bundle);
            AnalyticsLogger.getInstance().logEvent("app_book_success_page");
            AnalyticsLogger.getInstance().logEvent("Schedule");

            BespokeUtils.openTestAppointSuccessPage(this, "51TalkAC",
                    data.sucTitle, data.sucContent, data.btnName, data.jumpUrl, data.appointID, data.remindMsg);

            // Falls back to the localized success title when the server sends no reminder text.
            PromptManager.showToast(getApplicationContext(), TextUtils.isEmpty(data.remindMsg) ? getRString("appointment_success_title") : data.remindMsg);
            GlobalParams.appointmentDone = true;
            finish();
        } else {
            // On a failed booking the server's message is shown and the page stays open so another
            // time can be tried.
            PromptManager.showToast(getApplicationContext(), data.remindMsg);
        }
    }

    /**
     * 数据收集
     *
     * @param plat
     */
    public void dataCollectClassTool(String plat, CourseStateBean data) {
        if (plat == null) return;

        String devicetype = "";
        // Maps the platform string to a device-type label; an unmatched platform leaves it empty.
        // The platform string this class passes matches the second branch.
        if (plat.equalsIgnoreCase("51TalkApp")) {
            devicetype = "iPhone_andrPhone";
        } else if (plat.equalsIgnoreCase("51TalkAC")) {
            devicetype = "Win_Mac";
        } else if (plat.equalsIgnoreCase("iPad")) {
            devicetype = "iPad_AndrPad";
        }

        Map<String, String> map = new HashMap<>();
        // The page event is sent only when the result lists at least one appointment, and it uses
        // the first one's id.
        if (!CollectionUtils.isEmpty(data.list)) {
            String appointment_id = data.list.get(0).appointId;
            map.put("appointment_id", appointment_id);
            map.put("choose_devicetype", devicetype);
            DataCollect.onPvEvent(this, "PG_CLASS_APPOINT_FINISH", map);
        }
    }

    /**
     * 预约成功后关闭页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointSuccess(AppointSucEvent event) {
        // Closes the picker whenever any booking success is posted, including the one from
        // doReserveTaskRes.
        finish();
    }

    /**
     * 接收的当前选择课程
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChooseTimeMessage(TestCourseTimeFragment.ChooseTimeEvent event) {
        if (event == null) return;
        // Follows the fragment's selected flag directly, so clearing a time disables Next again.
        setBtnNextClickableStyle(event.selected);
    }
}
