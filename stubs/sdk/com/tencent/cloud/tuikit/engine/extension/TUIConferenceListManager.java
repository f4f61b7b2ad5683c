// Stand-in for the room engine's scheduled-conference extension
// (com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager), which no registry serves: scheduled
// conferences are kept in process, shared by the users on this machine; attendees' observers hear the changes.
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIConferenceListManager {
    private static final Map<String, ConferenceInfo> CONFERENCES = new LinkedHashMap<>();
    private static final Map<String, List<Observer>> OBSERVERS = new LinkedHashMap<>();

    public enum ConferenceStatus { NONE, NOT_STARTED, RUNNING }

    public enum ConferenceCancelReason { CANCELLED_BY_ADMIN, REMOVED_FROM_ATTENDEES }

    public enum ConferenceModifyFlag { ROOM_NAME, SCHEDULE_START_TIME, SCHEDULE_END_TIME }

    public static class ConferenceInfo {
        public TUIRoomDefine.RoomInfo basicRoomInfo = new TUIRoomDefine.RoomInfo();
        public List<TUIRoomDefine.UserInfo> scheduleAttendees = new ArrayList<>();
        public long scheduleStartTime;
        public long scheduleEndTime;
        public int reminderSecondsBeforeStart;
        /**
         * Nothing in this stub moves the status past NOT_STARTED or fires onConferenceWillStart,
         * and reminderSecondsBeforeStart is only stored; in the room engine the service sends the
         * reminder and the status updates.
         */
        public ConferenceStatus status = ConferenceStatus.NOT_STARTED;
    }

    public static class ScheduledConferenceListResult {
        public List<ConferenceInfo> conferenceInfoList = new ArrayList<>();
        public String cursor = "";
    }

    public static class ScheduledAttendeesResult {
        public List<TUIRoomDefine.UserInfo> scheduleAttendees = new ArrayList<>();
        public String cursor = "";
        public int totalAttendeeCount;
    }

    public interface FetchScheduledConferenceListCallback {
        void onSuccess(ScheduledConferenceListResult result);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface FetchScheduledAttendeesCallback {
        void onSuccess(ScheduledAttendeesResult result);

        void onError(TUICommonDefine.Error error, String message);
    }

    public abstract static class Observer {
        public void onConferenceScheduled(ConferenceInfo conferenceInfo) {}

        public void onConferenceWillStart(ConferenceInfo conferenceInfo) {}

        public void onConferenceDidCancelled(ConferenceInfo conferenceInfo, ConferenceCancelReason reason, TUIRoomDefine.UserInfo operateUser) {}

        public void onConferenceInfoChanged(ConferenceInfo conferenceInfo, List<ConferenceModifyFlag> modifyFlagList) {}

        public void onScheduleAttendeesUpdated(ConferenceInfo conferenceInfo, List<TUIRoomDefine.UserInfo> leftUsers,
                                               List<TUIRoomDefine.UserInfo> joinedUsers) {}

        public void onConferenceStatusUpdated(ConferenceInfo conferenceInfo, ConferenceStatus status) {}
    }

    private final String userId;

    public TUIConferenceListManager(String userId) {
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

    private static List<Observer> observersOf(ConferenceInfo c) {
        List<Observer> out = new ArrayList<>();
        synchronized (OBSERVERS) {
            List<Observer> owner = OBSERVERS.get(c.basicRoomInfo.ownerId);
            if (owner != null) out.addAll(owner);
            for (TUIRoomDefine.UserInfo u : c.scheduleAttendees) {
                List<Observer> l = OBSERVERS.get(u.userId);
                if (l != null) out.addAll(l);
            }
        }
        return out;
    }

    private static ConferenceInfo find(String roomId) {
        synchronized (CONFERENCES) {
            return CONFERENCES.get(roomId);
        }
    }

    public void scheduleConference(ConferenceInfo info, TUIRoomDefine.ActionCallback callback) {
        synchronized (CONFERENCES) {
            if (CONFERENCES.containsKey(info.basicRoomInfo.roomId)) {
                if (callback != null) callback.onError(TUICommonDefine.Error.ROOM_ID_OCCUPIED, "conference exists");
                return;
            }
            if (info.basicRoomInfo.ownerId == null || info.basicRoomInfo.ownerId.isEmpty()) info.basicRoomInfo.ownerId = userId;
            CONFERENCES.put(info.basicRoomInfo.roomId, info);
        }
        if (callback != null) callback.onSuccess();
        for (Observer o : observersOf(info)) o.onConferenceScheduled(info);
    }

    public void cancelConference(String roomId, TUIRoomDefine.ActionCallback callback) {
        ConferenceInfo c;
        synchronized (CONFERENCES) {
            c = CONFERENCES.remove(roomId);
        }
        if (c == null) {
            if (callback != null) callback.onError(TUICommonDefine.Error.ROOM_ID_NOT_EXIST, "no conference " + roomId);
            return;
        }
        if (callback != null) callback.onSuccess();
        TUIRoomDefine.UserInfo op = new TUIRoomDefine.UserInfo();
        op.userId = userId;
        for (Observer o : observersOf(c)) o.onConferenceDidCancelled(c, ConferenceCancelReason.CANCELLED_BY_ADMIN, op);
    }

    public void updateConferenceInfo(ConferenceInfo info, List<ConferenceModifyFlag> modifyFlagList, TUIRoomDefine.ActionCallback callback) {
        ConferenceInfo c = find(info.basicRoomInfo.roomId);
        if (c == null) {
            if (callback != null) callback.onError(TUICommonDefine.Error.ROOM_ID_NOT_EXIST, "no conference " + info.basicRoomInfo.roomId);
            return;
        }
        for (ConferenceModifyFlag f : modifyFlagList) {
            if (f == ConferenceModifyFlag.ROOM_NAME) c.basicRoomInfo.name = info.basicRoomInfo.name;
            if (f == ConferenceModifyFlag.SCHEDULE_START_TIME) c.scheduleStartTime = info.scheduleStartTime;
            if (f == ConferenceModifyFlag.SCHEDULE_END_TIME) c.scheduleEndTime = info.scheduleEndTime;
        }
        if (callback != null) callback.onSuccess();
        for (Observer o : observersOf(c)) o.onConferenceInfoChanged(c, modifyFlagList);
    }

    /**
     * The cursor and count are not used here: every conference the caller owns or attends that
     * matches the status filter comes back in one result with an empty cursor, whereas the room
     * engine returns the list page by page starting from the cursor.
     */
    public void fetchScheduledConferenceList(List<ConferenceStatus> statusList, String cursor, int count,
                                             FetchScheduledConferenceListCallback callback) {
        ScheduledConferenceListResult r = new ScheduledConferenceListResult();
        synchronized (CONFERENCES) {
            for (ConferenceInfo c : CONFERENCES.values()) {
                boolean mine = userId.equals(c.basicRoomInfo.ownerId);
                for (TUIRoomDefine.UserInfo u : c.scheduleAttendees) mine |= userId.equals(u.userId);
                if (mine && (statusList == null || statusList.isEmpty() || statusList.contains(c.status))) r.conferenceInfoList.add(c);
            }
        }
        callback.onSuccess(r);
    }

    private void changeAttendees(String roomId, List<String> userIdList, boolean add, TUIRoomDefine.ActionCallback callback) {
        ConferenceInfo c = find(roomId);
        if (c == null) {
            if (callback != null) callback.onError(TUICommonDefine.Error.ROOM_ID_NOT_EXIST, "no conference " + roomId);
            return;
        }
        List<TUIRoomDefine.UserInfo> changed = new ArrayList<>();
        for (String id : userIdList) {
            TUIRoomDefine.UserInfo u = new TUIRoomDefine.UserInfo();
            u.userId = id;
            boolean had = c.scheduleAttendees.removeIf(x -> x.userId.equals(id));
            if (add) c.scheduleAttendees.add(u);
            if (add != had) changed.add(u);
        }
        if (callback != null) callback.onSuccess();
        List<TUIRoomDefine.UserInfo> none = new ArrayList<>();
        for (Observer o : observersOf(c)) o.onScheduleAttendeesUpdated(c, add ? none : changed, add ? changed : none);
    }

    public void addAttendeesByAdmin(String roomId, List<String> userIdList, TUIRoomDefine.ActionCallback callback) {
        changeAttendees(roomId, userIdList, true, callback);
    }

    public void removeAttendeesByAdmin(String roomId, List<String> userIdList, TUIRoomDefine.ActionCallback callback) {
        changeAttendees(roomId, userIdList, false, callback);
    }

    /**
     * Cursor and count are ignored here too, and the whole attendee list comes back at once, so
     * totalAttendeeCount always equals the size of the returned list; the room engine pages
     * through attendees by cursor.
     */
    public void fetchAttendeeList(String roomId, String cursor, int count, FetchScheduledAttendeesCallback callback) {
        ConferenceInfo c = find(roomId);
        if (c == null) {
            callback.onError(TUICommonDefine.Error.ROOM_ID_NOT_EXIST, "no conference " + roomId);
            return;
        }
        ScheduledAttendeesResult r = new ScheduledAttendeesResult();
        r.scheduleAttendees = new ArrayList<>(c.scheduleAttendees);
        r.totalAttendeeCount = r.scheduleAttendees.size();
        callback.onSuccess(r);
    }
}
