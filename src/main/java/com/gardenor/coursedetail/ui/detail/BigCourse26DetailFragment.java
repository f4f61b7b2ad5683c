/*
 * Hosts one of three child detail fragments and picks which one from the class type and course
 * type of the loaded course detail. initParam reads the appointment id, lesson type and vc flag,
 * links each child back to this host and observes the view model; loadData and onRetry ask the
 * view model for the detail, and each result either shows the error page on null or is routed to a
 * child. Children call enterClass, which turns the detail into a ClassInfoItem and hands it to the
 * class service. The child last shown is kept so activity results reach it.
 */
package com.gardenor.coursedetail.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import app.constants.LessonType;
import app.course.callback.CourseDetailView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.global.DebugConfig;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.util.DebugH5Config;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;

/**
 * 根据课程类型切换对应的课程详情页
 */
public class BigCourse26DetailFragment extends AbsLifecycleFragment {

    /**
     * Request arguments read in initParam; loadData and onRetry dereference the view model created
     * there, so initParam must run with non-null args first.
     */
    private String mAppointId;
    private int mLessonType;
    private int mIsVc;
    private CourseDetailViewModel mCdVm;
    /**
     * Child last passed to putFragment; it receives forwarded activity results.
     */
    private BaseFragment mCurrentFrag;

    /**
     * Children are created once with the host, so switching back to one reuses the same instance.
     */
    private final BigCourseDetailFragment mBigFragment = new BigCourseDetailFragment();
    private final SyncCourseDetailFragment mSyncFragment = new SyncCourseDetailFragment();
    private final MultiVideoCourseDetailFragment mMultiVideoFragment = new MultiVideoCourseDetailFragment();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_26_detail;
    }

    @Override
    public void initParam(@Nullable Bundle args) {
        if (args == null) return;

        mAppointId = args.getString("key_appoint_id");
        // Lesson type defaults to 26 when the argument is absent; key_vc defaults to 0.
        mLessonType = args.getInt("key_lesson_type", 26);
        mIsVc = args.getInt("key_vc");

        // Each child keeps a reference to this host so it can call enterClass.
        mBigFragment.setPatentFrag(this);
        mSyncFragment.setPatentFrag(this);
        mMultiVideoFragment.setPatentFrag(this);

        mCdVm = createStateful(CourseDetailViewModel.class);

        // Observed with this fragment as owner; a null detail means the fetch failed and the
        // default error page is shown.
        mCdVm.course1v1DetailSlot.observe(this, course1v1DetailBean -> {
            hidePageLoading();
            if (course1v1DetailBean == null) {
                showPageErrorDefault();
                return;
            }
            handleShowFrag(course1v1DetailBean);
        });
    }

    private void handleShowFrag(Course1v1DetailBean bean) {
        // Class type is checked before course type: "3204" selects the sync fragment, "3201" the
        // big fragment, otherwise course type 23 selects the multi-video fragment and anything
        // else falls back to the big fragment. For example classType "3204" with courseType 23
        // still shows the sync fragment.
        BaseFragment finalFrag = mBigFragment;
        if (TextUtils.equals("3204", bean.classType)) {
            finalFrag = mSyncFragment;
        } else if (TextUtils.equals("3201", bean.classType)) {
            finalFrag = mBigFragment;
        } else if (bean.courseType == 23) {
            finalFrag = mMultiVideoFragment;
        }
        putFragment(finalFrag, bean);
    }

    private void putFragment(BaseFragment fragment, Course1v1DetailBean bean) {
        mCurrentFrag = fragment;

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // A child that is already attached is refreshed in place through CourseDetailView instead
        // of being replaced; otherwise the bean goes into the "data" argument that the child reads
        // in its initParam.
        if (fragment.isAdded() && fragment instanceof CourseDetailView) {
            ((CourseDetailView) fragment).updateCourseInfo(bean);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", bean);
            fragment.setArguments(bundle);
            // The tag is the class's simple name, so each child type has one fixed tag in the
            // container.
            ft.replace(R.id.fl_course_detail_container, fragment, fragment.getClass().getSimpleName());
        }
        // A state-loss commit lets a result arriving after state has been saved still switch the
        // child instead of throwing.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void initView(@Nullable View v) {
        if (v == null) return;

        ButterKnife.bind(this, v);
    }

    @Override
    public void loadData() {
        showPageLoading();
        mCdVm.loadCourse1v1Detail(mAppointId, mLessonType, mIsVc);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showPageLoading();
        mCdVm.loadCourse1v1Detail(mAppointId, mLessonType, mIsVc);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the displayed child so requests it started can be handled there.
        if (mCurrentFrag != null) {
            mCurrentFrag.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void enterClass(Course1v1DetailBean data) {

        // The network check runs first, so offline taps show a toast even when data is null.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            PromptManager.showToast(getRString("net_error_check_setting"));
            return;
        }

        if (data == null) return;

        ClassInfoItem item = new ClassInfoItem();
        item.classTypeId = LessonType.LessonTypeMapper.toLessonType(data.lessonType);
        item.teaPic = data.teachPic;
        int lessonType = data.lessonType;
        // For lesson type 26 the appointment id comes from this host's arguments rather than from
        // the detail; roomId always takes the detail's own appointId.
        if (26 == lessonType) {
            item.appointId = mAppointId;
        } else {
            item.appointId = data.appointId;
        }
        item.courseId = data.courseId;
        item.roomId = data.appointId;
        item.teaName = data.teachName;
        item.courseName = data.courseName;
        // The detail stores bbsIsVideo as an int; only 1 maps to true.
        item.bbsIsVideo = 1 == data.bbsIsVideo;
        item.isVideoClass = data.isVideoClass;
        item.courseTimeStart = data.startTime;
        item.endTime = data.endTime;
        item.pdfUrl = data.courseUrl;
        item.lessonType = lessonType;
        item.teacherId = data.teaId;
        item.newClassRoom = data.newClassRoom;
        item.pdfs = data.getPdfUrls();
        item.material = data.material;
        // In debug builds the detail passes through the debug H5 config step before it is
        // serialised, so any change made there is part of classAllInfo.
        if (DebugConfig.isDebugOpen) {
            DebugH5Config.applyDebugH5Config(data);
        }
        // The whole detail is also sent as JSON alongside the fields picked above.
        item.classAllInfo = JsonHelper.toJsonString(data);

        PageRouterUtil.getClassService().enterClass(item, getContext());

    }

}
