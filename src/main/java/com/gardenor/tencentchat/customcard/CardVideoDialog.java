/*
 * A full-screen dialog that plays a card video in a VideoView with a media controller, and
 * dismisses itself once playback is no longer permitted. Playback needs the dialog started, the
 * caller's canPlay check passing, host audio available, and the audio generation still equal to
 * the value captured in onStart. That test runs in onStart, when the player is prepared, on every
 * start call and in dismissIfBlocked. An interruption listener, registered in onStart and removed
 * in onStop, also dismisses. onStop drops pending posted dismissals, clears the player listeners
 * and stops playback.
 */
package com.gardenor.tencentchat.customcard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.tencentchat.R;
import com.tencent.qcloud.tuicore.audio.ChatAudioHostPolicy;
import com.tencent.qcloud.tuicore.i18n.TUIKitI18n;

import java.util.Collections;
import java.util.function.BooleanSupplier;

@NBSInstrumented
public final class CardVideoDialog extends AppCompatDialog {
    private final String videoUrl;
    private final BooleanSupplier canPlay;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final VideoView videoView;
    private final MediaController mediaController;
    private final View loadingView;
    private final ProgressBar progressBar;
    private final TextView statusText;
    private final ChatAudioHostPolicy.InterruptionListener interruptionListener =
            this::onAudioInterrupted;
    /**
     * True only between onStart and onStop; every playback check requires it.
     */
    private boolean started;
    /**
     * Audio generation captured in onStart; any later change blocks playback.
     */
    private long audioGeneration;

    /** canPlay is re-checked whenever playback may begin. */
    public CardVideoDialog(
            @NonNull Activity activity, @NonNull String videoUrl, @NonNull BooleanSupplier canPlay) {
        super(activity, R.style.TencentChatCardVideoDialog);
        this.videoUrl = videoUrl;
        this.canPlay = canPlay;
        setContentView(R.layout.tencent_chat_card_video_dialog);
        setCanceledOnTouchOutside(false);
        // Pads the content by system bar and cutout insets, so the close button and video stay
        // clear of them in full screen.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.tencent_card_video_content),
                CardVideoDialog::applyWindowInsets);

        FrameLayout container = findViewById(R.id.tencent_card_video_container);
        // Overriding start covers every start path, including the media controller's play button
        // as well as onPrepared.
        videoView = new VideoView(getContext()) {
            @Override
            public void start() {
                // Refuse to start once the dialog has stopped or the host audio state has changed.
                if (!isPlaybackAllowed()) {
                    // Dismissal is posted to the main handler rather than run inside the start
                    // call.
                    mainHandler.post(CardVideoDialog.this::dismiss);
                    return;
                }
                super.start();
            }
        };
        container.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        loadingView = findViewById(R.id.tencent_card_video_loading);
        progressBar = findViewById(R.id.tencent_card_video_progress);
        statusText = findViewById(R.id.tencent_card_video_status);
        statusText.setText(TUIKitI18n.get("im_loading"));
        // Returns the dialog window's window manager for WINDOW_SERVICE, so the controller's
        // floating window is added through the dialog; every other service passes through.
        Context controllerContext = new ContextWrapper(getContext()) {
            @Override
            public Object getSystemService(@NonNull String name) {
                if (Context.WINDOW_SERVICE.equals(name)) {
                    Window window = getWindow();
                    if (window != null) {
                        return window.getWindowManager();
                    }
                }
                return super.getSystemService(name);
            }
        };
        mediaController = new MediaController(controllerContext);
        videoView.setMediaController(mediaController);
        findViewById(R.id.tencent_card_video_close).setOnClickListener(this::onCloseClicked);
    }

    private boolean isPlaybackAllowed() {
        return started && canPlay.getAsBoolean()
                && ChatAudioHostPolicy.isAudioAvailable()
                && audioGeneration == ChatAudioHostPolicy.getAudioGeneration();
    }

    private void onAudioInterrupted(long generation) {
        // Any interruption dismisses, whatever its generation.
        mainHandler.post(this::dismiss);
    }

    private static WindowInsetsCompat applyWindowInsets(
            View content, WindowInsetsCompat windowInsets) {
        Insets systemBars = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        | WindowInsetsCompat.Type.displayCutout());
        content.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom);
        return windowInsets;
    }

    private void onCloseClicked(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onPrepared(MediaPlayer player) {
        // The state may have changed while the video was loading, so it is tested again before
        // starting.
        if (!isPlaybackAllowed()) {
            mainHandler.post(CardVideoDialog.this::dismiss);
            return;
        }
        loadingView.setVisibility(View.GONE);
        videoView.start();
        mediaController.show();
    }

    /**
     * While started, it replaces the loading text with a retry message, hides the spinner, stops
     * the player and hides the controller. Returning true marks the error as handled, so VideoView
     * shows no error dialog of its own.
     */
    private boolean onPlaybackError(MediaPlayer player, int what, int extra) {
        if (started) {
            statusText.setText(ResourceUtil.getLocalizedString("media_play_fail_try_again"));
            progressBar.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            videoView.stopPlayback();
            mediaController.hide();
        }
        return true;
    }

    public void dismissIfBlocked() {
        // Lets callers ask for a new check after state outside the dialog changes.
        if (!isPlaybackAllowed()) {
            dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            window.setLayout(-1, -1);
            // While the dialog has focus, volume keys adjust the music stream.
            window.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
        // started and the generation must be set before the check below, which needs both.
        started = true;
        audioGeneration = ChatAudioHostPolicy.getAudioGeneration();
        ChatAudioHostPolicy.addInterruptionListener(interruptionListener);
        if (!isPlaybackAllowed()) {
            mainHandler.post(CardVideoDialog.this::dismiss);
            return;
        }
        // Listeners are set before the URI, so the prepared and error callbacks from this load
        // reach the dialog.
        videoView.setOnPreparedListener(this::onPrepared);
        videoView.setOnErrorListener(this::onPlaybackError);

        // The header value "0" turns off redirects across domains for this request.
        videoView.setVideoURI(Uri.parse(videoUrl), Collections.singletonMap("android-allow-cross-domain-redirect", "0"));
    }

    @Override
    protected void onStop() {
        // Clearing started first makes any later start call refuse, and removing all callbacks
        // drops pending posted dismissals.
        started = false;
        ChatAudioHostPolicy.removeInterruptionListener(interruptionListener);
        mainHandler.removeCallbacksAndMessages(null);
        videoView.setOnPreparedListener(null);
        videoView.setOnErrorListener(null);
        videoView.stopPlayback();
        mediaController.hide();
        super.onStop();
    }
}
