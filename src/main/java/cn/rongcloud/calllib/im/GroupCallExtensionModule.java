package cn.rongcloud.calllib.im;

import android.content.Context;

import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.callplus.api.RCCallPlusSummaryMessageContent;

import io.rong.imlib.IHandler;
import io.rong.imlib.IMLibExtensionModule;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HardwareResource;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Plugs the call library into the IM SDK. It registers the call message types and forwards login,
 * logout, connection and message events to the call client.
 */
public class GroupCallExtensionModule implements IMLibExtensionModule {
    /**
     * 返回插件自定义消息类型列表。
     *
     * @return 插件自定义消息类型列表
     */
    @Override
    public List<Class<? extends MessageContent>> getMessageContentList() {
        // These are the custom message classes this module contributes.
        // RCCallPlusMissCallMessageContent is matched again in onReceiveMessage.
        List<Class<? extends MessageContent>> messageContentList = new ArrayList<>();
        messageContentList.add(RCCallPlusMissCallMessageContent.class);
        messageContentList.add(RCCallPlusSummaryMessageContent.class);
        return messageContentList;
    }

    /**
     * 返回插件自定义命令消息类型列表。
     *
     * @return 插件自定义命令消息类型列表
     */
    @Override
    public List<Class<? extends MessageContent>> getCmdMessageContentList() {
        // Null means this module contributes no command message types.
        return null;
    }

    /**
     * 用户登录成功之后，SDK 会回调该方法。
     *
     * @param userId 用户登录的 userId。
     * @param token 用户登录的 token。
     */
    @Override
    public void onLogin(String userId, String token) {
        CallReportUtil.libStatus("CallProcessLog", "desc", "IMLibExtensionModule.onLogin");
        // A fresh login clears any call session still held for the current user.
        RCRTCCallClient.getInstance().cleanCurrentUserCallSession(false, null);
    }

    /**
     * 当用户主动登出后，SDK 会回调该方法。
     */
    @Override
    public void onLogout() {
        // Queued retry work is cancelled here and again in onDisconnect.
        RetryClient.getInstance().cancelAllWork();
    }

    /**
     * 初始化操作，带回应用上下文和 AppKey。
     *
     * @param context 应用上下文。
     * @param appKey 应用 Key。
     */
    @Override
    public void onCreate(Context context, String appKey) {
        // Call client initialisation runs when the IM SDK creates this module, using the app
        // context.
        RCCallClientImpl.getInstance().initCall(context);
    }

    /**
     * 与服务断开后，SDK 会回调该方法。
     */
    @Override
    public void onDisconnect() {
        RetryClient.getInstance().cancelAllWork();
    }

    /**
     * 模块销毁时，SDK 会回调该方法。
     */
    @Override
    public void onDestroy() {

    }

    /**
     * 与远程服务连接后，SDK 会回调该方法。
     *
     * @param context 应用上下文。
     * @param stub 远程服务回调的 {@link IHandler} 接口实例。
     * @param listener 收到消息时的回调接口实例。
     */
    @Override
    public void onServiceConnected(Context context, IHandler stub, IRongCoreListener.OnReceiveMessageListener listener) {

    }

    /**
     * 回调用户连接状态已经变为指定状态。
     *
     * @param status 连接状态。
     */
    @Override
    public void onConnectStatusChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
        // Every IM connection status change is forwarded, unfiltered.
        RCCallClientImpl.getInstance().onIMConnectChanged(status);
    }

    /**
     * SDK 收到新消息时回调。
     *
     * @param message 消息实例。
     * @param left   当前尚未收取的消息数量。
     * @param offline 是否是离线消息。
     * @param cmdLeft 当前尚未收取的命令消息数量。
     * @return 若需要走默认处理流程则返回 {@code false}；若想拦截处理则返回 {@code true}。
     */
    @Override
    public boolean onReceiveMessage(Message message, int left, boolean offline, int cmdLeft) {
        // Only private conversations are examined. All other conversation types return false and
        // follow the default flow.
        if (message.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
            if (message.getContent() != null) {
                if (message.getContent() instanceof RCCallPlusMissCallMessageContent) {
                    CallReportUtil.libStatus("CallProcessLog", "message", "onReceiveMessage: " + message.toString());
                    // 将未接通话消息转交给通话客户端处理
                    RCRTCCallClient.getInstance().sendCustomMessage(20079, message);
                }
                // Only missed-call messages are taken out of the default processing. Other private
                // messages return false and follow it.
                return message.getContent() instanceof RCCallPlusMissCallMessageContent;
            }
        }
        return false;
    }

    /**
     * 当 SDK 请求硬件资源时回调，由插件判断是否允许。
     *
     * @param resourceType 硬件资源类型。
     * @return 如果允许请求该硬件，则返回 {@code true}；否则返回 {@code false}。
     */
    @Override
    public boolean onRequestHardwareResource(HardwareResource.ResourceType resourceType) {
        // Refuses every hardware resource request.
        return false;
    }
}
