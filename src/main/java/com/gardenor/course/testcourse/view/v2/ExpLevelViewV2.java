/*
 * Builds a rounded, light-grey vertical section holding a title row and a content container.
 * setData fills the container with one card chosen by the runtime type of its argument: a creating
 * placeholder for CreateReport, or the finished report card for Level. The title row is rebound on
 * every setData call with only a main title. Its subtitle and right-hand action therefore stay
 * hidden.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.course.R;
import com.gardenor.course.testcourse.bean.ExpClassBean;

public class ExpLevelViewV2 extends LinearLayout {
    private ModuleTitleV2 titleView;
    private ViewGroup contentContainer;

    public ExpLevelViewV2(Context context) {
        super(context);
        initLayout(context);
    }

    public ExpLevelViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public ExpLevelViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * 创建体验课能力评估报告界面
     */
    private View createLevelView(ExpClassBean.Level bean) {
        ExpLevelCreatedViewV2 boothCreated = new ExpLevelCreatedViewV2(getContext());
        boothCreated.setData(bean);
        return boothCreated;
    }

    /**
     * 创建体验课 展位图正在生成报告
     */
    private View createCreatingView() {
        return new ExpLevelCreatingViewV2(getContext());
    }

    private void initLayout(Context context) {
        setOrientation(VERTICAL);
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setColor(0xFFF4F4F4);
        bgDrawable.setCornerRadius(DensityUtil.dipToPx(16));
        setBackground(bgDrawable);
        int padding;
        // The title's horizontal margin depends on the global locked flag, not on screen size:
        // 24dp when locked, 16dp otherwise.
        if (GlobalParams.isLocked){
            padding =DensityUtil.dipToPx(24);
        }else {
            padding=DensityUtil.dipToPx(16);
        }
        titleView = new ModuleTitleV2(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtil.dipToPx(50);
        params.setMarginEnd(padding);
        params.setMarginStart(padding);
        titleView.setId(R.id.HOME_TITLE_ID);
        addView(titleView, params);
        contentContainer = new LinearLayout(context);
        // The container is added without params, so it gets LinearLayout's defaults for a vertical
        // parent: full width, wrapped height.
        addView(contentContainer);
    }

    public void setData(ExpClassBean data) {
        titleView.bindTitles(ResUtils.getLocalizedString("course_test_course_view_report"), null, null);
        // Clearing first means repeated calls replace the card. Null or data of any other type
        // leaves the container empty, because instanceof fails for both.
        contentContainer.removeAllViews();
        if (data instanceof ExpClassBean.CreateReport) {
            // 生成中
            contentContainer.addView(createCreatingView());
        } else if (data instanceof ExpClassBean.Level) {
            //评估展位图
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The report card gets MATCH_PARENT params, which take the place of the size and
            // margins it set on itself. The creating card above is added without params and keeps
            // its own.
            contentContainer.addView(createLevelView((ExpClassBean.Level) data), params);
        }
    }
}
