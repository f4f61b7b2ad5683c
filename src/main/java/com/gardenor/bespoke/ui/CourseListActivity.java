/*
 * Shows a TabCalendarFragment, with "is_calendar" set to true in its arguments, inside the shared
 * activity_list_course layout under a title bar. The base activity calls getLayoutId, initParam,
 * initView and loadData, and only initView does work here. The same container then gets a bottom
 * inset listener. The other overrides wrap their superclass calls with NBS instrumentation.
 */
package com.gardenor.bespoke.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.bespoke.frag.TabCalendarFragment;
import com.gardenor.course.R;

// 课程表
@Route(path = "/bespoke/CourseList")
public class CourseListActivity extends AbsLifecycleActivity {

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void initParam(@NonNull Bundle arguments) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_course;
    }


    @Override
    public void initView(@NonNull View rootView) {
        initTitle(R.drawable.ic_back_black, getRString("course_list_title"), "");
        Bundle args = new Bundle();
        args.putBoolean("is_calendar", true);
        // The tag check keeps a fragment restored by the FragmentManager after recreation from
        // being duplicated. A fresh instance is only added on a first launch.
        if (getSupportFragmentManager().findFragmentByTag("FirstFragment") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.rl_container, TabCalendarFragment.class, args,"FirstFragment")
                    .commit();
        }
        // The inset listener is attached to rl_container, not the root. It runs right after the
        // transaction is queued, before the fragment's view exists, so it applies to the container
        // itself.
        if(rootView != null){
            EdgeToEdgeUtil.applyBottomInsetListener(rootView.findViewById(R.id.rl_container));
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Wrapping super.onCreate between begin and end lets the instrumentation time the
        // base-class setup, including the calls into initView.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Only stop is reported as a single event ahead of super. The other lifecycle hooks use
        // begin/end pairs.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
