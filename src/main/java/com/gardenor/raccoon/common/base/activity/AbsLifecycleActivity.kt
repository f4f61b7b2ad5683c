/*
 * Adds ViewModel creation to AbsActivity, with optional wiring of a ViewModel's state LiveData to
 * the page's loading, empty, error and content views.
 */
package com.gardenor.raccoon.common.base.activity

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gardenor.raccoon.common.base.state.PageState

abstract class AbsLifecycleActivity : AbsActivity() {
    /**
     * Gets an activity-scoped ViewModel from createStateless and observes its state with pageState
     * on this activity's lifecycle.
     */
    protected fun <T : AbsViewModel> createStateful(vm: Class<T>): T {
        val createStateless = createStateless(vm)
        createStateless.state.observe(this, pageState)
        return createStateless
    }

    protected fun <T : ViewModel> createStateless(vm: Class<T>): T {
        return ViewModelProvider(this).get(vm)
    }

    /**
     * Each of the four states maps to one page view; any other PageState value is ignored.
     */
    protected var pageState: Observer<PageState> = Observer<PageState> { pageState: PageState->
        if (PageState.ERROR_STATE == pageState) {
            showPageErrorDefault()
        } else if (PageState.EMPTY_STATE == pageState) {
            showPageEmptyDefault()
        } else if (PageState.LOADING_STATE == pageState) {
            showPageLoading()
        } else if (PageState.SUCCESS_STATE == pageState) {
            hidePageLoading()
        }
    }
}
