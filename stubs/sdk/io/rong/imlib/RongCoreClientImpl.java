/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib): the IM client. It connects to the in-process RongCloudService
 * with a token, creates the extension modules it finds (the call library's), tells them and the
 * status listeners of connection changes, and carries call signals both ways.
 */
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.cloud.RongCloudService;
import io.rong.imlib.common.DeviceUtils;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.navigation.NavigationClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongCoreClientImpl extends RongCoreClient {

    static final RongCoreClientImpl INSTANCE = new RongCoreClientImpl();

    /**
     * Modules the client looks for on the class path, as the IM SDK does for its plug-ins.
     */
    private static final String[] MODULE_CLASSES = {"cn.rongcloud.calllib.im.GroupCallExtensionModule"};

    private final List<IRongCoreListener.ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<IMLibExtensionModule> modules = new ArrayList<>();
    private volatile Context context;
    private volatile String appKey;
    private volatile InitOption option;
    private volatile RongCloudService.Connection connection;
    private volatile GroupCallListener.GroupCallSignalListener signalListener;
    private volatile IRongCoreListener.ConnectionStatusListener.ConnectionStatus status =
            IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

    synchronized void initClient(Context context, String appKey, InitOption option) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appKey = appKey;
        this.option = option;
        if (!modules.isEmpty()) {
            return;
        }
        for (String name : MODULE_CLASSES) {
            try {
                Object module = Class.forName(name).getDeclaredConstructor().newInstance();
                if (module instanceof IMLibExtensionModule) {
                    modules.add((IMLibExtensionModule) module);
                }
            } catch (ReflectiveOperationException | LinkageError ignored) {
                // The module is not in this build.
            }
        }
        for (IMLibExtensionModule module : modules) {
            module.onCreate(this.context, appKey);
        }
    }

    void addStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        if (listener != null) {
            statusListeners.add(listener);
        }
    }

    void removeStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        statusListeners.remove(listener);
    }

    /**
     * Everything here runs on the calling thread before this returns, callbacks included, whereas
     * the SDK answers a connect later. A successful connect reports in this order:
     * onDatabaseOpened, the CONNECTED status, each module's onLogin, then onSuccess.
     */
    void connectClient(String token, IRongCoreCallback.ConnectCallback callback) {
        if (appKey == null) {
            if (callback != null) {
                callback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CLIENT_NOT_INIT);
            }
            return;
        }
        RongCloudService.Connection current = connection;
        if (current != null && current.isOpenFor(token)) {
            if (callback != null) {
                callback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CONNECTION_EXIST);
            }
            return;
        }
        setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTING);
        RongCloudService.Connection opened = RongCloudService.connect(token, DeviceUtils.getDeviceId(context), signalListener);
        if (opened == null) {
            setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                callback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
            return;
        }
        if (current != null) {
            current.close();
        }
        connection = opened;
        NavigationClient.getInstance().setUserId(context, opened.getUserId());
        if (callback != null) {
            callback.onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        }
        setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        for (IMLibExtensionModule module : modules) {
            module.onLogin(opened.getUserId(), token);
        }
        if (callback != null) {
            callback.onSuccess(opened.getUserId());
        }
    }

    private void setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        for (IMLibExtensionModule module : modules) {
            module.onConnectStatusChanged(newStatus);
        }
        for (IRongCoreListener.ConnectionStatusListener listener : statusListeners) {
            listener.onChanged(newStatus);
        }
    }

    @Override
    public String getCurrentUserId() {
        RongCloudService.Connection current = connection;
        return current == null ? null : current.getUserId();
    }

    @Override
    public IRongCoreListener.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    @Override
    public void logout() {
        RongCloudService.Connection current = connection;
        connection = null;
        if (current == null) {
            return;
        }
        current.close();
        for (IMLibExtensionModule module : modules) {
            module.onLogout();
        }
        setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    /**
     * The call service's settings for a connected client: strategy 1 means calls are enabled.
     */
    String getVoIPInfo() {
        // Every connected user gets the same fixed settings here, whereas in the SDK they come
        // from the server with the connection.
        return connection == null ? "" : "{\"strategy\":1,\"callEngine\":\"callplus\"}";
    }

    /**
     * Looked up by the call library by name.
     */
    private void setGroupCallSignalListener(GroupCallListener.GroupCallSignalListener listener) {
        this.signalListener = listener;
        RongCloudService.Connection current = connection;
        if (current != null) {
            current.setSignalListener(listener);
        }
    }

    /**
     * Looked up by the call library by name. Without a connection the callback hears that the
     * connection is not ready.
     */
    private void sendGroupCallSignalInfo(String routeId, String signalName, String signalInfo,
            GroupCallListener.GroupCallSignalCallBack callback) {
        RongCloudService.Connection current = connection;
        if (current == null) {
            if (callback != null) {
                callback.onError(IRongCoreEnum.CoreErrorCode.RC_CONNECTION_NOT_READY);
            }
            return;
        }
        current.sendSignal(routeId, signalName, signalInfo, callback);
    }
}
