// Stand-in for the app's own server endpoints of the course tab's jobs (C1 pop-ups, C4 magic
// tasks and treasure record, C5 achievements and diligence award, C7 logged-out home, C8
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
        r.put("/Achieve/userAchieve", this::userAchieve);
        r.put("/Achieve/showAchieve", this::showAchieve);
        r.put("/StudiousAward/index", c -> awards(c, false));
        r.put("/StudiousAward/historyList", c -> awards(c, true));
        r.put("/cert/finishShare", this::pendingCertificate);
        r.put("/cert/viewed", this::certificateViewed);
        r.put("/CanaryRelease/getDownLoadUrl", this::canaryRelease);
        r.put("/unregisteredHomePage/index", this::unregisteredHome);
        r.put("/userprofile/study_plan/history_task_list", this::studyPlanHistory);
        r.put("/userprofile/study_plan/receive_award", this::studyPlanReceive);
        r.put("/Index/lessonList", this::lessonList);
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

    // ---- C4 magic tasks and treasure record ----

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

    // ---- C5 achievements and diligence award ----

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

    // ---- C8 certificate pop-up ----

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
            res.addProperty("cert_preload_img", cert.preloadImg);
            res.addProperty("cert_img_url", cert.imgUrl);
            res.addProperty("cert_describe", cert.describe);
            res.addProperty("share_url", cert.shareUrl);
            res.addProperty("share_title", cert.shareTitle);
            res.addProperty("text_share_desc", cert.shareDesc);
        }
        return ok(res);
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

    // ---- C1 grey release pop-up, C7 logged-out home ----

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

    // ---- C2 timetable ----

    /** The caller's bookings that have not ended, soonest first, PAGE_SIZE a page (page_no). */
    private JsonObject lessonList(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        long now = System.currentTimeMillis() / 1000;
        java.util.List<Store.Appointment> mine = new java.util.ArrayList<>();
        for (Store.Appointment a : store.appointments()) {
            if (a.userId.equals(u.id) && a.startTime + a.durationMinutes * 60L > now) {
                mine.add(a);
            }
        }
        mine.sort((x, y) -> Long.compare(x.startTime, y.startTime));
        java.time.format.DateTimeFormatter show = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        JsonArray all = new JsonArray();
        for (Store.Appointment a : mine) {
            Store.Course course = store.course(a.courseId);
            Store.Teacher teacher = store.teacher(a.teacherId);
            String lesson = "";
            if (course != null) {
                for (Store.Lesson l : course.lessons) {
                    if (l.id.equals(a.lessonId)) {
                        lesson = l.name;
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("appointId", a.id);
            o.addProperty("courseID", a.courseId);
            o.addProperty("lessonType", course == null ? 1 : course.lessonType);
            o.addProperty("course_type", course == null ? 0 : course.courseType);
            o.addProperty("courseName", course == null ? "" : course.name);
            o.addProperty("courseNameCn", course == null ? "" : course.name);
            o.addProperty("courseNameLesson", lesson);
            o.addProperty("lessonName", lesson);
            o.addProperty("showOpenTime", show.format(java.time.Instant.ofEpochSecond(a.startTime).atZone(java.time.ZoneId.systemDefault())));
            o.addProperty("startTimestamp", a.startTime);
            o.addProperty("endTimestamp", a.startTime + a.durationMinutes * 60L);
            o.addProperty("teacherID", a.teacherId);
            o.addProperty("teacherName", teacher == null ? "" : teacher.name);
            o.addProperty("teacherPic", teacher == null ? "" : teacher.pic);
            o.addProperty("isEnd", 0);
            all.add(o);
        }
        JsonObject res = page(all, intParam(c, "page_no", 1));
        res.addProperty("serviceTime", now);
        return ok(res);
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
}
