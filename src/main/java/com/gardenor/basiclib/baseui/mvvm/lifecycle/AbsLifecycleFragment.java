/*
 * Gives fragments ViewModels scoped to the fragment itself, and can wire a ViewModel's page-state
 * LiveData to this fragment's loading, error and empty views. A subclass calls createStateful or
 * createStateless; with the stateful one, each value posted to loadState then reaches the shared
 * observer, which picks the matching BaseFragment display method.
 */
package com.gardenor.basiclib.baseui.mvvm.lifecycle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.baseui.ui.BaseFragment;

public abstract class AbsLifecycleFragment extends BaseFragment {

    /**
     * Shared by every stateful ViewModel of this fragment. Error and empty go straight to the
     * default pages, and a null or unmatched state changes nothing.
     */
    protected Observer<PageState> pageState = new Observer<PageState>() {
        @Override
        public void onChanged(@Nullable PageState data) {
            //根据PageState渲染UI（Loading/Error/Empty/Success）
            if (PageState.ERROR_STATE.equals(data)) {
                showPageErrorDefault();
            } else if (PageState.EMPTY_STATE.equals(data)) {
                showPageEmptyDefault();
            } else if (PageState.LOADING_STATE.equals(data)) {
                showPageLoading();
            } else if (PageState.SUCCESS_STATE.equals(data)) {
                hidePageLoading();
            }
        }
    };

    /**
     * 获取 ViewModel<br>
     * 自动订阅页面状态
     *
     * @param viewModelClass extend from {@link AbsViewModel}
     * @param <T>            AbsViewModel 子类
     * @return 一个有状态的 AbsViewModel 对象
     */
    protected <T extends AbsViewModel> T createStateful(Class<T> viewModelClass) {
        T t = new ViewModelProvider(this).get(viewModelClass);
        // Observing with the fragment as owner stops updates when the fragment is destroyed, so
        // the ViewModel never keeps it alive.
        t.loadState.observe(this, pageState);
        return t;
    }

    /**
     * 获取 ViewModel，不订阅页面状态
     */
    protected <T extends AbsViewModel> T createStateless(Class<T> viewModelClass) {
        return new ViewModelProvider(this).get(viewModelClass);
    }

}
