/*
 * Drives the PDF screen by trying a list of URLs one after another until one opens, and maps
 * loader events onto view states. openPdfList or loadPdf set the list and position, then openPdf
 * hands a URL to the PdfLoader. Any open failure or download failure calls downloadNextPdf, which
 * skips empty entries and tries the next URL, showing status 2 once the list is used up.
 * currentIndex, totalCount and urlList are shared by these methods and both callback classes, and
 * onDestroy zeroes the counters and releases the loader.
 */
package com.gardenor.baseclass.ui.pdf;

import android.content.Context;
import android.text.TextUtils;

import com.gardenor.basiclib.baseui.mvp.BasePresenter;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.pdfcore.PdfPageInfo;

import java.util.List;

public class PdfPresenter extends BasePresenter<PdfView> {
    private static final String TAG = "g";

    private int currentIndex = 0;// 当前尝试打开index
    private int totalCount = 0;// 当前尝试打开总数
    /**
     * Kept for the callbacks, which pass it to downloadNextPdf after a failure.
     */
    private List<String> urlList = null;
    private PdfLoader loader;

    public PdfPresenter(Context context) {
        super(context);
        loader = new PdfLoader(context);
        loader.setDownloadListener(new DownloadCallback());
        loader.setOpenListener(new OpenCallback());
    }

    /**
     * Listeners are replaced on every call, but the index and count set by openPdfList are not
     * reset here. When none are set, they are taken from the given list.
     */
    public void loadPdf(Context context, String url, List<String> urlList) {
        this.urlList = urlList;
        if (totalCount == 0 && urlList != null) {
            // indexOf gives -1 when url is not in the list; a failure then moves currentIndex to
            // 0, so the first entry is tried.
            currentIndex = urlList.indexOf(url);
            totalCount = urlList.size();
        }
        if (loader == null) {
            loader = new PdfLoader(context);
        }
        loader.setDownloadListener(new DownloadCallback());
        loader.setOpenListener(new OpenCallback());
        loader.openUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Zeroing the counters lets the next loadPdf take index and count from its list again.
        currentIndex = 0;
        totalCount = 0;
        loader.release();
        loader.setDownloadListener(null);
        loader.setOpenListener(null);
    }

    /**
     * Always returns false; no download state is tracked here.
     */
    public boolean isDownloading() {
        return false;
    }

    public void openPdf(String url) {
        if (TextUtils.isEmpty(url)) {// 跳过空URL
            downloadNextPdf(urlList);
            return;
        }
        // False means the loader queued a download, so status 0 is shown; the outcome comes later
        // through the callbacks.
        boolean openSuc = loader.openUrl(url);
        AppLog.info(TAG, (openSuc ? "tryOpenPdf 打开PDF成功" : "tryOpenPdf 打开PDF失败") + "url=" + url);
        if (!openSuc) {
            if (mView != null) {
                mView.showPdfView(0);
            }
        }
    }

    public void openPdfList(List<String> urlList) {
        // An empty or null list shows status 2 at once and leaves the previous list and counters
        // unchanged.
        if (CollectionUtils.isEmpty(urlList)) {
            if (mView != null) {
                mView.showPdfView(2);
            }
            return;
        }
        this.urlList = urlList;
        this.currentIndex = 0;
        this.totalCount = 0;
        // This local variable shadows the field, which is assigned from it below.
        int totalCount = urlList.size();
        AppLog.info(TAG, "tryOpenPdfList  total=" + totalCount);
        this.totalCount = totalCount;
        openPdf(urlList.get(currentIndex));
    }

    /**
     * Moves past the current entry and opens the next non-empty URL. Example with three URLs where
     * the first fails and the second is empty: the index goes from 0 to 1, skips to 2 and opens
     * entry 2; if that also fails, the index becomes 3, equal to totalCount, and status 2 is
     * shown.
     */
    private void downloadNextPdf(List<String> urls) {
        if (CollectionUtils.isEmpty(urls)) {
            AppLog.info(TAG, "tryDownloadNextPdf  下载PDF Urls为空，展示PDF失败状态 ArrayUtil.isEmpty=null");
            if (mView != null) {
                mView.showPdfView(2);
            }
            return;
        }
        currentIndex += 1;
        AppLog.info(TAG, "tryDownloadNextPdf  mCurrentIndex=" + currentIndex);
        // Status 0 is shown for each entry checked, empty ones included.
        while (currentIndex < totalCount) {
            if (mView != null) {
                mView.showPdfView(0);
            }
            if (!TextUtils.isEmpty(urls.get(currentIndex))) {//下载non-empty url
                openPdf(urls.get(currentIndex));
                break;
            }
            currentIndex += 1;
        }
        AppLog.info(TAG, "tryDownloadNextPdf mCurrentIndex=" + currentIndex + ", mTotalIndex=" + totalCount);
        // Also reached when the loop ended because no non-empty URL was left.
        if (currentIndex >= totalCount) {
            AppLog.info(TAG, "tryDownloadNextPdf  超过尝试下载集合，展示PDF失败状态");
            if (mView != null) {
                mView.showPdfView(2);
            }
        }
    }

    /**
     * Handles the open result for the current URL; a failed open counts the same as a failed
     * download.
     */
    private class OpenCallback implements PdfLoader.OpenListener {
        @Override
        public void onOpenSucceeded(PdfPageInfo pageInfo) {
            AppLog.info(TAG, "tryOpenPdf  onOpenSuc");
            if (mView != null) {
                mView.onOpenPdfSuc(pageInfo);
            }
        }

        @Override
        public void onOpenFailed() {
            AppLog.info(TAG, "tryOpenPdf  onOpenFail");
            downloadNextPdf(urlList);
        }
    }

    /**
     * Exist, success and cancel all hide the PDF view; only a failure moves on to the next URL.
     */
    private class DownloadCallback implements PdfLoader.DownloadListener2 {

        @Override
        public void onDownloadExist(DownloadHelper downloadHelper) {
            AppLog.info(TAG, "tryOpenPdf  onDownloadExist");
            if (mView != null) {
                mView.hiddenPdfView();
            }
        }

        @Override
        public void onDownloadStart(DownloadHelper downloadHelper) {
            AppLog.info(TAG, "tryOpenPdf  onDownloadStart");
        }

        @Override
        public void onDownloadUpdated(DownloadHelper downloadHelper, long totalSize, long finishedSize, long trafficSpeed) {
            if (mView != null) {
                mView.updatePdfView(downloadHelper, totalSize, finishedSize, trafficSpeed);
            }
        }

        @Override
        public void onDownloadSuccessed(DownloadHelper downloadHelper) {
            if (mView != null) {
                mView.hiddenPdfView();
            }
            AppLog.info(TAG, "tryOpenPdf  onDownloadSuccessed");
        }

        @Override
        public void onDownloadFailed(DownloadHelper downloadHelper) {
            // Also called for downloads that finished but could not be opened, since PdfLoader
            // reports those as failures.
            AppLog.info(TAG, "tryOpenPdf  onDownloadFailed");
            downloadNextPdf(urlList);
        }

        @Override
        public void onDownloadCanceled(DownloadHelper downloadHelper) {
            AppLog.info(TAG, "tryOpenPdf  onDownloadCanceled");
            if (mView != null) {
                mView.hiddenPdfView();
            }
        }
    }
}
