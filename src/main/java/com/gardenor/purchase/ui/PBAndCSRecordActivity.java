/*
 * Runs an activity that drives a record-and-merge flow with a hosted web page, trading bridge
 * messages with it in three stages. Event 10011 carries a book and unit id, which loads a resource
 * description. Its observer checks the description, collects slice times and URL hashes, and
 * starts the bridge download, whose callback stores the local audio and video paths and reports
 * the download result. Event 10012 checks those downloads and merges the recorded audio,
 * background audio and silent video into an MP4. Event 10013 fetches upload credentials and
 * uploads that MP4. All stages share the fields set by earlier ones, so the page must send the
 * events in that order.
 */
package com.gardenor.purchase.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.common.utils.ChildSongUtil;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssCredentialBean;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssEvent;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssUploader;
import com.gardenor.hybird.aliyunupload.AliyunFileUploadViewModel;
import com.gardenor.purchase.bean.ChildSongResBean;
import com.gardenor.purchase.util.downandupload.UnitReViewBridge;
import com.gardenor.purchase.viewmodel.ChildSongViewModel;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import bridge.message.JsBridgeMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the lifecycle overrides that only wrap super calls in monitoring hooks, the class reacts
 * to event-bus messages from the page and from the uploader, and answers through mJsBridge on
 * mWebView from the superclass.
 */
@NBSInstrumented
@Route(path = "/purchase/DalteNixRecord")
public class PBAndCSRecordActivity extends UnitReviewActivity {

    /**
     * Folder name passed to OssUploader.upload as the target directory for merged MP4 uploads.
     */
    public static final String CS_MP4_DIR = "51talkAndroid_cs_mp4";
    /**
     * Created in initData; the resource observer calls start on it only after a load that H5 event
     * 10011 triggers.
     */
    private UnitReViewBridge mDownloadFromKg;

    private AliyunFileUploadViewModel mUploadViewModel;
    /**
     * Stays empty until event 10011 brings non-empty ids; the resource observer reports failure
     * while it is empty.
     */
    private String mBookId = "";
    private String mUnitId = "";
    private OssCredentialBean mAliyunBean;
    private ChildSongViewModel mChildSongViewModel;
    private ChildSongResBean mResBean;
    /**
     * Query parameters parsed from the relative resource URL; the "hash" entry serves both as the
     * download key and later for the downloaded-resource check in the merge step.
     */
    private HashMap<String, String> mMp3Params;
    private HashMap<String, String> mMp4Params;
    /**
     * Flattened start,end pairs in question order, copied into each merge request.
     */
    private List<Integer> mWavSliceTimes = new ArrayList<>();
    /**
     * Makes sure the credential observer is registered only once, since each extra LiveData
     * observer would start another upload per credential emission.
     */
    private boolean mAliyunObserved = false;

    // 静音 MP4 和 背景音乐下载后的本地路径
    private String mSilentVideoPath = "";
    private String mBGMp3Path = "";
    /**
     * Set only by a successful merge result; the upload reads it, so it is null if an upload runs
     * before any merge succeeds.
     */
    private String mOutputMp4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Monitoring hooks bracket the super call; the record permission check runs after the base
        // class has been created.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        checkRecordPermission();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture is reported to the monitoring hook before normal dispatch, and the super
        // result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        super.initData();
        // Both view models are created here and observed with this activity as lifecycle owner.
        mChildSongViewModel = createStateful(ChildSongViewModel.class);
        mUploadViewModel = createStateful(AliyunFileUploadViewModel.class);

        // [第一步]
        // 拿到 bookID、unitID 后请求课程信息，拿到背景音乐，静音mp4的URL。
        mChildSongViewModel.childSongRes.observe(this, new Observer<ChildSongResBean>() {
            @Override
            public void onChanged(ChildSongResBean childSongResBean) {
                // A null response is treated as a failed load and reported to the page as a failed
                // download.
                if (childSongResBean == null) {
                    appNotiH5DLResult(false);
                    return;
                }
                mResBean = childSongResBean;
                // The domain and both relative URLs are needed to build absolute download URLs,
                // and the book id keys the download.
                if (TextUtils.isEmpty(mResBean.ossDomain)
                        || TextUtils.isEmpty(mResBean.homepageBgAudio)
                        || TextUtils.isEmpty(mResBean.homepageSilentMp4Url)
                        || TextUtils.isEmpty(mBookId)) {
                    appNotiH5DLResult(false);
                    return;
                }

                // 拿到各阶段的 开始时间戳和结束时间戳
                // The old slice times are cleared for every new response, so an empty or null
                // list leaves no pairs in place.
                mWavSliceTimes.clear();
                // For example, a question with sliceStartTime "1200" and sliceEndTime "3400" adds
                // 1200 then 3400; questions missing either value are skipped so the list keeps
                // whole pairs. A non-numeric value makes Integer.parseInt throw.
                if (mResBean.questionContentsList != null && mResBean.questionContentsList.size() > 0) {
                    for (int i = 0, x = mResBean.questionContentsList.size(); i < x; i++) {
                        ChildSongResBean.QuestionContent question = mResBean.questionContentsList.get(i);
                        if (!TextUtils.isEmpty(question.sliceStartTime) && !TextUtils.isEmpty(question.sliceEndTime)) {
                            mWavSliceTimes.add(Integer.parseInt(question.sliceStartTime));
                            mWavSliceTimes.add(Integer.parseInt(question.sliceEndTime));
                        }
                    }
                }

                // A URL without a "hash" parameter yields null from get, which is passed through
                // to the download as is.
                mMp4Params = UrlBuilder.parseUrlParams(mResBean.homepageSilentMp4Url);
                mMp3Params = UrlBuilder.parseUrlParams(mResBean.homepageBgAudio);
                mDownloadFromKg.start(appendDLUrl(mResBean.homepageBgAudio), appendDLUrl(mResBean.homepageSilentMp4Url), mBookId, mMp3Params.get("hash"), mMp4Params.get("hash"));
            }
        });

        // The callback reports the download outcome to the page; the merge step reads the two
        // paths stored on success.
        mDownloadFromKg = new UnitReViewBridge(this);
        mDownloadFromKg.setCallback(new UnitReViewBridge.BridgeCallback() {
            @Override
            public void onFailed() {
                appNotiH5DLResult(false);
            }

            @Override
            public void onReady(String extractedBackgroundAudioUri, String extractedVideoUri) {
                // The page is told of success before the paths are assigned, and callSdkMergeMp4
                // reads these fields later.
                appNotiH5DLResult(true);
                mBGMp3Path = extractedBackgroundAudioUri;
                mSilentVideoPath = extractedVideoUri;
            }
        });
    }


    /**
     * Plain concatenation with no separator added, e.g. domain "d/" and "a.mp3" give "d/a.mp3"; an
     * empty relative URL gives "" rather than the bare domain.
     */
    public String appendDLUrl(String relativeUrl) {
        return TextUtils.isEmpty(relativeUrl) ? "" : mResBean.ossDomain + relativeUrl;
    }

    /**
     * 【App 通知 h5 下载结果】
     */
    public void appNotiH5DLResult(boolean isSucc) {
        // Without a bridge the result is dropped with no log entry.
        if (mJsBridge == null) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            // Codes are sent as strings, "0" for success and "1" for failure, under the message
            // name downloadVideoResults.
            obj.put("code", isSucc ? "0" : "1");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        String dataString = obj.toString();
        mJsBridge.onBridgeMessage(mWebView, "downloadVideoResults", dataString);
    }


    /**
     * App 通知 h5 将合并文件（儿歌录制）上传阿里云的结果
     * code = 0 代表成功，code == 1（非零），代表失败。
     */
    public void appNotiH5ULResult(boolean isSucc, String ossPath) {
        if (mJsBridge == null) {
            AppLog.info("[appNotiH5ULResult] 通知 H5 异常，mJsBridge == null ");
            return;
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("code", isSucc ? "0" : "1");
            // On failure ossPath is "", so the page receives an empty url.
            obj.put("url", ossPath);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        String dataString = obj.toString();
        AppLog.info("[appNotiH5ULResult] App 通知 h5 将合并文件(儿歌录制)上传阿里云的结果，code = 0 为成功， dataString = " + dataString);
        mJsBridge.onBridgeMessage(mWebView, "uploadVideoResults", dataString);
    }

    /**
     * 【App 告知 H5 最终 mp4 合成的结果】
     */
    public void appTellH5MergeResult(int mp4State, String outputPath) {
        if (mJsBridge == null) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            // Any non-zero state collapses to "1", e.g. state 7 is sent as code "1".
            obj.put("code", mp4State == 0 ? "0" : "1");
            obj.put("url", outputPath); // 只有在成功时，outputPath 才有意义。
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        String dataString = obj.toString();
        AppLog.info("[appTellH5MergeResult] app 告知 H5 最终 mp4 合成的结果, code = 0 为成功, json = " + dataString);
        mJsBridge.onBridgeMessage(mWebView, "syntheticVideoResults", dataString);
    }

    /**
     * Each credential emission uploads mOutputMp4 for the current book on a new thread; a null
     * emission is reported as a failed upload. The upload outcome comes back through
     * onAliyunEvent.
     */
    public void observeAliyunAppkidi() {
        mUploadViewModel.aliyunInfo.observe(this, new Observer<OssCredentialBean>() {
            @Override
            public void onChanged(OssCredentialBean info) {
                if (info == null) {
                    appNotiH5ULResult(false, "");
                    return;
                }
                mAliyunBean = info;
                new Thread(() -> {
                    try {
                        OssUploader.upload(mBookId, mOutputMp4, CS_MP4_DIR, mAliyunBean, null); // 上传到阿里
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
            }
        });
    }

    /**
     * Delivered on the main thread, so the bridge is called from there even though the upload runs
     * on a worker thread. Code 51001 carries the uploaded path in evt.data and clears the merged
     * files; 51002 reports failure; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAliyunEvent(OssEvent evt) {
        if (evt == null) {
            return;
        }
        switch (evt.code) {
            case 51001:
                appNotiH5ULResult(true, (String) evt.data);
                ChildSongUtil.clearMergedMp4s(mBookId);
                break;
            case 51002:
                appNotiH5ULResult(false, "");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(JsBridgeMessage msg) {
        if (msg == null) {
            return;
        }
        // 10011 requests resources, 10012 requests the merge and 10013 requests the upload; any
        // other type is ignored.
        switch (msg.type) {
            case 10011: {
                AppLog.info("[onH5Event] 接收到 H5_NOTI_APP_TO_DOWNLOAD_KG 事件，开始获取儿歌资源");
                // H5 Info
                String h5Info = (String) msg.data;
                // Malformed JSON leaves both ids empty, so the check below reports a failed
                // download.
                String bookId = "", unitId = "";
                try {
                    JSONObject obj = new JSONObject(h5Info);
                    bookId = obj.optString("bookId", "");
                    unitId = obj.optString("unitId", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(unitId)) {
                    appNotiH5DLResult(false);
                    return;
                }

                mBookId = bookId;
                mUnitId = unitId;
                // Starts the load whose result reaches the childSongRes observer registered in
                // initData.
                mChildSongViewModel.loadChildSongRes(mUnitId);
                break;
            }
            case 10012: {
                AppLog.info("[onH5Event] 接收到 H5_NOTI_APP_TO_MERGE_MP4 事件，开始进行合并操作 ");
                // The credential observer is registered at the first merge request, before any
                // upload request can arrive.
                if (!mAliyunObserved) {
                    mAliyunObserved = true;
                    observeAliyunAppkidi();
                }
                // Unchecked cast: the message data must be an ArrayList of recorded audio paths.
                ArrayList<String> mergeAudioList = (ArrayList<String>) msg.data;
                CallBackFunction cb = msg.getCallback();
                String outputPath = ChildSongUtil.getMergedMp4Path(mBookId);
                AppLog.info("合成前的 mp4 绝对路径, outputPath = " + outputPath);

                // 判断下载的资源是否都存在
                String mp3Md5, mp4Md5;
                // If no resource was loaded the hashes fall back to "" before the
                // downloaded-resource check.
                if (mMp3Params != null && mMp3Params.size() > 0) {
                    mp3Md5 = mMp3Params.get("hash");
                } else {
                    mp3Md5 = "";
                }

                if (mMp4Params != null && mMp4Params.size() > 0) {
                    mp4Md5 = mMp4Params.get("hash");
                } else {
                    mp4Md5 = "";
                }

                AppLog.info("mp3Md5 = " + mp3Md5);
                AppLog.info("mp4Md5 = " + mp4Md5);
                boolean isResDLSuc = ChildSongUtil.isResDownloaded(mBookId, mp3Md5, mp4Md5);
                // This failure goes back through the message callback with code 3, not through
                // syntheticVideoResults; with no callback the page gets no reply.
                if (!isResDLSuc) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("code", 3);
                        obj.put("message", "backgroun mp3 or silent mp4 error");
                        if (cb != null) {
                            cb.onCallBack(obj.toString());
                            AppLog.info(" 合成流程中断，isResDLSuc = false, cb != null, 将错误信息传给H5 ( backgroun mp3 or silent mp4 error ) ");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }

                // An empty output path is reported through syntheticVideoResults with state 1.
                if (TextUtils.isEmpty(outputPath)) {
                    AppLog.info(" 合成流程中断，outputPath 为空，告知H5合成失败 :::: ");
                    appTellH5MergeResult(1, "");
                    return;
                }

                AppLog.info(" 一切正常，开始合成 MP4 流程 :::: ");
                callSdkMergeMp4(mergeAudioList, outputPath, cb);
                break;
            }
            case 10013: {
                AppLog.info("[onH5Event] 接收到 H5_NOTI_APP_TO_UPLOAD_MERGEDMP4 事件，开始将合并数据上传阿里云");
                mUploadViewModel.loadAliyunInfo();
                break;
            }
        }
    }

    /**
     * 调用 SDK API 合成 MP4
     */
    public void callSdkMergeMp4(List<String> inputMp3List, String outputMp4, CallBackFunction cb) {
        AppLog.info(" 开始调用合成方法 - callSdkMergeMp()， outputPath = " + outputMp4);

        // 【音频路径】背景音乐 + 录制的音频
        List<String> mergeAudioList = new ArrayList<>();
        mergeAudioList.clear();
        // The audio inputs are the downloaded background track combined with the recordings by
        // ChildSongUtil.buildAudioInputPaths.
        mergeAudioList.addAll(ChildSongUtil.buildAudioInputPaths(mBGMp3Path, inputMp3List));

        /**
         * 【切片时间】
         */
        List<Integer> sliceTimes = new ArrayList<>();
        sliceTimes.clear();
        // The copy keeps this request's slice times unchanged if a later resource response clears
        // and refills mWavSliceTimes.
        sliceTimes.addAll(mWavSliceTimes);

        /**
         * 【视频对应的路径】
         */
        List<String> videoList = new ArrayList<>();
        videoList.clear();
        // The single silent video downloaded for the book is the only video input.
        videoList.add(mSilentVideoPath);
        AsrController.instance.startMergeAvToMp4(outputMp4, mergeAudioList, sliceTimes, videoList, new AsrController.MergeCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int value) {
            }

            @Override
            public void onResult(int value, String fileName) {
                // Result 0 stores the SDK's file name as the upload source and reports success.
                // Result 5 goes to the message callback as code 5. Any other value is reported
                // through syntheticVideoResults and the merged files for the book are cleared.
                if (value == 0) {
                    mOutputMp4 = fileName;
                    AppLog.info("sdk 合成 MP4 成功， 最终合成的 Mp4 路径(fromsdk) mOutputMp4 = " + mOutputMp4);
                    appTellH5MergeResult(0, mOutputMp4);
                } else if (value == 5) {
                    AppLog.info("result code = 5, 合并失败，将错误信息传给H5 .");
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("code", 5);
                        obj.put("message", "sdk api return failed");
                        if (cb != null) {
                            cb.onCallBack(obj.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    AppLog.info("result code 非 0 非 5，告知 h5 合成失败, result code = " + value);
                    if (value != 0) { // 不等于合成成功
                        appTellH5MergeResult(value, "");
                        AppLog.info("同时调用 deleteMergedMp4 方法，删除缓存数据。");
                        ChildSongUtil.clearMergedMp4s(mBookId);
                    }
                }
            }
        }, 300F);
    }
}
