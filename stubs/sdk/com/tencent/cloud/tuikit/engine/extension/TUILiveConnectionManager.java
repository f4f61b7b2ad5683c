// Stand-in for the room engine's host-connection extension
// (com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager), which no registry serves: a host's request to
// connect reaches the other room's host (its owner) on this machine; no media is mixed.
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TUILiveConnectionManager {
    static final LiveHub<Observer> HUB = new LiveHub<>();
    /** roomId of the requested host -> the request */
    private static final Map<String, ConnectionUser> PENDING = new LinkedHashMap<>();
    private static final List<ConnectionUser> CONNECTED = new ArrayList<>();

    public enum ConnectionCode {
        UNKNOWN(-1), SUCCESS(0), ROOM_NOT_EXISTS(1), CONNECTING(2), CONNECTING_OTHER_ROOM(3), CONNECTION_FULL(4), RETRY(5);

        public final int value;

        ConnectionCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class ConnectionUser {
        public String roomId = "";
        public String userId = "";
        public String userName = "";
        public String avatarUrl = "";
        public long joinConnectionTime;
    }

    public interface ConnectionRequestCallback {
        void onSuccess(Map<String, ConnectionCode> resultMap);

        void onError(TUICommonDefine.Error error, String message);
    }

    public abstract static class Observer {
        public void onConnectionUserListChanged(List<ConnectionUser> connectedList, List<ConnectionUser> joinedList, List<ConnectionUser> leavedList) {}

        public void onConnectionRequestReceived(ConnectionUser inviter, List<ConnectionUser> inviteeList, String extensionInfo) {}

        public void onConnectionRequestCancelled(ConnectionUser inviter) {}

        public void onConnectionRequestAccept(ConnectionUser invitee) {}

        public void onConnectionRequestReject(ConnectionUser invitee) {}

        public void onConnectionRequestTimeout(ConnectionUser inviter, ConnectionUser invitee) {}
    }

    private final String userId;

    public TUILiveConnectionManager(String userId) {
        this.userId = userId;
    }

    public void addObserver(Observer observer) {
        HUB.add(userId, observer);
    }

    public void removeObserver(Observer observer) {
        HUB.remove(userId, observer);
    }

    private static String ownerOf(String roomId) {
        synchronized (TUILiveListManager.LIVES) {
            TUILiveListManager.LiveInfo live = TUILiveListManager.LIVES.get(roomId);
            return live == null ? null : live.roomInfo.ownerId;
        }
    }

    private ConnectionUser me(String roomId) {
        ConnectionUser u = new ConnectionUser();
        u.userId = userId;
        u.roomId = roomId == null ? "" : roomId;
        return u;
    }

    /**
     * The timeout is ignored here, so onConnectionRequestTimeout never fires, and CONNECTION_FULL
     * is never returned; a room gets only ROOM_NOT_EXISTS, CONNECTING or SUCCESS.
     */
    public void requestConnection(List<String> roomIdList, int timeout, String extensionInfo, ConnectionRequestCallback callback) {
        Map<String, ConnectionCode> result = new LinkedHashMap<>();
        ConnectionUser inviter = me(null);
        for (String roomId : roomIdList) {
            String owner = ownerOf(roomId);
            if (owner == null) {
                result.put(roomId, ConnectionCode.ROOM_NOT_EXISTS);
                continue;
            }
            synchronized (PENDING) {
                if (PENDING.containsKey(roomId)) {
                    result.put(roomId, ConnectionCode.CONNECTING);
                    continue;
                }
                PENDING.put(roomId, inviter);
            }
            result.put(roomId, ConnectionCode.SUCCESS);
            ConnectionUser invitee = new ConnectionUser();
            invitee.roomId = roomId;
            invitee.userId = owner;
            List<ConnectionUser> invitees = new ArrayList<>();
            invitees.add(invitee);
            for (Observer o : HUB.of(owner)) o.onConnectionRequestReceived(inviter, invitees, extensionInfo);
        }
        if (callback != null) callback.onSuccess(result);
    }

    public void cancelConnectionRequest(List<String> roomIdList, TUIRoomDefine.ActionCallback callback) {
        for (String roomId : roomIdList) {
            ConnectionUser inviter;
            synchronized (PENDING) {
                inviter = PENDING.remove(roomId);
            }
            String owner = ownerOf(roomId);
            if (inviter != null && owner != null) {
                for (Observer o : HUB.of(owner)) o.onConnectionRequestCancelled(inviter);
            }
        }
        if (callback != null) callback.onSuccess();
    }

    private ConnectionUser takeRequestTo(String myRoomId) {
        synchronized (PENDING) {
            return PENDING.remove(myRoomId);
        }
    }

    /**
     * The roomId argument is used only in the error message: the request taken is whichever one is
     * pending for the caller's own live room.
     */
    public void acceptConnection(String roomId, TUIRoomDefine.ActionCallback callback) {
        String myRoom = myRoomId();
        ConnectionUser inviter = myRoom == null ? null : takeRequestTo(myRoom);
        if (inviter == null) {
            if (callback != null) callback.onError(TUICommonDefine.Error.FAILED, "no connection request from " + roomId);
            return;
        }
        ConnectionUser self = me(myRoom);
        self.joinConnectionTime = System.currentTimeMillis();
        inviter.joinConnectionTime = self.joinConnectionTime;
        List<ConnectionUser> joined = new ArrayList<>();
        joined.add(inviter);
        joined.add(self);
        synchronized (CONNECTED) {
            CONNECTED.addAll(joined);
        }
        if (callback != null) callback.onSuccess();
        for (Observer o : HUB.of(inviter.userId)) o.onConnectionRequestAccept(self);
        for (String u : new String[]{inviter.userId, userId}) {
            for (Observer o : HUB.of(u)) o.onConnectionUserListChanged(connected(), joined, new ArrayList<>());
        }
    }

    public void rejectConnection(String roomId, TUIRoomDefine.ActionCallback callback) {
        String myRoom = myRoomId();
        ConnectionUser inviter = myRoom == null ? null : takeRequestTo(myRoom);
        if (inviter == null) {
            if (callback != null) callback.onError(TUICommonDefine.Error.FAILED, "no connection request from " + roomId);
            return;
        }
        if (callback != null) callback.onSuccess();
        for (Observer o : HUB.of(inviter.userId)) o.onConnectionRequestReject(me(myRoom));
    }

    public void disconnect(TUIRoomDefine.ActionCallback callback) {
        List<ConnectionUser> left = new ArrayList<>();
        synchronized (CONNECTED) {
            for (ConnectionUser u : CONNECTED) if (u.userId.equals(userId)) left.add(u);
            CONNECTED.removeAll(left);
        }
        if (callback != null) callback.onSuccess();
        for (ConnectionUser u : connected()) {
            for (Observer o : HUB.of(u.userId)) o.onConnectionUserListChanged(connected(), new ArrayList<>(), left);
        }
    }

    /**
     * This only checks that the room is among the connected users; no audio is muted and no
     * observer is told, unlike the room engine, which mutes the connected room's audio.
     */
    public void muteConnection(String roomId, boolean isMuted, TUIRoomDefine.ActionCallback callback) {
        boolean found = false;
        for (ConnectionUser u : connected()) found |= u.roomId.equals(roomId);
        if (!found) {
            if (callback != null) callback.onError(TUICommonDefine.Error.FAILED, roomId + " is not connected");
            return;
        }
        if (callback != null) callback.onSuccess();
    }

    private static List<ConnectionUser> connected() {
        synchronized (CONNECTED) {
            return new ArrayList<>(CONNECTED);
        }
    }

    private String myRoomId() {
        synchronized (TUILiveListManager.LIVES) {
            for (TUILiveListManager.LiveInfo l : TUILiveListManager.LIVES.values()) {
                if (userId.equals(l.roomInfo.ownerId)) return l.roomId;
            }
        }
        return null;
    }
}
