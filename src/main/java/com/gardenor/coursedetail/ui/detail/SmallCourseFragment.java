/*
 * Shows one small-class booking and lets the user open its teaching materials, enter the classroom
 * or cancel the booking. initParam reads the appointment id, course id and lesson type from the
 * arguments, creates the view model and observes its two LiveData fields. loadData then asks the
 * view model for the course info by appointment id; the baseCmInfo observer stores the result in
 * mInfo and fills the views. Cancelling goes through a confirm dialog that calls loadPublicBean,
 * and the publicResult observer shows the returned message and opens the home screen. initParam
 * has to run before loadData, because loadData uses the view model that initParam creates.
 */
package com.gardenor.coursedetail.ui.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.BaseCMInfo;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.coursedetail.util.TimeUtils;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

@NBSInstrumented
public class SmallCourseFragment extends AbsLifecycleFragment implements View.OnClickListener {

    /**
     * Assigned by SmallCourseFragment_ViewBinding when ButterKnife.bind runs in initView; they are
     * null before that and again after unbind.
     */
    @BindView(7141)     TextView mTvCancelNotice;
    @BindView(6941)     TextView mTvCourseTime;
    @BindView(6942)     TextView mTvCourseDesc;
    @BindView(6944)     TextView mTvNewSkill;
    @BindView(6945)     TextView mTvTitle;
    @BindView(6946)     TextView mTvTeaName;
    @BindView(6947)     TextView mTvClassTools;
    @BindView(6943)     WebImageView mIvTeaPic;
    @BindView(6940)     ImageView mIvClassImg;
    @BindView(5682)     CourseDetailCellView mDownloadPdfCellView;
    @BindView(5683)     CourseDetailCellView mEnterClassCellView;
    @BindView(5610)     Button mBtnCancel;

    /**
     * mAppointId keys both the info request in loadData and, with mCourseId, the cancel request.
     */
    private String mCourseId;
    private String mAppointId;
    /**
     * Built on the first cancel tap and reused by later taps.
     */
    private TalkAlertDialog mCancelDialog;
    /**
     * Latest non-null info from the baseCmInfo observer; it stays null until a load succeeds, and
     * onClick reads it.
     */
    private BaseCMInfo mInfo;
    /**
     * Defaults to 1 when the arguments lack the key.
     */
    private int mLessonType;

    private CourseDetailViewModel mCdVm;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_small_course;
    }

    @Override
    public void initParam(@Nullable Bundle arg) {
        // With no arguments nothing is read, and neither the view model nor the observers are set
        // up.
        if (arg == null) {
            return;
        }

        mAppointId = arg.getString("key_appoint_id");
        mCourseId = arg.getString("courseID");
        mLessonType = arg.getInt("key_lesson_type", 1);

        mCdVm = createStateful(CourseDetailViewModel.class);
        mCdVm.baseCmInfo.observe(this, new Observer<BaseCMInfo>() {
            @Override
            public void onChanged(BaseCMInfo baseCMInfo) {
                hidePageLoading();
                if (baseCMInfo == null) {
                    showPageErrorDefault();
                } else {
                    setInfo(baseCMInfo);
                    handleFillData(baseCMInfo);
                }
            }
        });

        mCdVm.publicResult.observe(this, new Observer<PublicBeanRep>() {
            @Override
            public void onChanged(PublicBeanRep publicBeanRep) {
                PromptManager.closeProgressDialog();
                if (publicBeanRep == null) {
                    PromptManager.showToast(getContext(), getRString("net_error_data_again"));
                } else {
                    PromptManager.showToast(publicBeanRep.remindMsg);
                    PageRouterUtil.getAppService().openHomeActivity(getActivity());
                }
            }
        });
    }

    @Override
    public void initView(@Nullable View root) {
        if (root == null) {
            return;
        }

        // The bound fields are null until this call, so the setText below must come after it.
        ButterKnife.bind(this, root);

        mBtnCancel.setText(getRString("course_detail_cancel_btn"));
    }

    @Override
    public void loadData() {
        // The spinner is hidden by the baseCmInfo observer on both the success and the failure
        // path.
        showPageLoading();
        mCdVm.loadBaseCmInfo(mAppointId);
    }

    /**
     * 填充数据
     */
    private void handleFillData(BaseCMInfo info){
        // 标题
        if (!TextUtils.isEmpty(info.courseNameTop)) {
            mTvTitle.setText(info.courseNameTop);
        }
        // 教授内容
        if (!TextUtils.isEmpty(info.courseNameUnit)) {
            mTvNewSkill.setText(info.courseNameUnit);
        }
        // 设置图片
        if (!TextUtils.isEmpty(info.pic)) {
            // The same drawable stands in for an empty URI, for loading and for failure, and the
            // image gets rounded corners from a dimension resource.
            ImageLoader.getInstance().displayImage(info.pic, mIvClassImg, new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.tea)
                    .showImageOnLoading(R.drawable.tea)
                    .showImageOnFail(R.drawable.tea)
                    .showCornerRadius(getResources().getDimensionPixelOffset(R.dimen.open_class_img_corner))
                    .build());
        }
        mTvCourseDesc.setText(info.courseNameLesson);

        // 老师及教具信息
        mIvTeaPic.displayImage2(info.teaPic, R.drawable.nologin_person_bg);
        mTvTeaName.setText(info.teaName);
        // The label and the value are joined by a full-width colon; for example, a consumeText of
        // "crayons" gives the label followed by "：crayons".
        mTvClassTools.setText(ResUtils.getLocalizedString("course_detail_consume") + String.format("：%s", info.consumeText));

        // TimeUtils formats the start and end into one range string, which is then prefixed with
        // the localized time label the same way.
        String timeDesc = TimeUtils.formatTimeRange(info.courseTimeStart, info.courseTimeEnd);
        mTvCourseTime.setText(getRString("tab_select_class_time") + String.format("：%s", timeDesc));


        // 是否有教材等
        if (CollectionUtils.isEmpty(info.getPdfUrls())) {
            mDownloadPdfCellView.setVisibility(View.GONE);
        } else {
            mDownloadPdfCellView.setVisibility(View.VISIBLE);
        }
        // 取消课程
        boolean isBooked = "已约".equals(info.tag);
        boolean isNotBooked = !isBooked;
        // The button needs both flags. For example, canCancel false on a booked lesson hides the
        // button, but the notice below still shows.
        if(info.canCancel && isBooked){//是否显示取消按钮
            mBtnCancel.setVisibility(View.VISIBLE);
        }else{
            mBtnCancel.setVisibility(View.GONE);
        }
        // The notice depends only on the booking state and shows cancelMsg for every booked
        // lesson.
        if(isNotBooked){
            mTvCancelNotice.setVisibility(View.GONE);
        }else{
            mTvCancelNotice.setVisibility(View.VISIBLE);
            mTvCancelNotice.setText(info.cancelMsg);//取消课程文案
        }
        // 进教室，约课成功，并且在可进教室的时间
        if(TextUtils.equals("1",info.canUserAppInClass) && isBooked) {
            mEnterClassCellView.setVisibility(View.VISIBLE);
        }else{
            mEnterClassCellView.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the classroom fields from info into a ClassInfoItem and hands it to the class
     * service, which opens the classroom. It does nothing while no info has been loaded.
     */
    private void enterClass(BaseCMInfo info){
        if (mInfo == null) {
            return;
        }
        ClassInfoItem classInfoItem = new ClassInfoItem();
        classInfoItem.classTypeId = info.classTypeId;
        classInfoItem.teaPic = info.teaPic;
        classInfoItem.appointId = info.appointId;
        classInfoItem.roomId = info.roomId;
        classInfoItem.teaName = info.teaName;
        classInfoItem.courseName = info.courseNameTop;
        classInfoItem.bbsIsVideo = GlobalParams.X;
        classInfoItem.courseTimeStart = info.courseTimeStart;
        // pdfUrl takes courseUrl, while pdfs takes the URL list; the cast requires getPdfUrls to
        // return an ArrayList.
        classInfoItem.pdfUrl = info.courseUrl;
        classInfoItem.pdfs = (ArrayList<String>) info.getPdfUrls();
        classInfoItem.lessonType = info.lessonType;

        // 进入教室
        PageRouterUtil.getClassService().enterClass(classInfoItem, getContext());
    }

    /**
     * The binding class wires the three clickable views to this method, and the branches below
     * tell them apart by view id.
     */
    @OnClick({5682, 5683, 5610})
    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket every branch, so exit runs after any
        // path, including the super call.
        NBSActionInstrumentation.onClickEventEnter(v);
        BaseCMInfo info = mInfo;
        int id = v.getId();
        // Each branch logs an analytics event first. The materials branch passes the PDF URL list
        // and a localized title to the PDF viewer.
        if (id == R.id.cell_download_pdf) {//查看教材
            MobclickAgent.onEvent(getContext(), "Smallclassmanag","下载查看教材");
            PageRouterUtil.goMupdfActivity(getActivity(),
                    (ArrayList) info.getPdfUrls(),
                    getRString("course_detail_teaching_material"),null);
        } else if (id == R.id.cell_enter_class) {//进教室
            MobclickAgent.onEvent(getContext(), "Smallclassmanag","上课");
            enterClass(info);
        } else if (id == R.id.btn_cancel) {//取消课程
            MobclickAgent.onEvent(getContext(), "Smallclassmanag","取消课程");
            showCancelDialog(getContext());
        } else {
            // Clicks from any other view go to the base fragment's handler.
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showCancelDialog(Context context){
        // Built once, with the title, message, fade-in effect and outside touches disabled.
        if (mCancelDialog == null) {
            mCancelDialog = new TalkAlertDialog(context, R.style.dialog_untran)
                    .withTitle(ResUtils.getLocalizedString("common_title_reminder"))
                    .withTitleColor("#020202")
                    .withMessage(ResUtils.getLocalizedString("common_dialog_cancel_course_desc"))
                    .withMessageColor("#000000")
                    .withEffect(Effectstype.FadeIn)
                    .isCancelableOnTouchOutside(false);
        }
        // Returning while the dialog is visible keeps repeated taps from showing it again.
        if (mCancelDialog.isShowing()) {
            return;
        }
        // Button texts, colors and listeners are set again on every show before the dialog
        // appears.
        mCancelDialog.withButton1TextColor("#020202")
                .withButton2TextColor("#020202")
                .withButton1Text(ResUtils.getLocalizedString("common_dialog_confirm_btn"))
                .withButton2Text(ResUtils.getLocalizedString("common_dialog_cancel_btn"))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // Confirming dismisses the dialog, logs the event and opens a progress
                        // dialog, which the publicResult observer closes when the cancel request
                        // answers.
                        mCancelDialog.dismiss();
                        DataCollect.onClickEvent(getContext(), "CK_CLASS_CANCELTHEBOOKING_YES");
                        PromptManager.showProgressDialog(getActivity());
                        mCdVm.loadPublicBean(mAppointId, mCourseId);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The second button only closes the dialog and sends no request.
                mCancelDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        }).show();

    }

    private void setInfo(BaseCMInfo info) {
        mInfo = info;
    }
}
