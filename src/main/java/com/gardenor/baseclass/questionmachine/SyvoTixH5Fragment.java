/*
 * Hosts an H5 answer tool page inside the classroom and relays messages to it through a
 * SyvoTixPresenter. Showing the fragment runs initParam, which reads the course and initial data,
 * shows a loading page and starts the presenter. The presenter hands back a web helper in h5Init,
 * which is attached to the root view, and then reports load success or failure. On success the
 * stored data is sent as gSetData and an init action follows. EventBus messages with code 20015
 * are forwarded while attached, and hiding or detaching the fragment destroys the presenter.
 */
package com.gardenor.baseclass.questionmachine;

import event.EventMessage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ResourceUtil;

import callback.BottomBarCallback;

import syvotix.h5.SyvoTixH5View;
import syvotix.h5.SyvoTixPresenter;
import syvotix.h5.SyvoTixWebHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SyvoTixH5Fragment extends AbsLifecycleFragment implements SyvoTixH5View {

    public static final String SYVOTIX_H5_URL = "https://answer-tool.example/index.html#/";

    public static final String TAG = SyvoTixH5Fragment.class.getSimpleName();

    public static final String SVC_WANT_STATUS_UPDATE = "update";
    public static final String SVC_WANT_STATUS_TRYUPDATE = "try_update";

    /**
     * Matched against the SourceType field of incoming transferData events to pick out those meant
     * for this page.
     */
    public static final int TO_SYVOTIX_H5 = 501;
    public static final int APP_DEAL = 0;
    public static final int TO_MATERIAL_H5 = 1;
    private CourseBean mClassInfoBean;
    private SyvoTixPresenter mSyvoTixH5Presenter;

    private BottomBarCallback mCallback;
    private ViewGroup mH5ViewGroup;
    /**
     * 传递到答题器的数据
     */
    private JsonHelper mDataToSyvoTixH5;

    public SyvoTixH5Fragment() {
        // Created once so that initParam parses each bundle string into the same helper that
        // h5LoadFinished later sends.
        mDataToSyvoTixH5 = new JsonHelper();
    }

    /**
     * Messages are dropped silently while no presenter exists, for example before the first
     * initParam.
     */
    public void fromAcToSyvoTixH5(String type, JsonHelper data) {
        AppLog.info(TAG, "fromAcToSyvoTixH5  type=" + type + ", data=" + data);
        if (mSyvoTixH5Presenter == null) {
            return;
        }
        mSyvoTixH5Presenter.dispatchMessage(type, data);
    }

    /**
     * Sends a named action rather than a data message; does nothing without a presenter.
     */
    private void APPToSyvoTixH5(String type) {
        AppLog.info(TAG, "APPToSyvoTixH5  type=" + type);
        if (mSyvoTixH5Presenter == null) {
            return;
        }
        mSyvoTixH5Presenter.handleAction(type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_h5_question_machine;
    }

    /**
     * Expects a bundle with "classinfo" and "data_to_syvotix_h5". It runs again each time the
     * fragment is shown. The existing presenter is reused but reattached and restarted.
     */
    @Override
    public void initParam(@Nullable Bundle argument) {
        AppLog.info(TAG, "initParam");
        mClassInfoBean = (CourseBean) argument.getSerializable("classinfo");
        String datString = argument.getString("data_to_syvotix_h5");
        mDataToSyvoTixH5.parseJsonString(datString);

        showPageLoading();

        if (mSyvoTixH5Presenter == null) {
            mSyvoTixH5Presenter = new SyvoTixPresenter(getContext());
        }
        // Attached on every call because hiding the fragment calls onDestroy on the presenter, and
        // a shown fragment must be wired to it again.
        mSyvoTixH5Presenter.attachView(this);
        mSyvoTixH5Presenter.start(mClassInfoBean);
    }

    @Override
    public void initView(@Nullable View rootView) {
        AppLog.info(TAG, "initView");
        // The layout root must be a ViewGroup, since h5Init attaches the web view into it.
        mH5ViewGroup = (ViewGroup) rootView;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onRetry() {
        super.onRetry();
        AppLog.info(TAG, "onRetry");
        showPageLoading();
        // Here an existing presenter is only restarted, not reattached; a newly created one is
        // attached before its first start.
        if (mSyvoTixH5Presenter == null) {
            mSyvoTixH5Presenter = new SyvoTixPresenter(getContext());
            mSyvoTixH5Presenter.attachView(this);
        }
        mSyvoTixH5Presenter.start(mClassInfoBean);
    }

    @Override
    public void onAttach(Context context) {
        LevelLogger.logFileOnly("shangke", "SyvoTixH5 FragmentContainer onAttach");

        super.onAttach(context);
        // Registered here and unregistered in onDetach, so onH5Event only fires between attach and
        // detach.
        EventBus.getDefault().register(this);
        AppLog.info(TAG, "onAttach");

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        LevelLogger.logFileOnly("shangke", "SyvoTixH5 FragmentContainer onDetach");

        if (mSyvoTixH5Presenter != null) {
            // The presenter is destroyed here, but the field is not cleared.
            mSyvoTixH5Presenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);

        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setCallback(BottomBarCallback callback) {
        mCallback = callback;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(EventMessage event) {
        AppLog.info(TAG, "onH5Event");
        int code = event.code;
        switch (code) {
            // Forwards only "transferData" events whose SourceType is TO_SYVOTIX_H5. event.data must
            // be a JsonHelper, or the cast throws.
            case 20015:
                if ("transferData".equalsIgnoreCase(event.type)) {
                    int sourceType = ((JsonHelper)event.data).getInt(0, "SourceType");
                    if (sourceType == TO_SYVOTIX_H5) {
                        fromAcToSyvoTixH5(event.type, (JsonHelper)event.data);
                    }
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        AppLog.info(TAG, "onHiddenChanged  hidden=" + hidden);
        // Becoming visible reruns the whole initParam path with the original arguments, which
        // reloads the page.
        if (!hidden) {
            initParam(getArguments());
        } else {
            if (mSyvoTixH5Presenter != null) {
                mSyvoTixH5Presenter.onDestroy();
            }
        }
        super.onHiddenChanged(hidden);
    }

    // ***********************************************************************SyvoTixH5View接口
    //*************************************************************************************************
    @Override
    public void h5LoadFinished() {
        AppLog.info(TAG, "h5LoadFinished");
        hidePageLoading();
        LevelLogger.logFileOnly("shangke", "SyvoTix h5LoadFinished");
        // Data is dispatched before the init action, so the page already holds gSetData when init
        // runs.
        fromAcToSyvoTixH5("gSetData", mDataToSyvoTixH5);
        APPToSyvoTixH5("init");
    }

    @Override
    public void h5LoadError(String msg) {
        AppLog.info(TAG, "h5LoadError");
        LevelLogger.logFileOnly("shangke", "SyvoTix h5LoadError " + msg);
        showPageError(R.drawable.icon_no_internet, ResourceUtil.getLocalizedString("media_load_fail_try_again"));
    }

    @Override
    public void h5Init(SyvoTixWebHelper helper) {
        helper.attachTo(mH5ViewGroup);

    }
}
