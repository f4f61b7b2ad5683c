package com.gardenor.basiclib.baseui.mvvm.lifecycle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.baseui.ui.BaseActivity;

/**
 * Description: 页面状态，根据 PageState 调用对应的 {@link #onPageStateError()} {@link #onPageStateEmpty()}
 * <p>
 * 页面显示错误或空时，默认使用默认显示内容
 */
public abstract class AbsLifecycleActivity extends BaseActivity {

    /**
     * States other than the four listed, including null, change nothing on screen.
     */
    protected Observer<PageState> pageObserver = new Observer<PageState>() {
        @Override
        public void onChanged(@Nullable PageState pageState) {
            // 根据 PageState 渲染 UI（Loading/Error/Empty/Success）
            if (PageState.ERROR_STATE.equals(pageState)) {
                // Error and empty go through overridable hooks. Loading and success always use the
                // base behaviour.
                onPageStateError();
            } else if (PageState.EMPTY_STATE.equals(pageState)) {
                onPageStateEmpty();
            } else if (PageState.LOADING_STATE.equals(pageState)) {
                showPageLoading();
            } else if (PageState.SUCCESS_STATE.equals(pageState)) {
                hidePageLoading();
            }
        }
    };

    /**
     * 有状态的
     * 获取 ViewModel<br>
     * 自动订阅页面状态
     * 如果不用默认处理方式，请重写 onPageState 系列方法
     *
     * @param viewModelClass extend from {@link AbsViewModel}
     * @param <T>            AbsViewModel 子类
     * @return 一个有状态的 AbsViewModel 对象
     */
    protected final <T extends AbsViewModel> T createStateful(Class<T> viewModelClass) {
        T viewModel = new ViewModelProvider(this).get(viewModelClass);
        // Observation follows this activity's lifecycle. Updates arrive only while it is started
        // and stop on destroy. The provider returns the same instance after recreation, so the
        // latest state is replayed.
        viewModel.loadState.observe(this, pageObserver);
        return viewModel;
    }

    /**
     * 无状态的
     * 获取 ViewModel，不订阅页面状态
     */
    protected final <T extends ViewModel> T createStateless(Class<T> viewModelClass) {
        T viewModel = new ViewModelProvider(this).get(viewModelClass);
        return viewModel;
    }

    /**
     * 加载错误，默认显示错误页面
     */
    protected void onPageStateError() {
        showPageErrorDefault();
    }

    /**
     * 加载为空，默认显示空页面
     */
    protected void onPageStateEmpty() {
        showPageEmptyDefault();
    }

}
