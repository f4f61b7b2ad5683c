// Stand-in for the app's endpoints that the youth 1v1 rooms call (K4): the lesson's stars and the
// room's enter/exit report. Answers come from the seeded lessons (seed-classrooms.json) and the
// stars given in this run.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

final class YouthEndpoints {

    /** Stars a 1v1 lesson can hold. */
    static final int MAX_STARS = 5;

    private final ClassroomStore rooms;
    /** Stars given per appointment and user ("appointId/userId"). */
    private final Map<String, Integer> stars = new HashMap<>();

    YouthEndpoints(Store store) {
        try {
            this.rooms = ClassroomStore.load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        rooms.bookings = store;
    }

    Map<String, Function<AppServer.Call, JsonObject>> routes() {
        Map<String, Function<AppServer.Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/User/getAppointStar", this::appointStar);
        r.put("/User/sendStar", this::sendStar);
        r.put("/Im/login_room", this::loginRoom);
        return r;
    }

    /** The lesson of appointId when it is userId's, else null. */
    private ClassroomStore.Room lessonOf(String appointId, String userId) {
        ClassroomStore.Room room = appointId == null ? null : rooms.room(appointId);
        return room != null && room.userId.equals(userId) ? room : null;
    }

    private synchronized JsonObject appointStar(AppServer.Call c) {
        ClassroomStore.Room room = lessonOf(c.param("appointId"), c.param("userId"));
        if (room == null) {
            return fail("no such lesson");
        }
        int given = stars.getOrDefault(room.appointId + "/" + room.userId, 0);
        JsonObject res = new JsonObject();
        res.addProperty("star", given);
        res.addProperty("current_star_num", given);
        res.addProperty("max_star_num", MAX_STARS);
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /** Adds star_num (1 or more) to the lesson's stars, up to MAX_STARS. */
    private synchronized JsonObject sendStar(AppServer.Call c) {
        ClassroomStore.Room room = lessonOf(c.param("appoint_id"), c.param("userId"));
        if (room == null) {
            return fail("no such lesson");
        }
        int add;
        try {
            add = Integer.parseInt(c.param("star_num"));
        } catch (NumberFormatException e) {
            add = 0;
        }
        if (add <= 0) {
            return fail("star_num must be positive");
        }
        String key = room.appointId + "/" + room.userId;
        int total = Math.min(MAX_STARS, stars.getOrDefault(key, 0) + add);
        stars.put(key, total);
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", "");
        res.addProperty("code", String.valueOf(total));
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /**
     * The room's enter ("ain") or exit report: class_id is the socket's class code (class type in the
     * top byte) of a lesson the user holds.
     */
    private JsonObject loginRoom(AppServer.Call c) {
        ClassroomStore.Room room;
        try {
            room = rooms.roomByCode(Long.parseLong(c.param("class_id")));
        } catch (NumberFormatException e) {
            room = null;
        }
        if (room == null || !room.userId.equals(c.param("userId"))) {
            return fail("no such class");
        }
        JsonObject res = new JsonObject();
        res.addProperty("bizId", room.appointId);
        res.addProperty("bizUrl", "");
        res.add("closeRoomTimeArr", new JsonArray());
        res.addProperty("supportUrl", "");
        res.addProperty("serviceTime", System.currentTimeMillis() / 1000);
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    private static JsonObject fail(String message) {
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", message);
        return Endpoints.envelope(2, message, res);
    }
}
