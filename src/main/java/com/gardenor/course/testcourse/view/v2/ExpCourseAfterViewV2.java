/*
 * Builds a home section: a rounded grey vertical container holding a title row and one content
 * row. initView runs from every constructor and creates both rows. setData then fills the title
 * and replaces the content row with a single card built from the first appointment entry. That
 * card is a 1v1 card when the entry has 1v1 info, otherwise an open-class card, and both are
 * created with their home flag set. The title's right-hand action opens the course history and
 * logs a click event.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;
import com.gardenor.course.testcourse.bean.ExpClassBean;

@NBSInstrumented
public class ExpCourseAfterViewV2 extends LinearLayout implements View.OnClickListener {

    /**
     * Created in initView, which every constructor runs, so it exists before setData can be
     * called.
     */
    private ModuleTitleV2 titleView;
    private HorizontalScrollView scrollView;
    /**
     * Holds at most one card at a time, because setData clears it before adding.
     */
    private ViewGroup contentLayout;

    public ExpCourseAfterViewV2(Context context) {
        super(context);
        initView(context);
    }

    public ExpCourseAfterViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExpCourseAfterViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 1v1试听课
     */
    private View create1v1View(ExpClassBean.Course1v1Info bean) {
        ExpCourseAfter1V1ViewV2 view = new ExpCourseAfter1V1ViewV2(getContext(), true);
        view.setData(bean);
        return view;
    }

    private View createUnStartMoreView() {
        ExpCourseUnStartAfterMoreViewV2 more = new ExpCourseUnStartAfterMoreViewV2(getContext());
        more.setItemData(null);
        return more;
    }

    private View createOpenClassView(OpenClassBean bean) {
        // Passing true makes the card fix its own width and log its click event.
        ExpCourseAfterExcept1V1ViewV2 view = new ExpCourseAfterExcept1V1ViewV2(getContext(), true);
        view.setItemData(bean);
        return view;
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xfff4f4f4);
        drawable.setCornerRadius(ScreenUtils.dipToPx(16));
        setBackground(drawable);
        int margin = GlobalParams.isLocked ? ScreenUtils.dipToPx(24) : ScreenUtils.dipToPx(16);

        titleView = new ModuleTitleV2(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The title sits 50 dp below the top and is inset on both sides by the margin chosen
        // above: 24 dp in locked mode, 16 dp otherwise.
        params.topMargin = ScreenUtils.dipToPx(50);
        params.setMarginStart(margin);
        params.setMarginEnd(margin);
        titleView.setId(R.id.HOME_TITLE_ID);
        addView(titleView, params);

        titleView.setRightClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Opens the history page and then records the click.
                PageRouterUtil.openCourseHistoryV2(getContext());
                DataCollect.onClickEvent(getContext(), "CK_FREEHOME_HISTORY_SCHEDULE_A");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        contentLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The content row wraps its card and sits at the left of the container.
        params3.gravity = Gravity.LEFT;
        contentLayout.setLayoutParams(params3);
        addView(contentLayout);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setData(ExpClassBean.AfterCourseInfo afterCourseInfo) {
        // The subtitle is bound as empty, and the right-hand text comes from a localized string
        // key.
        titleView.bindTitles(afterCourseInfo.name, "", ResourceUtil.getLocalizedString("tab_course_class_history"));
        contentLayout.removeAllViews();
        // get(0) fails on an empty list, so appointInfos must have at least one entry. Only the
        // first entry is shown and any others are ignored.
        ExpClassBean.AppointInfo appointInfo = afterCourseInfo.appointInfos.get(0);
        // A null first entry leaves the title updated and the content row empty.
        if (appointInfo == null) return;
        // 1v1 info takes priority, and the open-class bean is used only when it is absent. With
        // neither present, no card is added.
        if (appointInfo.mCourse1v1Info != null) {
            View view1V1 = create1v1View(appointInfo.mCourse1v1Info);
            contentLayout.addView(view1V1);
        } else if (appointInfo.mOpenClassBean != null) {
            View openClassView = createOpenClassView(appointInfo.mOpenClassBean);
            contentLayout.addView(openClassView);
        }
    }

}
