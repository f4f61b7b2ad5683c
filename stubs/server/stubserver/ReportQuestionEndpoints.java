// Stand-in for the app's endpoints of reporting a problem in class (ClassFeedbackDialog, the preview
// class's help): the question options and the trouble notice of stubs/server/seed-report.json, the
// call-back times offered from now on, and the reports and call-back requests made, kept for the run.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.AppServer.Call;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class ReportQuestionEndpoints {

    private static final String[] GROUPS = {"voice", "video", "chat"};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private static ReportQuestionEndpoints current;

    private final Store store;
    private final JsonObject seed;
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> callBacks = new ArrayList<>();

    ReportQuestionEndpoints(Store store) throws IOException {
        this.store = store;
        Path file = CourseDetailStore.dataFile("seed-report.json");
        try (Reader r = file != null ? Files.newBufferedReader(file, StandardCharsets.UTF_8) : new InputStreamReader(
                ReportQuestionEndpoints.class.getResourceAsStream("/seed-report.json"), StandardCharsets.UTF_8)) {
            this.seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        synchronized (ReportQuestionEndpoints.class) {
            current = this;
        }
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/ReportQuestion/getClassQuestionOptions", this::questionOptionsByGroup);
        r.put("/ReportQuestion/troubleTips", c -> ok("troubleTips", seed.get("troubleTips")));
        r.put("/ReportQuestion/reportQuestions", this::report);
        r.put("/ReportQuestion/getDateAndTime", c -> Endpoints.envelope(Endpoints.OK, "success", callBackTimes(LocalDateTime.now())));
        r.put("/ReportQuestion/serviceCallBack", this::callBack);
        return r;
    }

    /** The options [{id, type, text}] of the running server's table (getClassroomInfo's questionOptions); none when stopped. */
    static JsonArray questionOptions() {
        synchronized (ReportQuestionEndpoints.class) {
            return current == null ? new JsonArray() : current.seed.getAsJsonArray("questionOptions").deepCopy();
        }
    }

    /** The reports received in this run, oldest first: {userId, roomId, startTime, options {voice, video, chat: [text]}, text}. */
    public static List<JsonObject> reports() {
        return copy(r -> r.reports);
    }

    /** The call-back requests accepted in this run: {userId, phoneNumber, date (yyyyMMdd), hour, type}. */
    public static List<JsonObject> callBacks() {
        return copy(r -> r.callBacks);
    }

    private static List<JsonObject> copy(Function<ReportQuestionEndpoints, List<JsonObject>> list) {
        ReportQuestionEndpoints r;
        synchronized (ReportQuestionEndpoints.class) {
            r = current;
        }
        if (r == null) {
            return new ArrayList<>();
        }
        synchronized (r) {
            return new ArrayList<>(list.apply(r));
        }
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject res = new JsonObject();
        res.add(key, value);
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    private static JsonObject fail(String reason) {
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", reason);
        return Endpoints.envelope(Endpoints.FAIL, reason, res);
    }

    /** -> QuesOptionsRes {voice, video, chat: [{id, text}], troubleTips}. */
    private JsonObject questionOptionsByGroup(Call c) {
        JsonObject res = new JsonObject();
        for (String group : GROUPS) {
            res.add(group, new JsonArray());
        }
        for (JsonElement e : seed.getAsJsonArray("questionOptions")) {
            JsonObject option = new JsonObject();
            option.add("id", e.getAsJsonObject().get("id"));
            option.add("text", e.getAsJsonObject().get("text"));
            res.getAsJsonArray(e.getAsJsonObject().get("type").getAsString()).add(option);
        }
        res.add("troubleTips", seed.get("troubleTips"));
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    /**
     * userId, roomId, startTime, selectOpetions ({"voice": "1,2", "video": "", "chat": ""}), text: kept
     * with the chosen options' texts; res {phoneNumber} (the user's own, for the call-back form).
     * Nothing chosen and no text, or an id not in the table -> 2.
     */
    private JsonObject report(Call c) {
        JsonObject chosen = new JsonObject();
        boolean any = !c.param("text").isEmpty();
        JsonObject selected = c.param("selectOpetions").isEmpty() ? new JsonObject()
                : JsonParser.parseString(c.param("selectOpetions")).getAsJsonObject();
        for (String group : GROUPS) {
            JsonArray texts = new JsonArray();
            String ids = selected.has(group) ? selected.get(group).getAsString() : "";
            for (String id : ids.isEmpty() ? new String[0] : ids.split(",")) {
                String text = optionText(group, id.trim());
                if (text == null) {
                    return fail("No such question: " + id);
                }
                texts.add(text);
                any = true;
            }
            chosen.add(group, texts);
        }
        if (!any) {
            return fail("Choose a problem or describe it");
        }
        JsonObject report = new JsonObject();
        for (String key : new String[] {"userId", "roomId", "startTime"}) {
            report.addProperty(key, c.param(key));
        }
        report.add("options", chosen);
        report.addProperty("text", c.param("text"));
        synchronized (this) {
            reports.add(report);
        }
        Store.User user = store.userById(c.param("userId"));
        JsonObject res = new JsonObject();
        res.addProperty("phoneNumber", user != null && user.mobile != null ? user.mobile : "");
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    private String optionText(String group, String id) {
        for (JsonElement e : seed.getAsJsonArray("questionOptions")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("type").getAsString().equals(group) && o.get("id").getAsString().equals(id)) {
                return o.get("text").getAsString();
            }
        }
        return null;
    }

    /**
     * CallBackTimeResp {remindMsg, date [{dayName, dateTime (yyyyMMdd), hours [{enable, type, value, text}]}]}: the
     * table's days from today on; today leads with "call me now" (type immediately, enabled within the service
     * hours, else its text says when), and a time is enabled until it begins.
     */
    private JsonObject callBackTimes(LocalDateTime now) {
        JsonObject table = seed.getAsJsonObject("callBack");
        List<String> times = new ArrayList<>();
        table.getAsJsonArray("hours").forEach(h -> times.add(h.getAsString()));
        LocalTime open = LocalTime.parse(times.get(0).split("-")[0]);
        LocalTime close = LocalTime.parse(times.get(times.size() - 1).split("-")[1]);
        JsonArray days = new JsonArray();
        JsonArray names = table.getAsJsonArray("days");
        for (int i = 0; i < names.size(); i++) {
            LocalDate date = now.toLocalDate().plusDays(i);
            JsonArray hours = new JsonArray();
            if (i == 0) {
                LocalTime t = now.toLocalTime();
                hours.add(hour(!t.isBefore(open) && t.isBefore(close), "immediately", table.get("now").getAsString(),
                        table.get("nowClosed").getAsString()));
            }
            for (String time : times) {
                hours.add(hour(date.atTime(LocalTime.parse(time.split("-")[0])).isAfter(now), "appoint", time, ""));
            }
            JsonObject day = new JsonObject();
            day.add("dayName", names.get(i));
            day.addProperty("dateTime", Integer.parseInt(date.format(DAY)));
            day.add("hours", hours);
            days.add(day);
        }
        JsonObject res = new JsonObject();
        res.add("remindMsg", table.get("remindMsg"));
        res.add("date", days);
        return res;
    }

    private static JsonObject hour(boolean enable, String type, String value, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("enable", enable ? 1 : 0);
        o.addProperty("type", type);
        o.addProperty("value", value);
        o.addProperty("text", text);
        return o;
    }

    /**
     * userId, phoneNumber, date (a dateTime offered), hour (a value offered that day), type: kept when that time is
     * still enabled; res {remindMsg} (the table's); otherwise 2 with the reason.
     */
    private JsonObject callBack(Call c) {
        if (c.param("phoneNumber").isEmpty()) {
            return fail("Enter your phone number");
        }
        for (JsonElement d : callBackTimes(LocalDateTime.now()).getAsJsonArray("date")) {
            for (JsonElement h : d.getAsJsonObject().getAsJsonArray("hours")) {
                JsonObject hour = h.getAsJsonObject();
                if (d.getAsJsonObject().get("dateTime").getAsString().equals(c.param("date"))
                        && hour.get("value").getAsString().equals(c.param("hour")) && hour.get("enable").getAsInt() == 1) {
                    JsonObject request = new JsonObject();
                    for (String key : Arrays.asList("userId", "phoneNumber", "date", "hour", "type")) {
                        request.addProperty(key, c.param(key));
                    }
                    synchronized (this) {
                        callBacks.add(request);
                    }
                    return ok("remindMsg", seed.getAsJsonObject("callBack").get("remindMsg"));
                }
            }
        }
        return fail("That time can no longer be booked");
    }
}
