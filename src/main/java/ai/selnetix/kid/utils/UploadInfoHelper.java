/*
 * Queues screenshot requests as stored upload records and sends them one at a time in the
 * background. add serializes a request and saves it on one single-thread executor, then
 * uploadCheck runs uploadAll on a second one, which repeatedly fetches the first stored record and
 * passes it to upload. A record with no image URL goes through presign: the local file is PUT to a
 * presigned URL, the stored record is updated, and then uploadCourseQuiz runs. A record that
 * already has a URL goes straight to uploadCourseQuiz. The volatile isUploading flag is the only
 * link between the polling loop and these asynchronous callbacks: upload sets it, and each
 * callback path clears it once the record is finished or abandoned.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.PresignAvatarReq;
import ai.selnetix.kid.data.ScreenShotReq;
import ai.selnetix.kid.data.UploadInfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.gardenor.basiclib.common.utils.LevelLogger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.HttpException;

@NBSInstrumented
public class UploadInfoHelper {

    private static final String TAG = "UploadInfoHelper";

    /**
     * uploadService runs the polling passes and addService runs the saves. Because each is
     * single-threaded, each runs its own jobs in the order they were submitted.
     */
    ExecutorService uploadService = Executors.newSingleThreadExecutor();
    ExecutorService addService = Executors.newSingleThreadExecutor();

    /**
     * Holds every network subscription so that clearDisposable can cancel them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * True while one record's network chain is in progress. It is read by uploadAll on the upload
     * thread and written from network callbacks, which is why it is volatile.
     */
    private volatile boolean isUploading = false;

    public void add(final Context context, final ScreenShotReq screenShotReq) {
        add(context, TYPE_SCREENSHOT, screenShotReq);
    }

    private static final String TYPE_SCREENSHOT = "screenshot";

    private void add(final Context context, final String type, final ScreenShotReq screenShotReq) {
        // The timestamp is captured on the caller's thread, so it records when add was called, not
        // when the queued job runs.
        final long timestamp = System.currentTimeMillis();
        addService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each saved request gets its own upper-case random id before serialization,
                    // so the id becomes part of the stored JSON.
                    screenShotReq.setId(UUID.randomUUID().toString().toUpperCase());
                    UploadInfo uploadInfo = new UploadInfo();
                    uploadInfo.setTimestamp(timestamp);
                    uploadInfo.setType(type);
                    uploadInfo.setJson(new Gson().toJson(screenShotReq));
                    ManagerFactory.getInstance().getUploadInfoManager(context).save(uploadInfo);
                } catch (Exception e) {
                    LevelLogger.logThrowable(TAG, e);
                }
                // This runs even when the save failed, and with no delay, so every add triggers a
                // drain pass on uploadService.
                uploadCheck(context, 0);
            }
        });
    }

    /**
     * Removes the local image through deleteDirectory on its path, then removes the stored record.
     * Each step catches its own failure, so a failed file delete does not keep the record.
     */
    private void delete(Context context, UploadInfo uploadInfo, ScreenShotReq screenShotReq) {
        if (screenShotReq != null) {
            try{
                FileUtils.deleteDirectory(screenShotReq.getLocalImage());
            } catch (Exception e) {
                LevelLogger.logThrowable(TAG, e);
            }
        }
        if (uploadInfo != null) {
            try {
                ManagerFactory.getInstance().getUploadInfoManager(context).delete(uploadInfo);
            } catch (Exception e) {
                LevelLogger.logThrowable(TAG, e);
            }
        }
    }

    /**
     * Returns 0 on any error, which makes uploadAll skip polling for that pass.
     */
    private long getCount(Context context) {
        try {
            return ManagerFactory.getInstance().getUploadInfoManager(context).queryBuilder()
                    .count();
        } catch (Throwable e) {
            LevelLogger.logThrowable(TAG, e);
        }
        return 0;
    }

    private static UploadInfoHelper instance = null;

    /**
     * The instance is created lazily, behind a double-checked lock on the class.
     */
    public static UploadInfoHelper getInstance() {
        if (instance == null) {
            synchronized (UploadInfoHelper.class) {
                if (instance == null) {
                    instance = new UploadInfoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Takes whichever single record the query returns first. Both a failure and an empty store
     * yield null, which uploadAll treats as complete.
     */
    private UploadInfo getUploadInfo(Context context) {
        try {
            List<UploadInfo> list = ManagerFactory.getInstance().getUploadInfoManager(context)
                    .queryBuilder()
                    .limit(1)
                    .list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Throwable e) {
            LevelLogger.logThrowable(TAG, e);
        }
        return null;
    }

    private void presign(final Context context, final UploadInfo uploadInfo, final ScreenShotReq screenShotReq) {
        // Both guard branches delete the record as well as clearing the flag, because a record
        // whose image is missing can never be presigned.
        if (screenShotReq.getLocalImage() == null) {
            LevelLogger.logError(TAG, "screenShotReq.getLocalImage() == null");
            delete(context, uploadInfo, screenShotReq);
            isUploading = false;
            return;
        }
        if (!FileUtils.fileIsExist(screenShotReq.getLocalImage())) {
            LevelLogger.logError(TAG, "image file not exist: " + screenShotReq.getLocalImage());
            delete(context, uploadInfo, screenShotReq);
            isUploading = false;
            return;
        }

        LevelLogger.logInfo(TAG, "upload: start " + screenShotReq.getLocalImage());
        final String localImage = screenShotReq.getLocalImage();
        // The presign filename is built from the last path segment, so /x/y/shot.jpg gives
        // shot.jpg inside the folder.
        final String filename = NetworkApi.getInstance().buildPresignFilename(NetworkApi.FOLDER_OTHER, localImage.substring(localImage.lastIndexOf("/")+1));

        List<PresignAvatarReq.ItemsBean> items = new ArrayList<>();

        PresignAvatarReq.ItemsBean itemsBean = new PresignAvatarReq.ItemsBean();
        itemsBean.setHttp_method("PUT");
        itemsBean.setContenttype("application/octet-stream");
        itemsBean.setFilename(filename);
        items.add(itemsBean);
        PresignAvatarReq presignAvatarReq = new PresignAvatarReq();
        presignAvatarReq.setItems(items);

        // The reply is read as a list whose first element maps the requested filename to a
        // presigned PUT URL. An empty list or a missing entry throws inside the try, which only
        // clears the flag and leaves the record for a later pass.
        Disposable disposable = NetworkApi.getInstance().presignGeneral(presignAvatarReq)
                .subscribe(presignGeneralRsp -> {
                            try {
                                String uploadUrl = presignGeneralRsp.get(0).get(filename);
                                if (uploadScreenShot(localImage, uploadUrl)) {
                                    // Drops the query string so that only the plain object
                                    // location is stored; base?sig=abc keeps just base. Once this
                                    // JSON is saved, a later retry skips presign and goes straight
                                    // to uploadCourseQuiz.
                                    screenShotReq.setImage_url(uploadUrl.split("\\?")[0]);
                                    try {
                                        uploadInfo.setJson(new Gson().toJson(screenShotReq));
                                        ManagerFactory.getInstance().getUploadInfoManager(context).update(uploadInfo);
                                        FileUtils.deleteDirectory(screenShotReq.getLocalImage());
                                    } catch (Exception e) {
                                        LevelLogger.logThrowable(TAG, e);
                                    }
                                    uploadCourseQuiz(context, uploadInfo, screenShotReq);
                                } else {
                                    LevelLogger.logError(TAG, "uploadScreenShot failed");
                                    // The record stays stored without an image URL, so the next
                                    // pass presigns it again.
                                    isUploading = false;
                                }
                            } catch (Exception e) {
                                LevelLogger.logThrowable(TAG, e);
                                isUploading = false;
                            }
                        },
                        throwable -> {
                            LevelLogger.logError(TAG, "presign failed: throwable = [" + throwable + "]");
                            isUploading = false;
                        });
        addDisposable(disposable);
    }

    /**
     * Synchronized, so parsing and dispatch of two calls never interleave. A record whose JSON
     * fails to parse is deleted without the flag being touched.
     */
    private synchronized void upload(final Context context, final UploadInfo uploadInfo) {
        ScreenShotReq screenShotReq = null;
        try {
            screenShotReq = new Gson().fromJson(uploadInfo.getJson(), ScreenShotReq.class);
        } catch (JsonSyntaxException e) {
            LevelLogger.logThrowable(TAG, e);
        }
        if (screenShotReq == null) {
            LevelLogger.logError(TAG, "req == null");
            delete(context, uploadInfo, screenShotReq);
            return;
        }

        // The flag is set before dispatch and cleared by whichever branch's callbacks end the
        // chain.
        isUploading = true;

        if (TextUtils.isEmpty(screenShotReq.getImage_url())) {
            presign(context, uploadInfo, screenShotReq);
        } else {
            uploadCourseQuiz(context, uploadInfo, screenShotReq);
        }
    }

    /**
     * Leaves the flag as it is, so a record still in flight from an earlier pass is not started again.
     */
    private void uploadAll(final Context context) {
        // The loop allows twice as many polls as there are stored records, 5 seconds apart. With 3
        // records it polls at most 6 times, about 30 seconds. A poll that finds a record while
        // isUploading is true only waits, so a slow upload uses up polls, and any leftover records
        // wait for the next uploadCheck.
        long count = getCount(context);
        LevelLogger.logInfo(TAG, "count = "+count);
        for(int i = 0; i < count*2; i++) {
            UploadInfo uploadInfo = getUploadInfo(context);
            if (uploadInfo == null) {
                LevelLogger.logInfo(TAG, "upload complete");
                break;
            }
            // The same first record can be returned again while its chain is still running; this
            // check keeps it from being started twice.
            if (!isUploading) {
                try {
                    upload(context, uploadInfo);
                } catch (Exception e) {
                    LevelLogger.logThrowable(TAG, e);
                    isUploading = false;
                }
            }
            try {
                // Sleeps even after starting an upload, giving the asynchronous chain time to
                // finish before the next poll.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                LevelLogger.logThrowable(TAG, e);
            }
        }
    }

    /**
     * Makes a blocking PUT of the file bytes with an instrumented client. It returns true only for
     * a 2xx reply, and false for any other status or an I/O error.
     */
    private boolean uploadScreenShot(final String localImage, String ossurl) {
        OkHttpClient.Companion companion = OkHttpClient.Companion;
        OkHttpClient okHttpClient = NBSOkHttp3Instrumentation.init();

        final MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");
        File file = new File(localImage);
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, file);

        Request request = new Request.Builder()
                .url(ossurl)
                .put(requestBody)
                .build();

        try {
            Response execute = okHttpClient.newCall(request).execute();
            // The body is read in full so that the reply can be logged with the status.
            String response = execute.body().string();
            LevelLogger.logFileOnly(TAG, "screen shot upload: "+execute.isSuccessful() + ", response: " + response);
            if (execute.isSuccessful()) {
                return true;
            }
        } catch (IOException e) {
            LevelLogger.logThrowable(TAG, e);
        }

        return false;
    }


    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    // 清除订阅
    protected void clearDisposable() {
        // Once a CompositeDisposable is disposed, anything added to it later is disposed at once,
        // so chains that presign and uploadCourseQuiz start after this call are cancelled as soon
        // as they are added.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Queues a drain pass; a delayMills of 0 or less runs it right away. Because uploadService is
     * single-threaded, a delayed pass also holds up every pass queued after it.
     */
    public void uploadCheck(final Context context, final long delayMills) {
        uploadService.submit(new Runnable() {
            @Override
            public void run() {
                if (delayMills > 0) {
                    try {
                        Thread.sleep(delayMills);
                    } catch (InterruptedException e) {
                        LevelLogger.logThrowable(TAG, e);
                    }
                }
                uploadAll(context);
            }
        });
    }

    private void uploadCourseQuiz(final Context context, final UploadInfo uploadInfo, final ScreenShotReq screenShotReq) {
        // localImage is cleared before sending, so the request carries no local path. A 412 reply
        // deletes the record, while any other failure keeps it for a later pass.
        screenShotReq.setLocalImage(null);
        Disposable disposable = NetworkApi.getInstance().uploadCourseQuiz(screenShotReq)
                .subscribe(body -> {
                            LevelLogger.logInfo(TAG, "upload success " + screenShotReq.getLocalImage());
                            delete(context, uploadInfo, screenShotReq);
                            isUploading = false;
                        },
                        throwable -> {
                            LevelLogger.logError(TAG, "upload failed: throwable = [" + throwable + "]");
                            try {
                                Throwable cause = throwable.getCause();
                                // Only an HttpException wrapped as the cause is inspected; a bare
                                // HttpException at the top level does not match.
                                if (cause != null && cause instanceof HttpException) {
                                    HttpException exception = (HttpException)cause;
                                    if (exception.code() == 412) {
                                        Log.i(TAG, "upload 412 " + screenShotReq.getLocalImage());
                                        delete(context, uploadInfo, screenShotReq);
                                    }
                                }
                            } catch (Exception e) {
                                LevelLogger.logThrowable(TAG, e);
                            }

                            isUploading = false;
                        });
        addDisposable(disposable);
    }

}
