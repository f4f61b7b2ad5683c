/*
 * Sits between the call engine and an app-supplied IRCCallPlusResultListener. Each result callback
 * first checks that a listener is set, then reports the result code and key arguments through
 * CallReportUtil.libStatus, then forwards the same arguments unchanged to that listener. When no
 * listener is set, the callback reports an error through libError and returns without forwarding.
 * The single listener field is the only shared state: setResultListener installs it and release
 * clears it, so results that arrive after release are reported as errors and dropped.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.calllib.api.RCCallPlusOrder;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.callplus.api.RCCallPlusCallRecord;
import cn.rongcloud.callplus.api.RCCallPlusCode;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusRecordInfo;
import cn.rongcloud.callplus.api.RCCallPlusUser;
import cn.rongcloud.callplus.api.callback.IRCCallPlusResultListener;

import java.util.List;

/**
 * implements {@link IRCCallPlusResultListener}
 */
public final class CallPlusResultListenerImpl implements IRCCallPlusResultListener {
    /**
     * Target of all forwarded results. It is null until setResultListener is called, and null
     * again after release or after setResultListener(null). Each callback reads it twice, once in
     * the check and once when forwarding.
     */
    private IRCCallPlusResultListener mCallPlusResultListener;

    /**
     * 获取服务器通话记录的回调方法
     *
     * @param code  错误码
     * @param info  获取到的通话历史记录 {@link RCCallPlusRecordInfo}
     */
    @Override
    public void onGetCallRecordsFromServer(RCCallPlusCode code, RCCallPlusRecordInfo info) {
        // The code value is read before the check so that it can go into the error report. When no
        // listener is set, the result stops here.
        if (checkCCallPlusResultListenerUnavailable("(CallPlus)onGetCallRecordsFromServer", code.getValue())) {
            return;
        }
        // The key string names the values that follow, in order, separated by |.
        CallReportUtil.libStatus("(CallPlus)onGetCallRecordsFromServer", "code", code.getValue());

        // Reporting happens before forwarding, so the status report is written even if the app's
        // listener throws.
        mCallPlusResultListener.onGetCallRecordsFromServer(code, info);
    }

    /**
     * 开启摄像头的回调方法
     *
     * @param code    错误码
     * @param mirror  是否镜像
     */
    @Override
    public void onStartCamera(RCCallPlusCode code, boolean mirror) {
        if (checkCCallPlusResultListenerUnavailable("(CallPlus)onStartCamera", code.getValue())) {
            return;
        }
        CallReportUtil.libStatus("(CallPlus)onStartCamera", "code|mirror", code.getValue(), mirror);

        mCallPlusResultListener.onStartCamera(code, mirror);
    }

    /**
     * 切换摄像头的回调方法
     *
     * @param code           错误码
     * @param isFrontCamera  是否使用前置摄像头
     */
    @Override
    public void onSwitchCamera(RCCallPlusCode code, boolean isFrontCamera) {
        if (checkCCallPlusResultListenerUnavailable("(CallPlus)onSwitchCamera", code.getValue())) {
            return;
        }
        CallReportUtil.libStatus("(CallPlus)onSwitchCamera", "code|isFrontCamera", code.getValue(), isFrontCamera);

        mCallPlusResultListener.onSwitchCamera(code, isFrontCamera);
    }

    /**
     * 获取服务器通话记录的回调方法
     *
     * @param code        错误码
     * @param info        获取到的通话历史记录 {@link RCCallPlusRecordInfo}
     * @param order       通话记录排序规则
     */
    @Override
    public void onGetCallRecordsFromServer(RCCallPlusCode code, RCCallPlusRecordInfo info, RCCallPlusOrder order) {
        if (checkCCallPlusResultListenerUnavailable("(CallPlus)onGetCallRecordsFromServer", code.getValue())) {
            return;
        }
        // This overload also reports the sort order, by its enum name.
        CallReportUtil.libStatus("(CallPlus)onGetCallRecordsFromServer", "code|order", code.getValue(), order.name());
        mCallPlusResultListener.onGetCallRecordsFromServer(code, info, order);
    }

    /**
     * 开启摄像头的回调方法
     *
     * @param code      错误码
     * @param cameraId  摄像头ID
     * @param mirror    是否镜像
     */
    @Override
    public void onStartCamera(RCCallPlusCode code, int cameraId, boolean mirror) {
        // Each camera overload is forwarded to the listener overload with the same parameters,
        // never to a different one.
        if (checkCCallPlusResultListenerUnavailable("(CallPlus)onStartCamera", code.getValue())) {
            return;
        }
        CallReportUtil.libStatus("(CallPlus)onStartCamera", "code|cameraId|mirror", code.getValue(), cameraId, mirror);
        mCallPlusResultListener.onStartCamera(code, cameraId, mirror);
    }

    /**
     * 切换摄像头的回调方法
     *
     * @param code           错误码
     * @param cameraId       摄像头ID
     * @param mirror         是否镜像
     * @param isFrontCamera  是否使用前置摄像头
     */
    @Override
    public void onSwitchCamera(RCCallPlusCode code, int cameraId, boolean mirror, boolean isFrontCamera) {
        if (checkCCallPlusResultListenerUnavailable("(CallPlus)onSwitchCamera", code.getValue())) {
            return;
        }
        CallReportUtil.libStatus("(CallPlus)onSwitchCamera", "code|cameraId|mirror|isFrontCamera", code.getValue(), cameraId, mirror, isFrontCamera);
        mCallPlusResultListener.onSwitchCamera(code, cameraId, mirror, isFrontCamera);
    }

    /**
     * Returns true when no listener is set, after reporting an error tagged with the caller's
     * method name and result code. Callers must return on true, because the forwarding call after
     * the check dereferences the field.
     */
    private boolean checkCCallPlusResultListenerUnavailable(String methodName, int code) {
        if (this.mCallPlusResultListener == null) {
            CallReportUtil.libError(methodName, "code|desc", code, "IRCCallPlusResultListener is empty");
            return true;
        }
        return false;
    }

    /**
     * 接通的回调方法
     *
     * @param code        错误码
     * @param sessionId   会话ID
     */
    @Override
    public void onAccept(RCCallPlusCode code, String sessionId) {
        if (checkCCallPlusResultListenerUnavailable("(CallPlus)onAccept", code.getValue())) {
            return;
        }
        // The session id is reported under the key callId, as in onHangup, onJoinCall and the
        // media-type callbacks.
        CallReportUtil.libStatus("(CallPlus)onAccept", "code|callId", code.getValue(), sessionId);
        mCallPlusResultListener.onAccept(code, sessionId);
    }

    /**
     * 取消操作请求媒体类型的回调方法
     *
     * @param code            错误码
     * @param sessionId       会话ID
     * @param transactionId   交换ID
     */
    @Override
    public void onCancelChangeMediaType(RCCallPlusCode code, String sessionId, String transactionId) {
        if (checkCCallPlusResultListenerUnavailable("(CallPlus)onCancelChangeMediaType", code.getValue())) {
            return;
        }
        CallReportUtil.libStatus("(CallPlus)onCancelChangeMediaType", "code|callId|transactionId", code.getValue(), sessionId, transactionId);
        mCallPlusResultListener.onCancelChangeMediaType(code, sessionId, transactionId);
    }

    /**
     * 删除服务器中所有通话记录的回调方法
     *
     * @param code  错误码
     */
    @Override
    public void onDeleteAllCallRecordsFromServer(RCCallPlusCode code) {
        if (checkCCallPlusResultListenerUnavailable("(CallPlus)onDeleteAllCallRecordsFromServer", code.getValue())) {
            return;
        }
        CallReportUtil.libStatus("(CallPlus)onDeleteAllCallRecordsFromServer", "code", code.getValue());
        mCallPlusResultListener.onDeleteAllCallRecordsFromServer(code);
    }

    /**
     * 删除指定服务器通话记录的回调方法
     *
     * @param code          错误码
     * @param deleteFailIds 删除失败的ID
     */
    @Override
    public void onDeleteCallRecordsFromServer(RCCallPlusCode code, List<String> deleteFailIds) {
        if (checkCCallPlusResultListenerUnavailable("(CallPlus)onDeleteCallRecordsFromServer", code.getValue())) {
            return;
        }
        // Only the ids that failed to delete are reported, through the list's own toString.
        CallReportUtil.libStatus("(CallPlus)onDeleteCallRecordsFromServer", "code|callIds", code.getValue(), deleteFailIds.toString());
        mCallPlusResultListener.onDeleteCallRecordsFromServer(code, deleteFailIds);
    }

    /**
     * 获取服务器所有通话记录的回调方法
     *
     * @param code          错误码
     * @param recordList    通话记录列表 {@link RCCallPlusCallRecord}
     */
    @Override
    public void onGetAvailableCallRecordsFromServer(RCCallPlusCode code, List<RCCallPlusCallRecord> recordList) {
        // Reported under the label onGetAvailableCallSessionsFromServer rather than the method's
        // name. A null list is reported as size 0 but is still forwarded as null.
        if (checkCCallPlusResultListenerUnavailable("(CallPlus)onGetAvailableCallSessionsFromServer", code.getValue())) {
            return;
        }
        CallReportUtil.libStatus("(CallPlus)onGetAvailableCallSessionsFromServer", "code|recordListSize", code.getValue(), recordList == null ? 0 : recordList.size());
        mCallPlusResultListener.onGetAvailableCallRecordsFromServer(code, recordList);
    }

    /**
     * 挂断的回调方法
     *
     * @param code        错误码
     * @param sessionId   会话ID
     */
    @Override
    public void onHangup(RCCallPlusCode code, String sessionId) {
        if (checkCCallPlusResultListenerUnavailable("(CallPlus)onHangup", code.getValue())) {
            return;
        }
        CallReportUtil.libStatus("(CallPlus)onHangup", "code|callId", code.getValue(), sessionId);
        mCallPlusResultListener.onHangup(code, sessionId);
    }

    /**
     * 邀请加入通话的回调方法
     *
     * @param code        错误码
     * @param sessionId   会话ID
     * @param denyUsers   拒绝用户列表
     * @param busyUser    忙线用户列表
     */
    @Override
    public void onInvite(RCCallPlusCode code, String sessionId, List<String> denyUsers, List<RCCallPlusUser> busyUser) {
        if (checkCCallPlusResultListenerUnavailable("(CallPlus)onInvite", code.getValue())) {
            return;
        }
        // Builds the busy-user text by hand: a null entry appears as null and other entries use
        // their toString, each followed by ", ". For example, users a and b give "[a, b, ]" and an
        // empty list gives "[]".
        StringBuilder list = new StringBuilder("[");
        for (RCCallPlusUser user : busyUser) {
            if (user == null) {
                list.append("null");
                list.append(", ");
            } else {
                list.append(user.toString());
                list.append(", ");
            }
        }
        list.append("]");
        // The denied users are forwarded to the listener but are not included in the report.
        CallReportUtil.libStatus("(CallPlus)onInvite", "code|callId|userList", code.getValue(), sessionId, list.toString());
        mCallPlusResultListener.onInvite(code, sessionId, denyUsers, busyUser);
    }

    /**
     * 加入通话的回调方法
     *
     * @param code        错误码
     * @param sessionId   会话ID
     */
    @Override
    public void onJoinCall(RCCallPlusCode code, String sessionId) {
        if (checkCCallPlusResultListenerUnavailable("(CallPlus)onJoinCall", code.getValue())) {
            return;
        }
        CallReportUtil.libStatus("(CallPlus)onJoinCall", "code|callId", code.getValue(), sessionId);
        mCallPlusResultListener.onJoinCall(code, sessionId);
    }

    /**
     * 回复操作请求媒体类型的回调方法
     *
     * @param code            错误码
     * @param sessionId       会话ID
     * @param transactionId   交换ID
     * @param isAgreed        是否同意
     */
    @Override
    public void onReplyChangeMediaType(RCCallPlusCode code, String sessionId, String transactionId, boolean isAgreed) {
        if (checkCCallPlusResultListenerUnavailable("(CallPlus)onReplyChangeMediaType", code.getValue())) {
            return;
        }
        CallReportUtil.libStatus("(CallPlus)onReplyChangeMediaType", "code|callId|transactionId|isAgreed", code.getValue(), sessionId, transactionId, isAgreed);
        mCallPlusResultListener.onReplyChangeMediaType(code, sessionId, transactionId, isAgreed);
    }

    /**
     * 请求操作请求媒体类型的回调方法
     *
     * @param code            错误码
     * @param sessionId       会话ID
     * @param transactionId   交换ID
     * @param changeMediaType 操作请求媒体类型
     */
    @Override
    public void onRequestChangeMediaType(RCCallPlusCode code, String sessionId, String transactionId, RCCallPlusMediaType changeMediaType) {
        if (checkCCallPlusResultListenerUnavailable("(CallPlus)onRequestChangeMediaType", code.getValue())) {
            return;
        }
        // A null media type is reported as the text null, while the null value itself is
        // forwarded.
        CallReportUtil.libStatus("(CallPlus)onRequestChangeMediaType", "code|callId|transactionId|mediaType", code.getValue(), sessionId, transactionId, changeMediaType == null ? "null" : changeMediaType.name());
        mCallPlusResultListener.onRequestChangeMediaType(code, sessionId, transactionId, changeMediaType);
    }

    /**
     * 开始通话的回调方法
     *
     * @param code          错误码
     * @param sessionId     会话ID
     * @param failUserList  失败用户列表
     */
    @Override
    public void onStartCall(RCCallPlusCode code, String sessionId, List<RCCallPlusUser> failUserList) {
        if (checkCCallPlusResultListenerUnavailable("(CallPlus)onStartCall", code.getValue())) {
            return;
        }
        // Same format as in onInvite, with a null entry written as "null". The failed
        // users are reported under the key busyUserList.
        StringBuilder list = new StringBuilder("[");
        for (RCCallPlusUser user : failUserList) {
            list.append(String.valueOf(user));
            list.append(", ");
        }
        list.append("]");
        CallReportUtil.libStatus("(CallPlus)onStartCall", "code|callId|busyUserList", code.getValue(), sessionId, list.toString());
        mCallPlusResultListener.onStartCall(code, sessionId, failUserList);
    }

    /**
     * 停止摄像头的回调方法
     *
     * @param code 错误码
     */
    @Override
    public void onStopCamera(RCCallPlusCode code) {
        if (checkCCallPlusResultListenerUnavailable("(CallPlus)onStopCamera", code.getValue())) {
            return;
        }
        CallReportUtil.libStatus("(CallPlus)onStopCamera", "code", code.getValue());
        mCallPlusResultListener.onStopCamera(code);
    }

    /**
     * 释放结果监听器
     */
    public void release() {
        // After this, every callback takes the early-return error path until setResultListener
        // installs a listener again.
        this.mCallPlusResultListener = null;
        CallReportUtil.libStatus("(CallPlus)IRCCallPlusResultListener", "desc", "IRCCallPlusResultListener release");
    }

    /**
     * 设置结果监听器
     *
     * @param listener  结果监听器，可空
     */
    public void setResultListener(IRCCallPlusResultListener listener) {
        // Replaces any earlier listener. Passing null stops forwarding just as release does, but
        // writes no release report.
        this.mCallPlusResultListener = listener;
    }
}
