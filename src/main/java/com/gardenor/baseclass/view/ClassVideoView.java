/*
 * A video tile for the classroom: a grey background with a centered loading label, a frame that
 * holds whatever video view the caller passes in, and close, pack-up, camera and optional rotate
 * buttons laid over it. Children stack in the order they are added, so the video frame draws over
 * the label and the buttons draw over the video. Button clicks go to the ClassVideoListener set
 * through setCallback, whose methods do nothing unless overridden. setFullScreen stretches the
 * tile to fill its parent and later restores the saved width and height; animateMove slides any
 * view to a new position.
 */
package com.gardenor.baseclass.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.R;
import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;

@NBSInstrumented
public class ClassVideoView extends RelativeLayout implements View.OnClickListener {

    private TextView loadingText;
    private ViewGroup contentContainer;
    private ImageView closeButton;
    private ImageView cameraButton;
    private ImageView packUpButton;
    private ImageView rotateButton;
    /**
     * Its messages hide the rotate button, which it reaches through getRotateButton.
     */
    private Handler hideHandler = new HideHandler(this);
    /**
     * sizeSaved marks that savedWidth and savedHeight hold the size from before full screen, so a
     * second full-screen call cannot overwrite them with MATCH_PARENT.
     */
    private boolean sizeSaved;
    private int savedWidth;
    private int savedHeight;

    public ClassVideoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Package-level accessor that lets HideHandler read the private rotate button. It returns null
     * until addRotateButton has added one.
     */
    static ImageView getRotateButton(ClassVideoView view) {
        return view.rotateButton;
    }

    private void init(Context context) {
        // Opaque grey ARGB background behind all children.
        setBackgroundColor(0xFFB7B7B7);
        loadingText = new BaseTextView(context);
        // The label text comes from the localized key class_tch_not_enter, with the loading
        // drawable above it.
        loadingText.setText(ResUtils.getLocalizedString("class_tch_not_enter"));
        loadingText.setTextColor(Color.WHITE);
        loadingText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.video_loading_bg, 0, 0);
        loadingText.setCompoundDrawablePadding(DensityUtil.dipToPx(5));
        LayoutParams loadingParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        loadingParam.addRule(CENTER_IN_PARENT);
        loadingText.setLayoutParams(loadingParam);
        addView(loadingText);

        // The frame that setContentView fills. It is added after the label, so a video draws over
        // the label.
        contentContainer = new FrameLayout(context);
        addView(contentContainer);

        closeButton = new ImageView(context);
        // tag_first, tag_secend and tag_third are the keys onClick uses for close, camera and
        // pack-up.
        closeButton.setId(R.id.tag_first);
        closeButton.setImageResource(R.drawable.video_close);
        LayoutParams closeLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeLayoutParams.addRule(ALIGN_PARENT_END);
        closeLayoutParams.addRule(ALIGN_PARENT_TOP);
        closeButton.setLayoutParams(closeLayoutParams);

        int padding = DensityUtil.dipToPx(8);
        closeButton.setPadding(padding, padding, padding, padding);
        closeButton.setOnClickListener(this);
        addView(closeButton);

        packUpButton = new ImageView(context);
        packUpButton.setImageResource(R.drawable.common_pack_up_default);
        LayoutParams packUpParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        packUpParams.addRule(ALIGN_PARENT_START);
        packUpParams.addRule(ALIGN_PARENT_BOTTOM);
        // Pack-up sits at the bottom start with 5dp padding; the camera button at the bottom end
        // gets 10dp.
        padding = DensityUtil.dipToPx(5);
        packUpButton.setPadding(padding, padding, padding, padding);
        packUpButton.setLayoutParams(packUpParams);
        packUpButton.setOnClickListener(this);
        packUpButton.setId(R.id.tag_third);
        addView(packUpButton);

        cameraButton = new ImageView(context);
        cameraButton.setImageResource(R.drawable.openclass_camera_default);
        cameraButton.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams cameraParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cameraParam.addRule(ALIGN_PARENT_END);
        cameraParam.addRule(ALIGN_PARENT_BOTTOM);
        int padding2 = DensityUtil.dipToPx(10);
        cameraButton.setPadding(padding2, padding2, padding2, padding2);
        cameraButton.setLayoutParams(cameraParam);
        cameraButton.setId(R.id.tag_secend);
        cameraButton.setOnClickListener(this);
        addView(cameraButton);
    }

    /**
     * 移动View
     */
    public static void animateMove(final View view,
                                   final float oldX, final float newX,
                                   final float oldY, final float newY) {
        // Both axes run together over 150 ms at constant speed, moving the view's x and y
        // properties from the old values to the new ones. Example: oldX 0 and newX 300 move about
        // 2 px per ms.
        final ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "x", oldX, newX);
        final ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "y", oldY, newY);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(150);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.start();
    }

    public void addRotateButton() {
        // The button is created only when the AppConfig auto-rotation switch is on. Otherwise
        // rotateButton stays null, and onClick and HideHandler skip it.
        if (AppConfig.getAutoRotationCameraSwitch()) {
            rotateButton = new ImageView(getContext());
            rotateButton.setImageResource(R.drawable.ic_rotate);
            int size = DensityUtil.dipToPx(35);
            // A 35dp square at the top start, opposite the close button at the top end.
            LayoutParams layoutParams = new LayoutParams(size, size);
            layoutParams.addRule(ALIGN_PARENT_START);
            layoutParams.addRule(ALIGN_PARENT_TOP);
            rotateButton.setLayoutParams(layoutParams);
            int padding = DensityUtil.dipToPx(8);
            rotateButton.setPaddingRelative(padding, padding, padding, padding);
            rotateButton.setOnClickListener(this);
            addView(rotateButton);
        }
    }

    public void setContentView(View videoView) {
        // Any previous video is removed first, so the frame holds at most one child; passing null
        // just empties it.
        contentContainer.removeAllViews();
        if (videoView != null && contentContainer != null) {
            contentContainer.addView(videoView);
            videoView.setVisibility(VISIBLE);
        }
    }

    public void clearContentView(View mediaPlayerView) {
        // Empties the frame whatever it held and hides the given view, which need not be the one
        // that was shown.
        contentContainer.removeAllViews();
        if (mediaPlayerView != null) {
            mediaPlayerView.setVisibility(View.GONE);
        }
    }

    public void setLoading(String text) {
        setLoadingWithIcon(0, text);
    }

    public void setLoadingWithIcon(int iconDrawable, String text) {
        loadingText.setText(text);
        // An icon of 0 keeps the current top drawable and changes only the text; setLoading relies
        // on this.
        if (iconDrawable != 0) {
            loadingText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, iconDrawable, 0, 0);
        }
    }

    public void setCloseVisible(boolean visible) {
        closeButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCameraVisible(boolean visible) {
        cameraButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPackUpVisible(boolean visible) {
        packUpButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Full screen fills the parent; leaving it restores the size its room gave it.
     */
    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            // The view must already have layout params from a parent.
            ViewGroup.LayoutParams params = getLayoutParams();
            // Example: at 200×150, the first full-screen call saves 200×150. A repeat call keeps
            // that saved size, and setFullScreen(false) restores 200×150 and clears the flag.
            if (!sizeSaved) {
                savedWidth = params.width;
                savedHeight = params.height;
                sizeSaved = true;
            }
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        } else if (sizeSaved) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = savedWidth;
            params.height = savedHeight;
            sizeSaved = false;
            setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.tag_first) {
            if (callback != null)
                callback.onClose();
        } else if (id == R.id.tag_secend) {
            if (callback != null)
                callback.onCameraSwitch();
        } else if (id == R.id.tag_third) {
            if (callback != null)
                callback.onPackUp();
        } else if (v == rotateButton) {
            if (callback != null) {
                callback.onRotate();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /*------------------------ interface ------------------------*/
    private ClassVideoListener callback;

    public void setCallback(ClassVideoListener callback) {
        this.callback = callback;
    }

    /**
     * Each hook has an empty default, so a listener overrides only the events it needs.
     */
    public static abstract class ClassVideoListener {

        public void onClose() {

        }

        public void onCameraSwitch() {

        }

        public void onPackUp() {

        }

        public void onRotate() {

        }
    }
}
