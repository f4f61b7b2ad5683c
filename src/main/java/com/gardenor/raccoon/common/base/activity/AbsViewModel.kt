package com.gardenor.raccoon.common.base.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardenor.raccoon.common.base.state.PageState

/**
 * View model of the raccoon pages: state is the page's loading/success/error/empty state, which
 * AbsVMActivity and AbsLifecycleActivity show with their page views.
 */
open class AbsViewModel : ViewModel() {
    val state = MutableLiveData<PageState>()
}
