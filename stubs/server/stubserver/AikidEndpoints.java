// Stand-in for the app's aikid server as the Unity lesson uses it: the AI user's login, the
// scheduled lesson with its modules, each module's lesson text, the device feature switches and the
// lesson engine's config (reached through the aikid transfer). AI lessons are the rooms of
// seed-classrooms.json with class type 10001/10002; the switches and config are its "aiConfig".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class AikidEndpoints {

    /**
     * GET /aikid/lesson/{user_course_id}?stu_id=: the module's lesson text, Base64, as the app's asset
     * download reads it. Served over HTTPS (the app turns lesson URLs to https), by the lesson CDN.
     */
    static final String LESSON_PATH = "/aikid/lesson/";

    private static ClassroomStore current;
    private static HttpsServer cdn;

    private final Store store;
    private final ClassroomStore rooms;

    AikidEndpoints(Store store, ClassroomStore rooms) {
        this.store = store;
        this.rooms = rooms;
        synchronized (AikidEndpoints.class) {
            current = rooms;
        }
    }

    /**
     * The TLS of this server's https listeners (the lesson CDN, SlashFront): certificate
     * stubs/server/stub-tls.p12, which stub-trust.p12 trusts.
     */
    static SSLContext tls() throws IOException {
        Path file = null;
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null && file == null; dir = dir.getParent()) {
            if (Files.isRegularFile(dir.resolve("stubs/server/stub-tls.p12"))) {
                file = dir.resolve("stubs/server/stub-tls.p12");
            }
        }
        if (file == null) {
            throw new IOException("stubs/server/stub-tls.p12 not found");
        }
        try (InputStream in = Files.newInputStream(file)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "stubpass".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "stubpass".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            // The JDK's TLS starts up now, before Robolectric puts Conscrypt first among the
            // providers: started later, its key exchange setup fails and each handshake is reset.
            tls.createSSLEngine();
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Starts the lesson CDN on 127.0.0.1 (HTTPS with {@link #tls()}); returns its base URL. */
    static synchronized String startCdn(SSLContext tls) throws IOException {
        stopCdn();
        cdn = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        cdn.setHttpsConfigurator(new HttpsConfigurator(tls));
        cdn.createContext(LESSON_PATH, AikidEndpoints::handleLesson);
        cdn.start();
        return cdnBaseUrl();
    }

    static synchronized void stopCdn() {
        if (cdn != null) {
            cdn.stop(0);
            cdn = null;
        }
    }

    /** Serves one more path on the running CDN (the picture books' files, which the app fetches over https). */
    static synchronized void serveOnCdn(String path, com.sun.net.httpserver.HttpHandler handler) {
        cdn.createContext(path, handler);
    }

    static synchronized String cdnBaseUrl() {
        return cdn == null ? null : "https://127.0.0.1:" + cdn.getAddress().getPort() + "/";
    }

    Map<String, Function<AppServer.Call, JsonObject>> routes() {
        Map<String, Function<AppServer.Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/aikid/v1/user/login", this::login);
        r.put("/aikid/v1/user/front/get_schedule_lesson", this::scheduleLesson);
        r.put("/aikid/v1/transfer/aikids/version/android_feature", this::feature);
        r.put("/aikid/v1/transfer/user/getConfig", this::config);
        r.put("/aikid/v1/transfer/gkids/user/course/record", this::courseRecord);
        r.put("/aikid/v1/transfer/gkids/weekend_quiz/course_record", this::courseRecord);
        r.put("/timetable/v2/student/aikid/front/schedule/update_completed", this::updateCompleted);
        return r;
    }

    private static JsonObject refuse(String reason) {
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", reason);
        return Endpoints.envelope(Endpoints.FAIL, reason, res);
    }

    /** stu_id -> the AI user (child from the student's profile, a new token); an unknown student -> 2. */
    private JsonObject login(AppServer.Call c) {
        Store.User u = store.userById(c.param("stu_id"));
        if (u == null) {
            return refuse("Unknown student");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject child = new JsonObject();
        child.addProperty("id", u.id);
        child.addProperty("parent_id", u.id);
        child.addProperty("name", u.nickName);
        child.addProperty("english_name", u.nickName);
        child.addProperty("gender", "1".equals(u.sex) ? "male" : "2".equals(u.sex) ? "female" : "");
        child.addProperty("level", parseInt(u.level));
        child.addProperty("school_age", "");
        child.addProperty("avatar", u.avatar == null ? "" : u.avatar);
        child.addProperty("created_time", now);
        child.addProperty("updated_time", now);
        JsonObject user = new JsonObject();
        user.addProperty("id", u.id);
        user.addProperty("gkidno", parseInt(u.id));
        user.addProperty("name", u.nickName);
        user.addProperty("phone", u.mobile);
        user.addProperty("token", token);
        user.addProperty("created_time", now);
        user.addProperty("updated_time", now);
        JsonObject res = new JsonObject();
        res.addProperty("created", false);
        res.add("child", child);
        res.add("user", user);
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    /**
     * stu_id, schedule_id, ai_course_id (may be empty) -> the student's scheduled AI lesson and its
     * modules, each with the URL of its lesson text; another student's or an unknown schedule, or
     * another AI course -> 2.
     */
    private JsonObject scheduleLesson(AppServer.Call c) {
        String userId = c.param("stu_id");
        ClassroomStore.Room room = rooms.aiLesson(c.param("schedule_id"));
        if (room == null || !room.userId.equals(userId)) {
            return refuse("No such lesson");
        }
        String aiCourseId = c.param("ai_course_id");
        if (!aiCourseId.isEmpty() && !aiCourseId.equals(room.extra.get("aiCourseId").getAsString())) {
            return refuse("The lesson is not part of this AI course");
        }
        JsonObject res = new JsonObject();
        res.addProperty("id", room.extra.get("scheduleId").getAsString());
        res.addProperty("child_id", room.userId);
        res.addProperty("name", room.className);
        res.addProperty("course_type", room.courseName);
        res.addProperty("level", room.extra.get("level").getAsString());
        res.addProperty("scheduled_at", room.startTime);
        res.addProperty("status", rooms.aiLessonStatus(room));
        res.addProperty("is_course_generated", true);
        res.addProperty("is_course_ongoing", room.startTime <= System.currentTimeMillis() / 1000);
        JsonObject correction = new JsonObject();
        correction.addProperty("enabled", false);
        res.add("correction", correction);
        JsonArray subs = new JsonArray();
        int order = 0;
        for (JsonElement e : room.extra.getAsJsonArray("subs")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject sub = new JsonObject();
            for (String k : seed.keySet()) {
                if (!"lesson".equals(k)) {
                    sub.add(k, seed.get(k).deepCopy());
                }
            }
            sub.addProperty("session_order", ++order);
            sub.addProperty("url", cdnBaseUrl() + LESSON_PATH.substring(1) + seed.get("user_course_id").getAsString());
            subs.add(sub);
        }
        res.add("subs", subs);
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    /**
     * JSON lesson record {schema_version, child_id, star_number, is_complete, record_id, schedule_id,
     * user_course_id, sessions, eval_map, appkey} -> the module's state after the record: a complete
     * record marks it done; a record of another child's lesson or of a module not in the lesson -> 2.
     */
    private JsonObject courseRecord(AppServer.Call c) {
        ClassroomStore.Room room = rooms.aiLesson(c.param("schedule_id"));
        if (room == null || !room.userId.equals(c.param("child_id"))) {
            return refuse("No such lesson");
        }
        JsonObject state = rooms.recordAiModule(room, c.param("user_course_id"),
                "1".equals(c.param("is_complete")), parseInt(c.param("star_number")));
        if (state == null) {
            return refuse("The module is not part of this lesson");
        }
        JsonObject res = new JsonObject();
        res.addProperty("record_id", c.param("record_id"));
        res.addProperty("schedule_id", c.param("schedule_id"));
        res.addProperty("user_course_id", c.param("user_course_id"));
        res.add("is_done", state.get("is_done"));
        res.add("star_number", state.get("star_number"));
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    /**
     * stu_id, appoint_id, schedule_id, ai_course_id (may be absent), timestamp, appkey -> the AI
     * lesson is completed; res {biz_id (the schedule)}; another student's or unknown schedule, or
     * another appointment or AI course -> 2.
     */
    private JsonObject updateCompleted(AppServer.Call c) {
        ClassroomStore.Room room = rooms.aiLesson(c.param("schedule_id"));
        if (room == null || !room.userId.equals(c.param("stu_id"))) {
            return refuse("No such lesson");
        }
        String appointId = c.param("appoint_id");
        String aiCourseId = c.param("ai_course_id");
        if ((!appointId.isEmpty() && !appointId.equals(room.appointId))
                || (!aiCourseId.isEmpty() && !aiCourseId.equals(room.extra.get("aiCourseId").getAsString()))) {
            return refuse("The lesson is not part of this appointment");
        }
        rooms.completeAiLesson(room);
        JsonObject res = new JsonObject();
        res.addProperty("biz_id", room.extra.get("scheduleId").getAsString());
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    /** appkey, version (SDK level), brand, manufacturer, model -> the first feature rule for the model (or "*"). */
    private JsonObject feature(AppServer.Call c) {
        JsonObject rule = null;
        for (JsonElement e : rooms.aiConfig().getAsJsonArray("features")) {
            String model = e.getAsJsonObject().get("model").getAsString();
            if (model.equals(c.param("model")) || model.equals("*")) {
                rule = e.getAsJsonObject();
                break;
            }
        }
        if (rule == null) {
            return refuse("No features for this device");
        }
        JsonObject res = new JsonObject();
        res.addProperty("discard_ms", rule.get("discard_ms").getAsInt());
        res.addProperty("no_echo", rule.get("no_echo").getAsInt());
        res.addProperty("skip_lv", rule.get("skip_lv").getAsInt());
        JsonObject dict = new JsonObject();
        dict.addProperty("no_face", rule.get("no_face").getAsInt());
        res.add("custom_dict", dict);
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    /**
     * os (the app's version name) -> the lesson engine's config, bare (not in an envelope, as the
     * gkid API answers): upgrade flags against the store's minimum and latest versions, eval config
     * and client features from aiConfig.
     */
    private JsonObject config(AppServer.Call c) {
        Store.Config cfg = store.config();
        String version = c.param("os");
        JsonObject ai = rooms.aiConfig();
        JsonObject o = new JsonObject();
        o.add("eval_config", ai.get("eval_config"));
        o.add("client_features", ai.get("client_features"));
        o.addProperty("merge_your_talk", false);
        o.addProperty("need_to_upgrade", Endpoints.compareVersions(cfg.minVersion, version) > 0);
        o.addProperty("suggest_upgrade", Endpoints.compareVersions(cfg.latestVersion, version) > 0);
        o.addProperty("link", "");
        return o;
    }

    /** The lesson text of the module, Base64; a module not of the student's lessons -> 404. */
    static void handleLesson(HttpExchange ex) throws IOException {
        String userCourseId = ex.getRequestURI().getPath().substring(LESSON_PATH.length());
        String query = ex.getRequestURI().getRawQuery();
        String userId = "";
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("stu_id=")) {
                    userId = URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
                }
            }
        }
        ClassroomStore rooms;
        synchronized (AikidEndpoints.class) {
            rooms = current;
        }
        JsonObject lesson = rooms == null ? null : rooms.aiModuleLesson(userId, userCourseId);
        Endpoints.sendBytes(ex, "text/plain; charset=utf-8", lesson == null ? null
                : Base64.getEncoder().encode(lesson.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
