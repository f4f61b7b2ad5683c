// Stand-in for Tencent TUIConversation's ConversationPresenter: loads the conversation list into its adapter and follows new and changed conversations.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider;

import java.util.ArrayList;
import java.util.List;

public class ConversationPresenter {
    private static final int PAGE_SIZE = 100;

    protected ConversationListAdapter adapter;
    protected final List<ConversationInfo> loadedConversationInfoList = new ArrayList<>();
    private final ConversationProvider provider = new ConversationProvider();

    /**
     * Only new and changed conversations are followed in this stub, so a deleted conversation
     * stays in the list; TUIConversation's presenter removes it.
     */
    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            dispatchConversationEvent(() -> onLoadConversationCompleted(toInfos(conversationList)));
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            dispatchConversationEvent(() -> onLoadConversationCompleted(toInfos(conversationList)));
        }
    };

    public ConversationPresenter() {
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void loadMoreConversation() {
        provider.loadMoreConversation(PAGE_SIZE, new IUIKitCallback<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> data) {
                onLoadConversationCompleted(data);
            }
        });
    }

    public void reLoadConversation() {
        loadedConversationInfoList.clear();
        provider.loadConversation(0L, PAGE_SIZE, new IUIKitCallback<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> data) {
                onLoadConversationCompleted(data);
            }
        });
    }

    /** Marked (folded, unread-marked) conversations come with the plain list here. */
    public void loadMarkedConversation() {
    }

    public boolean isLoadFinished() {
        return provider.isLoadFinished();
    }

    /** Merges the loaded rows by conversation, pinned first, newest message first. */
    protected void onLoadConversationCompleted(List<ConversationInfo> data) {
        for (ConversationInfo info : data) {
            for (int i = loadedConversationInfoList.size() - 1; i >= 0; i--) {
                if (loadedConversationInfoList.get(i).getConversationId().equals(info.getConversationId())) {
                    loadedConversationInfoList.remove(i);
                }
            }
            loadedConversationInfoList.add(info);
        }
        loadedConversationInfoList.sort((a, b) -> a.isTop() != b.isTop()
                ? (a.isTop() ? -1 : 1)
                : Long.compare(b.getLastMessageTime(), a.getLastMessageTime()));
        if (adapter != null) {
            adapter.onDataSourceChanged(new ArrayList<>(loadedConversationInfoList));
            adapter.onLoadingStateChanged(false);
        }
    }

    protected void dispatchConversationEvent(Runnable runnable) {
        runnable.run();
    }

    public void destroy() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
    }

    private static List<ConversationInfo> toInfos(List<V2TIMConversation> conversations) {
        List<ConversationInfo> infos = new ArrayList<>();
        for (V2TIMConversation conversation : conversations) {
            infos.add(ConversationInfo.from(conversation));
        }
        return infos;
    }
}
