/*
 * Exposes the guide activity it extends under the router path "/bespoke/CNPreClassReserve" and
 * adds no behaviour of its own beyond instrumentation. Each override forwards to the superclass
 * after reporting touches, key presses and lifecycle steps. Create, restart, resume and start are
 * each wrapped between begin and end hooks, so the superclass work falls between them.
 */
package com.gardenor.bespoke.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.hybird.GuideACActivity;

/**
 * Navigation by this path string reaches this class only while the string matches what callers
 * pass to the router.
 */
@Route(path = "/bespoke/CNPreClassReserve")
public class CNPreClassReserveActivity extends GuideACActivity {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        // Stop is reported with a single call before super.onStop, unlike the paired begin and end
        // hooks of the other lifecycle methods.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }


}
