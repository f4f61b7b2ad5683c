// Stand-in for the app's harmony timetable endpoint (the small-class list, K11), computed from the
// classroom store.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class HarmonyEndpoints {

    private static final long WEEK = 7 * 24 * 3600L;

    private final ClassroomStore rooms;

    HarmonyEndpoints(ClassroomStore rooms) {
        this.rooms = rooms;
    }

    Map<String, Function<AppServer.Call, JsonObject>> routes() {
        Map<String, Function<AppServer.Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/timetable/v2/student/harmony/front/query_timetable_v2", this::timetable);
        return r;
    }

    /**
     * The student's group lessons (class types 9 and 16, shown as course type 23) and AI lessons
     * (class types 10001 and 10002, shown as that course type, with schedule_id and ai_course_id)
     * that have not ended: this week's (starting within 7 days) and next week's (7 to 14 days), earliest first.
     */
    private JsonObject timetable(AppServer.Call call) {
        String userId = call.param("stu_id");
        if (userId.isEmpty()) {
            return Endpoints.envelope(0, "stu_id missing", null);
        }
        long now = System.currentTimeMillis() / 1000;
        JsonArray thisWeek = new JsonArray();
        JsonArray nextWeek = new JsonArray();
        List<ClassroomStore.Room> list = rooms.roomsOf(userId);
        list.sort((a, b) -> Long.compare(a.startTime, b.startTime));
        for (ClassroomStore.Room room : list) {
            long end = room.startTime + room.durationMinutes * 60L;
            boolean ai = room.classTypeId == 10001 || room.classTypeId == 10002;
            if ((room.classTypeId != 9 && room.classTypeId != 16 && !ai) || end <= now) {
                continue;
            }
            if (room.startTime < now + WEEK) {
                thisWeek.add(lesson(room, end));
            } else if (room.startTime < now + 2 * WEEK) {
                nextWeek.add(lesson(room, end));
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("type", 1);
        res.addProperty("title", "Small classes");
        res.addProperty("ai_reading_disable_tips", "");
        res.add("current_week", week("This week", thisWeek));
        res.add("next_week", week("Next week", nextWeek));
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    private static JsonObject week(String title, JsonArray lessons) {
        JsonObject w = new JsonObject();
        w.addProperty("title", title);
        w.addProperty("sub_title", "");
        w.add("lesson_list", lessons);
        w.addProperty("tips", "");
        return w;
    }

    private static JsonObject lesson(ClassroomStore.Room room, long end) {
        DateTimeFormatter f = Endpoints.DATE_TIME_SECONDS.withZone(ZoneId.systemDefault());
        JsonObject o = new JsonObject();
        o.addProperty("appoint_id", room.appointId);
        boolean ai = room.classTypeId == 10001 || room.classTypeId == 10002;
        o.addProperty("course_type", ai ? room.classTypeId : 23);
        if (ai) {
            o.addProperty("schedule_id", room.extra.get("scheduleId").getAsString());
            o.addProperty("ai_course_id", room.extra.get("aiCourseId").getAsString());
        }
        o.addProperty("item_type", 2);
        o.addProperty("btn_status", 1);
        o.addProperty("appoint_status", 1);
        o.addProperty("title", room.className);
        o.addProperty("sub_title", room.teacherName);
        o.addProperty("course_type_label", room.courseName);
        o.addProperty("start_time", f.format(Instant.ofEpochSecond(room.startTime)));
        o.addProperty("end_time", f.format(Instant.ofEpochSecond(end)));
        o.add("menu_list", new JsonArray());
        return o;
    }
}
