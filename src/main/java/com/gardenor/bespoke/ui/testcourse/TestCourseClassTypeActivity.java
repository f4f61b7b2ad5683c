/*
 * Shows the trial-lesson ways of attending fetched from the server and books a lesson with the
 * chosen one for the date passed in the intent. initData reads the date and requests the list; a
 * successful reply fills the ListView, and picking a row stores its tool in mType and enables the
 * next button. Tapping that button runs a two-step chain through ClassScheduleViewModel:
 * loadTeacherDetail, whose observer calls loadCourseStatus, whose observer hands the
 * CourseStateBean to doReserveTaskRes. On success it logs analytics, posts AppointSucEvent, opens
 * the success page and finishes; lifecycle and input overrides wrap their super calls with NBS
 * instrumentation and analytics page events.
 */
package com.gardenor.bespoke.ui.testcourse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.lifecycle.Observer;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.AnalyticsHelper;
import com.gardenor.basiclib.util.AnalyticsLogger;
import com.gardenor.basiclib.util.AppsFlyerTracker;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.adapter.CourseMethodAdapter;
import com.gardenor.bespoke.bean.AppointSucEvent;
import com.gardenor.bespoke.bean.CourseMethod;
import com.gardenor.bespoke.bean.CourseMethodResp;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.bespoke.viewmodel.ClassScheduleViewModel;
import com.umeng.analytics.MobclickAgent;

import app.api.ApiResponse;
import app.api.RemindResult;
import network.callback.ParsedCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class Name：TestCourseClassTypeActivity
 */
@NBSInstrumented
public class TestCourseClassTypeActivity extends AbsBaseActivity {

    /**
     * Tool string of the selected row; null until a row is tapped, and passed unchanged to both
     * ViewModel loads.
     */
    public String mType;
    /**
     * Intent extra holding the booking date; read once in initData and sent unchanged with
     * loadCourseStatus.
     */
    public static final String KEY_DATETIME = "datetime";
    /**
     * 选择预约日期
     */
    private String mDateTime;
    private static final String TAG = TestCourseClassTypeActivity.class.getSimpleName();
    private Button mBtnNext;
    private ListView mLvMethods;
    private CourseMethodAdapter mAdapter;
    private List<CourseMethod> mMethods;
    /**
     * Created directly with new in initData rather than through a provider, so it belongs to this
     * activity instance only; its LiveData fields drive the booking chain.
     */
    private ClassScheduleViewModel mExperienceClassVM;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_course_testcourse_classtype));
    }

    @Override
    public void init() {
        super.init();
        initTitle(getRString("confirm_appointment_learning_style"));
        initView();
    }

    private void initView() {
        mLvMethods = (ListView) findViewById(R.id.lv_items);
        mBtnNext = (Button) findViewById(R.id.btn_next);
        mBtnNext.setText(ResourceUtil.getLocalizedString("class_finish_reserve"));
        mBtnNext.setOnClickListener(this);
        // Stays disabled until freshUI's item listener records a selection, so the button cannot
        // start a booking with no tool chosen.
        mBtnNext.setEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();
        final Intent intent = getIntent();
        // The ViewModel must exist before any click can reach setTeachType; mDateTime stays null
        // when the intent or the extra is missing.
        mExperienceClassVM = new ClassScheduleViewModel();
        if (intent != null) {
            mDateTime = intent.getStringExtra(KEY_DATETIME);
        }
        fetchClassMethods();
    }

    private void fetchClassMethods() {
        startLoadingAnim();
        // Posts the current user id, taken from GlobalParams.lastMessage, to the tools endpoint;
        // the callback either stores the list and redraws or shows the default error hint.
        String url = ApiConfig.baseUrl + "/Reserve/getClassTools";
        Map<String, String> param = new HashMap();
        param.put("userId", GlobalParams.lastMessage);
        postRequest(url, param, new ParsedCallback<ApiResponse<CourseMethodResp>>() {
            @Override
            public void onSuccessBiz(ApiResponse<CourseMethodResp> response) {
                stopLoadingAnim();
                if (response != null && response.data != null && response.data != null && response.data.list != null) {
                    mMethods = response.data.list;
                    freshUI();
                } else {
                    showDefaultErrorHint();
                }
            }

            @Override
            public void onErrorBiz(int errCode, String errMsg) {
                showDefaultErrorHint();
            }
        });
    }

    private void freshUI() {
        // An empty or missing list leaves the ListView without an adapter and the next button
        // disabled, so no booking can start.
        if (mMethods == null || mMethods.size() == 0) {
            return;
        }
        mAdapter = new CourseMethodAdapter(this, mMethods, false);
        mLvMethods.setAdapter(mAdapter);
        mLvMethods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                NBSActionInstrumentation.onItemClickEnter(view, pos);
                // Positions past the end of mMethods are ignored, which keeps the button state as
                // it was instead of throwing on get.
                if (pos < mMethods.size()) {
                    final CourseMethod bean = mMethods.get(pos);
                    mType = bean.tool;
                    // Only the latest tap counts: each tap overwrites mType and moves the
                    // adapter's highlight.
                    mAdapter.setSelectedPosition(pos);
                    mBtnNext.setEnabled(true);
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    @Override
    protected void onTopLeftClicked() {
        onBackPressed();
    }

    private void setLessonMethodValue() {
        // BookingClass is logged on every tap, even when the selection check below stops the
        // booking.
        MobclickAgent.onEvent(this, "BookingClass");
        if (StringUtils.isWhitespaceString(mType)) {
            PromptManager.showToast(ResourceUtil
                    .getLocalizedString("confirm_appointment_learning_style"));
            return;
        }
        setTeachType(mType);
        MobclickAgent.onEvent(this, "chooseAC");
        MobclickAgent.onEvent(this, "V13chooseAC");
    }

    private void setTeachType(String mType) {
        PromptManager.showProgressDialog(this);
        // The received RemindResult is never checked. Any value delivered to this observer moves
        // on to doReserveTask.
        // Observed once: a new observer would get the last attempt's value at once.
        if (!mExperienceClassVM.teacherDetail.hasObservers()) {
            mExperienceClassVM.teacherDetail.observe(this, new Observer<RemindResult>() {
                @Override
                public void onChanged(RemindResult remindResult) {
                    doReserveTask();
                }
            });
        }
        // Starts step one; its reply reaches doReserveTask through the observer above.
        mExperienceClassVM.loadTeacherDetail(mType);
    }

    private void doReserveTask() {
        PromptManager.showProgressDialog(this);
        // Same guard as for teacherDetail, so repeated bookings reuse one observer instead of
        // calling doReserveTaskRes once per registered observer.
        if (!mExperienceClassVM.courseStatus.hasObservers()) {
            mExperienceClassVM.courseStatus.observe(this, new Observer<CourseStateBean>() {
                @Override
                public void onChanged(CourseStateBean courseState) {
                    doReserveTaskRes(courseState);
                }
            });
        }
        // Sends the chosen tool together with the date from the intent, which may be null.
        mExperienceClassVM.loadCourseStatus(mType, mDateTime);
    }

    /**
     * 约课成功或失败
     */
    private void doReserveTaskRes(CourseStateBean bean) {
        // Closes the progress dialog in every outcome; a null bean is treated as a network
        // failure.
        PromptManager.closeProgressDialog();
        if (bean == null) {
            PromptManager.showToast(getApplicationContext(), getRString("network_error_book_again"));
        } else if (bean.isSuccess()) {
            dataCollectClassTool(mType, bean);
            // Posting before finish lets other screens subscribed to AppointSucEvent react too;
            // this activity finishes itself below either way.
            EventBus.getDefault().post(new AppointSucEvent());
            // 获取GlobalParams里面的lastMessage
            Map<String, Object> map = new HashMap<>();
            map.put("userId", GlobalParams.lastMessage);
            AppsFlyerTracker.getInstance().logEvent("app_book_success_page", map);
            AnalyticsHelper.getInstance().logEvent("app_book_success_page", new Bundle());
            AnalyticsLogger.getInstance().logEvent("app_book_success_page");
            AnalyticsLogger.getInstance().logEvent("Schedule");
            // 跳转预约成功页面
            BespokeUtils.openTestAppointSuccessPage(this, mType, bean.sucTitle,
                    bean.sucContent, bean.btnName, bean.jumpUrl, bean.appointID, bean.remindMsg);
            // The server's remindMsg replaces the default success text whenever it is non-empty.
            PromptManager.showToast(getApplicationContext(),
                    TextUtils.isEmpty(bean.remindMsg) ? getRString("appointment_success_title") : bean.remindMsg);
            GlobalParams.hasNewAppointment = true;
            finish();
        } else {
            // A failed booking leaves the screen open with the selection intact, so the user can
            // tap next again.
            PromptManager.showToast(getApplicationContext(), bean.remindMsg);
        }
    }

    @Override
    public void onBackPressed() {
        MobclickAgent.onEvent(this, "backChooseAC");
        MobclickAgent.onEvent(this, "V13backChooseAC");
        super.onBackPressed();
    }

    /*
     * 数据收集
     */
    public void dataCollectClassTool(String classTool, CourseStateBean bean) {
        // Maps the three recognised tool strings, compared case-insensitively, to a device label;
        // any other tool leaves the label empty but the event is still sent.
        if (classTool == null) {
            return;
        }
        String chooseDevice = "";
        if (classTool.equalsIgnoreCase("51TalkApp")) {
            chooseDevice = "iPhone_andrPhone";
        } else if (classTool.equalsIgnoreCase("51TalkAC")) {
            chooseDevice = "Win_Mac";
        } else if (classTool.equalsIgnoreCase("iPad")) {
            chooseDevice = "iPad_AndrPad";
        }
        Map<String, String> paraMap = new HashMap<>();
        // The event is sent only when the bean carries at least one appointment, and it reports
        // the first one's id.
        if (!CollectionUtils.isEmpty(bean.list)) {
            paraMap.put("appointment_id", bean.list.get(0).appointId);
            paraMap.put("choose_devicetype", chooseDevice);
            DataCollect.onPvEvent(this, "PG_CLASS_APPOINT_FINISH", paraMap);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reports each touch to the gesture instrumentation before normal dispatch; the return
        // value comes from the superclass.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override brackets its super call with begin/end instrumentation so the
        // measured span covers the base class's work.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // MobclickAgent page timing starts here and ends in onPause, so the two overrides must
        // stay paired.
        MobclickAgent.onPageStart(TestCourseClassTypeActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        /**
         * 页面埋点
         */
        DataCollect.onPvEvent(this, "PG_choose_FT_way");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TestCourseClassTypeActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // super.onClick runs first so the base class's own handling still happens for every click;
        // only btn_next is handled here.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_next) {
            // 选择课的形式
            setLessonMethodValue();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes this screen when an AppointSucEvent arrives on the main thread; delivery depends on
     * this activity being registered with the default EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointSuccess(AppointSucEvent event) {
        finish();
    }
}
