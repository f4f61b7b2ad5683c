// Stand-in for the app's preview-class (script replay) endpoints: the classroom info of a
// preview lesson (its students and where its script lies) and the script file itself, built from
// the lesson in ClassroomStore: the teacher enters when the lesson starts and leaves when it ends.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

final class PreviewClassEndpoints {

    static final String SCRIPT_PATH = "/preview/script/";
    static final String COURSEWARE_PATH = "/preview/courseware/";

    private static ClassroomStore current;

    private final Store store;
    private final ClassroomStore rooms;

    PreviewClassEndpoints(Store store, ClassroomStore rooms) {
        this.store = store;
        this.rooms = rooms;
        synchronized (PreviewClassEndpoints.class) {
            current = rooms;
        }
    }

    Map<String, Function<AppServer.Call, JsonObject>> routes() {
        Map<String, Function<AppServer.Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/CnPreviewCourse/getClassroomInfo", this::classroomInfo);
        return r;
    }

    /**
     * appointId, stuId -> the students (the caller) and aiSource.videoDotUrl, the lesson's script;
     * an unknown lesson -> 2.
     */
    private JsonObject classroomInfo(AppServer.Call call) {
        ClassroomStore.Room room = call.param("appointId").isEmpty() ? null : rooms.room(call.param("appointId"));
        if (room == null) {
            JsonObject res = new JsonObject();
            res.addProperty("remindMsg", "No such lesson");
            return Endpoints.envelope(Endpoints.FAIL, "No such lesson", res);
        }
        String stuId = call.param("stuId");
        Store.User user = store.userById(stuId);
        JsonArray students = new JsonArray();
        JsonObject self = new JsonObject();
        self.addProperty("uid", stuId);
        self.addProperty("userId", stuId);
        self.addProperty("role", 0);
        self.addProperty("name", user != null && user.nickName != null ? user.nickName : stuId);
        self.addProperty("star", 0);
        self.addProperty("avatar", user != null && user.avatar != null ? user.avatar : "");
        students.add(self);

        JsonObject source = new JsonObject();
        source.addProperty("offsetDuration", "0");
        source.addProperty("videoDotUrl", AppServer.baseUrl() + SCRIPT_PATH.substring(1) + room.appointId);
        source.addProperty("videoBaseUrl", "");
        source.add("teacherVideoList", new JsonArray());
        source.add("videoDuration", new JsonArray());

        JsonObject res = new JsonObject();
        res.addProperty("serviceTime", System.currentTimeMillis() / 1000);
        res.add("stuList", students);
        res.add("questionOptions", ReportQuestionEndpoints.questionOptions());
        res.add("aiSource", source);
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    /**
     * One script record: a 2-digit length, "[enterTime,msgType,command,count]", then count payload
     * bytes, the last a newline.
     */
    private static void record(ByteArrayOutputStream out, long enterTime, int msgType, String command, String payload) {
        byte[] body = (payload + "\n").getBytes(StandardCharsets.UTF_8);
        String header = "[" + enterTime + "," + msgType + "," + command + "," + body.length + "]";
        byte[] head = header.getBytes(StandardCharsets.UTF_8);
        out.write(String.format("%02d", head.length).getBytes(StandardCharsets.UTF_8), 0, 2);
        out.write(head, 0, head.length);
        out.write(body, 0, body.length);
    }

    private static String memberChange(String state) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("type", "tea");
        o.add("data", new JsonArray());
        return o.toString();
    }

    /** GET /preview/courseware/{appointId}: the lesson's courseware page (the H5 controller the room opens); unknown -> 404. */
    static void handleCourseware(HttpExchange ex) throws IOException {
        ClassroomStore.Room room = room(ex, COURSEWARE_PATH);
        Endpoints.sendBytes(ex, "text/html; charset=utf-8", room == null ? null
                : ("<html><head><title>" + room.className + "</title></head><body></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** GET /preview/script/{appointId}: the lesson's script, times in ms from the lesson's start. */
    static void handleScript(HttpExchange ex) throws IOException {
        ClassroomStore.Room room = room(ex, SCRIPT_PATH);
        byte[] bytes = null;
        if (room != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            record(out, 0, 1, "memberChange", memberChange("enter"));
            record(out, room.durationMinutes * 60_000L, 1, "memberChange", memberChange("out"));
            bytes = out.toByteArray();
        }
        Endpoints.sendBytes(ex, "application/octet-stream", bytes);
    }

    /** The classroom-store lesson whose appointment id follows the path prefix; null when unknown. */
    private static ClassroomStore.Room room(HttpExchange ex, String prefix) {
        String id = ex.getRequestURI().getPath().substring(prefix.length());
        ClassroomStore rooms;
        synchronized (PreviewClassEndpoints.class) {
            rooms = current;
        }
        return rooms == null || id.isEmpty() ? null : rooms.room(id);
    }
}
