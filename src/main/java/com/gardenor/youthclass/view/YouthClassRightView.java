/*
 * Builds the right-hand classroom panel. It inflates one layout, binds its child views through
 * ButterKnife, and sizes the teacher and student video boxes from the shorter screen side. Callers
 * move the teacher and student video roots out of and back into their boxes with detachVideoView
 * and attachVideoView, place blitz channel surfaces with setBlitzChannelStart, setBlitzChannelStop
 * and setBlitzStuView, and switch between the PDF and H5 tool bars with setToolsLayoutMode. The
 * student-hidden, teacher-on-wall and blitz state share the stateFlags bit set. User actions go
 * out through RightEventListener, which may be null, and the listener's return value decides
 * whether a pencil or eraser tap stays selected.
 */
package com.gardenor.youthclass.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.view.PaletteView;
import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.R2;

/**
 * 右侧区域控件
 */
@NBSInstrumented
public class YouthClassRightView extends FrameLayout implements YouthClassToolsView.ToolsSelectedListener, View.OnClickListener {

    // 状态flag，因为会同时判断很多状态，所以用按位表表示状态
    private int stateFlags = 0;
    /**
     * Each flag owns one bit: set it with |=, clear it with &= ~flag, test it with & against the
     * flag. FLAG_STU_HIDDEN is bit 3 (8), FLAG_TEA_WALL is bit 4 (16) and FLAG_BLITZ_CHANNEL is
     * bit 5 (32). For example, a hidden student plus an active blitz channel gives stateFlags 40,
     * and clearing FLAG_STU_HIDDEN from that leaves 32.
     */
    private static final int FLAG_RESERVED_1 = 1;
    private static final int FLAG_RESERVED_2 = 1 << 1;
    private static final int FLAG_RESERVED_4 = 1 << 2;
    private static final int FLAG_STU_HIDDEN = 1 << 3;
    private static final int FLAG_TEA_WALL = 1 << 4;
    private static final int FLAG_BLITZ_CHANNEL = 1 << 5;

    // 教师老师视频区域
    @BindView(R2.id.video_tea_container)
    ViewGroup mTeaVideoContainer;
    // 教师端视频FrameLayout
    @BindView(R2.id.rl_tea_video_view)
    ViewGroup mTeaViewRoot;
    // 极速通道视图容器
    @BindView(R2.id.blitz_surface_container)
    ViewGroup mBlitzSurfaceContainer;

    // 教师视频状态
    @BindView(R2.id.tv_tea_video_status)
    TextView mTvTeaVideoStatus;
    // 教师姓名
    @BindView(R2.id.tv_tea_name)
    TextView mTvTeaName;
    /**
     * Overlay text in the teacher box. detachVideoView shows it, attachVideoView hides it for a
     * teacher uid, and setTeaVideoUpText sets its top icon and text.
     */
    @BindView(R2.id.tv_tea_wall_on)
    TextView mTvTeaVideoUp;
    /**
     * Holds either the static volume icon or the running voice animation, as set by
     * setVoiceAnimating.
     */
    @BindView(R2.id.im_tea_voice)
    ImageView mImTeaVoice;

    // 学生视频区域
    @BindView(R2.id.video_stu_container)
    ViewGroup mStuVideoContainer;
    // 学生端视频FrameLayout
    @BindView(R2.id.rl_stu_video_view)
    ViewGroup mStuViewRoot;
    // 学生极速通道视频容器
    @BindView(R2.id.blitz_stuvideo_container)
    ViewGroup mBlitzStuRoot;
    /**
     * Last view passed to setBlitzStuView. ButterKnife does not bind it, so it stays null until
     * that call, and setBlitzChannelStart reads it to put a SurfaceView into the media overlay
     * layer.
     */
    View stuView;//学生极速通道视图
    @BindView(R2.id.tv_stu_name)
    TextView mTvStuName;                // 学生姓名
    /**
     * Shown by detachVideoView and hidden by attachVideoView when the uid is the student one.
     */
    @BindView(R2.id.tv_stu_wall_on)
    TextView mTvStuVideoUp;
    @BindView(R2.id.im_stu_voice)
    ImageView mImStuVoice;              // 学生语音

    // 关闭大流学生视频按钮
    @BindView(R2.id.im_close_stu)
    ImageView mImCloseStu;

    // PDF白板工具区
    @BindView(R2.id.ll_tools)
    View mLayoutToolsPdf;
    /**
     * Pencil and eraser act as a pair: selecting one clears the other (onToolsSelected,
     * setToolsMode), and getToolsMode reads their selected state.
     */
    @BindView(R2.id.rl_pencil)
    YouthClassToolsView mPencilView;
    @BindView(R2.id.rl_eraser)
    YouthClassToolsView mEraserView;
    /**
     * Holds the pencil and eraser icon views, at index 0 and 1, while updateToolsLayout is in
     * full-screen mode, and is empty otherwise.
     */
    @BindView(R2.id.ll_fullscreen_tools)
    ViewGroup mFullscreenToolsRoot;
    // H5白板工具区
    @BindView(R2.id.ll_tools_h5)
    View mLayoutToolsH5;
    // 课件帮助信息区
    @BindView(R2.id.tv_help)
    TextView mTvHelp;
    @BindView(R2.id.tv_information)
    TextView mTvInformation;

    // 大视频层
    @BindView(R2.id.layer_large_video)
    View mLayoutLargeVideo;

    /**
     * Made visible and wired to onClick only when the app config enables camera auto rotation.
     */
    @BindView(R2.id.mIBtRotate)
    ImageButton mIBtRotate;

    /**
     * The view that receives the bottom system-bar padding from applyWindowInsets.
     */
    @BindView(R2.id.cl_right_area)
    View mRlRoot;

    private Handler handler;
    /**
     * Receives close/open student video, tool mode and rotation events. It is null until
     * setRightEventListener is called, and every caller in this class checks it before use.
     */
    private RightEventListener rightListener;
    private View lastStuView;//学生最后一个显示的view

    public YouthClassRightView(@NonNull Context context) {
        this(context, null);
    }

    public YouthClassRightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors end here, so every instance inflates and binds its layout once,
     * before any public method can run.
     */
    public YouthClassRightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new RightViewHandler(this);
        initView();
    }

    /**
     * 监听右侧根布局 WindowInsets，为根布局设置底部 padding，确保右侧视图不与系统栏冲突
     */
    private void applyWindowInsets() {
        // The inset listener is installed only on API 35 and later. On older releases the root
        // keeps its layout padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(
                    mRlRoot,
                    (v, insets) -> applyInsetPadding(v, insets)
            );
        }
    }

    /**
     * 全屏画笔工具按钮转移
     */
    private void updateToolsLayout(boolean fullscreen) {
        // The child count of the full-screen root serves as the state. 0 means the icons are still
        // in their tool views and 2 means they were moved, so asking for the current mode again
        // returns early.
        int count = mFullscreenToolsRoot.getChildCount();
        if (fullscreen) {
            if (count > 0) {
                return;
            }
            // A view can have only one parent, so each icon is removed from its tool view before
            // it is added to the full-screen root. The pencil goes first, so it ends up at index
            // 0.
            View penBtn = mPencilView.getItemIcon();
            mPencilView.removeView(penBtn);
            mFullscreenToolsRoot.addView(penBtn);
            View eraserBtn = mEraserView.getItemIcon();
            mEraserView.removeView(eraserBtn);
            mFullscreenToolsRoot.addView(eraserBtn);
        } else {
            if (count < 2) {
                return;
            }
            // Reads both icons by index before removeAllViews detaches them, relying on the
            // pencil-then-eraser order set by the full-screen branch.
            View penBtn = mFullscreenToolsRoot.getChildAt(0);
            View eraserBtn = mFullscreenToolsRoot.getChildAt(1);
            mFullscreenToolsRoot.removeAllViews();
            // Back inside its tool view, each icon is pinned to the parent's bottom end corner.
            RelativeLayout.LayoutParams pLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            pLp.addRule(RelativeLayout.ALIGN_PARENT_END);
            pLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mPencilView.addView(penBtn, pLp);
            mEraserView.addView(eraserBtn, pLp);
        }
    }

    /**
     * 加载视图，处理资源本地化以及默认文本
     */
    private void initView() {
        // Inflated with attachToRoot false, so the layout params from the XML root are returned
        // and can be resized before addView.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.view_youthclass_right, this, false);
        ResUtils.setText(itemView.findViewById(R.id.tv_loading), "class_click_open_video");
        ResUtils.setText(itemView.findViewById(R.id.tv_tea_video_status), "class_teacher_not_in");
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // Height is the shorter of the display height and the screen width, which is the short
        // side in either orientation. Example: 1080 and 2340 give height 1080, tempHeight 336
        // (336.96 truncated) and width 448 (336 × 4/3).
        lp.height = Math.min(DensityUtil.getDisplayHeight(getContext()), DensityUtil.getScreenWidth(getContext()));
        int tempHeight = (int) (lp.height * 0.312f);
        lp.width = (int) (tempHeight * (4f / 3));
        addView(itemView);
        // Binding must follow addView because ButterKnife looks the ids up inside this view, and
        // the inflated layout only becomes a child once it is added.
        ButterKnife.bind(this);

        // 初始化画笔工具外观
        mPencilView.setTitle(ResUtils.getLocalizedString("class_pencil"));
        mEraserView.setTitle(ResUtils.getLocalizedString( "classromm_eraser"));
        ResUtils.setText(mTvInformation, "class_msg_title");
        // 工具点击事件回调
        mPencilView.setCallback(this);
        mEraserView.setCallback(this);
        // The pencil starts selected, so getToolsMode reports DRAW until a tool tap or
        // setToolsMode changes it.
        mPencilView.setSelected(true);
        mEraserView.setSelected(false);
        // 按照最小比例高度设置视频区高度
        mTeaVideoContainer.getLayoutParams().height = tempHeight;
        mStuVideoContainer.getLayoutParams().height = tempHeight;

        // 初始化角色姓名
        setStuName(GlobalParams.userRole);
        setTeaName(GlobalParams.teacherRole);

        //设置视频旋转按钮是否显示
        if (AppConfig.getAutoRotationCameraSwitch()) {
            mIBtRotate.setOnClickListener(this);
            mIBtRotate.setVisibility(VISIBLE);
        } else {
            mIBtRotate.setVisibility(GONE);
        }
        // Runs last because it needs the bound mRlRoot to be non-null.
        applyWindowInsets();
    }

    /**
     * 是否处于极速通道
     */
    private boolean isBlitzActive() {
        return (stateFlags & FLAG_BLITZ_CHANNEL) == FLAG_BLITZ_CHANNEL;
    }

    /**
     * 取系统栏占用的底部高度，为根布局 View 设置底部 padding
     */
    private static WindowInsetsCompat applyInsetPadding(View view, WindowInsetsCompat insets) {
        // Only the bottom system-bar inset is applied. Start, top and end padding are kept, and
        // the insets are returned unchanged.
        int bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;

        view.setPadding(
                view.getPaddingStart(),
                view.getPaddingTop(),
                view.getPaddingEnd(),
                bottom
        );
        return insets;
    }

    /**
     * 视频旋转点击
     */
    private void onRotateClick() {
        // Copies the listener into a local, so the null check and the call use the same reference.
        RightEventListener l = rightListener;
        if(l == null) return;
        l.clickVideoRotation();
    }

    /**
     * 语音动态条
     *
     * @param voiceImg 需要语音动画的view
     */
    private void startVoiceAnimation(ImageView voiceImg) {
        // A null view is ignored here, as it is in stopVoiceAnimation.
        if (voiceImg == null) {
            return;
        }
        AnimationDrawable soundAnim = (AnimationDrawable) getResources().getDrawable(
                R.drawable.anim_youthclass_voice);// 这里最好在开启动画之前停止动画，不然AnimationDrawable会累加播放
        stopVoiceAnimation(voiceImg);
        voiceImg.setImageDrawable(soundAnim);
        soundAnim.start();
    }

    /**
     * 停止播放语音条动画
     *
     * @param voiceImg 需要停止语音动画的view
     */
    private void stopVoiceAnimation(ImageView voiceImg) {
        if (voiceImg == null) {
            return;
        }
        Drawable currentBackground = voiceImg.getDrawable();
        // Only a running AnimationDrawable is stopped. In every case the view is reset to the
        // static volume icon, so calling this on an idle view only resets the icon.
        if (null != currentBackground && currentBackground instanceof AnimationDrawable && ((AnimationDrawable) currentBackground).isRunning()) {
            ((AnimationDrawable) currentBackground).stop();
        }
        voiceImg.setImageResource(R.drawable.icon_youth_voice_volume_1);
    }

    /**
     * 显示大流视频，大流视频为头像/视频
     *
     * @param uid 等于{@link GlobalParams#lastMessage}时为学生，否则为老师
     */
    public void attachVideoView(String uid) {
        // 如果是学生的
        if (TextUtils.equals(uid, GlobalParams.lastMessage)) {
            // A uid equal to GlobalParams.lastMessage selects this student branch, and any other
            // value selects the teacher branch. TextUtils.equals treats two nulls as equal, so a
            // null uid is the student only while lastMessage is also null.
            mTvStuVideoUp.setVisibility(View.GONE);
            // 将视图添加到学生区容器
            ViewParent parent = mStuViewRoot.getParent();
            // Removing the view from its current parent first avoids the exception addView throws
            // for a view that already has one. This also lets the root be re-attached to the box
            // it is already in.
            if (parent != null) {
                ((ViewGroup) parent).removeView(mStuViewRoot);
            }
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mStuVideoContainer.addView(mStuViewRoot, lp);
        } else {
            // 老师视频回到老师区，清除上墙状态
            stateFlags &= ~FLAG_TEA_WALL;
            mTeaVideoContainer.setVisibility(View.VISIBLE);
            mTvTeaVideoUp.setVisibility(View.GONE);
            // 将视图添加到教师区容器
            ViewParent parent = mTeaViewRoot.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mTeaViewRoot);
            }
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mTeaVideoContainer.addView(mTeaViewRoot, lp);
        }
    }

    /**
     * 按钮点击事件
     */
    @OnClick({
            R2.id.im_close_stu,             // 关闭学生视频
            R2.id.rl_stu_video_view,        // 开启学生视频
            R2.id.tv_help,                  // 课件帮助
            R2.id.tv_information
    })
    public void click(View view) {
        // The hidden state is updated after the listener is notified, and it changes even when no
        // listener is set.
        if (view == mImCloseStu) {
            RightEventListener l = rightListener;
            if(l != null) {
                l.closeStuVideo();
            }
            stateFlags |= FLAG_STU_HIDDEN;
        }
        // 点击学生视频区，可以打开
        else if (view == mStuViewRoot) {
            RightEventListener l = rightListener;
            if(l != null) {
                l.openStuVideo();
            }
            stateFlags &= ~FLAG_STU_HIDDEN;
        }
    }

    /**
     * 设置工具栏类型
     */
    public void setToolsLayoutMode(boolean closeVideo, int toolMode) {
        // 0 = PDF课、1 = H5课
        if (toolMode == 0) {
            // PDF mode. closeVideo hides the student box and both tool views, and
            // updateToolsLayout then moves the icons into the full-screen root; closeVideo false
            // moves them back.
            mLayoutToolsH5.setVisibility(View.GONE);
            mLayoutToolsPdf.setVisibility(View.VISIBLE);
            if (closeVideo) {
                mStuVideoContainer.setVisibility(View.GONE);
                mEraserView.setVisibility(View.GONE);
                mPencilView.setVisibility(View.GONE);
            } else {
                mStuVideoContainer.setVisibility(View.VISIBLE);
                mEraserView.setVisibility(View.VISIBLE);
                mPencilView.setVisibility(View.VISIBLE);
            }
            updateToolsLayout(closeVideo);
        } else if (toolMode == 1) {
            // H5 mode. closeVideo hides the student box plus the help and information texts, and
            // the tool icons are not moved. A toolMode other than 0 or 1 skips both branches and
            // only changes the teacher box below.
            mLayoutToolsH5.setVisibility(View.VISIBLE);
            mLayoutToolsPdf.setVisibility(View.GONE);
            if (closeVideo) {
                mStuVideoContainer.setVisibility(View.GONE);
                mTvHelp.setVisibility(View.GONE);
                mTvInformation.setVisibility(View.GONE);
            } else {
                mStuVideoContainer.setVisibility(View.VISIBLE);
                mTvHelp.setVisibility(View.VISIBLE);
                mTvInformation.setVisibility(View.VISIBLE);
            }
        }
        // 老师视频已上墙时，全屏下隐藏老师区视频
        if (closeVideo) {
            // INVISIBLE rather than GONE keeps the teacher box's space in the layout while its
            // video is on the wall.
            mTeaVideoContainer.setVisibility(getTeaWall() ? View.INVISIBLE : View.VISIBLE);
        } else {
            mTeaVideoContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the current label text, set at start from GlobalParams.teacherRole or later by
     * setTeaName.
     */
    public String getTeaName() {
        return mTvTeaName.getText().toString();
    }

    /**
     * 老师视频是否已移出老师区（上墙）
     */
    public boolean getTeaWall() {
        return (stateFlags & FLAG_TEA_WALL) == FLAG_TEA_WALL;
    }

    /**
     * 获取当前工具状态
     */
    public PaletteView.Mode getToolsMode() {
        // The pencil is checked first, so DRAW wins if both are selected. NONE means neither is,
        // for example after the listener rejected a change in onToolsSelected.
        if (mPencilView.isSelected()) {
            return PaletteView.Mode.DRAW;
        } else if (mEraserView.isSelected()) {
            return PaletteView.Mode.ERASER;
        }
        return PaletteView.Mode.NONE;
    }

    /**
     * True from a close-button click until the next click on the student video root.
     */
    public boolean isStuVideoHidden() {
        return (stateFlags & FLAG_STU_HIDDEN) == FLAG_STU_HIDDEN;
    }

    /**
     * 设置学生极速通道画面
     *
     * @param stuView 学生画面
     */
    public void setBlitzStuView(View stuView) {
        // Null input returns before anything changes, so the previous student view stays in place.
        if (stuView == null) return;
        if (mBlitzStuRoot != null) {
            // Clears earlier views so that the container holds only the new student view
            // afterwards.
            mBlitzStuRoot.removeAllViews();
        }
        this.stuView = stuView;
        stuView.setVisibility(View.VISIBLE);
        // 极速通道已开启时，保证学生画面在媒体层
        if (isBlitzActive() && stuView instanceof SurfaceView) {
            ((SurfaceView) stuView).setZOrderMediaOverlay(true);
        }
        ViewParent parent = stuView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(stuView);
        }
        lastStuView = stuView;
        mBlitzStuRoot.addView(stuView);
        // The close button becomes visible whenever a student view is placed; clearBlitzStuView
        // and resetStuVideo hide it again.
        mImCloseStu.setVisibility(View.VISIBLE);
    }

    /**
     * 清理学生视图
     */
    public void clearBlitzStuView() {
        // Leaves stuView pointing at the removed view, so a later setBlitzChannelStart still
        // adjusts its z-order.
        if (mBlitzStuRoot != null) {
            mBlitzStuRoot.removeAllViews();
        }
        mImCloseStu.setVisibility(View.GONE);
    }

    /**
     * 设置语音动效
     *
     * @param isTea 是否是老师的voiceImageView
     * @param start true: 播放动画 false: 停止动画
     */
    public void setVoiceAnimating(boolean isTea, boolean start) {
        // isTea picks the teacher or the student voice icon.
        ImageView voiceImageView = isTea ? mImTeaVoice : mImStuVoice;
        if (start) {
            startVoiceAnimation(voiceImageView);
        } else {
            stopVoiceAnimation(voiceImageView);
        }
    }

    /**
     * 重置学生主屏幕显示
     */
    public void resetStuVideo() {
        // Empties the student blitz container and hides the close button; stuView and stateFlags
        // stay as they are.
        if (mBlitzStuRoot != null) {
            mBlitzStuRoot.removeAllViews();
        }
        mImCloseStu.setVisibility(View.GONE);
    }

    /**
     * 显示音频模式状态
     */
    public void showAudioModeStatus() {
        mTvTeaVideoStatus.setText(ResUtils.getLocalizedString("class_mode_audio"));
    }

    /**
     * 设置教师显示文本提示
     */
    public void setTeaVideoUpText(int drawableResID, String text) {
        // drawableResID goes into the top slot. 0 means no drawable, so the start, end and bottom
        // slots stay empty.
        mTvTeaVideoUp.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableResID, 0, 0);
        mTvTeaVideoUp.setText(text);
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the handling for click instrumentation. Only the rotate
        // button is registered with this listener, in initView.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.mIBtRotate) {
            onRotateClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 工具点击事件
     */
    @Override
    public void onToolsSelected(boolean checked, View view) {
        // The other tool is cleared before the listener is asked. The tapped tool stays selected
        // only if onToolsModeChange returns true, so a refusal leaves both unselected and
        // getToolsMode returns NONE. With no listener, the tapped tool's state is not set here.
        if (view == mPencilView) {
            mEraserView.setSelected(false);
            RightEventListener l = rightListener;
            if (l != null) {
                boolean changed = l.onToolsModeChange(PaletteView.Mode.DRAW, true);
                mPencilView.setSelected(changed);
            }
        } else if (view == mEraserView) {
            mPencilView.setSelected(false);
            RightEventListener l = rightListener;
            if (l != null) {
                boolean changed = l.onToolsModeChange(PaletteView.Mode.ERASER, true);
                mEraserView.setSelected(changed);
            }
        }
    }

    /**
     * 重置显示状态为老师未进入
     */
    public void showTeaNotInStatus() {
        mTvTeaVideoStatus.setText(ResUtils.getLocalizedString("class_teacher_not_in"));
    }

    /**
     * 设置大视频层显示
     */
    public void setLargeVideoVisible(boolean visible) {
        mLayoutLargeVideo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The container is emptied before the null check, so passing null only removes the current
     * surface and leaves FLAG_BLITZ_CHANNEL unchanged.
     */
    public void setBlitzChannelStart(View sv) {
        mBlitzSurfaceContainer.removeAllViews();
        if (sv == null) {
            return;
        }
        sv.setVisibility(View.VISIBLE);
        ViewParent parent = sv.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(sv);
        }
        // A SurfaceView draws in its own window layer. These calls place that layer above this
        // window, so the blitz video shows over the panel.
        if (sv instanceof SurfaceView) {
            ((SurfaceView) sv).setZOrderOnTop(true);
            ((SurfaceView) sv).setZOrderMediaOverlay(true);
        }

        // setBlitzStuView checks this same flag, so the student SurfaceView ends up in the media
        // overlay layer whichever of the two calls comes first.
        stateFlags |= FLAG_BLITZ_CHANNEL;
        // 确保学生视频View在媒体层
        if (stuView != null && stuView instanceof SurfaceView) {
            ((SurfaceView) stuView).setZOrderMediaOverlay(true);
        }
        mBlitzSurfaceContainer.addView(sv);
    }

    /**
     * With a null view the container is still emptied but the flag stays set. Only a non-null view
     * is hidden and clears FLAG_BLITZ_CHANNEL.
     */
    public void setBlitzChannelStop(View sv) {
        if (mBlitzSurfaceContainer != null) {
            mBlitzSurfaceContainer.removeAllViews();
        }
        if (sv == null) {
            return;
        }
        sv.setVisibility(View.GONE);

        stateFlags &= ~FLAG_BLITZ_CHANNEL;
    }

    public void setRightEventListener(RightEventListener l) {
        this.rightListener = l;
    }

    public void setStuName(String stuName) {
        mTvStuName.setText(stuName);
    }

    public void setTeaName(String teaName) {
        mTvTeaName.setText(teaName);
    }

    /**
     * 设置工具选中状态
     */
    public void setToolsMode(PaletteView.Mode mode) {
        // Sets the selection directly and tells the listener with callToChange false, ignoring its
        // result, whereas onToolsSelected passes true and obeys the result. NONE clears both
        // tools.
        mPencilView.setSelected(mode == PaletteView.Mode.DRAW);
        mEraserView.setSelected(mode == PaletteView.Mode.ERASER);
        RightEventListener l = rightListener;
        if (l != null) {
            l.onToolsModeChange(mode, false);
        }
    }

    /**
     * 移除视频视图
     *
     * @param uid 等于{@link GlobalParams#lastMessage}时为学生，否则为老师
     */
    public View detachVideoView(String uid) {
        // 如果是学生的
        if (TextUtils.equals(uid, GlobalParams.lastMessage)) {
            // Student branch: the student root is detached and returned, and no state flag records
            // it.
            mTvStuVideoUp.setVisibility(View.VISIBLE);
            // 将视图移除学生区容器
            ViewParent parent = mStuViewRoot.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mStuViewRoot);
            }
            // The caller receives the detached root and may add it to another parent;
            // attachVideoView takes it back from wherever it is.
            return mStuViewRoot;
        }
        // 老师区容器，标记老师视频上墙
        stateFlags |= FLAG_TEA_WALL;
        // The flag set just above makes getTeaWall true, and setToolsLayoutMode reads it to hide
        // the teacher box in full screen.
        mTvTeaVideoUp.setVisibility(View.VISIBLE);
        // 将视图移除老师区容器
        ViewParent parent = mTeaViewRoot.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(mTeaViewRoot);
        }
        return mTeaViewRoot;
    }

    /**
     * 设置老师区视频状态
     */
    public void setTeaVideoStatus(boolean hasVideo) {
        // hasVideo picks the resource key, which ResUtils then resolves to localized text.
        String resId = hasVideo ? "common_loading" : "youthclass_teacher_no_video";
        String status = ResUtils.getLocalizedString(resId);
        mTvTeaVideoStatus.setText(status);
    }

    /**
     * 重置老师区UI状态
     */
    public void resetTeaVoiceAndStatus() {
        // Stops the teacher voice animation, then shows the teacher-not-in text.
        setVoiceAnimating(true, false);
        showTeaNotInStatus();
    }

    /**
     * onToolsModeChange returns whether the tool change was accepted. onToolsSelected uses that
     * result for the selection, and setToolsMode ignores it.
     */
    public interface RightEventListener {
        void closeStuVideo();
        void openStuVideo();
        boolean onToolsModeChange(PaletteView.Mode mode, boolean callToChange);
        void clickVideoRotation();
    }

    /** Main-thread handler of the view; holds it weakly so a pending message does not keep it. */
    private static class RightViewHandler extends Handler {
        private final java.lang.ref.WeakReference<YouthClassRightView> viewRef;

        RightViewHandler(YouthClassRightView view) {
            // Tied to the main looper whatever thread creates the view.
            super(android.os.Looper.getMainLooper());
            viewRef = new java.lang.ref.WeakReference<>(view);
        }
    }
}
