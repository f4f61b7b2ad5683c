/*
 * Opens the course-consultant page at the route "/account/MyConsultant" and leaves all page
 * behaviour to GuideACActivity. Each override only wraps the matching super call with
 * instrumentation hooks: touch and key events are reported before they are passed on, and create,
 * start, restart and resume are bracketed by begin and end markers.
 */
package com.gardenor.account.myconsultant;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.hybird.GuideACActivity;

/**
 * @ClassName: MyConsultantActivity
 * @Description: 我专属的课程顾问
 */
@Route(path = "/account/MyConsultant")
public class MyConsultantActivity extends GuideACActivity {
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture is recorded first and then dispatched normally, so the return value is
        // whatever the superclass decides.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin and end markers surround super.onCreate so the timing covers only the parent's
        // setup; moving code outside the pair leaves it out of the measurement.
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
        // Stop gets a single marker before the super call, with no end marker.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
