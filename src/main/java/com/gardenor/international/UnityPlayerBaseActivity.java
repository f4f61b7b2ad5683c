/*
 * Hosts a Unity player and acts as the two-way bridge between the Unity lesson scene and the
 * native app. Methods marked @UnityCallAndroid are entered from Unity, while most methods marked
 * @AndroidCallUnity push a string to the Unity object "ApplicationManager" through
 * UnitySendMessage, under a method name matching their own. onCreate reads the intent extras and
 * gives up through finishUnityActivity(-1) if required ones are missing; otherwise it registers
 * the voice-activity listener and builds a LessonRecorder, and when Unity calls InitApp,
 * StartCourse sends the cached lesson file URI. Speech and choice requests go to GkidEval, whose
 * listeners turn results into JSON for EvalReturn and AsrReturn. CourseEnd saves and posts course
 * records, and UnityToNative reports analytics, deletes the lesson cache and finishes, after which
 * exit ends the whole process.
 */
package com.gardenor.international;

import ai.selnetix.kid.audio.ChoiceListener;
import ai.selnetix.kid.audio.ChoiceRequest;
import ai.selnetix.kid.audio.ChoiceResult;
import ai.selnetix.kid.data.BaseEvent;
import ai.selnetix.kid.data.Config;
import ai.selnetix.kid.data.EvalListener;
import ai.selnetix.kid.data.EvalRequest;
import ai.selnetix.kid.data.EvalResult;
import ai.selnetix.kid.data.Event;
import ai.selnetix.kid.data.GkidEval;
import ai.selnetix.kid.data.LessonBody;
import ai.selnetix.kid.data.LessonModule;
import ai.selnetix.kid.data.LessonRecorder;
import ai.selnetix.kid.data.LoginRsp;
import ai.selnetix.kid.data.VoiceUploadInterface;
import ai.selnetix.kid.unity.TransferLessonModuleBean;
import ai.selnetix.kid.unity.UnityRepo;
import ai.selnetix.kid.utils.BuildConfigHelper;
import ai.selnetix.kid.utils.ConfigManager;
import ai.selnetix.kid.utils.CourseNetworkHelper;
import ai.selnetix.kid.utils.CourseRecordHelper;
import ai.selnetix.kid.utils.EventTrackHelper;
import ai.selnetix.kid.utils.FileUtils;
import ai.selnetix.kid.utils.GkidFileUtils;
import ai.selnetix.kid.utils.HeadsetPlugReceiver;
import ai.selnetix.kid.utils.MediaPlayerHelper;
import ai.selnetix.kid.utils.NetworkApi;
import ai.selnetix.kid.utils.SharedPreferencesHelper;
import ai.selnetix.kid.utils.SoundPoolHelper;
import ai.selnetix.kid.utils.UnityUriUtils;
import ai.selnetix.kid.utils.VadListener;
import ai.selnetix.kid.utils.VadRecordHelper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import annotations.Nullness;
import network.callback.FastBaseRespCallback;
import network.callback.StringCallback;

import com.gkid.gkid.utils.SecureSDK;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TaskStatusReportResultBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.network.utils.ServerApiUtils;
import com.gardenor.basiclib.util.EventBusIntentService;
import com.gardenor.basiclib.util.ResourceUtil;
import com.unity3d.player.UnityPlayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerBaseActivity extends AppCompatActivity {
    /**
     * Intent extra keys. startActivity fills them on outgoing intents when they are empty, and
     * initEventTrack reads them from the incoming intent to build the BaseEvent, so each screen
     * records which class and event id led to it.
     */
    public static final String FROM = "from";
    public static final String FROM_ID = "from_id";
    /**
     * Extra keys that finishUnityActivity adds to the result intent, holding the current course's
     * user course id and course type, or "" when no course was loaded.
     */
    public static final String RESULT_USER_COURSE_ID = "user_course_id";
    public static final String RESULT_USER_COURSE_TYPE = "user_course_type";
    private static final String TAG = "UnityPlayerBaseActivity";
    /**
     * Sent as the "finished" value in the choice-error reply, so Unity always sees an error as a
     * finished answer.
     */
    private static final int DONE_STATUS = 1;
    /**
     * Collects subscriptions added through addDisposable; exit disposes it through
     * clearDisposable, and RxJava disposes anything added to an already disposed
     * CompositeDisposable right away.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Created in onCreate before the required-data check, so the lifecycle, input and
     * configuration overrides can dereference it even when the activity is finishing early because
     * data was missing.
     */
    protected UnityPlayer unityPlayer;
    protected HeadsetPlugReceiver headsetPlugReceiver;
    /**
     * Set by initData only for "reading-word" courses; together with videoCourseDownload it makes
     * the ModuleStart event call downloadVideoWithoutRx at most once per activity.
     */
    protected String videoCourseID;
    /**
     * User JSON handed over in the intent; paramCheckNull requires it to be non-empty, and
     * SendUserInfo forwards it unchanged to Unity.
     */
    protected String userInfoJson;
    /**
     * Both come from the LessonModule extra and must be non-empty. They key the LessonRecorder,
     * and scheduleId also selects the lesson module in tryStartNextCourse and goes into the
     * completion uploads.
     */
    protected String scheduleId;
    protected String childId;
    /**
     * Module currently shown; startNextCourse swaps it. Its user course id names the cached lesson
     * file and the locally saved records, so it must be set before initRecord or getLessonUri
     * runs.
     */
    protected LessonModule.Module course;
    /**
     * Built by initRecord for the current course and replaced by ResumeCourse when a saved body is
     * restored; the evaluation methods read its current session id and call openMouth on it.
     */
    protected LessonRecorder recorder;
    /**
     * One-shot hand-off to StartCourse: initData or downNextCourseWithoutRx fill these two in, and
     * StartCourse puts both in its JSON and then resets them to false and null, so each prefetched
     * next lesson is announced only once.
     */
    protected boolean haveNextCourse = false;
    protected String nextUrl = "";
    /**
     * Sent by StartCourse only when no next lesson is announced.
     */
    protected String coursePicUrl;
    protected boolean videoCourseDownload = false;
    protected ClassInfoItem enterBean;
    protected Course1v1DetailBean detailBean;
    /**
     * Class start in milliseconds from detailBean.startTimestamp, compared with
     * System.currentTimeMillis. It stays 0 when no detailBean came in, which makes every "before
     * class" check false.
     */
    protected long startTime;
    /**
     * A single worker thread, so the teacher-volume loops queued by PlayAudio run one after
     * another rather than side by side; two quick PlayAudio calls give about two seconds of values
     * in a row.
     */
    protected ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * bizUrl from the completion upload reply, passed to EventBusIntentService in exit; it stays
     * "" if exit runs before a successful reply arrives.
     */
    private String mAiClassBizUrl = "";
    /**
     * Set in onCreate; exit subtracts it from the current time to report how long the screen was
     * in use.
     */
    public long mUsageTimeStart = 0L;
    Visualizer audioOutput;
    /**
     * Maps each event id to the list of parameter maps Unity sent for it through EventTrack; lists
     * only grow, and ExitCourse walks all of them.
     */
    private HashMap<String, ArrayList> eventTrackArrays = new HashMap<>();


    /**
     * Screen-tracking record made or restored in initEventTrack and saved in onSaveInstanceState;
     * its current id becomes FROM_ID on activities started from here.
     */
    protected BaseEvent baseEvent;
    /**
     * Evaluation callbacks. On both success and error the result is turned into Unity's JSON shape
     * with toUnityJsonFormat and sent through EvalReturn, so Unity gets one reply per evaluation.
     */
    private EvalListener evalListener = new EvalListener() {
        @Override
        public void onSuccess(EvalResult result) {
            LevelLogger.logFileOnly(TAG, "onSuccess() called with: result = [" + new Gson().toJson(result) + "]");
            String json = result.toUnityJsonFormat();
            LevelLogger.logInfo(TAG, "onSuccess: json = " + json);
            EvalReturn(json);
        }

        @Override
        public void onError(Exception e, EvalResult result) {
            LevelLogger.logFileOnly(TAG, "onError() called with: e = [" + e + "], result = [" + result + "]");

            // A toast appears only when an exception is supplied and the error code is not -11,
            // and also not when NetworkApi gives no message. The result is read either way, so
            // this listener expects a non-null result.
            if (e != null && result.getErr_code() != -11) {
                // Toasts need the UI thread; runOnUiThread runs the block at once when already
                // there and posts it otherwise.
                UnityPlayerBaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String msg = NetworkApi.getErrorMessage(e);
                        if (msg != null) {
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }

            String json = result.toUnityJsonFormat();
            LevelLogger.logInfo(TAG, "onSuccess: json = " + json);
            EvalReturn(json);
        }
    };
    /**
     * Choice callbacks reply to Unity through AsrReturn with a hand-built JSON string of answer,
     * status and finished.
     */
    private ChoiceListener choiceListener = new ChoiceListener() {
        @Override
        public void onSuccess(ChoiceResult result) {
            LevelLogger.logFileOnly(TAG, "onSuccess() called with: result = [" + new Gson().toJson(result) + "]");
            // Partial results are dropped, so Unity hears back only once the choice is finished,
            // and finished is therefore always 1 in this reply.
            if (!result.isFinished()) {
                return;
            }
            // Example: winner "dog" with no error gives {"answer":"dog", "status":0,"finished":1}.
            // A null winner becomes "", and a present error contributes its error code as status.
            String response = String.format(Locale.CHINA, "{\"answer\":\"%s\", \"status\":%d,\"finished\":%d}", null == result.getWinner()
                    ? "" : result.getWinner(), null == result.getError() ? 0 : result.getError().getErr_code(), result.isFinished() ? 1 : 0);
            AsrReturn(response);
        }

        @Override
        public void onError(Exception e, ChoiceResult result) {
            LevelLogger.logFileOnly(TAG, "onError() called with: result = [" + new Gson().toJson(result) + "]");

            // Codes -11 and -13 raise no toast. Otherwise an exception shows NetworkApi's message,
            // or the localized "net_error_again" text when that message is empty.
            if (e != null && result.getErr_code() != -11 && result.getErr_code() != -13) {
                UnityPlayerBaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String msg = NetworkApi.getErrorMessage(e);
                        PromptManager.showToast(TextUtils.isEmpty(msg) ? ResourceUtil.getLocalizedString("net_error_again") : msg);
                    }
                });
            }

            // Error replies always carry an empty answer, the error code as status and finished 1,
            // for example {"answer":"", "status":-13,"finished":1}.
            String response = String.format(Locale.CHINA, "{\"answer\":\"%s\", \"status\":%d,\"finished\":%d}", "", result.getErr_code(), DONE_STATUS);
            AsrReturn(response);
        }
    };
    /**
     * Forwards recorder events to Unity: start, stop and error become DidStartRecording or
     * DidStopRecording, speech onset becomes DidDetectedSpeechStarted with its time, and volume
     * goes out through GetReadVolume. It is added in initAssistant and removed when exit clears
     * the listener manager.
     */
    private VadListener vadListener = new VadListener() {
        // Number of volume callbacks since the last onStart, used to thin out the volume messages.
        private int volumeFrameCount;

        @Override
        public void onStart() {
            // Reset for each recording so the thinning restarts with every new recording.
            volumeFrameCount = 0;
            DidStartRecording("");
        }

        @Override
        public void onStop() {
            DidStopRecording("");
        }

        @Override
        public void onError(Exception e) {
            // Unity learns of an error only as a stop, with no detail attached.
            DidStopRecording("");
        }

        @Override
        public void onVoiceDetected(float time) {
            DidDetectedSpeechStarted("" + time);
        }

        @Override
        public void onVolume(int volume) {
            volumeFrameCount++;
            int skipCount = 5;
            // Only every fifth volume frame reaches Unity (frames 5, 10, 15 and so on). The value
            // is integer-divided by 100, so 4567 is sent as "45" and 99 as "0".
            if (volumeFrameCount % skipCount == 0) {
                GetReadVolume("" + volume / 100);
            }
        }

        // The PCM data is not read here; every frame returns true.
        @Override
        public boolean onFrame(byte[] pcm, int length) {
            return true;
        }
    };

    protected String getLessonUri() {
        String path = FileUtils.getCachePath(this, "lesson") + "/" + course.getUser_course_id();
        return "file://" + path + UnityUriUtils.getModelSuffix(course);
    }

    /**
     * Same construction for a given module, used to announce the prefetched next lesson.
     */
    protected String getLessonUri(LessonModule.Module course) {
        String path = FileUtils.getCachePath(this, "lesson") + "/" + course.getUser_course_id();
        return "file://" + path + UnityUriUtils.getModelSuffix(course);
    }

    /**
     * Builds the user JSON from the stored login response without needing an activity instance;
     * the JsonPath field is given an empty string.
     */
    public static String buildUserJsonWithoutRx(Context context, LessonModule lessonModule) {
        LoginRsp loginRsp = NetworkApi.getInstance().loadLoginRsp();

        String id = "";
        return realBuildUserJson(context, lessonModule, loginRsp, id);
    }

    private void createVisualizer() {
        int rate = Visualizer.getMaxCaptureRate();
        audioOutput = new Visualizer(0);
        audioOutput.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes,
                                              int samplingRate) {
                byte tmp = (byte) (bytes[0] + 128);
                float per = (float) (tmp & 0xff) / 0x100;
                LevelLogger.logFileOnly("vis:", String.valueOf(per));
                GetTeacherVolume("" + (int) (per * 100));
            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] bytes,
                                         int samplingRate) {

            }
        }, rate, true, false);
        audioOutput.setEnabled(true);
    }

    private void destroyVisualizer() {
        if (audioOutput != null) {
            audioOutput.setEnabled(false);
            audioOutput.release();
            audioOutput = null;
        }
    }

    /**
     * Prefetches the next undone course after the current one. On success it writes the lesson
     * file and sets haveNextCourse and nextUrl for the next StartCourse; with no such course it
     * clears both. A failed fetch leaves the two fields as they were.
     */
    private void downNextCourseWithoutRx(LessonModule lessonModule, LessonModule.Module currentCourse) {
        final LessonModule.Module nextCourse = lessonModule.haveNextUndoneCourse(currentCourse.getUser_course_id());
        if (nextCourse != null) {
            List<Pair<String, String>> assetIds = new ArrayList<>();
            assetIds.add(Pair.create(nextCourse.getUser_course_id(), nextCourse.getUrl()));

            UnityRepo.getInstance().getLessonAssets(assetIds, new DataCallBack<Pair<String, String>>() {
                @Override
                public void onSuc(Pair<String, String> data) {
                    // The asset arrives as Base64 text. It is decoded to bytes and handed with the
                    // app's assets to SecureSDK.decodeWithoutRx, and the returned string is
                    // written as the lesson file in the platform charset, which is UTF-8 on
                    // Android.
                    String rsp = SecureSDK.decodeWithoutRx(com.gardenor.basiclib.common.utils.AppDeviceInfo.getAppContext().getAssets(), Base64.decode(data.second.getBytes(), Base64.DEFAULT));
                    String path = FileUtils.getCachePath(UnityPlayerBaseActivity.this, "lesson") + "/" + data.first;
                    // A write failure throws RuntimeException out of the callback; nothing is
                    // reported to Unity.
                    if (FileUtils.writeFile(path, rsp.getBytes(), false)) {
                        haveNextCourse = true;
                        nextUrl = getLessonUri(nextCourse);
                    } else {
                        throw new RuntimeException("Create lesson file failure");
                    }
                }

                @Override
                public void onError(String errorMsg) {

                }
            }, () -> {});
        } else {
            haveNextCourse = false;
            nextUrl = null;
        }
    }

    /**
     * Fetches one course's lesson asset, writes it to the cache "lesson" folder under the course
     * id and hands the path to callback. Only then does it start prefetching the following course:
     * the callback's StartCourse resets haveNextCourse and nextUrl, so prefetching afterwards
     * keeps its result for the next StartCourse instead of having it wiped.
     */
    private void downloadCourseWithoutRx(final LessonModule lessonModule, String nextUserCourseId, LessonFileCallback callback) {
        // The id must exist in lessonModule; a missing module fails as soon as its URL is read.
        final LessonModule.Module currentCourse = lessonModule.getModuleFromId(nextUserCourseId);

        List<Pair<String, String>> assetIds = new ArrayList<>();
        assetIds.add(Pair.create(nextUserCourseId, currentCourse.getUrl()));

        UnityRepo.getInstance().getLessonAssets(assetIds, new DataCallBack<Pair<String, String>>() {
            @Override
            public void onSuc(Pair<String, String> data) {
                String rsp = SecureSDK.decodeWithoutRx(com.gardenor.basiclib.common.utils.AppDeviceInfo.getAppContext().getAssets(), Base64.decode(data.second.getBytes(), Base64.DEFAULT));
                String path = FileUtils.getCachePath(UnityPlayerBaseActivity.this, "lesson") + "/" + data.first;
                if (FileUtils.writeFile(path, rsp.getBytes(), false)) {
                    callback.onFinish(path);
                    downNextCourseWithoutRx(lessonModule, currentCourse);
                } else {
                    throw new RuntimeException("Create lesson file failure");
                }
            }

            @Override
            public void onError(String errorMsg) {
                // A failed download ends the lesson flow by sending ExitApp("-8") to Unity, the
                // same code tryStartNextCourse sends when there is no next course.
                LevelLogger.logError(TAG, "downloadCourse onError msg:" + errorMsg);
                ExitApp("-8");
            }
        }, () -> {});
    }

    private void downloadVideoWithoutRx() {

    }

    /**
     * Receives the absolute path of the lesson file once it has been written.
     */
    public interface LessonFileCallback {
        void onFinish(String filePath);
    }

    /**
     * Runs on the single-thread executor, so the caller is never blocked; the value sent is fixed
     * and does not follow what the media player is actually playing.
     */
    private void fakeTeacherVolume(final int timeMills) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // Sends GetTeacherVolume("60") once per 100 ms of requested time with a 100 ms
                // pause between calls, e.g. 1000 gives 10 calls, stopping early if the activity is
                // finishing.
                for (int i = 0; i < timeMills && !isFinishing(); i += 100) {
                    GetTeacherVolume("" + 60);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored before leaving the loop so the executor
                        // can still see that the thread was interrupted.
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        });
    }

    /**
     * 最短录音时长
     */
    private int getVoiceMinMills() {
        // The same 20000 is passed to every EvalRequest and ChoiceRequest built in this class, in
        // the slot after the session id and a 0L.
        return 20000;
    }

    /**
     * 上课成功，通知后台
     */
    private void httpUploadAIClassCompleted() {
        // Picks one of three completion reports. A non-empty zenbeZaId with course type 10003
        // posts course code and sort to the ai_package endpoint; a non-empty zenbeZaId with any
        // other type posts appointment and course types to the schedule endpoint; otherwise only
        // student, appointment, schedule, timestamp and appkey go to the schedule endpoint. All
        // three use postToBackupHost, and UploadCompletedCallback keeps the returned bizUrl.
        String appointId = "";
        String zenbeZaId = null;
        int appointCourseType = 0;
        int courseType = 0;
        int sort = 0;
        String courseCode = "";
        // Without enterBean, zenbeZaId stays null, which always selects the last, minimal request.
        if (enterBean != null) {
            appointId = enterBean.appointId;
            zenbeZaId = enterBean.zenbeZaId;
            appointCourseType = enterBean.appointCourseType;
            courseType = enterBean.courseType;
            sort = enterBean.sort;
            courseCode = enterBean.courseCode;
        }

        if (!TextUtils.isEmpty(zenbeZaId)) {
            if (courseType == 10003) {
                HashMap<String, String> params = new HashMap<>();
                params.put("stu_id", GlobalParams.lastMessage);
                // Seconds, not milliseconds: 12345678 ms becomes "12345".
                params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                params.put("appkey", GlobalParams.appType);
                params.put("schedule_id", scheduleId);
                params.put("ai_course_id", zenbeZaId);
                params.put("course_type", String.valueOf(courseType));
                params.put("course_code", courseCode);
                params.put("sort", String.valueOf(sort));

                ServerApiUtils.instance.postToBackupHost("userprofile/v1/ai_package/front/update_completed", params, new UploadCompletedCallback(), null);
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("stu_id", GlobalParams.lastMessage);
                params.put("appoint_id", appointId);
                params.put("schedule_id", scheduleId);
                params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                params.put("appkey", GlobalParams.appType);
                params.put("appoint_course_type", String.valueOf(appointCourseType));
                params.put("course_type", String.valueOf(courseType));
                params.put("ai_course_id", zenbeZaId);
                ServerApiUtils.instance.postToBackupHost("timetable/v2/student/aikid/front/schedule/update_completed", params, new UploadCompletedCallback(), null);
            }
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("stu_id", GlobalParams.lastMessage);
            params.put("appoint_id", appointId);
            params.put("schedule_id", scheduleId);
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            params.put("appkey", GlobalParams.appType);
            ServerApiUtils.instance.postToBackupHost("timetable/v2/student/aikid/front/schedule/update_completed", params, new UploadCompletedCallback(), null);
        }
    }


    private void httpUploadAIClassCompleted1() {
        String appointId = "";
        if (enterBean != null) {
            appointId = enterBean.appointId;
        }

        PostRequest request = HttpClientManager
                .newParamRequest(ApiConfig.baseUrl + "timetable/v2/student/aikid/front/schedule/update_completed")
                .addParam("stu_id", GlobalParams.lastMessage)
                .addParam("appoint_id", appointId)
                .addParam("schedule_id", scheduleId)
                .addLongParam("timestamp", System.currentTimeMillis() / 1000)
                .addParam("appkey", GlobalParams.appType);
        request.enqueue(new FastBaseRespCallback<FastBaseResp<TaskStatusReportResultBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<TaskStatusReportResultBean> resp) {
                if (resp.isSuccessful()) {
                    LevelLogger.logFileOnly(TAG, "upload completed success:" + resp.message);
                    mAiClassBizUrl = (resp.res != null) ? resp.res.bizUrl : "";
                    LevelLogger.logInfo(TAG, "AI课程结束，获取bizId >>>" + mAiClassBizUrl);
                } else {
                    LevelLogger.logFileOnly(TAG, "upload completed failed msg:" + resp.message);
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                LevelLogger.logFileOnly(TAG, "upload completed failed code:" + code + ", msg:" + msg);
            }
        });
    }

    /**
     * Builds the user JSON with paths, learner profile, token and evaluation tuning; it returns
     * null only when JSONObject raises JSONException. A null loginRsp gives empty profile fields,
     * but a non-null one must have its child and user parts, and ConfigManager.defaultConfig must
     * carry an eval config.
     */
    @Nullness
    private static String realBuildUserJson(Context context, LessonModule lessonModule, LoginRsp loginRsp, String petInfo) {
        JSONObject object = new JSONObject();
        try {
            object.put("SavePath", GkidFileUtils.getCourseRecordPath(context));
            object.put("Gender", loginRsp == null ? "" : loginRsp.getChild().getGender());
            object.put("Level", loginRsp == null ? "" : loginRsp.getChild().getLevel());
            object.put("Study", loginRsp == null ? "" : loginRsp.getChild().getSchool_age());
            object.put("Name", loginRsp == null ? "" : loginRsp.getChild().getEnglish_name());
            object.put("Token", loginRsp == null ? "" : loginRsp.getUser().getToken());
            // JsonPath receives the petInfo argument, while the PetInfo field itself is always "".
            object.put("JsonPath", petInfo);

            // The thresholds have no fallback and come straight from the default config.
            object.put("threshold_1", ConfigManager.defaultConfig.getEval_config().getThreshold_1());
            object.put("threshold_2", ConfigManager.defaultConfig.getEval_config().getThreshold_2());
            object.put("threshold_3", ConfigManager.defaultConfig.getEval_config().getThreshold_3());
            object.put("PetInfo", "");

            // server config
            Config.ClientFeaturesBean client_features = ConfigManager.defaultConfig.getClient_features();
            // Flag fields are the strings "1" or "0", and are "0" whenever the client features
            // block is missing.
            object.put("UseCorrection", client_features != null && client_features.use_word_correction ? "1" : "0");
            object.put("alphabet_video_reinit_delay", "0");
            object.put("is_reviewed", lessonModule.isIs_reviewed());
            object.put("review_data", lessonModule.getReview_data());
            Object session_rules = lessonModule.getSession_rules();
            // Lists are put in as Gson-serialized strings, so the output holds a string such as
            // "[]" rather than a nested JSON array; a missing list becomes "[]".
            object.put("session_rules", session_rules == null ? "[]" : new Gson().toJson(session_rules));
            Object correction_blacklist = client_features == null ? null : client_features.getCorrection_blacklist();
            object.put("correction_blacklist", correction_blacklist == null ? "[]" : new Gson().toJson(correction_blacklist));

            object.put("UsePhonemeCorrection", client_features != null && client_features.isUse_phoneme_correction() ? "1" : "0");
            Object phoneme_blacklist = client_features == null ? null : client_features.getPhoneme_blacklist();
            object.put("phoneme_blacklist", phoneme_blacklist == null ? "[]" : new Gson().toJson(phoneme_blacklist));

            // Without client features the tuning values fall back to 0.5, 4.0, 0.8, 1.0 and 1.2.
            // JSONObject stores the float defaults as doubles, so 0.8f comes out as
            // 0.800000011920929 and 1.2f as 1.2000000476837158.
            object.put("thre_alpha", client_features == null ? 0.5d : client_features.getThre_alpha());
            object.put("thre_beta", client_features == null ? 4.0d : client_features.getThre_beta());
            object.put("thre_weight_1", client_features == null ? 0.8f : client_features.getThre_weight_1());
            object.put("thre_weight_2", client_features == null ? 1.0f : client_features.getThre_weight_2());
            object.put("thre_weight_3", client_features == null ? 1.2f : client_features.getThre_weight_3());

            // The string is taken before Token is removed, so the returned JSON still contains it.
            String json = object.toString();
            // the token is kept out of the log
            object.remove("Token");
            Log.i(TAG, "getUserJson()  " + object);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * course must change before initRecord and getLessonUri, because both read it; the old
     * recorder is dropped and a fresh one starts for the next course.
     */
    private void startNextCourse(LessonModule.Module nextCourse) {
        LevelLogger.logInfo(TAG, "startNextCourse() called with: Next courseType = [" + nextCourse.getCourse_type() + "], haveNextCourseFlag = [" + haveNextCourse + "]");
        course = nextCourse;
        initRecord();
        StartCourse(getLessonUri());
    }

    /**
     * Carries the choice JSON built by choiceListener.
     */
    @AndroidCallUnity
    public void AsrReturn(String arg) {
        LevelLogger.logFileOnly(TAG, "AsrReturn() called with: arg = [" + arg + "]");
        UnityPlayer.UnitySendMessage("ApplicationManager", "AsrReturn", arg);
    }

    @UnityCallAndroid
    public void CheckFacePresent() {
        LevelLogger.logInfo(TAG, "CheckFacePresent");

    }

    @UnityCallAndroid
    public void CloseNoiseCheck() {
        LevelLogger.logInfo(TAG, "CloseNoiseCheck");

    }

    /**
     * Unity's end-of-course signal. Type 0 closes the lesson record, saves it and uploads it; 1
     * saves it and a CourseNetworkHelper copy without uploading; 2 reports class completion
     * through httpUploadAIClassCompleted. Any other value does nothing.
     */
    @UnityCallAndroid
    public void CourseEnd(int type) {
        LevelLogger.logInfo(TAG, "CourseEnd() called with: code = [" + type + "]");
        switch (type) {
            case 0: {
                recorder.quitLesson();
                recorder.saveRecord();
                // The CourseNetworkHelper copy is stored before the upload starts, so a failed or
                // unfinished upload still leaves one; only a reply from the server removes it.
                CourseNetworkHelper.save(UnityPlayerBaseActivity.this, course.getUser_course_id(), recorder.getLesson());

                // Courses of type "reading-quiz-v2" post to the weekend quiz record path; every
                // other type posts to the user course record path, both under the transfer prefix.
                String url = "aikid/v1/transfer/" + ("reading-quiz-v2".equals(course.getCourse_type()) ? "gkids/weekend_quiz/course_record" : "gkids/user/course/record");

                String recordJson = new Gson().toJson(recorder.getLesson());
                JSONObject json = null;
                try {
                    json = new JSONObject(recordJson);
                    json.put("appkey", GlobalParams.appType);
                    // The body is the recorder's lesson serialized by Gson and parsed back so
                    // appkey can be added.
                    PostRequest request = HttpClientManager.newParamRequest(ApiConfig.baseUrl + url).setBody(json);
                    request.enqueue(new StringCallback() {
                        @Override
                        public void onSuccessBiz(String result) {
                            // The CourseNetworkHelper and CourseRecordHelper entries are cleared
                            // as soon as a reply arrives, before its body is parsed; if parsing
                            // then fails, the catch stores the network copy again and sends
                            // ExitApp("-3") to Unity.
                            CourseNetworkHelper.remove(UnityPlayerBaseActivity.this, course.getUser_course_id());
                            CourseRecordHelper.remove(UnityPlayerBaseActivity.this, course.getUser_course_id());
                            try {
                                JSONObject json = new JSONObject(result);

                                int code = json.optInt("code");
                                // Only codes 1 and 10000 pass the "res" object on to Unity through
                                // LessonRecordUploaded; any other code sends nothing to Unity.
                                if (code == 1 || code == 10000) {
                                    JSONObject jsonObject = json.optJSONObject("res");
                                    LessonRecordUploaded(jsonObject.toString());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CourseNetworkHelper.save(UnityPlayerBaseActivity.this, course.getUser_course_id(), recorder.getLesson());
                                LevelLogger.logError(TAG, "upload Record failure ");
                                ExitApp("-3");
                            }
                        }

                        @Override
                        public void onErrorBiz(int code, String msg) {
                            // A failed request keeps the network copy and sends ExitApp("-3") to
                            // Unity.
                            CourseNetworkHelper.save(UnityPlayerBaseActivity.this, course.getUser_course_id(), recorder.getLesson());
                            LevelLogger.logError(TAG, "upload Record failure ");
                            ExitApp("-3");
                        }
                    });
                } catch (JSONException e) {
                    // If the record cannot be turned into JSON, no request is made and the copy
                    // stored earlier stays.
                    e.printStackTrace();
                }
                break;
            }
            // Saves the record and the CourseNetworkHelper copy without uploading anything.
            case 1: {
                recorder.saveRecord();
                CourseNetworkHelper.save(UnityPlayerBaseActivity.this, course.getUser_course_id(), recorder.getLesson());
                break;
            }
            case 2: {
                httpUploadAIClassCompleted();
                break;
            }
        }
    }

    /**
     * Starts a bias recognition over a comma-separated word list. For "cat,dog,pig" with word
     * "dog" the target index is 1; a word not in the list, such as "cow", is logged and falls back
     * to index 0. Splitting keeps spaces, so "cat, dog" yields " dog" and "dog" is not found.
     * fileName is used as given after its directory is prepared.
     */
    @UnityCallAndroid
    public void DecodeBias(String biasText, final String fileName, String word) {
        LevelLogger.logInfo(TAG, String.format("DecodeBias biasText(%s) fileName(%s) target(%s)", biasText, fileName, word));
        this.evalUuid = UUID.randomUUID().toString().toUpperCase();
        FileUtils.checkDirectory(fileName);

        List<String> bias = Arrays.asList(biasText.split(","));
        int index = bias.indexOf(word);
        if (index < 0) {
            LevelLogger.logError(TAG, String.format("DecodeBias: can't find %s in %s", word, biasText));
            index = 0;
        }
        // Uses the same fixed arguments as evalBase (true and 2000L) with the fresh evalUuid; the
        // result comes back through choiceListener.
        GkidEval.getInstance().startChoice(new ChoiceRequest(VoiceUploadInterface.EvalType.bias, bias, index, fileName, recorder.getCurrentSessionId(), 0L, getVoiceMinMills(), 0L, true, 2000L, evalUuid, choiceListener));
        // recorder must exist, which onCreate ensures only after the required-data check passes.
        recorder.openMouth();
    }

    @UnityCallAndroid
    public void DecodeCmd(String cmdText, String fileName) {
        LevelLogger.logInfo(TAG, String.format("DecodeCmd cmdText(%s) fileName(%s)", cmdText, fileName));
    }

    @AndroidCallUnity
    public void DidDetectedSpeechStarted(String arg) {
        LevelLogger.logInfo(TAG, "DidDetectedSpeechStarted()");
        UnityPlayer.UnitySendMessage("ApplicationManager", "DidDetectedSpeechStarted", arg);
    }

    @AndroidCallUnity
    public void DidStartRecording(String arg) {
        LevelLogger.logInfo(TAG, "DidStartRecording()");
        UnityPlayer.UnitySendMessage("ApplicationManager", "DidStartRecording", arg);
    }

    @AndroidCallUnity
    public void DidStopRecording(String arg) {
        LevelLogger.logInfo(TAG, "DidStopRecording()");
        UnityPlayer.UnitySendMessage("ApplicationManager", "DidStopRecording", arg);
    }

    @UnityCallAndroid
    public void DoneLoad() {

    }

    /**
     * Plain evaluation with no phoneme text; checkType 2 sets the boolean that evalBase passes
     * just before checkWord.
     */
    @UnityCallAndroid
    public void Eval(String word, String fileName, int checkType, String checkWord) {
        LevelLogger.logFileOnly(TAG, "Eval() called with: evalText = [" + word + "], fileName = [" + fileName + "], isCorrection = [" + checkType + "], keywords = [" + checkWord + "]");
        evalBase(VoiceUploadInterface.EvalType.eval, word, fileName, checkType, checkWord, null);
    }

    /**
     * Unlike evalBase, the file name is resolved under the app's "CourseRecord" files folder, the
     * request passes false and 0L where evalBase passes true and 2000L, and no keyword or phoneme
     * data is sent.
     */
    @UnityCallAndroid
    public void EvalNoVadStart(String word, String fileName) {
        LevelLogger.logInfo(TAG, String.format("EvalNoVadStart evalText(%s) fileName(%s)", word, fileName));
        this.evalUuid = UUID.randomUUID().toString().toUpperCase();

        String filePath = FileUtils.getFilesPath(this, "CourseRecord", fileName);
        FileUtils.checkDirectory(filePath);
        GkidEval.getInstance().startEval(new EvalRequest(VoiceUploadInterface.EvalType.eval, word, filePath, recorder.getCurrentSessionId(), 0L, getVoiceMinMills(), 0L, false, 0L, evalUuid, false, null, null, evalListener));
        recorder.openMouth();
    }


    @AndroidCallUnity
    public void EvalReturn(String arg) {
        LevelLogger.logInfo(TAG, "EvalReturn()");
        UnityPlayer.UnitySendMessage("ApplicationManager", "EvalReturn", arg);
    }

    @UnityCallAndroid
    public void Eval_phoneme_iOS(String evalText, String fileName, int isCorrection, String keywords, String phoneme) {
        LevelLogger.logFileOnly(TAG, "Eval_phoneme_iOS() called with: evalText = [" + evalText + "], fileName = [" + fileName + "], isCorrection = [" + isCorrection + "], keywords = [" + keywords + "], phoneme = [" + phoneme + "]");
        evalBase(VoiceUploadInterface.EvalType.evalPhoneme, evalText, fileName, isCorrection, keywords, phoneme);
    }

    /**
     * Groups Unity's tracking events by id for ExitCourse. Gson reads the JSON into a raw Map,
     * where numbers become Double, so 3 is stored as 3.0; malformed JSON throws
     * JsonSyntaxException out of this call.
     */
    @UnityCallAndroid
    public void EventTrack(String eventId, String paramsJson) {
        LevelLogger.logFileOnly(TAG, "EventTrack, eventid:" + eventId + ", json:" + paramsJson);
        Map map = new Gson().fromJson(paramsJson, Map.class);
        ArrayList list = eventTrackArrays.get(eventId);
        // The first event for an id creates its list.
        if (list == null) {
            list = new ArrayList();
            eventTrackArrays.put(eventId, list);
        }
        list.add(map);
    }

    @AndroidCallUnity
    public void ExitApp(String arg) {
        LevelLogger.logInfo(TAG, "ExitApp() called with: code = [" + arg + "]");
        UnityPlayer.UnitySendMessage("ApplicationManager", "ExitApp", arg);
    }

    /**
     * For each tracked event id it builds a parameter map with the schedule, the course, the
     * collected events and two new random lowercase UUIDs, and writes it to the log file. Any
     * exception, such as one from a null course, is caught and ignored.
     */
    @UnityCallAndroid
    public void ExitCourse() {
        LevelLogger.logInfo(TAG, "ExitCourse()");
        try {
            Set<String> set = eventTrackArrays.keySet();
            for (String eventId : set) {
                ArrayList events = eventTrackArrays.get(eventId);
                HashMap params = new HashMap();
                params.put("schedule_id", scheduleId);
                params.put("course_type", course.getCourse_type());
                params.put("user_course_id", course.getUser_course_id());
                params.put("events", events);
                params.put("current", "UnityPlayerBaseActivity");
                params.put("from", "");
                params.put("current_id", UUID.randomUUID().toString().toLowerCase());
                params.put("from_id", UUID.randomUUID().toString().toLowerCase());
                LevelLogger.logFileOnly(TAG, new Gson().toJson(params));
            }
        } catch (Exception e) {

        }

    }

    @AndroidCallUnity
    public void FaceDetected(String arg) {
        LevelLogger.logInfo(TAG, "FaceDetected()");

    }

    /**
     * Start goes through VadRecordHelper, while ForceVadStop stops through GkidEval.stopEval, the
     * same call StopRecord makes.
     */
    @UnityCallAndroid
    public void ForceVadStart() {
        VadRecordHelper.getInstance().forceStartVad();
        LevelLogger.logInfo(TAG, "ForceVadStart");
    }

    @UnityCallAndroid
    public void ForceVadStop() {
        LevelLogger.logInfo(TAG, "ForceVadStop");
        GkidEval.getInstance().stopEval();
    }


    @AndroidCallUnity
    public void GetBrightness(String arg) {
        LevelLogger.logInfo(TAG, "GetBrightness()");

    }

    @AndroidCallUnity
    public void GetCamera(String arg) {
        LevelLogger.logInfo(TAG, "GetCamera()");

    }

    @UnityCallAndroid
    public void GetCameraWH() {
        LevelLogger.logInfo(TAG, "GetCameraWH");

    }

    @AndroidCallUnity
    public void GetEngagementResult(String arg) {
        LevelLogger.logInfo(TAG, "GetEngagementResult()");

    }

    @UnityCallAndroid
    public void GetFaceAction() {
        LevelLogger.logInfo(TAG, "GetFaceAction");

    }

    @AndroidCallUnity
    public void GetFaceCount(String arg) {
        LevelLogger.logInfo(TAG, "GetFaceCount()");

    }

    @AndroidCallUnity
    public void GetFaceDistice(String arg) {
        LevelLogger.logInfo(TAG, "GetFaceDistice()");

    }

    @AndroidCallUnity
    public void GetNoiseSize(String arg) {
        LevelLogger.logInfo(TAG, "GetNoiseSize()");

    }

    @AndroidCallUnity
    public void GetPointsArray(String arg) {
        LevelLogger.logInfo(TAG, "GetPointsArray()");

    }

    @AndroidCallUnity
    public void GetReadVolume(String arg) {
        UnityPlayer.UnitySendMessage("ApplicationManager", "GetReadVolume", arg);
    }

    /**
     * Runs the HTTP call synchronously on the calling thread and answers through ResponseRequest
     * with the same api and uuid, so Unity can match the reply. Only stu_id and appkey are
     * attached as request parameters; the params argument is written to the log.
     */
    @UnityCallAndroid
    public void GetRequest(final String api, String params, final String uuid) {
        LevelLogger.logFileOnly(TAG, "GetRequest() called with: api = [" + api + "], params = [" + params + "], uuid = [" + uuid + "]");
        String url = ApiConfig.baseUrl + "aikid/v1/transfer/" + api;
        LevelLogger.logFileOnly(TAG, "GetRequest() called with: api = [" + api + "], params = [" + params + "], uuid = [" + uuid + "], url=" + url);
        HashMap<String, String> cookie = new HashMap<>();
        cookie.put("stu_id", GlobalParams.lastMessage);
        cookie.put("appkey", GlobalParams.appType);
        try {
            Response response = HttpClientManager.newRequest(url).addParams(cookie).execute();
            String result = response.body() == null ? null : response.body().string();
            // An empty body makes new JSONObject("") throw, which is reported as a failed request.
            // "res" may be any JSON value and is sent on in its string form, and success reflects
            // the HTTP status alone.
            JSONObject json = new JSONObject(result == null ? "" : result);
            Object res = json.opt("res");
            boolean success = response.isSuccessful();
            ResponseRequest(api, uuid, res == null ? null : res.toString(), success);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            ResponseRequest(api, uuid, null, false);
        }
    }

    @AndroidCallUnity
    public void GetTeacherVolume(String arg) {
        UnityPlayer.UnitySendMessage("ApplicationManager", "GetTeacherVolume", arg);
    }

    @UnityCallAndroid
    public void InitApp() {
        LevelLogger.logInfo(TAG, "InitApp");
        StartCourse(getLessonUri());
    }

    @UnityCallAndroid
    public void InitSTSDK(int version) {
        LevelLogger.logInfo(TAG, String.format("InitSTSDK type(%d)", version));

    }

    @AndroidCallUnity
    public void LessonRecordUploaded(String arg) {
        LevelLogger.logInfo(TAG, "LessonRecordUploaded() called with: json = [" + arg + "]");
        UnityPlayer.UnitySendMessage("ApplicationManager", "LessonRecordUploaded", arg);
    }

    @AndroidCallUnity
    public void NetworkStatusChange(boolean arg) {
        LevelLogger.logInfo(TAG, "NetworkStatusChange()");
        UnityPlayer.UnitySendMessage("ApplicationManager", "NetworkStatusChange", arg ? "1" : "0");
    }

    @UnityCallAndroid
    public void PauseAudio() {
        LevelLogger.logInfo(TAG, "PauseAudio");
        MediaPlayerHelper.getInstance().pause();
    }

    @UnityCallAndroid
    public void PetInfoUpdate(String json) {
        LevelLogger.logInfo(TAG, "PetInfoUpdate");

    }

    @UnityCallAndroid
    public void PlayAudio(String fileName) {
        LevelLogger.logFileOnly(TAG, "PlayAudio() called with: fileName = [" + fileName + "]");

        MediaPlayerHelper.getInstance().playFile(this, fileName, mediaPlayer -> LevelLogger.logFileOnly(TAG, "PlayAudio() complete: fileName = [" + fileName + "]"));
        fakeTeacherVolume(1000);
    }

    /**
     * Posts Unity's params, which must be JSON object text, with appkey added, and answers through
     * ResponseRequest; like GetRequest it blocks the calling thread.
     */
    @UnityCallAndroid
    public void PostRequest(final String api, String params, final String uuid) {
        try {
            final String url = ApiConfig.baseUrl + "aikid/v1/transfer/" + api;
            LevelLogger.logFileOnly(TAG, "PostRequest() called with: api = [" + api + "], params = [" + params + "], uuid = [" + uuid + "], url=" + url);

            JSONObject json = new JSONObject(params);
            json.put("appkey", GlobalParams.appType);
            Response response = HttpClientManager.newParamRequest(url).setBody(json.toString()).execute();
            String result = response.body() == null ? null : response.body().string();
            json = new JSONObject(result);
            // Only an array "res" is forwarded; an object or string "res" reads as null, and Unity
            // receives an empty response with success taken from the HTTP status.
            Object res = json.optJSONArray("res");
            boolean success = response.isSuccessful();
            ResponseRequest(api, uuid, res == null ? null : res.toString(), success);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            ResponseRequest(api, uuid, null, false);
        }
    }

    /**
     * Events 20, 19 and 14 are neither logged nor given to the recorder; every other id goes to
     * recorder.process through Event.of. Ids are compared with Event ordinals, so reordering the
     * Event enum changes which id counts as ModuleStart.
     */
    @UnityCallAndroid
    public void RecordUnityEvent(int eventId, String data) {
        if (eventId != 20 && eventId != 19 && eventId != 14) {
            LevelLogger.logInfo(TAG, "RecordUnityEvent() called with: eventId = [" + eventId + "], eventChar = [" + data + "]");
            recorder.process(Event.of(eventId), data);
        }

        if (eventId == Event.ModuleStart.ordinal()) {
            //进入课程
            LevelLogger.logInfo(TAG, "RecordUnityEvent ModuleStart");
            // videoCourseDownload keeps repeated ModuleStart events from calling
            // downloadVideoWithoutRx more than once.
            if (!TextUtils.isEmpty(videoCourseID) && !videoCourseDownload) {
                //当前课为word时，收到消息unity开始课程后，下载 字词课视频
                videoCourseDownload = true;
                downloadVideoWithoutRx();
            }
        }

        // Event 401 carries JSON with LoadingTime. When it exceeds 1000 and no flag is stored for
        // this student and appointment, LoadingTime is swapped for appoint_id and time and a page
        // event is sent, so 1500 sends once and 800 sends nothing. Only JSONException is caught,
        // so a null enterBean or a non-numeric appointId throws out of this call.
        if (eventId == 401) {
            try {
                JSONObject json = new JSONObject(data);
                long time = json.optLong("LoadingTime");
                String key = GlobalParams.lastMessage + "_" + enterBean.appointId;
                if (time > 1000 && SpUtil.getInt("ai_first_loading", key) != 1) {
                    json.remove("LoadingTime");
                    json.put("appoint_id", Long.parseLong(enterBean.appointId));
                    json.put("time", time);

                    // The flag is written before the event goes out, so each key reports at most
                    // once, even if sending fails.
                    SpUtil.putInt("ai_first_loading", key, 1);
                    DataCollect.onPvEvent(this, GlobalParams.isBuyMode() ? "PG_AICT_LOADINGTIME" : "PG_AICT_EC_LOADINGTIME", json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (eventId == 301) {
            DataCollect.onPvEvent(this, "UNITY_RECORD_ERROR");
        }

    }

    @UnityCallAndroid
    public void ReportError(String data) {
        LevelLogger.logFileOnly("Unity", "ReportError() return " + data);
    }

    /**
     * Wraps a reply as an object with api, uuid, response and success. response is always a
     * string, "" for null or empty data, so data "[1,2]" arrives as the string "[1,2]" rather than
     * as an array.
     */
    @AndroidCallUnity
    public void ResponseRequest(String api, String uuid, String data, boolean success) {
        LevelLogger.logFileOnly(TAG, "ResponseRequest() called with: api = [" + api + "], uuid = [" + uuid + "], result = [" + data + "]");
        JsonObject json = new JsonObject();
        json.addProperty("api", api);
        json.addProperty("uuid", uuid);
        json.addProperty("response", TextUtils.isEmpty(data) ? "" : data);
        json.addProperty("success", success);
        UnityPlayer.UnitySendMessage("ApplicationManager", "ResponseRequest", json.toString());
    }

    @UnityCallAndroid
    public void ResumeAudio() {
        LevelLogger.logInfo(TAG, "ResumeAudio");
        MediaPlayerHelper.getInstance().resume();
    }

    /**
     * Type 0 removes the CourseRecordHelper record and replies "0". Type 1 restores it and replies
     * "1", or replies "-1" after removing the course's preferences entry when nothing was saved.
     * Any other value sends no reply.
     */
    @UnityCallAndroid
    public void ResumeCourse(int type) {
        LevelLogger.logInfo(TAG, "ResumeCourse() called with: code = [" + type + "]");
        switch (type) {
            case 0: {
                CourseRecordHelper.remove(UnityPlayerBaseActivity.this, course.getUser_course_id());
                resumeCourseFinish("" + 0);
                break;
            }
            case 1: {
                LessonBody body = CourseRecordHelper.get(UnityPlayerBaseActivity.this, course.getUser_course_id());
                if (body == null) {
                    LevelLogger.logInfo(TAG, "Restore recorder failure");
                    SharedPreferencesHelper.remove(this, course.getUser_course_id());
                    resumeCourseFinish("" + -1);
                } else {
                    LevelLogger.logInfo(TAG, "Restore recorder success");
                    // The restored recorder replaces the fresh one built in onCreate, so later
                    // events continue the saved lesson.
                    recorder = new LessonRecorder(body, course.getCourse_type());
                    resumeCourseFinish("" + 1);
                }
                break;
            }
        }
    }

    @UnityCallAndroid
    public void SendQuizReport(String url, String quizId, String answer, int finished, String errorInfo) {
        LevelLogger.logInfo(TAG, "SendQuizReport is deprecated and ignored");
    }

    @UnityCallAndroid
    public void SendUserInfo() {
        LevelLogger.logInfo(TAG, "SendUserInfo");
        SendUserJsonInfo(userInfoJson);
    }

    @AndroidCallUnity
    public void SendUserJsonInfo(String arg) {
        // the user json carries the login token, so it is not logged
        LevelLogger.logInfo(TAG, "SendUserJsonInfo()");
        UnityPlayer.UnitySendMessage("ApplicationManager", "SendUserJsonInfo", arg);
    }

    @UnityCallAndroid
    public void SessionEnd() {
        LevelLogger.logInfo(TAG, "SessionEnd");
    }

    @UnityCallAndroid
    public void SessionStart() {
        LevelLogger.logInfo(TAG, "SessionStart");
    }

    @AndroidCallUnity
    public void SetEchoCancelling(String arg) {
        LevelLogger.logFileOnly(TAG, "SetEchoCancelling() called with: arg = [" + arg + "]");
        UnityPlayer.UnitySendMessage("ApplicationManager", "SetEchoCancelling", arg);
    }

    @AndroidCallUnity
    public void SetIsFaceDetected(String arg) {
        LevelLogger.logInfo(TAG, "SetIsFaceDetected()");

    }

    @AndroidCallUnity
    public void ShakeDetected(String arg) {
        LevelLogger.logInfo(TAG, "ShakeDetected()");

    }

    @AndroidCallUnity
    public void ShakeRecovered(String arg) {
        LevelLogger.logInfo(TAG, "ShakeRecovered()");

    }

    @AndroidCallUnity
    public void SkipLetterVideo(String arg) {
        LevelLogger.logFileOnly(TAG, "SkipLetterVideo() called with: arg = [" + arg + "]");
        UnityPlayer.UnitySendMessage("ApplicationManager", "SkipLetterVideo", arg);
    }

    /**
     * Sends the lesson URL plus the next-lesson data. When no next lesson is pending it also adds
     * coursePicUrl and courseStartTime, which holds the start in seconds only while the class is
     * still ahead: startTime 120000 with now at 60000 sends "120", and once started it sends "".
     * The two next-lesson fields are reset after sending.
     */
    @AndroidCallUnity
    public void StartCourse(String url) {
        JsonObject object = new JsonObject();
        object.addProperty("url", url);
        object.addProperty("isBoring", false);
        object.addProperty("haveNext", haveNextCourse);
        object.addProperty("nextUrl", nextUrl);
        // nextUrl starts as "" and is null after a reset, so both count as empty here.
        if (!haveNextCourse && TextUtils.isEmpty(nextUrl)) {
            long nowTime = System.currentTimeMillis();
            object.addProperty("courseStartTime", (startTime > nowTime) ? (startTime / 1000 + "") : "");
            object.addProperty("coursePicUrl", coursePicUrl);
        }
        String json = object.toString();
        LevelLogger.logInfo(TAG, "StartCourse() called with: json = [" + json + "]");
        UnityPlayer.UnitySendMessage("ApplicationManager", "StartCourse", json);
        haveNextCourse = false;
        nextUrl = null;
    }

    @UnityCallAndroid
    public void StartEngagementDetect() {

    }

    @UnityCallAndroid
    public void StartFaceDetect() {
        LevelLogger.logInfo(TAG, "StartFaceDetect");

    }

    @AndroidCallUnity
    public void StartGillyHome(String arg) {
        LevelLogger.logInfo(TAG, "StartGillyHome()");

    }

    @UnityCallAndroid
    public void StartNoiseCheck() {
        LevelLogger.logInfo(TAG, "StartNoiseCheck");

    }

    @UnityCallAndroid
    public void StartRecordingBoard() {
        LevelLogger.logInfo(TAG, "StartRecordingBoard");

    }

    @UnityCallAndroid
    public void StopAudio() {
        LevelLogger.logInfo(TAG, "StopAudio");
        MediaPlayerHelper.getInstance().stop();
    }

    @UnityCallAndroid
    public void StopEngagementDetect() {
        LevelLogger.logInfo(TAG, "StopEngagementDetect");

    }

    @UnityCallAndroid
    public void StopFaceDetect() {
        LevelLogger.logInfo(TAG, "StopFaceDetect");

    }

    @UnityCallAndroid
    public void StopRecord() {
        LevelLogger.logInfo(TAG, "StopRecord");
        GkidEval.getInstance().stopEval();
    }

    @UnityCallAndroid
    public void StopRecordingBoard() {
        LevelLogger.logInfo(TAG, "StopRecordingBoard");

    }

    @UnityCallAndroid
    public void UnityLog(String msg) {
        LevelLogger.logInfo("Unity", msg);
    }

    /**
     * Unity's final status, parsed as an int: empty means 0, and non-numeric text throws
     * NumberFormatException. The same number becomes the activity result code.
     */
    @UnityCallAndroid
    public void UnityToNative(String status) {
        LevelLogger.logInfo(TAG, "UnityToNative() called with: code = [" + status + "]");
        int parseInt = 0;
        if (!TextUtils.isEmpty(status)) {
            parseInt = Integer.parseInt(status);
        }

        final String cachePath = FileUtils.createCachePath(this, "lesson");

        JSONObject json1 = new JSONObject();
        try {
            // enterBean and detailBean must be present here; only JSONException is caught, so a
            // missing bean or a non-numeric appointId throws.
            json1.put("appoint_id", Long.parseLong(enterBean.appointId));
            json1.put("time", DateTimeUtils2.formatTimestamp(detailBean.serviceTime, "yyyy-MM-dd HH:mm:ss"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        long nowTime = System.currentTimeMillis();

        boolean isBeforeClass = (nowTime < startTime);

        LevelLogger.logFileOnly(TAG, "out class time current:" + nowTime + ", startTime:" + startTime);
        // Codes -1 to -5 and -7 show the network error toast; -6, -8 and -9 do not.
        if (parseInt == -1 || parseInt == -2 || parseInt == -3 || parseInt == -4 || parseInt == -5 || parseInt == -7) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_again"));
        }

        // 0 and -9 count as finishing. The "done" event goes out for 0, or for -9 only before
        // class. The "unity.enter.class" broadcast goes out for -9, or before class when the start
        // is at most 600000 ms (10 minutes) away. With the start 5 minutes ahead and code 0 both
        // happen; 20 minutes ahead, only the event.
        if (parseInt == 0 || parseInt == -9) {
            if (parseInt == 0 || isBeforeClass) {
                DataCollect.onClickEvent(this, GlobalParams.isBuyMode() ? "CK_AICT_DONE_BEFORE" : "CK_AICT_EC_DONE_BEFORE", json1);
            }

            if (parseInt == -9 || (isBeforeClass && startTime - nowTime <= 10 * 60 * 1000)) {
                Intent intent = new Intent("unity.enter.class");
                sendBroadcast(intent);
            }
        } else if (isBeforeClass) {
            DataCollect.onClickEvent(this, GlobalParams.isBuyMode() ? "CK_AICT_QUIT_BEFORE" : "CK_AICT_EC_QUIT_BEFORE", json1);
        }

        // The whole lesson cache folder is deleted before finishing, so current and prefetched
        // lesson files are gone after every exit through here.
        boolean deleteResult = FileUtils.deleteDirectory(cachePath);
        LevelLogger.logInfo(TAG, "UnityToNative() Clear Cache " + deleteResult);
        finishUnityActivity(parseInt);
    }

    @UnityCallAndroid
    public void UploadCaptureZip(String fileName) {
        LevelLogger.logInfo(TAG, String.format("UploadCaptureZip fileName(%s)", fileName));

    }

    @UnityCallAndroid
    public void UploadCaptures(String data) {
        LevelLogger.logInfo(TAG, "UploadCaptures() called with: fileName = [" + data + "]");

    }

    @UnityCallAndroid
    public void VideoGenerate(String url, String word, String back, String fontcolor, float size, String uuid) {
        LevelLogger.logFileOnly(TAG, "VideoGenerate is deprecated and ignored");
    }

    @UnityCallAndroid
    public void VideoProxy(String url) {

    }


    @AndroidCallUnity
    public void VideoProxyReturn(String data) {
        LevelLogger.logFileOnly(TAG, "VideoProxyReturn() called with: arg = [" + data + "]");
        UnityPlayer.UnitySendMessage("ApplicationManager", "VideoProxyReturn", data);
    }


    /**
     * null is ignored.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposable != null) {
            this.compositeDisposable.add(disposable);
        }
    }

    /**
     * Disposes only once; the composite stays disposed afterwards, and later additions are
     * disposed right away.
     */
    protected void clearDisposable() {
        if (!this.compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    /**
     * ACTION_MULTIPLE events, which carry repeated or text input, go straight to Unity; all others
     * take the normal route, which reaches onKeyDown and onKeyUp.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return unityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }


    /**
     * Regenerated as an uppercase UUID for each evaluation or choice request; the single field
     * holds only the latest one.
     */
    private String evalUuid;

    /**
     * Shared path for Eval and Eval_phoneme_iOS: the file name is used as given, checkType 2
     * becomes the boolean before checkWord, and petInfo carries the phoneme text or null. The
     * reply comes through evalListener.
     */
    public void evalBase(VoiceUploadInterface.EvalType evalType, String word, String fileName, int checkType, String checkWord, String petInfo) {
        evalUuid = UUID.randomUUID().toString().toUpperCase();
        LevelLogger.logFileOnly(TAG, "evalBase() called with: evalType = [" + evalType + "], evalText = [" + word + "], fileName = [" + fileName + "], isCorrection = [" + checkType + "], keywords = [" + checkWord + "], phoneme = [" + petInfo + "]，evalUuid=[" + evalUuid + "]");
        FileUtils.checkDirectory(fileName);

        EvalRequest evalRequest = new EvalRequest(evalType, word, fileName, recorder.getCurrentSessionId(), 0L, getVoiceMinMills(), 0L, true, 2000L, evalUuid, checkType == 2, checkWord, petInfo, evalListener);
        LevelLogger.logFileOnly(TAG, "evalRequest=" + JsonHelper.toJsonString(evalRequest));
        GkidEval.getInstance().startEval(evalRequest);
        recorder.openMouth();
    }

    /**
     * 退出所有
     */
    public void exit() {
        // Seconds of use are reported only above 5: 7.9 s gives "7", while 5.9 s truncates to 5
        // and reports "". Then subscriptions are disposed, any running evaluation is cancelled,
        // all VAD listeners are removed and System.exit(0) ends the process, so nothing queued
        // after this call runs.
        long mDuration = System.currentTimeMillis() - mUsageTimeStart;
        int timeSeconds = (int) (mDuration / 1000);
        if (timeSeconds > 5) {
            EventBusIntentService.start(this, false, timeSeconds + "", mAiClassBizUrl);
        } else {
            EventBusIntentService.start(this, false, "", mAiClassBizUrl);
        }

        LevelLogger.logInfo(TAG, "exit()");
        clearDisposable();
        GkidEval.getInstance().cancelEval();
        //清空vad音量监听
        VadRecordHelper.getInstance().getListenerManager().clear();
        System.exit(0);
    }

    /**
     * Posted through a new Handler on the calling thread's Looper, which that thread must have.
     * The current intent, with its original extras, is reused as the result, with the course id
     * and type added. The code goes straight to setResult, where -1 is the value of
     * Activity.RESULT_OK and 0 of RESULT_CANCELED.
     */
    public void finishUnityActivity(final int resultCode) {
        new Handler().post(() -> {
            Intent intent = getIntent();
            intent.putExtra(RESULT_USER_COURSE_ID, course == null ? "" : course.getUser_course_id());
            intent.putExtra(RESULT_USER_COURSE_TYPE, course == null ? "" : course.getCourse_type());
            setResult(resultCode, intent);
            finish();
            exit();
        });
    }

    /**
     * Values from these getters go back to Unity as the call's return value.
     */
    @UnityCallAndroid
    public String getAppVersion() {
        String versionName = BuildConfigHelper.VERSION_NAME;
        LevelLogger.logInfo(TAG, "getAppVersion() called with: versionName = [" + versionName + "]");
        return versionName;
    }

    @UnityCallAndroid
    public String getCachePath() {
        String path = FileUtils.getCacheDir(AppDeviceInfo.getAppContext()).getAbsolutePath();
        LevelLogger.logInfo(TAG, "getCachePath() called with: path = [" + path + "]");
        return path;
    }

    /**
     * SDK level as text, such as "33".
     */
    @UnityCallAndroid
    public String getSystemVersion() {
        String version = Build.VERSION.SDK_INT + "";
        LevelLogger.logInfo(TAG, "getSystemVersion() called with: version = [" + version + "]");
        return version;
    }

    /**
     * Only "reading-word" courses, in any letter case, get a video course id: the first sub of
     * type reading-video, reading-video-v2 or reading-song, in list order. It reads the course
     * field, so course must already be set.
     */
    protected String getVideoCourseID(LessonModule lessonModule) {
        String needVideoType = null;
        if ("reading-word".equalsIgnoreCase(course.getCourse_type())) {
            needVideoType = "reading-video";
        }
        if (needVideoType == null) {
            return null;
        }

        for (LessonModule.Module sub : lessonModule.getSubs()) {
            String courseType = sub.getCourse_type();
            if ("reading-video".equalsIgnoreCase(courseType) || "reading-video-v2".equalsIgnoreCase(courseType)
                    || "reading-song".equalsIgnoreCase(courseType)) {
                return sub.getUser_course_id();
            }
        }
        return null;
    }

    protected void initAssistant() {
        // The listener is removed only by exit, which clears every listener of the manager.
        VadRecordHelper.getInstance().getListenerManager().add(vadListener);
        SoundPoolHelper.getInstance().reset();

        addDisposable(ConfigManager.configSignal.filter(config -> true)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {

                }, e -> {

                }));
        // The receiver exists only after the required-data check passes, which is why onPause and
        // onResume check it for null before unregistering or registering it.
        headsetPlugReceiver = new HeadsetPlugReceiver(getApplicationContext(), true);
        HeadsetPlugReceiver.checkVolume(getApplicationContext());
        LevelLogger.logInfo(TAG, "Disk free space " + FileUtils.getAvailableSize(FileUtils.getCachePath(getApplicationContext(), "")));

        addShow(EventTrackHelper.EventId.Show.name());
    }

    public void addEvent(String arg, String id, BaseEvent baseEvent) {

    }

    public void addShow(String id) {

    }


    /**
     * Reads the launch extras userCourseId, lessonModule, userInfoJson, enterBean and detailBean.
     * Without lessonModule, course stays null and paramCheckNull stops the activity. course is set
     * before getVideoCourseID, which reads it.
     */
    protected void initData() {
        String userCourseId = getIntent().getStringExtra("userCourseId");
        Serializable lessonJson = getIntent().getSerializableExtra("lessonModule");
        if (lessonJson != null) {
            LessonModule lessonModule = (LessonModule) lessonJson;
            scheduleId = lessonModule.getId();
            childId = lessonModule.getChild_id();
            course = lessonModule.getModuleFromId(userCourseId);
            // Check next
            haveNextCourse = lessonModule.haveNextUndoneCourse(userCourseId) != null;
            // Primes the StartCourse hand-off for the first lesson so Unity learns a next lesson
            // exists.
            if (haveNextCourse) {
                LessonModule.Module nextCourse = lessonModule.getNextCourse(userCourseId);
                nextUrl = getLessonUri(nextCourse);
            }
            coursePicUrl = lessonModule.getEndCourseImageUrl();
            videoCourseID = getVideoCourseID(lessonModule);
        }
        userInfoJson = getIntent().getStringExtra("userInfoJson");

        Serializable enterBean = getIntent().getSerializableExtra("enterBean");
        if (enterBean != null) {
            this.enterBean = (ClassInfoItem) enterBean;
        }

        Serializable tmpBean = getIntent().getSerializableExtra("detailBean");
        if (tmpBean != null) {
            detailBean = (Course1v1DetailBean) tmpBean;
        }
        if (detailBean != null) {
            startTime = detailBean.startTimestamp;
        }
    }

    /**
     * First launch builds a new BaseEvent from the class name, a random uppercase id and the FROM
     * and FROM_ID extras ("" when absent). After recreation it reads the JSON saved by
     * onSaveInstanceState, falling back to a new one with empty sources if that JSON is missing or
     * unreadable.
     */
    protected void initEventTrack(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            String from = getIntent() == null ? null : getIntent().getStringExtra(FROM);
            if (TextUtils.isEmpty(from)) {
                from = "";
            }
            String fromId = getIntent() == null ? null : getIntent().getStringExtra(FROM_ID);
            if (TextUtils.isEmpty(fromId)) {
                fromId = "";
            }
            baseEvent = new BaseEvent(getClass().getName(), UUID.randomUUID().toString().toUpperCase(), from, fromId);
        } else {
            String json = savedInstanceState.getString("baseEventJson");
            if (!TextUtils.isEmpty(json)) {
                try {
                    baseEvent = new Gson().fromJson(json, BaseEvent.class);
                } catch (JsonSyntaxException e) {
                    LevelLogger.logThrowable(TAG, e);
                }
            }

            if (baseEvent == null) {
                baseEvent = new BaseEvent(getClass().getName(), UUID.randomUUID().toString().toUpperCase(), "", "");
            }
        }
    }

    /**
     * Needs course, scheduleId and childId, which the required-data check ensures.
     */
    protected void initRecord() {
        recorder = new LessonRecorder(scheduleId, childId, course.getUser_course_id(), course.getCourse_type());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        unityPlayer.configurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LevelLogger.logInfo(TAG, "onCreate()");
        // Window features must be requested before any content is set.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);


        // Paired with the call in exit, which passes false and the usage time.
        EventBusIntentService.start(this, true, "", "");

        initEventTrack(savedInstanceState);
        // The player becomes the whole content view and takes focus so keys and touches reach it.
        setContentView(unityPlayer = new UnityPlayer(this));
        unityPlayer.requestFocus();

        mUsageTimeStart = System.currentTimeMillis();

        initData();
        // On missing data the activity finishes with -1 and skips listener and recorder setup; the
        // player already exists, so the lifecycle calls that follow still work.
        if (paramCheckNull()) {
            finishUnityActivity(-1);
            return;
        }

        initAssistant();
        initRecord();
    }

    @Override
    protected void onDestroy() {
        LevelLogger.logInfo(TAG, "onDestroy()");
        // The player is destroyed before super.onDestroy.
        unityPlayer.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return unityPlayer.injectEvent(event);
    }

    /**
     * Volume keys adjust the music stream with the system volume UI, then HeadsetPlugReceiver's
     * speaker routing and volume check run; returning true keeps them from Unity. All other key
     * presses go to Unity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {//音量增加
            AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            HeadsetPlugReceiver.setSpeaker(getApplicationContext());
            HeadsetPlugReceiver.checkVolume(getApplicationContext());
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {//音量减小
            AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            HeadsetPlugReceiver.setSpeaker(getApplicationContext());
            HeadsetPlugReceiver.checkVolume(getApplicationContext());
            return true;
        }
        return unityPlayer.injectEvent(event);
    }

    /**
     * Every key release goes to Unity, including those of the volume keys.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return unityPlayer.injectEvent(event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        unityPlayer.lowMemory();
    }

    /**
     * Only the stored intent is replaced; initData does not run again, so a new intent affects
     * only later getIntent readers such as finishUnityActivity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
    }


    /**
     * Unity and audio pause together, and the headset receiver stays unregistered until onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unityPlayer.pause();
        MediaPlayerHelper.getInstance().pause();

        if (headsetPlugReceiver != null) {
            headsetPlugReceiver.unregister(getApplicationContext());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (headsetPlugReceiver != null) {
            headsetPlugReceiver.register(getApplicationContext());
        }
        unityPlayer.resume();


    }

    /**
     * Restored by initEventTrack after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("baseEventJson", new Gson().toJson(baseEvent));
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        unityPlayer.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is destroyed in onDestroy, while onStart and onResume both call resume on
        // the same instance.
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return unityPlayer.injectEvent(event);
    }

    /**
     * Only critical memory pressure while running is passed on as lowMemory.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            unityPlayer.lowMemory();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        unityPlayer.windowFocusChanged(hasFocus);
    }

    /**
     * Checks course, scheduleId, childId and userInfoJson in that order and returns true at the
     * first missing one, logging only that one.
     */
    protected boolean paramCheckNull() {
        if (course == null) {
            LevelLogger.logError(TAG, "course is empty");
            return true;
        }
        if (TextUtils.isEmpty(this.scheduleId)) {
            LevelLogger.logError(TAG, "scheduleId of lesson is empty");
            return true;
        }
        if (TextUtils.isEmpty(this.childId)) {
            LevelLogger.logError(TAG, "childId of lesson is empty");
            return true;
        }
        if (TextUtils.isEmpty(this.userInfoJson)) {
            LevelLogger.logError(TAG, "userInfoJson is empty");
            return true;
        }
        return false;
    }

    @AndroidCallUnity
    public void resumeCourseFinish(String arg) {
        LevelLogger.logInfo(TAG, "resumeCourseFinish() called with: code = [" + arg + "]");
        UnityPlayer.UnitySendMessage("ApplicationManager", "ResumeCourseFinish", arg);
    }

    /**
     * Only calls through startActivity(Intent) pass here. FROM and FROM_ID are filled only when
     * the caller left them empty, with this class name and the current BaseEvent id.
     */
    @Override
    public void startActivity(Intent intent) {
        if (TextUtils.isEmpty(intent.getStringExtra(FROM))) {
            intent.putExtra(FROM, this.getClass().getName());
        }
        if (TextUtils.isEmpty(intent.getStringExtra(FROM_ID))) {
            intent.putExtra(FROM_ID, baseEvent == null ? "" : baseEvent.getCurrent_id());
        }
        super.startActivity(intent);
    }

    /**
     * Reloads the lesson module for scheduleId, passes it through the three move steps, then looks
     * up the course after the current one. A missing or disabled next course sends ExitApp("-8");
     * otherwise its file is downloaded and started. A failed module fetch is only logged, and
     * Unity gets no reply.
     */
    @UnityCallAndroid
    public void tryStartNextCourse() {
        LevelLogger.logInfo(TAG, "tryStartNextCourse()");
        UnityRepo.getInstance().getLessonModule(scheduleId, new DataCallBack<TransferLessonModuleBean>() {
            @Override
            public void onSuc(TransferLessonModuleBean data) {
                LessonModule lessonModule = data.getLessonModule().movePlaygroundToSubs().moveRate().moveReviewData();

                LessonModule.Module nextCourse = lessonModule.getNextCourse(course.getUser_course_id());
                if (nextCourse == null || !nextCourse.isIs_enabled()) {
                    LevelLogger.logInfo(TAG, "tryStartNextCourse() No next course");
                    ExitApp("-8");
                } else {
                    downloadCourseWithoutRx(lessonModule, nextCourse.getUser_course_id(), filePath -> onNextCourseFile(nextCourse, filePath));
                }
            }

            @Override
            public void onError(String errorMsg) {
                LevelLogger.logInfo(TAG, "getLessonModule onError msg:" + errorMsg);
            }

            private void onNextCourseFile(LessonModule.Module nextCourse, String filePath) {
                startNextCourse(nextCourse);
            }

        });
    }

    /**
     * Shared by all three completion posts. A successful reply stores bizUrl for exit, or "" when
     * res is missing; a failed or unsuccessful reply is only logged.
     */
    private class UploadCompletedCallback extends FastBaseRespCallback<FastBaseResp<TaskStatusReportResultBean>> {

        @Override
        public void onSuccessBiz(FastBaseResp<TaskStatusReportResultBean> resp) {
            if (resp.isSuccessful()) {
                LevelLogger.logFileOnly(TAG, "upload completed success:" + resp.message);
                mAiClassBizUrl = (resp.res != null) ? resp.res.bizUrl : "";
                LevelLogger.logInfo(TAG, "AI课程结束，获取bizUrl >>>" + mAiClassBizUrl);
            } else {
                LevelLogger.logFileOnly(TAG, "upload completed failed msg:" + resp.message);
            }
        }

        @Override
        public void onErrorBiz(int code, String msg) {
            LevelLogger.logFileOnly(TAG, "upload completed failed code:" + code + ", msg:" + msg);
        }
    }


}
