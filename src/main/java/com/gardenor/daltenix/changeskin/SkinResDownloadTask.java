/*
 * Downloads one file over OkHttp into a .temp file beside the target, renames it into place, and
 * reports start, throttled percent progress, completion, cancellation or errors to a
 * DownloadCallback. Each event is a DownloadProgress message with a numeric state. Messages are
 * emitted from OkHttp's background thread through an RxJava emitter and delivered to the callback
 * on the Android main thread. attachListener must run before startDownload, since it obtains the
 * HTTP client and the emitter. Error messages may restart the same download until the retry count
 * reaches maxRetry.
 */
package com.gardenor.daltenix.changeskin;

import android.util.Log;

import com.gardenor.daltenix.utils.OkHttpManager;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import download.DownloadCallback;
import download.DownloadProgress;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import util.function.ThrowingConsumer;

public class SkinResDownloadTask {
    public static final String TAG = "DalteNix-SkinResDownloadTask";

    private OkHttpClient httpClient;
    private Call call;
    /**
     * Captured when setupObservable subscribes; every background callback sends its messages
     * through it.
     */
    private ObservableEmitter<DownloadProgress> emitter;
    /**
     * volatile because cancel runs on the caller's thread while the read loop checks the flag on
     * OkHttp's thread.
     */
    private volatile boolean cancelled;
    private File targetFile;
    private File tempFile;
    private String savePath;
    private String url;
    private DownloadCallback listener;
    private Observable<DownloadProgress> observable;
    private DownloadProgress message;
    private long lastUpdateTime;
    /**
     * Reset only in setupObservable, so it counts errors across all restarts made after one
     * attachListener call.
     */
    private int retryCount;
    private int maxRetry;
    private int lastProgress;

    private void setupObservable() {
        httpClient = OkHttpManager.getInstance().getClient();
        retryCount = 0;
        // Observable.create runs this subscribe body when it is subscribed below, on the calling
        // thread since no subscribeOn is given, so emitter is set before attachListener returns.
        observable = Observable.create(new ObservableOnSubscribe<DownloadProgress>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadProgress> e) throws Exception {
                emitter = e;
            }
        });
        // observeOn moves every message to the main thread before any callback method runs.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new ThrowingConsumer<DownloadProgress>() {
            @Override
            public void accept(DownloadProgress message) throws Exception {
                // Messages that arrive while no listener is attached are dropped.
                if (listener == null)
                    return;
                switch (message.state) {
                    case 1: // start
                        listener.onStart(message.totalBytes);
                        break;
                    case 2: // progress
                        listener.onProgress(message.percent);
                        break;
                    case 3: // finished
                        listener.onDownloaded(message.totalBytes, message.savedPath);
                        break;
                    case 4: // cancelled
                        listener.onCancel();
                        break;
                    case 5: // error
                        // Counts the error, then either reports failure (limit reached or
                        // cancelled) or restarts with the stored url and target file. A restart
                        // replaces call and sends its messages through the same emitter.
                        retryCount++;
                        if (retryCount >= maxRetry || cancelled) {
                            listener.onFailure(message.stackTrace, message.url);
                        } else {
                            startDownload(url, targetFile);
                        }
                        break;
                }
            }
        });
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void attachListener(DownloadCallback l) {
        this.listener = l;
        setupObservable();
    }

    /**
     * The flag is set first so a running read loop stops at its next chunk. Cancelling the call
     * also aborts a request still waiting for a response; OkHttp reports that through onFailure,
     * and the set flag makes the error branch report failure instead of retrying.
     */
    public void cancel() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
        call = null;
    }

    public void startDownload(String url, File file) {
        // Spaces are stripped before building the request; error messages and retries use the
        // cleaned value.
        this.url = url.replaceAll(" ", "");
        this.targetFile = file;
        // Cleared on each start, including retries, so an earlier cancel does not stop the new
        // attempt.
        cancelled = false;
        Request request = new Request.Builder()
                .url(this.url) // Create request with url
                .build();
        call = httpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // failed
                message = new DownloadProgress();
                message.state = 5;
                message.url = SkinResDownloadTask.this.url;
                message.stackTrace = Log.getStackTraceString(e);
                emitter.onNext(message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                FileOutputStream out = null;
                InputStream is = null;
                byte[] buffer = new byte[1024];
                int len;
                long downloadSize = 0;

                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The existing target is deleted before the body is read, so a failed attempt
                    // leaves no old copy behind.
                    if (targetFile.exists()) {
                        targetFile.delete();
                    }
                    File dir = targetFile.getParentFile();
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // file is the startDownload argument captured by this callback; data goes to
                    // <name>.temp in the same folder and is renamed only after the loop.
                    tempFile = new File(dir, file.getName() + ".temp");
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                    tempFile.createNewFile();
                    is = response.body().byteStream();

                    long total = response.body().contentLength();
                    out = new FileOutputStream(tempFile);

                    message = new DownloadProgress();
                    message.state = 1;
                    message.totalBytes = total;
                    emitter.onNext(message);
                    lastUpdateTime = System.currentTimeMillis();
                    lastProgress = 0;
                    while ((len = is.read(buffer)) != -1) {
                        if (cancelled) {
                            RaccoonLog.warnTagged("DalteNix-SkinResDownloadTask", "!!!!!!!!!!" + file.getName() + "取消!!!!!!!!!!!!");
                            break;
                        }
                        out.write(buffer, 0, len);
                        downloadSize += len;
                        // Example: with total 2000 bytes, after 1024 bytes progress =
                        // 100*1024/2000 = 51; the multiplication is done in long before the
                        // division.
                        int progress = (int) (100 * downloadSize / total);
                        long now = System.currentTimeMillis();
                        // progress发生变化，并且（下载1%或100%）或（时间已经过去100毫秒），进行回调
                        if (progress > lastProgress &&
                                (progress == 1 || progress == 100 || ((now - lastUpdateTime) > 100))) {
                            // lastProgress only rises, so each percent value is reported at most
                            // once.
                            lastProgress = progress;
                            lastUpdateTime = now;
                            message = new DownloadProgress();
                            message.state = 2;
                            message.percent = progress;
                            emitter.onNext(message);
                        }
                    }
                    out.flush();
                    // The rename happens even after a cancel; the cancel branch then deletes both
                    // the temp file and the renamed target.
                    tempFile.renameTo(targetFile);
                    if (!cancelled) {
                        message = new DownloadProgress();
                        message.state = 3;
                        message.totalBytes = total;
                        message.savedPath = targetFile.getPath();
                        emitter.onNext(message);
                    } else {
                        tempFile.delete();
                        if (targetFile.exists())
                            targetFile.delete();
                        RaccoonLog.warnTagged("DalteNix-SkinResDownloadTask", "!!!!!!!!!!发送" + file.getName() + "取消事件!!!!!!!!!!!!");
                        message = new DownloadProgress();
                        message.state = 4;
                        emitter.onNext(message);
                    }
                } catch (Exception e) {
                    // Any failure here, including the non-2xx status thrown above, becomes a state
                    // 5 message and goes through the same retry handling as network errors.
                    e.printStackTrace();
                    message = new DownloadProgress();
                    message.state = 5;
                    message.url = SkinResDownloadTask.this.url;
                    message.stackTrace = Log.getStackTraceString(e);
                    emitter.onNext(message);
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The response is closed after both streams, releasing its connection on every
                    // path.
                    response.close();
                }
            }

        });
    }
}
