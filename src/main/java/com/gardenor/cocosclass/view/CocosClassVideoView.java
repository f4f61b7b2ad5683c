/*
 * Shows one classroom participant's video tile: it inflates a pad or phone layout, uses XML
 * attributes to decide which controls appear, and forwards taps to a VideoCallback. onVideoStart
 * and onVideoStop swap the rendered video view in and out of mLayoutVideoContainer.
 * changeAudioMode hides the video in audio mode and remembers the mode for the next start.
 * startVideoUp detaches mCardViewVideo so the caller can place it elsewhere, and endVideoUp puts
 * it back into mRoot with its saved layout params; isVideoWall keeps these two calls paired.
 */
package com.gardenor.cocosclass.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.cocosclass.R;

import callback.VideoCallback;

/**
 * 功能描述：课堂视频布局
 */
public class CocosClassVideoView extends RelativeLayout implements View.OnClickListener {
    public static final String TAG = "CocosClassVideoView";
    private TextView mTvName, mTvTip;
    private ConstraintLayout mRoot;
    private ImageView mIvClose, mIvRotate, mIvVoice, imgTeaNotIn, imgStar;
    private ViewGroup mLayoutStar, mLayoutVideoContainer, mLayoutVideo;   // 星星布局

    private TextView txtStar;

    /**
     * Set by onVideoStart and cleared by onVideoStop; onClick reads it to choose between closing
     * and opening the camera.
     */
    boolean isOpenCamera = false;
    boolean isPad = false;

    private RelativeLayout mBottomLayout;

    private CardView mCardViewVideo;
    private VideoCallback mCallback;

    private View mSvVideoView;

    /**
     * Saved by startVideoUp before the card is detached, and cleared by endVideoUp once the card
     * is restored.
     */
    private ViewGroup.LayoutParams mOriginalLayoutParams;

    /**
     * While this is false, endVideoUp returns at once, so repeated endVideoUp calls do nothing.
     */
    private boolean isVideoWall = false; //是否上墙

    public CocosClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CocosClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * changeVideoMode only touches the star zone when this is true, so a star zone hidden at
     * inflation stays hidden through wall transitions.
     */
    private boolean isShowStar = false;

    private void init(Context context, AttributeSet attrs) {
        // isPad is stored here, but the layout choice below calls isLargeScreen again instead of
        // reading it.
        isPad = ScreenUtils.isLargeScreen(context);
        if (ScreenUtils.isLargeScreen(context)) {
            LayoutInflater.from(context).inflate(R.layout.layout_cocos_classroom_video_avatar_pad, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_cocos_classroom_video_avatar, this);
        }
        // Attribute defaults: need_close, open_camera, rotate_camera and need_star are false,
        // need_mic is true; the TypedArray is recycled only after all reads and view setup.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YouthClassVideoView);
        boolean needClose = typedArray.getBoolean(R.styleable.YouthClassVideoView_need_close, false);
        boolean openCamera = typedArray.getBoolean(R.styleable.YouthClassVideoView_open_camera, false);
        boolean showMic = typedArray.getBoolean(R.styleable.YouthClassVideoView_need_mic, true);
        boolean rotateCamera = typedArray.getBoolean(R.styleable.YouthClassVideoView_rotate_camera, false);
        isShowStar = typedArray.getBoolean(R.styleable.YouthClassVideoView_need_star, false);

        mRoot = findViewById(R.id.root);
        mIvClose = findViewById(R.id.imgCloseCamera);
        mTvName = findViewById(R.id.txtName);
        mIvRotate = findViewById(R.id.imgRotate);
        mIvVoice = findViewById(R.id.imgMic);
        mTvTip = findViewById(R.id.txtCloseTip);

        txtStar = findViewById(R.id.txtStar);
        imgStar = findViewById(R.id.imgStar);
        mLayoutStar = findViewById(R.id.llytStarZone);
        mLayoutVideoContainer = findViewById(R.id.mLayoutVideoContainer);

        mCardViewVideo = findViewById(R.id.mCardViewVideo);
        imgTeaNotIn = findViewById(R.id.img_tea_no_enter);
        mBottomLayout = findViewById(R.id.rlytBottom);
        if (isShowStar) {
            mLayoutStar.setVisibility(VISIBLE);
        } else {
            mLayoutStar.setVisibility(GONE);
        }

        int starBg = GlobalParams.isArabic() ? R.drawable.new_classroom_star_bg_ar : R.drawable.new_classroom_star_bg;
        mLayoutStar.setBackgroundResource(starBg);

        if (needClose) {
            mIvClose.setVisibility(VISIBLE);
            mIvClose.setOnClickListener(this);
        } else {
            mIvClose.setVisibility(GONE);
        }
        // The rotate button needs both the rotate_camera attribute and the app-wide config switch;
        // otherwise it stays gone and gets no listener.
        if (rotateCamera && AppConfig.getAutoRotationCameraSwitch()) {
            mIvRotate.setVisibility(VISIBLE);
            mIvRotate.setOnClickListener(this);
        } else {
            mIvRotate.setVisibility(GONE);
        }
        if (showMic) {
            mIvVoice.setVisibility(VISIBLE);
        } else {
            mIvVoice.setVisibility(GONE);
        }
        // With open_camera set, tapping anywhere on the root asks to open the camera, but onClick
        // ignores the tap while the camera is already on.
        if (openCamera) {
            mRoot.setOnClickListener(this);
        }

        typedArray.recycle();
    }

    /**
     * Clears any previous video child before adding the new one to fill the container. Mode 0
     * shows it and any other mode makes it INVISIBLE. With a null view the camera is still marked
     * open and the container is left empty.
     */
    public void onVideoStart(View view) {
        isOpenCamera = true;
        mIvClose.setImageResource(R.drawable.new_camera_open_icon);
        mSvVideoView = view;

        mLayoutVideoContainer.removeAllViews();
        if (view != null && mLayoutVideoContainer != null) {
            mLayoutVideoContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mSvVideoView.setVisibility(mCurrentMode == 0 ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * The tip text depends on who closed the video; passing true to setLoading leaves the
     * teacher-absent image as it was.
     */
    public void onVideoStop(View currentView, boolean closeByLeader) {
        isOpenCamera = false;
        mIvClose.setImageResource(R.drawable.new_camera_close_icon);
        setLoading(ResourceUtil.getLocalizedString(closeByLeader ? "class_tch_video_close" : "class_click_open_video"), true);
        mSvVideoView = null;
        mLayoutVideoContainer.removeAllViews();
        if (currentView != null) {
            currentView.setVisibility(View.GONE);
        }
    }

    /**
     * 修改摄像头状态
     */
    public void changeCameraStatus(boolean isOpenCamera) {
        // This parameter shadows the field. When it is false, a root tap simulates a close-button
        // tap, and onClick then decides by the field isOpenCamera, not by this argument.
        if (isOpenCamera) {
            mRoot.setOnClickListener(null);
        } else {
            mRoot.setOnClickListener(v -> mIvClose.performClick());
        }
    }

    private void showVoiceAnim(ImageView v) {
        if (v == null) return;
        // A fresh AnimationDrawable is loaded on every call; stopVoiceAnim first stops any running
        // one and resets the icon before the new drawable is set.
        AnimationDrawable anim = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_youthclass_new_voice);
        stopVoiceAnim(v);
        v.setImageDrawable(anim);
        anim.start();
    }

    private void stopVoiceAnim(ImageView v) {
        if (v == null) return;
        Drawable drawable = v.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) drawable;
            if (anim.isRunning()) {
                anim.stop();
            }
        }
        v.setImageResource(R.drawable.new_micphone_icon);
    }

    /**
     * Any positive volume restarts the animation, so each report above zero begins the frames
     * again; zero or negative restores the static mic icon.
     */
    public void onAudioVolume(int volume) {
        if (volume > 0) {
            showVoiceAnim(mIvVoice);
        } else {
            stopVoiceAnim(mIvVoice);
        }
    }

    private int mCurrentMode = 0;

    /**
     * The mode is stored even when no video is attached so onVideoStart can apply it later. Here
     * only mode 1 hides the view, using INVISIBLE so it keeps its layout space.
     */
    public void changeAudioMode(int mode) {
        this.mCurrentMode = mode;
        if (mSvVideoView == null) {
            return;
        }
        if (mode == 1) {
            mSvVideoView.setVisibility(View.INVISIBLE);
        } else {
            mSvVideoView.setVisibility(View.VISIBLE);
        }
    }

    public void setStarCount(int starCount) {
        txtStar.setText(String.valueOf(starCount));
    }

    public View getStarCountView() {
        return imgStar;
    }

    @Override
    public void onClick(View v) {
        // Without a callback every tap is ignored; the close button toggles between onClose when
        // the camera is on and openCamera when it is off.
        if (v == mIvClose) {
            if (mCallback != null) {
                if (isOpenCamera) {
                    mCallback.onClose();
                } else {
                    mCallback.openCamera();
                }
            }
        } else if (v == mRoot && mCallback != null && !isOpenCamera) {
            mCallback.openCamera();
        } else if (v == mIvRotate && mCallback != null) {
            mCallback.clickVideoRotation();
        }
    }

    /**
     * Any message, whatever its what or contents, hides the rotate button on the thread that owns
     * this Handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mIvRotate != null) {
                mIvRotate.setVisibility(GONE);
            }
        }
    };

    /**
     * Null or empty names are ignored, so the previous name stays shown.
     */
    public void setName(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        mTvName.setText(name);
    }

    public void setCallback(VideoCallback callback) {
        mCallback = callback;
    }

    /**
     * false hides the teacher-absent image; true leaves its visibility unchanged.
     */
    public void setLoading(String str, boolean showLoading) {
        mTvTip.setText(str);
        if (!showLoading) {
            imgTeaNotIn.setVisibility(GONE);
        }
    }

    /**
     * The root's background drawable is replaced by a flat grey colour, and the teacher-absent
     * image is shown.
     */
    public void setLoadingTeacher(String str) {
        mTvTip.setText(str);
        imgTeaNotIn.setVisibility(VISIBLE);
        mRoot.setBackground(null);
        mRoot.setBackgroundColor(0xffe3e3e3);
    }

    /**
     * 开始上墙，留此接口给上层调用上墙动作
     */
    public View startVideoUp() {
        // The flag is set before the null check, so a missing card still returns null with the
        // tile marked as on the wall.
        isVideoWall = true;
        AppLog.info(TAG, "cocos设置视频 cocos开始上墙");
        if (mCardViewVideo == null) {
            return null;
        }
        // The params are kept so endVideoUp can restore the same size and rules. The caller
        // receives the detached card and must add it to its own container, while this tile's root
        // turns invisible.
        mOriginalLayoutParams = mCardViewVideo.getLayoutParams();
        //把当前对象从布局中移除
        ViewGroup parent = (ViewGroup) mCardViewVideo.getParent();
        if (parent != null) {
            parent.removeView(mCardViewVideo);
        }
        changeVideoMode(false);
        return mCardViewVideo;
    }

    /**
     * 结束上墙，恢复上墙前状态，这里会恢复原来的样式
     */
    public void endVideoUp() {
        if (!isVideoWall) {
            AppLog.info(TAG, "cocos设置视频 已经下墙，不需要再做下墙动作");
            return;
        }
        AppLog.info(TAG, "cocos设置视频 cocos开始下墙");
        isVideoWall = false;
        if (mCardViewVideo == null) {
            return;
        }
        //把当前的view从之前的父布局中取出，并且恢复之前的布局参数
        ViewGroup parent = (ViewGroup) mCardViewVideo.getParent();
        // A view can have only one parent, so it must leave the wall container first; otherwise
        // addView below throws IllegalStateException.
        if (parent != null) {
            parent.removeView(mCardViewVideo);
        }
        if (mOriginalLayoutParams != null) {
            mRoot.addView(mCardViewVideo, mOriginalLayoutParams);
        } else {
            // Without saved params the card is reattached to fill the root.
            ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mRoot.addView(mCardViewVideo, params);
        }
        // The corner radius is reset to 0 after reattaching.
        mCardViewVideo.setRadius(0f);
        mOriginalLayoutParams = null;
        changeVideoMode(true);
    }

    /**
     * true restores the root, bottom bar and (if enabled) stars; false makes the root INVISIBLE
     * and removes the bottom bar and stars from layout with GONE.
     */
    private void changeVideoMode(boolean isEntry) {
        if (isEntry) {
            if (isShowStar) {
                mLayoutStar.setVisibility(VISIBLE);
            }
            mRoot.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(VISIBLE);
        } else {
            if (isShowStar) {
                mLayoutStar.setVisibility(GONE);
            }
            mRoot.setVisibility(View.INVISIBLE);
            mBottomLayout.setVisibility(GONE);
        }
    }
}
