// Stand-in for Tencent TUIChat's classic input bar: tells the app's listener when the send button sends in a chat.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class InputView {
    public interface OnSendButtonClickListener {
        void onSendButtonClick(Context context, ChatInfo chatInfo);
    }

    private static OnSendButtonClickListener sendButtonClickListener;

    public static void setOnSendButtonClickListener(OnSendButtonClickListener listener) {
        sendButtonClickListener = listener;
    }

    public static void notifySendButtonClick(Context context, ChatInfo chatInfo) {
        OnSendButtonClickListener listener = sendButtonClickListener;
        if (listener != null) {
            listener.onSendButtonClick(context, chatInfo);
        }
    }
}
