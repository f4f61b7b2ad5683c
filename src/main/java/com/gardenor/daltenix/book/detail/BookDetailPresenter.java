/*
 * Decides whether a book's content files are already stored locally and, if not, downloads the
 * missing ones while reporting percent progress or failure to the attached view. bindData should
 * run first: checkResources returns early while the bean is null, and verifyResources then reports
 * false. checkResources checks on the calling thread. When content is missing, it filters the
 * helper's download list down to files not yet stored and hands them to a DownloadQueue.
 * verifyResources runs the same completeness check on an io thread and delivers the result on the
 * main thread. resourceReady, callback and downloader are state shared by these paths, and
 * stopDownload cancels the queue.
 */
package com.gardenor.daltenix.book.detail;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.daltenix.utils.DownloadQueue;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.raccoon.common.base.BasePresenter;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BookDetailPresenter  extends BasePresenter<BookDetailContract.View2> implements BookDetailContract.Presenter {

    public static final String TAG = "DalteNix-BookDetailPresenter";

    /**
     * Set only by bindData; null until then, which makes both checking modes skip the content
     * check.
     */
    private BookDetailBean bookDetail;

    /**
     * Becomes true in checkResources only when a callback is bound, or takes whatever
     * verifyResources computed; a finished download never sets it.
     */
    private boolean resourceReady = false;
    /**
     * Created only when at least one file still needs downloading; each new download replaces it,
     * and stopDownload cancels and clears it.
     */
    private DownloadQueue downloader;

    /**
     * Every path that reports a result checks this for null, so after clearCallback results are
     * dropped silently.
     */
    private BookDetailContract.ResultCallback callback;//回调

    public BookDetailPresenter(LifecycleOwner lifecycle2) {
        super(lifecycle2);
    }

    /**
     * Only stores both references; no check or download starts here.
     */
    public void bindData(BookDetailBean bookDetail, BookDetailContract.ResultCallback callback) {
        this.bookDetail = bookDetail;
        this.callback = callback;
    }

    @Override
    public void clearCallback() {
        this.callback = null;
    }

    @Override
    public boolean isResourceReady() {
        return resourceReady;
    }

    /**
     * @description : 模式一：直接校验本地资源,本地资源不完整的情况下会触发下载
     */
    @Override
    public void checkResources() {

        if (bookDetail == null) {
            return;
        }

        // If everything exists but no callback is bound, resourceReady stays false and nothing is
        // reported.
        if (DalteNixHelper.getInstance().isAllContentExist(bookDetail)) {
            // 全量绘本图片存在
            // 绘本不需要下载
            if (callback != null) {
                resourceReady = true;
                RaccoonLog.debugTagged(TAG, "1.资源已经完整存在，跳转其他页面");
                callback.onResult(true);
            }
        } else {
            // 全量绘本图片不存在
            RaccoonLog.debugTagged(TAG, "1.本地资源不完整，下载图片任务");
            downloadPictures(bookDetail);
        }
    }

    /**
     * @description : 模式二：延迟校验
     */
    @Override
    public void verifyResources() {

        // Emits exactly one Boolean and completes; the check runs on the io scheduler, results
        // arrive on the main thread, and the subscription is tied to this presenter's scope.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                boolean result = false;
                if (bookDetail != null) {
                    result = DalteNixHelper.getInstance().isAllContentExist(bookDetail);
                    RaccoonLog.infoTagged(TAG, "验证全量绘本" + ",result = " + result);
                }
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.untilScope(this))
                .subscribe(new DefaultObserver<Boolean>() {

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only stores the value; onComplete, which follows, does the reporting.
                        resourceReady = aBoolean;
                    }

                    // If the check throws, resourceReady keeps its previous value and the callback
                    // is not called.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Once the view is detached, the result is not delivered even if a
                        // callback is still bound.
                        if (view == null) {
                            return;
                        }

                        if (callback != null) {
                            callback.onResult(resourceReady);
                        }
                    }
                });
    }

    /**
     * @description :  下载绘本图片
     */
    private void downloadPictures(BookDetailBean bookDetailBean) {

        // Without a view, no download starts and no failure is reported.
        if (view == null) {
            RaccoonLog.infoTagged(TAG, "mView=null");
            return;
        }

        // A book with no rounds is reported as a failed download right away, without contacting
        // the queue.
        if (bookDetailBean.rounds == null || bookDetailBean.rounds.isEmpty()) {
            RaccoonLog.infoTagged(TAG, "环节列表为空");
            view.handBookDownloadFail();
            return;
        }

        List<DownloadQueue.DownloadInfo> tempList = DalteNixHelper.getInstance().collectDownloadList(bookDetailBean);
        RaccoonLog.infoTagged(TAG, "过滤下载任务列表:过滤前：" + tempList.size() + "个文件需要下载...");
        List<DownloadQueue.DownloadInfo> mList = new ArrayList<DownloadQueue.DownloadInfo>();
        DownloadQueue.DownloadInfo downloadInfo;
        int total = tempList.size();
        if (total > 0) {
            RaccoonLog.infoTagged(TAG, "开始过滤...");
            String url;
            // Each entry's url is rewritten to https in place, so both the local existence check
            // and the queued download use the rewritten form.
            for (int index = 0; index < tempList.size(); index ++) {
                downloadInfo = tempList.get(index);
                url = WebUrlUtils.toHttps(downloadInfo.url);
                downloadInfo.url = url;
                if (!DalteNixHelper.getInstance().isResourceExist(url)) {
                    mList.add(downloadInfo);
                    RaccoonLog.infoTagged(TAG, "待下载文件:" + url);
                } else {
                    RaccoonLog.infoTagged(TAG, "文件本地存在，不需要下载:" + url);
                }
            }
            RaccoonLog.infoTagged(TAG, "过滤完毕...");
        }
        RaccoonLog.infoTagged(TAG, "过滤下载任务列表:过滤后，共有" + mList.size() + "个文件需要下载...");
        // If filtering leaves nothing to fetch, no download starts and neither the view nor the
        // callback hears anything.
        if (!mList.isEmpty()) {
            downloader = new DownloadQueue(new DownloadQueue.DownloadListener2() {
                @Override
                public void onStart() {
                    RaccoonLog.warnTagged(BookDetailPresenter.TAG, "onDownloadStart");
                }

                @Override
                public void onProgress2(int i, String msg) {}

                @Override
                public void onFinish(int mCompletedCount, int taskIndex,
                                     int allCount, String url) {
                    RaccoonLog.warnTagged(TAG, "onDownloadProcess completedCount = " + mCompletedCount + ",taskIndex = " + taskIndex
                                    + ",allCount = " + allCount + ",url = " + url);
                    if (view == null) {
                        return;
                    }
                    // The percent is truncated toward zero, e.g. 3 of 8 done gives 0.375 * 100 =
                    // 37.5, reported as 37.
                    int completedPercent = (int) (((float) mCompletedCount / allCount) * 100);
                    view.handBookDownloadProcess(completedPercent);
                }

                @Override
                public void onError(String message, int taskIndex, int allCount, String url) {
                    RaccoonLog.warnTagged(TAG, "onDownloadError taskIndex = " + taskIndex + ",allCount = " + allCount
                            + ",message = " + message + ",url = " + url);
                    if (view == null) {
                        return;
                    }
                    RaccoonLog.infoTagged(TAG, "绘本内容(mp3+pic)任务下载失败");
                    // Reports failure for each error the queue reports; the queue is not cancelled
                    // here.
                    view.handBookDownloadFail();
                }
            });
            // The files are queued before start so the run begins with the full list.
            downloader.enqueue(mList);
            downloader.start();
        }
    }

    /**
     * @description : 取消下载
     */
    @Override
    public void stopDownload() {
        // Calling this with no download running only leaves downloader null.
        if (downloader != null) {
            downloader.cancelAll();
        }
        downloader = null;
    }

}
