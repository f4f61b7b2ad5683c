/*
 * Shows the course schedule as two switchable tabs, a calendar view and a week list, each backed
 * by a child fragment that is created in onCreate and attached under a tag in init. A tab tap
 * restyles the headers and shows one child while hiding the other, and loadData clicks the
 * calendar tab to make it the default. The children call back through ScheduleListListener:
 * showEmpty and refreshTips bring up a calendar permission banner whose button leads to
 * requestCalendarPermission. After the user returns, onResume hides the banner once permission is
 * granted.
 */
package com.gardenor.course.schedule.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseFragment;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.FontUtils;
import com.gardenor.basiclib.util.PermissionUtils;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.MarqueeTextView;
import com.gardenor.course.schedule.fragment.CalendarFragment;
import com.gardenor.course.schedule.fragment.ScheduleFragment;
import com.gardenor.course.schedule.viewmodel.CourseListViewModel;

import resources.R;
import resources.R2;

/**
 * 课程列表
 */
@NBSInstrumented
public class TabCourseListFragment extends AbsBaseFragment implements ScheduleListListener {

    @BindView(R2.id.link_error)
    FrameLayout mFlError;
    @BindView(R2.id.error_hint_img)
    ImageView mIvError;
    @BindView(R2.id.error_hint)
    TextView mTvError;

    @BindView(R2.id.mRlHead)
    RelativeLayout mRlHead;

    //日历模式
    @BindView(R2.id.calendarArea)
    RelativeLayout mCalendarArea;
    @BindView(R2.id.calendarTitle)
    BaseTextView mCalendarTitle;
    @BindView(R2.id.calendarLine)
    View calendarLine;

    //按周显示
    @BindView(R2.id.scheduleArea)
    RelativeLayout mScheduleArea;
    @BindView(R2.id.scheduleTitle)
    BaseTextView mScheduleTitle;
    @BindView(R2.id.scheduleLine)
    View scheduleLine;

    RelativeLayout permissionArea;

    /**
     * Holds the latest transaction. A new one is begun for every change because a transaction can
     * be committed only once.
     */
    private FragmentTransaction transaction;
    private CourseListViewModel viewModel;
    private CalendarFragment calendarFragment;
    private ScheduleFragment scheduleFragment;

    //日历权限部分
    private boolean justCreated;
    /**
     * Set only after the tips were actually built for a missing permission. While permission is
     * granted it stays false, so a later refreshTips can still show them.
     */
    private boolean tipsShown; // 是否已经确保提示已显示


    /**
     * init uses these tags to find children the child manager already holds, so they are not added
     * a second time.
     */
    private final String scheduleTag = "scheduleFragment";
    private String calendarTag = "calendarFragment";
    private boolean firstCalendarTab = true; // 标记是否是首次还是日历tab

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        View contentView = initLayout(R.layout.fragment_course_list);
        ButterKnife.bind(this, contentView);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return contentView;
    }

    private void showPermissionTipsOnce() {
        if (tipsShown) return;
        // 初始化权限提示
        if (!PermissionUtils.isCalendarPermissionGranted()) {
            initPermissionTips();
            tipsShown = true;
        }

    }

    /**
     * 申请日历权限
     */
    private void requestCalendarPermission() {
        // If permission is already granted or a rationale should be shown, the in-app dialog
        // appears with the calendar text. Otherwise the request is recorded as made and the app
        // settings page opens, and returning from it passes through onResume.
        boolean hasCalendarPermission = PermissionUtils.isCalendarPermissionGranted();
        boolean shouldShowRational = PermissionUtils.shouldShowPermissionRationale();
        if (hasCalendarPermission || shouldShowRational) {
            PermissionUtils.showPermissionDialog(mActivity, getRString("dlg_content_set_calendar_permission"));
        } else {
            PermissionUtils.savePermissionRequested(true);
            PermissionUtils.openAppSettings(mActivity);
        }
    }

    @Override
    public void init() {
        super.init();

        // When the host is CourseListActivity, the activity already draws the title bar with the
        // history action, so the fragment hides its own. Elsewhere it builds one itself with an
        // empty left icon and the same right text.
        if (!(mActivity instanceof CourseListActivity)) {
            initTitle("", getRString("course_list_title"), getRString("tab_course_class_history"));
        } else {
            setShowTitle(false);
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        transaction = fragmentManager.beginTransaction();

        // 检查日历Fragment是否已经存在
        if (!calendarFragment.isAdded() && getChildFragmentManager().findFragmentByTag(calendarTag) == null) {
            transaction.add(R.id.container, calendarFragment, calendarTag);
        }

        // 检查周列表Fragment是否已经存在
        if (!scheduleFragment.isAdded() && getChildFragmentManager().findFragmentByTag(scheduleTag) == null) {
            transaction.add(R.id.container, scheduleFragment, scheduleTag);
        }

        // Both children share R.id.container and neither is hidden here; the tab selection made by
        // loadData decides which one stays visible.
        transaction.commit();

        ResUtils.setText(mScheduleTitle, "schedule_mode");
        ResUtils.setText(mCalendarTitle, "calendar_mode");


        // A VISIBLE error panel is left alone, while INVISIBLE becomes GONE so the panel stops
        // taking layout space. The same check follows each tab switch.
        if (mFlError.getVisibility() != View.VISIBLE) {
            mFlError.setVisibility(View.GONE);
        }

        mCalendarArea.setOnClickListener(this::onCalendarTabClick);
        mScheduleArea.setOnClickListener(this::onScheduleTabClick);

        DataCollect.onPvEvent(mActivity, "PG_FREEHOME_SCHEDULE");
        DataCollect.onPvEvent(mActivity, "PG_SCHEDULE_HOME");

    }


    @Override
    public void loadData() {
        // This programmatic click runs onCalendarTabClick, making the calendar the default tab.
        // firstCalendarTab keeps it out of the tab click event.
        mCalendarArea.performClick();
    }


    @Override
    public void showEmpty() {
        initPermissionTips();
    }

    private void initPermissionTips() {
        // These views are looked up and the listener is reattached on every call. mBtnTopSetting
        // routes to onClick and from there to requestCalendarPermission.
        Button mBtnTopSetting = (Button) findViewById(R.id.mBtnTopSetting);
        mBtnTopSetting.setOnClickListener(this::onClick);
        MarqueeTextView mTvTopTips = (MarqueeTextView) findViewById(R.id.mTvTopTips);
        mRlHead.setVisibility(PermissionUtils.isCalendarPermissionGranted() ? View.GONE : View.VISIBLE);
        ResUtils.setText(mBtnTopSetting, "classroom_open_permission_btn");
        ResUtils.setText(mTvTopTips, "permission_calendar_open_tips");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // 初始化ViewModel
        viewModel = new ViewModelProvider(this).get(CourseListViewModel.class);

        // Only the week list receives the ViewModel and initParam; the calendar fragment gets just
        // the listener.
        scheduleFragment = new ScheduleFragment();//周列表模式
        scheduleFragment.registerListener(this);
        scheduleFragment.setViewModel(viewModel);
        scheduleFragment.initParam(null);


        calendarFragment = new CalendarFragment();//日历模式
        calendarFragment.registerListener(this);

        justCreated = true;
    }


    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        // The first resume after onCreate skips the check. Later resumes, such as returning from
        // the settings page, hide the banner once permission is granted. Example: permission is
        // denied on open, the user grants it in settings, and the next onResume sees true and
        // calls hideHeader.
        if (!justCreated) {
            boolean hasCalendarPermission = PermissionUtils.isCalendarPermissionGranted();
            if (hasCalendarPermission) {
                hideHeader();
            }
        }
        justCreated = false;
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    private void hideHeader() {
        // mRlHead becomes null after the binding's unbind, so both views are checked before use.
        if (mRlHead != null) {
            mRlHead.setVisibility(View.GONE);
        }
        if (permissionArea != null) {
            permissionArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        // R.id.right opens the history page, as the activity's onClickRight does. Either settings
        // button logs a sync click and starts the permission flow, and every id also reaches
        // super.onClick.
        if (id == R.id.right) {
            // 历史课表
            PageRouterUtil.openCourseHistory(mActivity);
            DataCollect.onClickEvent(mActivity, "CK_SCHEDULE_HISTORY");

        } else if (id == R.id.mBtnSetting || id == R.id.mBtnTopSetting) {
            //日历权限
            DataCollect.onClickEvent(mActivity, "CK_calendar_sync");
            requestCalendarPermission();
        }
        super.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onCalendarTabClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        //更新Tab 样式
        mCalendarTitle.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        FontUtils.defaultStyle.applyTypeface(mCalendarTitle, Typeface.DEFAULT_BOLD);
        calendarLine.setVisibility(View.VISIBLE);

        mScheduleTitle.setTextColor(getResources().getColor(R.color.color_999999));
        FontUtils.defaultStyle.applyTypeface(mScheduleTitle, Typeface.DEFAULT);
        scheduleLine.setVisibility(View.GONE);


        // One commit shows the calendar child and hides the week list, so the two never appear at
        // once.
        transaction = getChildFragmentManager().beginTransaction();
        transaction.show(calendarFragment);
        transaction.hide(scheduleFragment);
        transaction.commit();
        if (mFlError.getVisibility() != View.VISIBLE) {
            mFlError.setVisibility(View.GONE);
        }


        // The first call comes from loadData and is not logged; each later call logs the event.
        // Example: open the page (no event), tap week, then tap calendar (one calendar event).
        if (!firstCalendarTab) {
            DataCollect.onClickEvent(mActivity, "CK_SCHEDULE_CALENDARTAB");
        }
        firstCalendarTab = false;
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onScheduleTabClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        //更新Tab 样式
        mCalendarTitle.setTextColor(getResources().getColor(R.color.color_999999));
        FontUtils.defaultStyle.applyTypeface(mCalendarTitle, null);
        calendarLine.setVisibility(View.GONE);

        mScheduleTitle.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        FontUtils.defaultStyle.applyTypeface(mScheduleTitle, Typeface.DEFAULT_BOLD);
        scheduleLine.setVisibility(View.VISIBLE);


        transaction = getChildFragmentManager().beginTransaction();
        transaction.show(scheduleFragment);
        transaction.hide(calendarFragment);
        transaction.commit();

        if (mFlError.getVisibility() != View.VISIBLE) {
            mFlError.setVisibility(View.GONE);
        }

        // Unlike the calendar tab, this event is logged on every call, since no programmatic first
        // click targets this tab.
        DataCollect.onClickEvent(mActivity, "CK_SCHEDULE_SOONTAB");
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void refreshTips() {
        // Shows the banner at most once while permission is missing; see tipsShown.
        showPermissionTipsOnce();
    }
}
