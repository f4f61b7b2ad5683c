/*
 * Registers a routed screen at /teacher/RecommendTeacherTag that adds no screen behaviour of its
 * own beyond GuideACActivity. Each override reports an input event or lifecycle step to NBS
 * instrumentation and then defers to the superclass. Create, restart, resume and start are
 * bracketed by begin and end calls around the super call.
 */
package com.gardenor.bespoke.ui.teacher.recommend;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.hybird.GuideACActivity;

@Route(path = "/teacher/RecommendTeacherTag")
public class RecommendTeacherTagActivity extends GuideACActivity {

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture is reported before dispatch, whatever the dispatch later returns.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Begin and end must wrap super.onCreate so the measured span covers the parent's setup.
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
        // Stop gets a single report made before super.onStop rather than a begin/end pair.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
