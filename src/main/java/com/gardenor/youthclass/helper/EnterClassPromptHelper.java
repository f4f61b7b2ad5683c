/*
 * Shows a prompt when the user enters a classroom, in a way chosen by the info's count.
 * handleEnterClassInfo checks the static switch for this helper's mode and stores the info. A
 * count of 1 or 2 shows a dialog whose button closes the activity. A count of 0 shows a centered
 * popup that is hidden three seconds later, after which the subclass's onPrepare runs; any other
 * count shows nothing.
 */
package com.gardenor.youthclass.helper;

import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.report.ReportInfo;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.dialog.AssignmentDialog;

/**
 * Describe: 进入教室前的提示工具类
 */
public abstract class EnterClassPromptHelper {

    /**
     * 第一个进入提示模式
     */
    public static boolean firstModeEnabled = true;

    /**
     * 第二个进入提示模式
     */
    public static boolean secondModeEnabled = true;

    /**
     * 弹窗提示
     */
    public static final int TYPE_EXPLAIN = 1;

    /**
     * 警告提示（弹窗提示）
     */
    public static final int TYPE_WARNING = 2;

    /**
     * The dialog and popup are created lazily and reused; enterClassInfo is written only by
     * handleEnterClassInfo and cleared by release in this class.
     */
    private AssignmentDialog explainDialog;

    private FragmentActivity activity;

    private PopupWindow toastWindow;

    private ReportInfo enterClassInfo;

    private int mode;

    public EnterClassPromptHelper(FragmentActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Runs from the delayed post in handleEnterClassInfo and hides the popup before onPrepare. It
     * does nothing once the activity is finishing or release has set it to null.
     */
    private void refreshState() {
        if (activity != null && !activity.isFinishing()) {
            dismissToast();
            onPrepare();
        }
    }

    /**
     * 根据当前模式的开关处理进教室提示信息
     */
    public void handleEnterClassInfo(ReportInfo info) {
        // Mode 1 reads firstModeEnabled and every other mode value, such as 0 or 2, reads
        // secondModeEnabled, so this initial true is always replaced.
        boolean enabled = true;
        if (mode == 1) {
            enabled = firstModeEnabled;
        } else {
            enabled = secondModeEnabled;
        }

        if (info != null && enabled) {
            enterClassInfo = info;
            //进入教室提示
            if (info.count == TYPE_EXPLAIN) {
                //弹窗提示（解释提示）
                showExplainDialog(info.message);
            } else if (info.count == TYPE_WARNING) {
                //警告提示
                showExplainDialog(info.message);
            } else if (info.count == 0) {
                //Toast 提示，3 秒后自动消失
                showEnterToast(info.message);
                // Each count-0 call posts its own refresh on the calling thread's looper. Calls at
                // 0 s and 1 s give refreshes at 3 s and 4 s: the first hides the shared popup, and
                // each one calls onPrepare.
                new Handler().postDelayed(() -> refreshState(), 3000);
            }
        }
    }

    /**
     * After this, showEnterToast and refreshState return early because activity is null; the popup
     * field is kept, so dismissToast still reaches it.
     */
    public void release() {
        activity = null;
        explainDialog = null;
        enterClassInfo = null;
    }

    private void showExplainDialog(String msg) {
        // Looks up an instance already registered under "explain_dialog" so a second copy is not
        // stacked. Both a new and a found dialog get the listener that finishes the activity.
        explainDialog = (AssignmentDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("explain_dialog");
        if (explainDialog == null) {
            explainDialog = new AssignmentDialog();
        }
            explainDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Reads both the dialog and activity fields when the click happens, then
                    // finishes the host activity.
                    explainDialog.dismiss();
                    //点击后退出当前页面
                    activity.finish();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        // A dialog that is already attached only receives the new listener; its text is set and it
        // is shown only when it is not yet added.
        if (!explainDialog.isAdded()) {
            explainDialog.setData("", msg);
            explainDialog.show(activity.getSupportFragmentManager(), "explain_dialog");
        }
    }

    public void dismissToast() {
        if (toastWindow != null)
            toastWindow.dismiss();
    }

    public void showEnterToast(String msg) {
        LogUtil.logFileOnly("enter_class", "showEnterClassToast start");
        if (activity == null || activity.isFinishing()) {
            return;
        }

        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        // The popup is built once and later calls reuse it, updating its text with the current
        // message.
        if (toastWindow == null) {
            LogUtil.logFileOnly("enter_class", "showEnterClassToast new popupWindow ");
            // The layout's root must be a TextView because of the cast; the text is set again
            // below so that a reused popup shows the current message.
            TextView contentView = (TextView) LayoutInflater.from(activity).inflate(R.layout.v_enterclass_toast, null);
            contentView.setText(msg);
            toastWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // 拦截弹窗上的所有触摸事件
            toastWindow.setTouchable(true);
            // Because this interceptor consumes every touch, the popup skips its own touch
            // handling, including dismissal on an outside touch, and stays until dismissToast.
            toastWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //强制消费点击事件
                    return true;
                }
            });
        }

        ((TextView) toastWindow.getContentView()).setText(msg);

        // A popup already on screen keeps showing with the new text instead of being shown again.
        if (toastWindow.isShowing()) {
            return;
        }

        LogUtil.logFileOnly("enter_class", "showEnterClassToast showAtLocation ");
        toastWindow.showAtLocation(decorView, Gravity.CENTER, 0, 0);
    }


    /**
     * 准备工作
     */
    public abstract void onPrepare();
}
