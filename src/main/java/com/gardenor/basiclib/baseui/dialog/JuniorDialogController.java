/*
 * Drives a single TalkJuniorDialog that is created on the first show and reused by every later
 * call. Each show method rewrites the message and button labels, then shows the dialog only if it
 * is not already visible. Both button handlers run the caller's callback, if one is set, and then
 * dismiss the dialog. Callbacks are plain fields set through setters, and their handlers read them
 * at click time.
 */
package com.gardenor.basiclib.baseui.dialog;

import android.content.Context;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class JuniorDialogController {
    /**
     * Null until the first show call and never reset, so later calls reconfigure this same
     * instance.
     */
    private TalkJuniorDialog mDialog;
    private Context mContext;

    public JuniorDialogController(Context context) {
        mContext = context;
    }

    /**
     * The callback runs before the dismiss. When no callback is set, the click still closes the
     * dialog.
     */
    private View.OnClickListener mOnNegativeClickListener = v -> {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (this.onNegativeBtnClickListener != null) {
            this.onNegativeBtnClickListener.onNegativeClick();
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    };

    private View.OnClickListener mOnPositiveClickListener = v -> {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (this.onPositiveBtnClickListener != null) {
            this.onPositiveBtnClickListener.onPositiveClick();
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    };


    private OnNegativeBtnClickListener onNegativeBtnClickListener;
    private OnPositiveBtnClickListener onPositiveBtnClickListener;

    public void setOnNegativeBtnClickListener(OnNegativeBtnClickListener listener) {
        this.onNegativeBtnClickListener = listener;
    }

    public void setOnPositiveBtnClickListener(OnPositiveBtnClickListener listener) {
        this.onPositiveBtnClickListener = listener;
    }

    /**
     * 带有两个按钮的dialog
     *
     * @param left
     * @param right
     */
    public void showDoubleButtonDialog(String left, String right, String message) {
        // The dialog is created lazily, so the Context passed to the constructor must still be
        // usable at the first show.
        if (mDialog == null) {
            mDialog = new TalkJuniorDialog(mContext);
        }

        // The chained setters attach this controller's own handlers, so clicks always go through
        // the dismiss logic above.
        mDialog
                .withMessage(message)
                .setNegativeButton(left, mOnNegativeClickListener)
                .setPositiveButton(right, mOnPositiveClickListener);

        // When the dialog is already visible, the new message and labels replace the old ones in
        // place without a second show.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 显示单个按钮的dialog
     *
     * @param name
     */
    public void showSingleButtonDialog(String name, String message) {
        if (mDialog == null) {
            mDialog = new TalkJuniorDialog(mContext);
        }

        // Sets only the message and the positive button; the negative button is not set by this
        // call.
        mDialog
                .withMessage(message)
                .setPositiveButton(name, mOnPositiveClickListener);

        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public interface OnNegativeBtnClickListener {
        void onNegativeClick();
    }

    public interface OnPositiveBtnClickListener {
        void onPositiveClick();
    }
}
