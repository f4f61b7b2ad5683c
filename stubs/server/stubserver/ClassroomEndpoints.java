// Stand-in for the app's classroom endpoints (the HTTP calls the classrooms make) and the start of
// the class socket (ClassSocketServer) that the rooms join.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

final class ClassroomEndpoints {

    private final Store store;
    final ClassroomStore rooms;

    ClassroomEndpoints(Store store) {
        this.store = store;
        try {
            this.rooms = ClassroomStore.load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        rooms.bookings = store;
        ClassSocketServer.restart(rooms);
    }

    Map<String, Function<AppServer.Call, JsonObject>> routes() {
        Map<String, Function<AppServer.Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/OpenClass/TopNavigation", this::topNavigation);
        r.put("/Bbs/schoolIndex", this::schoolIndex);
        r.put("/api/get_func_config", this::funcConfig);
        r.put("/classes/getEnterClassRoomInfo", this::enterRoomInfo);
        r.put("/Ur/getEnterClassRoomInfo", this::enterRoomInfo);
        r.put("/ClassRoom/cancelClass", this::cancelLesson);
        r.put("/Ur/cancelClass", this::cancelLesson);
        r.put("/UrClass/unfollow", this::cancelLesson); // appointId: the UR lesson's course id, with its startTime
        r.put("/CnPreviewCourse/cancelClass", this::cancelLesson);
        r.put("/ClassRoom/classRoomPopUp", this::classRoomPopUp);
        r.putAll(new OpenClassEndpoints(store, rooms).routes());
        r.putAll(new PreviewClassEndpoints(store, rooms).routes());
        r.putAll(new HarmonyEndpoints(rooms).routes());
        r.putAll(new AikidEndpoints(store, rooms).routes());
        return r;
    }

    /**
     * The function switches that a device asks for (token, key_lists_str: a JSON list of keys,
     * device_info_str: its device info with api_level) -> list [{func_key, func_open, params}] of the
     * seeded keys it names, open where the seed opens the key and the device's API level reaches the
     * key's minimum; code 10000. A token of no user is refused (code 2).
     */
    private JsonObject funcConfig(AppServer.Call call) {
        if (store.userByToken(call.param("token")) == null) {
            return Endpoints.envelope(Endpoints.FAIL, "Your session has expired, please sign in again", null);
        }
        com.google.gson.JsonElement keys;
        int apiLevel;
        try {
            keys = com.google.gson.JsonParser.parseString(call.param("key_lists_str"));
            apiLevel = com.google.gson.JsonParser.parseString(call.param("device_info_str"))
                    .getAsJsonObject().get("api_level").getAsInt();
        } catch (RuntimeException e) {
            return Endpoints.envelope(Endpoints.FAIL, "Bad device info or key list", null);
        }
        JsonArray list = new JsonArray();
        for (JsonObject f : rooms.funcConfigs()) {
            if (keys.isJsonArray() && keys.getAsJsonArray().contains(f.get("func_key"))) {
                JsonObject o = new JsonObject();
                o.add("func_key", f.get("func_key"));
                boolean open = f.get("func_open").getAsInt() == 1 && apiLevel >= f.get("min_api_level").getAsInt();
                o.addProperty("func_open", open ? 1 : 0);
                o.add("params", f.get("params"));
                list.add(o);
            }
        }
        JsonObject res = new JsonObject();
        res.add("list", list);
        return Endpoints.envelope(Endpoints.OK_GATEWAY, "success", res);
    }

    private static final int OPEN_CLASS_PAGE_SIZE = 10;

    /** The open-class page's navigation; no banners. */
    private JsonObject topNavigation(AppServer.Call call) {
        JsonObject res = new JsonObject();
        JsonArray navs = new JsonArray();
        for (JsonObject n : rooms.navigation()) {
            navs.add(n);
        }
        res.add("navigation_list", navs);
        res.add("banner_list", new JsonArray());
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    /**
     * One page (1-based, 10 a page) of the open classes still to come, optionally only those on the
     * days in "date" (yyyy-MM-dd, comma-joined) and of the teachers in "teaId" (comma-joined; the
     * filter's option row); appointFlag 1 where userId holds the booking.
     */
    private JsonObject schoolIndex(AppServer.Call call) {
        String userId = call.param("userId");
        int page = Math.max(1, parseInt(call.param("page"), 1));
        String dates = call.param("date");
        String teaIds = call.param("teaId");
        // the booked list (appointment=1): only the classes the user has booked
        boolean bookedOnly = "1".equals(call.param("appointment"));
        long now = System.currentTimeMillis() / 1000;
        List<ClassroomStore.Room> all = new ArrayList<>();
        for (ClassroomStore.Room room : rooms.openClasses(now)) {
            String day = Endpoints.DATE.format(Instant.ofEpochSecond(room.startTime).atZone(ZoneId.systemDefault()));
            if (bookedOnly && (userId == null || !userId.equals(room.userId))) {
                continue;
            }
            if ((dates == null || dates.isEmpty() || Arrays.asList(dates.split(",")).contains(day))
                    && (teaIds.isEmpty() || Arrays.asList(teaIds.split(",")).contains(room.teacherId))) {
                all.add(room);
            }
        }
        int totalPage = (all.size() + OPEN_CLASS_PAGE_SIZE - 1) / OPEN_CLASS_PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * OPEN_CLASS_PAGE_SIZE; i < Math.min(all.size(), page * OPEN_CLASS_PAGE_SIZE); i++) {
            ClassroomStore.Room room = all.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", room.appointId);
            o.addProperty("appointId", room.appointId);
            o.addProperty("title", room.className);
            o.addProperty("classTypeId", String.valueOf(room.classTypeId));
            o.addProperty("teaId", room.teacherId);
            o.addProperty("teaName", room.teacherName);
            o.addProperty("teaPic", room.teacherPic);
            o.addProperty("time", String.valueOf(room.startTime));
            o.addProperty("end_time", String.valueOf(room.startTime + room.durationMinutes * 60L));
            boolean booked = userId != null && userId.equals(room.userId);
            o.addProperty("appointFlag", booked ? "1" : "0");
            o.addProperty("appointNum", booked ? "1" : "0");
            o.addProperty("showOpenTime", Endpoints.DATE_TIME.format(Instant.ofEpochSecond(room.startTime).atZone(ZoneId.systemDefault())));
            // the charge as /OpenClass/classDetail sends it (1 free, 2 paid), with a paid class's price
            String charge = OpenClassEndpoints.extra(room, "is_charge", "1");
            o.addProperty("is_charge", charge);
            if (!"1".equals(charge)) {
                String price = OpenClassEndpoints.extra(room, "nowPriceNum", "0"), unit = OpenClassEndpoints.extra(room, "nowPriceUnit", "");
                o.addProperty("nowPriceNum", price);
                o.addProperty("nowPriceUnit", unit);
                o.addProperty("now_price", price + unit);
            }
            // a class whose sharing gives a red packet (ShareDialog -> /Hongbao/openClassPick)
            if ("1".equals(OpenClassEndpoints.extra(room, "hongbao", "0"))) {
                o.addProperty("hongbao", 1);
                o.addProperty("hongbaoId", OpenClassEndpoints.extra(room, "hongbaoId", ""));
            }
            if (bookedOnly) {
                // the booked list reads its rows in the history shape (OpenClassBean.parseHistoryInfo)
                o.addProperty("lessonName", room.className);
                o.addProperty("lessonType", room.lessonType);
                o.addProperty("teacherID", room.teacherId);
                o.addProperty("teacherName", room.teacherName);
                o.addProperty("teacherPic", room.teacherPic);
                o.addProperty("startTime", Endpoints.DATE_TIME_SECONDS.format(Instant.ofEpochSecond(room.startTime).atZone(ZoneId.systemDefault())));
                o.addProperty("endTime", Endpoints.DATE_TIME_SECONDS.format(Instant.ofEpochSecond(room.startTime + room.durationMinutes * 60L).atZone(ZoneId.systemDefault())));
                o.addProperty("startTimestamp", room.startTime);
                o.addProperty("endTimestamp", room.startTime + room.durationMinutes * 60L);
                o.addProperty("serviceTime", now);
            }
            list.add(o);
        }
        JsonObject openClass = new JsonObject();
        openClass.addProperty("totalPage", totalPage);
        openClass.add("list", list);
        JsonObject res = new JsonObject();
        res.addProperty("lastTime", String.valueOf(now));
        res.add("modules", new JsonArray());
        res.add("ad", new JsonArray());
        res.add("openClass", openClass);
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    /**
     * The group rooms' class info: the room (roomId, its appointment or room id) of the
     * signed-in student, with its members: the room's seeded roster (extra.roster: userId, name,
     * star, avatar) and whoever else is in its class on the class socket now (star 0). A video
     * group room (isVideoClass 1, or without it lesson type 23) lists the members; another room one group of
     * them under its teacher, with their stars added up.
     */
    private JsonObject enterRoomInfo(AppServer.Call call) {
        Store.User u = store.userByToken(call.param("talk_token"));
        ClassroomStore.Room room = u == null ? null : rooms.room(call.param("roomId"));
        if (room == null || !u.id.equals(room.userId)) {
            return Endpoints.envelope(Endpoints.FAIL, "No such class", null);
        }
        Map<String, JsonObject> members = new LinkedHashMap<>();
        JsonArray roster = room.extra != null && room.extra.has("roster") ? room.extra.getAsJsonArray("roster") : new JsonArray();
        for (com.google.gson.JsonElement e : roster) {
            JsonObject m = e.getAsJsonObject();
            members.put(m.get("userId").getAsString(), member(m.get("userId").getAsString(), m.get("name").getAsString(),
                    m.has("star") ? m.get("star").getAsInt() : 0, m.has("avatar") ? m.get("avatar").getAsString() : ""));
        }
        long classCode = ((long) room.classTypeId << 56) | Long.parseLong(room.appointId);
        for (Map.Entry<Long, String> m : ClassSocketServer.names(classCode).entrySet()) {
            members.putIfAbsent(String.valueOf(m.getKey()), member(String.valueOf(m.getKey()), m.getValue(), 0, ""));
        }
        members.putIfAbsent(u.id, member(u.id, u.nickName, 0, u.avatar));
        JsonArray list = new JsonArray();
        // a room's isVideoClass decides (700107: lesson type 23 with 0, the group room), else lesson type 23
        boolean video = room.extra != null && room.extra.has("isVideoClass") ? room.extra.get("isVideoClass").getAsInt() == 1 : room.lessonType == 23;
        if (video) {
            members.values().forEach(list::add);
        } else {
            JsonObject group = new JsonObject();
            group.addProperty("groupid", room.roomId);
            group.addProperty("groupName", room.className);
            group.addProperty("teaUid", room.teacherId);
            group.addProperty("teaId", room.teacherId);
            group.addProperty("teaRole", 1);
            group.addProperty("teaName", room.teacherName);
            JsonArray students = new JsonArray();
            int stars = 0;
            for (JsonObject m : members.values()) {
                students.add(m);
                stars += m.get("star").getAsInt();
            }
            group.addProperty("star", stars);
            group.add("stuList", students);
            list.add(group);
        }
        JsonObject res = new JsonObject();
        res.addProperty("title", room.className);
        res.addProperty("courseId", room.courseId);
        res.addProperty("roomId", Long.parseLong(room.roomId));
        res.addProperty("classId", room.appointId);
        res.addProperty("teacherName", room.teacherName);
        res.addProperty("teaType", "1");
        res.addProperty("stu_name", u.nickName);
        res.addProperty("stu_id", u.id);
        res.addProperty("stu_sex", u.sex);
        res.addProperty("actId", "0");
        res.add("list", list);
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /** A class member as the rooms read it (role 0: a student). */
    private static JsonObject member(String userId, String name, int star, String avatar) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", userId);
        m.addProperty("userId", userId);
        m.addProperty("role", 0);
        m.addProperty("name", name);
        m.addProperty("star", star);
        m.addProperty("avatar", avatar);
        return m;
    }

    /**
     * A detail page's Cancel of the signed-in student's lesson of the classroom store
     * (appointId: the video group's and the big class's /ClassRoom/cancelClass, lesson type 11's
     * /Ur/cancelClass, the UR lesson's /UrClass/unfollow, the CN preview's
     * /CnPreviewCourse/cancelClass): a lesson more than CANCEL_HOURS ahead leaves the student's lists, res
     * {remindMsg}; else 2 with remindMsg.
     */
    private JsonObject cancelLesson(AppServer.Call call) {
        Store.User u = store.userByToken(call.param("talk_token"));
        if (u == null) {
            return fail("Your session has expired, please sign in again", Endpoints.SESSION_EXPIRED);
        }
        String id = call.param("appointId");
        ClassroomStore.Room room = null;
        for (ClassroomStore.Room r : rooms.roomsOf(u.id)) {
            String start = Endpoints.DATE_TIME_SECONDS.format(Instant.ofEpochSecond(r.startTime).atZone(ZoneId.systemDefault()));
            if (r.appointId.equals(id) || (r.courseId.equals(id) && start.equals(call.param("startTime")))) {
                room = r;
            }
        }
        if (!cancellable(room)) {
            return fail("This lesson can no longer be cancelled", Endpoints.FAIL);
        }
        rooms.cancel(room);
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", "Your lesson is cancelled");
        return Endpoints.envelope(Endpoints.OK, "Your lesson is cancelled", res);
    }

    /**
     * The pop-up after leaving the room of a trial lesson (isExperience 1) of the signed-in
     * student (appointId): shown (isShow 1, desc, btnName, jumpUrl: the service page) when the
     * student leaves before the lesson's end, not after it (isShow 0); an unknown lesson -> 2.
     */
    private JsonObject classRoomPopUp(AppServer.Call call) {
        Store.User u = store.userByToken(call.param("talk_token"));
        String id = call.param("appointId");
        ClassroomStore.Room room = u == null || id == null ? null : rooms.room(id);
        if (room == null || !room.appointId.equals(id) || !u.id.equals(room.userId)) {
            return fail("No such lesson", Endpoints.FAIL);
        }
        boolean trial = room.extra != null && room.extra.has("isExperience") && room.extra.get("isExperience").getAsInt() == 1;
        boolean early = System.currentTimeMillis() / 1000 < room.startTime + room.durationMinutes * 60L;
        JsonObject res = new JsonObject();
        res.addProperty("isShow", trial && early ? 1 : 0);
        res.addProperty("desc", "Left the trial lesson early? Our service team can book it again for you.");
        res.addProperty("btnName", "Contact us");
        res.addProperty("jumpUrl", AppServer.baseUrl() + AccountEndpoints.PAGE_PATH.substring(1) + "service");
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /** Hours before its start until which a lesson of the classroom store can be cancelled. */
    static final int CANCEL_HOURS = 1;

    static boolean cancellable(ClassroomStore.Room room) {
        return room != null && room.startTime - System.currentTimeMillis() / 1000 > CANCEL_HOURS * 3600L;
    }

    private static JsonObject fail(String message, int code) {
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", message);
        return Endpoints.envelope(code, message, res);
    }

    private static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
