// Stand-in for the app's open-class endpoints: the class detail, booking (follow) and
// cancelling (unfollow) an open class, and the booking check made when the teacher enters. The
// classes are the class-type-1 rooms of ClassroomStore; a room's userId is the student holding it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class OpenClassEndpoints {

    /** Codes the app's OpenClassRepository.follow tells apart. */
    static final int NEED_PURCHASE = 101;
    static final int ALREADY_BOOKED = 105;

    private final Store store;
    private final ClassroomStore rooms;
    /** The open-class red packets picked: userId + "/" + classId. */
    private final Set<String> picked = new HashSet<>();

    OpenClassEndpoints(Store store, ClassroomStore rooms) {
        this.store = store;
        this.rooms = rooms;
    }

    Map<String, Function<AppServer.Call, JsonObject>> routes() {
        Map<String, Function<AppServer.Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/OpenClass/classDetail", this::classDetail);
        r.put("/OpenClass/follow", this::follow);
        r.put("/OpenClass/unfollow", this::unfollow);
        r.put("/OpenClass/checkAppoint", this::checkAppoint);
        r.put("/OpenClass/classTeacher", this::classTeacher);
        r.put("/OpenClass/getSearchOptions", this::searchOptions);
        r.put("/Hongbao/openClassPick", this::openClassPick);
        return r;
    }

    /** The signed-in student (talk_token), else the userId parameter. */
    private String userId(AppServer.Call call) {
        Store.User u = store.userByToken(call.param("talk_token"));
        return u != null ? u.id : call.param("userId");
    }

    private ClassroomStore.Room openClass(String classId) {
        ClassroomStore.Room room = classId.isEmpty() ? null : rooms.room(classId);
        return room != null && room.classTypeId == 1 ? room : null;
    }

    static String extra(ClassroomStore.Room room, String name, String dflt) {
        JsonElement e = room.extra == null ? null : room.extra.get(name);
        return e == null || e.isJsonNull() ? dflt : e.getAsString();
    }

    private static JsonObject remind(int code, String message) {
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", message);
        return Endpoints.envelope(code, message, res);
    }

    /** classId -> res {remindMsg, classInfo}; isReserved 1 when the caller holds the class. */
    private JsonObject classDetail(AppServer.Call call) {
        ClassroomStore.Room room = openClass(call.param("classId"));
        if (room == null) {
            return remind(Endpoints.FAIL, "No such open class");
        }
        String user = userId(call);
        JsonObject info = new JsonObject();
        synchronized (rooms) {
            info.addProperty("id", room.appointId);
            info.addProperty("appointId", room.appointId);
            info.addProperty("title", room.className);
            info.addProperty("classTypeId", room.classTypeId);
            info.addProperty("isReserved", !user.isEmpty() && user.equals(room.userId) ? "1" : "0");
            info.addProperty("appointNum", room.userId.isEmpty() ? "0" : "1");
            info.addProperty("teaId", room.teacherId);
            info.addProperty("teaName", room.teacherName);
            info.addProperty("teaPic", room.teacherPic);
            // the page reads startTime on the server's clock (GMT+8), against the envelope's
            // serviceTime turned by TimeZoneUtils.serviceTimeToMillis; endTime against the device's
            info.addProperty("startTime", String.valueOf(room.startTime + 8 * 3600));
            info.addProperty("endTime", String.valueOf(room.startTime + room.durationMinutes * 60L));
            info.addProperty("showOpenTime", Endpoints.DATE_TIME.format(java.time.Instant.ofEpochSecond(room.startTime).atZone(java.time.ZoneId.systemDefault())));
            info.addProperty("is_charge", extra(room, "is_charge", "1"));
            info.addProperty("nowPriceNum", extra(room, "nowPriceNum", "0"));
            info.addProperty("nowPriceUnit", extra(room, "nowPriceUnit", ""));
            info.addProperty("bbsIsVideo", extra(room, "bbsIsVideo", "1"));
            info.addProperty("classDesc", room.courseName);
            info.addProperty("pdfUrl", extra(room, "pdfUrl", ""));
            // the class's courseware: its material file on this server (CourseDetailEndpoints.handleMaterial)
            JsonObject courseware = new JsonObject();
            courseware.addProperty("name", room.className);
            courseware.addProperty("url", AppServer.baseUrl() + "material/" + room.appointId + ".pdf");
            JsonArray courseUrlList = new JsonArray();
            courseUrlList.add(courseware);
            info.add("courseUrlList", courseUrlList);
            info.addProperty("blitz", 1);
        }
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", "");
        res.add("classInfo", info);
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    /**
     * Books the class for the caller: 105 when the caller holds it already, 101 (buy first) for a
     * paid class, as the pay side answers unpaid; an ended or unknown class is refused.
     */
    private JsonObject follow(AppServer.Call call) {
        ClassroomStore.Room room = openClass(call.param("classId"));
        String user = userId(call);
        if (room == null || user.isEmpty()) {
            return remind(Endpoints.FAIL, "Booking failed");
        }
        synchronized (rooms) {
            if (user.equals(room.userId)) {
                return remind(ALREADY_BOOKED, "You have booked this class already");
            }
            if (room.startTime + room.durationMinutes * 60L <= System.currentTimeMillis() / 1000) {
                return remind(Endpoints.FAIL, "This class has ended");
            }
            if (!"1".equals(extra(room, "is_charge", "1"))) {
                return remind(NEED_PURCHASE, "Buy a class card to book this class");
            }
            room.userId = user;
        }
        return remind(Endpoints.OK, "Booked");
    }

    /** Cancels the caller's booking; a class the caller does not hold is refused. */
    private JsonObject unfollow(AppServer.Call call) {
        ClassroomStore.Room room = openClass(call.param("classId"));
        String user = userId(call);
        synchronized (rooms) {
            if (room == null || user.isEmpty() || !user.equals(room.userId)) {
                return remind(Endpoints.FAIL, "You have not booked this class");
            }
            room.userId = "";
        }
        return remind(Endpoints.OK, "Cancelled");
    }

    /** Success only when userId holds the class. */
    private JsonObject checkAppoint(AppServer.Call call) {
        ClassroomStore.Room room = openClass(call.param("classId"));
        String user = userId(call);
        synchronized (rooms) {
            if (room == null || user.isEmpty() || !user.equals(room.userId)) {
                return remind(Endpoints.FAIL, "Not booked");
            }
        }
        return remind(Endpoints.OK, "Booked");
    }

    /**
     * Recommend tab: the teacher's (teaId, else the class's teacher) other open classes still to
     * come, in the rows /Bbs/schoolIndex sends (lessonType 0: an open class), with the teacher's info.
     */
    private JsonObject classTeacher(AppServer.Call call) {
        ClassroomStore.Room room = openClass(call.param("classId"));
        String teaId = call.param("teaId").isEmpty() && room != null ? room.teacherId : call.param("teaId");
        String user = userId(call);
        JsonObject tea = new JsonObject();
        JsonArray list = new JsonArray();
        synchronized (rooms) {
            for (ClassroomStore.Room r : rooms.openClasses(System.currentTimeMillis() / 1000)) {
                if (!r.teacherId.equals(teaId)) {
                    continue;
                }
                tea.addProperty("teaId", r.teacherId);
                tea.addProperty("teaName", r.teacherName);
                tea.addProperty("teaPic", r.teacherPic);
                tea.addProperty("desc", r.teacherName + " teaches the open classes " + r.courseName);
                if (room != null && r.appointId.equals(room.appointId)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", r.appointId);
                o.addProperty("title", r.className);
                o.addProperty("lessonType", 0);
                o.addProperty("time", String.valueOf(r.startTime));
                o.addProperty("end_time", String.valueOf(r.startTime + r.durationMinutes * 60L));
                o.addProperty("pic", "");
                o.addProperty("teaName", r.teacherName);
                o.addProperty("teaPic", r.teacherPic);
                o.addProperty("teaId", r.teacherId);
                o.addProperty("showOpenTime", Endpoints.DATE_TIME.format(Instant.ofEpochSecond(r.startTime).atZone(ZoneId.systemDefault())));
                String charge = extra(r, "is_charge", "1"), price = extra(r, "nowPriceNum", "0"), unit = extra(r, "nowPriceUnit", "");
                o.addProperty("is_charge", charge);
                o.addProperty("nowPriceNum", price);
                o.addProperty("nowPriceUnit", unit);
                o.addProperty("now_price", "1".equals(charge) ? "" : price + unit);
                o.addProperty("origin_price", "1".equals(charge) ? "" : price + unit);
                o.addProperty("appointFlag", !user.isEmpty() && user.equals(r.userId) ? 1 : 0);
                list.add(o);
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", list.size() == 0 ? "No other classes yet" : "");
        res.add("teaInfo", tea);
        res.addProperty("totalPage", 1);
        res.add("classList", list);
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    /**
     * School tab filter: the days with open classes to come (yyyy-MM-dd, short week name), and
     * one option row, the teachers of those classes (param teaId, which /Bbs/schoolIndex honours;
     * first "All", value "").
     */
    private JsonObject searchOptions(AppServer.Call call) {
        JsonArray dates = new JsonArray();
        Set<String> days = new HashSet<>();
        JsonArray teachers = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("show_name", "All");
        all.addProperty("value", "");
        teachers.add(all);
        Set<String> teaIds = new HashSet<>();
        for (ClassroomStore.Room r : rooms.openClasses(System.currentTimeMillis() / 1000)) {
            ZonedDateTime start = Instant.ofEpochSecond(r.startTime).atZone(ZoneId.systemDefault());
            if (days.add(Endpoints.DATE.format(start))) {
                JsonObject d = new JsonObject();
                d.addProperty("date_time", Endpoints.DATE.format(start));
                d.addProperty("week", start.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
                dates.add(d);
            }
            if (teaIds.add(r.teacherId)) {
                JsonObject t = new JsonObject();
                t.addProperty("show_name", r.teacherName);
                t.addProperty("value", r.teacherId);
                teachers.add(t);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("title", "Teacher");
        row.addProperty("param", "teaId");
        row.add("list", teachers);
        JsonArray params = new JsonArray();
        params.add(row);
        JsonObject options = new JsonObject();
        options.add("dates", dates);
        options.add("params", params);
        JsonObject res = new JsonObject();
        res.add("options", options);
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    /**
     * The red packet for sharing an open class whose seed extra has hongbao 1 (its
     * hongbaoId): once per student and class -> 1 with type 2 (the red packet toast), then 2.
     */
    private JsonObject openClassPick(AppServer.Call call) {
        Store.User u = store.userByToken(call.param("talk_token"));
        ClassroomStore.Room room = openClass(call.param("classId"));
        if (u == null || room == null || !"1".equals(extra(room, "hongbao", "0"))
                || !extra(room, "hongbaoId", "").equals(call.param("hongbaoId"))) {
            return remind(Endpoints.FAIL, "This class has no red packet");
        }
        synchronized (picked) {
            if (!picked.add(u.id + "/" + room.appointId)) {
                return remind(Endpoints.FAIL, "You have taken this red packet already");
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("type", 2);
        res.addProperty("url", "");
        res.addProperty("remindMsg", "Red packet: " + extra(room, "hongbaoMoney", "") + " for sharing " + room.className);
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }
}
