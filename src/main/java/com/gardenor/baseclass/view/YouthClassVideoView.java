/*
 * Builds one youth-classroom video tile. A fixed "on the podium" label sits behind a full-size
 * content layer, and that layer holds a centred status text, a frame for a caller-supplied video
 * view, a name line, and optional close, rotate and microphone controls picked by XML attributes.
 * The content layer can be taken out with detachContent and put back with restoreContent, so the
 * label shows whenever the layer is away. setState and setCustomView share the state field, so the
 * video view is visible only while state is 0, whichever of the two is called first. Clicks are
 * forwarded to the VideoCallback given to setCallback and are dropped while none is set.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.baseclass.R;
import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;

import callback.VideoCallback;

/**
 * @desc function 青少年课堂的视频模块，每个视频区域都有相同的样式
 */
@NBSInstrumented
public class YouthClassVideoView extends RelativeLayout implements View.OnClickListener {
    public YouthClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    /**
     * Created at field initialisation with the no-argument Handler constructor, so it binds to the
     * looper of the thread that builds the view and handles its messages there, hiding the rotate
     * button on any message.
     */
    @NBSInstrumented
    private class HideHandler extends Handler{
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void handleMessage(Message msg) {
            NBSRunnableInstrumentation.preRunMethod(this);
            // rotateButton is null when the rotate_camera attribute or the app-wide auto-rotation
            // switch was off at construction.
            if(rotateButton != null){
                rotateButton.setVisibility(GONE);
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }
    private ViewGroup content;
    private TextView statusText;
    private ViewGroup contentFrame;

    private View customView;
    private ImageView closeButton;
    private ImageView voiceIcon;
    private TextView nameText;
    private ImageView rotateButton;
    private VideoCallback callback;
    private Handler hideHandler = new HideHandler();
    private int state = 0;  // 视频的状态，不为0时暂时隐藏视频的view

    public YouthClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * Reads the styled attributes once and adds children in drawing order: the podium label first,
     * then the content layer, which is added last so it covers the label.
     */
    private void initViews(Context context, AttributeSet attrs){
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.YouthClassVideoView);
        // The need_close attribute alone decides whether a close button is built.
        final boolean isStudent = ta.getBoolean(R.styleable.YouthClassVideoView_need_close, false);
        final boolean needShowStatus = ta.getBoolean(R.styleable.YouthClassVideoView_open_camera, false);
        final boolean needMic = ta.getBoolean(R.styleable.YouthClassVideoView_need_mic, true);
        final int statusIcon = ta.getResourceId(R.styleable.YouthClassVideoView_icon_tea, R.drawable.icon_big_class_video);
        final boolean needShowRotate = ta.getBoolean(R.styleable.YouthClassVideoView_rotate_camera, false);
        final int statusTextColor = ta.getColor(R.styleable.YouthClassVideoView_loading_text_color, 0xFF666666);


        // This view and the content layer use the same background colour, so the podium label is
        // hidden while content is attached and shows once content is detached.
        setBackgroundColor(0xFFE3E3E3);
        BaseTextView onPodium = new BaseTextView(context);
        onPodium.setText(ResUtils.getLocalizedString("classroom_on_the_podium"));
        onPodium.setTextColor(0xFF666666);
        onPodium.setTextSize(12);
        onPodium.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_youth_no_teacher, 0, 0);
        onPodium.setCompoundDrawablePadding(DensityUtil.dipToPx(2));

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        onPodium.setLayoutParams(lp);
        addView(onPodium);

        // 至于摄像头上限的文字，和状态的icon, 就用一个textview
        content = new RelativeLayout(context);
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        content.setBackgroundColor(0xFFE3E3E3);
        content.setLayoutParams(lp);

        statusText = new BaseTextView(context);
        statusText.setText(ResUtils.getLocalizedString("class_tch_not_enter"));
        statusText.setTextColor(statusTextColor);
        statusText.setTextSize(12);
        statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, statusIcon, 0, 0);
        statusText.setCompoundDrawablePadding(DensityUtil.dipToPx(8));

        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        statusText.setLayoutParams(lp);
        // The status text takes clicks, which request the camera, only when open_camera is set.
        if(needShowStatus){
            statusText.setOnClickListener(this);
        }
        content.addView(statusText);

        // The frame is added after the status text, so an attached video view draws over the
        // status text.
        contentFrame = new FrameLayout(context);
        content.addView(contentFrame);

        if(isStudent){
            // 添加关闭
            closeButton = new ImageView(context);
            closeButton.setImageResource(R.drawable.video_close);

            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_END);
            lp.addRule(ALIGN_PARENT_TOP);
            closeButton.setLayoutParams(lp);
            // Starts hidden. setCustomView shows it and clearCustomView hides it again.
            closeButton.setVisibility(GONE);

            final int padding = DensityUtil.dipToPx(8);
            closeButton.setPaddingRelative(padding, padding, padding, padding);
            closeButton.setOnClickListener(this);
            content.addView(closeButton);
        }

        // Both the attribute and AppConfig's auto-rotation switch must be on, otherwise
        // rotateButton stays null.
        if(needShowRotate && AppConfig.getAutoRotationCameraSwitch()){
            rotateButton = new ImageView(context);
            rotateButton.setImageResource(R.drawable.ic_rotate);

            final int iconWidth = DensityUtil.dipToPx(35);
            lp = new LayoutParams(iconWidth, iconWidth);
            lp.addRule(ALIGN_PARENT_START);
            lp.addRule(ALIGN_PARENT_TOP);
            rotateButton.setLayoutParams(lp);

            final int padding = DensityUtil.dipToPx(8);
            rotateButton.setPaddingRelative(padding, padding, padding, padding);
            rotateButton.setOnClickListener(this);
            content.addView(rotateButton);
        }

        // 显示名称
        nameText = new BaseTextView(context);
        nameText.setTextColor(0xFFFFFFFF);
        nameText.setMaxLines(1);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        final int padding = DensityUtil.dipToPx(8);
        nameText.setPaddingRelative(padding, 0, 0, 0);

        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(ALIGN_PARENT_START);
        // Anchors the name to the start of the mic icon so a long name ellipsizes before the icon.
        // When needMic is false, no sibling carries tag_secend.
        lp.addRule(START_OF, R.id.tag_secend);
        nameText.setLayoutParams(lp);

        content.addView(nameText);

        if(needMic){
            // 添加麦克风
            voiceIcon = new ImageView(context);
            voiceIcon.setImageResource(R.drawable.icon_youth_voice_volume_1);
            voiceIcon.setScaleType(ImageView.ScaleType.FIT_XY);

            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_END);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            voiceIcon.setLayoutParams(lp);
            // This id is the anchor that nameText's START_OF rule points at.
            voiceIcon.setId(R.id.tag_secend);
            content.addView(voiceIcon);

        }

        addView(content);
        // Recycled only after the last attribute has been read.
        ta.recycle();
    }

    // 初始化动画
    private void startVoiceAnimation(ImageView target){
        if(target == null)
            return;
        // A drawable that is already running is left alone, so repeated positive levels do not
        // restart the animation from frame one.
        Drawable current = target.getDrawable();
        if(current instanceof AnimationDrawable && ((AnimationDrawable)current).isRunning())
            return;
        AnimationDrawable ad = (AnimationDrawable)getResources().getDrawable(R.drawable.anim_youthclass_voice);
        // A running animation keeps playing; otherwise the voice animation starts from its first
        // frame.
        stopVoiceAnimation(target);
        target.setImageDrawable(ad);
        ad.start();
    }
    /**
     * Stops any running animation and in every non-null case resets the icon to the static
     * first-level image, also when no animation was set.
     */
    private void stopVoiceAnimation(ImageView target){
        if(target == null)
            return;
        Drawable drawable = target.getDrawable();
        if(drawable != null && drawable instanceof AnimationDrawable){
            AnimationDrawable ad = (AnimationDrawable)drawable;
            if(ad.isRunning()){
                ad.stop();
            }
        }
        target.setImageResource(R.drawable.icon_youth_voice_volume_1);
    }

    /**
     * 调整状态
     * @param state
     */
    public void setState(int state){
        // The state is kept even without a custom view, so a later setCustomView applies it. Here
        // as in setCustomView, the view is shown only for state 0.
        this.state = state;
        // 状态为1时隐藏视频的view
        if(customView == null)
            return;
        customView.setVisibility(state == 0 ? View.VISIBLE: View.INVISIBLE);
    }

    /**
     * 将content重新添加到当前view中
     */
    public void restoreContent(){
        if(content == null)
            return;
        // addView throws IllegalStateException for a child that already has a parent, so content
        // is removed first. This also covers content that is still in this view, which then ends
        // up re-added as the top child.
        ViewParent parent = content.getParent();
        if(parent != null){
            ViewGroup group = (ViewGroup)parent;
            group.removeView(content);
        }
        // Re-added last at full size, so it covers the podium label again.
        LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(content, llp);
    }

    /**
     * 调整音量
     * @param level
     */
    public void setVoiceLevel(int level){
        // Any positive level, for example 1 or 80, animates the mic. Zero or a negative value
        // stops it and resets the icon.
        if(level > 0){
            startVoiceAnimation(voiceIcon);
        }else{
            stopVoiceAnimation(voiceIcon);
        }
    }

    /**
     * 设置自定义的视频view
     * @param customView
     */
    public void setCustomView(View customView){
        // The close button becomes visible on every call, including a call with a null view.
        if(closeButton != null){
            closeButton.setVisibility(VISIBLE);
        }
        this.customView = customView;
        // Any previous video view is removed before the new one is added. Passing null just
        // empties the frame.
        contentFrame.removeAllViews();

        if(customView != null && contentFrame != null){
            contentFrame.addView(customView);
            // For example, after setState(1) the new view is added as INVISIBLE, and a later
            // setState(0) shows it.
            customView.setVisibility(state == 0 ? VISIBLE: INVISIBLE);
        }
    }

    /**
     * Undoes setCustomView, hides the given portrait view when one is passed, and leaves the state
     * field as it is.
     */
    public void clearCustomView(View portrait){
        if(closeButton != null){
            closeButton.setVisibility(GONE);
        }
        customView = null;
        contentFrame.removeAllViews();
        if(portrait != null){
            portrait.setVisibility(GONE);
        }
    }

    /**
     * 设置状态的文字和icon， icon为0时不修改icon
     * @param icon
     * @param text
     */
    public void setStatusText(int icon, String text){
        statusText.setText(text);
        // For example, setLoading passes 0, so only the text changes and the current icon stays.
        if(icon != 0){
            statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, icon, 0, 0);
        }
    }

    /**
     * Takes content out of whatever parent holds it and hands it to the caller to place elsewhere.
     * Content is returned even when it had no parent.
     */
    public View detachContent(){
        if(content == null)
            return null;
        ViewParent parent = content.getParent();
        if(parent != null){
            ViewGroup group = (ViewGroup)parent;
            group.removeView(content);
        }
        return content;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);

        // Matched by identity. Controls that were never built stay null and so never match a
        // clicked view.
        if(view == closeButton){
            if(callback != null){
                callback.onClose();
            }
        }else if(view == statusText){
            if(callback != null){
                callback.openCamera();
            }
        } else if (view == rotateButton) {
            if (callback != null) {
                callback.clickVideoRotation();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setCallback(VideoCallback callback) {
        this.callback = callback;
    }


    public void setLoading(String text) {
        setStatusText(0, text);
    }

    public void setName(String name) {
        // A null or empty name is ignored, so the previous name stays on screen.
        if(TextUtils.isEmpty(name))
            return;

        nameText.setText(name);
    }
}
