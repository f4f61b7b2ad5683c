/*
 * Builds a dialog from a layout that holds a title panel, a message view and two buttons, and
 * fills it through chained with... and set... calls that each return the same instance. Both
 * buttons start hidden and appear only once their text is set. Dismiss hides them again, so a
 * reused instance needs its button text set anew before the next show. Each show runs the chosen
 * Effectstype animator on the main layout, with an optional duration override, and onCreate sizes
 * the window from the screen's shorter side.
 */
package com.gardenor.basiclib.baseui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.FontManager;

import app.statusbar.StatusBarUtil;

/**
 * 自定义dialog，消息内容可滑动，并可设置消息区域的最大高度。
 */
public class TalkAlertScrollDialog extends Dialog implements DialogInterface {

    /**
     * Entry animation run on every show; a null set through withEffect falls back to FadeIn at
     * show time.
     */
    private Effectstype type = Effectstype.FadeIn;
    private View mDialogView;
    private TextView mTitle;
    private TextView mMessage;
    private Button mButton1;
    private Button mButton2;
    /**
     * -1 keeps the animator's own duration; any other value is applied as its absolute value.
     */
    private int mDuration = -1;
    private View mRelativeLayoutView;
    private boolean isCancelable = true;

    public TalkAlertScrollDialog(Context context) {
        super(context);
        init(context);
    }

    public TalkAlertScrollDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    /**
     * Called from both constructors, so the views exist before any with... call; the show listener
     * is registered once here and fires on every show.
     */
    private void init(Context context) {
        mDialogView = View.inflate(context, R.layout.dialog_scroll_layout, null);
        mRelativeLayoutView = mDialogView.findViewById(R.id.rl_main);
        mTitle = mDialogView.findViewById(R.id.alertTitle);
        mMessage = mDialogView.findViewById(R.id.message);
        mButton1 = mDialogView.findViewById(R.id.button1);
        mButton1.setVisibility(View.GONE);
        mButton2 = mDialogView.findViewById(R.id.button2);
        mButton2.setVisibility(View.GONE);
        setContentView(mDialogView);
        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (type == null) {
                    type = Effectstype.FadeIn;
                }
                start(type);
            }
        });
    }

    public TalkAlertScrollDialog withTitle(CharSequence title) {
        mTitle.setText(title);
        return this;
    }

    public TalkAlertScrollDialog withTitleColor(String colorString) {
        return this;
    }

    public TalkAlertScrollDialog withMessage(CharSequence msg) {
        mMessage.setText(msg);
        return this;
    }

    public TalkAlertScrollDialog withMessage(int textResId) {
        mMessage.setText(textResId);
        return this;
    }

    public TalkAlertScrollDialog withMessageColor(String colorString) {
        return this;
    }

    public TalkAlertScrollDialog withButton1Text(CharSequence text) {
        mButton1.setVisibility(View.VISIBLE);
        mButton1.setText(text);
        return this;
    }

    /**
     * Only 1 selects bold; any other value sets the first button back to the default typeface.
     */
    public TalkAlertScrollDialog withButton1TextBold(int type) {
        Typeface typeface = Typeface.DEFAULT;
        if (type == 1) {
            typeface = Typeface.DEFAULT_BOLD;
        }
        FontManager.INSTANCE.updateTypeface(mButton1, typeface);
        return this;
    }

    public TalkAlertScrollDialog withButton1TextColor(int color) {
        return this;
    }

    public TalkAlertScrollDialog withButton1TextColor(String color) {
        return this;
    }

    public TalkAlertScrollDialog withButton2Text(CharSequence text) {
        mButton2.setVisibility(View.VISIBLE);
        mButton2.setText(text);
        return this;
    }

    public TalkAlertScrollDialog withButton2TextColor(String color) {
        return this;
    }

    /**
     * One background resource is applied to both buttons.
     */
    public TalkAlertScrollDialog withButtonDrawable(int resid) {
        mButton1.setBackgroundResource(resid);
        mButton2.setBackgroundResource(resid);
        return this;
    }

    public TalkAlertScrollDialog withDuration(int duration) {
        this.mDuration = duration;
        return this;
    }

    public TalkAlertScrollDialog withEffect(Effectstype type) {
        this.type = type;
        return this;
    }

    public TalkAlertScrollDialog setButton1Click(View.OnClickListener click) {
        mButton1.setOnClickListener(click);
        return this;
    }

    public TalkAlertScrollDialog setButton2Click(View.OnClickListener click) {
        mButton2.setOnClickListener(click);
        return this;
    }

    /**
     * The height goes through DensityUtil.dipToPx before it becomes the message view's maximum
     * height.
     */
    public TalkAlertScrollDialog setMaxHeight(int height) {
        mMessage.setMaxHeight(DensityUtil.dipToPx(height));
        return this;
    }

    @Override
    public void show() {
        if (mTitle.getText().equals("")) {
            mDialogView.findViewById(R.id.topPanel).setVisibility(View.GONE);
        }
        super.show();

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Buttons are hidden after the base dismiss, so the next show displays only the buttons
        // whose text has been set again.
        mButton1.setVisibility(View.GONE);
        mButton2.setVisibility(View.GONE);
    }

    private void toggleView(View view, Object obj) {
        if (obj == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: withDuration(-400) stores -400, which is not -1, so the animator runs for 400;
     * withDuration(-1) leaves the animator's default in place.
     */
    private void start(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        if (mDuration != -1) {
            animator.setDuration(Math.abs(mDuration));
        }
        animator.start(mRelativeLayoutView);
    }

    /**
     * Sets both the local flag and the Dialog's cancel setting; isCancelableOnTouchOutside writes
     * the same flag, so whichever of the two is called last decides its value.
     */
    public TalkAlertScrollDialog isCancelable(boolean cancelable) {
        isCancelable = cancelable;
        setCancelable(cancelable);
        return this;
    }

    public TalkAlertScrollDialog isCancelableOnTouchOutside(boolean cancelable) {
        isCancelable = cancelable;
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Using the shorter side gives the same width in landscape and portrait.
        if (screenWidth > screenHeight) {
            screenWidth = screenHeight;
        }
        // Example: on a 1080x1920 screen the short side is 1080, so 1080*540/750 = 777.6,
        // truncated to 777 px; when GlobalParams.isLocked is set, the width becomes 0.48*1080 =
        // 518 px instead.
        attributes.width = (int) (screenWidth * 540 * 1.f / 750);
        if (GlobalParams.isLocked) {
            attributes.width  = (int) (0.48f * screenWidth);
        }
        window.setAttributes(attributes);
        StatusBarUtil.setTranslucentFullscreen(getWindow());
    }
}
