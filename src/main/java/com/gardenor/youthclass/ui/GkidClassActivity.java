/*
 * Hosts an embedded Unity player inside the AI class screen and passes messages between it and the
 * app. initView lets the base class build its views, then loads the stored class info into
 * ClassSession and GptConstant, attaches the player's view to the teacher area, and may show a
 * word card built from the stored response JSON. EventBus events and lifecycle callbacks become
 * UnitySendMessage calls to one GameObject, and methods marked as called from Unity start the
 * course or return paths and version data. Input, memory, focus and configuration changes are
 * forwarded to the player, and leaving the class ends the process after a short delay.
 */
package com.gardenor.youthclass.ui;

import ai.selnetix.gogokidz.AndroidCallUnity;
import ai.selnetix.gogokidz.CustomUnityPlayer;
import ai.selnetix.gogokidz.UnityCallAndroid;
import ai.selnetix.kid.data.LessonModule;
import ai.selnetix.kid.utils.BuildConfigHelper;
import ai.selnetix.kid.utils.FileUtils;
import ai.selnetix.kid.utils.UnityUriUtils;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import session.ClassSession;

import com.alibaba.fastjson.JSONArray;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.baseclass.mgr.RealClassMgr;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.GptConstant;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.utils.LogUtils;
import com.gardenor.basiclib.common.utils.log.LogUtil;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.chatgpt.data.AIClassEvent;
import com.gardenor.chatgpt.util.AILog;
import com.gardenor.chatgpt.viewmodel.data.QuestionsBean;
import com.unity3d.player.UnityPlayer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import resources.R;

/**
 * Subclasses can change what the player receives through two protected hooks:
 * updateUnityCommandLineArguments rewrites the launch extra, and getLessonUri chooses the course
 * URI.
 */
@NBSInstrumented
public class GkidClassActivity extends AIClassActivity {
    public static final String TAG = GkidClassActivity.class.getSimpleName();
    /**
     * Stays null until initView runs initUnity, so the lifecycle forwarders check for null before
     * using it.
     */
    protected CustomUnityPlayer mUnityPlayer;
    private View mUnityView;
    /**
     * Bound to the main looper so the delayed exit task in onExitClass runs on the UI thread even
     * if the exit starts elsewhere.
     */
    private Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * 虚拟机Unity对象
     */
    public static final String APPLICATION_MANAGER = "ApplicationManager";

    /**
     * Order matters here: the rewritten "unity" extra is stored back in the intent before the
     * player is constructed, and the class info must be loaded before the image check and the word
     * card read GptConstant. If nothing is stored under "classInfoItem", GptConstant keeps
     * whatever values it already held.
     */
    private void initUnity() {
        String extras = getIntent().getStringExtra("unity");
        String appCommandLine = updateUnityCommandLineArguments(extras);
        getIntent().putExtra("unity", appCommandLine);
        String mm = SpUtil.getString("classInfoItem");
        LogUtil.i(TAG, "GkidClassActivity classInfoItem: " + mm);
        if (mm != null && !mm.isEmpty()) {
            ClassSession.classInfoItem = JsonUtils.fromJson(mm, ClassInfoItem.class);
            ClassSession.teacherId = ClassSession.classInfoItem.teacherId;
            // 拍拍学
            GptConstant.INSTANCE.setPAIPAI_URL(ClassSession.classInfoItem.paipaiUrl);
            GptConstant.INSTANCE.setPaiPaiXueType(ClassSession.classInfoItem.paipaiType);
            GptConstant.INSTANCE.setPAIPAI_RESPONSE_JSON(ClassSession.classInfoItem.paipaiXueJson);
        }
        // 显示拍拍学
        if (!TextUtils.isEmpty(GptConstant.INSTANCE.getPAIPAI_URL())) {
            mH5Area.setVisibility(View.INVISIBLE);
            mIvPaiPai.setVisibility(View.VISIBLE);
            // The stored image path is appended to a fixed file provider content URI authority, so
            // it must begin with a slash to form a valid URI.
            String path = "content://com.gardenor.international.fileprovider" + GptConstant.INSTANCE.getPAIPAI_URL();
            mIvPaiPai.setImage(ImageSource.uri(path));
        }
        mUnityPlayer = new CustomUnityPlayer(this);
        mUnityView = mUnityPlayer.getView();
        // The player's view goes into the teacher video area's frame, and onDestroy later removes
        // it from the same container.
        mTeaContainer = mVideoTeaArea.getAIFrameLayout();
        mTeaContainer.addView(mUnityView);
        mUnityPlayer.requestFocus();
        // 牌牌学词卡
        showPaiPaiXueWordCard();
    }

    /**
     * Runs only for the word card type (2). It replaces the screen background and hands a type 2
     * question to the base class's handleQuestion.
     */
    private void showPaiPaiXueWordCard() {
        if (GptConstant.INSTANCE.isPaiPaiXue() && GptConstant.INSTANCE.getPaiPaiXueType() == 2) {
            mRootView.setBackgroundResource(R.drawable.ppx_word_bg);
            mQuestionsBean = new QuestionsBean();
            // 牌牌学词卡
            mQuestionsBean.type = 2;
            QuestionsBean.WordQuestionBean wordQuestionBean = new QuestionsBean.WordQuestionBean();
            // Both arrays are read from the stored response JSON. The loop indexes chinesePhrases
            // with each index of words, so a missing "words" key, or fewer phrases than words,
            // throws.
            JSONArray words = ((JSONArray) GptConstant.INSTANCE.getPAIPAI_RESPONSE_JSON().get("words"));
            JSONArray chinesePhrases = ((JSONArray) GptConstant.INSTANCE.getPAIPAI_RESPONSE_JSON().get("chinesePhrases"));
            StringBuilder word = new StringBuilder();
            // Each line is a word, two spaces, then its phrase, and lines are joined by newlines.
            // For example, words [cat, dog] with phrases [X, Y] give "cat  X\ndog  Y".
            for (int i = 0; i < words.size(); i++) {
                if (i > 0) {
                    word.append("\n");
                }
                word.append(words.get(i)).append("  ").append(chinesePhrases.get(i));
            }
            wordQuestionBean.word = word.toString();
            mQuestionsBean.word_data = wordQuestionBean;
            handleQuestion();
        }
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
    }

    @Override
    public void initView(@Nullable View view) {
        super.initView(view);
        // The player needs the teacher area that super.initView sets up, so it is created only
        // after that call returns.
        initUnity();
    }

    protected String getLessonUri() {
        LessonModule.Module module = new LessonModule.Module();
        module.setCourse_type("AIH5");
        // Builds a file URI from a fixed cache directory, then the model suffix that UnityUriUtils
        // returns for a module of course type "AIH5", then ";0". InitApp passes the result to
        // StartCourse.
        return "file:///" + "storage/emulated/0/Android/data/com.gardenor.kid/cache/lesson/1729733181753532418"
                + UnityUriUtils.getModelSuffix(module) + ";0";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAIGkidClassEvent(AIClassEvent event) {
        AILog.Log_i(TAG, "onAIClassEvent  event=" + event.cmd);
        // Each handled command forwards event.data to the matching Unity call: 63, 64 and 65
        // start, feed and stop audio receiving, 1 sets the TTS path, 2 stops TTS, and 11 sets an
        // animation. The data must be a String for every command except 2, or the cast throws.
        switch (event.cmd) {
            // User_StartAudioRec
            case 63:
                StartReceivingAudio((String) event.data);
                break;
            // User_SendAudioData
            case 64:
                ReceiveAudioData((String) event.data);
                break;
            // User_StopAudioRec
            case 65:
                StopReceivingAudio((String) event.data);
                break;
            case 1:
                SetTTSPath((String) event.data);
                break;
            case 2:
                StopTTSAudio();
                break;
            case 11:
                SetAnimation((String) event.data);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TalkClassEvent event) {
        switch (event.cmd) {
            case 20004:
                AILog.Log_i(TAG, "onSvcEvent blitz8  event=" + event.cmd);
                // Command 20004 is the only service event handled. All others fall through without
                // effect. Self-enter logs the room in to Blitz 8 (initSdk), then into its session.
                ((RealClassMgr) mCC).initSdk();
                break;
        }
    }

    @Override
    protected void onExitClass() {
        try {
            EventBus.getDefault().post(new AIClassEvent(17));
            // 下课回收虚拟机
            mMainThreadHandler.postDelayed(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    System.exit(0);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }, 2000);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        super.onExitClass();
    }

    protected String updateUnityCommandLineArguments(String cmdLine) {
        // Returns the launch argument unchanged. It is kept as an override point so subclasses can
        // rewrite it before initUnity stores it back.
        return cmdLine;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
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

    // Keep the latest intent available through getIntent()
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    // Pause Unity
    @Override
    protected void onPause() {
        super.onPause();
        // The pause here pairs with the resume in onResume. Both are skipped while the player has
        // not been created.
        if (mUnityPlayer != null)
            mUnityPlayer.pause();
    }

    // Resume Unity
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        if (mUnityPlayer != null) {
            mUnityPlayer.resume();
        }
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    // Destroy Unity
    @Override
    protected void onDestroy() {
        // Each step runs inside one try block, so a failure, such as a null teacher container,
        // skips the steps after it. super.onDestroy still runs in every case.
        try {
            // Clears the page flag on the shared GptConstant singleton so later screens do not
            // treat themselves as the word card page.
            GptConstant.INSTANCE.setPaiPaiXuePage(false);
            StopTTSAudio();
            if (mUnityPlayer != null) {
                mUnityPlayer.destroy();
            }
            mTeaContainer.removeView(mUnityView);
            System.gc();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        super.onDestroy();
    }
    // Low Memory Unity

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (mUnityPlayer != null) {
            mUnityPlayer.lowMemory();
        }
    }
    // Trim Memory Unity

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Only the running-critical level reaches the player. Every other trim level is handled by
        // the superclass alone.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            if (mUnityPlayer != null) {
                mUnityPlayer.lowMemory();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mUnityPlayer != null) {
            mUnityPlayer.configurationChanged(newConfig);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mUnityPlayer != null) {
            mUnityPlayer.windowFocusChanged(hasFocus);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE key events go straight to the player and skip normal dispatch. All other
        // key events go through super, which then reaches onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        // The player's return value decides whether the key was consumed. super.onKeyDown is never
        // called, so the base activity's default key handling does not run here.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Receives only touches that no view in the hierarchy consumed during dispatchTouchEvent,
        // and hands them to the player.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /*API12*/

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * 通知unity开始课程
     */
    @AndroidCallUnity
    public void StartCourse(String json) {
        // The url field carries the caller's string. The other fields are fixed: no next lesson,
        // not boring, and an empty start time.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("url", json);
        jsonObject.addProperty("isBoring", false);
        jsonObject.addProperty("haveNext", false);
        jsonObject.addProperty("nextUrl", "");
        jsonObject.addProperty("courseStartTime", "");
        jsonObject.addProperty("coursePicUrl", "https://cdn.lessons.example/dataupload/tools/2021-05-19/d44f472f-1b58-48b6-a2db-24e110570093/Level 2_Unit 10_L1_hook.png");
        json = jsonObject.toString();
        LogUtils.d(TAG, "StartCourse() called with: json = [" + json + "]");
        UnityPlayer.UnitySendMessage(APPLICATION_MANAGER, "StartCourse", json);
        // Four seconds after the course message, audio receiving starts with an empty payload,
        // which also sends the lip sync mute state first. The task runs on the base class's
        // mHandler.
        mHandler.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                StartReceivingAudio("");
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 4000);
    }

    @UnityCallAndroid
    public void InitApp() {
        LogUtils.d(TAG, "InitApp");
        // The animation mode is sent before the course starts so it is in place when the course
        // begins.
        SetAnimMode();
        StartCourse(getLessonUri());
    }

    /**
     * 把TTS语音路径传给unity
     */
    @AndroidCallUnity
    public void SetTTSPath(String txt) {
        LogUtils.d(TAG, "MediaPlayAction SetTTSPath() txt=" + txt);
        UnityPlayer.UnitySendMessage(APPLICATION_MANAGER, "SetTTSPath", txt);
    }

    /**
     * 把动画传给unity
     */
    @AndroidCallUnity
    public void SetAnimation(String txt) {
        LogUtils.d(TAG, "SetAnimation() called with: txt =" + txt);
        UnityPlayer.UnitySendMessage(APPLICATION_MANAGER, "SetAnimation", txt);
    }

    /**
     * 停止TTS语音播放
     */
    @AndroidCallUnity
    public void StopTTSAudio() {
        LogUtils.d(TAG, "AndroidCallUnity StopTTSAudio()");
        UnityPlayer.UnitySendMessage(APPLICATION_MANAGER, "StopTTSAudio", "");
    }

    @AndroidCallUnity
    public void SetAnimMode() {
        LogUtils.log(TAG, "SetAnimMode() called");
        // The mode is always sent as the string "1".
        UnityPlayer.UnitySendMessage(APPLICATION_MANAGER, "SetAnimMode", "1");
    }

    /**
     * 获取缓存目录
     */
    @UnityCallAndroid
    public String getCachePath() {
        // Returns the absolute path of the cache directory that FileUtils resolves for this
        // activity.
        File filePath = FileUtils.getCacheDir(this);
        String path = filePath.getAbsolutePath();
        LogUtils.d(TAG, "getCachePath() called with: path = [" + path + "]");
        return path;
    }

    /**
     * 用户数据传给unity
     */
    @UnityCallAndroid
    public void SendUserInfo() {
        LogUtils.d(TAG, "SendUserInfo");
        // Sends a fixed JSON literal through SendUserJsonInfo without reading any of the stored
        // class info.
        String userJsonInfo = "{\"SavePath\":\"\\/storage\\/emulated\\/0\\/Android\\/data\\/com.talk51.international\\/cache\\/10000001\",\"Gender\":\"M\",\"Level\":0,\"Study\":\"\",\"Name\":\"\",\"Token\":\"<TOKEN>\",\"JsonPath\":\"\",\"threshold_1\":1.0E-5,\"threshold_2\":0.15,\"threshold_3\":0.3,\"PetInfo\":\"\",\"UseCorrection\":\"0\",\"alphabet_video_reinit_delay\":\"0\",\"is_reviewed\":false,\"review_data\":\"\",\"session_rules\":\"[]\",\"correction_blacklist\":\"[]\",\"UsePhonemeCorrection\":\"0\",\"phoneme_blacklist\":\"[]\",\"thre_alpha\":0.5,\"thre_beta\":4,\"thre_weight_1\":0.800000011920929,\"thre_weight_2\":1,\"thre_weight_3\":1.2000000476837158}";
        SendUserJsonInfo(userJsonInfo);
    }

    /**
     * 发送用户信息给unity
     */
    @AndroidCallUnity
    public void SendUserJsonInfo(String json) {
        LogUtils.d(TAG, "SendUserJsonInfo()");
        UnityPlayer.UnitySendMessage(APPLICATION_MANAGER, "SendUserJsonInfo", json);
    }

    /**
     * 告诉unity口型同步是否静音
     */
    @AndroidCallUnity
    public void SetLipsyncAudioMute() {
        LogUtils.d(TAG, "SendUserJsonInfo()");
        // The mute flag is sent as the literal text "true" or "false", because UnitySendMessage
        // carries only strings.
        UnityPlayer.UnitySendMessage(APPLICATION_MANAGER, "SetLipsyncAudioMute", GptConstant.INSTANCE.isE2ELMGKidAudioMute() ? "true" : "false");
    }

    /**
     * 把录音数据传给unity
     */
    @AndroidCallUnity
    public void ReceiveAudioData(String json) {
        LogUtils.log(TAG, "ReceiveAudioData() called");
        UnityPlayer.UnitySendMessage(APPLICATION_MANAGER, "ReceiveAudioData", json);
    }

    /**
     * 通知unity停止接收录音
     */
    @AndroidCallUnity
    public void StopReceivingAudio(String json) {
        LogUtils.log(TAG, "StopReceivingAudio() called");
        UnityPlayer.UnitySendMessage(APPLICATION_MANAGER, "StopReceivingAudio", json);
    }

    /**
     * 通知unity开始接收录音
     */
    @AndroidCallUnity
    public void StartReceivingAudio(String json) {
        LogUtils.log(TAG, "StartReceivingAudio() called");
        // The mute state is sent before recording starts, so Unity has the current value when
        // audio begins to arrive.
        SetLipsyncAudioMute();
        UnityPlayer.UnitySendMessage(APPLICATION_MANAGER, "StartReceivingAudio", json);
    }

    @AndroidCallUnity
    public void ResponseRequest(String responseUrl, String requestUrl, String data, boolean isRight) {

    }

    @UnityCallAndroid
    public void GetRequest(String responseUrl, String requestUrl, String failedData) {

    }

    /**
     * 获取App版本
     */
    @UnityCallAndroid
    public String getAppVersion() {
        // Reads the version name from BuildConfigHelper and only logs it before returning.
        String versionName = BuildConfigHelper.VERSION_NAME;
        LogUtils.d(TAG, "getAppVersion() called with: versionName = [" + versionName + "]");
        return versionName;
    }

}
