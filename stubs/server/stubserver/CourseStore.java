// Stand-in for the app's back-end data behind the course tab's own endpoints (magic tasks and
// credits, diligence award, achievements, certificates, grey release, logged-out home).
// An in-memory store seeded from stubs/server/seed-course.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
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
 * Every method is synchronized: the HTTP server answers on a pool of threads.
 */
final class CourseStore {

    static final class Credit {
        int id;
        int credit;
        /** the lesson or task behind it is done */
        boolean done;
        boolean taken;
    }

    static final class WeekTask {
        int id;
        String name;
        String desc;
        List<Credit> children = new ArrayList<>();
    }

    static final class MonthTask {
        int id;
        int lessonEndNum;
        int doneLessons;
        int credit;
        boolean taken;
    }

    static final class CreditRecord {
        String name;
        String date;
        int credit;
    }

    static final class Magic {
        String title;
        String date;
        String shopLink;
        String poemsLink;
        String tipsMessage;
        List<WeekTask> weekTasks = new ArrayList<>();
        MonthTask monthTask;
        List<CreditRecord> records = new ArrayList<>();
    }

    static final class Achieve {
        String tag;
        String title;
        boolean achieved;
        int num;
        /** not yet shown in the "new achievement" pop-up */
        boolean unseen;
    }

    static final class Certificate {
        String messageId;
        String certId;
        String preloadImg;
        String imgUrl;
        String describe;
        String shareUrl;
        String shareTitle;
        String shareDesc;
        boolean viewed;
    }

    static final class Award {
        String id;
        String name;
        String title;
        String status;
        String statusText;
        int totalNum;
        int currentNum;
        /** finished cycles go to the history list */
        boolean finished;
    }

    static final class Release {
        String downloadUrl;
        String updateMsg;
        String updateTime;
        /** user ids in the grey group */
        List<String> users = new ArrayList<>();
    }

    static final class ShelfBook {
        String bookId;
        String picbookNumber;
        String title;
        String cover;
        String fullName;
        /** seconds read */
        long readTime;
        boolean completed;
    }

    /** A user's picture-book shelf: subscription and the unlocked books. */
    static final class Shelf {
        int subscribeStatus;
        int validSurplusDays;
        int trailStatus;
        int trailSurplusDays;
        String stuLevel = "";
        String stuPic = "";
        List<ShelfBook> books = new ArrayList<>();
    }

    /** Shape of the data file. */
    static final class Seed {
        Map<String, Magic> magic = new HashMap<>();
        List<CreditRecord> creditDesc = new ArrayList<>();
        Map<String, List<Achieve>> achievements = new HashMap<>();
        Map<String, List<Certificate>> certificates = new HashMap<>();
        Map<String, List<Award>> awards = new HashMap<>();
        JsonObject awardPage;
        Release release;
        JsonObject unregisteredHome;
        /** user id -> {week_history_list, month_history_list} as the study plan's history answers it */
        Map<String, JsonObject> studyPlanHistory = new HashMap<>();
        /** user id -> the running plan with this week's and month's tasks, as study_plan/detail answers it */
        Map<String, JsonObject> studyPlans = new HashMap<>();
        /** select_purpose_list and select_plan_list, as study_plan/select_plan answers them */
        JsonObject studyPlanSetup;
        Map<String, Shelf> picbookShelf = new HashMap<>();
        /** minutes before a lesson that the phone's calendar reminds of it (/Index/calendarSchedule's reminderTime) */
        List<Integer> calendarReminderMinutes = new ArrayList<>();
    }

    private final Seed seed;

    private CourseStore(Seed seed) {
        this.seed = seed;
    }

    // ---- lessons in the phone's calendar ----

    /** user id -> the appointIds the user's phone calendar was last sent to hold */
    private final Map<String, java.util.Set<String>> calendarLessons = new HashMap<>();
    /** user id -> the calendar permission the app reported (/Log/setCalendarStatus: 1 allowed, 0 refused) */
    private final Map<String, Integer> calendarStatus = new HashMap<>();

    synchronized List<Integer> calendarReminderMinutes() {
        return new ArrayList<>(seed.calendarReminderMinutes);
    }

    /** Keeps what the calendar now holds; answers what it held before (none the first time). */
    synchronized java.util.Set<String> replaceCalendarLessons(String userId, java.util.Set<String> now) {
        java.util.Set<String> before = calendarLessons.put(userId, new java.util.HashSet<>(now));
        return before == null ? new java.util.HashSet<>() : before;
    }

    synchronized void setCalendarStatus(String userId, int status) {
        calendarStatus.put(userId, status);
    }

    /** The reported status, or -1 before any report. */
    synchronized int calendarStatus(String userId) {
        return calendarStatus.getOrDefault(userId, -1);
    }

    /** seed-course.json beside the main data file (stubserver.seed or stubs/server/seed.json). */
    static CourseStore load() throws IOException {
        String prop = System.getProperty("stubserver.seed");
        Path file = null;
        if (prop != null && !prop.isEmpty()) {
            file = Paths.get(prop).toAbsolutePath().resolveSibling("seed-course.json");
        } else {
            Path dir = Paths.get("").toAbsolutePath();
            while (dir != null && file == null) {
                Path candidate = dir.resolve("stubs/server/seed-course.json");
                if (Files.isRegularFile(candidate)) {
                    file = candidate;
                }
                dir = dir.getParent();
            }
        }
        Reader r;
        if (file != null && Files.isRegularFile(file)) {
            r = Files.newBufferedReader(file, StandardCharsets.UTF_8);
        } else {
            InputStream in = CourseStore.class.getResourceAsStream("/seed-course.json");
            if (in == null) {
                throw new IOException("seed-course.json not found");
            }
            r = new InputStreamReader(in, StandardCharsets.UTF_8);
        }
        try (Reader closing = r) {
            JsonReader reader = new JsonReader(closing);
            reader.setLenient(true);
            return new CourseStore(new Gson().fromJson(reader, Seed.class));
        }
    }

    // ---- magic tasks and credits ----

    synchronized Magic magic(String userId) {
        return seed.magic.get(userId);
    }

    synchronized List<CreditRecord> creditDesc() {
        return new ArrayList<>(seed.creditDesc);
    }

    synchronized int totalCredit(Magic m) {
        int sum = 0;
        for (CreditRecord r : m.records) {
            sum += r.credit;
        }
        return sum;
    }

    /** The one child of the week task that is done and not yet taken, or null. */
    synchronized Credit takeableChild(WeekTask t) {
        for (Credit c : t.children) {
            if (c.done && !c.taken) {
                return c;
            }
        }
        return null;
    }

    synchronized void take(Magic m, String name, String date, Credit c) {
        c.taken = true;
        addRecord(m, name, date, c.credit);
    }

    synchronized void takeMonth(Magic m, String date) {
        m.monthTask.taken = true;
        addRecord(m, "Monthly treasure box", date, m.monthTask.credit);
    }

    synchronized void addCredit(Magic m, String name, String date, int credit) {
        addRecord(m, name, date, credit);
    }

    private void addRecord(Magic m, String name, String date, int credit) {
        CreditRecord r = new CreditRecord();
        r.name = name;
        r.date = date;
        r.credit = credit;
        m.records.add(0, r);
    }

    // ---- achievements ----

    synchronized List<Achieve> achievements(String userId) {
        List<Achieve> list = seed.achievements.get(userId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The unseen achievements, marked seen. */
    synchronized List<Achieve> takeUnseen(String userId) {
        List<Achieve> out = new ArrayList<>();
        for (Achieve a : achievements(userId)) {
            if (a.achieved && a.unseen) {
                a.unseen = false;
                out.add(a);
            }
        }
        return out;
    }

    // ---- certificates ----

    synchronized Certificate pendingCertificate(String userId) {
        List<Certificate> list = seed.certificates.get(userId);
        if (list != null) {
            for (Certificate c : list) {
                if (!c.viewed) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Marks the user's certificate message viewed; false when there is none with that id. */
    synchronized boolean markViewed(String userId, String messageId) {
        List<Certificate> list = seed.certificates.get(userId);
        if (list != null) {
            for (Certificate c : list) {
                if (c.messageId.equals(messageId)) {
                    c.viewed = true;
                    return true;
                }
            }
        }
        return false;
    }

    // ---- diligence award ----

    synchronized List<Award> awards(String userId, boolean finished) {
        List<Award> out = new ArrayList<>();
        List<Award> list = seed.awards.get(userId);
        if (list != null) {
            for (Award a : list) {
                if (a.finished == finished) {
                    out.add(a);
                }
            }
        }
        return out;
    }

    synchronized JsonObject awardPage() {
        return seed.awardPage == null ? new JsonObject() : seed.awardPage.deepCopy();
    }

    // ---- grey release, logged-out home ----

    synchronized Release release() {
        return seed.release;
    }

    synchronized JsonObject unregisteredHome() {
        return seed.unregisteredHome == null ? new JsonObject() : seed.unregisteredHome.deepCopy();
    }

    /** The user's study-plan history (week and month cycles with their tasks); empty lists when none. */
    synchronized JsonObject studyPlanHistory(String userId) {
        JsonObject h = seed.studyPlanHistory.get(userId);
        if (h == null) {
            h = new JsonObject();
            h.add("week_history_list", new com.google.gson.JsonArray());
            h.add("month_history_list", new com.google.gson.JsonArray());
            seed.studyPlanHistory.put(userId, h);
        }
        return h.deepCopy();
    }

    /** The user's running plan, or null when the user has none. */
    synchronized JsonObject studyPlan(String userId) {
        JsonObject p = seed.studyPlans.get(userId);
        return p == null ? null : p.deepCopy();
    }

    /** Drops the user's running plan; false when the user has none. */
    synchronized boolean closeStudyPlan(String userId) {
        return seed.studyPlans.remove(userId) != null;
    }

    synchronized JsonObject studyPlanSetup() {
        return seed.studyPlanSetup == null ? new JsonObject() : seed.studyPlanSetup.deepCopy();
    }

    /** Sets the user's plan to one of the offered plans and the chosen goals; false for a plan not offered. */
    synchronized boolean submitStudyPlan(String userId, String level, String planId, String purposes) {
        JsonObject chosen = null;
        for (com.google.gson.JsonElement e : studyPlanSetup().getAsJsonArray("select_plan_list")) {
            chosen = planId.equals(str(e.getAsJsonObject(), "id")) ? e.getAsJsonObject() : chosen;
        }
        if (chosen == null) {
            return false;
        }
        JsonObject plan = seed.studyPlans.computeIfAbsent(userId, id -> new JsonObject());
        plan.addProperty("stu_level", level);
        plan.addProperty("study_plan_id", planId);
        plan.addProperty("study_plan_name_key", str(chosen, "name_key"));
        plan.addProperty("week_lessons", str(chosen, "week_lessons"));
        plan.addProperty("study_purpose", purposes);
        return true;
    }

    /** Marks a finished task's reward as received (task_status 1 -> 2); false when no such task waits for it. */
    synchronized boolean receiveStudyPlanAward(String userId, String configId, String taskId, String tag) {
        JsonObject h = seed.studyPlanHistory.get(userId);
        if (h == null) {
            return false;
        }
        for (String list : new String[]{"week_history_list", "month_history_list"}) {
            if (!h.has(list)) {
                continue;
            }
            for (com.google.gson.JsonElement cycle : h.getAsJsonArray(list)) {
                JsonObject c = cycle.getAsJsonObject();
                if (!c.has("task_list")) {
                    continue;
                }
                for (com.google.gson.JsonElement t : c.getAsJsonArray("task_list")) {
                    JsonObject task = t.getAsJsonObject();
                    if (taskId.equals(str(task, "task_id")) && configId.equals(str(task, "task_config_id"))
                            && tag.equals(str(task, "task_tag")) && task.get("task_status").getAsInt() == 1) {
                        task.addProperty("task_status", 2);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The user's shelf; a user without one has no subscription and no books. */
    synchronized Shelf shelf(String userId) {
        Shelf s = seed.picbookShelf.get(userId);
        return s == null ? new Shelf() : s;
    }
}
