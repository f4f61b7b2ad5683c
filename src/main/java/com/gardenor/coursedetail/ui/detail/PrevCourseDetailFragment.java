/*
 * Shows the detail page of one booked one-to-one lesson and sends taps on its rows to the matching
 * screens. updateCourseInfo stores the course bean, and handleFillData fills the header. It then
 * branches on isFinish: handleCourseBefore sets up the cancel and change controls, and
 * handleCourseAfter sets up the homework, review, report, evaluation and recording rows. initParam
 * registers three view-model observers that finish the asynchronous actions: cancelling the
 * lesson, the relation check before a cancel, and loading the lesson memo. Each click reads the
 * stored bean, logs analytics, and then opens a screen, calls the host Course1v1DetailFragment, or
 * starts a view-model request whose observer completes it.
 */
package com.gardenor.coursedetail.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.appstub.openclass.bean.RecordItem;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.LessonMemoBean;
import com.gardenor.basiclib.bean.RefreshCourseListEvent;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.DebugConfig;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.logsdk.UmengEventUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.CancelCourseBean;
import com.gardenor.coursedetail.bean.CourseRelationInfoBean;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.coursedetail.util.TimeUtils;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;
import com.umeng.analytics.MobclickAgent;

import app.course.callback.CourseDetailView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements CourseDetailView so the host can push a new course through updateCourseInfo and give
 * its own fragment reference through setPatentFrag. Row visibility is set again on each fill, so
 * views already hidden by an earlier fill come back only when their flags allow it.
 */
@NBSInstrumented
public class PrevCourseDetailFragment extends AbsLifecycleFragment implements View.OnClickListener, CourseDetailView {

    @BindView(5678)
    CourseDetailCellView mChatCellView;
    @BindView(5680)
    CourseDetailCellView mCourseRecordCellView;
    private CourseDetailViewModel mCourseViewModel;
    @BindView(5681)
    CourseDetailCellView mCourseWonderfulCellView;
    @BindView(5682)
    CourseDetailCellView mDownloadPdfCellView;
    @BindView(5683)
    CourseDetailCellView mEnterClassCellView;
    @BindView(5684)
    CourseDetailCellView mForeignCommentsCellView;
    @BindView(5686)
    CourseDetailCellView mHomeWorkCellView;
    @BindView(6233)
    WebImageView mIvTeaPic;
    @BindView(7529)
    View mLayoutLineView;
    @BindView(5688)
    CourseDetailCellView mLookEvaluateCellView;
    /**
     * The course currently shown. It is replaced on every updateCourseInfo call, even with null,
     * and every click handler reads it. Most handlers return early when it is null.
     */
    private Course1v1DetailBean mLookLessonBean;
    /**
     * Lesson memo cached from the lessonMemo observer. While it is null, a tap on the report row
     * loads it first and opens the report later.
     */
    private LessonMemoBean mLessonMemoBean;
    /**
     * Host fragment, set only by setPatentFrag when the host is a Course1v1DetailFragment.
     * Entering class and opening the evaluation dialog are skipped while it is null.
     */
    private Course1v1DetailFragment mParentFrag;
    @BindView(5689)
    CourseDetailCellView mPreCellView;
    @BindView(5690)
    CourseDetailCellView mReviewCellView;
    @BindView(5610)
    Button mBtnCancel;
    @BindView(7141)
    TextView mTvCancelNotice;
    @BindView(7413)
    TextView mTvCourseTools;
    @BindView(7184)
    TextView mTvDate;
    @BindView(7249)
    TextView mTvLesson;
    @BindView(7250)
    TextView mTvLessonEn;
    @BindView(7257)
    TextView mTvLevel;
    @BindView(7383)
    TextView mTvTeaName;
    @BindView(7421)
    TextView mTvUnit;
    @BindView(5691)
    CourseDetailCellView mUpdateClassToolsCellView;
    @BindView(5692)
    CourseDetailCellView mUpdateMaterialCellView;

    /**
     * Built lazily on the first cancel request and reused afterwards. Its button labels and
     * handlers are set again each time it is shown.
     */
    private TalkAlertDialog mCancelDialog;
    /**
     * Set when the report row is tapped before the memo has arrived. The lessonMemo observer
     * clears it and then opens the report, so the report opens once.
     */
    private boolean mClickEnter = false;

    /**
     * Entry to class is blocked when the course has no teacher id, unless buy mode is on. In that
     * case an event with code 2017 goes to the detail activity and the host is never called.
     * Otherwise the host fragment does the entry, and nothing happens if there is no host.
     */
    private void enterClass(Course1v1DetailBean course1v1DetailBean) {
        if (TextUtils.isEmpty(course1v1DetailBean.teaId) && !GlobalParams.isBuyMode()) {
            CourseDetailActivity.postCourseDetail(new TalkClassEvent(2017));
            return;
        }
        Course1v1DetailFragment course1v1DetailFragment = this.mParentFrag;
        if (course1v1DetailFragment != null) {
            course1v1DetailFragment.enterClass(course1v1DetailBean);
        }
    }

    /**
     * Layout for a lesson that has finished. The pre-class controls (change material, change
     * tools, divider, cancel button, cancel notice) are hidden first. Each post-class row is then
     * shown or hidden from its own flag. Completed items show the success drawable; open items
     * show a text status.
     */
    private void handleCourseAfter(Course1v1DetailBean course1v1DetailBean) {
        this.mUpdateMaterialCellView.setVisibility(View.GONE);
        this.mUpdateClassToolsCellView.setVisibility(View.GONE);
        this.mLayoutLineView.setVisibility(View.GONE);
        this.mBtnCancel.setVisibility(View.GONE);
        this.mTvCancelNotice.setVisibility(View.GONE);
        handleCourseEvaluate(course1v1DetailBean);
        // Flags are compared with 1, so any other value, including 0, hides the row.
        if (course1v1DetailBean.isHaveExercise == 1) {
            this.mReviewCellView.setVisibility(View.VISIBLE);
            if (course1v1DetailBean.exerciseCompleteStatus == 1) {
                this.mReviewCellView.setStateResDrawable(R.drawable.ic_book_success);
            } else {
                this.mReviewCellView.setStateResString(getRString("status_uncompleted"));
            }
        } else {
            this.mReviewCellView.setVisibility(View.GONE);
        }
        if (course1v1DetailBean.isHaveWork == 1) {
            MobclickAgent.onEvent(getContext(), "Homework", "展示");
            this.mHomeWorkCellView.setVisibility(View.VISIBLE);
            if (course1v1DetailBean.workCompleteStatus == 1) {
                this.mHomeWorkCellView.setStateResDrawable(R.drawable.ic_book_success);
                MobclickAgent.onEvent(getContext(), "Uploadjobstatus", "完成");
            } else {
                this.mHomeWorkCellView.setStateResString(getRString("status_uncompleted"));
                MobclickAgent.onEvent(getContext(), "Uploadjobstatus", "未完成");
            }
        } else {
            this.mHomeWorkCellView.setVisibility(View.GONE);
        }
        // hasVoice must equal "y" exactly. A null value or any other string hides the chat row.
        if (TextUtils.equals(course1v1DetailBean.hasVoice, "y")) {
            this.mChatCellView.setVisibility(View.VISIBLE);
        } else {
            this.mChatCellView.setVisibility(View.GONE);
        }
        // The memo is requested here, before any tap, so the report can usually open at once. An
        // evaReadStatus of 0 shows an unread label; any other value shows the read drawable.
        if (TextUtils.equals("y", course1v1DetailBean.isEvaluate)) {
            this.mForeignCommentsCellView.setVisibility(View.VISIBLE);
            this.mCourseViewModel.loadLessonMemo(course1v1DetailBean.appointId);
            if (course1v1DetailBean.evaReadStatus == 0) {
                this.mForeignCommentsCellView.setStateResString(getRString("common_message_unread"));
            } else {
                this.mForeignCommentsCellView.setStateResDrawable(R.drawable.ic_book_success);
            }
        } else {
            this.mForeignCommentsCellView.setVisibility(View.GONE);
        }
        // Recording rows are driven only by the server's menu list, so they stay hidden unless a
        // matching entry enables them.
        handleMenus(course1v1DetailBean.menus);
    }

    /**
     * Layout for a lesson that has not finished. Every post-class row is hidden. The material and
     * class-tools rows stay as the layout or an earlier fill left them only while
     * TimeUtils.isExpired returns true for the cancel window. When it returns false, both rows are
     * hidden. The cancel button's visibility is not touched here.
     */
    private void handleCourseBefore(Course1v1DetailBean course1v1DetailBean) {
        this.mChatCellView.setVisibility(View.GONE);
        this.mHomeWorkCellView.setVisibility(View.GONE);
        this.mReviewCellView.setVisibility(View.GONE);
        this.mForeignCommentsCellView.setVisibility(View.GONE);
        this.mLookEvaluateCellView.setVisibility(View.GONE);
        this.mCourseRecordCellView.setVisibility(View.GONE);
        this.mCourseWonderfulCellView.setVisibility(View.GONE);
        // cancelTime is given in hours
        float f = course1v1DetailBean.cancelTime;
        // The hour value becomes milliseconds: a cancelTime of 2 gives 3600000 × 2 = 7200000 ms.
        // The cast to int truncates any fraction of a millisecond.
        if (TimeUtils.isExpired(course1v1DetailBean.startTimestamp, course1v1DetailBean.serviceTime, (int) (3600000.0f * f))) {
            // A value of "0" hides the row. Any other value, including null, leaves its visibility
            // unchanged.
            if (TextUtils.equals(course1v1DetailBean.isCanModfiyTextBook, "0")) {
                this.mUpdateMaterialCellView.setVisibility(View.GONE);
            }
            if (TextUtils.equals(course1v1DetailBean.isCanModfiyClassType, "0")) {
                this.mUpdateClassToolsCellView.setVisibility(View.GONE);
            }
            // isCancelClass holds the notice text itself, not a flag. When it is non-empty it
            // takes priority over cancelCourseNotify.
            if (!TextUtils.isEmpty(course1v1DetailBean.isCancelClass)) {
                this.mTvCancelNotice.setText(course1v1DetailBean.isCancelClass);
                return;
            } else {
                this.mTvCancelNotice.setText(course1v1DetailBean.cancelCourseNotify);
                return;
            }
        }
        this.mUpdateMaterialCellView.setVisibility(View.GONE);
        this.mUpdateClassToolsCellView.setVisibility(View.GONE);
    }

    /**
     * Maps canEvaluate() to the evaluation row: 1 shows the row with a "not evaluated" label, 2
     * shows it with the success drawable, and any other value hides it. The raw int is stored as
     * the row's tag either way.
     */
    private void handleCourseEvaluate(Course1v1DetailBean course1v1DetailBean) {
        int canEvaluate = course1v1DetailBean.canEvaluate();
        this.mLookEvaluateCellView.setTag(Integer.valueOf(canEvaluate));
        if (canEvaluate != 1) {
            if (canEvaluate != 2) {
                this.mLookEvaluateCellView.setVisibility(View.GONE);
                return;
            }
            this.mLookEvaluateCellView.setVisibility(View.VISIBLE);
            this.mLookEvaluateCellView.setStateResDrawable(R.drawable.ic_book_success);
            return;
        }
        this.mLookEvaluateCellView.setVisibility(View.VISIBLE);
        this.mLookEvaluateCellView.setStateResString(getRString("course_detail_tch_not_evaluated"));
    }

    /**
     * Fills the header: level, unit, lesson name, teacher, date and mode. It then sets the rows
     * shared by both states (preview, PDF, enter class) and hands the rest to handleCourseBefore
     * or handleCourseAfter. It needs the bound views and, for finished lessons, the view model.
     */
    private void handleFillData(Course1v1DetailBean course1v1DetailBean) {
        this.mTvLevel.setText(course1v1DetailBean.courseTopName);
        this.mTvUnit.setText(course1v1DetailBean.courseSubName);
        int i = course1v1DetailBean.lessonType;
        // The two-line Chinese and English title is used only for lesson types 1 and 3, and only
        // when both names are non-empty. For example, type 3 with an empty English name falls back
        // to the single courseName line at 17sp.
        if ((i == 1 || i == 3) && !TextUtils.isEmpty(course1v1DetailBean.courseNameCn) && !TextUtils.isEmpty(course1v1DetailBean.courseNameEn)) {
            this.mTvLesson.setTextSize(16.0f);
            this.mTvLesson.setTypeface(Typeface.DEFAULT_BOLD);
            // Direction 5 is the platform's locale-based text direction. The fallback branch uses
            // 3, left-to-right.
            this.mTvLesson.setTextDirection(5);
            this.mTvLesson.setText(course1v1DetailBean.courseNameCn);
            this.mTvLessonEn.setText(course1v1DetailBean.courseNameEn);
            this.mTvLessonEn.setVisibility(View.VISIBLE);
        } else {
            this.mTvLesson.setTextSize(17.0f);
            this.mTvLesson.setTextDirection(3);
            this.mTvLesson.setTypeface(Typeface.DEFAULT);
            this.mTvLesson.setText(course1v1DetailBean.courseName);
            this.mTvLessonEn.setVisibility(View.GONE);
        }
        this.mIvTeaPic.displayImage2(course1v1DetailBean.teachPic, R.drawable.tea);
        this.mTvTeaName.setText(course1v1DetailBean.teachName);
        String str = String.format("%s~%s", DateTimeUtils.formatTimestamp(course1v1DetailBean.startTimestamp, true), DateTimeUtils.formatTimestamp(course1v1DetailBean.endTimestamp, false));
        // A non-empty showOpenTime from the server replaces the locally formatted "start~end"
        // range. The range is still formatted either way.
        this.mTvDate.setText(!TextUtils.isEmpty(course1v1DetailBean.showOpenTime) ? course1v1DetailBean.showOpenTime : str);
        // Uses a fixed Chinese locale so the "mode:type·consume" pattern is formatted the same way
        // on every device.
        this.mTvCourseTools.setText(String.format(Locale.CHINESE, getRString("course_class_mode_type") + ":%s·%s", course1v1DetailBean.teachType, course1v1DetailBean.consumeText));
        // A missing or unparseable isPreview becomes 0. Both 0 and 101 hide the preview row and
        // are logged as complete; any other value shows the row with its completion state.
        int parseIntOrDefault = ScoreUtils.parseIntOrDefault(course1v1DetailBean.isPreview, 0);
        if (parseIntOrDefault == 0 || 101 == parseIntOrDefault) {
            MobclickAgent.onEvent(getContext(), "Prepstatus", "完成");
            this.mPreCellView.setVisibility(View.GONE);
        } else {
            MobclickAgent.onEvent(getContext(), "Prepstatus", "未完成");
            this.mPreCellView.setVisibility(View.VISIBLE);
            if (course1v1DetailBean.previewCompleteStatus == 1) {
                this.mPreCellView.setStateResDrawable(R.drawable.ic_book_success);
            } else {
                this.mPreCellView.setStateResString(getRString("status_uncompleted"));
            }
        }
        // The material row needs both a non-empty PDF list and a non-empty courseUrl. Missing
        // either one hides it.
        if (CollectionUtils.isEmpty(course1v1DetailBean.getPdfUrls()) || TextUtils.isEmpty(course1v1DetailBean.courseUrl)) {
            this.mDownloadPdfCellView.setVisibility(View.GONE);
        } else {
            this.mDownloadPdfCellView.setVisibility(View.VISIBLE);
        }
        // Only isFinish equal to 0 counts as not finished. Any other value, including a negative
        // one, takes the finished layout.
        if (course1v1DetailBean.isFinish == 0) {
            handleCourseBefore(course1v1DetailBean);
        } else {
            handleCourseAfter(course1v1DetailBean);
        }
        // The debug flag forces the enter-class row on whatever the server sends for
        // canUserAppInClass.
        if (TextUtils.equals(course1v1DetailBean.canUserAppInClass, "1") || DebugConfig.isOneHourOpen) {
            this.mEnterClassCellView.setVisibility(View.VISIBLE);
        } else {
            this.mEnterClassCellView.setVisibility(View.GONE);
        }
    }

    /**
     * Walks the server menu list and configures the two recording rows by type: "lookBack" for the
     * class playback and "wonderful" for highlights. Null lists and null items are skipped, and
     * unknown types are ignored. When a type appears twice, the last entry wins. The RecordItem is
     * stored as the row's tag so onClick can pass it to playRecord.
     */
    private void handleMenus(List<RecordItem> list) {
        int i;
        int size = list == null ? 0 : list.size();
        for (int i2 = 0; i2 < size; i2++) {
            RecordItem recordItem = list.get(i2);
            if (recordItem != null) {
                if (TextUtils.equals(recordItem.type, "lookBack")) {
                    CourseDetailCellView courseDetailCellView = this.mCourseRecordCellView;
                    if (recordItem.isShow == 1) {
                        i = View.VISIBLE;
                    } else {
                        i = View.GONE;
                    }
                    courseDetailCellView.setVisibility(i);
                    this.mCourseRecordCellView.setTag(recordItem);
                    this.mCourseRecordCellView.setStateResString(recordItem.statusText);
                } else if (TextUtils.equals(recordItem.type, "wonderful")) {
                    this.mCourseWonderfulCellView.setVisibility(recordItem.isShow == 1 ? View.VISIBLE : View.GONE);
                    this.mCourseWonderfulCellView.setTag(recordItem);
                    this.mCourseWonderfulCellView.setStateResString(recordItem.statusText);
                }
            }
        }
    }

    /**
     * Shows the cancel-confirmation dialog, building it on the first call with the non-changing
     * title, message and effect. A second call while it is already showing returns, so the dialog
     * is not stacked or rewired while open.
     */
    private void showCancelDialog(Context context) {
        TalkAlertDialog talkAlertDialog = this.mCancelDialog;
        if (talkAlertDialog == null) {
            this.mCancelDialog = new TalkAlertDialog(context, R.style.dialog_untran).withTitle(ResUtils.getLocalizedString("common_title_reminder")).withTitleColor("#020202").withMessage(ResUtils.getLocalizedString("common_dialog_cancel_course_desc")).withMessageColor("#000000").withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false);
        } else if (talkAlertDialog.isShowing()) {
            return;
        }
        // Confirm dismisses the dialog, logs the click, and asks the view model to cancel by the
        // current appointId. The result arrives in the cancelCourse observer registered in
        // initParam. The second button only dismisses.
        this.mCancelDialog.withButton1TextColor("#020202").withButton2TextColor("#020202").withButton1Text(ResUtils.getLocalizedString("common_dialog_confirm_btn")).withButton2Text(ResUtils.getLocalizedString("common_dialog_cancel_btn")).setButton1Click(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            this.mCancelDialog.dismiss();
            DataCollect.onClickEvent(getContext(), "CK_CLASS_CANCELTHEBOOKING_YES");
            this.mCourseViewModel.loadCancelCourseById(this.mLookLessonBean.appointId);
            NBSActionInstrumentation.onClickEventExit();
        }).setButton2Click(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            this.mCancelDialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
        }).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_pre;
    }

    @Override
    public void initParam(@NonNull Bundle bundle) {
        if (bundle == null) {
            return;
        }
        this.mCourseViewModel = createStateful(CourseDetailViewModel.class);
        this.mCourseViewModel.cancelCourse.observe(this, new Observer<CancelCourseBean>() {
            @Override
            public void onChanged(CancelCourseBean cancelCourseBean) {
                // A null result means the cancel failed, and only a retry toast is shown. On
                // success the server's remindMsg is preferred over the default text, and the host
                // activity is closed.
                if (cancelCourseBean == null) {
                    PromptManager.showToast(ResUtils.getLocalizedString("coursecourse_detail_course_cancle_fail_try_again"));
                    return;
                }
                PromptManager.showToast(TextUtils.isEmpty(cancelCourseBean.remindMsg) ? PrevCourseDetailFragment.this.getRString("common_dialog_cancel_success") : cancelCourseBean.remindMsg);
                if (PrevCourseDetailFragment.this.getActivity() != null) {
                    PrevCourseDetailFragment.this.getActivity().finish();
                }
            }
        });
        this.mCourseViewModel.courseRelationInfo.observe(this, new Observer<CourseRelationInfoBean>() {
            @Override
            public void onChanged(CourseRelationInfoBean courseRelationInfoBean) {
                // A null result shows an error toast. The cancel dialog opens only when
                // checkRelation() passes; otherwise the tap ends silently.
                if (courseRelationInfoBean == null) {
                    PromptManager.showToast(ResUtils.getLocalizedString("course_detail_cancel_error"));
                } else if (courseRelationInfoBean.checkRelation()) {
                    PrevCourseDetailFragment prevCourseDetailFragment = PrevCourseDetailFragment.this;
                    prevCourseDetailFragment.showCancelDialog(prevCourseDetailFragment.getContext());
                }
            }
        });
        this.mCourseViewModel.lessonMemo.observe(this, new Observer<LessonMemoBean>() {
            @Override
            public void onChanged(LessonMemoBean lessonMemoBean) {
                // Always hides the loading indicator, which the report click shows while it waits,
                // even when the memo was preloaded without a tap.
                PrevCourseDetailFragment.this.hidePageLoading();
                PrevCourseDetailFragment.this.mLessonMemoBean = lessonMemoBean;
                // open the report once the memo arrives if the user tapped before it was loaded
                if (PrevCourseDetailFragment.this.mClickEnter) {
                    PrevCourseDetailFragment.this.mClickEnter = false;
                    CourseNavigator.openLessonReport(PrevCourseDetailFragment.this.getContext(), PrevCourseDetailFragment.this.mLookLessonBean, PrevCourseDetailFragment.this.mLessonMemoBean);
                }
            }
        });
        updateCourseInfo((Course1v1DetailBean) bundle.getSerializable("data"));
    }

    @Override
    public void initView(@NonNull View view) {
        if (view == null) {
            return;
        }
        ButterKnife.bind(this, view);
        this.mHomeWorkCellView.setLeftText(getRString("tab_course_item_review"));
        setRText(this.mTvCancelNotice, "course_detail_bottom_desc");
        setRText(this.mBtnCancel, "course_detail_cancel_btn");
        this.mPreCellView.setLeftText(getRString("appointment_success_preview"));
        this.mDownloadPdfCellView.setLeftText(getRString("course_detail_teaching_material"));
        this.mEnterClassCellView.setLeftText(getRString("tab_square_item_attend_class"));
        this.mUpdateMaterialCellView.setLeftText(getRString("course_detail_revise_teaching_materials"));
        this.mChatCellView.setLeftText(getRString("course_detail_record_msg"));
        this.mHomeWorkCellView.setLeftText(getRString("tab_course_item_review"));
        this.mForeignCommentsCellView.setLeftText(getRString("course_detail_coursereport"));
        this.mLookEvaluateCellView.setLeftText(getRString("course_detail_curriculum_evaluation"));
        this.mCourseRecordCellView.setLeftText(getRString("course_detail_course_playback"));
        this.mCourseWonderfulCellView.setLeftText(getRString("course_detail_record_video_part"));
        this.mUpdateMaterialCellView.setLeftText(getRString("course_detail_revise_teaching_materials"));
    }

    @Override
    public void loadData() {
    }

    /**
     * Handles only successful results (result code -1 is the platform's OK). The preview request
     * code 20161 matches the one passed to openYuXiActivity. It also writes previewCompleteStatus
     * onto the bean, so a later refill from the same bean keeps the done state. The 10003 and
     * 10001 results change only the homework and review row icons.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 != -1) {
            return;
        }
        Course1v1DetailBean course1v1DetailBean = this.mLookLessonBean;
        if (course1v1DetailBean == null) {
            return;
        }
        if (i == 20161) {
            course1v1DetailBean.previewCompleteStatus = 1;
            this.mPreCellView.setStateResDrawable(R.drawable.ic_book_success);
        } else if (i == 10003) {
            this.mHomeWorkCellView.setStateResDrawable(R.drawable.ic_book_success);
        } else if (i == 10001) {
            this.mReviewCellView.setStateResDrawable(R.drawable.ic_book_success);
        }
    }

    @Override
    @OnClick({6233, 5689, 5682, 5683, 5692, 5691, 5610, 5678, 5686, 5690, 5684, 5688, 5680, 5681})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        Course1v1DetailBean course1v1DetailBean = this.mLookLessonBean;
        int id = view.getId();
        if (id == R.id.iv_tea_pic_course_detail) {
            MobclickAgent.onEvent(getContext(), "Coursemangerhead");
            MobclickAgent.onEvent(getContext(), "TeacherPhoto");
            if (course1v1DetailBean == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else if (course1v1DetailBean.lessonType == 11) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else {
                CourseNavigator.openTeacherDetail(getActivity(), course1v1DetailBean);
            }
        } else if (id == R.id.cell_preview) {
            MobclickAgent.onEvent(getContext(), "Coursemanger", "预习");
            MobclickAgent.onEvent(getContext(), "Preview");
            if (course1v1DetailBean != null) {
                UmengEventUtil.reportVideoClick(course1v1DetailBean.appointId, course1v1DetailBean.courseId);
                HashMap hashMap = new HashMap(1);
                hashMap.put("appointid", course1v1DetailBean.appointId);
                DataCollect.onPvEvent(getContext(), "PG_CLASS_PREVIEW", hashMap);
                DataCollect.onPvEvent(getContext(), "PG_OLD_PREPARE_IMMEDIATELY", Pair.create("appointment_id", course1v1DetailBean.appointId));
                // Passes 20161 as the request code so onActivityResult can mark the preview done
                // when the preview screen returns OK.
                PageRouterUtil.openYuXiActivity(getActivity(), course1v1DetailBean.courseId, course1v1DetailBean.appointId, 20161);
            }
        } else if (id == R.id.cell_download_pdf) {
            MobclickAgent.onEvent(getContext(), "Coursemanger", "查看教材");
            if (course1v1DetailBean == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            PageRouterUtil.goMupdfActivity(getActivity(), course1v1DetailBean.getPdfUrls(), getRString("course_detail_teaching_material"), course1v1DetailBean.audioUrl);
            DataCollect.onClickEvent(getContext(), "CK_DOWNLOAD_TEXTBOOK", Pair.create("appointment_id", course1v1DetailBean.appointId), Pair.create("course_id", course1v1DetailBean.courseId));
        } else if (id == R.id.cell_enter_class) {
            if (course1v1DetailBean == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            enterClass(course1v1DetailBean);
        } else if (id == R.id.cell_update_material) {
            if (course1v1DetailBean == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else {
                CourseNavigator.openCourseSelection(getContext(), course1v1DetailBean);
                // Posts a course-list refresh right after opening course selection so list screens
                // reload with the changed material.
                EventBus.getDefault().post(new RefreshCourseListEvent(true));
            }
        } else if (id == R.id.cell_update_class_tools) {
            if (course1v1DetailBean == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            CourseNavigator.openSelectCourseMethod(getContext(), course1v1DetailBean);
        } else if (id == R.id.btn_cancel) {
            if (course1v1DetailBean == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Linked bookings first ask the server for their relation info. The confirmation
            // dialog is then shown from the courseRelationInfo observer, and only if
            // checkRelation() passes. Unlinked bookings go straight to the dialog.
            if (TextUtils.equals(course1v1DetailBean.isRelation, "y")) {
                this.mCourseViewModel.loadCourseRelationInfo(course1v1DetailBean.appointId);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            MobclickAgent.onEvent(getContext(), "Coursemanger", "取消课程");
            showCancelDialog(getContext());
        } else if (id == R.id.cell_chat_history) {
            MobclickAgent.onEvent(getContext(), "Chathistory", "聊天记录");
            MobclickAgent.onEvent(getContext(), "Coursemanger", "上课录音和聊天记录");
            MobclickAgent.onEvent(getContext(), "Practice", "上课录音和聊天记录");
            CourseNavigator.openChatHistory(getContext(), course1v1DetailBean);
        } else if (id == R.id.cell_homework) {
            MobclickAgent.onEvent(getContext(), "Homework", "点击次数");
            MobclickAgent.onEvent(getContext(), "Practice", "课后复习");
            CourseNavigator.openHomeworkUpload(getActivity(), course1v1DetailBean);
        } else if (id == R.id.cell_review) {
            DataCollect.onPvEvent(getContext(), "PG_Course_Review");
            MobclickAgent.onEvent(getContext(), "Practice", "课后练习题");
            CourseNavigator.openCourseReview(getActivity(), course1v1DetailBean);
        } else if (id == R.id.cell_foreign_comments) {
            // The report is marked read on the bean and the row at once, before the memo is known.
            // When the memo is missing, the flag and loading indicator hand the opening over to
            // the lessonMemo observer.
            course1v1DetailBean.evaReadStatus = 1;
            this.mForeignCommentsCellView.setStateRes(R.drawable.ic_book_success);
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "TeacherEvaluation");
            if (this.mLessonMemoBean == null) {
                this.mClickEnter = true;
                this.mCourseViewModel.loadLessonMemo(course1v1DetailBean.appointId);
                showPageLoading();
            } else {
                CourseNavigator.openLessonReport(getContext(), course1v1DetailBean, this.mLessonMemoBean);
            }
        } else if (id == R.id.cell_look_evaluate) {
            // The evaluation dialog lives in the host fragment, so nothing happens without one.
            // ClickThrottle drops rapid repeat taps so the dialog does not open twice.
            if (this.mParentFrag == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else if (ClickThrottle.isFastClick()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else {
                this.mParentFrag.openEvaluateDialog(course1v1DetailBean);
            }
        } else if (id == R.id.cell_course_record) {
            DataCollect.onClickEvent(getContext(), "CK_Course_classvideo _" + this.mLookLessonBean.courseId);
            MobclickAgent.onEvent(getContext(), "classvideo");
            // The RecordItem comes from the tag set in handleMenus. The row is visible only after
            // a menu entry has tagged it.
            CourseNavigator.playRecord(getActivity(), this.mLookLessonBean, (RecordItem) view.getTag());
        } else if (id == R.id.cell_course_wonderful) {
            DataCollect.onClickEvent(getContext(), " CK_Course_classmoment_" + this.mLookLessonBean.courseId);
            MobclickAgent.onEvent(getContext(), "classmoment");
            CourseNavigator.playRecord(getActivity(), this.mLookLessonBean, (RecordItem) view.getTag());
        } else {
            super.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onClickLeft() {
        super.onClickLeft();
        MobclickAgent.onEvent(getContext(), "Coursemanger", "返回");
    }

    /**
     * Starts page-level analytics tracking with the simple class name on every resume, and resets
     * GlobalParams.deviceId.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getContext());
        GlobalParams.deviceId = "";
    }

    @Override
    public void setPatentFrag(BaseFragment baseFragment) {
        if (baseFragment instanceof Course1v1DetailFragment) {
            this.mParentFrag = (Course1v1DetailFragment) baseFragment;
        }
    }

    @Override
    public void updateCourseInfo(Course1v1DetailBean course1v1DetailBean) {
        this.mLookLessonBean = course1v1DetailBean;
        if (course1v1DetailBean == null) {
            return;
        }
        handleFillData(course1v1DetailBean);
    }
}
