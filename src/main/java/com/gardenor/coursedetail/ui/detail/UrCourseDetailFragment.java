/*
 * Shows the detail page for one lesson. initParam reads an appointment id and a course id from the
 * arguments and subscribes to two LiveData streams of the view model. loadData and onRetry request
 * the lesson info, and the info observer stores the bean and fills the bound views. Clicks on the
 * material cell, the enter-class cell and the cancel button all go through onClick, which does
 * nothing but show a toast until a bean has arrived. Cancelling goes through a confirmation dialog
 * whose confirm button requests the cancel result; a non-null result finishes the host activity,
 * and a null one shows a failure toast.
 */
package com.gardenor.coursedetail.ui.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.coursedetail.bean.UrClassInfoBean;
import com.gardenor.coursedetail.util.TimeUtils;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.viewmodel.UrClassViewModel;

@NBSInstrumented
public class UrCourseDetailFragment extends AbsLifecycleFragment implements View.OnClickListener {

    @BindView(R2.id.tv_title_ur)
    TextView mTvTitle;
    @BindView(R2.id.tv_date_ur)
    TextView mTvDate;
    @BindView(R2.id.iv_tea_pic_ur)
    WebImageView mIvTeaPic;
    @BindView(R2.id.tv_tea_name_ur)
    TextView mTvTeaName;
    @BindView(R2.id.tv_course_cost_ur)
    TextView mTvCourseCost;

    @BindView(R2.id.cell_download_pdf)
    CourseDetailCellView mCellDownloadPdf;
    @BindView(R2.id.cell_enter_class)
    CourseDetailCellView mCellEnterClass;

    @BindView(R2.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R2.id.tv_cancel_notice)
    TextView mTvCancelNotice;

    /**
     * Built on the first cancel click and reused after that; its button texts and listeners are
     * set again each time it is shown.
     */
    private TalkAlertDialog cancelDialog;
    private String mAppointId;
    private String mCourseId;
    private UrClassViewModel mUrViewModel;
    /**
     * Last lesson bean from the view model; it stays null until a load succeeds, and onClick uses
     * it as its gate.
     */
    private UrClassInfoBean mLessonBean;
    /**
     * Released and cleared in onDestroyView, so the fields stop pointing at views of a destroyed
     * layout.
     */
    private Unbinder mUnbinder;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_ur;
    }

    @Override
    public void initParam(@Nullable Bundle arguments) {
        // Both observers are registered before the arguments check, so they exist even when the
        // page goes straight to the error state.
        mUrViewModel = createStateful(UrClassViewModel.class);
        mUrViewModel.urClassInfo.observe(this, new Observer<UrClassInfoBean>() {
            @Override
            public void onChanged(UrClassInfoBean activityBean) {
                hidePageLoading();
                // A null bean means the load failed; the error page offers a retry, which reloads
                // with the same two ids.
                if (null == activityBean) {
                    showPageErrorDefault();
                    return;
                }
                mLessonBean = activityBean;
                handleFillData(activityBean);
            }
        });

        mUrViewModel.publicResult.observe(this, new Observer<PublicBeanRep>() {
            @Override
            public void onChanged(PublicBeanRep activityBean) {
                //操作失败
                if (null == activityBean) {
                    PromptManager.showToast(getRString("coursecourse_detail_course_cancle_fail_try_again"));
                    return;
                }
                // Leaving the page is how a successful cancel is reported; getActivity is null
                // once the fragment has detached, so the check avoids a crash.
                if (getActivity() != null)
                    getActivity().finish();
            }
        });


        // Without arguments both ids stay null, and any later load passes those nulls to the view
        // model.
        if (arguments == null) {
            showPageErrorDefault();
            return;
        }
        mAppointId = arguments.getString("key_appoint_id");
        mCourseId = arguments.getString("courseID");
    }

    @Override
    public void initView(@Nullable View view) {
        if (view == null) {
            showPageEmptyDefault();
            return;
        }
        // Binding must come before the two text calls below, which dereference bound fields; on a
        // null view the method returns first and the fields stay null.
        mUnbinder = ButterKnife.bind(this, view);

        ResourceUtil.setText(mTvCancelNotice, "course_detail_bottom_desc");
        mBtnCancel.setText(getRString("course_detail_cancel_btn"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Needed because initView can return before binding, which leaves no Unbinder to release.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showPageLoading();
        mUrViewModel.loadUrClassInfo(mAppointId, mCourseId);
    }

    @Override
    public void loadData() {
        showPageLoading();
        mUrViewModel.loadUrClassInfo(mAppointId, mCourseId);
    }

    @OnClick({R2.id.cell_download_pdf, R2.id.cell_enter_class, R2.id.btn_cancel})
    @Override
    public void onClick(View view) {
        // Any click before the bean arrives, or after a failed load, only shows a toast.
        if (mLessonBean == null) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("common_operation_failed_try"));
            return;
        }
        int vId = view.getId();
        if (vId == R.id.cell_download_pdf) {
            PageRouterUtil.goMupdfActivity(getActivity(), mLessonBean.materialList, getRString("course_detail_teaching_material"), null);
        } else if (vId == R.id.cell_enter_class) {
            enterClass(this.mLessonBean);
        } else if (vId == R.id.btn_cancel) {
            showCancelDialog(getContext());
        } else {
            // Ids that are not listed in the annotation fall back to the base class handler.
            super.onClick(view);
        }
    }

    private void handleFillData(UrClassInfoBean aBean) {
        mTvTitle.setText(aBean.title);
        // The label is followed by a full-width colon and the range that TimeUtils builds from
        // startTime and endTime.
        mTvDate.setText(getRString("tab_select_class_time") + String.format("：%s", TimeUtils.formatTimeRange(aBean.startTime, aBean.endTime)));
        //头像
        mIvTeaPic.displayImage2(aBean.teacherPic, R.drawable.nologin_person_bg);
        mTvTeaName.setText(aBean.teacherName);
        //课耗
        mTvCourseCost.setText(String.format(ResourceUtil.getLocalizedString("course_detail_consume") + "：%s", aBean.costText));

        //判断是否展示下载教材
        boolean isShow = !(CollectionUtils.isEmpty(aBean.materialList));
        // The material cell shows only when CollectionUtils finds materialList non-empty, so this
        // screen only offers the material viewer when there is material to open.
        mCellDownloadPdf.setVisibility(isShow ? View.VISIBLE : View.GONE);
        //判断是否展示取消课程区域

        boolean notBooked = !"已约".equals(aBean.tag);
        // The button needs both the isCancel flag and the booked tag; for example, a booked lesson
        // with isCancel false shows the notice but no button.
        boolean showCancel = aBean.isCancel && "已约".equals(aBean.tag);

        mBtnCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);

        // The notice depends only on the tag and not on isCancel, so every booked lesson shows the
        // server's cancelMsg.
        mTvCancelNotice.setVisibility(notBooked ? View.GONE : View.VISIBLE);
        if (!notBooked) {
            mTvCancelNotice.setText(aBean.cancelMsg);
        }
        //进入课堂
        if (TextUtils.equals("1", aBean.canUserAppInClass) && "已约".equals(aBean.tag)) {
            // This needs canUserAppInClass to equal the string "1" and the booked tag;
            // TextUtils.equals treats a null flag as unequal instead of throwing.
            mCellEnterClass.setVisibility(View.VISIBLE);
        } else {
            mCellEnterClass.setVisibility(View.GONE);
        }

    }

    /**
     * Copies the lesson fields into a ClassInfoItem and hands it, with the current context, to the
     * class service that PageRouterUtil provides; a null bean does nothing.
     */
    public void enterClass(UrClassInfoBean activityBean){
        if (activityBean == null)
            return;
        ClassInfoItem classInfo = new ClassInfoItem();
        classInfo.classTypeId = activityBean.classTypeId;
        classInfo.teaPic = activityBean.teacherPic;
        classInfo.appointId = activityBean.appointId;
        classInfo.roomId = activityBean.roomId;
        classInfo.teaName = activityBean.teacherName;
        // A null or empty title becomes an empty course name.
        classInfo.courseName = TextUtils.isEmpty(activityBean.title)?"":activityBean.title;
        classInfo.bbsIsVideo = activityBean.bbsIsVideo;
        classInfo.courseTimeStart = activityBean.startTime;
        classInfo.pdfUrl = activityBean.pdfUrl;
        classInfo.pdfs = activityBean.materialList;
        classInfo.lessonType = activityBean.lessonType;

        PageRouterUtil.getClassService().enterClass(classInfo, getContext());

    }

    /**
     * Reuses one dialog across clicks and returns early while it is already on screen, so repeated
     * taps never stack dialogs.
     */
    private void showCancelDialog(Context context) {
        if (cancelDialog == null) {
            cancelDialog = new TalkAlertDialog(context, R.style.dialog_untran).
                    withTitle(ResourceUtil.getLocalizedString("common_title_reminder")).
                    withTitleColor("#020202").
                    withMessage(ResourceUtil.getLocalizedString("common_dialog_cancel_course_desc")).
                    withMessageColor("#000000").withEffect(Effectstype.FadeIn).
                    isCancelableOnTouchOutside(false);
        }

        if (cancelDialog.isShowing()) {
            return;
        }

        cancelDialog.withButton1TextColor("#020202")
                .withButton2TextColor("#020202")
                .withButton1Text(ResourceUtil.getLocalizedString("common_dialog_confirm_btn"))
                .withButton2Text(ResourceUtil.getLocalizedString("common_dialog_cancel_btn"))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                        // The tracking event is sent only on confirm, before the request.
                        DataCollect.onClickEvent(getContext(), "CK_CLASS_CANCELTHEBOOKING_YES");
                        // The cancel request uses courseID and startTime from the bean, not
                        // mAppointId; its outcome comes back through the publicResult observer.
                        mUrViewModel.loadPublicResult(mLessonBean.courseID, mLessonBean.startTime);
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                    }
                })
                .show();

    }

}
