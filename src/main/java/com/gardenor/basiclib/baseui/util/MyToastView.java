/*
 * Shows a banner that slides down from the top edge of a host ViewGroup with a text and an
 * optional status icon, then slides back up after a timeout or an upward swipe. show() attaches
 * the inflated view to the root, measuring again when the root changes, then startAni() picks how
 * to expand from mCurrentAniStatus, and timerCancle() schedules cancle(). Both animators drive the
 * view's negative top margin between -mTranslateHeight (hidden) and 0 (fully shown).
 * onAniStatusUpdate() records the phase, refreshes icon and text once the banner is shown, and
 * hides the view at END. Reversing in mid-animation reads the running animator's value, so the
 * margin moves without a jump.
 */
package com.gardenor.basiclib.baseui.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.logsdk.self.LogReporter;
import com.gardenor.basiclib.logsdk.self.logs.AppLogParams;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

/**
 * Views and a Handler are touched directly, so every call belongs on the UI thread that owns the
 * root.
 */
public class MyToastView {

    /**
     * Public status codes for show(); updateStatus() maps them to an icon, and they are separate
     * from the private animation phases below.
     */
    public static final int STATUS_ING = 1;

    public static final int STATUS_SUCCESS = 2;

    public static final int STATUS_FAIL = 3;

    public static final int STATUS_NO = 4;

    public static final int STATUS_SDK_ERROR = 5;

    /**
     * Private animation phases stored in mCurrentAniStatus; SHOWING means fully visible and idle.
     */
    private static final int SHOWING = 11;

    private static final int EXPANDING = 12;

    private static final int END = 14;

    private static final int SHRINK = 13;

    /**
     * Length of a full slide in ms; a partial slide scales it by the fraction of distance left.
     */
    private static final long DEFAULT_TIME = 300l;

    /**
     * upddateMagin() passes these straight to layout params, so they are pixels, not dp.
     */
    private static final int PORTRAIT_MAGIN_TOP = 12;

    private static final int PORTRAIT_MAGIN_LEFT = 12;

    private static final int PORTRAIT_MAGIN_RIGHT = 12;

    private static final int LAND_MAGIN_TOP = 5;

    private static final int LAND_MAGIN_LEFT = 5;

    private static final int LAND_MAGIN_RIGHT = 5;

    private View mView;

    private ViewGroup mRoot;

    private int mStatus;

    private String mText;

    /**
     * Auto-dismiss delay in ms; show() overwrites it, and the overloads without a duration reuse
     * the last value, starting at 2000.
     */
    private long mDuration = 2000;

    private ValueAnimator valueAnimatorExpand;

    private ValueAnimator valueAnimatorShrink;

    /**
     * Slide distance in px: content height plus its top margin, measured after the view first lays
     * out in a new root.
     */
    private int mTranslateHeight;

    /**
     * Starts at END so the first show() runs a full expand.
     */
    private int mCurrentAniStatus = END;

    private Runnable mRunnable;

    private Handler mHandler;

    private TextView tvText;

    private FrameLayout flIcon;

    private RelativeLayout rlContent;

    private Context mContext;

    private GestureDetector mGestureDetector;

    /**
     * Touch-down coordinates, compared on ACTION_UP to detect an upward swipe.
     */
    private int x;

    private int y;

    /**
     * Applies the two-line centred text style; margins stay as the layout defines them.
     */
    public MyToastView(Context mContext) {
        super();
        this.mContext = mContext;
        init(mContext);
        initLoginStyle(mContext);
    }

    /**
     * Sets landscape or portrait margins but skips the text style of the one-argument constructor.
     */
    public MyToastView(Context mContext, boolean isLand) {
        super();
        this.mContext = mContext;
        init(mContext);
        upddateMagin(isLand);
    }

    /**
     * A null root is ignored and an empty text keeps the previous text. Each call restarts the
     * auto-dismiss timer, even while the banner is already showing.
     */
    public void show(ViewGroup root, int status, long duration, String text) {
        if (root == null) {
            return;
        }
        LogReporter.report(AppLogParams.toastShow());
        mStatus = status;
        mDuration = duration;
        mText = text;

        updateText(text);
        mView.setVisibility(View.VISIBLE);

        // A view can have only one parent, so a new root needs the view removed and re-added, and
        // the slide distance measured again.
        if (mRoot != root) {
            mRoot = root;
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            mRoot.addView(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            updateStatus(status);

            // The height is known only after layout, so measuring and the first animation wait for
            // the next pass, while the dismiss timer started below already runs.
            rlContent.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) rlContent.getLayoutParams());
                    mTranslateHeight = rlContent.getMeasuredHeight() + lp.topMargin;
                    startAni();

                }
            });

        } else {
            // Same root: the mTranslateHeight from the earlier measurement is reused.
            startAni();
        }

        timerCancle();

        MobclickAgent.onEvent(mContext.getApplicationContext(), "ClassSystemMessageBack", "展示教室通知");

    }

    public void show(ViewGroup root, long duration, String text) {
        show(root, STATUS_NO, duration, text);
    }

    public void show(ViewGroup root, String text) {
        show(root, STATUS_NO, text);
    }

    public void show(ViewGroup root, int status, String text) {
        show(root, status, mDuration, text);
    }

    /**
     * Reuses the ImageView at index 0 of the container, or replaces whatever is there with a new
     * 20dp square one. Any running rotation is cancelled unless the loading drawable is asked for,
     * so success or fail icons don't keep spinning.
     */
    @SuppressWarnings("ResourceType")
    private View addStatusView(FrameLayout flContainer, int drawableId) {
        ImageView iv = null;
        if (flContainer.getChildCount() > 0 && flContainer.getChildAt(0) instanceof ImageView) {
            iv = (ImageView) flContainer.getChildAt(0);
        } else {
            flContainer.removeAllViews();
            iv = new ImageView(mContext);
            flContainer.addView(iv, DensityUtil.dipToPx(20.0F), DensityUtil.dipToPx(20.0F));
        }

        if (drawableId != R.drawable.download_loading) {
            if (iv.getAnimation() != null) {
                iv.getAnimation().cancel();
            }
        }

        flContainer.setVisibility(View.VISIBLE);
        iv.setImageDrawable(ContextCompat.getDrawable(mContext, drawableId));

        return iv;
    }

    /**
     * END hides the view; SHOWING re-applies the latest status and text, so a show() that came
     * during an expand takes effect when the expand finishes.
     */
    private void onAniStatusUpdate(int status) {
        mCurrentAniStatus = status;
        if (status == END) {
            mView.setVisibility(View.GONE);
        } else if (status == SHOWING) {
            updateStatus(mStatus);
            updateText(mText);
        }

    }

    private void init(Context context) {

        // Inflated without a parent; show() attaches it with explicit params.
        mView = LayoutInflater.from(context).inflate(R.layout.view_my_toast, null);

        tvText = (TextView) mView.findViewById(R.id.tv_text);
        flIcon = (FrameLayout) mView.findViewById(R.id.fl_icon);
        rlContent = (RelativeLayout) mView.findViewById(R.id.rl_content);
        // Returns true for every event, so touches on the banner never reach views below it.
        mView.setOnTouchListener(new View.OnTouchListener() {
            // 触摸回调
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getX();
                    y = (int) event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    int endX = (int) event.getX();
                    int endY = (int) event.getY();
                    // 向上滑动超过30像素且以竖直方向为主时收起
                    if (endY < y) {
                        if (Math.abs(y - endY) > 30) {
                            // Example: down at (50,100) and up at (60,60) moves 40 px up against
                            // 10 px sideways, so the banner is dismissed; up at (120,60) moves 70
                            // px sideways and is ignored.
                            if (Math.abs(y - endY) > Math.abs(x - endX)) {
                                DataCollect.onClickEvent(mContext.getApplicationContext(), "CK_Class_system_message_back");
                                MobclickAgent.onEvent(mContext.getApplicationContext(), "ClassSystemMessageBack", "用户退回通知");
                                cancle();

                            }
                        }

                    }
                    break;

                default:
                    break;
                }
                return true;
            }
        });
    }

    private void initLoginStyle(Context context) {
        // setTextSize(float) takes sp; the paddings are dp converted to px.
        tvText.setTextSize(14);
        tvText.setMaxLines(2);
        tvText.setGravity(Gravity.CENTER);
        tvText.setTextColor(0xff1e1e1e);
        int px72 = DensityUtil.dipToPx(72);
        int px9 = DensityUtil.dipToPx(9);
        tvText.setPaddingRelative(px72, px9, px72, px9);
    }

    /**
     * Returns early when flIcon has no parent. STATUS_NO and unknown codes hide the icon, and
     * STATUS_SDK_ERROR shows the same fail icon as STATUS_FAIL.
     */
    private void updateStatus(int status) {
        if (flIcon == null || flIcon.getParent() == null) {
            return;
        }
        switch (status) {
        case STATUS_ING:

            // One full turn about the icon's centre every 600 ms, linear and repeating until
            // addStatusView() cancels it for another icon.
            Animation mInFromRightAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            mInFromRightAnimation.setDuration(600);
            mInFromRightAnimation.setRepeatMode(Animation.INFINITE);
            mInFromRightAnimation.setRepeatCount(Animation.INFINITE);
            mInFromRightAnimation.setInterpolator(new LinearInterpolator());
            mInFromRightAnimation.setFillAfter(false);
            addStatusView(flIcon, R.drawable.download_loading).setAnimation(mInFromRightAnimation);
            mInFromRightAnimation.start();

            break;
        case STATUS_FAIL:
            addStatusView(flIcon, R.drawable.icon_fail);
            break;
        case STATUS_SUCCESS:
            addStatusView(flIcon, R.drawable.icon_succ);
            break;
        case STATUS_NO:
            flIcon.setVisibility(View.GONE);
            break;
        case STATUS_SDK_ERROR:
            addStatusView(flIcon, R.drawable.icon_fail);
            break;
        default:
            flIcon.setVisibility(View.GONE);
            break;
        }
    }

    private void updateText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        tvText.setText(text);

    }

    /**
     * Brings the banner in according to the current phase: a full expand when hidden, nothing
     * while expanding (the SHOWING callback picks up new state), an immediate refresh when shown,
     * or a reversal of a running shrink.
     */
    private void startAni() {
        if (mCurrentAniStatus == END) {
            expandAni(0, mTranslateHeight, DEFAULT_TIME);
        } else if (mCurrentAniStatus == EXPANDING) {
            // 正在展开，无需处理
        } else if (mCurrentAniStatus == SHOWING) {
            onAniStatusUpdate(SHOWING);
        } else if (mCurrentAniStatus == SHRINK) {
            // Example: mTranslateHeight 100 and shrink value 40 (margin -40); the expand runs 60
            // to 100, starting at margin -(100-60) = -40, over 40/100*300 = 120 ms, so motion
            // stays continuous at constant speed.
            int value = (int) valueAnimatorShrink.getAnimatedValue();
            valueAnimatorShrink.cancel();
            expandAni(mTranslateHeight - value, mTranslateHeight,
                    (long) ((float) value / mTranslateHeight * DEFAULT_TIME));
        }
    }

    /**
     * The margin is -(to - value), so 0..H moves it from -H (hidden above) to 0. Reaching exactly
     * mTranslateHeight sets SHOWING; the phase becomes EXPANDING right after start().
     */
    private void expandAni(final int start, final int to, long duration) {
        valueAnimatorExpand = ValueAnimator.ofInt(start, to);
        valueAnimatorExpand.setInterpolator(new LinearInterpolator());
        valueAnimatorExpand.setDuration(duration);
        valueAnimatorExpand.setTarget(this);
        valueAnimatorExpand.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = to - (int) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
                layoutParams.topMargin = -value;
                mView.setLayoutParams(layoutParams);

                if ((int) animation.getAnimatedValue() == mTranslateHeight) {
                    onAniStatusUpdate(SHOWING);
                }
            }
        });
        valueAnimatorExpand.start();
        mCurrentAniStatus = EXPANDING;
    }

    /**
     * The margin is simply -value, so 0..H moves it from 0 to -H. Reaching mTranslateHeight sets
     * END, which hides the view.
     */
    private void shrinkAni(final int start, final int to, long duration) {
        valueAnimatorShrink = ValueAnimator.ofInt(start, to);
        valueAnimatorShrink.setInterpolator(new LinearInterpolator());
        valueAnimatorShrink.setDuration(duration);
        valueAnimatorShrink.setTarget(this);
        valueAnimatorShrink.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
                layoutParams.topMargin = -value;
                mView.setLayoutParams(layoutParams);

                if ((int) animation.getAnimatedValue() == mTranslateHeight) {
                    onAniStatusUpdate(END);
                }
            }
        });
        valueAnimatorShrink.start();
        mCurrentAniStatus = SHRINK;
    }

    /**
     * Only EXPANDING and SHOWING start a shrink; at END or during a shrink this just logs. Example
     * while expanding with H 100 and value 70 (margin -30): the shrink runs 30 to 100 over
     * 70/100*300 = 210 ms.
     */
    public void cancle() {
        if (mCurrentAniStatus == EXPANDING) {
            int value = (int) valueAnimatorExpand.getAnimatedValue();
            valueAnimatorExpand.cancel();
            shrinkAni(mTranslateHeight - value, mTranslateHeight, (long) ((float) value / mTranslateHeight * DEFAULT_TIME));
        } else if (mCurrentAniStatus == SHOWING) {
            shrinkAni(0, mTranslateHeight, DEFAULT_TIME);
        }
        LogReporter.report(AppLogParams.toastCancel());
    }

    /**
     * Needs a prior show() that set mRoot. Clearing mRoot makes the next show() re-attach the view
     * and measure again, and the pending auto-dismiss is dropped.
     */
    public void release() {
        mRoot.removeView(mView);
        mRoot = null;
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * Removing the previous runnable lets only the latest show() decide when cancle() runs. The
     * Handler is created lazily on the looper of the first caller's thread.
     */
    private void timerCancle() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.removeCallbacks(mRunnable);
        mRunnable = new Runnable() {
            @Override
            public void run() {
                cancle();
            }
        };
        mHandler.postDelayed(mRunnable, mDuration);
    }

    public void setBackgroundColor(int color) {
        rlContent.setBackgroundColor(color);
    }

    /**
     * mTranslateHeight is not recomputed here, only when show() gets a different root.
     */
    public void upddateMagin(boolean isLand) {
        ViewGroup.MarginLayoutParams mp = ((ViewGroup.MarginLayoutParams) rlContent.getLayoutParams());
        if (isLand) {
            mp.topMargin = LAND_MAGIN_TOP;
            mp.setMarginStart(LAND_MAGIN_LEFT);
            mp.setMarginEnd(LAND_MAGIN_RIGHT);
        } else {
            mp.topMargin = PORTRAIT_MAGIN_TOP;
            mp.setMarginStart(PORTRAIT_MAGIN_LEFT);
            mp.setMarginEnd(PORTRAIT_MAGIN_RIGHT);
        }
        rlContent.setLayoutParams(mp);
    }

}
