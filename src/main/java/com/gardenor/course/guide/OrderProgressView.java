/*
 * Draws a three-stage booking progress bar (choose time, choose teacher, booked) from an inflated
 * layout of icons and labels, with two thick connector lines painted in onDraw between the icons.
 * setProgress stores the step, swaps icons and label colors and calls invalidate, and onDraw then
 * picks the line colors from the stored step. Steps 2, 4, 5 and 6 draw lines, and any other value
 * draws none. At step 5 the last icon swings back and forth until the view is detached or a new
 * rotation replaces it.
 */
package com.gardenor.course.guide;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;
import com.gardenor.course.R2;

/**
 * 预约下单进度条控件 （选择时间，选择老师，预约成功）
 */

public class OrderProgressView extends RelativeLayout {

    /**
     * Filled by ButterKnife.bind in initView right after the layout is inflated; onDraw reads the
     * containers and icons to place the lines, and setProgress changes the icons and labels.
     */
    @BindView(R2.id.iv_choose_time)
    ImageView ivChooseTime;
    @BindView(R2.id.tv_choose_time)
    TextView tvChooseTime;
    @BindView(R2.id.iv_choose_tea)
    ImageView ivChooseTea;
    @BindView(R2.id.tv_choose_tea)
    TextView tvChooseTea;
    @BindView(R2.id.iv_order_suc)
    ImageView ivOrderSuc;
    @BindView(R2.id.tv_order_suc)
    TextView tvOrderSuc;
    @BindView(R2.id.rl_choose_time)
    LinearLayout rlChooseTime;
    @BindView(R2.id.rl_choose_tea)
    LinearLayout rlChooseTea;
    @BindView(R2.id.ll_order_suc)
    LinearLayout llOrderSuc;
    private Paint paint;

    /**
     * Starts at 2, so a view whose progress was never set shows two gray lines.
     */
    private int progressStep = 2;
    // 底灰色、进度橙色、渐变中间色
    private int inactiveColor = Color.parseColor("#E7E7E7");
    private int activeColor = Color.parseColor("#FFAC00");
    private int midColor = Color.parseColor("#F5F5F5");

    public OrderProgressView(Context context) {
        this(context, null);
    }

    public OrderProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Splits the line at its horizontal midpoint and gives each half its own gradient, start to
     * middle color and then middle to end color; for sX 100 and eX 300, midX is 200. The shader is
     * left set on the shared paint.
     */
    private void drawGradientLine(Canvas canvas, int startColor, int midleColor, int endColor, int sX, int sY, int eX, int eY) {
        int midX = (eX - sX) / 2 + sX;

        LinearGradient gradientLeft = new LinearGradient(sX, sY, midX, eY, startColor, midleColor, Shader.TileMode.MIRROR);
        paint.setShader(gradientLeft);
        canvas.drawLine(sX, sY, midX, eY, paint);

        LinearGradient gradientRight = new LinearGradient(midX, sY, eX, eY, midleColor, endColor, Shader.TileMode.MIRROR);
        paint.setShader(gradientRight);
        canvas.drawLine(midX, sY, eX, eY, paint);
    }

    /**
     * Clearing the shader is required because a gradient left on the paint by drawGradientLine
     * would otherwise override the color.
     */
    private void drawSolidLine(Canvas canvas, int color, int sX, int sY, int eX, int eY) {
        paint.setColor(color);
        paint.setShader(null);
        canvas.drawLine(sX, sY, eX, eY, paint);
    }

    private void initView() {
        View.inflate(getContext(), R.layout.v_order_progress, this);
        ButterKnife.bind(this);
        paint = new Paint();
        paint.setAntiAlias((true));
        // Lines are 15 px thick; setWillNotDraw(false) is needed because a layout skips its own
        // onDraw by default.
        paint.setStrokeWidth(15);
        setWillNotDraw(false);

        ResourceUtil.setText(tvChooseTime, "tab_course_select_time");
        ResourceUtil.setText(tvChooseTea, "course_xml_choice_foreign_teacher");
    }

    private ObjectAnimator rotateAnimator;

    private void startRotation(final View view, int fromAndle, int toAngle) {
        if (view == null) {
            return;
        }
        // Swings between the two angles every 300 ms and reverses without end. It stops when
        // the view is detached or a new rotation replaces it.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", fromAndle, toAngle);
        rotateAnimator.setDuration(300);
        rotateAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Icons sit inside their containers, so container offset plus icon offset gives their
        // position in this view: a container at left 40 holding an icon at left 10 with width 60
        // starts the first line at x 110. Each line ends at the icons' vertical centers.
        int timeright = rlChooseTime.getLeft() + ivChooseTime.getLeft() + ivChooseTime.getWidth();
        int timetop = rlChooseTime.getTop() + ivChooseTime.getTop() + ivChooseTime.getHeight() / 2;

        int teaLeft = rlChooseTea.getLeft() + ivChooseTea.getLeft();
        int teaTop = rlChooseTea.getTop() + ivChooseTea.getTop() + ivChooseTea.getHeight() / 2;

        int timeTeaSX = timeright;//线条的x右
        int timeTeaSY = timetop;//线条的y上
        int timeTeaEX = teaLeft;//线条的x左
        int timeTeaEY = teaTop;//线条的y下

        int tearight = rlChooseTea.getLeft() + ivChooseTea.getLeft() + ivChooseTea.getWidth();
        int teatop = rlChooseTea.getTop() + ivChooseTea.getTop() + ivChooseTea.getHeight() / 2;

        int sucLeft = llOrderSuc.getLeft() + ivOrderSuc.getLeft();
        int sucTop = llOrderSuc.getTop() + ivOrderSuc.getTop() + ivOrderSuc.getHeight() / 2;

        int teaSucSX = tearight;//线条的x右
        int teaSucSY = teatop;//线条的y上
        int teaSucEX = sucLeft;//线条的x左
        int teaSucEY = sucTop;//线条的y下

        // 画横线
        if (progressStep == 2) {
            // 画灰色线
            drawSolidLine(canvas, inactiveColor, timeTeaSX, timeTeaSY, timeTeaEX, timeTeaEY);
            drawSolidLine(canvas, inactiveColor, teaSucSX, teaSucSY, teaSucEX, teaSucEY);
        } else if (progressStep == 4) {
            // 画渐变线
            drawGradientLine(canvas, activeColor, midColor, inactiveColor, timeTeaSX, timeTeaSY, timeTeaEX, timeTeaEY);
            // 画灰色线
            drawSolidLine(canvas, inactiveColor, teaSucSX, teaSucSY, teaSucEX, teaSucEY);
        } else if (progressStep == 5) {
            // 画橙色线
            drawSolidLine(canvas, activeColor, timeTeaSX, timeTeaSY, timeTeaEX, timeTeaEY);
            // 画渐变线
            drawGradientLine(canvas, activeColor, midColor, inactiveColor, teaSucSX, teaSucSY, teaSucEX, teaSucEY);
        } else if (progressStep == 6) {
            // 画橙色 两条线
            drawSolidLine(canvas, activeColor, timeTeaSX, timeTeaSY, timeTeaEX, timeTeaEY);
            drawSolidLine(canvas, activeColor, teaSucSX, teaSucSY, teaSucEX, teaSucEY);
        }

    }

    /**
     * Step 2 resets the three icons to gray, step 4 marks only the time stage, and step 5 marks
     * time and teacher and starts the last icon swinging between -5 and 5 degrees. Any other
     * value, 6 included, changes no icons but is still stored for the lines.
     */
    public void setProgress(int progressStep) {
        this.progressStep = progressStep;
        if (progressStep == 2) {
            // 灰色圈圈
            ivChooseTime.setImageResource(R.drawable.icon_choose_time);
            ivChooseTea.setImageResource(R.drawable.icon_choose_tea);
            ivOrderSuc.setImageResource(R.drawable.icon_order_suc);
        } else if (progressStep == 4) {
            // 选中的日程表
            ivChooseTime.setImageResource(R.drawable.icon_choosed_time);
            tvChooseTime.setTextColor(getResources().getColor(R.color.color_1E1E1E));
            // 灰色的人 (默认)
            ivChooseTea.setImageResource(R.drawable.icon_choose_tea);
        } else if (progressStep == 5) {
            ivChooseTime.setImageResource(R.drawable.icon_choosed_time);
            tvChooseTime.setTextColor(getResources().getColor(R.color.color_1E1E1E));
            ivChooseTea.setImageResource(R.drawable.icon_choosed_tea);
            tvChooseTea.setTextColor(getResources().getColor(R.color.color_1E1E1E));
            // 灰色的圈圈
            ivOrderSuc.setImageResource(R.drawable.icon_order_suc);
            startRotation(ivOrderSuc, -5, 5);
        }
        // Redraws so onDraw paints the lines for the new step.
        invalidate();
    }
}
