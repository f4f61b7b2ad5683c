/*
 * Base activity for a live classroom screen. It connects to the room socket, drives a Blitz media
 * SDK, and turns callbacks from both into toasts, analytics events and UI handler messages. Entry
 * starts at enterClassWithPermission, which leads to realEnterClass; that registers this activity
 * on the socket and enters the class. The socket then sends an SDK list through
 * onQuaveFenListChanged, which logs the SDK in with the list's first type; a successful login
 * joins the session. A failed login or session removes that type and sends the shortened list
 * back. mLastUseSdk, mSdkList, the speaking, teacher and PDF-change flags and mIsCCControllingRoom
 * are the state these callbacks share; empty hooks such as onShapePagerAdapter, ccRestoreBook,
 * ccChangeBook and showSpiritTip are for subclasses to fill.
 */
package com.gardenor.baseclass.ui.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.R;
import com.gardenor.baseclass.controller.AudioBreakController;
import com.gardenor.baseclass.dialog.QuestionDialog;
import com.gardenor.baseclass.receiver.HeadsetPlugHelper;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.baseclass.socket.deprecated.ClassNotifyBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.material.SockUpdateMaterialResponse;
import com.gardenor.baseclass.socket.material.UpdateMaterInfoBean;
import com.gardenor.baseclass.socket.pencil.CursorPosResponseBean;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;
import com.gardenor.baseclass.upload.ClassStateUploader;
import com.gardenor.baseclass.util.RoomStatusReporter;
import com.gardenor.baseclass.view.PaletteView;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzEventListener;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.beauty.BeautifyParamBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.logsdk.userevent.bean.BaseBean;
import com.gardenor.basiclib.pdfcore.shape.BaseShape;
import com.gardenor.basiclib.pdfcore.shape.ShapeDrawable;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * One instance serves as handler callback, socket listener and media SDK listener, so it must be
 * added to and removed from the objects returned by SocketManager2.getInstance() and
 * BlitzSdkWrapper.getInstance() as the class is entered and left.
 */
public abstract class BaseClassSdkActivity extends BaseRoomUIActivity implements WeakHandler.MessageCallback, SocketManager2.SocketListener, BlitzEventListener {
    public static final String TAG = BaseClassSdkActivity.class.getSimpleName();

    /**
     * Minimum gap in milliseconds between two "say" log lines for the same role in
     * handleAudioAnim. With volume callbacks every 100 ms, at most one line per role is written
     * every 4000 ms.
     */
    private static final int VOICE_RECORD_DURATION = 4000;
    /**
     * handleAudioAnim treats a value below 5 as silence and 5 or more as speech. onAudioVolume
     * passes volume * 10, so volume 0 is silent and volume 1 (value 10) already counts as
     * speaking.
     */
    private static final int THRESHOLD = 5;
    protected BeautifyParamBean mBeautifyParamBean;
    /**
     * Messages sent here by id (4, 5, 7, 8, 10, 106) come back to the WeakHandler.MessageCallback
     * that this class declares.
     */
    protected final WeakHandler mUIHandler = new WeakHandler(this);
    protected final ShapeManager mShapeManager = ShapeManager.getInstance();
    private QuestionDialog mQuestionDlg;
    private final BlitzSdkWrapper mBlitzSdk = BlitzSdkWrapper.getInstance();
    private final SocketManager2 mSocketManager = SocketManager2.getInstance();
    /**
     * Holds the outcome of the most recent onEnterSessionResult and stays false until a session is
     * entered.
     */
    protected boolean sessionResult = false;
    //当前使用的sdk类型
    private byte mLastUseSdk;
    /**
     * Set to the list from the latest matching socket notification, and null before the first one.
     * The entry at index 0 is the SDK to use. sendChangeQuaveFenList removes failed types from
     * this same list object.
     */
    private List<Byte> mSdkList = null;
    /**
     * Shown by showSdkErrorTip; the listener set there releases the room once the user acts on it.
     */
    private final AudioBreakController mClassController = new AudioBreakController(this);
    /**
     * Set by onConnectionSetup and cleared by onConnectionBreak.
     */
    protected boolean mNetAvailable = false;
    /**
     * onAudioVolume checks this flag; onConnectionBreak clears it along with both speaking flags.
     */
    protected boolean mTeacherInClass = false;
    /**
     * The two speaking flags record the last state reported, so handleAudioAnim sends a UI message
     * only when speech starts or stops, not on every volume sample.
     */
    protected boolean mStuSpeaking = false;
    protected boolean mTeaSpeaking = false;
    /**
     * Started through start2 each time an SDK is chosen and stopped in onDestroy.
     */
    private final ClassStateUploader mUpLoadClassStateHelper = new ClassStateUploader();

    private AudioManager mAudioManger = null;
    private HeadsetPlugHelper mHeadSetHelper = null;
    /**
     * Makes the camera state and the speaker follow the headset. The speakerphone is changed only
     * while it is off: it is then turned on for state 0 and left off for any other state. The
     * audio manager is looked up on the first call and kept for later ones.
     */
    private final HeadsetPlugHelper.HeadsetStateListener mHeadSetListener = new HeadsetPlugHelper.HeadsetStateListener() {
        @Override
        public void onHeadsetStateChanged(int state) {
            if (mBlitzSdk != null) {
                if (state == 0) {//没插耳机
                    mBlitzSdk.setCameraState(true);
                } else {//插耳机
                    mBlitzSdk.setCameraState(false);
                }
                if (mAudioManger == null) {
                    mAudioManger = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                }
                if (mAudioManger != null && !mAudioManger.isSpeakerphoneOn()) {
                    mAudioManger.setSpeakerphoneOn(state == 0);
                }
            }
        }
    };

    private static final int REQ_CODE = 13444;

    @Override
    public void classCommonSettingNotify(int code) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHeadSetHelper != null) {
            mHeadSetHelper.unregister(this, mHeadSetListener);
        }
        mUpLoadClassStateHelper.stop();
        SocketManager2.getInstance().disconnect();
        AppLogger.release();
    }

    /**
     * Combines the teacher flag, set by magic type 81, with the student flag passed in. Teacher
     * true and student true shows the success toast. Teacher true and student false shows nothing.
     * Teacher false shows the replace-material toast whatever the student flag is.
     */
    protected void handCheckPdfChangeSuc(boolean mIsStuChangePdfSuccess) {
        this.mIsStuChangePdfSuccess = mIsStuChangePdfSuccess;
        if (mIsTeaChangePdfSuccess) {
            if (mIsStuChangePdfSuccess) {
                this.showToastTips(getRString("class_status_change_suc"), 2000L, 2);
            }
        } else {
            this.showToastTips(ResUtils.getString("class_replace_teaching_material"), 2000L, 1);
        }
    }


    /**
     * onPdfChanged resets both flags to false whenever a new material notification carries a bean,
     * so each change of material is confirmed from scratch.
     */
    private boolean mIsTeaChangePdfSuccess = false;
    private boolean mIsStuChangePdfSuccess = false;

    protected void sendConfirmStuPdfChange() {
        // The confirmation is an empty UpdateMaterInfoBean with no fields set here.
        mSocketManager.sendChangePdfSuccess(new UpdateMaterInfoBean());
    }

    protected void sendH5Star(int star) {
        mSocketManager.sendH5Star(star);
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        // The app info is logged on every start. The room status reporter is switched on only when
        // the activity is restored from a saved state; on a fresh start RoomStatusReporter.enabled
        // is left as it was.
        AppLogger.logClass("appInfo=" + BaseBean.getBaseBeanStr(this));
        if (savedInstanceState == null) {
            return;
        }
        setRecordClassPro(true);
    }


    /**
     * Writes the static RoomStatusReporter.enabled flag, which gates every reporter call in this
     * class (enter flag, SDK type, init flag and the preview and video flags).
     */
    private void setRecordClassPro(boolean mRecordClassPro) {
        if (mRecordClassPro) {
            RoomStatusReporter.enabled = true;
        } else {
            RoomStatusReporter.enabled = false;
        }
    }

    protected void levelClass() {
        // The logout goes out before the listener is removed and the socket is disconnected.
        AppLogger.logClass(">>> levelClass");
        mSocketManager.logout();
        mSocketManager.removeListener(this);
        mSocketManager.disconnect();
    }


    /**
     * 释放资源
     */
    protected void releaseAll() {
        //退出svc、sdk房间
        handleLogoutClass(true);
        // Reset after the full logout so that a new SDK list, even one naming the same type, logs
        // in again.
        mLastUseSdk = -1;
    }

    private void handleWhichMediaUse(byte sdkType) {
        // Does nothing once the activity is finishing, so no SDK login, headset receiver or
        // uploader is started for a closing screen.
        if (isFinishing()) {
            return;
        }
        handleEnterBlitz(sdkType);
        handleHeadSet();
        mUpLoadClassStateHelper.start2();
    }

    private void handleHeadSet() {
        // The helper is created once and reused; register runs on every SDK switch, and onDestroy
        // unregisters the same listener.
        if (mHeadSetHelper == null) {
            mHeadSetHelper = new HeadsetPlugHelper();
        }
        mHeadSetHelper.register(this, mHeadSetListener);
    }

    private void handleEnterBlitz(byte sdkType) {
        AppLogger.logClass("handleEnterBlitz=" + sdkType + ",设置mBlitzSdk登录参数");
        //为了可以使用音量键控制通话音量，用此语句
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        // The listener is added before login so that onBlitzLoginResult reaches this activity;
        // handleLogoutClass removes it again.
        mBlitzSdk.addListener(this);
        mBlitzSdk.setBeautify(mBeautifyParamBean);
        // The outcome arrives in onBlitzLoginResult, which joins the session on success or falls
        // back to the next SDK on failure.
        mBlitzSdk.login(this, false, sdkType);
        RoomStatusReporter.setSdkVersion(BlitzSdkWrapper.getVersion());
        AppLogger.logClass("handleEnterBlitz -- login....");
    }

    /**
     * If the classroom permissions are already granted, the class is entered at once. Otherwise
     * the camera and microphone request is shown, with showOpeninSettingDialog passed as the
     * fallback.
     */
    protected void enterClassWithPermission() {
        if (PermissionUtil.hasClassroomPermissions(this)) {
            AppLogger.logClass("requestPermissions 进入教室前请求权限，有权限，realEnterClass");
            realEnterClass();
        } else {
            AppLogger.logClass("enterClassWithPermission 进入教室前请求权限，无权限，弹出请求权限弹框");
            PermissionUtil.requestMicCameraPermissions(this, PermissionUtil.getClassroomPermissions(), this::showOpeninSettingDialog);
        }
    }


    /**
     * Sets the global in-class flag, prepares the socket and registers this listener before start
     * and enterClass, so the earliest socket callbacks reach this activity.
     */
    private void realEnterClass() {
        GlobalParams.isInClass = true;
        SocketManager2.getInstance().prepare();
        mSocketManager.addListener(this);
        // As the other rooms sign in (RealClassMgr, PreViewClassMgr): a start, then the enter,
        // which signs the socket in first when the last room left it logged out (a start then
        // only resets it)
        mSocketManager.start();
        mSocketManager.enterClass();
        AppLogger.logClass("上课开始时间:" + GlobalParams.classStartTime);
        // With a network, a 10-second logging-in toast covers the wait for the socket. Without
        // one, onSvcLoginResult(1) is called directly and shows the login-failure toast.
        if (NetworkUtils.isNetworkAvailable(this)) {
            AppLogger.logClass("进入教室开始登陆");
            showToastTips(getRString("class_logining"), 10 * 1000, 1);
            DataCollect.onAppEvent(this.getApplicationContext(), "Class_system_message_logging_in");// 系统消息-正在登录
        } else {
            AppLogger.logClass("进入教室无网络");
            onSvcLoginResult(1);
        }
        //进入教室打点
        MobclickAgent.onEvent(this, "EnterClass");
        AppLogger.logClass("appointId:" + GlobalParams.getAppointId());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 10086 is handled here; super is called for every code. When all
        // permissions are granted the class is entered. Otherwise the camera status is recorded as
        // "1" or "0" and the settings dialog is shown.
        if (requestCode == 10086) {
            AppLogger.logClass("[BaseClassSdkActivity]   请求权限的结果回调 :::::: ");
            if (PermissionUtil.isAllGranted(grantResults)) { //请求系统权限配置成功
                AppLogger.logClass("[BaseClassSdkActivity]  所有权限检测通过 :::::: ");
                String useValue = "1";
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_CAMERA_AUTHORIZATION_STATUS", Pair.create("is_use", useValue));
                realEnterClass();
            } else {
                boolean cameraOpen = ContextCompat.checkSelfPermission(AppDeviceInfo.getAppContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                AppLogger.logClass("[BaseClassSdkActivity]       请求系统权限时，摄像头权限是否开启 ::::: " + cameraOpen);
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_CAMERA_AUTHORIZATION_STATUS", Pair.create("is_use", cameraOpen ? "1" : "0"));
                AppLogger.logClass("[BaseClassSdkActivity]       权限解释弹框中点击了允许，但是请求系统权限时未全部授权，触发二次确认弹框(1) :::::: ");
                showOpeninSettingDialog();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The first button finishes the activity. The second records a denied camera as "0", then
     * enters the class only if Bluetooth permissions are held and finishes otherwise, so the class
     * can be entered with the camera still denied.
     */
    public void showOpeninSettingDialog() {
        String message = PermissionUtil.getCameraAudioHintMessage();
        PermissionUtil.showPermissionDialog(new WeakReference<>(this), message, false, new PermissionUtil.PermissionDialogListener() {
            @Override
            public void btn1Onclick() {
                AppLogger.logClass("[BaseClassSdkActivity]       二次确认弹框(1) - 点击去设置 ::::: ");
                finish();
            }

            @Override
            public void btn2Onclick() {
                AppLogger.logClass("[BaseClassSdkActivity]       二次确认弹框(1) - 点击忽略 ::::: ");
                boolean cameraOpen = ContextCompat.checkSelfPermission(AppDeviceInfo.getAppContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                AppLogger.logClass("[BaseClassSdkActivity]       二次确认弹框(1) - 点击忽略时，摄像头权限是否开启 ::::: " + cameraOpen);
                if (!cameraOpen) {
                    DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_CAMERA_AUTHORIZATION_STATUS", Pair.create("is_use", "0"));
                }
                if (PermissionUtil.hasBluetoothPermissions()) {
                    realEnterClass();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Only stops the SDK engine, and does nothing when the wrapper is null.
     */
    protected void setVideoRotation() {
        if (mBlitzSdk == null) {
            return;
        }
        mBlitzSdk.stopEngine();
    }

    /**
     * Only types 8 and 12 are removed before the remaining list is sent back through
     * changeQuaveFenList. Any other type, including -1, shows the fatal error tip straight away.
     * For example, [8, 12] after a failure of 8 becomes [12] and is sent, while [8] becomes empty
     * and shows the error tip.
     */
    private void sendChangeQuaveFenList(byte blitzinitFail) {
        if (mSdkList == null) return;
        // The text is taken before the removal, so both log lines show the list as it was
        // received.
        String sdkListStr = Arrays.toString(mSdkList.toArray());
        if (blitzinitFail == 8) {//8blitz初始化失败
            // Byte.valueOf makes this a removal by value through List.remove(Object). A plain byte
            // would widen to int and call remove(int index) instead.
            mSdkList.remove(Byte.valueOf((byte) 8));
            AppLogger.logClass("blitz8初始化失败 移除后sdkList ：" + sdkListStr);
        } else if (blitzinitFail == 12) {
            mSdkList.remove(Byte.valueOf((byte) 12));
            AppLogger.logClass("声网初始化失败 移除后sdkList ：" + sdkListStr);
        } else {
            showSdkErrorTip();
            return;
        }
        AppLogger.logClass("sendChangeQuaveFenList ：" + sdkListStr);
        if ((mSdkList != null ? mSdkList.size() : 0) > 0) {
            mSocketManager.changeQuaveFenList(mSdkList);
        } else {
            showSdkErrorTip();
        }
    }

    /**
     * 重置后退出教室
     */
    private void showSdkErrorTip() {
        // Shows the restart toast and records an event. When the controller's listener fires, it
        // releases the media and socket session, disconnects, and posts message 106 one second
        // later.
        showToastTips(getRString("class_fail_restart"), 2000L, 5);
        DataCollect.onAppEvent(this.getApplicationContext(), "Class_system_message_initialization_SDK_failed");
        mClassController.setListener(() -> {
            releaseAll();
            SocketManager2.getInstance().disconnect();
            mUIHandler.sendEmptyMessageDelayed(106, 1000);
        });
        mClassController.show();
    }


    @Override
    public void onEnterSessionResult(boolean mSessionResult, int error) {
        sessionResult = mSessionResult;
        AppLogger.logClass("[BaseClassSdkActivity-onEnterSessionResult]blitz onEnterSessionResult进入教室" + (mSessionResult ? "成功" : "失败"));
        if (mSessionResult) {
            AppLogger.logClass("blitz onEnterSessionResult success");
            showToastTips(getRString("class_enter_suc"), 2000L, 2);
            if (RoomStatusReporter.enabled) {
                RoomStatusReporter.setEnterClassFlag();
            }
            return;
        }
        AppLogger.logClass(String.format(Locale.ENGLISH,
                "blitz onEnterSessionResult fail, current sdk=%d, reason=%d",
                mLastUseSdk, error));
        if (error == 0) {
            AppLogger.logClass("blitz onEnterSessionResult 重连教室");
            mBlitzSdk.joinSession(String.valueOf(GlobalParams.getAppointId()));
        } else {
            AppLogger.logClass("blitz onEnterSessionResult 进入教室失败 sendChangeQuaveFenList (初始化sdk失败后，请求变更sdk列表)");
            showToastTips(getRString("class_login_fail") + ","
                    + getRString("net_error_again"), 2000L, 3);
            if (mBlitzSdk != null) {
                mBlitzSdk.release();
            }
            // mLastUseSdk must be read here before it is cleared, because the fallback removes
            // exactly this type from the list.
            sendChangeQuaveFenList(mLastUseSdk);
            mLastUseSdk = -1;
        }
    }

    @Override
    public void onConnectionSetup() {
        AppLogger.logClass("svc onConnectionSetup");
        mNetAvailable = true;
    }

    @Override
    public void onConnectionBreak() {
        AppLogger.logClass("svc onConnectionBreak");
        mNetAvailable = false;
        mTeacherInClass = false;
        mTeaSpeaking = false;
        mStuSpeaking = false;
        mUIHandler.sendEmptyMessage(10);
        if (mBlitzSdk != null) {
            mBlitzSdk.release();
        }
        mLastUseSdk = -1;
    }

    @Override
    public void onSelfEnter(JoinClassResponseBean bean, boolean planEnter, int teaStatus) {
        if (planEnter) {
            onTeacherIn();
        } else {
            onTeacherOut();

            String teach_not_enter = getRString(!TextUtils.isEmpty(GlobalParams.classStartTime)
                    && !DateTimeUtils2.isTimePassed(GlobalParams.classStartTime)
                    ? "class_preview_first" : "class_tch_not_enter");
            if (!TextUtils.isEmpty(teach_not_enter)) {
                showToastTips(teach_not_enter, 2 * 1000);
                DataCollect.onAppEvent(this.getApplicationContext(), "Class_system_message_teacher_not_online");
            }
        }
    }

    @Override
    public void onQuestionRequest(long qid, long pageNum) {
        // A question id of 0 means the answer session has ended: the toast is shown and any open
        // dialog is dismissed.
        if (qid == 0) {
            // 答题器结束
            PromptManager.showToast(this.getApplicationContext(), getRString("class_answer_end"));
            DataCollect.onAppEvent(this.getApplicationContext(), "Class_system_message_answer_ended");
            closeQuestionDlg();
            return;
        }
        showQuestion(qid, pageNum);
    }

    protected boolean isQuestionShowing() {
        return mQuestionDlg != null && mQuestionDlg.isShowing();
    }

    protected void closeQuestionDlg() {
        if (mQuestionDlg == null) return;
        // Any exception from dismissing is printed and dropped; the dialog object is kept for the
        // next question.
        try {
            mQuestionDlg.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog and its answer callback are created once and reused, and only the ids are
     * refreshed on each question. In the callback a question id of 0 is ignored, and a negative
     * choice counts as giving up and sends nothing. Any other choice is sent with the zone id.
     */
    protected void showQuestion(long qid, long mPageZoneId) {
        if (isFinishing()) {
            return;
        }
        //打点：答题器弹出
        MobclickAgent.onEvent(this.getApplicationContext(), "Answer", "答题弹框弹出");
        if (mQuestionDlg == null) {
            mQuestionDlg = new QuestionDialog(this, (questionId, zoneId, choice) -> {
                if (questionId == 0) {
                    return;
                }
                Log.e("QuestionAnswer", "you choose:" + choice);
                if (choice < 0) {
                    MobclickAgent.onEvent(this.getApplicationContext(), "Answer", "放弃选择");
                    return;
                }
                //打点：点击答案
                MobclickAgent.onEvent(this.getApplicationContext(), "Answer", "选择某个答案");
                SocketManager2.getInstance().answerClassQuestion(zoneId, questionId, choice);
            });
        }
        mQuestionDlg.setIds(qid, mPageZoneId);
        mQuestionDlg.show();
    }

    @Override
    public void onForceLeave(String displayName) {
        AppLogger.logTagged(TAG, "onForceLeave finish()");
        PromptManager.showToast(this.getApplicationContext(), displayName);
        BaseClassSdkActivity.this.finish();
    }

    @Override
    public void onOtherDeviceForceLeave(String message) {
        AppLogger.logTagged(TAG, "onOtherDeviceForceLeave");
        PromptManager.showToast(AppDeviceInfo.getAppContext(), message);
        new Handler().postDelayed(() -> {
            AppLogger.logTagged(TAG, "onOtherDeviceForceLeave finish()");
            BaseClassSdkActivity.this.finish();
        }, 500L);
    }

    @Override
    public void onH5MsgArrival(String type, JsonHelper helper) {
    }

    @Override
    public void onShapeEvent(ShapeManager.ShapeEvent event) {//刷新涂鸦
        // The target page is the sub page when event.isSubPage is set, otherwise the current page.
        // Type 1 adds shapes, 2 removes them, 3 changes nothing but still redraws, 4 clears, and 5
        // clears and then adds, replacing the page's shapes. Unknown types still reach
        // onShapePagerAdapter, with showFlag false.
        int index = event.isSubPage ? GlobalParams.subPageIndex : GlobalParams.currentPageIndex;
        boolean showFlag = true;
        switch (event.type) {
            case 1:
                for (BaseShape s : event.shapes) {
                    mShapeManager.addShape(s, index);
                }
                break;
            case 2:
                for (BaseShape s : event.shapes) {
                    mShapeManager.removeShape(s, index);
                }
                break;
            case 3:
                break;
            case 4:
                mShapeManager.clearShapes(index);
                break;
            case 5:
                mShapeManager.clearShapes(index);
                for (BaseShape s : event.shapes) {
                    mShapeManager.addShape(s, index);
                }
                break;
            default:
                showFlag = false;
                break;
        }
        onShapePagerAdapter(mShapeManager, index, showFlag);
    }

    /**
     * 刷新书页
     */
    public void onShapePagerAdapter(ShapeManager mShapeManager, int pageIndex, boolean showFlag) {
    }

    @Override
    public void onSvcLoginResult(int result) {
        // Only result 1 counts as failure; every other value is logged as success.
        if (result != 1) {
            AppLogger.logClass("svc 登录成功");
            return;
        }
        AppLogger.logClass("svc 登录失败");
        showToastTips(getRString("class_login_fail"), 2000L, 3);
    }

    @Override
    public void onUserEnter(ClassNotifyBean classNotifyBean, boolean isTch) {
        // Student entries are ignored; only a teacher entry gives the teacher-in toast.
        if (!isTch) return;
        onTeacherIn();
    }

    public void onTeacherIn() {
        LevelLogger.logInfo("blitz", "老师进入教室");
        showToastTips(getRString("class_tch_enter"), 2 * 1000);
        DataCollect.onAppEvent(this.getApplicationContext(), "Class_system_message_teacher_log_in");
    }

    @Override
    public void onUserLeave(ClassNotifyBean classNotifyBean, boolean isTch) {
        // A teacher leaving shows the teacher-out toast. A student leaving while CC control is
        // active ends that control, with timeout false.
        if (isTch) {
            onTeacherOut();
        } else {
            if (mIsCCControllingRoom) {
                ccStopControlRoom(false);
            }
        }
    }

    public void onTeacherOut() {
        showToastTips(getRString("class_tch_leave"), 2 * 1000);
        DataCollect.onAppEvent(this.getApplicationContext(), "Class_system_message_teacher_log_out");
    }

    @Override
    public void onUserRightNotify(int type) {
    }

    @Override
    public void onPdfChanged(SockUpdateMaterialResponse.ReplaceTeachBean bean) {
        // The three events are recorded even when the bean is null. Both change flags are reset
        // only when a bean is present.
        DataCollect.onAppEvent(getApplicationContext(), "SYS_recived_change_textbook");
        MobclickAgent.onEvent(getApplicationContext(), "ChangeTextBook", "课中更换教材");
        DataCollect.onAppEvent(this.getApplicationContext(), "Class_system_message_change_textbook");
        if (bean == null) return;
        mIsStuChangePdfSuccess = false;
        mIsTeaChangePdfSuccess = false;
        SockUpdateMaterialResponse.PdfBean pdfBean = bean.pdfBean;
        AppLogger.logClass("svc更换教材通知 教材地址=" + (pdfBean == null ? "空" : pdfBean.stuUrl));
    }

    @Override
    public void onPdfPageChange(long[] values) {
        // Index 1 of the array is taken as the current page, so the array needs at least two
        // elements.
        GlobalParams.currentPageIndex = (int) values[1];
    }

    @Override
    public void onAudioVolume(String userId, boolean isStu, int volume) {
        // The speaking animation runs only when the teacher is in class and CC control is active,
        // with volume multiplied by 10 before the threshold test. Every other case sends message
        // 10.
        if (mTeacherInClass) {
            if (mIsCCControllingRoom) {
                handleAudioAnim(isStu, volume * 10);
            } else {
                mUIHandler.sendEmptyMessage(10);
            }
        } else {
            mUIHandler.sendEmptyMessage(10);
        }
    }

    @Override
    public void onQuaveFenListChanged(QuaveFenBean quaveFenBean) {
        // Notifications for another class are ignored. An empty or missing list is fatal. A list
        // whose first type is already in use changes nothing. Any other first type leaves the
        // current media session and logs in with the new type.
        if (quaveFenBean.classId != GlobalParams.buildSocketClassId()) {
            AppLogger.logTagged(TAG, "bean.classId != GlobalParams.buildSocketClassId()");
            return;
        }
        AppLogger.logTagged(TAG, "上课sdk切换通知");
        //sdk切换通知
        mSdkList = quaveFenBean.getSdkList();
        int sdkCount = mSdkList != null ? mSdkList.size() : 0;
        if (sdkCount <= 0) {
            showSdkErrorTip();
            return;
        }
        byte currentUse = mSdkList.get(0);
        if (mLastUseSdk == currentUse) {
            return;
        }
        // Passing false releases only the media SDK, keeping the socket login and listener for the
        // new SDK.
        handleLogoutClass(false);
        mLastUseSdk = currentUse;
        handleWhichMediaUse(currentUse);
        if (RoomStatusReporter.enabled) {
            RoomStatusReporter.setSdkType(currentUse);
        }
    }

    /**
     * With resetState true it also marks the class as left in GlobalParams and logs out of the
     * socket before releasing the media SDK. With false only the media SDK is released.
     */
    private void handleLogoutClass(boolean resetState) {
        if (mBlitzSdk == null) {
            return;
        }
        if (resetState) {
            GlobalParams.isInClass = false;
            GlobalParams.isClassLeft = true;
            mSocketManager.logout();
            mSocketManager.removeListener(this);
        }
        AppLogger.logClass("logout blitz");
        mBlitzSdk.release();
        mBlitzSdk.removeListener(this);
    }

    @Override
    public void onBlitzLogout() {
        AppLogger.logClass("blitz logout");
    }

    @Override
    public void onBlitzLoginResult(boolean loginSuccess) {
        // On success the session is joined using the appoint id as a decimal string, the same key
        // onEnterSessionResult uses for a rejoin. The result of that join arrives in
        // onEnterSessionResult.
        if (loginSuccess) {
            AppLogger.logClass("onBlitzLoginResult ---- blitz sdk 登录成功");
            showToastTips(getRString("class_login_suc"), 2 * 1000, 2);
            DataCollect.onAppEvent(this.getApplicationContext(), "Class_system_message_log_in_success");
            if (mBlitzSdk == null) return;
            long classId = GlobalParams.getAppointId();
            mBlitzSdk.joinSession(classId + "");
            if (RoomStatusReporter.enabled) {
                RoomStatusReporter.setSdkInitFlag();
            }
        } else {
            if (mBlitzSdk != null) {
                mBlitzSdk.release();
            }
            showToastTips(getRString("class_login_fail"), 2 * 1000, 3);
            DataCollect.onAppEvent(this.getApplicationContext(), "Class_system_message_log_in_failed");
            AppLogger.logClass("onBlitzLoginResult ---- blitz sdk 登录失败");
            // A failed login takes the same fallback path as a failed session: the current type is
            // dropped from the list and the list is sent back.
            sendChangeQuaveFenList(mLastUseSdk);
            mLastUseSdk = -1;
        }
    }

    @Override
    public void onCameraPreviewStart(View view) {
        if (RoomStatusReporter.enabled) {
            RoomStatusReporter.setFlag512();
        }
    }

    @Override
    public void onCameraPreviewStop(View view) {
    }

    @Override
    public void onChannelVideoLink(String userId, boolean linked, boolean isVideo) {
    }

    @Override
    public void onChannelVideoStart(String userId, View view) {
        if (RoomStatusReporter.enabled) {
            RoomStatusReporter.setFlag16384();
        }
    }

    @Override
    public void onChannelVideoStop(String userId, View view) {
    }

    @Override
    public void onReceiveFirstPictre(String userId) {
    }

    @Override
    public void onCursorPosition(CursorPosResponseBean bean) {
    }

    @Override
    public void onClassNumOverFlow() {
    }

    @Override
    public void onConsistentStorageNotify(Bundle params) {
    }

    @Override
    public void onTalkClassEvent(TalkClassEvent event) {

    }

    private long mLastLogTeaTime = 0;
    private long mLastLogStuTime = 0;

    /**
     * Logging is throttled per role to once every VOICE_RECORD_DURATION. Messages fire only on a
     * change of state: for a student, values 3, 12, 15, 2 send 8 at 12 and then 7 at 2. The
     * teacher uses 5 and 4 in the same way.
     */
    protected void handleAudioAnim(boolean isStu, int value) {
        final long current = System.currentTimeMillis();
        if (isStu) {
            if (current - mLastLogStuTime >= VOICE_RECORD_DURATION) {
                mLastLogStuTime = current;
                AppLogger.logClass("stu say" + value);
            }
            if (value < THRESHOLD) {
                if (mStuSpeaking) {
                    mStuSpeaking = false;
                    mUIHandler.sendEmptyMessage(7);
                }
            } else {
                if (!mStuSpeaking) {
                    mStuSpeaking = true;
                    mUIHandler.sendEmptyMessage(8);
                }
            }
        } else {
            if (current - mLastLogTeaTime >= VOICE_RECORD_DURATION) {
                mLastLogTeaTime = current;
                AppLogger.logClass("tea say" + value);
            }
            if (value < THRESHOLD) {
                if (mTeaSpeaking) {
                    mTeaSpeaking = false;
                    mUIHandler.sendEmptyMessage(4);
                }
            } else {
                if (!mTeaSpeaking) {
                    mTeaSpeaking = true;
                    mUIHandler.sendEmptyMessage(5);
                }
            }
        }
    }

    protected boolean onTimeFit(ViewPager viewPager, boolean visibility) {
        // True only when the caller's visibility flag is set and the pager shows the page recorded
        // in GlobalParams.currentPageIndex.
        boolean normal = visibility && (viewPager.getCurrentItem() == GlobalParams.currentPageIndex);
        return normal;
    }

    protected void registerVideo(boolean start) {
        AppLogger.logClass("register blitz tea video. openVideo=" + start);
        if (mBlitzSdk == null) {
            return;
        }
        // Rendering is started (with a null view) or stopped for each user the SDK currently
        // reports as linked.
        List<String> userIds = mBlitzSdk.getLinkedUsers();
        if (start) {
            for (int i = 0; i < userIds.size(); i++) {
                String userId = userIds.get(i);
                mBlitzSdk.startRender(userId, null);
            }
        } else {
            for (int i = 0; i < userIds.size(); i++) {
                String userId = userIds.get(i);
                mBlitzSdk.stopRender(userId, true);
            }
        }
    }

    protected void publishSelfVideo(boolean isView) {
        if (mBlitzSdk == null) {
            AppLogger.logClass("publishSelfVideo but mBlitzSdk == null,  openCamera=" + isView);
            return;
        }
        AppLogger.logClass("publish blitz stu video openCamera=" + isView);
        // True creates this device's preview view through the SDK; false closes the camera through
        // setCameraOpen(false, true).
        if (isView) {
            mBlitzSdk.createVideoView(this, true);
        } else {
            mBlitzSdk.setCameraOpen(false, true);
        }
    }

    protected boolean allowSelfVideo() {
        return true;
    }

    protected void moveTo(ViewPager viewPager, int changeIndex, boolean post) {
        if (viewPager == null || viewPager.getAdapter() == null) return;
        // Indexes outside 0 to count - 1 are ignored; for example, with 5 pages only 0 to 4 move
        // the pager.
        if (changeIndex > viewPager.getAdapter().getCount() - 1 || changeIndex < 0) {
            return;
        }
        viewPager.setCurrentItem(changeIndex, post);
    }

    protected PaletteView getPaletteView(ViewPager viewPager, int index) {
        if (viewPager == null) {
            return null;
        }
        // Only pages within the offscreen limit of the current item can have views. With limit 1
        // and current item 3, indexes 2 to 4 are searched and any other index returns null.
        // Children are matched by an Integer tag holding their page index.
        int size = viewPager.getOffscreenPageLimit();
        int cur = viewPager.getCurrentItem();
        if (cur - size > index || index > cur + size) {
            return null;
        }
        int count = viewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewPager.getChildAt(i);
            Integer tag = (Integer) child.getTag();
            if (tag == index) {
                return (PaletteView) child.findViewById(R.id.page);
            }
        }
        return null;
    }

    /**
     * Uses the same window as getPaletteView. The page is redrawn only when showFlag is set and
     * its background is a ShapeDrawable.
     */
    protected void drawShapeAdapter(ViewPager viewPager, ShapeManager shapeManager, int pageIndex, boolean showFlag) {
        if (viewPager == null) {
            return;
        }
        if (showFlag) {
            int cacheSize = viewPager.getOffscreenPageLimit();
            int cur = viewPager.getCurrentItem();
            if (cur - cacheSize <= pageIndex && pageIndex <= cur + cacheSize) {
                int count = viewPager.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = viewPager.getChildAt(i);
                    Integer tag = (Integer) child.getTag();
                    if (tag == pageIndex) {
                        PaletteView paletteView = (PaletteView) child.findViewById(R.id.page);
                        Drawable bg = paletteView.getBackground();
                        if (bg instanceof ShapeDrawable) {
                            ShapeDrawable drawable = (ShapeDrawable) bg;
                            drawable.setShapes(shapeManager.getShapes(pageIndex));
                            drawable.refresh();
                        }
                    }
                }
            }
        }
    }

    /**
     * Set by ccStartControlRoom and cleared by ccStopControlRoom; onAudioVolume and onUserLeave
     * check it.
     */
    public boolean isCCControllingRoom() {
        return mIsCCControllingRoom;
    }

    /**
     * 收到cc开始控制教室消息时回调
     */
    protected void ccStartControlRoom() {
        mIsCCControllingRoom = true;
        ccRestoreBook();
    }

    /**
     * 收到cc结束控制教室消息时回调
     */
    protected void ccStopControlRoom(boolean timeout) {
        mIsCCControllingRoom = false;
        ccRestoreBook();
    }

    protected boolean mIsCCControllingRoom = false;

    protected void ccRestoreBook() {

    }

    protected void ccChangeBook(String pdfUrl, int pageCount) {
    }

	protected boolean mIsPdfChange = false;

    @Override
    public void onMagicMsgArrived(SockMagicResponse.MagicResponseBean magicBody) {
        AppLogger.logClass("  [BaseClassSdkActivity] onMagicMsgArrived");
        // Masking with 0xff reads the type as an unsigned byte; a sign-extended value of -112
        // becomes 144. Type 81 marks the teacher's change as successful, 144 and 145 start and
        // stop CC control, 147 changes the book, 148 restores it and 153 shows a spirit tip.
        int mType =  magicBody.type & 0xff;
        if (mType == 81) {
            Log.d("SocketManager","收到老师更换成功的通知");
            mIsTeaChangePdfSuccess = true;
            handCheckPdfChangeSuc(mIsStuChangePdfSuccess);
        } else if (mType == 144) {
            // The control confirmation is sent on the socket before the local state and book are
            // updated.
            mSocketManager.notifyCCControlRoomSuccess();
            ccStartControlRoom();
        } else if (mType == 145) {
            ccStopControlRoom(true);
        } else if (mType == 147) {
            // The book change is passed on only when the content parses as JSON, holds a
            // pdf_book_info object, and has a non-empty stu_pdf_url.
            JSONObject cc_change_book = JSON.parseObject(magicBody.content);
            if (cc_change_book != null) {
                JSONObject pdf_book_info = cc_change_book.getJSONObject("pdf_book_info");
                if (pdf_book_info != null) {
                    String stu_pdf_url = pdf_book_info.getString("stu_pdf_url");
                    int course_size = pdf_book_info.getInteger("course_size");
                    if (!TextUtils.isEmpty(stu_pdf_url)) {
                        ccChangeBook(stu_pdf_url, course_size);
                    }
                }
            }
        } else if (mType == 148) {
            ccRestoreBook();
        } else if (mType == 153) {
            AppLog.info("YouthClassPresenter", "[SHOW_SPIRIT] Magic_Arrived TYPE_SHOW_SPIRIT_TIP showSpiritAnimInto");
            // Any parse or lookup failure in the content is wrapped and rethrown unchecked.
            try {
                showSpiritTip(JSON.parseObject(magicBody.content).getString("type"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Empty by default; it receives the type string from a message of type 153.
     */
    protected void showSpiritTip(String modelType) {

    }

}
