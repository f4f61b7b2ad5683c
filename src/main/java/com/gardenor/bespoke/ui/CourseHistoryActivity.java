/*
 * Hosts one ClassHistoryFragment under a title bar. The base activity drives setup through
 * getLayoutId, initParam, initView and loadData, and only initView does work here. Lifecycle,
 * touch and key overrides pass through the NBS instrumentation around the superclass call.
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
import com.gardenor.bespoke.calendar.ClassHistoryFragment;
import com.gardenor.course.R;

@Route(path = "/bespoke/CourseHistory")
public class CourseHistoryActivity extends AbsLifecycleActivity {

    /**
     * Every touch goes to the gesture instrumentation first and is then dispatched normally, so
     * view handling is unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_course;
    }

    @Override
    public void initParam(@NonNull Bundle arguments) {

    }

    @Override
    public void initView(@NonNull View contentView) {
        initTitle(R.drawable.ic_back_black, getRString("complete_lesson_tab"), "");
        Bundle args = new Bundle();
        args.putBoolean("is_single_page", true);
        // After a configuration change the FragmentManager restores the tagged fragment itself, so
        // this lookup stops a second copy being stacked in rl_container.
        if (getSupportFragmentManager().findFragmentByTag("FirstFragment") == null) {
            // The class-based add overload lets the FragmentManager create the fragment and attach
            // args. commit is asynchronous, so the fragment is not yet in place when initView
            // returns.
            getSupportFragmentManager().beginTransaction().add(R.id.rl_container, ClassHistoryFragment.class, args,"FirstFragment")
                    .commit();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin and end calls bracket super.onCreate so the instrumentation measures the
        // base-class work. Restart, resume and start follow the same pattern.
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
        // Stop is recorded with a single call before super rather than a begin/end pair.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
