/*
 * Collects a non-empty text comment in a bottom-anchored dialog and hands it to an OnSendListener.
 * Setup requests no title, inflates the layout, then sets the window to screen pixel width,
 * MATCH_PARENT height and bottom gravity before binding views. onStart opens the soft keyboard
 * after a 100 ms delay, and onStop hides it. Submit rejects blank input with a toast. Otherwise it
 * hides the keyboard, passes the trimmed text to the listener, clears the field and dismisses.
 */
package com.gardenor.bespoke.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.bespoke.R;

@NBSInstrumented
public class EvaluateEditDialog extends Dialog implements View.OnClickListener {

    private Button submitButton;
    private EditText contentInput;
    private View bgView;
    private ImageView topBgImage;
    /**
     * A null listener is allowed: submit still clears the field and dismisses, and the text is
     * simply dropped.
     */
    private OnSendListener listener = null;

    public EvaluateEditDialog(@NonNull Context context) {
        super(context, R.style.dialog_tran);
        setupDialog(context);
    }

    private void setupDialog(Context context) {
        // This must precede setContentView, since window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_evaluate_edit);
        setCanceledOnTouchOutside(true);
        setupWindow(context);
        initViews();
    }

    private void initViews() {
        topBgImage = findViewById(R.id.iv_top_blue_bg);
        bgView = findViewById(R.id.bg_evaluate_view);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        contentInput = findViewById(R.id.et_content);
        contentInput.setHint(ResUtils.getLocalizedString("xml_comment_teaching_skills"));
        contentInput.requestFocus();
    }

    private void setupWindow(Context context) {
        Window window = getWindow();
        // With no window, sizing is skipped and the dialog keeps the style's default layout.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Width is the display's absolute pixel width, and bottom gravity pins the dialog to the
        // screen's lower edge.
        attributes.width = dm.widthPixels;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    /**
     * Returns the EditText's own Editable; after a successful submit it is empty because onClick
     * clears the field.
     */
    public Editable getContent() {
        return contentInput.getText();
    }

    public void setBgColor(@ColorInt int color) {
        bgView.setBackgroundColor(color);
    }

    public void setOnSendListener(OnSendListener listener) {
        this.listener = listener;
    }

    public void setTopBgVisibility(int visibility) {
        // A layout without the top image leaves this call with no effect.
        if (topBgImage != null) {
            topBgImage.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Trimming means input such as "  ok " is sent as "ok", and whitespace-only input becomes
        // empty.
        String content = contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            PromptManager.showToast(ResUtils.getLocalizedString("bespoke_evaluate_comments_few_tips"));
            // The exit hook is also called on this early return so enter and exit stay paired; the
            // dialog stays open with the text untouched.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DensityUtil.hideSoftInput(getOwnerActivity(), contentInput);
        if (listener != null) {
            listener.doSendMsg(content);
        }
        // Clearing before dismiss means a reused instance reopens with an empty field.
        contentInput.setText("");
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // new Handler() binds to the calling thread's Looper, here the UI thread that runs
        // onStart, so the keyboard request runs there 100 ms later.
        new Handler().postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                DensityUtil.showSoftInput2(EvaluateEditDialog.this.getOwnerActivity(), EvaluateEditDialog.this.contentInput);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 100L);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hiding here also covers closes that bypass onClick, such as an outside touch or back
        // press.
        DensityUtil.hideSoftInput(getOwnerActivity(), contentInput);
    }

    /**
     * Receives only trimmed, non-empty text, once per successful submit.
     */
    public interface OnSendListener {

        void doSendMsg(String content);
    }
}
