// Stand-in for Tencent TUIChat's classic chat fragment: holds the ChatView of the chat in its arguments ("chatInfo").
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

public class TUIBaseChatFragment extends Fragment {
    public static final String CHAT_INFO = "chatInfo";

    private ChatView chatView;
    private ChatInfo chatInfo;

    public static TUIBaseChatFragment newInstance(ChatInfo chatInfo) {
        TUIBaseChatFragment fragment = new TUIBaseChatFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(CHAT_INFO, chatInfo);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatInfo = getArguments() == null ? null : (ChatInfo) getArguments().getSerializable(CHAT_INFO);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        chatView = new ChatView(inflater.getContext());
        if (chatInfo != null) {
            chatView.setChatInfo(chatInfo);
        }
        return chatView;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public ChatView getChatView() {
        return chatView;
    }
}
