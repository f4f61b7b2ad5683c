/*
 * Shows the detail page of one featured live lesson and turns taps on its action rows into
 * navigation. initParam reads the appoint and room ids from the bundle and observes the view
 * model's featuredClassInfo. loadData shows a loading state and asks the view model to fetch the
 * lesson. Each non-null result is kept in mClassMgrBean and rendered by handleFillData, which
 * picks which action cells show and their labels from the bean's string flags. onClick and the
 * helper methods read that same bean. onActivityResult edits it after an evaluation or make-up
 * screen returns OK, so later taps follow the new state.
 */
package com.gardenor.coursedetail.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.download.DownloadManager;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.bean.FeaturedClassInfoBean;
import com.gardenor.coursedetail.ui.BankeBukeActivity;
import com.gardenor.coursedetail.ui.audio.ChatHistoryRecordActvity;
import com.gardenor.coursedetail.util.TimeUtils;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 直播精品课固定。课程详情
 */
@NBSInstrumented
public class FeaturedClassFragment extends AbsLifecycleFragment implements View.OnClickListener {
    @BindView(R2.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R2.id.tv_lesson_name)
    TextView mTvLesson;
    @BindView(R2.id.tv_lesson_date)
    TextView mTvDate;

    @BindView(R2.id.iv_tea_pic)
    WebImageView mIvTeaPic;
    @BindView(R2.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R2.id.tv_tea_type)
    TextView mTvTeaType;
    @BindView(R2.id.tv_qq_group_num)
    TextView mTvQQGroupNum;

    @BindView(R2.id.cell_download_pdf)
    CourseDetailCellView mDownloadPdfCellView;
    @BindView(R2.id.cell_enter_class)
    CourseDetailCellView mEnterClassCellView;
    @BindView(R2.id.cell_chat_history)
    CourseDetailCellView mChatCellView;//聊天记录和上课录音视图
    @BindView(R2.id.cell_look_evaluate)
    CourseDetailCellView mLookEvaluateCellView;//评价或缺课补课
    @BindView(R2.id.cell_course_record)
    CourseDetailCellView mCourseRecordCellView;

    /**
     * Both come from the bundle in initParam and are only used as arguments to
     * loadFeaturedClassInfo.
     */
    private String mAppointId, mRoomId;
    /**
     * Null until the view model first delivers non-null data; a later null delivery shows the
     * error page but leaves the previous bean in place.
     */
    private FeaturedClassInfoBean mClassMgrBean;

    /**
     * Created only in initParam when a bundle is passed, so loadData depends on initParam having
     * run with a non-null bundle first.
     */
    private CourseDetailViewModel mCourseViewModel;

    /**
     * The two request codes let onActivityResult tell an evaluation result (100) from a make-up
     * booking result (101).
     */
    private static final int EVALUATE_REQUEST_CODE = 100;
    private static final int MAKE_UP_REQUEST_CODE = 101;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_featured;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        mCourseViewModel = createStateful(CourseDetailViewModel.class);
        // The fragment is the lifecycle owner, so callbacks only arrive while it is active; every
        // delivery ends the loading state before anything else.
        mCourseViewModel.featuredClassInfo.observe(this, new Observer<FeaturedClassInfoBean>() {
            @Override
            public void onChanged(FeaturedClassInfoBean data) {
                hidePageLoading();
                if (data == null) {
                    showPageErrorDefault();
                    return;
                }
                mClassMgrBean = data;
                handleFillData(data);
            }
        });

        mAppointId = savedInstanceState.getString("key_appoint_id");
        mRoomId = savedInstanceState.getString("roomId");
    }

    @Override
    public void initView(@Nullable View view) {
        if (view == null) {
            return;
        }
        ButterKnife.bind(this, view);
    }

    @Override
    public void loadData() {
        showPageLoading();
        mCourseViewModel.loadFeaturedClassInfo(mAppointId, mRoomId);
    }

    /**
     * 直播精品课的数据填充
     */
    private void handleFillData(FeaturedClassInfoBean bean) {

        //课程名称
        mTvCourseName.setText(bean.courseNameTop);

        //课程节数
        mTvLesson.setText(bean.courseNameLesson);
        //老师头像
        mIvTeaPic.displayImage2(bean.teaPic, R.drawable.tea);
        //老师授课类型
        String classType = String.format(Locale.CHINESE, getRString("course_class_mode_type") +
                ":%s·%s", bean.teachType, bean.consumeText);
        // The label comes from a resource, then teachType and consumeText are joined with a middle
        // dot, e.g. "A" and "B" give "<label>:A·B".
        mTvTeaType.setText(classType);
        //上课时间
        String txtClassDate = String.format("：%s", TimeUtils.formatTimeRange(bean.courseTimeStart, bean.courseTimeEnd));
        // The time range is prefixed with a full-width colon and appended to the localized
        // class-time label.
        mTvDate.setText(getRString("tab_select_class_time") + txtClassDate);
        //老师名称
        mTvTeaName.setText(bean.teaName);
        //qq群号
        mTvQQGroupNum.setText(ResourceUtil.formatString("coursedetail_featured_class_qq", bean.qq));
        // The exercise cell is hidden when there is no URL; otherwise its label depends on whether
        // the file already exists under the default download path.
        if (TextUtils.isEmpty(bean.exerciseUrl)) {
            mDownloadPdfCellView.setVisibility(View.GONE);
        } else {
            mDownloadPdfCellView.setVisibility(View.VISIBLE);
            boolean isExist = DownloadManager.getInstance().isDownloaded(bean.exerciseUrl, DownloadHelper.DEFAULTPATH);
            mDownloadPdfCellView.setLeftText(isExist ? getRString("course_detail_view_exercises")
                    : getRString("course_detail_download_exercise"));
        }
        //课程状态文案显示("已约")直接显示上课按钮，其它显示所有
        if (TextUtils.equals(bean.tag, "已约")) {
            // For this tag only the enter-class cell can appear, and only when canUseAppInClass is
            // exactly "1"; the other three cells are hidden.
            mEnterClassCellView.setVisibility(TextUtils.equals("1", bean.canUseAppInClass) ? View.VISIBLE : View.GONE);
            mChatCellView.setVisibility(View.GONE);
            mCourseRecordCellView.setVisibility(View.GONE);
            mLookEvaluateCellView.setVisibility(View.GONE);
        } else {
            // Any other tag shows enter-class, chat and record cells unconditionally; the evaluate
            // cell's state is decided below.
            mEnterClassCellView.setVisibility(View.VISIBLE);
            mChatCellView.setVisibility(View.VISIBLE);
            mCourseRecordCellView.setVisibility(View.VISIBLE);

            // With a video the record cell reads as playback; without one its label depends on
            // whether the lesson ended more than a week ago.
            if (bean.hasVideo) {
                mCourseRecordCellView.setLeftText(getRString("course_detail_course_playback"));
            } else {
                mCourseRecordCellView.setVisibility(View.VISIBLE);
                String courseText = TimeUtils.isOlderThanWeek(bean.courseTimeEnd) ? "course_detail_course_playback_is_invalid" :
                        "course_detail_course_playback_to_be_uploaded";
                mCourseRecordCellView.setLeftText(getRString(courseText));
            }

            // An empty absent value means the lesson was attended, so the evaluate cell shows only
            // when commentEntry is "y", labelled by isGrading.
            if (TextUtils.isEmpty(bean.absent)) {
                if (TextUtils.equals(bean.commentEntry, "y")) {
                    mLookEvaluateCellView.setVisibility(View.VISIBLE);
                    mLookEvaluateCellView.setLeftText(getRString(TextUtils.equals(bean.isGrading, "y") ?
                            "course_detail_curriculum_evaluation" : "course_detail_tch_classroom_evaluati"));
                } else {
                    mLookEvaluateCellView.setVisibility(View.GONE);
                }
            } else {
                /**
                 * 缺课
                 */
                String status = bean.status;
                // Worked case: isApply "y" and status "0" shows the arrow and the apply label,
                // which is the only combination lookEvaInfo acts on; status "1" shows the booked
                // label with no arrow.
                if (TextUtils.equals(bean.isApply, "y")) {//申请补课
                    if (TextUtils.equals(status, "0")) {//0:申请补课
                        mLookEvaluateCellView.setArrowVisible(true);
                        mLookEvaluateCellView.setLeftText(getRString("coursecourse_detail_apply_for_make_up_classes"));
                    } else if (TextUtils.equals(status, "1")) {//1:预约补课
                        mLookEvaluateCellView.setArrowVisible(false);
                        mLookEvaluateCellView.setLeftText(getRString("course_detail_make_up_missed_lessons"));
                    } else {
                        mLookEvaluateCellView.setArrowVisible(false);
                        mLookEvaluateCellView.setLeftText(getRString("course_detail_absent_course"));
                    }
                } else {//未申请补课
                    // When isApply is not "y" the arrow visibility is left as it was; only the
                    // label changes between booked and absent.
                    if (TextUtils.equals(status, "1")) {
                        mLookEvaluateCellView.setLeftText(getRString("course_detail_make_up_missed_lessons"));
                    } else {
                        mLookEvaluateCellView.setLeftText(getRString("course_detail_absent_course"));
                    }
                }
            }
        }
    }

    @Override
    @OnClick({R2.id.cell_download_pdf, R2.id.cell_enter_class, R2.id.cell_chat_history, R2.id.cell_look_evaluate, R2.id.cell_course_record})
    public void onClick(View view) {
        // Every exit from this method, including the early returns below, calls onClickEventExit
        // to close this enter call.
        NBSActionInstrumentation.onClickEventEnter(view);
        // Read once so every branch sees the same bean; the download branch checks it for null
        // itself, and the next branch shows a retry toast for the other four cells before any of
        // them dereferences it.
        FeaturedClassInfoBean classInfoBean = mClassMgrBean;
        int id = view.getId();
        if (id == R.id.cell_download_pdf) {
            MobclickAgent.onEvent(getContext(), "Classlessonmanage", "下载练习");
            //下载习题册
            if (classInfoBean != null && !TextUtils.isEmpty(classInfoBean.exerciseUrl)) {
                // Opens the exercise document by URL with the view-exercises title; the download
                // check done during rendering only affects the label.
                PageRouterUtil.goMupdfActivity(getActivity(), classInfoBean.exerciseUrl, getRString("course_detail_view_exercises"), null);
            } else {
                //空数据
                PromptManager.showToast(getContext(), ResourceUtil.getLocalizedString("net_error_data_again"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        } else if (classInfoBean == null && (id == R.id.cell_enter_class || id == R.id.cell_chat_history
                || id == R.id.cell_look_evaluate || id == R.id.cell_course_record)) {
            //空数据
            PromptManager.showToast(getContext(), ResourceUtil.getLocalizedString("net_error_data_again"));
        } else if (id == R.id.cell_enter_class) {
            //进入教室
            enterClass(classInfoBean);
        } else if (id == R.id.cell_chat_history) {
            //聊天记录
            MobclickAgent.onEvent(getContext(), "Classlessonmanage", "上课录音和聊天记录");
            // voiceUrl is passed as the audio list, so it must be an ArrayList of strings.
            openChatHistory(getActivity(), classInfoBean.chatUrl, classInfoBean.voiceUrl);
        } else if (id == R.id.cell_look_evaluate) {
            //查看评价
            lookEvaInfo(classInfoBean);
        } else if (id == R.id.cell_course_record) {
            //课程回访
            MobclickAgent.onEvent(getContext(), "Classlessonmanage", "课程回访");
            // Without a video the tap only logs the analytics event and returns, even though the
            // cell is visible.
            if (!classInfoBean.hasVideo) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else {
                PromptManager.showProgressDialog(getActivity());
            }
            //课程回访
            String videoId = classInfoBean.videoId;
            // An empty videoId shows a retry toast instead of opening the player. Either way the
            // progress dialog comes down.
            if (TextUtils.isEmpty(videoId)) {
                PromptManager.cancelDialog();
                PromptManager.showToast(getContext(), ResourceUtil.getLocalizedString("classroom_load_video_fail_try_again"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The dialog is closed right after the player is launched.
            PageRouterUtil.openVideoActivity(getActivity(), videoId, "");
            PromptManager.cancelDialog();
        } else {
            // Ids outside the five handled ones go to the base class handler.
            super.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 进入教室
     */
    private void enterClass(FeaturedClassInfoBean bean) {
        //进入教室
        ClassInfoItem itemClass = new ClassInfoItem();
        // The bean itself is also changed, so the value stays on mClassMgrBean after this call.
        bean.classTypeId = 13;//直播精品课传13
        itemClass.classTypeId = 13;//13
        itemClass.teaPic = bean.teaPic;
        itemClass.appointId = bean.appointId;
        itemClass.courseId = bean.courseID;
        itemClass.roomId = bean.roomId;
        itemClass.teaName = bean.teaName;
        itemClass.courseName = bean.courseNameTop;
        // Only an int value of 1 maps to true; any other value gives false.
        itemClass.bbsIsVideo = bean.bbsIsVideo == 1;
        itemClass.courseTimeStart = bean.courseTimeStart;
        // The classroom gets courseUrl as its PDF, not the exercise URL shown in the download
        // cell.
        itemClass.pdfUrl = bean.courseUrl;
        itemClass.lessonType = bean.lessonType;
        // The copied item and the host activity are handed to the class service, which handles
        // entering the room.
        PageRouterUtil.getClassService().enterClass(itemClass, getActivity());
    }

    /**
     * 查看评价信息
     */
    private void lookEvaInfo(FeaturedClassInfoBean bean) {
        // For an absent lesson, only isApply "y" with status "0" opens the make-up screen; every
        // other absent state makes the tap do nothing.
        if (!TextUtils.isEmpty(bean.absent)) {
            //缺课
            if (TextUtils.equals(bean.isApply, "y") && TextUtils.equals(bean.status, "0")) {//未申请补课
                Intent applyClass = new Intent(getActivity(), BankeBukeActivity.class);
                MobclickAgent.onEvent(getContext(), "Classlessonmanage", "申请补课");
                applyClass.putExtra("courseID", bean.courseID);
                applyClass.putExtra("lessonId", bean.lessonId);
                applyClass.putExtra("appointId", bean.appointId);
                // A RESULT_OK from this screen makes onActivityResult set status to "1", so the
                // next tap no longer opens it.
                startActivityForResult(applyClass, MAKE_UP_REQUEST_CODE);
            }
        } else {
            //评价我的老师
            MobclickAgent.onEvent(getContext(), "Classlessonmanage", "评价老师");
            // Both branches pass mode 1 and EVALUATE_REQUEST_CODE; an already graded lesson opens
            // the result page instead of the form.
            if (TextUtils.equals(bean.isGrading, "y")) {
                PageRouterUtil.openEvaluateTeacherResultActivity(getActivity(), 1, bean.lessonId, bean.appointId,
                        bean.courseID, bean.teaID, bean.teaName, bean.teaPic, EVALUATE_REQUEST_CODE);
            } else {
                PageRouterUtil.openEvaluateTeacherActivity(getActivity(),
                        1, bean.lessonId, bean.appointId,
                        bean.courseID, bean.teaID, bean.teaName, bean.teaPic,
                        EVALUATE_REQUEST_CODE, false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed screens leave both the bean and the label unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == EVALUATE_REQUEST_CODE) {
            // Assumes mClassMgrBean was loaded, since these screens are only reachable from a
            // bean-driven click; the flag makes later taps open the result page.
            mClassMgrBean.isGrading = "y";
            mLookEvaluateCellView.setLeftText(getRString("course_detail_curriculum_evaluation"));
        } else if (requestCode == MAKE_UP_REQUEST_CODE) {
            // Matches the booked state that handleFillData shows for status "1".
            mClassMgrBean.status = "1";//预约补课
            mLookEvaluateCellView.setLeftText(getRString("course_detail_make_up_missed_lessons"));
        }
    }

    /**
     * 打开上课录音+聊天记录
     */
    private void openChatHistory(Context context, String roomUrl, ArrayList<String> audioArray) {
        // The chat URL, a localized title and the audio list travel as extras under these three
        // keys.
        Intent intent = new Intent(context, ChatHistoryRecordActvity.class);
        intent.putExtra("key_content_url", roomUrl);
        intent.putExtra("key_title", getRString("course_detail_ac_title"));//聊天记录标题
        //音频
        intent.putStringArrayListExtra("radio_list", audioArray);
        startActivity(intent);
    }
}
