/*
 * Shows a screen of weekly and monthly reward tasks, and animates the beans a user collects from
 * them. loadData asks the presenter for data, and onLoadDataSuccess fills in the header links, one
 * row per weekly task, the monthly chest area and the top-right bean total. Clicks on a row's take
 * button or on the chest call the presenter. The success callbacks then update local state and
 * start animations: a bean flies to the top-right counter, or the chest moves along a curve to
 * mid-screen, opens and reveals beans. initParam must create the presenter and initView must bind
 * views before any data arrives, because the callbacks use both. mTotalBeansNum, isTaking,
 * isStopTakeAni and the animator fields are shared between the callbacks and the animation chain.
 */
package com.gardenor.course.magic.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.BezierUtil;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;
import com.gardenor.course.R2;
import com.gardenor.course.magic.bean.MagicTaskResp;
import com.gardenor.course.magic.bean.MagicTaskResp.MonthTaskBean;
import com.gardenor.course.magic.bean.MagicTaskResp.WeekTaskBean;
import com.gardenor.course.magic.bean.MagicTaskResp.WeekTaskBean.CreditBean;
import com.gardenor.course.magic.view.MagicTaskExplainDialog;
import com.gardenor.course.magic.view.MagicTaskView;
import com.gardenor.course.magic.view.ProgressWithBeansView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import presenter.MagicTaskPresenter;

/**
 * 魔法任务
 */
@NBSInstrumented()
@Route(path = "/schedule/MagicTask")
public class MagicTaskActivity extends BaseActivity implements MagicTaskView, View.OnClickListener {

    private final int OK = 1;


    /**
     * -----------------
     * 恭喜获得
     * \^_^_/
     * 好多宝豆哟
     * -----------------
     */
    RelativeLayout flCover;
    /**
     * These overlay views, together with flCover, are looked up each time addBezierView inflates
     * the chest-opening overlay, so they stay null until the first monthly claim succeeds.
     */
    ImageView ivBoxAni;
    ImageView ivBoxBgLight;
    ImageView ivBeans;
    RelativeLayout rlBeansBg;
    TextView tvBeansNum;

    /**
     * Hidden in onLoadDataSuccess when the response has no monthly task.
     */
    @BindView(R2.id.rl_bottom)
    RelativeLayout rlBottom;// 大家都在攒的月宝箱
    /**
     * Carries the monthly task id as its tag, and onClick sends that id to takeMonthTask.
     */
    @BindView(R2.id.rl_bottom_box)
    RelativeLayout rlBottomBox; // 大家都在攒的月宝箱包含的部分
    @BindView(R2.id.tv_box_dec)
    TextView tvBoxDec; // 大家都在攒的月宝箱 领取描述
    /**
     * Rotated by rotateAni type 1 while the chest can be claimed, and hidden again by
     * stopCantakeAni.
     */
    @BindView(R2.id.iv_bottom_box_light)
    ImageView ivBottomBoxLight; // 大家都在攒的月宝箱 闪光灯图片
    @BindView(R2.id.iv_ans)
    ImageView ivAns; // 领宝豆规则说明按钮

    /**
     * Its background and padding switch between a full-bleed banner look and a framed look,
     * depending on whether any entry links came back.
     */
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    /**
     * -----------------
     * 我的周任务
     * -----------------
     */
    @BindView(R2.id.ll_tasks)
    LinearLayout llTasks;

    /**
     * -----------------
     * 右上角部分
     * -----------------
     */
    private View vTopRight;
    /**
     * Shows totalCredit after a load, then mTotalBeansNum once each fly-in finishes in
     * scaleAndAlpha.
     */
    TextView vTopRightTextview; // 右上角领取宝豆数量
    /**
     * Target point for the flying bean in aniBeansTake, measured by its on-screen centre.
     */
    ImageView vTopRightIv; // 右上角领取图标

    @BindView(R2.id.ll_magic_top)
    LinearLayout llMagicTop;
    @BindView(R2.id.tv_magic_time)
    TextView tvMagicTime; // 时间
    @BindView(R2.id.tv_magic_task_title)
    TextView tvMagicTaskTitle; // 魔法任务标题
    @BindView(R2.id.scrollview)
    ScrollView scrollview;

    /**
     * Both side images hold a URL string as their tag, and onClick opens it as a web page.
     */
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.iv_right)
    ImageView ivRight;


    /**
     * 开宝箱动画视图
     */
    View mBezierView;

    /**
     * A new animator is created for each shake cycle, and it is cancelled in stopCantakeAni and
     * onDestroy.
     */
    private ObjectAnimator mShakeAni; // 抖动
    /**
     * Repeats forever once started, so stopCantakeAni and onDestroy cancel it.
     */
    private ObjectAnimator mBottomLightRotateAni; // 底部月宝箱闪光灯旋转动画
    /**
     * Started in aniBeans, repeats forever, and is cancelled when the overlay is dismissed or the
     * activity is destroyed.
     */
    private ObjectAnimator mTakeLightRotateAni; // 领取月宝箱闪烁动画
    /**
     * Cancelled before a new flight starts, so only one bean moves at a time.
     */
    private ValueAnimator mMovieAni; // 宝豆移动动画
    private ValueAnimator mScaleAndAlphaAni; // 宝豆加1X缩放淡化动画
    /**
     * Passed to the explain dialog only when that dialog is first created.
     */
    private int mPoint1v2; // 说明弹窗类型
    private String mTipsMessage; // 宝豆规则说明
    /**
     * Parsed from totalCredit on each load and raised by takeBeans on each weekly claim; it is
     * shown only when the fade animation ends.
     */
    private int mTotalBeansNum; // 当前宝豆总数量
    /**
     * Durations below are in milliseconds.
     */
    private static final int TIME_BEANS = 600; // 宝豆淡化时间
    private static final float MAX_BEANS_SCALE = 1.0f; // 最大比例
    private static final int SCALE_AND_ALPHA_ANI_TIME = 400; // 加1X动画时间
    private static final int MOVIE_ANI_TIME = 400; // 宝豆移动动画时间
    private static final int BEZIER_ANI_TIME = 800; // 贝塞尔曲线动画时间
    private static final int ROTATION_ANI_TIME = 6000; // 旋转动画时间
    /**
     * Set to 30dp in pixels inside aniBeans, and scaled by the animation fraction so the beans
     * drift up as they grow.
     */
    private int mDistanceBeans; // 宝豆向上移动距离
    /**
     * Target scale for the fading bean: it grows toward twice its size while it vanishes.
     */
    private static final int BEANS_MAX_SCALE = 2; // 宝豆本打放大倍数
    /**
     * Converted from dp when the activity is constructed; the height positions the chest's stop
     * point in startBoxAni.
     */
    private final int mFinalBoxW = ScreenUtils.dipToPx(183);
    private final int mFinalBoxH = ScreenUtils.dipToPx(140);

    /**
     * Created lazily and reused for every later show.
     */
    private MagicTaskExplainDialog mMagicTaskExplainDialog; // 魔法任务说明弹窗

    /**
     * Created in initParam, so it is non-null before loadData and any click run.
     */
    MagicTaskPresenter mPresenter;

    /**
     * 获取界面中的一个 每周任务View
     *
     * @param bean 每周任务的一项
     * @return 每周任务View
     */
    private View getMagicTaskView(WeekTaskBean bean) {
        // A null bean yields null, and addMagicTaskView skips null results.
        if (bean == null) {
            return null;
        }
        // Inflated without a parent, so llTasks supplies default layout params when the row is
        // added.
        View taskView = LayoutInflater.from(this).inflate(R.layout.view_magic_task, null);
        TextView tvTitle = taskView.findViewById(R.id.tv_title);
        TextView tvSubTitle = taskView.findViewById(R.id.tv_sub_title);
        TextView tvTake = taskView.findViewById(R.id.tv_take);
        ProgressWithBeansView progressWithBeansView = taskView.findViewById(R.id.progresswithBeans);
        // An empty name or description leaves the layout's default text in place rather than
        // clearing it.
        if (!TextUtils.isEmpty(bean.name)) {
            tvTitle.setText(bean.name);
        }
        if (!TextUtils.isEmpty(bean.desc)) {
            tvSubTitle.setText(bean.desc);
        }
        // The progress view keeps a reference to this list, and onTakeWeekTaskSuccess later reads
        // it back and changes it.
        if (!CollectionUtils.isEmpty(bean.children)) {
            progressWithBeansView.setTaskBeans(bean.children);
        }
        // Enabled only when at least one child has status 2; see isCanTake.
        tvTake.setEnabled(isCanTake(bean.children));
        // The row tag lets getMagicTaskView(int) find this row again, and the button tag tells
        // onClick which parent task was tapped.
        taskView.setTag(bean.id);
        tvTake.setTag(bean.id);
        tvTake.setOnClickListener(this);

        return taskView;
    }

    /**
     * 获取界面中的一个 每周任务View
     *
     * @param parentId 父项id，根据父项id获取child
     * @return 每周任务View
     */
    private View getMagicTaskView(int parentId) {
        View taskView;
        Object tag;

        // Scans the current rows and returns the first one whose Integer tag equals parentId, or
        // null if a reload rebuilt the list without it.
        int childCount = llTasks.getChildCount();

        for (int i = 0; i < childCount; i++) {
            taskView = llTasks.getChildAt(i);
            tag = taskView.getTag();
            if (tag instanceof Integer) {
                int id = (int) tag;
                if (parentId == id) {
                    return taskView;
                }
            }
        }

        return null;
    }

    /**
     * @return 顶部右侧视图
     */
    private View getTopRightView() {
        // Inflates a fresh view and overwrites the top-right fields; initView calls this once and
        // passes the result to the title bar.
        vTopRight = LayoutInflater.from(this).inflate(R.layout.view_top_right_beans, null);
        vTopRight.setOnClickListener(this);
        vTopRightTextview = vTopRight.findViewById(R.id.tv_take_beans);
        vTopRightIv = vTopRight.findViewById(R.id.iv_take_beans);
        // Kept hidden until onLoadDataSuccess has a total to show.
        vTopRight.setVisibility(View.GONE);

        return vTopRight;
    }

    /**
     * 添加周任务
     *
     * @param taskList 周任务计划
     */
    private void addMagicTaskView(List<WeekTaskBean> taskList) {
        // A null or empty list returns before removeAllViews, so rows from an earlier load stay on
        // screen.
        if (CollectionUtils.isEmpty(taskList)) {
            return;
        }
        View magicTaskView;
        // Cleared first so the refresh after a monthly claim does not duplicate rows.
        llTasks.removeAllViews();
        for (WeekTaskBean bean : taskList) {
            magicTaskView = getMagicTaskView(bean);
            if (magicTaskView == null) {
                continue;
            }
            llTasks.addView(magicTaskView);
        }
    }

    /**
     * 开宝箱
     */
    private void addBezierView() {
        // The window's content frame, which the overlay covers completely.
        ViewGroup group = getWindow().getDecorView().findViewById(android.R.id.content);
        // The overlay is inflated and added only once; dissBoxAni sets this to null so the next
        // claim inflates it again and re-binds the overlay fields.
        if (mBezierView == null) {
            mBezierView = LayoutInflater.from(this).inflate(R.layout.view_bezier_ani, null);
            flCover = mBezierView.findViewById(R.id.fl_cover);
            rlBeansBg = mBezierView.findViewById(R.id.rl_beans_bg);
            ivBeans = mBezierView.findViewById(R.id.iv_beans);
            tvBeansNum = mBezierView.findViewById(R.id.tv_beans_num);
            ivBoxAni = mBezierView.findViewById(R.id.iv_box_ani);
            ivBoxBgLight = mBezierView.findViewById(R.id.iv_box_bg_light);

            group.addView(mBezierView, android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
            flCover.setOnClickListener(this);
        }
        // Posted so startBoxAni runs after the current message; startBoxAni itself gives up when
        // the cover still measures zero width.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                startBoxAni();
            }
        });
    }

    /**
     * 添加收取宝豆数量的View
     */
    View mBeansTakeView;
    /**
     * The bean image that moveAni flies; its parent must give it RelativeLayout params, since
     * moveAni casts them.
     */
    ImageView mIvTakeBeans;

    /**
     * 添加收取宝豆数量的View
     */
    private void addTakeBeansView() {
        // Inflated and added once with default params, then only made visible again on later
        // claims.
        ViewGroup group = getWindow().getDecorView().findViewById(android.R.id.content);
        if (mBeansTakeView == null) {
            mBeansTakeView = LayoutInflater.from(this).inflate(R.layout.view_take_beans, null);
            mIvTakeBeans = mBeansTakeView.findViewById(R.id.iv_beans);
            group.addView(mBeansTakeView);
        }
        mBeansTakeView.setVisibility(View.VISIBLE);
    }

    /**
     * 宝豆动画
     *
     * @param startPoint 起始点坐标
     */
    private void aniBeans(final PointF startPoint) {
        // Receives the end point of the chest curve, so the beans appear above the chest where it
        // stops.
        if (startPoint == null) {
            return;
        }
        // The beans rise 30dp in total over the animation.
        mDistanceBeans = ScreenUtils.dipToPx(30);
        rlBeansBg.setVisibility(View.VISIBLE);
        // Captured once so each frame goes linearly from the starting scale to MAX_BEANS_SCALE,
        // instead of compounding from the last frame.
        final float startScale = rlBeansBg.getScaleX();
        // The animated value itself is not read; the listener only uses the elapsed fraction over
        // TIME_BEANS.
        ValueAnimator va = ValueAnimator.ofFloat(0, MAX_BEANS_SCALE);
        va.setDuration(TIME_BEANS);
        // Read before the animation starts; if the view has not been laid out this is 0, and the
        // vertical offset then ignores the bean height.
        final int beanHeight = rlBeansBg.getHeight();
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // Alpha goes from 0.5 to 1 as the fraction goes from 0 to 1.
                rlBeansBg.setAlpha((float) (0.5 + 0.5 * fraction));
                // Example: startScale 0.5 at fraction 0.4 gives 0.5 + 0.4 × 0.5 = 0.7.
                float scale = startScale + fraction * (MAX_BEANS_SCALE - startScale);
                rlBeansBg.setScaleX(scale);
                rlBeansBg.setScaleY(scale);
                ViewGroup.MarginLayoutParams lp = getMarginParams(rlBeansBg);
                if (lp == null) {
                    return;
                }
                int currentHeight = (int) (beanHeight * scale);
                // 宝豆放到宝箱上方，并随动画上移
                lp.topMargin = (int) (startPoint.y - ivBoxAni.getHeight() / 2 - currentHeight - mDistanceBeans * fraction);
                // Centres the beans horizontally on the chest's stop point, using the unscaled
                // width.
                lp.setMarginStart((int) (startPoint.x - rlBeansBg.getWidth() / 2));
                rlBeansBg.setLayoutParams(lp);
                // True only on the final frame, when the light behind the open chest starts its
                // endless spin; dissBoxAni cancels it.
                if (fraction == MAX_BEANS_SCALE) {
                    rotateAni(ivBoxBgLight, 2);
                }
            }
        });
        va.start();
    }

    /**
     * 开宝箱
     */
    private void startBoxAni() {
        // Positions come from the cover's size, so nothing happens until it is measured.
        int width = flCover.getWidth();
        if (width <= 0) {
            return;
        }
        flCover.setVisibility(View.VISIBLE);
        int[] loc = new int[2];
        // The curve starts at the on-screen centre of the bottom chest.
        ivBoxUnder.getLocationOnScreen(loc);
        int boxHX = loc[0] + ivBoxUnder.getWidth() / 2;
        int boxHY = loc[1] + ivBoxUnder.getHeight() / 2;
        // 宝箱停留位置：屏幕水平 1/2   竖直 3/4处
        int endY = flCover.getHeight() * 3 / 4 - mFinalBoxH / 2;
        int endX = width / 2;
        // A control point one fifth down the cover pulls the curve upward; its x lies halfway
        // between start and end, e.g. 300 and 540 give 420.
        int controllY = flCover.getHeight() / 5;
        int controllX = boxHX + (endX - boxHX) / 2;

        // Writes the three points to the file log only.
        LevelLogger.logFileOnly("kk", " 开始点：" + boxHX + ":" + boxHY + "  控制点：" + controllX + ":" + controllY + " 结束点：" + endX + ":" + endY);
        startBezier(new PointF(boxHX, boxHY), new PointF(controllX, controllY), new PointF(endX, endY), ivBoxAni);
    }

    /**
     * 贝塞尔曲线移动动画
     *
     * @param start    起始位置
     * @param controll 控制点
     * @param end      结束位置
     * @param target   目标控件
     */

    private void startBezier(final PointF start, final PointF controll, final PointF end, final View target) {
        // Any missing point or target cancels the animation.
        if (start == null || controll == null || end == null || target == null) {
            return;
        }
        // The target is centred using its width, so an unmeasured target is skipped.
        if (target.getWidth() == 0) {
            return;
        }

        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.setDuration(BEZIER_ANI_TIME);

        ivBoxUnder.getWidth();
        ivBoxUnder.getHeight();
        // 20dp of padding on every side of the moving chest image.
        final int diffY = ScreenUtils.dipToPx(20);
        ivBoxAni.setPaddingRelative(diffY, diffY, diffY, diffY);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                LevelLogger.logFileOnly("bb", "startBezier  fractor：" + fraction);
                // Fades the cover's background in from alpha 0 to 255 along the same fraction.
                startAlphaAni((int) (255 * fraction));
                // Point on the curve through start, controll and end at the current fraction.
                PointF curPoint = BezierUtil.getPoint(start, controll, end, fraction);
                if (curPoint == null) {
                    return;
                }
                // Existing margin params are reused, and any others are wrapped so margins can be
                // set.
                ViewGroup.LayoutParams params = target.getLayoutParams();
                ViewGroup.MarginLayoutParams lp;
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    lp = (ViewGroup.MarginLayoutParams) params;
                } else {
                    lp = new ViewGroup.MarginLayoutParams(params);
                }
                // Centres the target on the curve point by its unscaled size.
                lp.topMargin = (int) (curPoint.y - target.getHeight() / 2);
                lp.setMarginStart((int) (curPoint.x - target.getWidth() / 2));
                target.setLayoutParams(lp);
                // 修改宝箱大小
                int hintH = (int) (controll.x - start.x);
                if (hintH > 0) {
                    // Example: start.x 300, controll.x 420, curPoint.x 360 gives wFraction 0.5 and
                    // scale 0.1 + 0.45 = 0.55; past the control point wFraction exceeds 1 and the
                    // last scale is kept.
                    float wFraction = (curPoint.x - start.x) / hintH;
                    LevelLogger.logFileOnly("mm", "controll.x:" + controll.x + " start.x:" + start.x + " curPoint.x:" + curPoint.x);
                    if (wFraction >= 0 && wFraction <= 1) {
                        target.getLayoutParams();
                        double scale = (0.1 + 0.9 * wFraction);
                        target.setScaleX((float) scale);
                        target.setScaleY((float) scale);
                        LevelLogger.logFileOnly("kk", "比例：" + scale);
                    }
                }

                // 开宝箱
                if (fraction == 1) {
                    ivBoxAni.setImageResource(R.drawable.img_box_open);
                    aniBeans(end);
                }
            }
        });
        va.start();
    }

    /**
     * 隐藏贝塞尔曲线动画
     */
    private void dissBoxAni() {
        // Nothing to remove before the first monthly claim or after an earlier dismiss.
        if (mBezierView == null) {
            return;
        }
        ViewGroup group = getWindow().getDecorView().findViewById(android.R.id.content);
        // The endless light spin belongs to the overlay, so it is stopped before the overlay is
        // removed.
        if (mTakeLightRotateAni != null) {
            mTakeLightRotateAni.cancel();
        }
        group.removeView(mBezierView);
        // Cleared so addBezierView inflates and binds a new overlay next time.
        mBezierView = null;
    }

    /**
     * 设置显示文本
     *
     * @param tvDec 要改变的文本
     * @param state 领取递宝箱按钮状态
     */
    private void setBoxText(TextView tvDec, int state, int display, int lessonEndNum, int diffLessonNum) {

        // When display is 1 the text shows the month's lesson count, and for any other value it
        // shows a fixed message.
        if (display == 1) {

            // State 1 invites the user to claim now; any other state also shows diffLessonNum, the
            // lessons still needed. The segments are joined as HTML so the numbers can be coloured
            // and a line break added.
            if (state == 1) { // 1：可领取  2：待完成
                String dec = getRString("course_magic_task_month") + "<font color='#FFE800'>" +
                        lessonEndNum + getRString("course_magic_task_class") + "</font>，<br/>" + getRString("course_magic_task_get_quick_chest");
                tvDec.setText(Html.fromHtml(dec));
            } else {
                String dec = getRString("course_magic_task_month") + "<font color='#FFE800'>" +
                        lessonEndNum + getRString("course_magic_task_class") + "</font>，<br/>" + getRString("course_magic_task_short") +
                        "<font color='#FFE800'>" + diffLessonNum + getRString("tab_course_last_times") + "</font>" + getRString("course_magic_task_big_chest");
                tvDec.setText(Html.fromHtml(dec));
            }
        } else {
            String dec = getRString("course_magic_task_not_more_chest");
            tvDec.setText(Html.fromHtml(dec));
        }
    }

    /**
     * 取消抖动动画
     */
    private void stopCantakeAni() {
        // Setting this flag ends the shake loop at its next reschedule and makes chest clicks in
        // onClick do nothing.
        isStopTakeAni = true;
        if (mShakeAni != null) {
            mShakeAni.cancel();
        }
        if (mBottomLightRotateAni != null) {
            mBottomLightRotateAni.cancel();
        }
        // Hidden even though onLoadDataSuccess may show it again right afterwards, when display is
        // not 0.
        ivBottomBoxLight.setVisibility(View.INVISIBLE);
    }

    /**
     * 抖动动画
     *
     * @param target   目标控件
     * @param minAngle 左摆幅度
     * @param maxAngle 右摆幅度
     */
    private void infiniteShakeAni(View target, int minAngle, int maxAngle) {
        // Re-entry point that the delayed runnable in shakeAni calls, so the shake repeats until
        // isStopTakeAni is set.
        if (target == null) {
            return;
        }
        shakeAni(target, minAngle, maxAngle);
    }

    /**
     * 抖动动画
     *
     * @param view     目标控件
     * @param minAngle 左摆幅度
     * @param maxAngle 右摆幅度
     */
    private void shakeAni(final View view, final int minAngle, final int maxAngle) {
        if (view == null) {
            return;
        }

        // The delayed runnable can fire after the activity is gone, so it stops here.
        if (isDestroyed()) {
            return;
        }

        if (isStopTakeAni) {
            return;
        }

        // Skips this cycle if the previous one is still playing.
        if (mShakeAni != null && mShakeAni.isRunning()) {
            return;
        }
        // Each play swings to maxAngle, back, to minAngle and back in 300 ms; repeatCount 2 plays
        // it three times (900 ms), and the next cycle is queued 1600 ms after this start, leaving
        // about 700 ms still.
        mShakeAni = ObjectAnimator.ofFloat(view, "rotation", 0, maxAngle, 0, minAngle, 0);
        mShakeAni.setInterpolator(new LinearInterpolator());
        mShakeAni.setDuration(300);
        mShakeAni.setRepeatCount(2);
        mShakeAni.start();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                infiniteShakeAni(view, minAngle, maxAngle);
            }
        }, 1600);

    }

    /**
     * 领取动画
     *
     * @param start 起始位置
     * @param end   目标位置
     */
    private void aniBeansTake(View start, View end) {
        if (start == null || end == null) {
            return;
        }
        // Makes sure the flying bean's overlay exists before its target is positioned.
        addTakeBeansView();

        int[] startLoc = new int[2];
        start.getLocationOnScreen(startLoc);
        int[] endLoc = new int[2];
        end.getLocationOnScreen(endLoc);
        LevelLogger.logFileOnly("mm", "aniBeansTake 开始的坐标：" + startLoc[0] + ":" + startLoc[1]);
        // Both points are on-screen centres: the claimed bean's progress item and the top-right
        // icon.
        aniTakeBeans(new PointF(startLoc[0] + start.getWidth() / 2, startLoc[1] + start.getHeight() / 2),
                new PointF(endLoc[0] + end.getWidth() / 2, endLoc[1] + end.getHeight() / 2));

    }

    /**
     * 领取动画
     *
     * @param start 起始位置
     */
    private void aniTakeBeans(final PointF start, final PointF end) {
        if (start == null || end == null) {
            return;
        }
        // Null when start and end share an x, because the control point divides by that distance.
        final PointF controll = getContollPoint(start, end);
        if (controll == null) {
            return;
        }
        // moveAni is posted so it runs after the current message; it centres the bean using its
        // measured size.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                moveAni(start, controll, end, mIvTakeBeans);
            }
        });
    }

    /**
     * 宝豆移动动画
     *
     * @param start    起始点坐标
     * @param controll 控制点坐标
     * @param end      结束点坐标
     * @param target   目标控件
     */
    private void moveAni(final PointF start, final PointF controll, final PointF end, final View target) {
        if (start == null || controll == null || end == null || target == null) {
            return;
        }
        // Resets the alpha and scale left by the previous scaleAndAlpha, so a repeated claim
        // starts visible at full size.
        target.setAlpha(1);
        target.setScaleY(1);
        target.setScaleX(1);

        // A flight still in progress is cancelled; its target moves to the new path.
        if (mMovieAni != null) {
            mMovieAni.cancel();
        }
        mMovieAni = ValueAnimator.ofFloat(0, 1);
        mMovieAni.setDuration(MOVIE_ANI_TIME);
        mMovieAni.setInterpolator(new LinearInterpolator());
        mMovieAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                PointF curPoint = BezierUtil.getPoint(start, controll, end, fraction);
                if (curPoint == null) {
                    return;
                }
                // This cast requires the bean's parent in view_take_beans to be a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) target.getLayoutParams();
                params.topMargin = (int) (curPoint.y - target.getHeight() / 2);
                params.setMarginStart((int) (curPoint.x - target.getWidth() / 2));
                target.setLayoutParams(params);
                LevelLogger.logFileOnly("mm", "moveAni移动的坐标：" + params.leftMargin + "：" + params.topMargin);

                // When the bean arrives it starts the grow-and-fade step, which also refreshes the
                // total.
                if (fraction == 1) {
                    scaleAndAlpha(target);
                }
            }
        });
        mMovieAni.start();

    }

    /**
     * 宝豆加1X缩放并淡化动画
     *
     * @param target 目标控件
     */
    private void scaleAndAlpha(final View target) {
        if (target == null) {
            return;
        }
        if (mScaleAndAlphaAni != null) {
            mScaleAndAlphaAni.cancel();
        }
        mScaleAndAlphaAni = ValueAnimator.ofFloat(0, 1);
        mScaleAndAlphaAni.setDuration(SCALE_AND_ALPHA_ANI_TIME);
        mScaleAndAlphaAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // Reads the current scale each frame, so growth compounds: from scale 1, fraction
                // 0.5 gives 1.5, and fraction 0.6 on the next frame gives 1.5 + 0.6 × 0.5 = 1.8.
                float z = target.getScaleX() + fraction * (BEANS_MAX_SCALE - target.getScaleX());
                target.setScaleY(z);
                target.setScaleX(z);
                // Alpha falls linearly from 1 to 0, so the bean is invisible when the counter
                // updates.
                target.setAlpha(1 - fraction);
                if (fraction == 1) {
                    // The counter shows the new total only at the end, after mTotalBeansNum was
                    // raised in onTakeWeekTaskSuccess.
                    vTopRightTextview.setText(String.valueOf(mTotalBeansNum));
                }
            }
        });
        mScaleAndAlphaAni.start();
    }


    /**
     * 旋转动画  旋转一周（360°）
     *
     * @param target 目标控件
     * @param type   2：领取动画   1：月宝箱
     */
    private void rotateAni(View target, int type) {
        if (target == null) {
            return;
        }
        // Only one endless spin is kept per type: the previous animator of that type is cancelled
        // first.
        if (type == 1) {
            if (mBottomLightRotateAni != null) {
                mBottomLightRotateAni.cancel();
            }
        } else if (type == 2) {
            if (mTakeLightRotateAni != null) {
                mTakeLightRotateAni.cancel();
            }
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", 0f, 360f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(ROTATION_ANI_TIME);
        // One full turn takes ROTATION_ANI_TIME, repeated without end.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        // Stored so stopCantakeAni, dissBoxAni or onDestroy can cancel it; any other type value
        // starts an animator that is not stored.
        if (type == 1) {
            mBottomLightRotateAni = animator;
        } else if (type == 2) {
            mTakeLightRotateAni = animator;
        }
    }

    /**
     * 判断宝豆是否可领取
     *
     * @return true：可领取
     */
    private boolean isCanTake(List<CreditBean> children) {
        // A null list means nothing can be claimed; an empty list also ends in false.
        if (children == null) {
            return false;
        }
        for (CreditBean creditBean : children) {
            // A null status is written back as 0 on the bean itself, so later checks see 0.
            if (creditBean.status == null) {
                creditBean.status = 0;
            }
            // Status 2 marks a claimable reward; the first one found is enough.
            if (creditBean.status == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * 更新子任务状态
     *
     * @param creditId 子任务id
     * @param isTake   是否领取
     */
    private void updateStatus(int creditId, boolean isTake, List<CreditBean> children) {
        if (children == null) {
            return;
        }
        // Every child whose id matches is marked status 1 when isTake is true; with false the list
        // is left unchanged.
        for (CreditBean creditBean : children) {
            if (creditBean.id == creditId) {
                if (isTake) {
                    creditBean.status = 1;
                }
            }
        }
    }

    /**
     * 获取贝塞尔曲线控制点
     *
     * @param start 起始点
     * @param end   结束点
     * @return 控制点，无法计算时为 null
     */
    private PointF getContollPoint(PointF start, PointF end) {
        if (start == null || end == null) {
            return null;
        }
        // Absolute distances, so the control point's x is always to the right of start, whatever
        // the direction of travel.
        float x = Math.abs(start.x - end.x);
        float y = Math.abs(start.y - end.y);
        // A zero horizontal distance would divide by zero in the y formula, so no curve is given.
        if (x == 0) {
            return null;
        }
        int controllX = (int) (start.x + x / 2);
        // Example: start (100, 800) and end (500, 100) give x 400, y 700, controllX 300 and
        // control y 800 − 1.75 × 300 / 10 = 747.5, truncated to 747.
        return new PointF(controllX, (int) (start.y - y / x * controllX / 10.0f));
    }

    private ViewGroup.MarginLayoutParams getMarginParams(View view) {
        if (view == null) {
            return null;
        }
        // Params that are not margin params are wrapped in new MarginLayoutParams, so the caller
        // must pass the result back through setLayoutParams for margins to apply.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams lp;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            lp = (ViewGroup.MarginLayoutParams) params;
        } else {
            lp = new ViewGroup.MarginLayoutParams(params);
        }
        return lp;
    }

    /**
     * 梦幻图标动画，开始动画
     */
    private void canTakeAni() {
        // Guards against running before the views are bound.
        if (ivBottomBoxLight == null) {
            return;
        }
        // Cleared before the shake starts; otherwise shakeAni would return at once because of an
        // earlier stop.
        isStopTakeAni = false;
        rotateAni(ivBottomBoxLight, 1);
        // The bottom chest swings between −10 and 10 degrees.
        infiniteShakeAni(ivBoxUnder, -10, 10);
    }

    /**
     * 弹出说明弹窗
     */
    private void showExplainDialog() {
        // Tip type and content are set only when the dialog is created, so later loads do not
        // change an already-created dialog.
        if (mMagicTaskExplainDialog == null) {
            mMagicTaskExplainDialog = new MagicTaskExplainDialog();

            mMagicTaskExplainDialog.setTipType(mPoint1v2);
            mMagicTaskExplainDialog.tipContent = mTipsMessage;
        }
        mMagicTaskExplainDialog.show(getSupportFragmentManager(), "explain_dialog");
    }

    /**
     * The bottom monthly chest: it shakes while claimable and is the start point of the opening
     * curve.
     */
    @BindView(R2.id.iv_box_under)
    ImageView ivBoxUnder; // 宝箱
    /**
     * Blocks repeat weekly claims until onTakeWeekTaskSuccess or onTakeWeekTaskFail clears it.
     */
    private boolean isTaking;

    /**
     * Takes an alpha in 0–255 and changes the cover's background drawable directly, making the
     * cover visible on every frame.
     */
    private void startAlphaAni(int fraction) {
        flCover.setVisibility(View.VISIBLE);
        Drawable drawable = flCover.getBackground();
        drawable.setAlpha(fraction);
    }

    /**
     * True when the monthly chest must not shake, glow or respond to taps.
     */
    private boolean isStopTakeAni = false;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap anywhere on the cover closes the chest overlay.
        if (id == R.id.fl_cover) { // 开宝箱弹窗
            dissBoxAni();
        } else if (id == R.id.rl_bottom_box) { // 大家都在攒的月宝箱
            // Chest taps are ignored unless canTakeAni has cleared the stop flag, that is, while
            // the chest is claimable.
            if (isStopTakeAni) {
                return;
            }
            // The tag is the monthly task id set in onLoadDataSuccess.
            Object o = v.getTag();
            if (o == null) {
                return;
            }
            if (!(o instanceof Integer)) {
                return;
            }
            int taskId = (int) o;
            mPresenter.takeMonthTask(taskId);

            Map<String, String> initMap = new HashMap<>(1);
            initMap.put("taskid", String.valueOf(taskId));
            // Records a click event with the task id.
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_MAGIC_MONTH_TASK", initMap);
        } else if (id == R.id.iv_right || id == R.id.iv_left) {
            // The URL tag is set only when the matching link was returned; without a tag, as in
            // the banner-only layout, the tap does nothing.
            String url = (String) v.getTag();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            H5Params params = new H5Params();
            params.url = url;
            params.title = "";
            PageRouterUtil.openWebPage(this, params);
        } else if (id == R.id.tv_take) {
            // A claim already in flight makes further taps do nothing.
            if (isTaking) {
                return;
            }
            isTaking = true;
            // 收取周任务奖励
            // 大家都在攒的周宝箱唯一可领取的子任务id
            Object tag = v.getTag();
            if (!(tag instanceof Integer)) {
                return;
            }
            int parentId = (int) tag;
            View taskView = getMagicTaskView(parentId);
            if (taskView == null) {
                return;
            }
            ProgressWithBeansView progressWithBeansView = taskView.findViewById(R.id.progresswithBeans);
            // A negative id means the progress view found no claimable child.
            int creditId = progressWithBeansView.getCanTakeId();
            if (creditId < 0) {
                return;
            }

            // The presenter's success callback receives parentId and creditId back to update this
            // row.
            mPresenter.takeWeekTask(parentId, creditId);

            Map<String, String> initMap = new HashMap<>(1);
            initMap.put("taskid", String.valueOf(parentId));
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_MAGIC_WEEK_TASK", initMap);
        } else if (id == R.id.iv_ans) {
            showExplainDialog();
        }
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        // The title bar's right view opens the bean record page.
        PageRouterUtil.openTreasureRecordActivity(this);
    }

    @Override
    public void showLoading() {
        showPageLoading();
    }

    @Override
    public void dissLoading() {
        hidePageLoading();
    }

    @Override
    public void showError(String msg) {
        // The message is not used; the default error page is shown.
        showPageErrorDefault();
    }

    @Override
    public void showEmpty() {
        showPageEmptyDefault();
    }

    @Override
    public void showProgressDialog() {
        PromptManager.showProgressDialog(this);
    }

    @Override
    public void dissProgressDialog() {
        PromptManager.closeProgressDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes the chest overlay if it is still on screen.
        dissBoxAni();
    }

    @Override
    public int getLayoutId() {
        return R.layout.magic_task_activity;
    }

    @Override
    public void initParam(@NonNull Bundle bundle) {
        // The presenter is created here so loadData and the click handlers can use it.
        mPresenter = new MagicTaskPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    public void initView(@NonNull View view) {
        // Binding must come before the listeners below and before any data arrives.
        ButterKnife.bind(this);
        initTitle(getRString("course_magic_task_title"));
        // Also creates vTopRight and its children, which onLoadDataSuccess writes to.
        setTitleBarRight(getTopRightView());
        setTitlebarColor(getResources().getColor(R.color.color_FFDD23));
        showBottomLine(false);

        rlBottomBox.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        ivAns.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // The first load passes true, while the refresh after a monthly claim passes false.
        mPresenter.loadMagicTask(true);
    }

    @Override
    public void onLoadDataSuccess(MagicTaskResp responseInfo) {
        if (responseInfo == null) {
            return;
        }

        // A response that arrives while the activity is finishing is dropped.
        if (isFinishing()) {
            return;
        }
        // Kept for the explain dialog, which reads them only when it is first created.
        mTipsMessage = responseInfo.tipsMessage;
        mPoint1v2 = responseInfo.point1v2;
        // With neither link, the left image becomes a full-width banner with no padding or end
        // margin, and the content uses the fill background.
        if (TextUtils.isEmpty(responseInfo.poemsLink) && TextUtils.isEmpty(responseInfo.shopLink)) {
            ivRight.setVisibility(View.GONE);
            ivLeft.setVisibility(View.VISIBLE);
            llMagicTop.setPaddingRelative(0,0,0,0);
            ivLeft.setImageResource(R.drawable.img_magic_banner);
            ivLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivLeft.getLayoutParams();
            params.setMarginEnd(0);
            ivLeft.setLayoutParams(params);
            llContent.setPaddingRelative(0,0,0,0);
            llContent.setBackground(getResources().getDrawable(R.drawable.bg_magic_task_fill));
        } else {
            llContent.setBackground(getResources().getDrawable(R.drawable.bg_magic_task));
            if (!TextUtils.isEmpty(responseInfo.poemsLink)) {
                // Each side image shows only when its link exists, and stores that link as its
                // click tag.
                ivLeft.setTag(responseInfo.poemsLink); // 诗词大会/成语大会入口
                ivLeft.setVisibility(View.VISIBLE);
            } else {
                ivLeft.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(responseInfo.shopLink)) { // 分数超市入口
                ivRight.setTag(responseInfo.shopLink);
                ivRight.setVisibility(View.VISIBLE);
            } else {
                ivRight.setVisibility(View.GONE);
            }
        }

        // Empty title or date leaves the previous text in place.
        if (!TextUtils.isEmpty(responseInfo.title)) {
            tvMagicTaskTitle.setText(responseInfo.title);
        }
        if (!TextUtils.isEmpty(responseInfo.date)) {
            tvMagicTime.setText(responseInfo.date);
        }

        // 周任务
        addMagicTaskView(responseInfo.weekTask);

        if (responseInfo.monthTask == null) {
            rlBottom.setVisibility(View.GONE);
        } else {
            rlBottom.setVisibility(View.VISIBLE);
            MonthTaskBean adResp = responseInfo.monthTask;
            // Display 0 means no chest to show: light hidden, shake and glow stopped.
            if (adResp.display == 0) {
                ivBottomBoxLight.setVisibility(View.INVISIBLE);
                stopCantakeAni();
            } else {
                // Status 1 means claimable: the light shows and spins, and the chest starts
                // shaking. Other statuses show the light still, and chest taps stay blocked.
                if (adResp.getStatus() == 1) {
                    ivBottomBoxLight.setVisibility(View.VISIBLE);
                    canTakeAni();
                } else {
                    stopCantakeAni();
                    ivBottomBoxLight.setVisibility(View.VISIBLE);
                }
            }

            // Lets onClick send this id when the chest is tapped.
            rlBottomBox.setTag(responseInfo.monthTask.id);
            setBoxText(tvBoxDec, responseInfo.monthTask.getStatus(),
                    responseInfo.monthTask.display,
                    responseInfo.monthTask.lessonEndNum,
                    responseInfo.monthTask.diffLessonNum);

        }

        // 右上角收取宝豆展示
        vTopRight.setVisibility(View.VISIBLE);
        // Shows the raw total text, and below keeps a numeric copy for adding claimed beans, with
        // 0 as the fallback argument.
        vTopRightTextview.setText(responseInfo.totalCredit);
        mTotalBeansNum = ScoreUtils.parseIntOrDefault(responseInfo.totalCredit, 0);

    }

    @Override
    public void onTakeWeekTaskSuccess(int parentId, int creditId, int takeBeans) {
        if (isFinishing()) {
            return;
        }
        // Cleared before the row lookup, so later taps work even if the row is gone.
        isTaking = false;
        View taskView = getMagicTaskView(parentId);
        if (taskView == null) {
            return;
        }
        ProgressWithBeansView progressWithBeansView = taskView.findViewById(R.id.progresswithBeans);
        List<CreditBean> children = progressWithBeansView.getTaskBeans();
        if (children == null) {
            return;
        }
        // Marks the claimed child as taken in the view's own list, then pushes it back so the
        // progress view redraws.
        updateStatus(creditId, true, children);
        progressWithBeansView.setTaskBeans(children);
        progressWithBeansView.focusBeanById(creditId);
        TextView tvTake = taskView.findViewById(R.id.tv_take);
        // The button text is reset from the string resource.
        ResourceUtil.setText(tvTake, "studyplan_home_task_status_btn1");
        // The button stays enabled if another child still has status 2.
        tvTake.setEnabled(isCanTake(children));
        final View beanView = progressWithBeansView.findBeanView(creditId);
        // Without the bean's view there is no start point, so the total and animation are left
        // unchanged.
        if (beanView == null) {
            return;
        }

        // Example: a total of 120 and takeBeans 5 give 125, shown when the fade ends.
        mTotalBeansNum = mTotalBeansNum + takeBeans;

        // Both flight steps are stopped so a new claim does not overlap the previous animation.
        if (mMovieAni != null && mMovieAni.isRunning()) {
            mMovieAni.cancel();
        }
        if (mScaleAndAlphaAni != null && mScaleAndAlphaAni.isRunning()) {
            mScaleAndAlphaAni.cancel();
        }
        // Flies a bean from the claimed progress item to the top-right icon.
        aniBeansTake(beanView, vTopRightIv);

    }

    @Override
    public void onTakeWeekTaskFail() {
        // Re-enables claiming and shows a failure toast.
        isTaking = false;
        PromptManager.showToast(getRString("course_magic_task_get_beans_fail"));
    }

    @Override
    public void onTakeMonthTaskSucess(MonthTaskBean monthTaskBean, int takeBeans) {
        if (isFinishing()) {
            return;
        }
        // The overlay must exist before tvBeansNum can show the amount.
        addBezierView();

        if (tvBeansNum != null) {
            tvBeansNum.setText(getRString("course_magic_task_get_beans") + "+" + takeBeans);
        }
        // The chest stops shaking and glowing; the reload below sets its new state.
        stopCantakeAni();
        // 刷新
        mPresenter.loadMagicTask(false);
    }

    @Override
    public void onTakeMonthTaskkFail() {
        // Only a toast is shown; the chest state is unchanged.
        PromptManager.showToast(getRString("course_magic_task_get_beans_fail"));
    }

    @Override
    public void onStart() {
        // Instrumentation hooks wrap each lifecycle call to super.
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        // The three looping animators are stopped here; the queued shake reschedule also checks
        // isDestroyed before running.
        if (mShakeAni != null) {
            mShakeAni.cancel();
        }
        if (mBottomLightRotateAni != null) {
            mBottomLightRotateAni.cancel();
        }
        if (mTakeLightRotateAni != null) {
            mTakeLightRotateAni.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to instrumentation, then keeps default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Passes each touch to gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
