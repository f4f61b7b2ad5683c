// Stand-in for the room engine's conference-invitation extension
// (com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager), which no registry serves: invitations
// to a room go from the inviting user's engine to the invitee's observers on this machine.
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds invitations in static maps shared by every instance in the process, keyed by room and then
 * invitee, and delivers each event synchronously, after the result callback, to the observers
 * registered under the receiving user's id.
 */
public class TUIConferenceInvitationManager {
    /** roomId -> invitee -> invitation */
    private static final Map<String, Map<String, Invitation>> INVITATIONS = new LinkedHashMap<>();
    private static final Map<String, List<Observer>> OBSERVERS = new HashMap<>();

    public enum InvitationStatus { NONE, PENDING, TIMEOUT, ACCEPTED, REJECTED }

    public enum InvitationCode { SUCCESS, ALREADY_IN_INVITATION_LIST, ALREADY_IN_CONFERENCE }

    public enum RejectedReason { REJECT_TO_ENTER, IN_OTHER_CONFERENCE }

    public static class Invitation {
        public TUIRoomDefine.UserInfo invitee = new TUIRoomDefine.UserInfo();
        public TUIRoomDefine.UserInfo inviter = new TUIRoomDefine.UserInfo();
        public InvitationStatus status = InvitationStatus.NONE;
    }

    public static class InvitationListResult {
        public List<Invitation> invitationList = new ArrayList<>();
        public String cursor = "";
        public int totalCount;
    }

    public interface InviteUsersCallback {
        void onSuccess(Map<String, InvitationCode> result);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetInvitationListCallback {
        void onSuccess(InvitationListResult result);

        void onError(TUICommonDefine.Error error, String message);
    }

    public abstract static class Observer {
        public void onReceiveInvitation(TUIRoomDefine.RoomInfo roomInfo, Invitation invitation, String extensionInfo) {}

        public void onInvitationHandledByOtherDevice(TUIRoomDefine.RoomInfo roomInfo, boolean isHandled) {}

        public void onInvitationCancelled(TUIRoomDefine.RoomInfo roomInfo, Invitation invitation) {}

        public void onInvitationAccepted(TUIRoomDefine.RoomInfo roomInfo, Invitation invitation) {}

        public void onInvitationRejected(TUIRoomDefine.RoomInfo roomInfo, Invitation invitation, RejectedReason reason) {}

        public void onInvitationTimeout(TUIRoomDefine.RoomInfo roomInfo, Invitation invitation) {}

        public void onInvitationRevokedByAdmin(TUIRoomDefine.RoomInfo roomInfo, Invitation invitation, TUIRoomDefine.UserInfo admin) {}

        public void onInvitationAdded(String roomId, Invitation invitation) {}

        public void onInvitationRemoved(String roomId, Invitation invitation) {}

        public void onInvitationStatusChanged(String roomId, Invitation invitation) {}
    }

    private final String userId;

    public TUIConferenceInvitationManager(String userId) {
        this.userId = userId;
    }

    public void addObserver(Observer observer) {
        synchronized (OBSERVERS) {
            OBSERVERS.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(observer);
        }
    }

    public void removeObserver(Observer observer) {
        synchronized (OBSERVERS) {
            List<Observer> l = OBSERVERS.get(userId);
            if (l != null) l.remove(observer);
        }
    }

    private static List<Observer> observersOf(String user) {
        synchronized (OBSERVERS) {
            return new ArrayList<>(OBSERVERS.getOrDefault(user, new ArrayList<>()));
        }
    }

    private static TUIRoomDefine.RoomInfo roomInfo(String roomId) {
        TUIRoomDefine.RoomInfo info = new TUIRoomDefine.RoomInfo();
        info.roomId = roomId;
        return info;
    }

    private static TUIRoomDefine.UserInfo user(String id) {
        TUIRoomDefine.UserInfo u = new TUIRoomDefine.UserInfo();
        u.userId = id;
        return u;
    }

    /**
     * The timeout is ignored, so no invitation ever becomes TIMEOUT and onInvitationTimeout never
     * fires here, while the real extension expires unanswered invitations; ALREADY_IN_CONFERENCE
     * is never returned either.
     */
    public void inviteUsers(String roomId, List<String> userIdList, int timeout, String extensionInfo, InviteUsersCallback callback) {
        Map<String, InvitationCode> result = new LinkedHashMap<>();
        List<Invitation> added = new ArrayList<>();
        synchronized (INVITATIONS) {
            Map<String, Invitation> room = INVITATIONS.computeIfAbsent(roomId, k -> new LinkedHashMap<>());
            for (String id : userIdList) {
                Invitation old = room.get(id);
                if (old != null && old.status == InvitationStatus.PENDING) {
                    result.put(id, InvitationCode.ALREADY_IN_INVITATION_LIST);
                    continue;
                }
                Invitation inv = new Invitation();
                inv.invitee = user(id);
                inv.inviter = user(userId);
                inv.status = InvitationStatus.PENDING;
                room.put(id, inv);
                added.add(inv);
                result.put(id, InvitationCode.SUCCESS);
            }
        }
        if (callback != null) callback.onSuccess(result);
        for (Invitation inv : added) {
            for (Observer o : observersOf(userId)) o.onInvitationAdded(roomId, inv);
            for (Observer o : observersOf(inv.invitee.userId)) o.onReceiveInvitation(roomInfo(roomId), inv, extensionInfo == null ? "" : extensionInfo);
        }
    }

    /**
     * Looks the invitation up without removing it, so accept and reject leave it in the map with
     * its new status.
     */
    private Invitation take(String roomId, String invitee) {
        synchronized (INVITATIONS) {
            Map<String, Invitation> room = INVITATIONS.get(roomId);
            return room == null ? null : room.get(invitee);
        }
    }

    public void cancelInvitation(String roomId, List<String> userIdList, TUIRoomDefine.ActionCallback callback) {
        List<Invitation> cancelled = new ArrayList<>();
        synchronized (INVITATIONS) {
            Map<String, Invitation> room = INVITATIONS.get(roomId);
            if (room != null) {
                for (String id : userIdList) {
                    Invitation inv = room.remove(id);
                    if (inv != null) cancelled.add(inv);
                }
            }
        }
        if (callback != null) callback.onSuccess();
        for (Invitation inv : cancelled) {
            for (Observer o : observersOf(inv.invitee.userId)) o.onInvitationCancelled(roomInfo(roomId), inv);
            for (Observer o : observersOf(userId)) o.onInvitationRemoved(roomId, inv);
        }
    }

    public void accept(String roomId, TUIRoomDefine.ActionCallback callback) {
        Invitation inv = take(roomId, userId);
        if (inv == null) {
            if (callback != null) callback.onError(TUICommonDefine.Error.FAILED, "no invitation to " + roomId);
            return;
        }
        inv.status = InvitationStatus.ACCEPTED;
        if (callback != null) callback.onSuccess();
        for (Observer o : observersOf(inv.inviter.userId)) {
            o.onInvitationAccepted(roomInfo(roomId), inv);
            o.onInvitationStatusChanged(roomId, inv);
        }
    }

    public void reject(String roomId, RejectedReason reason, TUIRoomDefine.ActionCallback callback) {
        Invitation inv = take(roomId, userId);
        if (inv == null) {
            if (callback != null) callback.onError(TUICommonDefine.Error.FAILED, "no invitation to " + roomId);
            return;
        }
        inv.status = InvitationStatus.REJECTED;
        if (callback != null) callback.onSuccess();
        for (Observer o : observersOf(inv.inviter.userId)) {
            o.onInvitationRejected(roomInfo(roomId), inv, reason);
            o.onInvitationStatusChanged(roomId, inv);
        }
    }

    /**
     * Cursor and count are ignored: the whole room's list comes back at once, with the cursor left
     * empty.
     */
    public void getInvitationList(String roomId, String cursor, int count, GetInvitationListCallback callback) {
        InvitationListResult r = new InvitationListResult();
        synchronized (INVITATIONS) {
            Map<String, Invitation> room = INVITATIONS.get(roomId);
            if (room != null) r.invitationList.addAll(room.values());
        }
        r.totalCount = r.invitationList.size();
        callback.onSuccess(r);
    }
}
