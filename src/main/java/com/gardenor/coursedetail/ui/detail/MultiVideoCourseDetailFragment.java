/*
 * Shows the detail page of one booked multi-video course and routes its taps. Course data arrives
 * either as the serialized "data" bundle entry in initParam or later through updateCourseInfo;
 * both store it in mData and call handleFillData, which fills texts and shows or hides sections
 * depending on whether the course is before class (isFinish 0) or after it. onClick reads mData to
 * open the preview video, the teacher page, handouts, class review, exercises, or to ask the
 * parent page to enter class. A cancel passes through a confirm dialog to CourseDetailViewModel,
 * and its result, observed in initParam, either shows an error toast or sets
 * GlobalParams.courseCanceled and closes the activity.
 */
package com.gardenor.coursedetail.ui.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.appstub.openclass.bean.PreviewVideoBean;
import com.gardenor.appstub.openclass.bean.PreviewWorkBean;
import com.gardenor.appstub.openclass.bean.RecordItem;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.DebugConfig;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.coursedetail.util.TimeUtils;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.view.CourseDetailItemView;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;

import app.course.callback.CourseDetailView;

import java.util.List;

@NBSInstrumented
public class MultiVideoCourseDetailFragment extends AbsLifecycleFragment implements View.OnClickListener, CourseDetailView {

    @BindView(R2.id.view_top_cancel)
    View mViewTopCancel;
    @BindView(R2.id.tv_count_down_time)
    TextView mTvCountDownTime;

    @BindView(R2.id.layout_pre_video)
    View mLayoutPreVideo;
    //老师信息
    @BindView(R2.id.iv_course_tea_pic)
    WebImageView mIvTeaPic;
    @BindView(R2.id.tv_course_tea_name)
    TextView mTvTeaName;
    //约课单元班级等信息
    @BindView(R2.id.course_title)
    TextView mTvCourseTitle;//课程名称
    @BindView(R2.id.course_unit)
    TextView mTvCourseUnit;//课程单元
    @BindView(R2.id.course_time)
    TextView mTvCourseTime;//上课时间
    @BindView(R2.id.tv_course_cost)
    TextView mCostText;
    @BindView(R2.id.course_detail_item_view)
    CourseDetailItemView mCourseDetailItemView;
    @BindView(R2.id.coursedetailcellview_divider)
    View mTopCellView;
    @BindView(R2.id.cell_download_pdf)
    CourseDetailCellView mDownloadPdfCellView;
    @BindView(R2.id.cell_course_record)
    CourseDetailCellView mCourseRecordCellView;
    // 底部区域
    @BindView(R2.id.btn_cancel)
    Button mBtnCancel;//取消约课
    @BindView(R2.id.tv_cancel_notice)
    TextView mTvCancelNotice;
    @BindView(R2.id.view_top_cancel_notice)
    View mViewTopCancelNotice;

    @BindView(R2.id.tv_pre_video_exp_value)
    TextView mTvPreVideoExp;// 预习视频增加的经验

    /**
     * Receives class-entry requests; it is set only by setPatentFrag, and while it is null the
     * enter-class tap does nothing.
     */
    public BigCourse26DetailFragment mParent;
    /**
     * Current course, shared by the fill, click and cancel paths; onClick returns early while it
     * is null, so no tap acts before data arrives.
     */
    private Course1v1DetailBean mData;
    /**
     * Built on the first cancel tap and reused for every later one.
     */
    private TalkAlertDialog mCancelDialog;
    private CourseDetailViewModel mCourseViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_multivideo;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // The observer is registered before the bundle checks, so cancel results are handled even
        // when the fragment starts without data.
        mCourseViewModel = createStateful(CourseDetailViewModel.class);
        // A null response shows the generic cancel error; an unsuccessful one shows the server's
        // remindMsg, or the generic text when remindMsg is empty; a successful one flags the
        // cancel globally and closes the hosting activity if the fragment is still attached.
        mCourseViewModel.publicResultExtra.observe(this, rep -> {
            if (rep == null) {
                PromptManager.showToast(ResUtils.getLocalizedString("course_detail_cancel_error"));
            } else if (!rep.isSuccessful()) {
                String msg = TextUtils.isEmpty(rep.remindMsg) ? ResUtils.getLocalizedString("course_detail_cancel_error") : rep.remindMsg;
                PromptManager.showToast(msg);
            } else {
                GlobalParams.courseCanceled = true;
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        if (bundle == null) {
            return;
        }
        mData = (Course1v1DetailBean) bundle.getSerializable("data");
        if (mData == null) {
            return;
        }
        // handleFillData writes to bound views, so it needs the views to be bound by the time this
        // runs.
        handleFillData(mData);
    }

    @Override
    public void initView(@Nullable View rootView) {
        if (rootView == null) {
            return;
        }
        // Fills the bound view fields and attaches the click listeners through
        // MultiVideoCourseDetailFragment_ViewBinding; every view access elsewhere depends on this
        // call.
        ButterKnife.bind(this, rootView);
        ResUtils.setText(mTvCancelNotice, "course_detail_bottom_desc");
        ResUtils.setText(rootView.findViewById(R.id.tv_pre_video), "course_detail_video_btn");
        mBtnCancel.setText(getRString("course_detail_cancel_btn"));
        ResUtils.setText(rootView.findViewById(R.id.cell_update_material), "course_detail_revise_teaching_materials");
    }

    @Override
    public void loadData() {

    }

    // 定制布局
    private void handleFillData(Course1v1DetailBean data) {
        // 预习视频
        PreviewVideoBean previewVideo = data.previewVideo;
        // The section appears only when mVideoUrl is non-null, although playPreVideo can still
        // fall back to mUrl.
        if (previewVideo != null && previewVideo.mVideoUrl != null) {
            mLayoutPreVideo.setVisibility(View.VISIBLE);
        } else {
            mLayoutPreVideo.setVisibility(View.GONE);
        }

        //课程单元设置
        if (!TextUtils.isEmpty(data.courseTopName)) {
            // With a top name the unit reads "top>sub", for example "Unit 3>Lesson 2"; with only a
            // sub name, that name is shown alone; with neither, the view is hidden.
            mTvCourseUnit.setText(String.format("%s>%s", data.courseTopName, data.courseSubName));
        } else if (!TextUtils.isEmpty(data.courseSubName)) {
            mTvCourseUnit.setText(data.courseSubName);
        } else {
            mTvCourseUnit.setVisibility(View.GONE);
        }

        mTvCourseTitle.setText(data.courseName);

        // 上课时间转换
        String startTime = DateTimeUtils.formatTimestamp(data.startTimestamp, true);
        // Start and end are formatted with different boolean flags and joined with "~".
        String endTime = DateTimeUtils.formatTimestamp(data.endTimestamp, false);
        mTvCourseTime.setText(String.format("%s~%s", startTime, endTime));

        mIvTeaPic.displayImage2(data.teachPic, R.drawable.tea);
        mTvTeaName.setText(data.teachName);

        // The localized label is put in front of consumeText; an empty consumeText leaves the
        // field with its layout text.
        if (!TextUtils.isEmpty(data.consumeText)) {
            String text = ResUtils.getLocalizedString("course_detail_consume");
            mCostText.setText(text + data.consumeText);
        }

        mCourseDetailItemView.setData(data);
        // isFinish 0 means before class; any other value takes the after-class branch.
        if (data.isFinish == 0) {
            // 课前
            long timeLeft = data.startTimestamp - data.serviceTime;
            // timeLeft is milliseconds until start by server time, and minute truncates, so the
            // shown value adds one. For example, 90,000 ms gives minute 1 and shows 2, and
            // 3,599,999 ms gives 59 and shows 60.
            long minute = timeLeft / 1000 / 60;
            // The timeLeft > 0 test is needed because integer division also gives minute 0 for
            // small negative gaps such as -30,000 ms, which would otherwise show 1 after the
            // start.
            if (minute < 60 && timeLeft > 0) {
                mTvCountDownTime.setVisibility(View.VISIBLE);
                String minute1 = String.valueOf(minute + 1);
                mTvCountDownTime.setText(ResUtils.formatString("course_detail_m_attend_class", minute1));
            } else {
                mTvCountDownTime.setVisibility(View.GONE);
            }

            mCourseRecordCellView.setVisibility(View.GONE);
            // 判断是否过期:(1)过期,展示取消约课按钮;(2)没过期,不展示取消约课
            int cancelTime = (int) (data.cancelTime * (60 * 60 * 1000f));
            boolean expired = TimeUtils.isExpired(data.startTimestamp, data.serviceTime, cancelTime);
            // The cancel button and its top view are shown only when TimeUtils.isExpired returns
            // true for the start time, server time and window.
            if (expired) {
                mBtnCancel.setVisibility(View.VISIBLE);
                mViewTopCancel.setVisibility(View.VISIBLE);
            } else {
                mBtnCancel.setVisibility(View.GONE);
                mViewTopCancel.setVisibility(View.GONE);
            }

            // 设置取消框
            if (!TextUtils.isEmpty(data.cancelCourseNotify)) {
                // The notice is only filled and shown here; an empty cancelCourseNotify leaves
                // both views as they were.
                mTvCancelNotice.setText(data.cancelCourseNotify);
                mViewTopCancelNotice.setVisibility(View.VISIBLE);
            }
        } else {
            // 课后(按钮与 item)
            mBtnCancel.setVisibility(View.GONE);
            mViewTopCancel.setVisibility(View.GONE);
            mTvCancelNotice.setVisibility(View.GONE);
            // The record cell is shown first so that handleMenus can hide it again when the
            // lookBack menu says not to show it.
            mCourseRecordCellView.setVisibility(View.VISIBLE);
            // 课堂回顾
            handleMenus(data.menus);
        }

        // 课前课后均有讲义下载(有讲义链接,才显示下载资料)
        if (CollectionUtils.isEmpty(data.getPdfUrls()) || TextUtils.isEmpty(data.courseUrl)) {
            mDownloadPdfCellView.setVisibility(View.GONE);
        } else {
            mDownloadPdfCellView.setVisibility(View.VISIBLE);
        }

        // 讲义下载/课程回顾全部隐藏 与中间分割线一致隐藏
        if (mCourseRecordCellView.getVisibility() == View.GONE && mDownloadPdfCellView.getVisibility() == View.GONE) {
            mTopCellView.setVisibility(View.GONE);
        } else {
            mTopCellView.setVisibility(View.VISIBLE);
        }

        // 前置经验
        Course1v1DetailBean.GenieExpBean genieExpBean = data.genieExpBean;
        if (genieExpBean != null) {
            // The experience text is formatted from genieExpBean.previewVideo; with no bean, the
            // text stays unchanged.
            mTvPreVideoExp.setText(ResUtils.formatString("format_add_exp", genieExpBean.previewVideo));
        }
    }

    // 设置menus, 动态修改显示的Cell
    private void handleMenus(List<RecordItem> menus) {
        // A null list counts as empty, which leaves the record cell as handleFillData set it.
        int size = menus == null ? 0 : menus.size();
        for (int i = 0; i < size; i++) {
            RecordItem item = menus.get(i);
            if (item == null) {
                continue;
            }
            // Only lookBack entries matter, and when several appear the last one decides. The item
            // is stored as the cell's tag so onClick can pass it to CourseNavigator.playRecord.
            if (TextUtils.equals(item.type, "lookBack")) {
                mCourseRecordCellView.setVisibility(item.isShow == 1 ? View.VISIBLE : View.GONE);
                mCourseRecordCellView.setTag(item);
            }
        }
    }

    //打开老师详情
    private void openTeacherDetail(Course1v1DetailBean bean) {
        // Teachers with teaType 1 get no detail page.
        if (bean == null || bean.teaType == 1) {
            return;
        }
        String teaId = bean.teaId;
        // An offline teacher with a message gets a toast instead of the page; an offline teacher
        // without a message falls through to the id check.
        if (TextUtils.equals("off", bean.mTeaStatus) && !TextUtils.isEmpty(bean.mTeaOfflineText)) {
            PromptManager.showToast(bean.mTeaOfflineText);
            return;
        }
        // The page opens only when teaId is non-empty and parseIntOrDefault gives a non-zero
        // value, so "0" opens nothing.
        if (!TextUtils.isEmpty(teaId) && ScoreUtils.parseIntOrDefault(teaId, 0) != 0) {
            PageRouterUtil.openTeacherDetail(teaId, 0, "LESSON_DETAIL");
        }
    }

    //播放预习视频
    private void playPreVideo(PreviewVideoBean preVideoBean) {
        // Checks run in order: network first, then bean presence, then throttle, so failure toasts
        // are never suppressed by the throttle.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            PromptManager.showToast(getRString("net_error_check_setting"));
            return;
        }
        if (preVideoBean == null) {
            PromptManager.showToast(ResUtils.getLocalizedString("classroom_load_video_fail_try_again"));
            return;
        }
        if (ClickThrottle.isFastClick()) {
            return;
        }
        //全屏播放视频
        if (!TextUtils.isEmpty(preVideoBean.mVideoUrl)) {
            // mVideoUrl is preferred over mUrl; if both are empty, the load-failure toast is
            // shown.
            PageRouterUtil.openVideoActivity(getActivity(), preVideoBean.mVideoUrl,
                    ResUtils.getLocalizedString("course_detail_video_title"));
        } else if (!TextUtils.isEmpty(preVideoBean.mUrl)) {
            PageRouterUtil.openVideoActivity(getActivity(), preVideoBean.mUrl,
                    ResUtils.getLocalizedString("course_detail_video_title"));
        } else {
            PromptManager.showToast(ResUtils.getLocalizedString("classroom_load_video_fail_try_again"));
        }
    }


    @OnClick ({R2.id.iv_pre_video_img, R2.id.iv_course_tea_pic, R2.id.cell_download_pdf,
            R2.id.btn_cancel, R2.id.cell_course_record, R2.id.rl_enterclass, R2.id.rl_course_pre, R2.id.rl_homework})
    @Override
    public void onClick(View v) {
        if (mData == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_pre_video_img) {
            playPreVideo(mData.previewVideo);
        } else if (id == R.id.iv_course_tea_pic) {
            openTeacherDetail(mData);
        } else if (id == R.id.rl_enterclass) {
            if (ClickThrottle.isFastClick()) {
                return;
            }
            // With DebugConfig.isOneHourOpen set, the tag gate below is skipped and the parent is
            // asked to enter at once.
            if (DebugConfig.isOneHourOpen) {
                if (mParent != null) {
                    mParent.enterClass(mData);
                }
                return;
            }
            // The view's tag is read as an int, and a tag of 0 blocks entry.
            int tag = (int) v.getTag();
            if (tag == 0) {
                return;
            }
            if (mParent != null) {
                mParent.enterClass(mData);
            }
        } else if (id == R.id.cell_download_pdf) {
            //讲义下载
            PageRouterUtil.goMupdfActivity(getActivity(), mData.getPdfUrls(),
                    getRString("course_detail_teaching_material"), mData.audioUrl);
        } else if (id == R.id.cell_course_record) {
            // 课程回顾
            RecordItem item = (RecordItem) v.getTag();
            CourseNavigator.playRecord(getActivity(), mData, item);
        } else if (id == R.id.btn_cancel) {
            // 取消约课
            showCancelDialog(getContext());
        } else if (id == R.id.rl_course_pre) {
            // 课前练习
            if (ClickThrottle.isFastClick()) {
                return;
            }
            PreviewWorkBean preBean = mData.preview;
            if (preBean == null) {
                return;
            }
            // click 0 disables the practice; isOld 1 routes by bookId to the old-bank page, and
            // any other value goes to CourseNavigator.startExercises with mode 1.
            if (preBean.click == 0) {
                return;
            }
            if (preBean.isOld == 1) {//旧题库
                PageRouterUtil.openYuXiActivity(getActivity(), mData.bookId, mData.appointId, 20161);
            } else {//新题库
                CourseNavigator.startExercises(getActivity(), mData.appointId, mData.courseId, 1, preBean.homeWorkId,
                        preBean.packageUrl, preBean.h5PreviewSwitch, preBean.previewUrl);
            }
        } else if (id == R.id.rl_homework) {
            // 课后练习
            if (ClickThrottle.isFastClick()) {
                return;
            }
            PreviewWorkBean workBean = mData.work;
            if (workBean == null) {
                return;
            }
            // Homework opens only after class and only when click is non-zero.
            if (mData.isFinish == 0) {
                return;
            }
            if (workBean.click == 0) {
                return;
            }
            if (workBean.isOld == 1) {//旧题库进入课程回顾
                // This write stays in mData, so later uses of courseId here, including the cancel
                // request, get bookId.
                mData.courseId = mData.bookId;
                CourseNavigator.openCourseReview(getActivity(), mData);
            } else {//新题库
                // The new-bank homework opens in mode 2, unlike the mode 1 used for pre-class
                // practice.
                CourseNavigator.openExercises(getActivity(), mData.appointId, mData.courseId,2, workBean.homeWorkId, workBean.packageUrl);
            }
        }
    }

    // 取消约课
    private void showCancelDialog(Context context) {
        if (mCancelDialog == null) {
            mCancelDialog = new TalkAlertDialog(context, R.style.dialog_untran)
                    .withTitle(ResUtils.getLocalizedString("common_title_reminder"))
                    .withTitleColor("#020202")
                    .withMessage(ResUtils.getLocalizedString("common_dialog_cancel_course_desc"))
                    .withMessageColor("#000000")
                    .withEffect(Effectstype.FadeIn)
                    .isCancelableOnTouchOutside(false);
        }
        // Keeps a second tap from re-showing the dialog while it is open.
        if (mCancelDialog.isShowing()) {
            return;
        }

        // Buttons are rebound on every show. Confirm dismisses the dialog and sends classId,
        // courseId and courseType to the view model, whose answer reaches the observer set up in
        // initParam.
        mCancelDialog.withButton1TextColor("#020202")
                .withButton2TextColor("#020202")
                .withButton1Text(ResUtils.getLocalizedString("common_dialog_confirm_btn"))
                .withButton2Text(ResUtils.getLocalizedString("common_dialog_cancel_btn"))
                .setButton1Click(v -> {
                    mCancelDialog.dismiss();
                    if (mData == null) {
                        PromptManager.showToast(getRString("net_error_data_again"));
                        return;
                    }
                    mCourseViewModel.loadPublicBeanExtra(mData.classId, mData.courseId, mData.courseType);
                })
                .setButton2Click(v -> mCancelDialog.dismiss())
                .show();
    }

    @Override
    public void setPatentFrag(BaseFragment fragment) {
        // Any other fragment type leaves mParent unchanged.
        if (fragment instanceof BigCourse26DetailFragment) {
            mParent = (BigCourse26DetailFragment) fragment;
        }
    }

    @Override
    public void updateCourseInfo(Course1v1DetailBean data) {
        // A null update is ignored and the current course stays; otherwise the course is replaced
        // and the page is refilled.
        if (data == null) {
            return;
        }
        mData = data;
        handleFillData(data);
    }


}
