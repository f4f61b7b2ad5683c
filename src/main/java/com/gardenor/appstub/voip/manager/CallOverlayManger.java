/*
 * Manages a draggable floating window that shows elapsed call time over other screens, plus a
 * once-per-second timer that feeds both that window and an optional callback. One shared instance
 * owns the window, the handler and the call start time, and CallTimerHandler reads them through
 * the static accessors. startTimer records the start only when none is set, so repeated calls keep
 * the first time; release clears the callback, window, pending ticks and start time. Tapping the
 * window opens the call page and closes the window, but the timer keeps running.
 */
package com.gardenor.appstub.voip.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import com.hjq.window.EasyWindow;
import com.hjq.window.draggable.BaseDraggable;
import com.hjq.window.draggable.SpringBackDraggable;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.R;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.util.record.audio.util.Logger;

/**
 * 通话浮窗 Helper
 */
public class CallOverlayManger {

    public static final String TAG = "CallOverlayManger";

    /**
     * Message code for a timer tick, checked and resent by CallTimerHandler; it is not the tick
     * delay, which is a separate literal there.
     */
    public static final int TIMER_START = 1000;
    public boolean micState = true;
    public boolean speakerState = false;
    /**
     * -1 means no call has started; startTimer sets it to the current time only from this state,
     * and release restores it.
     */
    private long mCallTime = -1;
    /**
     * Bound to the main looper, so ticks and window updates run on the UI thread whatever thread
     * starts the timer.
     */
    private Handler mHandler = new CallTimerHandler(this, Looper.getMainLooper());
    private EasyWindow mEasyWindow;
    private TimerCallBack timerCallBack;

    private CallOverlayManger() {

    }

    // Accessors used by CallTimerHandler
    static long getCallTime(CallOverlayManger manager) {
        return manager.mCallTime;
    }

    static EasyWindow getEasyWindow(CallOverlayManger manager) {
        return manager.mEasyWindow;
    }

    static Handler getHandler(CallOverlayManger manager) {
        return manager.mHandler;
    }

    static TimerCallBack getTimerCallBack(CallOverlayManger manager) {
        return manager.timerCallBack;
    }

    public static CallOverlayManger getInstance() {
        return SingletonHolder.getInstance2();
    }

    public void release() {
        Logger.j(TAG, "释放资源 >>>>>>");
        timerCallBack = null;
        EasyWindow.recycleAll();
        mEasyWindow = null;
        // Each tick queues the next one, so without removing pending messages the loop would keep
        // running after release.
        mHandler.removeMessages(TIMER_START);
        mCallTime = -1;

        GlobalParams.isHotUpdate = false;
    }

    public void setTimerCallBack(TimerCallBack timerCallBack) {
        this.timerCallBack = timerCallBack;
    }

    public void showCallOverlay(Activity activity, String time) {
        if (activity == null) return;

        BaseDraggable draggable = new SpringBackDraggable(0);
        draggable.setAllowMoveToScreenNotch(false);
        // Built from the Application, not the Activity itself; the activity is only used to reach
        // it.
        mEasyWindow = EasyWindow.with(activity.getApplication());
        mEasyWindow.setContentView(R.layout.layout_call_overlay)
                .setGravity(Gravity.BOTTOM | Gravity.END)
                .setYOffset(500)
                .setText(R.id.mtvOverlayTime, time)
                .setDraggable(draggable)
                .setOnClickListener(R.id.view_click_area, (window, view) -> {
                    // Opens the call page and drops the window but leaves the timer and mCallTime
                    // alone, so a later showCallOverlay continues the same count.
                    PageRouterUtil.openRongYunCallPlusActivity(AppDeviceInfo.getAppContext());
                    GlobalParams.isHotUpdate = false;
                    EasyWindow.recycleAll();
                    mEasyWindow = null;
                })
                .show();
    }

    public void startTimer(TimerCallBack timerCallBack) {
        this.timerCallBack = timerCallBack;

        // An existing start time is kept, so calling startTimer again resumes counting from the
        // first call instead of zero.
        if (mCallTime == -1) {
            mCallTime = System.currentTimeMillis();
        }
        if (mHandler != null) {
            mHandler.sendEmptyMessage(TIMER_START);
        }
    }

    public interface TimerCallBack {
        void onTimer(String time);
    }

    private static class SingletonHolder {
        private static final CallOverlayManger INSTANCE = new CallOverlayManger();

        public static CallOverlayManger getInstance2() {
            return INSTANCE;
        }
    }

}
