/*
 * Hosts the course schedule list screen. It sets up a title bar with a back icon and a right-side
 * text action, and places a single TabCourseListFragment into its container. A tap on the right
 * action opens the course history page and logs a click event. The other overrides wrap each
 * lifecycle step, touch dispatch and key press with NBS instrumentation calls around the
 * superclass call, and then defer to the base class.
 */
package com.gardenor.course.schedule.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import resources.R;

/**
 * 课表列表
 */
@NBSInstrumented
@Route(path = "/schedule/CourseList")
public class CourseListActivity extends AbsLifecycleActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_list_course;
    }

    @Override
    public void initParam(@Nullable Bundle args) {

    }

    @Override
    public void initView(@Nullable View contentView) {
        // The third argument is the right-hand action text, and its tap arrives in onClickRight
        // below. TabCourseListFragment detects this activity as its host and hides its own title,
        // so the bar is drawn only once.
        initTitle(R.drawable.ic_back_black, getRString("course_list_title"), getRString("tab_course_class_history"));
        TabCourseListFragment fmCourseList = new TabCourseListFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is added, not replaced, into rl_container under the tag "FirstFragment".
        // Because commit only schedules the transaction, the fragment's views exist only after the
        // manager runs it.
        transaction.add(R.id.rl_container, fmCourseList, "FirstFragment");
        transaction.commit();
    }

    @Override
    public void loadData() {

    }


    @Override
    public void onClickRight() {
        // 历史课表
        PageRouterUtil.openCourseHistory(this);

        // The history event is logged after the page is opened, with the same event name the
        // fragment uses for its own history tap.
        DataCollect.onClickEvent(this, "CK_SCHEDULE_HISTORY");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin and end calls bracket super.onCreate so the measured span covers the base
        // class's creation work. The same pattern repeats below for start, restart and resume.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }
}
