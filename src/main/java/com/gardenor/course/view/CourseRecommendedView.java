/*
 * Shows a home-screen block of recommended courses: a title bar followed by a rounded white card
 * that stacks one CourseRecommendedItemView per item. Content arrives through the recommendation
 * listener callback, which accepts only course-recommendation beans and rebuilds the card each
 * time. Tapping the title bar's "more" text opens the home page with argument 4.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.course.R;
import com.gardenor.course.bean.AbsHomeRecommendedBaseBean;
import com.gardenor.course.bean.CourseRecommendedBean;

import app.recommend.RecommendedListener;

import java.util.List;

/**
 *
 * 课程推荐
 */
@NBSInstrumented
public class CourseRecommendedView extends LinearLayout implements RecommendedListener {
    private ModuleTitleBar titleBar;
    private LinearLayout contentLayout;

    public CourseRecommendedView(Context context) {
        this(context, null);
    }

    public CourseRecommendedView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseRecommendedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        View v = View.inflate(context, R.layout.view_home_course_recommended, this);
        titleBar = v.findViewById(R.id.title_bar);
        // ModuleTitleBar forwards this listener to its "more" text only, so the rest of the bar is
        // not clickable.
        titleBar.setOnClickListener(view -> onTitleBarClick(context, view));
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(VERTICAL);
        contentLayout.setBackgroundResource(R.drawable.white_round_shape);
        // The card is added after the inflated title bar, so it sits below it in this vertical
        // layout, inset 16 dp at start and end.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int space = ScreenUtils.dipToPx(16f);
        lp.setMarginStart(space);
        lp.setMarginEnd(space);
        addView(contentLayout, lp);
    }

    private static void onTitleBarClick(Context context, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        PageRouterUtil.openHomePage(context, 4);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onRecommendedLoaded(AbsHomeRecommendedBaseBean recommendedBaseBean) {
        // Beans that are null or whose type is not 6 are ignored, and the instanceof check guards
        // the cast, so other recommendation kinds leave the current content unchanged.
        if (recommendedBaseBean == null || recommendedBaseBean.getType() != 6) {
            return;
        }
        if (recommendedBaseBean instanceof CourseRecommendedBean) {
            CourseRecommendedBean bean = (CourseRecommendedBean) recommendedBaseBean;
            titleBar.setTitle(bean.name);
            titleBar.setMoreText(bean.more);
            // Earlier rows are cleared so each load replaces the content instead of appending to
            // it.
            contentLayout.removeAllViews();
            List<CourseRecommendedBean.Item> list = bean.list;
            int size = list == null ? 0 : list.size();
            for (int i = 0; i < size; i++) {
                CourseRecommendedBean.Item item = list.get(i);
                if (item == null) {
                    continue;
                }
                CourseRecommendedItemView itemView = new CourseRecommendedItemView(getContext());
                // The divider depends on the list index, not on the rows actually added: if the
                // first item is null and skipped, the first visible row still shows a divider.
                if (i > 0) {
                    itemView.setDividerVisible(true);
                }
                itemView.bindItem(item);
                contentLayout.addView(itemView);
            }
        }
    }

    /**
     * Returns VISIBLE only for a bean with a non-empty list, otherwise GONE; it leaves this view's
     * own visibility for the caller to set.
     */
    public int getVisibilityForBean(CourseRecommendedBean bean) {
        return bean != null && bean.list != null && bean.list.size() > 0 ? VISIBLE : GONE;
    }
}
