package cn.rongcloud.calllib.api.callback;

import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCSignalRefer;

import java.util.Map;

/**
 * All six methods are abstract, so an implementation must supply every one, even as an empty body.
 * onInterceptSignal and onDirectReceivedSignal take the same arguments. Per its doc, the second is
 * for signals consumed inside the SDK.
 */
public abstract class IRCReceivedCallListener {
    /**
     * 接收指令
     *
     * @param signalRefer 指令
     * @param extra       指定内容
     */
    public abstract void onInterceptSignal(RCSignalRefer signalRefer, Map<String, Object> extra);

    /**
     * 指令被 sdk 内部消费
     *
     * @param signalRefer 指令
     * @param extra       指定内容
     */
    public abstract void onDirectReceivedSignal(RCSignalRefer signalRefer, Map<String, Object> extra);

    /**
     * 收到通话请求
     *
     * @param incomingCallSession 通话信息
     */
    public abstract void onReceivedCall(RCRTCRongCallSession incomingCallSession, String extra);

    /**
     * 更新 CallSession 信息
     *
     * @param willUpdateSession 会话信息
     */
    public abstract void onUpdateCallSession(RCRTCRongCallSession willUpdateSession);

    /**
     * 收到我的另外一个设备的通话变更状态
     */
    public abstract void onReceivedOtherClientCallChange(String extra, RCCallSessionStatus callStatus, RCCallUser callUser);

    /**
     * 收到通话记录
     * @param callRecord 通话信息
     */
    public abstract void onReceivedCallRecords(RCRecord callRecord);
}
