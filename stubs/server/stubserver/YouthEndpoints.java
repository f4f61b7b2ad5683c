// Stand-in for the app's endpoints that the youth 1v1 rooms call: the lesson's stars and the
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
    private final Store store;
    /** Stars given per appointment and user ("appointId/userId"). */
    private final Map<String, Integer> stars = new HashMap<>();
    /** The student's answer to a substitute teacher per lesson (appointId): true allowed, false declined. */
    private final Map<String, Boolean> substituteChoices = new HashMap<>();

    YouthEndpoints(Store store) {
        this.store = store;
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
        r.put("/ClassRoom/getSubstituteData", this::substituteData);
        r.put("/ClassRoom/saveSubstituteData", this::saveSubstitute);
        r.put("/ClassRoom/setSubstitute", this::setSubstitute);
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

    /** The signed-in user's lesson of the appointId parameter, else null. */
    private ClassroomStore.Room ownLesson(AppServer.Call c) {
        Store.User u = store.userByToken(c.param("talk_token"));
        return u == null ? null : lessonOf(c.param("appointId"), u.id);
    }

    /**
     * The substitute state of a lesson of the user: status 0 when its teacher comes; for a lesson whose teacher
     * can't come (the seed's substituteTeacher), 2 asking the student (with the tip of the automatic choice), 1
     * with the new teacher once allowed (for this lesson, or always by /ClassRoom/setSubstitute), 3 once declined.
     */
    private synchronized JsonObject substituteData(AppServer.Call c) {
        ClassroomStore.Room room = ownLesson(c);
        if (room == null) {
            return fail("no such lesson");
        }
        JsonObject res = new JsonObject();
        if (room.substituteTeacher == null) {
            res.addProperty("status", 0);
            return Endpoints.envelope(Endpoints.OK, "", res);
        }
        Boolean choice = substituteChoices.get(room.appointId);
        if (choice == null && Boolean.TRUE.equals(store.userById(room.userId).allowSubstitute)) {
            choice = true;
        }
        res.addProperty("status", choice == null ? 2 : choice ? 1 : 3);
        JsonObject original = new JsonObject();
        original.addProperty("teaId", room.teacherId);
        original.addProperty("teaNickName", room.teacherName);
        original.addProperty("teaPicUrl", room.teacherPic);
        JsonObject data = new JsonObject();
        data.add("originalTeaInfo", original);
        data.add("nowTeaInfo", Boolean.TRUE.equals(choice) ? room.substituteTeacher.deepCopy() : original);
        res.add("substituteData", data);
        res.addProperty("substituteTips", "Always allow a substitute teacher when mine can't come");
        res.addProperty("costType", "month");
        res.addProperty("costTypeText", "");
        res.addProperty("costNum", 0);
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /** The student's answer for the lesson (isNeedSubstitute 1 allow, 0 decline), kept: status 1 or 0. */
    private synchronized JsonObject saveSubstitute(AppServer.Call c) {
        ClassroomStore.Room room = ownLesson(c);
        String need = c.param("isNeedSubstitute");
        if (room == null || room.substituteTeacher == null || !need.matches("[01]")) {
            return fail("no substitute for this lesson");
        }
        substituteChoices.put(room.appointId, "1".equals(need));
        JsonObject res = new JsonObject();
        res.addProperty("status", Integer.parseInt(need));
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /** The user's automatic choice (isAllowSubstitute 1 or 0), kept on the user; /User/getGKConfig sends it back. */
    private JsonObject setSubstitute(AppServer.Call c) {
        Store.User u = store.userByToken(c.param("talk_token"));
        String allow = c.param("isAllowSubstitute");
        if (u == null || !allow.matches("[01]")) {
            return fail("not signed in");
        }
        store.setAllowSubstitute(u, "1".equals(allow));
        JsonObject res = new JsonObject();
        res.addProperty("status", Integer.parseInt(allow));
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    private static JsonObject fail(String message) {
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", message);
        return Endpoints.envelope(2, message, res);
    }
}
