// Stand-in for the app's endpoints of the new teacher evaluation (EvaluateTeacherNewActivity,
// EvaluateResultActivity): the form's options (stubs/server/seed-evaluation.json), the student's
// evaluation of a lesson (kept here) and the result page's texts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.AppServer.Call;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * An evaluation answers the seed's continusClass question (its param: 1 more lessons, 0 not), picks
 * values of the option groups of that answer (paramsContinue or paramsStop; a group's param carries
 * its values comma-separated, as the app joins them) and may hold a comment (the textarea's param).
 * It is kept per lesson (appointId: a lesson of the caller's as BespokeEndpoints.ownLesson finds it, a
 * booking, one taken before or one of the remarks list); a new one replaces the lesson's earlier one.
 */
final class EvaluationEndpoints {

    /** What the student sent for one lesson. */
    static final class Evaluation {
        String userId;
        String teacherId;
        Map<String, String> values = new HashMap<>();
    }

    private final Store store;
    private final BespokeEndpoints bespoke;
    private final JsonObject seed;
    /** By lesson, oldest first. */
    private final Map<String, Evaluation> evaluations = new LinkedHashMap<>();

    EvaluationEndpoints(Store store, BespokeEndpoints bespoke) throws IOException {
        this.store = store;
        this.bespoke = bespoke;
        this.seed = loadSeed();
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/Evaluation/getEvaluationOptions", this::options);
        r.put("/Evaluation/addEvaluation", this::add);
        r.put("/Evaluation/getEvaluationInfo", this::info);
        r.put("/evaluate/stu_experience_comment/query_comment_mode", this::commentMode);
        r.put("/evaluate/v2/teacher_grading_label/query_teacher_grading_label_list", this::commentLabels);
        r.put("/evaluate/stu_experience_comment/add_comment", this::addComment);
        return r;
    }

    private static JsonObject loadSeed() throws IOException {
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve("stubs/server/seed-evaluation.json");
            if (Files.isRegularFile(candidate)) {
                try (Reader r = Files.newBufferedReader(candidate, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            dir = dir.getParent();
        }
        InputStream in = EvaluationEndpoints.class.getResourceAsStream("/seed-evaluation.json");
        if (in == null) {
            throw new IOException("seed-evaluation.json not found");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /**
     * teacherId -> TeacherEvaluateBean: isCol (the caller collected the teacher), history, options
     * {teaId, teaName, teaPic, showText, continusClass, paramsContinue, paramsStop}; the textarea's
     * defaultValue is the caller's last comment on that teacher when there is one.
     */
    private synchronized JsonObject options(Call c) {
        Store.User u = bespoke.student(c);
        if (u == null) {
            return BespokeEndpoints.expired();
        }
        Store.Teacher t = store.teacher(c.param("teacherId"));
        if (t == null) {
            return fail("No such teacher");
        }
        JsonObject options = new JsonObject();
        options.addProperty("teaId", t.id);
        options.addProperty("teaName", t.name);
        options.addProperty("teaPic", t.pic);
        options.addProperty("showText", seed.get("showText").getAsString());
        options.add("continusClass", seed.get("continusClass").deepCopy());
        String comment = lastComment(u.id, t.id);
        for (String k : new String[] {"paramsContinue", "paramsStop"}) {
            JsonArray params = seed.getAsJsonArray(k).deepCopy();
            for (JsonElement e : params) {
                JsonObject p = e.getAsJsonObject();
                if ("textarea".equals(p.get("type").getAsString()) && comment != null) {
                    p.addProperty("defaultValue", comment);
                }
            }
            options.add(k, params);
        }
        JsonObject res = new JsonObject();
        res.addProperty("isCol", bespoke.collected(u.id, t.id) ? "y" : "n");
        res.addProperty("history", lastComment(u.id, t.id) == null ? "n" : "y");
        res.add("options", options);
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    /**
     * userId, teacherId, appointId, the continusClass param (1/0), the chosen groups' values and the
     * textarea's comment -> RecommendTeaResp {remindMsg, recommendTeacher: the lesson's teacher}; kept for
     * the lesson. Refused (2): not the caller's lesson with that teacher, one not ended, no answer, an
     * unknown value, more than a group's maxNum, a required group left empty.
     */
    private synchronized JsonObject add(Call c) {
        Store.User u = bespoke.student(c);
        if (u == null) {
            return BespokeEndpoints.expired();
        }
        String appointId = c.param("appointId");
        String[] lesson = bespoke.ownLesson(u, appointId);
        JsonObject refused = refuseUnlessEnded(lesson, c.param("teacherId"));
        if (refused != null) {
            return refused;
        }
        String key = seed.getAsJsonObject("continusClass").get("param").getAsString();
        String answer = c.param(key);
        if (!answer.equals("1") && !answer.equals("0")) {
            return fail("Please answer every question");
        }
        Evaluation ev = new Evaluation();
        ev.userId = u.id;
        ev.teacherId = lesson[0];
        ev.values.put(key, answer);
        for (JsonElement e : seed.getAsJsonArray(answer.equals("1") ? "paramsContinue" : "paramsStop")) {
            JsonObject p = e.getAsJsonObject();
            if ("textarea".equals(p.get("type").getAsString())) {
                ev.values.put(p.get("param").getAsString(), c.param(p.get("param").getAsString()));
                continue;
            }
            for (JsonElement g : p.getAsJsonArray("data")) {
                JsonObject group = g.getAsJsonObject();
                String param = group.get("param").getAsString();
                List<String> chosen = new ArrayList<>();
                for (String v : c.param(param).split(",")) {
                    if (!v.trim().isEmpty()) {
                        chosen.add(v.trim());
                    }
                }
                List<String> known = new ArrayList<>();
                for (JsonElement item : group.getAsJsonArray("list")) {
                    known.add(item.getAsJsonObject().get("value").getAsString());
                }
                if (!known.containsAll(chosen) || chosen.size() > group.get("maxNum").getAsInt()) {
                    return fail("Unknown choice for " + group.get("title").getAsString());
                }
                if (chosen.isEmpty() && group.get("isRequired").getAsBoolean()) {
                    return fail(group.get("title").getAsString() + " is required");
                }
                ev.values.put(param, String.join(",", chosen));
            }
        }
        evaluations.remove(appointId);
        evaluations.put(appointId, ev);
        Store.Teacher t = store.teacher(lesson[0]);
        int marks = 0;
        List<String> students = new ArrayList<>();
        for (Evaluation other : evaluations.values()) {
            if (other.teacherId.equals(lesson[0]) && "1".equals(other.values.get(key))) {
                marks++;
                if (!students.contains(other.userId)) {
                    students.add(other.userId);
                }
            }
        }
        JsonObject teacher = new JsonObject();
        teacher.addProperty("teaName", t == null ? "" : t.name);
        teacher.addProperty("teaImg", t == null ? "" : t.pic);
        teacher.addProperty("markCount", String.valueOf(marks));
        teacher.addProperty("studentCount", String.valueOf(students.size()));
        teacher.addProperty("isCollect", bespoke.collected(u.id, lesson[0]));
        teacher.addProperty("collectContent", seed.getAsJsonObject("colInfo").get("content").getAsString());
        teacher.addProperty("isShow", answer.equals("1"));
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", "Thank you");
        res.add("recommendTeacher", teacher);
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    /**
     * userId, teacherId, appointId -> FindEvaluationInfoBean: isCol, history (as the options), teaPic and
     * the seed's colInfo, yesInfo, noInfo and shareInfo; another student's lesson -> 2.
     */
    private synchronized JsonObject info(Call c) {
        Store.User u = bespoke.student(c);
        if (u == null) {
            return BespokeEndpoints.expired();
        }
        String[] lesson = bespoke.ownLesson(u, c.param("appointId"));
        if (lesson == null || !lesson[0].equals(c.param("teacherId"))) {
            return fail("No such lesson");
        }
        Store.Teacher t = store.teacher(lesson[0]);
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", "success");
        res.addProperty("isCol", bespoke.collected(u.id, lesson[0]) ? "y" : "n");
        res.addProperty("history", lastComment(u.id, lesson[0]) == null ? "n" : "y");
        res.addProperty("teaPic", t == null ? "" : t.pic);
        for (String k : Arrays.asList("colInfo", "yesInfo", "noInfo", "shareInfo")) {
            res.add(k, seed.get(k).deepCopy());
        }
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    /** After-class sheet (EvaluationDialog): the seed's experienceCommentMode, "A" asks for the lesson's score first. */
    private JsonObject commentMode(Call c) {
        if (bespoke.student(c) == null) {
            return BespokeEndpoints.expired();
        }
        JsonObject res = new JsonObject();
        res.addProperty("assignment", seed.get("experienceCommentMode").getAsString());
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    /** type satisfactory (4-5 stars) or unsatisfactory: the seed's experienceLabels {id, label_name}. */
    private JsonObject commentLabels(Call c) {
        JsonElement list = seed.getAsJsonObject("experienceLabels").get(c.param("type"));
        if (list == null) {
            return fail("Unknown label type");
        }
        JsonObject res = new JsonObject();
        res.add("list", list.deepCopy());
        return Endpoints.envelope(Endpoints.OK, "success", res);
    }

    /**
     * appoint_id, teacher_id, score (20-100, the teacher's stars), nps_score, course_difficulty, label_id
     * (ids of the stars' labels), content: kept for the lesson. Refused (2): not the caller's ended lesson
     * with that teacher, no stars, an unknown label.
     */
    private synchronized JsonObject addComment(Call c) {
        Store.User u = bespoke.student(c);
        if (u == null) {
            return BespokeEndpoints.expired();
        }
        String[] lesson = bespoke.ownLesson(u, c.param("appoint_id"));
        JsonObject refused = refuseUnlessEnded(lesson, c.param("teacher_id"));
        if (refused != null) {
            return refused;
        }
        int score = c.param("score").matches("\\d+") ? Integer.parseInt(c.param("score")) : 0;
        if (score < 20 || score > 100 || score % 20 != 0) {
            return fail("Please give the teacher stars");
        }
        List<String> known = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonObject("experienceLabels").getAsJsonArray(score > 60 ? "satisfactory" : "unsatisfactory")) {
            known.add(e.getAsJsonObject().get("id").getAsString());
        }
        if (!c.param("label_id").isEmpty() && !known.containsAll(Arrays.asList(c.param("label_id").split(",")))) {
            return fail("Unknown label");
        }
        Evaluation ev = new Evaluation();
        ev.userId = u.id;
        ev.teacherId = lesson[0];
        for (String k : new String[] {"score", "nps_score", "course_difficulty", "label_id", "content"}) {
            ev.values.put(k, c.param(k));
        }
        evaluations.remove(c.param("appoint_id"));
        evaluations.put(c.param("appoint_id"), ev);
        return Endpoints.envelope(Endpoints.OK, "success", new JsonObject());
    }

    /** The refusal of an evaluation of that lesson (BespokeEndpoints.ownLesson's) unless it ended with that teacher, else null. */
    private static JsonObject refuseUnlessEnded(String[] lesson, String teacherId) {
        if (lesson == null || !lesson[0].equals(teacherId)) {
            return fail("No such lesson");
        }
        if (Long.parseLong(lesson[2]) > Instant.now().getEpochSecond()) {
            return fail("The lesson has not ended yet");
        }
        return null;
    }

    /** The comment of the caller's kept evaluation of that teacher (the last one with a comment), or null. */
    private String lastComment(String userId, String teacherId) {
        String comment = null;
        for (Evaluation ev : evaluations.values()) {
            String text = ev.values.getOrDefault("content", "");
            if (ev.userId.equals(userId) && ev.teacherId.equals(teacherId) && !text.isEmpty()) {
                comment = text;
            }
        }
        return comment;
    }

    private static JsonObject fail(String message) {
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", message);
        return Endpoints.envelope(2, message, res);
    }
}
