/*
 * Schedule-list card prompting the user to book the next course. init inflates the layout, binds
 * the fields, sets three texts by resource key through ResUtils, hooks the booking button to this
 * view, and gives the tips label a rounded colored background. setItemData fills the cover, name,
 * lesson type and a unit path from a schedule item. Clicking the button logs two analytics events
 * and switches the home screen to tab 2. mContext, mImageLoader and mCoursePicOpt come from
 * BaseItemView.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.course.R;
import com.gardenor.course.R2;
import com.umeng.analytics.MobclickAgent;

@NBSInstrumented
public class CourseGuideView extends BaseItemView implements ICourseItemInterface, View.OnClickListener{

	@BindView(R2.id.tv_course_name)
	public TextView mTvCourseName;
    @BindView(R2.id.btn_bespoke)
    public Button mBtnBespoke;
    @BindView(R2.id.iv_course_pic)
    public ImageView mCourseCover;
	@BindView(R2.id.tv_yuyue_tips)
	public TextView mTvYuyueTips;
    @BindView(R2.id.tv_course_type)
    TextView mTvClassType;
    @BindView(R2.id.tv_course_unit)
    TextView mTvClassUnit;

	public CourseGuideView(Context context) {
		super(context);
	}

	public CourseGuideView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CourseGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public Button getBtnBespoke() {
		return mBtnBespoke;
	}

	@Override
	protected void init(Context context) {
		super.init(context);
		inflate(context, R.layout.itemview_course_guide, this);

		// Binding runs before the texts and listener below, because those steps use the bound
		// fields.
		ButterKnife.bind(this);

        ResUtils.setText(findViewById(R.id.tv_schedule_title), "course_xml_next_course");
        ResUtils.setText(findViewById(R.id.tv_yuyue_tips), "course_xml_recommend_appoint");
        ResUtils.setText(findViewById(R.id.btn_bespoke), "course_xml_go_to_appoint");

		mBtnBespoke.setOnClickListener(this);

		GradientDrawable gd = new GradientDrawable();
		// The rounded background is built in code: opaque color, and a corner radius of 4 dp
		// converted to pixels.
		gd.setColor(0xFF26B7FF);
		gd.setCornerRadius(ScreenUtils.dipToPx(4.0F));
		mTvYuyueTips.setBackground(gd);
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		// Only the booking button is handled; a click from any other view just opens and closes
		// the instrumentation event.
		if (v == mBtnBespoke) {
			MobclickAgent.onEvent(mContext, "Immediately class", "立即约课");
            DataCollect.onClickEvent(mContext, "CK_AP_NEXT");
            PageRouterUtil.getHomeService().switchTab(2);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void setItemData(ScheduleCourListBean.ScheduleCourBean item) {
	    // item must not be null, because its fields are read immediately.
	    mImageLoader.displayImage(item.courseCover,  mCourseCover, mCoursePicOpt);
	    mTvCourseName.setText(item.courseName);
        mTvClassType.setText(item.lessonTypeText);

        // Joins the top name and the unit name with ">" only when both are non-empty: "A" and "B"
        // give "A>B", only "A" gives "A", and neither gives empty text.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(item.courseNameTop)) {
            sb.append(item.courseNameTop);
        }
        if (!TextUtils.isEmpty(item.courseNameTop)
                && !TextUtils.isEmpty(item.courseNameUnit)) {
            sb.append(">");
        }
        if (!TextUtils.isEmpty(item.courseNameUnit)) {
            sb.append(item.courseNameUnit);
        }

        mTvClassUnit.setText(sb);
	}
}
