// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (the hub below) that carries messages between users logged in on this machine.
// Every user who logs in stays known to the hub; the last login is the current user, and listeners added while a
// user is current receive that user's events (so two users can talk inside one process).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Every call here is answered at once, on the caller's thread, from state held in this process,
 * whereas the SDK answers after a round trip to its server. Listeners are tied to the user who was
 * logged in when they were added rather than to the whole process, and a user's profile, messages
 * and conversations remain after logout.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    public static final String GROUP_TYPE_WORK = "Work";
    public static final String GROUP_TYPE_PUBLIC = "Public";
    public static final String GROUP_TYPE_MEETING = "Meeting";
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";
    public static final String GROUP_TYPE_COMMUNITY = "Community";

    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_NOT_FOUND = 6040;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    // ---- the hub: state of every user known on this machine ----
    static final Object LOCK = new Object();
    static volatile String currentUser;
    static final Map<String, V2TIMUserFullInfo> profiles = new LinkedHashMap<>();
    static final Map<String, Listeners> listeners = new LinkedHashMap<>();
    /** user -> conversationID -> messages, oldest first */
    static final Map<String, Map<String, List<V2TIMMessage>>> messages = new LinkedHashMap<>();
    /** user -> conversationID -> conversation */
    static final Map<String, Map<String, V2TIMConversation>> conversations = new LinkedHashMap<>();
    static final AtomicLong sequence = new AtomicLong(1);

    static final class Listeners {
        final List<V2TIMAdvancedMsgListener> msg = new CopyOnWriteArrayList<>();
        final List<V2TIMConversationListener> conversation = new CopyOnWriteArrayList<>();
        final List<V2TIMFriendshipListener> friendship = new CopyOnWriteArrayList<>();
        final List<V2TIMGroupListener> group = new CopyOnWriteArrayList<>();
        final List<V2TIMSDKListener> sdk = new CopyOnWriteArrayList<>();
    }

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return V2TIMFriendshipManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return V2TIMSignalingManager.INSTANCE;
    }

    static Listeners listenersOf(String user) {
        synchronized (LOCK) {
            return listeners.computeIfAbsent(user == null ? "" : user, k -> new Listeners());
        }
    }

    static Listeners current() {
        return listenersOf(currentUser);
    }

    static V2TIMUserFullInfo profileOf(String user) {
        synchronized (LOCK) {
            return profiles.computeIfAbsent(user, k -> {
                V2TIMUserFullInfo p = new V2TIMUserFullInfo();
                p.userID = k;
                return p;
            });
        }
    }

    static boolean isKnownUser(String user) {
        synchronized (LOCK) {
            return profiles.containsKey(user);
        }
    }

    // ---- login ----
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            if (callback != null) callback.onError(ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        // The userSig argument is never read here, whereas the SDK has its server verify it and
        // fails the login when it is wrong.
        profileOf(userID);
        currentUser = userID;
        V2TIMGroupManager.INSTANCE.seedClassGroups(userID);
        for (V2TIMSDKListener l : current().sdk) {
            l.onConnectSuccess();
        }
        if (callback != null) callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        // Only the current user is cleared and the callback fires at once; nothing is torn down,
        // unlike the SDK, which ends the server session first.
        currentUser = null;
        if (callback != null) callback.onSuccess();
    }

    public String getLoginUser() {
        return currentUser;
    }

    public int getLoginStatus() {
        return currentUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public long getServerTime() {
        // The local clock in seconds, whereas the SDK reports the server's clock.
        return System.currentTimeMillis() / 1000;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        // The listener hears only the user logged in at this moment, or the shared no-user slot
        // when nobody is logged in, unlike the SDK's one process-wide set of listeners.
        if (listener != null) current().sdk.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        synchronized (LOCK) {
            for (Listeners l : listeners.values()) l.sdk.remove(listener);
        }
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null) current().group.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        synchronized (LOCK) {
            for (Listeners l : listeners.values()) l.group.remove(listener);
        }
    }

    // ---- users ----
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) {
                if (isKnownUser(id)) result.add(profileOf(id).copyFull());
            }
        }
        if (callback != null) callback.onSuccess(result);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String me = currentUser;
        if (me == null) {
            if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMUserFullInfo p = profileOf(me);
        if (info.nickName != null) p.nickName = info.nickName;
        if (info.faceUrl != null) p.faceUrl = info.faceUrl;
        if (info.selfSignature != null) p.selfSignature = info.selfSignature;
        p.gender = info.gender;
        p.birthday = info.birthday;
        p.allowType = info.allowType;
        p.customInfo.putAll(info.customInfo);
        for (V2TIMSDKListener l : current().sdk) {
            l.onSelfInfoUpdated(p.copyFull());
        }
        if (callback != null) callback.onSuccess();
    }

    public void getUserStatus(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserStatus>> callback) {
        List<V2TIMUserStatus> result = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) {
                V2TIMUserStatus s = new V2TIMUserStatus();
                s.userID = id;
                // Any user with a profile counts as online, even after logout. That includes
                // anyone who has logged in here and any peer a message was delivered from or to.
                // The SDK instead reports each user's actual state.
                s.statusType = isKnownUser(id) ? V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE : V2TIMUserStatus.V2TIM_USER_STATUS_UNLOGINED;
                result.add(s);
            }
        }
        if (callback != null) callback.onSuccess(result);
    }

    public void searchUsers(V2TIMUserSearchParam param, V2TIMValueCallback<V2TIMUserSearchResult> callback) {
        V2TIMUserSearchResult result = new V2TIMUserSearchResult();
        synchronized (LOCK) {
            for (V2TIMUserFullInfo p : profiles.values()) {
                if (param.gender != 0 && p.gender != param.gender
                        || p.birthday < param.minBirthday || param.maxBirthday != 0 && p.birthday > param.maxBirthday) continue;
                for (String k : param.keywordList) {
                    if ((p.userID != null && p.userID.contains(k)) || (p.nickName != null && p.nickName.contains(k))) {
                        result.userList.add(p.copyFull());
                        break;
                    }
                }
            }
        }
        result.totalCount = result.userList.size();
        result.isFinished = true;
        if (callback != null) callback.onSuccess(result);
    }

    // ---- groups reached from the manager itself ----
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        // The message argument is dropped, whereas in the SDK it carries the applicant's note when
        // joining needs approval.
        V2TIMGroupManager.INSTANCE.join(groupID, currentUser, callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        V2TIMGroupManager.INSTANCE.quit(groupID, currentUser, callback);
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        V2TIMGroupManager.INSTANCE.dismiss(groupID, callback);
    }

    // ---- the message bus ----
    static String c2cConversationID(String peer) {
        return "c2c_" + peer;
    }

    static String groupConversationID(String groupID) {
        return "group_" + groupID;
    }

    /** Stores a message in one user's copy of a conversation and tells that user's listeners. */
    static void deliver(String owner, V2TIMMessage original, boolean notifyNew) {
        V2TIMMessage copy = original.copyFor(owner);
        String peer = null;
        if (copy.groupID == null || copy.groupID.isEmpty()) {
            peer = copy.self ? original.userID : original.sender;
            copy.userID = peer;
        }
        String convID = peer != null ? c2cConversationID(peer) : groupConversationID(copy.groupID);
        V2TIMConversation conv;
        boolean isNew;
        synchronized (LOCK) {
            messages.computeIfAbsent(owner, k -> new LinkedHashMap<>()).computeIfAbsent(convID, k -> new ArrayList<>()).add(copy);
            Map<String, V2TIMConversation> mine = conversations.computeIfAbsent(owner, k -> new LinkedHashMap<>());
            conv = mine.get(convID);
            isNew = conv == null;
            if (isNew) {
                conv = new V2TIMConversation();
                conv.conversationID = convID;
                if (peer != null) {
                    conv.type = V2TIMConversation.V2TIM_C2C;
                    conv.userID = peer;
                    V2TIMUserFullInfo p = profileOf(peer);
                    conv.showName = p.nickName != null && !p.nickName.isEmpty() ? p.nickName : peer;
                    conv.faceUrl = p.faceUrl;
                } else {
                    conv.type = V2TIMConversation.V2TIM_GROUP;
                    conv.groupID = copy.groupID;
                    V2TIMGroupInfo g = V2TIMGroupManager.INSTANCE.groupInfo(copy.groupID);
                    conv.showName = g != null && g.groupName != null ? g.groupName : copy.groupID;
                    conv.groupType = g != null ? g.groupType : null;
                    conv.faceUrl = g != null ? g.faceUrl : null;
                }
                mine.put(convID, conv);
            }
            conv.lastMessage = copy;
            conv.orderKey = sequence.incrementAndGet();
            if (!copy.self) conv.unreadCount++;
        }
        Listeners ls = listenersOf(owner);
        List<V2TIMConversation> changed = new ArrayList<>();
        changed.add(conv);
        if (notifyNew && !copy.self) {
            for (V2TIMAdvancedMsgListener l : ls.msg) l.onRecvNewMessage(copy);
            // listeners added while no one was logged in are the process's: they hear the logged-in user's messages
            if (owner.equals(currentUser)) {
                for (V2TIMAdvancedMsgListener l : listenersOf(null).msg) l.onRecvNewMessage(copy);
            }
        }
        for (V2TIMConversationListener l : ls.conversation) {
            if (isNew) l.onNewConversation(changed);
            else l.onConversationChanged(changed);
            l.onTotalUnreadMessageCountChanged(totalUnread(owner));
        }
    }

    static long totalUnread(String owner) {
        long n = 0;
        synchronized (LOCK) {
            Map<String, V2TIMConversation> mine = conversations.get(owner);
            if (mine != null) {
                for (V2TIMConversation c : mine.values()) n += c.unreadCount;
            }
        }
        return n;
    }

    static List<V2TIMMessage> messagesOf(String owner, String convID) {
        synchronized (LOCK) {
            Map<String, List<V2TIMMessage>> mine = messages.get(owner);
            List<V2TIMMessage> list = mine == null ? null : mine.get(convID);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    /** Every user's copies of a message (the same id), for revokes, receipts and extensions. */
    static List<Map.Entry<String, V2TIMMessage>> copiesOf(String msgID) {
        List<Map.Entry<String, V2TIMMessage>> out = new ArrayList<>();
        synchronized (LOCK) {
            for (Map.Entry<String, Map<String, List<V2TIMMessage>>> e : messages.entrySet()) {
                for (List<V2TIMMessage> list : e.getValue().values()) {
                    for (V2TIMMessage m : list) {
                        if (m.msgID != null && m.msgID.equals(msgID)) out.add(Map.entry(e.getKey(), m));
                    }
                }
            }
        }
        return out;
    }

    /** Experimental calls: usage reports ("reportTUIFeatureUsage") are taken and go nowhere; others are unknown. */
    public void callExperimentalAPI(String api, Object param, V2TIMValueCallback<Object> callback) {
        if (callback == null) return;
        if ("reportTUIFeatureUsage".equals(api)) callback.onSuccess(null);
        else callback.onError(6017, "unknown api: " + api);
    }
}
