// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onSyncServerStart() {}
    public void onSyncServerFinish() {}
    public void onSyncServerFailed() {}
    public void onNewConversation(List<V2TIMConversation> conversationList) {}
    public void onConversationChanged(List<V2TIMConversation> conversationList) {}
    public void onConversationDeleted(List<String> conversationIDList) {}
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {}
}
