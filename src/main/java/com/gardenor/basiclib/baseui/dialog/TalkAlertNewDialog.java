/*
 * Builds a two-button alert dialog from dialog_double_btn_layout_new with an optional title, top
 * image, message or custom view, configured through chained methods that each return the same
 * instance. The constructors wire the views through init, the chained calls fill them in, and
 * show() hides the title panel when the title text equals an empty String. When the dialog is
 * first created, onCreate sizes the window to 600/750 of the screen's shorter side, and the show
 * listener reveals the main panel and runs the entry effect. Title, message and button color
 * setters go through parseColorOrNull, so empty or unparseable colors are logged or ignored rather
 * than thrown. A shared cancelable flag controls tap-to-dismiss on the main panel.
 */
package com.gardenor.basiclib.baseui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.log.AppLog;

import app.statusbar.StatusBarUtil;

/**
 * 双按钮弹窗：
 * 1.实现部分颜色自定义
 */
public class TalkAlertNewDialog extends Dialog implements DialogInterface {

    /**
     * Log tag used when an invalid color string is skipped.
     */
    private static final String TAG = "Acme_TalkAlertNewDialog";

    private View mLinearLayoutView;
    private View mRelativeLayoutView;
    private View mLinearLayoutTopView, mLinearLayoutMsgView;
    private FrameLayout mFrameLayoutCustomView;
    private TextView mTitle, mMessage;
    private View mDialogView;
    private View mDivider;
    private Button mButton1, mButton2;
    private ImageView mIvTopImg;
    // 特效类型
    private Effectstype type = null;
    // 特效时长
    private int mDuration = -1;
    // 是否可以点外部消失|点击返回键消失    默认均可消失
    private boolean isCancelable = true;

    /**
     * Presets FadeIn so an entry effect runs even if withEffect is never called.
     */
    public TalkAlertNewDialog(Context context) {
        super(context);
        type = Effectstype.FadeIn;
        init(context);
    }

    public TalkAlertNewDialog(Context context, int theme) {
        super(context, theme);
        type = Effectstype.FadeIn;
        init(context);
    }

    /**
     * Caches the views the builders change. Buttons start GONE until their text is set, and the
     * main panel stays INVISIBLE until the show listener starts the effect.
     */
    private void init(Context context) {
        mDialogView = View.inflate(context, R.layout.dialog_double_btn_layout_new, null);
        mLinearLayoutView = mDialogView.findViewById(R.id.parentPanel);
        mRelativeLayoutView = mDialogView.findViewById(R.id.rl_main);
        mLinearLayoutTopView = mDialogView.findViewById(R.id.topPanel);
        mLinearLayoutMsgView = mDialogView.findViewById(R.id.contentPanel);
        mIvTopImg = mDialogView.findViewById(R.id.iv_dialog_top);
        mFrameLayoutCustomView = mDialogView.findViewById(R.id.customPanel);
        mTitle = mDialogView.findViewById(R.id.alertTitle);
        mMessage = mDialogView.findViewById(R.id.message);
        mDivider = mDialogView.findViewById(R.id.titleDivider);
        mButton1 = mDialogView.findViewById(R.id.button1);
        mButton1.setVisibility(View.GONE);
        mButton2 = mDialogView.findViewById(R.id.button2);
        mButton2.setVisibility(View.GONE);
        mRelativeLayoutView.setVisibility(View.INVISIBLE);

        setContentView(mDialogView);

        // Text sizes are chosen only here, from the orientation at construction time.
        setTextSize(context);

        this.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                mRelativeLayoutView.setVisibility(View.VISIBLE);
                // Falls back to FadeIn after withEffect(null).
                if (type == null) {
                    type = Effectstype.FadeIn;
                }
                start(type);
            }
        });

        // The tap dismisses only while isCancelable holds. The instrumentation enter and exit
        // calls must stay paired around the handler.
        mRelativeLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (isCancelable) {
                    dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 横屏时子View文字进行变小
     */
    private void setTextSize(Context context) {
        if (context == null) {
            return;
        }
        // Sizes are in sp: landscape uses 17 for the title and 13 elsewhere, portrait uses 20 and
        // 16.
        if (context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            mTitle.setTextSize(17);
            mMessage.setTextSize(13);
            mButton1.setTextSize(13);
            mButton2.setTextSize(13);
        } else {
            mTitle.setTextSize(20);
            mMessage.setTextSize(16);
            mButton1.setTextSize(16);
            mButton2.setTextSize(16);
        }
    }

    /**
     * Both cancel setters write the same isCancelable field, so the last call decides whether
     * tapping the main panel dismisses.
     */
    public TalkAlertNewDialog isCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
        setCancelable(isCancelable);
        return this;
    }

    public TalkAlertNewDialog isCancelableOnTouchOutside(boolean isCancelable) {
        this.isCancelable = isCancelable;
        setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    /**
     * An mDuration of -1 keeps the animator's default. Otherwise the absolute value is used, so
     * -250 becomes 250.
     */
    private void start(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        if (mDuration != -1)
            animator.setDuration(Math.abs(mDuration));
        animator.start(mRelativeLayoutView);
    }

    /**
     * A boxed int is never null, so withMessage(int) always shows the message panel.
     */
    private void toggleView(View view, Object obj) {
        if (obj == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs when the dialog is first created during show, after init, and replaces the theme's
     * window size.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.view.WindowManager.LayoutParams attr = getWindow().getAttributes();

        Context mContext = getContext();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Using the shorter side keeps the width the same in either orientation.
        screenWidth = screenWidth > screenHeight ? screenHeight : screenWidth;
        // For a 1080x1920 screen: 1080*600/750 = 864 px.
        float diameterPixels = screenWidth * 600 * 1.0f / 750;
        attr.width = (int) diameterPixels;
        // When GlobalParams.isLocked is set, the width drops to 48% of the shorter side: 1080*0.48
        // = 518 px.
        if (GlobalParams.isLocked) {
            attr.width = (int) (screenWidth * 0.48f);
        }
        getWindow().setAttributes(attr);
        StatusBarUtil.setTranslucentFullscreen(getWindow());
    }

    /**
     * Both buttons go back to GONE, so reusing the instance requires setting button text again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mButton1.setVisibility(View.GONE);
        mButton2.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        // The top panel is hidden only when the title text equals an empty String. This method
        // does not check the activity's state before showing.
        if (mTitle.getText().equals("")) {
            mDialogView.findViewById(R.id.topPanel).setVisibility(View.GONE);
            super.show();
        } else {
            super.show();
        }
    }

    /**
     * A null title hides the top panel.
     */
    public TalkAlertNewDialog withTitle(CharSequence title) {
        toggleView(mLinearLayoutTopView, title);
        mTitle.setText(title);
        return this;
    }

    /**
     * Empty or invalid colors leave the current title color unchanged.
     */
    public TalkAlertNewDialog withTitleColor(String colorString) {
        Integer color = parseColorOrNull(colorString);
        if (color != null) {
            mTitle.setTextColor(color);
        }
        return this;
    }

    public TalkAlertNewDialog withMessage(int textResId) {
        toggleView(mLinearLayoutMsgView, textResId);
        mMessage.setText(textResId);
        return this;
    }

    /**
     * LinkMovementMethod lets clickable spans in the message respond to taps.
     */
    public TalkAlertNewDialog withMessage(CharSequence msg) {
        toggleView(mLinearLayoutMsgView, msg);
        mMessage.setText(msg);
        mMessage.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public TalkAlertNewDialog withMessageColor(String colorString) {
        Integer color = parseColorOrNull(colorString);
        if (color != null) {
            mMessage.setTextColor(color);
        }
        return this;
    }

    /**
     * Unlike the other color setters here, this one calls Color.parseColor directly, so an
     * unparseable string throws IllegalArgumentException.
     */
    public TalkAlertNewDialog withDividerColor(String colorString) {
        mDivider.setBackgroundColor(Color.parseColor(colorString));
        return this;
    }

    /**
     * The image is only ever made visible and is never hidden again.
     */
    public TalkAlertNewDialog withTopImageRes(int resId) {
        mIvTopImg.setVisibility(android.view.View.VISIBLE);
        mIvTopImg.setImageResource(resId);
        return this;
    }

    /**
     * The value is read only when the show listener fires.
     */
    public TalkAlertNewDialog withDuration(int duration) {
        this.mDuration = duration;
        return this;
    }

    public TalkAlertNewDialog withEffect(Effectstype type) {
        this.type = type;
        return this;
    }

    /**
     * Clears earlier content so the panel keeps at most one child, then hides the message panel.
     */
    public TalkAlertNewDialog setCustomView(int resId, Context context) {
        View customView = View.inflate(context, resId, null);
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.addView(customView);
        // Order matters: a withMessage call made after this one makes the message panel visible
        // again.
        hideMessagePanelIfCustomView();
        return this;
    }

    /**
     * addView throws IllegalStateException if the view already has a parent.
     */
    public TalkAlertNewDialog setCustomView(View view, Context context) {
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.addView(view);
        hideMessagePanelIfCustomView();
        return this;
    }

    private void hideMessagePanelIfCustomView() {
        if (mLinearLayoutMsgView != null) {
            mLinearLayoutMsgView.setVisibility(View.GONE);
        }
    }

    /**
     * Along with withButton2Text, this is the only path that makes a button visible.
     */
    public TalkAlertNewDialog withButton1Text(CharSequence text) {
        mButton1.setVisibility(View.VISIBLE);
        mButton1.setText(text);
        return this;
    }

    /**
     * Takes an already-resolved ARGB int, not a resource id.
     */
    public TalkAlertNewDialog withButton1TextColor(int color) {
        mButton1.setTextColor(color);
        return this;
    }

    public TalkAlertNewDialog withButton1TextColor(String colorString) {
        Integer color = parseColorOrNull(colorString);
        if (color != null) {
            mButton1.setTextColor(color);
        }
        return this;
    }

    /**
     * Code 1 selects bold, and anything else selects the default typeface, set directly on the
     * button.
     */
    public TalkAlertNewDialog withButton1TextBold(int typefaceCode) {
        Typeface typeface;
        switch (typefaceCode) {
            case 1: {
                typeface = Typeface.DEFAULT_BOLD;
            }
            break;

            default: {
                typeface = Typeface.DEFAULT;
            }
            break;
        }
        mButton1.setTypeface(typeface);
        return this;
    }

    /**
     * Replaces any earlier listener and does not dismiss by itself.
     */
    public TalkAlertNewDialog setButton1Click(View.OnClickListener click) {
        mButton1.setOnClickListener(click);
        return this;
    }

    public TalkAlertNewDialog withButton2Text(CharSequence text) {
        mButton2.setVisibility(View.VISIBLE);
        mButton2.setText(text);
        return this;
    }

    public TalkAlertNewDialog withButton2TextColor(String colorString) {
        Integer color = parseColorOrNull(colorString);
        if (color != null) {
            mButton2.setTextColor(color);
        }
        return this;
    }

    public TalkAlertNewDialog setButton2Click(View.OnClickListener click) {
        mButton2.setOnClickListener(click);
        return this;
    }

    //设置合适相应背景去处理点击效果
    public TalkAlertNewDialog withButtonDrawable(int resid) {
        // The same background resource is applied to both buttons.
        mButton1.setBackgroundResource(resid);
        mButton2.setBackgroundResource(resid);
        return this;
    }

    /**
     * Returns a boxed color, or null when no color should be applied.
     */
    private Integer parseColorOrNull(String colorString) {
        // Both null and "" are treated as no color, and nothing is logged.
        if (TextUtils.isEmpty(colorString)) {
            return null;
        }
        // For example, "#FF0000" parses, while "#12" throws, is logged and yields null.
        try {
            return Color.parseColor(colorString);
        } catch (IllegalArgumentException e) {
            AppLog.info(TAG, "颜色值非法，已忽略：" + colorString);
            return null;
        }
    }
}
