/*
 * Launch screen that decides where the app goes at startup and then sends the user there. onCreate
 * first checks the package signature and reports a notification click. It then either runs
 * initSplashData at once or, when GlobalParams.useNewUi is false, plays an animation that ends in
 * the privacy agreement, whose result comes back through onActivityResult. initSplashData starts
 * push and SDK setup, hands more setup to a thread pool, handles an incoming link, and chooses
 * among push entry, a cached splash ad, direct entry, or an animation before entry. Timed steps go
 * through WeakHandler messages to handleMsg, and mSavedPushInfo carries the push payload to
 * processPush, which opens the home or login page and finishes.
 */
package com.gardenor.international.core.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.iflytek.cloud.SpeechUtility;
import com.igexin.sdk.PushManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.bean.JumpEvent;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.bean.AdsInfo;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.basiclib.common.utils.SchemeUrlParser;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.logsdk.self.logs.DeviceInfo;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.logsdk.userevent.EventHelper;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.AppsFlyerTracker;
import com.gardenor.basiclib.util.LinkUtil;
import com.gardenor.hybird.widget.webview.WebViewSetting;
import com.gardenor.international.R;
import com.gardenor.international.service.TencentFcmTokenCoordinator;
import com.gardenor.international.square.SquareLinkRouter;
import com.gardenor.international.tencentchat.TencentChatInitializer;
import com.gardenor.login.helper.PrivacyAgreementHelper;
import com.gardenor.login.service.push.GetuiPushService;
import com.gardenor.login.service.push.NotifyClickBroadcastReceiver;
import com.gardenor.login.service.push.PushIntentService;

import com.gardenor.international.databinding.WelcomeBinding;
import bridge.message.JsBridgeMessage;
import app.login.SplashAdCache;

import io.rong.push.RongPushPlugin;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @ClassName:SplashActivity
 * @Description:启动页面
 */
@NBSInstrumented
@Route(path = "/app/Splash")
public class SplashActivity extends AbsBaseActivity implements WeakHandler.MessageCallback {

    /**
     * Message codes for mHanlder: a countdown tick for image ads and a request to leave the splash
     * screen; onClick and onDestroy remove both.
     */
    private static final int MSG_AD_COUNTDOWN = 1001;
    private static final int MSG_ENTER_HOME = 1003;
    private static final String TAG = "SplashActivity";

    private WelcomeBinding mBinding;
    private Handler mHanlder;
    /**
     * Seconds left on the image-ad countdown; showAds overwrites this default of 2 before the
     * first tick is posted.
     */
    private int mTime = 2;
    /**
     * Ad shown by showAds; onClick reads its link, id and title and treats a null value as having
     * no link.
     */
    private AdsInfo mInfo;
    /**
     * Push payload passed to processPush on exit: the payload itself when an ad plays first, an
     * empty string on the normal path, and null before initSplashData has run.
     */
    private String mSavedPushInfo;

    private View mRootView;
    private boolean mFirstUse = true;
    /**
     * Assigned only in the non-push branch of initSplashData, just before initAllData reads it.
     */
    private SharedPreferences mPreferences;
    private DisplayImageOptions options;

    /**
     * Runs asynInit's setup off the main thread; onDestroy shuts it down, which lets a queued task
     * finish but accepts no new ones.
     */
    private ExecutorService cachedThreadScheduler = Executors.newCachedThreadPool();


    private void asynInit() {
        // Posts a single task, so the setup calls below run one after another on a pool thread
        // instead of on the main thread; the pre and suf instrumentation calls bracket the body
        // for the performance agent.
        cachedThreadScheduler.execute(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                TencentChatInitializer.startPushService(getApplicationContext());
                DeviceInfo.reportOaid();
                // 上报 start 事件
                DataCollect.onAppEvent(AppDeviceInfo.getAppContext(), "CK_Start_APP");
                initSpeech();
                initFirebaseCrashlytics();
                getFirebaseMsgToken();
                getAppInstanceId();
                enableFacebook();
                RongPushPlugin.init(AppDeviceInfo.getAppContext());
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }


    private void enableFacebook() {
        // Exceptions from the Facebook calls are caught and logged, so the rest of the background
        // setup still runs; GlobalParams.lastMessage is passed as the user ID.
        try {
            // 开启facebook自动统计事件
            FacebookSdk.setAutoLogAppEventsEnabled(true);
            FacebookSdk.setAdvertiserIDCollectionEnabled(true);

            //初始化facebook 用户信息
            AppEventsLogger.setUserID(GlobalParams.lastMessage);

        } catch (Exception e) {
            AppLog.error("Splash 页面调用FacebookSdk方法异常 " + e.getMessage());
        }
    }

    private void getAppInstanceId() {

        // The id arrives later on the task listener: on success it is stored in
        // GlobalParams.recordName, on failure any exception is logged and recordName is left as it
        // was.
        FirebaseAnalytics.getInstance(AppDeviceInfo.getAppContext()).getAppInstanceId()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Throwable e = task.getException();
                        if (e != null){
                            AppLog.info("获取app_instance_id 异常 >>>>> " + e.getMessage());
                        }
                        return;
                    }
                    String appInstanceId = task.getResult();
                    GlobalParams.recordName = task.getResult();
                    AppLog.info("获取 APP_INSTANCE_ID >>>>> " + appInstanceId);
                });
    }

    private void getFirebaseMsgToken() {
        TencentFcmTokenCoordinator.requestToken(getApplicationContext());
    }

    /**
     * 来源于其他app，跳转到本app内
     */
    private boolean getOtherAppInfo(Intent intent) {
        // Returns true when the launch intent's data URI has been handled, so the caller finishes
        // the splash screen; a missing intent or URI returns false and normal startup continues.
        if (intent == null) {
            return false;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return false;
        }
        LevelLogger.logInfo(TAG, "从三方跳转到app内 url=" + uri.toString());
        SchemeUrlParser parser = new SchemeUrlParser(uri.toString());
        boolean ret = false;
        // Action type 54 opens the URL directly, and when that succeeds while
        // GlobalParams.isSyncing is true the home page is opened as well.
        if (parser.getActionType() == 54) {
            ret = WebViewSetting.tryOpenUrl(this, null, uri.toString());
            //说明已经登录
            if (ret && GlobalParams.isSyncing) {
                PageRouterUtil.openHomePage(this);
            }
        } else if (parser.getActionType() == 56
                || parser.getActionType() == 57
                || parser.getActionType() == 55) {
            // For types 55, 56 and 57 the home page opens first and the URL after it when the
            // square can be shown; otherwise nothing opens, yet true is still returned when
            // isSyncing is set and lastMessage is non-empty, so the splash screen just closes.
            boolean canShowSquare = SquareLinkRouter.canShowSquare(this);
            if (canShowSquare) {
                PageRouterUtil.openHomePage(this);
                ret = WebViewSetting.tryOpenUrl(this, null, uri.toString());
            } else {
                if (GlobalParams.isSyncing && !TextUtils.isEmpty(GlobalParams.lastMessage)) {   //登录了，但是不能展示广场，finish掉启动页
                    ret = true;
                }
            }
        } else if (GlobalParams.isSyncing) {
            // Any other action type is handled only while isSyncing is true; otherwise ret stays
            // false and the splash flow carries on.
            PageRouterUtil.openHomePage(this);
            ret = WebViewSetting.tryOpenUrl(this, null, uri.toString());
        }
        return ret;
    }

    /**
     * 处理厂商通道的通知点击，汇报统计
     */
    private void handleNofifyFromVender() {
        // When the vendor-channel extra is present, click feedback goes to the push SDK and the
        // JSON's payload is copied into the notiInfo extra, which initSplashData reads right after
        // this call.
        String notifyFromVender = getIntent().getStringExtra("notify_from_vender");
        if (!TextUtils.isEmpty(notifyFromVender)) {
            try {
                JSONObject jsonObject = new JSONObject(notifyFromVender);
                String taskId = getIntent().getStringExtra("gttask");
                String clientid = getIntent().getStringExtra("gtaction");
                String gtClientId = PushManager.getInstance().getClientid(getApplicationContext());
                // The message id is the MD5 hex of the task id joined with the push client id; a
                // null task id becomes the text "null" through string concatenation.
                String messageId = Md5Util.md5Hex(taskId + gtClientId);
                LevelLogger.logFileOnly(TAG, "taskId: " + taskId + "gtaction: " + clientid + "clientid: " + gtClientId + "messageid: " + messageId);
                // Feedback is sent only when gtaction is present; a non-numeric value makes
                // parseInt throw, the catch absorbs it, and the payload step is skipped too.
                if (!TextUtils.isEmpty(clientid)) {
                    boolean sendFeedbackResult = PushManager.getInstance().sendFeedbackMessage(getApplicationContext(), taskId, messageId, Integer.parseInt(clientid));
                    LevelLogger.logFileOnly(TAG, "result: " + sendFeedbackResult);
                }
                String payload = jsonObject.optString("payload", "");
                if (!TextUtils.isEmpty(payload)) {
                    // Writing the payload back into the intent routes a vendor notification down
                    // the same notiInfo path as an ordinary notification click.
                    getIntent().putExtra("notiInfo", payload);
                    NotifyClickBroadcastReceiver.reportNotificationClick(AppDeviceInfo.getAppContext(), payload, "notification_bar");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LevelLogger.logError(TAG, "notifyFromVender is empty");
        }
    }

    /**
     * 初始化是否第一次使用
     */
    private void initAllData() {
        // The flag defaults to true and is stored as false on the first read, so mFirstUse is true
        // only the first time this runs against the Config preferences.
        mFirstUse = mPreferences.getBoolean("isFristUse250", true);
        if (mFirstUse) {
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putBoolean("isFristUse250", false);
            editor.apply();
        }
    }

    /**
     * appsflyer初始化
     */
    private void initAppsFlyer() {
        AppsFlyerTracker.getInstance().init(SplashActivity.this);
    }


    private void initFirebaseCrashlytics() {
        // Debug builds turn Crashlytics collection off, other builds set lastMessage as its user
        // ID; failures are logged rather than thrown.
        try {
            // 正式环境开启Crashlytics统计。
            if (AppLogger.debugEnabled) {
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
            } else {
                FirebaseCrashlytics.getInstance().setUserId(GlobalParams.lastMessage);
            }
        } catch (Exception e) {
            AppLog.error("初始化Firebase异常>>>>>> " + e.getMessage());
        }
    }


    private void initSpeech() {
        // Builds the init parameters as comma-ended key=value text and creates the speech utility
        // with them; this runs on the pool thread from asynInit.
        StringBuffer param = new StringBuffer();
        param.append("appid=" + "YOUR_IFLYTEK_APP_ID");
        param.append(",");
        SpeechUtility.createUtility(SplashActivity.this, param.toString());
    }

    /**
     * 串行 1，初始化第三方
     * 2，获取广告逻辑
     *
     * @param isFirst 是否是同意协议之后回来再初始化
     */
    private void initSplashData(boolean isFirst) {

        // Needs mBinding and mHanlder from onCreate, since later branches use both. isFirst is
        // true only when called from onActivityResult after the agreement is accepted, which adds
        // share SDK setup and skips the animation.
        AppLog.info("initSplashData 初始化三方SDK :::::: ");
        TencentChatInitializer.bootstrap(this);

        if (isFirst) {
            ShareHelper.initSdk(AppDeviceInfo.getAppContext());
        }

        //开启推送服务
        PushManager.getInstance().initialize(AppDeviceInfo.getAppContext(), GetuiPushService.class);
        // Push is initialized and its intent service registered on the main thread, before the
        // background task is posted.
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), PushIntentService.class);

        /**
         * 子线程中：
         * 1. 汇报start
         * 2. 讯飞语音初始化
         * 3. 初始化crash 收集器
         * 4. fcm 消息 token 拉取
         * 5. firebase app_instance_id 获取
         * 6. facebook
         * 7. 融云推送
         */
        asynInit();

        // 打开Analytics Collection 的控制开关
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);

        // Must run before notiInfo is read below, because it can fill that extra from a vendor
        // notification.
        handleNofifyFromVender();

        Intent intent = getIntent();
        //优先处理从三方跳转进来的链接
        boolean isHandled = getOtherAppInfo(intent);
        if (isHandled) {
            // A handled external link ends the splash screen here, with no ad and no countdown.
            finish();
            return;
        }

        String pushJson = intent.getStringExtra("notiInfo");
        LevelLogger.logInfo(TAG, "在Splash接收到的notiInfo" + pushJson);
        // Ad lookup is passed GlobalParams.lastMessage; a null result means there is no ad to
        // show.
        AdsInfo adsInfo = SplashAdCache.loadSplashAd(GlobalParams.lastMessage, this);
        //检查是否点击通知栏进来
        if (!StringUtils.isWhitespaceString(pushJson)) {
            LevelLogger.logFileOnly(TAG, "AdsInfo: " + adsInfo);
            //如果没广告，直接进入
            if (adsInfo == null) {
                // With a non-blank payload and no ad the app goes on at once; with an ad, the
                // payload waits in mSavedPushInfo until the ad ends.
                processPush(pushJson);
            } else {
                //记录推送内容，打开首页的时候会使用
                mSavedPushInfo = pushJson;
                showAds(adsInfo);
            }

        } else {
            //初始化数据
            mSavedPushInfo = "";
            mPreferences = getSharedPreferences("Config", Context.MODE_PRIVATE);
            //初始化是否第一次使用
            initAllData();
            //显示广告
            if (adsInfo != null) {
                AppLog.info("------ 有广告数据，splash 页面展示广告 ------ ");
                showAds(adsInfo);
                return;
            }

            // Without an ad, a return from the agreement enters at once via MSG_ENTER_HOME, while
            // a normal start plays the animation and enters when it ends.
            if (isFirst) {   //首次安装，同意协议之后回到splash页面，不再播动画直接进入
                AppLog.info("首次安装，同意协议之后回到splash页面，不再播动画直接进入。");
                mHanlder.sendEmptyMessage(MSG_ENTER_HOME);
            } else {    //非首次打开，没有广告，播放动画后再进入登录或主页
                AppLog.info("非首次打开，没有广告 播放toki动画。");

                mBinding.clTokiAnim.setVisibility(View.VISIBLE);
                if (GlobalParams.isLocked) {
                    // When GlobalParams.isLocked is set, the pad animation asset replaces the
                    // default before playback.
                    mBinding.tokiAnimation.setAnimation("toki/lottie_toki_anim_pad.json");
                }
                mBinding.tokiAnimation.playAnimation();
                mBinding.tokiAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        AppLog.info("动画结束，进入首页");
                        // Entry goes through the handler, so handleMsg's isFinishing check drops
                        // it if the activity is already closing.
                        mHanlder.sendEmptyMessage(MSG_ENTER_HOME);
                    }
                });
            }
        }
    }


    private void processPush(String pushInfo) {
        // With isSyncing true the home page opens, otherwise the login page, each given pushInfo;
        // the splash activity finishes either way.
        if (GlobalParams.isSyncing) {      //已经登录了，则直接进入主页
            PageRouterUtil.openHomePage(this, pushInfo);
        } else {
            PageRouterUtil.openLoginCodeOrAccountActivity(this, pushInfo);
        }
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes each touch to the performance agent's gesture tracking before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(JsBridgeMessage msg) {
        // Closes the splash screen when a bridge message of type 10017 arrives; the annotation
        // delivers it on the main thread.
        if (msg.type == 10017) {
            finish();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Messages that arrive once the activity is finishing are ignored, so a navigation already
        // under way is not repeated.
        if (isFinishing()) {
            return;
        }
        int what = msg.what;
        if (what == MSG_AD_COUNTDOWN) {
            // Countdown example: with mTime at 3 the text shows 3, ticks a second apart show 2 and
            // then 1, and the third tick brings it to 0 and exits, so the ad stays about 3
            // seconds.
            mTime--;
            if (mTime <= 0) {
                processPush(mSavedPushInfo);
            } else {
                mBinding.skipText.setText(getRString("guide_skip_btn") + " " + mTime);
                mHanlder.sendEmptyMessageDelayed(MSG_AD_COUNTDOWN, 1000);
            }
        } else if (what == MSG_ENTER_HOME) {
            processPush(mSavedPushInfo);
        }
    }

    @Override
    public void loadCustomerEvent() {

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Treated as the agreement result: RESULT_OK reruns initSplashData with isFirst true, and
        // any other code, including a cancel, ends the activity.
        if (resultCode == Activity.RESULT_OK) {     //同意协议回来，重新初始化一下数据
            AppLog.error("同意协议，返回 splash 页面 :::: ");
            initSplashData(true);
        } else {
            AppLog.error("不同意协议，关闭启动页，退出应用 :::: ");
            finish();
        }
    }

    /**
     * Left empty so the back key cannot close the splash screen mid-flow.
     */
    @Override
    public void onBackPressed() {
        // dont finish Activity on Back press
    }

    @Override
    public void onClick(View arg0) {
        NBSActionInstrumentation.onClickEventEnter(arg0);
        // Skip exits at once; tapping the ad image or video opens its link, and does nothing when
        // mInfo is null or its link is empty. Both paths first cancel pending countdown and entry
        // messages.
        if (arg0.getId() == R.id.skip) {
            mHanlder.removeMessages(MSG_AD_COUNTDOWN);
            mHanlder.removeMessages(MSG_ENTER_HOME);
            processPush(mSavedPushInfo);
        } else if (arg0.getId() == R.id.img || arg0.getId() == R.id.video_view) {
            String link = mInfo == null ? "" : mInfo.link;

            if (TextUtils.isEmpty(link)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            DataCollect.onClickEvent(getContext(), "CK_APP_BEGIN", Pair.create("id", mInfo.adID));

            mHanlder.removeMessages(MSG_AD_COUNTDOWN);
            mHanlder.removeMessages(MSG_ENTER_HOME);
            // Links with this scheme prefix open a post detail page with the scheme removed; any
            // other link opens a web page that carries the saved payload and enters home on exit.
            // Neither path finishes this activity.
            if (link.startsWith("51talk://")) {
                PageRouterUtil.openPostDetail(LinkUtil.removeScheme(link), true);
            } else {
                // H5
                H5Params params = new H5Params();
                params.url = mInfo.link;
                params.title = mInfo.title;
                params.pushInfo = mSavedPushInfo;
                params.enterHomeOnExit = true;          // H5 退出时进入主页
                params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(this, params);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        /**
         * 先校验包签名是否合法
         */
        if (!AppDeviceInfo.isSignatureValid()) {
            AppLog.info("SplashActivity sigin 验证APP签名不合法");
            // An invalid signature kills the app's processes and returns before any layout or
            // handler exists.
            AppDeviceInfo.killAllProcesses(this);
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        /**
         * 点击推送进来时上报通知点击
         */
        Intent intent = getIntent();
        if (intent != null) {
            String pushRawData = intent.getStringExtra("notiInfo");
            // Reports only notiInfo as delivered; a payload that handleNofifyFromVender adds later
            // is reported there instead.
            if (pushRawData != null) {
                NotifyClickBroadcastReceiver.reportNotificationClick(this, pushRawData, "notification_bar");
            }
        }

        mBinding = WelcomeBinding.inflate(getLayoutInflater());
        mRootView = mBinding.getRoot();
        setContentView(mRootView);

        // Created before initSplashData runs, because that method posts to it.
        mHanlder = new WeakHandler(this);

        AppDeviceInfo.extraInfo = EventHelper.getDeviceId();
        LevelLogger.logFileOnly("DEVICE_ID", "用户 DEVICE_ID ::::: " + AppDeviceInfo.extraInfo);
        /**
         * 根据是否同意协议做不同的处理
         */
        if (GlobalParams.useNewUi) {
            // When useNewUi is true setup runs now; otherwise the animation plays, its end shows
            // the privacy agreement, and onActivityResult continues from there.
            AppLog.info(" ---- 已同意协议 ----");
            initSplashData(false);
        } else {
            mBinding.clTokiAnim.setVisibility(View.VISIBLE);
            if (GlobalParams.isLocked) {
                mBinding.tokiAnimation.setAnimation("toki/lottie_toki_anim_pad.json");
            }
            mBinding.tokiAnimation.playAnimation();
            mBinding.tokiAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    AppLog.info("首次安装，动画结束进入协议页面. :::::::::::::");
                    PrivacyAgreementHelper privacyAgreementHelper = new PrivacyAgreementHelper();
                    privacyAgreementHelper.show(SplashActivity.this.getContext());
                }
            });
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHanlder != null) {
            // Clearing all pending messages stops a countdown or entry from firing after
            // destruction; the pool, animation and video are released after it.
            mHanlder.removeCallbacksAndMessages(null);
        }
        if (cachedThreadScheduler != null && !cachedThreadScheduler.isShutdown()) {
            cachedThreadScheduler.shutdown();
        }

        // 释放资源
        if (mBinding != null) {
            mBinding.tokiAnimation.removeAllAnimatorListeners();
            mBinding.tokiAnimation.cancelAnimation();
        }
        if (mBinding != null) {
            mBinding.videoView.stopPlayback();
        }
    }


    @Subscribe
    public void onEventMainThread(JumpEvent event) {
        // Exits with the saved payload when the event asks for a jump; the annotation sets no
        // thread mode, so EventBus delivers it on the posting thread.
        if (event.isJump) {
            processPush(mSavedPushInfo);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();

        // 恢复视频播放
        if (mBinding != null && mBinding.videoView.getVisibility() == View.VISIBLE) {
            try {
                mBinding.videoView.start();
            } catch (Exception e) {
                AppLog.error("VideoView start 异常: " + e.getMessage());
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
        // 暂停视频播放
        if (mBinding != null && mBinding.videoView.isPlaying()) {
            // Pausing and suspending release the player while hidden; onResume starts it again.
            mBinding.videoView.pause();
            mBinding.videoView.suspend();
        }
    }

    private void showAds(AdsInfo adsInfo) {
        // Shows the ad layout in place of the animation and records a page view for the ad id.
        // Type 1 is an image with a countdown, type 2 a local video that exits on completion or
        // error, and any other type exits at once.
        mBinding.bottomLayout.setVisibility(View.VISIBLE);
        mBinding.skipText.setVisibility(View.VISIBLE);
        mBinding.clTokiAnim.setVisibility(View.GONE);
        mInfo = adsInfo;

        DataCollect.onPvEvent(getContext(), "PG_APP_BEGIN", Pair.create("id", adsInfo.adID));

        switch (adsInfo.adType) {

            case 1:
                mBinding.image.setVisibility(View.VISIBLE);
                // GIFs are loaded by Glide from picLocalPath; other images use the preloaded
                // bitmap, and a null bitmap leaves the view empty while the countdown still runs.
                if (adsInfo.pic.endsWith(".gif")) {
                    Glide.with(this).asGif().load(adsInfo.picLocalPath).into(mBinding.image);
                }else {
                    final Bitmap mBitmap=adsInfo.bitmap;
                    if (mBitmap!=null) {
                        mBinding.image.setImageBitmap(mBitmap);
                    }
                }
                // The countdown is the larger of the ad's duration and GlobalParams.maxRetryCount;
                // a duration of 3 against a value of 5 gives 5 seconds.
                mTime = Math.max(adsInfo.duration, GlobalParams.maxRetryCount);
                mBinding.skipText.setText(getRString("guide_skip_btn") + " " + mTime);
                mHanlder.sendEmptyMessageDelayed(MSG_AD_COUNTDOWN, 1000);
                break;
            case 2:
                mBinding.videoView.setVisibility(View.VISIBLE);
                mBinding.skipText.setText(getRString("guide_skip_btn"));

                // 检查视频文件是否存在
                File videoFile = new File(adsInfo.videoPath);
                if (videoFile.exists()) {
                    mBinding.videoView.setVideoPath(videoFile.getAbsolutePath());

                    // 设置错误监听
                    mBinding.videoView.setOnErrorListener((mp, what, extra) -> {
                        AppLog.error("广告视频播放错误: what=" + what + ", extra=" + extra);
                        // 播放失败时直接进入下一页
                        processPush(mSavedPushInfo);
                        // Returning true marks the error as handled, so the completion listener
                        // does not fire as well and processPush runs once.
                        return true;
                    });

                    // 视频开始渲染后去掉背景色
                    mBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                                @Override
                                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                        // Clearing the background only at the first rendered frame
                                        // keeps the view's background color showing until video
                                        // appears.
                                        mBinding.videoView.setBackgroundColor(0);
                                        return true;
                                    }
                                    return false;
                                }
                            });

                        }
                    });
                    mBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            processPush(mSavedPushInfo);
                        }
                    });
                } else {
                    AppLog.error("广告视频文件不存在，直接进入主页 : " + adsInfo.videoPath);
                    // A missing file skips the ad and exits straight away with the saved payload.
                    processPush(mSavedPushInfo);
                }
                break;
            default:
                AppLog.error("未知的广告类型，直接进入主页: " + adsInfo.adType);
                processPush(mSavedPushInfo);
                break;
        }
    }


}
