// Stand-in for the app's own server endpoints of the course tab (pop-ups, magic
// tasks and treasure record, achievements and diligence award, logged-out home,
// certificate pop-up). Each handler computes its answer from the request and the stores.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.AppServer.Call;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Same envelope and session rules as {@link Endpoints}: success code 1, refusal code 2 with
 * res {"remindMsg"}, a missing or unknown talk_token code 100100.
 */
final class CourseEndpoints {

    /** Rows per page of the paged lists (treasure record, award history). */
    static final int PAGE_SIZE = 10;

    private final Store store;
    private final CourseStore course;
    /** The classroom store, whose lessons of the student (ClassroomStore.listedLessons) the phone's calendar holds too; null: none. */
    ClassroomStore rooms;

    CourseEndpoints(Store store) {
        this.store = store;
        try {
            this.course = CourseStore.load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/Task/index", this::magicTasks);
        r.put("/Task/receiveReward", this::takeReward);
        r.put("/Credit/getCreditDetail", this::creditDetail);
        r.put("/Credit/add", this::addCredit);
        r.put("/Achieve/userAchieve", this::userAchieve);
        r.put("/Achieve/showAchieve", this::showAchieve);
        r.put("/StudiousAward/index", c -> awards(c, false));
        r.put("/StudiousAward/historyList", c -> awards(c, true));
        r.put("/cert/finishShare", this::pendingCertificate);
        r.put("/cert/viewed", this::certificateViewed);
        r.put("/CanaryRelease/getDownLoadUrl", this::canaryRelease);
        r.put("/unregisteredHomePage/index", this::unregisteredHome);
        r.put("/userprofile/study_plan/detail", this::studyPlanDetail);
        r.put("/userprofile/study_plan/history_task_list", this::studyPlanHistory);
        r.put("/userprofile/study_plan/receive_award", this::studyPlanReceive);
        r.put("/userprofile/study_plan/select_plan", this::studyPlanOptions);
        r.put("/userprofile/study_plan/submit_plan", this::studyPlanSubmit);
        r.put("/userprofile/study_plan/close", this::studyPlanClose);
        r.put("/Index/lessonList", this::lessonList);
        r.put("/Schedule/getMoreMyLessons", this::moreLessons);
        r.put("/Index/scheduleCalendarList", this::calendarLessons);
        r.put("/Index/scheduleList", this::dayLessons);
        r.put("/Index/courseCostData", this::courseCost);
        r.put("/Index/calendarSchedule", this::calendarSchedule);
        r.put("/Log/setCalendarStatus", this::setCalendarStatus);
        r.put("/userprofile/user_picbook/v1/query_user_picbook_detail", this::picbookDetail);
        r.put("/userprofile/user_picbook/v1/query_unlock_picbook_list", this::picbookList);
        return r;
    }

    private static JsonObject ok(JsonObject res) {
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    private static JsonObject fail(int code, String message) {
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", message);
        return Endpoints.envelope(code, message, res);
    }

    private Store.User user(Call c) {
        return store.userByToken(c.param("talk_token"));
    }

    private static JsonObject expired() {
        return fail(Endpoints.SESSION_EXPIRED, "Your session has expired, please sign in again");
    }

    private static int intParam(Call c, String name, int fallback) {
        try {
            return Integer.parseInt(c.param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** {"list": rows of the page, "totalPage"}; page counts from 1, an empty list has 0 pages. */
    private static JsonObject page(JsonArray all, int page) {
        int totalPage = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JsonArray rows = new JsonArray();
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) {
            rows.add(all.get(i));
        }
        JsonObject res = new JsonObject();
        res.add("list", rows);
        res.addProperty("totalPage", totalPage);
        return res;
    }

    // ---- magic tasks and treasure record ----

    private JsonObject magicTasks(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        CourseStore.Magic m = course.magic(u.id);
        JsonObject res = new JsonObject();
        JsonArray weeks = new JsonArray();
        res.addProperty("point1v2", 0);
        res.addProperty("totalCredit", m == null ? "0" : String.valueOf(course.totalCredit(m)));
        res.addProperty("title", m == null ? "" : m.title);
        res.addProperty("date", m == null ? "" : m.date);
        res.addProperty("shopLink", m == null ? "" : m.shopLink);
        res.addProperty("poemsLink", m == null ? "" : m.poemsLink);
        res.addProperty("tipsMessage", m == null ? "" : m.tipsMessage);
        if (m != null) {
            for (CourseStore.WeekTask t : m.weekTasks) {
                JsonObject w = new JsonObject();
                w.addProperty("id", t.id);
                w.addProperty("name", t.name);
                w.addProperty("desc", t.desc);
                JsonArray children = new JsonArray();
                boolean canTake = false;
                for (CourseStore.Credit k : t.children) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", k.id);
                    o.addProperty("credit", k.credit);
                    // 0 not reached, 1 taken, 2 can take
                    int status = k.taken ? 1 : k.done ? 2 : 0;
                    canTake |= status == 2;
                    o.addProperty("status", status);
                    children.add(o);
                }
                w.addProperty("status", canTake ? 1 : 0);
                w.add("children", children);
                weeks.add(w);
            }
            CourseStore.MonthTask mt = m.monthTask;
            if (mt != null) {
                JsonObject month = new JsonObject();
                int diff = Math.max(0, mt.lessonEndNum - mt.doneLessons);
                month.addProperty("id", mt.id);
                month.addProperty("lessonEndNum", mt.lessonEndNum);
                month.addProperty("diffLessonNum", diff);
                // 1 can take; 2 taken; 0 not reached
                month.addProperty("status", mt.taken ? 2 : diff == 0 ? 1 : 0);
                month.addProperty("display", mt.taken ? 0 : 1);
                res.add("monthTask", month);
            }
        }
        res.add("weekTask", weeks);
        return ok(res);
    }

    /** type 1: the week task's one takeable child; type 2: the month box once all its lessons are done. */
    private JsonObject takeReward(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        CourseStore.Magic m = course.magic(u.id);
        int taskId = intParam(c, "taskId", -1);
        String type = c.param("type");
        String today = LocalDate.now().toString();
        if (m != null && "1".equals(type)) {
            for (CourseStore.WeekTask t : m.weekTasks) {
                if (t.id == taskId) {
                    CourseStore.Credit k = course.takeableChild(t);
                    if (k == null) {
                        return fail(Endpoints.FAIL, "Nothing to collect yet");
                    }
                    course.take(m, t.name, today, k);
                    return taken(k.credit);
                }
            }
        } else if (m != null && "2".equals(type) && m.monthTask != null && m.monthTask.id == taskId) {
            CourseStore.MonthTask mt = m.monthTask;
            if (mt.taken || mt.doneLessons < mt.lessonEndNum) {
                return fail(Endpoints.FAIL, "The treasure box is not ready");
            }
            course.takeMonth(m, today);
            return taken(mt.credit);
        }
        return fail(Endpoints.FAIL, "Unknown task");
    }

    private static JsonObject taken(int credit) {
        JsonObject res = new JsonObject();
        res.addProperty("credit", credit);
        res.addProperty("remindMsg", "+" + credit);
        return ok(res);
    }

    /**
     * The beans of a share reward (ReferralRepository.addCredit, type 3: a lesson's highlights
     * shared, the num of the lesson's prizeInfo) added to the user's credit record, as
     * /Credit/getCreditDetail then lists them; a user with no record or no num -> 2.
     */
    private JsonObject addCredit(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        CourseStore.Magic m = course.magic(u.id);
        int num = intParam(c, "num", 0);
        if (m == null || num <= 0) {
            return fail(Endpoints.FAIL, "No beans to add");
        }
        course.addCredit(m, "3".equals(c.param("type")) ? "Shared a lesson's highlights" : "Beans", LocalDate.now().toString(), num);
        return taken(num);
    }

    private JsonObject creditDetail(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        CourseStore.Magic m = course.magic(u.id);
        JsonArray all = new JsonArray();
        if (m != null) {
            for (CourseStore.CreditRecord r : m.records) {
                JsonObject o = new JsonObject();
                o.addProperty("name", r.name);
                o.addProperty("date", r.date);
                o.addProperty("credit", (r.credit >= 0 ? "+" : "") + r.credit);
                all.add(o);
            }
        }
        JsonObject res = page(all, intParam(c, "page", 1));
        res.addProperty("totalCredit", m == null ? "0" : String.valueOf(course.totalCredit(m)));
        JsonArray desc = new JsonArray();
        for (CourseStore.CreditRecord r : course.creditDesc()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", r.name);
            o.addProperty("credit", "+" + r.credit);
            desc.add(o);
        }
        res.add("desc", desc);
        return ok(res);
    }

    // ---- achievements and diligence award ----

    private static JsonArray achieveArray(List<CourseStore.Achieve> list) {
        JsonArray arr = new JsonArray();
        for (CourseStore.Achieve a : list) {
            JsonObject o = new JsonObject();
            o.addProperty("tag", a.tag);
            o.addProperty("title", a.title);
            o.addProperty("achieve", a.achieved ? "y" : "n");
            o.addProperty("num", a.num);
            arr.add(o);
        }
        return arr;
    }

    private JsonObject userAchieve(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonObject res = new JsonObject();
        res.add("userAchieve", achieveArray(course.achievements(u.id)));
        return ok(res);
    }

    /** The achievements earned since the last call (each is shown once). */
    private JsonObject showAchieve(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonObject res = new JsonObject();
        res.add("userAchieve", achieveArray(course.takeUnseen(u.id)));
        return ok(res);
    }

    /** index: the running cycles with the page texts; historyList: finished cycles, paged. */
    private JsonObject awards(Call c, boolean history) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonArray all = new JsonArray();
        for (CourseStore.Award a : course.awards(u.id, history)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("name", a.name);
            o.addProperty("title", a.title);
            o.addProperty("status", a.status);
            o.addProperty("statusText", a.statusText);
            o.addProperty("totalNum", a.totalNum);
            o.addProperty("currentNum", a.currentNum);
            all.add(o);
        }
        JsonObject res;
        if (history) {
            res = page(all, intParam(c, "page", 1));
        } else {
            res = new JsonObject();
            res.add("list", all);
        }
        for (Map.Entry<String, com.google.gson.JsonElement> e : course.awardPage().entrySet()) {
            res.add(e.getKey(), e.getValue());
        }
        // DiligentAwardRepository accepts only the gateway code
        return Endpoints.envelope(Endpoints.OK_GATEWAY, "", res);
    }

    // ---- certificate pop-up ----

    private JsonObject pendingCertificate(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        CourseStore.Certificate cert = course.pendingCertificate(u.id);
        JsonObject res = new JsonObject();
        if (cert != null) {
            res.addProperty("message_id", cert.messageId);
            res.addProperty("cert_id", cert.certId);
            res.addProperty("cert_preload_img", serverUrl(cert.preloadImg));
            res.addProperty("cert_img_url", serverUrl(cert.imgUrl));
            res.addProperty("cert_describe", cert.describe);
            res.addProperty("share_url", cert.shareUrl);
            res.addProperty("share_title", cert.shareTitle);
            res.addProperty("text_share_desc", cert.shareDesc);
        }
        return ok(res);
    }

    /** A seed path ("cert/poster/x.png") as this server's own address; "" stays "". */
    private static String serverUrl(String path) {
        return path == null || path.isEmpty() ? "" : AppServer.baseUrl() + path;
    }

    static final String POSTER_PATH = "/cert/poster/";

    /** GET /cert/poster/{name}.png: a small solid placeholder image for the certificate poster. */
    static void handlePoster(com.sun.net.httpserver.HttpExchange ex) throws IOException {
        boolean known = ex.getRequestURI().getPath().endsWith(".png");
        Endpoints.sendBytes(ex, "image/png", known ? Endpoints.solidPng(0xF5C842) : null);
    }

    private JsonObject certificateViewed(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        if (!course.markViewed(u.id, c.param("message_id"))) {
            return fail(Endpoints.FAIL, "Unknown message");
        }
        return ok(new JsonObject());
    }

    // ---- grey release pop-up, logged-out home ----

    /** isShow 1 when the user is in the grey group of the current release. */
    private JsonObject canaryRelease(Call c) {
        Store.User u = user(c);
        CourseStore.Release rel = course.release();
        JsonObject res = new JsonObject();
        boolean show = u != null && rel != null && rel.users.contains(u.id);
        res.addProperty("isShow", show ? 1 : 0);
        res.addProperty("downloadUrl", show ? rel.downloadUrl : "");
        res.addProperty("updateMsg", show ? rel.updateMsg : "");
        res.addProperty("updateTime", rel == null ? "" : rel.updateTime);
        return ok(res);
    }

    private JsonObject unregisteredHome(Call c) {
        return ok(course.unregisteredHome());
    }

    // ---- timetable ----

    /** The caller's bookings that have not ended, soonest first, PAGE_SIZE a page (page_no). */
    private JsonObject lessonList(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject res = page(comingLessons(u, now), intParam(c, "page_no", 1));
        res.addProperty("serviceTime", now);
        return ok(res);
    }

    /** The "all coming lessons" page (MoreLessonsActivity): the same rows by page (page), under lessons. */
    private JsonObject moreLessons(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject res = new JsonObject();
        res.add("lessons", page(comingLessons(u, now), intParam(c, "page", 1)));
        res.addProperty("serviceTime", now);
        return ok(res);
    }

    /** The user's bookings that have not ended, soonest first, as the timetable lists show them. */
    private JsonArray comingLessons(Store.User u, long now) {
        JsonArray all = new JsonArray();
        for (Store.Appointment a : store.upcomingAppointments(u.id, now)) {
            all.add(lessonJson(a, now));
        }
        return all;
    }

    /**
     * The lessons the phone's calendar should hold (HomeActivity, each time the course tab's
     * cards load): the user's bookings not ended yet, then the classroom store's lessons of the
     * timetable not ended yet (insert true, times in ms), and those it was
     * sent before that are no longer booked (not those that ended; insert false: the app removes them); reminderTime the
     * seed's minutes; calendarStatus the permission last reported. Gateway code 10000.
     */
    private JsonObject calendarSchedule(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonArray list = new JsonArray();
        java.util.Set<String> now = new java.util.HashSet<>();
        long nowSeconds = System.currentTimeMillis() / 1000;
        for (Store.Appointment a : store.upcomingAppointments(u.id, nowSeconds)) {
            Store.Course booked = store.course(a.courseId);
            Store.Teacher teacher = store.teacher(a.teacherId);
            list.add(calendarLesson(a.id, booked == null ? 0 : booked.courseType,
                    booked == null ? "" : booked.name + " - " + booked.lessonName(a.lessonId),
                    teacher == null ? "" : teacher.name, a.startTime, a.durationMinutes)); // the main store's names hold "Teacher " (seed.json)
            now.add(a.id);
        }
        java.util.Set<String> booked = new java.util.HashSet<>();
        // the classroom store's lessons still to come, as the timetable lists them
        for (ClassroomStore.Room r : rooms == null ? new java.util.ArrayList<ClassroomStore.Room>() : rooms.listedLessons(u.id)) {
            booked.add(r.appointId);
            if (r.startTime + r.durationMinutes * 60L > nowSeconds) {
                list.add(calendarLesson(r.appointId, 2, r.className, "Teacher " + r.teacherName, r.startTime, r.durationMinutes));
                now.add(r.appointId);
            }
        }
        store.appointments().forEach(a -> booked.add(a.id));
        for (String gone : course.replaceCalendarLessons(u.id, now)) {
            if (!booked.contains(gone)) {
                JsonObject o = new JsonObject();
                o.addProperty("insert", false);
                o.addProperty("appointId", gone);
                list.add(o);
            }
        }
        JsonObject res = new JsonObject();
        res.add("list", list);
        JsonArray reminders = new JsonArray();
        course.calendarReminderMinutes().forEach(reminders::add);
        res.add("reminderTime", reminders);
        res.addProperty("calendarStatus", course.calendarStatus(u.id));
        return Endpoints.envelope(Endpoints.OK_GATEWAY, "", res);
    }

    /** One lesson for the phone's calendar to hold (insert true): its times as text and in ms. */
    private static JsonObject calendarLesson(String appointId, int courseType, String lessonName, String remarks,
            long startSeconds, int durationMinutes) {
        java.time.LocalDateTime start = startOf(startSeconds);
        JsonObject o = new JsonObject();
        o.addProperty("insert", true);
        o.addProperty("appointId", appointId);
        o.addProperty("courseType", courseType);
        o.addProperty("lessonName", lessonName);
        o.addProperty("start_time", start.format(Endpoints.DATE_TIME_SECONDS));
        o.addProperty("end_time", start.plusMinutes(durationMinutes).format(Endpoints.DATE_TIME_SECONDS));
        o.addProperty("remarks", remarks);
        o.addProperty("startTimestamp", startSeconds * 1000);
        o.addProperty("endTimestamp", (startSeconds + durationMinutes * 60L) * 1000);
        return o;
    }

    /** The calendar permission the app asked for: status 1 allowed, 0 refused; kept on the user. */
    private JsonObject setCalendarStatus(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        if (!c.param("status").matches("[01]")) {
            return fail(Endpoints.FAIL, "status must be 0 or 1");
        }
        course.setCalendarStatus(u.id, Integer.parseInt(c.param("status")));
        JsonObject res = new JsonObject();
        res.addProperty("status", Integer.parseInt(c.param("status")));
        return ok(res);
    }

    /** The time the calendar page offers first for a new booking. */
    private static final String DEFAULT_BOOKING_TIME = "08:00";

    private static java.time.LocalDateTime startOf(Store.Appointment a) {
        return startOf(a.startTime);
    }

    private static java.time.LocalDateTime startOf(long startSeconds) {
        return java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(startSeconds), java.time.ZoneId.systemDefault());
    }

    /** One booking as the timetable lists show it. */
    private JsonObject lessonJson(Store.Appointment a, long now) {
        Store.Course course = store.course(a.courseId);
        Store.Teacher teacher = store.teacher(a.teacherId);
        String lesson = course == null ? "" : course.lessonName(a.lessonId);
        long end = a.startTime + a.durationMinutes * 60L;
        JsonObject o = new JsonObject();
        o.addProperty("appointId", a.id);
        o.addProperty("courseID", a.courseId);
        o.addProperty("lessonType", course == null ? 1 : course.lessonType);
        o.addProperty("course_type", course == null ? 0 : course.courseType);
        o.addProperty("courseName", course == null ? "" : course.name);
        o.addProperty("courseNameCn", course == null ? "" : course.name);
        o.addProperty("courseNameLesson", lesson);
        o.addProperty("lessonName", lesson);
        o.addProperty("showOpenTime", startOf(a).format(Endpoints.DATE_TIME));
        o.addProperty("startTime", startOf(a).format(Endpoints.DATE_TIME_SECONDS));
        o.addProperty("endTime", startOf(a).plusMinutes(a.durationMinutes).format(Endpoints.DATE_TIME_SECONDS));
        o.addProperty("startTimestamp", a.startTime);
        o.addProperty("endTimestamp", end);
        o.addProperty("teacherID", a.teacherId);
        o.addProperty("teacherName", teacher == null ? "" : teacher.name);
        o.addProperty("teacherPic", teacher == null ? "" : teacher.pic);
        o.addProperty("isEnd", end <= now ? 1 : 0);
        return o;
    }

    /** The caller's bookings starting on days from..to (inclusive), soonest first. */
    private java.util.List<Store.Appointment> bookings(Store.User u, LocalDate from, LocalDate to) {
        java.util.List<Store.Appointment> mine = new java.util.ArrayList<>();
        for (Store.Appointment a : store.appointments()) {
            LocalDate day = startOf(a).toLocalDate();
            if (a.userId.equals(u.id) && !day.isBefore(from) && !day.isAfter(to)) {
                mine.add(a);
            }
        }
        mine.sort((x, y) -> Long.compare(x.startTime, y.startTime));
        return mine;
    }

    /**
     * The calendar's marks: each day with bookings in start_date..end_date (yyyy-M-d), its
     * bookings' start times and kinds (1 open class, 2 one-to-one and the others).
     */
    private JsonObject calendarLessons(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(c.param("start_date"), Endpoints.LOOSE_DATE);
            to = LocalDate.parse(c.param("end_date"), Endpoints.LOOSE_DATE);
        } catch (java.time.format.DateTimeParseException e) {
            return fail(Endpoints.FAIL, "Bad date range");
        }
        Map<LocalDate, JsonObject> days = new java.util.TreeMap<>();
        for (Store.Appointment a : bookings(u, from, to)) {
            java.time.LocalDateTime start = startOf(a);
            JsonObject day = days.computeIfAbsent(start.toLocalDate(), d -> {
                JsonObject o = new JsonObject();
                o.addProperty("date", d.format(Endpoints.DATE));
                o.addProperty("week", d.getDayOfWeek().getValue());
                o.addProperty("is_weekend", d.getDayOfWeek().getValue() >= 6 ? 1 : 0);
                o.add("timeList", new JsonObject());
                return o;
            });
            Store.Course course = store.course(a.courseId);
            day.getAsJsonObject("timeList").addProperty(start.format(Endpoints.TIME), course != null && course.lessonType == 6 ? 1 : 2);
        }
        JsonArray list = new JsonArray();
        days.values().forEach(list::add);
        JsonObject res = new JsonObject();
        res.addProperty("defaultTime", DEFAULT_BOOKING_TIME);
        res.add("list", list);
        return ok(res);
    }

    /** The caller's bookings of one day (date, yyyy-M-d). */
    private JsonObject dayLessons(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        LocalDate day;
        try {
            day = LocalDate.parse(c.param("date"), Endpoints.LOOSE_DATE);
        } catch (java.time.format.DateTimeParseException e) {
            return fail(Endpoints.FAIL, "Bad date");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonArray all = new JsonArray();
        for (Store.Appointment a : bookings(u, day, day)) {
            all.add(lessonJson(a, now));
        }
        JsonObject res = page(all, intParam(c, "page", 1));
        res.addProperty("serviceTime", now);
        return ok(res);
    }

    /**
     * Lessons of the month (yyyy-M) by kind: how many the caller booked and how many of them are
     * over. One entry per kind that has lessons; Chinese courses (courseType 3) are "pth".
     */
    private JsonObject courseCost(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        java.time.YearMonth month;
        try {
            month = java.time.YearMonth.parse(c.param("month"), java.time.format.DateTimeFormatter.ofPattern("yyyy-M"));
        } catch (java.time.format.DateTimeParseException e) {
            return fail(Endpoints.FAIL, "Bad month");
        }
        long now = System.currentTimeMillis() / 1000;
        Map<String, int[]> byKind = new LinkedHashMap<>();
        for (Store.Appointment a : bookings(u, month.atDay(1), month.atEndOfMonth())) {
            Store.Course course = store.course(a.courseId);
            String kind = course != null && course.courseType == 3 ? "pth" : "en";
            int[] n = byKind.computeIfAbsent(kind, k -> new int[2]);
            n[0]++;
            if (a.startTime + a.durationMinutes * 60L <= now) {
                n[1]++;
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, int[]> e : byKind.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("type", e.getKey());
            o.addProperty("courseNum", e.getValue()[0]);
            o.addProperty("costNum", e.getValue()[1]);
            o.addProperty("classUnit", String.valueOf(e.getValue()[1]));
            o.addProperty("pointUnit", String.valueOf(e.getValue()[0]));
            o.addProperty("classTitle", "Lessons finished");
            o.addProperty("pointTitle", "Lessons booked");
            list.add(o);
        }
        JsonObject res = new JsonObject();
        res.add("list", list);
        return ok(res);
    }

    /** The running plan; ext_info.credit_count is the beans the user's magic-task record adds up to. */
    private JsonObject studyPlanDetail(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonObject plan = course.studyPlan(u.id);
        if (plan == null) {
            return fail(Endpoints.FAIL, "No study plan yet");
        }
        CourseStore.Magic m = course.magic(u.id);
        if (!plan.has("ext_info")) {
            plan.add("ext_info", new JsonObject());
        }
        plan.getAsJsonObject("ext_info").addProperty("credit_count", m == null ? 0 : course.totalCredit(m));
        return ok(plan);
    }

    /** The goals and plans to choose from (seed studyPlanSetup) and the user's level. */
    private JsonObject studyPlanOptions(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonObject res = course.studyPlanSetup();
        res.addProperty("stu_level", u.level);
        return ok(res);
    }

    /**
     * study_plan_id (one of the plans offered), study_purpose (the chosen goal ids, comma-joined)
     * -> the user's plan takes them (a user without one gets a new plan); anything else -> 2.
     */
    private JsonObject studyPlanSubmit(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        if (c.param("study_purpose").isEmpty()) {
            return fail(Endpoints.FAIL, "Choose at least one goal");
        }
        if (!course.submitStudyPlan(u.id, u.level, c.param("study_plan_id"), c.param("study_purpose"))) {
            return fail(Endpoints.FAIL, "No such plan");
        }
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", "Saved");
        return ok(res);
    }

    /**
     * The user's running plan is dropped (study_plan/detail then has none); code 10000, the answer
     * NewStudyPlanDescAct closes its page on. No plan -> 2.
     */
    private JsonObject studyPlanClose(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        if (!course.closeStudyPlan(u.id)) {
            return fail(Endpoints.FAIL, "No study plan yet");
        }
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", "Closed");
        return Endpoints.envelope(10000, "", res);
    }

    private JsonObject studyPlanHistory(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        return ok(course.studyPlanHistory(u.id));
    }

    private JsonObject studyPlanReceive(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String configId = c.param("task_config_id");
        String taskId = c.param("task_id");
        String tag = c.param("task_tag");
        if (configId == null || taskId == null || tag == null
                || !course.receiveStudyPlanAward(u.id, configId, taskId, tag)) {
            return fail(Endpoints.FAIL, "No reward to receive for this task");
        }
        return Endpoints.envelope(Endpoints.OK, "Received", new JsonObject());
    }

    // ---- picture-book list ----

    /** The reading statistics are counted from the user's unlocked books. */
    private JsonObject picbookDetail(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        CourseStore.Shelf shelf = course.shelf(u.id);
        JsonObject res = new JsonObject();
        res.addProperty("subscribeStatus", shelf.subscribeStatus);
        res.addProperty("validSurplusDays", shelf.validSurplusDays);
        res.addProperty("trailStatus", shelf.trailStatus);
        res.addProperty("trailSurplusDays", shelf.trailSurplusDays);
        res.addProperty("stuLevel", shelf.stuLevel);
        res.addProperty("stuPic", shelf.stuPic);
        int read = 0;
        long time = 0;
        for (CourseStore.ShelfBook b : shelf.books) {
            read += b.completed ? 1 : 0;
            time += b.readTime;
        }
        res.addProperty("readTotalCount", read);
        res.addProperty("readTotalTime", time);
        return ok(res);
    }

    /** res is the page's array of books (page_no from 1); past the last page an empty array. */
    private JsonObject picbookList(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        List<CourseStore.ShelfBook> books = course.shelf(u.id).books;
        int from = (Math.max(intParam(c, "page_no", 1), 1) - 1) * PAGE_SIZE;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(books.size(), from + PAGE_SIZE); i++) {
            CourseStore.ShelfBook b = books.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("bookId", b.bookId);
            row.addProperty("picbookNumber", b.picbookNumber);
            row.addProperty("picbookTitle", b.title);
            row.addProperty("picbookCover", serverUrl(b.cover));
            row.addProperty("bookFullName", b.fullName);
            row.addProperty("isCompleted", b.completed ? 1 : 0);
            rows.add(row);
        }
        return Endpoints.envelope(Endpoints.OK, "", rows);
    }
}
