/*
 * Downloads one URL to a file on the OkHttp callback thread, writing into a sibling ".temp" file
 * that is renamed when the stream ends, and reports each stage as a DownloadProgress event. Events
 * go through an RxJava Observable whose emitter is kept in a field; the subscriber runs on the
 * main thread and turns the numbered states into DownloadCallback calls. start() must run before
 * downloadFile(), because it sets the client and the emitter that downloadFile and its callbacks
 * use. An error re-runs downloadFile until retryCount reaches maxRetries, and cancel() sets a flag
 * that both callbacks and the read loop check.
 */
package com.gardenor.daltenix.utils;

import android.util.Log;

import com.gardenor.raccoon.common.utils.RaccoonLog;

import download.DownloadCallback;
import download.DownloadProgress;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DalteNixDownloadTask {

    private OkHttpClient httpClient;
    private String url;
    private File targetFile;
    /**
     * Counts state-5 events across retries; it is reset only in initRxPipeline, so each start()
     * begins again at zero.
     */
    private int retryCount;
    private int maxRetries;
    public static final String TAG = "DalteNix-DalteNixDownloadTask";
    private DownloadProgress progress;
    private String savePath;
    private DownloadCallback listener;
    private File tempFile;
    private ObservableEmitter<DownloadProgress> emitter;
    private Observable<DownloadProgress> emitterSource;
    private int progressPercent;
    private long lastUpdateTime;
    private Call call;
    /**
     * Volatile because cancel() writes it on the caller's thread while OkHttp's callback thread
     * reads it in the read loop.
     */
    private volatile boolean cancelled;


    private void initRxPipeline() {

        httpClient = OkHttpManager.getInstance().getClient();
        retryCount = 0;

        emitterSource = Observable.create(new ObservableOnSubscribe<DownloadProgress>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadProgress> e) throws Exception {
                emitter = e;
            }
        });
        // Subscribing here runs the create callback at once, so the emitter is set before this
        // method returns; observeOn moves every listener call, including the retry below, to the
        // main thread.
        emitterSource.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DownloadProgress>() {

            @Override
            public void accept(DownloadProgress downloadProgress) throws Exception {
                if (listener == null) {
                    return;
                }
                switch (downloadProgress.state) {
                    case 1: // started
                        listener.onStart(downloadProgress.totalBytes);
                        break;
                    case 2: // progress
                        listener.onProgress(downloadProgress.percent);
                        break;
                    case 3: // downloaded
                        listener.onDownloaded(downloadProgress.totalBytes, downloadProgress.savedPath);
                        break;
                    case 4: // cancelled
                        listener.onCancel();
                        break;
                    case 5: // error
                        // Only errors count toward retries; with maxRetries 3, the first two
                        // errors re-run downloadFile and the third reaches onFailure.
                        retryCount++;
                        if (retryCount >= maxRetries) {
                            listener.onFailure(downloadProgress.stackTrace, downloadProgress.url);
                        } else {//重试次数剩余，继续重试下载
                            downloadFile(url, targetFile);
                        }
                        break;
                }
            }
        });
    }

    public void downloadFile(String downloadUrl, File file) {
        RaccoonLog.infoTagged(TAG, "DalteNixDownloadTask 开始下载");
        // Spaces are stripped, so "a b.zip" requests "ab.zip"; a retry passes the already stripped
        // URL back in.
        this.url = downloadUrl.replaceAll(" ", ""); // 去掉URL中的空格
        this.targetFile = file;
        Request request = new Request.Builder().url(url).build();
        call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            // OkHttp reports network errors and cancelled calls here; the cancelled flag makes a
            // cancel arrive as state 4, which the subscriber never retries.
            @Override
            public void onFailure(Call call, IOException e) {
                progress = new DownloadProgress();
                progress.state = cancelled ? 4 : 5;
                progress.url = url;
                progress.stackTrace = Log.getStackTraceString(e);
                emitter.onNext(progress);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    // A non-2xx status is thrown into the catch below, so it is handled like a
                    // network error and can be retried.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    byte[] buffer = new byte[1024];
                    int len;
                    long current = 0;
                    if (targetFile.exists()) {
                        targetFile.delete();
                    }
                    File parentFile = targetFile.getParentFile();
                    // If the parent path exists as a plain file it is deleted, so mkdirs below can
                    // create the directory.
                    if (null != parentFile && !parentFile.isDirectory() && parentFile.exists()) {
                        parentFile.delete();
                    }
                    if (null != parentFile && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    // 下载到临时文件
                    tempFile = new File(parentFile, file.getName() + ".temp");
                    if (tempFile.exists()) {//如果之前已经下载过
                        tempFile.delete();
                    }
                    tempFile.createNewFile();

                    inputStream = response.body().byteStream();
                    // contentLength is -1 when the server sends no length; every computed percent
                    // is then at most zero and no progress event goes out. A length of 0 makes the
                    // division on the first chunk throw, which the catch turns into an error.
                    long total = response.body().contentLength();
                    outputStream = new FileOutputStream(tempFile);
                    progress = new DownloadProgress();
                    progress.state = 1;
                    progress.totalBytes = total;
                    emitter.onNext(progress);
                    lastUpdateTime = System.currentTimeMillis();
                    progressPercent = 0;
                    while ((len = inputStream.read(buffer)) != -1) {
                        // Checked once per 1024-byte chunk; breaking here still runs the flush and
                        // rename below, and the cancel branch then deletes the result.
                        if (cancelled){
                            RaccoonLog.warnTagged(TAG, "!!!!!!!!!!"+file.getName()+"取消!!!!!!!!!!!!");
                            break;
                        }
                        outputStream.write(buffer, 0, len);
                        current += len;
                        int percent = (int) (current * 100 / total);
                        long currentTime = System.currentTimeMillis();
                        // Percent must rise; then 1 and 100 always go out while other values wait
                        // until 100 ms have passed since the last event. With 40 sent 50 ms ago, a
                        // chunk at 41 is skipped and progressPercent stays 40, so the next chunk
                        // after the 100 ms mark sends its own value.
                        if (percent > progressPercent && (
                                percent == 1 ||
                                        percent == 100 ||
                                        (currentTime - lastUpdateTime > 100))) {
                            progressPercent = percent;
                            lastUpdateTime = currentTime;
                            progress = new DownloadProgress();
                            progress.state = 2;
                            progress.percent = percent;
                            emitter.onNext(progress);
                        }

                    }
                    // 刷新流
                    outputStream.flush();
                    // 重命名临时文件
                    tempFile.renameTo(targetFile);

                    // The rename above happens even after a cancel, which is why this branch
                    // deletes both the temp file and the target.
                    if (!cancelled) {// 下载完成
                        progress = new DownloadProgress();
                        progress.state = 3;
                        progress.totalBytes = total;
                        progress.savedPath = targetFile.getPath();
                        emitter.onNext(progress);
                    }else{
                        //清空下载的文件
                        tempFile.delete();
                        if (targetFile.exists()) {
                            targetFile.delete();
                        }
                        RaccoonLog.warnTagged(TAG, "!!!!!!!!!!发送"+file.getName()+"取消事件!!!!!!!!!!!!");
                        progress = new DownloadProgress();
                        progress.state = 4;
                        emitter.onNext(progress);
                    }

                } catch (Exception e) {
                    // Any exception, including a missing body, becomes state 5 and so may start a
                    // retry, unless the task was cancelled.
                    e.printStackTrace();
                    // After a cancel the partial temp file is removed; a non-cancel error leaves
                    // it, and the next attempt deletes it before writing.
                    if (cancelled && tempFile != null) {
                        tempFile.delete();
                    }
                    progress = new DownloadProgress();
                    progress.state = cancelled ? 4 : 5;
                    progress.url = url;
                    progress.stackTrace = Log.getStackTraceString(e);
                    emitter.onNext(progress);
                } finally {
                    // Streams and the response are closed on every path, so an error or cancel
                    // does not leave the connection open.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    response.close();
                }
            }
        });
    }

    public String getSavePath() {
        return savePath;
    }

    /**
     * Must be called before downloadFile; each call builds a new pipeline and resets retryCount.
     */
    public void start(DownloadCallback listener) {
        this.listener = listener;
        initRxPipeline();
    }

    /**
     * The flag is set before the call is cancelled, so the onFailure that the cancel causes
     * already sees it and reports state 4.
     */
    public void cancel() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
        call = null;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
