/*
 * Renders the "more" card in the list of courses that have not started. The card has a fixed size
 * derived from the screen width and shows a multi-color HTML hint. init inflates the layout, binds
 * the views, sets the button text and the size, and registers a click listener that does nothing
 * beyond the instrumentation hooks. setItemData fills the hint.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.course.R;
import com.gardenor.course.R2;

/**
 * 体验课未开始课程列表中的"更多"Item
 */
@NBSInstrumented
public class ExpCourseUnStartAfterMoreViewV2 extends BaseItemView implements ICourseItemInterface, View.OnClickListener {

    @BindView(R2.id.tv_course_more_hint)
    TextView mTVMoreHint;
    @BindView(R2.id.tv_course_more)
    TextView mTVMore;

    public ExpCourseUnStartAfterMoreViewV2(Context context) {
        super(context);
    }

    public ExpCourseUnStartAfterMoreViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpCourseUnStartAfterMoreViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void init(Context context) {
        // The base init runs before the inflate and bind.
        super.init(context);
        View.inflate(context, R.layout.item_more_unstart_view_v2, this);
        ButterKnife.bind(this);
        // The button text is localized by key once at init.
        ResUtils.setText(mTVMore, "tab_course_test_report_look");
        // 宽度为屏幕宽度去除两边的margin
        int width = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dipToPx(45);
        // 高度按 330:201 的宽高比计算
        int height = (int) (width * 201f / 330f);
        // 动态设置
        setLayoutParams(new LinearLayout.LayoutParams(width, height));
        // Registering a listener makes the card clickable, so taps on it stop here.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // nothing
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Builds HTML with font color tags and a line break. The red segment joins the number 6 to the
     * localized text; the other segments use dark text.
     */
    private String getSpannableString() {
        String hint = "<font color=\"#1E1E1E\">" + ResUtils.getLocalizedString("course_xml_recent_day") + "</font>" +
                "<font color=\"#FF7171\">" + 6 + ResUtils.getLocalizedString("tab_course_last_times") + "</font>" +
                "<font color=\"#1E1E1E\">" + ResUtils.getLocalizedString("course_xml_after_class_need_do") + "<br /></font>" +
                "<font color=\"#1E1E1E\">" + ResUtils.getLocalizedString("course_xml_all_afterclass_homework") + "</font>";
        return hint;
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean item) {
        // Html.fromHtml turns the font colors and the line break into styled text.
        mTVMoreHint.setText(Html.fromHtml((getSpannableString())));
    }
}
