package com.gardenor.coursedetail.ui.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.appstub.openclass.bean.RecordItem;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.common.global.DebugConfig;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.view.CourseDetailItemView;

import app.course.callback.CourseDetailView;

import java.util.List;
import java.util.Locale;

/**
 * Detail page for one course. It gets its bean from the "data" argument or from updateCourseInfo,
 * and enters the classroom only through mParent.
 */
@NBSInstrumented
public class BigCourseDetailFragment extends AbsLifecycleFragment implements CourseDetailView {

    @BindView(R2.id.course_title)
    TextView mTvCourseTitle;
    @BindView(R2.id.course_unit)
    TextView mTvCourseUnit;
    @BindView(R2.id.course_time)
    TextView mTvCourseTime;
    @BindView(R2.id.tv_count_down_time)
    TextView mTvCountDownTime;
    @BindView(R2.id.iv_course_tea_pic)
    WebImageView mIvTeaPic;
    @BindView(R2.id.tv_course_tea_name)
    TextView mTvTeaName;
    @BindView(R2.id.course_detail_item_view)
    CourseDetailItemView mCourseDetailItemView;
    @BindView(R2.id.cell_course_record)
    CourseDetailCellView mCourseRecordCellView;

    private Course1v1DetailBean mData;
    public BigCourse26DetailFragment mParent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_big;
    }

    @Override
    public void initParam(@Nullable Bundle args) {
        if (args == null) return;
        // A missing argument leaves mData null and the page unfilled.
        mData = (Course1v1DetailBean) args.getSerializable("data");
        if (mData == null) return;

        handleFillData(mData);
    }

    @Override
    public void initView(@Nullable View v) {
        if (v == null) return;

        ButterKnife.bind(this, v);
    }

    @Override
    public void loadData() {

    }

    private void handleFillData(Course1v1DetailBean data) {
        // The unit line reads "top>sub" when a top name exists, otherwise only the sub name.
        if (!TextUtils.isEmpty(data.courseTopName)) {
            String courseUnit = String.format("%s>%s", data.courseTopName, data.courseSubName);
            mTvCourseUnit.setText(courseUnit);
        } else {
            mTvCourseUnit.setText(data.courseSubName);
        }
        mTvCourseTitle.setText(data.courseName);
        String timeTemp = String.format("\uff1a%s~%s",
                DateTimeUtils.formatTimestamp(data.startTimestamp, true),
                DateTimeUtils.formatTimestamp(data.endTimestamp, false)
        );
        mTvCourseTime.setText(getRString("tab_select_class_time") + timeTemp);

        mIvTeaPic.displayImage2(data.teachPic, R.drawable.tea);
        mTvTeaName.setText(data.teachName);

        mCourseDetailItemView.setData(data);

        if (data.isFinish == 0) {
            // 未上课,回放消失
            mCourseRecordCellView.setVisibility(View.GONE);
            // 判断差值时间，不足一小时时显示倒计时
            long offsetTime = data.startTimestamp - data.serviceTime;
            // The offset is in milliseconds; the countdown shows only when it is above 0 and under
            // 60 minutes. Minutes are floored and then one is added: 90,000 ms shows "2", 30,000
            // ms shows "1", 59 min 59 s shows "60".
            if (offsetTime / 1000 / 60 < 60 && offsetTime > 0) {
                mTvCountDownTime.setVisibility(View.VISIBLE);
                mTvCountDownTime.setText(String.format(Locale.CHINA, getRString("course_detail_m_attend_class"), (offsetTime / 1000 / 60 + 1) + ""));
            } else {
                mTvCountDownTime.setVisibility(View.GONE);
            }
        } else {
            // 已经上课处理回放
            handleMenus(data.menus);
        }
    }

    /**
     * 处理回放的相关逻辑
     */
    private void handleMenus(List<RecordItem> menus) {

        // A null list counts as empty. The first non-null "lookBack" entry decides the replay
        // cell's visibility and later ones are ignored; with no such entry the cell keeps its
        // previous visibility.
        int size = menus == null ? 0 : menus.size();
        for (int i = 0; i < size; i++) {
            RecordItem menu = menus.get(i);
            if (menu == null) continue;
            if (TextUtils.equals("lookBack", menu.type)) {
                mCourseRecordCellView.setVisibility(1 == menu.isShow ? View.VISIBLE : View.GONE);
                // The click handler reads this tag back as the RecordItem to play.
                mCourseRecordCellView.setTag(menu);
                break;
            }
        }
    }

    @Override
    @OnClick({R2.id.rl_enterclass, R2.id.cell_course_record, R2.id.rl_course_pre, R2.id.rl_homework})
    public void onClick(View v) {
        // Every return path below calls onClickEventExit so the enter and exit calls stay paired.
        NBSActionInstrumentation.onClickEventEnter(v);
        // 进入教室
        if (v.getId() == R.id.rl_enterclass) {
            if (ClickThrottle.isFastClick()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // With this debug switch on, the tag check below is skipped and entry goes straight to
            // the parent.
            if (DebugConfig.isOneHourOpen) {
                if (mParent != null) {
                    mParent.enterClass(mData);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The enter-class view's tag must hold an Integer; a value of 0 blocks entry.
            int isShowEnterClass = (int) v.getTag();
            if (0 == isShowEnterClass) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Without a parent set through setPatentFrag, the click does nothing.
            if (mParent != null) {
                mParent.enterClass(mData);
            }
        } else if (v.getId() == R.id.cell_course_record) {
            RecordItem menu = (RecordItem) v.getTag();
            CourseNavigator.playRecord(getActivity(), mData, menu);
            DataCollect.onClickEvent(getContext(), "CK_LIVE_REPALY");

        } else if (v.getId() == R.id.rl_course_pre) {
            if (ClickThrottle.isFastClick()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // 课程预习
            if (mData == null || mData.preview == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // A click flag of 0 disables preview. isOld == 1 picks the older preview page,
            // anything else the exercises flow with type 1.
            if (0 == mData.preview.click) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (1 == mData.preview.isOld) {
                PageRouterUtil.openYuXiActivity(getActivity(), mData.courseId, mData.appointId, 20161);
            } else {
                CourseNavigator.startExercises(getActivity(), mData.appointId, mData.courseId,
                        1, mData.preview.homeWorkId, mData.preview.packageUrl,
                        mData.preview.h5PreviewSwitch, mData.preview.previewUrl);
            }
            DataCollect.onClickEvent(getContext(), "CK_LIVE_PREVIEW");
        } else if (v.getId() == R.id.rl_homework) {
            if (ClickThrottle.isFastClick()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // 课后作业
            if (mData == null || mData.work == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Homework opens only after the class has finished and when its click flag isn't 0.
            // Exercises are opened with type 2.
            if (0 == mData.isFinish || 0 == mData.work.click) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            if (1 == mData.work.isOld) {
                CourseNavigator.openCourseReview(getActivity(), mData);
            } else {
                CourseNavigator.openExercises(getActivity(), mData.appointId, mData.courseId,
                        2, mData.work.homeWorkId, mData.work.packageUrl);
            }
            DataCollect.onClickEvent(getContext(), "CK_LIVE_HOMEWORK");
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void updateCourseInfo(Course1v1DetailBean data) {
        // A null bean is ignored and the current content stays.
        if (data == null) return;

        mData = data;
        handleFillData(data);
    }

    @Override
    public void setPatentFrag(BaseFragment baseFragment) {
        // Any other parent type is ignored, leaving mParent as it was.
        if (baseFragment instanceof BigCourse26DetailFragment) {
            mParent = (BigCourse26DetailFragment) baseFragment;
        }
    }
}
