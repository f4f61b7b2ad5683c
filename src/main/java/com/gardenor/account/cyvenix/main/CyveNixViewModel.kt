/*
 * Holds the paging state for the gift-package list: the next page number and every item loaded
 * since the last refresh. fetchGiftPackages resets that state on refresh and asks the repository
 * for pageNo. handleResult merges each reply into the collected list and publishes it as one
 * LiveData result. Failures go to the LiveData only while nothing is shown; otherwise they become
 * one-shot UiEvents.
 */
package com.gardenor.account.cyvenix.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardenor.account.cyvenix.main.model.CyveNixList
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.common.utils.log.AppLog
import event.UiEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.viewer.LoadResult

class CyveNixViewModel : AbsViewModel() {
    private val fetcher = CyveNixRepository()

    private val mutableResult = MutableLiveData<LoadResult<CyveNixList>>()
    val result: LiveData<LoadResult<CyveNixList>> = mutableResult

    private val mutableEvents = MutableSharedFlow<UiEvent>()

    val events: SharedFlow<UiEvent> = mutableEvents.asSharedFlow()

    private var pageNo = 1
    /**
     * Holds the items from every page loaded so far; this same list instance is placed in each
     * published CyveNixList.
     */
    private val giftPackages = mutableListOf<CyveNixList.CyveNix>()

    private fun handleResult(result: LoadResult<CyveNixList>) = when (result) {
        is LoadResult.Loading -> Unit

        is LoadResult.Success -> {
            val newGiftPackages = result.payload.list
            giftPackages.addAll(newGiftPackages)
            val currentPage = result.payload.pageNo
            val totalPage = result.payload.lastPageNo
            val current = CyveNixList(pageNo = currentPage, lastPageNo = totalPage, list = giftPackages)
            mutableResult.value = LoadResult.Success(current)

            // The counter advances on each success rather than being taken from the payload, so
            // after page 1 arrives the next load-more requests page 2.
            pageNo++
        }

        is LoadResult.Error -> {
            AppLog.error("CyveNixActivity -> fetchCyveNixList 请求出错, code=${result.errorCode}, message=${result.detail}")
            // Refresh clears the list before the request, so a failed refresh also lands here and
            // shows the page error instead of a toast.
            if (giftPackages.isEmpty()) {
                mutableResult.value = result
            } else {
                viewModelScope.launch {
                    mutableEvents.emit(UiEvent.ErrorEvent(result.detail))
                }
            }
        }
    }

    fun fetchGiftPackages(refresh: Boolean) {
        // Loading is posted only for a refresh with nothing shown, so a pull-to-refresh over
        // existing rows keeps only its own spinner.
        if (refresh && giftPackages.isEmpty()) {
            mutableResult.value = LoadResult.Loading
        }
        if (refresh) {
            pageNo = 1
            giftPackages.clear()
        }
        fetcher.loadGiftPackages(pageNo, ::handleResult)
    }
}
