/*
 * Opens the service-history page at the route "/account/ServiceHistory" by reusing
 * OnlineServiceActivity unchanged. It gets the same bridge parameters and the
 * getProblemDetailParams handler as the parent. Its overrides only add instrumentation around each
 * super call and change no behaviour. This is the route that ServiceCenterActivity passes along
 * with the jump URL when its record entry is tapped.
 */
package com.gardenor.account.onlineservice;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;

/**
 * @ClassName: ServiceHistoryActivity
 * @Description: 客服中心历史
 */
@Route(path = "/account/ServiceHistory")
public class ServiceHistoryActivity extends OnlineServiceActivity {
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The touch is recorded before the normal dispatch, so the superclass still decides
        // whether the event is consumed.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        // Unlike the service-centre page, resume here does no message check, because this page has
        // no red-dot view to update.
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
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
