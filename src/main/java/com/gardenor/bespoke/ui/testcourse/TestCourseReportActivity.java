/*
 * Shows the level report for a free trial lesson and lets the user go on to evaluate it. initData
 * reads the appointment, teacher and course IDs from the intent and builds a LevelBean from six
 * fixed level bands. It then starts LoadFreeLevelTask with request type 1001. The task parses the
 * stored GlobalParams.lastMessage into a FreeTrailLevelRep, and onPostExecute maps its level onto
 * a band index and hands the bean to ReportView. The view's button opens LessonRemarkActivity with
 * the same IDs. Lifecycle, touch and key events are also reported to instrumentation and analytics
 * hooks.
 */
package com.gardenor.bespoke.ui.testcourse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.FreeTrailLevelRep;
import com.gardenor.bespoke.bean.LevelBean;
import com.gardenor.bespoke.dao.FreeTrailLevelDao;
import com.gardenor.bespoke.ui.teacher.evaluate.LessonRemarkActivity;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.bespoke.view.ReportView;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

import org.json.JSONException;

/**
 * @desc 体验课等级报告
 */
@NBSInstrumented
public class TestCourseReportActivity extends AbsBaseActivity implements
        AsyncTaskBase.TaskCallback {
    /**
     * Static so the static nested task can log with it.
     */
    protected static final String TAG = TestCourseReportActivity.class
            .getSimpleName();
    /**
     * Captured at construction; the button callback and the analytics calls use it as their
     * Context.
     */
    private Context mContext = this;
    // 数据源
    private final String mLevel[] = { "L0-L3", "L4-L6", "L7-L9", "L10-L12", "L13-L15", "L16" };
    /**
     * Display names resolved from string resources while the activity is being constructed, kept
     * index-parallel to mLevel.
     */
    private final String mLevelName[] = { getRString("bespoke_test_course_introduction"), getRString("bespoke_test_course_primary"), getRString("bespoke_test_course_intermediate"), getRString("bespoke_test_course_medium_and_high"), getRString("bespoke_test_course_high"), getRString("bespoke_test_course_expert") };
    /**
     * English names, in the same order as mLevel.
     */
    private final String mLevelNameE[] = { "Beginner", "Elementary", "Intermediate",
            "Upper Intermediate", "Advanced", "Expert" };
    /**
     * One ARGB colour per band. Boxed Integer so Arrays.asList gives a six-element List<Integer>
     * and not a list holding one int array.
     */
    private final Integer colors[] = { 0xff09bdba, 0xff00cebe, 0xff4abf71,
            0xffadba36, 0xffd9a400, 0xffff9e01 };

    /**
     * Created in initData with the fixed tables, then completed with currentLevel and currentItem
     * in onPostExecute.
     */
    private LevelBean levelBean = null;
    private ReportView mReportView = null;
    private FreeTrailLevelRep mFreeBean;
    /**
     * Intent extras, forwarded unchanged to LessonRemarkActivity.
     */
    private String mAppointID;
    private String mTeaID;
    private String mCourseID;
    /**
     * Copied as-is into levelBean.hasReport; it is null when the extra is absent.
     */
    private String isHasLessonRemark;

    private View mView;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only records the key code; the result comes straight from the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode);


        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Static, so it holds no implicit reference to the activity; the activity and callback arrive
     * through the constructor.
     */
    @NBSInstrumented
    public static class LoadFreeLevelTask extends AsyncTaskBase {
        public LoadFreeLevelTask(Activity act, AsyncTaskBase.TaskCallback cb, int reqType) {
            super(act, cb, reqType);
        }

        /**
         * Returns null when parsing throws JSONException, and onPostExecute then only stops the
         * loading animation.
         */
        @Override
        protected FreeTrailLevelRep doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            FreeTrailLevelRep bean = null;
            try {
                // Reads shared global state, so the report reflects whatever message was last
                // stored there.
                bean = FreeTrailLevelDao.getFreeTrailLevel(mAppContext,
                        GlobalParams.lastMessage);
            } catch (JSONException e) {
                e.printStackTrace();
                AppLog.error(TAG, "获取体验报告失败的原因是:" + e.toString());
            }
            // Placed after the try so it also runs after a caught JSONException.
            NBSRunnableInstrumentation.sufRunMethod(this);
            return bean;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * refresh calls this again, which re-sets the title and re-registers both listeners.
     */
    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black),
                getRString("bespoke_test_course_report"));
        mReportView = (ReportView) findViewById(R.id.reportView);
        // The report view acts as its own click listener.
        mReportView.setOnClickListener(mReportView);
        mReportView.setOnClickButtonCallBack(new ReportView.ButtonClickCallBack() {

            @Override
            public void onClick() {
                // Without a network the user only sees a prompt, and no evaluation screen is
                // opened.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    PromptManager.showNoNetWork(mContext);
                    return;
                }
                Intent iEvaluate = new Intent(mContext,
                        LessonRemarkActivity.class);
                iEvaluate.putExtra("type", "free");// 说明是免费课
                iEvaluate.putExtra("appointID", mAppointID);
                iEvaluate.putExtra("teaID", mTeaID);
                iEvaluate.putExtra("courseID", mCourseID);
                startActivity(iEvaluate);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Intent data = getIntent();
        mAppointID = data.getStringExtra("appointID");
        mTeaID = data.getStringExtra("teaID");
        mCourseID = data.getStringExtra("courseID");
        isHasLessonRemark = data.getStringExtra("isHasLessonRemark");

        startLoadingAnim();
        // 1001 is the request type that onPostExecute switches on to cast the result.
        new LoadFreeLevelTask(this, this, 1001).execute();
        // 是否是4等级
        boolean is4rect = data.getBooleanExtra("is4rect", false);
        // Only toalLevel depends on the extra; all four lists always hold six entries, whether
        // is4rect is true or false.
        levelBean = new LevelBean();
        if (is4rect) {
            levelBean.toalLevel = 4;
        } else {
            levelBean.toalLevel = 6;
        }
        levelBean.levelArr = Arrays.asList(mLevel);
        levelBean.levelName = Arrays.asList(mLevelName);
        levelBean.levelNameE = Arrays.asList(mLevelNameE);
        levelBean.colors = Arrays.asList(colors);
        levelBean.hasReport = isHasLessonRemark;
    }

    @Override
    public void setLayout() {
        super.setLayout();
        // Inflates the report layout that init later searches for R.id.reportView.
        mView = initLayout(R.layout.activity_testcourse_report_new);
        setContentView(mView);

    }

    @Override
    public void refresh() {
        init();
    }

    @Override
    public void onPostExecute(Object result, int reqType) {
        // Stopped before the null check so the animation ends even when loading failed.
        stopLoadingAnim();
        if (result == null)
            return;
        switch (reqType) {
            case 1001:
                mFreeBean = (FreeTrailLevelRep) result;
                // currentLevel is the level as delivered by the backend; currentItem is the band
                // index derived from it.
                levelBean.currentLevel = mFreeBean.currentLevel;
                // 后台的等级转换成当前的等级
                levelBean.currentItem = BespokeUtils.getHourBucket(levelBean.currentLevel);
                // Passes the fully populated bean to the view.
                mReportView.setLevel(levelBean);
                break;

            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        switch (v.getId()) {

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Opens an analytics page session under the class name, and onPause closes it under the
        // same name.
        MobclickAgent.onPageStart(TestCourseReportActivity.class
                .getSimpleName());
        MobclickAgent.onResume(mContext);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TestCourseReportActivity.class
                .getSimpleName());
        MobclickAgent.onPause(mContext);
    }


    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reported before the default stop handling runs.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onRestart() {
        // Wraps the default restart handling in begin and end instrumentation calls.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

}
