/*
 * Loads one teacher's details in a background task (task id 1001), fills the profile and then asks
 * TeacherScheduleViewModel for the schedule, whose response feeds the date picker, the two date
 * title rows and the booking bar. In normal mode the user picks slots; enable() and onDateChosen
 * keep the per-page limits, and the booking button passes through an optional regular-slot
 * reminder before opening PreviewAppointActivtiy. Favorite add and cancel tasks (1003 and 1004)
 * report back through the same onPostExecute and broadcast a CollectEvent. When the intent carries
 * a CourseChangeEntry, renderByEntryMode replaces the booking bar with a confirm button that
 * either gives an existing appointment this teacher or moves it to one chosen slot through
 * AsyncActionViewModel. The submitting flags and a loading dialog held for at least two seconds
 * guard that flow until the page finishes.
 */
package com.gardenor.bespoke.ui.teacher.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.app.bean.TalkEvent;
import com.gardenor.appstub.bespoke.MyVerticalScrollView;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.dialog.TalkAlertNewDialog;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.DateFormatFactory;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ChooseTimeTipUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.RtlUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.adapter.BookTeaAdapter;
import com.gardenor.bespoke.adapter.CourseVideoAdapter;
import com.gardenor.bespoke.bean.AppointSucEvent;
import com.gardenor.bespoke.bean.CollectEvent;
import com.gardenor.bespoke.bean.CourseTeacherChangedEvent;
import com.gardenor.bespoke.bean.TeacherCertificateBean;
import com.gardenor.bespoke.bean.TeacherCourseVideoBean;
import com.gardenor.bespoke.bean.TeacherDetailsBean;
import com.gardenor.bespoke.bean.TeacherScheduleInfoBean;
import com.gardenor.bespoke.calendar.CourseChangeEntry;
import com.gardenor.bespoke.dao.TeacherCollectionDao;
import com.gardenor.bespoke.dao.TeacherDao;
import com.gardenor.bespoke.ui.PreviewAppointActivtiy;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.bespoke.util.TextOrFallback;
import com.gardenor.bespoke.video.BaseVideoView;
import com.gardenor.bespoke.video.StandardVideoController;
import com.gardenor.bespoke.video.ui.PrepareView;
import com.gardenor.bespoke.view.CourseChangeTipDialog;
import com.gardenor.bespoke.view.DatePickerView;
import com.gardenor.bespoke.viewmodel.AsyncActionViewModel;
import com.gardenor.bespoke.viewmodel.TeacherScheduleViewModel;
import com.gardenor.hybird.view.PushWebView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.api.RemindResult;
import com.gardenor.bespoke.databinding.TeacherCertificateBinding;
import com.gardenor.bespoke.databinding.TeacherDetailBinding;
import app.notification.NotificationEnableDialog;
import notification.NotificationSettings;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教师详情
 */
@NBSInstrumented
@Route(path = "/teacher/TeacherDetail")
public class TeacherDetailActivity extends AbsBaseActivity implements MyVerticalScrollView.ILayoutListener,
        View.OnClickListener, AsyncTaskBase.TaskCallback, DatePickerView.OnChosenCallback,
        ShareDialog.ShareClickListener {
    private static final String TAG = "TeacherDetailActivity";
    public static final int MAX_COLLAPSED_LINES = 3;   // 介绍收起状态显示的最多行数
    /**
     * Operation flags passed to addOrCancelCollectTea; any other value falls into its default
     * branch and starts no task.
     */
    public static final int CANCEL_COLLECT_TEA = 0;
    public static final int ADD_COLLECT_TEA = 1;
    /**
     * finishCourseChangeLoading subtracts the time already spent from this value, so a reply that
     * arrives after 500 ms keeps the dialog up for another 1500 ms.
     */
    private static final long COURSE_CHANGE_LOADING_DURATION = 2000L;  // 换老师/时间 loading 至少展示时长

    /**
     * Alias of the activity itself; setVideo casts it back to Activity to check whether the page
     * is finishing or destroyed.
     */
    private final Context mContext = this;
    /**
     * These defaults are replaced from the teacher details in setTeacherInfo; enable() applies the
     * one-course limit only when mIsPoint is "n" and mIsMonth is "y".
     */
    private String mIsPoint = "y";// 月度会员
    private String mIsMonth = "";// 付费会员
    /**
     * Read from SpUtil in initData with "n" as the default; enable() refuses any selection unless
     * it equals "y".
     */
    private String mUserisTrail = "";// 体验用户
    /**
     * Counted up and down by onDateChosen and kept between 0 and 14; the booking button refuses to
     * continue while it is 0.
     */
    private int mSelectedNum = 0;// 勾选课程时段个数
    /**
     * Set to the teacher's point value plus one in setTeacherInfo; enable() compares it with 14 to
     * pick a branch.
     */
    private int mTotalSelNum = 0; // 总共可预约的未来两周课程时段数
    /**
     * Certificate explanation dialog; while it is non-null and showing, showExplainDialog builds
     * no second one, and its button clears the field.
     */
    private TalkAlertDialog mLikeExplainDialog;

    /**
     * Created lazily in checkNotification and reused on later favorite clicks.
     */
    private NotificationEnableDialog mEnableNotificationDialog;
    /**
     * Null until task 1001 returns a TeacherDetailsBean; several click paths return early while it
     * is still null.
     */
    private TeacherDetailsBean mTeacherInfoBean = null;//教师信息
    /**
     * Stored only when a non-null schedule arrives, so selectedTime and showRegularDialog see the
     * latest list.
     */
    private TeacherScheduleInfoBean mScheduleInfoBean = null;//日期时间信息
    private String mTeaVideoUrl = "";// 教学视频

    /**
     * Built on the first share click and reused afterwards, so its share parameters come from the
     * bean seen on that first click.
     */
    private ShareDialog mShareDlg;// 分享弹框
    /**
     * Inflated in setLayout; every view in this page is reached through it, so it must exist
     * before init, initData or any callback touches views.
     */
    private TeacherDetailBinding mViewBinding;
    /**
     * Replaced by the "coll_tea_id" extra in initData, where getStringExtra yields null if the
     * extra is absent.
     */
    private String mTeacherId = "";
    /**
     * Starts as a column index from the "scroll_index" extra; initData turns it into a horizontal
     * pixel offset when that offset is positive, and the schedule response scrolls the time grid
     * by it.
     */
    private int mInitIndex = 0;
    /**
     * Comes from the "from" extra, becomes "EMPTY" when blank, and is passed on to analytics and
     * PreviewAppointActivtiy.
     */
    private String mFrom;

    private String mTeacherSupportAC = "y";  // 老师是否支持AC课程， y：支持，n：不支持
    /**
     * Non-null only when the intent carries a CourseChangeEntry; its isChangeTeacher or
     * isChangeTime decides which change mode the page runs in.
     */
    private CourseChangeEntry mCourseChangeEntry;
    /**
     * Obtained from ViewModelProvider, so it is retained across recreation; initData copies its
     * in-flight state into the two submitting flags.
     */
    private AsyncActionViewModel mCourseChangeViewModel;
    private TalkAlertNewDialog mCourseChangeDialog;
    /**
     * Created with new in initData instead of through ViewModelProvider, so each activity instance
     * has its own.
     */
    private TeacherScheduleViewModel mTeacherViewModel;
    private CourseVideoAdapter mTeacherCourseVideoAdapter;
    /**
     * Set when a change-time or change-teacher request starts and cleared by its result, failure
     * handler or onDestroy; while set, the matching submit method returns without sending.
     */
    private boolean mChangeTimeSubmitting;
    private boolean mChangeTeacherSubmitting;
    /**
     * SystemClock.elapsedRealtime() taken when the change loading dialog opens; used to compute
     * how long it must stay up.
     */
    private long mCourseChangeLoadingStart;
    /**
     * Pending close of the loading dialog posted on the date picker; onDestroy removes it so the
     * success action cannot run after the page is gone.
     */
    private Runnable mCourseChangeLoadingRunnable;

    /**
     * Registers the observer before starting the load so the response reaches
     * getTeacherScheduleInfoResp; setTeacherInfo calls this once the details are stored.
     */
    private void getTeacherScheduleInfo() {
        // 更新老师日历监听
        mTeacherViewModel.scheduleInfo.observe(this, scheduleInfo -> getTeacherScheduleInfoResp(scheduleInfo));
        // 获取老师日历时间段
        mTeacherViewModel.loadTeacherSchedule(mTeacherId);
    }

    /**
     * Handles the schedule response; it ends the page loading animation here, so the spinner
     * started in initData or refresh covers both the details and the schedule request.
     */
    private void getTeacherScheduleInfoResp(TeacherScheduleInfoBean scheduleInfo) {
        stopLoadingAnim();
        // 数据为空
        if (scheduleInfo == null) {
            // With no schedule, the booking bar and time grid are hidden and the no-time message
            // shown.
            mViewBinding.bottomOrderLayout.setVisibility(View.GONE);
            mViewBinding.noTimeLayout.setVisibility(View.VISIBLE);
            mViewBinding.hsvTimeContent.setVisibility(View.GONE);
            // Change mode must override the visibility just set, so renderByEntryMode also runs on
            // this early return.
            renderByEntryMode();
            return;
        }


        this.mScheduleInfoBean = scheduleInfo;
        // The same choose-time tip goes to the inline and the floating tip rows; the floating
        // row's visibility is decided later in changeLayoutState.
        String chooseTimeTip = ChooseTimeTipUtils.getChooseTimeTip();
        mViewBinding.tvScheduleTips.setText(this.mScheduleInfoBean.tips);
        mViewBinding.tvTip.setText(chooseTimeTip);
        mViewBinding.tvFloatTip.setText(chooseTimeTip);
        mViewBinding.tipLayout.setVisibility(TextUtils.isEmpty(mViewBinding.tvTip.getText()) ? View.GONE : View.VISIBLE);

        // Runs before the list reaches the two title rows and the picker, so all three receive it
        // in the same order.
        RtlUtils.reverseIfRtl(scheduleInfo.list);
        //适配器赋值
        mViewBinding.floatDateTitleView.setDates(mViewBinding.datePicker, scheduleInfo.list);
        mViewBinding.dateTitleView.setDates(mViewBinding.datePicker, scheduleInfo.list);
        mViewBinding.datePicker.setSchedule(scheduleInfo);
        // Only for payState "free" does an empty list hide the whole schedule section; other pay
        // states keep the visibility set earlier or by noChoseTime.
        if ("free".equals(GlobalParams.payState)) {
            if (this.mScheduleInfoBean.list == null || this.mScheduleInfoBean.list.size() == 0) {
                mViewBinding.hsvTimeContent.setVisibility(View.GONE);
                mViewBinding.tvScheduleTitle.setVisibility(View.GONE);
                mViewBinding.timeListLayout.setVisibility(View.GONE);
                mViewBinding.bottomOrderLayout.setVisibility(View.GONE);
                mViewBinding.scheduleDivider.setVisibility(View.GONE);
            } else {
                mViewBinding.hsvTimeContent.setVisibility(View.VISIBLE);
                mViewBinding.tvScheduleTitle.setVisibility(View.VISIBLE);
                mViewBinding.timeListLayout.setVisibility(View.VISIBLE);
                mViewBinding.bottomOrderLayout.setVisibility(View.VISIBLE);
                mViewBinding.scheduleDivider.setVisibility(View.VISIBLE);
            }
            mViewBinding.noTimeLayout.setVisibility(View.GONE);
        }

        // Reapplied after the visibility changes above so change mode keeps its own layout.
        renderByEntryMode();

        // 换时间，滚动到时间列表
        if (isChangeSingleCourseTimeMode()) {
            // Posted so the scroll happens after layout, when timeListLayout.getTop() holds its
            // real position.
            mViewBinding.scrollView.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    AppLog.info(TAG, "[onPostExecute] 换时间定位到时间列表, target=" + mViewBinding.timeListLayout.getTop());
                    mViewBinding.scrollView.smoothScrollTo(0, mViewBinding.timeListLayout.getTop());
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }

        // 滚动到初始位置
        if (mInitIndex > 0) {
            // Posted for the same reason; mInitIndex here is the pixel offset computed in
            // initData, or the raw column index when that offset came out non-positive.
            mViewBinding.hsvTimeContent.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    mViewBinding.hsvTimeContent.scrollTo(mInitIndex, 0);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }

    @Override
    public void changeLayoutState(boolean isTotalScorll) {
        if (isTotalScorll) {
            mViewBinding.hsvFloatTime.setVisibility(View.VISIBLE);
            mViewBinding.floatTipLayout.setVisibility(TextUtils.isEmpty(mViewBinding.tvFloatTip.getText()) ? View.GONE : View.VISIBLE);
        } else {
            mViewBinding.hsvFloatTime.setVisibility(View.GONE);
            mViewBinding.floatTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors one horizontal scroll view's position onto a target view; init wires the header and
     * floating row to drive the content grid and the content grid to drive both of them.
     */
    class ScrollSyncListener implements MyHorizontalScrollView.IScrollListener {
        MyHorizontalScrollView scrollView;

        public ScrollSyncListener(MyHorizontalScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void relateOtherScrollView(int l, int t, int oldl, int oldt) {
            // A view already at the reported offset is not scrolled again, so the two-way links do
            // not keep re-triggering each other.
            if (scrollView.getScrollX() != l || scrollView.getScrollY() != t) {
                scrollView.smoothScrollTo(l, t);
            }
        }
    }

    /**
     * 设置收藏信息
     *
     * @param isPageInit 页面是否是初始化状态
     */
    private void setCollectInfo(boolean isPageInit) {
        // Animation calls are wrapped so a failure in the collect icon does not stop the count
        // below from being set.
        try {
            if (null != mTeacherInfoBean && mTeacherInfoBean.isCollected()) {
                // 初始化设置状态时不播放动画
                if (isPageInit) {
                    // On first render the icon jumps straight to its final frame; only a later
                    // toggle plays the animation.
                    mViewBinding.titleBar.ivCollect.setProgress(1.0f);
                } else {
                    mViewBinding.titleBar.ivCollect.playAnimation();
                }
            } else {
                mViewBinding.titleBar.ivCollect.setProgress(0.0f);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // 设置收藏人数
        int collectedNum = mTeacherInfoBean.collectedNum;
        String number = null;
        collectedNum = collectedNum >= 0 ? collectedNum : 0;
        if (collectedNum <= 9999) { // 0-9999
            number = String.valueOf(collectedNum);
        } else if (collectedNum < 100000) { // 10000-99999
            // Example: 12345 gives 1.2345, cut to "1.2", shown as "1.2W+"; 10000 gives "1.0W+".
            number = String.valueOf(collectedNum * 1.0 / 10000.0).substring(0, 3) + "W+";
        } else {  // 100000及以上
            number = "10W+";
        }
        mViewBinding.titleBar.tvCollectNum.setText(number);
    }

    /**
     * 展开 / 收起 介绍
     */
    private void setExpandState(boolean isExpand) {
        // Integer.MAX_VALUE lifts the line cap; the stored flag is what the toggle click reads to
        // flip between the two states.
        if (isExpand) {
            mViewBinding.tvIntroduction.setMaxLines(Integer.MAX_VALUE);
            mViewBinding.tvExpand.setText(ResourceUtil.getLocalizedString("tch_detail_close"));
            mViewBinding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
        } else {
            mViewBinding.tvIntroduction.setMaxLines(MAX_COLLAPSED_LINES);
            mViewBinding.tvExpand.setText(ResourceUtil.getLocalizedString("tch_detail_open"));
            mViewBinding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
        }
        this.isExpanded = isExpand;
    }

    // 是否展开介绍
    private boolean isExpanded = false;

    /**
     * 设置老师自我介绍
     */
    private void setTeaSelfIntroduction(String selfIntro) {
        // With no text the whole intro block is hidden and no listeners are attached.
        if (TextUtils.isEmpty(selfIntro)) {
            mViewBinding.introLayout.setVisibility(View.GONE);
        } else {
            mViewBinding.introLayout.setVisibility(View.VISIBLE);
            mViewBinding.tvIntroduction.setText(selfIntro);
            ResourceUtil.setText(mViewBinding.tvTranslationTip, "tch_detail_translation_tip");
            // 通过观测 Layout 判断是否超出最大行数
            mViewBinding.tvIntroduction.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first callback so the line check runs once per text set.
                    mViewBinding.tvIntroduction.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int lineCount = mViewBinding.tvIntroduction.getLineCount();
                    // Example: an intro laid out on 5 lines shows the toggle and collapses to 3
                    // lines; one on 2 lines hides the toggle.
                    if (lineCount > MAX_COLLAPSED_LINES) {
                        mViewBinding.tvExpand.setVisibility(View.VISIBLE);
                        setExpandState(false);
                    } else {
                        mViewBinding.tvExpand.setVisibility(View.GONE);
                    }
                }
            });

            mViewBinding.tvExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // 切换状态
                    setExpandState(!isExpanded);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * 设置教师信息
     */
    private void setTeacherInfo(Object obj) {
        // Result handler for task 1001; a null or mistyped result shows the error hint and stops,
        // so no schedule request is made.
        if (null == obj || !(obj instanceof TeacherDetailsBean)) {
            showDefaultErrorHint();
            return;
        }

        mTeacherInfoBean = (TeacherDetailsBean) obj;
        // When sharing is disabled the button is hidden; otherwise its clicks go to onClick.
        if (!mTeacherInfoBean.isShowShare) {
            mViewBinding.titleBar.ivShare.setVisibility(View.GONE);//不显示分享按钮
        } else {
            mViewBinding.titleBar.ivShare.setOnClickListener(this);
        }

        mIsPoint = mTeacherInfoBean.pointUser;
        mIsMonth = mTeacherInfoBean.monthUser;
        String canBookToday = mTeacherInfoBean.isAppointToday;
        if ("y".equals(canBookToday)) {
            // 老师可预当天课程
        }
        // 可选课程时段个数
        mTotalSelNum = mTeacherInfoBean.point + 1;
        // 获取时间信息
        getTeacherScheduleInfo();

        // 设置教师评论信息
        int commentNum = mTeacherInfoBean.commentNum;
        // Zero or negative shows the not-evaluated text without the arrow and disables the view; 1
        // to 9999 shows the number; above that, for example 12000, shows "9999+".
        if (commentNum <= 0) {
            ResourceUtil.setText(mViewBinding.tvCommentNum, "tch_detail_not_evaluated");
            mViewBinding.tvCommentNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            mViewBinding.tvCommentNum.setEnabled(false);
        } else if (commentNum > 0 && commentNum <= 9999) {
            ResourceUtil.setFormattedText(mViewBinding.tvCommentNum, "tch_detail_evaluated_num", "" + commentNum);
        } else if (commentNum > 9999) {
            ResourceUtil.setFormattedText(mViewBinding.tvCommentNum, "tch_detail_evaluated_num", "9999+");
        }

        // 设置评分
        String scoreStr = ScoreUtils.formatScore(mTeacherInfoBean.score);
        mViewBinding.tvScore.setText(scoreStr);

        // 设置收藏数量
        mViewBinding.tvCollectedCount.setText(String.valueOf(mTeacherInfoBean.collectedNum));
        // 设置老师标签
        buildTags(mTeacherInfoBean.mCommentTags);
        // 是否支持AC课程
        mTeacherSupportAC = mTeacherInfoBean.isAc;

        // 设置老师头像
        mViewBinding.ivTeacherPic.displayImage2(mTeacherInfoBean.teaPic, R.drawable.tea);

        // 设置老师名字
        mViewBinding.tvTeacherName.setText(mTeacherInfoBean.teaName);

        // 设置老师资质证书
        handleCertificate(mTeacherInfoBean.certificateBeanList);

        // 教师教学视频
        handleTeacherCourseVideo(mTeacherInfoBean.courseVideoLists);

        // 设置教师自我介绍
        setTeaSelfIntroduction(mTeacherInfoBean.teaDescLocal);
        // Runs again now that mTeacherInfoBean is set, which lets change-teacher mode enable its
        // confirm button.
        renderByEntryMode();

        // 设置老师自我介绍音频
        if (TextUtils.isEmpty(mTeacherInfoBean.teaDescMp3)) {
            mViewBinding.audioView.setVisibility(View.GONE);
        } else {
            mViewBinding.audioView.bindVoice(mTeacherInfoBean.teaDescMp3, mTeacherId);
        }

        // 设置收藏信息
        setCollectInfo(true);

        // 设置老师标签信息
        buildTeaTags(this, mTeacherInfoBean.teacherLabel, mViewBinding.teacherLabelLayout);

        // 显示国籍图标
        if (TextUtils.equals("usa", mTeacherInfoBean.nation)) {
            mViewBinding.ivNation.setImageResource(R.drawable.icon_nation_usa);
            mViewBinding.ivNation.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("ca", mTeacherInfoBean.nation)) {
            mViewBinding.ivNation.setImageResource(R.drawable.icon_nation_canada);
            mViewBinding.ivNation.setVisibility(View.VISIBLE);
        }
        // Any exception from video setup is logged and dropped, so the rest of the profile stays
        // shown.
        try {
            setVideo();
        } catch (Exception e) {
            AppLog.info("老师介绍视频加载异常 >>>> " + e.getMessage());
        }
    }

    /**
     * 设置老师资质证书
     */
    private void handleCertificate(List<TeacherCertificateBean> certificates) {
        // Null and empty lists both hide the section; otherwise rows are rebuilt from scratch, so
        // a refresh does not duplicate them.
        int size = certificates == null ? 0 : certificates.size();
        if (size == 0) {
            mViewBinding.certificateLayout.setVisibility(View.GONE);
            return;
        }
        mViewBinding.certificateLayout.setVisibility(View.VISIBLE);
        mViewBinding.certificateContainer.removeAllViews();
        for (int i = 0; i < size; i++) {
            TeacherCertificateBean bean = certificates.get(i);
            // Null entries are skipped without a row.
            if (bean == null) {
                continue;
            }
            // Inflated without attaching so the container's layout params apply, then added
            // explicitly at the end of the loop.
            TeacherCertificateBinding itemBinding = TeacherCertificateBinding.inflate(LayoutInflater.from(this),
                    mViewBinding.certificateContainer, false);
            itemBinding.certificateTypeText.setText(bean.name);
            // The view-credentials link is hidden for entries without an image URL, so its click
            // handler only opens the viewer with a URL present.
            itemBinding.viewCertificateLayout.setVisibility(TextUtils.isEmpty(bean.imgUrl) ? View.GONE : View.VISIBLE);
            itemBinding.viewCertificateText.setText(ResourceUtil.getLocalizedString("view_credentials"));
            // 证书说明
            itemBinding.certificateDescriptionIcon.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                String teaId = TextUtils.isEmpty(mTeacherInfoBean.teaID) ? "" : mTeacherInfoBean.teaID;
                DataCollect.onClickEvent(mContext, "CK_TESOL_EXPLANATION", new Pair<String, String>("t_id", teaId));
                showExplainDialog(TextUtils.isEmpty(bean.title) ? "" : bean.title,
                        TextUtils.isEmpty(bean.desc) ? "" : bean.desc, getRString("common_dialog_go_it_btn"));
                NBSActionInstrumentation.onClickEventExit();
            });
            // 查看证书图片
            itemBinding.viewCertificateLayout.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Opens the certificate viewer with the entry's image URL and its label as title.
                Intent intent = new Intent(getContext(), TeacherInfoDetailCertificateActivity.class);
                intent.putExtra("image_url", bean.imgUrl);
                intent.putExtra("title", bean.label);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            });
            mViewBinding.certificateContainer.addView(itemBinding.getRoot());
        }
    }

    /**
     * 教师教学视频
     */
    private void handleTeacherCourseVideo(List<TeacherCourseVideoBean> videos) {
        // When CollectionUtils reports the list empty, the section is hidden; otherwise the
        // adapter created in setLayout receives the list.
        if (CollectionUtils.isEmpty(videos)) {
            AppLog.info(TAG, "[TeacherDetailActivity-handleTeacherCourseVideo] 教学视频数据为空, 隐藏教学视频模块");
            mViewBinding.courseVideoLayout.setVisibility(View.GONE);
            return;
        }
        AppLog.info(TAG, "[TeacherDetailActivity-handleTeacherCourseVideo] 显示教学视频模块, size=" + videos.size());
        mViewBinding.courseVideoLayout.setVisibility(View.VISIBLE);
        mTeacherCourseVideoAdapter.setData(videos);
    }

    /**
     * Shows at most one explanation dialog at a time; touching outside does not close it, and its
     * button dismisses it and clears the field so the next click builds a new one.
     */
    private void showExplainDialog(String title, String message, String buttonText) {
        if (mLikeExplainDialog != null && mLikeExplainDialog.isShowing()) {
            return;
        }
        mLikeExplainDialog = new TalkAlertDialog(this, R.style.dialog_untran);
        mLikeExplainDialog.withTitle(title).withMessage(message)
                .withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false).withButton1Text(buttonText)
                .setButton1Click(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (mLikeExplainDialog == null) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    mLikeExplainDialog.dismiss();
                    mLikeExplainDialog = null;
                    NBSActionInstrumentation.onClickEventExit();
                }).show();
    }

    /**
     * 设置星级图片
     */
    public static void setLevelStar(ImageView imageView, int level) {
        switch (level) {
            case 1:
                imageView.setImageResource(R.drawable.star1);
                break;
            case 2:
                imageView.setImageResource(R.drawable.star2);
                break;
            case 3:
                imageView.setImageResource(R.drawable.star3);
                break;
            case 4:
                imageView.setImageResource(R.drawable.star4);
                break;
            case 5:
                imageView.setImageResource(R.drawable.star5);
                break;
            default:
                imageView.setImageResource(R.drawable.star5);
                break;
        }
    }

    /**
     * 设置教师标签
     *
     * @param tempTeaTag
     * @param layout
     */
    public static void buildTeaTags(Context context, List<String> tempTeaTag, SequentialLayout layout) {
        int tabSize = tempTeaTag == null ? 0 : tempTeaTag.size();
        if (tabSize > 0) {
            layout.setSpacing(0, ScreenUtils.dipToPx(2));

            for (int i = 0; i < tabSize; i++) {
                TextView tv = new BaseTextView(context);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setTextColor(0xff666666);
                String tagText = tempTeaTag.get(i);
                if (i < tabSize - 1) {
                    tagText += " | ";
                }
                tv.setText(tagText);
                layout.addView(tv);
            }
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置老师评价tab标签
     */
    private void buildTags(List<String> tempTeaTag) {
        int tabSize = tempTeaTag == null ? 0 : tempTeaTag.size();
        if (tabSize > 0) {
            mViewBinding.commentTagLayout.setMaxLines(2);
            mViewBinding.commentTagLayout.setSpacing(ScreenUtils.dipToPx(10), ScreenUtils.dipToPx(10));
            int paddingVertical = ScreenUtils.dipToPx(4);
            int paddingHorizont = ScreenUtils.dipToPx(8);

            for (int i = 0; i < tabSize; i++) {
                TextView tv = new BaseTextView(this);
                tv.setPaddingRelative(paddingHorizont, paddingVertical, paddingHorizont, paddingVertical);
                createMutiColorTv(tv, i);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setText(tempTeaTag.get(i));
                mViewBinding.commentTagLayout.addView(tv);
            }
        } else {
            mViewBinding.commentTagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置评论标签的样式
     *
     * @param tv
     * @param i
     */
    public static void createMutiColorTv(TextView tv, int i) {
        // Gives a tag blue text and the tag background drawable.
        tv.setTextColor(0xFF26B7FF);
        tv.setBackgroundResource(R.drawable.tea_detail_tag_bg);
    }

    /**
     * 老师介绍视频
     */
    private void setVideo() {
        // Guards against use after the page closed, since this runs from the background task's
        // result.
        if (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed()) {
            return;
        }
        mTeaVideoUrl = mTeacherInfoBean.teaVideo;
        // Without a video URL the player is hidden; otherwise a controller with orientation
        // switching off is attached and a play click logs the teacher name.
        if (TextUtils.isEmpty(mTeaVideoUrl)) {
            mViewBinding.videoView.setVisibility(View.GONE);
        } else {
            StandardVideoController controller = new StandardVideoController(this);
            controller.setEnableOrientation(false);
            controller.setVideoSource(ResourceUtil.getLocalizedString("title_tea_video"), mTeaVideoUrl, new PrepareView.PlayClickListener() {
                @Override
                public void onPlayClick() {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("teacher_name", mTeacherInfoBean.teaName);
                    DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_VIDEO_PLAY", map);
                }
            });
            controller.setEnableInNormal(true);
            mViewBinding.videoView.setVideoController(controller);
            mViewBinding.videoView.setUrl(mTeaVideoUrl);
        }
    }

    /**
     * 重置视频高度
     */
    private void resetVideoViewHeight(int delayTime) {
        mViewBinding.videoView.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // 按照16：9的比例
                ViewGroup.LayoutParams layoutParams = mViewBinding.videoView.getLayoutParams();
                // 16:9 from screen width with integer division; for example 1080 px wide gives
                // 9720 / 16 = 607 px.
                layoutParams.height = ScreenUtils.getScreenWidth(getContext()) * 9 / 16;
                mViewBinding.videoView.setLayoutParams(layoutParams);
                mViewBinding.videoView.requestLayout();
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, delayTime);
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        if (isFinishing()) {
            return;
        }
        PromptManager.closeProgressDialog();
        RemindResult remindResult;
        // 加载老师详情
        if (taskId == 1001) {
            setTeacherInfo(result);
        }

        // 添加收藏:
        if (taskId == 1003) {
            remindResult = (RemindResult) result;
            if (null != remindResult) {
                if (1 == remindResult.code) {
                    mTeacherInfoBean.isCol = "y";
                    mTeacherInfoBean.collectedNum++;
                    setCollectInfo(false);
                    // 发送添加收藏成功消息
                    EventBus.getDefault().post(new CollectEvent(true));
                } else {
                    PromptManager.showToast(remindResult.remindMsg);
                }
            }
        }

        // 取消收藏
        if (taskId == 1004) {
            remindResult = (RemindResult) result;
            if (null != remindResult) {
                if (1 == remindResult.code) {
                    mTeacherInfoBean.isCol = "n";
                    mTeacherInfoBean.collectedNum--;
                    setCollectInfo(false);
                    // 发送取消收藏成功消息
                    EventBus.getDefault().post(new CollectEvent(false));
                } else {
                    PromptManager.showToast(remindResult.remindMsg);
                }
            }
        }
    }

    @NBSInstrumented
    private static class TeacherDetailLoadTask extends AsyncTaskBase {
        private String mTeaID;

        public TeacherDetailLoadTask(Activity compatActivity, String teaID, AsyncTaskBase.TaskCallback taskCallback, int taskId) {
            super(compatActivity, taskCallback, taskId);
            mTeaID = teaID;
        }

        @Override
        protected TeacherDetailsBean doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            TeacherDetailsBean teacherDetailBean = null;
            try {
                teacherDetailBean = TeacherDao.getTeacherDetails(GlobalParams.lastMessage, mTeaID, mAppContext);
            } catch (JSONException e) {
                PromptManager.toPostErrorActivity(mAppContext);
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return teacherDetailBean;
        }

    }

    @Override
    protected void refresh() {
        super.refresh();
        startLoadingAnim();
        //重新获取教师详情
        new TeacherDetailLoadTask(this, mTeacherId, this, 1001).execute();
        showExperienceUserTip();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share helper can finish share flows that return through an activity
        // result.
        ShareHelper.onActivityResult2(this, requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        mViewBinding = TeacherDetailBinding.inflate(getLayoutInflater());
        setContentView(initLayout(mViewBinding.getRoot()));

        // Presets the 16:9 player height before any video is bound; resetVideoViewHeight repeats
        // the same calculation later.
        mViewBinding.videoView.getLayoutParams().height = ScreenUtils.getScreenWidth(this)
                * 9 / 16;

        //教学视频
        mViewBinding.rvCourseVideo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mTeacherCourseVideoAdapter = new CourseVideoAdapter(this);
        mViewBinding.rvCourseVideo.setAdapter(mTeacherCourseVideoAdapter);
        mViewBinding.rvCourseVideo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Example with three videos: left offsets 16, 12 and 12 dp, right offsets 0, 0 and
                // 16 dp, giving 16 dp margins at both ends of the row.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = ScreenUtils.dpToPx(getContext(), 16f);
                } else {
                    outRect.left = ScreenUtils.dpToPx(getContext(), 12f);
                }

                if (parent.getChildAdapterPosition(view) == mTeacherCourseVideoAdapter.getItemCount() - 1) {
                    outRect.right = ScreenUtils.dpToPx(getContext(), 16f);
                } else {
                    outRect.right = ScreenUtils.dpToPx(getContext(), 0f);
                }
            }
        });
    }

    /**
     * 检查并提示是否打开原生通知
     */
    private void checkNotification() {
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            return; // 通知已开启
        }

        //判断是否可以弹框
        if (!NotificationEnableDialog.shouldShowPopup()) {
            return;
        }

        // 判断是否正在展示
        if (mEnableNotificationDialog != null && mEnableNotificationDialog.isShown()) {
            return;
        }

        if (mEnableNotificationDialog == null) {
            mEnableNotificationDialog = new NotificationEnableDialog();
        }

        try {
            // The click logs two events and opens the system notification settings.
            mEnableNotificationDialog.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                // 关闭弹窗
                if (mEnableNotificationDialog != null) {
                    mEnableNotificationDialog.dismiss();
                }

                //点击 -- 立即开启
                DataCollect.onClickEvent(this, "CK_APP_MESSAGEPOPUP", new JSONObject());
                DataCollect.onClickEvent(this, "CK_WINDOW_PUSHOPEN");

                // 跳转通知设置页
                NotificationSettings.openSettings(this);
                mEnableNotificationDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            });
            // DialogFragment.show can throw IllegalStateException once state is saved; the catch
            // keeps the favorite click from crashing.
            mEnableNotificationDialog.show(getSupportFragmentManager(), "notification");

            //埋点 -- 用于弹框展示次数
            DataCollect.onPvEvent(this, "PG_WINDOW_PUSHOPEN");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointEvent(AppointSucEvent appointSucEvent) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoipEvent(TalkEvent event) {
        // Pauses the teacher video only for command 10130.
        if (event.cmd == 10130) {
            // 暂停视频
            mViewBinding.videoView.pause();
        }
    }

    /**
     * 添加收藏
     */
    @NBSInstrumented
    public static class AddCollectTask extends AsyncTaskBase {
        private String myTeacherId;

        public AddCollectTask(Activity compatActivity, String teacherId, AsyncTaskBase.TaskCallback taskCallback, int taskId) {
            super(compatActivity, taskCallback, taskId);
            myTeacherId = teacherId;
        }

        @Override
        protected RemindResult doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            RemindResult remindResult = null;
            try {
                remindResult = TeacherCollectionDao.addFavoriteTeacher(GlobalParams.lastMessage, myTeacherId,
                        mAppContext);
            } catch (JSONException e) {
                PromptManager.toPostErrorActivity(mAppContext);
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return remindResult;
        }
    }

    /**
     * 取消收藏
     */
    @NBSInstrumented
    public static class CancelCollectTask extends AsyncTaskBase {
        private String myTeacherId;

        public CancelCollectTask(Activity compatActivity, String teacherId, AsyncTaskBase.TaskCallback taskCallback, int taskId) {
            super(compatActivity, taskCallback, taskId);
            myTeacherId = teacherId;
        }

        @Override
        protected RemindResult doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            RemindResult remindResult = null;
            try {
                remindResult = TeacherCollectionDao.removeFavoriteTeacher(GlobalParams.lastMessage, myTeacherId,
                        mAppContext);
            } catch (JSONException e) {
                PromptManager.toPostErrorActivity(mAppContext);
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return remindResult;
        }
    }

    /**
     * 添加或者取消收藏
     */
    private void addOrCancelCollectTea(int optFlag) {
        switch (optFlag) {
            case CANCEL_COLLECT_TEA:// 取消收藏
                new CancelCollectTask(this, mTeacherId, this, 1004).execute();
                DataCollect.onPvEvent(this, "PG_cancel_collection");
                break;
            case ADD_COLLECT_TEA:// 添加收藏
                new AddCollectTask(this, mTeacherId, this, 1003).execute();
                DataCollect.onPvEvent(this, "PG_collection");
                break;
            default:
                break;
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        mTeacherViewModel = new TeacherScheduleViewModel();
        mCourseChangeViewModel = new ViewModelProvider(this).get(AsyncActionViewModel.class);
        // Copies in-flight state from the retained view model, so a recreated activity still
        // blocks a second submit.
        mChangeTimeSubmitting = mCourseChangeViewModel.isCommitting();
        mChangeTeacherSubmitting = mCourseChangeViewModel.isSending();
        mCourseChangeViewModel.changeTimeResult.observe(this, this::onCourseChangeTimeResult);
        mCourseChangeViewModel.changeTeacherResult.observe(this, this::onCourseChangeTeacherResult);
        // 获取老师ID
        Intent intent = getIntent();
        if (intent != null) {
            mTeacherId = intent.getStringExtra("coll_tea_id");
            mInitIndex = intent.getIntExtra("scroll_index", 0);
            mFrom = intent.getStringExtra("from");
            Serializable entrySerializable = intent.getSerializableExtra("key_course_change_entry");
            if (entrySerializable instanceof CourseChangeEntry) {
                mCourseChangeEntry = (CourseChangeEntry) entrySerializable;
            }
        }

        // Runs before any data loads so the change-mode layout is visible right away.
        renderByEntryMode();
        if (isChangeSingleCourseTeacherMode()) {
            DataCollect.onPvEvent(this, "PG_FSP_TEACHER_DETAIL");
        }

        mUserisTrail = SpUtil.getString("UserInfo", "UserisTrail", "n");
        if (TextUtils.isEmpty(mFrom)) {
            mFrom = "EMPTY";
        }
        DataCollect.onPvEvent(this, "PG_TEACHER_DETAIL", Pair.create("from", mFrom), Pair.create("t_id", mTeacherId));

        // 显示页面加载
        startLoadingAnim();
        // 加载老师详情.
        new TeacherDetailLoadTask(this, mTeacherId, this, 1001).execute();
        showExperienceUserTip();
        // An index of 0 means no initial horizontal scroll.
        if (mInitIndex == 0) {
            return;
        }
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // 使初始列居中的滚动偏移
        int result = (int) ((mInitIndex + 0.5f) * mViewBinding.datePicker.getBlockWidth() - screenWidth / 2);
        if (result <= 0) {
            return;
        }
        mInitIndex = result;
    }

    @Override
    public void onClick(View 备注) {
        NBSActionInstrumentation.onClickEventEnter(备注);
        int id = 备注.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_course_change_confirm) {

            // 换老师 / 换时间 的确认按钮入口
            onCourseChangeConfirmClick();
        } else if (id == R.id.tv_sure_order) {

            // 课程变更模式走变更确认，否则为主流程的预约
            if (mCourseChangeEntry != null) {
                onCourseChangeConfirmClick();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Normal booking needs at least one selected slot, then may be intercepted by the
            // regular-slot dialog before reaching the preview page.
            if (mSelectedNum <= 0) {
                PromptManager.showToast(this, ResourceUtil.getLocalizedString("tch_detail_subscribe_tips"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (showRegularDialog()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            goToPreviewAppoint();
        } else if (id == R.id.left) {
            finish();
        } else if (id == R.id.iv_tea_collect
                || id == R.id.tv_collect_num) {

            // 收藏老师
            if (null == mTeacherInfoBean) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // The teacher id is sent as a number, falling back to 0 when it cannot be parsed.
            JSONObject j = new JSONObject();
            try {
                j.put("t_id", ScoreUtils.parseLongOrDefault(mTeacherId, 0L));
            } catch (Exception e) {
            }
            // 该老师是否已收藏
            if (mTeacherInfoBean.isCollected()) {
                showCancelColTeaDia();
                DataCollect.onClickEvent(this, "CK_TEACHER_CANCEL_FAVOR", j);
            } else {
                // 体验用户不可收藏提示
                if ("free".equalsIgnoreCase(GlobalParams.payState)) {
                    Toast.makeText(getApplicationContext(), getRString("tch_detail_collection_tips"),
                            Toast.LENGTH_SHORT).show();
                } else {
                    addOrCancelCollectTea(ADD_COLLECT_TEA);
                    // 添加收藏时检查并提示开启原生通知
                    checkNotification();
                    DataCollect.onClickEvent(this, "CK_TEACHER_ADD_FAVOR", j);
                }
            }
        } else if (id == R.id.tv_teadetail_commentNum) {// 点击评论
            Class<?> tClazz = TeacherEvaluateListActivity.class;
            // AB实验
            if (null != mTeacherInfoBean && mTeacherInfoBean.abComment == 1) {// 命中实验项
                tClazz = TeacherEvaluateListBAct.class;
            }
            Intent intent = new Intent(mContext, tClazz);
            intent.putExtra("teacherId", mTeacherId);
            startActivity(intent);

            //统计pv
            Map<String, String> param = new HashMap<String, String>(1);
            param.put("teacherid", mTeacherId);
            DataCollect.onPvEvent(this, "PG_TEACHER_DETAIL_COMMENT", param);
        } else if (id == R.id.image_share) {
            // 判断分享开关
            if (mTeacherInfoBean == null || !mTeacherInfoBean.isShowShare) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            DataCollect.onClickEvent(this.getApplicationContext(),
                    "CK_TEACHER_DETAIL_SHARE", Pair.create("tid", mTeacherId));
            //分享
            if (mShareDlg == null) {
                mShareDlg = new ShareDialog(this, 0.8F);
                mShareDlg.setDownloadVisible(false);
                mShareDlg.setClickListener(this);
                mShareDlg.setShareListener(new ShareHelper.ShareCallback() {
                    @Override
                    public void onError2(SHARE_MEDIA platform, Throwable t) {
                        super.onError2(platform, t);
                        PromptManager.showToast(ResourceUtil.getLocalizedString("common_share_fail"));
                    }

                    @Override
                    public void onResult2(SHARE_MEDIA platform) {
                        super.onResult2(platform);
                        PromptManager.showToast(ResourceUtil.getLocalizedString("common_share_success"));
                        mShareDlg.dismiss();
                    }

                });
                Map<String, String> map = new HashMap<String, String>(1);
                map.put("teacherid", mTeacherId);
                mShareDlg.setActionNameAndParams("CK_TEACHER_DETAIL_SHARE_TYPE", map);
                mShareDlg.setShareParams(mTeacherInfoBean.shareBean);
            }
            mShareDlg.show();
        } else if (id == R.id.iv_teacher_photo) {
            // 打开大陆老师信息H5页面
            openChinaTeacherInfoH5();
        } else {
            super.onClick(备注);
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    //打开大陆老师信息H5页面
    private void openChinaTeacherInfoH5() {
        // Does nothing without a card URL; otherwise logs the click and hands the URL to
        // PushWebView with a page event name.
        if (mTeacherInfoBean == null || TextUtils.isEmpty(mTeacherInfoBean.teaCardUrl)) {
            return;
        }

        dataCollectClickEvent("CK_PROFILE_PICTURE");

        PushWebView pushWebView = new PushWebView(this, mTeacherInfoBean.teaCardUrl);
        pushWebView.trackEvent("PG_teacher_page");
    }

    private void dataCollectClickEvent(String eventName) {
        DataCollect.onClickEvent(this, eventName, new HashMap<>());
    }

    // 取消收藏确认弹框
    private void showCancelColTeaDia() {
        // Built fresh on each call and not cancelable by back or outside touch; confirm starts the
        // cancel task (1004) and the other button only closes it.
        final TalkAlertDialog dialog = new TalkAlertDialog(this, R.style.dialog_untran);
        dialog.setCancelable(false);
        dialog.withTitle(ResourceUtil.getLocalizedString("common_title_reminder"))
                .withMessage(getRString("tch_detail_collection_cancle_tips"))
                .isCancelableOnTouchOutside(false)
                .withButton1Text(ResourceUtil.getLocalizedString("common_dialog_confirm_btn"))
                .withButton2Text(ResourceUtil.getLocalizedString("common_dialog_cancel_btn"))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        dialog.dismiss();
                        addOrCancelCollectTea(CANCEL_COLLECT_TEA);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        }).show();

    }

    @Override
    public boolean enable(boolean hasEset) {
        // Change-time mode uses single selection and its own submit path, so none of the booking
        // checks apply.
        if (hasEset && isChangeSingleCourseTimeMode()) {
            // 换时间在顶部单选，提交入口走 submitChangeTime()，这里只拦截老的多选/预约逻辑。
            return true;
        }
        if (hasEset) {
            // Free trial users get the pay dialog with a look-again button when trials are open,
            // or a dialog with only a got-it button when they are not.
            if (GlobalParams.isFlagBit0Set() // 当前用户是体验用户，弹框提示“立即支付”
                    && "free".equals(GlobalParams.payState)) {
                if (TextUtils.equals(GlobalParams.isTrialOpen, "y")) {
                    showOptionDialog(ResourceUtil.getLocalizedString("tab_account_pay_desc"),
                            ResourceUtil.getLocalizedString("tab_account_pay"), ResourceUtil.getLocalizedString("tab_account_look_again"));
                } else {
                    // 展示不支持体验弹框
                    showOptionDialog(ResourceUtil.getLocalizedString("tab_account_pay_desc"),
                            ResourceUtil.getLocalizedString("common_dialog_go_it_btn"), null);
                }
                return false;
            }

            // Any pay state other than "buy" with trials open also gets the pay dialog.
            if (!"buy".equals(GlobalParams.payState) && TextUtils.equals(GlobalParams.isTrialOpen, "y")) {
                showOptionDialog(ResourceUtil.getLocalizedString("tab_account_pay_desc"),
                        ResourceUtil.getLocalizedString("tab_account_pay"), ResourceUtil.getLocalizedString("tab_account_look_again"));
                return false;
            }

            if (!"y".equals(mUserisTrail)) {
                PromptManager.showToast(this, ResourceUtil.getLocalizedString("tab_subscribe_complete_an_experience_class_subscribe"));
                return false;
            }
            // Monthly-only members may hold one selection; everyone else is capped at 14, so a
            // 15th pick is refused with a toast.
            if ("n".equals(mIsPoint)
                    && "y".equals(mIsMonth)) {
                if (mSelectedNum >= 1) {
                    PromptManager.showToast(this, getRString("tab_subscribe_pay_monthly_one_day_one_course"));
                    return false;
                }
            } else {
                if (mTotalSelNum >= 14) {
                    if (mSelectedNum >= 14) {
                        PromptManager.showToast(this, getRString("tab_subscribe_most_fourteen_classes"));
                        return false;
                    }
                } else {
                    if (mSelectedNum >= 14) {
                        PromptManager.showToast(this, getRString("tab_subscribe_most_fourteen_classes"));
                        return false;
                    }
                }
            }
        }

        return true;
    }

    @Override
    protected void onOptionDlgBtn1Clicked() {
        super.onOptionDlgBtn1Clicked();
        // 当前还是体验用户
        if (GlobalParams.isTrialUser()) { // 打开付费信息页面
            BespokeUtils.openPurchasePage(this);
        }
    }

    @Override
    public void noChoseTime(boolean isChoseTime) {
        if (!isChoseTime) {
            mViewBinding.bottomOrderLayout.setVisibility(View.GONE);
            mViewBinding.noTimeLayout.setVisibility(View.VISIBLE);
            mViewBinding.hsvTimeContent.setVisibility(View.GONE);
        } else {
            mViewBinding.noTimeLayout.setVisibility(View.GONE);
            mViewBinding.hsvTimeContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setEventListener() {
        super.setEventListener();
        mViewBinding.tvCommentNum.setOnClickListener(this);
    }

    @Override
    public void init() {
        super.init();
        // 设置tab或按钮的文案
        ResourceUtil.setText(mViewBinding.tvTips, "tch_detail_tips");
        ResourceUtil.setFormattedText(mViewBinding.tvSubscribeNum, "tch_detail_subscribe_num", mSelectedNum);
        ResourceUtil.setText(mViewBinding.tvIntroductionTitle, "tch_detail_tch_files_introduction");
        ResourceUtil.setText(mViewBinding.tvImpressionTitle, "tch_detail_stu_impression");
        ResourceUtil.setText(mViewBinding.tvSureOrder, "tch_detail_subscribe_btn");
        ResourceUtil.setText(mViewBinding.titleBar.tvTitle, "tch_detail_title");
        ResourceUtil.setText(mViewBinding.tvScheduleTitle, "tch_detail_subscribe_btn");
        ResourceUtil.setText(mViewBinding.tvScheduleTitle, "tch_detail_subscribe_btn");
        ResourceUtil.setText(mViewBinding.tvStarRatingTitle, "teacher_star_rating");
        ResourceUtil.setText(mViewBinding.tvCollectCountTitle, "teacher_collect_count");
        ResourceUtil.setText(mViewBinding.tvVideoTitle, "teaching_video_title");
        ResourceUtil.setText(mViewBinding.tvCredentialsTitle, "teacher_credentials_title");

        mViewBinding.datePicker.setOnClickListener(mViewBinding.datePicker);
        mViewBinding.datePicker.setOnChosenCallback(this);
        mViewBinding.hsvTimeHeader.addScrollListener(new ScrollSyncListener(mViewBinding.hsvTimeContent));
        mViewBinding.hsvFloatTime.addScrollListener(new ScrollSyncListener(mViewBinding.hsvTimeContent));
        mViewBinding.hsvTimeContent.addScrollListener(new ScrollSyncListener(mViewBinding.hsvFloatTime));
        mViewBinding.hsvTimeContent.addScrollListener(new ScrollSyncListener(mViewBinding.hsvTimeHeader));
        mViewBinding.scrollView.setHeadLayout(mViewBinding.headLayout);
        mViewBinding.scrollView.setLayoutListener(this);

        mViewBinding.tvSureOrder.setOnClickListener(this);
        mViewBinding.titleBar.ivBack.setOnClickListener(this);
        mViewBinding.ivTeacherPic.setOnClickListener(this);
        // 点击收藏按钮进行添加
        mViewBinding.titleBar.ivCollect.setOnClickListener(this);
        // 点击文字进行收藏
        mViewBinding.titleBar.tvCollectNum.setOnClickListener(this);

        mViewBinding.videoView.setPlayStateListener(new BaseVideoView.PlayStateListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == 10) {
                    resetVideoViewHeight(100);
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        resetVideoViewHeight(800);

        mViewBinding.videoView.resume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        BaseVideoView videoView = mViewBinding.videoView;
        if (videoView == null || !videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void selectedTime(String day, String startIndex, String endIndex) {
        if (mScheduleInfoBean == null || mScheduleInfoBean.list == null
                || mScheduleInfoBean.list.size() == 0 || mScheduleInfoBean.timeList == null
                || mScheduleInfoBean.timeList.size() == 0) {
            return;
        }
        // An unparsable start index becomes -1, which both branches treat as no warning.
        int index = ScoreUtils.parseIntOrDefault(startIndex, -1);
        String todayFormat = mScheduleInfoBean.list.get(0).date;
        if (mTeacherInfoBean.cancelTime == 1) {
            // 规则为课程开始前60分钟（不包括60分钟）不可约课
            String appointTime = BespokeUtils.getDefaultAppointTime();
            int todayIndex = mScheduleInfoBean.timeMap.get(appointTime);
            AppLog.info(TAG, "todayFormat>>>  " + todayFormat + "date>>>  " + day);
            if (todayFormat.equals(day) && index <= todayIndex && index != -1) {// 今天且不能预约
                Toast.makeText(getApplicationContext(), getRString("tab_subscribe_tch_course_one_hour_tips"),
                        Toast.LENGTH_LONG).show();
            }
        } else if (mTeacherInfoBean.cancelTime == 4 && index != -1 && todayFormat.equals(day)) {
            // 开课前4小时内提示
            long time = DateTimeUtils2.parseMillis(todayFormat + " " + endIndex, "yyyy-MM-dd HH:mm:ss");
            // A failed parse yields 0 and is replaced with Long.MAX_VALUE, so no four-hour toast
            // is shown.
            if (time == 0) {
                time = Long.MAX_VALUE;
            }
            long lastTime = time - System.currentTimeMillis();
            // Example: a slot ending three hours from now leaves 10,800,000 ms, within the
            // 14,400,000 ms limit, so the toast appears.
            if (lastTime <= (4 * 60 * 60 * 1000)) {
                Toast.makeText(getApplicationContext(), getRString("tab_subscribe_tch_course_four_hour_tips"),
                        Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onDateChosen(boolean isSelected) {
        // In change-time mode only the bottom bar is refreshed, posted so the picker has recorded
        // the new selection first.
        if (isChangeSingleCourseTimeMode()) {
            // 等datepickerView内部记录完当前选中状态后，再同步换时间底部栏。
            mViewBinding.datePicker.post(this::updateChangeTimeBottomBar);
            return;
        }
        MobclickAgent.onEvent(getApplicationContext(), "Teacherdetails", "选择课程");
        // Example: 13 selected becomes 14; at 14 a further pick only toasts; a deselect at 0 stays
        // at 0.
        if (isSelected) {// 选中
            if (mSelectedNum >= 14) {
                PromptManager.showToast(this, getRString("tab_subscribe_most_fourteen_classes"));
                return;
            }
            mSelectedNum++;
        } else {
            mSelectedNum--;
            if (mSelectedNum < 0) {
                mSelectedNum = 0;
            }
        }
        mViewBinding.tvSubscribeNum.setText(ResourceUtil.formatString("tch_detail_subscribe_num", "" + mSelectedNum));
    }

    @Override
    public void onPause() {
        super.onPause();
        // State 1 releases the player, states 3 and 6 pause it; other states are left as they are.
        if (mViewBinding.videoView.getCurrentPlayState() == 1) {
            mViewBinding.videoView.release();
        }
        if (mViewBinding.videoView.getCurrentPlayState() == 3
                || mViewBinding.videoView.getCurrentPlayState() == 6) {
            mViewBinding.videoView.pause();
        }
    }

    /**
     * 跳转到预约信息确认页面
     */
    private void goToPreviewAppoint() {
        // Passes the teacher type, id, AC support flag, a source marker of 1, the selected time
        // text and the from value.
        Intent intent = new Intent(this, PreviewAppointActivtiy.class);
        // 老师类型
        intent.putExtra("key_tea_type", mTeacherInfoBean.type);
        intent.putExtra("key_teacher_id", mTeacherId);
        // 是否支持AC课程
        intent.putExtra("key_teacher_ac_support", mTeacherSupportAC);

        intent.putExtra("key_which_from", 1);
        intent.putExtra("key_time_list", mViewBinding.datePicker.getSelectedTimeText(false));

        intent.putExtra("from", mFrom);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (mCourseChangeDialog != null && mCourseChangeDialog.isShowing()) {
            mCourseChangeDialog.dismiss();
        }

        if (mCourseChangeLoadingRunnable != null) {
            mViewBinding.datePicker.removeCallbacks(mCourseChangeLoadingRunnable);
        }

        if (mChangeTimeSubmitting || mChangeTeacherSubmitting
                || mCourseChangeLoadingRunnable != null) {
            PromptManager.closeProgressDialog();
        }

        mCourseChangeLoadingRunnable = null;
        mChangeTimeSubmitting = false;
        mChangeTeacherSubmitting = false;
        super.onDestroy();

        // 释放分享资源
        ShareHelper.release2(this);
        if (mViewBinding.videoView != null) {
            mViewBinding.videoView.release();
        }
    }

    @Override
    public void onShareClick(int shareId) {
    }

    /**
     * 展示体验用户文案
     */
    private void showExperienceUserTip() {
        if (isChangeSingleCourseTimeMode()) {
            return;
        }
        if ("free".equals(GlobalParams.payState)) {
            mViewBinding.tvTips.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvTips.setVisibility(View.GONE);
        }
    }

    /**
     * No-op in normal mode; called from initData, setTeacherInfo and the schedule response so
     * change mode re-hides views those paths may show.
     */
    private void renderByEntryMode() {
        if (mCourseChangeEntry == null) {
            return;
        }
        mViewBinding.bottomOrderLayout.setVisibility(View.GONE);
        mViewBinding.courseChangeLayout.setVisibility(View.VISIBLE);
        mViewBinding.btnCourseChangeConfirm.setOnClickListener(this);
        mViewBinding.tipLayout.setVisibility(View.GONE);
        mViewBinding.floatTipLayout.setVisibility(View.GONE);
        if (isChangeSingleCourseTeacherMode()) {
            mViewBinding.tvScheduleTitle.setVisibility(View.GONE);
            mViewBinding.timeListLayout.setVisibility(View.GONE);
            mViewBinding.hsvTimeContent.setVisibility(View.GONE);
            mViewBinding.hsvFloatTime.setVisibility(View.GONE);
            mViewBinding.scheduleDivider.setVisibility(View.GONE);
            mViewBinding.noTimeLayout.setVisibility(View.GONE);
            mViewBinding.changeTimeInfoLayout.setVisibility(View.GONE);
            ResourceUtil.setText(mViewBinding.btnCourseChangeConfirm, "course_action_select_teacher");
            // The choose-teacher button is enabled only once details are loaded and no
            // change-teacher request is in flight.
            setCourseChangeConfirmEnabled(!mChangeTeacherSubmitting && mTeacherInfoBean != null);
            return;
        }

        if (isChangeSingleCourseTimeMode()) {
            // Change time allows only one slot, which submitChangeTime relies on when it rejects
            // text with a comma.
            mViewBinding.datePicker.setSingleSelection(true);
            ResourceUtil.setText(mViewBinding.tvTips, "course_action_change_time_tip");
            mViewBinding.tvTips.setVisibility(View.VISIBLE);
            ResourceUtil.setText(mViewBinding.tvScheduleTitle, "course_action_change_time_title");
            ResourceUtil.setText(mViewBinding.btnCourseChangeConfirm, "course_action_change_time_confirm");
            // 同步底部栏展示状态
            updateChangeTimeBottomBar();
        }
    }

    private void onCourseChangeConfirmClick() {
        if (isChangeSingleCourseTeacherMode()) {
            AppLog.info(TAG, "[onCourseChangeConfirmClick] mode=换老师，弹出更换确认弹窗");
            showChangeTeacherDialog();
            return;
        }

        if (isChangeSingleCourseTimeMode()) {
            // Without a selection only a toast is shown and no dialog opens.
            if (TextUtils.isEmpty(mViewBinding.datePicker.getSelectedTimeText(false))) {
                AppLog.info(TAG, "[onCourseChangeConfirmClick] mode=换时间 未选择时间，仅 toast 提示");
                PromptManager.showToast(ResourceUtil.getLocalizedString("tch_detail_subscribe_tips"));
                return;
            }
            AppLog.info(TAG, "[onCourseChangeConfirmClick] mode=换时间，弹出更换确认弹窗, 已选时间=" + mViewBinding.datePicker.getSelectedTimeText(false));
            showChangeTimeDialog();
            return;
        }

        AppLog.warn(TAG, "[onCourseChangeConfirmClick] 当前非课程变更模式，忽略, mCourseChangeEntry=" + mCourseChangeEntry);
    }

    private boolean isChangeSingleCourseTeacherMode() {
        return mCourseChangeEntry != null && mCourseChangeEntry.isChangeTeacher();
    }

    private boolean isChangeSingleCourseTimeMode() {
        return mCourseChangeEntry != null && mCourseChangeEntry.isChangeTime();
    }

    /**
     * Logs the click, then fills the before side from the entry and the after side from this
     * teacher; views missing from the layout are skipped.
     */
    private void showChangeTeacherDialog() {
        if (mTeacherInfoBean == null) {
            AppLog.warn(TAG, "[showChangeTeacherDialog] 老师信息为空，忽略换老师弹窗");
            return;
        }
        if (mCourseChangeDialog != null && mCourseChangeDialog.isShowing()) {
            AppLog.info(TAG, "[showChangeTeacherDialog] 变更弹窗已在展示，忽略本次换老师弹窗");
            return;
        }
        DataCollect.onClickEvent(this, "CK_TEACHERDETAIL_SECRET",
                Pair.create("appoint_id", mCourseChangeEntry == null ? "" : mCourseChangeEntry.getAppointId()),
                Pair.create("oldTeacherId", mCourseChangeEntry == null ? "" : mCourseChangeEntry.getTeacherId()),
                Pair.create("newTeacherId", TextUtils.isEmpty(mTeacherInfoBean.teaID) ? "" : mTeacherInfoBean.teaID),
                Pair.create("userID", GlobalParams.lastMessage));
        View content = getLayoutInflater().inflate(R.layout.dialog_course_change_teacher_content, null);
        WebImageView beforeHead = (WebImageView) content.findViewById(R.id.iv_change_teacher_before);
        WebImageView afterHead = (WebImageView) content.findViewById(R.id.iv_change_teacher_after);
        TextView beforeName = (TextView) content.findViewById(R.id.tv_change_teacher_before);
        TextView afterName = (TextView) content.findViewById(R.id.tv_change_teacher_after);
        if (beforeName != null) {
            beforeName.setText(mCourseChangeEntry == null ? "" : mCourseChangeEntry.getTeaName());
        }
        if (beforeHead != null) {
            beforeHead.displayImage2(mCourseChangeEntry == null ? "" : mCourseChangeEntry.getTeaPic(), R.drawable.tea);
        }
        if (afterName != null) {
            afterName.setText(mTeacherInfoBean.teaName);
        }
        if (afterHead != null) {
            afterHead.displayImage2(mTeacherInfoBean.teaPic, R.drawable.tea);
        }
        showCourseChangeDialog(ResourceUtil.getLocalizedString("course_action_change_teacher_title"),
                content,
                this::submitChangeTeacher);
    }


    /**
     * The before time comes from the entry's start timestamp, the after time from parsing the
     * picker's selected text.
     */
    private void showChangeTimeDialog() {
        if (mCourseChangeEntry == null) {
            AppLog.warn(TAG, "[showChangeTimeDialog] mCourseChangeEntry 为空，忽略换时间弹窗");
            return;
        }
        View content = getLayoutInflater().inflate(R.layout.dialog_course_change_time_content, null);
        TextView beforeTime = (TextView) content.findViewById(R.id.tv_change_time_before);
        TextView afterTime = (TextView) content.findViewById(R.id.tv_change_time_after);
        if (beforeTime != null) {
            beforeTime.setText(formatChangeTime(mCourseChangeEntry.getStartTimestamp()));
        }
        if (afterTime != null) {
            afterTime.setText(formatSelectedChangeTime(mViewBinding.datePicker.getSelectedTimeText(false)));
        }
        ResourceUtil.setText(content.findViewById(R.id.tv_course_change_before_label), "course_action_change_before");
        ResourceUtil.setText(content.findViewById(R.id.tv_course_change_after_label), "course_action_change_after");
        showCourseChangeDialog(ResourceUtil.getLocalizedString("course_action_change_time_title"),
                content,
                this::submitChangeTime);
    }

    /**
     * Shared confirm dialog: it refuses while one is showing or the page is closing, dismisses
     * before running onConfirm, and is kept in a field so onDestroy can dismiss it.
     */
    private void showCourseChangeDialog(String title, View content, Runnable onConfirm) {
        if (mCourseChangeDialog != null && mCourseChangeDialog.isShowing()) {
            AppLog.info(TAG, "[showCourseChangeDialog] 上一个变更弹窗还在展示，忽略本次弹窗");
            return;
        }
        if (isFinishing() || isDestroyed()) {
            AppLog.warn(TAG, "[showCourseChangeDialog] 页面已销毁，忽略变更弹窗");
            return;
        }
        AppLog.info(TAG, "[showCourseChangeDialog] 弹出变更确认弹窗, title=" + title);
        final TalkAlertNewDialog dialog = new TalkAlertNewDialog(this, R.style.dialog_untran)
                .withTitle(title)
                .setCustomView(content, this)
                .withButton1Text(ResourceUtil.getLocalizedString("course_action_confirm"))
                .withButton1TextBold(1)
                .withButton2Text(ResourceUtil.getLocalizedString("common_dialog_cancel_btn"))
                .isCancelableOnTouchOutside(false);
        dialog.setButton2Click(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            AppLog.info(TAG, "[showCourseChangeDialog] 变更弹窗点击「取消」, title=" + title);
            dialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        dialog.setButton1Click(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            AppLog.info(TAG, "[showCourseChangeDialog] 变更弹窗点击「确定」, title=" + title);
            dialog.dismiss();
            if (onConfirm != null) {
                onConfirm.run();
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        mCourseChangeDialog = dialog;
        // A failed show is logged and the page keeps running.
        try {
            dialog.show();
        } catch (Exception e) {
            AppLog.warn(TAG, "[showCourseChangeDialog] 变更弹窗展示失败：" + e);
        }
    }

    /**
     * Checks in order: data present, both ids non-empty, no request in flight; the flag is set
     * before loading starts and the request is sent.
     */
    private void submitChangeTeacher() {
        if (mTeacherInfoBean == null || mCourseChangeEntry == null) {
            AppLog.warn(TAG, "[submitChangeTeacher] 前置数据缺失，忽略提交, mTeacherInfoBean="
                    + mTeacherInfoBean + " , mCourseChangeEntry=" + mCourseChangeEntry);
            return;
        }
        String appointId = mCourseChangeEntry.getAppointId();
        String newTeaId = mTeacherInfoBean.teaID;
        if (TextUtils.isEmpty(appointId) || TextUtils.isEmpty(newTeaId)) {
            AppLog.warn(TAG, "[submitChangeTeacher] 参数不完整，不发起请求");
            return;
        }
        if (mChangeTeacherSubmitting) {
            AppLog.info(TAG, "[submitChangeTeacher] 上一次提交还未返回，忽略本次点击");
            return;
        }
        DataCollect.onClickEvent(this, "CK_CHANGETEACHER_SUBMIT",
                Pair.create("appoint_id", appointId),
                Pair.create("oldTeacherId", mCourseChangeEntry.getTeacherId()),
                Pair.create("newTeacherId", newTeaId),
                Pair.create("userID", GlobalParams.lastMessage));
        mChangeTeacherSubmitting = true;
        AppLog.info(TAG, "[submitChangeTeacher] 提交换老师, appointId=" + appointId + " , newTeaId=" + newTeaId);
        showCourseChangeLoading();
        mCourseChangeViewModel.send(appointId, newTeaId);
    }

    /**
     * The selected text has the form "yyyy-MM-dd HH:mm"; splitting at the first space gives the
     * date and time parts sent to commit.
     */
    private void submitChangeTime() {
        if (mChangeTimeSubmitting || mCourseChangeEntry == null) {
            return;
        }

        String selectedText = mViewBinding.datePicker.getSelectedTimeText(false);
        String[] startEndTime = selectedText.split(" ", 2);
        // No space, a comma (more than one slot) or a missing appointment id only toasts the
        // select-time tip.
        if (startEndTime.length != 2 || selectedText.contains(",")
                || TextUtils.isEmpty(mCourseChangeEntry.getAppointId())) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("tch_detail_subscribe_tips"));
            return;
        }
        DataCollect.onClickEvent(this, "CK_CHANGETIME_SUBMIT",
                Pair.create("appoint_id", mCourseChangeEntry.getAppointId()),
                Pair.create("TeacherID", mCourseChangeEntry.getTeacherId()),
                Pair.create("userID", GlobalParams.lastMessage));
        mChangeTimeSubmitting = true;
        setCourseChangeConfirmEnabled(false);
        showCourseChangeLoading();
        mCourseChangeViewModel.commit(mCourseChangeEntry.getAppointId(), startEndTime[0], startEndTime[1]);
    }

    /**
     * The label switches between the chosen time and the choose-time hint; the button is enabled
     * only with a selection and no request in flight.
     */
    private void updateChangeTimeBottomBar() {
        String selectedText = mViewBinding.datePicker.getSelectedTimeText(false);
        boolean hasSelected = !TextUtils.isEmpty(selectedText);
        mViewBinding.changeTimeInfoLayout.setVisibility(View.VISIBLE);
        ResourceUtil.setText(mViewBinding.tvChangeTimeLabel, hasSelected ? "course_action_change_to" : "course_action_choose_time_tip");
        mViewBinding.tvChangeTimeValue.setVisibility(hasSelected ? View.VISIBLE : View.GONE);
        if (hasSelected) {
            mViewBinding.tvChangeTimeValue.setText(formatSelectedChangeTime(selectedText));
        }
        setCourseChangeConfirmEnabled(hasSelected && !mChangeTimeSubmitting);
    }

    /**
     * Enabled state, clickability, text colour and background change together so the button never
     * looks active while refusing clicks.
     */
    private void setCourseChangeConfirmEnabled(boolean enabled) {
        mViewBinding.btnCourseChangeConfirm.setEnabled(enabled);
        mViewBinding.btnCourseChangeConfirm.setClickable(enabled);
        mViewBinding.btnCourseChangeConfirm.setTextColor(enabled ? 0xFF534440 : 0xFFB2ACAA);
        mViewBinding.btnCourseChangeConfirm.setBackgroundResource(enabled ? R.drawable.bg_btn_course_change_confirm
                : R.drawable.bg_btn_course_change_confirm_disabled);
    }

    /**
     * Ignored outside change-time mode; a null result resets the flag, loading and button without
     * a message.
     */
    private void onCourseChangeTimeResult(AsyncActionViewModel.Result2 result) {
        if (!isChangeSingleCourseTimeMode()) {
            return;
        }
        if (result == null) {
            AppLog.warn(TAG, "[onCourseChangeTimeResult] 结果为空，复位换时间提交态");
            mChangeTimeSubmitting = false;
            PromptManager.closeProgressDialog();
            setCourseChangeConfirmEnabled(true);
            return;
        }
        AppLog.info(TAG, "[onCourseChangeTimeResult] 收到换时间结果, success=" + result.success
                + " , code=" + result.code + " , message=" + result.message);
        // Success finishes the page only after the minimum loading time; failure goes to the
        // dialog path in handleChangeTimeFail.
        if (result.success) {
            mChangeTimeSubmitting = false;
            finishCourseChangeLoading(() -> {
                PromptManager.showToast(ResourceUtil.getLocalizedString("course_action_change_time_success"));
                AppLog.info(TAG, "[onCourseChangeTimeResult] 换时间流程结束，关闭详情页回到课表");
                if (!isFinishing() && !isDestroyed()) {
                    finish();
                }
            });
            return;
        }
        handleChangeTimeFail(result.message, result.code);
    }

    /**
     * Success shows a toast, finishes the page and posts CourseTeacherChangedEvent with the
     * appointment id for other subscribers; failure toasts.
     */
    private void onCourseChangeTeacherResult(AsyncActionViewModel.Result2 result) {
        if (!isChangeSingleCourseTeacherMode()) {
            return;
        }
        if (result == null) {
            AppLog.warn(TAG, "[onCourseChangeTeacherResult] 结果为空，复位换老师提交态");
            mChangeTeacherSubmitting = false;
            PromptManager.closeProgressDialog();
            return;
        }
        AppLog.info(TAG, "[onCourseChangeTeacherResult] 收到换老师结果, success=" + result.success
                + " , code=" + result.code + " , message=" + result.message);
        if (result.success) {
            mChangeTeacherSubmitting = false;
            finishCourseChangeLoading(() -> {
                PromptManager.showToast(ResourceUtil.getLocalizedString("course_action_change_teacher_success"));
                AppLog.info(TAG, "[onCourseChangeTeacherResult] 换老师流程结束，关闭详情页与老师列表页回到课表");
                if (!isFinishing() && !isDestroyed()) {
                    finish();
                }
                EventBus.getDefault().post(new CourseTeacherChangedEvent(mCourseChangeEntry.getAppointId()));
            });
            return;
        }
        handleChangeTeacherFail(result.message, result.code);
    }

    private void showCourseChangeLoading() {
        mCourseChangeLoadingStart = SystemClock.elapsedRealtime();
        PromptManager.showProgressDialog(this);
        AppLog.info(TAG, "[showCourseChangeLoading] 请求开始，展示通用 loading");
    }

    /**
     * Example: a reply after 600 ms waits another 1400 ms; after 2600 ms the wait is 0 and the
     * close runs on the next message loop.
     */
    private void finishCourseChangeLoading(Runnable onFinish) {
        long left = Math.max(0L, COURSE_CHANGE_LOADING_DURATION
                - (SystemClock.elapsedRealtime() - mCourseChangeLoadingStart));
        AppLog.info(TAG, "[finishCourseChangeLoading] 接口已返回，loading 还需展示 " + left + "ms");
        mCourseChangeLoadingRunnable = () -> {
            // The field is cleared first so onDestroy does not remove an already run close; a
            // closing page only loses the dialog and skips onFinish.
            mCourseChangeLoadingRunnable = null;
            PromptManager.closeProgressDialog();
            if (isFinishing() || isDestroyed()) {
                AppLog.warn(TAG, "[finishCourseChangeLoading] 页面已销毁，仅关闭 loading");
                return;
            }
            onFinish.run();
        };
        mViewBinding.datePicker.postDelayed(mCourseChangeLoadingRunnable, left);
    }

    private void handleChangeTeacherFail(String message, int code) {
        mChangeTeacherSubmitting = false;
        setCourseChangeConfirmEnabled(true);
        PromptManager.closeProgressDialog();
        // Uses the server message when present, otherwise the localized fallback key.
        String showMsg = TextOrFallback.textOrFallback(message, "course_action_change_teacher_fail_tip");
        AppLog.warn(TAG, "[handleChangeTeacherFail] 换老师失败，toast 提示：" + showMsg + " , code=" + code);
        PromptManager.showToast(showMsg);
    }

    /**
     * Unlike change teacher, a change-time failure is shown in a dialog rather than a toast.
     */
    private void handleChangeTimeFail(String message, int code) {
        mChangeTimeSubmitting = false;
        PromptManager.closeProgressDialog();
        setCourseChangeConfirmEnabled(true);
        showChangeTimeFailDialog(message, code);
    }

    private void showChangeTimeFailDialog(String message, int code) {
        if (isFinishing()) {
            return;
        }
        String showMsg = TextOrFallback.textOrFallback(message, "course_action_change_time_fail_tip");
        // Codes of 0 or below are sent as an empty string in the dialog's click event.
        String showCode = code > 0 ? String.valueOf(code) : "";
        AppLog.warn(TAG, "[showChangeTimeFailDialog] 换时间失败，异常弹窗提示："
                + showMsg + " , code=" + showCode);
        CourseChangeTipDialog.showWithCallback(this, showMsg, () -> {
            DataCollect.onClickEvent(this, "CK_CHANGETIME_FAIL",
                    Pair.create("userID", GlobalParams.lastMessage),
                    Pair.create("TeacherID", mCourseChangeEntry == null ? "" : mCourseChangeEntry.getTeacherId()),
                    Pair.create("appoint_id", mCourseChangeEntry == null ? "" : mCourseChangeEntry.getAppointId()),
                    Pair.create("code", showCode));
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private String formatChangeTime(long timeMillis) {
        return formatDateTime(timeMillis);
    }

    /**
     * Empty text gives ""; text that does not parse as "yyyy-MM-dd HH:mm" in English is returned
     * unchanged.
     */
    private String formatSelectedChangeTime(String selectedText) {
        if (TextUtils.isEmpty(selectedText)) {
            return "";
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            Date date = sdf.parse(selectedText);
            return formatDateTime(date.getTime());
        } catch (Exception ignore) {
            return selectedText;
        }
    }

    /**
     * Builds month/day (day without a leading zero), the weekday name and 24-hour time, separated
     * by spaces.
     */
    private String formatDateTime(long timeMillis) {
        return DateFormatFactory.getFormat("MM/d").format(new Date(timeMillis))
                + " " + DateTimeUtils2.weekdayNameOf(timeMillis, false)
                + " " + DateFormatFactory.getFormat("HH:mm").format(new Date(timeMillis));
    }

    /**
     * 检查是否有规则时间，是否弹框
     *
     * @return
     */
    private boolean showRegularDialog() {
        int currentSlotPosition = -1;
        // Needs the switch at 1, a non-empty text and regular slots; binarySearch assumes
        // regularSlots is sorted in natural String order, and the loop stops at the first selected
        // id found.
        if (null != mScheduleInfoBean && mScheduleInfoBean.layerSwitch == 1
                && !TextUtils.isEmpty(mScheduleInfoBean.layerText)
                && !CollectionUtils.isEmpty(mScheduleInfoBean.regularSlots)) {
            String[] selectTimeIds = mViewBinding.datePicker.getSelectedTimeId();
            if (selectTimeIds != null && selectTimeIds.length > 0) {
                for (String timeId : selectTimeIds) {
                    currentSlotPosition = Collections.binarySearch(mScheduleInfoBean.regularSlots, timeId);
                    if (currentSlotPosition >= 0) {
                        break;
                    }
                }
            }
        }
        // 不包含规则时间
        if (currentSlotPosition < 0) {
            return false;
        }

        // 所有选中的时间段
        String timeIds = mViewBinding.datePicker.getSelectedTimeText(true);
        JSONArray jsonArray = new JSONArray();
        if (!TextUtils.isEmpty(timeIds)) {
            String[] tempTimeIds = timeIds.split(",");
            int length = tempTimeIds.length;
            for (int i = 0; i < length; i++) {
                // Example: a selected "09:30" is uploaded as "09_30".
                String timeId = tempTimeIds[i].replace(":", "_");
                jsonArray.add(timeId);
            }
        }
        // 上报选中的时间段
        uploadSlotsBI(jsonArray);

        final String slot = mScheduleInfoBean.regularSlots.get(currentSlotPosition);
        final TalkJuniorDialog holdingTimeDialog = new TalkJuniorDialog(mContext);
        holdingTimeDialog.withMessage(this.mScheduleInfoBean.layerText).setRemindCheck(ResourceUtil.getLocalizedString("tab_subscribe_no_more_reminders"));
        holdingTimeDialog.setPositiveButton(ResourceUtil.getLocalizedString("common_dialog_confirm_btn"), v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            holdingTimeDialog.dismiss();

            String slotTime = BespokeUtils.getSlotTime(slot);
            // Saves the reminder choice (1 when checked, 0 when not) with the slot time, teacher
            // and selected slots; checking it also sets layerSwitch to 0, so later bookings on
            // this page skip the dialog.
            BookTeaAdapter.saveReminderSetting(holdingTimeDialog.isCheckSelected() ? 1 : 0, slotTime, mTeacherId, jsonArray);
            if (holdingTimeDialog.isCheckSelected()) {
                mScheduleInfoBean.layerSwitch = 0;
            }
            // 跳到预约信息确认页面
            goToPreviewAppoint();

            NBSActionInstrumentation.onClickEventExit();
        });

        holdingTimeDialog.setNegativeButton(ResourceUtil.getLocalizedString("common_dialog_cancel_btn"), v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // 取消弹框
            holdingTimeDialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        holdingTimeDialog.show();
        return true;
    }

    // 上传老师id 及选中的时间段
    private void uploadSlotsBI(JSONArray jsonArray) {
        // Sends the selected slots and teacher id as one JSON string with the page event.
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("time_slot", jsonArray);
        json.put("tid", mTeacherId);
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_IDENTIFICATION", json.toJSONString());
    }
}
