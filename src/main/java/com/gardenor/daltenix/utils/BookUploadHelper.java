/*
 * Uploads a child's recorded reading of a picture book in two steps. uploadBook stores the
 * package, book and round ids and checks the input. It then hands the pages to uploadAudioFiles,
 * which sends every local pcm file through the shared FileUploadManager. On success, each page's
 * remote audio path is written back onto that page, and submitReadingScores posts the scores and
 * audio file names to the practice_file endpoint. The ids stored by uploadBook are read again in
 * submitReadingScores, so uploadBook has to run before it, and reset clears them.
 */
package com.gardenor.daltenix.utils;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gardenor.daltenix.bean.settlement.BookScoreObj;
import com.gardenor.daltenix.bean.settlement.BookScoreRequestObj;
import com.gardenor.daltenix.repo.DalteNixApi;
import com.gardenor.raccoon.common.businesscommon.manager.LoginExpireManager;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.network.ServiceHelper;
import com.gardenor.raccoon.common.network.rxjava.RaccoonObserver;
import com.gardenor.raccoon.common.network.rxjava.tranformer.RetryTransformer;
import com.gardenor.raccoon.common.upload.FileUploadManager;
import com.gardenor.raccoon.common.utils.JsonUtils;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

/**
 * 绘本 上传器（分数上传、音频上传）
 *
 * 使用方法：
 * BookUploadHelper.getInstance().uploadBook(pictureResObjList, CoursePackageId, DalteNixId, DalteNixRoundId);
 */
public class BookUploadHelper {

    public static final String TAG = "DalteNix-BookUploadHelper";


    /**
     * Marked volatile so that getInstance's double-checked locking never hands another thread a
     * reference to a half-built helper.
     */
    private static volatile BookUploadHelper instance;

    /**
     * Shared instance from FileUploadManager.getInstance(). Each new batch cancels whatever this
     * uploader is still doing, and so does reset.
     */
    private FileUploadManager uploader;

    /**
     * Set by uploadBook and checked by submitReadingScores. The ids sent in each request row come
     * from the pages themselves; these fields only decide whether the report is sent at all.
     */
    private String packageId;
    private String bookId;
    private String roundId;


    /**
     * Locks only when no instance exists yet, then checks a second time inside the lock, so two
     * racing threads still create a single helper.
     */
    public static BookUploadHelper getInstance() {

        if (instance == null) {
            synchronized (BookUploadHelper.class) {
                if (instance == null) {
                    instance = new BookUploadHelper();
                }
            }
        }

        return instance;
    }


    /**
     * The constructor is public, so new BookUploadHelper() gives a separate helper that
     * getInstance does not track, although it shares the same uploader.
     */
    public BookUploadHelper() {

        uploader = FileUploadManager.getInstance();
    }

    /**
     * Cancels the uploader, sets the ids to "", and clears the singleton so the next getInstance
     * builds a fresh helper. Code still holding the old reference keeps using it, and its empty
     * ids make submitReadingScores return before sending anything.
     */
    public void reset() {

        RaccoonLog.warnTagged(TAG, "exit");

        if (uploader != null) {
            uploader.cancel();
        }

        packageId = "";
        bookId = "";
        roundId = "";

        instance = null;
    }

    /**
     * In a full successful run the callbacks fire in this order: onUploadStart, onUploadEnd,
     * onNotifyServerStart, onNotifyServerComplete(true), then onFinalComplete(true).
     */
    public interface UploadCallback {

        void onUploadStart();
        void onUploadEnd();
        void onNotifyServerStart();

        void onUploadProcess(PictureResObj obj);

        void onFinalComplete(boolean isSuccess);
        void onNotifyServerComplete(boolean isSuccess);
    }


    /**
     * The ids are stored before the checks below, so even a rejected call overwrites the previous
     * ones. roundId is not checked here, but an empty roundId later stops submitReadingScores.
     */
    public void uploadBook(List<PictureResObj> list, String packageId, String bookId, String roudScoreId) {

        this.packageId = packageId;
        this.bookId = bookId;
        this.roundId = roudScoreId;

        // 参数
        if (packageId == null || TextUtils.isEmpty(packageId) || bookId == null || TextUtils.isEmpty(bookId) || list == null || list.isEmpty()) {
            // Returns without any callback or log when the package id or book id is missing or the
            // page list is empty.
            return;
        }

        // One page without a local pcm path stops the whole book before any upload starts.
        for (PictureResObj obj : list) {
            if (TextUtils.isEmpty(obj.pcmFilePath)) {
                RaccoonLog.warnTagged(TAG, "数据缺少音频信息");
                return;
            }
        }

        // 上传
        if (uploader != null) {
            // Stops any earlier batch on the shared uploader so that only this book's files are
            // being uploaded.
            uploader.cancel();
        }
        // This callback only logs each stage; the caller of uploadBook is not told how it ends.
        uploadAudioFiles(list, new UploadCallback() {
            @Override
            public void onUploadStart() {
                RaccoonLog.warnTagged(TAG, "上传总任务-语音上传任务开始 uploadBook onUploadStart");
            }

            @Override
            public void onUploadEnd() {
                RaccoonLog.warnTagged(TAG, "上传总任务-语音上传任务结束 uploadBook onUploadEnd");
            }

            @Override
            public void onNotifyServerStart() {
                RaccoonLog.warnTagged(TAG, "上传总任务-服务器任务开始（通知服务器语音云端路径） uploadBook onNotifyServerStart ");
            }

            @Override
            public void onFinalComplete(boolean isSuccess) {
                RaccoonLog.warnTagged(TAG, "上传总任务-全部任务（语音上传任务、服务器路径任务）是否完成 uploadBook onFinalComplete isSuccess = " + isSuccess);
            }

            @Override
            public void onNotifyServerComplete(boolean isSuccess) {
                RaccoonLog.warnTagged(TAG, "上传总任务-服务器任务完成（通知服务器语音云端路径） uploadBook onNotifyServerComplete isSuccess = " + isSuccess);
            }

            @Override
            public void onUploadProcess(PictureResObj obj) {
                RaccoonLog.warnTagged(TAG, "上传总任务-语音上传任务进度 uploadBook onUploadProcess index " + obj.seq);
            }
        });
    }

    public void uploadAudioFiles(List<PictureResObj> list, final UploadCallback callback) {

        // If PictureResObj.checkIsReadyToUpload rejects the list, the method reports
        // onFinalComplete(false) and uploads nothing.
        if (!PictureResObj.checkIsReadyToUpload(list)) {
            if (callback != null) {
                RaccoonLog.warnTagged(TAG, "uploadAudioList 存在没有用户音频的绘本子页");
                callback.onFinalComplete(false);
            }
            return;
        }

        // 上传音频
        if (callback != null) {
            callback.onUploadStart();
        }

        // Null pages and pages with an empty pcmFilePath are skipped, so fileList can be shorter
        // than list.
        List<String> fileList = new ArrayList<>();
        for (PictureResObj res : list) {
            if (res != null && !TextUtils.isEmpty(res.pcmFilePath)) {
                fileList.add(res.pcmFilePath);
            }
        }

        uploader.upload(AppGlobals.getContext(), fileList, new FileUploadManager.UploadCallback() {
            @Override
            public void onTick3(CountDownTimer timer, long finalTime, String tag) {
                RaccoonLog.warnTagged(TAG, "--任务计时（-1任务结束 0倒计时结束 time正在进行） time = " + finalTime + "，msg = " + tag);
            }

            @Override
            public void onProgress(long totalCount, long remainCount) {
                RaccoonLog.warnTagged(TAG, "--任务数量发生变化 totalCount=" + totalCount + "，剩余任务remainCount=" + remainCount);
            }

            @Override
            public void onFailure() {
                RaccoonLog.warnTagged(TAG, "--任务失败的回调");
                callback.onFinalComplete(false);
            }

            @Override
            public void onSuccess(HashMap<String, String> result) {

                RaccoonLog.warnTagged(TAG, "--任务完成");

                // Runs before the result is checked, so onUploadEnd fires even when the checks
                // below stop the flow.
                callback.onUploadEnd();

                // An empty or null result ends the flow here, and onFinalComplete is not called.
                if (result == null || result.isEmpty()) {
                    return;
                }

                // The result must have one entry per uploaded file. For example, if two pages
                // share one local path, fileList has 2 entries but the result map has only 1 key,
                // so the flow stops here without reporting.
                if (result.size() != fileList.size()) {
                    return;
                }

                // 赋值
                for (int i = 0; i < list.size(); i++) {
                    PictureResObj audio = list.get(i);

                    // The result maps a local path to a remote path. A page with no matching entry
                    // keeps whatever userAudio it already had.
                    String remotePath = result.get(audio.pcmFilePath);
                    if (remotePath != null && !TextUtils.isEmpty(remotePath)) {
                        audio.setUserAudio(remotePath);
                    }

                    RaccoonLog.warnTagged(TAG, audio.toString());
                }

                // 提交评分
                submitReadingScores(list, callback);
            }
        });
    }

    /**
     * Builds one BookScoreRequestObj per page, requires an audio file name on every row, and posts
     * the rows as JSON. Success and failure are both reported through onNotifyServerComplete
     * followed by onFinalComplete.
     */
    public void submitReadingScores(List<PictureResObj> list, final UploadCallback callback) {

        if (list == null || list.isEmpty()) {
            RaccoonLog.warnTagged(TAG, "读绘本列表为空");
            if (callback != null) {
                callback.onNotifyServerComplete(false);
                callback.onFinalComplete(false);
            }
            return;
        }

        // A missing package, book or round id ends the method silently here and below, without any
        // callback.
        if (packageId == null || TextUtils.isEmpty(packageId)) {
            return;
        }

        if (bookId == null || TextUtils.isEmpty(bookId)) {
            return;
        }

        if (roundId == null || TextUtils.isEmpty(roundId)) {
            return;
        }

        // 发起分数上报
        List<BookScoreRequestObj> list2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Package, book, round and knowledge-point ids are taken from each page rather than
            // from this helper's fields.
            PictureResObj bo = list.get(i);
            BookScoreRequestObj obj = new BookScoreRequestObj();
            obj.course_package_id = bo.packageId;
            obj.picture_book_id = bo.bookId;
            obj.picture_book_round_id = bo.roundId;
            obj.picture_book_round_kg_id = bo.kgId;
            obj.kg_type = bo.kgType;
            obj.score = bo.score;

            RaccoonLog.warnTagged(TAG, "开始音频路径上报，音频远端地址:" + bo.userAudio);

            // 获取文件名作为file_path
            if (bo.userAudio != null && !TextUtils.isEmpty(bo.userAudio)) {

                // Keeps only the text after the last "/". For example, "dir/sub/rec.mp3" gives
                // "rec.mp3", a path with no slash is kept whole, and a path ending in "/" gives
                // "", which the check below rejects.
                String fileName = bo.userAudio;
                int start = bo.userAudio.lastIndexOf("/");
                //start >= 0代表找到了‘/’字符串，用start + 1位置开始截取到字符串结尾
                if (start >= 0) {
                    fileName = bo.userAudio.substring(start + 1);
                }
                obj.file_path = fileName;

                RaccoonLog.warnTagged(TAG, "开始音频路径上报，音频上报名称:" + fileName);
            }

            list2.add(obj);
        }

        if (list2.isEmpty()) {
            RaccoonLog.warnTagged(TAG, "开始音频路径上报，List<BookScoreRequestObj> list 为空");
            return;
        }

        // A single row without a file name fails the whole submission, and both callbacks report
        // false.
        for (int i = 0; i < list2.size(); i++) {
            String filePath = list2.get(i).file_path;
            if (filePath == null || TextUtils.isEmpty(filePath)) {
                RaccoonLog.warnTagged(TAG, "开始音频路径上报，上报音频数据字段为空");
                if (callback != null) {
                    callback.onNotifyServerComplete(false);
                    callback.onFinalComplete(false);
                }
                return;
            }
        }

        // If serialisation throws, the stack trace is printed and json keeps its empty initial
        // value.
        String json = "";
        try {
            json = new Gson().toJson(list2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RaccoonLog.warnTagged(TAG, "开始音频路径上报，JSON = " + json);

        if (callback != null) {
            callback.onNotifyServerStart();
        }

        // The JSON array of rows travels as the single form field "body".
        FormBody params = new FormBody.Builder().add("body", json).build();
        // retry(3) resubscribes up to three times on an error, so one call can send up to four
        // requests before RetryTransformer and the observer see the failure.
        ServiceHelper.getService(DalteNixApi.class)
                .uploadPracticeFile(params)
                .retry(3)
                .compose(new RetryTransformer<BookScoreObj>())
                .subscribeWith(new RaccoonObserver<BookScoreObj>() {
                    @Override
                    public void onFailure(Throwable e) {
                        RaccoonLog.warnTagged(TAG, "音频路径上报失败");
                        if (callback != null) {
                            callback.onNotifyServerComplete(false);
                            callback.onFinalComplete(false);
                        }
                    }

                    @Override
                    public void onResult(BookScoreObj obj) {
                        // 成功
                        if ("10000".equals(obj.code)) {
                            RaccoonLog.warnTagged(TAG, "音频路径上报成功 " + JsonUtils.getInstance().toJsonSafe(obj));
                            if (callback != null) {
                                callback.onNotifyServerComplete(true);
                                callback.onFinalComplete(true);
                            }
                        }
                        // 失败
                        else {
                            RaccoonLog.warnTagged(TAG, "音频路径上报失败，code =" + obj.code);
                            LoginExpireManager.getInstance().handleResultCode(obj.code, obj.message);
                            if (callback != null) {
                                callback.onNotifyServerComplete(false);
                                callback.onFinalComplete(false);
                            }
                        }
                    }
                });
    }
}
