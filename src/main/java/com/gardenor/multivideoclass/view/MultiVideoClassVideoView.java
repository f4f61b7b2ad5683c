/*
 * A tile for one student in a multi-person video class, built entirely in code from XML flags.
 * initView reads the show_* attributes and creates only the optional parts asked for: close
 * button, mic indicator, star counter and a tap-to-reveal control layer. Callers then push state
 * in through setters, and taps go out through a Callback2 subclass. Assigning a student runs a
 * star animation chain on centerIcon: fade-in, then rotate, then exit, each started from
 * onAnimationEnd and told apart by animState. The container can be moved to another parent with
 * detachRoot and put back with resetRootView.
 */
package com.gardenor.multivideoclass.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.multivideoclass.R;
import com.gardenor.basiclib.util.ViewAnimationHelper;

/**
 * <br/>功能简述:多人班课视频View
 */
@NBSInstrumented
public class MultiVideoClassVideoView extends RelativeLayout
		implements View.OnClickListener, Animation.AnimationListener, WeakHandler.MessageCallback {

	/**
	 * MSG_HIDE_CONTROLS is posted by showControlsBriefly and handled in handleMsg.
	 */
	private static final int MSG_SHOW_CONTROLS =1;
	private static final int MSG_HIDE_CONTROLS =2;
	/**
	 * Receives every tap routed by onClick, and each call is skipped while it is null.
	 */
	private Callback2 callback;

	/**
	 * The movable root of the tile. It covers tv1 with the same gray background, so the podium
	 * hint shows only while the container is detached.
	 */
	private ViewGroup container;
	private ImageView closeButton;    // 关闭\退出按钮
	private View contentView;  // 内容View
	private ViewGroup videoContainer;  // 装内容view
	private TextView nameText;
	private TextView notInClassText;
	private ImageView micMuteIcon;

	public TextView starCount;
	private ImageView starIcon;
	private LinearLayout micLayout;
	private ProgressBar micVolumeBar;
	private ImageView micBaseIcon;
	private Student student;  // 学生对象
	private ImageView centerIcon;  // 居中星星

	// 需要动画效果
	private static final int ANIM_FADE_IN = 0;
	private static final int ANIM_ROTATE = 1;
	private static final int ANIM_EXIT = 2;
	/**
	 * Set by each start*Animation method before it starts, so onAnimationEnd can tell the fade-in
	 * set from the exit set, since both are AnimationSet instances.
	 */
	private int animState;
	private View coverView;  // 遮罩View
	/**
	 * Mirrors setRootClickable and also decides whether setMicState touches micMuteIcon.
	 */
	private boolean clickEnabled;
	private ImageView videoBg;

	private LinearLayout controlLayer;
	private LinearLayout videoButton;
	private ImageView videoIcon;
	private TextView videoUnableText;
	private LinearLayout micButton;
	private ImageView micIcon;
	private TextView micUnableText;
	
	/**
	 * Read from show_click_layer at inflation; it also decides whether controlLayer and its
	 * buttons are created at all.
	 */
	private boolean clickLayerEnabled; // 显示开关的点击层效果 
	
	public MultiVideoClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}
	
	/**
	 * 0 shows content, and 1 hides it through setMode; setContent hides a new child for any value
	 * other than 0.
	 */
	private int mode=0;
	/**
	 * Created as a WeakHandler with this view as its MessageCallback; handleMsg acts on its
	 * messages.
	 */
	private Handler handler;

	public MultiVideoClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}

	// 移除中间星的动画
	private void clearCenterIcon() {
		// Returns early when the icon is null, which makes the method callable at any time,
		// including from detachRoot and resetRootView.
		if (centerIcon == null) {
			return;
		}
		centerIcon.clearAnimation();
		centerIcon.setVisibility(View.GONE);
	}

	
	/**
	 * Does nothing unless the click layer is enabled. Otherwise it shows the layer and schedules
	 * it to hide again.
	 */
	private void showControlsBriefly() {
		if(!clickLayerEnabled) {
			return;
		}
		// Dropping any pending hide first makes each tap restart the 2 s window. A tap at 0 s and
		// another at 1.5 s hide the layer at 3.5 s, not at 2 s.
		this.handler.removeMessages(MSG_HIDE_CONTROLS);
		
		this.controlLayer.setVisibility(View.VISIBLE);
		
		this.handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 2*1000);

	}
	
	private void initView(Context context, AttributeSet attrs) {
		// All attributes are read from the MultiClassVideoView styleable; each flag defaults to
		// false when absent.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MultiClassVideoView);
		
		boolean hasClose = ta.getBoolean(R.styleable.MultiClassVideoView_show_close, false);
		boolean hasStar = ta.getBoolean(R.styleable.MultiClassVideoView_show_star, false);
		boolean hasMic = ta.getBoolean(R.styleable.MultiClassVideoView_show_mic, false);
		boolean hasOpenCamera=ta.getBoolean(R.styleable.MultiClassVideoView_show_open_camera, false);
		
		clickLayerEnabled=ta.getBoolean(R.styleable.MultiClassVideoView_show_click_layer, false); 
		// The handler is created before any view, so showControlsBriefly can use it once the layer
		// exists.
		handler=new WeakHandler(this);
		
		RelativeLayout.LayoutParams mainParams=new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		mainParams.topMargin=ScreenUtils.dipToPx(10);
		// Sets its own layout params filling the parent, with a 10 dp top margin.
		this.setLayoutParams(mainParams);
		this.setBackgroundResource(R.drawable.bg_multivideo_rectangle_gray);
		
		// 不在教室,去讲台
		TextView tv1 = new BaseTextView(context);  
		// tv1 is added to the root before the container, so it sits beneath it.
		tv1.setText(ResourceUtil.getLocalizedString("classroom_on_the_podium"));
		tv1.setTextColor(0xff666666);
		tv1.setTextSize(12);
		tv1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_youth_no_teacher, 0, 0);
		tv1.setCompoundDrawablePadding(ScreenUtils.dipToPx(2));
		RelativeLayout.LayoutParams paramsLayout1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		paramsLayout1.addRule(RelativeLayout.CENTER_IN_PARENT);
		tv1.setLayoutParams(paramsLayout1);
		this.addView(tv1);

		container = new RelativeLayout(context);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		container.setBackgroundResource(R.drawable.bg_multivideo_rectangle_gray);
		container.setLayoutParams(params2);

		// 不在教室文字
		notInClassText = new BaseTextView(context);
		notInClassText.setText(ResourceUtil.getLocalizedString("multiclass_not_in_the_classroom"));
		notInClassText.setTextColor(0xff666666);
		notInClassText.setTextSize(12);
		notInClassText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_big_class_video, 0, 0);
		notInClassText.setCompoundDrawablePadding(ScreenUtils.dipToPx(2));
		RelativeLayout.LayoutParams paramsNotInClass = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		paramsNotInClass.addRule(RelativeLayout.CENTER_IN_PARENT);
		notInClassText.setLayoutParams(paramsNotInClass);
		
		// Only with show_open_camera does the "not in class" text report taps, as
		// onNotInClassClick.
		if(hasOpenCamera) {
			//点击事件
			notInClassText.setOnClickListener(this);
		}

		// The hint is added before videoContainer, so any video child drawn later covers it.
		container.addView(notInClassText);

		// 承载视频内容的容器
		videoContainer = new FrameLayout(context);
		container.addView(videoContainer);
		
		ImageView itemTitle = new ImageView(context);
		itemTitle.setImageResource(R.drawable.bg_multivide_rectangle_blue_class_video_name_title_bg);
		RelativeLayout.LayoutParams titleParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dipToPx(20));
		titleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		itemTitle.setLayoutParams(titleParams);
		container.addView(itemTitle);

		// The close button starts hidden; setContent shows it and removeContent hides it again.
		if (hasClose) {
			closeButton = new ImageView(context);
			closeButton.setImageResource(R.drawable.video_close);
			RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params3.addRule(RelativeLayout.ALIGN_PARENT_END);
			params3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			closeButton.setLayoutParams(params3);
			// Hidden until setContent runs.
			closeButton.setVisibility(View.GONE);  // 默认不可见
			int pading = ScreenUtils.dipToPx(8);
			closeButton.setPaddingRelative(pading, pading, pading, pading);
			closeButton.setOnClickListener(this);
			container.addView(closeButton);
		}

		// 遮罩View
		coverView=new View(context);
		coverView.setBackgroundResource(R.drawable.bg_multivideo_rectangle_gray3);
		coverView.setVisibility(View.GONE);
		RelativeLayout.LayoutParams paramsContent=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		paramsContent.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    coverView.setLayoutParams(paramsContent);
		container.addView(coverView);
	    
	    //视频不存在时显示的背景图片
	    videoBg=new ImageView(context);
		videoBg.setImageResource(R.drawable.ic_multivideo_video_bg);
		videoBg.setScaleType(ImageView.ScaleType.CENTER);
		videoBg.setLayoutParams(paramsContent);
		videoBg.setVisibility(View.GONE);
		RelativeLayout.LayoutParams paramsVideoBg=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsVideoBg.addRule(RelativeLayout.CENTER_HORIZONTAL);
		paramsVideoBg.topMargin=ScreenUtils.dipToPx(20);
		videoBg.setLayoutParams(paramsVideoBg);
		container.addView(videoBg);
		
		nameText = new BaseTextView(context);
		nameText.setTextColor(0xffffffff);
		nameText.setMaxLines(1);
		nameText.setEllipsize(TextUtils.TruncateAt.END);
		int pading2 = ScreenUtils.dipToPx(8);
		nameText.setPaddingRelative(pading2,0,0,0);
		// Fixed at 90 dp wide with one line and an end ellipsis, so long names are cut off with
		// "…".
		RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(ScreenUtils.dipToPx(90), ViewGroup.LayoutParams.WRAP_CONTENT);
		
		params7.bottomMargin=ScreenUtils.dipToPx(1);
		params7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params7.addRule(RelativeLayout.ALIGN_PARENT_START);
		params7.addRule(RelativeLayout.START_OF,R.id.tag_secend);
		nameText.setLayoutParams(params7);
		container.addView(nameText);

		// The mic views exist only with show_mic; setMicVolume checks for this, but
		// setMicLayerVisible and setMicState call them directly.
		if (hasMic) {
			// 新增麦克风布局
			micLayout=new LinearLayout(context);
			RelativeLayout.LayoutParams micParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			micParams.setMarginEnd(ScreenUtils.dipToPx(10));
			micParams.bottomMargin=ScreenUtils.dipToPx(1);
			micParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			micParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			micParams.addRule(RelativeLayout.CENTER_VERTICAL);
			
			micLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			micLayout.setOrientation(LinearLayout.VERTICAL);
			micLayout.setLayoutParams(micParams);
			// The tag_third id lets starCount place itself with START_OF relative to this layout.
			micLayout.setId(R.id.tag_third);
			// INVISIBLE rather than GONE keeps its space in the layout until setMicLayerVisible
			// shows it.
			micLayout.setVisibility(View.INVISIBLE);
			container.addView(micLayout);
			
			micVolumeBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal); 
			RelativeLayout.LayoutParams paramsVolume=new RelativeLayout.LayoutParams(ScreenUtils.dipToPx(6), ScreenUtils.dipToPx(12));
			paramsVolume.bottomMargin=ScreenUtils.dipToPx(-2);
			// The range is 0..10, so setMicVolume expects values on that scale; ProgressBar clamps
			// anything outside it.
			micVolumeBar.setMax(10);
			micVolumeBar.setProgress(0);
			Drawable microphoneVolumeDrawable = getResources().getDrawable(R.drawable.pb_multivideo_progress_vertical);
			micVolumeBar.setProgressDrawable(microphoneVolumeDrawable);
			micVolumeBar.setLayoutParams(paramsVolume);
			micLayout.addView(micVolumeBar);
			
			micBaseIcon=new ImageView(context);
			RelativeLayout.LayoutParams paramsMicBase=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			micBaseIcon.setImageResource(R.drawable.ic_multivideo_mic_base);
			micBaseIcon.setLayoutParams(paramsMicBase);
			micLayout.addView(micBaseIcon);
			
			micMuteIcon = new ImageView(context);
			RelativeLayout.LayoutParams micParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			micParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
			micParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			micParams2.setMarginEnd(ScreenUtils.dipToPx(7));
			micMuteIcon.setImageResource(R.drawable.ic_multivideo_mic_mute);
			micMuteIcon.setLayoutParams(micParams2);
			micMuteIcon.setVisibility(View.GONE);
			container.addView(micMuteIcon);
		}
		// The star views exist only with show_star; setStarCount and setStarActive use them
		// without a null check.
		if (hasStar) {
			starCount = new BaseTextView(context);
			// Starts at "0", and setStarCount ignores values of 0 or below, so it only ever moves
			// up from here.
			starCount.setText("0");
			starCount.setTextColor(Color.WHITE);
			starCount.setTextSize(12);
			starCount.setId(R.id.tag_fourth);
			RelativeLayout.LayoutParams starParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			starParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
			starParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			starParams2.setMarginEnd(ScreenUtils.dipToPx(45));
			starParams2.bottomMargin=ScreenUtils.dipToPx(2);
			starParams2.addRule(RelativeLayout.START_OF, R.id.tag_third);
			starCount.setLayoutParams(starParams2);
			container.addView(starCount);

			starIcon = new ImageView(context);
			RelativeLayout.LayoutParams starParams1 = new RelativeLayout.LayoutParams(ScreenUtils.dipToPx(17), ScreenUtils.dipToPx(16));
			starParams1.addRule(RelativeLayout.ALIGN_PARENT_END);
			starParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			starParams1.setMarginEnd(ScreenUtils.dipToPx(60));
			starParams1.bottomMargin=ScreenUtils.dipToPx(4);
			starParams1.addRule(RelativeLayout.START_OF, R.id.tag_fourth);
			starIcon.setLayoutParams(starParams1);
			starIcon.setImageResource(R.drawable.ic_multivideo_star_gray);
			container.addView(starIcon);
		}
		
		// The control layer fills the tile and holds the camera and mic buttons side by side; it
		// is added late, so it draws above the video, cover and labels.
		if(this.clickLayerEnabled) {
			controlLayer = new LinearLayout(context);
			controlLayer.setGravity(Gravity.CENTER);
			controlLayer.setOrientation(LinearLayout.HORIZONTAL);
			controlLayer.setVisibility(android.view.View.GONE);
			controlLayer.setBackgroundResource(R.drawable.bg_multivideo_rectangle_gray1);
			RelativeLayout.LayoutParams paramsControlLayer = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			controlLayer.setLayoutParams(paramsControlLayer);
			controlLayer.setVisibility(View.INVISIBLE);
			container.addView(controlLayer);
			
			videoButton = new LinearLayout(context);
			videoButton.setGravity(Gravity.CENTER);
			videoButton.setOrientation(LinearLayout.VERTICAL);
			RelativeLayout.LayoutParams paramsVideoButton = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			paramsVideoButton.topMargin=ScreenUtils.dipToPx(5);
			videoButton.setLayoutParams(paramsVideoButton);
			controlLayer.addView(videoButton);
			
			videoButton.setOnClickListener(this);
			
			videoIcon = new ImageView(context);
			RelativeLayout.LayoutParams paramsVideoIcon = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			videoIcon.setImageResource(R.drawable.ic_multivideo_video_on);
			videoIcon.setLayoutParams(paramsVideoIcon);
			videoButton.addView(videoIcon);
			
			videoUnableText = new BaseTextView(context);
			RelativeLayout.LayoutParams paramsVideoUnableText = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			paramsVideoUnableText.topMargin=ScreenUtils.dipToPx(1);
			videoUnableText.setLayoutParams(paramsVideoUnableText);
			videoUnableText.setText(ResourceUtil.getLocalizedString("multiclassvideo_unable_open"));
			videoUnableText.setTextSize(12);
			videoUnableText.setVisibility(View.INVISIBLE);
			videoUnableText.setTextColor(getResources().getColor(R.color.white));
			videoButton.addView(videoUnableText);
			
			micButton = new LinearLayout(context);
			RelativeLayout.LayoutParams paramsMicButton = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			paramsMicButton.topMargin=ScreenUtils.dipToPx(5);
			paramsMicButton.setMarginStart(ScreenUtils.dipToPx(10));
			micButton.setLayoutParams(paramsMicButton);
			micButton.setGravity(Gravity.CENTER);
			micButton.setOrientation(LinearLayout.VERTICAL);
			controlLayer.addView(micButton);
			
			micButton.setOnClickListener(this);
			
			micIcon = new ImageView(context);
			RelativeLayout.LayoutParams paramsMicIcon = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			micIcon.setImageResource(R.drawable.ic_multivideo_mic_on);
			micIcon.setLayoutParams(paramsMicIcon);
			micButton.addView(micIcon);
			
			micUnableText = new BaseTextView(context);
			RelativeLayout.LayoutParams paramsMicUnableText = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			paramsMicUnableText.topMargin=ScreenUtils.dipToPx(1);
			micUnableText.setLayoutParams(paramsMicUnableText);
			micUnableText.setText(ResourceUtil.getLocalizedString("multiclassvideo_unable_open"));
			micUnableText.setTextSize(12);
			micUnableText.setVisibility(View.INVISIBLE);
			micUnableText.setTextColor(getResources().getColor(R.color.white));
			micButton.addView(micUnableText);
			
		}

		// Added last, just before the container is attached, so the animated star draws above
		// every other child.
		centerIcon = new ImageView(context);
		centerIcon.setImageResource(R.drawable.ic_multivideo_star_other);
		RelativeLayout.LayoutParams starsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		starsParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		centerIcon.setLayoutParams(starsParams);
		centerIcon.setVisibility(View.GONE);
		container.addView(centerIcon);
		addView(container);
		
		// The TypedArray is released only after all attributes have been read.
		ta.recycle();
	}

	/**
	 * 设置音量
	 */
	public void setMicVolume(int volume) {
		// Returns early when the view was inflated without show_mic.
		if(micVolumeBar == null) {
			return;
		}
		micVolumeBar.setProgress(volume);
	}
	
	/**
	 * 设置loading信息
	 * 
	 * @param text  loading字样
	 */
	public void setLoading(String text) {
		// Passes icon 0, so the current top drawable of the hint stays as it is.
		setNotInClassHint(0, text);
	}

	/**
	 * Swings the star from -45° to 45° around its centre. With 6 repeats in REVERSE mode there are
	 * 7 passes of 200 ms, which comes to 1.4 s, ending at +45°. The end of this animation starts
	 * the exit.
	 */
	private void startRotateAnimation() {
		animState = ANIM_ROTATE;
		RotateAnimation rotateAnimation = new RotateAnimation(-45, 45, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		rotateAnimation.setDuration(200);
		rotateAnimation.setRepeatCount(6);
		rotateAnimation.setRepeatMode(Animation.REVERSE);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setAnimationListener(this);
		centerIcon.startAnimation(rotateAnimation);
	}

	/**
	 * First step of the chain. It fades in while scaling from 20 % to 120 % about the centre
	 * (pivot type 1 is RELATIVE_TO_SELF) over 400 ms, and fill-after holds the final frame until
	 * the rotation takes over.
	 */
	private void startFadeInAnimation() {
		animState = ANIM_FADE_IN;
		AnimationSet animationSet = new AnimationSet(false);
		AlphaAnimation alphaAnimation = ViewAnimationHelper.fadeIn(centerIcon, 0.0F, 1.0F);
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.2F, 1.2F, 0.2F, 1.2F, 1, 0.5F, 1, 0.5F);
		animationSet.setFillAfter(true);

		animationSet.setAnimationListener(this);
		animationSet.setDuration(400);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(scaleAnimation);
		centerIcon.startAnimation(animationSet);
	}

	// 淡出、平移并缩小
	private void startExitAnimation() {
		// Last step of the chain. When this set ends, onAnimationEnd sees an AnimationSet with
		// animState not FADE_IN, so it clears the icon and applies the student's stars.
		animState = ANIM_EXIT;
		AlphaAnimation disappearAnimation = ViewAnimationHelper.fadeIn(centerIcon, 1.0F, 0.1F);
		TranslateAnimation translateAnimation = ViewAnimationHelper.createTranslateAnimation(centerIcon, 0, ScreenUtils.dipToPx(30), 0, ScreenUtils.dipToPx(125), 700, true, 0);
		ScaleAnimation scaleAnimation = ViewAnimationHelper.createScaleAnimation(centerIcon, 1.0F, 0.4F);
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(disappearAnimation);
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(scaleAnimation);
		animationSet.setFillAfter(true);
		animationSet.setAnimationListener(this);
		centerIcon.startAnimation(animationSet);
	}

	/**
	 * 设置类型
	 * @param mode 为1时隐藏内容View
	 */
	public void setMode(int mode) {
		// The mode is stored even without content, so the next setContent can apply it.
		this.mode = mode;
		if (contentView == null) {
			return;
		}
		// INVISIBLE keeps the video's layout space, whereas removeContent uses GONE.
		int visibility = mode == 1?View.INVISIBLE:View.VISIBLE;
		contentView.setVisibility(visibility);
	}

	/**
	 * 恢复view结构
	 */
	public void resetRootView() {
		// Stops the star animation before the container is moved.
		clearCenterIcon();
		if(container == null){
			return;
		}
		// Detaches the container from wherever detachRoot's caller placed it, because addView
		// requires a view with no parent.
		ViewGroup mParentView =(ViewGroup) container.getParent();
		if (mParentView != null) {
			mParentView.removeView(container);
		}
		LayoutParams pp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		addView(container,pp);
	}

	/**
	 * 设置学生对象
	 * @param student 学生信息
	 */
	public void setStudent(Student student) {
		// The student is kept so the exit animation's end can read student.star. Each call
		// restarts the fade-in, rotate and exit chain from the beginning.
		this.student = student;
		startFadeInAnimation();
	}

	// 修改星星
	public void setStarCount(int starCount) {
		// A count of 0 or below leaves the previous text in place. this.starCount is the TextView
		// field, not the parameter.
		if (starCount > 0) {
			this.starCount.setText(String.valueOf(starCount));
		}
	}

	/**
	 * 获取当前模式
	 */
	public int getCurrentMode() {
		return mode;
	}
	
	public void setContent(View child) {
		if (this.closeButton != null) {
			this.closeButton.setVisibility(View.VISIBLE);
		}
		// videoContainer holds at most one child: any earlier child is removed before the new one
		// is added.
		contentView=child;
		videoContainer.removeAllViews();
		if(child != null && this.videoContainer != null) {
			videoContainer.addView(child);
			// 非默认模式时视频为隐藏
			int visibility = mode != 0?View.INVISIBLE:View.VISIBLE;
			child.setVisibility(visibility);
		}
	}
	
	public void removeContent(View child) {
		if (this.closeButton != null) {
			this.closeButton.setVisibility(View.GONE);
		}
		contentView=null;
		// The given child is only made GONE; every child of the container is removed, whichever is
		// passed.
		videoContainer.removeAllViews();
		if(child != null) {
			child.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 设置容器是否可以点击
	 * 
	 * @param enabled 可否点击
	 */
	public MultiVideoClassVideoView setRootClickable(boolean enabled) {
		this.clickEnabled = enabled;
		if(this.container != null) {
			// Clearing the listener with null stops container taps from reaching onClick at all;
			// with it set, onClick still ignores them unless the click layer is on.
			this.container.setOnClickListener(enabled ? this : null);
		}
		return this;
	}
	
	public void setNotInClassHint(int icon_id, String hint) {
		notInClassText.setText(hint);
		// An id of 0 keeps the existing top drawable and changes only the text.
		if(icon_id != 0) {
			notInClassText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, icon_id, 0, 0);
		}
	}
	
	// 设置麦克风的显示/隐藏
	public MultiVideoClassVideoView setMicLayerVisible(boolean visible) {
		micLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		return this;
	}

	/**
	 * 麦克风
	 * @param mutable true:可以说话,可以设置音量 false:无声音,不可以设置音量
	 */
	public void setMicState(boolean mutable, boolean microOn) {

		// Expects the view to be inflated with show_mic and show_click_layer, since those flags
		// create the views used here. The microOn flag picks the icon, and the mutable flag
		// decides whether the "unable" label, volume bar and base icon show.
		micIcon.setImageResource(microOn?R.drawable.ic_multivideo_mic_on:R.drawable.ic_multivideo_mic_off);
		micUnableText.setVisibility(mutable?View.INVISIBLE:View.VISIBLE);
		
		micBaseIcon.setVisibility(mutable ? View.VISIBLE : View.INVISIBLE);
		micVolumeBar.setVisibility(mutable ? View.VISIBLE : View.INVISIBLE);
		// The mute badge on the tile changes only while the root is clickable.
		if(clickEnabled) {
			micMuteIcon.setVisibility(mutable ? View.INVISIBLE : View.VISIBLE);
		}
	}
	
	public MultiVideoClassVideoView setStarActive(boolean active) {
		starIcon.setImageResource(active ? R.drawable.ic_multivideo_star_other : R.drawable.ic_multivideo_star_gray);
		return this;
	}
	
	/**
	 * 设置姓名
	 * @param name
	 */
	public void setName(String name) {
		// A null or empty name keeps whatever name is shown now.
		if (TextUtils.isEmpty(name)) {
			return;
		}
		nameText.setText(name);
	}
	
	/**
	 *  控制遮罩和视频背景的显示收起
	 */
	public void setCoverVisible(boolean visible) {
		coverView.setVisibility(visible ? View.GONE : View.VISIBLE);
		videoBg.setVisibility(visible ? View.GONE : View.VISIBLE);
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		// Shows the icon only when the animation that started is an AlphaAnimation; starts of the
		// sets and the rotation leave visibility unchanged.
		if (animation instanceof AlphaAnimation) {
			centerIcon.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// Sends control to the next step of the star chain, as described at startRotateAnimation
		// and startExitAnimation.
		if (animation instanceof RotateAnimation) {
			startExitAnimation();
		} else if (animation instanceof AnimationSet) {
			if (animState == ANIM_FADE_IN) {
				startRotateAnimation();
			} else {
				clearCenterIcon();
				if (student != null) {
					// Done after clearCenterIcon, so the count changes once the star has left the
					// screen.
					setStarCount(student.star);
				}
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
	
	@Override
	public void onClick(View v) {
		// Enter and exit instrumentation calls are paired; the early return below calls exit
		// itself to keep the pair matched.
		NBSActionInstrumentation.onClickEventEnter(v);
		// Taps are routed by the identity of the view. Views that were never created are null and
		// therefore never match.
		if(v == this.closeButton) {
			if (callback != null) {
				callback.onCloseClick();
			}
		} else if(v == this.notInClassText) {
			if (callback != null) {
				callback.onNotInClassClick();
			}
		} else if(v == this.container) {
			// Without the click layer, container taps neither reach the callback nor show
			// controls.
			if(!this.clickLayerEnabled) {
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			if(this.callback != null) {
				this.callback.onLayerClick();
			}
			// Camera and mic taps also call this, which restarts the hide timer, so the layer
			// stays up while the user keeps tapping.
			showControlsBriefly();
		} else if(v == this.videoButton) {
			if(this.callback != null) {
				this.callback.onCameraClick();
			}
			showControlsBriefly();
		} else if(v == this.micButton) {
			if(this.callback != null) {
				this.callback.onMicClick();
			}
			showControlsBriefly();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	public void setVideoState(boolean mutable, boolean videoOn) {
		// Uses views that exist only when show_click_layer was set. mutable false shows the
		// "unable to open" label under the camera icon.
		videoIcon.setImageResource(videoOn?R.drawable.ic_multivideo_video_on:R.drawable.ic_multivideo_video_off);
		videoUnableText.setVisibility(mutable?View.INVISIBLE:View.VISIBLE);
	}

	/**
	 * Hands the container to the caller after removing it from its parent. The root then shows
	 * only the tv1 podium hint until resetRootView reattaches the container.
	 */
	public View detachRoot() {
		clearCenterIcon();
		if(container == null){
			return null;
		}
		ViewGroup mParentView =(ViewGroup) container.getParent();
		if (mParentView != null) {
			mParentView.removeView(container);
		}
		return container;
	}

	public void setCallback(Callback2 callback) {
		this.callback = callback;
	}
	
	public void setClickLayer(boolean enabled) {
		// Changes only the flag; the control layer is not created if it was not built at
		// inflation.
		this.clickLayerEnabled = enabled;
	}
	
	/**
	 * Every method has an empty body, so a subclass overrides only the taps it cares about.
	 */
	public abstract static class Callback2{
		
		public void onMicClick() {
			
		}
		
		public void onCameraClick() {
			
		}
		
		public void onCloseClick() {
			
		}
		
		public void onNotInClassClick() {
			
		}
		
		public void onLayerClick() {
			
		}
		
	}

    @Override
    public void handleMsg(Message msg) {
        // Hides with GONE, which clears the layer that showControlsBriefly made VISIBLE.
        if(msg.what == MSG_HIDE_CONTROLS){
        	this.controlLayer.setVisibility(View.GONE);
        }
    }

}
