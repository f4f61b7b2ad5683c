// Stand-in for the back-end's booking data: the teachers' open times, the booking tabs, the
// teaching tags a student leaves for teachers. Bookings themselves live in the core Store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Seeded from stubs/server/seed-bespoke.json (system property stubserver.seedBespoke, else beside
 * the main data file (stubserver.seed or stubs/server/seed.json), else the class path resource /seed-bespoke.json). Every
 * method is synchronized: the HTTP server answers on a pool of threads.
 */
final class BespokeStore {

    static final class TeacherInfo {
        String id;
        String teachType;
        String teachTypeDesc;
        String star;
        String age;
        List<String> tags = new ArrayList<>();
        String video = "";
        String card = "";
        String desc = "";
    }

    static final class Tab {
        String type;
        String title;
        String tips;
        int enableFilter;
    }

    static final class Tag {
        String key;
        String value;
    }

    /** What the student left for the teachers: chosen tag keys and free text. */
    static final class LeftMessage {
        List<String> keys = new ArrayList<>();
        String content = "";
    }

    /** A standing plan: the student's lesson with one teacher at one weekly time. */
    static final class FixPlan {
        String id;
        String userId;
        String teacherId;
        int week;
        String time;
        String startTime = "";
    }

    static final class Seed {
        List<String> openTimes = new ArrayList<>();
        int openDays;
        int lessonMinutes;
        String bookCourseId;
        List<TeacherInfo> teachers = new ArrayList<>();
        List<Tab> tabs = new ArrayList<>();
        List<Tag> teachingTags = new ArrayList<>();
        Map<String, Integer> showStyle = new HashMap<>();
        int maxFix;
        List<FixPlan> fixPlans = new ArrayList<>();
        com.google.gson.JsonObject occupList;
        int closeBeforeReserve;
        com.google.gson.JsonObject experience;
        List<DoneLesson> doneLessons = new ArrayList<>();
        List<Tag> evaluateTags = new ArrayList<>();
        com.google.gson.JsonObject languageSpoken;
        com.google.gson.JsonObject tmkWxConf;
        /** The free textbooks of a free course's lesson: title, courseList[{courseId, courseName, courseNameEn}]. */
        com.google.gson.JsonObject freeCourses;
        String defaultTeachType = "";
        Map<String, String> trialLevels = new HashMap<>();
        List<com.google.gson.JsonObject> purposeSteps = new ArrayList<>();
        /** The class preferences (lesson method page): type, title, is_title, is_desc, no_title, no_desc, status. */
        List<com.google.gson.JsonObject> classPreferences = new ArrayList<>();
        /** Ratings kept before the store was loaded (teacher reviews): appointId -> the rating as setGrading keeps it. */
        Map<String, Map<String, String>> gradings = new HashMap<>();
        /** The lessons whose rating form asks whether to go on with the teacher. */
        List<String> continueClass = new ArrayList<>();
    }

    /** How the student takes lessons (class method): QQ, Skype, default type, preferences. */
    static final class TeachType {
        String qq = "";
        String skype = "";
        String defaultType = "";
        int introPreference;
        int correctPreference;
        /** Class preference type -> status (1 on, 2 off) as the student set it. */
        Map<String, String> preferences = new HashMap<>();
    }

    /** A lesson the student took before the store was loaded (history). */
    static final class DoneLesson {
        String id;
        String userId;
        String courseId;
        String lessonId;
        String teacherId;
        int daysAgo;
        String time;
        int durationMinutes;
        /** A lesson of no seed.json course (a featured class, 5): its lesson type and name; 0 takes the course's. */
        int lessonType;
        String courseName = "";
        /** Its row's label of the lesson kind; empty takes the course's. */
        String lessonTypeText = "";
    }

    /** What a student chose on the trial lesson pages. */
    static final class TrialChoice {
        String purposeId = "";
        String age = "";
        String purpose = "";
        String level = "";
    }

    private final Seed seed;
    private final Map<String, LeftMessage> messages = new HashMap<>();
    private final Map<String, TrialChoice> trials = new HashMap<>();
    private final Map<String, Map<String, String>> gradings = new HashMap<>();
    private final Map<String, String> spoken = new HashMap<>();
    private final Map<String, TeachType> teachTypes = new HashMap<>();

    private BespokeStore(Seed seed) {
        this.seed = seed;
        gradings.putAll(seed.gradings);
    }

    static BespokeStore load() throws IOException {
        String prop = System.getProperty("stubserver.seedBespoke");
        if (prop != null && !prop.isEmpty()) {
            return load(Paths.get(prop));
        }
        Path candidate = CourseDetailStore.dataFile("seed-bespoke.json");
        if (candidate != null && Files.isRegularFile(candidate)) {
            return load(candidate);
        }
        InputStream in = BespokeStore.class.getResourceAsStream("/seed-bespoke.json");
        if (in == null) {
            throw new IOException("seed-bespoke.json not found (set -Dstubserver.seedBespoke=<path>)");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new BespokeStore(read(r));
        }
    }

    static BespokeStore load(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new BespokeStore(read(r));
        }
    }

    private static Seed read(Reader r) {
        JsonReader reader = new JsonReader(r);
        reader.setLenient(true);
        return new Gson().fromJson(reader, Seed.class);
    }

    synchronized List<String> openTimes() {
        return new ArrayList<>(seed.openTimes);
    }

    synchronized int openDays() {
        return seed.openDays;
    }

    synchronized int lessonMinutes() {
        return seed.lessonMinutes;
    }

    synchronized String bookCourseId() {
        return seed.bookCourseId;
    }

    synchronized List<TeacherInfo> teachers() {
        return new ArrayList<>(seed.teachers);
    }

    synchronized TeacherInfo teacher(String id) {
        for (TeacherInfo t : seed.teachers) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    synchronized List<Tab> tabs() {
        return new ArrayList<>(seed.tabs);
    }

    synchronized List<Tag> teachingTags() {
        return new ArrayList<>(seed.teachingTags);
    }

    /** 1 = the booking tab shows the study plan, else the booking pages. */
    synchronized int showStyle(String userId) {
        Integer style = seed.showStyle.get(userId);
        return style == null ? 0 : style;
    }

    synchronized LeftMessage message(String userId) {
        LeftMessage m = messages.get(userId);
        return m == null ? new LeftMessage() : m;
    }

    synchronized void setMessage(String userId, List<String> keys, String content) {
        LeftMessage m = new LeftMessage();
        m.keys = new ArrayList<>(keys);
        m.content = content;
        messages.put(userId, m);
    }

    synchronized int maxFix() {
        return seed.maxFix;
    }

    synchronized List<FixPlan> fixPlans(String userId) {
        List<FixPlan> list = new ArrayList<>();
        for (FixPlan p : seed.fixPlans) {
            if (p.userId.equals(userId)) {
                list.add(p);
            }
        }
        return list;
    }

    /** The plan of another student that holds the teacher at that weekly time, if any. */
    synchronized FixPlan planAt(String teacherId, int week, String time, String exceptId) {
        for (FixPlan p : seed.fixPlans) {
            if (p.teacherId.equals(teacherId) && p.week == week && p.time.equals(time) && !p.id.equals(exceptId)) {
                return p;
            }
        }
        return null;
    }

    synchronized void movePlan(FixPlan plan, String teacherId, int week, String time, String startTime) {
        plan.teacherId = teacherId;
        plan.week = week;
        plan.time = time;
        plan.startTime = startTime;
    }

    synchronized com.google.gson.JsonObject occupList() {
        return seed.occupList.deepCopy();
    }

    synchronized int closeBeforeReserve() {
        return seed.closeBeforeReserve;
    }

    synchronized com.google.gson.JsonObject experience() {
        return seed.experience.deepCopy();
    }

    /** The student's trial choices; created empty on first use. */
    synchronized TrialChoice trial(String userId) {
        return trials.computeIfAbsent(userId, k -> new TrialChoice());
    }

    /** The seeded class preferences of the lesson method page, in order. */
    synchronized List<com.google.gson.JsonObject> classPreferences() {
        return seed.classPreferences;
    }

    /** The steps of the trial lesson's custom-choice page, in order (id, name, cate, desc, list[{id, value}]). */
    synchronized List<com.google.gson.JsonObject> purposeSteps() {
        return seed.purposeSteps;
    }

    /** The level the teacher gave after the student's trial lesson, or null (no report yet). */
    synchronized String trialLevel(String userId) {
        return seed.trialLevels.get(userId);
    }

    synchronized List<DoneLesson> doneLessons(String userId) {
        List<DoneLesson> list = new ArrayList<>();
        for (DoneLesson d : seed.doneLessons) {
            if (d.userId.equals(userId)) {
                list.add(d);
            }
        }
        return list;
    }

    /** Tag ids/values offered when rating a teacher; Tag.key is the id, Tag.value the text. */
    synchronized List<Tag> evaluateTags() {
        return new ArrayList<>(seed.evaluateTags);
    }

    /** The student's rating of a lesson, or null before one is saved. */
    synchronized Map<String, String> grading(String appointId) {
        Map<String, String> g = gradings.get(appointId);
        return g == null ? null : new HashMap<>(g);
    }

    synchronized void setGrading(String appointId, Map<String, String> grading) {
        gradings.put(appointId, new HashMap<>(grading));
    }

    synchronized List<String> continueClass() {
        return new ArrayList<>(seed.continueClass);
    }

    /** Every kept rating (appointId -> rating), copies. */
    synchronized Map<String, Map<String, String>> gradings() {
        Map<String, Map<String, String>> all = new java.util.TreeMap<>();
        gradings.forEach((id, g) -> all.put(id, new HashMap<>(g)));
        return all;
    }

    /** The languages offered on the language page: title, sub_title, language[{language, name}]. */
    synchronized com.google.gson.JsonObject languageSpoken() {
        return seed.languageSpoken.deepCopy();
    }

    synchronized void setSpoken(String userId, String language) {
        spoken.put(userId, language);
    }

    /** The trial lesson's WeChat helper and page ids. */
    synchronized com.google.gson.JsonObject tmkWxConf() {
        return seed.tmkWxConf.deepCopy();
    }

    synchronized com.google.gson.JsonObject freeCourses() {
        return seed.freeCourses.deepCopy();
    }

    /** The student's class method; created with the seed's default type on first use. */
    synchronized TeachType teachType(String userId) {
        return teachTypes.computeIfAbsent(userId, k -> {
            TeachType t = new TeachType();
            t.defaultType = seed.defaultTeachType;
            return t;
        });
    }
}
