/*
 * Shows the detail of a multi-student lesson for one appointment. initParam takes the appointment
 * id from the arguments and subscribes to CourseDetailViewModel's lookbackOneToMany. loadData
 * shows a loading page and asks the view model to load the data. The observer shows the error page
 * on null, or otherwise fills the level, unit, teacher, time, notice and menu cells, and clicking
 * the replay cell plays whatever RecordItem handleMenus stored as its tag.
 */
package com.gardenor.coursedetail.ui.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.openclass.bean.RecordItem;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.LookbackOneToManyBean;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.coursedetail.util.TimeUtils;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;

import java.util.List;

/**
 * 功能: 多人课详情数据
 */
public class MultiCourseDetailFragment extends AbsLifecycleFragment {
    @BindView(5680)
    CourseDetailCellView mCourseRecordCellView; // 开课记录
    @BindView(5681)
    CourseDetailCellView mCourseWonderfulCellView; // 课程看点

    @BindView(6233)
    WebImageView mIvTeaPic;
    @BindView(7184)
    TextView mTvDate;
    @BindView(7249)
    TextView mTvLesson;
    @BindView(7257)
    TextView mTvLevel;
    @BindView(7383)
    TextView mTvTeaName;
    @BindView(7421)
    TextView mTvUnit;
    @BindView(7141)
    TextView mTvCancelNotice;

    private CourseDetailViewModel mCourseViewModel;
    private String mAppointId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_multi;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // The observer is registered before the bundle check, so it exists even without arguments;
        // mAppointId then stays null and loadData requests the data with null.
        mCourseViewModel = createStateful(CourseDetailViewModel.class);
        mCourseViewModel.lookbackOneToMany.observe(this, new Observer<LookbackOneToManyBean>() {
            @Override
            public void onChanged(LookbackOneToManyBean bean) {
                // Loading is hidden for both outcomes, before the null check decides between the
                // error page and the filled page.
                hidePageLoading();
                if (bean == null) {
                    showPageErrorDefault();
                    return;
                }
                handleFillData(bean);
            }
        });

        if (null == bundle) return;
        mAppointId = bundle.getString("key_appoint_id");
    }

    @Override
    public void initView(@Nullable View view) {
        if (view == null) return;
        ButterKnife.bind(this, view);
        ResourceUtil.setText(mCourseWonderfulCellView, "coursedetail_xml_splendid_moment");
        // the replay cell plays the lookBack menu it holds (handleMenus), as the other lesson pages' cells do
        mCourseRecordCellView.setOnClickListener(v -> CourseNavigator.playRecord(getActivity(), null, (RecordItem) v.getTag()));
    }

    @Override
    public void loadData() {
        showPageLoading();
        mCourseViewModel.loadLookbackOneToMany(mAppointId);
    }

    private void handleFillData(LookbackOneToManyBean bean) {
        mTvLevel.setText(bean.courseLevel);
        mTvUnit.setText(bean.lessonName);
        // The lesson line is hidden for every bean, and the unit line shows lessonName instead.
        mTvLesson.setVisibility(View.GONE);
        mIvTeaPic.displayImage2(bean.teacherPic, R.drawable.tea);
        mTvTeaName.setText(bean.teacherName);
        String time = TimeUtils.formatTimeRange(bean.startTime, bean.endTime);
        // The label comes from a resource key, followed by a full-width colon and the range
        // formatted by TimeUtils.
        mTvDate.setText(getRString("tab_select_class_time") + String.format("：%s", time));

        // The default notice text is set first. A non-empty showTip replaces it and makes the
        // notice visible; otherwise the notice keeps whatever visibility the layout gave it.
        ResourceUtil.setText(mTvCancelNotice, "course_detail_bottom_desc");
        if (!TextUtils.isEmpty(bean.showTip)) {
            mTvCancelNotice.setVisibility(View.VISIBLE);
            mTvCancelNotice.setText(bean.showTip);
        }

        // 菜单显示
        handleMenus(bean.menus);
    }

    private void handleMenus(List<RecordItem> menus) {
        // A null list counts as empty, which leaves both cells as laid out and with no tag.
        int len = menus == null ? 0 : menus.size();
        for (int i = 0; i < len; i++) {
            RecordItem menu = menus.get(i);
            if (menu == null) continue;
            // Only the lookBack and wonderful types are used. isShow 1 shows the cell, and any
            // other value hides it. The menu is kept as the cell's tag for clicks, so if a type
            // repeats, the later item wins.
            if (TextUtils.equals(menu.type, "lookBack")) {
                mCourseRecordCellView.setVisibility(menu.isShow == 1 ? View.VISIBLE : View.GONE);
                mCourseRecordCellView.setTag(menu);
            } else if (TextUtils.equals(menu.type, "wonderful")) {
                mCourseWonderfulCellView.setVisibility(menu.isShow == 1 ? View.VISIBLE : View.GONE);
                mCourseWonderfulCellView.setTag(menu);
            }
        }
    }
}
