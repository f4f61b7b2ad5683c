// Stand-in for Tencent TUIConversation's ConversationProvider: pages the logged-in user's conversations from the IM stand-in.
package com.tencent.qcloud.tuikit.tuiconversation.model;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {
    private long nextSeq;
    private boolean loadFinished;

    public void loadConversation(long startSeq, int count, IUIKitCallback<List<ConversationInfo>> callback) {
        nextSeq = startSeq;
        loadFinished = false;
        loadMoreConversation(count, callback);
    }

    public void loadMoreConversation(int count, IUIKitCallback<List<ConversationInfo>> callback) {
        if (loadFinished) {
            callback.onSuccess(new ArrayList<>());
            return;
        }
        V2TIMManager.getConversationManager().getConversationList(nextSeq, count,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        nextSeq = result.getNextSeq();
                        loadFinished = result.isFinished();
                        List<ConversationInfo> infos = new ArrayList<>();
                        for (V2TIMConversation conversation : result.getConversationList()) {
                            infos.add(ConversationInfo.from(conversation));
                        }
                        callback.onSuccess(infos);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError("TUIConversation", code, desc);
                    }
                });
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }
}
