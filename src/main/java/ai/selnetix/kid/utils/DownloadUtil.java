/*
 * Downloads one URL at a time into a file with OkHttp. download marks the helper busy, deletes any
 * old target file, records the request in a DownloadInfo and enqueues the call. The response
 * callback streams the body to disk in 2048-byte chunks, reports percent progress and then
 * success. cancel, or an error while streaming, goes through cancelDownload, which cancels the
 * call, deletes the target and reports failure. The volatile isDownloading flag is shared between
 * the caller thread and the OkHttp callback thread: clearing it stops the copy loop and suppresses
 * the success callback.
 */
package ai.selnetix.kid.utils;

import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.gardenor.basiclib.common.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@NBSInstrumented
public class DownloadUtil {
    private static final String TAG = "DownloadUtil";
    private static OkHttpClient okHttpClient = NBSOkHttp3Instrumentation.init();

    /**
     * 取消当前请求，删除目标文件并回调下载失败
     */
    private synchronized void cancelDownload(Exception e) {
        Log.i(TAG, "cancelDownload: downloadInfo = "+downloadInfo);
        // Cleared first so a copy loop running on the callback thread exits at its next check and
        // skips onDownloadSuccess.
        isDownloading = false;
        if (call != null) {
            try {
                call.cancel();
            } catch (Exception e1) {
                LogUtil.logThrowable(TAG, e1);
            }
            call = null;
        }
        // downloadInfo is nulled under the lock, so if onFailure fires afterwards for the
        // cancelled call it finds nothing to notify and the listener is not told twice.
        if (downloadInfo != null) {
            try {
                downloadInfo.cancel(e);
            } catch (Exception e2) {
                LogUtil.logThrowable(TAG, e2);
            }
            downloadInfo = null;
        }
    }

    /**
     * 取消下载
     */
    public synchronized void cancel() {
        cancelDownload(new RuntimeException("Download cancelled"));
    }

    /**
     * 下载文件
     */
    public synchronized void download(final String url, final String destFileDir, final String destFileName, final DownloadListener listener) {
        // A second request while one is running is dropped without notifying its listener, so
        // callers should check isDownloading() first.
        if (isDownloading) {
            Log.e(TAG, "download: isDownloading");
            return;
        }

        isDownloading = true;
        // Clears any earlier file at the target path so an old or partial download cannot be
        // mistaken for the new one.
        FileUtils.deleteDirectory(destFileDir + "/" + destFileName);
        Request request = new Request.Builder().url(url).build();
        downloadInfo = new DownloadInfo();
        downloadInfo.url = url;
        downloadInfo.destFileDir = destFileDir;
        downloadInfo.destFileName = destFileName;
        downloadInfo.listener = listener;
        call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Resets the busy flag so a new download can start after a connection error; the
                // target file was never opened in this path.
                isDownloading = false;
                try {
                    if (downloadInfo != null && downloadInfo.listener != null) {
                        downloadInfo.listener.onDownloadFailed(downloadInfo.url, e);
                    }
                } catch (Exception e1) {
                    LogUtil.logThrowable(TAG,e1);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dir = new File(destFileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, destFileName);
                try {
                    // A non-2xx status becomes an IOException; the catch then hands it to
                    // cancelDownload, which deletes the file and reports failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected response code " + response.code());
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while (isDownloading && (len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // The percentage is truncated, for example total 10000 with sum 2048 gives
                        // 20.48, which becomes 20. An unknown length (-1) keeps progress at 0
                        // throughout.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        // 下载中
                        listener.onDownloading(url, progress);
                    }
                    fos.flush();
                    // 下载完成
                    if (isDownloading) {
                        listener.onDownloadSuccess(url, file);
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable(TAG, e);
                    cancelDownload(e);
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                    // Reset in every outcome, so an exception or a cancel never leaves the helper
                    // stuck in the busy state.
                    isDownloading = false;
                }
            }
        });
    }

    private static DownloadUtil instance;
    /**
     * These fields are volatile because the caller's thread and OkHttp's callback thread both read
     * and write them.
     */
    private volatile DownloadInfo downloadInfo = null;
    private volatile boolean isDownloading = false;
    private volatile Call call;

    public boolean isDownloading() {
        return isDownloading;
    }

    /**
     * Keeps the target path and listener together so cancelDownload can delete the right file and
     * notify the right listener.
     */
    private static class DownloadInfo {
        String url = null;
        String destFileDir = null;
        String destFileName = null;
        DownloadListener listener = null;
        void cancel(Exception e) {
            FileUtils.deleteDirectory(destFileDir + "/" + destFileName);
            if (listener != null) {
                listener.onDownloadFailed(url, e);
            }
        }
    }

    public interface DownloadListener {

        /**
         * 下载中
         *
         * @param progress 0-100
         */
        void onDownloading(String url, int progress);

        /**
         * 下载成功
         *
         * @param file 文件
         */
        void onDownloadSuccess(String url, File file);

        /**
         * 下载异常失败回调
         */
        void onDownloadFailed(String url, Exception e);
    }
}
