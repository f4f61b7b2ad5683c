/*
 * Base dialog fragment that drives a fixed setup sequence through four abstract hooks.
 * onCreateView logs the page name, inflates getLayoutId() and hands the root to initView.
 * onActivityCreated then passes the arguments to initParam and calls loadData, so initView runs
 * before initParam has parsed anything. Lifecycle callbacks are bracketed or followed by
 * instrumentation calls. View models come from a provider scoped to this fragment, and stateful
 * ones report their load state to the shared pageState observer.
 */
package com.gardenor.baseclass.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.locale.LocaleContextWrapper;

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.network.NetworkLogger;

@NBSInstrumented
public abstract class BaseDialogFragment extends DialogFragment {

    protected Context mCtx;

    /**
     * Protected and not final, so a subclass can assign its own observer; createStateful reads the
     * field at call time, so only view models created after the assignment use the new one.
     */
    protected Observer<PageState> pageState = new Observer<PageState>() {
        @Override
        public void onChanged(@Nullable PageState pageState) {
            // 各页面状态目前不做处理
            if (PageState.ERROR_STATE.equals(pageState)) {
            } else if (PageState.EMPTY_STATE.equals(pageState)) {
            } else if (PageState.LOADING_STATE.equals(pageState)) {
            } else if (PageState.SUCCESS_STATE.equals(pageState)) {
            }
        }
    };

    /**
     * Returning 0 skips inflation and uses DialogFragment's default view instead, and in that case
     * initView is not called at all.
     */
    public abstract int getLayoutId();

    /**
     * Called from onCreateView with the freshly inflated root, before onViewCreated and before
     * initParam.
     */
    public abstract void initView(@Nullable View view);

    /**
     * Receives getArguments() unchanged, which is null when no arguments were set.
     */
    public abstract void initParam(@Nullable Bundle bundle);

    /**
     * Runs immediately after initParam on each onActivityCreated.
     */
    public abstract void loadData();

    @Override
    public void onAttach(Context context) {
        // Only the superclass receives the locale-adjusted context; mCtx keeps the unwrapped
        // context that was passed in.
        super.onAttach(LocaleContextWrapper.updateContextLocale(context));
        this.mCtx = context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initParam(getArguments());
        loadData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // mCtx is non-null only between onAttach and onDetach, so code running outside that window
        // must check it.
        this.mCtx = null;
    }

    // 在onCreateView实现前，调用saveClassNameLog
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every return path must close this begin with fragmentOnCreateViewEnd, which is why the
        // end call appears in both branches.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        saveClassNameLog();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View rootView = inflater.inflate(layoutId, container, false);
            initView(rootView);
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return rootView;
        }
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return onCreateView;
    }

    @Override
    @NBSInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @NBSInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @NBSInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    private void saveClassNameLog() {
        try {
            // Uses the runtime class name, so each subclass logs its own page name; any exception
            // is printed and swallowed so view creation continues.
            NetworkLogger.INSTANCE.logPage(getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        // Begin is called before super and end after it, so the session measures the superclass
        // onStart itself.
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    protected <T extends AbsViewModel> T createStateful(Class<T> clazz) {
        // The same class returns the same instance while the fragment's ViewModelStore lives; the
        // observer is tied to the fragment's lifecycle, not to the view's.
        T viewModel = new ViewModelProvider(this).get(clazz);
        viewModel.loadState.observe(this, pageState);
        return viewModel;
    }

    protected <T extends ViewModel> T createStateless(Class<T> clazz) {
        // Same fragment scope as createStateful, but no load-state observer is attached.
        return new ViewModelProvider(this).get(clazz);
    }
}
