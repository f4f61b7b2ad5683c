/*
 * Shows the detail page for one booked course and routes the actions taken on it. Course data
 * arrives as a serialized bean in the argument bundle, or later through updateCourseInfo.
 * handleFillData then lays out the header, cells and buttons according to lessonType and whether
 * the lesson is finished. Clicks go through one onClick dispatcher, and classroom entry runs
 * tryEnterClass, dealBeforeEnterClass, an optional device-warning dialog and enterClass before the
 * parent fragment takes over. Network results come back as LiveData from CourseDetailViewModel,
 * and fields such as mPendingRecordItem and mClickEnter carry a click over to its asynchronous
 * reply.
 */
package com.gardenor.coursedetail.ui.detail;

import ai.selnetix.kid.activity.UnityController;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rongcloud.callplus.api.RCCallPlusClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.bean.ComboInfo;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.appstub.openclass.bean.PreviewVideoBean;
import com.gardenor.appstub.openclass.bean.PreviewWorkBean;
import com.gardenor.appstub.openclass.bean.RecordItem;
import com.gardenor.appstub.openclass.bean.VideoShare;
import com.gardenor.appstub.voip.manager.CallOverlayManger;
import com.gardenor.basiclib.baseui.dialog.AIDetailDialog;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.dialog.selfdialog.OnCancelListener;
import com.gardenor.basiclib.baseui.dialog.selfdialog.OnClickListener;
import com.gardenor.basiclib.baseui.dialog.selfdialog.OnItemClickListener;
import com.gardenor.basiclib.baseui.dialog.selfdialog.SelfDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.LessonMemoBean;
import com.gardenor.basiclib.bean.RefreshCourseListEvent;
import com.gardenor.basiclib.common.global.DebugConfig;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.BadDeviceUtils;
import com.gardenor.basiclib.common.utils.BoolPrefUtil;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.DateFormatFactory;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.UmengEventUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.util.BuildUtils;
import com.gardenor.basiclib.util.KeyboardHeightFixer;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.PlayUtil;
import com.gardenor.basiclib.util.ReceiverUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.imagecard.ImageCountdownCardView;
import com.gardenor.basiclib.view.imagecard.ImageCardData;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.adapter.BadDeviceAdapter;
import com.gardenor.coursedetail.adapter.ListDialogAdapter;
import com.gardenor.coursedetail.bean.CancelCourseBean;
import com.gardenor.coursedetail.bean.CourseRelationInfoBean;
import com.gardenor.coursedetail.bean.ListViewBean;
import com.gardenor.coursedetail.bean.WonderfulDetailRes;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.coursedetail.util.TimeUtils;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.view.CourseDetailItemView;
import com.gardenor.coursedetail.view.IURdetailDalteNixView;
import com.gardenor.coursedetail.view.UnitTestView;
import com.gardenor.coursedetail.view.WonderfulShareView;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;
import com.gardenor.hybird.TalkWebView;
import com.umeng.analytics.MobclickAgent;

import app.statusbar.StatusBarUtil;

import event.DetectionStatusEvent;

import app.course.callback.CourseDetailView;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listener.OnBackPressedListener;

/**
 * @explain 新课程详情规范通用 Fragment
 */
public class NewCourseDetailFragment extends AbsLifecycleFragment implements CourseDetailView, OnBackPressedListener {
    static final private String TAG = "NewCourseDetailFragment";

    /**
     * Created in initParam. Each load it starts (combo card, cancel, relation check, lesson memo,
     * replay detail) reports back through a LiveData observed in initParam rather than through a
     * callback.
     */
    private CourseDetailViewModel mCourseViewModel;

    /**
     * Divider above the cell list. Branches that show a cell turn it on, and lessonType 10 and
     * unfinished lessonType 11 turn it off. Nothing turns it off again when the cells it precedes
     * later become hidden.
     */
    @BindView(R2.id.view_divider_cellview)
    View mDividerCellview;
    @BindView(R2.id.view_unitest_divider)
    View mUnitestDivider;
    @BindView(R2.id.view_picture_book_divider)
    View mDalteNixDivider;

    @BindView(R2.id.iv_course_tea_pic)
    WebImageView mIvTeaPic;

    @BindView(R2.id.tv_bad_device_tips)
    TextView mTvBaddeviceTips;
    @BindView(R2.id.iv_bad_device_mask)
    ImageView mIvBaddeviceMask;
    @BindView(R2.id.ll_baddevice_tip)
    LinearLayout mLlBaddeviceTip;
    // 视频简介
    @BindView(R2.id.layout_pre_video)
    View mLayoutPreVideo;
    @BindView(R2.id.fl_combo_card)
    ImageCountdownCardView mComboImageCard;
    @BindView(R2.id.fl_countdown)
    View mLayoutCountdown;

    @BindView(R2.id.tv_course_unit)
    TextView mTvCourseUnit;

    @BindView(R2.id.tv_course_tea_name)
    TextView mTvTeaName;

    @BindView(R2.id.tv_cancel_notice)
    TextView mTvCancelNotice;

    @BindView(R2.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R2.id.tv_count_time_desc)
    TextView mTvCountDownTime;
    @BindView(R2.id.cell_course_detail)
    CourseDetailItemView mCourseDetailItemView;
    @BindView(R2.id.cell_companion_parent)
    CourseDetailCellView mCompanionParentCellView;
    @BindView(R2.id.cell_course_record)
    CourseDetailCellView mCourseRecordCellView;
    @BindView(R2.id.cell_download_pdf)
    CourseDetailCellView mDownloadPdfCellView;
    @BindView(R2.id.cell_chat_history)
    CourseDetailCellView mChatCellView;
    @BindView(R2.id.cell_update_material)
    CourseDetailCellView mUpdateMaterialCellView;
    @BindView(R2.id.view_wonderful_share)
    WonderfulShareView mWonderfulShareView;
    @BindView(R2.id.view_wonderful_share_divider)
    View mWonderfulShareDivider;
    @BindView(R2.id.cell_foreign_comments)
    CourseDetailCellView mForeignCommentsCellView;
    @BindView(R2.id.cell_gachapon)
    CourseDetailCellView mGachaponCellView;
    @BindView(R2.id.tv_do_evaluate)
    TextView mTvDoEvaluate;
    @BindView(R2.id.tv_teacher_web_course_level)
    TextView mTvCourseLevel;
    @BindView(R2.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R2.id.tv_course_title_en)
    TextView mTvCourseTitleEn;
    @BindView(R2.id.tv_course_cost)
    TextView mTvCourseCost;
    @BindView(R2.id.tv_pre_video_exp)
    TextView mTvPreVideoExp;
    @BindView(R2.id.cell_course_time)
    TextView mTvCourseTime;
    @BindView(R2.id.cell_leave_word)
    CourseDetailCellView mLeaveWordCellView;

    // 加载绘本阅读测验View，入口
    @BindView(R2.id.view_unitestview)
    UnitTestView mIURunitTestView;

    // 绘本阅读跟读View
    @BindView(R2.id.view_picture_book_view)
    IURdetailDalteNixView mDalteNixRecordView;

    @BindView(R2.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Created lazily by initUnity and then reused. The AI enter-class branch checks that it is
     * non-null before starting a class, and permission results with request code 10090 are
     * forwarded to it.
     */
    UnityController mUnityController;

    /**
     * The bean passed to the last tryEnterClass call. It is kept together with mEnterView so that
     * the permission callbacks can retry the same entry later.
     */
    private Course1v1DetailBean mCourse1v1DetailBean;

    //参考的父Fragment
    private Course1v1DetailFragment mParentFrag;

    /**
     * The AI-class confirmation dialog. showVoipCallDialog dismisses any previous instance before
     * building a new one, and both buttons clear this field once they dismiss it.
     */
    private TalkAlertDialog mDialogBuilder;

    public static final int DIALOG_TYPE_1V1 = 10000;
    public static final int DIALOG_TYPE_AI = 10001;

    /**
     * The view that started the last entry attempt. Its Integer tag decides the branch in
     * dealEnterClassFor1v1 and enterClass, so a retry must pass the same view back.
     */
    private View mEnterView;

    /**
     * Stays null until the background parse in getBadDeviceDatas assigns it. While it is null, the
     * device tip does nothing and 1v1 classroom entry skips the warning dialog.
     */
    List<ListViewBean> mBadDeviceData;

    //坏设备（劣质机）弹窗出现的次数，承接学生间隔和最多出现次数
    private int mMaxPopNum;
    //每次出现弹窗前距离上课时间
    private int mInnerPopTime;
    //当前弹窗出现的次数
    private int mPopCount = 0;

    /**
     * Guide overlay added straight to the activity's decor view. It is held here so that
     * removeGuideLayer can detach it on tap or in onDestroy.
     */
    private View guideView;
    private ConstraintLayout guideContainer;
    //是否是点击进入弹窗
    private boolean mClickEnter = false;

    /**
     * The in-page web view opened by openModifyDialog. It is paused and resumed with the fragment,
     * dismissed on destroy or when new course data arrives, and it takes back presses while
     * attached.
     */
    private TalkWebView updateTimeView;

    /**
     * Replay entry chosen by a record-cell click. It waits here until the wonderfulDetail observer
     * receives the detail response, launches playback and then clears it.
     */
    private RecordItem mPendingRecordItem;
    /**
     * The course currently shown. Click handlers and dialogs read it at click time, so they always
     * act on the latest data from updateCourseInfo.
     */
    private Course1v1DetailBean mLookLessonBean;

    /**
     * Memo for the finished lesson, preloaded when the lesson has been evaluated. A report click
     * opens the report at once when this is present, and otherwise waits for the load.
     */
    private LessonMemoBean mLessonMemoBean;

    private long mSystemTime;

    /**
     * Stops loadData from requesting combo info again while the view lives. onDestroyView resets
     * it so that a recreated view loads the card once more.
     */
    private boolean mComboRequested;

    /**
     * Time of the last detail refresh. enterClass allows another refresh only when more than 60
     * seconds have passed since this value.
     */
    private long mLastRefreshTime = 0l;

    /**
     * Reads the device-warning settings from the "badevice_sp_name" preferences. The two counts
     * are read synchronously, while the JSON list is parsed on a new thread and stored in
     * mBadDeviceData only when that thread finishes.
     */
    public void getBadDeviceDatas() {
        mInnerPopTime = SpUtil.getInt("badevice_sp_name", "popTime");
        mMaxPopNum = SpUtil.getInt("badevice_sp_name", "popNum");
        final String list = SpUtil.getString("badevice_sp_name", "list");
        // With no stored list there is nothing to parse, so mBadDeviceData stays null and the
        // device warning stays off.
        if (list == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                mBadDeviceData = JSON.parseArray(list, ListViewBean.class);
            }
        }).start();
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // All observers are registered before the bundle is read. That way, results from loads
        // started by the first updateCourseInfo call already have a receiver.
        mCourseViewModel = createStateful(CourseDetailViewModel.class);
        // The combo card is bound to the view lifecycle, so its observation ends with the view.
        // getViewLifecycleOwner throws if no view exists, so this line needs the view to be
        // created already.
        mCourseViewModel.comboInfo.observe(getViewLifecycleOwner(), this::bindComboCard);
        final String cancelError = ResourceUtil.getLocalizedString("course_detail_cancel_error");
        // The cancel reply decides the outcome. A null bean shows the shared error toast. Any
        // other bean shows the server's remindMsg, or the default success text when that is empty,
        // and then closes the host activity.
        mCourseViewModel.cancelCourse.observe(this, new Observer<CancelCourseBean>() {
            @Override
            public void onChanged(CancelCourseBean cancelCourseBean) {
                if (cancelCourseBean == null) {
                    PromptManager.showToast(cancelError);
                    return;
                }

                PromptManager.showToast(TextUtils.isEmpty(cancelCourseBean.remindMsg)
                        ? ResourceUtil.getLocalizedString("common_dialog_cancel_success")
                        : cancelCourseBean.remindMsg);
                if (NewCourseDetailFragment.this.getActivity() != null) {
                    NewCourseDetailFragment.this.getActivity().finish();
                }
            }
        });
        // Relation check started from the cancel button for related 1v1 lessons. The cancel or
        // modify flow continues only when checkRelation passes; a false result silently does
        // nothing.
        mCourseViewModel.courseRelationInfo.observe(this, new Observer<CourseRelationInfoBean>() {
            @Override
            public void onChanged(CourseRelationInfoBean courseRelationInfoBean) {
                if (courseRelationInfoBean == null) {
                    PromptManager.showToast(cancelError);
                    return;
                }

                if (courseRelationInfoBean.checkRelation()) {
                    updateClassTime(getContext());
                }
            }
        });
        // Same handling as cancelCourse, for the refund cancellation used by lessonType 11 in
        // showCancelDialog.
        mCourseViewModel.cancelCourseRefund.observe(this, new Observer<CancelCourseBean>() {
            @Override
            public void onChanged(CancelCourseBean cancelCourseBean) {
                if (cancelCourseBean == null) {
                    PromptManager.showToast(cancelError);
                    return;
                }

                PromptManager.showToast(TextUtils.isEmpty(cancelCourseBean.remindMsg)
                        ? ResourceUtil.getLocalizedString("common_dialog_cancel_success")
                        : cancelCourseBean.remindMsg);

                if (NewCourseDetailFragment.this.getActivity() != null) {
                    NewCourseDetailFragment.this.getActivity().finish();
                }
            }
        });
        // Every memo result is cached. When the report click set mClickEnter before the memo was
        // loaded, the flag is cleared here and the report opens with the fresh memo. This also
        // covers a null memo.
        mCourseViewModel.lessonMemo.observe(this, new Observer<LessonMemoBean>() {
            @Override
            public void onChanged(LessonMemoBean lessonMemoBean) {
                hidePageLoading();
                mLessonMemoBean = lessonMemoBean;
                if (mClickEnter) {
                    mClickEnter = false;
                    CourseNavigator.openLessonReport(getContext(), mLookLessonBean, mLessonMemoBean);
                }
            }
        });
        // Ends the progress dialog shown by the record-cell click. It plays the pending entry only
        // while the fragment is still attached, and passes null playback info when the response
        // itself is null.
        mCourseViewModel.wonderfulDetail.observe(this, new Observer<WonderfulDetailRes>() {
            @Override
            public void onChanged(WonderfulDetailRes wonderfulDetailRes) {
                PromptManager.closeProgressDialog();
                if (NewCourseDetailFragment.this.isAdded()
                        && NewCourseDetailFragment.this.getActivity() != null) {
                    if (mPendingRecordItem != null) {
                        CourseNavigator.playReplay(NewCourseDetailFragment.this.getActivity(),
                                mLookLessonBean,
                                mPendingRecordItem,
                                wonderfulDetailRes == null ? null : wonderfulDetailRes.h5PlaybackInfoObj);
                        mPendingRecordItem = null;
                    }
                }
            }
        });

        // Without arguments the page shows its error state and skips the device-warning load and
        // refresh stamp below.
        if (bundle == null) {
            showPageErrorDefault();
            return;
        } else {
            Course1v1DetailBean courseDetailBean = (Course1v1DetailBean) bundle.getSerializable("data");
            updateCourseInfo(courseDetailBean);
            // updateCourseInfo above already calls initUnity under the same scheduleId condition,
            // so for AI lessons initUnity runs twice here; the controller is reused, not
            // recreated.
            if (courseDetailBean != null && courseDetailBean.aiExtraBean != null && !TextUtils.isEmpty(courseDetailBean.aiExtraBean.scheduleId)) {
                initUnity(courseDetailBean);
            }

            // The gachapon cell depends only on newStyle == 1. A null bean also hides it.
            if (courseDetailBean != null && courseDetailBean.newStyle == 1) {
                mGachaponCellView.setVisibility(View.VISIBLE);
            } else {
                mGachaponCellView.setVisibility(View.GONE);
            }
        }
        getBadDeviceDatas();
        // Seeds the refresh throttle, so the first refresh through enterClass can only happen more
        // than a minute after the page opens.
        mLastRefreshTime = System.currentTimeMillis();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_new;
    }

    @Override
    public void initView(@Nullable View view) {
        if (view == null) {
            showPageErrorDefault();
            return;
        }

        // Binding must come before the text setup below, because every field used there is
        // injected here.
        ButterKnife.bind(this, view);
        ResourceUtil.setText(view.findViewById(R.id.mTvVideoDesc), ("course_detail_video_btn"));
        ResourceUtil.setText(view.findViewById(R.id.btn_cancel), ("course_detail_cancel_btn"));
        ResourceUtil.setText(mTvCancelNotice, "course_detail_bottom_desc");
        ResourceUtil.setText(mCompanionParentCellView, "coursedetail_xml_parents_together");
        mDownloadPdfCellView.setLeftText(ResourceUtil.getLocalizedString("course_detail_teaching_material"));
        mCourseRecordCellView.setLeftText(ResourceUtil.getLocalizedString("course_detail_record_video"));
        mForeignCommentsCellView.setLeftText(ResourceUtil.getLocalizedString("course_detail_coursereport"));
        mUpdateMaterialCellView.setLeftText(ResourceUtil.getLocalizedString("course_detail_revise_teaching_materials"));
        mChatCellView.setLeftText(ResourceUtil.getLocalizedString("course_detail_record_msg"));
        mGachaponCellView.setLeftText(ResourceUtil.getLocalizedString("course_detail_gachapon"));
        mLeaveWordCellView.setLeftText(ResourceUtil.getLocalizedString("appointment_success_tch_msg"));
    }

    @Override
    public void loadData() {
        // Requests combo info at most once per view. The null check covers calls made after
        // onDestroyView has cleared the card reference.
        if (mComboImageCard != null && !mComboRequested) {
            mComboRequested = true;
            mCourseViewModel.loadComboInfo();
        }
    }

    //绑定底部套餐倒计时卡片
    private void bindComboCard(ComboInfo info) {
        // Both views are cleared in onDestroyView, so a late LiveData emission after that point is
        // ignored here.
        if (mComboImageCard == null || mLayoutCountdown == null) {
            return;
        }
        // The card shows only when the info converts to data that has an image URL. In every other
        // case, including null info, the countdown area is hidden and the card is reset.
        ImageCardData data = info == null ? null : info.toCardData();
        boolean visible = data != null && data.hasImageUrl();
        mLayoutCountdown.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            mComboImageCard.reset();
            return;
        }
        final String jumpUrl = info.jumpUrl;
        final ImageCardData finalData = data;
        // On click, the remaining time at that moment is reported with an "s" suffix: 125 seconds
        // left is sent as countdown "125s". A web page opens only when jumpUrl has non-blank text.
        mComboImageCard.bind(data, getViewLifecycleOwner(), view -> {
            DataCollect.onClickEvent(view.getContext(), "CK_SELF_ODER_CLASS_ENTRY",
                    Pair.create("countdown",
                            String.valueOf(finalData.remainingSeconds(SystemClock.elapsedRealtime())) + "s"));
            if (jumpUrl != null && !jumpUrl.trim().isEmpty()) {
                H5Params params = new H5Params();
                params.url = jumpUrl;
                params.showCloseBtn = true;
                PageRouterUtil.openWebPage(view.getContext(), params);
            }
        });
    }

    @Override
    public void updateCourseInfo(Course1v1DetailBean courseDetailBean) {
        // The bean is stored even when null, so later clicks see the missing course and return
        // early or show their error toast.
        mLookLessonBean = courseDetailBean;
        if (mLookLessonBean == null) {
            return;
        }

        if (mLookLessonBean.aiExtraBean != null && !TextUtils.isEmpty(mLookLessonBean.aiExtraBean.scheduleId)) {
            initUnity(mLookLessonBean);
        }

        // Closes any open modify page, because it belongs to the previous course data.
        if (updateTimeView != null) {
            updateTimeView.dismiss();
        }
        handleFillData(mLookLessonBean);
    }

    /**
     * 处理数据填充界面
     *
     * @param courseDetailBean
     */
    private void handleFillData(Course1v1DetailBean courseDetailBean) {
        // Title size, weight and English subtitle are reset first. This method runs again for each
        // new bean, and only the bilingual branch below changes them.
        mTvCourseTitle.setTextSize(20);
        mTvCourseTitle.setTypeface(Typeface.DEFAULT);
        mTvCourseTitleEn.setVisibility(View.GONE);

        mTvCancelNotice.setText(courseDetailBean.cancelCourseNotify);

        // The device tip shows only for lessonType 1 lessons that are not finished and only when
        // experimentalFeatureGE is on. Otherwise the tip row is hidden, but the mask image keeps
        // whatever visibility it had before.
        if (courseDetailBean.lessonType == 1 && BuildUtils.experimentalFeatureGE() && courseDetailBean.isFinish != 1) {
            mLlBaddeviceTip.setVisibility(View.VISIBLE);
            mTvBaddeviceTips.setText(BadDeviceUtils.getBadDeviceTips());
            mIvBaddeviceMask.setVisibility(View.VISIBLE);
        } else {
            mLlBaddeviceTip.setVisibility(View.GONE);
        }

        // The header has three layouts. lessonType 11 shows its unit-test and reading entries.
        // lessonType 1 or 3 with both Chinese and English names shows a bold 16sp two-line title.
        // Every other case shows courseName with level and unit.
        if (courseDetailBean.lessonType == 11) {
            mTvCourseUnit.setText(courseDetailBean.courseName);
            mTvCourseTitle.setText(getRString("coursedetail_newcourse_detail_unit"));
            // The unit-test entry needs a non-empty jump URL. The hidden branch leaves
            // mUnitestDivider as it was.
            if (courseDetailBean.unitTest != null && !TextUtils.isEmpty(courseDetailBean.unitTest.mJumpUrl)) {
                mIURunitTestView.setVisibility(View.VISIBLE);
                mUnitestDivider.setVisibility(View.VISIBLE);
                // 绘本阅读测验
                mIURunitTestView.setData(courseDetailBean.unitTest);
            } else {
                mIURunitTestView.setVisibility(View.GONE);
            }
            if (courseDetailBean.dalteNix != null && !TextUtils.isEmpty(courseDetailBean.dalteNix.mJumpUrl)) {
                // A page-view event is logged with the book, unit and video status ids each time
                // data is filled, and the entry is bound only when its jump URL exists.
                DataCollect.onPvEvent(getContext(), "PG_PICTURE_RECORDED_COURSE_DETAILS",
                        new Pair<String, String>("book_id", Integer.toString(courseDetailBean.dalteNix.mDalteNixId)),
                        new Pair<String, String>("unit_id", Integer.toString(courseDetailBean.dalteNix.mUnitId)),
                        new Pair<String, String>("type", "1"),
                        new Pair<String, String>("state", Integer.toString(courseDetailBean.dalteNix.mVideoStatus)));
                mDalteNixDivider.setVisibility(View.VISIBLE);
                mDalteNixRecordView.setVisibility(View.VISIBLE);
                // 绘本阅读入口
                mDalteNixRecordView.setData(courseDetailBean.dalteNix);
            } else {
                mDalteNixDivider.setVisibility(View.GONE);
                mDalteNixRecordView.setVisibility(View.GONE);
            }
            mTvCourseTitleEn.setVisibility(View.GONE);
        } else if ((courseDetailBean.lessonType == 1 || courseDetailBean.lessonType == 3) && !TextUtils.isEmpty(courseDetailBean.courseNameCn)
                && !TextUtils.isEmpty(courseDetailBean.courseNameEn)) {
            mTvCourseTitle.setText(courseDetailBean.courseNameCn);
            mTvCourseTitle.setTextSize(16);
            mTvCourseTitle.setTypeface(Typeface.DEFAULT_BOLD);
            mTvCourseTitleEn.setText(courseDetailBean.courseNameEn);
            mTvCourseTitleEn.setVisibility(View.VISIBLE);
            mTvCourseLevel.setText(courseDetailBean.courseTopName);
            mTvCourseUnit.setText(courseDetailBean.courseSubName);
            mIURunitTestView.setVisibility(View.GONE);
            mDalteNixRecordView.setVisibility(View.GONE);
        } else {
            mTvCourseLevel.setText(courseDetailBean.courseTopName);
            mTvCourseUnit.setText(courseDetailBean.courseSubName);
            mTvCourseTitle.setText(courseDetailBean.courseName);
            mIURunitTestView.setVisibility(View.GONE);
            mDalteNixRecordView.setVisibility(View.GONE);
        }

        mTvCourseTime.setText(courseDetailBean.showOpenTime);

        mIvTeaPic.displayImage2(courseDetailBean.teachPic, R.drawable.tea);
        mTvTeaName.setText(courseDetailBean.teachName);

        // Cost text changes only when consumeText is non-empty, so an empty value keeps the
        // previous text.
        if (!TextUtils.isEmpty(courseDetailBean.consumeText)) {
            mTvCourseCost.setText(ResourceUtil.getLocalizedString("course_detail_consume") + courseDetailBean.consumeText);
        }
        mCourseDetailItemView.setData(courseDetailBean);

        mCompanionParentCellView.setVisibility(View.GONE);

        //课程描述居中
        mTvCancelNotice.setGravity(Gravity.CENTER);
        // The PDF cell needs both a non-empty PDF list and a course URL.
        if (CollectionUtils.isEmpty(courseDetailBean.getPdfUrls()) || TextUtils.isEmpty(courseDetailBean.courseUrl)) {
            mDownloadPdfCellView.setVisibility(View.GONE);
        } else {
            mDownloadPdfCellView.setVisibility(View.VISIBLE);
            mDividerCellview.setVisibility(View.VISIBLE);
        }

        // && binds tighter than ||, so the preview block hides when there is no preview video, or
        // when lessonType is 1 outside buy mode.
        if (courseDetailBean.previewVideo == null || (1 == courseDetailBean.lessonType) && !GlobalParams.isBuyMode()) {
            mLayoutPreVideo.setVisibility(View.GONE);
        } else {
            mLayoutPreVideo.setVisibility(View.VISIBLE);
        }

        // lessonType 10 hides all cells, shows only the menu entries and a left-aligned fixed
        // notice, and returns early. It never reaches the before/after handling, the experience
        // label or the guide overlay below.
        if (courseDetailBean.lessonType == 10) {

            hideAllCell();

            mDividerCellview.setVisibility(View.GONE);

            handleMenus(courseDetailBean.menus);

            //课程描述居左
            mTvCancelNotice.setGravity(Gravity.START);
            mTvCancelNotice.setVisibility(View.VISIBLE);
            ResourceUtil.setText(mTvCancelNotice, "course_detail_tips0");
            return;
        } else if (courseDetailBean.lessonType == 11) {
            if (courseDetailBean.isFinish == 0) {
                hideAllCell();
                mDividerCellview.setVisibility(View.GONE);
            }
            //课程描述居左
            mTvCancelNotice.setGravity(Gravity.START);
            mTvCancelNotice.setVisibility(View.VISIBLE);
            courseDetailBean.cancelCourseNotify = ResourceUtil.getLocalizedString("course_detail_tips1");
        }

        // isFinish 0 is treated as not started. Any other value takes the after-class layout.
        if (courseDetailBean.isFinish == 0) {
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "beclassDetailsPage");
            handleCourseBefore(courseDetailBean);
        } else {
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "afclassDetailsPage");
            handleCourseAfter(courseDetailBean);
        }


        // The experience label text is set whenever genieExpBean exists, but it is visible only
        // when newStyle == 1.
        if (courseDetailBean.genieExpBean != null) {
            if (courseDetailBean.newStyle == 1) {
                mTvPreVideoExp.setVisibility(View.VISIBLE);
            } else {
                mTvPreVideoExp.setVisibility(View.GONE);
            }

            mTvPreVideoExp.setText(ResourceUtil.formatString("format_add_exp", courseDetailBean.genieExpBean.previewVideo));
        }

        // Posted to the scroll view so that getTop runs after layout has measured the detail item.
        // The overlay shows once, only for free users who have neither finished device detection
        // nor seen the guide.
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                int top = mCourseDetailItemView.getTop();
                boolean boolDeviceDetectDone = BoolPrefUtil.getBool("device_detect_is_done");
                boolean boolDeviceDetectGuide = BoolPrefUtil.getBool("device_detect_guide");

                if (!boolDeviceDetectDone && !boolDeviceDetectGuide &&
                        "free".equals(GlobalParams.payState)) {
                    showGuideLayer(top);
                }
            }
        });
    }

    /**
     * 处理菜单项（回放、精彩分享）
     *
     * @param menus
     */
    private void handleMenus(List<RecordItem> menus) {
        // A null list counts as empty and hides only the record cell. The wonderful-share view
        // keeps its state.
        int count = menus == null ? 0 : menus.size();
        if (count == 0) {
            mCourseRecordCellView.setVisibility(View.GONE);
            return;
        } else {
            // Null entries are skipped. If two entries share a type, the later one decides the
            // visibility and tag.
            for (int i = 0; i < count; i++) {
                RecordItem recordItem = menus.get(i);
                if (recordItem == null) {
                    continue;
                }

                if (TextUtils.equals(recordItem.type, "lookBack")) {
                    mCourseRecordCellView.setVisibility(recordItem.isShow == 1 ? View.VISIBLE : View.GONE);
                    mDividerCellview.setVisibility(recordItem.isShow == 1 ? View.VISIBLE : View.GONE);
                    // The record item is stored as the cell's tag. The cell_course_record click
                    // reads it back, and without it the click does nothing.
                    mCourseRecordCellView.setTag(recordItem);
                } else if (TextUtils.equals(recordItem.type, "wonderful")) {
                    mWonderfulShareView.setVisibility(recordItem.isShow == 1 ? View.VISIBLE : View.GONE);
                    mWonderfulShareDivider.setVisibility(recordItem.isShow == 1 ? View.VISIBLE : View.GONE);
                    // The entry's video URL is written into the shown bean's videoShare object.
                    // Any later reader of that bean sees the replaced URL.
                    VideoShare videoShare = mLookLessonBean.videoShare;
                    if (videoShare != null) {
                        videoShare.shareVideoUrl = recordItem.videoUrl;
                    }
                    mWonderfulShareView.setRecordData(recordItem, videoShare, mLookLessonBean.appointId);
                }
            }
        }
    }

    /**
     * Hides every optional cell and the cancel button. The divider is left to the caller, because
     * the callers treat it differently.
     */
    private void hideAllCell() {
        mTvDoEvaluate.setVisibility(View.GONE);
        mWonderfulShareView.setVisibility(View.GONE);
        mCompanionParentCellView.setVisibility(View.GONE);
        mDownloadPdfCellView.setVisibility(View.GONE);
        mUpdateMaterialCellView.setVisibility(View.GONE);
        mForeignCommentsCellView.setVisibility(View.GONE);
        mChatCellView.setVisibility(View.GONE);
        mCourseRecordCellView.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
    }

    /**
     * 处理已上课已点评
     *
     * @param courseDetailBean
     */
    private void handleCourseAfter(Course1v1DetailBean courseDetailBean) {
        // After class, the countdown, material change, cancel button and notice are all hidden
        // whatever state the page had before.
        mTvCountDownTime.setVisibility(View.GONE);
        mUpdateMaterialCellView.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
        mTvCancelNotice.setVisibility(View.GONE);
        // The chat cell appears only when hasVoice is exactly "y".
        if (TextUtils.equals(courseDetailBean.hasVoice, "y")) {
            mChatCellView.setVisibility(View.VISIBLE);
            mDividerCellview.setVisibility(View.VISIBLE);
        } else {
            mChatCellView.setVisibility(View.GONE);
        }
        //显示国外点评
        if (TextUtils.equals("y", courseDetailBean.isEvaluate)) {
            // An evaluated lesson starts loading its memo here, so that a later report click can
            // usually open at once without waiting.
            mForeignCommentsCellView.setVisibility(View.VISIBLE);
            mCourseViewModel.loadLessonMemo(courseDetailBean.appointId);
            mDividerCellview.setVisibility(View.VISIBLE);

            // evaReadStatus 0 shows the unread text, and any other value shows the done icon. A
            // report click sets it to 1.
            if (courseDetailBean.evaReadStatus == 0) {
                mForeignCommentsCellView.setStateResString(getRString("common_message_unread"));
            } else {
                mForeignCommentsCellView.setStateResDrawable(R.drawable.ic_book_success);
            }
        } else {
            mForeignCommentsCellView.setVisibility(View.GONE);
        }

        handleMenus(courseDetailBean.menus);

        //去评价
        handleCourseEvaluate(courseDetailBean);
    }


    /**
     * 根据是否可评价设置评价按钮
     */
    private void handleCourseEvaluate(Course1v1DetailBean courseDetailBean) {
        // The value is also stored as the button's tag. The click handler itself recomputes
        // canEvaluate for its event states and does not read the tag.
        int canEvaluate = courseDetailBean.canEvaluate();
        mTvDoEvaluate.setTag(canEvaluate);
        switch (canEvaluate) {
            // 1 shows the "evaluate" style with 24dp side padding. 2 shows the "already evaluated"
            // style with 16dp padding. Any other value hides the button.
            case 1:
                ResourceUtil.setText(mTvDoEvaluate, "course_detail_evaluate");
                mTvDoEvaluate.setVisibility(View.VISIBLE);

                mTvDoEvaluate.setTextColor(Color.parseColor("#1E1E1E"));
                mTvDoEvaluate.setPadding(ScreenUtils.dipToPx(24), ScreenUtils.dipToPx(8), ScreenUtils.dipToPx(24), ScreenUtils.dipToPx(8));
                mTvDoEvaluate.setBackgroundResource(R.drawable.selector_allbutton);
                break;
            case 2:
                mTvDoEvaluate.setVisibility(View.VISIBLE);
                ResourceUtil.setText(mTvDoEvaluate, "course_detail_already_evaluate");
                mTvDoEvaluate.setTextColor(Color.parseColor("#534440"));
                mTvDoEvaluate.setPadding(ScreenUtils.dipToPx(16), ScreenUtils.dipToPx(8), ScreenUtils.dipToPx(16), ScreenUtils.dipToPx(8));
                mTvDoEvaluate.setBackgroundResource(R.drawable.bg_filter_tea);
                break;
            default:
                mTvDoEvaluate.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 处理未上课
     */
    private void handleCourseBefore(Course1v1DetailBean courseDetailBean) {
        // dateStart is not read again below; the expiry check passes the bean's timestamp
        // directly.
        long dateStart = courseDetailBean.startTimestamp;

        //隐藏可点击项
        mTvDoEvaluate.setVisibility(View.GONE);
        mWonderfulShareView.setVisibility(View.GONE);
        mForeignCommentsCellView.setVisibility(View.GONE);
        mCourseRecordCellView.setVisibility(View.GONE);
        mChatCellView.setVisibility(View.GONE);

        // cancelTime is a number of hours converted to milliseconds: 2.5 becomes 2.5 × 3,600,000 =
        // 9,000,000 ms. The cast truncates to int.
        int cancelTime_ms = (int) (courseDetailBean.cancelTime * 3600000F);

        // When isExpired returns true, the cancel button shows, together with isCancelClass text
        // if present or else the default cancel notice. The material cell hides only when
        // isCanModfiyTextBook is "0".
        if (TimeUtils.isExpired(courseDetailBean.startTimestamp, courseDetailBean.serviceTime, cancelTime_ms)) {
            if (TextUtils.equals(courseDetailBean.isCanModfiyTextBook, "0")) {
                mUpdateMaterialCellView.setVisibility(View.GONE);
            }
            mBtnCancel.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(courseDetailBean.isCancelClass)) {
                mTvCancelNotice.setText(courseDetailBean.isCancelClass);
            } else {
                mTvCancelNotice.setText(courseDetailBean.cancelCourseNotify);
            }
        } else {
            mBtnCancel.setVisibility(View.GONE);
            mUpdateMaterialCellView.setVisibility(View.GONE);
        }
    }

    /**
     * The controller is created once and re-initialised on each call. Initialisation needs the
     * parent fragment to build the class info, so without a parent only an error is logged and the
     * controller stays uninitialised.
     */
    private void initUnity(Course1v1DetailBean courseDetailBean) {
        LevelLogger.logFileOnly(TAG, "init unity control");
        if (mUnityController == null) {
            mUnityController = new UnityController();
        }
        if (mParentFrag != null) {
            ClassInfoItem classInfoItem = mParentFrag.createClassInfoItem(mLookLessonBean);
            // mCtx is cast to Activity, so this requires the fragment's context to be an Activity.
            mUnityController.init((Activity) mCtx, classInfoItem, courseDetailBean);
        } else {
            LevelLogger.logError(TAG, "unity init failed: parent fragment is null");
        }
    }

    @Override
    @OnClick({R2.id.ll_baddevice_tip,
            R2.id.iv_pre_video_img,
            R2.id.iv_course_tea_pic,
            R2.id.cell_download_pdf,
            R2.id.cell_update_material,
            R2.id.btn_cancel,
            R2.id.cell_chat_history,
            R2.id.cell_foreign_comments,
            R2.id.tv_do_evaluate,
            R2.id.cell_course_record,
            R2.id.rl_enterclass,
            R2.id.rl_ai_1v1_enter_layout,
            R2.id.rl_course_pre,
            R2.id.rl_homework,
            R2.id.fl_course_grading_test,
            R2.id.iv_question,
            R2.id.rl_ai_enter_class,
            R2.id.cl_situational_exercise,
            R2.id.fl_course_pre_video,
            R2.id.fl_device_detect,
            R2.id.cell_gachapon,
            R2.id.cell_leave_word,})
    public void onClick(View v) {
        // Takes one snapshot of the shown bean, so every branch in this click uses the same course
        // even if new data arrives while it runs.
        Course1v1DetailBean lessonBean = mLookLessonBean;

        int id = v.getId();
        if (id == R.id.cell_leave_word) {
            DataCollect.onClickEvent(getContext(), "CK_CLASS_DETAIL_TCH_MSG");
            PageRouterUtil.openLeaveWordActivity();
        } else if (id == R.id.cell_gachapon) {
            if (lessonBean != null && lessonBean.appointId != null) {
                DataCollect.onClickEvent(getContext(), "CK_CLASS_DETAIL_GACHAPON");
                PageRouterUtil.openGachaponActivity(lessonBean.appointId, null, 0, true);
            }
        } else if (id == R.id.ll_baddevice_tip) {
            // Parsing may not have finished or the list may be absent. In that case the tip does
            // nothing.
            if (mBadDeviceData == null) {
                return;
            }
            // Opened with a one-button footer and a null bean and view, because this path only
            // informs and does not enter a class.
            showBadDeviceDialog(R.layout.baddevice_selfdialog_header, R.layout.baddevice_selfdialog_footer_onebtn, mBadDeviceData, null, null);
        } else if (id == R.id.iv_pre_video_img) {
            //如果预习视频不存在，直接提示wanning
            if (lessonBean == null) {
                PromptManager.showToast(ResourceUtil.getLocalizedString("course_detail_video_error"));
                return;
            }

            //播放预习视频
            playPreVideo(lessonBean.previewVideo);

            //视频点击友盟统计
            UmengEventUtil.reportVideoClick(lessonBean.appointId, lessonBean.courseId);

            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), lessonBean.isFinish == 1 ?
                    "AfPreviewVideo" : "BePreviewVideo");
        } else if (id == R.id.fl_course_pre_video) {
            if (lessonBean == null) {
                PromptManager.showToast(ResourceUtil.getLocalizedString("course_detail_video_error"));
                return;
            }

            //播放预习视频
            playPreVideo(lessonBean.previewVideo);

            //发送网络请求，标志已经被看过了
            if (lessonBean.previewVideo.mPrevideoStatus != 1) {
                HttpClientManager.newParamRequest(ApiConfig.baseUrl + "/User/reportReviewVideoStatus")
                        .addParam("courseId", lessonBean.courseId)
                        .execute(null);
            }
        } else if (id == R.id.iv_course_tea_pic) {
            MobclickAgent.onEvent(getContext(), "Coursemangerhead");
            MobclickAgent.onEvent(getContext(), "TeacherPhoto");
            if (lessonBean == null) {
                return;
            }
            // lessonType 11 never opens the teacher page; openTeacherDetail adds further skip
            // cases.
            if (lessonBean.lessonType == 11) {    // 绘本阅读课，点击老师头像不跳转
                return;
            }
            openTeacherDetail(lessonBean);
        } else if (id == R.id.cell_download_pdf) {
            if (lessonBean == null) {
                return;
            }
            PageRouterUtil.goMupdfActivityWithID(getActivity(), lessonBean.getPdfUrls(),
                    ResourceUtil.getLocalizedString("course_detail_teaching_material"), lessonBean);
            if (lessonBean.isFinish == 1) {
                MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "AfCheckTextbook");
            } else {
                MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "BeCheckTextbook");
            }
            DataCollect.onClickEvent(getContext(), "CK_DOWNLOAD_TEXTBOOK",
                    Pair.create("appointment_id", lessonBean.appointId),
                    Pair.create("course_id", lessonBean.courseId));
        } else if (id == R.id.cell_update_material) {
            if (lessonBean == null) {
                return;
            }
            // The refresh event is posted right after starting the selection page, without waiting
            // for it to return a result.
            CourseNavigator.openCourseSelection(getContext(), lessonBean);
            //通知课程页刷新
            EventBus.getDefault().post(new RefreshCourseListEvent(true));
        } else if (id == R.id.btn_cancel) {
            if (lessonBean == null) {
                return;
            }
            // Related 1v1 lessons first ask the server through the relation check, whose observer
            // continues the cancel flow. Every other lesson goes straight to updateClassTime and
            // sets the global cancelRequested flag.
            if (TextUtils.equals(lessonBean.isRelation, "y") && lessonBean.lessonType == 1) {
                mCourseViewModel.loadCourseRelationInfo(lessonBean.appointId);
            } else {
                MobclickAgent.onEvent(getContext(), "Coursemanger", "取消课程");
                MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "CancelClass");
                updateClassTime(getContext());
                GlobalParams.cancelRequested = true;
            }
        } else if (id == R.id.cell_chat_history) {
            MobclickAgent.onEvent(getContext(), "Chathistory", "聊天记录");
            MobclickAgent.onEvent(getContext(), "Coursemanger", "上课录音和聊天记录");
            MobclickAgent.onEvent(getContext(), "Practice", "上课录音和聊天记录");

            CourseNavigator.openChatHistory(getContext(), lessonBean);
        } else if (id == R.id.cell_foreign_comments) {
            // Marks the report as read locally before opening it, so a refill of this bean shows
            // the done icon.
            lessonBean.evaReadStatus = 1;
            mForeignCommentsCellView.setStateRes(R.drawable.ic_book_success);
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "TeacherEvaluation");
            // Without a cached memo, the flag, load and loading spinner hand the opening over to
            // the lessonMemo observer.
            if (mLessonMemoBean == null) {
                mClickEnter = true;
                mCourseViewModel.loadLessonMemo(lessonBean.appointId);
                showPageLoading();
            } else {
                CourseNavigator.openLessonReport(getContext(), lessonBean, mLessonMemoBean);
            }
        } else if (id == R.id.tv_do_evaluate) {       //评价
            // Evaluation is delegated to the parent fragment, so without one the click is ignored,
            // and the throttle stops double taps.
            if (mParentFrag == null) {
                return;
            }

            if (ClickThrottle.isFastClick()) {
                return;
            }
            // The two events encode the same fact in opposite ways: with canEvaluate 2 the first
            // sends state "2" and the second "0", and otherwise they send "1" and "1".
            DataCollect.onClickEvent(getContext(), "CK_S_EVALUATIONG_DETAILS",
                    Pair.create("appointment_id", lessonBean.appointId),
                    Pair.create("state", lessonBean.canEvaluate() != 2 ? "1" : "2"));
            //点击课程详情页评价按钮
            if (!GlobalParams.isBuyMode()) {
                DataCollect.onClickEvent(getContext(), "CK_EXPERIENCE_EVALUATION",
                        Pair.create("appointment_id", lessonBean.appointId),
                        Pair.create("state", lessonBean.canEvaluate() == 2 ? "0" : "1"));
            }
            mParentFrag.openEvaluateDialog(lessonBean);
        } else if (id == R.id.cell_course_record) {
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "ClassVideo");

            // The tag set by handleMenus must be a RecordItem. A missing tag means the menu never
            // offered a replay.
            Object tagObj = v.getTag();
            if (!(tagObj instanceof RecordItem) || lessonBean == null) {
                AppLog.info("");
                return;
            }

            // 防快速点击
            if (ClickThrottle.isFastClick()) {
                AppLog.info("");
                return;
            }

            // The entry is parked until the replay detail arrives, and the progress dialog shown
            // next is closed by the wonderfulDetail observer.
            mPendingRecordItem = (RecordItem) tagObj;

            PromptManager.showProgressDialog(getActivity());
            mCourseViewModel.loadWonderfulDetail(lessonBean.appointId);
        } else if (id == R.id.rl_course_pre) {
            PreviewWorkBean previewWorkBean = lessonBean == null ? null : lessonBean.preview;
            if (lessonBean == null || previewWorkBean == null) {
                return;
            }

            // Entries with click 0 do nothing. isOld 1 opens the old preview page and logs two
            // page events; any other value opens the new exercise flow.
            if (previewWorkBean.click == 0) {
                return;
            }

            if (previewWorkBean.isOld == 1) {
                Map<String, String> params = new HashMap<>(1);
                params.put("appointid", lessonBean.appointId);
                DataCollect.onPvEvent(getContext(), "PG_CLASS_PREVIEW", params);
                DataCollect.onPvEvent(getContext(), "PG_OLD_PREPARE_IMMEDIATELY",
                        new Pair<>("appointment_id", lessonBean.appointId));
                PageRouterUtil.openYuXiActivity(getActivity(), lessonBean.courseId, lessonBean.appointId, 20161);
            } else {
                // When the lesson has no work bean, the status of a new PreviewWorkBean is passed
                // as a default in place of the work status.
                CourseNavigator.startExercisesWithStatus(getActivity(), lessonBean.appointId,
                        lessonBean.courseId, 1,
                        lessonBean.preview.homeWorkId, lessonBean.preview.packageUrl,
                        lessonBean.preview.h5PreviewSwitch, lessonBean.preview.previewUrl,
                        lessonBean.preview.status,
                        lessonBean.work == null ? new PreviewWorkBean().status : lessonBean.work.status);
            }

            if (lessonBean.isFinish == 1) {
                MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "AfPreviewWork");
            } else {
                MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "BePreviewWork");
            }

            DataCollect.onPvEvent(getContext(), "CK_CLASS_PREVIEW_JUNIOR");
        } else if (id == R.id.rl_homework) {
            PreviewWorkBean workBean = lessonBean == null ? null : lessonBean.work;
            if (lessonBean == null || workBean == null) {
                return;
            }

            // Homework opens only after the lesson is finished and only when the entry is
            // clickable.
            if (lessonBean.isFinish == 0) {
                return;
            }

            if (workBean.click == 0) {
                return;
            }

            if (workBean.isOld == 1) {
                DataCollect.onPvEvent(getContext(), "PG_Course_Review");
                CourseNavigator.openCourseReview(getActivity(), lessonBean);
            } else {
                // Mirrors the preview branch. A missing preview bean contributes the default
                // status of a new PreviewWorkBean.
                CourseNavigator.openExercisesWithPreview(getActivity(), lessonBean.appointId,
                        lessonBean.courseId, 2,
                        lessonBean.work.homeWorkId, lessonBean.work.packageUrl,
                        lessonBean.preview == null ? new PreviewWorkBean().status : lessonBean.preview.status,
                        lessonBean.work.status);
            }

            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "HomeWork");
            Map<String, String> params = new HashMap<>(1);
            params.put("appointid", lessonBean.appointId);
            DataCollect.onPvEvent(getContext(), "CK_CLASS_WORK", params);
        } else if (id == R.id.rl_enterclass) {    //进入教室
            AppLog.info("NewCourseDetailFragment 点击进入教室按钮");
            tryEnterClass(v, mLookLessonBean);
        } else if (id == R.id.rl_ai_1v1_enter_layout) {
            AppLog.info("NewCourseDetailFragment 点击进入教室按钮");
            tryEnterClass(v, mLookLessonBean);
        } else if (id == R.id.fl_course_grading_test) {
            if (lessonBean == null) {
                PromptManager.showToast(ResourceUtil.getLocalizedString("coursecourse_detail_test_fail_try_again"));
                return;
            }

            // Only status 1 opens the test page, and it sets the global shareCount to 1 before
            // opening. Other statuses do nothing.
            if (lessonBean.gradingTestBean.status == 1) {
                DataCollect.onClickEvent(getContext(), "CK_LT_ENTRANCE_COURSE_DETAILS",
                        Pair.create("appoint_id", lessonBean.appointId));
                GlobalParams.shareCount = 1;
                PageRouterUtil.openWebGamesPage(getContext(), ResourceUtil.getLocalizedString("trunk_english_lv"),
                        lessonBean.gradingTestBean.url);
            }
        } else if (id == R.id.iv_question) {
            AIDetailDialog aiDetailDialog = new AIDetailDialog(mCtx);
            aiDetailDialog.show();
        } else if (id == R.id.rl_ai_enter_class) {
            // The AI button's Integer tag selects the action. 3 asks for confirmation and then
            // enters like the normal entry, 0 shows "not started", and 1 starts the AI class
            // through the controller. A null tag is logged and ignored.
            Object tagObj2 = v.getTag();
            if (tagObj2 == null) {
                AppLog.warn(TAG, "进入Ai导学课时，tagObj == null, 跳过此次点击事件");
                return;
            }
            if (tagObj2 instanceof Integer) {
                int type = (int) tagObj2;
                if (type == 3) {
                    TalkJuniorDialog builder = new TalkJuniorDialog(mCtx);
                    builder.withMessage(ResourceUtil.getLocalizedString("course_detail_ai_dialog_desc"))
                            .setNegativeButton(ResourceUtil.getLocalizedString("course_detail_ai_no"),
                                    view -> {
                                        PlayUtil.stopPlayback(true);
                                        builder.dismiss();
                                    })
                            .setPositiveButton(ResourceUtil.getLocalizedString("course_detail_start_study"),
                                    view -> {
                                        PlayUtil.stopPlayback(true);
                                        tryEnterClass(v, lessonBean);
                                        builder.dismiss();
                                    })
                            .show();
                } else if (type == 0) {//未上课
                    PromptManager.showToast(ResourceUtil.getLocalizedString("course_detail_no_start"));
                } else if (type == 1) {//开始上 进入unity
                    // Starting requires a schedule id and a controller created by initUnity.
                    // Otherwise a network-error toast is shown.
                    if (lessonBean.aiExtraBean == null ||
                            TextUtils.isEmpty(lessonBean.aiExtraBean.scheduleId) || mUnityController == null) {
                        PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_again"));
                        return;
                    }

                    // During isHotUpdate the user must first confirm hanging up through
                    // showVoipCallDialog, which then starts the class itself.
                    if (GlobalParams.isHotUpdate) {
                        showVoipCallDialog(lessonBean);
                        return;
                    }
                    PromptManager.showProgressDialog(getActivity());
                    AppLog.info("点击进入AI课按钮:::");
                    // The progress dialog shown above is closed by the callback passed to
                    // startAIClass.
                    mUnityController.startAIClass(lessonBean.aiExtraBean.scheduleId, PromptManager::closeProgressDialog);
                }
            }
        } else if (id == R.id.cl_situational_exercise) { // 情景练习
            AppLogger.logTagged(TAG, "点击情景练习~");
            if (lessonBean == null || lessonBean.situationalExeBean == null) {
                return;
            }
            AppLogger.logTagged(TAG, "isFinished(是否完成 0 未完课不可点击 1 待完成 2 已完成) =" + lessonBean.situationalExeBean.isFinished + ",isVisible(1显示，0不显示)=" + lessonBean.situationalExeBean.isVisible);
            // 已完课、待完成（可练习）可点击~
            if ((lessonBean.isFinish == 0) || (lessonBean.situationalExeBean.isVisible == 0) || (lessonBean.situationalExeBean.isFinished == 0)) {
                AppLogger.logTagged(TAG, "主课未完成");
                return;
            }
            // With audio and storage permission it opens at once. Otherwise the permission request
            // runs, and its denial callback shows the settings dialog.
            if (PermissionUtil.hasAudioAndStoragePermission(getActivity())) { //检测有无麦克风 存储 权限
                AppLogger.logTagged(TAG, "点击情景练习，有麦克风、存储权限");
                gotoAiConversationPage();
            } else {
                PermissionUtil.requestAiConversationPermissions(getActivity(), PermissionUtil.getAudioStoragePermissions(),
                        () -> showOpeningSettingDialog()
                );
            }
        } else if (id == R.id.fl_device_detect) {
            DataCollect.onClickEvent(getContext(), "CK_CLASS_DETECT_ENTER");
            PageRouterUtil.openDeviceDetection("2");
        } else {
            super.onClick(v);
        }
    }

    /**
     * 尝试进入教室
     *
     * @param view
     * @param courseDetailBean
     */
    private void tryEnterClass(View view, Course1v1DetailBean courseDetailBean) {
        // A null bean gets a toast. The view and bean are stored before the throttle check, so a
        // permission retry can reuse them even when this call is throttled.
        if (courseDetailBean == null) {
            PromptManager.showToast(getRString("common_operation_failed_try"));
            return;
        }
        mEnterView = view;
        mCourse1v1DetailBean = courseDetailBean;

        // 防快速点击
        if (ClickThrottle.isFastClick()) {
            return;
        }

        // 如果有课程接入就走接入界面
        String webUrl = courseDetailBean.webAcUrl;
        // A non-empty webAcUrl replaces classroom entry with a web page that allows media capture,
        // and the normal flow is skipped.
        if (!TextUtils.isEmpty(webUrl)) {
            H5Params params = new H5Params();
            params.url = webUrl;
            params.allowWebMediaCapture = true;
            params.routePath = "/purchase/PurchaseDetail";
            PageRouterUtil.openWebPage(getContext(), params);
            return;
        }

        // 进入教室前可能要做些其它处理，包括课程上课文案提示
        dealBeforeEnterClass(courseDetailBean, view);
    }

    private void dealBeforeEnterClass(Course1v1DetailBean courseDetailBean, View view) {
        // lessonType 1 may see the device warning first, 10 and 11 enter directly, and every other
        // type does nothing.
        int lessonType = courseDetailBean.lessonType;
        if (lessonType == 1) {
            dealEnterClassFor1v1(courseDetailBean, view);
        } else if (lessonType == 10 || lessonType == 11) {
            enterClass(courseDetailBean, view);
        }
    }

    private void dealEnterClassFor1v1(Course1v1DetailBean courseDetailBean, View view) {
        // The warning is considered only when experimentalFeatureGE is on and the warning list has
        // been parsed. Otherwise entry proceeds at once.
        if (BuildUtils.experimentalFeatureGE()) {
            if (mBadDeviceData == null) {
                enterClass(courseDetailBean, view);
            } else {
                // isFitConfiguration is called before the tag check, so its pop counter rises even
                // when the tag then vetoes the dialog.
                boolean isFitConfig = isFitConfiguration(courseDetailBean);
                // Outside the debug switch, a view with an Integer tag shows the warning only when
                // the tag is 1. A view without an Integer tag keeps the configuration result
                // alone.
                if (!DebugConfig.isOneHourOpen) {
                    Object tagObj = view.getTag();
                    if (tagObj instanceof Integer) {
                        int type = (int) tagObj;
                        isFitConfig = type == 1 && isFitConfig;
                    }
                }
                if ((isFitConfig)) {
                    // The dialog uses the two-button footer. Its close-button click continues into
                    // enterClass, so the warning delays entry but does not block it.
                    showBadDeviceDialog(R.layout.baddevice_selfdialog_header, R.layout.baddevice_selfdialog_footer, mBadDeviceData, courseDetailBean, view);
                } else {
                    enterClass(courseDetailBean, view);
                }
            }
        } else {
            enterClass(courseDetailBean, view);
        }
    }

    /**
     * 弹窗出现的2个条件都满足时return,展示弹窗。
     *
     * @param courseDetailBean
     * @return
     */
    private boolean isFitConfiguration(Course1v1DetailBean courseDetailBean) {
        // Example: startTimestamp 1,800,000 ms after serviceTime gives 30 minutes. With
        // mInnerPopTime of 20, or -20 since abs is used, 30 > 20 passes. mPopCount increments on
        // every call, so with mMaxPopNum 2 only the first two calls can return true.
        long interval_ms = courseDetailBean.startTimestamp - courseDetailBean.serviceTime;
        long interval_min = interval_ms / 1000 / 60;
        return (mPopCount++ < mMaxPopNum) && interval_min > Math.abs(mInnerPopTime);
    }

    //显示ai课进入教室二次确认框
    private void showVoipCallDialog(Course1v1DetailBean courseDetailBean) {
        // Any earlier dialog is closed first so that two confirmation dialogs never stack.
        if (mDialogBuilder != null) {
            mDialogBuilder.dismiss();
        }
        mDialogBuilder = new TalkAlertDialog(getContext(), R.style.dialog_untran)
                .withTitle(ResourceUtil.getLocalizedString("common_title_reminder"))
                .withTitleColor("#020202")
                .withMessage(ResourceUtil.getLocalizedString("voip_confirm_hangup"))
                .withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(ResourceUtil.getLocalizedString("common_dialog_confirm_btn"))
                .withButton2Text(ResourceUtil.getLocalizedString("common_dialog_cancel_btn"))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDialogBuilder != null) {
                            mDialogBuilder.dismiss();
                            mDialogBuilder = null;
                        }
                        PromptManager.showToast(getActivity(), ResourceUtil.getLocalizedString("voip_state_end"));
                        DataCollect.onClickEvent(v.getContext(), "CK_APP_CALLPOPUP_ENTER");
                        // The scheduleId used below comes from the bean captured when the dialog
                        // was built, not from the bean shown at confirm time.
                        RCCallPlusClient.getInstance().hangup();
                        CallOverlayManger.getInstance().release();
                        PromptManager.showProgressDialog(getActivity());
                        mUnityController.startAIClass(courseDetailBean.aiExtraBean.scheduleId, PromptManager::closeProgressDialog);
                    }
                }).setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataCollect.onClickEvent(v.getContext(), "CK_APP_CALLPOPUP_CANCEL");
                        if (mDialogBuilder != null) {
                            mDialogBuilder.dismiss();
                            mDialogBuilder = null;
                        }
                    }
                });
        mDialogBuilder.show();
    }

    //显示劣质机弹窗
    private void showBadDeviceDialog(int headerResId, int footerResId, List<ListViewBean> listData, final Course1v1DetailBean courseDetailBean, final View view) {
        // The list content comes from the parsed preference list. Content size is fixed at 300 by
        // 339, and the dialog cannot be cancelled.
        BadDeviceAdapter badDeviceAdapter = new BadDeviceAdapter(getActivity(), false, listData);
        ListDialogAdapter listContentHolder = new ListDialogAdapter();
        SelfDialog bd = SelfDialog.newDialog(getActivity())
                .setContentHolder(listContentHolder)
                .setHeader(headerResId, true)
                .setFooter(footerResId, true)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setAdapter(badDeviceAdapter)
                .setContentHeight(339)
                .setContentWidth(300)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public boolean onClick(@NonNull SelfDialog dialog, @NonNull View v) {
                        // Only the footer close button proceeds, and it proceeds into enterClass
                        // with the bean and view this dialog was opened for. Returning true marks
                        // every click as handled.
                        if (v.getId() == R.id.footer_close_button) {//进入教室
                            enterClass(courseDetailBean, view);
                        }
                        return true;
                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull SelfDialog dialog, @NonNull Object item, @NonNull View view, int position) {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(@NonNull SelfDialog dialog) {

                    }
                })
                .create(); //创建Dialog
        bd.show();
        // The title views are looked up in the activity after show(). Preference texts override
        // the localized defaults, and views that are not found are left alone.
        TextView title = (TextView) getActivity().findViewById(R.id.tv_baddevice_suggest_title);
        TextView subTitle = (TextView) getActivity().findViewById(R.id.tv_baddevice_suggest_subtitle);
        if (title != null) {
            String titleInf = SpUtil.getStringOrDefault("badevice_sp_name", "title",
                    getRString("coursedetail_newcourse_detail_update_device_tips1"));
            title.setText(titleInf);
        }
        if (subTitle != null) {
            String subTitleInf = SpUtil.getStringOrDefault("badevice_sp_name", "sub_title",
                    getRString("coursedetail_newcourse_detail_update_device_tips2"));
            subTitle.setText(subTitleInf);
        }
    }


    private void enterClass(Course1v1DetailBean courseDetailBean, View v) {

        // 加上调试宏
        if (!DebugConfig.isOneHourOpen) {
            Object tagObj = v.getTag();
            if (tagObj == null) {
                AppLog.warn(TAG, "enterClass: v.getTag() = null, 跳过此次点击事件");
                return;
            }
            if (tagObj instanceof Integer) {
                int type = (int) tagObj;

                if (type == 2) {
                    PageRouterUtil.openCardCourseActivity(getContext(), courseDetailBean.appointId, 2);
                    return;
                }


                //控制是否弹窗adapter数据的请求。
                if (type == 0 || courseDetailBean.blitz == 0) {
                    // That blocked case only acts before the start time. Example: with the last
                    // refresh at 10:00:00, a click at 10:00:45 shows the "not started" toast,
                    // while a click at 10:01:10 refreshes the parent's data and restarts the
                    // minute.
                    if (courseDetailBean.serviceTime < courseDetailBean.startTimestamp) {

                        if ((System.currentTimeMillis() - mLastRefreshTime) > (1000 * 60)) {
                            mLastRefreshTime = System.currentTimeMillis();
                            mParentFrag.refreshDetailData();
                        } else {
                            PromptManager.showToast(ResourceUtil.getLocalizedString("course_detail_no_start"));
                        }
                    }
                    return;
                }
            }
        }

        //游客不能进教室，跳到登录页面
        if (TextUtils.isEmpty(courseDetailBean.teaId) && !GlobalParams.isBuyMode()) {
            PageRouterUtil.getClassService().postCourseDetail(2017);
            return;
        }

        // The actual entry belongs to the parent fragment. Without one only the analytics event
        // below is sent.
        if (mParentFrag != null) {
            mParentFrag.enterClass(courseDetailBean);
        }
        MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "EnterClass");
    }

    private String getTime(long time, boolean withDate) {
        Date date = new Date(time);
        DateFormat format;
        if (withDate) {
            format = DateFormatFactory.getDateFormat("yyyy年MM月dd日 HH:mm");
        } else {
            format = DateFormatFactory.getDateFormat("HH:mm");
        }
        format.setTimeZone(TimeZoneUtils.getGmt8TimeZone());
        return format.format(date);
    }

    /**
     * 打开老师详情页
     *
     * @param courseDetailBean
     */
    private void openTeacherDetail(Course1v1DetailBean courseDetailBean) {
        // 该类课程点击老师头像不跳转
        if (courseDetailBean.lessonType == 10 && courseDetailBean.teaType == 1) {
            return;
        }
        String nativeId = courseDetailBean.teaId;

        // An offline teacher with offline text shows that text as a toast in place of the page.
        if (TextUtils.equals("off", courseDetailBean.mTeaStatus)
                && !TextUtils.isEmpty(courseDetailBean.mTeaOfflineText)) {
            PromptManager.showToast(courseDetailBean.mTeaOfflineText);
            return;
        }

        // The id must be non-empty and must not parse to 0, so "0" is skipped.
        if (!TextUtils.isEmpty(nativeId) && ScoreUtils.parseIntOrDefault(nativeId, 0) != 0) {
            PageRouterUtil.openTeacherDetail(nativeId, 0, "LESSON_DETAIL");
        }
    }

    private void playPreVideo(PreviewVideoBean mPreVideo) {
        // The network check comes first, so offline devices get the network toast even when the
        // preview bean is missing.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_check_setting"));
            return;
        }

        if (mPreVideo == null) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("course_detail_video_error"));
            return;
        }

        if (ClickThrottle.isFastClick()) {
            return;
        }

        // mVideoUrl is preferred and mUrl is the fallback. When both are empty the URL is "" and
        // the error toast below is shown.
        String url = !TextUtils.isEmpty(mPreVideo.mVideoUrl) ? mPreVideo.mVideoUrl : (!TextUtils.isEmpty(mPreVideo.mUrl) ? mPreVideo.mUrl : "");
        if (!TextUtils.isEmpty(url)) {
            PageRouterUtil.openVideoActivity(getActivity(), url, ResourceUtil.getLocalizedString("course_detail_video_title"));
        } else {
            PromptManager.showToast(ResourceUtil.getLocalizedString("course_detail_video_error"));
        }
    }

    /**
     * Lets the Unity side trigger classroom entry for the shown course through the parent
     * fragment. It is registered in onCreate and unregistered in onDestroy.
     */
    public BroadcastReceiver mUnityEnterClass = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("unity.enter.class".equals(intent.getAction())) {
                if (mParentFrag != null) {
                    mParentFrag.enterClass(mLookLessonBean);
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle onSave) {
        super.onCreate(onSave);
        IntentFilter filter = new IntentFilter("unity.enter.class");
        ReceiverUtil.registerReceiverCompat(mCtx, mUnityEnterClass, filter);
        mSystemTime = SystemClock.currentThreadTimeMillis();
    }

    private void showGuideLayer(int top) {
        if (getActivity() == null) {
            return;
        }
        // The flag is set before building the view, so the guide appears at most once even if the
        // layout fails later.
        BoolPrefUtil.putBoolean("device_detect_guide", true);
        guideView = LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_device_detect, null);
        guideContainer = guideView.findViewById(R.id.guide_container);
        View highlightMask = guideView.findViewById(R.id.highlight_view);
        TextView tvGuideTips = guideView.findViewById(R.id.tv_device_detect_guide_tips);
        TextView tvTitle = guideView.findViewById(R.id.tv_device_detect_title);
        TextView tvNotice = guideView.findViewById(R.id.tv_device_detect_subtitle);

        tvGuideTips.setText(ResourceUtil.getLocalizedString("device_detection_guide"));
        tvTitle.setText(ResourceUtil.getLocalizedString("device_detection_enter_name"));
        tvNotice.setText(ResourceUtil.getLocalizedString("device_detection_enter_tips"));

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) highlightMask.getLayoutParams();
        // The highlight sits below the item's top by the status bar height plus 60dp. Example: top
        // 400px, status bar 72px and density 3 give 400 + 72 + 180 = 652px.
        params.topMargin = top + StatusBarUtil.getStatusBarHeight(getActivity()) + ScreenUtils.dipToPx(60);
        highlightMask.setLayoutParams(params);

        // Any tap on the container removes the whole overlay.
        guideContainer.setOnClickListener(view -> {
            removeGuideLayer();
        });
        ((ViewGroup) getActivity().getWindow().getDecorView()).addView(guideView);
    }

    private void removeGuideLayer() {
        if (getActivity() == null) {
            return;
        }

        if (guideView != null) {
            ViewGroup parent = (ViewGroup) getActivity().getWindow().getDecorView();
            // The view is removed only while it is still a child of the decor view. The references
            // are cleared either way, so a second call does nothing.
            if (parent.indexOfChild(guideView) != -1) {
                parent.removeView(guideView);
            }
            guideView = null;
            guideContainer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The overlay lives on the activity window rather than in this fragment's view, so it must
        // be removed here explicitly.
        removeGuideLayer();
        // Pairs with the registration in onCreate.
        mCtx.unregisterReceiver(mUnityEnterClass);
        if (updateTimeView != null) {
            updateTimeView.dismiss();
        }
    }

    // 清理单视图生命周期成员，服务于 Fragment state (onDestroyView/状态保存之后) 生命周期边界
    @Override
    public void onDestroyView() {
        // 绑定与缓存型状态也要随视图销毁重建
        mComboRequested = false;
        CourseDetailViewModel vm = mCourseViewModel;
        if (vm != null) {
            // Clears the cached combo info so that a recreated view does not bind stale data
            // before its own request returns.
            vm.clearComboInfo();
        }
        ImageCountdownCardView card = mComboImageCard;
        if (card != null) {
            // The card is recycled before its field is cleared, and later bind calls see null and
            // return early.
            card.recycle();
        }
        // 解除视图引用，让已关闭/销毁的视图图片控件等对象可被回收
        mComboImageCard = null;
        mLayoutCountdown = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCourseDetailItemView.stopHavingClassAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The modify page is a web view, so it is paused and resumed along with the fragment.
        if (updateTimeView != null) {
            updateTimeView.pauseWebView();
        }

        PromptManager.cancelToast();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AppLogger.logTagged(TAG, "获取到权限请求结果 onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 10086 retries the stored classroom entry when every permission was granted,
        // and otherwise opens the settings prompt.
        if (requestCode == 10086) {
            if (PermissionUtil.isAllGranted(grantResults)) {
                tryEnterClass(mEnterView, mCourse1v1DetailBean);
            } else {
                showOpenSettingDialog();
            }
        }
        // Request code 10090 is passed through to the Unity controller when one exists.
        if (mUnityController != null && requestCode == 10090) {
            mUnityController.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Request code 10093 continues into the conversation practice page when granted, and
        // otherwise shows the audio/storage settings prompt.
        if (requestCode == 10093) {
            AppLogger.logTagged(TAG, "请求录音、存储权限结果，SD_AND_AUDIO_REQ_CODE");
            if (PermissionUtil.isAllGranted(grantResults)) {
                AppLogger.logTagged(TAG, "请求录音、存储权限结果，获取权限成功（1.设置为询问则出现询问弹框且点击同意）");
                gotoAiConversationPage();
            } else {
                AppLogger.logTagged(TAG, "请求录音、存储权限结果，获取权限失败，打开设置详情页去手动开启(1.设置为询问则出现询问弹框且点击拒绝;2.设置为拒绝则无询问弹框到这里)");
                showOpeningSettingDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (updateTimeView != null) {
            updateTimeView.resumeWebView();
        }
    }

    void openModifyDialog(Context context, String jumpUrl) {
        // abtag "1" marks the web-page path, while showCancelDialog sends "0" for the native
        // dialog.
        Course1v1DetailBean lessonBean = mLookLessonBean;
        if (lessonBean != null) {
            DataCollect.onClickEvent(context, "CK_DETAIL_CANCEL_CLASS",
                    Pair.create("appoint_id", lessonBean.appointId),
                    Pair.create("abtag", "1"));
        }
        H5Params params = new H5Params();
        params.url = jumpUrl;
        // A new web view is created on each call, replacing the reference to any earlier one.
        updateTimeView = new TalkWebView(getActivity());
        updateTimeView.load(params);
        updateTimeView.showAsPage();
        KeyboardHeightFixer.assistLayout(updateTimeView);
    }

    private TalkAlertDialog mCancelDialog;

    /**
     * 显示取消课程的原因
     *
     * @param context
     */
    private void showCancelDialog(final Context context) {
        final Course1v1DetailBean lessonBean = mLookLessonBean;

        // The event is logged only for lessonType 1 lessons that have cancelCourseH5 set.
        if (lessonBean != null
                && lessonBean.lessonType == 1
                && lessonBean.cancelCourseH5 != null) {
            DataCollect.onClickEvent(context, "CK_DETAIL_CANCEL_CLASS",
                    Pair.create("appoint_id", lessonBean.appointId),
                    Pair.create("abtag", "0"));
        }
        // The dialog is built once and reused. An already showing dialog makes this call return,
        // so repeated taps never stack dialogs.
        if (mCancelDialog == null) {
            mCancelDialog = new TalkAlertDialog(context, R.style.dialog_untran)
                    .withTitle(ResourceUtil.getLocalizedString("common_title_reminder"))
                    .withTitleColor("#020202")
                    .withMessage(ResourceUtil.getLocalizedString("common_dialog_cancel_course_desc"))
                    .withMessageColor("#000000")
                    .withEffect(Effectstype.FadeIn)
                    .isCancelableOnTouchOutside(false);
        }

        if (mCancelDialog.isShowing()) {
            return;
        }

        // The buttons are re-attached on every show. Their handlers read mLookLessonBean at click
        // time, not when the dialog was created.
        mCancelDialog.withButton1TextColor("#020202")
                .withButton2TextColor("#020202")
                .withButton1Text(ResourceUtil.getLocalizedString("common_dialog_confirm_btn"))
                .withButton2Text(ResourceUtil.getLocalizedString("common_dialog_cancel_btn"))
                .setButton1Click(v -> {
                    mCancelDialog.dismiss();
                    DataCollect.onClickEvent(getContext(), "CK_CLASS_CANCELTHEBOOKING_YES");
                    Course1v1DetailBean currentBean = mLookLessonBean;
                    // lessonType 1 cancels by appointment id, and lessonType 11 requests a refund
                    // by class, course and course type as a string. Any other type only closes the
                    // dialog.
                    switch (currentBean.lessonType) {
                        case 1:
                            mCourseViewModel.loadCancelCourseById(currentBean.appointId);
                            DataCollect.onClickEvent(context, "CK_DETAIL_CANCEL_CLASS_POPUP",
                                    Pair.create("appoint_id", currentBean.appointId),
                                    Pair.create("choose", "submit"));
                            break;
                        case 11:
                            mCourseViewModel.loadCancelCourseRefund(
                                    currentBean.classId,
                                    currentBean.courseId,
                                    currentBean.courseType + "");
                            break;
                    }
                })
                .setButton2Click(v -> {
                    mCancelDialog.dismiss();
                    Course1v1DetailBean currentBean = mLookLessonBean;
                    if (currentBean.lessonType == 1) {
                        DataCollect.onClickEvent(context, "CK_DETAIL_CANCEL_CLASS_POPUP",
                                Pair.create("appoint_id", currentBean.appointId),
                                Pair.create("choose", "close"));
                    }
                }).show();
    }

    /**
     * 更新课程
     *
     * @param context
     */
    private void updateClassTime(final Context context) {
        final Course1v1DetailBean lessonBean = mLookLessonBean;
        // A lessonType 1 lesson in the A/B test with a jump URL opens the modify web page. Every
        // other case falls back to the native cancel dialog.
        if (lessonBean != null
                && lessonBean.isAbTest == 1
                && !TextUtils.isEmpty(lessonBean.jumpUrl)
                && lessonBean.lessonType == 1) {
            openModifyDialog(context, lessonBean.jumpUrl);
        } else {
            showCancelDialog(context);
        }
    }

    @Override
    public boolean needEventBus() {
        // Returning true lets the base class register this fragment, so onScrollEvent receives
        // detection events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollEvent(DetectionStatusEvent event) {
        // Status 1 scrolls to the detail item after layout, and status 2 marks detection done on
        // that item. Other statuses are ignored.
        switch (event.status) {
            case 1:
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        int top = mCourseDetailItemView.getTop();
                        nestedScrollView.scrollTo(0, top);
                    }
                });
                break;
            case 2:
                mCourseDetailItemView.setDeviceDetectDone();
                break;
        }
    }

    public boolean updateDialogIsShown() {
        return updateTimeView != null && updateTimeView.isAttached();
    }

    public TalkWebView getUpdateTimeView() {
        return updateTimeView;
    }

    @Override
    public void onBackPressed() {
        // An attached modify page consumes the back press, going back in its history first and
        // dismissing itself only at the first page. Otherwise the activity closes.
        if (updateTimeView != null && updateTimeView.isAttached()) {
            if (updateTimeView.canGoBack()) {
                updateTimeView.goBack();
            } else {
                updateTimeView.dismiss();
            }
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setPatentFrag(BaseFragment frag) {
        // Only a Course1v1DetailFragment is accepted. Any other parent leaves mParentFrag
        // unchanged, which disables the branches that need it.
        if (frag instanceof Course1v1DetailFragment) {
            mParentFrag = (Course1v1DetailFragment) frag;
        }
    }


    private void gotoAiConversationPage() {
        AppLogger.logTagged(TAG, "约课ID = " + mLookLessonBean.appointId + " , 教材ID = " + mLookLessonBean.courseId);
        // Opens the practice page by route path with the shown course's appointment and course
        // ids.
        ARouter.getInstance().build("/chatgpt/AiConversationActivity")
                .withString("key_appoint_id", mLookLessonBean.appointId)
                .withString("key_course_id", mLookLessonBean.courseId)
                .navigation(getActivity());

        DataCollect.onClickEvent(getActivity(), "CK_QJCVSTKP", Pair.create("course_id", mLookLessonBean.courseId));
    }

    public void showOpenSettingDialog() {
        String message = PermissionUtil.getCameraAudioHintMessage();
        // The first button opens the app's system settings. The second retries the stored
        // classroom entry, but only when Bluetooth permissions are now held.
        PermissionUtil.showPermissionDialog(new WeakReference<>(getActivity()), message, false, new PermissionUtil.PermissionDialogListener() {
            @Override
            public void btn1Onclick() {
                FileUriUtils.openAppSettings(AppDeviceInfo.getAppContext());
            }

            @Override
            public void btn2Onclick() {
                if (PermissionUtil.hasBluetoothPermissions()) {
                    tryEnterClass(mEnterView, mCourse1v1DetailBean);
                }
            }
        });
    }

    public void showOpeningSettingDialog() {
        LevelLogger.logFileOnly(TAG, "showOpeningSettingDialog 提示用户去系统设置开启的弹框");
        String[] permission = PermissionUtil.getAudioStoragePermissions();
        // The default message comes from the string resource. It is replaced by the localized text
        // when two permissions are requested.
        String message = getString(R.string.audio_permission_hint_msg);
        if (permission.length == 2) {
            // 2个权限弹框msg
            message = ResourceUtil.getLocalizedString("audio_permission_hint_msg");
        }

        // Both buttons only log the choice; neither opens settings nor retries.
        PermissionUtil.showPermissionDialog(new WeakReference<>(getActivity()), message, false, new PermissionUtil.PermissionDialogListener() {
            @Override
            public void btn1Onclick() {
                AppLogger.logTagged(TAG, "提示用户去系统设置开启的弹框，点击去设置");
            }

            @Override
            public void btn2Onclick() {
                AppLogger.logTagged(TAG, "提示用户去系统设置开启的弹框，点击拒绝");
            }
        });
    }
}
