package com.gardenor.bespoke.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.bespoke.video.ui.PrepareView;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;

/**
 * The library's standard controller, set up for one on-demand video with a title.
 */
public class StandardVideoController extends xyz.doikki.videocontroller.StandardVideoController {

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds the cover, title, playback controls, gestures and the complete/error views for an
     * on-demand video; a tap on the cover is reported to playClickListener.
     *
     * @param title shown over the video
     * @param url   the video; the player view is given it separately (setUrl)
     */
    public void setVideoSource(String title, String url, PrepareView.PlayClickListener playClickListener) {
        Context context = getContext();
        PrepareView prepareView = new PrepareView(context);
        prepareView.setPlayClickListener(playClickListener);
        TitleView titleView = new TitleView(context);
        titleView.setTitle(title);
        addControlComponent(new CompleteView(context), new ErrorView(context), prepareView, titleView,
                new VodControlView(context), new GestureView(context));
        setCanChangePosition(url != null && !url.isEmpty());
    }
}
