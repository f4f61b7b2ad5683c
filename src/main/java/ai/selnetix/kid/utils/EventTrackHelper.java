/*
 * Records analytics events in a local store and uploads them in batches. Each add method stamps an
 * event with the time, app version, user number, device and network type. It then saves the event
 * through the event-track manager, on one background executor, or on the caller's thread for
 * addSync. init must run first because it supplies the context, version and package that every
 * event and upload reads. In the process whose name equals the package, init also starts a loop
 * that reads up to 50 stored events every two minutes while the network is up, uploads them, and
 * deletes that batch once the call succeeds.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.EventTrack;
import ai.selnetix.kid.data.EventTrackReq;
import ai.selnetix.kid.data.EventTrackRsp;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardenor.basiclib.common.utils.LogUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.function.ThrowingConsumer;

public class EventTrackHelper {
    private static final String TAG = "EventTrackHelper";

    /**
     * The add methods send these names through name() as the event_type string, so renaming a
     * constant changes the recorded value.
     */
    public enum EventType {
        Click,
        View,
        Result,
        Show,
        UnityLearningData;
    }

    /**
     * No method here takes an EventId; every add method accepts a plain String id.
     */
    public enum EventId {
        Homepage,
        GoToClass,
        BookStore,
        Profile,
        PayExperience,
        PayClass,
        DailyStoreBook,
        DailyStoreBookView,
        Footprint,
        ProfileWeekReport,
        ClassTeacher,
        ClassSchedule,
        WechatFriend,
        WechatTimeline,
        ReportShare,
        CompleteViewAmyVideo,
        ClickAmyVideo,
        BannerScroll,
        ClickBanner1,
        ClickBanner2,
        ClickBanner3,
        ClassReportClick,
        WeekReportClick,
        PreDownload,
        SpeakCorrect,
        Jump,
        AdView,
        AdClick,
        Show,
        ClickTeacherCourse,
        CopyWechatId,
        ShareWechatQrCode,
        CardTeacher, // 老师的叮嘱
        CardBonus,   // 老师给小红花了
        CardGuide,   // 图文贴片
        GuideLesson, // 上移引导贴片
        GuideGilly,  // gilly动画贴片
        GuideInvite, // 邀请奖励贴片
        Punch,       // 打卡
        ChangeGillyDress, // 更换gilly衣服
        CardSurvey, // 参与问卷的叮嘱
        ToBackground,
        ToForeground,
        GroupBuy, // 拼团
        GroupBuyPay, // 拼团快速支付
        GroupBuyShare, // 拼团分享
        GroupBuyInvite, // 拼团邀请
        OrderDetail, // 订单详情
        GroupBuyH5, // 拼团H5
        BindWechatPop, // 绑定微信弹窗
        BindWechat, // 点击绑定微信
        BindWechatSuccess, // 成功绑微信
        BindWechatComplete, // 绑定微信引导页弹出
        BindWechatCompleteCopy, // 一键复制微信号
        BindWechatCompleteJump, // 一键跳转微信好友
        FollowWechatPop,        // 公众号弹窗
        FollowWechatCopy,       // 复制公众号
        FollowWechatJump,       // 跳转关注公众号
        MeBindWechat, // 点击绑定微信
        MeBindWechatSuccess, // 成功绑微信
        MeBindWechatComplete, // 绑定微信引导页弹出
        NewYearCourseEnterPurchasePage,  // 用户进入新春加油包首页
        NewYearCourseOneYuanBuy,
        NewYearCourseTrialCard,
        NewYearCourseRouletteCard,
        StarGameHomeClick,      //我的星星点击量
        StarGameStartCountTimeClick,    //开始倒计时点击量
        StarGameEndShareDerectClick,    //答完题分享点击量
        StarGamePosterShareToPersonClick, //机会用完，分享到微信好友点击量
        StarGamePosterShareToGroupClick, //机会用完，分享到朋友圈点击量
        StarGameMyGainStarButtonClick,    //我的星星岁获得新的奖励，点击量
        StarGameMyWaitGainStarShareButtonClick, //我的星星再获得星星分享点击量
        PushArrived,
        PushClicked,
        NotificationCard,
        VideoUpload,
        Eval,
        ShortVideo,
        FM_Enter_Click,
        FM_Audio_StartPlay,
        FM_Audio_Finish,
        FM_Audio_PlayPrev,
        FM_Audio_PlayNext,
        FM_Audio_PlayPause,
        FM_Audio_PlayResume,
        FM_Audio_Replay_Click,
        LLChangeBindMobileNO,
        Change_Tele_NO_Result,
    }

    /**
     * Without a value, event_value is never set on the stored event, so it stays null.
     */
    public void addClick(String eventId) {
        add(EventType.Click.name(), eventId, null);
    }

    public void addView(String eventId) {
        add(EventType.View.name(), eventId, null);
    }

    public void addClick(String eventId, Object eventValue) {
        add(EventType.Click.name(), eventId, eventValue);
    }

    public void addView(String eventId, Object eventValue) {
        add(EventType.View.name(), eventId, eventValue);
    }

    /**
     * Rebuilds each stored event as a request bean in list order. The app field comes from the
     * current appPackage rather than from the stored row.
     */
    private List<EventTrackReq.EventsBean> convert(List<EventTrack> list) {
        List<EventTrackReq.EventsBean> convertList = new ArrayList<>();
        for (EventTrack track : list) {
            EventTrackReq.EventsBean eventsBean = new EventTrackReq.EventsBean();
            eventsBean.setApp(appPackage);
            eventsBean.setApp_version(track.getApp_version());
            eventsBean.setEvent_id(track.getEvent_id());
            eventsBean.setEvent_type(track.getEvent_type());
            // The stored JSON string is parsed back into a map, so a saved value of {"count":3} is
            // sent as a map whose count is the Double 3.0. A null stored value gives a null map.
            eventsBean.setEvent_value(gson.fromJson(track.getEvent_value(), new TypeToken<Map<String, Object>>() {
            }.getType()));
            eventsBean.setGkidno(track.getGkidno());
            eventsBean.setNetwork_type(track.getNetwork_type());
            eventsBean.setPlatform(track.getPlatform());
            eventsBean.setSource(track.getSource());
            eventsBean.setTimestamp(track.getTimestamp());
            convertList.add(eventsBean);
        }
        return convertList;
    }

    private static EventTrackHelper sInstance;

    /**
     * Lazily creates the one shared helper, checking again inside the class lock so that two
     * threads racing past the first check do not both construct it.
     */
    public static EventTrackHelper getInstance() {
        if (sInstance == null) {
            synchronized (EventTrackHelper.class) {
                if (sInstance == null) {
                    sInstance = new EventTrackHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Finds this process by matching its own pid against the running-process list. It returns null
     * when the list is null, when no entry matches, or when the lookup throws.
     */
    public static String getProcessName(Context context) {
        try {
            int pid = Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            if (list == null) return null;
            for (ActivityManager.RunningAppProcessInfo process : list) {
                if (process.pid == pid) return process.processName;
            }
        } catch (Exception e) {
            LogUtil.logError(TAG, e.getMessage());
        }
        return null;
    }

    private Gson gson = new Gson();
    private Context context;

    private String appVersion;
    private String appPackage;
    /**
     * A single worker thread runs the saves from add one at a time, in the order they were
     * submitted.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * If packageName is null, the equals call throws. Other processes of the app can still record
     * events but never start the upload loop.
     */
    public void init(Context context, final String packageName, String version) {
        this.context = context;
        this.appVersion = version;
        this.appPackage = packageName;
        if (appPackage.equals(getProcessName(context))) {
            Thread worker = new Thread(uploadRunnable);
            // As a daemon, the upload loop does not keep the process alive by itself.
            worker.setDaemon(true);
            worker.start();
        }
    }

    Runnable uploadRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop never ends. Any Throwable, including an interrupt during sleep, is
            // swallowed and the loop simply continues.
            while (true) {
                try {
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        uploadEventTrack();
                    }
                    // The wait is 2 × 60 × 1000 = 120000 ms.
                    Thread.sleep(2 * 60 * 1000);
                } catch (Throwable e) {
                }
            }
        }
    };

    private void uploadEventTrack() {
        try {
            // At most 50 rows go out per round, so 120 stored events need three successful rounds:
            // 50, then 50, then 20.
            final List<EventTrack> eventTracks = ManagerFactory.getInstance().getEventTrackManager(context).queryBuilder().limit(50).list();
            if (eventTracks != null && eventTracks.size() > 0) {
                EventTrackReq req = new EventTrackReq();
                req.setEvents(convert(eventTracks));
                addDisposable(NetworkApi.getInstance().eventTrack(req).subscribe(new ThrowingConsumer<EventTrackRsp>() {
                    @Override
                    public void accept(EventTrackRsp eventTrackRsp) throws Exception {
                        // Deletes exactly the rows read for this request. Events saved after the
                        // query stay in the store for a later round.
                        ManagerFactory.getInstance().getEventTrackManager(context).delete(eventTracks);
                    }
                }, new ThrowingConsumer<Throwable>() {
                    // A failed upload deletes nothing, so the same rows are read and sent again in
                    // a later round.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
            }
        } catch (Throwable e) {
            LogUtil.logError(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Holds the subscription of the current upload request.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 添加
     */
    protected void addDisposable(Disposable d) {
        // Upload rounds are two minutes apart, so the previous round's subscription is finished.
        compositeDisposable.clear();
        // After the clear, the composite holds at most the latest upload subscription.
        compositeDisposable.add(d);
    }

    /**
     * Once a CompositeDisposable is disposed, RxJava disposes any Disposable added to it later
     * right away. Later uploads passed through addDisposable would then be cancelled as soon as
     * they are added.
     */
    protected void clearDisposable() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    /**
     * The timestamp is taken on the caller's thread before queuing, so a wait in the executor does
     * not shift the recorded time.
     */
    public void add(final String event_type, final String event_id, final Object event_value) {
        final long timestamp = System.currentTimeMillis();
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    EventTrack event = new EventTrack();
                    // Stored in whole seconds: 5123 ms becomes 5.
                    event.setTimestamp(timestamp / 1000L);
                    event.setEvent_id(event_id);
                    event.setEvent_type(event_type);
                    if (event_value != null) {
                        event.setEvent_value(gson.toJson(event_value));
                    }
                    event.setApp_version(appVersion);
                    // The user number is stored as a string, or as an empty string when nobody is
                    // logged in.
                    event.setGkidno((NetworkApi.getInstance().isLogin() ? "" + NetworkApi.getInstance().getLoginRsp().getUser().getGkidno() : ""));
                    event.setSource("Android");
                    // Manufacturer and model are joined with one space.
                    event.setPlatform(Build.MANUFACTURER + " " + Build.MODEL);
                    event.setNetwork_type(NetworkUtils.networkType(context));
                    LogUtil.logFileOnly(TAG, gson.toJson(event));
                    ManagerFactory.getInstance().getEventTrackManager(context).save(event);
                } catch (Exception e) {
                    LogUtil.logError(TAG, e.getMessage());
                }
            }
        });
    }

    public void addResult(String eventId, Object eventValue) {
        add(EventType.Result.name(), eventId, eventValue);
    }

    public void addShow(String eventId, Object eventValue) {
        add(EventType.Show.name(), eventId, eventValue);
    }

    /**
     * 同步新增
     */
    public void addSync(String eventType, String eventId, Object eventValue) {
        long timestamp = System.currentTimeMillis();
        try {
            EventTrack event = new EventTrack();
            event.setTimestamp(timestamp / 1000L);
            event.setEvent_id(eventId);
            event.setEvent_type(eventType);
            if (eventValue != null) {
                event.setEvent_value(gson.toJson(eventValue));
            }
            event.setApp_version(appVersion);
            event.setGkidno((NetworkApi.getInstance().isLogin() ? "" + NetworkApi.getInstance().getLoginRsp().getUser().getGkidno() : ""));
            event.setSource("Android");
            event.setPlatform(Build.MANUFACTURER + " " + Build.MODEL);
            event.setNetwork_type(NetworkUtils.networkType(context));
            LogUtil.logFileOnly(TAG, gson.toJson(event));
            ManagerFactory.getInstance().getEventTrackManager(context).save(event);
        } catch (Exception e) {
            LogUtil.logError(TAG, e.getMessage());
        }
    }

    /**
     * Queued like add, with the UnityLearningData event type.
     */
    public void addUnityLearningData(String eventId, Object eventValue) {
        add(EventTrackHelper.EventType.UnityLearningData.name(), eventId, eventValue);
    }
}
