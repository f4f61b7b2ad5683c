// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls.
// Conversations are the current user's copies kept by V2TIMManager's in-process hub.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    protected V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null) V2TIMManager.current().conversation.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        synchronized (V2TIMManager.LOCK) {
            for (V2TIMManager.Listeners l : V2TIMManager.listeners.values()) l.conversation.remove(listener);
        }
    }

    private static Map<String, V2TIMConversation> mine() {
        synchronized (V2TIMManager.LOCK) {
            return V2TIMManager.conversations.computeIfAbsent(String.valueOf(V2TIMManager.currentUser), k -> new LinkedHashMap<>());
        }
    }

    /** Newest first (pinned ones ahead), as a conversation list shows them. */
    private static List<V2TIMConversation> sorted() {
        List<V2TIMConversation> all;
        synchronized (V2TIMManager.LOCK) {
            all = new ArrayList<>(mine().values());
        }
        all.sort((a, b) -> a.isPinned != b.isPinned ? (a.isPinned ? -1 : 1) : Long.compare(b.orderKey, a.orderKey));
        return all;
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all = sorted();
        V2TIMConversationResult result = new V2TIMConversationResult();
        int from = (int) Math.min(nextSeq, all.size());
        int to = count <= 0 ? all.size() : Math.min(all.size(), from + count);
        result.conversationList = new ArrayList<>(all.subList(from, to));
        result.nextSeq = to;
        result.isFinished = to >= all.size();
        if (callback != null) callback.onSuccess(result);
    }

    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        List<V2TIMConversation> out = new ArrayList<>();
        Map<String, V2TIMConversation> mine = mine();
        synchronized (V2TIMManager.LOCK) {
            for (String id : conversationIDList) {
                V2TIMConversation c = mine.get(id);
                if (c != null) out.add(c);
            }
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMConversation c;
        synchronized (V2TIMManager.LOCK) {
            c = mine().get(conversationID);
        }
        if (c == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_NOT_FOUND, "no conversation " + conversationID);
        } else if (callback != null) {
            callback.onSuccess(c);
        }
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        synchronized (V2TIMManager.LOCK) {
            mine().remove(conversationID);
            Map<String, List<V2TIMMessage>> msgs = V2TIMManager.messages.get(V2TIMManager.currentUser);
            if (msgs != null) msgs.remove(conversationID);
        }
        for (V2TIMConversationListener l : V2TIMManager.current().conversation) {
            l.onConversationDeleted(Collections.singletonList(conversationID));
        }
        if (callback != null) callback.onSuccess();
    }

    private void change(String conversationID, V2TIMCallback callback, java.util.function.Consumer<V2TIMConversation> edit) {
        V2TIMConversation c;
        synchronized (V2TIMManager.LOCK) {
            c = mine().get(conversationID);
            if (c != null) edit.accept(c);
        }
        if (c == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_NOT_FOUND, "no conversation " + conversationID);
            return;
        }
        for (V2TIMConversationListener l : V2TIMManager.current().conversation) {
            l.onConversationChanged(Collections.singletonList(c));
            l.onTotalUnreadMessageCountChanged(V2TIMManager.totalUnread(V2TIMManager.currentUser));
        }
        if (callback != null) callback.onSuccess();
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        change(conversationID, callback, c -> c.isPinned = isPinned);
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        change(conversationID, callback, c -> {
            c.draftText = draftText;
            c.draftTimestamp = draftText == null ? 0 : System.currentTimeMillis() / 1000;
        });
    }

    /**
     * Ignores cleanTimestamp and cleanSequence and always sets the unread count to zero, unlike
     * the IM SDK, which clears only unread messages up to the given timestamp (C2C) or sequence
     * (group), where 0 means all of them.
     */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence, V2TIMCallback callback) {
        change(conversationID, callback, c -> c.unreadCount = 0);
    }

    /**
     * Edits markList in place without calling onConversationChanged on any conversation listener,
     * unlike the IM SDK, which reports a mark change through that callback.
     */
    public void markConversation(List<String> conversationIDList, long markType, boolean enableMark,
                                 V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        List<V2TIMConversationOperationResult> out = new ArrayList<>();
        for (String id : conversationIDList) {
            V2TIMConversationOperationResult r = new V2TIMConversationOperationResult();
            r.conversationID = id;
            V2TIMConversation c;
            synchronized (V2TIMManager.LOCK) {
                c = mine().get(id);
                if (c != null) {
                    c.markList.remove(Long.valueOf(markType));
                    if (enableMark) c.markList.add(markType);
                }
            }
            r.resultCode = c == null ? V2TIMManager.ERR_NOT_FOUND : 0;
            out.add(r);
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        if (callback != null) callback.onSuccess(V2TIMManager.totalUnread(V2TIMManager.currentUser));
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        clear(V2TIMManager.c2cConversationID(userID), callback);
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        clear(V2TIMManager.groupConversationID(groupID), callback);
    }

    private void clear(String conversationID, V2TIMCallback callback) {
        synchronized (V2TIMManager.LOCK) {
            Map<String, List<V2TIMMessage>> msgs = V2TIMManager.messages.get(V2TIMManager.currentUser);
            if (msgs != null) msgs.remove(conversationID);
        }
        change(conversationID, callback, c -> {
            c.lastMessage = null;
            c.unreadCount = 0;
        });
    }

    /** owner -> group name -> conversation ids */
    private final Map<String, Map<String, java.util.Set<String>>> groups = new java.util.HashMap<>();

    private synchronized Map<String, java.util.Set<String>> groupsOf() {
        return groups.computeIfAbsent(String.valueOf(V2TIMManager.currentUser), k -> new LinkedHashMap<>());
    }

    public void getConversationGroupList(V2TIMValueCallback<List<String>> callback) {
        List<String> out;
        synchronized (this) {
            out = new ArrayList<>(groupsOf().keySet());
        }
        if (callback != null) callback.onSuccess(out);
    }

    /**
     * Conversation groups live only in the in-memory map per logged-in user, and creating,
     * renaming, deleting or filling a group fires no listener callback, unlike the IM SDK, which
     * keeps them on the server and reports each change through its conversation listener's group
     * callbacks.
     */
    public void createConversationGroup(String groupName, List<String> conversationIDList,
                                        V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        synchronized (this) {
            if (groupName == null || groupName.isEmpty() || groupsOf().containsKey(groupName)) {
                if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "group name empty or taken");
                return;
            }
            groupsOf().put(groupName, new java.util.LinkedHashSet<>());
        }
        addConversationsToGroup(groupName, conversationIDList, callback);
    }

    public void deleteConversationGroup(String groupName, V2TIMCallback callback) {
        boolean had;
        synchronized (this) {
            had = groupsOf().remove(groupName) != null;
        }
        if (callback == null) return;
        if (had) callback.onSuccess();
        else callback.onError(V2TIMManager.ERR_NOT_FOUND, "no group " + groupName);
    }

    public void renameConversationGroup(String oldName, String newName, V2TIMCallback callback) {
        synchronized (this) {
            Map<String, java.util.Set<String>> g = groupsOf();
            if (!g.containsKey(oldName) || newName == null || newName.isEmpty() || g.containsKey(newName)) {
                if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "cannot rename " + oldName);
                return;
            }
            Map<String, java.util.Set<String>> renamed = new LinkedHashMap<>();
            for (Map.Entry<String, java.util.Set<String>> e : g.entrySet()) {
                renamed.put(e.getKey().equals(oldName) ? newName : e.getKey(), e.getValue());
            }
            g.clear();
            g.putAll(renamed);
        }
        if (callback != null) callback.onSuccess();
    }

    public void addConversationsToGroup(String groupName, List<String> conversationIDList,
                                        V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        groupOperation(groupName, conversationIDList, true, callback);
    }

    public void deleteConversationsFromGroup(String groupName, List<String> conversationIDList,
                                             V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        groupOperation(groupName, conversationIDList, false, callback);
    }

    private void groupOperation(String groupName, List<String> ids, boolean add,
                                V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        List<V2TIMConversationOperationResult> out = new ArrayList<>();
        synchronized (this) {
            java.util.Set<String> members = groupsOf().get(groupName);
            if (members == null) {
                if (callback != null) callback.onError(V2TIMManager.ERR_NOT_FOUND, "no group " + groupName);
                return;
            }
            if (ids != null) for (String id : ids) {
                V2TIMConversationOperationResult r = new V2TIMConversationOperationResult();
                r.conversationID = id;
                if (add) members.add(id);
                r.resultCode = add || members.remove(id) ? 0 : V2TIMManager.ERR_NOT_FOUND;
                out.add(r);
            }
        }
        if (callback != null) callback.onSuccess(out);
    }
}
