/*
 * Base activity for a classroom screen built on CocosActivity. onCreate sets the device volumes,
 * optionally listens for network changes, inflates the subclass layout, then calls initView,
 * initParam and loadData in that order, and asks for the server time. When a non-zero server time
 * arrives, the observer records the elapsed-realtime entry point and schedules one AlarmManager
 * alarm per entry of GlobalParams.RETRY_INTERVALS, measured from the course end timestamp in
 * GlobalParams.lastSyncTime. Alarm broadcasts, a tier held while paused, and a time check in
 * onResume all lead to showClassInvalidDialogIfNeeded, which only ever moves to a higher tier.
 * onExitClass and onDestroy cancel the alarms and the pending forced exit.
 */
package com.gardenor.cocosclass.ui.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gardenor.appstub.openclass.helper.NetworkHelper;
import com.gardenor.baseclass.R;
import com.gardenor.baseclass.mgr.ClassRoomCallback;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.baseclass.receiver.ClassroomEndReminderReceiver;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.baseclass.util.CameraUtils;
import com.gardenor.baseclass.util.RecordManager;
import com.gardenor.baseclass.viewmodel.ClassroomViewModel;
import com.gardenor.baseclass.viewmodel.ServerTimeViewModel;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkProxy;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.dialog.VolumeSettingDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.util.MyToastView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.bean.event.CommonEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.logsdk.userevent.bean.BaseBean;
import com.gardenor.basiclib.logsdk.userevent.bean.DeviceInfo;
import com.gardenor.basiclib.network.NetworkLogger;
import com.gardenor.basiclib.util.AudioUtil;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.StoragePaths;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.locale.LocaleContextWrapper;

public abstract class CocosBaseClassActivity extends CocosActivity
        implements ClassRoomCallback, RecordManager.TickListener {

    private final String TAG_CocosCocosBaseClassActivity = "CocosCocosBaseClassActivity";

    /**
     * The single tracked option dialog: showOptionDialog dismisses the previous one before
     * creating a new one, so at most one is referenced here at a time.
     */
    private TalkAlertDialog mTalkDialog;
    protected ClassroomViewModel mCrvm;
    protected String mSupportUrl;
    VolumeSettingDialog mDialogBuilder;
    /**
     * 180000 ms is three minutes; onTick uses it to throttle retries of the server-time request
     * while mCurrServiceTime is still 0.
     */
    private static final long SERVICE_TIME_REQUEST_INTERVAL_MS = 180000L; // 服务器时间未获取时，重新请求的最小间隔
    private MyToastView mMyToastView;
    /**
     * Suppresses the no-network toast for the first callback received; it is set to false after
     * any callback, so only later disconnects are reported.
     */
    private boolean mFirstLoad = true;
    private NetworkHelper mNetWorkHelper = null;
    /**
     * A netType of 0 is treated as a disconnect and forwarded to onNetConnectBreak; 1 and 2 are
     * only logged; other values do nothing.
     */
    private final NetworkHelper.NetWorkChangeListener mNetCallback = netType -> {
        switch (netType) {
            case 0:
                if (!mFirstLoad) {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_check_setting"));
                    AppLogger.logClass("broadcastReceiver, no network");
                    // getClassMgr returns null in this base class unless a subclass overrides it,
                    // so the class type falls back to 0.
                    if (getClassMgr() != null && getClassMgr().getClassConf() != null)
                        onNetConnectBreak(getClassMgr().getClassConf().getClassTypeId());
                    else
                        onNetConnectBreak(0);
                }
                break;
            case 1:
            case 2:
                AppLogger.logClass(
                        String.format(Locale.CHINA, "broadcastReceiver, network =%d", netType));
                break;
            default:
                break;
        }
        mFirstLoad = false;
    };
    /**
     * 0 means the server time has not arrived yet; onTick, scheduleEndReminders and
     * checkAlarmByTimeIfNeeded all test for it.
     */
    private long mCurrServiceTime = 0l;         // 当前服务器时间
    private ServerTimeViewModel mCommonViewModel = null;
    public static final String STATUS_OPEN_CAMERA = "1";    // 相机打开状态
    public static final String STATUS_CLOSE_CAMERA = "0";   // 相机关闭状态


    private ViewGroup mTipToastRoot;
    /**
     * SystemClock.elapsedRealtime() captured when the server time arrived; paired with
     * mCurrServiceTime, it maps server wall-clock times onto the elapsed clock used by the alarms.
     */
    private long mEnterStartTime = 0;
    private BroadcastReceiver mAlarmEventReceiver;




    /**
     * 动态注册广播接收器，接收闹钟发出的广播
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerAlarmReceiver()
    {
        // Reads the tier from the broadcast; a missing extra yields -1 and is ignored. While
        // paused, only the highest tier received is kept, and onResume consumes it.
        mAlarmEventReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                int tierIndex = intent.getIntExtra("tier_index", -1);
                AppLogger.logClass("[CocosBaseClassActivity] 收到闹钟回调，tier = " + tierIndex);
                if (tierIndex < 0) {
                    return;
                }
                if (mIsActivityResumed) {
                    // 情况 1：当前在教室页面，立即弹框提醒
                    AppLogger.logClass("[CocosBaseClassActivity] 教室在前台，立即弹框提醒。");
                    showClassInvalidDialogIfNeeded(tierIndex);
                } else {
                    // 情况 2：当前在其他页面（后台 / 切换中），记录起来等回到教室再弹
                    AppLogger.logClass("[CocosBaseClassActivity] 教室在后台，切回前台时再弹框提醒。");
                    // 只保留最高级别的弹框（进入更高级别意味着时间更晚）
                    if (tierIndex > mPendingAlarmTierIndex) {
                        mPendingAlarmTierIndex = tierIndex;
                    }
                }
            }
        };
        // This action string must match the one set in scheduleEndReminders and
        // cancelEndReminders.
        IntentFilter filter = new IntentFilter("com.gardenor.baseclass.ACTION_CLASSROOM_END_REMINDER");
        // From Android 13, a runtime-registered receiver must declare whether it is exported;
        // older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            // Android 13+ 需要指定 RECEIVER_NOT_EXPORTED
            registerReceiver(mAlarmEventReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else
        {
            registerReceiver(mAlarmEventReceiver, filter);
        }
    }

    /**
     * 已显示过的最高弹框等级，未显示时为 -1
     */
    private int mLastShownDialogTier = -1;

    /**
     * 强制退出教室的延时任务
     **/
    private Runnable mForceExitRunnable;
    /**
     * Bound to the main looper, so the forced-exit task dismisses the dialog and exits on the UI
     * thread.
     */
    private final Handler mForceExitHandler = new Handler(Looper.getMainLooper());


    /**
     * Activity 是否处于可见（onResume）状态，用于 BroadcastReceiver 中判断弹框时机
     */
    private boolean mIsActivityResumed = false;


    /**
     * 待弹框的等级索引（onResume 时消费用），未设置时为 -1
     */
    private int mPendingAlarmTierIndex = -1;

    /**
     * Starts at 0, so the first retry in onTick is never throttled, because now minus 0 always
     * exceeds the interval.
     */
    private long mLastServiceTimeRequestMs = 0L;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context before super attaches it, so resources looked up by this activity
        // use the locale applied by LocaleContextWrapper.
        super.attachBaseContext(LocaleContextWrapper.updateContextLocale(base));
    }

    /*-----------------------------------某些弹窗------------------------------------*/
    protected void showOptionDialog(String dlgContent, String btn1Text,
                                    String btn2Text,
                                    final int resultCode) {
        // Defaults to a cancelable dialog with the localized reminder title.
        showOptionDialog(dlgContent, btn1Text, btn2Text,
                ResourceUtil.getLocalizedString("common_title_reminder"),
                resultCode, true);
    }

    protected void showOptionDialog(String dlgContent, String btn1Text,
                                    String btn2Text,
                                    final int resultCode, boolean isCancelable) {
        showOptionDialog(dlgContent, btn1Text, btn2Text,
                ResourceUtil.getLocalizedString("common_title_reminder"),
                resultCode, isCancelable);
    }

    /**
     * Does nothing once the activity is finishing or destroyed. Otherwise it replaces any open
     * dialog and routes both buttons to the overridable click hooks, passing resultCode along.
     * Outside touches never close it.
     */
    private void showOptionDialog(String dlgContent, String btn1Text,
                                  String btn2Text, String title,
                                  final int resultCode, boolean isCancelable) {
        if (!isFinishing() && !isDestroyed()) {
            AppLogger.logClass("[CocosBaseClassActivity - showOptionDialog] showOptionDialog  显示弹框 先dismiss");
            dismiss(mTalkDialog);
            AppLogger.logClass("[CocosBaseClassActivity - showOptionDialog] dismiss 后弹框");
            mTalkDialog = new TalkAlertDialog(this, R.style.dialog_untran);
            mTalkDialog
                    .withTitle(ResourceUtil.getLocalizedString("common_title_reminder"))
                    .withMessage(dlgContent)
                    .withEffect(Effectstype.FadeIn)
                    .isCancelableOnTouchOutside(false)
                    .isCancelable(isCancelable)
                    .withButton1Text(btn1Text)
                    .setButton1Click(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            onOptionDlgBtn1Clicked(resultCode);
                        }
                    });
            // With null or empty btn2Text the dialog has only one button; the forced-exit tier
            // relies on this.
            if (!TextUtils.isEmpty(btn2Text)) {
                mTalkDialog.withButton2Text(btn2Text).setButton2Click(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onOptionDlgBtn2Clicked(resultCode);
                    }
                });
            }
            mTalkDialog.show();
        }
    }

    /**
     * Null-tolerant, and any exception from dismissal is swallowed, so callers can dismiss without
     * checking the dialog's state.
     */
    private void dismiss(Dialog dialog) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Logs the simple name of the concrete subclass, not of this base class; a failure is only
     * printed.
     */
    private void saveClassNameLog() {
        try {
            NetworkLogger.INSTANCE.logPage(getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求权限的结果回调，需要在此判断权限是否全部授权，视具体情况来定
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // When there is no class manager (the base getClassMgr returns null), the result is
        // dropped entirely and super is not called.
        ClassRoomListener manager = getClassMgr();
        if (manager == null)
            return;
        // Only request code 10086 is handled here; any other code goes straight to super. For
        // 10086, super is still called once at the end.
        if (requestCode != 10086) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        AppLogger.logClass("[CocosBaseClassActivity]   请求权限的结果回调 :::::: ");
        // All granted: camera reported as open, then initClassRoom runs before onPermissionOK.
        // Otherwise the actual camera state is reported and the settings dialog offers a second
        // chance.
        if (PermissionUtil.isAllGranted(grantResults)) {
            AppLogger.logClass("[CocosBaseClassActivity]  所有权限检测通过 :::::: ");
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_CAMERA_AUTHORIZATION_STATUS", Pair.create("is_use", STATUS_OPEN_CAMERA));
            manager.initClassRoom();
            onPermissionOK();
        } else {
            boolean isCameraGrantedOfSystem = PermissionChecker.checkSelfPermission(AppDeviceInfo.getAppContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            AppLogger.logClass("[CocosBaseClassActivity]       请求系统权限时，摄像头权限是否开启 ::::: " + isCameraGrantedOfSystem);
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_CAMERA_AUTHORIZATION_STATUS", Pair.create("is_use", isCameraGrantedOfSystem ? STATUS_OPEN_CAMERA : STATUS_CLOSE_CAMERA));
            AppLogger.logClass("[CocosBaseClassActivity]       权限解释弹框中点击了允许，但是请求系统权限时未全部授权，触发二次确认弹框(1) :::::: ");
            showSettingDialog(manager);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 权限被拒绝时再次触发设置权限弹框
     *
     * @param manager
     */
    public void showSettingDialog(final ClassRoomListener manager) {
        // Button 1 exits with close type 4 and then opens the app settings. Button 2 reports the
        // camera as closed only if it is denied, then continues into the classroom when the
        // Bluetooth permissions are held, and otherwise exits with close type 8.
        String des = PermissionUtil.getCameraAudioHintMessage();
        PermissionUtil.showPermissionDialog(new WeakReference<Context>(this), des, false, new PermissionUtil.PermissionDialogListener() {

            @Override
            public void btn1Onclick() {
                AppLogger.logClass("[CocosBaseClassActivity]       二次确认弹框(1) - 点击去设置 ::::: ");
                onExitClass(4);
                FileUriUtils.openAppSettings(AppDeviceInfo.getAppContext());
            }

            @Override
            public void btn2Onclick() {
                AppLogger.logClass("[CocosBaseClassActivity]       二次确认弹框(1) - 点击忽略 ::::: ");
                boolean isCameraGrantedOfSystem = PermissionChecker.checkSelfPermission(AppDeviceInfo.getAppContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                AppLogger.logClass("[CocosBaseClassActivity]       二次确认弹框(1) - 点击忽略时，摄像头权限是否开启 ::::: " + isCameraGrantedOfSystem);
                if (!isCameraGrantedOfSystem)   // 只上报关闭状态
                    DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_CAMERA_AUTHORIZATION_STATUS", Pair.create("is_use", STATUS_CLOSE_CAMERA));
                // Continuing after "ignore" depends only on the Bluetooth permissions, not on the
                // camera or audio permissions.
                if (PermissionUtil.hasBluetoothPermissions()) {
                    manager.initClassRoom();
                    onPermissionOK();
                } else
                    onExitClass(8);
            }
        });
    }

    /**
     * tips提示框
     *
     * @param msg
     * @param second
     */
    protected void showToastTips(String msg, long second) {
        showToastTips(msg, second, 4);
    }


    @Override
    public void showToastTips(String msg, long second, int gravity) {
        // Uses the root set through setToastRoot if there is one, else the window's content view.
        // mMyToastView is created in initView, so this must not run before initView.
        if (mTipToastRoot != null) {
            mMyToastView.show(mTipToastRoot, gravity, second, msg);
        } else {
            mMyToastView.show((ViewGroup) findViewById(android.R.id.content), gravity, second, msg);
        }
    }

    public void setToastRoot(ViewGroup tipToastRoot) {
        mTipToastRoot = tipToastRoot;
    }


    /**
     * 根据注册的id来格式返回string
     *
     * @param mid
     * @return
     */
    public String getRString(String mid) {
        return ResourceUtil.getLocalizedString(mid);
    }

    /*---------------------------------教室常用接口--------------------------------------------*/
    public void loadData() {
    }

    /**
     * Subclasses return true to have onCreate register the network receiver and onDestroy
     * unregister it. The value must be the same at both times, because mNetWorkHelper is only
     * created when it is true.
     */
    public boolean needNetState() {
        // 默认不监听网络
        return false;
    }


    /**
     * get the class logic manager.
     * Sub class can override it and provide its own implementation
     *
     * @return
     */
    @Override
    public ClassRoomListener getClassMgr() {
        // Null by default; onRequestPermissionsResult and the network callback both handle the
        // null case.
        return null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    protected void onPermissionOK() {

    }

    protected void onNetConnectBreak(long classType) {

    }

    /**
     * Retries the server-time request only when a course end time is known and no server time has
     * arrived yet, at most once per 180000 ms. Example: a retry at now = T sets the last-request
     * mark to T, so ticks before T + 180000 do nothing.
     */
    @Override
    public void onTick() {
        if (GlobalParams.lastSyncTime == 0) {
            return;
        }
        if (mCurrServiceTime == 0) {
            long nowMs = System.currentTimeMillis();
            if (nowMs - mLastServiceTimeRequestMs >= SERVICE_TIME_REQUEST_INTERVAL_MS) {
                mLastServiceTimeRequestMs = nowMs;
                AppLogger.logClass("[CocosBaseClassActivity - onTick] mCurrServiceTime = 0，再次调用时间戳接口。 ");
                // The result reaches the observer registered in setObserve, which schedules the
                // alarms.
                mCommonViewModel.loadServerTime();
            }
        }
    }

    public void loadCustomerEvent() {
        EventBus.getDefault().post(new CommonEvent(20001));
    }

    @Override
    public void enterChat() {
    }

    public boolean needEventBus() {
        return false;
    }

    @Override
    public void fullScreen(boolean enable) {

    }

    /**
     * Records analytics events only; subclasses add the actual enter handling.
     */
    @Override
    public void handleEnterClass(int isPrivately, Object exMsg) {
        MobclickAgent.onEvent(this, "EnterClass");
        DataCollect.onAppEvent(this.getApplicationContext(), "Class_system_message_logging_in");
    }


    /**
     * 退出教室
     *
     * @param closeType
     */
    protected void onExitClass(int closeType) {
        // 取消强制退出的延时任务
        if (mForceExitRunnable != null) {
            // Drops a pending forced exit so it cannot fire after the exit already started. The
            // base method does not finish the activity; subclasses act on closeType.
            mForceExitHandler.removeCallbacks(mForceExitRunnable);
            mForceExitRunnable = null;
        }
        // 取消所有闹钟
        cancelEndReminders();
        MobclickAgent.onEvent(this.getApplicationContext(), "ExitClass");

    }

    /*----------------------------利用系统提供的api来提供时间精准提醒的闹钟实现弹框-----------------------------------*/

    // 每级对应的请求码基准值：REQUEST_CODE_BASE + tierIndex
    private static final int ALARM_REQUEST_CODE_BASE = 9000;

    /**
     * 取消所有已注册的弹框闹钟。
     * onDestroy() 和 onExitClass() 中调用，防止退出教室后继续弹框。
     */
    private void cancelEndReminders()
    {
        // Rebuilds PendingIntents with the same component, action and request code (9000 + index)
        // used when scheduling. Extras are not part of PendingIntent matching, so these match the
        // scheduled alarms even without tier_index.
        if (GlobalParams.RETRY_INTERVALS == null)
            return;
        AlarmManager alarmManager = (AlarmManager)
                getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null)
            return;
        // Loops over every tier, scheduled or not; getBroadcast with these flags still returns a
        // PendingIntent for an unscheduled tier, which is then cancelled.
        for (int i = 0; i < GlobalParams.RETRY_INTERVALS.length; i++)
        {
            Intent intent = new Intent(this, ClassroomEndReminderReceiver.class);
            intent.setAction("com.gardenor.baseclass.ACTION_CLASSROOM_END_REMINDER");
            PendingIntent pi = PendingIntent.getBroadcast(
                    this,
                    ALARM_REQUEST_CODE_BASE + i,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
            if (pi != null)
            {
                alarmManager.cancel(pi);
                pi.cancel();
            }
        }
    }


    /**
     * 进入页面时，根据当前绝对时间判断是否已超过课程结束时间，
     * 如果是，直接显示对应等级的结束提示弹框，无需依赖闹钟广播。
     */
    private void checkAlarmByTimeIfNeeded()
    {
        // Catches end tiers whose broadcast was missed, using the same time mapping as the
        // scheduler; it needs the end time, server time and entry time to be non-zero.
        AppLog.info("[CocosBaseClassActivity] mCurrCourseEndTimestamp=" + GlobalParams.lastSyncTime
                +" mCurrServiceTime=" + mCurrServiceTime +" mEnterStartTime=" + mEnterStartTime);
        // --- 基础前置条件检查（任一不满足则直接跳过）---
        if (GlobalParams.lastSyncTime == 0)
        {
            return;
        }
        if (mCurrServiceTime == 0)
        {
            return;
        }
        if (mEnterStartTime == 0)
        {
            return;
        }
        // --- 时间映射计算（与 scheduleEndReminders 保持一致）---
        long elapsedEndTimestampMs = mEnterStartTime + (GlobalParams.lastSyncTime - mCurrServiceTime);
        // Example: entry at elapsed 1,000,000 ms with server time 10,000,000 and end 10,600,000
        // maps the end to elapsed 1,600,000; a 10-minute interval then triggers at 2,200,000.
        long elapsedNowMs = SystemClock.elapsedRealtime();
        // 检查各级是否已到触发
        int triggeredTier = -1;
        // Keeps the last array index whose threshold has passed; intervals are stored in minutes
        // and converted to milliseconds.
        for (int tier = 0; tier < GlobalParams.RETRY_INTERVALS.length; tier++)
        {
            if (elapsedNowMs >= elapsedEndTimestampMs + GlobalParams.RETRY_INTERVALS[tier] * 60 * 1000L)
            {
                triggeredTier = tier;
            }
        }
        // --- 判断是否需要弹框 ---
        if (triggeredTier < 0)
        {
            return;
        }
        AppLogger.logClass("[CocosBaseClassActivity - onResume] 时间检查发现应触发弹框，tier = " + triggeredTier);
        // --- 触发弹框 ---
        showClassInvalidDialogIfNeeded(triggeredTier);
    }

    /**
     * 在页面未销毁且等级高于已显示等级时，显示课程结束提示弹框
     *
     * @param tier 弹框等级
     */
    private void showClassInvalidDialogIfNeeded(int tier)
    {
        // Activity 已销毁时，跳过弹窗逻辑
        if (isFinishing() || isDestroyed()) {
            AppLogger.logClass("[CocosBaseClassActivity] Activity 已销毁，跳过弹框逻辑 tier = " + tier);
            return;
        }
        // Only escalates: a tier equal to or below the one already shown is ignored, so an alarm
        // and the onResume check for the same tier produce one dialog.
        if (tier > mLastShownDialogTier) {
            mLastShownDialogTier = tier;
            showClassInvalidDialog(tier);
        }
    }

    /**
     * 显示对应等级的结束提示弹框。
     * 最后一级：强制退出弹框，5s 后自动退出教室。
     * 第一级（非最后一级）：第一条软性提示。
     * 其余等级：第二条软性提示，可选择退出或取消。
     */
    private void showClassInvalidDialog(int tier)
    {
        // The last index of RETRY_INTERVALS is the forced-exit tier. Tier 0 gets the first soft
        // message unless it is also the last, as happens with a one-element array. Every other
        // tier gets the second soft message.
        if (tier < 0) {
            return;
        }
        AppLogger.logClass("[CocosBaseClassActivity] 显示弹框  " + tier);
        String tipBtn1Txt = ResourceUtil.getLocalizedString("classroom_btn_exit");
        String tipBtn2Txt = ResourceUtil.getLocalizedString("common_dialog_cancel_btn");
        boolean isLastTier = tier == GlobalParams.RETRY_INTERVALS.length - 1; // 是否为最后一级
        boolean singleSoftTipMode = tier == 0 && !isLastTier;
        String tipContent;
        if (isLastTier) {
            // 最后一级：强制退出弹框，只显示退出按钮
            tipContent = ResourceUtil.getLocalizedString("classroom_end_reminder_force_message");
            // Replaces any earlier forced-exit task so only one is ever posted.
            if (mForceExitRunnable != null) {
                mForceExitHandler.removeCallbacks(mForceExitRunnable);
            }
            // After 5000 ms, sends the user log, dismisses the dialog and exits with close type 7,
            // whether or not the user pressed a button.
            mForceExitRunnable = () -> {
                SocketManager2.getInstance().sendUserLog(0, 1, 0, "");
                dismiss(mTalkDialog);
                onExitClass(7);
            };
            AppLogger.logClass("[CocosBaseClassActivity] 教室已结束超 60 分钟，弹出强退弹框，5s 后自动退出教室 >>>> ");
            mForceExitHandler.postDelayed(mForceExitRunnable, 5000); // 5s 后自动退出
            // Happens at the same time as the forced-exit dialog, not after the delay.
            sendBroadcastFinish();
            // An empty second label leaves the forced-exit dialog with only the exit button; every
            // tier's dialog is non-cancelable and uses result code 90003.
            tipBtn2Txt = "";
        } else if (singleSoftTipMode) {
            tipContent = ResourceUtil.getLocalizedString("classroom_end_reminder_soft_first_message");
        } else {
            // 其余等级：软性提示，可选择退出或取消
            tipContent = ResourceUtil.getLocalizedString("classroom_end_reminder_soft_second_message");
        }
        // The last tier and the soft tiers report under different page-view names.
        if (isLastTier) {
            DataCollect.onPvEvent(this, "PG_CLASS_POP");
        } else {
            DataCollect.onPvEvent(this, "PG_CLASS_POPUP");
        }
        // 弹框阻断 - 不可取消
        showOptionDialog(tipContent, tipBtn1Txt, tipBtn2Txt, 90003, false);
    }


    private void sendBroadcastFinish() {
        // setPackage limits delivery to receivers inside this app.
        Intent intent = new Intent("com.gardenor.ACTION_COURSE_DETAIL_FINISH");
        intent.setPackage(getPackageName());
        this.sendBroadcast(intent);
    }

    /**
     * 根据课程结束时间戳、服务器时间和进入教室的开机时间，
     * 以 RETRY_INTERVALS 为间隔用 AlarmManager + ELAPSED_REALTIME_WAKEUP
     * 注册各级提醒闹钟（每级一次性），
     * 到时通过广播通知 BroadcastReceiver。
     */
    private void scheduleEndReminders()
    {
        // Converts the server-time end stamp into elapsed time, then registers one alarm per tier.
        // Of the tiers already past, only the latest gets an alarm, which fires at once, so a late
        // entry shows one dialog instead of a burst.
        AppLogger.logClass("[CocosBaseClassActivity]scheduleEndReminders 课程endtime时间戳 ::: " +
                "mCurrCourseEndTimestamp=" + GlobalParams.lastSyncTime +
                ", mCurrServiceTime=" + mCurrServiceTime);
        // 前置检查:课程结束时间、服务时间必须已获取
        if (GlobalParams.lastSyncTime == 0)
        {
            return;
        }
        if (mCurrServiceTime == 0)
        {
            return;
        }
        // 获取 AlarmManager
        AlarmManager alarmManager = (AlarmManager)
                getSystemService(Context.ALARM_SERVICE);

        if (alarmManager == null)
        {
            AppLogger.logClass("[CocosBaseClassActivity] 设置闹钟异常 ::: alarmManager == null ");
            return;
        }
        //  计算 课程结束绝对时间对应的开机时间
        long elapsedEndTimestampMs = mEnterStartTime + (GlobalParams.lastSyncTime - mCurrServiceTime);
        // 预计算最后一个已过期的等级（只保留该级别立即触发）
        int lastExpiredTier = -1;
        // Example: if tiers 0 and 1 are past and tier 2 is in the future, lastExpiredTier is 1;
        // tier 0 is skipped, tier 1 gets a past trigger time and fires at once, and tier 2 is
        // scheduled normally.
        for (int tier = 0; tier < GlobalParams.RETRY_INTERVALS.length; tier++)
        {
            long triggerAtMs = elapsedEndTimestampMs + GlobalParams.RETRY_INTERVALS[tier] * 60 * 1000L;
            // elapsedRealtime is read again on each pass, so a tier that crosses its threshold
            // between the two loops is still treated as expired.
            if (triggerAtMs <= SystemClock.elapsedRealtime())
            {
                lastExpiredTier = tier;
            }
        }
        // 为每个等级注册一个独立的闹钟
        for (int tier = 0; tier < GlobalParams.RETRY_INTERVALS.length; tier++)
        {
            long triggerAtMs = elapsedEndTimestampMs + GlobalParams.RETRY_INTERVALS[tier] * 60 * 1000L;
            // 检查是否已过期
            if (triggerAtMs <= SystemClock.elapsedRealtime())
            {
                // 已过期：仅保留最后一个已过期级别设置立即闹钟，其余过期级别跳过
                if (tier != lastExpiredTier) {
                    AppLogger.logClass("[CocosBaseClassActivity] 弹框等级 " + tier + " 已过期，跳过设置闹钟");
                    continue;
                }
                AppLogger.logClass("[CocosBaseClassActivity] 弹框等级 " + tier + " 已过期，保留最后一个立即触发");
            }
            // 拼装intent进行广播唤起对应 BroadcastReceiver
            Intent intent = new Intent(this, ClassroomEndReminderReceiver.class);
            // Each tier has its own request code, so alarms do not overwrite each other.
            // FLAG_UPDATE_CURRENT replaces the extras when the same tier is scheduled again, and
            // FLAG_IMMUTABLE is required for new PendingIntents on recent Android.
            intent.setAction("com.gardenor.baseclass.ACTION_CLASSROOM_END_REMINDER");
            intent.putExtra("tier_index", tier);
            PendingIntent pi = PendingIntent.getBroadcast(
                    this,
                    ALARM_REQUEST_CODE_BASE + tier,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
            // 使用 ELAPSED_REALTIME_WAKEUP，开机时间不受系统时间修改、时区切换、NTP 校准影响
            int alarmType = AlarmManager.ELAPSED_REALTIME_WAKEUP;
            // From Android 12, exact alarms need the exact-alarm permission; without it, the
            // inexact setAndAllowWhileIdle may fire later than triggerAtMs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            {
                AppLogger.logClass("[CocosBaseClassActivity] 设置课程结束 " + GlobalParams.RETRY_INTERVALS[tier] + " 分钟闹钟 >>>>>");
                // Android 12+ 需要 SCHEDULE_EXACT_ALARM 权限，无权限时使用非精确闹钟。
                try
                {
                    AppLogger.logClass("[CocosBaseClassActivity] 是否有精准闹钟权限 :::: "
                            + alarmManager.canScheduleExactAlarms());
                    if (alarmManager.canScheduleExactAlarms())
                    {
                        alarmManager.setExactAndAllowWhileIdle(alarmType, triggerAtMs, pi);
                    } else
                    {
                        // 降级为非精确闹钟
                        alarmManager.setAndAllowWhileIdle(alarmType, triggerAtMs, pi);
                    }
                } catch (SecurityException e)
                {
                    // 捕获可能的SecurityException（防御性编程），降级为非精确闹钟
                    AppLogger.logClass("[CocosBaseClassActivity] 获取精准闹钟权限异常，使用降级方案， msg : " + e.getMessage());
                    // Fallback if the permission check and the exact call throw.
                    alarmManager.setAndAllowWhileIdle(alarmType, triggerAtMs, pi);
                }
            } else
            {
                // Android 11 及以下直接使用精确闹钟
                alarmManager.setExactAndAllowWhileIdle(alarmType, triggerAtMs, pi);
            }
        }
    }


    /**
     * A zero stamp is ignored. Each non-zero stamp resets the entry time and reschedules; because
     * the request codes repeat per tier, rescheduling replaces the earlier alarms.
     */
    private void setObserve() {
        mCommonViewModel.serverTime.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long stamp) {
                if (stamp != 0) {
                    // 记录进入时间、获得服务器时间
                    mEnterStartTime = SystemClock.elapsedRealtime();
                    // Stored before scheduling, because scheduleEndReminders returns early while
                    // mCurrServiceTime is 0.
                    mCurrServiceTime = stamp;
                    // 设置结束课程闹钟
                    scheduleEndReminders();
                }
            }
        });
    }

    // 点击弹框主按钮的响应处理
    protected void onOptionDlgBtn1Clicked(final int resultCode) {
        // Always dismisses first. 90001 opens the app storage root, 90002 (back-press confirm)
        // exits with close type 3, and 90003 (end reminder) exits with close type 4; any other
        // code only dismisses.
        dismiss(mTalkDialog);
        if (resultCode == 90001) {
            FileUriUtils.openStorage(this, StoragePaths.getAppRootPath());
        } else if (resultCode == 90002) {
            SocketManager2.getInstance().sendUserLog(0, 1, 0, "");
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "Onetooneclassroom", "返回");
            AppLogger.logTagged("shangke", "学生点击退出教室");
            onExitClass(3);
        }else if (resultCode == 90003) {
            SocketManager2.getInstance().sendUserLog(0, 1, 0, "");
            AppLogger.logTagged("shangke", "课程已结束 - 主动点击“退出提醒弹框 - 退出教室”的按钮");
            DataCollect.onClickEvent(this, "CK_CLASS_POPUP", Pair.create("status", "1"));
            onExitClass(4);
        }
    }

    /**
     * Button 2 only dismisses and logs; it never exits, so the classroom continues until a higher
     * tier appears.
     */
    protected void onOptionDlgBtn2Clicked(int resultCode) {
        dismiss(mTalkDialog);
        if (resultCode == 90002) {
            SocketManager2.getInstance().sendUserLog(0, 0, 0, "");
        } else if (resultCode == 90003) {
            SocketManager2.getInstance().sendUserLog(0, 0, 0, "");
            AppLogger.logTagged("shangke", "课程已结束 - 主动点击“退出提醒弹框 - 取消”的按钮");
            DataCollect.onClickEvent(this, "CK_CLASS_POPUP", Pair.create("status", "2"));
        }
    }


    /**
     * 快捷创建 ViewModel
     */
    protected final <T extends AbsViewModel> T createStateful(Class<T> clazz) {
        // Scoped to this activity, so repeated calls with the same class return the same instance.
        ViewModelProvider provider = new ViewModelProvider(this);
        return provider.get(clazz);
    }

    /**
     * 初始化组件
     * Note: Subclass can override it for initializing views.
     */
    public void initView(@Nullable View contentView) {
        // Subclasses that override this must call super, or mMyToastView and mCrvm stay null.
        mMyToastView = new MyToastView(this, false);
        mCrvm = createStateful(ClassroomViewModel.class);
    }

    public abstract void initParam(@Nullable Bundle extras);


    /*-----------------------------------------------------------------------------*/
    public abstract int getLayoutId();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys are consumed and open a new volume dialog on each press, so the default
        // volume handling does not run for them.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mDialogBuilder = new VolumeSettingDialog(this, R.style.dialog_untran);
            mDialogBuilder.setCanceledOnTouchOutside(true);
            mDialogBuilder.show();
            mDialogBuilder.startCountDownTimer();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        try {
            // A failure in formatting or reporting is only logged, so the exit confirmation still
            // appears.
            String currentTime = DateTimeUtils2.formatDate(new java.util.Date(System.currentTimeMillis()), "HH:mm:ss");
            DataCollect.onClickEvent(this, "CK_QUIT_CLASS_CONFIRM", Pair.create("current_time", currentTime));
        } catch (Exception e) {
            AppLog.info("退出教室埋点异常 >>>>> " + e.getMessage());
        }
        // Back never finishes the activity directly; exiting goes through button 1 with result
        // code 90002.
        showOptionDialog(ResourceUtil.getLocalizedString("common_dialog_desc_exit_classroom"),
                ResourceUtil.getLocalizedString("common_dialog_confirm_btn"),
                ResourceUtil.getLocalizedString("common_dialog_cancel_btn"), 90002);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared here so the alarm receiver stores tiers for onResume instead of showing dialogs
        // off-screen.
        mIsActivityResumed = false;
        AppLogger.logClass("[CocosBaseClassActivity - onPause] 教室页面不可见");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsActivityResumed = true;
        AppLogger.logClass("[CocosBaseClassActivity - onResume] 教室页面可见");
        // 时间检测 - 检查后台期间的闹钟回调
        if (mPendingAlarmTierIndex >= 0) {
            // Cleared before showing so the same tier is not consumed twice. When nothing is
            // pending, the time check below covers broadcasts that never arrived.
            int tier = mPendingAlarmTierIndex;
            mPendingAlarmTierIndex = -1;
            AppLogger.logClass("[CocosBaseClassActivity - onResume] -------- 页面可见时，触发待处理的课程结束弹框，tier = " + tier);
            showClassInvalidDialogIfNeeded(tier);
        } else {
            AppLogger.logClass("[CocosBaseClassActivity - onResume] -------- 后台期间没有收到结束闹钟，为避免异常情况，直接检查时间是否结束");
            checkAlarmByTimeIfNeeded();
        }
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Held true for the activity's lifetime and set back to false in onDestroy.
        GlobalParams.isRecordingPaused = true;

        // 记录类名
        saveClassNameLog();
        // 设置音量
        AudioUtil.checkMusicVolume(this, 0.7F);
        AudioUtil.checkCallVolume(this, 0.7F);
        AudioUtil.checkSystemVolume(this, 0.7F);
        // -1 when the auto-rotation camera switch is off.
        BlitzSdkProxy.cameraDisplayOrientation =
                AppConfig.getAutoRotationCameraSwitch() ? CameraUtils.getCameraDisplayOrientation(this) : -1;

        if (needNetState()) {
            mNetWorkHelper = new NetworkHelper();
            mNetWorkHelper.registerNetReceiver(this, mNetCallback);
        }

        // Inflated with no parent before setContentView. initView then gets this view, initParam
        // gets the launch extras, and loadData runs last.
        View contentView = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(contentView);
        if (needEventBus())
            EventBus.getDefault().register(this);

        initView(contentView);
        initParam(getIntent().getExtras());
        loadData();
        loadCustomerEvent();

        // 上课埋点
        AppLogger.logClass("[" + TAG_CocosCocosBaseClassActivity + " - onCreate] 设备信息 appInfo = " + BaseBean.getBaseBeanStr(this) + DeviceInfo.instance(this).extendParams());


        // The observer is attached before the first request, and the alarm receiver is registered
        // at the end of onCreate.
        mCommonViewModel = createStateful(ServerTimeViewModel.class);
        setObserve();
        mCommonViewModel.loadServerTime();
        registerAlarmReceiver();
    }

    @Override
    protected void onDestroy() {
        // Mirrors the flag set in onCreate.
        GlobalParams.isRecordingPaused = false;

        MobclickAgent.onEvent(this, "ExitClass");
        if (needEventBus())
            EventBus.getDefault().unregister(this);
        if (needNetState()) {
            // mNetWorkHelper exists only if needNetState() was true in onCreate.
            mNetWorkHelper.unRegisterNetReceiver(this, mNetCallback);
        }

        // Stops a forced exit from firing on a destroyed activity.
        if (mForceExitRunnable != null) {
            mForceExitHandler.removeCallbacks(mForceExitRunnable);
            mForceExitRunnable = null;
        }

        // 取消所有闹钟（页面销毁，不需要再提醒）
        cancelEndReminders();

        // 注销闹钟广播接收器
        if (mAlarmEventReceiver != null) {
            try {
                // An unregistered receiver throws IllegalArgumentException, which is only logged
                // here.
                unregisterReceiver(mAlarmEventReceiver);
            } catch (IllegalArgumentException e) {
                AppLogger.logClass("[CocosBaseClassActivity] unregisterReceiver 异常（receiver未注册）: " + e.getMessage());
            }
            mAlarmEventReceiver = null;
        }

        // Reset to 0 so onTick, scheduleEndReminders and checkAlarmByTimeIfNeeded skip until it is
        // set again.
        GlobalParams.lastSyncTime = 0;

        super.onDestroy();
    }


    /**
     * openStatus is reported as given; STATUS_OPEN_CAMERA and STATUS_CLOSE_CAMERA are the values
     * used elsewhere in this class.
     */
    public void clickCameraDataCollect(String openStatus) {
        DataCollect.onClickEvent(this.getApplicationContext(), "CK_CAMERA_USE", Pair.create("is_use", openStatus));
    }
}
