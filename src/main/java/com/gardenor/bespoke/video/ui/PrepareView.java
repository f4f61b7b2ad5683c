package com.gardenor.bespoke.video.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;

/**
 * The library's cover shown before playback, which also tells a listener when the user starts
 * the video from it.
 */
public class PrepareView extends xyz.doikki.videocontroller.component.PrepareView {

    public interface PlayClickListener {
        void onPlayClick();
    }

    private ControlWrapper mWrapper;

    public PrepareView(@NonNull Context context) {
        super(context);
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        super.attach(controlWrapper);
        mWrapper = controlWrapper;
    }

    /**
     * A tap on the cover starts playback and is reported to the listener.
     */
    public void setPlayClickListener(PlayClickListener listener) {
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlayClick();
            }
            if (mWrapper != null) {
                mWrapper.start();
            }
        });
    }
}
