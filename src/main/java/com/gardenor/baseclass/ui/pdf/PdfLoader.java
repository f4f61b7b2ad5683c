/*
 * Opens a PDF by URL, either straight from the local cache or after downloading it, and relays the
 * download events and the open result to two listeners set by the caller. openUrl picks the path:
 * a cached file is opened at once; otherwise the URL is stored and handed to the shared
 * DownloadManager with this object as listener. When a download succeeds, the saved file is
 * verified and opened as a task whose result returns through onPostExecute under id 1001. The
 * context must be an Activity because both open paths cast it, and release cancels the stored
 * URL's download.
 */
package com.gardenor.baseclass.ui.pdf;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.common.download.DownloadManager;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.UmengEventUtil;
import com.gardenor.basiclib.pdfcore.PdfCacheHelper;
import com.gardenor.basiclib.pdfcore.PdfPageInfo;
import com.gardenor.basiclib.util.ResUtils;

import java.io.File;

/**
 * PDF加载器：本地已缓存则直接打开，否则先下载再打开
 */
public class PdfLoader implements DownloadListener, AsyncTaskBase.TaskCallback {

    /**
     * The tag is taken from PdfPresenter, so log lines from this class carry that class's name.
     */
    private static final String TAG = PdfPresenter.class.getSimpleName();
    /**
     * Receives the forwarded download events; when null, events are only logged and handled here.
     */
    private DownloadListener2 downloadListener;

    /**
     * Receives the result of each open task; when null, the result is dropped.
     */
    private OpenListener openListener;

    private Context context;

    /**
     * Uptime in milliseconds set on download start and read on success to report how long the
     * download took.
     */
    private long startTime;
    /**
     * URL last sent to the download manager, which release cancels; only the download branch of
     * openUrl sets it.
     */
    private String url;

    PdfLoader( Context context) {
        this.context = context;
    }

    /**
     * Returns true only when the file exists and passes cache verification and the open task has
     * been started, not when it has finished; the real outcome arrives later through
     * onPostExecute. A null, missing or unverified file returns false without opening.
     */
    private boolean openLocalPdf(File f) {
        if (f != null && f.exists()) {
            if (PdfCacheHelper.verifyCachedFile(f)) {
                AppLog.info(TAG, "tryOpenPdfFile ，打开PDF成功，开始渲染" + ResUtils.getLocalizedString("basiclib_pdf_redown"));
                // 1001 为打开PDF任务的回调标识
                PdfCacheHelper.openPdf((Activity) context, this, 1001, f.getAbsolutePath());
                return true;
            } else {
                AppLog.info(TAG, "tryOpenPdfFile 打开PDF失败，" + ResUtils.getLocalizedString("basiclib_pdf_redown"));
            }
        } else {
            AppLog.info(TAG, "tryOpenPdfFile 打开PDF失败 f=null");

        }
        return false;
    }

    // 供外部调用
    public void release() {
        // Cancels only the download of the last URL sent to the download manager, then drops the
        // context so the loader no longer holds the Activity.
        DownloadManager.getInstance().cancel(url, this);
        context = null;
    }

    void setDownloadListener(DownloadListener2 downloadCallback) {
        this.downloadListener = downloadCallback;
    }

    void setOpenListener(OpenListener openCallback) {
        this.openListener = openCallback;
    }

    /**
     * Returns true when a cached file exists and its open task is started; returns false when a
     * download was queued instead, an empty URL included, so false means waiting for the download
     * rather than failure.
     */
    boolean openUrl(String url) {
        File f = PdfCacheHelper.getCachedFile(url);
        if (TextUtils.isEmpty(url) || f == null || !f.exists()) {
            AppLog.info(TAG, "tryOpenPdf url=" + url);
            this.url = url;
            DownloadManager.getInstance().download(url, this);
            return false;
        } else {
            AppLog.info(TAG, "tryOpenPdf targetFile=" + f.getAbsolutePath());
            PdfCacheHelper.openPdf((Activity) context, this, 1001, f.getAbsolutePath());
            return true;
        }
    }

    @Override
    public void onDownloadCanceled(DownloadHelper downloadHelper) {
        AppLog.info(TAG, "onDownloadCanceled 下载取消" + (downloadHelper == null ? "empty url" : downloadHelper.url));
        // The download's target file, if there is one, is deleted before the cancel is forwarded.
        File cancelTarget = downloadHelper == null ? null : downloadHelper.targetFile;
        if (cancelTarget != null) {
            cancelTarget.delete();
        }
        if (this.downloadListener != null) {
            this.downloadListener.onDownloadCanceled(downloadHelper);
        }
    }

    @Override
    public void onDownloadExist(DownloadHelper downloadHelper) {
        AppLog.info(TAG, "onDownloadExist 下载已存在：" + (downloadHelper == null ? "empty url" :  downloadHelper.url));
        if (this.downloadListener != null) {
            this.downloadListener.onDownloadExist(downloadHelper);
        }
    }

    @Override
    public void onDownloadFailed(DownloadHelper downloadHelper) {
        AppLog.info(TAG, "onDownloadFailed 下载错误：" + (downloadHelper == null ? "empty url" :  downloadHelper.url));
        // Reports the failed URL, or an empty string when there is no helper.
        UmengEventUtil.reportLoadTextbookFail(downloadHelper == null ? "" : downloadHelper.url);
        if (this.downloadListener != null) {
            this.downloadListener.onDownloadFailed(downloadHelper);
        }
    }

    @Override
    public void onDownloadStart(DownloadHelper downloadHelper) {
        AppLog.info(TAG, "onDownloadStart 开始下载PDF" + (downloadHelper == null ? "empty url" :  downloadHelper.url));
        startTime = SystemClock.uptimeMillis();
        if (this.downloadListener != null) {
            this.downloadListener.onDownloadStart(downloadHelper);
        }
    }

    @Override
    public void onDownloadSuccessed(DownloadHelper downloadHelper) {
        AppLog.info(TAG, "onDownloadSuccess 下载成功" + (downloadHelper == null ? "empty url" : downloadHelper.url));
        // Time since onDownloadStart; for example, a start at 5000 ms and a success at 7500 ms
        // report 2500.
        UmengEventUtil.reportPdfDownloadTime(SystemClock.uptimeMillis() - startTime);
        boolean openSuc = openLocalPdf(downloadHelper.saveFile);
        if (this.downloadListener != null) {
            // A download that finished but could not be opened is passed on as a failure, so the
            // listener treats it like a failed download.
            if (openSuc) {
                this.downloadListener.onDownloadSuccessed(downloadHelper);
            } else {
                this.downloadListener.onDownloadFailed(downloadHelper);
            }
        }
    }

    @Override
    public void onDownloadUpdated(DownloadHelper downloadHelper, long totalSize, long finishedSize, long trafficSpeed) {
        AppLog.info(TAG, "onDownloadUpdated totalSize=" + totalSize + ", finishedSize=" + finishedSize + ", trafficSpeed=" + trafficSpeed + (downloadHelper == null ? "empty url" : downloadHelper.url));
        if (this.downloadListener != null) {
            this.downloadListener.onDownloadUpdated(downloadHelper, totalSize, finishedSize, trafficSpeed);
        }
    }

    @Override
    public void onPostExecute(Object result, int transContextId) {
        // Results of tasks with any other id are ignored; a null result means the PDF could not be
        // opened, otherwise it is the page info.
        if (transContextId == 1001) {
            if (result == null) {// PDF打开失败
                if (this.openListener != null) {
                    this.openListener.onOpenFailed();
                }
            } else {//打开成功，展示PDF
                PdfPageInfo pageInfo = (PdfPageInfo) result;
                if (this.openListener != null) {
                    this.openListener.onOpenSucceeded(pageInfo);
                }
            }
        }
    }

    /**
     * Mirrors the download callbacks so the owner receives them after this loader has done its own
     * logging, reporting and file cleanup.
     */
    public interface DownloadListener2 {
        void onDownloadExist(DownloadHelper downloadHelper);

        void onDownloadStart(DownloadHelper downloadHelper);

        void onDownloadUpdated(DownloadHelper downloadHelper, long totalSize, long finishedSize, long trafficSpeed);

        void onDownloadSuccessed(DownloadHelper downloadHelper);

        void onDownloadFailed(DownloadHelper downloadHelper);

        void onDownloadCanceled(DownloadHelper downloadHelper);
    }

    /**
     * Outcome of the asynchronous open task started for a cached or freshly downloaded file.
     */
    public interface OpenListener {
        void onOpenSucceeded(PdfPageInfo pageInfo);

        void onOpenFailed();
    }
}
