/*
 * Drives the preview class session. After a permission check, it starts the SocketManager2
 * singleton, enters the class and relays socket callbacks as TalkClassEvent posts on the EventBus,
 * showing toasts through the ClassRoomCallback host. bindClassConf must be called before
 * startClass, which throws otherwise. releaseClass undoes initClassRoom by leaving, logging out
 * and dropping the socket. Volume reported by the socket is mirrored into the ClassRoomState that
 * getClassState returns.
 */
package com.gardenor.previewclass.mgr;

import android.app.Activity;
import android.text.TextUtils;

import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.baseclass.mgr.ClassRoomCallback;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.baseclass.mgr.ClassRoomState;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.previewclass.view.CameraVideoView;
import com.gardenor.previewclass.view.TalkVideoView;

import org.greenrobot.eventbus.EventBus;

import largeclass.OnlineNumRequest;

import java.lang.ref.WeakReference;
import java.util.List;

public final class PreViewClassMgr implements ClassRoomListener {

    /**
     * Null until initClassRoom runs and again after releaseSocket; methods that use it check for
     * null first.
     */
    private SocketManager2 socket = null;
    private ClassConf classConf = null;
    private final ClassRoomState statusHolder = new ClassRoomState();

    private ClassRoomCallback classHost;

    public PreViewClassMgr(ClassRoomCallback classRoomCallback) {
        classHost = classRoomCallback;
    }

    /**
     * Turns socket callbacks into EventBus events with numeric codes, so fragments receive them
     * without holding the socket.
     */
    private final SocketManager2.SocketListener socketListener = new SocketManager2.SocketListener() {

        @Override
        public void onForceLeave(String reason) {
            EventBus.getDefault().post(new TalkClassEvent(20021, reason));
        }

        @Override
        public void onMagicMsgArrived(SockMagicResponse.MagicResponseBean bean) {
            // 通知魔法图片
            EventBus.getDefault().post(new TalkClassEvent(20013, bean));
        }

        @Override
        public void onConnectionBreak() {
            EventBus.getDefault().post(new TalkClassEvent(20002));
        }

        @Override
        public void onTalkClassEvent(TalkClassEvent talkClassEvent) {
            if (talkClassEvent.cmd == 20022) {
                // The volume in event 20022 is stored in the state holder before the event is
                // reposted unchanged, like every other event.
                statusHolder.setVolume((Integer) talkClassEvent.data);
            }
            EventBus.getDefault().post(talkClassEvent);
        }

        @Override
        public void onSvcLoginResult(int result) {
            // Result 0 shows a network tip, 1 shows a login failure tip, and other values show
            // none; event 20001 is posted in every case.
            if (result == 0) {
                showTips(ResUtils.getLocalizedString("net_error_check_setting"), 3);
            } else if (result == 1) {
                showTips(ResUtils.getLocalizedString("class_login_fail"), 3);
            }
            AppLogger.logClass("onSvcLoginResult, result =" + result);
            EventBus.getDefault().post(new TalkClassEvent(20001, result));
        }

        @Override
        public void onSelfEnter(JoinClassResponseBean responseBean, boolean isReenter, int onLineNum) {
            // 输出进班提示
            showTips(ResUtils.getLocalizedString("class_enter_suc"), 2);
            // Event 20004 carries the JoinClassResponseBean whose student list PreviewH5Fragment
            // forwards to its presenter.
            EventBus.getDefault().post(new TalkClassEvent(20004, responseBean));
        }

        // Sends an online-count query of type 1 for the configured class id, and returns early
        // when there is no socket or class configuration.
        private void requestOnlineNum() {
            // 请求在线人数
            if (socket == null || classConf == null)
                return;
            OnlineNumRequest.OnlineNumQuery msgBean = new OnlineNumRequest.OnlineNumQuery();
            msgBean.type = 1;
            msgBean.classId = classConf.buildSocketClassId();
            socket.queryOnlineNum(msgBean);
        }
    };

    private void promptReenter() {
        showReenterDialog();
    }

    @Override
    public void onStudentCountChanged(int stuCount) {
        if (socket != null) {
            // The student count is pushed through sendH5Star only while a socket exists.
            socket.sendH5Star(stuCount);
        }
    }

    @Override
    public void startClass() {
        if (classConf == null) {
            throw new NullPointerException("ClassConf can not been null");
        }
        Activity activity = classHost.getActivity();
        //先检查权限
        if (PermissionUtil.hasClassroomPermissions(activity)) {
            initClassRoom();
        } else {
            PermissionUtil.requestMicCameraPermissions(activity, PermissionUtil.getClassroomPermissions(), this::promptReenter);
        }
    }

    @Override
    public void onClassEnd() {
        // 通知末位Fragment，课程结束
        EventBus.getDefault().post(new TalkClassEvent(10009, GlobalParams.lastMessage));
    }

    @Override
    public void bindClassConf(ClassConf classConf) {
        this.classConf = classConf;
    }

    @Override
    public void onClassResumed() {
        // 初始化摄像图
        CameraVideoView cameraVideoView = new CameraVideoView(classHost.getActivity());
        // 通知末位Fragment，课程Resume
        EventBus.getDefault().post(new TalkClassEvent(1008, GlobalParams.lastMessage, cameraVideoView));
    }

    @Override
    public ClassRoomState getClassState() {
        return statusHolder;
    }

    @Override
    public void initClassRoom() {
        // 显示上课中的提示
        showTipsWithDuration(ResUtils.getLocalizedString("class_logining"), 10000, 1);
        GlobalParams.isInClass = true;
        //SDK Manager
        socket = SocketManager2.getInstance();
        socket.start();
        // The listener is registered before enterClass, so callbacks raised by entering reach
        // socketListener.
        socket.addListener(socketListener);
        socket.enterClass();
        // 通知进班
        onClassResumed();
    }

    public void showReenterDialog() {
        // The first button finishes the activity and clears the file cache. The second rechecks
        // permissions and enters if they are now granted, otherwise it finishes.
        PermissionUtil.showPermissionDialog(new WeakReference<>(classHost.getActivity()), PermissionUtil.getCameraAudioHintMessage(), false, new PermissionUtil.PermissionDialogListener() {
            @Override
            public void btn1Onclick() {
                classHost.getActivity().finish();
                FileUriUtils.clearCache(AppDeviceInfo.getAppContext());
            }
            @Override
            public void btn2Onclick() {
                if (PermissionUtil.hasClassroomPermissions(classHost.getActivity())) {
                    initClassRoom();
                } else {
                    classHost.getActivity().finish();
                }
            }
        });
    }

    private void releaseSocket() {
        // Does nothing if the socket was never started or is already released.
        if (socket == null)
            return;
        AppLogger.release();
        GlobalParams.isInClass = false;
        GlobalParams.isLeaving = true;
        socket.leaveClass();
        socket.removeListener(socketListener);
        socket.logout();
        socket.clearChatMessages();
        // Dropping the reference lets a later initClassRoom fetch and start the socket again.
        socket = null;
    }

    @Override
    public void onChatMessage(String chatMsg) {
        // The local id is ignored. The teacher's socket id creates a TalkVideoView, which is kept
        // in a field so onErrorReceived can post the same view with event 10006.
        if (TextUtils.equals(chatMsg, GlobalParams.lastMessage)) {
            return;
        } else if (TextUtils.equals(chatMsg, String.valueOf(classConf.buildSocketTeacherId()))) {
            // 显示对方视频
            talkVideoView = new TalkVideoView(classHost.getActivity());
            EventBus.getDefault().post(new TalkClassEvent(10005, chatMsg, talkVideoView));
        }
    }

    @Override
    public void notifyConnectionBreak() {
        // Reuses the socket listener path, so a break reported by the host also posts event 20002.
        socketListener.onConnectionBreak();
    }

    @Override
    public void onNoticeReceived(String chatMsg) {
        if (socket != null) {
            socket.sendLocalTextChat(chatMsg);
        }
    }

    @Override
    public void onErrorReceived(String errMsg) {
        if (TextUtils.equals(errMsg, GlobalParams.lastMessage)) {
            return;
        } else if (TextUtils.equals(errMsg, String.valueOf(classConf.buildSocketTeacherId()))) {
            EventBus.getDefault().post(new TalkClassEvent(10006, errMsg, talkVideoView));
        }
    }

    @Override
    public void releaseClass() {
        releaseSocket();
        // Called again here because releaseSocket skips it when the socket was never created.
        AppLogger.release();
        statusHolder.reset();
    }

    private void showErrorTips(String tips) {
        showTipsWithDuration(tips, 2000, 4);
    }

    private void showTips(String tips, int priority) {
        showTipsWithDuration(tips, 2000, priority);
    }

    private void showTipsWithDuration(String tips, long delay, int priority) {
        // With no host, tips are silently dropped.
        if (classHost != null) {
            classHost.showToastTips(tips, delay, priority);
        }
    }
    private TalkVideoView talkVideoView;

    @Override
    public List<TextChatBean> getChatMessages() {
        // Returns null rather than an empty list when no socket exists.
        return socket == null ? null : socket.getChatMessages();
    }

    @Override
    public ClassConf getClassConf() {
        return classConf;
    }

}
