// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls.
// Groups, their members, attributes and join applications, kept in process for the users on this machine.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    private static final class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final Map<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();
        final Map<String, String> attributes = new LinkedHashMap<>();
        final List<V2TIMGroupApplication> applications = new ArrayList<>();
        final List<V2TIMMessage> pinned = new ArrayList<>();
    }

    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, Integer> unreadApplications = new HashMap<>();

    protected V2TIMGroupManager() {
    }

    /**
     * The class groups the IM service already holds (its data): group id, name, the teacher (owner), the student
     * member, and the teacher's last message in the group.
     */
    private static final String[][] CLASS_GROUPS = {
            {"class_c01_1001", "Phonics Starter - class", "tea_1001", "stu_100002",
                    "Hello class! On Friday we read the story of the lost kite, bring your book."},
    };

    /** At a user's login: the class groups of the service's data that the user is in and no one made yet, with their message. */
    void seedClassGroups(String user) {
        for (String[] row : CLASS_GROUPS) {
            Group g = new Group();
            synchronized (this) {
                if (!row[3].equals(user) || groups.containsKey(row[0])) continue;
                g.info.groupID = row[0];
                g.info.groupType = V2TIMManager.GROUP_TYPE_WORK;
                g.info.groupName = row[1];
                g.info.owner = row[2];
                g.info.createTime = System.currentTimeMillis() / 1000;
                g.info.memberMaxCount = 2000;
                V2TIMGroupMemberFullInfo owner = memberInfoOf(row[2]);
                owner.role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
                g.members.put(row[2], owner);
                g.members.put(row[3], memberInfoOf(row[3]));
                groups.put(row[0], g);
            }
            V2TIMMessage hello = V2TIMMessageManager.INSTANCE.createTextMessage(row[4]);
            hello.sender = row[2];
            hello.nickName = V2TIMManager.profileOf(row[2]).nickName;
            hello.groupID = row[0];
            hello.timestamp = System.currentTimeMillis() / 1000;
            hello.seq = V2TIMManager.sequence.incrementAndGet();
            hello.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            V2TIMManager.deliver(row[3], hello, false);
        }
    }

    private static String me() {
        return V2TIMManager.currentUser;
    }

    synchronized V2TIMGroupInfo groupInfo(String groupID) {
        Group g = groups.get(groupID);
        return g == null ? null : g.info;
    }

    synchronized boolean isMember(String groupID, String user) {
        Group g = groups.get(groupID);
        return g != null && user != null && g.members.containsKey(user);
    }

    synchronized List<String> memberIDs(String groupID) {
        Group g = groups.get(groupID);
        return g == null ? new ArrayList<>() : new ArrayList<>(g.members.keySet());
    }

    static V2TIMGroupMemberFullInfo memberInfoOf(String user) {
        V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
        V2TIMUserFullInfo p = V2TIMManager.profileOf(user);
        m.userID = user;
        m.nickName = p.nickName;
        m.faceUrl = p.faceUrl;
        m.role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
        m.joinTime = System.currentTimeMillis() / 1000;
        return m;
    }

    private synchronized Group group(String groupID) {
        return groups.get(groupID);
    }

    private static <T> void fail(V2TIMValueCallback<T> cb, String why) {
        if (cb != null) cb.onError(V2TIMManager.ERR_NOT_FOUND, why);
    }

    private static void fail(V2TIMCallback cb, String why) {
        if (cb != null) cb.onError(V2TIMManager.ERR_NOT_FOUND, why);
    }

    private static void ok(V2TIMCallback cb) {
        if (cb != null) cb.onSuccess();
    }

    private V2TIMGroupInfo snapshot(Group g, String user) {
        V2TIMGroupInfo s = new V2TIMGroupInfo();
        V2TIMGroupInfo i = g.info;
        s.groupID = i.groupID; s.groupType = i.groupType; s.groupName = i.groupName; s.notification = i.notification;
        s.introduction = i.introduction; s.faceUrl = i.faceUrl; s.owner = i.owner; s.createTime = i.createTime;
        // onlineCount is set to the full member count, as if every member were online, whereas the
        // Tencent SDK reports only the members actually online.
        s.memberCount = g.members.size(); s.onlineCount = g.members.size(); s.memberMaxCount = i.memberMaxCount;
        s.isAllMuted = i.isAllMuted; s.groupAddOpt = i.groupAddOpt; s.groupApproveOpt = i.groupApproveOpt; s.recvOpt = i.recvOpt;
        s.customInfo = new HashMap<>(i.customInfo);
        V2TIMGroupMemberFullInfo m = user == null ? null : g.members.get(user);
        if (m != null) {
            s.role = m.role;
            s.joinTime = m.joinTime;
        }
        return s;
    }

    private void notifyMembers(Group g, java.util.function.Consumer<V2TIMGroupListener> event) {
        List<String> ids;
        synchronized (this) {
            ids = new ArrayList<>(g.members.keySet());
        }
        for (String id : ids) {
            for (V2TIMGroupListener l : V2TIMManager.listenersOf(id).group) event.accept(l);
        }
    }

    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> callback) {
        String me = me();
        if (me == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Group g = new Group();
        String id = info.groupID != null && !info.groupID.isEmpty() ? info.groupID : "@TGS#" + UUID.randomUUID().toString().substring(0, 8);
        synchronized (this) {
            if (groups.containsKey(id)) {
                if (callback != null) callback.onError(10025, "group " + id + " exists");
                return;
            }
            g.info.groupID = id;
            g.info.groupType = info.groupType;
            g.info.groupName = info.groupName;
            g.info.notification = info.notification;
            g.info.introduction = info.introduction;
            g.info.faceUrl = info.faceUrl;
            g.info.groupAddOpt = info.groupAddOpt;
            g.info.groupApproveOpt = info.groupApproveOpt;
            g.info.isAllMuted = info.isAllMuted;
            g.info.customInfo.putAll(info.customInfo);
            g.info.owner = me;
            g.info.createTime = System.currentTimeMillis() / 1000;
            g.info.memberMaxCount = 2000;
            V2TIMGroupMemberFullInfo owner = memberInfoOf(me);
            owner.role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
            g.members.put(me, owner);
            if (memberList != null) {
                for (V2TIMCreateGroupMemberInfo m : memberList) {
                    V2TIMGroupMemberFullInfo mi = memberInfoOf(m.userID);
                    mi.role = m.role == 0 ? V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER : m.role;
                    g.members.put(m.userID, mi);
                }
            }
            groups.put(id, g);
        }
        notifyMembers(g, l -> l.onGroupCreated(id));
        if (callback != null) callback.onSuccess(id);
    }

    void join(String groupID, String user, V2TIMCallback callback) {
        Group g = group(groupID);
        if (g == null || user == null) {
            fail(callback, "no group " + groupID);
            return;
        }
        if (g.info.groupAddOpt == V2TIMGroupInfo.V2TIM_GROUP_ADD_FORBID) {
            if (callback != null) callback.onError(10014, "joining is forbidden");
            return;
        }
        if (g.info.groupAddOpt == V2TIMGroupInfo.V2TIM_GROUP_ADD_AUTH && !V2TIMManager.GROUP_TYPE_AVCHATROOM.equals(g.info.groupType)) {
            V2TIMGroupApplication app = new V2TIMGroupApplication();
            app.groupID = groupID;
            app.fromUser = user;
            app.fromUserNickName = V2TIMManager.profileOf(user).nickName;
            app.toUser = g.info.owner;
            app.addTime = System.currentTimeMillis() / 1000;
            synchronized (this) {
                g.applications.add(app);
                unreadApplications.merge(g.info.owner, 1, Integer::sum);
            }
            V2TIMGroupMemberInfo applicant = memberInfoOf(user);
            for (V2TIMGroupListener l : V2TIMManager.listenersOf(g.info.owner).group) l.onReceiveJoinApplication(groupID, applicant, "");
            ok(callback);
            return;
        }
        addMembers(g, Collections.singletonList(user), null);
        ok(callback);
    }

    private void addMembers(Group g, List<String> users, String inviter) {
        List<V2TIMGroupMemberInfo> added = new ArrayList<>();
        synchronized (this) {
            for (String u : users) {
                if (!g.members.containsKey(u)) {
                    V2TIMGroupMemberFullInfo m = memberInfoOf(u);
                    g.members.put(u, m);
                    added.add(m);
                }
            }
        }
        if (added.isEmpty()) return;
        String id = g.info.groupID;
        if (inviter == null) {
            notifyMembers(g, l -> l.onMemberEnter(id, added));
        } else {
            V2TIMGroupMemberInfo op = memberInfoOf(inviter);
            notifyMembers(g, l -> l.onMemberInvited(id, op, added));
        }
    }

    void quit(String groupID, String user, V2TIMCallback callback) {
        Group g = group(groupID);
        if (g == null || !isMember(groupID, user)) {
            fail(callback, "not a member of " + groupID);
            return;
        }
        if (user.equals(g.info.owner) && !V2TIMManager.GROUP_TYPE_WORK.equals(g.info.groupType)) {
            if (callback != null) callback.onError(10009, "the owner can't quit");
            return;
        }
        V2TIMGroupMemberInfo left;
        synchronized (this) {
            left = g.members.remove(user);
        }
        notifyMembers(g, l -> l.onMemberLeave(groupID, left));
        for (V2TIMGroupListener l : V2TIMManager.listenersOf(user).group) l.onQuitFromGroup(groupID);
        ok(callback);
    }

    void dismiss(String groupID, V2TIMCallback callback) {
        Group g = group(groupID);
        if (g == null || !String.valueOf(me()).equals(g.info.owner)) {
            fail(callback, "only the owner of " + groupID + " may dismiss it");
            return;
        }
        V2TIMGroupMemberInfo op = memberInfoOf(me());
        notifyMembers(g, l -> l.onGroupDismissed(groupID, op));
        synchronized (this) {
            groups.remove(groupID);
        }
        ok(callback);
    }

    void pin(String groupID, V2TIMMessage message, boolean isPinned) {
        Group g = group(groupID);
        if (g == null) return;
        synchronized (this) {
            g.pinned.removeIf(m -> m.msgID.equals(message.msgID));
            if (isPinned) g.pinned.add(message);
        }
    }

    /**
     * Every group the user belongs to is listed, audio-video chat rooms included, whereas the
     * Tencent SDK leaves AVChatRoom groups out of this list.
     */
    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        List<V2TIMGroupInfo> out = new ArrayList<>();
        String me = me();
        synchronized (this) {
            for (Group g : groups.values()) {
                if (g.members.containsKey(me)) out.add(snapshot(g, me));
            }
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> out = new ArrayList<>();
        synchronized (this) {
            for (String id : groupIDList) {
                V2TIMGroupInfoResult r = new V2TIMGroupInfoResult();
                Group g = groups.get(id);
                if (g == null) {
                    r.resultCode = V2TIMManager.ERR_NOT_FOUND;
                    r.resultMessage = "no group " + id;
                    r.groupInfo = new V2TIMGroupInfo();
                    r.groupInfo.groupID = id;
                } else {
                    r.groupInfo = snapshot(g, me());
                }
                out.add(r);
            }
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        Group g = group(info.groupID);
        if (g == null) {
            fail(callback, "no group " + info.groupID);
            return;
        }
        List<V2TIMGroupChangeInfo> changes = new ArrayList<>();
        synchronized (this) {
            if (info.groupName != null) { g.info.groupName = info.groupName; changes.add(change(1, info.groupName)); }
            if (info.introduction != null) { g.info.introduction = info.introduction; changes.add(change(2, info.introduction)); }
            if (info.notification != null) { g.info.notification = info.notification; changes.add(change(3, info.notification)); }
            if (info.faceUrl != null) { g.info.faceUrl = info.faceUrl; changes.add(change(4, info.faceUrl)); }
            if (info.isAllMuted != g.info.isAllMuted) {
                g.info.isAllMuted = info.isAllMuted;
                V2TIMGroupChangeInfo c = change(8, null);
                c.boolValue = info.isAllMuted;
                changes.add(c);
            }
            // These are copied whether or not the caller set them. Callers must pass the current
            // values, as muteAllGroupMembers does, or a fresh info object resets joining to 0,
            // which is forbidden.
            g.info.groupAddOpt = info.groupAddOpt;
            g.info.groupApproveOpt = info.groupApproveOpt;
            g.info.customInfo.putAll(info.customInfo);
        }
        String id = info.groupID;
        notifyMembers(g, l -> l.onGroupInfoChanged(id, changes));
        ok(callback);
    }

    private static V2TIMGroupChangeInfo change(int type, String value) {
        V2TIMGroupChangeInfo c = new V2TIMGroupChangeInfo();
        c.type = type;
        c.value = value;
        return c;
    }

    /**
     * Nothing in this class ever writes g.attributes, so an existing group always answers with an
     * empty map. The Tencent SDK returns the attributes stored through its attribute setters.
     */
    public void getGroupAttributes(String groupID, List<String> keys, V2TIMValueCallback<Map<String, String>> callback) {
        Group g = group(groupID);
        if (g == null) {
            fail(callback, "no group " + groupID);
            return;
        }
        Map<String, String> out = new HashMap<>();
        synchronized (this) {
            for (Map.Entry<String, String> e : g.attributes.entrySet()) {
                if (keys == null || keys.isEmpty() || keys.contains(e.getKey())) out.put(e.getKey(), e.getValue());
            }
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        Group g = group(groupID);
        if (g == null) {
            fail(callback, "no group " + groupID);
            return;
        }
        List<V2TIMGroupMemberFullInfo> all = new ArrayList<>();
        synchronized (this) {
            for (V2TIMGroupMemberFullInfo m : g.members.values()) {
                boolean keep = filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL
                        || (filter & V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER) != 0 && m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                        || (filter & V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN) != 0 && m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN
                        || (filter & V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_COMMON) != 0 && m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
                if (keep) all.add(m);
            }
        }
        int page = 100;
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(all.size(), from + page);
        V2TIMGroupMemberInfoResult r = new V2TIMGroupMemberInfoResult();
        r.memberInfoList = new ArrayList<>(all.subList(from, to));
        r.nextSeq = to >= all.size() ? 0 : to;
        if (callback != null) callback.onSuccess(r);
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        Group g = group(groupID);
        if (g == null) {
            fail(callback, "no group " + groupID);
            return;
        }
        List<V2TIMGroupMemberFullInfo> out = new ArrayList<>();
        synchronized (this) {
            for (String id : memberList) {
                V2TIMGroupMemberFullInfo m = g.members.get(id);
                if (m != null) out.add(m);
            }
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        Group g = group(groupID);
        V2TIMGroupMemberFullInfo m;
        synchronized (this) {
            m = g == null ? null : g.members.get(info.userID);
            if (m != null) {
                if (info.nameCard != null) m.nameCard = info.nameCard;
                m.customInfo.putAll(info.customInfo);
            }
        }
        if (m == null) fail(callback, info.userID + " is not in " + groupID);
        else ok(callback);
    }

    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        Group g = group(groupID);
        V2TIMGroupMemberFullInfo m;
        synchronized (this) {
            m = g == null ? null : g.members.get(userID);
            if (m != null) m.muteUntil = seconds <= 0 ? 0 : System.currentTimeMillis() / 1000 + seconds;
        }
        if (m == null) fail(callback, userID + " is not in " + groupID);
        else ok(callback);
    }

    public void muteAllGroupMembers(String groupID, boolean isMute, V2TIMCallback callback) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        Group g = group(groupID);
        if (g == null) {
            fail(callback, "no group " + groupID);
            return;
        }
        info.groupID = groupID;
        info.groupAddOpt = g.info.groupAddOpt;
        info.groupApproveOpt = g.info.groupApproveOpt;
        info.isAllMuted = isMute;
        setGroupInfo(info, callback);
    }

    public void inviteUserToGroup(String groupID, List<String> userList, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        Group g = group(groupID);
        if (g == null || !isMember(groupID, me())) {
            fail(callback, "not a member of " + groupID);
            return;
        }
        addMembers(g, userList, me());
        List<V2TIMGroupMemberOperationResult> out = new ArrayList<>();
        for (String u : userList) {
            V2TIMGroupMemberOperationResult r = new V2TIMGroupMemberOperationResult();
            r.memberID = u;
            r.result = V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC;
            out.add(r);
        }
        if (callback != null) callback.onSuccess(out);
    }

    /**
     * reason and duration are ignored here, and no role check is made. The Tencent service accepts
     * kicks only from the owner or an admin.
     */
    public void kickGroupMember(String groupID, List<String> memberList, String reason, int duration, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        Group g = group(groupID);
        if (g == null) {
            fail(callback, "no group " + groupID);
            return;
        }
        List<V2TIMGroupMemberInfo> removed = new ArrayList<>();
        List<V2TIMGroupMemberOperationResult> out = new ArrayList<>();
        for (String u : memberList) {
            V2TIMGroupMemberInfo m;
            synchronized (this) {
                m = g.members.get(u);
            }
            V2TIMGroupMemberOperationResult r = new V2TIMGroupMemberOperationResult();
            r.memberID = u;
            r.result = m == null ? V2TIMGroupMemberOperationResult.OPERATION_RESULT_FAIL : V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC;
            if (m != null) removed.add(m);
            out.add(r);
        }
        V2TIMGroupMemberInfo op = memberInfoOf(me());
        notifyMembers(g, l -> l.onMemberKicked(groupID, op, removed));
        synchronized (this) {
            for (V2TIMGroupMemberInfo m : removed) g.members.remove(m.userID);
        }
        if (callback != null) callback.onSuccess(out);
    }

    /**
     * Any caller may set any role here, owner included. The Tencent service lets only the owner or
     * an admin change roles, and it changes ownership only through transferGroupOwner.
     */
    public void setGroupMemberRole(String groupID, String userID, int role, V2TIMCallback callback) {
        Group g = group(groupID);
        V2TIMGroupMemberFullInfo m;
        synchronized (this) {
            m = g == null ? null : g.members.get(userID);
            if (m != null) m.role = role;
        }
        if (m == null) fail(callback, userID + " is not in " + groupID);
        else ok(callback);
    }

    public void transferGroupOwner(String groupID, String userID, V2TIMCallback callback) {
        Group g = group(groupID);
        boolean done = false;
        synchronized (this) {
            if (g != null && g.members.containsKey(userID) && String.valueOf(me()).equals(g.info.owner)) {
                g.members.get(g.info.owner).role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
                g.members.get(userID).role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
                g.info.owner = userID;
                done = true;
            }
        }
        if (!done) {
            fail(callback, "can't transfer " + groupID + " to " + userID);
            return;
        }
        V2TIMGroupChangeInfo c = change(5, userID);
        notifyMembers(g, l -> l.onGroupInfoChanged(groupID, Collections.singletonList(c)));
        ok(callback);
    }

    public void getGroupApplicationList(V2TIMValueCallback<V2TIMGroupApplicationResult> callback) {
        V2TIMGroupApplicationResult r = new V2TIMGroupApplicationResult();
        String me = me();
        synchronized (this) {
            for (Group g : groups.values()) {
                if (me != null && me.equals(g.info.owner)) r.groupApplicationList.addAll(g.applications);
            }
            r.unreadCount = unreadApplications.getOrDefault(me, 0);
        }
        if (callback != null) callback.onSuccess(r);
    }

    /**
     * The reason is ignored here and in refuseGroupApplication, and a refused applicant gets no
     * notice. The Tencent SDK delivers the outcome and the reason to the applicant through
     * onApplicationProcessed.
     */
    public void acceptGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) {
        handle(application, true, callback);
    }

    public void refuseGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) {
        handle(application, false, callback);
    }

    private void handle(V2TIMGroupApplication application, boolean accept, V2TIMCallback callback) {
        Group g = group(application.groupID);
        boolean had;
        synchronized (this) {
            had = g != null && g.applications.removeIf(a -> a.fromUser.equals(application.fromUser));
        }
        if (!had) {
            fail(callback, "no such application");
            return;
        }
        application.handleStatus = V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_STATUS_HANDLED_BY_SELF;
        application.handleResult = accept ? 1 : 0;
        if (accept) addMembers(g, Collections.singletonList(application.fromUser), null);
        ok(callback);
    }

    public void setGroupApplicationRead(V2TIMCallback callback) {
        synchronized (this) {
            unreadApplications.put(String.valueOf(me()), 0);
        }
        ok(callback);
    }

    public void searchGroups(V2TIMGroupSearchParam param, V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        List<V2TIMGroupInfo> out = new ArrayList<>();
        synchronized (this) {
            for (Group g : groups.values()) {
                if (!g.members.containsKey(me())) continue;
                for (String k : param.keywordList) {
                    if (param.isSearchGroupID && g.info.groupID.contains(k)
                            || param.isSearchGroupName && g.info.groupName != null && g.info.groupName.contains(k)) {
                        out.add(snapshot(g, me()));
                        break;
                    }
                }
            }
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void searchCloudGroups(V2TIMGroupSearchParam param, V2TIMValueCallback<V2TIMGroupSearchResult> callback) {
        searchGroups(param, new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> list) {
                V2TIMGroupSearchResult r = new V2TIMGroupSearchResult();
                r.groupList = list;
                r.totalCount = list.size();
                r.isFinished = true;
                if (callback != null) callback.onSuccess(r);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    public void searchGroupMembers(V2TIMGroupMemberSearchParam param, V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>> callback) {
        HashMap<String, List<V2TIMGroupMemberFullInfo>> out = new HashMap<>();
        synchronized (this) {
            for (Group g : groups.values()) {
                if (param.groupIDList != null && !param.groupIDList.isEmpty() && !param.groupIDList.contains(g.info.groupID)) continue;
                List<V2TIMGroupMemberFullInfo> hits = new ArrayList<>();
                for (V2TIMGroupMemberFullInfo m : g.members.values()) {
                    for (String k : param.keywordList) {
                        if (param.isSearchMemberUserID && m.userID.contains(k)
                                || param.isSearchMemberNickName && m.nickName != null && m.nickName.contains(k)
                                || param.isSearchMemberNameCard && m.nameCard != null && m.nameCard.contains(k)) {
                            hits.add(m);
                            break;
                        }
                    }
                }
                if (!hits.isEmpty()) out.put(g.info.groupID, hits);
            }
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void searchCloudGroupMembers(V2TIMGroupMemberSearchParam param, V2TIMValueCallback<V2TIMGroupMemberSearchResult> callback) {
        searchGroupMembers(param, new V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>>() {
            @Override
            public void onSuccess(HashMap<String, List<V2TIMGroupMemberFullInfo>> map) {
                V2TIMGroupMemberSearchResult r = new V2TIMGroupMemberSearchResult();
                r.memberSearchResultItems = map;
                int n = 0;
                for (List<V2TIMGroupMemberFullInfo> l : map.values()) n += l.size();
                r.totalCount = n;
                r.isFinished = true;
                if (callback != null) callback.onSuccess(r);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }
}
