/*
 * Receives WeChat payment results and maps them onto the single callback held by
 * PayResultController. onCreate and onNewIntent pass the delivered intent to the SDK handler,
 * which calls back into onResp, and the activity closes after every response, whether or not a
 * callback is registered. A payment response is reported as 0 on success, -2 on cancel and -1 on
 * failure or any other code, and then the callback is unregistered so one payment result is
 * delivered only once. The lifecycle and input overrides only wrap the platform calls with
 * instrumentation hooks.
 */
package com.gardenor.international.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.purchase.controller.PayResultController;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@NBSInstrumented
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	String TAG = "wxPayEntryActivity";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSAppInstrumentation.activityCreateBeginIns(this);
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest delivery when an existing instance is
		// reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		AppLogger.logPay("wxPayEntry-onPayFinish, errCode = " + resp.errCode);
		PayResultController.PayCallback payResultCallback = PayResultController.getCallback();
		// With no registered callback there is nobody to notify, so the response is only logged
		// and the activity closes.
		if (payResultCallback == null) {
			finish();
			return;
		}
		// 5: 微信支付结果
		if (resp.getType() == 5) {

            switch (resp.errCode) {
			case 0://微信支付成功
				// The second argument is always 1, on every branch.
				payResultCallback.onPayResult(0, 1, null);
				break;
			case -1://支付失败
                payResultCallback.onPayResult(-1, 1, null);
				break;
			case -2://取消支付
                payResultCallback.onPayResult(-2, 1, null);
				break;
			// Any code other than 0 and -2, e.g. -4, is reported as the failure code -1.
			default:
				payResultCallback.onPayResult(-1, 1, null);
                break;
			}
			// Cleared only after payment-type responses; for any other type the callback stays
			// registered.
			PayResultController.setCallback(null);
		}
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent motionEvent) {
		NBSGestureInstrument.dispatchTouchEvent(motionEvent);
		return super.dispatchTouchEvent(motionEvent);
	}

public void onRestart() {
	NBSAppInstrumentation.activityRestartBeginIns(this);
	super.onRestart();
	NBSAppInstrumentation.activityRestartEndIns();
}

public void onStart() {
	NBSAppInstrumentation.activityStartBeginIns(this);
	super.onStart();
	NBSAppInstrumentation.activityStartEndIns();
}

public void onResume() {
	NBSAppInstrumentation.activityResumeBeginIns(this);
	super.onResume();
	NBSAppInstrumentation.activityResumeEndIns();
}

public void onStop() {
	NBSAppInstrumentation.activityStop(this);
	super.onStop();
}

}
