/*
 * Shows a unit-test card whose size is derived from the screen width. init inflates the layout and
 * binds five text views, then fixes the card's size and sets its click listener. Clicks pass only
 * through the instrumentation hooks, and setItemData does not read its argument.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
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
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.course.R;
import com.gardenor.course.R2;

@NBSInstrumented
public class ExpCourseAfterUnitTestViewV2 extends BaseItemView implements ICourseItemInterface, View.OnClickListener {

    @BindView(R2.id.tv_course_state_label)
    TextView mTVCourseStateLabel;//课程状态
    @BindView(R2.id.tv_course_type)
    TextView mTVCourseType;//课程类型
    @BindView(R2.id.tv_course_level_name_ch)
    TextView mTVCourseLevelNameCH;
    @BindView(R2.id.tv_course_level_name_en)
    TextView mTVCourseLevelNameEN;
    @BindView(R2.id.tv_course_test)
    TextView mTVCourseLevelTest;

    public ExpCourseAfterUnitTestViewV2(Context context) {
        super(context);
    }

    public ExpCourseAfterUnitTestViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpCourseAfterUnitTestViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Binding must follow inflation so that the ids exist among this view's children.
        inflate(context, R.layout.item_unit_test_after_view_v2, this);
        ButterKnife.bind(this);
        // Height follows width at a 330:201 ratio. A 990 px width gives 990 × 201 / 330 = 603 px,
        // and the int cast truncates any fraction.
        int width = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dipToPx(45);
        float height = width*201f/330f;
        this.setLayoutParams(new LinearLayout.LayoutParams(width, (int) height));
        // The whole card is its own click target.
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The entry and exit hooks are called as a pair, with no action between them.
        NBSActionInstrumentation.onClickEventEnter(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean scheduleCourBean) {

    }

}
