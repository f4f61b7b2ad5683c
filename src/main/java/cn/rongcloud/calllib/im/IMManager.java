/*
 * Process-wide singleton that wraps RongCoreClient and NavigationClient for the call library: it
 * starts an IM connection, reports connection status and user ids, and caches the device id. init
 * must be given a Context before getDeviceId or getNavigationCurrentUserId, which otherwise log an
 * error and return an empty string.
 */
package cn.rongcloud.calllib.im;

import android.content.Context;
import android.text.TextUtils;

import cn.rongcloud.calllib.utils.CallReportUtil;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.common.DeviceUtils;
import io.rong.imlib.navigation.NavigationClient;

/**
 * IM 管理类
 */
public class IMManager {

    private Context mApplication;
    private String  mDeviceId = "";

    private IMManager() {
    }

    public static IMManager getInstance() {
        return Holder.proxy;
    }

    public void init(Context application) {
        mApplication = application;
    }

    public IRongCoreListener.ConnectionStatusListener.ConnectionStatus getCurrentIMConnectionStatus() {
        return RongCoreClient.getInstance().getCurrentConnectionStatus();
    }

    /**
     * Outcomes are only logged through CallReportUtil; callers get no callback, and
     * onDatabaseOpened does nothing.
     */
    public void connectIM(String token, int timeLimit) {
        CallReportUtil.libTask("connectIM", "token|timeLimit", token, timeLimit);
        RongCoreClient.connect(token, timeLimit, new IRongCoreCallback.ConnectCallback() {
            @Override
            public void onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus databaseOpenStatus) {

            }

            @Override
            public void onError(IRongCoreEnum.ConnectionErrorCode e) {
                CallReportUtil.libError("connectIM", "error", e.getValue());
            }

            @Override
            public void onSuccess(String s) {
                CallReportUtil.libRes("connectIM", "success", s);
            }
        });
    }

    public String getDeviceId() {
        if (!TextUtils.isEmpty(mDeviceId)) {
            return mDeviceId;
        }

        if (mApplication == null) {
            CallReportUtil.libError("CallProcessLog", "desc", "getDeviceId. application is empty");
            return "";
        }
        // The value stays cached only if non-empty, because the guard above treats an empty id as
        // unset and looks it up again on the next call.
        mDeviceId = DeviceUtils.getDeviceId(mApplication);
        return mDeviceId;
    }

    public String getCurrentUserId() {
        return RongCoreClient.getInstance().getCurrentUserId();
    }

    public String getNavigationCurrentUserId() {
        if (mApplication == null) {
            CallReportUtil.libError("CallProcessLog", "desc", "getNavigationCurrentUserId. application is empty");
            return "";
        }

        return NavigationClient.getInstance().getUserId(mApplication);
    }

    /**
     * Holder is loaded on the first getInstance call, which creates the single IMManager lazily;
     * JVM class initialization runs that creation once.
     */
    private static class Holder {
        static IMManager proxy = new IMManager();
    }
}
