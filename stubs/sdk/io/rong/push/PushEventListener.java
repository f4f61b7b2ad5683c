/*
 * Stand-in for the RongCloud push SDK (io.rong.push): the listener of push registration and of notifications.
 */
package io.rong.push;

import android.content.Context;

import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.pushconfig.PushConfig;

import java.util.List;
import java.util.Map;

public interface PushEventListener {

    default boolean preNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    default void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
    }

    default boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    default void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }

    default void onTokenReceived(PushType pushType, String token) {
    }

    default void onTokenReportResult(PushType reportType, int code, PushType finalType, String message) {
    }

    default void onTokenReportResult(PushType reportType, int code, PushType finalType, String message, String extra) {
        onTokenReportResult(reportType, code, finalType, message);
    }

    default void onTokenReportResult(PushType reportType, int code, PushType finalType, String message, String extra,
            Map<String, String> map) {
        onTokenReportResult(reportType, code, finalType, message, extra);
    }

    default void onGetTokenError(PushType errorType, long code, String message) {
    }

    default void onGetTokenServer(boolean fromServer) {
    }

    default void onPreferPushType(List<PushType> types) {
    }

    default void onPushConfigInitFinish(PushConfig.Builder builder) {
    }

    default void onStartRegister(List<PushType> types) {
    }

    default List<TokenBean> onStartTokenReport(List<TokenBean> tokens) {
        return tokens;
    }
}
