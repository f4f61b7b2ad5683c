package cn.rongcloud.callplus.api.callback;

import cn.rongcloud.calllib.api.RCCallPlusOrder;
import cn.rongcloud.callplus.api.RCCallPlusCallRecord;
import cn.rongcloud.callplus.api.RCCallPlusCode;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusRecordInfo;
import cn.rongcloud.callplus.api.RCCallPlusUser;

import java.util.List;

/**
 * 异步请求回调
 */
public interface IRCCallPlusResultListener {

    /**
     * 发起呼叫结果的回调
     *
     * @param code {@link RCCallPlusCode#SUCCESS}
     * @param callId  通话的 id
     * @param busyUserIds 忙线状态成员
     *
     */
     default void onStartCall(
            RCCallPlusCode code, String callId, List<RCCallPlusUser> busyUserIds) {
    }


    /**
     * 被叫，调用加入呼叫结果的回调
     *
     * @param code {@link RCCallPlusCode#SUCCESS}
     * @param callId  通话 id
     */
     default void onJoinCall(RCCallPlusCode code, String callId) {
    }

    /**
     * 接受呼叫的结果的回调
     *
     * @param code {@link RCCallPlusCode#SUCCESS}
     * @param callId  通话 id
     */
     default void onAccept(RCCallPlusCode code, String callId) {
    }


    /**
     * 挂断呼叫的结果的回调
     *
     * @param code {@link RCCallPlusCode#SUCCESS}
     * @param callId  通话 id
     */
     default void onHangup(RCCallPlusCode code, String callId) {
    }


    /**
     * 变更媒体类型请求的回调
     *
     * @param code {@link RCCallPlusCode#SUCCESS}
     * @param callId  通话 id
     * @param id   透传 id
     * @param type 请求变更的媒体类型
     */
     default void onRequestChangeMediaType(RCCallPlusCode code, String callId, String id, RCCallPlusMediaType type) {
    }


    /**
     * 取消变更媒体类型的回调
     *
     * @param code {@link RCCallPlusCode#SUCCESS}
     * @param callId  通话 id
     * @param id   透传的标识 id
     */
     default void onCancelChangeMediaType(RCCallPlusCode code, String callId, String id) {
    }


    /**
     * 变更媒体类型请求回复结果的回调
     *
     * @param code  {@link RCCallPlusCode#SUCCESS}
     * @param callId  通话 id
     * @param id    透传 id
     * @param agree {@code true} 表示同意；{@code false} 表示拒绝。
     */
     default void onReplyChangeMediaType(RCCallPlusCode code, String callId, String id, boolean agree) {
    }


    /**
     * 邀请新成员进入通话的结果的回调
     *
     * @param code {@link RCCallPlusCode#SUCCESS}
     * @param callId   通话 id
     * @param userIds  邀请的用户 id
     * @param busyUserIds 返回的被叫忙线成员
     */
     default void onInvite(RCCallPlusCode code, String callId, List<String> userIds, List<RCCallPlusUser> busyUserIds) {
    }


    /**
     * 开启本地摄像头的回调
     *
     * @param code     {@link RCCallPlusCode#SUCCESS}
     * @param cameraId 相机 Id
     * @param mirror   当前是否镜像
     */
     default void onStartCamera(RCCallPlusCode code, int cameraId, boolean mirror) {
    }


    /**
     * 关闭本地摄像头的回调
     *
     * @param code {@link RCCallPlusCode#SUCCESS}
     */
     default void onStopCamera(RCCallPlusCode code) {
    }


    /**
     * 翻转本地摄像头的回调
     *
     * @param code       {@link RCCallPlusCode#SUCCESS}
     * @param cameraId   相机 Id
     * @param mirror     当前是否镜像
     * @param isFrontFacing 是否是前置摄像头
     */
     default void onSwitchCamera(RCCallPlusCode code, int cameraId, boolean mirror, boolean isFrontFacing) {
    }

    /**
     * 翻转摄像头结果的回调
     *
     * @param code       {@link RCCallPlusCode#SUCCESS}
     * @param isFrontFacing 是否是前置摄像头
     */
     default void onSwitchCamera(RCCallPlusCode code, boolean isFrontFacing) {
    }

    /**
     * 开启摄像头
     * @param code {@link RCCallPlusCode#SUCCESS}
     * @param mirror 是否需要对画面镜像
     */
     default void onStartCamera(RCCallPlusCode code, boolean mirror) {
    }

    /**
     * 获取服务器通话记录的接口回调
     *
     * @param code  {@link RCCallPlusCode#SUCCESS}
     * @param callRecordInfo 通话记录
     */
     default void onGetCallRecordsFromServer(
            RCCallPlusCode code, RCCallPlusRecordInfo callRecordInfo) {
    }

    /**
     * 获取服务器通话记录的接口回调
     *
     * @param code  {@link RCCallPlusCode#SUCCESS}
     * @param userAvailableRecords 有效通话记录
     */
     default void onGetAvailableCallRecordsFromServer(RCCallPlusCode code, List<RCCallPlusCallRecord> userAvailableRecords) {
    }

    /**
     * 删除服务器通话记录的接口回调
     *
     * @param code    {@link RCCallPlusCode#SUCCESS}
     * @param callIds 删除的通话 id
     */
     default void onDeleteCallRecordsFromServer(RCCallPlusCode code, List<String> callIds) {
    }


    /**
     * 删除服务器全部通话记录的接口回调
     *
     * @param code {@link RCCallPlusCode#SUCCESS}
     */
     default void onDeleteAllCallRecordsFromServer(RCCallPlusCode code) {
    }

    /**
     * 通话记录信息
     *
     * @param code {@link RCCallPlusCode#SUCCESS}
     * @param callRecordInfo 通话记录
     * @param order 排序方式
     */
     default void onGetCallRecordsFromServer(
            RCCallPlusCode code, RCCallPlusRecordInfo callRecordInfo, RCCallPlusOrder order) {
    }


}
