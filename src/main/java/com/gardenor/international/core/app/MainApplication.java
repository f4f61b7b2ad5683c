/*
 * Application entry point that sets up logging, networking, locale, chat, routing, EventBus and
 * analytics when a process starts. onCreate does the full setup only in the main process and the
 * unity and cocos processes. Push listener registration and the WebView directory suffix run in
 * every process. GlobalParams.useNewUi, taken from the privacy preference when the feature flag is
 * on, gates sharing, monitoring and chat bootstrap. Slower work is queued as one sequential task
 * on ApplicationInitializer's pool. startUpdate, reached through inst(), starts a download thread
 * only when the shared AtomicBoolean is false.
 */
package com.gardenor.international.core.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.global.DebugConfig;
import com.gardenor.basiclib.common.global.FeatureFlags;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.dao.TranslationRepository;
import com.gardenor.basiclib.logsdk.self.LogReporter;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.logsdk.userevent.NotificationPermissionStatusTracker;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.cocos.CocosResourceCleaner;
import com.gardenor.basiclib.util.language.LocaleChangeListener;
import com.gardenor.basiclib.util.language.LocaleUtils;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.coursedetail.repo.PicbookRepository;
import com.gardenor.international.SubscriberEventIndex;
import com.gardenor.international.tasks.AppUpdateDownloader;
import com.gardenor.international.tencentchat.PushDeferredStartup;
import com.gardenor.international.tencentchat.TencentChatInitializer;
import com.gardenor.international.util.LogoutHelper;
import com.gardenor.tencentchat.LoginSessionManager;
import com.gardenor.voip.RongCallManager;
import com.umeng.commonsdk.UMConfigure;

import app.logs.LogFileManager;
import app.logs.LogUploader;
import com.gardenor.raccoon.common.network.config.CommonHeaderInterceptor;
import app.network.SignInterceptor;
import network.callback.StringCallback;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class MainApplication extends Application {
    public static final String TAG = "MainApplication";
    /**
     * Shared with AppUpdateDownloader; it is set to true here before a thread starts, so
     * concurrent startUpdate calls cannot both start one.
     */
    private final AtomicBoolean mUpdateRunning = new AtomicBoolean(false);
    /**
     * Built once from the first url and reused by later calls, which therefore run the download
     * for the first url.
     */
    private Runnable mUpdateRunnable;

    /**
     * Assigned only in the processes that get the full setup, so it stays null elsewhere.
     */
    ApplicationInitializer appInitializer;

    public static MainApplication inst() {
        // The cast holds only if AppDeviceInfo's context is this Application object, which
        // onCreate hands to AppDeviceInfo; call inst() only after that.
        return (MainApplication) AppDeviceInfo.getAppContext();
    }

    @Override
    protected void attachBaseContext(Context base) {
        NBSAppInstrumentation.attachBaseContextBeginIns(base);
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, since it needs the base context, and before onCreate
        // uses classes from secondary dex files.
        MultiDex.install(this);
        NBSAppInstrumentation.attachBaseContextEndIns();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a system configuration change, the saved app language is applied again to the
        // application context, then chat setup is repeated.
        LocalManageUtil.onConfigurationChanged(getApplicationContext(), newConfig);
        LocaleUtils.wrapContext(getApplicationContext());
        TencentChatInitializer.initChat(this);
    }

    @Override
    public void onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns();
        super.onCreate();
        String currProcessName = AppDeviceInfo.getCurrentProcessName(this);
        // 仅主进程、unity 进程和 cocos 进程做完整初始化
        if (AppDeviceInfo.isMainProcess(this)
                || TextUtils.equals(currProcessName, "com.gardenor.international:unity")
                || TextUtils.equals(currProcessName, "com.gardenor.international:cocos")) {
            // AppDeviceInfo is set up first because later steps read its context, channel and
            // device id.
            AppDeviceInfo.init(this);
            AppDeviceInfo.setApplication(this);
            ActivityTracker.getInstance().init(this);
            if (FeatureFlags.featureEnabled) {
                // With the feature flag on, useNewUi is true only if the stored privacy value is
                // exactly 1. Any other value, for example 0, makes it false and skips the share
                // SDK, the monitoring agent and the chat bootstrap below.
                GlobalParams.useNewUi = (SpUtil.getInt("privacy_agreed", "is_privacy_agreed") == 1);
            } else {
                GlobalParams.useNewUi = true;
            }
            ApiConfig.init(this);
            AppLogger.init(this, new LogFileManager());
            LogoutHelper.initGlobalKey();

            // These read AppLogger.debugEnabled after AppLogger.init has run.
            LevelLogger.setDebugMode(AppLogger.debugEnabled);
            DataCollect.setDebugMode(AppLogger.debugEnabled);
            GlobalParams.is24HourFormat = DateFormat.is24HourFormat(getApplicationContext());
            UserPrefs.loadUserInfo(AppDeviceInfo.getAppContext());
            // Push startup and notification permission tracking run only in the main process, not
            // in the unity or cocos processes.
            if (AppDeviceInfo.isMainProcess(this)) {
                PushDeferredStartup.initialize(this);
                // Eligibility is supplied by whether LoginSessionManager reports a session active
                // for GlobalParams.lastMessage.
                NotificationPermissionStatusTracker.setEligibilityProvider(() -> LoginSessionManager.isSessionActive(GlobalParams.lastMessage));
                NotificationPermissionStatusTracker.initialize();
            }
            UMConfigure.preInit(MainApplication.this, "YOUR_UMENG_APP_KEY", AppDeviceInfo.channel);
            if (GlobalParams.useNewUi) {
                ShareHelper.initSdk(this);
                // 听云监控
                NBSAppAgent.setLicenseKey("YOUR_TINGYUN_LICENSE_KEY")
                        .setRedirectHost("wkrt.tingyun.com")
                        .setHttpEnabled(false)
                        .withCrashReportEnabled(true)
                        .isHarmonyOs(false)
                        .setStartOption(16388).start(this.getApplicationContext());
            }

            // Added on every qualifying process start; SignInterceptor is added before
            // CommonHeaderInterceptor.
            HttpClientManager.getInstance().addInterceptor(new SignInterceptor());
            HttpClientManager.getInstance().addInterceptor(new CommonHeaderInterceptor());

            if (GlobalParams.useNewUi) {
                TencentChatInitializer.bootstrap(this);
            }
            // Locale setup comes before initChat, so chat is initialized after the saved language
            // is applied.
            initLanguage();
            TencentChatInitializer.initChat(this);

            // EventBus初始化
            EventBus.builder().addIndex(new SubscriberEventIndex()).eventInheritance(false).installDefaultEventBus();

            // installDefaultEventBus above throws if EventBus.getDefault() was already used, so it
            // must come before any subscriber code. eventInheritance(false) delivers events only
            // to subscribers of the exact event class. ARouter must be initialized before modules
            // look up services such as AppService by path.
            ARouter.init(this);
            AppLog.setDebugEnabled(AppLogger.debugEnabled);
            initDebugParam();

            // The constructor already starts the user agreement config fetch; initInThread then
            // queues the background task on its pool.
            appInitializer = new ApplicationInitializer();
            initInThread();
        }
        // These run in every process, including those that skipped the setup above.
        RongCallManager.getInstance().registerPushListener();
        initWebView();
        NBSAppInstrumentation.applicationCreateEndIns();
    }

    private void initLanguage() {
        // The saved locale is published to GlobalParams before the manager initializes and the
        // context is wrapped.
        GlobalParams.curLocale = LocalManageUtil.getSavedLocale(this);
        LocalManageUtil.getInstance().init(this);
        LocaleUtils.setLocaleListener(new LocaleChangeListener() {
            @Override
            public Locale setLanguageLocale(Context context, Locale locale) {
                // The listener only logs and returns the locale unchanged, so it never changes the
                // chosen language.
                if (locale != null) {
                    Log.i(LocaleUtils.TAG, "Language=" + locale.toString());
                }
                return locale;
            }
        });
        LocaleUtils.wrapContext(this);
    }

    /**
     * debug模式下加载调试配置
     */
    private void initDebugParam() {
        // The debug config is loaded only when debug logging is on.
        if (AppLogger.debugEnabled) {
            DebugConfig.loadConfig();
        }
    }

    private void initInThread() {
        // All steps run in order on one pooled thread. Only the cleanup call is guarded, so an
        // exception from an earlier step ends the task and skips the rest.
        appInitializer.initAsynchrony(new ApplicationInitializer.AppAsynchronyInitializer() {
            @Override
            public void asynchrony() {
                initVideoProxy();
                initHLLConfig();
                initTranslation();
                LogUploader.uploadAll();
                LogReporter.report(AppDeviceInfo.getAppContext());
                // 上传版本号
                checkVersion();
                // post数据收集
                dataCollect();
                try {
                    // Catches Throwable, errors included, so a cleanup failure only logs a
                    // warning.
                    CocosResourceCleaner.startCleanup();
                } catch (Throwable ignored) {
                    Log.w("MainApplication", "cocos res cleaner start failed: " + ignored.getMessage());
                }
            }
        });
    }

    private void dataCollect() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Reports a start page view carrying the device id and channel.
        paramsMap.put("facility", AppDeviceInfo.deviceId);
        paramsMap.put("channel", AppDeviceInfo.channel);
        DataCollect.onPvEvent(this, "PG_START", paramsMap);
    }


    private void checkVersion() {
        // Uploads only when the installed version code differs from the stored one. Example:
        // stored 120 and installed 121 posts 121. Only a successful reply stores 121, so a failed
        // upload is retried on the next launch.
        int code = SpUtil.getInt("version_code");
        int newCode = AppDeviceInfo.getVersionCode(this);
        if (newCode != code) {
            postAppVersion(newCode);
        }
    }

    private void initVideoProxy() {

    }

    private void initHLLConfig() {
        PicbookRepository picbookRepository = new PicbookRepository();
        picbookRepository.fetchRouterConfigs();
    }

    private void initTranslation() {
        TranslationRepository repository = new TranslationRepository();
        // Checks translations for the current language's API code; success and failure are only
        // logged.
        repository.checkLastModify(LocalManageUtil.getCurrentLanguageApi(), new DataCallBack<Integer>() {
            @Override
            public void onSuc(Integer integer) {
                Log.i("initTranslation", "initTranslation success");
            }

            @Override
            public void onError(String e) {
                Log.e("initTranslation", "initTranslation failed, e:" + e);
            }
        });
    }

    private void postAppVersion(final int versionCode) {
        // Sends the student id, a Unix timestamp in seconds (milliseconds divided by 1000) and the
        // app key.
        HttpClientManager.post(ApiConfig.apiHost + "userprofile/v1/student/front/app/upload_version")
                .params("stu_id", GlobalParams.lastMessage)
                .params("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                .params("appkey", GlobalParams.appKey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccessBiz(String response) {
                        JSONObject resObject;
                        try {
                            resObject = new JSONObject(response);
                            // Both 10000 and 1 count as success; any other code logs the server
                            // message and leaves the stored version unchanged.
                            if (resObject.optInt("code") == 10000 || resObject.optInt("code") == 1) {
                                SpUtil.putInt("version_code", versionCode);
                                LevelLogger.logFileOnly("login", "upload version success");
                            } else {
                                LevelLogger.logFileOnly("login", "upload version failed:" + resObject.optString("message"));
                            }
                        } catch (JSONException e) {
                            // A malformed body is printed, and the version is not stored.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorBiz(int errorcode, String errormsg) {
                        LevelLogger.logFileOnly("login", "upload version failed code:" + errorcode + ", msg:" + errormsg);
                    }
                });
    }

    private void initWebView(){
        // setDataDirectorySuffix exists from API 28. It gives each process its own WebView data
        // directory, which Android requires when several processes use WebView, and it must run
        // before any WebView is created. Exceptions, such as the IllegalStateException thrown when
        // it is called too late, are swallowed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            try {
                WebView.setDataDirectorySuffix(Application.getProcessName());
            } catch (Exception e) {
            }
        }
    }

    public void startUpdate(final String url) {
        if (mUpdateRunnable == null) {
            mUpdateRunnable = new AppUpdateDownloader(url, this, mUpdateRunning);
        }
        // compareAndSet fails while the flag is still true, so the call returns without starting a
        // second thread.
        if (mUpdateRunning.compareAndSet(false, true)) {
            new Thread(mUpdateRunnable, "update-apk-thread").start();
        }
    }
}
