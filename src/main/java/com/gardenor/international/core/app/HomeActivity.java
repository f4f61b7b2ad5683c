/*
 * Hosts the app's main tabbed screen. Six tab fragments are kept in mFragments, indexed as in
 * TAB_TAGS, and shown or hidden in one container; the current index lives in
 * GlobalParams.lastError, and tab bar taps reach performSwitchTab through onCheckedChanged and
 * switchTab. Slot 4 holds either the school fragment or the chat fragment. Switching to it while
 * chat is enabled first runs an asynchronous session login, guarded by a request counter so stale
 * callbacks do nothing. Notification payloads from the launch or new intent are parsed in
 * DoWithNoti and routed to a tab plus a follow-up screen. onCreate starts the background work,
 * EventBus subscribers react to app-wide commands, and the lifecycle methods refresh badges,
 * control the floating FM player and release listeners.
 */
package com.gardenor.international.core.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.rongcloud.callplus.api.RCCallPlusClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.TabAccountFragment;
import com.gardenor.account.bean.GiftDetailResp;
import com.gardenor.account.user.FeedBackActivity;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.app.bean.TalkEvent;
import com.gardenor.appstub.home.bean.NewClassUserEvent;
import com.gardenor.appstub.login.bean.ElfLessonEvent;
import com.gardenor.appstub.voip.manager.CallOverlayManger;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.LanguageBean;
import com.gardenor.basiclib.bean.UserSampleRep;
import com.gardenor.basiclib.bean.calendar.CalendarScheduleListBean;
import com.gardenor.basiclib.bean.calendar.SystemCalendarEvent;
import com.gardenor.basiclib.bean.event.CommonEvent;
import com.gardenor.basiclib.classroom.TencentClassroomGate;
import com.gardenor.basiclib.common.call.CallBusyManager;
import com.gardenor.basiclib.common.global.DebugConfig;
import com.gardenor.basiclib.common.global.FeatureFlags;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.global.UserInfoHolder;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.BadDeviceUtils;
import com.gardenor.basiclib.common.utils.CommonParams;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.FileUtils3;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.TypeChangeNotifier;
import com.gardenor.basiclib.common.utils.UserCacheDao;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.DownloaderConfig;
import com.gardenor.basiclib.downloader.real.RealDownloader;
import com.gardenor.basiclib.downloader.real.db.DownloadEntity;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.logsdk.userevent.NotificationPermissionStatusTracker;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.cdn.CdnCandidate;
import com.gardenor.basiclib.network.cdn.CdnDomainListFetcher;
import com.gardenor.basiclib.network.cdn.CdnScoreManager;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.SingleLiveEvent;
import com.gardenor.basiclib.util.StoreReviewHelper;
import com.gardenor.basiclib.util.SystemCalendarHelper;
import com.gardenor.basiclib.util.VoipHomeShowHelper;
import com.gardenor.bespoke.bean.AppointSucEvent;
import com.gardenor.bespoke.bean.SubIndexChangeEvent;
import com.gardenor.bespoke.frag.StudyPlanFragment;
import com.gardenor.bespoke.frag.TabBespokeFragment;
import com.gardenor.bespoke.frag.TabBespokeFragmentOld;
import com.gardenor.bespoke.frag.TabCalendarFragment;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.bespoke.ui.teacher.evaluate.LessonRemarkActivity;
import com.gardenor.bespoke.ui.testcourse.TestCourseReportActivity;
import com.gardenor.community.PostDetailActivity;
import com.gardenor.community.message.common.MessageCenter;
import com.gardenor.course.achievement.AchievementManager;
import com.gardenor.course.dao.UserInfoDao;
import com.gardenor.course.homepage.ui.HomeNotificationPermissionListener;
import com.gardenor.course.schedule.ui.CourseTabFragment;
import com.gardenor.baseclass.view.floatpopview.FloatPopup;
import com.gardenor.coursedetail.repo.PicbookRepository;
import com.gardenor.ecstudy.fragment.ElfCompanyStudyFragment;
import com.gardenor.mirorel.manager.FMDataManager;
import com.gardenor.mirorel.manager.FMMiniPlayerHelper;
import com.gardenor.mirorel.manager.MiroRelManager;
import com.gardenor.mirorel.view.FMBasePlayerView;
import com.gardenor.hybird.WebViewFragment;
import com.gardenor.international.R;
import com.gardenor.international.bean.UserAccount.MessageRemindBean;
import com.gardenor.international.bean.baddevice.BadDeviceBean;
import com.gardenor.international.biz.coursedetail.util.CourseDetailLauncher;
import com.gardenor.international.tasks.AppUpdateDownloader;
import com.gardenor.international.tencentchat.ChatNavigationGuide;
import com.gardenor.international.tencentchat.ChatNotificationManager;
import com.gardenor.international.tencentchat.NotificationPermissionTip;
import com.gardenor.international.tencentchat.TencentChatInitializer;
import com.gardenor.international.util.ActivityNavigator;
import com.gardenor.international.util.LogoutHelper;
import com.gardenor.international.view.TabbarViewNew;
import com.gardenor.international.viewmodel.CalendarScheduleViewModel;
import com.gardenor.international.viewmodel.TokenRefreshRepository;
import com.gardenor.login.bean.NotiBean;
import com.gardenor.login.bean.NotiCourseInfo;
import com.gardenor.login.bean.NotiTeaGradeInfo;
import com.gardenor.login.bean.QuitAppEvent;
import com.gardenor.login.widget.PushView;
import com.gardenor.openclass.school.TabSchoolFragment;
import com.gardenor.tencentchat.ConversationInitializer;
import com.gardenor.tencentchat.LoginSessionManager;
import com.gardenor.tencentchat.TencentChatLauncher;
import com.gardenor.tencentchat.TencentChatTabFragment;
import com.gardenor.tencentchat.UnreadCountWatcher;
import com.gardenor.voip.RongCallManager;
import com.gardenor.voip.bean.VoipLogBean;
import com.gardenor.voip.repo.VoipLogRepository;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.analytics.MobclickAgent;

import app.classroom.ClassRouter;
import app.api.ApiResponse;
import httputil.AgreementEvent;
import h5.launch.H5PageLauncher;
import network.callback.ParsedCallback;
import network.callback.StringCallback;
import notification.NotificationParser;
import showflag.ShowFlag;
import event.WebInfoEvent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 主界面
 */
@NBSInstrumented
@Route(path = "/app/Home")
public class HomeActivity extends AbsBaseActivity implements TabbarViewNew.OnCheckedChangeListener, HomeNotificationPermissionListener {

    private static final String TAG = "HomeActivity";
    /**
     * Tags for slot 4 when it holds the chat fragment versus the school fragment (TAB_TAGS[4] is
     * the same school tag). replaceHomeTabFragment looks fragments up by these tags, so a fragment
     * the FragmentManager restored under either tag is reused or removed.
     */
    private static final String TAB_TAG_TENCENT_CHAT = "tab_tencent_chat_frag";
    private static final String TAB_TAG_SCHOOL = "tab_school_frag";
    /**
     * tab的fragment tag，顺序就是tab的索引
     */
    public static final String[] TAB_TAGS = new String[] {"tab_course_frag", "tab_course_list_frag", "tab_bespoke_frag",
            "tab_ecstudy_frag", TAB_TAG_SCHOOL, "tab_account_frag"};

    /**
     * Analytics event names indexed like TAB_TAGS. performSwitchTab reports TAB_BURY_POINT[current
     * index] after each completed switch, except for slot 4 while chat is enabled.
     */
    public static final String[] TAB_BURY_POINT = new String[] {"PG_home", "CK_SCHEDULE_CALENDAR_TAB", "PG_appoint", "CK_TAB_FAIRY_STUDY", "PG_school", "PG_ACCOUNT"};

    /**
     * tab对应的fragment
     */
    public static final Class[] TAB_CLAZZS = new Class[] {CourseTabFragment.class, TabCalendarFragment.class, TabBespokeFragment.class, ElfCompanyStudyFragment.class, TabSchoolFragment.class, TabAccountFragment.class};

    /**
     * 五秒的间隔
     */
    private static final int FIVE_SECOND = 5 * 1000;

    /**
     * Static reference to the latest instance, set in onCreate and returned by getInstance.
     * onDestroy clears it only when it still points at the instance being destroyed, so a newer
     * instance created in between keeps its slot.
     */
    private static HomeActivity mContext;
    /**
     * 上次CDN测速的时间
     */
    private static long sLastCdnScoredAt = 0L;
    /**
     * 主界面的tab栏
     */
    private TabbarViewNew mTabBarView;
    /**
     * 主界面的fragment
     */
    private Fragment[] mFragments = new Fragment[TAB_TAGS.length];
    private final boolean isFistOpen = true;
    /**
     * Exit confirmation dialog. showExitSystem dismisses any previous one before building a new
     * one, and the cancel button dismisses it and sets this to null.
     */
    private TalkAlertDialog mDialogBuilder;
    private TokenRefreshRepository mRepository;

    /**
     * Intent last delivered, either the launch intent or the one from onNewIntent.
     * byIntentSwitchTab reads whichFrag from it and writes 100 back, so the same request is not
     * replayed on the next onResume.
     */
    private Intent mIntent;

    /**
     * Overwritten from mIntent in byIntentSwitchTab. The default of 100 means no tab was
     * requested.
     */
    @Autowired
    int whichFrag;

    /**
     * Overwritten in getNotiMethod from the current intent's notiInfo extra before it is used; a
     * non-empty value is a notification payload handed to DoWithNoti.
     */
    @Autowired
    String notiInfo;
    /**
     * Root layout that the one-time appointment guide overlay is added to in onNewIntent and
     * removed from in removeGuideView.
     */
    private RelativeLayout mRootView;
    /**
     * APK kept while waiting for the unknown-sources setting. onActivityResult installs it when
     * request 10086 returns RESULT_OK, and clears it after request 10086 in either case.
     */
    private File mApkFile;

    /**
     * Created lazily by threadPost on the first calendar sync. Later syncs are posted to the same
     * background looper and run one after another in post order; onDestroy quits the thread.
     */
    private Handler mWorkHandler;
    private HandlerThread mWorkThread;
    /**
     * Set in onUserLeaveHint and cleared in onResume. onPause uses it to keep the floating FM
     * player visible and playing when the user leaves the app, rather than hiding it as it does
     * for screens inside the app.
     */
    private volatile boolean isLeavingToBackground = false;
    /**
     * Permission tip whose lambda reads mTencentChatTabEnabled each time it is called, so its
     * visibility follows the current chat state. That is why refreshVisibility is called after
     * every tab switch and chat state change.
     */
    private final NotificationPermissionTip mNotificationPermissionTip =
            new NotificationPermissionTip(this, () -> this.mTencentChatTabEnabled);
    /**
     * True while the chat session for the identifier in GlobalParams.lastMessage is active;
     * decides whether slot 4 holds the chat fragment and whether selecting it needs a login.
     */
    private boolean mTencentChatTabEnabled;
    /**
     * Set while a switch to the chat tab waits for login. It is cleared on login success or
     * failure, when navigation is blocked, when chat is disabled, and by any switchTab call to
     * another index.
     */
    private boolean mTencentChatTabRequested;
    /**
     * True while a login call is in flight. A second request during that time only updates the
     * requested page and force flag, and the running login uses them when it succeeds.
     */
    private boolean mTencentChatLoginPending;
    /**
     * Counter captured by each login callback. Incrementing it, on each new login and whenever
     * chat is disabled, makes callbacks from older logins return without any effect.
     */
    private int mTencentChatLoginRequestId;
    /**
     * Page of the latest chat tab request, applied when the login succeeds; -1 means no sub-page,
     * and performSwitchTab posts a sub-tab event only for positive values.
     */
    private int mTencentChatRequestedPage = -1;
    private boolean mTencentChatRequestedForce;
    /**
     * Guide that highlights the chat tab view. It is attached in onResume, detached in onPause and
     * onDestroy, and marked eligible only while chat is enabled.
     */
    private ChatNavigationGuide mTencentChatNavigationGuide;
    /**
     * Tab bar padding saved just before the bottom inset listener is installed and restored when
     * the listener is removed; null while no listener is installed.
     */
    private int[] mTabBarPaddingBeforeTencentInsets;
    /**
     * Whether the bottom inset listener is currently installed on the tab bar, so
     * updateTencentChatNavigationInsets acts only when the wanted state changes.
     */
    private boolean mTencentChatNavigationInsetsEnabled;

    /**
     * Central switch entry. Indexes outside 0 to 5 are ignored, slot 4 goes through the chat login
     * path while chat is enabled, and any other index drops a pending chat request and switches
     * directly. For example, switchTab(4, -1, true) with chat enabled shows nothing at once; slot
     * 4 appears only when the login callback succeeds.
     */
    private void switchTab(int idx, int page, boolean byForce) {
        if (idx < 0 || idx >= mFragments.length) {
            return;
        }
        if (idx == 4 && mTencentChatTabEnabled) {
            requestTencentChatTab(page, byForce);
            return;
        }
        // Choosing another tab cancels a pending chat request, so a late login success does not
        // pull the user back to slot 4.
        mTencentChatTabRequested = false;
        performSwitchTab(idx, page, byForce);
    }

    /**
     * Forwards the chat unread count to the tab bar badge. Started in init, stopped in onDestroy,
     * and asked for a fresh count in onResume and whenever chat becomes enabled.
     */
    private final UnreadCountWatcher mTencentChatUnreadCountObserver = new UnreadCountWatcher(unread -> {
        if (mTabBarView != null) {
            mTabBarView.setTencentChatUnreadCount(unread);
        }
    });

    /**
     * Session status callback. Chat is enabled only when the session is active and its identifier
     * equals GlobalParams.lastMessage, so a status change for another account disables it. Calls
     * after the activity is finishing or destroyed, or before init has found the tab bar, are
     * ignored.
     */
    private final LoginSessionManager.StatusListener mTencentChatAvailabilityListener = (identifier, active) -> {
        if (isFinishing() || isDestroyed() || mTabBarView == null) {
            return;
        }
        boolean tencentChatEnabled = active
                && TextUtils.equals(identifier, GlobalParams.lastMessage);
        updateTencentChatTab(tencentChatEnabled);
        if (tencentChatEnabled) {
            // Notification permission status is reported each time chat becomes enabled.
            NotificationPermissionStatusTracker.checkAndReport(this);
        }
    };

    /**
     * Download listener registered in initDownloader and removed in onDestroy. On finish it parses
     * the task's group name as gift JSON and reports the download, sending from=2 when the gift
     * was downloaded from a message and 1 otherwise. A group name that gives no gift reports
     * nothing, and any exception is only printed.
     */
    private final DownloadEntity.EmptyDownloadListener mGlobalDownloadListener = new DownloadEntity.EmptyDownloadListener() {
        @Override
        public void onFinish(DownloadEntity task, File file) {
            try {
                GiftDetailResp.GiftDetailBean giftDetailBean = GiftDetailResp.GiftDetailBean.fromJson(task.groupName);
                if (giftDetailBean == null) {
                    return;
                }
                HttpClientManager.newParamRequest(ApiConfig.baseUrl + "/resources/Api/Gift_Resource/downReport")
                        .addParam("resource_id",giftDetailBean.id)
                        .addParam("from", giftDetailBean.downloadFromMessage ? 2 : 1)// 来源 1-详情 2-消息
                        .execute(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 根据获取的通知
     */
    private void DoWithNoti(String info) {
        // Routes a parsed notification by its type string. Most types first switch to the home tab
        // with force, so the switch runs even when home is already current, then open a detail,
        // web or native page on top. An unrecognised or null type only switches home, and a
        // payload that fails to parse leaves notiBean null and does nothing.
        NotiBean notiBean = null;
        try {
            notiBean = NotificationParser.parse(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (notiBean == null) {
            return;
        }
        String notiMode = notiBean.getType();
        // liveactivity：进入首页并打开课程详情
        if ("liveactivity".equals(notiMode)) {
            switchTab(0, 0, true);
            // The course detail opens only when an appointment id is present; the tab switch
            // happens in any case.
            if (!TextUtils.isEmpty(notiBean.appointId)) {
                CourseDetailLauncher.openCourseDetailSimple(this, notiBean.appointId, 1);
            }
        }
        // LearnResultRemind：学习结果提醒，打开学习效果页
        else if ("LearnResultRemind".equals(notiMode)) {
            MobclickAgent.onEvent(getApplicationContext(), "Learnresult", "push打开");
            String url = notiBean.arg1;
            // The link in arg1 is split at the first encoded question mark. The part before it is
            // URL-decoded as UTF-8 to form the page address, and the text from ten characters past
            // the match onward becomes the link query value. If decoding throws, the address part
            // stays empty.
            int index2 = url.indexOf("%3F");
            String url1 = "";
            try {
                url1 = URLDecoder.decode(url.substring(0, index2), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            H5Params params = new H5Params();
            params.url = url1 + "?link=" + url.substring(index2 + 10);
            params.title = ResourceUtil.getLocalizedString("trunk_my_learning_effect");
            params.addShareParamOnEntry = true;
            PageRouterUtil.openWebPage(HomeActivity.this, params);
        }
        // webView：推广消息，打开相应的webView页面
        else if ("webView".equals(notiMode)) {
            switchTab(0, 0, true);
            // noticeAdBean supplies both link and title. The page is opened with the static
            // instance mContext rather than this.
            AdExtendBean dataBean = notiBean.noticeAdBean;
            H5Params params = new H5Params();
            params.url = dataBean.link;
            params.title = dataBean.title;
            params.addShareParamOnEntry = false;
            PageRouterUtil.openWebPage(mContext, params);
        }
        // webViewDalteNix：推广消息，打开相应的WebView页面
        else if ("webViewDalteNix".equals(notiMode)) {
            switchTab(0,0,true);
            AdExtendBean dataBean = notiBean.noticeAdBean;
            // Reports the book and unit ids as strings with type 1 before opening the page on the
            // recording route.
            DataCollect.onClickEvent(getContext(), "CK_PICTURE_RECORDED_PUSH",
                    Pair.create("book_id",Integer.toString(dataBean.bookId)),
                    Pair.create("type","1"),
                    Pair.create("unit_id",Integer.toString(dataBean.unitId)));
            H5Params params = new H5Params();
            params.url = dataBean.link;
            params.title = dataBean.title;
            params.addShareParamOnEntry = false;
            params.routePath = "/purchase/DalteNixRecord";
            PageRouterUtil.openWebPage(mContext, params);
        }else if ("msg_picture_book".equals(notiMode)){
            switchTab(0,0,true);
            AdExtendBean dataBean = notiBean.noticeAdBean;
            // This type only switches to home and records a page view; no page is opened.
            DataCollect.onPvEvent(getContext(), "PG_PICTURE_RECORDED_FAILURE",
                    Pair.create("book_id",Integer.toString(dataBean.bookId)),
                    Pair.create("unit_id",Integer.toString(dataBean.unitId)));
        }
        // 上课提醒
        else if (TextUtils.equals(notiMode, "classStartRemind")) {
            switchTab(0, 0, true);
            CourseDetailLauncher.openCourseDetailByRoom(mContext, notiBean.appointId, notiBean.roomId);
        }
        // 次卡到期提醒
        else if ("cardExpired".equals(notiMode)) {
            LevelLogger.logError(TAG, "次卡到期提醒,进入约课界面");
            // Index 5 is the account tab in TAB_TAGS. The switch has no force, so performSwitchTab
            // returns early if index 5 is already the current, added tab.
            switchTab(5);
        }
        // 推送帖子
        else if (TextUtils.equals("bbsPosts", notiMode)) {
            LevelLogger.logInfo(TAG, "推送配置帖子");
            gotoPushDetail(notiBean.postId);
        }
        // 评价课程
        else if ("teaGrade".equals(notiMode)) {
            LevelLogger.logError(TAG, "teaGrade,进入约课界面");
            switchTab(0, 0, true);

            // Opens the remark screen single-top with the appointment, teacher and course ids
            // taken from the notification's grade info, tagged as a purchase-flow remark.
            NotiTeaGradeInfo notiTeaGradeInfo = notiBean.getNotiTeaGradeInfo();
            Intent intent = new Intent(this, LessonRemarkActivity.class);
            intent.putExtra("appointID", notiTeaGradeInfo.appointID);
            intent.putExtra("type", "buy"); // 标识购买流程评价
            intent.putExtra("teaID", notiTeaGradeInfo.teaID);
            intent.putExtra("courseID", notiTeaGradeInfo.courseID);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if ("appointTip30".equals(notiMode)) {
            switchTab(0, 0, true);
            NotiCourseInfo notiCourseInfo = notiBean.getNotiCourseInfo();
            // When course info is absent, only the home tab is shown.
            if (notiCourseInfo == null) {
                return;
            }
            CourseDetailLauncher.openCourseDetailSimple(this, notiCourseInfo.appointId, 1);
        } else if ("cn_preview_class_remind".equals(notiMode)) {
            // 从推送切到首页并进入课程详情
            switchTab(0, 0, true);
            NotiCourseInfo notiCourseInfo = notiBean.getNotiCourseInfo();
            if (notiCourseInfo == null) {
                return;
            }
            // Same flow as appointTip30 but passes 29 as the detail type argument; the next branch
            // passes 26.
            CourseDetailLauncher.openCourseDetailSimple(this, notiCourseInfo.appointId, 29);
        }
        else if ("sync_coach_class_remind".equals(notiMode)) {
            switchTab(0, 0, true);
            NotiCourseInfo notiCourseInfo = notiBean.getNotiCourseInfo();
            if (notiCourseInfo == null) {
                return;
            }
            CourseDetailLauncher.openCourseDetailSimple(this, notiCourseInfo.appointId, 26);
        }
        /**
         * appointRemind：预约推送，进入预约界面
         */

        else if ("appointRemind".equals(notiMode) || "remindClassProcess".equals(notiMode) || "remindLastMonth".equals(notiMode)) {
            // Three reminder types share this branch. switchTab(2) reaches performSwitchTab, which
            // for index 2 opens the plan route instead of showing a fragment.
            LevelLogger.logError(TAG, notiMode + ",进入约课界面");
            switchTab(2);
        }
        // freeReport：体验课报告
        else if ("freeReport".equals(notiMode)) {
            LevelLogger.logError(TAG, "appointRemind,产看体验报告");
            switchTab(0, 0, true);
            Intent intent = new Intent(this, TestCourseReportActivity.class);
            startActivity(intent);
        }
        // FreeAppoint：进入首页
        else if ("FreeAppoint".equals(notiMode)) {
            LevelLogger.logError(HomeActivity.TAG, "FreeAppoint, 体验课预习界面..");
            switchTab(0, 0, true);
        }
        // getFreeAppoint：进入首页
        else if ("getFreeAppoint".equals(notiMode)) {
            LevelLogger.logError(TAG, "getFreeAppoint,领取体验课");
            switchTab(0, 0, true);
        }
        // teaGrading，评价外教
        else if ("teaGrading".equals(notiMode)) {
            LevelLogger.logError(TAG, "teaGrading,评价外教");
            switchTab(0, 0, true);
            // Reports the appointment id and the notification title under the state key, then
            // opens the course detail with the evaluate flag set.
            Pair mCourseId = new Pair("appointment_id", notiBean.appointId);
            Pair mEvaluation = new Pair("state", notiBean.title);
            DataCollect.onClickEvent(getContext(), "PG_S_EVALUATIONG_EXP0SURE", mCourseId, mEvaluation);
            CourseDetailLauncher.openCourseDetailWithEvaluate(this, notiBean.appointId, 1, 0, true);
        }
        // openClass，收藏外教开课
        else if ("openClass".equals(notiMode)) {
            LevelLogger.logError(TAG, "openClass,收藏外教是否开课");
            switchTab(0, 0, true);
            NotiCourseInfo notiCourseInfo = notiBean.getNotiCourseInfo();
            if (notiCourseInfo == null) {
                return;
            }
            // The click event is reported only when both slot and teacher id are present, but the
            // teacher screen opens in either case.
            if (!TextUtils.isEmpty(notiCourseInfo.slot) && !TextUtils.isEmpty(notiCourseInfo.teaID)) {
                Pair mTeachId = new Pair("teacherid", notiCourseInfo.teaID);
                Pair mExpId = new Pair("expid", notiCourseInfo.expid);
                Pair mTeachTime = new Pair("time", notiCourseInfo.slot);
                DataCollect.onClickEvent(getContext(), "CK_OPEN_CLASS_PUSH", mTeachId, mExpId, mTeachTime);
            }
            Intent intent = new Intent(this, TeacherDetailActivity.class);
            intent.putExtra("coll_tea_id", notiCourseInfo.teaID); // 收藏的 teacherID
            intent.putExtra("from", "PUSH");
            startActivity(intent);
        }
        // goBanner
        else if ("goBanner".equals(notiMode)) {
            // Only logged; no tab switch and no page for this type.
            LevelLogger.logError(TAG, "推送banner链接");
        }
        // openClassStart：进入公开课教室
        else if ("openClassStart".equals(notiMode)) {
            // Goes to slot 4 first. While chat is enabled this becomes a login request, so the
            // school tab is not shown, although the classroom entry below still runs.
            switchTab(4, 0, true);
            String appointId = notiBean.classId;
            if (TextUtils.isEmpty(appointId)) {
                return;
            }
            // Listeners are notified with 0 before entering. The class item carries type id 1 and
            // the notification's class id as its appointment id, and entry runs inside the
            // classroom gate's callback with the activity it supplies.
            TypeChangeNotifier.getInstance().notifyListeners(0);
            //封装进教室bean
            ClassInfoItem classInfoItem = new ClassInfoItem();
            classInfoItem.classTypeId = 1;
            classInfoItem.appointId = appointId;
            TencentClassroomGate.launchWithContext(this, (ACTV) -> {
                ClassRouter.enterClass(classInfoItem, ACTV);
            });
        }
        else if ("classAtMsg".equals(notiMode)) {
            // Applies only to launch-time notifications. The at-class id is stored for
            // getAtPushPendingId to hand out once, and home is shown. When the intent came through
            // onNewIntent this branch does nothing.
            if(!mFromNewIntent){
                mAtPushPendingId = notiBean.atEventClassId;
                switchTab(0, 0, true);
            }
        }
        else if ("appointManage".equalsIgnoreCase(notiMode)) {
            switchTab(0, 0, true);
            // Only lesson types 1 and 2 open a detail, each through a different launcher method;
            // other non-negative types stay on home.
            if (notiBean.lessonType >= 0 && !TextUtils.isEmpty(notiBean.appointId)) {
                switch (notiBean.lessonType) {
                    case 1:
                        CourseDetailLauncher.openCourseDetailSimple(this, notiBean.appointId, notiBean.lessonType);
                        break;
                    case 2:
                        CourseDetailLauncher.openCourseDetailWithCourse(mContext, notiBean.appointId, notiBean.lessonType, "", 0);
                        break;
                }
            }
        }
        else if (TextUtils.equals(notiMode, "lessonRemind")) {
            // Both platform message types share the landing-page routing in
            // dealWithPlatformPushMsg, which switches tabs only for some landing pages.
            dealWithPlatformPushMsg(notiBean);
        } else if(TextUtils.equals(notiMode, "serviceMsg")){
            dealWithPlatformPushMsg(notiBean);
        } else if (TextUtils.equals(notiMode, "mobileNPS")) {
            // 打开意见反馈页
            Intent intent = new Intent(this, FeedBackActivity.class);
            startActivity(intent);
        }else if (TextUtils.equals(notiMode, "attendRemind")){
            // Opens the attendance card directly, without switching tabs.
            ActivityNavigator.openAttendCard(this, notiBean.appointId,3);
        } else if (TextUtils.equals(notiMode, "package")) {
            // 课程包
            switchTab(2, 0, true);
        } else if (TextUtils.equals("adviser_review", notiMode)) {
            // 咨询师
        } else if (TextUtils.equals("messageBoxList", notiMode)) {
            // 站内信
            ActivityNavigator.openInnerMessage(getContext());
        } else if ("cn_preview_appoint_entrance".equals(notiMode)) {
            // 从推送切到首页并进入h5页面
            switchTab(0, 0, true);
            AdExtendBean inDataBean = notiBean.noticeAdBean;
            H5Params params = new H5Params();
            // The link is passed through buildCommonUrl before it is opened on the preview reserve
            // route.
            params.url = CommonParams.buildCommonUrl(inDataBean.link);
            params.title = inDataBean.title;
            params.addShareParamOnEntry = false;
            params.routePath = "/bespoke/CNPreClassReserve";
            PageRouterUtil.openWebPage(mContext, params);
        } else if ("gradingTest".equals(notiMode)) {
            // 定级测试
            PageRouterUtil.openWebGamesPage(this, ResourceUtil.getLocalizedString("trunk_english_lv"), notiBean.arg1);
        } else if ("study_plan".equals(notiMode)) {
            switchTab(2, 0, true);
        } else if("openWxMiniProgram".equals(notiMode)){
            switchTab(0, 0, true);
            // The WeChat API is registered before the install check. If WeChat is missing, a toast
            // is shown, no request is sent and the user stays on home.
            ShareHelper.registerWeChat(this);
            if (!ShareHelper.isWeChatInstalled()) {
                PromptManager.showToast(ResourceUtil.getLocalizedString("share_wechat_install_tips"));
                return;
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = notiBean.wxMiniAppId; // 小程序原始id
            req.path = notiBean.wxMiniPagePath; //拉起小程序页面的可带参路径
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            ShareHelper.wxApi.sendReq(req);
        } else if ("classReminder30".equals(notiMode)) {
            // Missing course info returns without any switch. Lesson type string 23 opens the
            // detail directly without a tab switch; any other type only switches home.
            NotiCourseInfo inCourseInfo = notiBean.getNotiCourseInfo();
            if (inCourseInfo == null) {
                return;
            }
            if (TextUtils.equals(inCourseInfo.lessonType, "23")){
                CourseDetailLauncher.openCourseDetail(this, inCourseInfo.appointId, 23, 0, 0);
            } else {
                switchTab(0, 0, true);
            }
        } else if(TextUtils.equals("popup", notiMode)) {
            // Existing PushViews are dismissed before this one is shown on the top tracked
            // activity.
            PushView.dismissAll();
            showPopupView(notiBean, null, null);
        } else if (TextUtils.equals(notiMode, "learnRewardDetail")) {
            // 勤能补拙奖励列表
            PageRouterUtil.openDiligentStudyAwardListActivity(this);
        } else if (TextUtils.equals(notiMode, "studyPlanReason")) {
            // 学习计划原因挽留页
            PageRouterUtil.openNewStudyPlanStartUpActivity(getContext());
        } else if (TextUtils.equals(notiMode, "studyPlanDetail")) {
            // 学习计划详情页
            PageRouterUtil.openNewStudyPlanDescActivity(getContext());
        } else if (TextUtils.equals(notiMode, "openRatingView")) {
            // 唤起商店评分
            StoreReviewHelper.getInstance().requestReview(this);
        } else {
            // Fallback for any type not matched above, including a null type, since every
            // comparison above returns false for null.
            switchTab(0, 0, true);
        }
    }

    /**
     * Routes platform messages by notifyInfoItem.landPage. H5 opens the value as a web page,
     * through the share-aware router when autoLogin is 1 and through the plain H5 launcher
     * otherwise; bbs opens a post; open_class enters a classroom; app_index and app_appoint switch
     * tabs; teacher_recommend passes the value in a bundle. A missing item, an empty landing page
     * or any other value does nothing.
     */
    private void dealWithPlatformPushMsg(NotiBean notiBean) {
        if (notiBean == null || notiBean.notifyInfoItem == null) {
            return;
        }
        if (TextUtils.isEmpty(notiBean.notifyInfoItem.landPage)) {
            return;
        }
        if (TextUtils.equals(notiBean.notifyInfoItem.landPage, "H5")) {
            if (notiBean.notifyInfoItem == null) {
                return;
            }
            H5Params params = new H5Params();
            params.title = notiBean.title;
            String value = notiBean.notifyInfoItem.value;
            params.url = value;
            if (notiBean.notifyInfoItem.autoLogin == 1) {
                params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(this, params);
            } else {
                H5PageLauncher.openH5Page(this, value, params.title, null);
            }
        } else if (TextUtils.equals(notiBean.notifyInfoItem.landPage, "bbs")) {
            // 帖子详情页面跳转
            if (notiBean.notifyInfoItem == null) {
                return;
            }
            gotoPushDetail(notiBean.notifyInfoItem.value);
        } else if (TextUtils.equals(notiBean.notifyInfoItem.landPage, "open_class")) {
            //去教室
            if (notiBean.notifyInfoItem == null) {
                return;
            }
            ClassInfoItem mClassInfo = new ClassInfoItem();
            mClassInfo.classTypeId = 1;
            mClassInfo.appointId = notiBean.notifyInfoItem.value;
            TencentClassroomGate.launchWithContext(this, (ACTV) -> {
                ClassRouter.enterClass(mClassInfo, ACTV);
            });
        } else if (TextUtils.equals(notiBean.notifyInfoItem.landPage, "app_index")) {
            // app首页
            switchTab(0, 0, true);
        } else if (TextUtils.equals(notiBean.notifyInfoItem.landPage, "app_appoint")) {
            // app约课
            switchTab(2, 0, true);
        }
        else if (TextUtils.equals(notiBean.notifyInfoItem.landPage, "teacher_recommend")) {
            // 原生页-外教推荐页面
            Bundle bundle = new Bundle();
            bundle.putString("rec_tea_param",notiBean.notifyInfoItem.value);
            ActivityNavigator.openTeacherRecListWithBundle(this,bundle);
        }
    }

    private void gotoPushDetail(String postId) {
        // Shows home with force before stacking the post detail screen on top.
        switchTab(0, 0, true);
        Intent intent = new Intent(this, PostDetailActivity.class);
        intent.putExtra("post_id", postId);
        startActivity(intent);
    }

    /**
     * One transaction shows the fragment at position and hides every other non-null slot. Slots
     * left null by the spirit island rules or by failed creation are skipped.
     */
    private void showTab(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        int length = mFragments.length;
        for (int i = 0; i < length; i++) {
            if (mFragments[i] != null) {
                if (position == i) {
                    ft.show(mFragments[i]);
                } else {
                    ft.hide(mFragments[i]);
                }
            }
        }
        ft.commit();
    }

    /**
     * Swaps the fragment in slot 4 between the school and chat types. The target comes from the
     * fragment manager by tag, else from slot 4 if it already has the target class, else from a
     * new instance. The old slot fragment and any added fragment under the other tag are removed
     * in one transaction. Returns true only when slot 4 now holds a different object, and false
     * when slot 4 is empty or creation fails. Example: enabling with a school fragment in slot 4
     * and no chat tag gives a new chat fragment, removes the school one and returns true.
     */
    private boolean replaceHomeTabFragment(boolean enabled) {
        int schoolTabIndex = 4;
        Fragment schoolFragment = mFragments[schoolTabIndex];
        if (schoolFragment == null) {
            return false;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        String targetTag = enabled ? TAB_TAG_TENCENT_CHAT : TAB_TAG_SCHOOL;
        String staleTag = enabled ? TAB_TAG_SCHOOL : TAB_TAG_TENCENT_CHAT;
        Class<?> targetClass = enabled
                ? TencentChatTabFragment.class
                : TabSchoolFragment.class;

        Fragment targetFragment = fragmentManager.findFragmentByTag(targetTag);
        // Reuses the slot fragment when it already has the wanted class, so a repeated call with
        // the same flag changes nothing and returns false.
        if (targetFragment == null && targetClass.isInstance(schoolFragment)) {
            targetFragment = schoolFragment;
        }
        if (targetFragment == null) {
            try {
                targetFragment = (Fragment) targetClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        Fragment staleFragment = fragmentManager.findFragmentByTag(staleTag);
        FragmentTransaction ft = null;
        // Only added fragments are removed; one that was created but never added simply drops out
        // of the array.
        if (schoolFragment != targetFragment && schoolFragment.isAdded()) {
            ft = fragmentManager.beginTransaction();
            ft.remove(schoolFragment);
        }
        // A fragment under the other tag is removed too, covering a restored fragment that never
        // made it into mFragments.
        if (staleFragment != null
                && staleFragment != targetFragment
                && staleFragment != schoolFragment
                && staleFragment.isAdded()) {
            if (ft == null) {
                ft = fragmentManager.beginTransaction();
            }
            ft.remove(staleFragment);
        }

        // The array is updated before commit. The new fragment is not yet added, so
        // performSwitchTab adds it under getTabTag(4) when slot 4 is next shown.
        mFragments[schoolTabIndex] = targetFragment;
        if (ft != null) {
            ft.commit();
        }

        return schoolFragment != targetFragment;
    }

    private String getTabTag(int index) {
        // Slot 4's tag and class follow the chat flag, so fragment lookups, adds and creation for
        // that slot use the chat tag and class while chat is enabled.
        if (index == 4 && mTencentChatTabEnabled) {
            return TAB_TAG_TENCENT_CHAT;
        }
        return TAB_TAGS[index];
    }

    private Class getTabClass(int index) {
        if (index == 4 && mTencentChatTabEnabled) {
            return TencentChatTabFragment.class;
        }
        return TAB_CLAZZS[index];
    }

    /**
     * Applies a chat availability change. The flag, insets, tab bar, guide, unread count and tip
     * are updated first, even before fragments exist. Disabling then cancels any pending login by
     * bumping the request id, swaps slot 4 back to school and reshows it with force if it was
     * current. Enabling starts a login when slot 4 is current and otherwise just swaps the
     * fragment in. With mFragments[4] still null the fragment work is skipped; initTabFragments
     * applies the flag later.
     */
    private void updateTencentChatTab(boolean enabled) {
        mTencentChatTabEnabled = enabled;
        updateTencentChatNavigationInsets(enabled);
        mTabBarView.setTencentChatEnabled(enabled);
        if (mTencentChatNavigationGuide != null) {
            mTencentChatNavigationGuide.setEligible(enabled);
        }
        if (enabled) {
            mTencentChatUnreadCountObserver.refreshUnread();
        }
        mNotificationPermissionTip.refreshVisibility();
        if (mFragments[4] == null) {
            return;
        }
        if (!enabled) {
            mTencentChatTabRequested = false;
            mTencentChatLoginPending = false;
            // Bumping the counter makes any in-flight login callback return without effect.
            mTencentChatLoginRequestId++;
            ChatNotificationManager.reset();
            boolean fragmentReplaced = replaceHomeTabFragment(false);
            // Slot 4 is reshown only if it actually changed and is the current tab, so the user is
            // not left on a removed chat fragment.
            if (fragmentReplaced && GlobalParams.lastError == 4) {
                performSwitchTab(4, -1, true);
            }
            return;
        }
        // When slot 4 is already current, the chat fragment must wait for a login instead of being
        // swapped in directly.
        if (GlobalParams.lastError == 4) {
            requestTencentChatTab(-1, true);
        } else {
            replaceHomeTabFragment(true);
        }
    }

    private void updateTencentChatNavigationInsets(boolean enabled) {
        // Installs a bottom inset listener on the tab bar, on API levels from VANILLA_ICE_CREAM
        // up, only while chat is enabled, the new-UI and syncing flags are set and the session is
        // active; otherwise removes it and restores the saved padding. Repeated calls with the
        // same outcome return early, so padding is saved once per install and restored once.
        if (mTabBarView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }
        boolean shouldApply = enabled
                && GlobalParams.useNewUi
                && GlobalParams.isSyncing
                && LoginSessionManager.isSessionActive(GlobalParams.lastMessage);
        if (mTencentChatNavigationInsetsEnabled == shouldApply) {
            return;
        }
        mTencentChatNavigationInsetsEnabled = shouldApply;
        if (shouldApply) {
            mTabBarPaddingBeforeTencentInsets = new int[] {
                    mTabBarView.getPaddingLeft(),
                    mTabBarView.getPaddingTop(),
                    mTabBarView.getPaddingRight(),
                    mTabBarView.getPaddingBottom()
            };
            EdgeToEdgeUtil.applyBottomInsetListener(mTabBarView);
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(mTabBarView, null);
            mTabBarView.setPadding(
                    mTabBarPaddingBeforeTencentInsets[0],
                    mTabBarPaddingBeforeTencentInsets[1],
                    mTabBarPaddingBeforeTencentInsets[2],
                    mTabBarPaddingBeforeTencentInsets[3]
            );
            mTabBarPaddingBeforeTencentInsets = null;
        }
        // Asks the view to dispatch insets again so the added or removed listener takes effect
        // right away.
        ViewCompat.requestApplyInsets(mTabBarView);
    }

    /**
     * Records the wanted page and force flag, then starts a single login if chat is enabled, the
     * session is active and no login is pending. On success the callback checks again that the
     * request still stands, chat is still enabled and the same identifier is logged in, then swaps
     * in the chat fragment and switches to slot 4 with the latest recorded page and force flag. On
     * error the tab bar is reset to the current index and a toast is shown. A blocked request
     * returns before anything is recorded.
     */
    private void requestTencentChatTab(int page, boolean byForce) {
        if (handleTencentChatNavigationBlocked()) {
            return;
        }
        mTencentChatTabRequested = true;
        mTencentChatRequestedPage = page;
        mTencentChatRequestedForce = byForce;

        String loginIdentifier = GlobalParams.lastMessage;
        // The request stays recorded but no login starts here. A login already pending uses the
        // new page and force values when it succeeds.
        if (!mTencentChatTabEnabled || !LoginSessionManager.isSessionActive(loginIdentifier) || mTencentChatLoginPending) {
            return;
        }

        mTencentChatLoginPending = true;
        int requestId = ++mTencentChatLoginRequestId;
        // The callbacks hold the activity weakly and check finishing, destroyed and the request
        // id, so a login that outlives the activity or has been replaced by a newer one does
        // nothing.
        WeakReference<HomeActivity> activityRef = new WeakReference<>(this);
        LoginSessionManager.login(this, loginIdentifier, new LoginSessionManager.LoginCallback() {
            @Override
            public void onSuccess() {
                HomeActivity activity = activityRef.get();
                if (activity == null || activity.isFinishing() || activity.isDestroyed()
                        || requestId != activity.mTencentChatLoginRequestId) {
                    return;
                }
                activity.mTencentChatLoginPending = false;
                if (activity.mTencentChatTabRequested
                        && activity.mTencentChatTabEnabled
                        && TextUtils.equals(loginIdentifier, GlobalParams.lastMessage)
                        && LoginSessionManager.isSessionActive(GlobalParams.lastMessage)) {
                    // The busy check is repeated because the state may have changed while the
                    // login ran.
                    if (activity.handleTencentChatNavigationBlocked()) {
                        return;
                    }
                    activity.mTencentChatTabRequested = false;
                    activity.replaceHomeTabFragment(true);
                    activity.performSwitchTab(
                            4,
                            activity.mTencentChatRequestedPage,
                            activity.mTencentChatRequestedForce
                    );
                    ChatNotificationManager.onActivityPageShown(activity);
                }
            }

            @Override
            public void onError(String error) {
                HomeActivity activity = activityRef.get();
                if (activity == null || activity.isFinishing() || activity.isDestroyed()
                        || requestId != activity.mTencentChatLoginRequestId) {
                    return;
                }
                activity.mTencentChatLoginPending = false;
                if (activity.mTencentChatTabRequested
                        && TextUtils.equals(loginIdentifier, GlobalParams.lastMessage)) {
                    activity.mTencentChatTabRequested = false;
                    // Re-checks the tab bar item for the current index, because slot 4 was never
                    // shown.
                    activity.mTabBarView.setCheckedItem(GlobalParams.lastError);
                    ChatNotificationManager.reset();
                    PromptManager.showToast(ResourceUtil.getLocalizedString("tencent_chat_login_failed"));
                }
            }
        });
    }

    /**
     * While CallBusyManager reports its busy feature on, undoes the chat request: the tab bar goes
     * back to the current index, notification state is reset and a toast is shown, and it returns
     * true. Otherwise it returns false and does nothing.
     */
    private boolean handleTencentChatNavigationBlocked() {
        if (!CallBusyManager.isBusyFeatureOn()) {
            return false;
        }
        mTencentChatTabRequested = false;
        mTabBarView.setCheckedItem(GlobalParams.lastError);
        ChatNotificationManager.reset();
        PromptManager.showToast(ResourceUtil.getLocalizedString("tencent_chat_unavailable_during_class"));
        return true;
    }

    /**
     * 初始化主界面
     */
    @Override
    public void init() {
        super.init();

        // The tab bar must be found before the chat guide is built from its chat tab view, and
        // before the status listener is registered, because the listener returns early while
        // mTabBarView is null.
        mTabBarView = (TabbarViewNew) findViewById(R.id.tab_bar_view);
        mTencentChatNavigationGuide = ChatNavigationGuide.create(
                this,
                mTabBarView.getTencentChatTabView()
        );
        mTabBarView.setOnCheckedChangeListener(this);
        mTabBarView.setTencentChatEnabled(false);
        mTencentChatUnreadCountObserver.start();
        LoginSessionManager.addStatusListener(mTencentChatAvailabilityListener);

    }

    @Override
    public void loadCustomerEvent() {
    }

    /**
     * Fills mFragments from fragments the manager already holds under each tab's tag, for example
     * after recreation, or by creating the tab class, except for slots the spirit island value
     * hides. Afterwards slot 4 is aligned with the current chat flag through
     * replaceHomeTabFragment.
     */
    private void initTabFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (int i = 0; i < TAB_TAGS.length; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(getTabTag(i));
            if (fragment == null) {
                try {
                    int spiritIsland = UserInfoHolder.getInstance().getSpiritIsland();
                    boolean hiddenForSpiritIsland;
                    // -1 时约课页与精灵岛页都不加载，0 时不加载精灵岛页，1 时不加载约课页
                    if (spiritIsland == -1) {
                        hiddenForSpiritIsland = i == 2 || i == 3;
                    } else if (spiritIsland == 0) {
                        hiddenForSpiritIsland = i == 3;
                    } else {
                        // Values other than -1, 0 and 1 hide nothing, so all six slots are
                        // created.
                        hiddenForSpiritIsland = spiritIsland == 1 && i == 2;
                    }

                    if (!hiddenForSpiritIsland) {
                        Class fragmentClass = getTabClass(i);
                        fragment = (Fragment) fragmentClass.newInstance();
                    }
                } catch (Exception e) {
                    // A failed creation leaves that slot null, and later switches to it return
                    // early.
                    e.printStackTrace();
                }
            }
            if (fragment != null) {
                mFragments[i] = fragment;
            }
        }
        replaceHomeTabFragment(mTencentChatTabEnabled);
    }

    /**
     * Index 2 never shows a fragment here: it opens the plan route and returns, leaving the
     * current tab unchanged. A null slot is ignored. Otherwise the tab bar item is checked, and
     * unless the target is already current and added and force is off, the index is updated, pause
     * and resume are called by hand, the target is added under its tag if needed and every tab's
     * visibility is reset.
     */
    private void performSwitchTab(int next, int page, boolean byForce) {
        // 约课tab跳转到学习计划页面
        if (next == 2) {
            ARouter.getInstance().build("/bespoke/Plan").navigation(HomeActivity.this);
            return;
        }
        Fragment nextFrag = mFragments[next];
        if (nextFrag == null) {
            return;
        }
        mTabBarView.setCheckedItem(next);
        Fragment currentFragment = getCurrentFragment();
        boolean currentFrAdded = currentFragment.isAdded();
        LevelLogger.logError(TAG, "idx 进入其他页面 next=" + next + ", currentAdded=" + currentFrAdded + ", force=" + byForce + ", GlobalParams.CURRENT_INDEX=" + GlobalParams.lastError);
        // Example: switchTab(idx) on the current tab stops here, while onCheckedChanged passes
        // force true and so always runs the switch again.
        if (currentFrAdded && next == GlobalParams.lastError && !byForce) {
            return;
        }
        // The index is written before showTab, which reads it to choose the visible fragment.
        GlobalParams.lastError = next;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentFrAdded) {
	        // onPause and onResume are called directly on the fragments because show and hide
	        // alone do not run these callbacks.
	        currentFragment.onPause();
        }
        if (nextFrag.isAdded()) {
	        nextFrag.onResume();
        }
        else {
	        ft.add(R.id.fl_content, nextFrag, getTabTag(next));
        }
        showTab(GlobalParams.lastError);
        ft.commit();

        // Posts a start event when slot 3 is shown and an end event for any other tab.
        if (next == 3) {
            EventBus.getDefault().post(new ElfLessonEvent(ElfLessonEvent.EC_RUN_TIME_START));
        } else {
            EventBus.getDefault().post(new ElfLessonEvent(ElfLessonEvent.EC_RUN_TIME_END));
        }

        // Only positive pages post a sub-tab change; -1 and 0 post nothing.
        if (page > 0) {
            EventBus.getDefault().post(new SubIndexChangeEvent(page));
        }

        // The tab analytics event is skipped for slot 4 while chat is enabled.
        if (next != 4 || !mTencentChatTabEnabled) {
            DataCollect.onClickEvent(HomeActivity.this, TAB_BURY_POINT[GlobalParams.lastError],
                    Pair.create("userid", GlobalParams.lastMessage));
        }

        if (next==0){
            Fragment fragment = mFragments[next];
            if (fragment instanceof CourseTabFragment){
                CourseTabFragment courseTabFragment = (CourseTabFragment) fragment;
                courseTabFragment.onCourseTabSelected();
            }
        }
        mNotificationPermissionTip.refreshVisibility();
    }

    /**
     * 获取当前fragment
     */
    private Fragment getCurrentFragment() {
        // Reads the shared current index and returns null when that slot was never filled.
        return mFragments[GlobalParams.lastError];
    }

    /**
     * 根据意图中的 whichFrag 切换tab
     */
    public void byIntentSwitchTab() {
        // The default of 100 means no request. A value below 100 switches without force, and
        // writing 100 back makes the request one-shot, although both onNewIntent and onResume call
        // this. Example: whichFrag=5 switches to the account tab once; the next onResume reads 100
        // and does nothing. Negative values are rejected by switchTab.
        if (mIntent == null) {
            return;
        }
        whichFrag = mIntent.getIntExtra("whichFrag", 100);
        AppLog.log("dg", "whichFrag >>> " + whichFrag);
        if (whichFrag < 100) {
            switchTab(whichFrag);
            mIntent.putExtra("whichFrag", 100);
        }
    }

    /**
     * Set from launch extras after an account switch. onCreate makes index 5 current, and onResume
     * switches to the account tab once and shows a success toast with the name.
     */
    private boolean mSwitchToAccountTab = false;
    private String mSwitchSuccessName;
    /**
     * True only while onNewIntent routes its intent, so DoWithNoti can tell a new-intent
     * notification from a launch one.
     */
    private boolean mFromNewIntent;

    /**
     * Order matters here. Account-switch extras are read before initTabFragments and getNotiMethod
     * so the forced index 5 is used, and fragments exist before getNotiMethod switches tabs.
     * mIntent is set before onResume calls byIntentSwitchTab.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        NBSAppInstrumentation.activityCreateBeginIns(this);

        super.onCreate(savedInstanceState);

        mSwitchToAccountTab = getIntent().getBooleanExtra("extra_switch_to_account_tab", false);
        mSwitchSuccessName = getIntent().getStringExtra("extra_switch_success_name");
        if (mSwitchToAccountTab) {
            GlobalParams.isConnected = true;
            // isConnected stays true until onResume completes the switch; onDestroy resets the
            // index to 0 only while it is false.
            GlobalParams.lastError = 5;
        }
        SpUtil.putValue("key_once_logged_in", Boolean.TRUE);
        // App程序分析统计
        MobclickAgent.onProfileSignIn(GlobalParams.lastMessage);
        mContext = HomeActivity.this;
        mRootView = findViewById(R.id.rl_root);

        initTabFragments();
        refreshToken();
        triggerCdnScore();
        getNotiMethod();
        // The assignment inside the call also stores the launch intent in mIntent for
        // byIntentSwitchTab.
        ChatNotificationManager.handleNotificationIntent(mIntent = getIntent());
        AchievementManager.getOrCreate(this).checkLatestAsync(this);
        // 恢复头像信息
        GlobalParams.lastRoom = UserCacheDao.getUserAvatar(this, GlobalParams.lastMessage);

        if (DebugConfig.debugEnabled) {// 调试版
            FloatPopup inst = FloatPopup.getInstance();
            inst.show();
        }

        syncPushToken();
        initDownloader();
        closeNotificationEvent();
        initCalendarViewModel();
        // Reset on each creation; onLogoutEvent sets it.
        mIsLogout = false;

        // 初始化融云
        initRongYun();
        // 腾讯IM登录
        TencentChatInitializer.refreshLogin(this);

        if (mSwitchToAccountTab) {
            requestUserInfoSampleForSwitch();
        }

        if (!TextUtils.isEmpty(GlobalParams.lastMessage)) {
            NBSAppAgent.setUserIdentifier(GlobalParams.lastMessage);
        }

        //通知权限状态上报
        boolean isEnableOS = NotificationManagerCompat.from(AppDeviceInfo.getAppContext()).areNotificationsEnabled();
        String status = isEnableOS ? "1" : "0";
        AppLog.info("是否开启通知 :::: " + status);
        DataCollect.onClickEvent(this, "system_notification_permission_status", Pair.create("status", status));

        //电量优化白名单
        AppLog.info("是否已加入电量优化白名单(true=不受限制) :::  " + PermissionUtils.isIgnoringBatteryOptimizations(this));
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        AppLog.info("是否开启了省电模式 :::  " + (powerManager != null && powerManager.isPowerSaveMode()));
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * After an account switch, fetches the user sample on a new background thread, only when an
     * identifier exists and the syncing flag is set; failures are only logged.
     */
    private void requestUserInfoSampleForSwitch() {
        String identifier = GlobalParams.lastMessage;
        if (TextUtils.isEmpty(identifier) || !GlobalParams.isSyncing) {
            return;
        }

        new Thread(() -> {
            try {
                UserInfoDao.fetchUserInfoSample(identifier);
            } catch (Throwable t) {
                LevelLogger.logError(TAG, "requestUserInfoSampleForSwitch failed: " + t.getMessage());
            }
        }, "account-switch-user-sample").start();
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_main);
    }


    /**
     * Reads notiInfo from getIntent, not mIntent, which is why onNewIntent calls setIntent first.
     * The log line prints the old value before it is overwritten. A non-empty payload goes to
     * DoWithNoti; otherwise the current index is shown again without force.
     */
    private void getNotiMethod() {
        LevelLogger.logError(TAG, "getNotiMethod, notiInfo=" + notiInfo + "， isFistOpen=" + isFistOpen);
        notiInfo = getIntent().getStringExtra("notiInfo");
        if (!TextUtils.isEmpty(notiInfo)) {
            DoWithNoti(notiInfo);
        } else {
            switchTab(GlobalParams.lastError);
        }
    }

    /**
     * Throttled to one request per five seconds of uptime: a call at 12,000 ms after one at 9,000
     * ms returns, since 3,000 is under 5,000. On success it saves the latest timestamp per notice
     * type, updates the account badge unless the account tab is current, posts event 2015 and
     * refreshes the red point. Errors are ignored.
     */
    private void queryOnlineMsg() {
        long currTime = SystemClock.uptimeMillis();
        if (currTime - mLastQueryOnlineTimeStamp < FIVE_SECOND) {
            return;
        }

        // The timestamp is taken before the request, so a failed request still blocks retries for
        // five seconds.
        mLastQueryOnlineTimeStamp = SystemClock.uptimeMillis();
        ParsedCallback<ApiResponse<MessageRemindBean>> callback = new ParsedCallback<ApiResponse<MessageRemindBean>>() {

            @Override
            public void onSuccessBiz(ApiResponse<MessageRemindBean> result) {
                if (isFinishing() || mTabBarView == null) {
                    return;
                }
                if (result == null) {
                    return;
                }

                if (result.isSuccess()) {
                    List<MessageRemindBean.Notice> list = result.data.mList;
                    int length = list == null ? 0 : list.size();
                    for (int i = 0; i < length; i++) {
                        MessageRemindBean.Notice bean = list.get(i);

                        if (bean == null) {
                            continue;
                        }
                        if (TextUtils.equals(bean.type, "online_service")) {
                            long timeStamp = bean.timeStamp;
                            MessageCenter.getInstance().saveTimeStamp("Online_Service_history_service", timeStamp);
                        } else if (TextUtils.equals(bean.type, "online_adviser")) {
                            MessageCenter.getInstance().saveTimeStamp("my_consultant_service", bean.timeStamp);
                        } else if (TextUtils.equals(bean.type, "msg_red_dot")) {
                            // Only this notice type is multiplied by 1000 before saving, so 42
                            // becomes 42000; the other two types are saved as received.
                            bean.timeStamp = 1000 * bean.timeStamp;
                            MessageCenter.getInstance().saveTimeStamp("last_msg_time", bean.timeStamp);
                        }
                    }

                    // 当前不是账户界面才显示
                    if (GlobalParams.lastError != 5) {
                        mTabBarView.setNewMessageMarkVisible(MessageCenter.getInstance().hasNewAccountMessage());
                    }

                    EventBus.getDefault().post(new TalkEvent(2015));
                    handleMsgRedPoint();
                }
            }

            @Override
            public void onErrorBiz(int errCode, String msg) {

            }
        };
        HttpClientManager.newParamRequest(ApiConfig.baseUrl + "/FeedBack/getMessageNotice")
                .execute(callback);
    }

    /**
     * 处理消息和底部账户栏的红点
     */
    private void handleMsgRedPoint() {
        // Posted sticky so subscribers that register later still get the latest flag.
        boolean hasNewMsg = MessageCenter.getInstance().hasNewMsg();
        EventBus.getDefault().postSticky(new ShowFlag(hasNewMsg));
    }

    /**
     * 处理消息红点
     */
    private void handleOnlineRedPoint(int which) {
        // Runs on each tab bar selection before the switch. Slot 0 queries messages, subject to
        // the five-second throttle. Slot 4 records school page views only when it is not the chat
        // tab. Slot 5 reads the account flag before saving the textbook state, then sets the badge
        // from that earlier value.
        switch (which) {
            case 0:
                queryOnlineMsg();
                break;
            case 4:
                if (!mTencentChatTabEnabled) {
                    DataCollect.onPvEvent(getApplicationContext(), "PG_SQUARE",
                            Pair.create("use_point", GlobalParams.isBuyMode() ? "1" : "0"));
                    DataCollect.onPvEvent(getApplicationContext(), "PG_school");
                }
                break;
            case 5:
                boolean b = MessageCenter.getInstance().hasNewAccountMessage();
                MessageCenter.getInstance().saveTextBook();
                mTabBarView.setNewMessageMarkVisible(b);
                break;
        }
    }

    /**
     * 获取当前实例
     */
    public static HomeActivity getInstance() {
        // Null before the first onCreate and after the current instance is destroyed.
        return mContext;
    }

    /**
     * 刷新令牌
     */
    private void refreshToken() {
        mRepository = new TokenRefreshRepository();
        mRepository.checkRefreshToken();
    }

    /**
     * CDN 测速，距上次测速未超过最小间隔时跳过
     */
    private void triggerCdnScore() {
        // sLastCdnScoredAt is static, so the interval holds across activity instances in one
        // process, and 0 means never scored, so the fetch always runs. Example: with a ten-minute
        // minimum, a score at time T followed by a new instance at T plus 3 minutes skips, while
        // one at T plus 11 minutes fetches again.
        long now = System.currentTimeMillis();
        long minRescoreIntervalMs = CdnScoreManager.get().config().minRescoreIntervalMs;
        long lastScoredAt = sLastCdnScoredAt;
        if (lastScoredAt > 0L && now - lastScoredAt < minRescoreIntervalMs) {
            AppLog.log(TAG, "CDN检测小于12小时, last=" + sLastCdnScoredAt + ", now=" + now
                    + ", interval=" + minRescoreIntervalMs);
            return;
        }
        CdnDomainListFetcher.fetch(new CdnDomainListFetcher.Callback() {
            @Override
            public void onReady(List<CdnCandidate> candidates, boolean fromServer) {
                if (candidates != null && !candidates.isEmpty()) {
                    // The timestamp is set only when candidates exist, so an empty result lets the
                    // next creation try again.
                    sLastCdnScoredAt = System.currentTimeMillis();
                    CdnScoreManager.get().scoreOnColdStart(getApplicationContext(), candidates);
                }
            }
        });
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Force-offline codes 1 and 3 log out, show the tip, open login, tear down the call and
     * finish. Code 2 turns off the new-UI flag when the feature flag is set, clears all data and
     * quits. Any other value is navigation: setIntent first so getNotiMethod reads it, then chat
     * notification handling, the whichFrag switch and, unless slot 4 was asked for, notification
     * routing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mFromNewIntent = true;
        mIntent = intent;
        // Read first so a chat tab request skips getNotiMethod. Its fallback switchTab to another
        // index would clear the pending chat request.
        boolean intentTencentChat = intent.getIntExtra("whichFrag", 100) == 4;
        int intExtra = intent.getIntExtra("key_force_offline", 0);
        if (intExtra == 1 || intExtra == 3) {
            String hint = intent.getStringExtra("tip_value");
            LogoutHelper.logout(this);
            PromptManager.showToast(getApplicationContext(), hint);
            PageRouterUtil.openLoginCodeOrAccountActivity(this, "");
            // dealVoipLogic gets 1 or 3 here, so the hangup is reported as token_expire only for
            // 3.
            dealVoipLogic(intExtra);
            finish();
        } else if (intExtra == 2) {
            if (FeatureFlags.featureEnabled) {
                GlobalParams.useNewUi = false;
            }
            LogoutHelper.clearAllData(this);
            finish();
            forceQuitApp();
        } else {
            setIntent(intent);

            ChatNotificationManager.handleNotificationIntent(intent);
            byIntentSwitchTab();
            LevelLogger.logInfo(TAG, "onNewIntent-->");
            if (!intentTencentChat) {
                getNotiMethod();
            }
            mFromNewIntent = false;
            String extra = intent.getStringExtra("flag");
            if (TextUtils.equals("kill_proc", extra)) {
                forceQuitApp();
            }
            String from = intent.getStringExtra("from");
            if (!TextUtils.isEmpty(from) && from.equals("ElfHome")) {
                // The guide overlay is shown at most once, because the flag is written after it is
                // added. Tapping either the overlay or its button removes it and records a page
                // view.
                if (!SpUtil.getBoolean("key_has_show_appoint_guide")) {
                    final View guideView = LayoutInflater.from(this).inflate(R.layout.layout_appoint_guide, mRootView, false);
                    guideView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removeGuideView(guideView);
                        }
                    });
                    mRootView.addView(guideView);

                    ((TextView) guideView.findViewById(R.id.btv_guide_text)).setText(ResourceUtil.getLocalizedString("tab_booklesson_elfalert_text"));
                    ((TextView) guideView.findViewById(R.id.btv_hide_guide)).setText(ResourceUtil.getLocalizedString("common_dialog_confirm_button"));
                    guideView.findViewById(R.id.btv_hide_guide).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removeGuideView(guideView);
                        }
                    });

                    SpUtil.putValue("key_has_show_appoint_guide", Boolean.TRUE);
                }
            }
        }
    }

    private void removeGuideView(View view) {
        mRootView.removeView(view);
        DataCollect.onPvEvent(this, "CK_PETGAME_TIPS_ISEE");
    }

    /**
     * Posts event 1005 with the code. When the hot-update flag is set, it also hangs up the call,
     * releases the overlay, shows a toast and reports the hangup, as token_expire for codes 2 and
     * 3 and log_out otherwise. The call manager is uninitialised in every case.
     */
    private void dealVoipLogic(int cmd) {

        EventBus.getDefault().post(new TalkEvent(1005, Integer.valueOf(cmd)));
        if (GlobalParams.isHotUpdate) {
            RCCallPlusClient.getInstance().hangup();
            CallOverlayManger.getInstance().release();

            PromptManager.showToast(ResourceUtil.getLocalizedString("voip_state_end"));
            String type = "log_out";
            if (cmd == 3 || cmd == 2) {
                type = "token_expire";
            }
            upCallAction(type);
        }
        RongCallManager.getInstance().uninitialize();
    }

    /**
     * Reads the stored push client id from a private file and posts it with the app version and a
     * fixed source value. An empty id leaves out the device_token parameter, and both outcomes are
     * only logged.
     */
    private void syncPushToken() {
        // 先读取文件里面的
        String clientId = FileUtils3.readPrivateFile(MainApplication.inst(), "GeTuiCliendId.txt");
        AppLog.info("syncPushToken clientId=" + clientId);
        Map<String, String> params = new HashMap<String, String>(3);
        if (!TextUtils.isEmpty(clientId)) {
            params.put("device_token", clientId);
        }
        params.put("version", AppDeviceInfo.versionName);
        params.put("from", "andrKG");

        postRequest(ApiConfig.baseUrl + "/User/updateUserIosByToken", params, new StringCallback() {
            @Override
            public void onSuccessBiz(String data) {
                LevelLogger.logError(TAG, "syncPushToken success : " + data);
            }

            @Override
            public void onErrorBiz(int errCode, String errorMsg) {
                LevelLogger.logError(TAG, "syncPushToken failed : " + errorMsg);
            }
        });
    }

    private void initDownloader() {
        // Downloads are kept per user: the directory is the files directory plus the identifier in
        // GlobalParams.lastMessage, at most five tasks run, and the shared listener is added after
        // setup.
        String directory = getFilesDir().getAbsolutePath() + File.separator + GlobalParams.lastMessage;
        DownloaderConfig config = new DownloaderConfig.DownloaderConfigBuilder()//
                .setMaxTasks(5)
                .setDirectory(directory)
                .setName(GlobalParams.lastMessage)
                .build();
        DownloadManager.getInstance().setConfig(config);

        RealDownloader.getInstance().init(AppDeviceInfo.getAppContext(), GlobalParams.lastMessage);
        DownloadManager.getInstance().addListener(mGlobalDownloadListener);
    }

    /**
     * 初始化融云
     */
    private void initRongYun() {
        RongCallManager.getInstance().init(this);
    }

    @Subscribe
    public void quitApp(QuitAppEvent ev) {
        finish();
        forceQuitApp();
    }

    /**
     * 退出应用
     */
    public void forceQuitApp() {
        LogoutHelper.exitApp();
    }

    private void closeNotificationEvent() {
        // Records a page view only when notifications are disabled for the app.
        boolean isOpen = NotificationManagerCompat.from(this).areNotificationsEnabled();

        if (!isOpen) {
            Pair isOpenPush = Pair.create("device", "1");
            Pair userId = Pair.create("uid", GlobalParams.lastMessage);
            DataCollect.onPvEvent(this, "CK_CLOSENOTIFICATION", isOpenPush, userId);
        }
    }

    /**
     * Builds the hangup report from static call-manager state, using empty strings when token or
     * user info is absent; the remaining flags are copied from GlobalParams.
     */
    private void upCallAction(String type) {
        AppLog.log(TAG, "上报退出登录时挂断voip事件，type >>>>> " + type);
        VoipLogRepository mRepository = new VoipLogRepository();
        VoipLogBean requestBean = new VoipLogBean();
        requestBean.voip_user_id = (RongCallManager.voipTokenBean != null) ? RongCallManager.voipTokenBean.voip_user_id : "";
        requestBean.voip_admin_id = (RongCallManager.voipUserInfo != null) ? RongCallManager.voipUserInfo.voip_user_id : "";
        requestBean.call_id = RongCallManager.currentCallId;
        requestBean.is_bell = GlobalParams.scoreTwo;
        requestBean.voip_action = type;
        requestBean.is_off_line = GlobalParams.scoreOne;
        requestBean.is_click_push = GlobalParams.scoreFour;
        requestBean.is_call_interface = GlobalParams.scoreFive;
        mRepository.reportVoipLog(requestBean);
    }

    /**
     * EventBus
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemCalendarEvent(final SystemCalendarEvent event) {
        // Command 10002 carries an Integer status in data and is reported through the view model;
        // 10003 loads the schedule.
        if (event.cmd == 10002) {
            setCalendarStatus((Integer) event.data);
        } else if (event.cmd == 10003) {
            getCalendarSchedule();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointEvent(AppointSucEvent ev) {
        if (ev.cmd == 10001) {
            switchTab(2);
        }
    }


    /**
     * 日历相关
     */

    private CalendarScheduleViewModel mCalendarViewModel;
    /**
     * Last schedule received, kept so that a calendar permission granted later through request
     * 10091 can sync it.
     */
    private CalendarScheduleListBean mCalendarScheduleListBean;


    /**
     * Needs initCalendarViewModel to have run first; onCreate does this.
     */
    private void setCalendarStatus(int status) {
        mCalendarViewModel.reportStatus(status);
    }


    /**
     * Observes the view model's schedule with this activity as owner, then loads it; the result
     * reaches checkCalendarPermission.
     */
    private void getCalendarSchedule() {
        initCalendarViewModel();
        SingleLiveEvent<CalendarScheduleListBean> scheduleData = mCalendarViewModel.scheduleData;
        if (scheduleData == null) {
            return;
        }

        scheduleData.observe(this, this::checkCalendarPermission);
        mCalendarViewModel.loadSchedule();
    }


    /**
     * With permission, syncs unless system calendar queries are unavailable. Without it, nothing
     * happens if the prompt was already handled this month. Otherwise the first time the system
     * request is shown and the saved flag set, and later an explanatory dialog is shown instead
     * and marked for the month.
     */
    private void checkCalendarPermission(CalendarScheduleListBean bean) {
        mCalendarScheduleListBean = bean;

        if (PermissionUtil.hasCalendarPermission()) {
            if (!SystemCalendarHelper.isQueryUnavailable(AppDeviceInfo.getAppContext())) {
                updateSystemCalender(bean);
            }
        } else if (!PermissionUtil.isCalendarPermissionGrantedThisMonth()) {
            if (!PermissionUtil.isCalendarPermissionSaved()) {
                PermissionUtil.setCalendarPermission(true);
                PermissionUtil.requestCalendarPermissions(this);
            } else {
                setCalendarPermissionDlg();
            }
        }
    }

    private void setCalendarPermissionDlg() {
        PermissionUtil.showCalendarPermissionDialog(this, getRString("dlg_content_set_calendar_permission"));
        PermissionUtil.markCalendarDialogShownThisMonth();
    }

    private void initCalendarViewModel() {
        if (mCalendarViewModel == null) {
            mCalendarViewModel = createStateful(CalendarScheduleViewModel.class);
        }
    }

    /**
     * 子线程处理
     */
    private void threadPost(final Runnable action) {
        // Starts a single handler thread on first use, so calendar writes run off the main thread
        // in the order they are posted.
        if(mWorkThread == null){
            mWorkThread = new HandlerThread("calendar-thread");
            mWorkThread.start();
            mWorkHandler = new Handler(mWorkThread.getLooper());
        }
        mWorkHandler.post(action);
    }

    /**
     * 更新日历
     */
    private void updateSystemCalender(CalendarScheduleListBean scheduleListBean) {
        threadPost(() -> SystemCalendarHelper.syncCalendarEvents(HomeActivity.this, scheduleListBean));
    }

    /**
     * 判重判断，是否需要刷新日历
     */
    private boolean isCalenderDataEquals(CalendarScheduleListBean calendarScheduleListBean) {
        // Zeroes serviceTime on the passed bean before serialising, so schedules that differ only
        // in that field compare equal; the JSON is compared with the string saved under the
        // per-user key.
        calendarScheduleListBean.serviceTime = 0;
        long dTime = System.currentTimeMillis();
        String newJson = JsonHelper.toJsonString(calendarScheduleListBean);
        String key = SpUtil.getString(SystemCalendarHelper.calendarKey, SystemCalendarHelper.calendarKey + GlobalParams.lastMessage, "");
        boolean equals = TextUtils.equals(key, newJson);
        if (equals) {
            AppLog.info("updateSystemCalender 判重，不用更新日历 dTime=" + (System.currentTimeMillis() - dTime));
            return true;
        }
        return false;
    }


    /**
     * Both this and onStudyPlanJumpEvent subscribe to TalkEvent, so every posted TalkEvent reaches
     * both, and each ignores commands it does not handle. Here 2016 refreshes the account badge
     * and 2026 re-initialises the call manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonSettingEvent(TalkEvent ev) {
        switch (ev.cmd) {
            case 2016:
                // 未读消息
                mTabBarView.setNewMessageMarkVisible(MessageCenter.getInstance().hasNewAccountMessage());
                break;
            case 2026:
                initRongYun();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyPlanJumpEvent(TalkEvent ev) {
        if (ev.cmd == 2025) {
            switchTab(2);
        } else if (ev.cmd == 2027) {
            checkIgnoreBatteryOptimizations();
        }
    }

    /**
     * Runs only when the home-show helper allows it, and prompts only if the app is not exempt
     * from battery optimisation. The first button sends the request with code 10097; the second
     * does nothing.
     */
    private void checkIgnoreBatteryOptimizations() {
        if (!VoipHomeShowHelper.checkAndRecordHomeShow()) {
            return;
        }
        if (!PermissionUtils.isIgnoringBatteryOptimizations(this)) {
            // 请求忽略电池优化
            String title = ResourceUtil.getLocalizedString("voip_battery_optimizations_title"); // 标题
            String subtitle = ResourceUtil.getLocalizedString("voip_battery_optimizations_subtitle"); // 副标题
            PermissionUtil.showPermissionDialogIfNotRequested(new WeakReference<>(this),
                    title,
                    subtitle,
                    Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, false, new PermissionUtil.PermissionDialogListener() {
                        // 去开启
                        @Override
                        public void btn1Onclick() {
                            PermissionUtils.requestIgnoreBatteryOptimization(HomeActivity.this, 10097);
                        }

                        // 暂不开启
                        @Override
                        public void btn2Onclick() {
                        }
                    });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebInfoEvent(WebInfoEvent ev) {
        // Command 1003 shows the exit dialog only while the activity is resumed.
        if (ev.type == 1003) {
            if (!mResumed) {
                return;
            }
            showExitSystem();
        }
    }

    /**
     * Installs a downloaded APK at once when installs from this app are allowed. Otherwise it
     * keeps the file and opens the settings with request 10086, and onActivityResult installs it
     * on return. A missing file is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppEvent(AppUpdateDownloader.DownloadedApk event) {
        if (isFinishing()) {
            return;
        }
        File apkFile = event.file;
        if (apkFile != null && apkFile.exists()) {
            mApkFile = apkFile;
            if (PermissionUtils.canInstallPackages(this)) {
                FileUriUtils.installApk(this, apkFile);
            } else {
                PermissionUtils.openUnknownSourcesSettings(this, 10086);
            }
        }
    }

    /**
     * Updates the tab bar, swaps the booking and spirit island slots for the new value, then
     * passes the sample to the chat initializer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoSampleUpdate(UserSampleRep userSampleRep) {
        mTabBarView.setSpiritIsland(userSampleRep.spiritIsland);
        updateSpritTabFragments(userSampleRep.spiritIsland == 1);
        TencentChatInitializer.onUserSampleUpdate(this, userSampleRep);
    }

    /**
     * 根据是否显示精灵岛，替换约课页与精灵岛页
     */
    private void updateSpritTabFragments(boolean showSpritIsland) {
        // Returns when slot 3's presence already matches. Otherwise it creates the fragment for
        // the slot being added, switches to it if the slot being removed is current, then removes
        // the old fragment and nulls its slot. Example: true while on slot 2 creates slot 3,
        // switches to it and removes slot 2.
        if (showSpritIsland == (mFragments[3] != null)) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        int currentIndex = GlobalParams.lastError;
        int removeIndex = showSpritIsland ? 2 : 3;
        try {
            int addIndex = showSpritIsland ? 3 : 2;
            mFragments[addIndex] = (Fragment) TAB_CLAZZS[addIndex].newInstance();
            if (currentIndex == removeIndex) {
                // The switch runs before the removal is committed, while the old fragment still
                // holds its slot.
                switchTab(addIndex);
            }
            Fragment removed = mFragments[removeIndex];
            if (removed != null) {
                ft.remove(removed);
            }
            mFragments[removeIndex] = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ft.commit();
    }

    @Subscribe
    public void onNewClassUser(NewClassUserEvent event) {
        if (event == null) {
            return;
        }
        setNewClassUser(event.newClassUser);
    }

    /**
     * 0 leaves the tab unchanged; 1 hides the subscribe tab, and any other non-zero value shows
     * it.
     */
    public void setNewClassUser(int newClassUser) {
        if (newClassUser == 0) {
            return;
        }

        if (mTabBarView != null) {
            mTabBarView.setSubscribeTabVisible(newClassUser != 1);
        }
    }

    private void showPopupView(NotiBean bean, String taskId, String messageId) {
        if (bean == null) {
            return;
        }
        // Shows the popup on the top tracked activity, falling back to this one. Errors while
        // building or showing it are reported with code -999 and the bean's message id.
        Activity topActivity = ActivityTracker.getInstance().getTopActivity();
        Activity host = topActivity == null ? this : topActivity;
        try {
            new PushView(host, bean, taskId, messageId).show(bean.showTime);
        } catch (Exception e) {
            e.printStackTrace();
            PushView.reportPageError(this, -999, e.getMessage(), "", bean.messageId);
        }
    }

    /**
     * Dismisses any previous dialog from this method before building a new one. Confirm quits the
     * app; cancel dismisses the dialog and clears the reference.
     */
    private void showExitSystem() {
        if (mDialogBuilder != null) {
            mDialogBuilder.dismiss();
        }

        mDialogBuilder = new TalkAlertDialog(this, R.style.dialog_untran);
        mDialogBuilder.withTitle(ResourceUtil.getLocalizedString("common_title_reminder")).withTitleColor("#020202")//
                .withMessage(ResourceUtil.getLocalizedString("common_exit_app")).withMessageColor("#000000")//
                .withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false)//
                .withButton1Text(ResourceUtil.getLocalizedString("common_dialog_confirm_btn")).withButton2Text(ResourceUtil.getLocalizedString("common_dialog_cancel_btn"))//
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        forceQuitApp();
                    }
                }).setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if (mDialogBuilder != null) {
							mDialogBuilder.dismiss();
							mDialogBuilder = null;
						}
					}
				});
        mDialogBuilder.show();
    }

    /**
     * Set when a logout event is handled; reset in onCreate.
     */
    private boolean mIsLogout = false;

    /**
     * Resets the chat session even when finishing. If the activity is not finishing, it clears the
     * mute and camera flags, cancels all requests and starts this activity with the tip and
     * force-offline code; onNewIntent acts on that code when the intent is delivered there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(AgreementEvent ev) {
        TencentChatLauncher.resetSession();
        if (isFinishing()) {
            return;
        }
        mIsLogout = true;
        GlobalParams.isMute = false;
        GlobalParams.isCameraOn = false;
        HttpClientManager.getShared().cancelAll();
        Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
        intent.putExtra("tip_value", ev.tipValue);
        // 是否需要弹窗下线
        intent.putExtra("key_force_offline", ev.forceOffline);
        startActivity(intent);
    }

    /**
     * Uptime of the last message query, compared in queryOnlineMsg; starts at 0.
     */
    private long mLastQueryOnlineTimeStamp;

    /**
     * Acts only while syncing and for command 10001. Chat is reinitialised, this instance
     * unregisters from EventBus and so handles no further events, and a fresh HomeActivity starts
     * in a cleared task. Router configs are then fetched again and the stored token string is
     * emptied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageEvent(LanguageBean ev) {
        if (!GlobalParams.isSyncing) {
            return;
        }

        if (ev.cmd == 10001) {
            LevelLogger.logInfo("MainContextWrapper", "LanguageBean.LANGUAGE_SET GlobalParams.CURRENT_INDEX=" + GlobalParams.lastError);

            TencentChatInitializer.initChat(this);

            EventBus.getDefault().unregister(this);
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            new PicbookRepository().fetchRouterConfigs();
            SpUtil.putString("aigc_token", "");
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        isLeavingToBackground = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTencentChatNavigationGuide != null) {
            mTencentChatNavigationGuide.detach();
        }

        Log.i(TAG, "onPause");
        // App程序分析统计
        MobclickAgent.onPageEnd(HomeActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);

        // ==================== FM 播放器可见性控制 ====================
        FMDataManager dataManager = FMDataManager.getInstance();
        MiroRelManager playerManager = MiroRelManager.getInstance();
        
        // 检查即将显示的页面是否需要继续播放
        boolean isMediaCached = dataManager.isAudioCached() || dataManager.isVideoCached();
        
        // 如果是切换到后台（isLeavingToBackground=true），继续播放，不隐藏
        if (isLeavingToBackground) {
            LevelLogger.logInfo(TAG, "切换到后台，继续播放，不隐藏悬浮窗");
            return;
        }
        
        // 先隐藏悬浮窗
        FMBasePlayerView floatingPlayer = FMMiniPlayerHelper.getInstance().getFloatingPlayer();
        if (floatingPlayer != null) {
            floatingPlayer.hide();
        }
        
        if (!isMediaCached) {
            // 即将显示的不是 FM 页面，暂停 FM 播放
            if (playerManager.isPlaying()) {
                playerManager.togglePlayback();
            }
            LevelLogger.logInfo(TAG, "跳转到非 FM 页面，隐藏悬浮窗并暂停播放");
        } else {
            LevelLogger.logInfo(TAG, "跳转到 FM 页面，继续播放，隐藏悬浮窗");
        }
    }

    /**
     * Releases what init and onCreate registered: tip, guide, unread watcher, session listener,
     * insets and download listener. The FM player is stopped only when finishing or when this is
     * the task root. The static instance and the current index are reset only if this is still the
     * current instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mNotificationPermissionTip.dismiss();
        if (mTencentChatNavigationGuide != null) {
            mTencentChatNavigationGuide.detach();
        }
        mTencentChatUnreadCountObserver.stop();
        LoginSessionManager.removeStatusListener(mTencentChatAvailabilityListener);
        updateTencentChatNavigationInsets(false);
        
        // 在页面销毁时（如退出应用）清理 FM 播放器
        if (isFinishing() || isTaskRoot()) {
            try {
                FMMiniPlayerHelper.getInstance().stopAndHideAll();
            } catch (Exception e) {
                LevelLogger.logError(TAG, "清理FM播放器异常: " + e.getMessage());
            }
        }

        boolean isCurrent = mContext == this;
        if (isCurrent) {
            mContext = null;
        }

        ShareHelper.release2(this);

        // With the hot-update flag, the call is hung up and the overlay released unless in guest
        // mode; without it, only an active call session is hung up.
        if (GlobalParams.isHotUpdate) {
            if (!GlobalParams.isGuestMode) {
                RCCallPlusClient.getInstance().hangup();
                CallOverlayManger.getInstance().release();
            }
        } else {
            if (RCCallPlusClient.getInstance().getCurrentCallSession() != null) {
                RCCallPlusClient.getInstance().hangup();
            }
        }


        if (isCurrent && !GlobalParams.isConnected) {
            GlobalParams.lastError = 0;
        }

        ShareHelper.release2(this);

        DownloadManager.getInstance().removeListener(mGlobalDownloadListener);
        // Guest mode is cleared on every destroy.
        GlobalParams.isGuestMode = false;

        if (mCalendarViewModel != null) {
            mCalendarViewModel.detachObserver(this);
        }

        if (mWorkThread != null) {
            // quitSafely lets calendar syncs that are already due finish before the thread stops.
            mWorkThread.quitSafely();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ShareHelper.onActivityResult2(this, requestCode, resultCode, data);

        LevelLogger.logInfo(TAG, "在HomeActivity接收到的onActivityResult" + resultCode + "requestCode>>>>" + requestCode);

        if (requestCode == 10086 && resultCode == RESULT_OK) {
            if (mApkFile != null) {
                FileUriUtils.installApk(HomeActivity.this, mApkFile);
            }
            // The pending APK reference is cleared after request 10086 even when none was kept.
            mApkFile = null;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 10091 is the calendar request. On grant the saved schedule is synced and 1 is reported;
        // on denial 0 is reported. In both cases the month is marked as handled.
        if (requestCode == 10091) {
            int allow = 0;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateSystemCalender(mCalendarScheduleListBean);
                allow = 1;
                DataCollect.onClickEvent(this, "CK_calendar_agreeget");
            } else {
                DataCollect.onClickEvent(this, "CK_calendar_disagreeget");
            }
            PermissionUtil.markCalendarDialogShownThisMonth();
            setCalendarStatus(allow);
        } else if (requestCode == 10093) {
            LevelLogger.logInfo(TAG, "请求录音、存储权限结果，SD_AND_AUDIO_REQ_CODE");
            if (PermissionUtil.isAllGranted(grantResults)) {
                // 获取权限成功
                LevelLogger.logInfo(TAG, "请求录音、存储权限结果，获取权限成功");
                EventBus.getDefault().post(new ElfLessonEvent(ElfLessonEvent.EC_DIALOG));
            } else {
                LevelLogger.logInfo(TAG, "请求录音、存储权限结果，获取权限失败，showOpeningSettingDialog");
                // 获取权限失败
                String rawMsg = ResourceUtil.getLocalizedString("audio_permission_hint_msg");
                if (permissions.length == 2) {
                    rawMsg = ResourceUtil.getLocalizedString("sdcard_and_audio_permission_hint_msg");
                }
                PermissionUtil.showOpeningSettingDialog(TAG, HomeActivity.this, rawMsg);
            }
        } else if (requestCode == 10095) {
            NotificationPermissionStatusTracker.checkAndReport(this);
            mNotificationPermissionTip.refreshVisibility();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFMCommonEvent(CommonEvent event) {
        // 20001 hides the floating player and pauses playback, 20002 shows the floating player
        // with this activity after one second, and 20003 only hides it.
        switch (event.cmd) {
            case 20001:
                // FM 播放暂停，隐藏悬浮窗并暂停播放
                FMBasePlayerView floatingPlayer = FMMiniPlayerHelper.getInstance().getFloatingPlayer();
                MiroRelManager playerManager = MiroRelManager.getInstance();
                
                // 隐藏悬浮窗
                if (floatingPlayer != null) {
                    floatingPlayer.hide();
                }
                
                // 暂停播放
                if (playerManager.isPlaying()) {
                    playerManager.togglePlayback();
                }
                LevelLogger.logInfo(TAG, "收到FM_PAUSE事件，隐藏悬浮窗并暂停播放");
                break;
            case 20002:
                // 延迟 1 秒显示 FM 悬浮窗
                try {
                    final Activity context = this;
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        FMMiniPlayerHelper.getInstance().showFloatingPlayer(context);
                    }, 1000);
                } catch (Exception e) {
                    LevelLogger.logError(TAG, "onFMCommonEvent FM_SHOW_FLOATING: " + e.getMessage());
                }
                break;
            case 20003:
                // 隐藏 FM 悬浮窗
                FMBasePlayerView floatingPlayer2 = FMMiniPlayerHelper.getInstance().getFloatingPlayer();
                if (floatingPlayer2 != null) {
                    floatingPlayer2.hide();
                }
                LevelLogger.logInfo(TAG, "收到FM_HIDE_FLOATING事件，隐藏悬浮窗");
                break;
        }
    }

    @Override
    public void onHomeNotificationPermissionTipContainerReady(ViewGroup container) {
        // The home tab hands over its container once its view is ready, and the tip is shown
        // inside it.
        mNotificationPermissionTip.showTip(container);
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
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

    /**
     * Reapplies insets, clears the background flag and refreshes badges and the tip, then handles
     * a pending whichFrag and a pending account-switch tab. It then checks device memory unless in
     * buy mode, queries messages (throttled), refreshes the red point, resumes call display and
     * attaches the chat guide.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        updateTencentChatNavigationInsets(mTencentChatTabEnabled);
        isLeavingToBackground = false;
        MobclickAgent.onPageStart(HomeActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
        NotificationPermissionStatusTracker.checkAndReport(this);
        mTencentChatUnreadCountObserver.refreshUnread();
        mNotificationPermissionTip.refreshVisibility();

        byIntentSwitchTab();
        // 切换账号后需要切换到账户tab
        if (mSwitchToAccountTab) {
            mSwitchToAccountTab = false;
            // Forced, so the switch runs even though onCreate already made index 5 current;
            // clearing isConnected afterwards lets onDestroy reset the index again.
            switchTab(5, -1, true);
            GlobalParams.isConnected = false;
            if (!TextUtils.isEmpty(mSwitchSuccessName)) {
                // 成功切换至xxx
                String value = ResourceUtil.formatString("account_family_switch_success", mSwitchSuccessName);
                if (!TextUtils.isEmpty(value)) {
                    PromptManager.showToast(this, value);
                }
                mSwitchSuccessName = null;
            }
        }
        ChatNotificationManager.onActivityPageShown(this);
        if (!GlobalParams.isBuyMode()) {
            Map<String, String> memoryInfo = BadDeviceUtils.getMemoryInfo(this);
            queryIsBadDevice(memoryInfo);
        }

        queryOnlineMsg();

        if (mTabBarView!=null){
            mTabBarView.setNewMessageMarkVisible(MessageCenter.getInstance().hasNewAccountMessage());
        }


        handleMsgRedPoint();

        ScreenUtils.saveBottomSpaceLater(mTabBarView);

        // 恢复VOIP通话显示
        RongCallManager.getInstance().onResume();
        if (mTencentChatNavigationGuide != null) {
            mTencentChatNavigationGuide.attach();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            mNotificationPermissionTip.refreshVisibility();
            if (mTencentChatNavigationGuide != null) {
                mTencentChatNavigationGuide.onGlobalLayout();
            }
        }
    }

    /**
     * Sends the memory info map as request parameters to the device check endpoint.
     */
    public void queryIsBadDevice(Map<String, String> params) {
        String url = ApiConfig.baseUrl + "/Tool/checkDevice";
        HttpClientManager.newParamRequest(url)
                .addParams(params)
                .execute(new ParsedCallback<ApiResponse<BadDeviceBean>>() {
                    @Override
                    public void onSuccessBiz(ApiResponse<BadDeviceBean> data) {

                    }

                    @Override
                    public void onErrorBiz(int errCode, String errorMsg) {

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回按钮 退出app
     */
    @Override
    public void onBackPressed() {
        // The exit dialog appears unless the current fragment handles the back press: the school
        // tab closing its filter, the booking tab's inner web tab or visible study plan notice, or
        // the calendar tab.
        Fragment curFrag = getCurrentFragment();
        boolean needShowExitDialog = true;
        // 关闭课程筛选界面
        if (curFrag instanceof TabSchoolFragment) {
            TabSchoolFragment fragment = (TabSchoolFragment) curFrag;
            boolean closed = fragment.closeFilterView();
            needShowExitDialog = needShowExitDialog && !closed;
        }
        // 处理课程包页面中的返回事件
        if (curFrag instanceof TabBespokeFragment) {
            TabBespokeFragment bespokeFragment = (TabBespokeFragment) curFrag;
            BaseFragment secondFragment = bespokeFragment.getCurrentFragment();
            if (secondFragment instanceof TabBespokeFragmentOld) {
                TabBespokeFragmentOld tabBespokeFragmentOld = (TabBespokeFragmentOld) secondFragment;
                BaseFragment currentTab = tabBespokeFragmentOld.getCurrentTab();
                if (currentTab != null && currentTab.getFragId() == "auto") {
                    ((WebViewFragment) currentTab).onBackPressed();
                    needShowExitDialog = false;
                }
            } else if (secondFragment instanceof StudyPlanFragment) {
                StudyPlanFragment studyPlanFragment = (StudyPlanFragment) secondFragment;
                if (studyPlanFragment.isShown()) {
                    studyPlanFragment.getmNoticeOfUseView().dismiss();
                    needShowExitDialog = needShowExitDialog && false;
                }
            }
        }
        // 日历页面做返回处理
        if (curFrag instanceof TabCalendarFragment) {
            boolean goBack = ((TabCalendarFragment) curFrag).onBackPress();
            needShowExitDialog = needShowExitDialog && !goBack;
        }
        if (needShowExitDialog) {
            showExitSystem();
        }
    }

    /**
     * Each tab bar selection updates red points, registers chat conversation listeners for the
     * chat slot, then switches with force so selecting the current tab again reruns the switch.
     */
    @Override
    public void onCheckedChanged(int fragId) {
        handleOnlineRedPoint(fragId);
        if (fragId == 4 && mTencentChatTabEnabled) {
            ConversationInitializer.registerListeners();
        }
        switchTab(fragId, -1, true);
    }

    /**
     * Pending at-class notification id, -1 when none; getAtPushPendingId returns it once and
     * resets it.
     */
    private long mAtPushPendingId = -1;

    public void switchTab(int idx) {
        // Switch without force and without a sub-page.
        switchTab(idx, -1, false);
    }

    //切到 idx 的 Tab ， 再切到 idx 的 page 的子 Tab
    public void switchTabWithSubTab(int idx, int page) {
        switchTab(idx, page, false);
    }

    //切到BespokeFragment， hasSubtype 是否需要内部跳转到 name 对应的 tab ， name 对应的 Tab
    public void switch2BespokeChildTab(int idx, boolean hasSubtype, String name) {
        // Sets the booking fragment's inner target tab before switching, only when idx is 2 and
        // that slot holds a TabBespokeFragment; performSwitchTab then opens the plan route for
        // index 2.
        Fragment fragment = mFragments[idx];
        if (idx == 2 && fragment != null && fragment instanceof TabBespokeFragment) {
            TabBespokeFragment bespokeFragment = (TabBespokeFragment) fragment;
            bespokeFragment.setHasAssignTab(hasSubtype); //是否需要内部跳转
            bespokeFragment.setTabIndex(name); // name 对应的 Tab
        }
        switchTab(idx);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    public long getAtPushPendingId(){
        long id = mAtPushPendingId;
        mAtPushPendingId = -1;
        return id;
    }

}
