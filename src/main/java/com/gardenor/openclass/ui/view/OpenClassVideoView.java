/*
 * Teacher video panel for an open class: a grey RelativeLayout that stacks a centred waiting text,
 * a FrameLayout holding the teacher's stream view, a close button at the top end and a volume icon
 * at the bottom end. Callers pass the stream view in with setTeacherView(), hide or show it with
 * setVideoState(), and drive the volume icon with updateVoiceAnimation(). getTeacVideoView()
 * detaches the stream container so it can be placed elsewhere, and addTeacherVideoView() puts it
 * back. Taps on the close button go to the CloseCallback set by setCallback().
 */
package com.gardenor.openclass.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;

/**
 * 公开课老师视频视图
 */
@NBSInstrumented
public class OpenClassVideoView extends RelativeLayout implements View.OnClickListener {

	/**
	 * Receives close-button taps; onClick() calls it only when one has been set.
	 */
	public interface CloseCallback {
		void onClose();
	}

	private TextView loadingText;
	private ImageView closeButton;
	private ViewGroup videoContainer;
    private ImageView voiceIcon;
    private CloseCallback callback;

    /**
     * The stream view currently inside videoContainer, kept so setVideoState() can change its
     * visibility; it is null after clearTeacherView().
     */
    private View teacherView;//老师视频流
    /**
     * The state is stored even when no stream view is set, so a view added later by
     * setTeacherView() starts in the last requested state.
     */
    private int videoState = 0;//0:显示老师视频流,1:隐藏老师视频流

	public OpenClassVideoView(@NonNull Context context) {
		super(context);

		initView(context);
	}

	public OpenClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);

		initView(context);
	}

	public OpenClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initView(context);
	}

	private void initView(Context context) {
        setBackgroundColor(0xFFB7B7B7);

		// 老师视频等待文字
		loadingText = new BaseTextView(context);
        loadingText.setText(ResourceUtil.getLocalizedString("class_tch_not_enter"));
		loadingText.setTextColor(Color.WHITE);
		loadingText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.video_loading_bg, 0, 0);
        loadingText.setCompoundDrawablePadding(ScreenUtils.dipToPx(5f));
		LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(CENTER_IN_PARENT);
		loadingText.setLayoutParams(lp);
		addView(loadingText);

		// 老师视频流容器
		videoContainer = new FrameLayout(context);
		// Added second, at child index 1; addTeacherVideoView() relies on that position when it
		// re-inserts the container.
		addView(videoContainer);

		// 关闭播放按钮
		closeButton = new ImageView(context);
		// onClick() uses this id to recognise the close button.
		closeButton.setId(R.id.tag_first);
		closeButton.setImageResource(R.drawable.video_close);
		lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_END);
		lp.addRule(ALIGN_PARENT_TOP);
		closeButton.setLayoutParams(lp);
        int dpi = ScreenUtils.dipToPx(8f);
		closeButton.setPadding(dpi, dpi, dpi, dpi);
		closeButton.setOnClickListener(this);
		addView(closeButton);

        //音量动画图标
        voiceIcon = new ImageView(context);
        voiceIcon.setImageResource(R.drawable.icon_youth_voice_volume_1);
        voiceIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        voiceIcon.setLayoutParams(params);
        addView(voiceIcon);

	}

    /**
     * 启动动画音量动画
     */
    private void startVoiceAnimation(ImageView vImage) {
        if (vImage == null) return;
        // The drawable is loaded again on every call and the running one is stopped first, so
        // repeated calls with a volume above 0 restart the animation from its first frame.
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_youthclass_voice);
        stopVoiceAnimation(vImage);
        vImage.setImageDrawable(mAnimationDrawable);
        mAnimationDrawable.start();
    }

    /**
     * 停止动画
     */
    private void stopVoiceAnimation(ImageView vImage) {
        if (vImage == null) return;
        Drawable drawable = vImage.getDrawable();
        // Only a running AnimationDrawable is stopped, but the static volume image is put back in
        // every case.
        if (drawable != null && drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
        vImage.setImageResource(R.drawable.icon_youth_voice_volume_1);
    }

    /**
     * 0:显示老师视频流,1:隐藏老师视频流
     */
    public void setVideoState(int videoState) {
        this.videoState = videoState;
        if (teacherView == null) {
            return;
        }
        // Every value except 1 shows the view: 0 or 2 gives VISIBLE and 1 gives INVISIBLE, which
        // keeps the view's layout space.
        teacherView.setVisibility(videoState == 1 ? INVISIBLE : VISIBLE);
    }

    /**
     * 将老师视频流容器重新添加到本视图
     */
    public void addTeacherVideoView() {
        LayoutParams teacherParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // getTeacVideoView() first detaches the container from whatever parent holds it. Index 1
        // puts it back between the waiting text at 0 and the close button and volume icon, which
        // stay drawn on top.
        addView(getTeacVideoView(), 1, teacherParams);
    }

    /**
     * 音量大于0时开启动画音量，否则关闭
     */
    public void updateVoiceAnimation(int volume) {
        if (volume > 0) {
            startVoiceAnimation(voiceIcon);
        } else {
            stopVoiceAnimation(voiceIcon);
        }
    }

	public void setTeacherView(View view) {
        this.teacherView = view;
		videoContainer.removeAllViews();
        if (view != null && videoContainer != null) {
            videoContainer.addView(view);
            // Here the test is the reverse: only 0 shows the view and any other value hides it, so
            // with a state of 2 this call hides the view while setVideoState(2) shows it.
            view.setVisibility(videoState == 0 ? VISIBLE : INVISIBLE);
        }
	}

    /**
     * 清空老师视频流
     */
    public void clearTeacherView(View teacherView) {
        this.teacherView = null;
        // The stored field is cleared whatever view is passed; the argument is only hidden with
        // GONE after the container is emptied.
        videoContainer.removeAllViews();
        if (teacherView != null) {
            teacherView.setVisibility(GONE);
        }
    }

	public void setLoadingText(int drawable, String text) {
		loadingText.setText(text);
		// A drawable of 0 keeps the current top icon and changes only the text; setLoading()
		// relies on this.
		if (drawable != 0) {
			loadingText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawable, 0, 0);
		}
	}

	public View getTeacVideoView() {
		if (videoContainer != null) {
			// A view can have only one parent, so the container is removed from its current parent
			// before it is returned for the caller to add elsewhere.
			if (videoContainer.getParent() != null) {
				ViewGroup viewGroup = ((ViewGroup) videoContainer.getParent());
				viewGroup.removeView(videoContainer);
			}
			return videoContainer;
		}

		return null;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		if (v.getId() == R.id.tag_first) {
            if (callback != null) {
                callback.onClose();
            }
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	public void setCallback(CloseCallback callback) {
		this.callback = callback;
	}

    /**
     * 设置提示文字和图标
     */
    public void setLoadingTip(int drawable, String text) {
        setLoadingText(drawable, text);
    }

	public void setLoading(String text) {
		setLoadingText(0, text);
	}

    /**
     * 设置关闭按钮是否显示
     */
    public void setCloseVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        closeButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
