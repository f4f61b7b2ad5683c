// Stand-in for Tencent TUIChat's classic chat page: reads the chat from the intent ("chatId", "chatType", "chatName"), shows its name and reports the chat to the app's exposure listener.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public abstract class TUIBaseChatActivity extends Activity {
    public interface OnChatExposureListener {
        void onChatExposure(Context context, ChatInfo chatInfo);
    }

    private static OnChatExposureListener chatExposureListener;
    private ChatInfo chatInfo;

    public static void setOnChatExposureListener(OnChatExposureListener listener) {
        chatExposureListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        chatInfo = new ChatInfo();
        chatInfo.setId(intent.getStringExtra("chatId"));
        chatInfo.setType(intent.getIntExtra("chatType", ChatInfo.TYPE_C2C));
        chatInfo.setChatName(intent.getStringExtra("chatName"));
        TextView title = new TextView(this);
        title.setText(chatInfo.getChatName() != null ? chatInfo.getChatName() : chatInfo.getId());
        setContentView(title);
        OnChatExposureListener listener = chatExposureListener;
        if (listener != null) {
            listener.onChatExposure(this, chatInfo);
        }
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }
}
