// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls.
// Messages go through V2TIMManager's in-process hub: a sent message is stored for the sender and delivered to the
// receiver (or every member of the group) on this machine.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    /** msgID -> extension key -> value */
    private final Map<String, Map<String, String>> extensions = new HashMap<>();
    /** msgID -> reactionID -> users */
    private final Map<String, Map<String, List<String>>> reactions = new HashMap<>();
    /** msgID -> users who read it */
    private final Map<String, List<String>> readers = new HashMap<>();
    /** owner -> peer -> receive option */
    private final Map<String, Map<String, Integer>> c2cOpts = new HashMap<>();

    protected V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null) V2TIMManager.current().msg.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (V2TIMManager.LOCK) {
            for (V2TIMManager.Listeners l : V2TIMManager.listeners.values()) l.msg.remove(listener);
        }
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.msgID = UUID.randomUUID().toString();
        m.textElem = new V2TIMTextElem();
        m.textElem.text = text;
        return m;
    }

    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        V2TIMMessage m = createTextMessage(text);
        if (atUserList != null) m.groupAtUserList = new ArrayList<>(atUserList);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.msgID = UUID.randomUUID().toString();
        m.customElem = new V2TIMCustomElem();
        m.customElem.data = data;
        m.customElem.description = description;
        m.customElem.extension = extension;
        return m;
    }

    /**
     * In this stub the priority and offlinePushInfo arguments are ignored, and nothing is ever
     * pushed offline; the SDK uses them to rank group messages under load and to build offline
     * push notifications.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        String me = V2TIMManager.currentUser;
        if (me == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        boolean toGroup = groupID != null && !groupID.isEmpty();
        if (!toGroup && (receiver == null || receiver.isEmpty())) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "no receiver");
            return null;
        }
        if (message.msgID == null) message.msgID = UUID.randomUUID().toString();
        V2TIMUserFullInfo profile = V2TIMManager.profileOf(me);
        message.sender = me;
        message.nickName = profile.nickName;
        message.faceUrl = profile.faceUrl;
        message.self = true;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.seq = V2TIMManager.sequence.incrementAndGet();
        message.groupID = toGroup ? groupID : null;
        message.userID = toGroup ? null : receiver;
        if (callback != null) callback.onProgress(100);
        List<String> targets = new ArrayList<>();
        if (toGroup) {
            if (!V2TIMGroupManager.INSTANCE.isMember(groupID, me)) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                if (callback != null) callback.onError(V2TIMManager.ERR_NOT_FOUND, "not a member of " + groupID);
                return message.msgID;
            }
            targets.addAll(V2TIMGroupManager.INSTANCE.memberIDs(groupID));
        } else {
            targets.add(receiver);
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        V2TIMManager.deliver(me, message, false);
        for (String t : targets) {
            if (t.equals(me) || onlineUserOnly && !V2TIMManager.isKnownUser(t)) continue;
            if (!toGroup && optOf(t, me) == V2TIMConversation.V2TIM_NOT_RECEIVE_MESSAGE) continue;
            V2TIMManager.deliver(t, message, true);
        }
        if (callback != null) callback.onSuccess(message);
        return message.msgID;
    }

    private int optOf(String owner, String peer) {
        synchronized (c2cOpts) {
            Map<String, Integer> m = c2cOpts.get(owner);
            Integer v = m == null ? null : m.get(peer);
            return v == null ? V2TIMConversation.V2TIM_RECEIVE_MESSAGE : v;
        }
    }

    /**
     * This stub ignores lastMsgSeq, getTimeBegin, getTimePeriod and messageTypeList, and reads
     * cloud and local types from the same stored list. The SDK applies those filters and, for
     * cloud types, pulls history from the server.
     */
    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = V2TIMManager.currentUser;
        String convID = option.groupID != null && !option.groupID.isEmpty()
                ? V2TIMManager.groupConversationID(option.groupID) : V2TIMManager.c2cConversationID(option.userID);
        List<V2TIMMessage> all = V2TIMManager.messagesOf(me, convID);
        boolean older = option.getType == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
                || option.getType == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG;
        int anchor = -1;
        if (option.lastMsg != null) {
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).msgID.equals(option.lastMsg.msgID)) anchor = i;
            }
        }
        List<V2TIMMessage> out = new ArrayList<>();
        int count = option.count <= 0 ? 20 : option.count;
        if (older) {
            // newest first, as the SDK hands older pages
            for (int i = (anchor < 0 ? all.size() : anchor) - 1; i >= 0 && out.size() < count; i--) out.add(all.get(i));
        } else {
            for (int i = anchor + 1; i < all.size() && out.size() < count; i++) out.add(all.get(i));
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMMessageListGetOption o = new V2TIMMessageListGetOption();
        o.userID = userID;
        o.count = count;
        o.lastMsg = lastMsg;
        o.getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG;
        getHistoryMessageList(o, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMMessageListGetOption o = new V2TIMMessageListGetOption();
        o.groupID = groupID;
        o.count = count;
        o.lastMsg = lastMsg;
        o.getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG;
        getHistoryMessageList(o, callback);
    }

    /**
     * This stub lets the sender revoke a message of any age. The SDK refuses a revoke once the
     * server's revoke time limit has passed.
     */
    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        String me = V2TIMManager.currentUser;
        if (msg == null || me == null || !me.equals(msg.sender)) {
            if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "only the sender may revoke");
            return;
        }
        V2TIMUserFullInfo operator = V2TIMManager.profileOf(me).copyFull();
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        msg.revokerInfo = operator;
        for (Map.Entry<String, V2TIMMessage> e : V2TIMManager.copiesOf(msg.msgID)) {
            e.getValue().status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
            e.getValue().revokerInfo = operator;
            if (e.getKey().equals(me)) continue;
            for (V2TIMAdvancedMsgListener l : V2TIMManager.listenersOf(e.getKey()).msg) {
                l.onRecvMessageRevoked(msg.msgID, operator, "");
            }
        }
        if (callback != null) callback.onSuccess();
    }

    /** The logged-in user's copies of the messages with these ids. */
    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = V2TIMManager.currentUser;
        List<V2TIMMessage> found = new ArrayList<>();
        if (me != null && messageIDList != null) {
            for (String id : messageIDList) {
                for (Map.Entry<String, V2TIMMessage> e : V2TIMManager.copiesOf(id)) {
                    if (e.getKey().equals(me)) found.add(e.getValue());
                }
            }
        }
        if (callback != null) callback.onSuccess(found);
    }

    /** The sender changes a sent message's text: every copy takes it, and the other holders hear of it. */
    public void modifyMessage(V2TIMMessage msg, V2TIMCompleteCallback<V2TIMMessage> callback) {
        String me = V2TIMManager.currentUser;
        if (msg == null || me == null || !me.equals(msg.sender) || msg.status != V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
            if (callback != null) callback.onComplete(V2TIMManager.ERR_INVALID_PARAMETERS, "only the sender may modify a sent message", msg);
            return;
        }
        for (Map.Entry<String, V2TIMMessage> e : V2TIMManager.copiesOf(msg.msgID)) {
            V2TIMMessage copy = e.getValue();
            if (msg.textElem != null && copy.textElem != null) copy.textElem.text = msg.textElem.text;
            copy.cloudCustomData = msg.cloudCustomData;
            if (e.getKey().equals(me)) continue;
            for (V2TIMAdvancedMsgListener l : V2TIMManager.listenersOf(e.getKey()).msg) {
                l.onRecvMessageModified(copy);
            }
        }
        if (callback != null) callback.onComplete(0, "", msg);
    }

    public void deleteMessages(List<V2TIMMessage> list, V2TIMCallback callback) {
        String me = V2TIMManager.currentUser;
        synchronized (V2TIMManager.LOCK) {
            Map<String, List<V2TIMMessage>> mine = V2TIMManager.messages.get(me);
            if (mine != null && list != null) {
                for (List<V2TIMMessage> conv : mine.values()) {
                    for (V2TIMMessage m : list) conv.removeIf(x -> x.msgID.equals(m.msgID));
                }
            }
        }
        if (list != null) for (V2TIMMessage m : list) m.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
        if (callback != null) callback.onSuccess();
    }

    public void sendMessageReadReceipts(List<V2TIMMessage> list, V2TIMCallback callback) {
        String me = V2TIMManager.currentUser;
        if (list != null) {
            for (V2TIMMessage m : list) {
                synchronized (readers) {
                    List<String> r = readers.computeIfAbsent(m.msgID, k -> new ArrayList<>());
                    if (!r.contains(me)) r.add(me);
                }
                V2TIMMessageReceipt receipt = receiptOf(m);
                for (V2TIMAdvancedMsgListener l : V2TIMManager.listenersOf(m.sender).msg) {
                    l.onRecvMessageReadReceipts(Collections.singletonList(receipt));
                }
            }
        }
        if (callback != null) callback.onSuccess();
    }

    private V2TIMMessageReceipt receiptOf(V2TIMMessage m) {
        V2TIMMessageReceipt r = new V2TIMMessageReceipt();
        r.msgID = m.msgID;
        r.groupID = m.groupID;
        r.userID = m.groupID == null ? m.userID : null;
        List<String> who;
        synchronized (readers) {
            who = new ArrayList<>(readers.getOrDefault(m.msgID, Collections.emptyList()));
        }
        r.readCount = who.size();
        r.isPeerRead = !who.isEmpty();
        if (m.groupID != null) {
            r.unreadCount = Math.max(0, V2TIMGroupManager.INSTANCE.memberIDs(m.groupID).size() - 1 - who.size());
        }
        r.timestamp = System.currentTimeMillis() / 1000;
        return r;
    }

    public void getMessageReadReceipts(List<V2TIMMessage> list, V2TIMValueCallback<List<V2TIMMessageReceipt>> callback) {
        List<V2TIMMessageReceipt> out = new ArrayList<>();
        if (list != null) for (V2TIMMessage m : list) out.add(receiptOf(m));
        if (callback != null) callback.onSuccess(out);
    }

    public void getGroupMessageReadMemberList(V2TIMMessage message, int filter, long nextSeq, int count,
                                              V2TIMValueCallback<V2TIMGroupMessageReadMemberList> callback) {
        V2TIMGroupMessageReadMemberList result = new V2TIMGroupMessageReadMemberList();
        List<String> who;
        synchronized (readers) {
            who = new ArrayList<>(readers.getOrDefault(message.msgID, Collections.emptyList()));
        }
        List<String> ids = new ArrayList<>();
        if (filter == 0) {
            ids.addAll(who);
        } else if (message.groupID != null) {
            for (String id : V2TIMGroupManager.INSTANCE.memberIDs(message.groupID)) {
                if (!who.contains(id) && !id.equals(message.sender)) ids.add(id);
            }
        }
        int from = (int) Math.min(nextSeq, ids.size());
        int to = count <= 0 ? ids.size() : Math.min(ids.size(), from + count);
        for (String id : ids.subList(from, to)) result.memberInfoList.add(V2TIMGroupManager.memberInfoOf(id));
        result.nextSeq = to;
        result.isFinished = to >= ids.size();
        if (callback != null) callback.onSuccess(result);
    }

    public void setMessageExtensions(V2TIMMessage message, List<V2TIMMessageExtension> list,
                                     V2TIMValueCallback<List<V2TIMMessageExtensionResult>> callback) {
        List<V2TIMMessageExtensionResult> out = new ArrayList<>();
        synchronized (extensions) {
            Map<String, String> ext = extensions.computeIfAbsent(message.msgID, k -> new LinkedHashMap<>());
            for (V2TIMMessageExtension e : list) {
                ext.put(e.extensionKey, e.extensionValue);
                V2TIMMessageExtensionResult r = new V2TIMMessageExtensionResult();
                r.extension = e;
                out.add(r);
            }
        }
        for (Map.Entry<String, V2TIMMessage> e : V2TIMManager.copiesOf(message.msgID)) {
            for (V2TIMAdvancedMsgListener l : V2TIMManager.listenersOf(e.getKey()).msg) {
                l.onRecvMessageExtensionsChanged(message.msgID, new ArrayList<>(list));
            }
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void getMessageExtensions(V2TIMMessage message, V2TIMValueCallback<List<V2TIMMessageExtension>> callback) {
        List<V2TIMMessageExtension> out = new ArrayList<>();
        synchronized (extensions) {
            for (Map.Entry<String, String> e : extensions.getOrDefault(message.msgID, Collections.emptyMap()).entrySet()) {
                V2TIMMessageExtension x = new V2TIMMessageExtension();
                x.extensionKey = e.getKey();
                x.extensionValue = e.getValue();
                out.add(x);
            }
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void deleteMessageExtensions(V2TIMMessage message, List<String> keys,
                                        V2TIMValueCallback<List<V2TIMMessageExtensionResult>> callback) {
        List<V2TIMMessageExtensionResult> out = new ArrayList<>();
        synchronized (extensions) {
            Map<String, String> ext = extensions.get(message.msgID);
            if (ext != null) {
                if (keys == null || keys.isEmpty()) {
                    ext.clear();
                } else {
                    for (String k : keys) ext.remove(k);
                }
            }
        }
        for (Map.Entry<String, V2TIMMessage> e : V2TIMManager.copiesOf(message.msgID)) {
            for (V2TIMAdvancedMsgListener l : V2TIMManager.listenersOf(e.getKey()).msg) {
                l.onRecvMessageExtensionsDeleted(message.msgID, keys == null ? new ArrayList<>() : new ArrayList<>(keys));
            }
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void addMessageReaction(V2TIMMessage message, String reactionID, V2TIMCallback callback) {
        changeReaction(message, reactionID, true);
        if (callback != null) callback.onSuccess();
    }

    public void removeMessageReaction(V2TIMMessage message, String reactionID, V2TIMCallback callback) {
        changeReaction(message, reactionID, false);
        if (callback != null) callback.onSuccess();
    }

    private void changeReaction(V2TIMMessage message, String reactionID, boolean add) {
        String me = V2TIMManager.currentUser;
        synchronized (reactions) {
            List<String> users = reactions.computeIfAbsent(message.msgID, k -> new LinkedHashMap<>())
                    .computeIfAbsent(reactionID, k -> new ArrayList<>());
            users.remove(me);
            if (add) users.add(me);
        }
        V2TIMMessageReactionChangeInfo info = new V2TIMMessageReactionChangeInfo();
        info.messageID = message.msgID;
        info.reactionList = reactionsOf(message.msgID, 10, me);
        for (Map.Entry<String, V2TIMMessage> e : V2TIMManager.copiesOf(message.msgID)) {
            for (V2TIMAdvancedMsgListener l : V2TIMManager.listenersOf(e.getKey()).msg) {
                l.onRecvMessageReactionsChanged(Collections.singletonList(info));
            }
        }
    }

    private List<V2TIMMessageReaction> reactionsOf(String msgID, int maxUsers, String me) {
        List<V2TIMMessageReaction> out = new ArrayList<>();
        synchronized (reactions) {
            for (Map.Entry<String, List<String>> e : reactions.getOrDefault(msgID, Collections.emptyMap()).entrySet()) {
                if (e.getValue().isEmpty()) continue;
                V2TIMMessageReaction r = new V2TIMMessageReaction();
                r.reactionID = e.getKey();
                r.totalUserCount = e.getValue().size();
                r.reactedByMyself = e.getValue().contains(me);
                for (String u : e.getValue()) {
                    if (r.partialUserList.size() >= maxUsers) break;
                    r.partialUserList.add(V2TIMManager.profileOf(u).copyFull());
                }
                out.add(r);
            }
        }
        return out;
    }

    public void getMessageReactions(List<V2TIMMessage> messageList, int maxUserCountPerReaction,
                                    V2TIMValueCallback<List<V2TIMMessageReactionResult>> callback) {
        List<V2TIMMessageReactionResult> out = new ArrayList<>();
        for (V2TIMMessage m : messageList) {
            V2TIMMessageReactionResult r = new V2TIMMessageReactionResult();
            r.msgID = m.msgID;
            r.reactionList = reactionsOf(m.msgID, maxUserCountPerReaction, V2TIMManager.currentUser);
            out.add(r);
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void getAllUserListOfMessageReaction(V2TIMMessage message, String reactionID, int nextSeq, int count,
                                                V2TIMValueCallback<V2TIMMessageReactionUserResult> callback) {
        List<String> users;
        synchronized (reactions) {
            users = new ArrayList<>(reactions.getOrDefault(message.msgID, Collections.emptyMap()).getOrDefault(reactionID, Collections.emptyList()));
        }
        V2TIMMessageReactionUserResult result = new V2TIMMessageReactionUserResult();
        int from = Math.min(nextSeq, users.size());
        int to = count <= 0 ? users.size() : Math.min(users.size(), from + count);
        for (String u : users.subList(from, to)) result.userInfoList.add(V2TIMManager.profileOf(u).copyFull());
        result.nextSeq = to;
        result.isFinished = to >= users.size();
        if (callback != null) callback.onSuccess(result);
    }

    /** No translation service runs on this machine: each text maps to itself. */
    public void translateText(List<String> sourceTextList, String source, String target,
                              V2TIMValueCallback<HashMap<String, String>> callback) {
        HashMap<String, String> out = new HashMap<>();
        if (sourceTextList != null) for (String s : sourceTextList) out.put(s, s);
        if (callback != null) callback.onSuccess(out);
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        String me = V2TIMManager.currentUser;
        synchronized (c2cOpts) {
            Map<String, Integer> m = c2cOpts.computeIfAbsent(me, k -> new HashMap<>());
            for (String u : userIDList) m.put(u, opt);
        }
        if (callback != null) callback.onSuccess();
    }

    public void getC2CReceiveMessageOpt(List<String> userIDList, V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> callback) {
        String me = V2TIMManager.currentUser;
        List<V2TIMReceiveMessageOptInfo> out = new ArrayList<>();
        for (String u : userIDList) {
            V2TIMReceiveMessageOptInfo i = new V2TIMReceiveMessageOptInfo();
            i.userID = u;
            i.c2CReceiveMessageOpt = optOf(me, u);
            out.add(i);
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        V2TIMGroupInfo g = V2TIMGroupManager.INSTANCE.groupInfo(groupID);
        if (g == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_NOT_FOUND, "no group " + groupID);
            return;
        }
        g.recvOpt = opt;
        if (callback != null) callback.onSuccess();
    }

    public void searchLocalMessages(V2TIMMessageSearchParam param, V2TIMValueCallback<V2TIMMessageSearchResult> callback) {
        String me = V2TIMManager.currentUser;
        V2TIMMessageSearchResult result = new V2TIMMessageSearchResult();
        Map<String, List<V2TIMMessage>> mine;
        synchronized (V2TIMManager.LOCK) {
            mine = new LinkedHashMap<>(V2TIMManager.messages.getOrDefault(me, Collections.emptyMap()));
        }
        for (Map.Entry<String, List<V2TIMMessage>> e : mine.entrySet()) {
            if (param.conversationID != null && !param.conversationID.isEmpty() && !param.conversationID.equals(e.getKey())) continue;
            V2TIMMessageSearchResultItem item = new V2TIMMessageSearchResultItem();
            item.conversationID = e.getKey();
            for (V2TIMMessage m : new ArrayList<>(e.getValue())) {
                if (matches(m, param)) item.messageList.add(m);
            }
            item.messageCount = item.messageList.size();
            if (item.messageCount > 0) result.messageSearchResultItems.add(item);
        }
        result.totalCount = result.messageSearchResultItems.size();
        if (callback != null) callback.onSuccess(result);
    }

    /**
     * This stub never queries a server: it returns the same result as searchLocalMessages. The
     * SDK's cloud search looks through messages stored on the server.
     */
    public void searchCloudMessages(V2TIMMessageSearchParam param, V2TIMValueCallback<V2TIMMessageSearchResult> callback) {
        searchLocalMessages(param, callback);
    }

    private static boolean matches(V2TIMMessage m, V2TIMMessageSearchParam p) {
        if (!p.senderUserIDList.isEmpty() && !p.senderUserIDList.contains(m.sender)) return false;
        if (!p.messageTypeList.isEmpty() && !p.messageTypeList.contains(m.elemType)) return false;
        if (p.keywordList.isEmpty()) return true;
        String text = m.textElem != null ? m.textElem.text
                : m.customElem != null && m.customElem.data != null ? new String(m.customElem.data, StandardCharsets.UTF_8) : "";
        if (text == null) return false;
        boolean any = false;
        boolean all = true;
        for (String k : p.keywordList) {
            boolean hit = text.contains(k);
            any |= hit;
            all &= hit;
        }
        return p.keywordListMatchType == 1 ? all : any;
    }

    public void pinGroupMessage(String groupID, V2TIMMessage message, boolean isPinned, V2TIMCallback callback) {
        if (!V2TIMGroupManager.INSTANCE.isMember(groupID, V2TIMManager.currentUser)) {
            if (callback != null) callback.onError(V2TIMManager.ERR_NOT_FOUND, "not a member of " + groupID);
            return;
        }
        V2TIMGroupManager.INSTANCE.pin(groupID, message, isPinned);
        if (callback != null) callback.onSuccess();
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMConversationManager.INSTANCE.cleanConversationUnreadMessageCount(V2TIMManager.c2cConversationID(userID), 0, 0, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        V2TIMConversationManager.INSTANCE.cleanConversationUnreadMessageCount(V2TIMManager.groupConversationID(groupID), 0, 0, callback);
    }
}
