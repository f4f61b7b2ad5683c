/*
 * Shows one paid-course recommendation card and sends its booking button to a destination chosen
 * by the course's schedule type. setData stores a PayCourseBean and passes its nested
 * schedule-course entry to setItemData, which fills the card's text and image views, so the stored
 * bean has to be set before the card can render. onClick handles the booking button: type 3 opens
 * the bean's jump URL as a web page, type 10 opens it with a booking route path, and other types
 * call queryBespokeStyle. That method asks the server for a display style and then opens either
 * the online booking page or the timetable tab. The view fields are filled by the companion
 * binding class once init inflates the layout.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.callback.StringCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.HttpRequest;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;
import com.gardenor.course.R2;
import com.gardenor.course.bean.PayCourseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能: 付费课引导view<br>
 */
@NBSInstrumented
public class PayCourseGuideView extends BaseItemView implements ICourseItemInterface, View.OnClickListener {

    /**
     * These views are assigned by ButterKnife.bind in init and are null until then and again after
     * the binding's unbind runs.
     */
    @BindView(R2.id.iv_course_pic)
    public ImageView mCourseCover;
    @BindView(R2.id.tv_course_name)
    public TextView mTvCourseName;
    @BindView(R2.id.btn_bespoke)
    public Button mBtnBespoke;

    @BindView(R2.id.tv_yuyue_tips)
    public TextView mTvYuyueTips;

    @BindView(R2.id.tv_course_unit)
    TextView mTvClassUnit;
    @BindView(R2.id.tv_course_type)
    TextView mTvClassType;

    @BindView(R2.id.tv_course_type_tag)
    TextView mTvClassTypeTag;

    // 描述文案
    @BindView(R2.id.tv_schedule_title)
    TextView tvScheduleTitle;
    /**
     * Only setData assigns this field. Both setItemData and onClick do nothing while it is still
     * null.
     */
    private PayCourseBean courseBean;

    public PayCourseGuideView(Context context) {
        super(context);
    }



    public PayCourseGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayCourseGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * 查询预约的样式：style 为 1 跳在线预约页，否则跳课表页
     */
    private void queryBespokeStyle() {
        // The request goes to the base API URL with this path and sends the current student id and
        // app key read from global state.
        String url = ApiConfig.baseUrl + "userprofile/v1/student/learning_plan/query_appoint_show_style";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("stu_id", GlobalParams.lastMessage);
        paramMap.put("appkey", GlobalParams.appType);

        // The error callback is empty, so a failed request leaves the click with no navigation at
        // all.
        HttpClientManager.newRequest(url).params(paramMap).execute(new StringCallback() {
            @Override
            public void onErrorBiz(int code, String msg) {

            }

            @Override
            public void onSuccessBiz(String s) {
                // A response code other than 10000 falls back to the timetable tab. A 10000
                // response with no res object leads to no navigation.
                JSONObject object = (JSONObject) JSON.parse(s);
                if (object != null) {
                    if (object.getIntValue("code") == 10000) {
                        JSONObject resObject = object.getJSONObject("res");
                        if (resObject != null) {
                            // Example: {"code":10000,"res":{"style":1}} opens the booking route.
                            // Style 0, or a missing style (which getIntValue reads as 0), switches
                            // the home screen to tab 2.
                            int style = resObject.getIntValue("style");
                            if (style == 1) {
                                // 跳转到在线预约页
                                ARouter.getInstance().build("/bespoke/Plan").navigation(mContext);
                            } else {
                                //默认处理，课表
                                PageRouterUtil.getHomeService().switchTab(2);
                            }
                        }
                    } else {
                        //默认处理，直接跳课表
                        PageRouterUtil.getHomeService().switchTab(2);
                    }
                }
            }
        });
    }

    /**
     * Gives callers the bound booking button, which is null before binding.
     */
    public Button getBtnBespoke() {
        return mBtnBespoke;
    }

    @Override
    public void onClick(View v) {
        // The monitoring agent's enter and exit calls bracket the whole handler, so the click is
        // recorded even when no branch runs.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v == mBtnBespoke) {
            if (courseBean != null) {
                // The schedule type picks the destination. It is the same field setItemData uses
                // to choose which labels to show.
                if (courseBean.scheduleType == 3) {
                    H5Params h5Params = new H5Params();
                    h5Params.url = courseBean.jumpUrl;
                    h5Params.addShareParamOnEntry = true;
                    PageRouterUtil.openWebPage(getContext(), h5Params);
                    // Each branch logs its own tracking event, so types 3 and other types can be
                    // told apart in the collected data.
                    DataCollect.onPvEvent(getContext(), "CK_PAYHOME_RECOMMENDIUR");
                } else if (courseBean.scheduleType == 10) {
                    // The book id is sent as a string pair, so a bookId of 7 gives ("book_id",
                    // "7").
                    Pair pair = new Pair("book_id", courseBean.bookId + "");
                    DataCollect.onClickEvent(getContext(), "CK_CTP_HOMEPAGE", pair);
                    // url 为预约页面
                    H5Params h5Params = new H5Params();
                    h5Params.url = courseBean.jumpUrl;
                    h5Params.addShareParamOnEntry = false;
                    // Unlike type 3, this branch adds no share parameters on entry and passes a
                    // route path along with the URL.
                    h5Params.routePath = "/bespoke/CNPreClassReserve";
                    PageRouterUtil.openWebPage(getContext(), h5Params);
                } else {
                    // 查询预约的样式：appoint_style
                    queryBespokeStyle();
                    DataCollect.onPvEvent(getContext(), "CK_PAYHOME_RECOMMENDCLASS");
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setData(PayCourseBean payCourseBean) {
        // Null input is ignored, so a previously shown bean and its text stay in place.
        if (payCourseBean == null) {
            return;
        }
        this.courseBean = payCourseBean;
        // The stored bean is assigned first because setItemData reads it and returns early while
        // it is null.
        setItemData(payCourseBean.scheduleCourBean);
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean bean) {
        if (courseBean == null) {
            return;
        }
        // 课表描述
        if (!TextUtils.isEmpty(courseBean.scheduleName)) {
            mTvYuyueTips.setText(courseBean.scheduleName);
        }
        // 描述文案
        if (!TextUtils.isEmpty(courseBean.scheduleTitle)) {
            tvScheduleTitle.setText(courseBean.scheduleTitle);
        }
        mImageLoader.displayImage(bean.courseCover, mCourseCover, mCoursePicOpt);
        // 首行课程名称
        mTvCourseName.setText(bean.courseName);
        // 类型
        if (courseBean.scheduleType == 3) {
            if (!TextUtils.isEmpty(courseBean.scheduleTag)) {
                mTvClassType.setText(courseBean.scheduleTag);
            }
        } else if (courseBean.scheduleType == 2) {
            if (!TextUtils.isEmpty(bean.lessonTypeText)) {
                mTvClassType.setText(bean.lessonTypeText);
            }
        } else if (courseBean.scheduleType == 10) {
            // 类型及材料标签
            if (!TextUtils.isEmpty(courseBean.scheduleTag)) {
                mTvClassType.setText(courseBean.scheduleTag);
            }

            // The material tag view is made visible only when a material tag is present for type
            // 10.
            if (!TextUtils.isEmpty(courseBean.materialH5Tag)) {
                mTvClassTypeTag.setVisibility(VISIBLE);
                mTvClassTypeTag.setText(courseBean.materialH5Tag);
            }
        }

        // The unit line joins the top name and the unit name with '>' only when both are present.
        // For example, "Level 1" and "Unit 3" give "Level 1>Unit 3", and "Unit 3" alone stays
        // "Unit 3".
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(bean.courseNameTop)) {
            stringBuilder.append(bean.courseNameTop);
        }
        if (!TextUtils.isEmpty(bean.courseNameTop) && !TextUtils.isEmpty(bean.courseNameUnit)) {
            stringBuilder.append(">");
        }
        if (!TextUtils.isEmpty(bean.courseNameUnit)) {
            stringBuilder.append(bean.courseNameUnit);
        }
        // scheduleType 为 10 时隐藏单元信息
        if (courseBean.scheduleType == 10) {
            mTvClassUnit.setVisibility(GONE);
        } else {
            mTvClassUnit.setVisibility(VISIBLE);
            mTvClassUnit.setText(stringBuilder);
        }
        // 按钮文案
        if (!TextUtils.isEmpty(courseBean.scheduleBtn)) {
            mBtnBespoke.setText(courseBean.scheduleBtn);
        }
    }

    @Override
    protected void init(Context context) {
        // The layout is inflated into this view before binding, because ButterKnife.bind looks up
        // the ids among the inflated children.
        super.init(context);
        inflate(context, R.layout.v_pay_course_guide, this);
        ButterKnife.bind(this);

        // The default tips text and button text come from resource keys. setItemData later
        // replaces them only with non-empty values.
        ResourceUtil.setText(findViewById(R.id.tv_yuyue_tips), "course_xml_recommend_appoint");
        ResourceUtil.setText(findViewById(R.id.btn_bespoke), "course_xml_go_to_appoint");
        mBtnBespoke.setOnClickListener(this);

        // The tips label gets a solid background with a 4dp corner radius, built in code.
        GradientDrawable tagShape = new GradientDrawable();
        tagShape.setColor(0xFF26B7FF);
        tagShape.setCornerRadius(ScreenUtils.dipToPx(4));
        mTvYuyueTips.setBackground(tagShape);
    }
}
