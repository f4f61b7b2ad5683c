// Stand-in for Tencent TUIChat's MessageActionWindow: whether a message is still young enough for an action on it.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

final class MessageActionWindow {
    private MessageActionWindow() {
    }

    /** The message was sent at most {@code seconds} seconds ago. */
    static boolean includes(TUIMessageBean messageBean, long seconds) {
        long sentAt = messageBean == null ? 0 : messageBean.getMessageTime();
        long age = System.currentTimeMillis() / 1000 - sentAt;
        return sentAt > 0 && age >= 0 && age <= seconds;
    }
}
