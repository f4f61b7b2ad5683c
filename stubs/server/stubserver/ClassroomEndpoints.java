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
        r.putAll(new OpenClassEndpoints(store, rooms).routes());
        r.putAll(new PreviewClassEndpoints(store, rooms).routes());
        r.putAll(new HarmonyEndpoints(rooms).routes());
        r.putAll(new AikidEndpoints(store, rooms).routes());
        return r;
    }

    /**
     * K12: the function switches that a device asks for (token, key_lists_str: a JSON list of keys,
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
            // a class whose sharing gives a red packet (issue 55: ShareDialog -> /Hongbao/openClassPick)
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

    private static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
