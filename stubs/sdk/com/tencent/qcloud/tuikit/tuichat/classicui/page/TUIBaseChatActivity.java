// Stand-in for Tencent TUIChat's classic chat page: reads the chat from the intent ("chatId", "chatType", "chatName"), shows it in a TUIBaseChatFragment and reports the chat to the app's exposure listener.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupChatInfo;

public abstract class TUIBaseChatActivity extends AppCompatActivity {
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
        int chatType = intent.getIntExtra("chatType", ChatInfo.TYPE_C2C);
        chatInfo = chatType == ChatInfo.TYPE_GROUP ? new GroupChatInfo() : new ChatInfo();
        chatInfo.setId(intent.getStringExtra("chatId"));
        chatInfo.setType(chatType);
        chatInfo.setChatName(intent.getStringExtra("chatName"));
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            // Both one-to-one and group pages get a plain TUIBaseChatFragment in this stub, while
            // in TUIChat each page subclass puts in its own fragment type, TUIC2CChatFragment or
            // TUIGroupChatFragment.
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), TUIBaseChatFragment.newInstance(chatInfo))
                    .commitNow();
        }
        OnChatExposureListener listener = chatExposureListener;
        if (listener != null) {
            listener.onChatExposure(this, chatInfo);
        }
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }
}
