/*
 * Drives a course detail page: it fills the view from a Course1v1DetailBean and routes taps to
 * class entry, preview, homework, replay, cancellation and other pages. For cocos in-class
 * material (isH5 2), entry runs through getCocosResourceData, the view model's cocosDownload
 * result and handleCocosResourceData. When files are missing, a prioritised download follows, and
 * its CocosDownloadListener callbacks move a per-module status field and a retry counter before
 * the parent Course1v1DetailFragment enters the class. A progress dialog opened on that path is
 * closed by the class-ready broadcast or by a 7 second timeout, whichever comes first. While a
 * course is shown, CocosWarmupService is bound after each resume so the :cocos process starts
 * early, and that process is unbound and possibly killed only when the page is being removed or
 * its activity is finishing.
 */
package com.gardenor.coursedetail.ui.detail;

import ai.selnetix.kid.activity.UnityController;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rongcloud.callplus.api.RCCallPlusClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.bean.ComboInfo;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.appstub.openclass.bean.IURDalteNixBean;
import com.gardenor.appstub.openclass.bean.IURUnitTestBean;
import com.gardenor.appstub.openclass.bean.PreviewVideoBean;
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
import com.gardenor.basiclib.bean.AiExtraBean;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.LessonMemoBean;
import com.gardenor.basiclib.bean.RefreshCourseListEvent;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.bean.cocos.CocosDownloadBean;
import com.gardenor.basiclib.bean.cocos.CocosUploadAllDownloadBean;
import com.gardenor.basiclib.bean.cocos.CocosUploadDownloadBean;
import com.gardenor.basiclib.bean.cocos.CocosUploadDownloadErrorBean;
import com.gardenor.basiclib.bean.cocos.CocosUploadEventBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.global.DebugConfig;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.BadDeviceUtils;
import com.gardenor.basiclib.common.utils.BoolPrefUtil;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.DateFormatFactory;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.UmengEventUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.BuildUtils;
import com.gardenor.basiclib.util.KeyboardHeightFixer;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.PlayUtil;
import com.gardenor.basiclib.util.ReceiverUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.cocos.CocosDownloadHelper;
import com.gardenor.basiclib.util.cocos.CocosDownloadManager;
import com.gardenor.basiclib.util.cocos.FastJsonWarmer;
import com.gardenor.basiclib.view.imagecard.ImageCardData;
import com.gardenor.basiclib.view.imagecard.ImageCountdownCardView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.cocosclass.ui.CocosDownloadActivity;
import com.gardenor.cocosclass.ui.CocosHomeWorkActivity;
import com.gardenor.cocosclass.ui.CocosPreviewActivity;
import com.gardenor.cocosclass.warmup.CocosWarmupService;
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

import listener.OnBackPressedListener;
import app.course.callback.CourseDetailView;
import download.listener.BatchDownloadListener;
import download.listener.DownloadTask;
import event.DetectionStatusEvent;
import app.statusbar.StatusBarUtil;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Implements the platform click listener for the ButterKnife-bound ids, the course detail view
 * callback through which updateCourseInfo receives data, and back handling that closes the web
 * overlay before finishing the activity.
 */
@NBSInstrumented
public class CocosCourseDetailFragment extends AbsLifecycleFragment implements View.OnClickListener, CourseDetailView,
        OnBackPressedListener {
    private static final String TAG = "CocosCourseDetailFragment";
    
    // 进教室 loading 兜底：超时未收到教室 ready 广播时关闭 loading
    private static final long ENTER_CLASS_LOADING_TIMEOUT_MS = 7000L;

    // 课程详情页打开期间预热 :cocos 进程
    private static final AtomicBoolean sMainSerializerWarmupStarted = new AtomicBoolean(false);
    /**
     * Set true once bindService returns true, and set false again in releaseCocosWarmup or when
     * the service disconnects; warmupCocosProcess reads it together with the process list to
     * choose between skipping, retrying and rebinding.
     */
    private boolean mCocosWarmupBound = false;
    /**
     * Kept after a disconnect, so the next warmupCocosProcess finds a non-null connection and
     * unbinds it before binding again; set back to null when bindService fails or throws.
     */
    private ServiceConnection mCocosWarmupConn;

    /**
     * :cocos 进程已存活但尚未绑定时的有限次重试。
     */
    private static final long WARMUP_RETRY_DELAY_MS = 400L;
    /**
     * After this many retries the process is treated as unbound and a fresh bind is made, even
     * though it looks alive.
     */
    private static final int WARMUP_MAX_RETRY = 3;
    /**
     * Delay from onResume to the first warmup attempt; it is posted on mWarmupHandler so onPause
     * can drop it if the user leaves quickly.
     */
    private static final long WARMUP_RESUME_DELAY_MS = 1500L;
    /**
     * Only warmup callbacks are posted here, which is why onPause, scheduleWarmupAfterResume and
     * releaseCocosWarmup can clear it wholesale with removeCallbacksAndMessages(null).
     */
    private final Handler mWarmupHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts retries within the current warmup round; reset when a round is scheduled and when an
     * attempt gets past the retry check.
     */
    private int mWarmupRetryCount = 0;

    /**
     * Kept separate from mWarmupHandler, so clearing all warmup callbacks does not drop the
     * pending loading timeout, and cancelling the timeout does not touch warmup.
     */
    private final Handler mEnterClassLoadingHandler = new Handler(Looper.getMainLooper());
    /**
     * A single shared Runnable instance, so removeCallbacks in the arm and cancel methods can find
     * the pending post; it only closes the global progress dialog and leaves the download state
     * alone.
     */
    private final Runnable mEnterClassLoadingTimeout = () -> {
        AppLog.info(TAG, "进入Cocos教室路径 -> loading超时兜底关闭（10s内未收到教室ready广播）");
        PromptManager.closeProgressDialog();
    };

    /**
     * Restarts the window instead of stacking posts: armed at 0 s and again at 3 s, the dialog is
     * force-closed at 10 s, not at 7 s.
     */
    private void armEnterClassLoadingTimeout() {
        mEnterClassLoadingHandler.removeCallbacks(mEnterClassLoadingTimeout);
        mEnterClassLoadingHandler.postDelayed(mEnterClassLoadingTimeout, ENTER_CLASS_LOADING_TIMEOUT_MS);
    }

    /**
     * Called when the class-ready broadcast arrives and in onDestroy, so no timeout fires after
     * the page is gone.
     */
    private void cancelEnterClassLoadingTimeout() {
        mEnterClassLoadingHandler.removeCallbacks(mEnterClassLoadingTimeout);
    }

    /**
     * Registered in onCreate for the cocos class-ready action and unregistered in onDestroy;
     * whichever of this broadcast and the timeout comes first closes the dialog, and the broadcast
     * also cancels the timeout.
     */
    private final BroadcastReceiver mCocosClassReadyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppLog.info(TAG, "进入Cocos教室路径 -> 收到 BROADCAST_COCOS_CLASS_READY，关闭 loading");
            cancelEnterClassLoadingTimeout();
            PromptManager.closeProgressDialog();
        }
    };



    /**
     * Compared after the increment in onRequiredResourcesFailed: with 2, the first failed run
     * shows a retry toast, and the second and later runs show the fallback dialog.
     */
    private static int MAX_COCOS_CLASS_RESOURCES_DOWNLOAD_TRY_COUNT = 2;// 课中核心资源下载最大试错次数

    /**
     * Status codes for the three per-module fields below; only the in-class field treats ERROR as
     * sticky, see updateCocosRequiredResourcesDownloadType.
     */
    private static final int TYPE_COCOS_RESOURCES_DOWNLOAD_ERROR = -1;
    private static final int TYPE_COCOS_RESOURCES_DOWNLOADING = 1;
    private static final int TYPE_COCOS_RESOURCES_DOWNLOAD_COMPLETE = 2;
    private static final int TYPE_COCOS_RESOURCES_DOWNLOAD_NOT_START = 0;

    /**
     * Reset to NOT_START by downloadCocosClassResource and updateCourseInfo;
     * handleCocosClassResource branches on it when the user taps enter, and
     * onRequiredResourcesComplete checks it for ERROR before entering the class.
     */
    private int mCocosInClassDownloadType = TYPE_COCOS_RESOURCES_DOWNLOAD_NOT_START;// 主动点击后用来控制下载状态
    private int mCocosPreviewDownloadType = TYPE_COCOS_RESOURCES_DOWNLOAD_NOT_START;
    private int mCocosPostClassDownloadType = TYPE_COCOS_RESOURCES_DOWNLOAD_NOT_START;

    /**
     * Gains at most one per download run, guarded by isErrorRecordedThisDownload; nothing in this
     * class resets it, so failures from earlier runs count toward the limit.
     */
    private int mCocosClassResourcesDownloadTryCount = 0;// 课中核心资源下载试过次数

    /**
     * True from the moment a resource request is sent until the cocosDownload result or the
     * cocosErrorMessage observer clears it; while true, getCocosResourceData drops every call,
     * whatever module it asks for.
     */
    private boolean isGetCourseResources = false;// 是否正在获取教室资源

    /**
     * Cleared when a download run starts; onRequiredResourcesFailed sets it on the first failure,
     * so later failures in the same run do not cancel again or count twice.
     */
    private boolean isErrorRecordedThisDownload = false;// 本轮下载是否已记录错误，避免重复计数

    @BindView(R2.id.layout_pre_video)
    View mLayoutPreVideo;
    @BindView(R2.id.mTvPreVideoExp)
    TextView mTvPreVideoExp;
    @BindView(R2.id.mUnitestDivider)
    View mUnitestDivider;
    @BindView(R2.id.picture_book_divider)
    View mDalteNixDivider;
    @BindView(R2.id.mDalteNixRecordView)
    IURdetailDalteNixView mDalteNixRecordView;
    @BindView(R2.id.mIURunitTestView)
    UnitTestView mIURunitTestView;
    @BindView(R2.id.nestedScroll)
    NestedScrollView nestedScrollView;
    @BindView(R2.id.mCourseDetailItemView)
    CourseDetailItemView mCourseDetailItemView;
    @BindView(R2.id.cell_download_pdf)
    CourseDetailCellView mDownloadPdfCellView;
    @BindView(R2.id.cell_course_record)
    CourseDetailCellView mCourseRecordCellView;
    @BindView(R2.id.cell_update_material)
    CourseDetailCellView mUpdateMaterialCellView;
    @BindView(R2.id.cell_chat_history)
    CourseDetailCellView mChatCellView;
    @BindView(R2.id.cell_foreign_comments)
    CourseDetailCellView mForeignCommentsCellView;
    @BindView(R2.id.cell_gachapon)
    CourseDetailCellView mGachaponCellView;
    @BindView(R2.id.cell_leave_word)
    CourseDetailCellView mLeaveWordCellView;
    @BindView(R2.id.cell_wonderful_share)
    WonderfulShareView mWonderfulShareView;
    @BindView(R2.id.wonderfulShareDivider)
    View mWonderfulShareDivider;
    @BindView(R2.id.cell_companion_parent)
    CourseDetailCellView mCompanionParentCellView;
    @BindView(R2.id.divider_cell)
    View mDividerCellview;

    @BindView(R2.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R2.id.tv_do_evaluate)
    TextView mTvDoEvaluate;
    @BindView(R2.id.tv_remind_cancel_notice)
    TextView mTvCancelNotice;
    @BindView(R2.id.tv_counttime)
    TextView mTvCountDownTime;
    @BindView(R2.id.tv_cost)
    TextView mTvCourseCost;
    @BindView(R2.id.iv_course_tea_pic)
    WebImageView mIvTeaPic;
    @BindView(R2.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R2.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R2.id.tv_course_title_en)
    TextView mTvCourseTitleEn;
    @BindView(R2.id.tv_course_level)
    TextView mTvCourseLevel;
    @BindView(R2.id.tv_course_unit)
    TextView mTvCourseUnit;
    @BindView(R2.id.tv_course_time)
    TextView mTvCourseTime;
    @BindView(R2.id.iv_baddevice_mask)
    ImageView mIvBaddeviceMask;
    @BindView(R2.id.ll_baddevice_tip)
    LinearLayout mLlBaddeviceTip;
    @BindView(R2.id.tv_baddevice_tips)
    TextView mTvBaddeviceTips;
    @BindView(R2.id.layout_countdown)
    View mLayoutCountdown;

    /**
     * Nulled in onDestroyView together with mLayoutCountdown, which is why loadData and
     * bindComboCard check both for null.
     */
    @BindView(R2.id.comboImageCard)
    ImageCountdownCardView mComboImageCard;

    /**
     * Makes loadData request combo info once per view; onDestroyView clears it so a recreated view
     * asks again.
     */
    private boolean mComboRequested;
    private CourseDetailViewModel mCourseViewModel;
    /**
     * Cached lesson report from the lessonMemo observer; the foreign-comments click opens the
     * report directly when this is set, and otherwise loads the report first.
     */
    private LessonMemoBean mLessonMemoBean;

    /**
     * Both references are set by showGuideLayer and cleared by removeGuideLayer, which uses
     * guideView to find the overlay and detach it from the decor view.
     */
    private ConstraintLayout guideContainer;
    private View guideView;

    /**
     * Set only when setPatentFrag receives a Course1v1DetailFragment and stays null otherwise;
     * several paths check it before calling into the parent.
     */
    private Course1v1DetailFragment mParentFrag;

    /**
     * Replaced on each updateCourseInfo; savaVADConfig and handleMenus also write into this
     * object, so the parent sees those values when enterClass hands it the same bean.
     */
    private Course1v1DetailBean mCourse1v1DetailBean;

    /**
     * Last pre-class asset data from handleCocosResourceData, kept alongside the post-class copy
     * below; the completeness check for that module runs on these.
     */
    private CocosDownloadBean mCocosPreviewResourceData;

    private CocosDownloadBean mCocosPostResourceData;

    /**
     * Module of the most recent getCocosResourceData call; handleCocosResourceData branches on it,
     * so a result is read as belonging to whatever module was asked for last.
     */
    private String mLessonModule; // 当前页面资源类型
    /**
     * Module of the download in flight, assigned when downloadCocosClassResource starts;
     * updateCocosRequiredResourcesDownloadType uses it to pick which status field a callback
     * writes.
     */
    private String mDownloadLessonModule; // 当前下载资源类型
    /**
     * Set by autoEnterClass and consumed by the next updateCourseInfo, which clears it after one
     * use.
     */
    private boolean isAutoEnterCocosClass = false;// 切换教材后是否下载资源并自动进入教室

    /**
     * Chooses between entering and prefetching. While true, a complete asset result enters the
     * class and download failures show a toast or dialog; while false, results only start a silent
     * download. Cleared by updateCourseInfo and onDestroy.
     */
    private boolean isClickEnterCocosClass = false;// 是否点击进教室按钮
    private boolean isAutoEnterPDFClass = false;// 是不是自动进教室下载PDF资源


    /**
     * Set in onPause and cleared in onResume. While it is true, onRequiredResourcesComplete does
     * not enter the class and leaves the status at COMPLETE, so the next tap enters after
     * rechecking the files.
     */
    private boolean isPause = false;


    UnityController mUnityController;

    /**
     * Saved when a request is sent for a new course, appointment or module combination;
     * handleCocosResourceData drops an in-class result whose key no longer matches this one.
     */
    private String mCurrentCocosInClassResourceKey = null;// 当前Cocos课中资源批次的唯一标识(courseId_appointId_lessonModule)

    private TalkAlertDialog mDialogBuilder;
    private TalkAlertDialog mCancelDialog;

    /**
     * Parsed on a background thread by getBadDeviceDatas; while it is null (no stored list, or
     * parsing not yet finished), the bad-device dialog is skipped and the class is entered
     * directly.
     */
    private List<ListViewBean> mBadDeviceData;
    /**
     * Threshold in minutes read from preferences; isFitConfiguration compares its absolute value
     * with the minutes left until the start.
     */
    private int mInnerPopTime;
    /**
     * Upper bound on how many times isFitConfiguration can return true for this fragment, compared
     * against mPopCount.
     */
    private int mMaxPopNum;
    /**
     * Incremented on every isFitConfiguration call, including calls whose result the button tag
     * later switches off.
     */
    private int mPopCount = 0;
    /**
     * Set when initParam restores data and each time an early tap triggers a refresh; enterClass
     * allows a new refresh only after 60 s have passed since then.
     */
    private long mLastRefreshTime = 0L;
    /**
     * Set when the report is tapped before the memo has arrived, so the lessonMemo observer opens
     * the report once and clears the flag.
     */
    private boolean mClickEnter = false;
    private long mSystemTime;
    /**
     * The web overlay opened by openModifyDialog; pause, resume, back handling, course updates and
     * onDestroy all act on it when it is present.
     */
    private TalkWebView updateTimeView;

    /**
     * 判断数据文件是否全存在、压缩包已解压
     */
    private boolean checkDownloadFinishStatus(CocosDownloadBean data) {
        // CocosDownloadHelper judges the template package, main package and resources against the
        // expected resource count; a missing bean counts as incomplete, so callers fall into the
        // download path.
        if (data == null) return false;
        return CocosDownloadHelper.INSTANCE.isRequiredResourcesComplete(
                data.templatePackage,
                data.mainPackage,
                data.resources,
                data.downloadResourceCount
        );
    }

    /**
     * 获取资源的唯一标识
     */
    private String generateCocosResourceKey(Course1v1DetailBean courseData, String lessonModule) {
        // Example: courseId 101, appointId 7 and module M give "101_7_M", so a change in any of
        // the three makes a new key.
        if (courseData == null) return "";
        // 组合唯一键：courseId_appointId_lessonModule
        return courseData.courseId + "_" + courseData.appointId + "_" + lessonModule;
    }

    /**
     * Formats in the GMT+8 zone from TimeZoneUtils, whatever the device zone is; withDate chooses
     * between the full date pattern and hours and minutes only.
     */
    private String getTime(long timeMs, boolean withDate) {
        Date date = new Date(timeMs);
        DateFormat format;
        if (withDate) {
            format = DateFormatFactory.create("yyyy年MM月dd日 HH:mm");
        } else {
            format = DateFormatFactory.create("HH:mm");
        }
        format.setTimeZone(TimeZoneUtils.getGmt8TimeZone());
        return format.format(date);
    }

    /**
     * 更新当前资源模块的下载状态
     */
    private void updateCocosRequiredResourcesDownloadType(int type) {
        AppLog.info(TAG, "updateCocosRequiredResourcesDownloadType" + " oldType=" + mCocosInClassDownloadType + ", newType=" + type + ", mLessonModule=" + mLessonModule);

        // The slot is chosen from the module the download was started for, so a callback that
        // arrives after mLessonModule has changed still writes into that module's field.
        if (TextUtils.equals(mDownloadLessonModule, CocosDownloadBean.TYPE_LESSON_MODULE_PRE_CLASS)) {
            // The pre-class and post-class slots take every value as it comes, without the repeat
            // and error guards of the in-class slot.
            mCocosPreviewDownloadType = type;
        } else if (TextUtils.equals(mDownloadLessonModule, CocosDownloadBean.TYPE_LESSON_MODULE_IN_CLASS)) {
            // The in-class slot ignores repeats and treats ERROR as sticky. DOWNLOADING, then
            // ERROR from a failed task, then COMPLETE when the required set finishes leaves the
            // field at ERROR, so onRequiredResourcesComplete does not enter the class. Only a
            // reset to NOT_START by downloadCocosClassResource or updateCourseInfo clears the
            // error.
            if (mCocosInClassDownloadType == type) {
                AppLog.info(TAG, "updateCocosRequiredResourcesDownloadType 类型没有改变，则不处理");
                return;
            }

            if (mCocosInClassDownloadType == TYPE_COCOS_RESOURCES_DOWNLOAD_ERROR) {
                AppLog.info(TAG, "updateCocosRequiredResourcesDownloadType 下载核心资源已有出错记录，不更新下载状态");
                return;
            }
            mCocosInClassDownloadType = type;
        } else if (TextUtils.equals(mDownloadLessonModule, CocosDownloadBean.TYPE_LESSON_MODULE_POST_CLASS)) {
            mCocosPostClassDownloadType = type;
        }
    }

    /**
     * 下载Cocos课中的资源
     */
    private void downloadCocosClassResource(CocosDownloadBean data) {
        AppLog.info(TAG, "进入Cocos教室路径 -> downloadCocosClassResource");

        // 重置下载状态
        mCocosInClassDownloadType = TYPE_COCOS_RESOURCES_DOWNLOAD_NOT_START;
        // Routes this run's status callbacks into the in-class field.
        mDownloadLessonModule = CocosDownloadBean.TYPE_LESSON_MODULE_IN_CLASS;
        // Lets the first required-resource failure of this run be counted again.
        isErrorRecordedThisDownload = false;

        // The appointment id goes into the download name and is also passed as its own argument.
        String appointId = mCourse1v1DetailBean != null ? mCourse1v1DetailBean.appointId : "";
        // A new listener for each run; it reports start, failure and completion back into this
        // fragment's fields.
        CocosDownloadHelper.INSTANCE.startUrgentDownload(
                "CocosCourseDetailFragment_" + appointId,
                appointId,
                CocosDownloadBean.TYPE_LESSON_MODULE_IN_CLASS,
                data.templatePackage,
                data.mainPackage,
                data.resources,
                data.downloadResourceCount,
                new CocosDownloadListener(this)
        );
    }

    /**
     * 进教室处理
     */
    private void dealBeforeEnterClass(Course1v1DetailBean courseData, View v) {
        AppLog.info(TAG, "进入Cocos教室路径 -> dealBeforeEnterClass");
        // Type 1 goes through the bad-device checks, types 10 and 11 enter directly, and any other
        // type does nothing.
        int courseTypeFlag = courseData.lessonType;
        if (courseTypeFlag == 1) { // 1v1
            dealEnterClassFor1v1(courseData, v);
        } else if (courseTypeFlag == 10
                || courseTypeFlag == 11) { // 课程类型为IUR 和 Leveling Test
            enterClass(courseData, v);
        }
    }

    /**
     * 1v1课进教室处理
     */
    private void dealEnterClassFor1v1(Course1v1DetailBean courseData, View v) {
        AppLog.info(TAG, "进入Cocos教室路径 -> dealEnterClassFor1v1");
        // The bad-device prompt exists only behind this experimental flag; without the flag the
        // class is entered at once.
        if (BuildUtils.experimentalFeatureGE()) {
            if (mBadDeviceData == null) {
                enterClass(courseData, v);
            } else {
                //判断是否符合规则，符合的话弹窗，不可点击进教室
                boolean pop = isFitConfiguration(courseData);
                if (!DebugConfig.isOneHourOpen) {
                    // An Integer tag other than 1 turns the prompt off; a missing or non-Integer
                    // tag leaves the rule's answer unchanged.
                    Object tag = v.getTag();
                    if (tag instanceof Integer) {
                        int status = (Integer) tag;
                        if (status == 1 && pop) {
                            pop = true;
                        } else {
                            pop = false;
                        }
                    }
                }

                if (pop) {
                    showBadDeviceDialog(R.layout.baddevice_selfdialog_header, R.layout.baddevice_selfdialog_footer, mBadDeviceData, courseData, v);
                } else {
                    //不满足检测条件，直接进教室
                    enterClass(courseData, v);
                }
            }
        } else {
            enterClass(courseData, v);
        }
    }

    /**
     * 进入教室
     */
    private void enterClass(Course1v1DetailBean courseData, View v) {
        AppLog.info(TAG, "进入Cocos教室路径 -> enterClass1111");
        // With the debug one-hour flag on, every tag and start-time check below is skipped.
        if (!DebugConfig.isOneHourOpen) {
            Object tag = v.getTag();
            // A tap on a view that carries no status tag is dropped.
            if (tag == null) {
                AppLog.warn(TAG, "enterClass: v.getTag()=null, 跳过这次点击事件");
                return;
            }
            if (v.getTag() instanceof Integer) {
                int status = (Integer) tag;
                // Status 2 opens the card course page instead of the classroom.
                if (status == 2) {
                    PageRouterUtil.openCardCourseActivity(getContext(), courseData.appointId, 2);
                    return;
                }
                // A tap with status 0, or on a course whose blitz is 0, does not reach the
                // classroom from here: before the start it refreshes or shows a toast, and after
                // the start it returns with no action.
                if (status == 0 || courseData.blitz == 0) {
                    if (courseData.serviceTime < courseData.startTimestamp) {
                        // 未开课时最多每分钟刷新一次详情
                        if (System.currentTimeMillis() - mLastRefreshTime > 60000L) {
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
        // With no teacher id and outside buy mode, the class service's postCourseDetail is called
        // with 2017 instead of entering the class.
        if (TextUtils.isEmpty(courseData.teaId) && !GlobalParams.isBuyMode()) {
            PageRouterUtil.getClassService().postCourseDetail(2017);
            return;
        }
        // isH5 2 marks cocos in-class material, whose assets must be checked or downloaded first;
        // other material is entered through the parent straight away.
        if (courseData.isH5 == 2) {
            onClickEnterCocosClass();
        } else {
            enterCocosClass();
        }
        MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "EnterClass");
    }

    /**
     * The click flag is set before the request so that handleCocosResourceData takes the enter
     * branch; the progress dialog is closed later by the result, a failure or the enter-class
     * timeout.
     */
    private void onClickEnterCocosClass() {
        isClickEnterCocosClass = true;
        PromptManager.showProgressDialog(getActivity());
        getCocosResourceData(mCourse1v1DetailBean.controller, CocosDownloadBean.TYPE_LESSON_MODULE_IN_CLASS);
    }

    /**
     * 判断是否需要弹出坏机提示
     */
    private boolean isFitConfiguration(Course1v1DetailBean courseData) {
        // Example: the class starts in 30 minutes, popTime is -10 and popNum is 2. Since 30 > 10,
        // the first two calls return true and the third returns false. Minutes use integer
        // division, so 90 s counts as 1 minute, and a start in the past gives zero or less.
        long voipCallTimeMs = courseData.startTimestamp - courseData.serviceTime;
        long m = voipCallTimeMs / 1000 / 60;
        // Compares before incrementing, so with popNum 2 the calls made at counts 0 and 1 pass.
        boolean sequence = mPopCount++ < mMaxPopNum;
        boolean internal = m > Math.abs(mInnerPopTime);
        return sequence && internal;
    }

    /**
     * 请求Cocos资源数据
     */
    public void getCocosResourceData(String controller, String lessonModule) {
        // A request goes out only when a course is loaded, no request is pending, and the module
        // is not in-class for non-cocos material; the result comes back through the cocosDownload
        // observer.
        AppLog.info(TAG, "进入Cocos教室路径 -> getCocosResourceData");
        if (mCourse1v1DetailBean == null) {
            AppLog.info(TAG, "mCourse1v1DetailBean is null");
            return;
        }

        if (isGetCourseResources) {
            AppLog.info(TAG, "getCocosResourceData正在请求中....");
            return;
        }

        AppLog.info(TAG, "getCocosResourceData isH5=" + mCourse1v1DetailBean.isH5 + ", lessonModule=" + lessonModule);
        // Recorded before the non-cocos check, so mLessonModule changes even when no request is
        // sent.
        mLessonModule = lessonModule;

        if (mCourse1v1DetailBean.isH5 != 2 && TextUtils.equals(lessonModule, CocosDownloadBean.TYPE_LESSON_MODULE_IN_CLASS)) {
            AppLog.info(TAG, "cocos详情页，但是课中教材不是cocos，不需要提前下cocos素材");
            return;
        }

        // 生成当前资源的唯一标识
        String currentResourceKey = generateCocosResourceKey(mCourse1v1DetailBean, mLessonModule);

        // 判断是否是新的资源批次
        if (!TextUtils.equals(currentResourceKey, mCurrentCocosInClassResourceKey)) {
            mCurrentCocosInClassResourceKey = currentResourceKey;
            AppLog.info(TAG, "getCocosResourceData 新资源批次到达，保存当前的点击状态到这个批次. resourceKey=" + currentResourceKey + ", isClickEnterCocosClass=" + isClickEnterCocosClass);
        }

        isGetCourseResources = true;
        mCourseViewModel.getCocosAssets(mCourse1v1DetailBean, controller, lessonModule);
    }

    /**
     * 处理Cocos资源数据
     */
    private void handleCocosResourceData(CocosDownloadBean data) {
        AppLog.info(TAG, "进入Cocos教室路径 -> handleCocosResourceData");
        // Cleared before the null check, so even an empty result lets the next request through.
        isGetCourseResources = false;
        if (data == null) {
            PromptManager.closeProgressDialog();
            PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_data_again"));
            return;
        }

        // Stored on the shared bean before the module branches, so every module's result updates
        // the VAD settings.
        savaVADConfig(data.vadConfig);

        if (TextUtils.equals(mLessonModule, CocosDownloadBean.TYPE_LESSON_MODULE_IN_CLASS)) {
            // 校验Key是否匹配
            String currentKey = generateCocosResourceKey(mCourse1v1DetailBean, mLessonModule);
            // Catches results that arrive after updateCourseInfo has swapped in a course or
            // appointment with a different key.
            if (!TextUtils.equals(currentKey, mCurrentCocosInClassResourceKey)) {
                AppLog.info(TAG, "handleCocosResourceData 收到旧批次的回调，忽略. currentKey=" + currentKey + ", expectedKey=" + mCurrentCocosInClassResourceKey);
                return;
            }

            // 校验数据文件以及压缩包文件是否全存在
            boolean status = checkDownloadFinishStatus(data);
            AppLog.info(TAG, "handleCocosResourceData 课中, status=" + status + ", isEnterCocosClass=" + isClickEnterCocosClass);

            if (isClickEnterCocosClass) {
                // 点击状态
                Context context = getContext();
                // Reported only for entries the user started, with 1 or 0 for whether the files
                // were already complete.
                DataCollect.onClickEvent(context, "CK_COCOS_DOWNLOAD_FINISH", Pair.create("is_cocos_ready", status ? "1" : "0"));
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("is_cocos_ready", status ? "1" : "0");
                    postUserEventLog(mCourse1v1DetailBean, mLessonModule, "app_event_ck_cocos_download_finish_status", JsonHelper.toJsonString(jsonObject));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With the files present, the class is entered now and the progress dialog is left
                // to the ready broadcast or the timeout. With files missing, the in-class status
                // machine decides whether to start, wait or retry.
                if (status) {
                    hidePageLoading();
                    armEnterClassLoadingTimeout();
                    if (mParentFrag != null) {
                        mParentFrag.enterClass(mCourse1v1DetailBean);
                    }
                } else {
                    handleCocosClassResource(data);
                }
            } else {
                // 直接下载状态
                downloadCocosClassResource(data);
            }
        } else if (TextUtils.equals(mLessonModule, CocosDownloadBean.TYPE_LESSON_MODULE_PRE_CLASS)) {
            // Pre-class: complete files open the preview page; otherwise the download page with
            // the preview type fetches them first.
            mCocosPreviewResourceData = data;
            boolean status = checkDownloadFinishStatus(mCocosPreviewResourceData);
            AppLog.info(TAG, "handleCocosResourceData 课前, status=" + status + ", isEnterCocosClass=" + isClickEnterCocosClass);
            ClassInfoItem item = mParentFrag.createClassInfoItem(mCourse1v1DetailBean);
            if (status) {
                enterPreviewActivity(item);
            } else {
                enterCocosDownloadActivity(item, CocosDownloadBean.TYPE_COCOS_PREVIEW);
            }
        } else if (TextUtils.equals(mLessonModule, CocosDownloadBean.TYPE_LESSON_MODULE_POST_CLASS)) {
            // Post-class mirrors the pre-class branch, using the homework page and the homework
            // download type.
            mCocosPostResourceData = data;
            boolean status = checkDownloadFinishStatus(mCocosPostResourceData);
            AppLog.info(TAG, "handleCocosResourceData 课后, status=" + status + ", isEnterCocosClass=" + isClickEnterCocosClass);
            ClassInfoItem item = mParentFrag.createClassInfoItem(mCourse1v1DetailBean);
            if (status) {
                enterPostActivity(item);
            } else {
                enterCocosDownloadActivity(item, CocosDownloadBean.TYPE_COCOS_HOMEWORK);
            }
        }
    }

    /**
     * Receivers registered through mCtx in onCreate are removed here; the catch covers the
     * IllegalArgumentException the platform throws for a receiver that is not registered.
     */
    private void safeUnregister(BroadcastReceiver receiver) {
        if (receiver != null && mCtx != null) {
            try {
                mCtx.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // 防止多次注销导致的崩溃
            }
        }
    }

    // 保存vadConfig
    private void savaVADConfig(CocosDownloadBean.VadConfigBean vadConfig) {
        // Does nothing without a course or a config; otherwise three VAD fields are copied onto
        // the current bean.
        if (mCourse1v1DetailBean == null) return;
        if (vadConfig == null) return;

        mCourse1v1DetailBean.vadSwitch = vadConfig.vadSwitch;
        mCourse1v1DetailBean.vadSeek = vadConfig.vadSeek;
        mCourse1v1DetailBean.vadRefLength = vadConfig.vadRefLength;
    }

    /**
     * 处理Cocos课中资源下载
     */
    private void handleCocosClassResource(CocosDownloadBean data){
        AppLog.info(TAG, "进入Cocos教室路径 -> handleCocosClassResource");
        // NOT_START starts a download. DOWNLOADING only shows the loading dialog, because the
        // running listener enters the class when it completes. COMPLETE rechecks the files and
        // then enters or downloads again. ERROR downloads again, and the reset inside
        // downloadCocosClassResource clears the sticky error.
        if (mCocosInClassDownloadType == TYPE_COCOS_RESOURCES_DOWNLOAD_NOT_START) {
            downloadCocosClassResource(data);
            AppLog.info(TAG, "handleCocosClassResource 未开始下载，则开始下载");
        } else if (mCocosInClassDownloadType == TYPE_COCOS_RESOURCES_DOWNLOADING) {
            PromptManager.showProgressDialog(this.getActivity());
            AppLog.info(TAG, "handleCocosClassResource 正在下载中，显示下载loading，不做任何处理");
        } else if (mCocosInClassDownloadType == TYPE_COCOS_RESOURCES_DOWNLOAD_COMPLETE) {
            // Files can disappear after a completed run, so the COMPLETE status alone is not
            // trusted.
            if (checkDownloadFinishStatus(data)) {
                // 重新判断确定完整性
                AppLog.info(TAG, "handleCocosClassResource 下载完直接进入教室");
                PromptManager.closeProgressDialog();
                enterCocosClass();
            } else {
                // 状态显示完成，但是文件缺失，重新下载
                AppLog.info(TAG, "handleCocosClassResource COMPLETE 但文件缺失，重新下载");
                mCocosInClassDownloadType = TYPE_COCOS_RESOURCES_DOWNLOAD_NOT_START;
                downloadCocosClassResource(data);
            }
        } else if (mCocosInClassDownloadType == TYPE_COCOS_RESOURCES_DOWNLOAD_ERROR) {
            AppLog.info(TAG, "handleCocosClassResource 已经下载错误，则重新下载");
            downloadCocosClassResource(data);
        }
    }

    /**
     * 进入预习页前处理
     */
    private void enterPreviewActivity(ClassInfoItem item){
        // The dialog opened here is closed by the class-ready broadcast or the timeout, the same
        // pair used for in-class entry.
        PromptManager.showProgressDialog(this.getActivity());
        armEnterClassLoadingTimeout();
        Intent intent = new Intent(this.getActivity(), CocosPreviewActivity.class);
        intent.putExtra("data", JSON.toJSONString(item));
        startActivity(intent);
    }

    /**
     * 进入课前下载Loading页
     */
    private void enterCocosDownloadActivity(ClassInfoItem item, int type){
        // No progress dialog or timeout is set here; only the preview and homework pages get
        // those.
        Intent intent = new Intent(this.getActivity(), CocosDownloadActivity.class);
        intent.putExtra("data", JSON.toJSONString(item));
        intent.putExtra("type", type);// TYPE_COCOS_PREVIEW: 课前预习答题卡下载, TYPE_COCOS_HOMEWORK: 课后作业下载
        startActivity(intent);
    }

    /**
     * 进入作业页路径
     */
    private void enterPostActivity(ClassInfoItem item){
        PromptManager.showProgressDialog(this.getActivity());
        armEnterClassLoadingTimeout();
        Intent intent = new Intent(this.getActivity(), CocosHomeWorkActivity.class);
        intent.putExtra("data", JSON.toJSONString(item));
        startActivity(intent);
    }

    /**
     * True only while the change-time web overlay exists and is attached.
     */
    public boolean updateDialogIsShown() {
        return updateTimeView != null && updateTimeView.isAttached();
    }

    public TalkWebView getUpdateTimeView() {
        return updateTimeView;
    }

    /**
     * 课中资源优先级下载回调
     */
    private static class CocosDownloadListener implements BatchDownloadListener {
        private CocosCourseDetailFragment fragment;

        public CocosDownloadListener(CocosCourseDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAllStart(@NotNull List<DownloadTask> totalTaskList) {
            AppLog.info(TAG, "CocosPriorityDownloadListener - onAllStart, 总任务数: " + totalTaskList.size());
        }

        @Override
        public void onAllProgress(int completedCount, int totalCount, float totalProgress) {
            AppLog.info(TAG, "CocosPriorityDownloadListener - onAllProgress: " + completedCount + "/" + totalCount + " (" + String.format("%.1f", totalProgress) + "%)");
        }

        @Override
        public void onTaskProgress(@NotNull DownloadTask task, long downloadedBytes, long totalBytes, float progress) {
            // 默认空实现，不打日志避免大量日志
        }

        @Override
        public void onTaskStart(@NotNull DownloadTask task) {
            AppLog.info(TAG, "CocosPriorityDownloadListener - onTaskStart: " + task.getName());
        }

        @Override
        public void onTaskComplete(@NotNull DownloadTask task) {
            AppLog.info(TAG, "CocosPriorityDownloadListener - onTaskComplete: " + task.getName());
        }

        @Override
        public void onTaskFailed(@NotNull DownloadTask task, String errorMsg) {
            // 单个任务失败只记录日志
            AppLog.info(TAG, "CocosPriorityDownloadListener - onTaskFailed: " + task.getName() + ", errorMsg: " + errorMsg);
        }

        @Override
        public void onTaskCancelled(@NotNull DownloadTask task, String errorMsg) {
            AppLog.info(TAG, "CocosPriorityDownloadListener - onTaskCancelled: " + task.getName() + ", errorMsg: " + errorMsg);
        }

        @Override
        public void onRequiredResourcesStart(DownloadTask task) {
            // The start of the required set marks the in-class status as DOWNLOADING, unless it is
            // already ERROR.
            if (fragment == null) return;
            fragment.updateCocosRequiredResourcesDownloadType(TYPE_COCOS_RESOURCES_DOWNLOADING);
        }

        @Override
        public void onRequiredResourcesComplete() {
            AppLog.info(TAG, "CocosPriorityDownloadListener - onRequiredResourcesComplete");
            // The progress dialog is closed before either branch below runs.
            PromptManager.closeProgressDialog();

            if (fragment == null) return;

            // An ERROR recorded during this run means a required file failed, so the downloader is
            // cleared and the class is not entered.
            if (fragment.mCocosInClassDownloadType == TYPE_COCOS_RESOURCES_DOWNLOAD_ERROR) {
                // Loading 转圈弹窗关闭
                PromptManager.closeProgressDialog();
                // 关闭下载器
                CocosDownloadManager.getInstance().clearAll();
                AppLog.info(TAG, "CocosPriorityDownloadListener - onRequiredResourcesComplete, 必须下载的资源下载完成！下载期间有核心资源下载失败，不自动跳转到教室");
            } else {
                AppLog.info(TAG, "CocosPriorityDownloadListener - onRequiredResourcesComplete, 必须下载的资源已完成！跳转教室");
                // 更新底部下载状态，标记为下载完成
                fragment.updateCocosRequiredResourcesDownloadType(TYPE_COCOS_RESOURCES_DOWNLOAD_COMPLETE);
                // 核心资源下载完成，主动点击进教室后，直接进入教室
                if (fragment.isClickEnterCocosClass && !fragment.isPause) {
                    fragment.enterCocosClass();
                }
            }
        }

        @Override
        public void onRequiredResourcesFailed(@NotNull DownloadTask failedTask, @annotations.Nullable String errorMsg) {
            if (fragment != null) {
                AppLog.info(TAG, "CocosPriorityDownloadListener - " + "isErrorRecordedThisDownload=" + fragment.isErrorRecordedThisDownload + ", " + "mCocosClassResourcesDownloadTryCount=" + fragment.mCocosClassResourcesDownloadTryCount + ", " + "onRequiredResourcesFailed: " + failedTask.getName() + ", errorMsg: " + errorMsg);
            }
            if (fragment == null) return;

            // 更新底部下载状态，标记为下载失败
            fragment.updateCocosRequiredResourcesDownloadType(TYPE_COCOS_RESOURCES_DOWNLOAD_ERROR);
            if (fragment == null) return;
            // 防止重复记录错误
            if (fragment.isErrorRecordedThisDownload) return;

            // 下载失败，取消所有正在进行的下载任务
            CocosDownloadManager.getInstance().cancelAll();
            PromptManager.closeProgressDialog();

            // 标记本轮已记录错误
            fragment.isErrorRecordedThisDownload = true;

            // 下载失败，试错次数加1
            fragment.mCocosClassResourcesDownloadTryCount++;

            // 判断试错次数是否超过最大次数（2次）
            if (fragment.mCocosClassResourcesDownloadTryCount >= MAX_COCOS_CLASS_RESOURCES_DOWNLOAD_TRY_COUNT) {
                AppLog.info(TAG, "下载出错，超过课中最大下载次数，显示降级弹框");
                // Failures of a silent prefetch show nothing; only an entry the user started gets
                // the dialog or the toast.
                if (fragment.isClickEnterCocosClass) {
                    fragment.showDownloadErrorDialog();
                }
            } else {
                AppLog.info(TAG, "下载出错，未超过课中最大下载次数=" + fragment.mCocosClassResourcesDownloadTryCount);
                // 未到达最大次数时，弹出Toast表示下载失败
                if (fragment.isClickEnterCocosClass) {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("coursecourse_detail_down_fail_try_again"));
                }
            }
        }

        @Override
        public void onAllComplete(@NotNull List<DownloadTask> successList) {
            AppLog.info(TAG, "CocosPriorityDownloadListener - onAllComplete, 所有资源下载完成");
        }

        @Override
        public void onDownloadTimeReport(long totalCostMs, @NotNull String status, @NotNull String totalSize, int fileCount, @NotNull ArrayList<CocosUploadDownloadErrorBean> errorList) {
            // Skips the report when there is no fragment; exceptions while building or sending the
            // report are caught, so a report does not break the download callbacks.
            if (fragment == null) return;
            try {
                CocosUploadDownloadBean bean = new CocosUploadDownloadBean();
                bean.appoint_id = fragment.mCourse1v1DetailBean.appointId;
                bean.lesson_module = fragment.mLessonModule;
                bean.status = status;
                bean.time = String.valueOf(totalCostMs);
                bean.total_size = totalSize;
                bean.file_count = fileCount;
                bean.error_list = errorList;

                String finalEventAction = "app_event_download_core_resource";
                // A non-empty error list switches the event to its _error variant; the payload
                // bean is the same either way.
                if (errorList != null && errorList.size() > 0) {
                    finalEventAction = "app_event_download_core_resource_error";
                }
                fragment.postUserEventLog(fragment.mCourse1v1DetailBean, fragment.mLessonModule, finalEventAction, JsonHelper.toJsonString(bean));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloadAndUnzipTimeReport(long totalCostMs, @NotNull String status, @NotNull ArrayList<CocosUploadDownloadErrorBean> errorList) {
            if (fragment == null) return;
            try {
                CocosUploadDownloadBean bean = new CocosUploadDownloadBean();
                bean.appoint_id = fragment.mCourse1v1DetailBean.appointId;
                bean.lesson_module = fragment.mLessonModule;
                bean.status = status;
                bean.time = String.valueOf(totalCostMs);
                bean.error_list = errorList;

                String finalEventAction = "app_event_download_unzip_core_resource";
                if (errorList != null && errorList.size() > 0) {
                    finalEventAction = "app_event_download_unzip_core_resource_error";
                }

                fragment.postUserEventLog(fragment.mCourse1v1DetailBean, fragment.mLessonModule, finalEventAction, JsonHelper.toJsonString(bean));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onOptionalDownloadTimeReport(long coreCostMs, int coreFileCount, @NotNull String coreTotalSize, long optionalCostMs, int optionalFileCount, @NotNull String optionalTotalSize, @NotNull ArrayList<CocosUploadDownloadErrorBean> optionalErrorList) {
            if (fragment == null) return;
            try {
                CocosUploadAllDownloadBean bean = new CocosUploadAllDownloadBean();
                bean.appoint_id = fragment.mCourse1v1DetailBean.appointId;
                bean.lesson_module = fragment.mLessonModule;
                // This report always carries status "success"; per-file failures of the optional
                // set travel in optional_error_list.
                bean.status = "success";

                bean.core_time = String.valueOf(coreCostMs);
                bean.core_file_count = coreFileCount;
                bean.core_total_size = coreTotalSize;

                bean.optional_time = String.valueOf(optionalCostMs);
                bean.optional_file_count = optionalFileCount;
                bean.optional_total_size = optionalTotalSize;
                bean.optional_error_list = optionalErrorList;

                fragment.postUserEventLog(fragment.mCourse1v1DetailBean, fragment.mLessonModule, "app_event_download_resource", JsonHelper.toJsonString(bean));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_cocos;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Four receivers share the fragment's lifetime: they are registered here with mCtx and
        // removed in onDestroy through safeUnregister.
        IntentFilter intentFilter = new IntentFilter("unity.enter.class");
        IntentFilter filterFinish = new IntentFilter("com.gardenor.ACTION_COURSE_DETAIL_FINISH");
        IntentFilter filterCocosReady = new IntentFilter("com.gardenor.ACTION_COCOS_CLASS_READY");
        ReceiverUtil.registerReceiverCompat(mCtx, mUnityEnterClass, intentFilter);
        ReceiverUtil.registerReceiverCompat(mCtx, mCourseDetailRefreshReceiver, new IntentFilter("com.gardenor.ACTION_REFRESH_ASSIGN_TEA"));
        ReceiverUtil.registerReceiverCompat(mCtx, mCourseDetailFinishReceiver, filterFinish);
        ReceiverUtil.registerReceiverCompat(mCtx, mCocosClassReadyReceiver, filterCocosReady);

        mSystemTime = SystemClock.currentThreadTimeMillis();
    }

    public BroadcastReceiver mUnityEnterClass = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again before handing the current bean to the parent's enterClass;
            // nothing happens without a parent.
            if ("unity.enter.class".equals(intent.getAction())) {
                if (mParentFrag == null) {
                    return;
                }
                mParentFrag.enterClass(mCourse1v1DetailBean);
            }
        }
    };

    BroadcastReceiver mCourseDetailRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Turns the refresh broadcast into a TalkClassEvent with code 2017 and the camera flag
            // taken from the intent, and the parent handles that event.
            AppLog.info(TAG, "接收课程详情刷新广播");
            boolean autoOpenCamera = intent.getBooleanExtra("isAutoOpenCamera", false);
            if (mParentFrag != null) {
                TalkClassEvent event = new TalkClassEvent(2017, autoOpenCamera);
                mParentFrag.onClassInfoEvent(event);
            }
        }
    };

    BroadcastReceiver mCourseDetailFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes the whole hosting activity, not just this fragment.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    };

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        mCourseViewModel = createStateful(CourseDetailViewModel.class);
        // Bound to the view lifecycle rather than the fragment's, matching onDestroyView, which
        // clears the combo data and drops the card view.
        mCourseViewModel.comboInfo.observe(getViewLifecycleOwner(), this::bindComboCard);
        // Read once and reused by the three observers that report a null result.
        final String mCancelErrorString = ResourceUtil.getLocalizedString("course_detail_cancel_error");
        mCourseViewModel.cancelCourse.observe(this,
                new Observer<CancelCourseBean>() {
                    @Override
                    public void onChanged(CancelCourseBean t) {
                        // A null result means the cancel failed; otherwise the server's remindMsg,
                        // or a default text, is shown and the activity finishes.
                        if (t == null) {
                            PromptManager.showToast(mCancelErrorString);
                        } else {
                            PromptManager.showToast(TextUtils.isEmpty(t.remindMsg) ? ResourceUtil.getLocalizedString("common_dialog_cancel_success") : t.remindMsg);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }
                });

        mCourseViewModel.courseRelationInfo.observe(this, new Observer<CourseRelationInfoBean>() {
            @Override
            public void onChanged(CourseRelationInfoBean relationInfoBean) {
                // Only a relation that passes checkRelation continues to the cancel or change-time
                // flow; a null result is reported as a cancel error.
                if (relationInfoBean == null) {
                    PromptManager.showToast(mCancelErrorString);
                } else if (relationInfoBean.checkRelation()) {
                    updateClassTime(getContext());
                }
            }
        });

        mCourseViewModel.cancelCourseRefund.observe(this,
                new Observer<CancelCourseBean>() {
                    @Override
                    public void onChanged(CancelCourseBean t) {
                        if (t == null) {
                            PromptManager.showToast(mCancelErrorString);
                        } else {
                            PromptManager.showToast(TextUtils.isEmpty(t.remindMsg) ? ResourceUtil.getLocalizedString("common_dialog_cancel_success") : t.remindMsg);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }
                });

        mCourseViewModel.lessonMemo.observe(this, new Observer<LessonMemoBean>() {
            @Override
            public void onChanged(LessonMemoBean lessonMemoBean) {
                // Closes the page loading shown by the report click, then opens the report if that
                // click is still waiting.
                hidePageLoading();
                mLessonMemoBean = lessonMemoBean;
                if (mClickEnter) {
                    mClickEnter = false;
                    CourseNavigator.openLessonReport(getContext(), mCourse1v1DetailBean, mLessonMemoBean);
                }
            }
        });

        mCourseViewModel.wonderfulDetail.observe(this, new Observer<WonderfulDetailRes>() {
            @Override
            public void onChanged(WonderfulDetailRes res) {
                // The dialog from the replay click closes every time; playback needs the page
                // still attached and a pending record, and a null result plays without H5 playback
                // info.
                PromptManager.closeProgressDialog();
                if (!isAdded() || getActivity() == null || mPendingRecordItem == null) {
                    return;
                }
                CourseNavigator.playReplay(getActivity(), mCourse1v1DetailBean, mPendingRecordItem, res == null ? null : res.h5PlaybackInfoObj);
                mPendingRecordItem = null;
            }
        });

        mCourseViewModel.cocosDownload.observe(this, new Observer<CocosDownloadBean>() {
            @Override
            public void onChanged(CocosDownloadBean data) {
                // Single entry point for every module's asset result.
                handleCocosResourceData(data);
            }
        });

        mCourseViewModel.cocosErrorMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                // Clears the pending-request guard and the dialog, then shows the server message
                // or a generic retry text.
                isGetCourseResources = false;
                PromptManager.closeProgressDialog();
                if (TextUtils.isEmpty(errorMessage)) {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_data_again"));
                } else {
                    PromptManager.showToast(errorMessage);
                }
            }
        });

        mCourseViewModel.stringResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A non-empty result means the PDF fallback was accepted, so isAutoEnterPDFClass
                // is set and the detail is reloaded; an empty result only closes the dialog.
                if (!TextUtils.isEmpty(s)) {
                    AppLog.info(TAG, "降级为PDF成功, 重新请求课程详情接口");
                    isAutoEnterPDFClass = true;
                    if (mParentFrag != null) {
                        mParentFrag.refreshDetailData();
                    }
                } else {
                    PromptManager.closeProgressDialog();
                    AppLog.info(TAG, "降级为PDF失败");
                }
            }
        });

        // Without a bundle no course can be read, so the error page is shown and the rest is
        // skipped.
        if (savedInstanceState == null) {
            showPageErrorDefault();
            return;
        }

        // The course arrives as a serializable under "data" and goes through the same
        // updateCourseInfo path as later updates.
        Course1v1DetailBean courseData = (Course1v1DetailBean) savedInstanceState.getSerializable("data");
        updateCourseInfo(courseData);

        // Unity is prepared only for courses that carry an AI schedule id; onClick checks
        // mUnityController before it starts an AI class.
        if (courseData != null && courseData.aiExtraBean != null
                && !TextUtils.isEmpty(courseData.aiExtraBean.scheduleId)) {
            initUnity(courseData);
        }

        // The gachapon cell appears only for newStyle 1.
        if (courseData != null && courseData.newStyle == 1) {
            mGachaponCellView.setVisibility(View.VISIBLE);
        } else {
            mGachaponCellView.setVisibility(View.GONE);
        }

        getBadDeviceDatas();
        // Starting the refresh window now means a not-started tap within the first 60 s shows the
        // toast instead of refreshing again.
        mLastRefreshTime = System.currentTimeMillis();
    }

    @Override
    public void initView(@Nullable View view) {
        if (view == null) {
            showPageErrorDefault();
            return;
        }
        // Views must be bound before the localized labels below are set on them.
        ButterKnife.bind(this, view);
        ResourceUtil.setLocalizedText(view.findViewById(R.id.mTvVideoDesc), "course_detail_video_btn");
        ResourceUtil.setLocalizedText(view.findViewById(R.id.btn_cancel), "course_detail_cancel_btn");
        ResourceUtil.setLocalizedText(mTvCancelNotice, "course_detail_bottom_desc");
        ResourceUtil.setLocalizedText(mCompanionParentCellView, "coursedetail_xml_parents_together");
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
        // Combo info loads once per view, then the in-class cocos assets are prefetched for the
        // current course.
        if (mComboImageCard != null && !mComboRequested) {
            mComboRequested = true;
            mCourseViewModel.loadComboInfo();
        }
        if (mCourse1v1DetailBean == null) {
            AppLog.info(TAG, "mCourse1v1DetailBean is null");
            return;
        }
        getCocosResourceData(mCourse1v1DetailBean.controller, CocosDownloadBean.TYPE_LESSON_MODULE_IN_CLASS);
    }

    /**
     * 绑定课时卡倒计时卡片
     */
    private void bindComboCard(ComboInfo info) {
        if (mComboImageCard == null || mLayoutCountdown == null) {
            return;
        }
        // The card shows only when the data has an image URL; otherwise the countdown layout is
        // hidden and the card is reset.
        ImageCardData cardData = info == null ? null : info.toCardData();
        boolean visible = cardData != null && cardData.hasImageUrl();
        mLayoutCountdown.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            mComboImageCard.reset();
            return;
        }
        String jumpUrl = info.jumpUrl;
        mComboImageCard.bind(cardData, getViewLifecycleOwner(), v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            DataCollect.onClickEvent(v.getContext(), "CK_SELF_ODER_CLASS_ENTRY",
                    Pair.create("countdown", String.valueOf(cardData.remainingSeconds(SystemClock.elapsedRealtime())) + "s"));
            // A null or blank jump URL still records the click but opens nothing.
            if (jumpUrl != null && !jumpUrl.trim().isEmpty()) {
                H5Params params = new H5Params();
                params.url = jumpUrl;
                params.showCloseBtn = true;
                PageRouterUtil.openWebPage(v.getContext(), params);
            }
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    public void getBadDeviceDatas() {
        // popTime and popNum are read on the calling thread; the list is parsed off the main
        // thread and assigned when parsing is done.
        mInnerPopTime = SpUtil.getInt("badevice_sp_name", "popTime");
        mMaxPopNum = SpUtil.getInt("badevice_sp_name", "popNum");
        String list = SpUtil.getString("badevice_sp_name", "list");
        // Without a stored list, mBadDeviceData stays as it was and the bad-device prompt is not
        // used.
        if (list == null) {
            return;
        }
        new Thread(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                mBadDeviceData = JSON.parseArray(list, ListViewBean.class);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }).start();
    }

    private void handleFillData(Course1v1DetailBean courseData) {
        // handleFillData runs on every update, so title size, typeface and the English title are
        // reset first; otherwise the bold 16sp bilingual style would carry over to the next
        // course.
        mTvCourseTitle.setTextSize(20.0F);
        mTvCourseTitle.setTypeface(Typeface.DEFAULT);
        mTvCourseTitleEn.setVisibility(View.GONE);
        mTvCancelNotice.setText(courseData.cancelCourseNotify);
        // The bad-device tip shows for unfinished 1v1 courses behind the experimental flag.
        if (courseData.lessonType == 1 && BuildUtils.experimentalFeatureGE() && courseData.isFinish != 1) {
            mLlBaddeviceTip.setVisibility(View.VISIBLE);
            mTvBaddeviceTips.setText(BadDeviceUtils.getBadDeviceTips());
            mIvBaddeviceMask.setVisibility(View.VISIBLE);
        } else {
            mLlBaddeviceTip.setVisibility(View.GONE);
        }
        int lessonType = courseData.lessonType;
        // Type 11 shows the unit name and the two optional link views, and each view appears only
        // when it has a jump URL.
        if (lessonType == 11) {
            mTvCourseUnit.setText(courseData.courseName);
            mTvCourseTitle.setText(getRString("coursedetail_newcourse_detail_unit"));
            IURUnitTestBean unitTest = courseData.unitTest;
            if (unitTest != null && !TextUtils.isEmpty(unitTest.mJumpUrl)) {
                mIURunitTestView.setVisibility(View.VISIBLE);
                mUnitestDivider.setVisibility(View.VISIBLE);
                mIURunitTestView.setData(courseData.unitTest);
            } else {
                mIURunitTestView.setVisibility(View.GONE);
            }
            IURDalteNixBean dalteNix = courseData.dalteNix;
            if (dalteNix != null && !TextUtils.isEmpty(dalteNix.mJumpUrl)) {
                DataCollect.onPvEvent(getContext(), "PG_PICTURE_RECORDED_COURSE_DETAILS",
                        new Pair<String, String>("book_id", Integer.toString(courseData.dalteNix.mDalteNixId)),
                        new Pair<String, String>("unit_id", Integer.toString(courseData.dalteNix.mUnitId)),
                        new Pair<String, String>("type", "1"),
                        new Pair<String, String>("state", Integer.toString(courseData.dalteNix.mVideoStatus)));
                mDalteNixDivider.setVisibility(View.VISIBLE);
                mDalteNixRecordView.setVisibility(View.VISIBLE);
                mDalteNixRecordView.setData(courseData.dalteNix);
            } else {
                mDalteNixDivider.setVisibility(View.GONE);
                mDalteNixRecordView.setVisibility(View.GONE);
            }
            mTvCourseTitleEn.setVisibility(View.GONE);
        } else if ((lessonType != 1 && lessonType != 3) || TextUtils.isEmpty(courseData.courseNameCn)
                || TextUtils.isEmpty(courseData.courseNameEn)) {
            mTvCourseLevel.setText(courseData.courseTopName);
            mTvCourseUnit.setText(courseData.courseSubName);
            mTvCourseTitle.setText(courseData.courseName);
            mIURunitTestView.setVisibility(View.GONE);
            mDalteNixRecordView.setVisibility(View.GONE);
        } else {
            mTvCourseTitle.setText(courseData.courseNameCn);
            mTvCourseTitle.setTextSize(16.0F);
            mTvCourseTitle.setTypeface(Typeface.DEFAULT_BOLD);
            mTvCourseTitleEn.setText(courseData.courseNameEn);
            mTvCourseTitleEn.setVisibility(View.VISIBLE);
            mTvCourseLevel.setText(courseData.courseTopName);
            mTvCourseUnit.setText(courseData.courseSubName);
            mIURunitTestView.setVisibility(View.GONE);
            mDalteNixRecordView.setVisibility(View.GONE);
        }
        mTvCourseTime.setText(courseData.showOpenTime);
        mIvTeaPic.displayImage2(courseData.teachPic, R.drawable.tea);
        mTvTeaName.setText(courseData.teachName);
        // Without consume text, the cost view keeps whatever text it had.
        if (!TextUtils.isEmpty(courseData.consumeText)) {
            mTvCourseCost.setText(ResourceUtil.getLocalizedString("course_detail_consume") + courseData.consumeText);
        }
        mCourseDetailItemView.setData(courseData);
        mCompanionParentCellView.setVisibility(View.GONE);
        mTvCancelNotice.setGravity(Gravity.CENTER);
        // The PDF cell needs both PDF URLs and a course URL.
        if (!CollectionUtils.isEmpty(courseData.getPdfUrls()) && !TextUtils.isEmpty(courseData.courseUrl)) {
            mDownloadPdfCellView.setVisibility(View.VISIBLE);
            mDividerCellview.setVisibility(View.VISIBLE);
        } else {
            mDownloadPdfCellView.setVisibility(View.GONE);
        }
        // The preview video shows for non-1v1 types, or for 1v1 in buy mode.
        if (courseData.previewVideo != null && (1 != courseData.lessonType || GlobalParams.isBuyMode())) {
            mLayoutPreVideo.setVisibility(View.VISIBLE);
        } else {
            mLayoutPreVideo.setVisibility(View.GONE);
        }
        int lessonTypeAfter = courseData.lessonType;
        // Type 10 keeps only the menus and a fixed notice, and returns before the before/after
        // handling and the guide overlay.
        if (lessonTypeAfter == 10) {
            hideAllCell();
            mDividerCellview.setVisibility(View.GONE);
            handleMenus(courseData.menus);
            mTvCancelNotice.setGravity(Gravity.START);
            mTvCancelNotice.setVisibility(View.VISIBLE);
            ResourceUtil.setLocalizedText(mTvCancelNotice, "course_detail_tips0");
            return;
        }
        if (lessonTypeAfter == 11) {
            if (courseData.isFinish == 0) {
                hideAllCell();
                mDividerCellview.setVisibility(View.GONE);
            }
            mTvCancelNotice.setGravity(Gravity.START);
            mTvCancelNotice.setVisibility(View.VISIBLE);
            // Overwrites the bean's notice, so handleCourseBefore shows this text when it applies
            // and isCancelClass is empty.
            courseData.cancelCourseNotify = ResourceUtil.getLocalizedString("course_detail_tips1");
        }
        // isFinish 0 takes the path with cancel and material options; any other value takes the
        // path with record, chat and evaluation cells.
        if (courseData.isFinish == 0) {
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "beclassDetailsPage");
            handleCourseBefore(courseData);
        } else {
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "afclassDetailsPage");
            handleCourseAfter(courseData);
        }
        if (courseData.genieExpBean != null) {
            if (courseData.newStyle == 1) {
                mTvPreVideoExp.setVisibility(View.VISIBLE);
            } else {
                mTvPreVideoExp.setVisibility(View.GONE);
            }
            mTvPreVideoExp.setText(ResourceUtil.getLocalizedFormat("format_add_exp", courseData.genieExpBean.previewVideo));
        }
        // Posted so that layout has run and getTop of the item view is real when the guide is
        // placed.
        nestedScrollView.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                int top = mCourseDetailItemView.getTop();
                boolean detectDone = BoolPrefUtil.getBoolean("device_detect_is_done");
                boolean guideShown = BoolPrefUtil.getBoolean("device_detect_guide");
                // The guide appears only for free users who have neither finished device detection
                // nor seen the guide; showGuideLayer marks it as seen.
                if (!detectDone && !guideShown && "free".equals(GlobalParams.userType)) {
                    showGuideLayer(top);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    private void handleCourseBefore(Course1v1DetailBean courseData) {
        long startTimestamp = courseData.startTimestamp;
        mTvDoEvaluate.setVisibility(View.GONE);
        mWonderfulShareView.setVisibility(View.GONE);
        mForeignCommentsCellView.setVisibility(View.GONE);
        mCourseRecordCellView.setVisibility(View.GONE);
        mChatCellView.setVisibility(View.GONE);
        // cancelTime 以小时为单位，换算成毫秒
        int cancelTimeMs = (int) (courseData.cancelTime * 3.6E06F);
        // When TimeUtils.isExpired returns true for this start time, server time and window, the
        // cancel button shows and the material cell stays unless isCanModfiyTextBook is "0";
        // otherwise both are hidden.
        if (TimeUtils.isExpired(courseData.startTimestamp, courseData.serviceTime, cancelTimeMs)) {
            if (TextUtils.equals(courseData.isCanModfiyTextBook, "0")) {
                mUpdateMaterialCellView.setVisibility(View.GONE);
            }
            mBtnCancel.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(courseData.isCancelClass)) {
                mTvCancelNotice.setText(courseData.isCancelClass);
            } else {
                mTvCancelNotice.setText(courseData.cancelCourseNotify);
            }
        } else {
            mBtnCancel.setVisibility(View.GONE);
            mUpdateMaterialCellView.setVisibility(View.GONE);
        }
    }

    private void handleCourseAfter(Course1v1DetailBean courseData) {
        mTvCountDownTime.setVisibility(View.GONE);
        mUpdateMaterialCellView.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
        mTvCancelNotice.setVisibility(View.GONE);
        // The chat cell shows only when hasVoice is "y".
        if (TextUtils.equals(courseData.hasVoice, "y")) {
            mChatCellView.setVisibility(View.VISIBLE);
            mDividerCellview.setVisibility(View.VISIBLE);
        } else {
            mChatCellView.setVisibility(View.GONE);
        }
        // Evaluated classes show the report cell and preload the memo so a tap can open it without
        // waiting; evaReadStatus 0 marks it unread.
        if (TextUtils.equals("y", courseData.isEvaluate)) {
            mForeignCommentsCellView.setVisibility(View.VISIBLE);
            mCourseViewModel.loadLessonMemo(courseData.appointId);
            mDividerCellview.setVisibility(View.VISIBLE);
            if (courseData.evaReadStatus == 0) {
                mForeignCommentsCellView.setStateResString(getRString("common_message_unread"));
            } else {
                mForeignCommentsCellView.setStateResDrawable(R.drawable.ic_book_success);
            }
        } else {
            mForeignCommentsCellView.setVisibility(View.GONE);
        }
        handleMenus(courseData.menus);
        handleCourseEvaluate(courseData);
    }

    private void handleCourseEvaluate(Course1v1DetailBean courseData) {
        // canEvaluate is stored as the view tag; 1 shows the active evaluate button, 2 the
        // already-evaluated style, and any other value hides it.
        int canEvaluate = courseData.canEvaluate();
        mTvDoEvaluate.setTag(canEvaluate);
        if (canEvaluate == 1) {
            ResourceUtil.setLocalizedText(mTvDoEvaluate, "course_detail_evaluate");
            mTvDoEvaluate.setVisibility(View.VISIBLE);
            mTvDoEvaluate.setTextColor(Color.parseColor("#1E1E1E"));
            mTvDoEvaluate.setPadding(ScreenUtils.dp2px(24.0F), ScreenUtils.dp2px(8.0F), ScreenUtils.dp2px(24.0F), ScreenUtils.dp2px(8.0F));
            mTvDoEvaluate.setBackgroundResource(R.drawable.selector_allbutton);
        } else if (canEvaluate == 2) {
            mTvDoEvaluate.setVisibility(View.VISIBLE);
            ResourceUtil.setLocalizedText(mTvDoEvaluate, "course_detail_already_evaluate");
            mTvDoEvaluate.setTextColor(Color.parseColor("#534440"));
            mTvDoEvaluate.setPadding(ScreenUtils.dp2px(16.0F), ScreenUtils.dp2px(8.0F), ScreenUtils.dp2px(16.0F), ScreenUtils.dp2px(8.0F));
            mTvDoEvaluate.setBackgroundResource(R.drawable.bg_filter_tea);
        } else {
            mTvDoEvaluate.setVisibility(View.GONE);
        }
    }

    private void handleMenus(List<RecordItem> list) {
        // Null or empty menus hide only the record cell; the share view keeps its current
        // visibility.
        int count = list == null ? 0 : list.size();
        if (count == 0) {
            mCourseRecordCellView.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < count; i++) {
            RecordItem item = list.get(i);
            if (item == null) {
                continue;
            }
            // The lookBack item is stored as the cell tag, which the record click handler requires
            // before it loads replay details.
            if (TextUtils.equals(item.type, "lookBack")) {
                mCourseRecordCellView.setVisibility(item.isShow == 1 ? View.VISIBLE : View.GONE);
                mDividerCellview.setVisibility(item.isShow == 1 ? View.VISIBLE : View.GONE);
                mCourseRecordCellView.setTag(item);
            } else if (TextUtils.equals(item.type, "wonderful")) {
                mWonderfulShareView.setVisibility(item.isShow == 1 ? View.VISIBLE : View.GONE);
                mWonderfulShareDivider.setVisibility(item.isShow == 1 ? View.VISIBLE : View.GONE);
                // Writes the item's video URL into the bean's videoShare before handing both to
                // the share view.
                VideoShare videoShare = mCourse1v1DetailBean.videoShare;
                if (videoShare != null) {
                    videoShare.shareVideoUrl = item.videoUrl;
                }
                mWonderfulShareView.setRecordData(item, videoShare, mCourse1v1DetailBean.appointId);
            }
        }
    }

    /**
     * Hides every optional cell and action; callers set the divider and the notice afterwards.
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

    private void initUnity(Course1v1DetailBean courseData) {
        LevelLogger.logFileOnly(TAG, "init unity control");
        // One controller per fragment, reinitialised for each course that has an AI schedule.
        if (mUnityController == null) {
            mUnityController = new UnityController();
        }
        if (mParentFrag != null) {
            ClassInfoItem item = mParentFrag.createClassInfoItem(mCourse1v1DetailBean);
            // mCtx is cast to Activity, and the item is built by the parent, so init is skipped
            // with a logged error when the parent is missing.
            mUnityController.init((Activity) mCtx, item, courseData);
        } else {
            LevelLogger.logError(TAG, "unity init failed: parent fragment is null");
        }
    }

    /**
     * 显示坏机提示弹窗
     */
    private void showBadDeviceDialog(int headerLayout, int footerLayout, List<ListViewBean> list, Course1v1DetailBean courseData, View v) {
        // A non-cancelable dialog; after show, its title and subtitle are replaced with preference
        // text, falling back to localized defaults.
        ListDialogAdapter contentHolder = new ListDialogAdapter();
        BadDeviceAdapter adapter = new BadDeviceAdapter(getActivity(), false, list);
        SelfDialog.newDialog(getActivity()).setContentHolder(contentHolder).setHeader(headerLayout, true).setFooter(footerLayout, true)
                .setCancelable(false).setGravity(Gravity.CENTER).setAdapter(adapter).setContentHeight(339).setContentWidth(300)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public boolean onClick(@NonNull SelfDialog dialog, @NonNull View view) {
                        // Only the close button carries on into enterClass; every click is
                        // reported as handled.
                        if (view.getId() != R.id.footer_confirm_button && view.getId() == R.id.footer_close_button) {
                            enterClass(courseData, v);
                        }
                        return true;
                    }
                }).setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull SelfDialog dialog, @NonNull Object item, @NonNull View view, int position) {
                    }
                }).setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(@NonNull SelfDialog dialog) {
                    }
                }).create().show();
        // The header views are looked up through the activity after show(); a view that is not
        // found is skipped.
        TextView titleView = (TextView) getActivity().findViewById(R.id.tv_baddevice_suggest_title);
        TextView subtitleView = (TextView) getActivity().findViewById(R.id.tv_baddevice_suggest_subtitle);
        if (titleView != null) {
            titleView.setText(SpUtil.getStringOrDefault("badevice_sp_name", "title",
                    getRString("coursedetail_newcourse_detail_update_device_tips1")));
        }
        if (subtitleView != null) {
            subtitleView.setText(SpUtil.getStringOrDefault("badevice_sp_name", "sub_title",
                    getRString("coursedetail_newcourse_detail_update_device_tips2")));
        }
    }

    /**
     * 显示取消课程弹窗
     */
    private void showCancelDialog(Context context) {
        // The tracking event fires only for 1v1 courses with an H5 cancel page.
        if (mCourse1v1DetailBean != null && mCourse1v1DetailBean.lessonType == 1
                && mCourse1v1DetailBean.cancelCourseH5 != null) {
            DataCollect.onClickEvent(context, "CK_DETAIL_CANCEL_CLASS",
                    Pair.create("appoint_id", mCourse1v1DetailBean.appointId), Pair.create("abtag", "0"));
        }
        // Created once and reused; if the dialog is already showing, this call does nothing.
        if (mCancelDialog == null) {
            mCancelDialog = new TalkAlertDialog(context, R.style.dialog_untran)
                    .withTitle(ResourceUtil.getLocalizedString("common_title_reminder")).withTitleColor("#020202")
                    .withMessage(ResourceUtil.getLocalizedString("common_dialog_cancel_course_desc")).withMessageColor("#000000")
                    .withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false);
        }
        if (mCancelDialog.isShowing()) {
            return;
        }
        // Button handlers are rebound on each call and read mCourse1v1DetailBean at click time, so
        // they act on the course that is current then.
        mCancelDialog.withButton1TextColor("#020202").withButton2TextColor("#020202")
                .withButton1Text(ResourceUtil.getLocalizedString("common_dialog_confirm_btn"))
                .withButton2Text(ResourceUtil.getLocalizedString("common_dialog_cancel_btn"))
                .setButton1Click(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    mCancelDialog.dismiss();
                    DataCollect.onClickEvent(getContext(), "CK_CLASS_CANCELTHEBOOKING_YES");
                    Course1v1DetailBean courseData = mCourse1v1DetailBean;
                    // Type 1 cancels by appointment id; type 11 uses the refund cancel with class,
                    // course and course type; other types only dismiss.
                    if (courseData.lessonType == 1) {
                        mCourseViewModel.loadCancelCourseById(courseData.appointId);
                        DataCollect.onClickEvent(context, "CK_DETAIL_CANCEL_CLASS_POPUP",
                                Pair.create("appoint_id", courseData.appointId), Pair.create("choose", "submit"));
                    } else if (courseData.lessonType == 11) {
                        mCourseViewModel.loadCancelCourseRefund(courseData.classId, courseData.courseId,
                                "" + courseData.courseType);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                })
                .setButton2Click(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    mCancelDialog.dismiss();
                    Course1v1DetailBean courseData = mCourse1v1DetailBean;
                    if (courseData.lessonType == 1) {
                        DataCollect.onClickEvent(context, "CK_DETAIL_CANCEL_CLASS_POPUP",
                                Pair.create("appoint_id", courseData.appointId), Pair.create("choose", "close"));
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }).show();
    }

    private void updateClassTime(Context context) {
        // The change-time web flow is used for AB variant 1 of 1v1 courses with a jump URL; every
        // other course gets the cancel dialog.
        if (mCourse1v1DetailBean != null && mCourse1v1DetailBean.isAbTest == 1
                && !TextUtils.isEmpty(mCourse1v1DetailBean.jumpUrl)
                && mCourse1v1DetailBean.lessonType == 1) {
            openModifyDialog(context, mCourse1v1DetailBean.jumpUrl);
            return;
        }
        showCancelDialog(context);
    }

    void openModifyDialog(Context context, String url) {
        if (mCourse1v1DetailBean != null) {
            DataCollect.onClickEvent(context, "CK_DETAIL_CANCEL_CLASS",
                    Pair.create("appoint_id", mCourse1v1DetailBean.appointId), Pair.create("abtag", "1"));
        }
        H5Params params = new H5Params();
        params.url = url;
        // Each call creates a new web overlay that replaces updateTimeView; the keyboard fixer
        // then adjusts its layout.
        updateTimeView = new TalkWebView(getActivity());
        updateTimeView.load(params);
        updateTimeView.showAsPage();
        KeyboardHeightFixer.assistLayout(updateTimeView);
    }

    /**
     * 显示设备检测引导浮层
     */
    private void showGuideLayer(int top) {
        if (getActivity() == null) {
            return;
        }
        // Marked as seen before the overlay is built, so it shows at most once even if building it
        // fails.
        BoolPrefUtil.putBoolean("device_detect_guide", true);
        guideView = LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_device_detect, null);
        guideContainer = (ConstraintLayout) guideView.findViewById(R.id.guide_container);
        View highlightView = guideView.findViewById(R.id.highlight_view);
        TextView tipsView = (TextView) guideView.findViewById(R.id.tv_device_detect_guide_tips);
        TextView titleView = (TextView) guideView.findViewById(R.id.tv_device_detect_title);
        TextView subtitleView = (TextView) guideView.findViewById(R.id.tv_device_detect_subtitle);
        tipsView.setText(ResourceUtil.getLocalizedString("device_detection_guide"));
        titleView.setText(ResourceUtil.getLocalizedString("device_detection_enter_name"));
        subtitleView.setText(ResourceUtil.getLocalizedString("device_detection_enter_tips"));
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) highlightView.getLayoutParams();
        // Example: an item top of 400 px, a 60 px status bar and 60dp at density 3 (180 px) place
        // the highlight at 640 px.
        layoutParams.topMargin = top + StatusBarUtil.getStatusBarHeight(getActivity()) + ScreenUtils.dp2px(60.0F);
        highlightView.setLayoutParams(layoutParams);
        // Any tap on the overlay removes it.
        guideContainer.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            removeGuideLayer();
            NBSActionInstrumentation.onClickEventExit();
        });
        ((ViewGroup) getActivity().getWindow().getDecorView()).addView(guideView);
    }

    private void removeGuideLayer() {
        if (getActivity() == null) {
            return;
        }
        if (guideView != null) {
            ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
            // The overlay is detached only if it is still a child of the decor view; the
            // references are cleared either way.
            if (decorView.indexOfChild(guideView) != -1) {
                decorView.removeView(guideView);
            }
            guideView = null;
            guideContainer = null;
        }
    }

    /**
     * 显示下载错误弹窗
     */
    private void showDownloadErrorDialog() {
        // The dialog is reused; a visible one is dismissed before it is rebuilt and shown again.
        if (mTalkDialog == null) {
            mTalkDialog = new TalkAlertDialog(getContext(), com.gardenor.baseclass.R.style.dialog_untran);
        } else {
            dismissDownloadErrorDialog();
        }

        mTalkDialog.withTitle(ResourceUtil.getLocalizedString("common_title_reminder"))
                .withMessage(ResourceUtil.getLocalizedString("cocos_detail_dialog_title"))
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(ResourceUtil.getLocalizedString("cocos_detail_dialog_btn_try"))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        dismissDownloadErrorDialog();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .withButton2Text(ResourceUtil.getLocalizedString("cocos_detail_dialog_btn_pdf"))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        dismissDownloadErrorDialog();

                        // The PDF fallback requests the downgrade and then waits on the
                        // stringResult observer, which reloads the detail on success.
                        if (mCourse1v1DetailBean != null && mCourseViewModel != null) {
                            AppLog.info(TAG, "调用降级PDF接口");
                            PromptManager.showProgressDialog(getActivity());
                            mCourseViewModel.loadStringResult(mCourse1v1DetailBean.appointId);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

        mTalkDialog.show();
    }

    private void dismissDownloadErrorDialog() {
        if (mTalkDialog != null) {
            mTalkDialog.dismiss();
        }
    }

    @OnClick({R2.id.ll_baddevice_tip, R2.id.iv_pre_video_img, R2.id.iv_course_tea_pic, R2.id.cell_download_pdf, R2.id.cell_update_material, R2.id.btn_cancel, R2.id.cell_chat_history, R2.id.cell_foreign_comments, R2.id.tv_do_evaluate,
            R2.id.cell_course_record, R2.id.fl_course_pre_video, R2.id.rl_enterclass, R2.id.rl_course_pre, R2.id.rl_homework, R2.id.fl_course_grading_test, R2.id.iv_question, R2.id.rl_ai_enter_class, R2.id.rl_ai_1v1_enter_layout,
            R2.id.cl_situational_exercise, R2.id.fl_device_detect, R2.id.cell_gachapon, R2.id.cell_leave_word})
    @Override
    public void onClick(View v) {
        // Every early return below calls onClickEventExit to pair with this enter call, and so
        // does the end of the method.
        NBSActionInstrumentation.onClickEventEnter(v);
        Course1v1DetailBean courseData = this.mCourse1v1DetailBean;
        int vId = v.getId();
        if (vId == R.id.ll_baddevice_tip) {
            if (mBadDeviceData == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Opens the dialog with the one-button footer and no course or view.
            showBadDeviceDialog(R.layout.baddevice_selfdialog_header, R.layout.baddevice_selfdialog_footer_onebtn, mBadDeviceData, null, null);
        } else if (vId == R.id.iv_pre_video_img) {
            if (courseData == null) {
                PromptManager.showToast(ResourceUtil.getLocalizedString("course_detail_video_error"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            playPreVideo(courseData.previewVideo);
            UmengEventUtil.reportVideoClick(courseData.appointId, courseData.courseId);
            // The analytics key depends on whether the class has finished.
            boolean isPast = courseData.isFinish == 1;
            String umengKeyForPreviewVideo = isPast ? "AfPreviewVideo" : "BePreviewVideo";
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), umengKeyForPreviewVideo);
        } else if (vId == R.id.iv_course_tea_pic) { //修改老师头像进入老师详情页
            MobclickAgent.onEvent(getContext(), "Coursemangerhead");
            MobclickAgent.onEvent(getContext(), "TeacherPhoto");
            if (courseData == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // Teacher detail is not opened for type 11.
            if (courseData.lessonType == 11) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            openTeacherDetail(courseData);
        } else if (vId == R.id.cell_download_pdf) {
            if (courseData == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            PageRouterUtil.goMupdfActivityWithID(getActivity(), courseData.getPdfUrls(),
                    ResourceUtil.getLocalizedString("course_detail_teaching_material"), courseData);

            String umengKeyForCheckTextBook = "AfCheckTextbook";
            boolean isPastClass = courseData.isFinish == 1;
            String umengKeyForCheckTextBook2 = isPastClass ? umengKeyForCheckTextBook : "BeCheckTextbook";
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), umengKeyForCheckTextBook2);

            DataCollect.onClickEvent(getContext(), "CK_DOWNLOAD_TEXTBOOK",
                    Pair.create("appointment_id", courseData.appointId), Pair.create("course_id",
                            courseData.courseId));
        } else if (vId == R.id.cell_update_material) {
            if (courseData == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            CourseNavigator.openCourseSelection(getContext(), courseData);
            EventBus.getDefault().post(new RefreshCourseListEvent(true));
        } else if (vId == R.id.btn_cancel) {
            if (courseData == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Related 1v1 bookings check the relation first; the relation observer then continues
            // to the cancel or change-time flow.
            if (TextUtils.equals(courseData.isRelation, "y") && courseData.lessonType  == 1) {
                mCourseViewModel.loadCourseRelationInfo(courseData.appointId);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            MobclickAgent.onEvent(getContext(), "Coursemanger", "取消课程");
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "CancelClass");
            updateClassTime(getContext());
            GlobalParams.cancelClassClicked = true;
        } else if (vId == R.id.cell_chat_history) {
            MobclickAgent.onEvent(getContext(), "Chathistory", "聊天记录");
            MobclickAgent.onEvent(getContext(), "Coursemanger", "上课录音和聊天记录");
            MobclickAgent.onEvent(getContext(), "Practice", "上课录音和聊天记录");
            CourseNavigator.openChatHistory(getContext(), courseData);
        } else if (vId == R.id.cell_foreign_comments) {
            // Marks the report as read locally and updates the cell icon at once.
            courseData.evaReadStatus = 1;
            mForeignCommentsCellView.setStateRes(R.drawable.ic_book_success);

            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "TeacherEvaluation");
            // With no cached memo, the memo is loaded and the observer opens the report when it
            // arrives.
            if (mLessonMemoBean == null) {
                mClickEnter = true;
                mCourseViewModel.loadLessonMemo(courseData.appointId);
                showPageLoading();
            } else {
                CourseNavigator.openLessonReport(getContext(), courseData, mLessonMemoBean);
            }

        } else if (vId == R.id.tv_do_evaluate) {
            if (mParentFrag == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            if (ClickThrottle.isFastClick()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            Context context = getContext();
            Pair<String, String> appointIdPair = Pair.create("appointment_id", courseData.appointId);
            int evaluateState = courseData.canEvaluate();
            // The reported state is "2" when already evaluated and "1" otherwise; the experience
            // event uses "0" for already evaluated and "1" otherwise.
            String state = evaluateState == 2 ? "2" : "1";
            DataCollect.onClickEvent(context, "CK_S_EVALUATIONG_DETAILS", appointIdPair, Pair.create("state", state));
            if (!GlobalParams.isBuyMode()) {
                DataCollect.onClickEvent(getContext(), "CK_EXPERIENCE_EVALUATION", Pair.create("appointment_id", courseData.appointId), Pair.create("state",
                        courseData.canEvaluate() == 2 ? "0" : "1"));
            }

            mParentFrag.openEvaluateDialog(courseData);
        } else if (vId == R.id.cell_course_record) {
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "ClassVideo");
            Object tag = v.getTag();
            // Only a RecordItem tag, which handleMenus sets for lookBack, can start a replay.
            if (!(tag instanceof RecordItem)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            RecordItem recordItem = (RecordItem) tag;
            if (courseData == null || ClickThrottle.isFastClick()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // Remembered until the wonderfulDetail observer plays it and clears it.
            mPendingRecordItem = recordItem;
            PromptManager.showProgressDialog(getActivity());
            mCourseViewModel.loadWonderfulDetail(courseData.appointId);
        }
        // 进入教室
        else if (vId == R.id.rl_enterclass || vId == R.id.rl_ai_1v1_enter_layout) {
            AppLog.info("NewCourseDetailFragment 点击进入教室按钮");
            tryEnterClass(v, courseData);
        } else if (vId == R.id.fl_course_pre_video) {
            if (courseData == null) {
                PromptManager.showToast(ResourceUtil.getLocalizedString("course_detail_video_error"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            playPreVideo(courseData.previewVideo);
            // 预习视频未完成时上报观看状态
            if (courseData.previewVideo.mPrevideoStatus != 1) {
                PostRequest req = HttpClientManager.newParamRequest(ApiConfig.baseUrl + "/User/reportReviewVideoStatus")
                        .params("courseId", courseData.courseId);
                req.execute(null);
            }
        } else if (vId == R.id.rl_course_pre) {
            if (courseData == null || courseData.preview == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // Preview entries with click 0 do nothing.
            if (courseData.preview.click == 0) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // isOld 1 opens the native preview, 2 the cocos pre-class flow, and any other value
            // the exercises page.
            int status = courseData.preview.isOld;
            if (status == 1) {// 普通
                Map<String, String> appointmentIdMap = new HashMap<String, String>(1);
                appointmentIdMap.put("appointid", courseData.appointId);
                DataCollect.onPvEvent(getContext(), "PG_CLASS_PREVIEW", appointmentIdMap);

                Pair<String, String> appointmentIdPair = new Pair<String, String>("appointment_id", courseData.appointId);
                DataCollect.onPvEvent(getContext(), "PG_OLD_PREPARE_IMMEDIATELY", appointmentIdPair);
                PageRouterUtil.openYuXiActivity(getActivity(), courseData.courseId, courseData.appointId, 20161);

            } else if (status == 2) {// h5

                // The local clock is shifted by the server offset seen at request time:
                // requestTime 1,000,000, serviceTime 1,000,500 and now 1,010,000 give 1,010,500.
                long serverTimeMs = System.currentTimeMillis() + courseData.serviceTime - courseData.requestTime;
                long nearStartTimeMs = courseData.startTimestamp - serverTimeMs;
                // Within 60 s of the start, or after it, and before the end, the user is offered
                // the class instead of the preview.
                boolean isCurrent = (nearStartTimeMs <= 60 * 1000) && serverTimeMs < courseData.endTimestamp;
                if (isCurrent) {
                    TalkJuniorDialog dialog = new TalkJuniorDialog(mCtx);
                    dialog.withMessage(ResourceUtil.getLocalizedString("course_detail_class_starting_tips")).setNegativeButton(ResourceUtil.getLocalizedString("course_detail_ai_no"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            dialog.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    }).setPositiveButton(ResourceUtil.getLocalizedString("course_detail_start_study"), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            tryEnterClass(v, courseData);
                            dialog.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    }).show();
                } else {
                    AppLog.info(TAG, "跳转课前作业");
                    // Pre-class assets are requested with the preview package URL; the result
                    // opens the preview page or the download page.
                    getCocosResourceData(courseData.preview.packageUrl, CocosDownloadBean.TYPE_LESSON_MODULE_PRE_CLASS);
                }
            } else {
                CourseNavigator.startExercisesWithStatus(getActivity(), mCourse1v1DetailBean.appointId,
                        mCourse1v1DetailBean.courseId, 1, courseData.preview.homeWorkId,
                        courseData.preview.packageUrl, courseData.preview.h5PreviewSwitch, courseData.preview.previewUrl,
                        courseData.preview.status, courseData.work.status);
            }

            String umengKeyForPreviewWork = "AfPreviewWork";
            boolean isPast = courseData.isFinish == 1;
            String umengKeyForPreviewWork2 = isPast ? umengKeyForPreviewWork : "BePreviewWork";
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), umengKeyForPreviewWork2);

            DataCollect.onPvEvent(getContext(), "CK_CLASS_PREVIEW_JUNIOR");
        } else if (vId == R.id.rl_homework) {
            if (courseData == null || courseData.work == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // The debug flag forces the homework to be finished and clickable.
            if (DebugConfig.isDebugEnterHomework) {
                courseData.isFinish = 1;
                courseData.work.click = 1;
            }

            // Homework opens only after the class has ended and only when it is clickable.
            if (courseData.isFinish == 0 || courseData.work.click == 0) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // The same isOld split as the preview: native review, the cocos post-class flow, or
            // the exercises page.
            int status = courseData.work.isOld;
            if (status == 1) {// 普通
                DataCollect.onPvEvent(getContext(), "PG_Course_Review");
                CourseNavigator.openCourseReview(getActivity(), courseData);
            } else if (status == 2) {// h5
                AppLog.info(TAG, "跳转cocos课后作业");
                getCocosResourceData(courseData.work.packageUrl, CocosDownloadBean.TYPE_LESSON_MODULE_POST_CLASS);
            } else {
                CourseNavigator.openExercisesWithPreview(getActivity(), mCourse1v1DetailBean.appointId,
                        mCourse1v1DetailBean.courseId, 2, courseData.work.homeWorkId,
                        courseData.work.packageUrl, courseData.preview.status, courseData.work.status);
            }
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "HomeWork");
            Map<String, String> appointmentIdMap2 = new HashMap<String, String>(1);
            appointmentIdMap2.put("appointid", courseData.appointId);
            DataCollect.onPvEvent(getContext(), "CK_CLASS_WORK", appointmentIdMap2);
        } else if (vId == R.id.fl_course_grading_test) {
            if (courseData == null) {
                PromptManager.showToast(ResourceUtil.getLocalizedString("coursecourse_detail_test_fail_try_again"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // The grading test opens only when its status is 1.
            if (courseData.gradingTestBean.status == 1) {
                DataCollect.onClickEvent(getContext(), "CK_LT_ENTRANCE_COURSE_DETAILS", Pair.create
                        ("appoint_id", courseData.appointId));
                GlobalParams.shareCount = 1;
                PageRouterUtil.openWebGamesPage(getContext(), ResourceUtil.getLocalizedString("trunk_english_lv"),
                        courseData.gradingTestBean.url);
            }
        } else if (vId == R.id.iv_question) {
            new AIDetailDialog(mCtx).show();
        } else if (vId == R.id.rl_ai_enter_class) {

            Object tag = v.getTag();
            if (tag == null) {
                AppLog.warn(TAG, "rl_ai_enter_class click: v.getTag()=null, 跳过这次点击事件");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // Tag 3 asks for confirmation first, 0 shows the not-started toast, and 1 starts the
            // AI class; other values do nothing.
            if (tag instanceof Integer) {
                int status = (int) tag;
                if (status == 3) { // 可解锁
                    TalkJuniorDialog dialog = new TalkJuniorDialog(mCtx);
                    dialog.withMessage(ResourceUtil.getLocalizedString("course_detail_ai_dialog_desc")).setNegativeButton(ResourceUtil.getLocalizedString("course_detail_ai_no"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            PlayUtil.stopPlayback(true);
                            dialog.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    }).setPositiveButton(ResourceUtil.getLocalizedString("course_detail_start_study"), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            PlayUtil.stopPlayback(true);
                            tryEnterClass(v, courseData);
                            dialog.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    }).show();
                } else if (status == 0) {  // 不可解锁
                    PromptManager.showToast(ResourceUtil.getLocalizedString("course_detail_no_start"));
                } else if (status == 1) { // 可开课
                    // AI课进教室
                    if (courseData.aiExtraBean == null || TextUtils.isEmpty(courseData.aiExtraBean.scheduleId) || mUnityController == null) {
                        PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_again"));
                    } else {
                        // 通话中时先提示挂断
                        if (GlobalParams.isHotUpdate) {
                            showVoipCallDialog(courseData);
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }

                        // The progress dialog is closed by the callback passed to startAIClass.
                        PromptManager.showProgressDialog(getActivity());
                        AppLog.info("点击进入AI课按钮:::");
                        mUnityController.startAIClass(courseData.aiExtraBean.scheduleId, PromptManager::closeProgressDialog);
                    }
                }
            }

        } else if (vId == R.id.cl_situational_exercise) {
            AppLogger.logTagged(TAG, "点击情景练习~");

            if (courseData == null || courseData.situationalExeBean == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            AppLogger.logTagged(TAG, "isFinished(是否完成 0 未完课不可点击 1 待完成 2 已完成) =" + courseData.situationalExeBean.isFinished + ",isVisible(1显示，0不显示)=" + courseData.situationalExeBean.isVisible);

            if (courseData.isFinish == 0 || courseData.situationalExeBean.isVisible == 0
                    || courseData.situationalExeBean.isFinished == 0) {
                AppLogger.logTagged(TAG, "主课未完成");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // With microphone and storage permission the practice opens at once; otherwise the
            // permission request can end in the settings dialog.
            if (PermissionUtil.hasAudioAndStoragePermission(getActivity())) {// 有权限时进入情景练习
                AppLogger.logTagged(TAG, "点击情景练习，有麦克风、存储权限");
                gotoAiConversationPage();
            } else {
                PermissionUtil.requestAiConversationPermissions(getActivity(), PermissionUtil.getAudioStoragePermissions(), CocosCourseDetailFragment.this::showOpeningSettingDialog);
            }
        } else if (vId == R.id.fl_device_detect) {
            DataCollect.onClickEvent(getContext(), "CK_CLASS_DETECT_ENTER");
            PageRouterUtil.openDeviceDetection("2"); // 教室检测
        }  else if (vId == R.id.cell_gachapon) {
            if (mCourse1v1DetailBean != null && mCourse1v1DetailBean.appointId != null) {
                DataCollect.onClickEvent(getContext(), "CK_CLASS_DETAIL_GACHAPON");
                PageRouterUtil.openGachaponActivity(mCourse1v1DetailBean.appointId, null, 0, true);
            }
        } else if (vId == R.id.cell_leave_word) {
            DataCollect.onClickEvent(getContext(), "CK_CLASS_DETAIL_TCH_MSG");
            PageRouterUtil.openLeaveWordActivity();
        } else {
            // Ids not handled above fall through to the base class.
            super.onClick(v);
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 显示VOIP电话弹窗
     */
    private void showVoipCallDialog(Course1v1DetailBean courseDetailBean) {
        // Only one hang-up dialog exists at a time; both buttons dismiss it and clear the field.
        if (mDialogBuilder != null) {
            mDialogBuilder.dismiss();
        }

        mDialogBuilder = new TalkAlertDialog(getContext(), R.style.dialog_untran);

        mDialogBuilder.withTitle(ResourceUtil.getLocalizedString("common_title_reminder"))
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
                        NBSActionInstrumentation.onClickEventEnter(v);
                        if (mDialogBuilder != null) {
                            mDialogBuilder.dismiss();
                            mDialogBuilder = null;
                        }

                        PromptManager.showToast(getActivity(), ResourceUtil.getLocalizedString("voip_state_end"));
                        DataCollect.onClickEvent(v.getContext(), "CK_APP_CALLPOPUP_ENTER");

                        // Hangs up the current call and releases its overlay, then starts the AI
                        // class with a dialog that the callback closes.
                        RCCallPlusClient.getInstance().hangup();
                        CallOverlayManger.getInstance().release();
                        PromptManager.showProgressDialog(getActivity());
                        mUnityController.startAIClass(courseDetailBean.aiExtraBean.scheduleId, PromptManager::closeProgressDialog);

                        NBSActionInstrumentation.onClickEventExit();

                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        DataCollect.onClickEvent(v.getContext(), "CK_APP_CALLPOPUP_CANCEL");
                        if (mDialogBuilder != null) {
                            mDialogBuilder.dismiss();
                            mDialogBuilder = null;
                        }

                        NBSActionInstrumentation.onClickEventExit();

                    }
                });

        mDialogBuilder.show();
    }

    /**
     * 尝试前置检查
     *
     * @param v 点击的按钮的布局view
     */
    private void tryEnterClass(View v, Course1v1DetailBean courseData) {
        AppLog.info(TAG, "进入Cocos教室路径 -> tryEnterClass");
        // Shared entry for all enter-class buttons and dialogs: a missing course shows a toast,
        // fast repeat clicks are dropped, a webAcUrl opens a purchase web page with media capture,
        // and everything else goes to dealBeforeEnterClass.
        if (courseData == null) {
            PromptManager.showToast(getRString("common_operation_failed_try"));
            return;
        }

        if (ClickThrottle.isFastClick()) {
            return;
        }

        if (!TextUtils.isEmpty(courseData.webAcUrl)) {
            // 跳转webAcUrl
            H5Params h5Params = new H5Params();
            h5Params.url = courseData.webAcUrl;
            h5Params.allowWebMediaCapture = true;
            h5Params.routePath = "/purchase/PurchaseDetail";
            PageRouterUtil.openWebPage(getContext(), h5Params);
            return;
        }

        dealBeforeEnterClass(courseData, v);
    }

    private void openTeacherDetail(Course1v1DetailBean courseData) {
        // Type 10 with teaType 1 does not open teacher detail; an offline teacher with offline
        // text shows that text; an empty id, or one that ScoreUtils.parseIntOrDefault turns into
        // 0, is ignored.
        boolean isExperience = courseData.lessonType == 10;
        boolean offline = TextUtils.equals("off", courseData.mTeaStatus);

        if (isExperience && courseData.teaType == 1) {
            return;
        }
        String teaId = courseData.teaId;
        boolean isTeaPulledOff = offline && !TextUtils.isEmpty(courseData.mTeaOfflineText);
        if (isTeaPulledOff) {
            PromptManager.showToast(courseData.mTeaOfflineText);
            return;
        }

        if (TextUtils.isEmpty(teaId) || ScoreUtils.parseIntOrDefault(teaId, 0) == 0) {
            return;
        }
        PageRouterUtil.openTeacherDetail(teaId, 0, "LESSON_DETAIL");
    }

    /**
     * 播放预习视频
     */
    private void playPreVideo(PreviewVideoBean bean) {
        // Checks run in order: network, then bean, then click throttle.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_check_setting"));
            return;
        }

        if (bean == null) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("course_detail_video_error"));
            return;
        }

        if (ClickThrottle.isFastClick()) {
            return;
        }

        // mVideoUrl is preferred and mUrl is the backup; with neither, the error toast is shown.
        String url = "";
        if (!TextUtils.isEmpty(bean.mVideoUrl)) {
            url = bean.mVideoUrl;
        } else if (!TextUtils.isEmpty(bean.mUrl)) {// 备份地址
            url = bean.mUrl;
        }

        if (!TextUtils.isEmpty(url)) {
            PageRouterUtil.openVideoActivity(getActivity(), url, ResourceUtil.getLocalizedString("course_detail_video_title"));
        } else {
            PromptManager.showToast(ResourceUtil.getLocalizedString("course_detail_video_error"));
        }
    }

    @Override
    public void onBackPressed() {
        // The web overlay handles back first, going back in its history if it can and closing
        // otherwise; without the overlay, the activity finishes.
        if (updateTimeView != null && updateTimeView.isAttached()) {
            if (updateTimeView.canGoBack()) {
                updateTimeView.goBack();
            } else {
                // Close dialog
                updateTimeView.dismiss();
            }
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void setPatentFrag(BaseFragment parentFrag) {
        // Other BaseFragment types are ignored, which leaves mParentFrag unchanged.
        if (parentFrag instanceof Course1v1DetailFragment) {
            this.mParentFrag = (Course1v1DetailFragment) parentFrag;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPause stops the download listener from entering the class while the page is not
        // resumed.
        isPause = true;

        if (updateTimeView != null) {
            updateTimeView.pauseWebView();
        }

        PromptManager.cancelToast();
        // 离开页面时移除 resume 里 postDelayed 挂起的预热，已绑定的连接不在这里解绑。
        mWarmupHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Fragment 正在移除或 Activity 正在 finish 时，释放预热绑定并尝试结束 :cocos 进程；
     * 否则保留 :cocos 进程。
     */
    private void releaseAndKillCocosIfLeaving(String tag) {
        // Leaving means the fragment is being removed or its activity is finishing; going to the
        // background, opening the classroom or a configuration change keeps the process.
        Activity activity = getActivity();
        boolean isRemoving = isRemoving();
        boolean isFinishing = activity != null && activity.isFinishing();
        boolean leaving = isRemoving || isFinishing;

        AppLog.info(TAG, tag + ": isRemoving=" + isRemoving
                + ", isFinishing=" + isFinishing
                + ", leaving=" + leaving
                + ", mCocosWarmupBound=" + mCocosWarmupBound);

        if (!leaving) {
            AppLog.info(TAG, tag + " skip kill: 只是 backgrounded / 进课堂 / 配置变更，:cocos 留活");
            return;
        }

        // Unbinds first so the warmup binding no longer holds :cocos up, then tries to kill the
        // process.
        releaseCocosWarmup();
        killCocosProcessIfSafe();
    }

    /**
     * 延迟预热 :cocos 进程，并在后台预热主进程的 fastjson 序列化。
     */
    private void scheduleWarmupAfterResume() {
        // Called from onResume only while a course is loaded: it clears older warmup posts,
        // restarts the retry count and schedules the bind attempt after 1500 ms.
        mWarmupHandler.removeCallbacksAndMessages(null);
        mWarmupRetryCount = 0;
        mWarmupHandler.postDelayed(this::warmupCocosProcess, WARMUP_RESUME_DELAY_MS);
        warmupMainFastjsonSerializer();
    }

    /**
     * 在独立线程中预热 Course1v1DetailBean 的 fastjson 序列化，每个进程只执行一次。
     */
    private void warmupMainFastjsonSerializer() {
        // Only the first caller in the process gets past this check.
        if (!sMainSerializerWarmupStarted.compareAndSet(false, true)) return;
        AppLog.info(TAG, "预加载cocos进程 main_fastjson_ser_warmup_kickoff");
        Thread t = new Thread(() -> {
            // 略低于默认优先级运行
            android.os.Process.setThreadPriority(1);
            long t0 = System.currentTimeMillis();
            try {
                int n = FastJsonWarmer.countWriters(Course1v1DetailBean.class);
                AppLog.info(TAG, "预加载cocos进程 main_fastjson_ser_warmup_done: "
                        + (System.currentTimeMillis() - t0) + "ms, types=" + n);
            } catch (Throwable throwable) {
                AppLog.warn(TAG, "预加载cocos进程 main_fastjson_ser_warmup_failed: " + throwable.getMessage());
            }
        }, "main-fastjson-ser-warmup");
        t.start();
    }

    /**
     * 通过绑定 CocosWarmupService 预热 :cocos 进程。
     */
    private void warmupCocosProcess() {
        // Attempts come from a delayed post or from updateCourseInfo, so the fragment may already
        // be detached when one runs.
        if (!isAdded()) return;
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        boolean cocosAlive = isCocosProcessAlive();
        // 进程已存活但尚未绑定时，稍后重试
        if (cocosAlive && !mCocosWarmupBound && mWarmupRetryCount < WARMUP_MAX_RETRY) {
            mWarmupRetryCount++;
            AppLog.info("预加载cocos进程", "CocosWarmupService_retry "
                    + mWarmupRetryCount + "/" + WARMUP_MAX_RETRY
                    + " (proc list lagging)");
            mWarmupHandler.postDelayed(this::warmupCocosProcess, WARMUP_RETRY_DELAY_MS);
            return;
        }
        mWarmupRetryCount = 0;

        // 进程存活且已绑定，无需重复绑定
        boolean warmupDone = cocosAlive && mCocosWarmupBound;
        if (warmupDone) {
            AppLog.info("预加载cocos进程", "CocosWarmupService_skip: :cocos alive & bound");
            return;
        }

        // 存在旧的绑定或连接时先释放
        if (mCocosWarmupBound || mCocosWarmupConn != null) {
            releaseCocosWarmup();
        }
        doBindCocosWarmup(activity);
    }

    private void doBindCocosWarmup(Activity activity) {
        mCocosWarmupConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                AppLog.info("预加载cocos进程", "CocosWarmupService_onServiceConnected (process warmed)");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                AppLog.info("预加载cocos进程", "CocosWarmupService_onServiceDisconnected (:cocos died)");
                // A disconnect clears the bound flag but keeps the connection object for the next
                // release.
                mCocosWarmupBound = false;
            }
        };
        try {
            // BIND_AUTO_CREATE creates the service, and so starts its process, if it is not
            // already running.
            boolean ok = activity.bindService(
                    new Intent(activity, CocosWarmupService.class),
                    mCocosWarmupConn,
                    Context.BIND_AUTO_CREATE);
            if (ok) {
                mCocosWarmupBound = true;
                AppLog.info("预加载cocos进程", "CocosWarmupService_bind_requested");
            } else {
                AppLog.info("预加载cocos进程", "CocosWarmupService_bind_returned_false");
                // A failed bind leaves no connection to unbind later.
                mCocosWarmupConn = null;
            }
        } catch (Throwable e) {
            AppLog.error("预加载cocos进程", "CocosWarmupService_bind_exception: " + e.getMessage());
            mCocosWarmupConn = null;
        }
    }

    /** 判断 :cocos 进程是否存活 */
    private boolean isCocosProcessAlive() {
        // Looks for a running process named after the package plus ":cocos"; no activity, no
        // service, no process list, or any exception counts as not alive.
        FragmentActivity activity = getActivity();
        if (activity == null) return false;
        try {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) return false;
            List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
            if (procs == null) return false;
            String target = activity.getPackageName() + ":cocos";
            for (ActivityManager.RunningAppProcessInfo info : procs) {
                if (target.equals(info.processName)) return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Can be called repeatedly: pending warmup posts are dropped, and the connection is unbound
     * only if one exists and an activity is present; unbind exceptions are swallowed.
     */
    private void releaseCocosWarmup() {
        // 先移除挂起的预热回调
        mWarmupHandler.removeCallbacksAndMessages(null);
        // 无连接时只复位状态
        if (mCocosWarmupConn == null) {
            mCocosWarmupBound = false;
            return;
        }
        // Without an activity, the connection is dropped without being unbound.
        Context ctx = getActivity();
        if (ctx != null) {
            try { ctx.unbindService(mCocosWarmupConn); } catch (Throwable ignored) {}
        }
        mCocosWarmupBound = false;
        mCocosWarmupConn = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AppLogger.logTagged(TAG, "获取到权限请求结果 onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results: 10086 retries entry with the stored enter view, 10090 goes to the
        // Unity controller, and 10093 opens the AI conversation or the settings prompt.
        if (requestCode == 10086) {
            if (PermissionUtil.isAllGranted(grantResults)) {
                tryEnterClass(mEnterView, mCourse1v1DetailBean);
            } else {
                showOpenSettingDialog();
            }
        }

        if (mUnityController != null && requestCode == 10090) {
            mUnityController.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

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

    /**
     * The second button retries entry only when bluetooth permissions are present; the first
     * button does nothing.
     */
    public void showOpenSettingDialog() {
        String tips = PermissionUtil.getCameraAudioHintMessage();

        PermissionUtil.showPermissionDialog(new WeakReference<>(getActivity()), tips, false, new PermissionUtil.PermissionDialogListener() {
            @Override
            public void btn1Onclick() {
            }

            @Override
            public void btn2Onclick() {
                if (PermissionUtil.hasBluetoothPermissions()) {
                    tryEnterClass(mEnterView, mCourse1v1DetailBean);
                }
            }
        });
    }

    /**
     * 前往AI对话页
     */
    private void gotoAiConversationPage() {
        // Needs a loaded course: it passes the appointment and course ids to the ARouter route and
        // then records the click.
        AppLogger.logTagged(TAG, "约课ID = " + mCourse1v1DetailBean.appointId + " , 教材ID = " + mCourse1v1DetailBean.courseId);
        ARouter.getInstance().build("/chatgpt/AiConversationActivity")
                .withString("key_appoint_id", mCourse1v1DetailBean.appointId)
                .withString("key_course_id", mCourse1v1DetailBean.courseId)
                .navigation(getActivity());

        DataCollect.onClickEvent(getActivity(), "CK_QJCVSTKP",
                Pair.create("course_id", mCourse1v1DetailBean.courseId));
    }

    public void showOpeningSettingDialog() {
        LevelLogger.logFileOnly(TAG, "showOpeningSettingDialog 提示用户去系统设置开启的弹框");
        String[] permissions = PermissionUtil.getAudioStoragePermissions();
        String tipsStr = getString(R.string.audio_permission_hint_msg);
        // 音频播放和本地存储权限
        if (permissions.length == 2) {
            String tips = ResourceUtil.getLocalizedString("audio_permission_hint_msg");
            tipsStr = tips;
        }

        PermissionUtil.showPermissionDialog(new WeakReference<>(getActivity()), tipsStr, false, new PermissionUtil.PermissionDialogListener() {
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

    private View mEnterView;

    /**
     * Only sets a flag; the next updateCourseInfo performs the entry.
     */
    public void autoEnterClass() {
        AppLog.info(TAG, "切换教材事件， autoEnterClass");
        isAutoEnterCocosClass = true;
    }

    // 进入教室
    public void enterCocosClass() {
        // Hands the current bean to the parent, which does the actual entry; nothing happens
        // without a parent.
        if (mParentFrag != null)
            mParentFrag.enterClass(mCourse1v1DetailBean);
    }

    private RecordItem mPendingRecordItem;
    /**
     * Download-failure dialog, created on first use and reused afterwards.
     */
    private TalkAlertDialog mTalkDialog;

    @Override
    public void updateCourseInfo(Course1v1DetailBean courseData) {
        // Logs the whole bean as JSON; a serialization error is caught so it cannot stop the
        // update.
        try {
            AppLog.info(TAG, "isAutoEnterCocosClass=" + isAutoEnterCocosClass
                    + ", 更新课程信息数据=" + JsonHelper.toJsonString(courseData));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (courseData == null) {
            return;
        }
        // The previous course id is read before the bean is replaced, to detect a course change.
        String oldCourseId = mCourse1v1DetailBean != null ? mCourse1v1DetailBean.courseId : null;
        mCourse1v1DetailBean = courseData;
        // A new course resets the click flag and the in-class status, so results from an earlier
        // tap do not enter this course.
        isClickEnterCocosClass = false;
        mCocosInClassDownloadType = TYPE_COCOS_RESOURCES_DOWNLOAD_NOT_START;
        // After a textbook switch, the cocos assets are fetched as if clicked, which enters the
        // class once they are ready; the flag is consumed either way.
        if (isAutoEnterCocosClass) {
            AppLog.info(TAG, "切换教材事件，下载资源，自动进入教室");
            // In-class material that is not cocos is entered by the parent page itself.
            if (courseData.isH5 == 2) {
                onClickEnterCocosClass();
            }
            isAutoEnterCocosClass = false;
        } else if (!TextUtils.isEmpty(oldCourseId) && mCourse1v1DetailBean != null
                && !TextUtils.equals(oldCourseId, courseData.courseId)) {
            AppLog.info(TAG, "更新课程信息数据, courseId变化, 重新下载cocos资源");
            getCocosResourceData(mCourse1v1DetailBean.controller, CocosDownloadBean.TYPE_LESSON_MODULE_IN_CLASS);
        }
        // Warmup is attempted on each update, in addition to the resume schedule.
        warmupCocosProcess();
        AiExtraBean aiExtraBean = courseData.aiExtraBean;
        if (aiExtraBean != null && !TextUtils.isEmpty(aiExtraBean.scheduleId)) {
            initUnity(courseData);
        }
        // An open change-time overlay is closed because it was opened for the previous data.
        if (updateTimeView != null) {
            updateTimeView.dismiss();
        }
        // View filling comes last, after the bean and flags are in place.
        handleFillData(courseData);
    }

    public void postUserEventLog(Course1v1DetailBean bean, String biz_type, String event_action, String json_data) {
        // Skipped without a view model or bean; the course id fills both the textbook lesson and
        // the material fields.
        if (mCourseViewModel != null && bean != null) {
            CocosUploadEventBean eventBean = new CocosUploadEventBean();
            eventBean.appoint_id = bean.appointId;
            eventBean.textbook_lesson_id = bean.courseId;
            eventBean.material_id = bean.courseId;
            eventBean.biz_type = biz_type;
            eventBean.event_action = event_action;
            eventBean.json_data = json_data;
            mCourseViewModel.postUserEventLog(eventBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollEvent(DetectionStatusEvent event) {
        // Status 1 scrolls to the item view after layout, status 2 marks device detection as done
        // on it, and other statuses are ignored.
        int status = event.status;
        if (status == 1) {
            nestedScrollView.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    int top = mCourseDetailItemView.getTop();
                    nestedScrollView.scrollTo(0, top);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        } else if (status == 2) {
            mCourseDetailItemView.setDeviceDetectDone();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        if (updateTimeView != null) {
            updateTimeView.resumeWebView();
        }

        // Warmup is scheduled only once a course is loaded; before that, updateCourseInfo starts
        // it.
        if (mCourse1v1DetailBean != null) {
            scheduleWarmupAfterResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving is checked at stop as well as at destroy, so the process can go as soon as a
        // finishing page stops.
        releaseAndKillCocosIfLeaving("onStop");
    }

    @Override
    public void onDestroyView() {
        // Clears the combo state tied to the view, so a recreated view loads and binds it again.
        mComboRequested = false;
        if (mCourseViewModel != null) {
            mCourseViewModel.clearComboInfo();
        }
        if (mComboImageCard != null) {
            mComboImageCard.recycle();
        }
        mComboImageCard = null;
        mLayoutCountdown = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the class animation on the item view once the fragment is detached.
        mCourseDetailItemView.stopHavingClassAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isClickEnterCocosClass = false; // 离开页面重置点击状态
        // Removes the guide overlay from the activity window, unregisters all four receivers and
        // cancels the loading timeout before the process cleanup.
        removeGuideLayer();
        safeUnregister(mUnityEnterClass);
        safeUnregister(mCourseDetailRefreshReceiver);
        safeUnregister(mCourseDetailFinishReceiver);
        safeUnregister(mCocosClassReadyReceiver);
        cancelEnterClassLoadingTimeout();

        if (updateTimeView != null) {
            updateTimeView.dismiss();
        }

        // This runs after the receivers are unregistered, and kills :cocos only when the
        // fragment is removing or the activity is finishing; the binding is released in any case.
        releaseAndKillCocosIfLeaving("onDestroy");
        releaseCocosWarmup();
    }

    /**
     * 结束 :cocos 进程；进程处于前台或可见状态时跳过。
     */
    private void killCocosProcessIfSafe() {
        // Kills only the first process named after the package plus ":cocos", and only when its
        // importance is lower than visible; foreground (100) and visible (200) processes are left
        // running.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            AppLog.info("测试跳转cocos教室", "killCocosProcessIfSafe: getActivity()==null, skip");
            return;
        }
        try {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                AppLog.info("测试跳转cocos教室", "killCocosProcessIfSafe: ActivityManager is null");
                return;
            }
            List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
            if (procs == null) {
                AppLog.info(TAG, "killCocosProcessIfSafe: getRunningAppProcesses() returned null");
                return;
            }
            String target = activity.getPackageName() + ":cocos";
            for (ActivityManager.RunningAppProcessInfo info : procs) {
                if (!target.equals(info.processName)) continue;
                // 前台 / 可见的进程跳过 kill
                if (info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    AppLog.info(TAG, "skip kill :cocos: importance=" + info.importance
                            + " (foreground/visible, class may be running)");
                    return;
                }
                AppLog.info(TAG, "kill :cocos process pid=" + info.pid
                        + ", importance=" + info.importance);
                android.os.Process.killProcess(info.pid);
                return;
            }
            AppLog.info(TAG, "killCocosProcessIfSafe: no :cocos process found in RunningAppProcesses");
        } catch (Throwable e) {
            AppLog.error(TAG, "killCocosProcessIfSafe failed: " + e.getMessage());
        }
    }

}
