/*
 * Loads the purchase web page in a small transparent window placed off screen, then expands it to
 * full screen when a TalkEvent with cmd 2029 arrives. Two flags record two separate events:
 * mLoadSuccess is set when the page sends bridge message type 10016, and mOpenWebView is set when
 * the window expands. Whichever of the two events comes last sends "elf_getLoadingCallBack" with
 * {"code":"1"} to the page through mJsBridge, so the order in which they arrive does not matter.
 * Both handlers are EventBus subscribers that run on the main thread.
 */
package com.gardenor.purchase.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.app.bean.TalkEvent;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.util.record.audio.util.Logger;

import app.statusbar.StatusBarUtil;
import bridge.message.JsBridgeMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
@Route(path = "/purchase/PreLoadWeb")
public class PreLoadWebViewActivity extends PurchaseDetailActivity {

    /**
     * Status bar height, added to the screen height when the window expands.
     */
    public int mBarHeight;
    /**
     * Window width and height in pixels while hidden, also used negated as the offset. With
     * top-left gravity, a 400x400 window at x = -400 and y = -400 lies just outside the top-left
     * corner.
     */
    public static final int WINDOW_SIZE = 400;

    /**
     * Set by the page-loaded bridge message; mOpenWebView is set by the expand event.
     */
    private boolean mLoadSuccess = false;
    private boolean mOpenWebView = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(JsBridgeMessage msg) {
        // 未加载完成 不做任何操作
        if (msg.type == 10016) {
            mLoadSuccess = true;
            // If the window is already full screen, the page is told right away; otherwise
            // onPreLoadEvent tells it when the window expands.
            if (mOpenWebView) {
                // H5加载完成时，已经是全屏展示状态，直接播放音乐
                Logger.j("PurchaseDetailActivity", "H5加载完成时，已经是全屏展示状态，直接播放音乐 >>>>> ");
                JSONObject object = new JSONObject();
                try {
                    object.put("code", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String jsonStr = object.toString();
                mJsBridge.onBridgeMessage(mWebView, "elf_getLoadingCallBack", jsonStr);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);

        // The window is made transparent, small and off screen before super.onCreate builds the
        // content, so it never appears at full size first. FLAG_LAYOUT_NO_LIMITS lets it sit
        // outside the screen, and FLAG_NOT_TOUCH_MODAL passes touches outside it to the windows
        // behind.
        setTranTheme(true);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.format = PixelFormat.TRANSPARENT;
        mBarHeight = StatusBarUtil.getStatusBarHeight(AppDeviceInfo.getAppContext());
        lp.width = WINDOW_SIZE;
        lp.height = WINDOW_SIZE;
        lp.x = -WINDOW_SIZE;
        lp.y = -WINDOW_SIZE;
        lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(lp);

        super.onCreate(savedInstanceState);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreLoadEvent(TalkEvent event) {
        // Expands the window to cover the display from the origin and makes both the decor view
        // and the web view visible.
        if (event.cmd == 2029) {
            getWindow().getDecorView().setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.VISIBLE);
            Window window = getWindow();
            window.setGravity(Gravity.START | Gravity.TOP);
            WindowManager.LayoutParams lp = window.getAttributes();
            WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay();
            Point point = new Point();
            d.getSize(point);
            int x = point.x;
            int y = point.y;
            // The height adds the status bar, e.g. a 1080x2160 display with a 72 px bar gives a
            // 1080x2232 window at 0,0.
            y = y + mBarHeight;
            lp.width = x;
            lp.height = y;
            lp.x = 0;
            lp.y = 0;
            window.setAttributes(lp);

            mOpenWebView = true;
            // If the page has already loaded, the callback goes out now; otherwise onCommonEvent
            // sends it when message 10016 arrives.
            if (mLoadSuccess) {
                Logger.j("PurchaseDetailActivity", "打开H5时，已经预加载完毕，直接播放音乐 >>>>> ");
                JSONObject object = new JSONObject();
                try {
                    object.put("code", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String jsonStr = object.toString();
                mJsBridge.onBridgeMessage(mWebView, "elf_getLoadingCallBack", jsonStr);
            }
        }
    }

    /**
     * The lifecycle overrides wrap each super call between the instrumentation begin and end
     * hooks.
     */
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
        NBSAppInstrumentation.activityStop(this);

        super.onStop();

    }
}
