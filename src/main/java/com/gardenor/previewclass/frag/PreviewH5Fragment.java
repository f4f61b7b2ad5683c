/*
 * Hosts an H5 courseware page inside a fragment. The fragment creates a StarDataPresenter, asks it
 * to load the course passed in through setH5ClassInfo, and receives the H5View callbacks for init,
 * load error and load finished. Once loading finishes, it starts the shared ScriptPlayer at the
 * course's server timestamp. Script nodes of message type 0 or 1 are forwarded to the presenter as
 * JS calls, and membership events from the EventBus are forwarded to it as join or leave notices.
 * setH5ClassInfo must run before loadData so that the course and the script listener are in place,
 * and onDetach tears down the presenter and resets the player.
 */
package com.gardenor.previewclass.frag;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.socket.deprecated.ClassNotifyBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.previewclass.R;
import com.gardenor.previewclass.script.ScriptPlayer;
import com.gardenor.previewclass.view.CnPreViewLoadingView;

import classroom.ClassroomMessage;

import event.EventMessage;

import h5.H5Document;

import contract.H5View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import obteto.StarDataPresenter;

public final class PreviewH5Fragment extends BaseFragment implements H5View {

    private CourseBean mClassInfoBean;
    private StarDataPresenter mH5Presenter;

    private ViewGroup mH5ViewGroup;

    /**
     * This is the same singleton that ClassDataHandler reads question payloads from, so resetting
     * it affects both.
     */
    private ScriptPlayer mScriptLoader = ScriptPlayer.getInstance();

    private CnPreViewLoadingView mCnPreViewLoadingView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_h5_layout;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // The loading overlay is shown before the presenter exists, so progress is visible from
        // the start; onRetry repeats the same sequence.
        showPageLoading();
        // 初始化加载H5的presenter
        mH5Presenter = new StarDataPresenter(getContext());
        // Registers this fragment as the H5View that receives h5Init, h5LoadError and
        // h5LoadFinished.
        mH5Presenter.attachView(this);
    }

    @Override
    public void initView(@Nullable View view) {
        // The fragment's root view is the container for both the H5 document and the loading
        // overlay.
        mH5ViewGroup = (ViewGroup) view;
    }

    @Override
    public void loadData() {
        // Relies on mClassInfoBean having been set by setH5ClassInfo before the fragment loads
        // data.
        mH5Presenter.loadCourse(mClassInfoBean);
    }

    @Override
    public void h5Init(H5Document doc) {
        doc.attachToContainer(mH5ViewGroup);
        // Event 30001 carries the attached document, so subscribers can reach it after it is in
        // the view tree.
        EventBus.getDefault().post(new EventMessage(30001, doc));
    }

    @Override
    public void h5LoadError(String reason) {
        LogUtil.logFileOnly("shangke", "h5LoadError " + reason);
        showPageErrorDefault();
        PromptManager.showToast(getContext(), getRString("previewclass_reenter_classroom"), Toast.LENGTH_LONG);
        // The error reason is broadcast as event 30002 after the error page and the toast are
        // shown.
        EventBus.getDefault().post(new EventMessage(30002, reason));
    }

    @Override
    public void h5LoadFinished() {
        hidePageLoading();
        //开始播放脚本
        mScriptLoader.start(mClassInfoBean.serverTimeStamp);
        LogUtil.logFileOnly("shangke", "h5LoadFinished ");
        EventBus.getDefault().post(new EventMessage(30003));
    }

    @Override
    public void showPageLoading() {
        // Created lazily once and reused when a retry shows the overlay again.
        if (mCnPreViewLoadingView == null) {
            mCnPreViewLoadingView = new CnPreViewLoadingView(getContext());
        }
        mCnPreViewLoadingView.attachTo(mH5ViewGroup);
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        if (mCnPreViewLoadingView != null) {
            mCnPreViewLoadingView.stopAndRemove();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mH5Presenter != null) {
            mH5Presenter.onDestroy();
        }
        if (mScriptLoader != null) {
            // The listener is removed before the reset, so the shared player stops calling into
            // this detached fragment.
            mScriptLoader.removeListener(mCallback);
            mScriptLoader.reset();
        }
    }

    public void setH5ClassInfo(CourseBean queryInfoBean) {
        this.mClassInfoBean = queryInfoBean;
        // 监听播放器的脚本信号
        mScriptLoader.addListener(mCallback);
    }

    private final ScriptPlayer.ScriptListener mCallback = new ScriptPlayer.ScriptListener() {
        @Override
        public void onNode(ClassroomMessage message) {
            // Only message types 0 and 1 are treated as JS calls; their payload string is parsed
            // into a JsonHelper and passed with the command, and other types are ignored.
            if (message.msgType == 1 || message.msgType == 0) {
                mH5Presenter.onJsCall(message.command, new JsonHelper().parseJsonString(message
                        .payload));
            }
        }
    };

    @Override
    public void onRetry() {
        super.onRetry();
        showPageLoading();
        // A new presenter is built only when none exists; otherwise the existing one reloads the
        // same course.
        if (mH5Presenter == null) {
            mH5Presenter = new StarDataPresenter(getContext());
            mH5Presenter.attachView(this);
        }
        mH5Presenter.loadCourse(mClassInfoBean);
    }

    /**
     * Runs on the main thread. Code 20004 carries a JoinClassResponseBean whose students are all
     * reported as joined; codes 20005 and 20006 carry one ClassNotifyBean member, reported as
     * joined or left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TalkClassEvent event) {
        switch (event.cmd) {
            case 20004:
                // 有成员加入教室
                JoinClassResponseBean responseBean = (JoinClassResponseBean) event.data;
                LongSparseArray<JoinClassResponseBean.StudentInfo> memberList = responseBean.StudentID;
                // A null or empty member list produces no presenter calls.
                if (memberList != null && memberList.size() > 0) {
                    for (int i = 0; i < memberList.size(); i++) {
                        if (mH5Presenter != null) {
                            mH5Presenter.onJoinResponse(memberList.valueAt(i), true);
                        }
                    }
                }
                break;
            case 20005:
                if (event.data instanceof ClassNotifyBean) {
                    ClassNotifyBean bean = (ClassNotifyBean) event.data;
                    if (mH5Presenter != null) {
                        mH5Presenter.onJoinResponse(bean.member, true);
                    }
                }
                break;
            case 20006:
                if (event.data instanceof ClassNotifyBean) {
                    ClassNotifyBean bean = (ClassNotifyBean) event.data;
                    if (mH5Presenter != null) {
                        mH5Presenter.onJoinResponse(bean.member, false);
                    }
                }
                break;
        }
    }
}
