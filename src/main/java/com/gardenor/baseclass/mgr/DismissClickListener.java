/*
 * Click handler for the update-app dialog that SocketEventHandler builds. If the activity is not
 * already finishing, it dismisses that handler's dialog and finishes the activity, closing the
 * classroom. The instrumentation enter and exit calls wrap both the early return and the normal
 * path.
 */
package com.gardenor.baseclass.mgr;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DismissClickListener implements View.OnClickListener {
    final SocketEventHandler handler;

    final Activity activity;

    DismissClickListener(SocketEventHandler eventHandler, Activity activity0) {
        this.handler = eventHandler;
        this.activity = activity0;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (activity.isFinishing()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        handler.dialog.dismiss();
        // 点击确认，关闭教室
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
