// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {}
    public void onRecvMessageRevoked(String msgID, V2TIMUserFullInfo operateUser, String reason) {}
    public void onRecvMessageModified(V2TIMMessage msg) {}
    public void onRecvMessageReadReceipts(List<V2TIMMessageReceipt> receiptList) {}
    public void onRecvMessageExtensionsChanged(String msgID, List<V2TIMMessageExtension> extensions) {}
    public void onRecvMessageExtensionsDeleted(String msgID, List<String> extensionKeys) {}
    public void onRecvMessageReactionsChanged(List<V2TIMMessageReactionChangeInfo> changeInfos) {}
}
