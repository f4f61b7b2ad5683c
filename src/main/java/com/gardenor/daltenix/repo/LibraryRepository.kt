/*
 * Loads one page of the picture library together with its filter options as a single chained
 * request. loadPictureLibrary fetches the filters first, then flatMaps each filter result into the
 * page request built by buildSearchObservable. toPictureLibrary then merges the filters and the
 * page's list into one PictureLibraryBean for the callback. The caller chooses the page number and
 * the pay, level and topic filters, but the page size is fixed at 12. An error from either request
 * reaches onFailure, and a null result reaches onError.
 */
package com.gardenor.daltenix.repo

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.daltenix.bean.library.LibraryDalteNixListBean
import com.gardenor.daltenix.bean.library.PictureLibraryBean
import com.gardenor.daltenix.bean.library.SearchOptionBean
import com.gardenor.raccoon.common.network.ServiceHelper
import com.gardenor.raccoon.common.network.rxjava.RaccoonObserver
import com.gardenor.raccoon.common.network.rxjava.ResponseTransformer
import com.gardenor.raccoon.common.network.rxjava.tranformer.RetryTransformer
import com.gardenor.raccoon.common.utils.RaccoonLog
import io.reactivex.ObservableSource

class LibraryRepository : AbsRepository() {
    private val TAG = "LibraryRepository"

    /**
     * 获取绘本馆列表（先取筛选项，再取列表并组合结果）
     */
    fun loadPictureLibrary(
        currentPage: Int,
        level: String,
        topic: String,
        pay: String,
        callBack: DataCallBack<PictureLibraryBean>
    ) {
        // The page request only starts after the filters arrive, because it needs them to build
        // the combined bean.
        ServiceHelper.getService(DalteNixApi::class.java)
            .libraryFilters
            .compose(ResponseTransformer<SearchOptionBean>())
            .flatMap { buildSearchObservable(currentPage, 12, pay, level, topic, it) }
            .compose(RetryTransformer())
            .subscribe(object : RaccoonObserver<PictureLibraryBean>() {
                override fun onFailure(throwable: Throwable) {
                    RaccoonLog.logException(TAG, throwable, "获取绘本馆列表失败")
                    callBack.onError(throwable.message ?: "获取失败")
                }

                override fun onResult(bean: PictureLibraryBean?) {
                    if (bean != null) {
                        RaccoonLog.warnTagged(TAG, "获取绘本馆列表成功")
                        callBack.onSuc(bean)
                    } else {
                        RaccoonLog.info(TAG, "获取绘本馆列表失败，bean == null")
                        callBack.onError("数据为空")
                    }
                }
            })
    }

    /**
     * These helpers use only their parameters, so they need no repository instance.
     */
    companion object {

        /**
         * 请求绘本列表，并与筛选项组合为 PictureLibraryBean
         */
        private fun buildSearchObservable(
            currentPage: Int,
            pageSize: Int,
            pay: String,
            level: String,
            topic: String,
            searchOption: SearchOptionBean
        ): ObservableSource<PictureLibraryBean> {
            return ServiceHelper.getService(DalteNixApi::class.java)
                .getLibraryPage(currentPage.toString(), pageSize.toString(), pay, level, topic)
                .compose(ResponseTransformer<LibraryDalteNixListBean>())
                .map { toPictureLibrary(searchOption, it) }
        }

        /**
         * 组合筛选项与绘本列表
         */
        private fun toPictureLibrary(
            searchOption: SearchOptionBean,
            bookListResponse: LibraryDalteNixListBean
        ): PictureLibraryBean {
            val library = PictureLibraryBean()
            library.searchOption = searchOption
            // Only the list is taken from the page response; its other fields are not copied into
            // the result.
            library.bookList = bookListResponse.list
            return library
        }
    }
}
