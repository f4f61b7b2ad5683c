// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls.
// Friend lists, friend applications and blacklists of the users on this machine, kept in process.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each user's friend list, blacklist and received friend applications in shared in-process
 * maps, keyed by user ID, and serves every call for the user that V2TIMManager reports as current.
 * A friend request to a user who accepts anyone makes them friends at once; otherwise it is queued
 * on the recipient's side. Every callback and listener runs on the calling thread before the
 * method returns, whereas the SDK reports results later, once the server answers.
 */
public class V2TIMFriendshipManager {
    static final V2TIMFriendshipManager INSTANCE = new V2TIMFriendshipManager();

    /** owner -> friend id -> friend info */
    private final Map<String, Map<String, V2TIMFriendInfo>> friends = new HashMap<>();
    /** owner -> blocked ids */
    private final Map<String, Map<String, V2TIMFriendInfo>> blacklist = new HashMap<>();
    /** owner -> applications (incoming and sent) */
    private final Map<String, List<V2TIMFriendApplication>> applications = new HashMap<>();
    private final Map<String, Integer> unreadApplications = new HashMap<>();

    protected V2TIMFriendshipManager() {
    }

    public void addFriendListener(V2TIMFriendshipListener listener) {
        if (listener != null) V2TIMManager.current().friendship.add(listener);
    }

    public void removeFriendListener(V2TIMFriendshipListener listener) {
        synchronized (V2TIMManager.LOCK) {
            for (V2TIMManager.Listeners l : V2TIMManager.listeners.values()) l.friendship.remove(listener);
        }
    }

    private static String me() {
        return V2TIMManager.currentUser;
    }

    private synchronized Map<String, V2TIMFriendInfo> friendsOf(String owner) {
        return friends.computeIfAbsent(String.valueOf(owner), k -> new LinkedHashMap<>());
    }

    private synchronized Map<String, V2TIMFriendInfo> blacklistOf(String owner) {
        return blacklist.computeIfAbsent(String.valueOf(owner), k -> new LinkedHashMap<>());
    }

    private static V2TIMFriendInfo infoOf(String id) {
        V2TIMFriendInfo f = new V2TIMFriendInfo();
        f.userID = id;
        f.userProfile = V2TIMManager.profileOf(id).copyFull();
        f.friendAddTime = System.currentTimeMillis() / 1000;
        return f;
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        List<V2TIMFriendInfo> out;
        synchronized (this) {
            out = new ArrayList<>(friendsOf(me()).values());
        }
        for (V2TIMFriendInfo f : out) f.userProfile = V2TIMManager.profileOf(f.userID).copyFull();
        if (callback != null) callback.onSuccess(out);
    }

    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        List<V2TIMFriendInfoResult> out = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMFriendInfoResult r = new V2TIMFriendInfoResult();
            V2TIMFriendInfo f;
            boolean mineHas;
            boolean theirsHas;
            synchronized (this) {
                f = friendsOf(me()).get(id);
                mineHas = f != null;
                theirsHas = friendsOf(id).containsKey(me());
            }
            r.friendInfo = f != null ? f : infoOf(id);
            r.friendInfo.userProfile = V2TIMManager.profileOf(id).copyFull();
            r.relation = mineHas && theirsHas ? V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY
                    : mineHas ? V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST
                    : theirsHas ? V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_IN_OTHER_FRIEND_LIST
                    : V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_NONE;
            out.add(r);
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        V2TIMFriendInfo f;
        synchronized (this) {
            f = friendsOf(me()).get(info.userID);
            if (f != null) {
                if (info.friendRemark != null) f.friendRemark = info.friendRemark;
                f.friendCustomInfo.putAll(info.friendCustomInfo);
            }
        }
        if (f == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_NOT_FOUND, info.userID + " is not a friend");
            return;
        }
        for (V2TIMFriendshipListener l : V2TIMManager.current().friendship) l.onFriendInfoChanged(Collections.singletonList(f));
        if (callback != null) callback.onSuccess();
    }

    public void searchFriends(V2TIMFriendSearchParam param, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        List<String> hits = new ArrayList<>();
        synchronized (this) {
            for (V2TIMFriendInfo f : friendsOf(me()).values()) {
                V2TIMUserFullInfo p = V2TIMManager.profileOf(f.userID);
                for (String k : param.keywordList) {
                    if (param.isSearchUserID && f.userID.contains(k)
                            || param.isSearchNickName && p.nickName != null && p.nickName.contains(k)
                            || param.isSearchRemark && f.friendRemark != null && f.friendRemark.contains(k)) {
                        hits.add(f.userID);
                        break;
                    }
                }
            }
        }
        getFriendsInfo(hits, callback);
    }

    /** Users who accept anyone become friends at once; otherwise the other user gets an application. */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String me = me();
        String to = application.userID;
        V2TIMFriendOperationResult r = new V2TIMFriendOperationResult();
        r.userID = to;
        if (to == null || to.equals(me)) {
            r.resultCode = V2TIMManager.ERR_INVALID_PARAMETERS;
            if (callback != null) callback.onSuccess(r);
            return;
        }
        if (V2TIMManager.profileOf(to).allowType == V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY) {
            makeFriends(me, to, application.friendRemark, application.addType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH);
        } else {
            V2TIMFriendApplication app = new V2TIMFriendApplication();
            app.userID = me;
            app.nickname = V2TIMManager.profileOf(me).nickName;
            app.faceUrl = V2TIMManager.profileOf(me).faceUrl;
            app.addTime = System.currentTimeMillis() / 1000;
            app.addSource = application.addSource;
            app.addWording = application.addWording;
            app.type = V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN;
            synchronized (this) {
                applications.computeIfAbsent(to, k -> new ArrayList<>()).removeIf(a -> a.userID.equals(me));
                applications.get(to).add(app);
                unreadApplications.merge(to, 1, Integer::sum);
            }
            for (V2TIMFriendshipListener l : V2TIMManager.listenersOf(to).friendship) {
                l.onFriendApplicationListAdded(Collections.singletonList(app));
            }
            r.resultCode = 30539; // pending the other side's approval
            r.resultInfo = "pending";
        }
        if (callback != null) callback.onSuccess(r);
    }

    private void makeFriends(String a, String b, String remark, boolean both) {
        V2TIMFriendInfo fa = infoOf(b);
        fa.friendRemark = remark;
        synchronized (this) {
            friendsOf(a).put(b, fa);
        }
        for (V2TIMFriendshipListener l : V2TIMManager.listenersOf(a).friendship) l.onFriendListAdded(Collections.singletonList(fa));
        if (both) {
            V2TIMFriendInfo fb = infoOf(a);
            synchronized (this) {
                friendsOf(b).put(a, fb);
            }
            for (V2TIMFriendshipListener l : V2TIMManager.listenersOf(b).friendship) l.onFriendListAdded(Collections.singletonList(fb));
        }
    }

    public void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String me = me();
        List<V2TIMFriendOperationResult> out = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMFriendOperationResult r = new V2TIMFriendOperationResult();
            r.userID = id;
            boolean had;
            synchronized (this) {
                had = friendsOf(me).remove(id) != null;
                if (deleteType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) friendsOf(id).remove(me);
            }
            r.resultCode = had ? 0 : V2TIMManager.ERR_NOT_FOUND;
            out.add(r);
        }
        for (V2TIMFriendshipListener l : V2TIMManager.current().friendship) l.onFriendListDeleted(new ArrayList<>(userIDList));
        if (callback != null) callback.onSuccess(out);
    }

    public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback<List<V2TIMFriendCheckResult>> callback) {
        List<V2TIMFriendCheckResult> out = new ArrayList<>();
        String me = me();
        for (String id : userIDList) {
            V2TIMFriendCheckResult r = new V2TIMFriendCheckResult();
            r.userID = id;
            boolean mine;
            boolean theirs;
            synchronized (this) {
                mine = friendsOf(me).containsKey(id);
                theirs = friendsOf(id).containsKey(me);
            }
            // The checkType argument is ignored, so both lists are always checked. In the SDK, a
            // single-type check looks only at the caller's own list and reports just none or
            // in-my-list.
            r.resultType = mine && theirs ? 3 : mine ? 1 : theirs ? 2 : 0;
            out.add(r);
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> callback) {
        V2TIMFriendApplicationResult r = new V2TIMFriendApplicationResult();
        synchronized (this) {
            // Only applications the user has received are kept, because addFriend files them under
            // the recipient. The SDK's list also includes applications the user has sent.
            r.friendApplicationList = new ArrayList<>(applications.getOrDefault(me(), Collections.emptyList()));
            r.unreadCount = unreadApplications.getOrDefault(me(), 0);
        }
        if (callback != null) callback.onSuccess(r);
    }

    public void acceptFriendApplication(V2TIMFriendApplication application, int responseType,
                                        V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String me = me();
        boolean had;
        synchronized (this) {
            // The responseType argument is ignored: accepting always adds each user to the other's
            // list. In the SDK, a two-way friendship comes only from the agree-and-add response,
            // and plain agree is one-way.
            had = applications.getOrDefault(me, new ArrayList<>()).removeIf(a -> a.userID.equals(application.userID));
        }
        V2TIMFriendOperationResult r = new V2TIMFriendOperationResult();
        r.userID = application.userID;
        if (!had) {
            r.resultCode = V2TIMManager.ERR_NOT_FOUND;
        } else {
            makeFriends(me, application.userID, null, false);
            makeFriendsBack(application.userID, me);
            for (V2TIMFriendshipListener l : V2TIMManager.current().friendship) {
                l.onFriendApplicationListDeleted(Collections.singletonList(application.userID));
            }
        }
        if (callback != null) callback.onSuccess(r);
    }

    private void makeFriendsBack(String applicant, String accepter) {
        makeFriends(applicant, accepter, null, false);
    }

    public void refuseFriendApplication(V2TIMFriendApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String me = me();
        boolean had;
        synchronized (this) {
            had = applications.getOrDefault(me, new ArrayList<>()).removeIf(a -> a.userID.equals(application.userID));
        }
        V2TIMFriendOperationResult r = new V2TIMFriendOperationResult();
        r.userID = application.userID;
        r.resultCode = had ? 0 : V2TIMManager.ERR_NOT_FOUND;
        if (had) {
            for (V2TIMFriendshipListener l : V2TIMManager.current().friendship) {
                l.onFriendApplicationListDeleted(Collections.singletonList(application.userID));
            }
        }
        if (callback != null) callback.onSuccess(r);
    }

    public void setFriendApplicationRead(V2TIMCallback callback) {
        synchronized (this) {
            unreadApplications.put(String.valueOf(me()), 0);
        }
        for (V2TIMFriendshipListener l : V2TIMManager.current().friendship) l.onFriendApplicationListRead();
        if (callback != null) callback.onSuccess();
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        List<V2TIMFriendOperationResult> out = new ArrayList<>();
        List<V2TIMFriendInfo> added = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMFriendInfo f = infoOf(id);
            synchronized (this) {
                blacklistOf(me()).put(id, f);
            }
            added.add(f);
            V2TIMFriendOperationResult r = new V2TIMFriendOperationResult();
            r.userID = id;
            out.add(r);
        }
        for (V2TIMFriendshipListener l : V2TIMManager.current().friendship) l.onBlackListAdd(added);
        if (callback != null) callback.onSuccess(out);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        List<V2TIMFriendOperationResult> out = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMFriendOperationResult r = new V2TIMFriendOperationResult();
            r.userID = id;
            synchronized (this) {
                r.resultCode = blacklistOf(me()).remove(id) != null ? 0 : V2TIMManager.ERR_NOT_FOUND;
            }
            out.add(r);
        }
        for (V2TIMFriendshipListener l : V2TIMManager.current().friendship) l.onBlackListDeleted(new ArrayList<>(userIDList));
        if (callback != null) callback.onSuccess(out);
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        List<V2TIMFriendInfo> out;
        synchronized (this) {
            out = new ArrayList<>(blacklistOf(me()).values());
        }
        if (callback != null) callback.onSuccess(out);
    }
}
