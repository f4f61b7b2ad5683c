/*
 * Builds a classroom video tile in code. A gray outer view holds a centered placeholder label, and
 * on top of it a full-size container stacks a loading label, a frame for the remote video,
 * optional toggle, teacher-logo and rotate icons, a name bar, Lottie gem and thumbs-up layers, a
 * mic indicator and a hidden border. Styled attributes read once in init decide which optional
 * children exist, so the later setters null-check those fields. Callers hand in a SurfaceView or
 * TextureView through attachVideoView or startVideo, size it with fitVideoToScreen or
 * applyVideoOffset, and trigger animations; icon taps are forwarded to the VideoCallback. A
 * background HandlerThread, started in init and restarted after a detach, runs frame captures,
 * while HideRotateHandler on the main looper hides the rotate icon after a delay.
 */
package com.gardenor.baseclass.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.bean.aiclass.GemBean;
import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.bean.GptConstant;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.utils.AppContext;
import com.gardenor.basiclib.common.utils.DensityUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.log.LogUtil;
import com.gardenor.basiclib.util.AnimationHelper;
import com.gardenor.basiclib.util.AudioFileUtils;
import com.gardenor.basiclib.util.GemCounter;
import com.gardenor.basiclib.util.GemManager;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import callback.VideoCallback;
import session.ClassSession;
import com.gardenor.baseclass.R;

@NBSInstrumented
public class YouthClassAIVideoView extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = YouthClassAIVideoView.class.getSimpleName();
    public static final String STUDENT_SOUND_ANIM_PATH = "lottie/ai_class_stu_sound.json"; // 学生侧说话动画
    public static final String STUDENT_GEM_ENTER_ANIM_PATH = "lottie/gem_stu_window_more_enter.json"; // 学生侧获得宝石进入动画
    public static final String STUDENT_GEM_SHOW_ANIM_PATH = "lottie/gem_stu_window_more_show.json";  // 学生侧获得宝石内容动画
    public static final String GEM_BOX_MORE_ANIM_PATH = "lottie/gem_box_more.json"; // 宝石箱补充动画
    public static final String TEACHER_SOUND_ANIM_PATH = "lottie/ai_class_tea_sound.json"; // 教师侧说话动画
    public static final String THUMBS_UP_ANIM_PATH = "lottie/ai_give_the_thumbsup.json"; // 点赞 动画

    private View videoView;               // 视频
    private ViewGroup container;          // 视频容器
    private FrameLayout aiFrameLayout;
    private int videoState = 0;           // 视频状态，为 1 时隐藏视频容器
    private TextView loadingText;         // 老师进入
    private ImageView toggleIcon;               // 开关
    private boolean newMic = false;             // mic是否使用新图
    /**
     * Background thread and its handler; captureVideoFrame is posted here so PNG encoding and the
     * file write happen off the thread that calls getCaptureGraphics. Every startLogThread call
     * replaces both fields.
     */
    private HandlerThread logThread;
    private Handler logHandler;
    /**
     * Saved by enlargeVideoView and applyVideoOffset before they replace the video's params, and
     * read back by restoreLayoutParams; it stays null until one of those two has run.
     */
    private FrameLayout.LayoutParams videoParams;   // videoView layoutParams
    private VideoCallback callback;
    private boolean iconToggled = false;               // 开闭状态
    private ImageView frameBorder;
    private ImageView teacherLogo;
    private LottieAnimationView studentMicAnimation;    // 学生麦克动画
    private TextView nameText;
    /**
     * Created as a field initializer, so it already exists when init queues the delayed hide. It
     * uses the main looper because its message changes a view.
     */
    private Handler hideRotateHandler = new HideRotateHandler(this, Looper.getMainLooper());
    private LottieAnimationView thumbsUpAnimation;     // 点赞动画
    private LottieAnimationView gemEnterAnimation;     // 宝石进入动画
    private LottieAnimationView gemShowAnimation;      // 宝石内容动画
    private ImageView rotateIcon;                           // 旋转摄像头图标
    private ImageView micVolumeIcon;                    // 新声音动画

    private String pendingTalktext;
    /**
     * Created at the end of init and incremented once per showRandomGem call.
     */
    private GemCounter gemController;

    /**
     * Both constructors build the whole child tree at once through init. Every view field that
     * init creates unconditionally (container, loadingText, aiFrameLayout, nameText, frameBorder,
     * the gem and thumbs-up layers) is therefore set when construction returns.
     */
    public YouthClassAIVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public YouthClassAIVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Writes the bitmap as a PNG at quality 100 to a new file named with the current time in
     * milliseconds; an IOException is printed and not rethrown.
     */
    private void saveBitmap(Bitmap mBitmap) {
        File f = AudioFileUtils.createFile("AI_CLASS_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(f.getAbsoluteFile())) {
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示麦克风声音大小信息图标
     */
    private void showMicVoice(ImageView iv, int lev) {
        // micVolumeIcon exists only when needMic and new_mic are both set, so a null icon returns
        // here. Levels 1 to 8 each pick their own drawable and 9 and 10 share voice9. Every other
        // value, for example 0, -3 or 12, shows the idle voice0 image.
        if (iv == null) {
            return;
        }
        switch (lev) {
            case 1:
                iv.setImageResource(R.drawable.new_classroom_mic_voice1);
                break;
            case 2:
                iv.setImageResource(R.drawable.new_classroom_mic_voice2);
                break;
            case 3:
                iv.setImageResource(R.drawable.new_classroom_mic_voice3);
                break;
            case 4:
                iv.setImageResource(R.drawable.new_classroom_mic_voice4);
                break;
            case 5:
                iv.setImageResource(R.drawable.new_classroom_mic_voice5);
                break;
            case 6:
                iv.setImageResource(R.drawable.new_classroom_mic_voice6);
                break;
            case 7:
                iv.setImageResource(R.drawable.new_classroom_mic_voice7);
                break;
            case 8:
                iv.setImageResource(R.drawable.new_classroom_mic_voice8);
                break;
            case 9:
            case 10:
                iv.setImageResource(R.drawable.new_classroom_mic_voice9);
                break;
            default:
                iv.setImageResource(R.drawable.new_classroom_mic_voice0);
                break;
        }
    }

    /**
     * 重置麦克风音量
     * 0.将麦克图标设置为原始图标
     */
    private void resetMicVoice(ImageView iv) {
        // A null icon is ignored. If the current drawable is a running AnimationDrawable it is
        // stopped first, and then the idle voice0 image replaces it.
        if (iv == null) {
            return;
        }
        Drawable drawable = iv.getDrawable();
        if (drawable != null) {
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
            }
        }
        iv.setImageResource(R.drawable.new_classroom_mic_voice0);
    }

    /**
     * Returns the configuration's smallest screen width in dp and logs it with the current width
     * and height in dp. fitVideoToScreen and applyVideoOffset compare the result against 600 and
     * 720 to pick a video size.
     */
    private int getSmallestWidthDp() {
        // 获取当前设备的 Resources 对象
        Resources resources = this.getContext().getResources();
        int smallestWidthDp = resources.getConfiguration().smallestScreenWidthDp;
        LogUtil.i("setRemoteSurfaceView", "smallestWidthDp=" + smallestWidthDp
                + ", screenHeightDp=" + resources.getConfiguration().screenHeightDp
                + ", screenWidthDp=" + resources.getConfiguration().screenWidthDp);
        return smallestWidthDp;
    }

    /**
     * Adds a full-size Lottie layer that stays empty until playThumbsUp gives it an animation. It
     * needs container to exist, so init calls it only after building the name bar and gem layers,
     * which puts it above them.
     */
    private void initThumbsUpView(Context context) {
        thumbsUpAnimation = new LottieAnimationView(context);
        RelativeLayout.LayoutParams gemEnterParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        thumbsUpAnimation.setLayoutParams(gemEnterParams);
        container.addView(thumbsUpAnimation);
    }

    // 创建并添加宝石
    private LottieAnimationView createGemAnimation(int gemWidth, int gemHeight, String gemPath) {
        // Places a looping gem animation of the given pixel size centered at the bottom of the
        // container, 10 dp up, and starts it at once. The caller removes it later, which finishGem
        // does.
        RelativeLayout.LayoutParams gemParams = new RelativeLayout.LayoutParams(gemWidth, gemHeight);
        gemParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        gemParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        gemParams.bottomMargin = DensityUtils.dp2px(10);
        LottieAnimationView imageView = new LottieAnimationView(getContext());
        imageView.setVisibility(View.VISIBLE);
        imageView.setRepeatCount(ValueAnimator.INFINITE);
        imageView.setAnimation(gemPath);
        imageView.playAnimation();
        container.addView(imageView, gemParams);
        return imageView;
    }

    /**
     * Replaces logThread and logHandler with a new thread and a WorkerHandler on its looper. init
     * starts the first one, so the first onAttachedToWindow finds logThread set and skips this.
     */
    private void startLogThread() {
        logThread = new HandlerThread("log_thread");
        logThread.start();
        logHandler = new WorkerHandler(this, logThread.getLooper());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new worker starts only after onDetachedFromWindow has cleared logThread, for example
        // when the view is removed and added back.
        if (logThread == null) {
            startLogThread();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // quitSafely lets messages that are already due run before the looper stops. logHandler
        // keeps pointing at the stopped looper until the next attach replaces it, and a looper
        // that has quit does not run messages posted to it.
        if (logThread != null) {
            logThread.quitSafely();
            logThread = null;
        }
    }

    private void drawOverlay(Canvas c) {
        // 不需要绘制
    }

    /**
     * Reads the YouthClassVideoView attributes once, then builds the children in z-order. Later
     * addView calls draw above earlier ones, so the loading label sits under the video frame and
     * the border, added last, sits on top.
     */
    private void init(Context context, AttributeSet attrs) {
        // Starts the worker before anything else so that getCaptureGraphics can post to logHandler
        // as soon as the view exists.
        startLogThread();
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.YouthClassVideoView);
        boolean needClose = mTypedArray.getBoolean(R.styleable.YouthClassVideoView_need_close, false);
        boolean openCamera = mTypedArray.getBoolean(R.styleable.YouthClassVideoView_open_camera, false);
        // needMic defaults to true, so a mic indicator is built unless the layout turns it off;
        // the other boolean flags default to false.
        boolean needMic = mTypedArray.getBoolean(R.styleable.YouthClassVideoView_need_mic, true);
        newMic = mTypedArray.getBoolean(R.styleable.YouthClassVideoView_new_mic, false);
        boolean isTeacher = mTypedArray.getBoolean(R.styleable.YouthClassVideoView_is_teacher, false);
        int iconRes = mTypedArray.getResourceId(R.styleable.YouthClassVideoView_icon_tea, R.drawable.icon_ai_class_video);
        boolean needRotate = mTypedArray.getBoolean(R.styleable.YouthClassVideoView_rotate_camera, false);
        int textColor = mTypedArray.getColor(R.styleable.YouthClassVideoView_loading_text_color, 0xFF666666);

        // The placeholder label belongs to this view itself. The full-size container added later
        // covers it, so it only shows when the container is moved away, for example after
        // detachContainer.
        setBackgroundColor(0xFFE3E3E3);
        BaseTextView infoView = new BaseTextView(context);
        infoView.setText(ResUtils.getString("classroom_on_the_podium"));
        infoView.setTextColor(0xFF666666);
        infoView.setTextSize(12);
        infoView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_ai_no_teacher, 0, 0);
        infoView.setCompoundDrawablePadding(DensityUtils.dp2px(2));
        LayoutParams infoParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        infoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        infoView.setLayoutParams(infoParams);
        addView(infoView);

        container = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Teacher tiles get a flat gray container; student tiles get the yellow background
        // drawable.
        if (isTeacher) {
            container.setBackgroundColor(getResources().getColor(R.color.color_E3E3E3));
        } else {
            container.setBackgroundResource(R.drawable.ai_video_background_yellow);
        }
        container.setLayoutParams(containerParams);

        loadingText = new BaseTextView(context);
        loadingText.setText(ResUtils.getString("class_tch_not_enter"));
        loadingText.setTextColor(textColor);
        loadingText.setTextSize(12);
        loadingText.setGravity(Gravity.CENTER);
        loadingText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, iconRes, 0, 0);
        loadingText.setCompoundDrawablePadding(DensityUtils.dp2px(0));
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, the value that addRule expects for a boolean rule such as
        // CENTER_IN_PARENT.
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        loadingText.setLayoutParams(loadingParams);
        // Taps on the loading label reach onClick only with open_camera set, and then they ask the
        // callback to open video.
        if (openCamera) {
            loadingText.setOnClickListener(this);
        }
        container.addView(loadingText);

        // Added right after the loading label, so a video placed in this frame covers the label.
        aiFrameLayout = getAIFrameLayout();
        container.addView(aiFrameLayout);

        // The toggle starts GONE and becomes visible when attachVideoView runs. Its id tag_first
        // is what nameText's START_OF rule refers to, which keeps the name to the start side of
        // the toggle.
        if (needClose) {
            toggleIcon = new ImageView(context);
            toggleIcon.setImageResource(R.drawable.ic_ai_video_open);
            RelativeLayout.LayoutParams closeIconParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            closeIconParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            closeIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            toggleIcon.setLayoutParams(closeIconParams);
            toggleIcon.setVisibility(View.GONE);
            int p = DensityUtils.dp2px(8);
            toggleIcon.setPaddingRelative(p, p, p, p);
            toggleIcon.setOnClickListener(this);
            toggleIcon.setId(R.id.tag_first);
            container.addView(toggleIcon);
        }

        // The teacher logo sits at the top start corner. Only teacher tiles build it, so
        // setImageLogo null-checks it.
        if (isTeacher) {
            teacherLogo = new ImageView(context);
            teacherLogo.setImageResource(R.drawable.ic_ai_teacher_bg_logo);
            RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            logoParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            teacherLogo.setLayoutParams(logoParams);
            int p = DensityUtils.dp2px(8);
            teacherLogo.setPaddingRelative(p, p, p, p);
            teacherLogo.setOnClickListener(this);
            container.addView(teacherLogo);
        }

        // Both the rotate_camera attribute and the AppConfig switch must be on. Otherwise
        // rotateIcon stays null and no hide message is queued.
        if (needRotate && AppConfig.getAutoRotationCameraSwitch()) {
            rotateIcon = new ImageView(context);
            rotateIcon.setImageResource(R.drawable.ic_rotate);
            int size = DensityUtils.dp2px(35);
            RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(size, size);
            logoParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            logoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            rotateIcon.setLayoutParams(logoParams);
            int p = DensityUtils.dp2px(8);
            rotateIcon.setPaddingRelative(p, p, p, p);
            rotateIcon.setOnClickListener(this);
            container.addView(rotateIcon);
            // 60秒后隐藏旋转摄像头图标
            hideRotateHandler.sendEmptyMessageDelayed(1, 60000);
        }

        // init name layout
        ImageView ivName = new ImageView(context);
        RelativeLayout.LayoutParams ivNameParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(30));
        ivName.setImageResource(R.drawable.ai_video_background);
        ivNameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ivName.setLayoutParams(ivNameParams);
        container.addView(ivName);

        nameText = new BaseTextView(context);
        nameText.setTextColor(0xFFFFFFFF);
        nameText.setMaxLines(1);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        // Start and bottom padding of 8 dp lift the name off the 30 dp bar image placed under it
        // at the container bottom.
        int p = DensityUtils.dp2px(8);
        nameText.setPaddingRelative(p, 0, 0, p);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        nameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        nameParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        nameParams.addRule(RelativeLayout.START_OF, R.id.tag_first);
        nameText.setLayoutParams(nameParams);
        container.addView(nameText);

        // 初始化宝石控件
        initGemViews(context);
        // 初始化点赞图标
        initThumbsUpView(context);


        // needMic chooses one of two indicators, and both use the id tag_secend. With new_mic it
        // is a static 22 dp ImageView driven by setMicVolume; otherwise it is a Lottie view driven
        // by playStudentMic and pauseMic.
        if (needMic) {
            // 新图 声音大小控制
            if (newMic) {
                micVolumeIcon = new ImageView(context);
                int iconSize = DensityUtils.dp2px(22);
                RelativeLayout.LayoutParams micIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                // The assignment inside the call sets bottomMargin to 8 dp and passes the same
                // value as the end margin.
                micIconParams.setMarginEnd(micIconParams.bottomMargin = DensityUtils.dp2px(8));
                micIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                micIconParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                micVolumeIcon.setLayoutParams(micIconParams);
                micVolumeIcon.setId(R.id.tag_secend);
                container.addView(micVolumeIcon);
            } else {
                studentMicAnimation = new LottieAnimationView(context);
                RelativeLayout.LayoutParams micParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                micParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                studentMicAnimation.setBackgroundResource(R.color.transparent);
                studentMicAnimation.setLayoutParams(micParams);
                studentMicAnimation.setId(R.id.tag_secend);
                container.addView(studentMicAnimation);
            }
        }

        // The container joins this view only after its children exist. detachContainer and
        // reattachContainer later move it as one unit.
        addView(container);

        // add frame border
        frameBorder = new ImageView(context);
        frameBorder.setImageResource(R.drawable.bg_ai_frame);
        LayoutParams frameParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        frameBorder.setLayoutParams(frameParams);
        // Added last so that it draws above every other container child. It starts INVISIBLE,
        // setFrame is what shows it, and enlargeVideoView hides it again.
        container.addView(frameBorder);
        frameBorder.setVisibility(View.INVISIBLE);

        // No attribute is read after this point; any new attribute read must go above the recycle
        // call.
        mTypedArray.recycle();


        // The field has no initializer, so the first init always creates a new counter here.
        if (gemController == null) {
            gemController = new GemCounter();
        }

    }

    /**
     * Runs on the worker thread, posted by getCaptureGraphics only when videoView is a
     * TextureView. It writes the current frame as a PNG and then posts a TalkClassEvent with code
     * 50007 and the same bitmap. Any exception, including one from the file step, is printed, and
     * in that case the event is not posted.
     */
    private void captureVideoFrame() {
        try {
            Bitmap mBitmap = ((TextureView) videoView).getBitmap();
            File f = AudioFileUtils.createFile("AI_CLASS_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
            EventBus.getDefault().post(new TalkClassEvent(50007, mBitmap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs 700 ms after showRandomGem starts the gem. If a callback was given, it reports the
     * gem's pixel size, animation path and current on-screen location to it. The gem view is
     * removed from the container either way.
     */
    private void finishGem(GemCallback callback, LottieAnimationView animationView, int gemWidth, int gemHeight, String finalGemPath) {
        if (callback != null) {
            // 传入实际获得的宝石
            GemBean bean = new GemBean();
            int[] gemFinalLocation = AnimationHelper.getViewLocation(animationView);
            bean.width = gemWidth;
            bean.height = gemHeight;
            bean.gemPath = finalGemPath;
            bean.location = gemFinalLocation;
            callback.onGemCollected(bean);
        }
        container.removeView(animationView);
    }

    /**
     * nextInt(5) returns 0 to 4, so each of the five colored gems has an equal chance. The final
     * return after the switch is reached by no value, but Java requires it.
     */
    private String randomGemPath() {
        Random random = new Random();
        int randomNum = random.nextInt(5);
        switch (randomNum) {
            case 0:
                return "lottie/ai_gem_blue_show.json";
            case 1:
                return "lottie/ai_gem_green_show.json";
            case 2:
                return "lottie/ai_gem_purple_show.json";
            case 3:
                return "lottie/ai_gem_red_show.json";
            case 4:
                return "lottie/ai_gem_yellow_show.json";
        }
        return "lottie/ai_gem_red_show.json";
    }

    /**
     * Receives one GemBean per showRandomGem call, once that gem's display time has passed.
     */
    public interface GemCallback {
        void onGemCollected(GemBean gemBean);
    }

    /**
     * surfaceView布局恢复
     */
    public void restoreLayoutParams() {
        // Puts back the params saved by enlargeVideoView or applyVideoOffset. Before either of
        // them has run nothing is saved, so the call returns.
        if (videoParams == null) {
            return;
        }
        videoView.setLayoutParams(videoParams);
    }

    /**
     * 放大视频
     */
    public void enlargeVideoView() {
        // Hides the border and saves the current params for restoreLayoutParams. It then sizes the
        // video to the screen width plus 50 dp and the screen height plus 80 dp, with a 40 dp top
        // margin. It needs an attached video view.
        frameBorder.setVisibility(View.INVISIBLE);
        videoParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ScreenUtils.getScreenWidth(getContext()) + DensityUtils.dp2px(50),
                ScreenUtils.getScreenHeight(getContext()) + DensityUtils.dp2px(80));
        lp.topMargin = DensityUtils.dp2px(40);
        videoView.setLayoutParams(lp);
    }

    /**
     * 开/闭图标
     * 0.开启时显示闭图标，关闭时显示开图标
     */
    public void toggleCloseIcon() {
        // True shows the close image and false shows the open image. Both onClick branches notify
        // the callback before calling this, so the callback sees the flag as it was before the
        // flip.
        if (toggleIcon != null) {
            iconToggled = !iconToggled;
            toggleIcon.setImageResource(iconToggled ? R.drawable.ic_ai_video_close : R.drawable.ic_ai_video_open);
        }
    }

    /**
     * 设置加载提示文字和图标
     */
    public void setLabel(int iconRes, String text) {
        // An iconRes of 0 keeps the current top drawable, which is how setLoading changes only the
        // text.
        loadingText.setText(text);
        if (iconRes != 0) {
            loadingText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, iconRes, 0, 0);
        }
    }

    public void setMicVisibility(int visibility, int num) {
        // Applies the visibility to whichever mic indicator init built for the new_mic setting. If
        // needMic was off, neither exists and nothing changes.
        if (newMic) {
            if (micVolumeIcon != null) {
                micVolumeIcon.setVisibility(visibility);
            }
        } else {
            if (studentMicAnimation != null) {
                studentMicAnimation.setVisibility(visibility);
            }
        }
    }

    public void applyVideoOffset(int offset, int top) {
        // Saves the current params for restoreLayoutParams, then picks a fixed pixel size by
        // device class. Non-pad devices under 600 dp get 540x960, 720 dp and wider get 378x672,
        // and everything else, including a pad below 720 dp, gets 486x864.
        videoParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        int smallestWidthDp = getSmallestWidthDp();
        int w, h;
        if (!ClassSession.isPad && smallestWidthDp < 600) {
            w = 540;
            h = 960;
        } else if (smallestWidthDp >= 720) {
            w = 378;
            h = 672;
        } else {
            w = 486;
            h = 864;
        }
        // (w - offset) / 2 is integer division before the float conversion. With w 540 and offset
        // 101 it gives 219, so tx is -219.0 and the view shifts left.
        float tx = (w - offset) / 2 * -1;
        // Lifts the view by 42% of its height and lowers it by a quarter of
        // ClassSession.videoHeight. For example, h 960 and videoHeight 400 give -403.2 + 100 =
        // -303.2.
        float ty = h * 0.42f * -1 + ClassSession.videoHeight / 4;
        if (ClassSession.isPad || smallestWidthDp >= 600) {
            ty = h * 0.42f * -1 + ClassSession.videoHeight / 4;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);
        // In test UI mode the translation is left as it was, but the new size still applies.
        if (!GptConstant.INSTANCE.isTestUI()) {
            videoView.setTranslationY(ty);
            videoView.setTranslationX(tx);
        }
        videoView.setLayoutParams(lp);
    }

    // 播放点赞动画
    public void playThumbsUp() {
        // Plays the thumbs-up once and removes older listeners before adding a new one, so
        // repeated calls do not stack end handlers; the end handler hides the layer.
        thumbsUpAnimation.setVisibility(View.VISIBLE);
        thumbsUpAnimation.setRepeatCount(0);
        thumbsUpAnimation.setAnimation(THUMBS_UP_ANIM_PATH);
        thumbsUpAnimation.playAnimation();
        thumbsUpAnimation.removeAllAnimatorListeners();
        thumbsUpAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                getThumbsUpView(YouthClassAIVideoView.this).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
    }

    public void playGemEnter() {
        // Plays the entry animation once at 0.9 speed, and its end starts playGemShow. Clearing
        // older listeners first keeps one chain per call.
        gemEnterAnimation.setVisibility(View.VISIBLE);
        gemEnterAnimation.setRepeatCount(0);
        gemEnterAnimation.setSpeed(0.9f);
        gemEnterAnimation.setAnimation(STUDENT_GEM_ENTER_ANIM_PATH);
        gemEnterAnimation.playAnimation();
        gemEnterAnimation.removeAllAnimatorListeners();
        gemEnterAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                playGemShow();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
    }

    public void playGemShow() {
        // With INFINITE repeats the show animation does not finish on its own, so the layer stays
        // visible until something stops it. Its start handler hides and pauses the entry layer.
        gemShowAnimation.setVisibility(View.VISIBLE);
        gemShowAnimation.setRepeatCount(ValueAnimator.INFINITE);
        gemShowAnimation.setAnimation(STUDENT_GEM_SHOW_ANIM_PATH);
        gemShowAnimation.playAnimation();
        gemShowAnimation.removeAllAnimatorListeners();
        gemShowAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                getGemEnterView(YouthClassAIVideoView.this).setVisibility(View.GONE);
                getGemEnterView(YouthClassAIVideoView.this).pauseAnimation();
                getGemEnterView(YouthClassAIVideoView.this).clearAnimation();
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                getGemShowView(YouthClassAIVideoView.this).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
    }

    public void playStudentMic(String path, boolean big) {
        // An empty or null path returns before anything else. With new_mic, path and big are
        // ignored and the static icon shows level 2. Otherwise the Lottie indicator is resized and
        // loops the given animation.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (newMic) {
            setMicVolume(2);
        } else {
            if (studentMicAnimation == null) {
                return;
            }
            // The big layout centers a 93x90 dp indicator at the bottom with a -8 dp margin. The
            // small layout makes it 36x32 dp at the bottom end with a -4 dp margin.
            if (big) {
                RelativeLayout.LayoutParams studentMicParams = (LayoutParams) studentMicAnimation.getLayoutParams();
                studentMicParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                studentMicParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                studentMicParams.width = DensityUtils.dp2px(93);
                studentMicParams.height = DensityUtils.dp2px(90);
                studentMicParams.bottomMargin = -DensityUtils.dp2px(8);
                studentMicAnimation.setLayoutParams(studentMicParams);
            } else {
                RelativeLayout.LayoutParams studentMicParams = (LayoutParams) studentMicAnimation.getLayoutParams();
                studentMicParams.width = DensityUtils.dp2px(36);
                studentMicParams.height = DensityUtils.dp2px(32);
                studentMicParams.bottomMargin = -DensityUtils.dp2px(4);
                studentMicParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                studentMicAnimation.setLayoutParams(studentMicParams);
            }
            studentMicAnimation.setRepeatCount(ValueAnimator.INFINITE);
            studentMicAnimation.setAnimation(path);
            studentMicAnimation.playAnimation();
        }
    }

    /**
     * 解绑视频容器,并返回其实例
     */
    public View detachContainer() {
        // Removes the container from whatever parent holds it, which uncovers this view's
        // placeholder label, and returns it so a caller can host it elsewhere. It returns null
        // only when container is unset.
        if (container == null) {
            return null;
        }
        ViewGroup vp = (ViewGroup) container.getParent();
        if (vp != null) {
            vp.removeView(container);
        }
        return container;
    }

    public void pauseMic() {
        // Only the Lottie indicator can be paused; with new_mic it is null and this does nothing.
        if (studentMicAnimation == null) {
            return;
        }
        studentMicAnimation.pauseAnimation();
    }

    /**
     * 获取视频播放容器
     */
    public FrameLayout getAIFrameLayout() {
        // Creates the transparent, full-size frame that holds the video on first use. init stores
        // the result in the field, so later calls return that same frame.
        if (aiFrameLayout == null) {
            FrameLayout.LayoutParams aiFrameLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            this.aiFrameLayout = new FrameLayout(getContext());
            this.aiFrameLayout.setLayoutParams(aiFrameLayout);
            this.aiFrameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        return aiFrameLayout;
    }

    public void getCaptureGraphics() {
        // Only a TextureView is captured, because captureVideoFrame reads its frame with
        // getBitmap; with a SurfaceView or no video this does nothing. The capture itself runs on
        // logHandler's thread.
        if (videoView == null) {
            return;
        }
        if (videoView instanceof TextureView) {
            logHandler.post(this::captureVideoFrame);
        }
    }

    /**
     * 初始化宝石动画相关视图
     */
    public void initGemViews(Context context) {
        // 学生宝石进入动画
        gemEnterAnimation = new LottieAnimationView(context);
        // 宝石动画
        gemShowAnimation = new LottieAnimationView(context);

        // Both gem layers share one full-size params object. The show layer is added second, so it
        // draws above the entry layer, and both draw above the name bar. container must already
        // exist.
        RelativeLayout.LayoutParams gemEnterParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        gemEnterAnimation.setLayoutParams(gemEnterParams);
        gemShowAnimation.setLayoutParams(gemEnterParams);
        container.addView(gemEnterAnimation);
        container.addView(gemShowAnimation);
    }

    public void setVideoState(int state) {
        // The state is stored even when no frame exists, so a later attachVideoView uses it. Here
        // only state 1 hides the frame, while attachVideoView shows the frame only for state 0.
        videoState = state;
        if (aiFrameLayout == null) {
            return;
        }
        aiFrameLayout.setVisibility(videoState == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * These static accessors let the anonymous listeners and the handler classes in this package
     * read private views; each returns the field as it is, possibly null.
     */
    static LottieAnimationView getThumbsUpView(YouthClassAIVideoView aiVideoView) {
        return aiVideoView.thumbsUpAnimation;
    }

    static LottieAnimationView getGemEnterView(YouthClassAIVideoView aiVideoView) {
        return aiVideoView.gemEnterAnimation;
    }

    static LottieAnimationView getGemShowView(YouthClassAIVideoView aiVideoView) {
        return aiVideoView.gemShowAnimation;
    }

    static ImageView getRotateIcon(YouthClassAIVideoView aiVideoView) {
        return aiVideoView.rotateIcon;
    }

    static Handler getLogHandler(YouthClassAIVideoView aiVideoView) {
        return aiVideoView.logHandler;
    }

    /**
     * 将视频容器重新添加到当前视图
     */
    public void reattachContainer() {
        // Removes the container from its current parent, which may be this view, and adds it back
        // here as the last full-size child so it covers the placeholder label again.
        if (container == null) {
            return;
        }
        ViewGroup vp = (ViewGroup) container.getParent();
        if (vp != null) {
            vp.removeView(container);
        }
        LayoutParams paramsFF = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(container, paramsFF);
    }

    /**
     * 随机显示宝石
     */
    public String showRandomGem(GemCallback callback) {
        // Counts the gem, then takes the next path from GemManager, falling back to a random color
        // when that path is null or empty. The 49.5x48 dp gem scales from 0.1 to 1.0 over 500 ms,
        // and finishGem runs 700 ms after posting. The chosen path is returned to the caller at
        // once.
        gemController.increment();
        // 从宝石库里面获取宝石的动画路径
        String gemPath = GemManager.getInstance().nextGemPath();
        if (TextUtils.isEmpty(gemPath)) {
            gemPath = randomGemPath();
        }
        final int gemWidth = DensityUtils.dp2px(49.5f);
        final int gemHeight = DensityUtils.dp2px(48f);
        LottieAnimationView gemImageView = createGemAnimation(gemWidth, gemHeight, gemPath);
        final String finalGemPath = gemPath;
        AnimationHelper.animateIn(gemImageView, 0.1f, 1.0f, 500);
        gemImageView.postDelayed(() -> finishGem(callback, gemImageView, gemWidth, gemHeight, finalGemPath), 700);
        return gemPath;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Each tap is wrapped in instrumentation enter and exit calls. For the toggle, the flag
        // before the flip picks the callback: true asks to open video and false asks to close it.
        // A tap on the loading label always asks to open and also flips the toggle; the rotate
        // icon only asks to rotate.
        if (v == toggleIcon) {
            if (callback != null) {
                if (iconToggled) {
                    callback.onOpenVideo();
                } else {
                    callback.onCloseVideo();
                }
            }
            toggleCloseIcon();
        } else if (v == loadingText) {
            if (callback != null) {
                callback.onOpenVideo();
            }
            toggleCloseIcon();
        } else if (v == rotateIcon) {
            if (callback != null) {
                callback.onRotateCamera();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 设置麦克风音量大小
     *
     * @param vol 音量等级，0 及以下时重置图标
     */
    public void setMicVolume(int vol) {
        // Positive levels go to showMicVoice, where levels above 10 also show the idle image.
        if (vol > 0) {
            showMicVoice(micVolumeIcon, vol);
        } else {
            resetMicVoice(micVolumeIcon);
        }
    }

    public void setCallback(VideoCallback callback) {
        this.callback = callback;
    }

    public void setFrame(int visible) {
        // In show-time mode the border is GONE whatever value is passed.
        if (GptConstant.INSTANCE.isShowTime()) {
            frameBorder.setVisibility(GONE);
        } else {
            frameBorder.setVisibility(visible);
        }
    }

    /**
     * 控制老师 logo 的显示
     *
     * @param isTestAIUi 为 true 时隐藏 logo
     */
    public void setImageLogo(boolean isTestAIUi) {
        if (teacherLogo == null) {
            return;
        }
        teacherLogo.setVisibility(isTestAIUi ? GONE : VISIBLE);
    }

    public void setLoading(String msg) {
        setLabel(0, msg);
    }

    public void setName(String name) {
        // An empty or null name is ignored, so the previous name stays shown.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        nameText.setText(name);
    }

    public void setNameVisibility(int visibility) {
        nameText.setVisibility(visibility);
    }

    public void startVideo(final View sv) {
        // Attaches without custom params, so the frame's default child params apply.
        attachVideoView(sv, null);
    }

    public void attachVideoView(final View sv, FrameLayout.LayoutParams layoutParams) {
        // Shows the toggle, empties the frame and records sv as videoView, even when sv is null.
        // Only a SurfaceView or TextureView is added to the frame. The frame's visibility is
        // updated whenever sv is non-null.
        if (toggleIcon != null) {
            toggleIcon.setVisibility(View.VISIBLE);
        }
        aiFrameLayout.removeAllViews();
        videoView = sv;
        LogUtil.i("onVideoStart", "onSurfaceTextureAvailable sv=" + sv);
        if (sv != null && aiFrameLayout != null) {
            if (sv instanceof SurfaceView) {
                if (layoutParams != null) {
                    aiFrameLayout.addView((SurfaceView) sv, layoutParams);
                } else {
                    aiFrameLayout.addView((SurfaceView) sv);
                }
            } else if (sv instanceof TextureView) {
                if (layoutParams != null) {
                    aiFrameLayout.addView((TextureView) sv, layoutParams);
                } else {
                    aiFrameLayout.addView((TextureView) sv);
                }
            }
            aiFrameLayout.setVisibility(videoState == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void stopVideo(View sv) {
        // Shows the close image without changing iconToggled, so the next toggle tap still picks
        // its callback from the unchanged flag. Clearing videoView makes getCaptureGraphics do
        // nothing until the next attach, and the frame is hidden with GONE.
        if (toggleIcon != null) {
            toggleIcon.setImageResource(R.drawable.ic_ai_video_close);
        }
        videoView = null;
        aiFrameLayout.removeAllViews();
        if (aiFrameLayout != null) {
            aiFrameLayout.setVisibility(View.GONE);
        }
    }

    public void resetAiFrame() {
        // Gives the frame RelativeLayout params to match its parent, the container, and a
        // transparent background.
        RelativeLayout.LayoutParams aiFrameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.aiFrameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.aiFrameLayout.setLayoutParams(aiFrameParams);
    }

    public void fitVideoToScreen() {
        FrameLayout.LayoutParams lp;
        int w, h;
        try {
            // Picks a fixed pixel size by device class. Non-pad devices under 600 dp get 648x1152,
            // 720 dp and wider get 432x768, and the rest get 540x960. An exception, such as the
            // one thrown when no video is attached, is printed.
            int smallestWidthDp = getSmallestWidthDp();
            if (!ClassSession.isPad && smallestWidthDp < 600) {
                w = 648;
                h = 1152;
            } else if (smallestWidthDp >= 720) {
                w = 432;
                h = 768;
            } else {
                w = 540;
                h = 960;
            }
            // Full test UI overrides every device size with 1080x1920.
            if (GptConstant.INSTANCE.isTestUI() && GptConstant.INSTANCE.isTestUIFull()) {
                w = 1080;
                h = 1920;
            }
            // Centers the wider view horizontally. With w 648 and videoWidth 360, (648 - 360) / 2
            // = 144, so tx is -144.0.
            float tx = (w - ClassSession.videoWidth) / 2 * -1;
            float ty = h * 0.42f * -1 + ClassSession.videoHeight / 3;
            // Phones under 600 dp lower the view by a third of videoHeight, while pads and wider
            // screens use a quarter. For example, h 1152 and videoHeight 600 on a phone give
            // -483.84 + 200 = -283.84.
            if (ClassSession.isPad || smallestWidthDp >= 600) {
                ty = h * 0.42f * -1 + ClassSession.videoHeight / 4;
            }
            lp = new FrameLayout.LayoutParams(w, h);
            // In test UI mode only the size changes and any earlier translation stays.
            if (!GptConstant.INSTANCE.isTestUI()) {
                videoView.setTranslationX(tx);
                videoView.setTranslationY(ty);
            }
            videoView.setLayoutParams(lp);
            LogUtil.i("setRemoteSurfaceView", "w=" + w + ", h=" + h
                    + ", mVideoWidth=" + ClassSession.videoWidth + ", mVideoHeight=" + ClassSession.videoHeight + ", translationX=" + (tx) + ", translationY=" + (ty));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetVideoLayoutParams() {
        // Makes the video fill its frame again but leaves any translation from fitVideoToScreen or
        // applyVideoOffset in place; with no video attached it only logs.
        LogUtil.i(TAG, "mSvVideoView=" + videoView);
        if (videoView == null) {
            return;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(lp);
    }
}
