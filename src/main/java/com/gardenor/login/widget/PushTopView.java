/*
 * Shows an in-app banner for a push notification by adding itself to the current activity's decor
 * view. show posts the addView to the main thread, schedules an automatic hide after 5 seconds and
 * vibrates for one second. A tap, an upward swipe or the timer removes the banner through
 * removeFromDecor. Adding and removing go through a main-looper handler, and the current activity
 * is fetched from ActivityTracker on each call.
 */
package com.gardenor.login.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.bean.push.NotificationPopInfo;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.login.R;

import app.statusbar.StatusBarUtil;

public class PushTopView extends LinearLayout {
    private static final String LOG_TAG = PushTopView.class.getSimpleName();
    private Context context;

    /**
     * Main-looper handler, so the posted add, remove and image work run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Body of the automatic hide scheduled in show; onDetachedFromWindow cancels it.
     */
    private Runnable hideRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            removeFromDecor();
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    /**
     * Y of the last ACTION_DOWN, kept between touch events so the swipe distance can be measured.
     */
    private float touchStartY;

    public PushTopView(Context context, NotificationPopInfo data, final View.OnClickListener listener) {
        super(context);
        this.context = context;
        View view = View.inflate(getContext(), R.layout.popup_push, this);
        bindData(data, view);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                removeFromDecor();
                // The banner is removed before the caller's listener runs; the removal itself is
                // posted, so it takes effect after this click returns.
                listener.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Positive when the finger moved up. Example: down at 120 px and up at 40
                        // px gives 80, which exceeds a touch slop of 24 px, so the banner is
                        // dismissed.
                        float deltaY = touchStartY - event.getY();
                        if (deltaY > ViewConfiguration.get(context).getScaledTouchSlop()) {
                            removeFromDecor();
                            // Consuming the up event keeps the swipe from also firing the click
                            // listener.
                            return true;
                        }
                        break;
                    default:
                }
                // Returning false passes down events and short moves to the view's own handling,
                // which keeps taps working.
                return false;
            }
        });
    }

    /**
     * Removes the view from the parent it was added to. With no current activity it logs and
     * leaves the view in place.
     */
    private void removeFromDecor() {
        // The decor view is only checked for presence; the removal uses whatever parent the banner
        // has when the post runs, so a banner with no parent is left alone.
        final FrameLayout decorView = getDecorView();
        if (decorView == null) {
            LogUtil.logError(LOG_TAG, "decorView is null");
            return;
        }
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                ViewGroup parent = (ViewGroup) PushTopView.this.getParent();
                if (parent != null) {
                    parent.removeView(PushTopView.this);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void vibrate2() {
        try {
            // Vibrates for 1000 ms; any exception, for example from a null service, is printed and
            // swallowed so show still completes.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // 震动时长
            vibrator.vibrate(1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindData(final NotificationPopInfo data, View view) {
        // Full width with content height; a top padding equal to the status bar height keeps the
        // text below the status bar.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);

        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        TextView contentView = (TextView) view.findViewById(R.id.tv_content);
        final ImageView ivPic = (ImageView) view.findViewById(R.id.iv_pic);

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                // The image load is posted; an empty picUrl leaves the image view as the layout
                // defines it, and a loaded image gets 8dp rounded corners.
                NBSRunnableInstrumentation.preRunMethod(this);
                // 延后到主线程加载图片
                if (!TextUtils.isEmpty(data.picUrl)) {
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .showCornerRadius(ScreenUtils.dipToPx(8.0F))
                            .build();
                    ImageLoader.getInstance().displayImage(data.picUrl, ivPic, options);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

        titleView.setText(data.title);
        contentView.setText(data.body);
    }

    private FrameLayout getDecorView() {
        // Uses whichever activity the tracker reports as current, and the cast expects its decor
        // view to be a FrameLayout.
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            return (FrameLayout) activity.getWindow().getDecorView();
        } else {
            return null;
        }
    }

    public void show() {
        // With no current activity nothing is added, and neither the hide timer nor the vibration
        // starts.
        final FrameLayout decorView = getDecorView();
        if (decorView == null) {
            LogUtil.logError(LOG_TAG, "decorView == null");
            return;
        }
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                decorView.addView(PushTopView.this);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

        // Scheduled on the view itself; it fires 5000 ms later unless the view detaches first.
        postDelayed(hideRunnable, 5000);

        vibrate2();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending hide so it cannot run for a banner that is already gone.
        removeCallbacks(hideRunnable);
    }
}
