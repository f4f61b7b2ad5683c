/*
 * Shows a one-off tap-guide popup with a Lottie animation over an anchor view, and plays videos
 * through the shared ExoPlayerHelper, passing player events on to one VideoStateListener. The
 * class is a lazily created singleton; release() dismisses the popup, drops the listener and
 * clears the instance, so the next getInstance() builds a fresh object with a new HTTP client.
 * play() and stop() pair up to pause the shared player and resume it, and both ExoPlayerHelper
 * callbacks and MediaPlayerBase events map onto the same three listener methods.
 */
package com.gardenor.daltenix.utils;

import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.VideoPlayer.player.MediaPlayerBase;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.mmkv.MmkvHelper;
import com.gardenor.raccoon.common.utils.ExoPlayerHelper;
import com.gardenor.raccoon.common.utils.LottieHelper;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import sslsupport.SslSocketConfig;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

@NBSInstrumented
public class JiuYinVideoLottieHelper implements TextureView.SurfaceTextureListener, MediaPlayerBase.PlayerEventListener {

    public static final String TAG = "JiuYinVideoLottieHelper";

    public static final int LOTTIE_CODE = 0x73;

    private static volatile JiuYinVideoLottieHelper instance;
    private PopupWindow popupWindow;
    /**
     * Package-private and set through setStateListener; every player callback checks it for null
     * because release() clears it.
     */
    VideoStateListener stateListener;
    private OkHttpClient httpClient;
    /**
     * Records that play() paused the shared player, so stop() resumes it only once and only after
     * a play().
     */
    private boolean isPlaying;
    private String videoUrl;

    private JiuYinVideoLottieHelper() {
        initHttpClient();
    }

    public static JiuYinVideoLottieHelper getInstance() {
        if (instance == null) {
            synchronized (JiuYinVideoLottieHelper.class) {
                if (instance == null) {
                    instance = new JiuYinVideoLottieHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a client separate from OkHttpManager's with the same settings: SslSocketConfig's
     * socket factory and trust manager, 60-second timeouts and HTTP/1.1 only, wrapped by the NBS
     * instrumentation builder.
     */
    private void initHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.sslSocketFactory(SslSocketConfig.getSocketFactory(),
                new SslSocketConfig());
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        httpClient = NBSOkHttp3Instrumentation.builderInit(builder);
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public void play() {
        isPlaying = true;
        ExoPlayerHelper.getInstance().pause();
    }

    public void stop() {
        if (isPlaying) {
            isPlaying = false;
            ExoPlayerHelper.getInstance().resume();
        }
    }

    public void release() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        stateListener = null;
        instance = null;
        // Because stateListener is already cleared, any player callback to this object after the
        // stop finds no listener.
        releasePlayer();
    }

    public void setStateListener(VideoStateListener listener) {
        this.stateListener = listener;
    }

    public void showGuide(View anchorView, DismissCallback dismissCallback) {

        RaccoonLog.warnTagged(TAG, "首次显示点击引导动画");

        // A second call while the guide is visible does nothing; otherwise the popup is built once
        // and reused, so its content and dismiss callback are those of the first call.
        if (popupWindow != null && popupWindow.isShowing()) return;

        int anchorWidth = anchorView.getWidth();
        int anchorHeight = anchorView.getHeight();

        if (popupWindow == null) {
            View contentView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.daltenix_layout_jiuyin_lottie, null);

            LottieAnimationView lottieView = contentView.findViewById(R.id.anim_circle);

            if (lottieView != null) {
                LottieHelper.loadAnimationWithImages(lottieView, "lottie/jiuyin_touch/touch.json", "lottie/jiuyin_touch/images");
            }

            // Tapping the animation closes the popup, which in turn runs the dismiss callback.
            contentView.setOnClickListener(v -> {
                popupWindow.dismiss();
            });

            popupWindow = new PopupWindow(anchorView.getContext());
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setContentView(contentView);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setOnDismissListener(() -> {
                if (dismissCallback != null) {
                    dismissCallback.dismiss();
                }
            });

        }
        popupWindow.setFocusable(true);
        // showAsDropDown offsets from the anchor's bottom-left corner, so these offsets put the
        // popup's top-left 57 dp left of and above the anchor's centre. At 2 px per dp on a
        // 200×100 px anchor: x = -114 + 100 = -14, y = -114 - 50 = -164.
        popupWindow.showAsDropDown(anchorView, -ScreenUtils.dipToPx(57) + anchorWidth / 2, -ScreenUtils.dipToPx(57) - anchorHeight / 2);
        // The shown flag is written on every display, so callers can read it to show the guide
        // only once.
        MmkvHelper.putBoolean2("common", "showed_jiu_yin_lottie", true);
    }

    /**
     * Slides the view 57 dp up and left over one second; fillAfter keeps it drawn at the end
     * position afterwards.
     */
    private void playShakeAnimation(View view) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, -ScreenUtils.dipToPx(57),
                0, -ScreenUtils.dipToPx(57));
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);
        view.startAnimation(translateAnimation);
    }

    public void playVideo(String url, PlayerView videoView) {

        // Empty or null URLs are ignored, leaving any current video playing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        releasePlayer();

        ExoPlayerHelper.getInstance().play(AppGlobals.getContext(), url, videoView, new ExoPlayerHelper.PlayerCallback() {
            @Override
            public void onIdle(){
                RaccoonLog.warnTagged(TAG,"ExoPlayerHelper 空闲");
            }

            @Override
            public void onError(PlaybackException error) {
                RaccoonLog.warnTagged(TAG,"ExoPlayerHelper 播放失败" + error.getMessage());
                if (stateListener != null) {
                    stateListener.setOnErrorListener();
                }
            }

            @Override
            public void onCompletion() {
                RaccoonLog.warnTagged(TAG,"ExoPlayerHelper 播放完成");
                ExoPlayerHelper.getInstance().setPlayWhenReady(false);
                if (stateListener != null) {
                    stateListener.setOnCompletionListener();
                }
            }

            // ExoPlayerHelper's start event is reported as the prepared event, the same call
            // onPrepared below makes.
            @Override
            public void onStart() {
                RaccoonLog.warnTagged(TAG,"ExoPlayerHelper 播放开始");
                if (stateListener != null) {
                    stateListener.setOnPreparedListener();
                }
            }
        });
    }

    public void releasePlayer() {
        ExoPlayerHelper.getInstance().stop();
    }

    /**
     * MediaPlayerBase events map onto the same listener calls as the ExoPlayerHelper callbacks in
     * playVideo.
     */
    @Override
    public void onCompletion() {
        if (stateListener != null) {
            stateListener.setOnCompletionListener();
        }
    }

    @Override
    public void onError() {
        if (stateListener != null) {
            stateListener.setOnErrorListener();
        }
    }

    @Override
    public void onPrepared() {
        RaccoonLog.warnTagged(TAG, "视频准备完毕onPrepared");
        if (stateListener != null) {
            stateListener.setOnPreparedListener();
        }
    }

    /**
     * These texture and size callbacks have empty bodies, so this object reacts only to
     * completion, error and prepared events.
     */
    @Override
    public void onSurfaceTextureAvailable(@androidx.annotation.NonNull SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(@androidx.annotation.NonNull SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(@androidx.annotation.NonNull SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(@androidx.annotation.NonNull SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onVideoRenderSizeChanged(int displayWidth, int displayHeight) {

    }

    /**
     * Called back as events: setOnPreparedListener when playback is ready or starts,
     * setOnCompletionListener at the end, setOnErrorListener on failure.
     */
    public interface VideoStateListener {
        void setOnCompletionListener();

        boolean setOnErrorListener();

        void setOnPreparedListener();
    }

    /**
     * Run when the guide popup is dismissed, by a tap on it or outside it.
     */
    public interface DismissCallback {
        void dismiss();
    }


}
