/*
 * Builds a fixed-size card for recommending a course to book, showing a localized hint, a label
 * and an appoint button. All setup happens in init, in this order: inflate, bind, set the texts,
 * size the card from the screen width, and register the card as its own click listener.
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
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;

import com.gardenor.course.R2;
/**
 * 实验课未上课推荐预约课程视图
 */
@NBSInstrumented
public class ExpCourseUnStartRecommendViewV2 extends BaseItemView implements ICourseItemInterface, View.OnClickListener {

    @BindView(R2.id.tv_course_recommend_hint)
    TextView mTVRecommendHint;

    @BindView(R2.id.tv_course_label)
    TextView mTVCourseLabel;

    @BindView(R2.id.tv_course_grade)
    TextView mTVCourseGrade;

    @BindView(R2.id.tv_course_name_ch)
    TextView mTVCourseNameCH;

    @BindView(R2.id.tv_course_name_en)
    TextView mTVCourseNameEN;

    @BindView(R2.id.tv_course_appoint)
    TextView mTVCourseAppoint;

    public ExpCourseUnStartRecommendViewV2(Context context) {
        super(context);
    }

    public ExpCourseUnStartRecommendViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpCourseUnStartRecommendViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // Inflated into this view itself, so the bind on the next line finds the children.
        inflate(context, R.layout.item_recommend_unstart_view_v2, this);
        ButterKnife.bind(this);

        // Texts are looked up by key through ResourceUtil. The grade and the two name fields keep
        // whatever the layout gives them.
        ResourceUtil.setText(mTVCourseAppoint, "course_xml_go_to_appoint");
        ResourceUtil.setText(mTVCourseLabel, "course_xml_1v1_course");
        ResourceUtil.setText(mTVRecommendHint, "course_xml_next_appoint");

        // The width is the screen width less 45dp, and the height keeps a 330:201 ratio. For
        // example, 660px wide gives 660 × 201 / 330 = 402px tall.
        int width = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dipToPx(45);
        int maxHeight = (int) (width * 201F / 330F);
        // LinearLayout params carry this fixed width and height.
        setLayoutParams(new LinearLayout.LayoutParams(width, maxHeight));

        setOnClickListener(this);
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean item) {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
