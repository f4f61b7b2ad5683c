// Stand-in for Tencent TIMPush's TIMPushListener: hears pushes received and push notifications tapped.
package com.tencent.qcloud.tim.push;

public abstract class TIMPushListener {
    public void onRecvPushMessage(TIMPushMessage message) {
    }

    public void onNotificationClicked(String ext) {
    }
}
