/*
 * Shows a dialog anchored to the bottom of the screen with four localized question-and-answer
 * pairs. onCreate sets the layout first, then sizes the window, then binds the texts, so each view
 * lookup finds the inflated content. The third answer depends on GlobalParams.lastScreen, and the
 * close icon dismisses the dialog.
 */
package com.gardenor.basiclib.baseui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.util.ResourceUtil;

@NBSInstrumented
public class AIDetailDialog extends Dialog implements View.OnClickListener {

    ImageView mIvClose;
    TextView mTvHowContent;

    /**
     * Applies the ai_detail_dialog theme to the dialog.
     */
    public AIDetailDialog(@NonNull Context context) {
        super(context, R.style.ai_detail_dialog);
    }

    private void initView() {
        mIvClose = findViewById(R.id.iv_close_cover);
        mIvClose.setOnClickListener(this);
        mTvHowContent = findViewById(R.id.tv_content_how);

        // When lastScreen is null or empty, the fixed key "ai_detail_answer2" is used. Otherwise
        // the value of lastScreen is itself looked up as a string key, so a lastScreen of "x"
        // shows getLocalizedString("x").
        String tagString = TextUtils.isEmpty(GlobalParams.lastScreen) ?
                ResourceUtil.getLocalizedString("ai_detail_answer2") : ResourceUtil.getLocalizedString(GlobalParams.lastScreen);
        mTvHowContent.setText(tagString);


        ResourceUtil.setText(findViewById(R.id.tv_title_meaning), "ai_detail_question0");
        ResourceUtil.setText(findViewById(R.id.tv_title_purpose), "ai_detail_question1");
        ResourceUtil.setText(findViewById(R.id.tv_title_how), "ai_detail_question2");
        ResourceUtil.setText(findViewById(R.id.tv_title_support), "ai_detail_question3");

        ResourceUtil.setText(findViewById(R.id.tv_content_meaning), "ai_detail_answer0");
        ResourceUtil.setText(findViewById(R.id.tv_content_purpose), "ai_detail_answer1");

        ResourceUtil.setText(findViewById(R.id.tv_content_support), "ai_detail_answer3");

    }

    private void initWindow() {
        Window window = getWindow();
        // getWindow can return null, and then the default size and position are kept.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attr = window.getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The window spans the full screen width in pixels and only as much height as its content
        // needs, and it slides in with the dialog_style animations.
        attr.width = metrics.widthPixels;
        attr.gravity = Gravity.BOTTOM;
        attr.windowAnimations = R.style.dialog_style;
        window.setAttributes(attr);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only the close icon is registered with this listener, so any other view id falls through
        // without effect.
        if (v.getId() == R.id.iv_close_cover) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before initView, because findViewById returns null until a
        // layout has been inflated.
        setContentView(R.layout.layout_ai_detail_cover);
        initWindow();
        initView();
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
