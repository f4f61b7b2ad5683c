/*
 * Base activity that creates one ViewModel from its subclass's type argument and routes that
 * ViewModel's state to AbsActivity's page views before the base setup runs.
 */
package com.gardenor.raccoon.common.base.activity

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gardenor.raccoon.common.base.state.PageState

import java.lang.reflect.ParameterizedType

abstract class AbsVMActivity<VM : AbsViewModel> : AbsActivity() {
    protected lateinit var viewModel: VM

    protected fun <VM : AbsViewModel> createStateful(vm: Class<VM>): VM {
        val viewModel = createStateless(vm)
        viewModel.state.observe(this, pageState)
        return viewModel
    }

    protected fun <T : ViewModel> createStateless(vm: Class<T>): T {
        return  ViewModelProvider(this).get(vm)
    }

    /**
     * Reads the type argument at index from the runtime class's direct superclass. For FooActivity
     * : AbsVMActivity<FooViewModel>(), index 0 gives FooViewModel. If that superclass is not
     * parameterized, the cast throws ClassCastException.
     */
    fun <VM> getVMCls(any: Any, index: Int = 0): VM {
        val type = any.javaClass.genericSuperclass
        return (type as ParameterizedType).actualTypeArguments[index] as VM
    }

    protected open fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVMCls<Class<VM>>(this))
    }

    abstract fun startObserve()

    protected var pageState: Observer<PageState> =
        Observer<PageState> { pageState: PageState ->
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

    /**
     * The ViewModel and observers are set up before super.onCreate, so they exist when initView
     * and loadData run; LiveData delivers state only once the activity is started, by which time
     * PageLayout has been built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = createViewModel()
        viewModel.state.observe(this, pageState)
        startObserve()
        super.onCreate(savedInstanceState)
    }
}
