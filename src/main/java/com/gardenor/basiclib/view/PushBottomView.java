/*
 * A bottom banner that shows download progress over the current top activity. show() attaches it
 * to that activity's decor view and slides the content up. updateProgress() refreshes the title,
 * progress bar and cancel button. At 100 percent, it shows a finish icon instead and queues a
 * slide-out after two seconds. When a slide-out animation ends, the view removes itself from its
 * parent. Cancel removes the download for the url given to setUrl, slides out at once and shows a
 * failure toast. Delayed work is posted to one main-thread Handler, and pending work is cleared
 * when the view detaches.
 */
package com.gardenor.basiclib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.R;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;

@NBSInstrumented
public class PushBottomView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "PushBottomView";
    public static final int DEFAULT_HEIGHT = 106;
    /**
     * This is the length of each slide in milliseconds.
     */
    public static final int ANIM_DURATION = 150;
    /**
     * This is the wait in milliseconds between reaching 100 percent and sliding out.
     */
    public static final int AUTO_DISMISS_DELAY = 2000;

    private RelativeLayout topRoot;
    private RelativeLayout contentLayout;
    private TextView titleView;
    private TextView cancelView;
    private ImageView finishIcon;
    private RoundProgressBar progressBar;
    /**
     * The handler is bound to the main looper, so posted work touches views on the UI thread.
     * updateProgress changes views directly and needs the main thread itself.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable dismissRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            scheduleDismiss();
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };
    private Context context;
    private String url;

    public PushBottomView(Context context) {
        super(context);
        this.context = context;
        View view = inflate(getContext(), R.layout.popup_push_down_bottom, this);
        bindViews(view);
    }

    private void slideOut() {
        if (contentLayout == null) return;
        // This moves the content from its resting place to 212 px lower over 150 ms. The view is
        // removed only when the animation ends, so it stays attached while sliding.
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentLayout, "translationY", 0.0F, 212.0F);
        AnimatorSet set = new AnimatorSet();// 创建AnimatorSet对象
        set.playSequentially(animator);
        set.setDuration(ANIM_DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeFromDecor();
            }
        });
        set.setInterpolator(new LinearInterpolator());
        set.start();
    }

    private void slideIn() {
        if (contentLayout == null) return;
        // This is the reverse of slideOut: the content starts 212 px low and rises to rest.
        // Calling it right after addView makes the banner appear from below.
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentLayout, "translationY", 212.0F, 0.0F);
        AnimatorSet set = new AnimatorSet();// 创建AnimatorSet对象
        set.playSequentially(animator);
        set.setDuration(ANIM_DURATION);
        set.setInterpolator(new LinearInterpolator());
        set.start();
    }

    /**
     * Each call posts a new Runnable, so two calls queue two slide-outs. The second finds no
     * parent and skips the removal. A delay of 0 still runs after the current main-thread work.
     */
    private void dismissDelayed(long time) {
        handler.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                slideOut();
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, time);
    }

    /**
     * The top activity comes from ActivityTracker, and its decor view is cast to FrameLayout. This
     * returns null when no activity is tracked, and show() then does nothing.
     */
    private FrameLayout getDecorView() {
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity != null) {
            return (FrameLayout) activity.getWindow().getDecorView();
        }
        return null;
    }

    private void bindViews(View view) {
        topRoot = view.findViewById(R.id.mRlTopRoot);
        contentLayout = view.findViewById(R.id.mRlLayout);
        titleView = view.findViewById(R.id.mTvTitle);
        cancelView = view.findViewById(R.id.mTvCancel);
        finishIcon = view.findViewById(R.id.mIvFinish);
        progressBar = view.findViewById(R.id.mPb);

        // Giving topRoot a click listener makes it clickable, so taps on the banner's root are
        // consumed. onClick ignores them.
        cancelView.setOnClickListener(this);
        topRoot.setOnClickListener(this);

        // The cancel label is set from a localized string key rather than from the layout.
        cancelView.setText(ResUtils.getLocalizedString("common_dialog_cancel_btn"));
    }

    private void removeFromDecor() {
        // After show(), the parent is the activity's decor view. A view with no parent, such as
        // after an earlier removal, is left alone.
        ViewGroup decorView = getParent() instanceof ViewGroup ? (ViewGroup) getParent() : null;
        if (decorView == null) return;
        decorView.removeView(PushBottomView.this);
    }

    /**
     * This is public so callers can dismiss the banner after the standard two-second delay without
     * reaching 100 percent.
     */
    public void scheduleDismiss() {
        dismissDelayed(AUTO_DISMISS_DELAY);
    }

    public void show() {
        FrameLayout decorView = getDecorView();
        if (decorView == null) return;
        try {
            // Attaching is posted to the main thread. removeView comes first, so calling show()
            // again on the same activity reattaches the view instead of making addView throw
            // because it already has a parent. Any exception is printed and swallowed.
            handler.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    try {
                        decorView.removeView(PushBottomView.this);
                        decorView.addView(PushBottomView.this);
                        slideIn();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateProgress(int playStatus, int percent) {
        // Any percent of 100 or more counts as finished. Each such call queues another delayed
        // slide-out.
        if (percent >= 100) {
            finishIcon.setVisibility(VISIBLE);
            cancelView.setVisibility(INVISIBLE);
            titleView.setText(ResUtils.getLocalizedString("download_file_success"));
            progressBar.setVisibility(INVISIBLE);
            scheduleDismiss();
        } else {
            finishIcon.setVisibility(INVISIBLE);

            // 处理不同语言的进度文案
            ResUtils.setFormattedText(titleView, "download_file_loading", percent + "");

            cancelView.setVisibility(VISIBLE);
            progressBar.setVisibility(VISIBLE);
            progressBar.setProgress(percent);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only the cancel button acts. The download for the stored url is removed first, then the
        // banner slides out at once.
        if (v.getId() == R.id.mTvCancel) {
            DownloadManager.getInstance().remove(url);
            dismissDelayed(0);
            PromptManager.showToast(ResUtils.getLocalizedString("download_file_fail"));
            // A page-view event is logged for cancelling the save, with the constructor's context.
            DataCollect.onPvEvent(context, "CK_PICTURE_RECORDED_SAVE_CANCEL");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // removeCallbacks works on the view's own queue. The handler call clears every slide-out
        // and show Runnable still pending on this view's handler, so none of them runs after
        // detaching.
        removeCallbacks(dismissRunnable);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * This must be called before cancel is pressed. DownloadManager.remove receives whatever was
     * stored last, which is null if this was never called.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
