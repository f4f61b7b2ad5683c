/*
 * Declares the two sides of the book detail screen. The view is told when a file download starts,
 * how far it has got as a percent, or that it failed. The presenter checks or verifies local
 * resources, stops downloads and drops its result callback.
 */
package com.gardenor.daltenix.book.detail;

import com.gardenor.raccoon.common.base.BaseView;
import com.gardenor.raccoon.common.base.MvpPresenter;

public class BookDetailContract {

    /**
     * Receives the final answer on whether every resource for the book is present locally.
     */
    public interface ResultCallback {
        void onResult(boolean isResourceReady);
    }

    interface View2 extends BaseView {

        /**
         * 文件下载开始
         */
        void handBookDownloadStart();

        /**
         * 文件下载进度(已完成文件的百分比)
         */
        void handBookDownloadProcess(int percent);

        /**
         * 文件下载失败
         */
        void handBookDownloadFail();

    }

    interface Presenter extends MvpPresenter<View2> {

        /**
         * 查询资源文件是否已经存在
         */
        boolean isResourceReady();

        /**
         * 停止下载
         */
        void stopDownload();

        /**
         * remove callback
         */
        void clearCallback();

        /**
         * 检查资源
         * 模式一：直接校验本地资源,本地资源不完整的情况会下载新资源
         */
        void checkResources();

        /**
         * 验证资源是否存在
         * 模式二：延迟校验
         */
        void verifyResources();
    }


}
