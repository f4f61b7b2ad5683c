// Stand-in for the room engine (com.tencent.cloud.tuikit.engine.room.TUIRoomEngine), which no registry serves.
// Rooms live in an in-process registry shared by the users on this machine: each user (the IM stand-in's login user)
// has an engine whose observers hear the events of that user's room; entering, leaving, messages and admin actions
// reach the other members' observers. No audio or video flows: media would come from TRTC, whose native code can't
// load on a JVM.
package com.tencent.cloud.tuikit.engine.room;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.common.ContextProvider;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIRoomEngine {
    private static final Map<String, TUIRoomEngine> ENGINES = new HashMap<>();
    static final Map<String, Room> ROOMS = new LinkedHashMap<>();

    static final class Room {
        final String roomId;
        int roomType;
        String ownerId;
        JSONObject options = new JSONObject();
        final long createTime = System.currentTimeMillis() / 1000;
        final Map<String, TUIRoomDefine.UserInfo> members = new LinkedHashMap<>();
        final Set<String> audience = new LinkedHashSet<>();
        final Set<String> banned = new LinkedHashSet<>();
        boolean allMessageDisabled;

        Room(String roomId) {
            this.roomId = roomId;
        }
    }

    private final String userId;
    private final List<TUIRoomObserver> observers = new CopyOnWriteArrayList<>();
    private final Map<String, TUIRoomDefine.Request> pendingRequests = new HashMap<>();
    private Room room;
    private TUIConferenceListManager conferenceListManager;
    private TUIConferenceInvitationManager conferenceInvitationManager;
    private TUILiveListManager liveListManager;
    private TUILiveConnectionManager liveConnectionManager;
    private TUILiveBattleManager liveBattleManager;
    private TUILiveGiftManager liveGiftManager;

    private TUIRoomEngine(String userId) {
        this.userId = userId;
    }

    /** The engine of the user logged in to IM now. */
    public static TUIRoomEngine sharedInstance() {
        String user = V2TIMManager.getInstance().getLoginUser();
        return engineOf(user == null ? "" : user);
    }

    static TUIRoomEngine engineOf(String user) {
        synchronized (ENGINES) {
            return ENGINES.computeIfAbsent(user, TUIRoomEngine::new);
        }
    }

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUIRoomDefine.ActionCallback callback) {
        if (context != null) ContextProvider.setApplicationContext(context);
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(TUICommonDefine.Error.fromInt(code), desc);
            }
        });
    }

    public static void logout(TUIRoomDefine.ActionCallback callback) {
        V2TIMManager.getInstance().logout(null);
        if (callback != null) callback.onSuccess();
    }

    public String getUserId() {
        return userId;
    }

    public void addObserver(TUIRoomObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public void removeObserver(TUIRoomObserver observer) {
        observers.remove(observer);
    }

    public Object getExtension(TUICommonDefine.ExtensionType type) {
        switch (type) {
            case CONFERENCE_LIST_MANAGER:
                if (conferenceListManager == null) conferenceListManager = new TUIConferenceListManager(userId);
                return conferenceListManager;
            case CONFERENCE_INVITATION_MANAGER:
                if (conferenceInvitationManager == null) conferenceInvitationManager = new TUIConferenceInvitationManager(userId);
                return conferenceInvitationManager;
            case LIVE_LIST_MANAGER:
                if (liveListManager == null) liveListManager = new TUILiveListManager(userId);
                return liveListManager;
            case LIVE_CONNECTION_MANAGER:
                return getLiveConnectionManager();
            case LIVE_BATTLE_MANAGER:
                return getLiveBattleManager();
            case LIVE_GIFT_MANAGER:
                if (liveGiftManager == null) liveGiftManager = new TUILiveGiftManager(userId);
                return liveGiftManager;
            default:
                return null;
        }
    }

    public TUILiveConnectionManager getLiveConnectionManager() {
        if (liveConnectionManager == null) liveConnectionManager = new TUILiveConnectionManager(userId);
        return liveConnectionManager;
    }

    public TUILiveBattleManager getLiveBattleManager() {
        if (liveBattleManager == null) liveBattleManager = new TUILiveBattleManager(userId);
        return liveBattleManager;
    }

    /** Experimental calls need the native engine; with none here the answer says so. */
    public void callExperimentalAPI(String jsonStr, TUIRoomDefine.ExperimentalAPIResponseCallback callback) {
        if (callback == null) return;
        String api = "";
        try {
            api = new JSONObject(jsonStr).optString("api");
        } catch (JSONException ignored) {
            // answered below with the empty api name
        }
        callback.onResponse("{\"api\":\"" + api + "\",\"code\":-1,\"message\":\"no native room engine on this machine\"}");
    }

    public void callExperimentalAPI(String jsonStr) {
        callExperimentalAPI(jsonStr, null);
    }

    // ---- the room registry ----
    private TUIRoomDefine.UserInfo selfInfo() {
        TUIRoomDefine.UserInfo u = new TUIRoomDefine.UserInfo();
        u.userId = userId;
        V2TIMUserFullInfo[] p = new V2TIMUserFullInfo[1];
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> list) {
                if (!list.isEmpty()) p[0] = list.get(0);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        if (p[0] != null) {
            u.userName = p[0].getNickName() == null ? "" : p[0].getNickName();
            u.avatarUrl = p[0].getFaceUrl() == null ? "" : p[0].getFaceUrl();
        }
        return u;
    }

    private List<TUIRoomEngine> othersIn(Room r) {
        List<TUIRoomEngine> out = new ArrayList<>();
        List<String> ids;
        synchronized (ROOMS) {
            ids = new ArrayList<>(r.members.keySet());
        }
        for (String id : ids) {
            if (!id.equals(userId)) out.add(engineOf(id));
        }
        return out;
    }

    private static JSONObject userJson(TUIRoomDefine.UserInfo u, String role) throws JSONException {
        return new JSONObject().put("userID", u.userId).put("userName", u.userName).put("avatarURL", u.avatarUrl)
                .put("nameCard", u.nameCard).put("role", role);
    }

    private JSONObject roomInfoJson(Room r) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("roomID", r.roomId);
        o.put("roomName", r.options.optString("roomName", r.roomId));
        TUIRoomDefine.UserInfo owner;
        synchronized (ROOMS) {
            owner = r.members.get(r.ownerId);
        }
        JSONObject ownerJson = new JSONObject().put("userID", r.ownerId);
        if (owner != null) ownerJson.put("userName", owner.userName).put("avatarURL", owner.avatarUrl);
        o.put("roomOwner", ownerJson);
        o.put("roomType", r.roomType);
        o.put("participantCount", r.members.size() - r.audience.size());
        o.put("audienceCount", r.audience.size());
        o.put("createTime", r.createTime);
        o.put("roomStatus", 1);
        o.put("password", r.options.optString("password", ""));
        o.put("isAllMicrophoneDisabled", r.options.optBoolean("isAllMicrophoneDisabled"));
        o.put("isAllCameraDisabled", r.options.optBoolean("isAllCameraDisabled"));
        o.put("isAllScreenShareDisabled", r.options.optBoolean("isAllScreenShareDisabled"));
        o.put("isAllMessageDisabled", r.allMessageDisabled || r.options.optBoolean("isAllMessageDisabled"));
        return o;
    }

    /** The JSON API the room stores speak ("roomStore.*", "roomParticipantStore.*"). */
    public void call(String api, String jsonParams, TUIRoomDefine.JsonAPIResponseCallback callback) {
        try {
            JSONObject params = jsonParams == null || jsonParams.isEmpty() ? new JSONObject() : new JSONObject(jsonParams);
            String result = handle(api, params);
            if (callback != null) callback.onResponse(0, "", result);
        } catch (RoomError e) {
            if (callback != null) callback.onResponse(e.code, e.getMessage(), null);
        } catch (JSONException e) {
            if (callback != null) callback.onResponse(TUICommonDefine.Error.INVALID_PARAMETER.getValue(), e.getMessage(), null);
        }
    }

    private static final class RoomError extends Exception {
        final int code;

        RoomError(TUICommonDefine.Error error, String message) {
            super(message);
            this.code = error.getValue();
        }
    }

    private String handle(String api, JSONObject p) throws JSONException, RoomError {
        String roomId = p.optString("roomID", room == null ? "" : room.roomId);
        switch (api) {
            case "roomStore.createAndJoinRoom": {
                if (room != null) throw new RoomError(TUICommonDefine.Error.REPEAT_OPERATION, "already in room " + room.roomId);
                Room r = new Room(roomId);
                r.roomType = p.optInt("roomType");
                r.ownerId = userId;
                JSONObject options = p.optJSONObject("options");
                if (options != null) r.options = options;
                synchronized (ROOMS) {
                    if (ROOMS.containsKey(roomId)) throw new RoomError(TUICommonDefine.Error.ROOM_ID_OCCUPIED, "room " + roomId + " exists");
                    TUIRoomDefine.UserInfo me = selfInfo();
                    me.userRole = TUIRoomDefine.Role.ROOM_OWNER;
                    r.members.put(userId, me);
                    ROOMS.put(roomId, r);
                }
                room = r;
                return new JSONObject().put("roomInfo", roomInfoJson(r)).toString();
            }
            case "roomStore.joinRoom": {
                Room r;
                synchronized (ROOMS) {
                    r = ROOMS.get(roomId);
                }
                if (r == null) throw new RoomError(TUICommonDefine.Error.ROOM_ID_NOT_EXIST, "no room " + roomId);
                String password = r.options.optString("password", "");
                if (!password.isEmpty() && !password.equals(p.optString("password", ""))) {
                    throw new RoomError(TUICommonDefine.Error.PERMISSION_DENIED, "wrong password");
                }
                TUIRoomDefine.UserInfo me = selfInfo();
                synchronized (ROOMS) {
                    r.members.put(userId, me);
                }
                room = r;
                for (TUIRoomEngine e : othersIn(r)) {
                    for (TUIRoomObserver o : e.observers) {
                        o.onRemoteUserEnterRoom(r.roomId, me.copy());
                        o.onRoomUserCountChanged(r.roomId, r.members.size());
                    }
                }
                return new JSONObject().put("roomInfo", roomInfoJson(r)).toString();
            }
            case "roomStore.leaveRoom": {
                Room r = requireRoom();
                TUIRoomDefine.UserInfo me;
                synchronized (ROOMS) {
                    me = r.members.remove(userId);
                    r.audience.remove(userId);
                }
                room = null;
                for (TUIRoomEngine e : othersIn(r)) {
                    for (TUIRoomObserver o : e.observers) {
                        o.onRemoteUserLeaveRoom(r.roomId, me);
                        o.onRoomUserCountChanged(r.roomId, r.members.size());
                    }
                }
                return "{}";
            }
            case "roomStore.endRoom": {
                Room r = requireRoom();
                if (!userId.equals(r.ownerId)) throw new RoomError(TUICommonDefine.Error.PERMISSION_DENIED, "only the owner ends the room");
                List<TUIRoomEngine> others = othersIn(r);
                synchronized (ROOMS) {
                    ROOMS.remove(r.roomId);
                }
                room = null;
                for (TUIRoomEngine e : others) {
                    e.room = null;
                    for (TUIRoomObserver o : e.observers) o.onRoomDismissed(r.roomId, TUIRoomDefine.RoomDismissedReason.BY_OWNER);
                }
                return "{}";
            }
            case "roomStore.getRoomInfo": {
                Room r;
                synchronized (ROOMS) {
                    r = ROOMS.get(roomId);
                }
                if (r == null) throw new RoomError(TUICommonDefine.Error.ROOM_ID_NOT_EXIST, "no room " + roomId);
                return new JSONObject().put("roomInfo", roomInfoJson(r)).toString();
            }
            case "roomStore.updateRoomInfo": {
                Room r = requireRoom();
                JSONObject options = p.optJSONObject("options");
                if (options != null) {
                    for (java.util.Iterator<String> it = options.keys(); it.hasNext(); ) {
                        String k = it.next();
                        r.options.put(k, options.get(k));
                    }
                }
                String info = roomInfoJson(r).toString();
                for (TUIRoomEngine e : othersIn(r)) {
                    for (TUIRoomObserver o : e.observers) o.on("roomStore.onRoomInfoChanged", info);
                }
                return "{}";
            }
            case "roomParticipantStore.getParticipantList":
            case "roomParticipantStore.getAudienceList":
            case "roomParticipantStore.searchUser": {
                Room r = requireRoom();
                boolean audience = api.endsWith("getAudienceList");
                String keyword = p.optString("keyword", "");
                JSONArray list = new JSONArray();
                synchronized (ROOMS) {
                    for (TUIRoomDefine.UserInfo u : r.members.values()) {
                        boolean isAudience = r.audience.contains(u.userId);
                        if (api.endsWith("searchUser")) {
                            if (!u.userId.contains(keyword) && !u.userName.contains(keyword)) continue;
                        } else if (audience != isAudience) {
                            continue;
                        }
                        String role = u.userId.equals(r.ownerId) ? "owner" : u.userRole == TUIRoomDefine.Role.MANAGER ? "admin" : "generalUser";
                        list.put(userJson(u, role));
                    }
                }
                return new JSONObject().put("participantList", list).put("userList", list).put("cursor", "").toString();
            }
            case "roomParticipantStore.demoteToAudience":
            case "roomParticipantStore.promoteToParticipant": {
                Room r = requireRoom();
                String target = p.optString("userID");
                synchronized (ROOMS) {
                    if (!r.members.containsKey(target)) throw new RoomError(TUICommonDefine.Error.USER_NOT_EXIST, target + " is not in the room");
                    if (api.endsWith("demoteToAudience")) r.audience.add(target);
                    else r.audience.remove(target);
                }
                return "{}";
            }
            default:
                throw new RoomError(TUICommonDefine.Error.FAILED, "unknown api " + api);
        }
    }

    private Room requireRoom() throws RoomError {
        if (room == null) throw new RoomError(TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM, "not in a room");
        return room;
    }

    /** Reads kept state back as events: the admin list and the users who may not send messages. */
    public void query(String api, String jsonParams) {
        Room r = room;
        if (r == null) return;
        try {
            JSONArray list = new JSONArray();
            synchronized (ROOMS) {
                for (TUIRoomDefine.UserInfo u : r.members.values()) {
                    boolean hit = api.endsWith("queryAdminList") ? u.userRole == TUIRoomDefine.Role.MANAGER : r.banned.contains(u.userId);
                    if (hit) list.put(userJson(u, u.userRole.name()));
                }
            }
            String json = new JSONObject().put("userList", list).toString();
            for (TUIRoomObserver o : observers) o.on(api, json);
        } catch (JSONException ignored) {
            // nothing to report
        }
    }

    // ---- members and admin actions ----
    private static void ok(TUIRoomDefine.ActionCallback cb) {
        if (cb != null) cb.onSuccess();
    }

    private static void fail(TUIRoomDefine.ActionCallback cb, TUICommonDefine.Error e, String msg) {
        if (cb != null) cb.onError(e, msg);
    }

    private TUIRoomDefine.UserInfo member(String id) {
        Room r = room;
        if (r == null) return null;
        synchronized (ROOMS) {
            return r.members.get(id);
        }
    }

    /**
     * nextSequence is ignored here, and every member comes back in one result whose nextSequence
     * stays 0, unlike the room engine, which hands the member list out in pages.
     */
    public void getUserList(long nextSequence, TUIRoomDefine.GetUserListCallback callback) {
        Room r = room;
        if (r == null) {
            callback.onError(TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM, "not in a room");
            return;
        }
        TUIRoomDefine.UserListResult result = new TUIRoomDefine.UserListResult();
        synchronized (ROOMS) {
            for (TUIRoomDefine.UserInfo u : r.members.values()) result.userInfoList.add(u.copy());
        }
        callback.onSuccess(result);
    }

    public void getBannedUserList(TUIRoomDefine.GetUserListCallback callback) {
        Room r = room;
        if (r == null) {
            callback.onError(TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM, "not in a room");
            return;
        }
        TUIRoomDefine.UserListResult result = new TUIRoomDefine.UserListResult();
        synchronized (ROOMS) {
            for (String id : r.banned) {
                TUIRoomDefine.UserInfo u = r.members.get(id);
                if (u != null) result.userInfoList.add(u.copy());
            }
        }
        callback.onSuccess(result);
    }

    /**
     * No check is made here on the caller's own role, so any member may change any member's role,
     * unlike the room engine, which checks the caller's role before it allows a role change.
     */
    public void changeUserRole(String userId, TUIRoomDefine.Role role, TUIRoomDefine.ActionCallback callback) {
        TUIRoomDefine.UserInfo u = member(userId);
        if (u == null) {
            fail(callback, TUICommonDefine.Error.USER_NOT_EXIST, userId + " is not in the room");
            return;
        }
        Room r = room;
        if (role == TUIRoomDefine.Role.ROOM_OWNER) {
            TUIRoomDefine.UserInfo old = member(r.ownerId);
            if (old != null) old.userRole = TUIRoomDefine.Role.GENERAL_USER;
            r.ownerId = userId;
        }
        u.userRole = role;
        for (TUIRoomEngine e : othersIn(r)) for (TUIRoomObserver o : e.observers) o.onUserRoleChanged(u.copy());
        for (TUIRoomObserver o : observers) o.onUserRoleChanged(u.copy());
        ok(callback);
    }

    public void changeUserNameCard(String userId, String nameCard, TUIRoomDefine.ActionCallback callback) {
        TUIRoomDefine.UserInfo u = member(userId);
        if (u == null) {
            fail(callback, TUICommonDefine.Error.USER_NOT_EXIST, userId + " is not in the room");
            return;
        }
        u.nameCard = nameCard;
        ok(callback);
    }

    public void setCustomInfoForUser(String userId, Map<String, byte[]> customInfo, TUIRoomDefine.ActionCallback callback) {
        TUIRoomDefine.UserInfo u = member(userId);
        if (u == null) {
            fail(callback, TUICommonDefine.Error.USER_NOT_EXIST, userId + " is not in the room");
            return;
        }
        u.roomCustomInfo.putAll(customInfo);
        ok(callback);
    }

    /**
     * No role check is made here, so any member can kick any other member, unlike the room engine,
     * which refuses callers who are neither the owner nor an admin.
     */
    public void kickRemoteUserOutOfRoom(String userId, TUIRoomDefine.ActionCallback callback) {
        Room r = room;
        TUIRoomDefine.UserInfo u = member(userId);
        if (u == null) {
            fail(callback, TUICommonDefine.Error.USER_NOT_EXIST, userId + " is not in the room");
            return;
        }
        synchronized (ROOMS) {
            r.members.remove(userId);
            r.audience.remove(userId);
        }
        TUIRoomEngine kicked = engineOf(userId);
        kicked.room = null;
        for (TUIRoomObserver o : kicked.observers) o.onKickedOutOfRoom(r.roomId, TUIRoomDefine.KickedOutOfRoomReason.BY_ADMIN, "");
        for (TUIRoomEngine e : othersIn(r)) {
            for (TUIRoomObserver o : e.observers) o.onRemoteUserLeaveRoom(r.roomId, u);
        }
        ok(callback);
    }

    public void disableSendingMessageByAdmin(String userId, boolean isDisable, TUIRoomDefine.ActionCallback callback) {
        Room r = room;
        TUIRoomDefine.UserInfo u = member(userId);
        if (u == null) {
            fail(callback, TUICommonDefine.Error.USER_NOT_EXIST, userId + " is not in the room");
            return;
        }
        synchronized (ROOMS) {
            if (isDisable) r.banned.add(userId);
            else r.banned.remove(userId);
        }
        u.isMessageDisabled = isDisable;
        for (TUIRoomEngine e : othersIn(r)) {
            for (TUIRoomObserver o : e.observers) o.onSendMessageForUserDisableChanged(r.roomId, userId, isDisable);
        }
        for (TUIRoomObserver o : observers) o.onSendMessageForUserDisableChanged(r.roomId, userId, isDisable);
        ok(callback);
    }

    public void disableSendingMessageForAllUser(boolean isDisable, TUIRoomDefine.ActionCallback callback) {
        Room r = room;
        if (r == null) {
            fail(callback, TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM, "not in a room");
            return;
        }
        r.allMessageDisabled = isDisable;
        for (TUIRoomEngine e : othersIn(r)) {
            for (TUIRoomObserver o : e.observers) o.onSendMessageForAllUserDisableChanged(r.roomId, isDisable);
        }
        for (TUIRoomObserver o : observers) o.onSendMessageForAllUserDisableChanged(r.roomId, isDisable);
        ok(callback);
    }

    /**
     * Only the room's options change here, and no member's observer hears of it, unlike the room
     * engine, which reports the new all-user device state to the room's members.
     */
    public void disableDeviceForAllUserByAdmin(TUIRoomDefine.MediaDevice device, boolean isDisable, TUIRoomDefine.ActionCallback callback) {
        Room r = room;
        if (r == null) {
            fail(callback, TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM, "not in a room");
            return;
        }
        try {
            String key = device == TUIRoomDefine.MediaDevice.MICROPHONE ? "isAllMicrophoneDisabled"
                    : device == TUIRoomDefine.MediaDevice.CAMERA ? "isAllCameraDisabled" : "isAllScreenShareDisabled";
            r.options.put(key, isDisable);
        } catch (JSONException ignored) {
            // a boolean always fits
        }
        ok(callback);
    }

    public void closeRemoteDeviceByAdmin(String userId, TUIRoomDefine.MediaDevice device, TUIRoomDefine.ActionCallback callback) {
        TUIRoomDefine.UserInfo u = member(userId);
        if (u == null) {
            fail(callback, TUICommonDefine.Error.USER_NOT_EXIST, userId + " is not in the room");
            return;
        }
        if (device == TUIRoomDefine.MediaDevice.MICROPHONE) u.hasAudioStream = false;
        else if (device == TUIRoomDefine.MediaDevice.CAMERA) u.hasVideoStream = false;
        else u.hasScreenStream = false;
        for (TUIRoomEngine e : othersIn(room)) notifyDevice(e, u, device);
        notifyDevice(this, u, device);
        ok(callback);
    }

    private static void notifyDevice(TUIRoomEngine e, TUIRoomDefine.UserInfo u, TUIRoomDefine.MediaDevice device) {
        for (TUIRoomObserver o : e.observers) {
            if (device == TUIRoomDefine.MediaDevice.MICROPHONE) {
                o.onUserAudioStateChanged(u.userId, u.hasAudioStream, TUIRoomDefine.ChangeReason.CHANGED_BY_ADMIN);
            } else {
                o.onUserVideoStateChanged(u.userId, device == TUIRoomDefine.MediaDevice.CAMERA
                        ? TUIRoomDefine.VideoStreamType.CAMERA_STREAM : TUIRoomDefine.VideoStreamType.SCREEN_STREAM,
                        device == TUIRoomDefine.MediaDevice.CAMERA ? u.hasVideoStream : u.hasScreenStream,
                        TUIRoomDefine.ChangeReason.CHANGED_BY_ADMIN);
            }
        }
    }

    public void muteLocalAudio() {
        TUIRoomDefine.UserInfo me = member(userId);
        if (me == null) return;
        me.hasAudioStream = false;
        for (TUIRoomEngine e : othersIn(room)) notifyDevice(e, me, TUIRoomDefine.MediaDevice.MICROPHONE);
        for (TUIRoomObserver o : observers) o.onUserAudioStateChanged(userId, false, TUIRoomDefine.ChangeReason.CHANGED_BY_SELF);
    }

    public void unmuteLocalAudio(TUIRoomDefine.ActionCallback callback) {
        TUIRoomDefine.UserInfo me = member(userId);
        if (me == null) {
            fail(callback, TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM, "not in a room");
            return;
        }
        me.hasAudioStream = true;
        for (TUIRoomEngine e : othersIn(room)) notifyDevice(e, me, TUIRoomDefine.MediaDevice.MICROPHONE);
        for (TUIRoomObserver o : observers) o.onUserAudioStateChanged(userId, true, TUIRoomDefine.ChangeReason.CHANGED_BY_SELF);
        ok(callback);
    }

    // ---- requests (device invitations and applications) ----
    private TUIRoomDefine.Request sendRequest(String to, TUIRoomDefine.RequestAction action, TUIRoomDefine.RequestCallback callback) {
        TUIRoomDefine.Request request = new TUIRoomDefine.Request();
        request.requestId = UUID.randomUUID().toString();
        request.requestAction = action;
        request.userId = userId;
        TUIRoomDefine.UserInfo me = member(userId);
        if (me != null) {
            request.userName = me.userName;
            request.avatarUrl = me.avatarUrl;
            request.nameCard = me.nameCard;
            request.fromUser = me.copy();
        } else {
            request.fromUser.userId = userId;
        }
        request.timestamp = System.currentTimeMillis();
        TUIRoomDefine.UserInfo addressee = member(to);
        if (addressee != null) request.toUser = addressee.copy();
        else request.toUser.userId = to;
        TUIRoomEngine target = engineOf(to);
        synchronized (target.pendingRequests) {
            target.pendingRequests.put(request.requestId, request);
        }
        synchronized (pendingCallbacks) {
            pendingCallbacks.put(request.requestId, new Object[]{this, callback, to});
        }
        for (TUIRoomObserver o : target.observers) o.onRequestReceived(request);
        return request;
    }

    private static final Map<String, Object[]> pendingCallbacks = new HashMap<>();

    /**
     * The timeout is ignored here, so the callback's onTimeout never fires, unlike the room
     * engine, which ends an unanswered request when the timeout runs out.
     */
    public TUIRoomDefine.Request applyToAdminToOpenLocalDevice(TUIRoomDefine.MediaDevice device, int timeout,
                                                               TUIRoomDefine.RequestCallback callback) {
        Room r = room;
        String to = r == null ? "" : r.ownerId;
        return sendRequest(to, device == TUIRoomDefine.MediaDevice.CAMERA ? TUIRoomDefine.RequestAction.APPLY_TO_ADMIN_TO_OPEN_LOCAL_CAMERA
                : TUIRoomDefine.RequestAction.APPLY_TO_ADMIN_TO_OPEN_LOCAL_MICROPHONE, callback);
    }

    /**
     * The timeout is ignored here as well, so onTimeout never fires, and an unanswered invitation
     * stays pending until it is answered or cancelled.
     */
    public TUIRoomDefine.Request openRemoteDeviceByAdmin(String userId, TUIRoomDefine.MediaDevice device, int timeout,
                                                         TUIRoomDefine.RequestCallback callback) {
        return sendRequest(userId, device == TUIRoomDefine.MediaDevice.CAMERA ? TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_CAMERA
                : device == TUIRoomDefine.MediaDevice.MICROPHONE ? TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_MICROPHONE
                : TUIRoomDefine.RequestAction.REQUEST_TO_START_SCREEN_SHARING, callback);
    }

    public void cancelRequest(String requestId, TUIRoomDefine.ActionCallback callback) {
        Object[] pending;
        synchronized (pendingCallbacks) {
            pending = pendingCallbacks.remove(requestId);
        }
        if (pending == null) {
            fail(callback, TUICommonDefine.Error.REQUEST_ID_INVALID, "no request " + requestId);
            return;
        }
        TUIRoomEngine target = engineOf((String) pending[2]);
        TUIRoomDefine.Request request;
        synchronized (target.pendingRequests) {
            request = target.pendingRequests.remove(requestId);
        }
        TUIRoomDefine.UserInfo me = member(userId);
        for (TUIRoomObserver o : target.observers) o.onRequestCancelled(request, me == null ? new TUIRoomDefine.UserInfo() : me.copy());
        ok(callback);
    }

    public void responseRemoteRequest(String requestId, boolean agree, String message, TUIRoomDefine.ActionCallback callback) {
        TUIRoomDefine.Request request;
        synchronized (pendingRequests) {
            request = pendingRequests.remove(requestId);
        }
        Object[] pending;
        synchronized (pendingCallbacks) {
            pending = pendingCallbacks.remove(requestId);
        }
        if (request == null || pending == null) {
            fail(callback, TUICommonDefine.Error.REQUEST_ID_INVALID, "no request " + requestId);
            return;
        }
        ok(callback);
        TUIRoomDefine.RequestCallback cb = (TUIRoomDefine.RequestCallback) pending[1];
        if (cb != null) {
            if (agree) cb.onAccepted(requestId, userId);
            else cb.onRejected(requestId, userId, message);
        }
    }

    // ---- room messages ----
    public void sendTextMessage(TUIRoomDefine.RoomTextMessage message, TUIRoomDefine.SendTextMessageCallback callback) {
        Room r = room;
        if (r == null || r.allMessageDisabled || r.banned.contains(userId)) {
            if (callback != null) callback.onError(TUICommonDefine.Error.PERMISSION_DENIED, "may not send messages");
            return;
        }
        message.roomId = r.roomId;
        TUIRoomDefine.UserInfo me = member(userId);
        message.sender = me == null ? selfInfo() : me.copy();
        message.timestampInSecond = System.currentTimeMillis() / 1000;
        message.sequence = System.nanoTime();
        for (TUIRoomEngine e : othersIn(r)) {
            for (TUIRoomObserver o : e.observers) o.onReceiveTextMessage(message);
        }
        if (callback != null) callback.onSuccess(message);
    }

    public void sendCustomMessage(TUIRoomDefine.RoomCustomMessage message, TUIRoomDefine.SendCustomMessageCallback callback) {
        Room r = room;
        if (r == null) {
            if (callback != null) callback.onError(TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM, "not in a room");
            return;
        }
        message.roomId = r.roomId;
        TUIRoomDefine.UserInfo me = member(userId);
        message.sender = me == null ? selfInfo() : me.copy();
        message.timestampInSecond = System.currentTimeMillis() / 1000;
        message.sequence = System.nanoTime();
        for (TUIRoomEngine e : othersIn(r)) {
            for (TUIRoomObserver o : e.observers) o.onReceiveCustomMessage(message);
        }
        if (callback != null) callback.onSuccess(message);
    }

    /** The room this engine's user is in, or null. */
    String currentRoomId() {
        Room r = room;
        return r == null ? null : r.roomId;
    }
}
