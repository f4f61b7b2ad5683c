/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the media server, reduced to an in-process registry of
 * rooms. A room is the set of users in it and, per user, the streams they publish (tag and
 * kind). Every room object joined on this machine hears when others join, leave, publish or stop
 * publishing. No media is carried.
 */
package cn.rongcloud.rtc.center;

import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RTCRoomBus {

    /**
     * One published stream as the server knows it.
     */
    public static final class Published {
        public final String tag;
        public final RCRTCMediaType mediaType;

        public Published(String tag, RCRTCMediaType mediaType) {
            this.tag = tag;
            this.mediaType = mediaType;
        }
    }

    private static final class Room {
        final Map<String, List<Published>> users = new LinkedHashMap<>();
        final Map<String, RCRoomImpl> joined = new LinkedHashMap<>();
        final Map<String, String> attributes = new LinkedHashMap<>();
    }

    private static final Map<String, Room> ROOMS = new LinkedHashMap<>();

    private RTCRoomBus() {
    }

    /**
     * Adds the user and returns the others already in the room with their streams. A joined
     * room object (null for a user seen only by the server) is told of later changes.
     */
    public static Map<String, List<Published>> join(String roomId, String userId, RCRoomImpl room) {
        List<RCRoomImpl> others;
        Map<String, List<Published>> present = new LinkedHashMap<>();
        synchronized (ROOMS) {
            Room state = ROOMS.computeIfAbsent(roomId, id -> new Room());
            for (Map.Entry<String, List<Published>> entry : state.users.entrySet()) {
                if (!entry.getKey().equals(userId)) {
                    present.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                }
            }
            boolean isNew = !state.users.containsKey(userId);
            state.users.put(userId, new ArrayList<>());
            if (room != null) {
                state.joined.put(userId, room);
            }
            others = isNew ? othersThan(state, userId) : new ArrayList<>();
        }
        for (RCRoomImpl other : others) {
            other.onRemoteJoined(userId);
        }
        return present;
    }

    public static void leave(String roomId, String userId) {
        List<RCRoomImpl> others;
        synchronized (ROOMS) {
            Room state = ROOMS.get(roomId);
            if (state == null || state.users.remove(userId) == null) {
                return;
            }
            state.joined.remove(userId);
            others = othersThan(state, userId);
            if (state.users.isEmpty()) {
                ROOMS.remove(roomId);
            }
        }
        for (RCRoomImpl other : others) {
            other.onRemoteLeft(userId);
        }
    }

    public static void publish(String roomId, String userId, List<Published> streams) {
        List<RCRoomImpl> others;
        synchronized (ROOMS) {
            Room state = ROOMS.get(roomId);
            if (state == null || !state.users.containsKey(userId)) {
                return;
            }
            List<Published> list = state.users.get(userId);
            for (Published stream : streams) {
                list.removeIf(p -> p.tag.equals(stream.tag) && p.mediaType == stream.mediaType);
                list.add(stream);
            }
            others = othersThan(state, userId);
        }
        for (RCRoomImpl other : others) {
            other.onRemotePublished(userId, streams);
        }
    }

    public static void unpublish(String roomId, String userId, List<Published> streams) {
        List<RCRoomImpl> others;
        synchronized (ROOMS) {
            Room state = ROOMS.get(roomId);
            if (state == null || !state.users.containsKey(userId)) {
                return;
            }
            List<Published> list = state.users.get(userId);
            for (Published stream : streams) {
                list.removeIf(p -> p.tag.equals(stream.tag) && p.mediaType == stream.mediaType);
            }
            others = othersThan(state, userId);
        }
        for (RCRoomImpl other : others) {
            other.onRemoteUnpublished(userId, streams);
        }
    }

    public static boolean isInRoom(String roomId, String userId) {
        synchronized (ROOMS) {
            Room state = ROOMS.get(roomId);
            return state != null && state.users.containsKey(userId);
        }
    }

    /**
     * The rooms the user is in.
     */
    public static List<String> roomsOf(String userId) {
        List<String> rooms = new ArrayList<>();
        synchronized (ROOMS) {
            for (Map.Entry<String, Room> entry : ROOMS.entrySet()) {
                if (entry.getValue().users.containsKey(userId)) {
                    rooms.add(entry.getKey());
                }
            }
        }
        return rooms;
    }

    public static Map<String, String> getAttributes(String roomId, List<String> keys) {
        Map<String, String> result = new LinkedHashMap<>();
        synchronized (ROOMS) {
            Room state = ROOMS.get(roomId);
            if (state != null) {
                for (Map.Entry<String, String> entry : state.attributes.entrySet()) {
                    if (keys == null || keys.isEmpty() || keys.contains(entry.getKey())) {
                        result.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        return result;
    }

    public static boolean setAttribute(String roomId, String key, String value) {
        synchronized (ROOMS) {
            Room state = ROOMS.get(roomId);
            if (state == null) {
                return false;
            }
            state.attributes.put(key, value);
            return true;
        }
    }

    public static boolean deleteAttributes(String roomId, List<String> keys) {
        synchronized (ROOMS) {
            Room state = ROOMS.get(roomId);
            if (state == null) {
                return false;
            }
            state.attributes.keySet().removeAll(keys);
            return true;
        }
    }

    private static List<RCRoomImpl> othersThan(Room state, String userId) {
        List<RCRoomImpl> others = new ArrayList<>();
        for (Map.Entry<String, RCRoomImpl> entry : state.joined.entrySet()) {
            if (!entry.getKey().equals(userId)) {
                others.add(entry.getValue());
            }
        }
        return others;
    }
}
