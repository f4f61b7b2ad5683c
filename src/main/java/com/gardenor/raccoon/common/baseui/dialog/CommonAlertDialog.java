/*
 * Alert dialog configured through chained with/set methods, each of which returns the same
 * instance. Both constructors inflate one layout, hide both buttons, and keep the root layout
 * invisible until the show listener makes it visible and plays the chosen entry effect with the
 * optional duration. onCreate sizes the window from the shorter screen side, show hides the title
 * bar when no title text is set, and dismiss hides the buttons again. A reused instance must
 * therefore call withOkButton or withCancelButton before each show. Tapping the root layout
 * dismisses the dialog while the cancelable flag is true.
 */
package com.gardenor.raccoon.common.baseui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardenor.basiclib.baseui.dialog.BaseEffects;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.global.AppGlobals;

import app.statusbar.StatusBarUtils;

/**
 *
 * 自定义的弹窗
 *
 */

public class CommonAlertDialog extends Dialog implements DialogInterface {

    /**
     * Entry effect played on show; if withEffectType sets it to null, the show listener falls back
     * to FadeIn.
     */
    private Effectstype effectType = Effectstype.FadeIn;
    /**
     * -1 keeps the animator's own duration; any other value is applied as its absolute value, e.g.
     * -300 gives 300.
     */
    private int duration = -1;

    /**
     * Shared by withCancelable and withCanceledOnTouchOutside; whichever ran last decides whether
     * a tap on the root layout dismisses the dialog.
     */
    private boolean cancelable = true;

    private View rootView;
    private View topPanel;
    private TextView titleView;
    private View titleDivider;
    private TextView messageView;
    private FrameLayout customPanel;
    private View contentPanel;
    private View parentPanel;
    private Button okButton;
    private Button cancelButton;
    private View rootLayout;

    public CommonAlertDialog(Context context) {
        super(context);
        initViews(context);
    }

    public CommonAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    private void initViews(Context context) {
        rootView = View.inflate(context, R.layout.common_dialog_layout, null);
        parentPanel = rootView.findViewById(R.id.parentPanel);
        rootLayout = rootView.findViewById(R.id.rl_main);
        topPanel = rootView.findViewById(R.id.topPanel);
        contentPanel = rootView.findViewById(R.id.contentPanel);
        customPanel = (FrameLayout) rootView.findViewById(R.id.customPanel);
        titleView = (TextView) rootView.findViewById(R.id.alertTitle);
        messageView = (TextView) rootView.findViewById(R.id.message);
        titleDivider = rootView.findViewById(R.id.titleDivider);
        okButton = (Button) rootView.findViewById(R.id.btn_ok);
        // Buttons start hidden and appear only after withOkButton or withCancelButton gives them
        // text.
        okButton.setVisibility(View.GONE);
        cancelButton = (Button) rootView.findViewById(R.id.btn_cancel);
        cancelButton.setVisibility(View.GONE);
        // Invisible rather than gone, so the layout keeps its space; it turns visible only when
        // the entry effect starts in onShow.
        rootLayout.setVisibility(View.INVISIBLE);
        setContentView(rootView);
        adjustTextSizes(context);

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                rootLayout.setVisibility(View.VISIBLE);
                if (effectType == null) {
                    effectType = Effectstype.FadeIn;
                }
                playEffect(effectType);
            }
        });

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable)
                    dismiss();
            }
        });
    }

    // 根据横竖屏设置字体大小
    private void adjustTextSizes(Context context) {

        if (context == null) {
            return;
        }
        // Sizes are in sp. Landscape uses smaller text: the title is 17 instead of 20, and the
        // message and buttons are 13 instead of 16.
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleView.setTextSize(17);
            messageView.setTextSize(13);
            okButton.setTextSize(13);
            cancelButton.setTextSize(13);
        } else {
            titleView.setTextSize(20);
            messageView.setTextSize(16);
            okButton.setTextSize(16);
            cancelButton.setTextSize(16);
        }
    }

    private void playEffect(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        if (duration != -1) {
            animator.setDuration(Math.abs(duration));
        }
        animator.start(rootLayout);
    }

    private void setSectionVisible(View parent, Object o) {
        // A null value hides the whole section, so withTitle(null) removes the title bar and
        // setMessage(null) removes the message panel.
        if (o == null) {
            parent.setVisibility(View.GONE);
        } else {
            parent.setVisibility(View.VISIBLE);
        }
    }

    public CommonAlertDialog setMessage(CharSequence message) {
        setSectionVisible(contentPanel, message);
        messageView.setText(message);
        // The link movement method lets clickable spans in the message, such as URLs, respond to
        // taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public CommonAlertDialog setMessageString(String message) {

        return this;
    }

    public CommonAlertDialog setMessageResource(int message) {
        // The int is boxed and so is never null, which means the message panel is always made
        // visible here.
        setSectionVisible(contentPanel, message);
        messageView.setText(message);
        return this;
    }

    public CommonAlertDialog withTitle(CharSequence title) {
        setSectionVisible(topPanel, title);
        titleView.setText(title);
        return this;
    }

    public CommonAlertDialog setTitleString(String title) {

        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        okButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    public CommonAlertDialog withDividerColor(String colorString) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as
        // one without a leading #.
        titleDivider.setBackgroundColor(Color.parseColor(colorString));
        return this;
    }

    public CommonAlertDialog withTitleStyle(int colorString) {

        return this;
    }

    public CommonAlertDialog withTitleText(String s) {

        return this;
    }

    public CommonAlertDialog withMessageStyle(String s) {

        return this;
    }

    public CommonAlertDialog withCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        setCancelable(cancelable);
        return this;
    }

    public CommonAlertDialog withCanceledOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelable = cancelOnTouchOutside;
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        return this;
    }

    public CommonAlertDialog withCancelButton(CharSequence text) {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(text);
        return this;
    }

    public CommonAlertDialog withCancelListener(View.OnClickListener listener) {
        // The listener fully replaces the click handling; the dialog does not dismiss itself, so
        // the listener must call dismiss when that is wanted.
        cancelButton.setOnClickListener(listener);
        return this;
    }

    public CommonAlertDialog withOkButton(CharSequence text) {
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(text);
        return this;
    }

    public CommonAlertDialog withButtonBackground(int res) {
        okButton.setBackgroundResource(res);
        cancelButton.setBackgroundResource(res);
        return this;
    }

    public CommonAlertDialog withOkButtonStyle(int style) {
        // style is a Typeface style such as Typeface.BOLD; passing a null typeface keeps the
        // default font family.
        okButton.setTypeface(null, style);
        return this;
    }

    public CommonAlertDialog withOkListener(View.OnClickListener listener) {
        // As with the cancel button, closing the dialog on click is left to this listener.
        okButton.setOnClickListener(listener);
        return this;
    }

    public CommonAlertDialog setCustomLayout(int layoutId, Context context) {
        View view = View.inflate(context, layoutId, null);
        // Any earlier custom content is removed first, so the panel holds only the latest view.
        if (customPanel.getChildCount() > 0) {
            customPanel.removeAllViews();
        }
        customPanel.addView(view);
        return this;
    }

    public CommonAlertDialog setCustomView(View v, Context context) {
        if (customPanel.getChildCount() > 0) {
            customPanel.removeAllViews();
        }
        customPanel.addView(v);
        return this;
    }

    public CommonAlertDialog withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CommonAlertDialog withEffectType(Effectstype type) {
        this.effectType = type;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm  = getContext().getResources().getDisplayMetrics();
        // Height wraps content, and width is 540/750 of the shorter screen side. For example, 1080
        // × 1920 gives 540 × 1080 / 750 = 777 px; on pads the width is 48% instead, 518 px.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度自适应
        int minSize = dm.widthPixels < dm.heightPixels ? dm.widthPixels : dm.heightPixels;
        lp.width = (int) ((540 * minSize) * 1f / 750);
        if(AppGlobals.isPad) {
            lp.width = (int)(minSize * 0.48f);
        }
        getWindow().setAttributes(lp);
        StatusBarUtils.setFullScreenStatusBar(getWindow());
    }

    @Override
    public void show() {
        // Hides the title bar when no title text has been set, including when withTitle was never
        // called.
        if (titleView.getText().equals("")) {
            rootView.findViewById(R.id.topPanel).setVisibility(View.GONE);
        }
        super.show();
    }
}
