/*
 * Camera tile for a class video screen. It picks a tablet or phone layout, shows or hides its
 * controls from YouthClassVideoView attributes, and forwards clicks to a VideoCallback given
 * through setCallback. setCameraView and onCameraClosed swap the view in the video container and
 * flip cameraOpen, which decides whether the close-camera icon asks the callback to open or to
 * close. detachRootLayout lets a caller move the root layout elsewhere with a centred tip and
 * large background, and attachRootLayout brings it back with the bottom tip. Tip texts are written
 * to both tip views, so whichever one is visible shows the current message.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.R;
import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;

import callback.VideoCallback;

/**
 * 视频布局
 */
@NBSInstrumented
public class NewYouthClassVideoView extends RelativeLayout implements View.OnClickListener {

    private ImageView virtualBackgroundIcon;
    private ConstraintLayout rootLayout;
    private ImageView closeCameraIcon;
    private TextView nameText;
    //摄像头转向的icon
    private ImageView rotateIcon;
    private VideoCallback callback;
    private ImageView micIcon;

    private TextView closeTipText;
    private TextView closeTipCenterText;
    private TextView starCountText;
    private ImageView starIcon;
    private ViewGroup starZone;


    private ViewGroup videoContainer;
    private ImageView teacherAbsentIcon;
    private View cameraCloseView;
    private RelativeLayout bottomLayout;
    private View cameraView;

    /**
     * Set by setCameraView and cleared by onCameraClosed; onClick reads it to choose between
     * opening and closing the camera.
     */
    boolean cameraOpen = false;
    /**
     * 是否是平板
     */
    boolean isPad = false;
    /**
     * Last value passed to setVisibilityState, kept so a camera view added later gets a matching
     * visibility.
     */
    private int visibilityState = 0;
    /**
     * While true, onCameraClosed keeps the current tip instead of switching to the
     * teacher-not-entered message; markTeacherLoading and clearTeacherLoading set and clear it.
     */
    boolean teacherLoading = false;

    public NewYouthClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public NewYouthClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Bound to this view; any message it receives hides the rotate icon.
     */
    private Handler hideHandler = new RotateHideHandler(this);

    /**
     * Static accessor so RotateHideHandler, a separate class in this package, can reach the
     * private rotateIcon field.
     */
    static ImageView getRotateIcon(NewYouthClassVideoView view) {
        return view.rotateIcon;
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param attrs   属性集合
     */
    private void initView(Context context, AttributeSet attrs) {
        isPad = ScreenUtils.isLargeScreen(context);
        // Large screens inflate the pad layout; both layouts need every id looked up below,
        // because the fields are used later without null checks.
        if (ScreenUtils.isLargeScreen(context)) {
            LayoutInflater.from(context).inflate(R.layout.new_classroom_video_avatar_pad, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.new_classroom_video_avatar, this);

        }
        //获取自定义属性的值，并获取xml中设置的属性值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YouthClassVideoView);
        // need_close, open_camera, rotate_camera and need_star default to false and need_mic to
        // true; the rotate icon also needs the app-wide auto-rotation switch to be on.
        boolean closeCamera = a.getBoolean(R.styleable.YouthClassVideoView_need_close, false);
        boolean open_camera = a.getBoolean(R.styleable.YouthClassVideoView_open_camera, false);
        boolean needMic = a.getBoolean(R.styleable.YouthClassVideoView_need_mic, true);
        boolean rotate = a.getBoolean(R.styleable.YouthClassVideoView_rotate_camera, false);
        boolean needStar = a.getBoolean(R.styleable.YouthClassVideoView_need_star, false);
        //获取控件
        closeTipCenterText = findViewById(R.id.txtCloseTipCenter);

        rootLayout = findViewById(R.id.root);
        closeCameraIcon = findViewById(R.id.imgCloseCamera);
        virtualBackgroundIcon = findViewById(R.id.imgVirtualBackground);
        nameText = findViewById(R.id.txtName);
        rotateIcon = findViewById(R.id.imgRotate);
        micIcon = findViewById(R.id.imgMic);
        closeTipText = findViewById(R.id.txtCloseTip);
        starCountText = findViewById(R.id.txtStar);
        starIcon = findViewById(R.id.imgStar);
        starZone = findViewById(R.id.llytStarZone);
        videoContainer = findViewById(R.id.mLayoutVideoContainer);
        teacherAbsentIcon = findViewById(R.id.img_tea_no_enter);
        cameraCloseView = findViewById(R.id.imgCameraClose);
        bottomLayout = findViewById(R.id.rlytBottom);

        if (needStar) {
            starZone.setVisibility(VISIBLE);
        } else {
            starZone.setVisibility(GONE);
        }

        // The background is chosen once here from the Arabic locale check.
        starZone.setBackgroundResource(GlobalParams.isArabic() ? R.drawable.new_classroom_star_bg_ar : R.drawable.new_classroom_star_bg);

        //设置其属性值
        if (closeCamera) {
            closeCameraIcon.setVisibility(VISIBLE);
            closeCameraIcon.setOnClickListener(this);
        } else {
            closeCameraIcon.setVisibility(GONE);
        }

        if (rotate && AppConfig.getAutoRotationCameraSwitch()) {
            rotateIcon.setVisibility(VISIBLE);
            rotateIcon.setOnClickListener(this);
        } else {
            rotateIcon.setVisibility(GONE);
        }

        if (needMic) {
            micIcon.setVisibility(VISIBLE);
        } else {
            micIcon.setVisibility(GONE);
        }
        if (open_camera) {
            // Root clicks go through onClick, which only opens the camera, and only while it is
            // closed.
            rootLayout.setOnClickListener(this);
        }
        virtualBackgroundIcon.setOnClickListener(this);
        //回收（很重要）
        a.recycle();
    }

    /**
     * Forwards a root click to closeCameraIcon, so the same open-or-close choice in onClick
     * applies to it.
     */
    private void onCloseClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        closeCameraIcon.performClick();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 开始音频动画。
     *
     * @param view {@link #micIcon}
     */
    private void startVoiceAnimation(ImageView view) {
        // Each call loads the drawable again and first resets the view through stopVoiceAnimation,
        // so repeated positive volumes restart the animation from its first frame.
        if (view == null) return;
        AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_youthclass_new_voice);
        stopVoiceAnimation(view);
        view.setImageDrawable(drawable);
        drawable.start();
    }

    /**
     * 停止音频播放动画。
     *
     * @param view {@link #micIcon}
     */
    private void stopVoiceAnimation(ImageView view) {
        if (view == null) return;

        // Only a running AnimationDrawable is stopped; after that, any image is replaced by the
        // static microphone icon.
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
            }
        }
        view.setImageResource(R.drawable.new_micphone_icon);
    }

    public void setVisibilityState(int visibility) {
        visibilityState = visibility;

        if (cameraView == null) return;
        // A value of 1 hides the camera view but keeps its space; any other value shows it.
        // Without a camera view, only the stored value changes.
        cameraView.setVisibility(visibility == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 更新摄像头的展开,摄像头收起后,点击摄像头是可以展开摄像头区域
     *
     * @param isOpenCamera true 表示当前摄像头是打开, false表示当前摄像头关闭
     */
    public void updateCameraClickListener(boolean isOpenCamera) {
        // With the camera open, root clicks do nothing. With it closed, root clicks are sent to
        // the close icon, whose listener (set when need_close is true) calls openCamera because
        // cameraOpen is false.
        if (isOpenCamera) {
            AppLogger.logClass("[NewYouthClassVideoView-changeCameraStatus]当前摄像头开启，移除根布局点击事件");
            rootLayout.setOnClickListener(null);
        } else {
            AppLogger.logClass("[NewYouthClassVideoView-changeCameraStatus]当前摄像头关闭，在根布局绑定摄像头开关的点击事件(mIvClose.performClick())");
            rootLayout.setOnClickListener((v) -> {
                onCloseClick(v);
            });
        }
    }

    /**
     * 把根布局重新添加到当前视图中
     */
    public void attachRootLayout() {
        // Removes the root from whatever parent holds it, which may be an outside container after
        // detachRootLayout, then adds it back to fill this view; adding a view that still has a
        // parent would throw.
        if (rootLayout == null) return;
        ViewGroup parent = (ViewGroup) rootLayout.getParent();
        if (parent != null) {
            parent.removeView(rootLayout);
        }
        closeTipCenterText.setVisibility(GONE);
        closeTipText.setVisibility(VISIBLE);
        bottomLayout.setBackgroundResource(R.drawable.new_classroom_video_bottom_bg);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(rootLayout, layoutParams);
    }


    public View getStarCountView() {
        return starIcon;
    }

    /**
     * Any positive volume starts or restarts the speaking animation; zero or negative restores the
     * static icon.
     */
    public void setVoiceActive(int volume) {
        if (volume > 0) {
            startVoiceAnimation(micIcon);
        } else {
            stopVoiceAnimation(micIcon);
        }
    }

    /**
     * Marks the camera open and shows the open icon even when null is passed; any previous view in
     * the container is removed first.
     */
    public void setCameraView(View cameraWrapper) {
        this.cameraOpen = true;
        this.closeCameraIcon.setImageResource(R.drawable.new_camera_open_icon);
        this.cameraView = cameraWrapper;
        videoContainer.removeAllViews();
        if (cameraWrapper != null && videoContainer != null) {
            videoContainer.addView(cameraWrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Only a stored state of 0 (View.VISIBLE) shows the new view; any other stored value
            // makes it invisible.
            cameraWrapper.setVisibility(visibilityState == View.VISIBLE ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * When the teacher closed the camera, setTipText writes the video-closed message and
     * setLoadingTeacher then overwrites it with the not-entered message, unless teacherLoading is
     * set. A student close leaves the click-to-open message.
     */
    public void onCameraClosed(View cameraWrapper, boolean teacherClosed) {
        this.cameraOpen = false;
        this.closeCameraIcon.setImageResource(R.drawable.new_camera_close_icon);
        cameraView = null;
        //状态更改
        String tip = teacherClosed ? ResourceUtil.getLocalizedString("class_tch_video_close") : ResourceUtil.getLocalizedString("class_click_open_video");
        setTipText(tip, true);
        if (teacherClosed) {
            if (!teacherLoading) {
                setLoadingTeacher(ResourceUtil.getLocalizedString("class_tch_not_enter"));
            }
        }
        videoContainer.removeAllViews();
        if (cameraWrapper != null) {
            cameraWrapper.setVisibility(GONE);
        }
    }

    /**
     * Writes both tip views so the text is right whichever is visible; passing false for onlyText
     * also shows the camera-closed image and hides the teacher-absent icon.
     */
    public void setTipText(String tip, boolean onlyText) {
        closeTipText.setText(tip);
        closeTipCenterText.setText(tip);
        if (!onlyText) {
            cameraCloseView.setVisibility(VISIBLE);
            teacherAbsentIcon.setVisibility(GONE);
        }
    }

    public void markTeacherLoading() {
        teacherLoading = true;
    }

    public void clearTeacherLoading() {
        teacherLoading = false;
    }

    /**
     * Returns null only when rootLayout is null; otherwise the returned view has no parent, ready
     * to add elsewhere. If it already had no parent, the tips and background are left unchanged.
     */
    public View detachRootLayout(boolean teacherClosed) {
        if (rootLayout == null) return null;
        ViewGroup parent = (ViewGroup) rootLayout.getParent();
        if (parent != null) {
            parent.removeView(rootLayout);
            String tip = teacherClosed ? ResourceUtil.getLocalizedString("class_tch_video_close") : ResourceUtil.getLocalizedString("class_click_open_video");
            setTipText(tip, false);
            closeTipCenterText.setVisibility(VISIBLE);
            closeTipText.setVisibility(GONE);
            bottomLayout.setBackgroundResource(R.drawable.new_classroom_video_large_bg);
        }
        return rootLayout;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Without a callback the click is ignored; otherwise cameraOpen picks between onClose and
        // openCamera.
        if (v == closeCameraIcon) {
            if (callback != null) {
                if (cameraOpen) {
                    AppLogger.logClass("[NewYouthClassVideoView-onClick]关闭摄像头，当前摄像头状态isOpenCamera：true");
                    callback.onClose();
                } else {
                    AppLogger.logClass("[NewYouthClassVideoView-onClick]打开摄像头，当前摄像头状态isOpenCamera：false");
                    callback.openCamera();
                }
            }
        } else if (v == rootLayout) {
            if (callback != null && !cameraOpen) {
                callback.openCamera();
            }
        } else if (v == rotateIcon) {
            if (callback != null) {
                callback.clickVideoRotation();
            }
        } else if (v == virtualBackgroundIcon) {
            // The new state is the inverse of what the callback reports. With no callback it
            // counts as off, so the event logs "on" while nothing is changed.
            boolean virtualBackgroundEnabled = callback != null && callback.isVirtualBackgroundEnabled();
            boolean newEnableState = !virtualBackgroundEnabled;
            DataCollect.onClickEvent(getContext(), "click_virtual_background",
                    Pair.create("action_type", newEnableState ? "on" : "off"),
                    Pair.create("app_appointId", GlobalParams.versionCode));
            if (callback != null) {
                callback.setVirtualBackgroundEnable(newEnableState);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 设置虚拟背景按钮显示
     */
    public void setVirtualBackgroundVisible(boolean visible) {
        // A page-view event is logged on every call with true, not only the first time the button
        // appears.
        if (visible) {
            DataCollect.onPvEvent(getContext(), "PG_BUTTON_VB", Pair.create("app_appointId", GlobalParams.versionCode));
            virtualBackgroundIcon.setVisibility(VISIBLE);
        } else {
            virtualBackgroundIcon.setVisibility(GONE);
        }
    }

    /**
     * 设置虚拟背景按钮ICON
     */
    public void setVirtualBackgroundIcon(boolean enable) {
        if (enable) {
            virtualBackgroundIcon.setImageResource(R.drawable.ic_virtual_background_on);
        } else {
            virtualBackgroundIcon.setImageResource(R.drawable.ic_virtual_background_off);
        }
    }

    public void setCallback(VideoCallback callback) {
        this.callback = callback;
    }

    /**
     * Swaps the camera-closed image for the teacher-absent icon and gives the root an opaque light
     * grey background, clearing any drawable first.
     */
    public void setLoadingTeacher(String loadingTeacher) {
        closeTipText.setText(loadingTeacher);
        closeTipCenterText.setText(loadingTeacher);
        cameraCloseView.setVisibility(GONE);
        teacherAbsentIcon.setVisibility(VISIBLE);

        rootLayout.setBackground(null);
        rootLayout.setBackgroundColor(0xffe3e3e3);
    }

    public void setName(String name) {
        // A null or empty name leaves the previous name shown.
        if (!TextUtils.isEmpty(name)) {
            nameText.setText(name);
        }
    }

    public void setStarCount(int star) {
        starCountText.setText(String.valueOf(star));
    }
}
