/*
 * Reacts to a ReportInfo either with a blocking dialog that closes the activity, or with a centred
 * popup that is followed three seconds later by the subclass's restartClass. onAssignment is the
 * entry point, and it does anything only when the static switch for the current lesson type is on.
 * The dialog, the popup and the delayed task all share mActivity. release nulls it, so a restart
 * that is still pending finds no activity and does nothing.
 */
package com.gardenor.cocosclass.helper;

import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.cocosclass.R;
import com.gardenor.cocosclass.dialog.AssignmentDialog;

import app.report.ReportInfo;

/**
 * 排课相关处理
 *
 */
public abstract class AssignmentClassHelper {
    // 1：青少
    public final static int YOUTH = 1;
    // 2：成人
    public final static int ADULT = 2;

    /**
     * Static, so the switch is process-wide and shared by every YOUTH instance; onAssignment reads
     * it at call time.
     */
    public static boolean IS_NEED_HANDLE_SVC = true;
    /**
     * Used by every instance whose type is not YOUTH, not just ADULT.
     */
    public static boolean IS_ADULT_NEED_HANDLE_SVC = true;

    private FragmentActivity mActivity;
    private AssignmentDialog mDialog;
    private ReportInfo mBean;
    //课型
    private int mCurType;

    public AssignmentClassHelper(FragmentActivity activity, int type) {
        this.mActivity = activity;
        this.mCurType = type;
    }

    /**
     * 显示排课提示
     */
    private void showAssignmentDialog(String message) {
        // A dialog already attached under the tag is reused so a second report does not stack a
        // copy; the click listener is only set on a newly created one.
        mDialog = (AssignmentDialog) mActivity.getSupportFragmentManager().findFragmentByTag("explain_dialog");
        if (mDialog == null) {
            mDialog = new AssignmentDialog();
            mDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    mDialog.dismiss();
                    mActivity.finish();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        // When the dialog is already added, nothing is shown or updated, so the new message is not
        // applied.
        if (!mDialog.isAdded()) {
            mDialog.setData("", message);
            mDialog.show(mActivity.getSupportFragmentManager(), "explain_dialog");
        }
    }

    private PopupWindow popupWindow;

    public void dissmissEnterClassToast() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void showEnterClassToast(String message) {
        LogUtil.logFileOnly("wyltt", "showEnterClassToast start");
        if (mActivity != null && !mActivity.isFinishing()) {

            ViewGroup decorView = ((ViewGroup) mActivity.getWindow().getDecorView());

            // The popup and its text are built once; later calls reuse the same window and only
            // show it again.
            if (popupWindow == null) {
                LogUtil.logFileOnly("wyltt", "showEnterClassToast new popupWindow ");
                TextView textView = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.v_enterclass_toast, null);
                textView.setText(message);
                popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setTouchable(true);
                // Returning true consumes each touch event delivered to the popup window.
                popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;
                    }
                });
            }

            // Prevents showAtLocation on a window that is already visible.
            if (popupWindow.isShowing()) {
                return;
            }
            LogUtil.logFileOnly("wyltt", "showEnterClassToast showAtLocation ");
            popupWindow.showAtLocation(decorView, Gravity.CENTER, 0, 0);
        }
    }

    public void onAssignment(ReportInfo bean) {
        // Example: mCurType 1 reads IS_NEED_HANDLE_SVC; 2, or any other value, reads
        // IS_ADULT_NEED_HANDLE_SVC.
        boolean ret = mCurType == YOUTH ? IS_NEED_HANDLE_SVC : IS_ADULT_NEED_HANDLE_SVC;
        if (bean != null && ret) {
            mBean = bean;
            // Counts 1 and 2 both show the closing dialog, 0 shows the popup and schedules a
            // restart, and any other count does nothing.
            if (bean.count == 1) {
                showAssignmentDialog(bean.message);
            } else if (bean.count == 2) {
                showAssignmentDialog(bean.message);
            } else if (bean.count == 0) {
                showEnterClassToast(bean.message);
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one; after 3 * 1000 = 3000 ms the popup is removed and restartClass is
                // called, unless the activity is gone or finishing.
                new Handler().postDelayed(() -> {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        dissmissEnterClassToast();
                        restartClass();
                    }
                }, 3 * 1000);
            }
        }
    }

    // 重新上课
    public abstract void restartClass();

    /**
     * After this the delayed task sees a null activity and skips restartClass.
     */
    public void release() {
        mActivity = null;
        mDialog = null;
        mBean = null;
    }
}
