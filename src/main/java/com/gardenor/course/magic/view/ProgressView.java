/*
 * Draws a row of progress points, one per entry of a status list (0 unreached, 1 taken, 2 ready to
 * take), by supplying AbstractProgressView's hooks: the point count, a left padding of zero, the
 * colours of the line between two points, and a view for each point. setPointStatusList stores the
 * list, calls the base class's addChildViews and invalidates, so the hooks read whatever list was
 * last set. Each point is a FrameLayout whose first child is an ImageView. focusPoint posts a
 * scale animation of that ImageView, and getPointPosition passes through to the base class's
 * getPointByIndex.
 */
package com.gardenor.course.magic.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.course.R;

import java.util.List;

public class ProgressView extends AbstractProgressView {

    // 进度点尺寸
    private static final int POINT_SIZE = ScreenUtils.dipToPx(20.0F);
    // 放大动画时长
    private static final int ANIM_DURATION = 500;
    // 三种状态: 0 未达到 1 已采摘 2 待采摘
    private static final int STATUS_UNREACHED = 0;
    /**
     * The values match the status codes in the task data. Any other value makes getPointDrawable
     * return null, so that point gets no view and updateChildView leaves it alone.
     */
    private static final int STATUS_CAN_TAKE = 2;
    private static final int STATUS_TAKEN = 1;

    // 各点状态
    private List<Integer> pointStatusList;
    // 进行后颜色
    private int activeColor;
    // 未进行后颜色
    private int inactiveColor;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from the three-argument constructor, which the other two reach through this(...), so
     * both colours are set before any list arrives.
     */
    private void initView() {
        activeColor = getResources().getColor(R.color.color_44DB5E);
        inactiveColor = getResources().getColor(R.color.color_F4F4F4);
    }

    // 总共点数目
    private int getTotalSize() {
        // Zero before any list is set, which makes getLineColors and createChildView return null.
        return pointStatusList == null ? 0 : pointStatusList.size();
    }

    @Override
    int getProPaddingLeft() {
        return 0;
    }

    @Override
    int getTotalNum() {
        return getTotalSize();
    }

    @Override
    int[] getLineColors(int index1, int index2) {
        // Picks the colour of the segment ending at index2 from the statuses at both ends. A
        // reached or ready end gives one active colour, two unreached ends give one inactive
        // colour, and a reached start with an unreached end gives active then inactive. For
        // example, statuses [1, 1, 0] give {active} for (0,1) and {active, inactive} for (1,2).
        // Null is returned for fewer than two points, an index2 past the end, or an unknown
        // status.
        int size = getTotalSize();
        if (size < 2) {
            return null;
        }

        if (index2 >= size) {
            return null;
        }

        int color1 = pointStatusList.get(index1);
        int color2 = pointStatusList.get(index2);

        if (color2 == STATUS_TAKEN || color2 == STATUS_CAN_TAKE) {
            return new int[]{activeColor};
        }
        if (color2 == STATUS_UNREACHED) {
            if (color1 == STATUS_UNREACHED) {
                return new int[]{inactiveColor};
            }
            return new int[]{activeColor, inactiveColor};
        }
        return null;
    }

    @Override
    View createChildView(int index) {
        // Builds the point as a POINT_SIZE square FrameLayout with the status background and one
        // full-size ImageView child. focusPoint and updateChildView both reach that ImageView as
        // child 0. Only taken points show the check icon; other points keep the ImageView
        // invisible until scaleIn shows it.
        int size = getTotalSize();
        if (size < 2) {
            return null;
        }
        if (index < 0 || index >= size) {
            return null;
        }

        int status = pointStatusList.get(index);
        Drawable bg = getPointDrawable(status);
        if (bg == null) {
            return null;
        }
        FrameLayout pointView = new FrameLayout(getContext());
        pointView.setLayoutParams(new LinearLayout.LayoutParams(POINT_SIZE, POINT_SIZE));
        pointView.setBackground(bg);
        // The ImageView grows to 1.2 times its size during scaleIn, so clipping is turned off to
        // let it draw past the square.
        pointView.setClipChildren(false);
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pointView.addView(imageView);
        if (status == STATUS_TAKEN) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_pro_choose));
        } else {
            imageView.setVisibility(INVISIBLE);
        }
        return pointView;
    }

    private Drawable getPointDrawable(int status) {
        // Ready and taken points share one background and differ only by the check icon; unknown
        // statuses yield null.
        if (status == STATUS_CAN_TAKE || status == STATUS_TAKEN) {
            return getResources().getDrawable(R.drawable.circle_progress_unchoose_point);
        }
        if (status == STATUS_UNREACHED) {
            return getResources().getDrawable(R.drawable.circle_progress_unreach_point);
        }
        return null;
    }

    @Override
    void updateChildView(View childView, int index) {
        if (index < 0 || index >= pointStatusList.size()) {
            return;
        }

        if (childView == null) {
            return;
        }

        // Refreshes an existing point from the current status. Only a taken point gets the check
        // icon written into its first child ImageView.
        int status = pointStatusList.get(index);
        Drawable bg = getPointDrawable(status);

        if (bg == null) {
            return;
        }
        LevelLogger.logFileOnly("kk", "updatePointView设置背景");
        childView.setBackground(bg);

        if (status == STATUS_TAKEN) {
            Drawable icon = getResources().getDrawable(R.drawable.icon_pro_choose);
            if (childView instanceof ViewGroup) {
                ViewGroup vGroup = (ViewGroup) childView;
                if (vGroup.getChildCount() > 0) {
                    View child = vGroup.getChildAt(0);
                    if (child instanceof ImageView) {
                        ((ImageView) child).setImageDrawable(icon);
                        LevelLogger.logFileOnly("kk", "updatePointView设置图标");
                    }
                }
            }
        }
    }

    static void animateChildIn(ProgressView proView, View childView) {
        proView.scaleIn(childView);
    }

    /**
     * 执行点放大动画
     *
     * @param view 点view
     */
    private void scaleIn(final View view) {
        if (view == null) {
            return;
        }
        // Forced visible because non-taken points create their ImageView invisible.
        view.setVisibility(View.VISIBLE);
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(0, 1);
        scaleAnim.setDuration(ANIM_DURATION);
        scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated fraction f maps to 2f until 2f reaches 1.2, then to -0.25 times 2f
                // plus 1.5, which is continuous at that joint. At f = 0.3 the scale is 0.6, at f =
                // 0.6 it peaks at 1.2, and at f = 1 it settles back to 1.0.
                float fraction = 2 * animation.getAnimatedFraction();
                if (fraction >= 1.2) {
                    fraction = (float) (-0.4 / 1.6 * fraction + 1.5);
                }
                view.setScaleX(fraction);
                view.setScaleY(fraction);
            }
        });
        scaleAnim.start();
    }

    /**
     * 聚焦与索引index对应的点（放大点）
     *
     * @param index 点索引
     */
    public void focusPoint(final int index) {
        if (index < 0) {
            return;
        }
        // Posting defers the lookup to a later message on the calling thread's looper, after the
        // work already queued there. new Handler() needs a thread that has a Looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                View childView = getViewByIndex(index);
                if (childView == null) {
                    return;
                }

                if (childView instanceof ViewGroup) {
                    ViewGroup vGroup = (ViewGroup) childView;
                    if (vGroup.getChildCount() > 0) {
                        // Only the ImageView is animated, not the point frame, so the background
                        // circle keeps its size.
                        animateChildIn(ProgressView.this, vGroup.getChildAt(0));
                    }
                }
            }
        });
    }

    /**
     * 获取与index位置对应的点的位置
     *
     * @param index 位置
     * @return 点
     */
    public Point getPointPosition(int index) {
        return getPointByIndex(index);
    }

    /**
     * 设置点状态数据列表
     * @param mPointStatusList 点状态列表
     */
    public void setPointStatusList(List<Integer> mPointStatusList) {
        this.pointStatusList = mPointStatusList;

        LevelLogger.logFileOnly("kk", "ProgressView setPointStatusList数据:" + mPointStatusList);
        addChildViews();
        invalidate();
    }

}
