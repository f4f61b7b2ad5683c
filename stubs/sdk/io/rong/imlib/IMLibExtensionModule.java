/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib): a module plugged into the IM client. The client creates the
 * modules it finds, registers their message types and tells them of log-in, log-out, connection
 * changes and incoming messages.
 */
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.HardwareResource;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public interface IMLibExtensionModule {

    List<Class<? extends MessageContent>> getMessageContentList();

    List<Class<? extends MessageContent>> getCmdMessageContentList();

    void onCreate(Context context, String appKey);

    void onLogin(String userId, String token);

    void onLogout();

    void onDisconnect();

    void onDestroy();

    void onServiceConnected(Context context, IHandler stub, IRongCoreListener.OnReceiveMessageListener listener);

    void onConnectStatusChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status);

    boolean onReceiveMessage(Message message, int left, boolean offline, int cmdLeft);

    boolean onRequestHardwareResource(HardwareResource.ResourceType resourceType);
}
