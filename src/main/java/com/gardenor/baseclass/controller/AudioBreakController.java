/*
 * Shows an audio-break dialog whose confirm button counts down from 3s, and fires
 * AudioBreakListener.onConfirm either when the button is tapped or when the countdown runs out.
 * show() builds the dialog once and posts a delayed message. handleMsg, reached through the
 * WeakHandler callback, relabels the button and reposts the message each second. Both paths end in
 * clickListener, which stops the countdown, dismisses the dialog and notifies the listener.
 */
package com.gardenor.baseclass.controller;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.util.ResourceUtil;

/**
 * <p>
 * Describe:
 * 声音断开倒计时操作
 * </p>
 *
 */
public class AudioBreakController implements WeakHandler.MessageCallback {
    /**
     * Message id for countdown ticks; each tick's arg1 carries the milliseconds still left.
     */
    private final static int MSG_AUTO_DISMISS = 10000;
    private final static int DELAY_STEP_MS = 1000;

    private final WeakHandler handler;
    private Activity activity;
    private TalkJuniorDialog dialog;

    public AudioBreakListener listener;

    public AudioBreakController(Activity activity) {
        handler = new WeakHandler(this);
        this.activity = activity;
    }

    /**
     * 确认按钮点击事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            //移除自动关闭消息
            handler.removeMessages(MSG_AUTO_DISMISS);

            // If the activity is gone or finishing, the click ends here, with no dismiss and no
            // onConfirm.
            if (activity == null || activity.isFinishing()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            if (dialog != null) {
                dialog.dismiss();
            }

            handler.removeMessages(MSG_AUTO_DISMISS);
            // The field is read at click time, so a listener set after show() is still notified.
            AudioBreakListener listener = AudioBreakController.this.listener;
            if (listener != null) {
                listener.onConfirm();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * 安排倒计时提示
     */
    private void scheduleCountdown(int delayTime) {
        // 每隔1s发送一次倒计时消息
        Message message = Message.obtain();
        message.what = MSG_AUTO_DISMISS;
        message.arg1 = delayTime;
        handler.sendMessageDelayed(message, DELAY_STEP_MS);
    }

    /**
     * 取消倒计时提示
     */
    public void cancelCountdown() {
        handler.removeMessages(MSG_AUTO_DISMISS);
    }

    /**
     * 设置监听事件
     */
    public void setListener(AudioBreakListener listener) {
        this.listener = listener;
    }

    /**
     * 展示声音断开提示对话框
     */
    public void show() {
        //创建对话框
        if (dialog == null) {
            dialog = new TalkJuniorDialog(activity);
            String message = ResourceUtil.getLocalizedString("baseclass_check_audio_break_tips");
            dialog.withMessage(message);
        }

        //显示提示信息：xs重启
        String message = 3 + "s" + ResourceUtil.getLocalizedString("baseclass_reboot");
        dialog.setPositiveButton(message, clickListener);
        // A call while the dialog is already showing resets the label to 3s but does not start a
        // second countdown.
        if (!dialog.isShowing()) {
            dialog.show();
            scheduleCountdown(3000);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        handler.removeMessages(MSG_AUTO_DISMISS);
        int delayTime = msg.arg1;
        delayTime -= DELAY_STEP_MS;
        // Traced from show(): 3000 becomes 2000 (label "2s"), then 1000 (label "1s"), then 0. Zero
        // is below 1000 and triggers the click path, about three seconds after show().
        if (delayTime < DELAY_STEP_MS) {
            // A null view is passed because no button was tapped.
            clickListener.onClick(null);
            return;
        }

        //更新按钮显示文本
        int second = delayTime / 1000;
        String message = second + "s" + ResourceUtil.getLocalizedString("baseclass_reboot");
        dialog.setPositiveButton(message, clickListener);
        scheduleCountdown(delayTime);
    }

    /**
     * 声音断开状态回调接口
     */
    public static interface AudioBreakListener {
        /**
         * 点击重启事件
         */
        void onConfirm();
    }
}
