/*
 * Builds a centered alert dialog from the dialog_layout resource with an optional title, top
 * image, message, custom view and up to two buttons, configured through chained with/set methods
 * that each return the same instance. The constructors inflate and wire the views through init,
 * the chained calls fill them in, and show() skips finishing or destroyed activities and hides the
 * title panel when there is no title text. When the dialog is first created, onCreate sizes the
 * window from the screen's shorter side, and the show listener reveals the main panel and runs the
 * entry effect. A single cancelable flag is shared by both cancel setters and the main panel's
 * tap-to-dismiss handler, and dismiss hides both buttons again.
 */
package com.gardenor.basiclib.baseui.dialog;

import android.app.Activity;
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
import com.gardenor.basiclib.util.FontManager;

import app.statusbar.StatusBarUtil;

/**
 * 弹窗：标题+内容+两个按钮
 */
public class TalkAlertDialog extends Dialog implements DialogInterface {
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
     * Uses the default theme and presets FadeIn, so an effect runs even if withEffect is never
     * called.
     */
    public TalkAlertDialog(Context context) {
        super(context);
        type = Effectstype.FadeIn;
        init(context);
    }

    public TalkAlertDialog(Context context, int theme) {
        super(context, theme);
        type= Effectstype.FadeIn;
        init(context);
    }

    /**
     * Caches every view the builder methods later touch. Both buttons start GONE and appear only
     * once their text is set. The main panel starts INVISIBLE and is made visible only by the show
     * listener, right before the effect starts.
     */
    private void init(Context context) {
        mDialogView = View.inflate(context, R.layout.dialog_layout, null);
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

        // Text sizes are set only here, from the orientation at construction time.
        setTextSize(context);

        this.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                mRelativeLayoutView.setVisibility(View.VISIBLE);
                // Covers withEffect(null) by falling back to the same FadeIn default the
                // constructors use.
                if (type == null) {
                    type = Effectstype.FadeIn;
                }
                start(type);
            }
        });

        // Tapping the main panel dismisses only while isCancelable holds. The enter and exit
        // instrumentation calls bracket the handler and must stay paired.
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
        // With a null context the layout's own text sizes are kept.
        if (context == null) {
            return;
        }
        // Values are in sp: 17 for the title and 13 for the rest in landscape, 20 and 16
        // otherwise.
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
     * Writes both the shared flag and Dialog's own cancelable state. isCancelableOnTouchOutside
     * writes the same field, so whichever is called last decides whether tapping the main panel
     * dismisses.
     */
    public TalkAlertDialog isCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
        setCancelable(isCancelable);
        return this;
    }

    public TalkAlertDialog isCancelableOnTouchOutside(boolean isCancelable) {
        this.isCancelable = isCancelable;
        setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    /**
     * An mDuration of -1 keeps the animator's own duration. Any other value is made positive
     * first, so withDuration(-300) runs for 300.
     */
    private void start(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        if (mDuration != -1)
            animator.setDuration(Math.abs(mDuration));
        animator.start(mRelativeLayoutView);
    }

    /**
     * An int argument is boxed and so is never null, which means withMessage(int) always shows the
     * panel.
     */
    private void toggleView(View view, Object obj) {
        if (obj == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs when the dialog is first created during show, after init, so the size set here replaces
     * the theme's window size.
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
        // Width is based on the shorter side, so the result is the same in portrait and landscape.
        screenWidth = screenWidth > screenHeight ? screenHeight : screenWidth;
        // For a 1080x1920 screen: 1080*540/750 = 777.6, truncated to 777 px.
        float diameterPixels = screenWidth * 540 * 1.0f / 750;
        attr.width = (int) diameterPixels;
        // When GlobalParams.isLocked is set, the width is 48% of the shorter side instead:
        // 1080*0.48 = 518 px.
        if (GlobalParams.isLocked) {
            attr.width = (int) (screenWidth * 0.48f);
        }
        getWindow().setAttributes(attr);

        StatusBarUtil.setTranslucentFullscreen(getWindow());
    }

    /**
     * Buttons hidden here reappear only after withButton1Text or withButton2Text is called again,
     * so a reused instance must set its button text again before each show.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mButton1.setVisibility(View.GONE);
        mButton2.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        Context mContext = getContext();
        // Only an Activity context is checked. Showing over a finishing or destroyed activity is
        // skipped without error, and nothing is shown.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isFinishing()) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }
        }
        // TextUtils.isEmpty treats both null and zero-length text as empty. The topPanel found
        // here is the same view held in mLinearLayoutTopView.
        if (!TextUtils.isEmpty(mTitle.getText())) {
            super.show();
        } else {
            mDialogView.findViewById(R.id.topPanel).setVisibility(View.GONE);
            super.show();
        }

    }

    /**
     * A null title hides the top panel. An empty title is hidden later, in show().
     */
    public TalkAlertDialog withTitle(CharSequence title) {
        toggleView(mLinearLayoutTopView, title);
        mTitle.setText(title);
        return this;
    }

    /**
     * Returns the same instance so calls can still be chained, and leaves the title color as the
     * layout defines it.
     */
    public TalkAlertDialog withTitleColor(String colorString) {
        //不使用该功能
        return this;
    }

    /**
     * setText with an unknown resource id throws Resources.NotFoundException.
     */
    public TalkAlertDialog withMessage(int textResId) {
        toggleView(mLinearLayoutMsgView, textResId);
        mMessage.setText(textResId);
        return this;
    }

    /**
     * LinkMovementMethod makes clickable spans in the message respond to taps. A null message
     * hides the panel.
     */
    public TalkAlertDialog withMessage(CharSequence msg) {
        toggleView(mLinearLayoutMsgView, msg);
        mMessage.setText(msg);
        mMessage.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public TalkAlertDialog withMessageColor(String colorString) {
        //不使用该功能
        return this;
    }

    /**
     * Color.parseColor accepts forms such as "#E5E5E5" and throws IllegalArgumentException for
     * strings it cannot parse.
     */
    public TalkAlertDialog withDividerColor(String colorString) {
        mDivider.setBackgroundColor(Color.parseColor(colorString));
        return this;
    }

    /**
     * No shown method hides the image again once it has been set.
     */
    public TalkAlertDialog withTopImageRes(int resId) {
        mIvTopImg.setVisibility(android.view.View.VISIBLE);
        mIvTopImg.setImageResource(resId);
        return this;
    }

    /**
     * The value is only read when the show listener fires, so it can be set at any point before
     * show.
     */
    public TalkAlertDialog withDuration(int duration) {
        this.mDuration = duration;
        return this;
    }

    public TalkAlertDialog withEffect(Effectstype type) {
        this.type = type;
        return this;
    }

    /**
     * The view is inflated without a parent. Earlier content is cleared, so the panel holds at
     * most one child.
     */
    public TalkAlertDialog setCustomView(int resId, Context context) {
        View customView = View.inflate(context, resId, null);
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.addView(customView);
        return this;
    }

    /**
     * addView throws IllegalStateException if the given view already has a parent.
     */
    public TalkAlertDialog setCustomView(View view, Context context) {
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.addView(view);
        return this;
    }


    /**
     * This is one of only two places that make a button visible.
     */
    public TalkAlertDialog withButton1Text(CharSequence text) {
        mButton1.setVisibility(View.VISIBLE);
        mButton1.setText(text);
        return this;
    }

    public TalkAlertDialog withButton1TextColor(int color) {
        //暂时不提供该功能
        return this;
    }

    /**
     * Code 1 selects bold, and any other value selects the default typeface. The choice is applied
     * through FontManager.
     */
    public TalkAlertDialog withButton1TextBold(int typefaceCode) {
        Typeface typeface;
        switch (typefaceCode) {
            case 1: {
                typeface = Typeface.DEFAULT_BOLD;
                break;
            }
            default:
                typeface = Typeface.DEFAULT;
        }
        FontManager.INSTANCE.updateTypeface(mButton1, typeface);
        return this;
    }

    public TalkAlertDialog withButton1TextColor(String colorString) {
        //暂时不提供该功能
        return this;
    }

    /**
     * The listener replaces any earlier one and does not close the dialog by itself. It must call
     * dismiss itself if the dialog should close.
     */
    public TalkAlertDialog setButton1Click(View.OnClickListener click) {
        mButton1.setOnClickListener(click);
        return this;
    }

    public TalkAlertDialog withButton2Text(CharSequence text) {
        mButton2.setVisibility(View.VISIBLE);
        mButton2.setText(text);
        return this;
    }

    public TalkAlertDialog withButton2TextColor(String colorString) {
        //暂时不提供该功能
        return this;
    }

    public TalkAlertDialog setButton2Click(View.OnClickListener click) {
        mButton2.setOnClickListener(click);
        return this;
    }

    /**
     * The same background resource is applied to both buttons.
     */
    public TalkAlertDialog withButtonDrawable(int resid) {
        mButton1.setBackgroundResource(resid);
        mButton2.setBackgroundResource(resid);
        return this;
    }
}
