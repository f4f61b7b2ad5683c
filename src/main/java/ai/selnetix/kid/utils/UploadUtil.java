/*
 * Uploads log archives and recorded videos to presigned storage URLs. Each public method first
 * asks NetworkApi for a presigned PUT URL, keeps it in the ossurl field, and then streams the file
 * with the private upload method. uploadVideo then reports the video's plain URL together with
 * lesson details through videoUploadResult, while uploadLog only emits the file path.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.LoginRsp;
import ai.selnetix.kid.data.PresignLogReq;
import ai.selnetix.kid.data.PresignVideoReq;
import ai.selnetix.kid.data.VideoUploadResultReq;

import android.os.Build;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.gardenor.basiclib.common.utils.LevelLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class UploadUtil {
    private static String TAG = "UploadUtil";

    private OkHttpClient okHttpClient; //okhttp对象
    private Call call;
    /**
     * Written by each presign step and read by the upload step that follows it.
     */
    String ossurl = null;
    /**
     * Returns the response body, or null when building or sending the request throws or the
     * reply is not 2xx.
     */
    private String upload(String filepath, String url, String conten_type, String type) throws Exception {
        LevelLogger.logFileOnly("VideoProcessingUtil", "1");
        //构建需要上传的文件
        try {
            OkHttpClient.Companion companion = OkHttpClient.Companion;
            OkHttpClient okHttpClient = NBSOkHttp3Instrumentation.init();

            final MediaType MEDIA_TYPE = MediaType.parse(conten_type);
            File file = new File(filepath);
            RequestBody requestBody = RequestBody.create(MEDIA_TYPE, file);

            Request request = new Request.Builder()
                    .url(url)
                    .put(requestBody)
                    .build();

            Response execute = okHttpClient.newCall(request).execute();
            String response = execute.body().string();
            LevelLogger.logFileOnly("VideoProcessingUtil", "oss upload: "+execute.isSuccessful() + ", response: " + response);
            // A 2xx reply with an empty body returns an empty string rather than null, so callers
            // still count it as a success.
            return execute.isSuccessful() ? response : null;
        } catch (Exception e) {
            LevelLogger.logThrowable("VideoProcessingUtil", e);
            return null;
        }
    }


    public Observable uploadLog(String filepath) {
        PresignLogReq presignLogReq = new PresignLogReq();
        presignLogReq.setContenttype("application/octet-stream");
        LoginRsp loginRsp =  NetworkApi.getInstance().getLoginRsp();
        // The name carries the time to the second, so two logs made in the same second get the
        // same filename.
        String time = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd_HH:mm:ss");
        String version = null;
        try {
            // If the version lookup throws, the exception is swallowed and version stays null,
            // which appears as the text "null" in the filename.
            version = com.gardenor.basiclib.common.utils.AppDeviceInfo.getAppContext().getPackageManager().
                    getPackageInfo(com.gardenor.basiclib.common.utils.AppDeviceInfo.getAppContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        String androidVersion = Build.VERSION.RELEASE;
        if (androidVersion == null) {
            androidVersion = "unknown";
        }
        String phoneModel = Build.MODEL;
        if (phoneModel == null) {
            phoneModel = "unknown";
        }

        // 日志文件名：gkid（未登录为 non-login）_版本_android-系统版本_机型_时间.zip
        String filename =
                (loginRsp == null ? ("non-login")
                        :loginRsp.getUser().getGkidno())
                + "_" + version
                + "_android-"+androidVersion
                + "_"+phoneModel
                + "_"+time+".zip";
        presignLogReq.setFilename(NetworkApi.getInstance().buildPresignFilename(NetworkApi.FOLDER_CLIENTLOG, filename));
        LevelLogger.logFileOnly("LogManager", presignLogReq.getFilename());
        // The presign reply is parsed as a JSON object with a url field. observeOn moves the work
        // that follows, including the blocking upload, onto an io thread. The stream emits
        // filepath whether or not the upload succeeded; only the log line records the outcome.
        return NetworkApi.getInstance().presignLog(presignLogReq).observeOn(Schedulers.io()).flatMap(responseBody -> {
            ossurl = new JSONObject(responseBody.string()).getString("url");
            LevelLogger.logFileOnly("LogManager", "log presign done, url:  " + ossurl);
            String result = upload(filepath, ossurl, "application/octet-stream", "PUT");
            LevelLogger.logFileOnly("LogManager", "log uploaded "+(result == null ?"fail" : "success"));
            return Observable.just(filepath);

        });

    }


    public Observable<ResponseBody> uploadVideo(String filePath, String schedule_id, String user_course_id,
                                         String session_id,
                                         String page_id, String text, String imgurl,
                                         float score, String coureseAudioId, String uuid) {
        PresignVideoReq presignVideoReq = new PresignVideoReq();
        PresignVideoReq.ItemsBean itemsBean = new PresignVideoReq.ItemsBean();
        itemsBean.setSchedule_id(schedule_id);
        itemsBean.setContenttype("application/octet-stream");
        itemsBean.setHttp_method("PUT");
        // Each call gets a fresh random .mp4 name in the video folder, and the presign reply is
        // later looked up by exactly this name.
        String filename = NetworkApi.getInstance().buildPresignFilename(NetworkApi.FOLDER_VIDEO, UUID.randomUUID().toString() + ".mp4");
        itemsBean.setFilename(filename);
        presignVideoReq.setItems(Arrays.asList(itemsBean));
        LevelLogger.logFileOnly("VideoProcessingUtil", "PresignVideoReq: " + new Gson().toJson(presignVideoReq));

        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        // retry(2, ...) resubscribes to the presign call up to two more times after a failure,
        // sleeping 3 seconds before each, so there are three attempts in all.
        return NetworkApi.getInstance().presignVideo(presignVideoReq).retry(2, throwable -> {
            Thread.sleep(3000);
            return true;
        }).filter(responseBody -> {
            // The reply is read as an array whose first object maps the filename to the presigned
            // URL. getString throws when that key is missing, which sends an error down the
            // stream.
            JSONArray jb = new JSONArray(responseBody.string());
            LevelLogger.logFileOnly("VideoProcessingUtil", jb.toString());
            ossurl = jb.getJSONObject(0).getString(filename);
            LevelLogger.logFileOnly("VideoProcessingUtil", "presign done, url:  " + ossurl);
            if (ossurl != null) {
                map.put("stage", "presign");
                map.put("success", true);
                return true;
            }
            return false;
        }).flatMap(responseBody -> Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> s) {
                try {
                    // The random id links the start call of one tracked request to its end call.
                    Long ID = new Random().nextLong();
                    NetworkApi.startRequest(ID, "uploadOss", "PUT", "");
                    String result = null;
                    // Makes up to three PUT attempts, waiting 3 seconds after each failure. The
                    // first success emits the URL without its query string and returns. If all
                    // three fail, nothing is emitted, the finally block completes the stream, and
                    // videoUploadResult is never called.
                    for (int i = 0; i < 3; i++) {
                        result = upload(filePath, ossurl, "application/octet-stream", "PUT");
                        if (result != null) {
                            // For example, base?sig=abc gives base.
                            String str = ossurl.split("\\?")[0];
                            NetworkApi.endRequestSuccess(ID, "", ossurl);
                            map.put("stage", "oss");
                            map.put("success", str == null ? false : true);
                            s.onNext(str);

                            return;
                        } else {
                            NetworkApi.endRequestFail(ID, "oss fail", 400, ossurl, "");
                            Thread.sleep(3000);
                        }
                        LevelLogger.logFileOnly(TAG, "result: ");
                    }
                } catch (Exception e) {
                    // After onError, the onComplete in the finally block is ignored, since an
                    // Observable ends with a single terminal event.
                    s.onError(e);
                } finally {
                    s.onComplete();
                }
            }
        })).flatMap(s -> {
            LevelLogger.logFileOnly(TAG, "s: " + s + ", ossurl: " + ossurl);
            VideoUploadResultReq videoUploadResultReq = new VideoUploadResultReq();
            VideoUploadResultReq.ItemsBean itemsBean1 = new VideoUploadResultReq.ItemsBean();
            itemsBean1.setImage_url(imgurl);
            itemsBean1.setPage_id(page_id);
            itemsBean1.setSchedule_id(schedule_id);
            itemsBean1.setSession_id(session_id);
            itemsBean1.setText(text);
            itemsBean1.setUser_course_id(user_course_id);
            itemsBean1.setVideo_url(s + "");
            itemsBean1.setScore(score);
            itemsBean1.setCourse_audio_id(coureseAudioId);
            videoUploadResultReq.setItems(Arrays.asList(itemsBean1));
            LevelLogger.logFileOnly("VideoProcessingUtil", "before videoUploadResult:  " + new Gson().toJson(videoUploadResultReq));
            return NetworkApi.getInstance().videoUploadResult(videoUploadResultReq).retry(2, throwable -> {
                Thread.sleep(3000);
                return true;
            });
        });
    }
}
