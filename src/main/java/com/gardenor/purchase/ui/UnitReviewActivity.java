/*
 * Adds performance instrumentation around the inherited screen under the route
 * "/purchase/UnitReview", with no behaviour of its own beyond what PurchaseDetailActivity does.
 * Each touch, key and lifecycle override reports to the NBS instrumentation classes and then
 * defers to the superclass. Lifecycle hooks wrap the super call in begin and end markers.
 */
package com.gardenor.purchase.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;

/**
 * 巩固练习
 */
@Route(path = "/purchase/UnitReview")
public class UnitReviewActivity extends PurchaseDetailActivity
{
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture is recorded before super runs, so it is captured even when a child view
        // consumes the event.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Begin is reported before super and end after it, so the measured span covers the
        // parent's onCreate work.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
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
        // Stop is reported as a single call before super, without the begin/end pair the other
        // hooks use.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
