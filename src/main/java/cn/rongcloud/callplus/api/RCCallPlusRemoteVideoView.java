/*
 * Video view bound to one remote user that also records whether it shows that user's tiny stream.
 */
package cn.rongcloud.callplus.api;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.rongcloud.calllib.utils.CallReportUtil;

/**
 * The extra constructor arguments keep this view from being created by XML inflation, hence the
 * lint suppression.
 */
@SuppressLint("ViewConstructor")
public class RCCallPlusRemoteVideoView extends RCCallPlusVideoView {

    private final String userId;
    private final boolean isTiny;

    public RCCallPlusRemoteVideoView(String userId, Context context, boolean isTiny) {
        super(context);
        this.userId = userId;
        this.isTiny = isTiny;
    }

    public void enableTinyStream(boolean enable) {
        // Reports the call and its arguments before delegating to the base view with the stored
        // userId.
        CallReportUtil.appTask("(CallPlus)enableTinyStream", "userId|enable", userId, enable);
        super.enableTinyStream(userId, enable);
    }

    public String getUserId() {
        return userId;
    }

    public boolean isTiny() {
        return isTiny;
    }
}
