/*
 * Shows the detail page of one booked lesson and runs its actions. initParam reads the appointment
 * id, lesson type and vc flag from the arguments, builds the CourseDetailViewModel and observes
 * its two LiveData streams. onResume and onRetry both show the loading state and request the
 * detail; the result lands in the course1v1Detail observer, is kept in mCourseDetailBean and is
 * drawn by handleFillData. Every click handler reads that stored bean, so taps are ignored or only
 * toasted until a detail has arrived. Cancelling runs dialog, then loadCancelCourse, then the
 * cancelCourseCheck observer, which closes the host activity on success.
 */
package com.gardenor.coursedetail.ui.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.constants.LessonType;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.DebugConfig;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.bean.CancelCourseBean;
import com.gardenor.coursedetail.util.DebugH5Config;
import com.gardenor.coursedetail.util.TimeUtils;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.view.CourseDetailItemView;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;

/**
 * Views are injected by ButterKnife in initView, and the four clickable views reach the
 * click-annotated onClick below.
 */
@NBSInstrumented
public class CNPreClassDetailFragment extends AbsLifecycleFragment implements View.OnClickListener {

    @BindView(R2.id.course_title)
    TextView mTvCourseTitle;

    @BindView(R2.id.course_time)
    TextView mTvCourseTime;

    @BindView(R2.id.iv_course_tea_pic)
    WebImageView mIvTeaPic;

    @BindView(R2.id.tv_course_tea_name)
    TextView mTvTeaName;

    @BindView(R2.id.tv_course_cost)
    TextView mTvCourseCost;

    @BindView(R2.id.course_detail_item_view)
    CourseDetailItemView mCourseDetailItemView;

    @BindView(R2.id.coursedetailcellview_divider)
    View mDividerCellview;

    @BindView(R2.id.cell_download_pdf)
    CourseDetailCellView mDownloadPdfCellView;

    @BindView(R2.id.change_time_divider)
    View mChangeTimeDivider;

    @BindView(R2.id.btn_change_time)
    Button mBtnChangeTime;

    @BindView(R2.id.view_top_cancel)
    View mCancelDivider;

    @BindView(R2.id.btn_cancel)
    Button mBtnCancel;

    @BindView(R2.id.tv_cancel_notice)
    TextView mTvCancelNotice;

    /**
     * Latest detail from the view model: null until the first successful load and replaced on each
     * reload. It is read by every click handler and by the cancel dialog.
     */
    private Course1v1DetailBean mCourseDetailBean;
    private String mAppointId;
    private CourseDetailViewModel mCdVm;
    /**
     * Built on the first cancel tap and reused afterwards.
     */
    private TalkAlertDialog mCancelDialog;
    /**
     * This and the lesson type are forwarded unchanged to every detail request.
     */
    private int mIsVc;
    private int mLessonType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_cnpreview_detail;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        if (bundle == null) {
            return;
        }
        mAppointId = bundle.getString("key_appoint_id");
        // Falls back to 29 when the argument is absent; the value is only forwarded to the detail
        // request.
        mLessonType = bundle.getInt("key_lesson_type", 29);
        mIsVc = bundle.getInt("key_vc");

        // The view model and both observers are created only when arguments exist. Both observers
        // are tied to this fragment's lifecycle.
        mCdVm = createStateful(CourseDetailViewModel.class);
        //课程详情
        mCdVm.course1v1Detail.observe(this, new Observer<Course1v1DetailBean>() {
            @Override
            public void onChanged(Course1v1DetailBean course1v1DetailBean) {
                // Loading is hidden first, so both the error page and the filled page replace the
                // spinner started in onResume or onRetry.
                hidePageLoading();
                if (course1v1DetailBean == null) {
                    showPageErrorDefault();
                    return;
                }
                // Stored before drawing, so any click handled after this point acts on the new
                // data.
                mCourseDetailBean = course1v1DetailBean;
                handleFillData(course1v1DetailBean);
            }
        });

        //取消课程
        mCdVm.cancelCourseCheck.observe(this, new Observer<CancelCourseBean>() {
            @Override
            public void onChanged(CancelCourseBean cancelCourseBean) {
                if (cancelCourseBean == null) {
                    PromptManager.showToast(ResUtils.getLocalizedString("course_detail_cancel_error"));
                    return;
                }
                // A non-null result counts as success: the event is logged with the appointment id
                // and the server's remindMsg is toasted, or the default success text when
                // remindMsg is empty. The page then closes.
                DataCollect.onClickEvent(getContext(), "CK_CTPPREVIEW_CANCELED",
                        new Pair[]{new Pair<>("appoint_id", mCourseDetailBean.appointId)});
                PromptManager.showToast(TextUtils.isEmpty(cancelCourseBean.remindMsg) ? getRString("common_dialog_cancel_success") : cancelCourseBean.remindMsg);
                // getActivity is null once the fragment is detached, so the finish is skipped in
                // that case.
                if (getActivity() != null) {
                    getActivity().finish();
                }

            }
        });
    }

    @Override
    public void initView(@Nullable View view) {
        if (view == null) {
            showPageErrorDefault();
            return;
        }
        // Binding must run before any view field is touched. The labels set below come from
        // localized string keys rather than from the layout.
        ButterKnife.bind(this, view);
        ResUtils.setText(mTvCancelNotice, "course_detail_bottom_desc");
        ResUtils.setText(mBtnChangeTime, "coursedetail_change_time_text");
        ResUtils.setText(mBtnCancel, "course_detail_cancel_btn");
        ResUtils.setText(mDownloadPdfCellView, "coursedetail_xml_download_textbook");
    }

    @Override
    public void loadData() {
    }

    @Override
    @OnClick({R2.id.cell_download_pdf, R2.id.btn_change_time, R2.id.btn_cancel, R2.id.rl_enterclass})
    public void onClick(View v) {
        // Snapshot of the current detail; every branch below bails out while it is still null.
        final Course1v1DetailBean bean = mCourseDetailBean;
        int vid = v.getId();
        if (vid == R.id.rl_enterclass) {
            if (bean == null) {
                PromptManager.showToast(getRString("common_operation_failed_try"));
                return;
            }
            // This throttle applies only to entering class; the other buttons rely on the
            // debouncing listener from the binding.
            if (ClickThrottle.isFastClick()) {
                return;
            }
            dealBeforEnterClass(bean, v);
        } else if (vid == R.id.cell_download_pdf) {
            if (bean == null) {
                return;
            }
            PageRouterUtil.goMupdfActivity(getActivity(),
                    bean.getPdfUrls(), getRString("course_detail_teaching_material"), bean.audioUrl);

        } else if (vid == R.id.btn_change_time) {
            if (bean == null) {
                return;
            }
            // allowHandle gates both change-time and cancel. The toast converts cancelTime from
            // hours to minutes: a cancelTime of 1.5 gives 90.
            if (!allowHandle(bean)) {
                PromptManager.showToast(ResUtils.formatString("coursedetail_change_time_limited", (int) (mCourseDetailBean.cancelTime * 60)));
                return;
            }
            H5Params h5Params = new H5Params();
            h5Params.url = mCourseDetailBean.h5ChangeTimeUrl;
            // The web page opens without share parameters and under a fixed route path.
            h5Params.addShareParamOnEntry = false;
            h5Params.routePath = "/bespoke/CNPreClassReserve";
            PageRouterUtil.openWebPage(getContext(), h5Params);
        } else if (vid == R.id.btn_cancel) {
            if (bean == null) {
                return;
            }
            if (!allowHandle(bean)) {
                PromptManager.showToast(ResUtils.formatString("coursedetail_change_cancle_limited", (int) (mCourseDetailBean.cancelTime * 60)));
                return;
            }
            showCancelDialog(getContext());
        } else {
            // Any other id goes to the base fragment's handler.
            super.onClick(v);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showPageLoading();
        // Same request as in onResume; the "n" argument is passed unchanged on both paths.
        mCdVm.loadCourse1v1DetailDefault(mAppointId, "n", mLessonType, mIsVc);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the page always shows fresh state after returning from
        // another screen.
        showPageLoading();
        mCdVm.loadCourse1v1DetailDefault(mAppointId, "n", mLessonType, mIsVc);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the item view's in-class animation when the fragment leaves its activity.
        mCourseDetailItemView.stopHavingClassAnimation();
    }

    /**
     * 处理数据填充
     */
    public void handleFillData(Course1v1DetailBean bean) {
        if (bean == null) {
            return;
        }
        //课程名称
        mTvCourseTitle.setText(bean.courseName);
        //时间
        mTvCourseTime.setText(String.format("%s~%s",
                DateTimeUtils.formatTimestamp(bean.startTimestamp, true),
                DateTimeUtils.formatTimestamp(bean.endTimestamp, false)));
        //老师信息
        mIvTeaPic.displayImage2(bean.teachPic, R.drawable.tea);
        // The time line reads "start~end". formatTimestamp gets true for the start and false for
        // the end.
        mTvTeaName.setText(bean.teachName);
        //课程消费描述
        if (!TextUtils.isEmpty(bean.consumeText)) {
            // Set only when non-empty, so an empty consume text leaves the layout's text in place.
            // The localized label is joined to the value with a full-width colon.
            mTvCourseCost.setText(ResUtils.getLocalizedString("course_detail_consume") + String.format("：%s", bean.consumeText));
        }
        mCourseDetailItemView.setData(bean);
        //是否有课程资料
        if (!CollectionUtils.isEmpty(bean.getPdfUrls()) && !TextUtils.isEmpty(bean.courseUrl)) {
            mDownloadPdfCellView.setVisibility(View.VISIBLE);
            mDividerCellview.setVisibility(View.VISIBLE);
        } else {
            mDownloadPdfCellView.setVisibility(View.GONE);
            mDividerCellview.setVisibility(View.GONE);
        }
        //处理不同状态下的逻辑
        if (bean.isFinish == 0) {
            handleCourseBefore(bean);
        } else {
            handleCourseAfter(bean);
        }
    }

    /**
     * 处理课前Layout
     */
    private void handleCourseBefore(Course1v1DetailBean bean) {
        // The server notice replaces the default bottom text only when it is non-empty.
        if (!TextUtils.isEmpty(bean.cancelCourseNotify)) {
            mTvCancelNotice.setText(bean.cancelCourseNotify);
        }
    }

    /**
     * 处理课后Layout
     */
    private void handleCourseAfter(Course1v1DetailBean bean) {
        mChangeTimeDivider.setVisibility(View.GONE);
        mBtnChangeTime.setVisibility(View.GONE);
        mCancelDivider.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
        mTvCancelNotice.setVisibility(View.GONE);
    }

    /**
     * 根据状态处理进入教室前的逻辑
     */
    private void dealBeforEnterClass(Course1v1DetailBean bean, View v) {
        // With the debug switch on, the tag check is skipped and class is entered directly.
        if (!DebugConfig.isOneHourOpen) {
            // The entry view's tag must hold an Integer, since a null tag throws on unboxing. A
            // tag of 2 opens the card page with mode 2 and 0 does nothing. Any other value enters
            // class only when blitz is non-zero.
            int enable = (int) v.getTag();
            if (enable == 2) {
                // 去完善名片的页面
                PageRouterUtil.openCardCourseActivity(getContext(), bean.appointId, 2);
            } else if (enable == 0) {
                // 不可用，不做任何操作
            } else {
                if (bean.blitz == 0) {
                    //blitz 为0时不做任何操作
                } else {
                    enterClass(bean);
                }
            }
        } else {
            //不判断各种状态直接进教室
            enterClass(bean);
        }
    }

    /**
     * 进去教室操作
     */
    private void enterClass(Course1v1DetailBean bean) {
        if (bean == null) {
            return;
        }
        DataCollect.onClickEvent(getContext(), "CK_CTPPREVIEW_ATTENDED",
                new Pair[]{new Pair<>("appoint_id", bean.appointId)});
        ClassInfoItem item = new ClassInfoItem();
        int mappedType = LessonType.LessonTypeMapper.toLessonType(bean.lessonType);
        // Both branches yield bean.courseType, so classTypeId always equals courseType.
        item.classTypeId = mappedType == bean.courseType
                ? mappedType
                : bean.courseType;
        item.teaPic = bean.teachPic;
        item.appointId = bean.appointId;
        item.courseId = bean.courseId;
        item.roomId = bean.lessonId;
        item.teaName = bean.teachName;
        item.courseName = bean.courseName;
        item.bbsIsVideo = bean.bbsIsVideo == 1;
        item.courseTimeStart = bean.startTime;
        item.endTime = bean.endTime;
        item.pdfUrl = bean.courseUrl;
        item.lessonType = bean.lessonType;
        item.teacherId = bean.teaId;
        item.pdfs = bean.getPdfUrls();
        item.material = bean.material;
        // Debug overrides are applied to the bean before it is serialized, so classAllInfo carries
        // them.
        if (DebugConfig.isDebugOpen) { //debug模式
            DebugH5Config.applyDebugH5Config(bean);
        }
        item.classAllInfo = JsonHelper.toJsonString(bean);
        // material is stored as a strategy string before the class service is called.
        StrategyConfig.getInstance().putStrategy("isDeviceSupportH5Class", String.valueOf(bean.material));
        PageRouterUtil.getClassService().enterClass(item, getContext());
    }

    /**
     * 判断课程允许操作
     */
    private boolean allowHandle(Course1v1DetailBean bean) {
        boolean flag;
        //距离上课时间（毫秒）
        int mDiffTime = (int) (60 * 60 * 1000 * bean.cancelTime);
        flag = TimeUtils.isExpired(bean.startTimestamp, bean.serviceTime, mDiffTime);
        return flag;
    }

    /**
     * 显示取消课程弹窗
     */
    private void showCancelDialog(Context context) {
        // Created once with the first caller's context and reused afterwards. Touching outside
        // does not dismiss it.
        if (mCancelDialog == null) {
            mCancelDialog = new TalkAlertDialog(context, R.style.dialog_untran)
                    .withTitle(ResUtils.getLocalizedString("common_title_reminder"))
                    .withTitleColor("#020202")
                    .withMessage(
                            ResUtils.getLocalizedString("common_dialog_cancel_course_desc")
                    )
                    .withMessageColor("#000000")
                    .withEffect(Effectstype.FadeIn)
                    .isCancelableOnTouchOutside(false);
        }
        // Stops a second tap from rebinding the buttons on a dialog that is already on screen.
        if (mCancelDialog.isShowing()) {
            return;
        }
        // Button texts and listeners are set again on every show. Button 1 confirms the
        // cancellation and button 2 only closes the dialog.
        mCancelDialog.withButton1TextColor("#020202")
                .withButton2TextColor("#020202")
                .withButton1Text(ResUtils.getLocalizedString("common_dialog_confirm_btn"))
                .withButton2Text(ResUtils.getLocalizedString("common_dialog_cancel_btn"))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCancelDialog.dismiss();
                        //执行取消课程操作
                        mCdVm.loadCancelCourse(mCourseDetailBean.appointId, mCourseDetailBean.courseId);
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCancelDialog.dismiss();
                    }
                })
                .show();
    }
}
