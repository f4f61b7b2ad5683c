/*
 * Overlay that sits over a video surface before playback starts, showing a thumbnail and start
 * icon, a loading spinner or a network-warning panel according to the integer play state passed to
 * onPlayStateChanged. Once bindClickListener is called, a tap anywhere on the view runs a network
 * check that starts playback at once, asks first on mobile data, or shows a toast when offline.
 * Playback is started through the controller given to setController, after the PlayerManager
 * singleton is told the user confirmed. The status button skips that check and forwards to the
 * StartPlayListener instead.
 */
package com.gardenor.raccoon.common.VideoPlayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.VideoPlayer.controller.HybridRequestParams;
import com.gardenor.raccoon.common.VideoPlayer.controller.VideoPlayerView;
import com.gardenor.raccoon.common.VideoPlayer.player.PlayerManager;
import com.gardenor.raccoon.common.dialog.BaseDialog;
import com.gardenor.raccoon.common.dialog.DialogManager;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.ToastUtils;

import app.settings.RaccoonSettings;
import textutils.TextHelper;

/**
 * 控制器-加载前控件
 */
public class PrepareView extends FrameLayout implements VideoPlayerView {

    public static final String TAG = "PrepareView";

    /**
     * Child views are looked up once from the inflated layout in each constructor and only have
     * their visibility toggled afterwards.
     */
    private final ImageView thumbView;
    private final ImageView startPlayView;
    private final ProgressBar loadingView;
    private final FrameLayout netWarningLayout;

    /**
     * Set by setController; startPlayback calls start on it, so it must be set before any tap can
     * reach playback.
     */
    private HybridRequestParams controller;

    /**
     * Callback for the status button, letting the host decide how playback resumes instead of
     * going through checkNetworkAndPlay.
     */
    public interface StartPlayListener {
        void onStartPlay();
    }

    private StartPlayListener startPlayListener;

    /**
     * All three constructors repeat the same inflate, lookup and button wiring; a layout change
     * has to be applied to each of them.
     */
    public PrepareView(@NonNull Context context) {
        super(context);
        // Attaching to this view with the third argument true makes the layout's children direct
        // descendants, so the findViewById calls below resolve against it.
        LayoutInflater.from(getContext()).inflate(R.layout.videoplayer_layout_prepare_view, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        TextView statusBtn = findViewById(R.id.status_btn);
        statusBtn.setText(TextHelper.getLocalizedText("common_pb_continue_play"));
        statusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Relies on setStartPlayListener having been called before the button is tapped;
                // the listener is used without a check.
                startPlayListener.onStartPlay();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.videoplayer_layout_prepare_view, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        TextView statusBtn = findViewById(R.id.status_btn);
        statusBtn.setText(TextHelper.getLocalizedText("common_pb_continue_play"));
        statusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                startPlayListener.onStartPlay();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public PrepareView(@NonNull Context context,
            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.videoplayer_layout_prepare_view, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        TextView statusBtn = findViewById(R.id.status_btn);
        statusBtn.setText(TextHelper.getLocalizedText("common_pb_continue_play"));
        statusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                startPlayListener.onStartPlay();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 控制控件的显示
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // Each state sets only some child visibilities and leaves the rest as they were, so the
        // result depends on which state came before; unlisted values change nothing.
        switch (playState) {
            // Idle look: start icon and thumbnail shown, spinner and warning hidden, and the view
            // raised above its siblings.
            case 0:
                setVisibility(VISIBLE);
                bringToFront();
                loadingView.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                startPlayView.setVisibility(VISIBLE);
                thumbView.setVisibility(VISIBLE);
                break;
            // Loading look: spinner replaces the start icon; the thumbnail keeps whatever
            // visibility it had, so it stays behind the spinner.
            case 1:
                bringToFront();
                setVisibility(VISIBLE);
                startPlayView.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);
                break;
            // These states and -1 hide the whole overlay but leave child visibilities untouched,
            // so a later return to state 0 or 1 still resets them.
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // PrepareView从屏幕中隐藏
                setVisibility(GONE);
                break;
            case -1:
                // PrepareView从屏幕中隐藏
                setVisibility(GONE);
                break;
            // Shows the warning panel over the other children without hiding them; the panel is
            // raised inside this view, not the view itself.
            case 8:
                setVisibility(VISIBLE);
                netWarningLayout.setVisibility(VISIBLE);
                netWarningLayout.bringToFront();
                break;
        }
    }

    @Override
    public void onLockStateChanged(boolean isLock) {
        // 暂时不需要处理
    }

    @Override
    public void onProgressUpdate(int duration) {
        // 暂时不需要处理
    }

    @Override
    public void onAnimationChanged(boolean isForm, Animation animation) {
        // 暂时不需要处理
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // 暂时不需要处理
    }

    /**
     * Returns itself so a host can add this overlay directly to its view hierarchy.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setController(@NonNull HybridRequestParams mediaPlayer) {
        this.controller = mediaPlayer;
    }

    /**
     * Not done in the constructors, so a tap on the overlay does nothing until a host opts in
     * here.
     */
    public void bindClickListener() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                checkNetworkAndPlay();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void checkNetworkAndPlay() {
        // With no connection at all, playback never starts; the user only gets a toast.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            // Mobile data is checked with the application context rather than this view's context.
            if (NetworkUtils.isMobileNetwork(AppGlobals.getContext())) {
                // A stored user setting decides whether mobile data may be used without asking.
                boolean isUseMobileNet = RaccoonSettings.getInstance().isBookUse5gDownload();
                RaccoonLog.warnTagged(TAG,
                        "4G状态，是否可以使用流量下载 isUseMobileNet = " + isUseMobileNet);
                // Example: on mobile data with the setting true, playback starts at once; with it
                // false, the dialog below must be confirmed first.
                if (isUseMobileNet) {
                    RaccoonLog.warnTagged(TAG, "使用流量下载/播放，不提示流量提示弹框");
                    startPlayback();
                } else {
                    // 提示使用流量播放的弹框
                    DialogManager.getInstance().showUseMobileWithTitle(getContext(),
                            TextHelper.getLocalizedText("common_pb_play_with_data"),
                            TextHelper.getLocalizedText("common_dialog_4g_play_tip"),
                            TextHelper.getLocalizedText("common_cancel"),
                            TextHelper.getLocalizedText("common_sure"),
                            new BaseDialog.LeftRightListener() {

                                // Cancel only logs; the overlay keeps its current state and a
                                // later tap runs the check again.
                                @Override
                                public void onLeft() {
                                    RaccoonLog.warnTagged(TAG, "非wifi网络，点击取消播放");
                                }

                                // Confirming starts playback just as the Wi-Fi branch does.
                                @Override
                                public void onRight() {
                                    RaccoonLog.warnTagged(TAG, "移动网络可用，WIFI网络不可用，开始播放");
                                    startPlayback();
                                }
                            });
                }
            } else {
                RaccoonLog.warnTagged(TAG, "wifi状态，直接播放绘本视频");
                startPlayback();
            }
        } else {
            RaccoonLog.warnTagged(TAG, "网络异常，请检查网络设置");
            ToastUtils.show(TextHelper.getLocalizedText("common_no_net_tip"));
        }
    }

    /**
     * Shared end point for every branch of checkNetworkAndPlay that allows playback.
     */
    private void startPlayback() {
        // Hides the warning panel right away so it does not stay over the video if state 8 had
        // shown it.
        netWarningLayout.setVisibility(GONE);
        // Marks the user's consent in the shared PlayerManager before the controller starts.
        PlayerManager.getInstance().setUserConfirmed(true);
        // Requires setController to have been called, because controller is dereferenced without a
        // check.
        controller.start();
    }

    /**
     * Replaces any earlier listener; only the last one set is called by the status button.
     */
    public void setStartPlayListener(StartPlayListener listener) {
        this.startPlayListener = listener;
    }
}
