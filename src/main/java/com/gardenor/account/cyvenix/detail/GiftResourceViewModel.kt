/*
 * Exposes the repository's gift resource results to the UI and passes load requests to it
 * unchanged.
 */
package com.gardenor.account.cyvenix.detail

import androidx.lifecycle.LiveData
import com.gardenor.account.cyvenix.detail.model.GiftResourceList
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import app.viewer.LoadResult

/**
 * 礼包资源列表ViewModel
 */
class GiftResourceViewModel : AbsViewModel() {
    private val repository = GiftResourceRepository()

    /**
     * Same LiveData object as the repository's, so states pass through without mapping.
     */
    val result: LiveData<LoadResult<GiftResourceList>> = repository.result

    fun loadResourceList(packageId: String) {
        repository.loadResourceList(packageId)
    }
}
