// Stand-in for Tencent TUIConversation's classic conversation page: the conversation list (id conversation_list) filled by its presenter; a tap opens the chat page.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class TUIConversationFragment extends Fragment {
    private ConversationListAdapter conversationAdapter;
    private ConversationPresenter conversationPresenter;

    protected ConversationListAdapter createConversationAdapter() {
        return new ConversationListAdapter();
    }

    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.conversation_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        conversationAdapter = createConversationAdapter();
        conversationAdapter.setOnItemClickListener(this::openConversation);
        list.setAdapter(conversationAdapter);
        startPresenter();
        return list;
    }

    /** Drops the current presenter and loads the list again through a new one. */
    public void recreatePresenter() {
        if (conversationPresenter != null) {
            conversationPresenter.destroy();
        }
        conversationAdapter.onDataSourceChanged(new java.util.ArrayList<>());
        startPresenter();
    }

    private void startPresenter() {
        conversationPresenter = createPresenter();
        conversationPresenter.setAdapter(conversationAdapter);
        // Only the first page is asked for; this stub adds no scroll listener, while
        // TUIConversation's list asks its presenter for the next page when it is scrolled to the
        // end.
        conversationPresenter.loadMoreConversation();
    }

    private void openConversation(ConversationInfo info) {
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), info.isGroup() ? TUIGroupChatActivity.class : TUIC2CChatActivity.class);
        intent.putExtra("chatId", info.getId());
        intent.putExtra("chatType", info.isGroup() ? ChatInfo.TYPE_GROUP : ChatInfo.TYPE_C2C);
        intent.putExtra("chatName", info.getTitle());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        if (conversationPresenter != null) {
            conversationPresenter.destroy();
        }
        super.onDestroyView();
    }
}
