// Stand-in for the app's harmony timetable endpoint (the small-class list) and the AI course
// packages with their timetables (/harmony/AiList), computed from the classroom store.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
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
        r.put("/userprofile/v1/ai_package/front/query_package", c -> packages(c, false));
        r.put("/userprofile/v1/ai_package/front/free/query_package", c -> packages(c, true));
        r.put("/userprofile/v1/ai_package/front/query_timetable", this::packageTimetable);
        r.put("/userprofile/v1/ai_package/front/free/query_timetable", this::packageTimetable);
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
            boolean ai = room.isAi();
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

    private static final int PAGE_SIZE = 10;

    /**
     * The AI course packages, 10 a page (page_no from 1), the free variant only the free ones;
     * course_num_gen is the number of the student's (stu_id) lessons in the package.
     */
    private JsonObject packages(AppServer.Call call, boolean free) {
        String userId = call.param("stu_id");
        if (userId.isEmpty()) {
            return Endpoints.envelope(Endpoints.FAIL, "stu_id missing", null);
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : rooms.aiPackages()) {
            if (!free || p.get("free").getAsBoolean()) {
                JsonObject o = p.deepCopy();
                o.remove("free");
                o.addProperty("course_num_gen", String.valueOf(aiLessons(userId, p.get("course_code").getAsString()).size()));
                all.add(o);
            }
        }
        JsonObject res = page(call, all);
        res.add("banner_item_list", new JsonArray());
        return Endpoints.envelope(Endpoints.OK_GATEWAY, "success", res);
    }

    /**
     * A package's (course_code) timetable: the student's AI lessons of it, earliest first, 10 a
     * page; btn_status 2 completed, 1 open (from an hour before its start until its end), 0 locked.
     */
    private JsonObject packageTimetable(AppServer.Call call) {
        String userId = call.param("stu_id");
        if (userId.isEmpty()) {
            return Endpoints.envelope(Endpoints.FAIL, "stu_id missing", null);
        }
        long now = System.currentTimeMillis() / 1000;
        DateTimeFormatter f = Endpoints.DATE_TIME_SECONDS.withZone(ZoneId.systemDefault());
        List<JsonObject> items = new ArrayList<>();
        for (ClassroomStore.Room room : aiLessons(userId, call.param("course_code"))) {
            long end = room.startTime + room.durationMinutes * 60L;
            boolean done = "completed".equals(rooms.aiLessonStatus(room));
            boolean open = !done && room.startTime - 3600 <= now && now < end;
            JsonObject o = new JsonObject();
            o.addProperty("ai_course_id", room.extra.get("aiCourseId").getAsString());
            o.addProperty("schedule_id", room.extra.get("scheduleId").getAsString());
            o.addProperty("course_code", room.courseId);
            o.addProperty("course_type", String.valueOf(room.classTypeId));
            o.addProperty("cover", room.teacherPic);
            o.addProperty("name", room.className);
            o.addProperty("sort", String.valueOf(items.size() + 1));
            o.addProperty("btn_status", done ? 2 : open ? 1 : 0);
            o.addProperty("btn_status_label", done ? "Completed" : open ? "Start" : "");
            o.addProperty("start_time", f.format(Instant.ofEpochSecond(room.startTime)));
            o.addProperty("end_time", f.format(Instant.ofEpochSecond(end)));
            items.add(o);
        }
        JsonObject res = page(call, items);
        res.addProperty("tips", "Each lesson opens an hour before it starts.");
        return Endpoints.envelope(Endpoints.OK_GATEWAY, "success", res);
    }

    /** The student's AI lessons (class types 10001, 10002) of a course code, earliest first. */
    private List<ClassroomStore.Room> aiLessons(String userId, String courseCode) {
        List<ClassroomStore.Room> list = new ArrayList<>();
        for (ClassroomStore.Room room : rooms.roomsOf(userId)) {
            if (room.isAi() && room.courseId.equals(courseCode)) {
                list.add(room);
            }
        }
        list.sort((a, b) -> Long.compare(a.startTime, b.startTime));
        return list;
    }

    /** The page (page_no from 1) of the items: {list, more}. */
    private static JsonObject page(AppServer.Call call, List<JsonObject> items) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(call.param("page_no")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            list.add(items.get(i));
        }
        JsonObject res = new JsonObject();
        res.add("list", list);
        res.addProperty("more", items.size() > page * PAGE_SIZE ? 1 : 0);
        return res;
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
        boolean ai = room.isAi();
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
