// Stand-in for the app's booking endpoints (booking tabs, teacher search and timetables, slot check,
// booking, the message to the teacher, the timetable calendar). Each handler computes its answer
// from the request, the core Store (users, teachers, courses, bookings) and the BespokeStore.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.AppServer.Call;

import static stubserver.Endpoints.DATE;
import static stubserver.Endpoints.DATE_TIME;
import static stubserver.Endpoints.DATE_TIME_SECONDS;
import static stubserver.Endpoints.LOOSE_DATE;
import static stubserver.Endpoints.TIME;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * A slot is "yyyy-MM-dd HH:mm" in the server's time zone: one of the open times of
 * seed-bespoke.json on one of the next openDays days, still in the future. It is taken when the
 * teacher (or the student) already has a booking starting then. Bookings go into the core Store,
 * so the timetable and the home page read them back.
 */
final class BespokeEndpoints {

    private final Store store;
    private final BespokeStore bespoke;
    /** The account area's seed: the remark rows of the account tab's remarks list. */
    private final AccountStore account;
    private final ZoneId zone = ZoneId.systemDefault();
    private int nextAppointId = 1;
    /** The classroom store, whose lessons of the student (ClassroomStore.listedLessons) the timetable and the history list too; null: none. */
    ClassroomStore rooms;

    BespokeEndpoints(Store store) {
        this.store = store;
        try {
            this.bespoke = BespokeStore.load();
            this.account = AccountStore.load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/userprofile/v1/student/learning_plan/query_appoint_show_style", this::showStyle);
        r.put("/BeiMeiTeacher/showTeacherListByStuType", this::tabs);
        r.put("/Teacher/searchTeacher", this::searchTeacher);
        r.put("/Teacher/getTeacherScheduleInfo", this::teacherSchedule);
        r.put("/Reserve/confirmReserveBatch", this::confirmSlots);
        r.put("/Reserve/doReserveBatch", this::book);
        r.put("/Reserve/doReserve", this::trialReserve);
        r.put("/FreeTrail/getClassTimeList", this::classTimes);
        r.put("/FreeTrail/getFreeTrailLevel", this::trialLevel);
        r.put("/Experience/getPurposeList", this::purposeStep);
        r.put("/FreeTrail/updateExtInfo", this::saveTrialInfo);
        r.put("/User/getUserTeachingTag", this::teachingTags);
        r.put("/User/saveUserTeachingTag", this::saveTeachingTags);
        r.put("/Index/scheduleCalendarV2List", this::calendar);
        r.put("/User/cancelReserved", this::cancelLesson);
        r.put("/MiniClass/cancelReserved", this::cancelLesson);
        r.put("/Reserve/changeTime", this::changeTime);
        r.put("/Teacher/getTeacherGroup", this::teacherGroup);
        r.put("/appoint/1v1/v2/appoint/change_teacher", this::changeTeacher);
        r.put("/userprofile/v1/teacher_bind/front/query_teacher_time", this::teacherWeeklyTimes);
        r.put("/successPage/banner", this::successBanners);
        r.put("/userprofile/v1/teacher_bind/front/query_stu_fix_list", this::fixPlans);
        r.put("/teacher/v1/1v1/appoint_search_fix_start_time", this::fixStartDates);
        r.put("/userprofile/v1/teacher_bind/front/add_bind", this::bindPlan);
        r.put("/Teacher/searchFixTeacher", this::fixTeachers);
        r.put("/Teacher/addStuBestList", c -> collect(c, true));
        r.put("/Teacher/delStuBestList", c -> collect(c, false));
        r.put("/Teacher/getCollectedTeacher", this::collectedTeachers);
        r.put("/User/courseDesc", this::lessonRemark);
        r.put("/evaluate/front/lesson_memo/query_lesson_memo_link", this::lessonMemoLink);
        r.put("/User/getCourserTop", this::textbookTypes);
        r.put("/Experience/getOccupList", this::occupList);
        r.put("/Experience/confirmPurposeInfo", this::confirmPurpose);
        r.put("/Experience/identityGlobal", this::experienceOptions);
        r.put("/Experience/updateExtInfoGlobal", this::saveExperience);
        r.put("/Schedule/getMyLessons", this::lessonHistory);
        r.put("/FeedBack/getClassHistoryList", this::lessonHistory);
        r.put("/User/getUserTeacherGrading", this::grading);
        r.put("/Teacher/getTeacherDetailInfo", this::teacherDetail);
        r.put("/User/addUserTeacherGrading", this::saveGrading);
        r.put("/Classes/assess", this::classRating);
        r.put("/Classes/doAssess", this::saveClassRating);
        r.put("/Conf/getLanguageSpokenList", this::languageList);
        r.put("/User/setLanguageSpoken", this::setLanguage);
        r.put("/Experience/getTmkWxConf", this::tmkWxConf);
        r.put("/Experience/getCourseList", this::freeCourses);
        r.put("/Teacher/getRecommendTeacher", this::recommendTeachers);
        r.put("/User/getCourser", this::textbooks);
        r.put("/Search/getClassTimeList", this::classTimes);
        r.put("/Reserve/getTeachType", this::teachType);
        r.put("/User/setTeachType", this::setTeachType);
        r.put("/User/getClassPreferencesConfig", this::classPreferences);
        r.put("/Teacher/getTeacherGoodClass", this::filterOptions);
        r.put("/Teacher/activityTypeList", this::activityTypes);
        r.put("/Teacher/searchTeacherByName", this::teachersByName);
        r.put("/Teacher/tagTeachers", this::tagTeachers);
        r.put("/Teacher/getCommentInfo", this::commentInfo);
        r.put("/Teacher/getCommentList", this::commentList);
        r.put("/User/continueClass", this::continueClass);
        r.put("/User/checkRelationCancelReserved", this::relationBeforeCancel);
        return r;
    }

    // ---- the booking flow's filter ----

    /** lists: "all" then the seed.json courses; tea_lable: the seed teachers' tags (the tag is its id). */
    private JsonObject filterOptions(Call c) {
        if (student(c) == null) {
            return expired();
        }
        JsonArray lists = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("key", "all");
        all.addProperty("name", "Any course");
        lists.add(all);
        for (Store.Course course : store.courses()) {
            JsonObject o = new JsonObject();
            o.addProperty("key", course.id);
            o.addProperty("name", course.name);
            lists.add(o);
        }
        JsonArray labels = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (BespokeStore.TeacherInfo info : bespoke.teachers()) {
            for (String tag : info.tags) {
                if (!seen.contains(tag)) {
                    seen.add(tag);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", tag);
                    o.addProperty("label_name", tag);
                    labels.add(o);
                }
            }
        }
        JsonObject res = new JsonObject();
        res.add("lists", lists);
        res.add("tea_lable", labels);
        return ok(Endpoints.OK, res);
    }

    /** No booking activities are running in the store. */
    private JsonObject activityTypes(Call c) {
        if (student(c) == null) {
            return expired();
        }
        JsonObject res = new JsonObject();
        res.add("activityTypeList", new JsonArray());
        return ok(Endpoints.OK, res);
    }

    // ---- class method and preferences (method step) ----

    private JsonObject teachType(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        BespokeStore.TeachType t = bespoke.teachType(u.id);
        JsonObject type = new JsonObject();
        synchronized (bespoke) {
            type.addProperty("qq", t.qq);
            type.addProperty("skype", t.skype);
            type.addProperty("defaultType", t.defaultType);
            type.addProperty("introPreference", t.introPreference);
            type.addProperty("correctPreference", t.correctPreference);
        }
        type.addProperty("hasDianhuabao", "n");
        type.addProperty("isDianhuabaoUsable", "n");
        JsonObject res = new JsonObject();
        res.add("teachType", type);
        return ok(Endpoints.OK, res);
    }

    /**
     * value "qq:…,skype:…", defaultType (qq, skype or 51TalkAC; no phone package here) and the two
     * preferences (0-2), and each class preference's status (0-2) under its type; an empty field keeps what was set.
     */
    private JsonObject setTeachType(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        String type = c.param("defaultType");
        String intro = c.param("introPreference");
        String correct = c.param("correctPreference");
        boolean badPreference = false;
        for (JsonObject p : bespoke.classPreferences()) {
            String status = c.param(p.get("type").getAsString());
            badPreference |= !status.isEmpty() && !status.matches("[012]");
        }
        if (!type.isEmpty() && !Arrays.asList("qq", "skype", "51TalkAC").contains(type)
                || !intro.isEmpty() && !intro.matches("[012]") || !correct.isEmpty() && !correct.matches("[012]") || badPreference) {
            return fail(Endpoints.FAIL, "This class method cannot be set");
        }
        BespokeStore.TeachType t = bespoke.teachType(u.id);
        synchronized (bespoke) {
            for (JsonObject p : bespoke.classPreferences()) {
                String status = c.param(p.get("type").getAsString());
                if (!status.isEmpty()) {
                    t.preferences.put(p.get("type").getAsString(), status);
                }
            }
            for (String part : c.param("value").split(",")) {
                if (part.startsWith("qq:")) {
                    t.qq = part.substring(3);
                } else if (part.startsWith("skype:")) {
                    t.skype = part.substring(6);
                }
            }
            t.defaultType = type.isEmpty() ? t.defaultType : type;
            t.introPreference = intro.isEmpty() ? t.introPreference : Integer.parseInt(intro);
            t.correctPreference = correct.isEmpty() ? t.correctPreference : Integer.parseInt(correct);
        }
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", "Saved");
        return ok(Endpoints.OK, res);
    }

    /** Lesson method page: res.list, the seeded class preferences with the student's status (the seed's until set). */
    private JsonObject classPreferences(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        BespokeStore.TeachType t = bespoke.teachType(u.id);
        JsonArray list = new JsonArray();
        synchronized (bespoke) {
            for (JsonObject p : bespoke.classPreferences()) {
                JsonObject o = p.deepCopy();
                o.addProperty("status", t.preferences.getOrDefault(p.get("type").getAsString(), p.get("status").getAsString()));
                list.add(o);
            }
        }
        JsonObject res = new JsonObject();
        res.add("list", list);
        return ok(Endpoints.OK, res);
    }

    // ---- the booking flow's time step ----

    /** timeList: the open times; list: per open day the times (comma list) some teacher is free for the caller. */
    private JsonObject classTimes(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        Map<LocalDate, List<String>> free = new TreeMap<>();
        for (LocalDate d = LocalDate.now(zone); free.size() < bespoke.openDays(); d = d.plusDays(1)) {
            free.put(d, new ArrayList<>());
        }
        for (LocalDateTime slot : openSlots()) {
            for (BespokeStore.TeacherInfo info : bespoke.teachers()) {
                if (store.teacher(info.id) != null && slotProblem(u, info.id, slot) == null) {
                    free.get(slot.toLocalDate()).add(TIME.format(slot));
                    break;
                }
            }
        }
        JsonArray days = new JsonArray();
        for (Map.Entry<LocalDate, List<String>> e : free.entrySet()) {
            days.add(dayTimes(e.getKey(), e.getValue()));
        }
        JsonArray times = new JsonArray();
        for (String t : bespoke.openTimes()) {
            times.add(t);
        }
        JsonObject res = new JsonObject();
        res.add("timeList", times);
        res.add("list", days);
        return ok(Endpoints.OK, res);
    }

    /** A day of a time picker (SearchClassTimeBean): its free times ("HH:mm") as a comma list. */
    private static JsonObject dayTimes(LocalDate date, List<String> times) {
        DayOfWeek week = date.getDayOfWeek();
        JsonObject o = new JsonObject();
        o.addProperty("date", DATE.format(date));
        o.addProperty("week", week.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH));
        o.addProperty("is_weekend", week == DayOfWeek.SATURDAY || week == DayOfWeek.SUNDAY ? 1 : 0);
        o.addProperty("time", String.join(",", times));
        return o;
    }

    // ---- language page and the trial lesson's WeChat helper ----

    private JsonObject languageList(Call c) {
        if (student(c) == null) {
            return expired();
        }
        return ok(Endpoints.OK, bespoke.languageSpoken());
    }

    /** Keeps the student's language when it is one of those offered. */
    private JsonObject setLanguage(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        String language = c.param("languageSpoken");
        for (com.google.gson.JsonElement e : bespoke.languageSpoken().getAsJsonArray("language")) {
            if (e.getAsJsonObject().get("language").getAsString().equals(language)) {
                bespoke.setSpoken(u.id, language);
                JsonObject res = new JsonObject();
                res.addProperty("remindMsg", "");
                return ok(Endpoints.OK, res);
            }
        }
        return fail(Endpoints.FAIL, "Please choose a language");
    }

    /**
     * The free textbooks a lesson of a free course (its detail's courseTopType "freeCourse")
     * may take: title, courseList[{courseId, courseName, courseNameEn}] (seed-bespoke freeCourses);
     * SelSecCActivity.
     */
    private JsonObject freeCourses(Call c) {
        if (student(c) == null) {
            return expired();
        }
        return ok(Endpoints.OK, bespoke.freeCourses());
    }

    private JsonObject tmkWxConf(Call c) {
        if (student(c) == null) {
            return expired();
        }
        return ok(Endpoints.OK, bespoke.tmkWxConf());
    }

    // ---- recommended teachers ----

    /** The teachers with a free slot ahead, best rated first, each with their first free slot. */
    private JsonObject recommendTeachers(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        List<BespokeStore.TeacherInfo> infos = bespoke.teachers();
        infos.sort((a, b) -> Double.compare(Double.parseDouble(b.star), Double.parseDouble(a.star)));
        JsonArray teachers = new JsonArray();
        for (BespokeStore.TeacherInfo info : infos) {
            Store.Teacher t = store.teacher(info.id);
            LocalDateTime free = null;
            for (LocalDateTime slot : openSlots()) {
                if (t != null && slotProblem(u, info.id, slot) == null) {
                    free = slot;
                    break;
                }
            }
            if (free == null) {
                continue;
            }
            int collectors = 0;
            boolean mine;
            synchronized (this) {
                for (java.util.Set<String> ids : collected.values()) {
                    collectors += ids.contains(t.id) ? 1 : 0;
                }
                mine = collected.getOrDefault(u.id, new java.util.LinkedHashSet<>()).contains(t.id);
            }
            JsonObject o = new JsonObject();
            o.addProperty("teaId", t.id);
            o.addProperty("teaName", t.name);
            o.addProperty("teaPic", t.pic);
            o.addProperty("star", info.star);
            o.addProperty("isShowStar", 1);
            o.addProperty("teacherType", info.teachType);
            o.addProperty("recommendDesc", "Free at " + DATE_TIME.format(free));
            o.addProperty("isCollected", mine ? 1 : 0);
            o.addProperty("collectNum", String.valueOf(collectors));
            o.addProperty("tags", String.join(",", info.tags));
            teachers.add(o);
        }
        JsonObject res = new JsonObject();
        res.add("teachers", teachers);
        res.addProperty("isShowTip", 0);
        return ok(Endpoints.OK, res);
    }

    /** The timetable's strip of recommended teachers: those of /Teacher/getRecommendTeacher, best rated first. */
    private JsonObject tagTeachers(Call c) {
        JsonObject answer = recommendTeachers(c);
        if (answer.get("code").getAsInt() != Endpoints.OK) {
            return answer;
        }
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement e : answer.getAsJsonObject("res").getAsJsonArray("teachers")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("tid", t.get("teaId").getAsString());
            o.addProperty("teaName", t.get("teaName").getAsString());
            o.addProperty("teaPic", t.get("teaPic").getAsString());
            o.addProperty("teaScore", t.get("star").getAsString());
            o.addProperty("btnName", "Book");
            list.add(o);
        }
        JsonObject res = new JsonObject();
        res.addProperty("schedule_name", "Teachers free this week");
        res.addProperty("schedule_tag", list.size() + " free");
        res.addProperty("schedule_icon", "");
        res.addProperty("schedule_more", "");
        res.addProperty("schedule_more_url", "");
        res.add("list", list);
        return ok(Endpoints.OK, res);
    }

    // ---- textbooks below a series ----

    /**
     * parentId 0: the series (course `type`) as one book; parentId a course id: its lessons, marked
     * booked (a booking of the student's not yet ended) or done (ended, or taken before the store).
     */
    private JsonObject textbooks(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        String parent = c.param("parentId");
        Store.Course course = store.course("0".equals(parent) ? c.param("type") : parent);
        if (course == null) {
            return fail(Endpoints.FAIL, "No such textbook");
        }
        JsonArray books = new JsonArray();
        if ("0".equals(parent)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", course.id);
            o.addProperty("course_name", course.name);
            o.addProperty("course_name_en", course.name);
            o.addProperty("isNextRank", course.lessons.isEmpty() ? "n" : "y");
            books.add(o);
        } else {
            long now = System.currentTimeMillis() / 1000;
            for (Store.Lesson l : course.lessons) {
                boolean booked = false;
                boolean done = false;
                for (Store.Appointment a : store.appointments()) {
                    if (a.userId.equals(u.id) && l.id.equals(a.lessonId)) {
                        boolean ended = a.startTime + a.durationMinutes * 60L <= now;
                        done |= ended;
                        booked |= !ended;
                    }
                }
                for (BespokeStore.DoneLesson d : bespoke.doneLessons(u.id)) {
                    done |= l.id.equals(d.lessonId);
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", l.id);
                o.addProperty("course_name", l.name);
                o.addProperty("course_name_en", l.name);
                o.addProperty("isNextRank", "n");
                o.addProperty("isReserve", booked ? "1" : "0");
                o.addProperty("isComplete", done ? "1" : "0");
                books.add(o);
            }
        }
        JsonObject res = new JsonObject();
        res.add("top_course", books);
        return ok(Endpoints.OK, res);
    }

    // ---- teacher detail ----

    /** The teacher's card: seed info, the teaching video (the server's own address) and whether the caller collected them. */
    private JsonObject teacherDetail(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        Store.Teacher t = store.teacher(c.param("tid"));
        if (t == null) {
            return fail(2, "No such teacher");
        }
        BespokeStore.TeacherInfo info = bespoke.teacher(t.id);
        JsonObject res = new JsonObject();
        res.addProperty("teaID", t.id);
        res.addProperty("teaName", t.name);
        res.addProperty("teaPic", t.pic);
        res.addProperty("star", info == null ? "" : info.star);
        res.addProperty("age", info == null || info.age == null ? 0 : Integer.parseInt(info.age));
        res.addProperty("teaDesc", info == null ? "" : info.desc);
        res.addProperty("teaVideo", info == null || info.video.isEmpty() ? "" : AppServer.baseUrl() + info.video);
        res.addProperty("teaCardUrl", info == null || info.card.isEmpty() ? "" : AppServer.baseUrl() + info.card);
        synchronized (this) {
            res.addProperty("isCol", collected.getOrDefault(u.id, new java.util.LinkedHashSet<>()).contains(t.id) ? "y" : "n");
        }
        res.addProperty("commentNum", reviews(t.id).size());
        res.addProperty("collectedNum", 0);
        JsonArray labels = new JsonArray();
        if (info != null) {
            for (String tag : info.tags) {
                JsonObject o = new JsonObject();
                o.addProperty("name", tag);
                labels.add(o);
            }
        }
        res.add("teacherLabel", labels);
        res.add("certificateList", new JsonArray());
        res.add("courseVideos", new JsonArray());
        return ok(Endpoints.OK, res);
    }

    // ---- rating the teacher of a lesson ----

    /**
     * The caller's lesson with that id (a booking, a lesson taken before or one of its remarks list), as {teacherId, start (s),
     * end (s)}; null when it is not the caller's.
     */
    String[] ownLesson(Store.User u, String appointId) {
        Store.Appointment a = heldLesson(u, appointId);
        if (a != null) {
            return new String[] {a.teacherId, String.valueOf(a.startTime), String.valueOf(a.startTime + a.durationMinutes * 60L)};
        }
        JsonObject row = remarkRow(u, appointId);
        if (row != null) {
            LocalDate day = LocalDate.parse(row.get("appointDate").getAsString());
            return new String[] {row.get("teaId").getAsString(),
                    String.valueOf(startOf(day, LocalTime.parse(row.get("appointStart").getAsString(), TIME))),
                    String.valueOf(startOf(day, LocalTime.parse(row.get("appointEnd").getAsString(), TIME)))};
        }
        return null;
    }

    /** The student's lesson, a booking or one taken before the store (as a booking), or null. */
    Store.Appointment heldLesson(Store.User u, String appointId) {
        for (Store.Appointment a : store.appointments()) {
            if (a.id.equals(appointId) && a.userId.equals(u.id)) {
                return a;
            }
        }
        for (BespokeStore.DoneLesson d : bespoke.doneLessons(u.id)) {
            if (d.id.equals(appointId)) {
                Store.Appointment a = new Store.Appointment();
                a.id = d.id;
                a.userId = u.id;
                a.courseId = d.courseId;
                a.lessonId = d.lessonId;
                a.teacherId = d.teacherId;
                a.durationMinutes = d.durationMinutes;
                a.startTime = startOf(LocalDate.now(zone).minusDays(d.daysAgo), LocalTime.parse(d.time, TIME));
                return a;
            }
        }
        return null;
    }

    /** Whether the student has rated the lesson. */
    boolean rated(String appointId) {
        return bespoke.grading(appointId) != null;
    }

    /** Only a lesson of the caller's that has ended can be rated. */
    private String gradingProblem(Store.User u, String appointId) {
        String[] lesson = ownLesson(u, appointId);
        if (lesson == null) {
            return "No such lesson";
        }
        return Long.parseLong(lesson[2]) > Instant.now().getEpochSecond() ? "The lesson has not ended yet" : null;
    }

    /** A rating call's refusal: an unknown session, or a lesson the caller can't rate; null when it may go on. */
    private JsonObject gradingRefusal(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        String problem = gradingProblem(u, c.param("appointId"));
        return problem == null ? null : fail(2, problem);
    }

    private JsonObject grading(Call c) {
        JsonObject refused = gradingRefusal(c);
        if (refused != null) {
            return refused;
        }
        Map<String, String> g = bespoke.grading(c.param("appointId"));
        List<String> chosen = g == null ? new ArrayList<>() : Arrays.asList(g.get("teacher_tags").split(","));
        JsonObject res = new JsonObject();
        res.addProperty("isNew", 0);
        for (String k : new String[] {"selectOne", "selectTwo", "content"}) {
            res.addProperty(k, g == null ? "" : g.get(k));
        }
        for (String k : new String[] {"selectThree", "answerSix", "answerNine", "answerTen"}) {
            res.addProperty(k, g == null ? 0 : Integer.parseInt(g.get(k)));
        }
        res.addProperty("complant", "0");
        res.addProperty("is_show_video", "y");
        res.addProperty("isShowContinueClass", continueOffered(c.param("appointId")) ? 1 : 0);
        res.addProperty("ismodify", 1);
        JsonArray tags = new JsonArray();
        for (BespokeStore.Tag t : bespoke.evaluateTags()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t.key);
            o.addProperty("val", t.value);
            o.addProperty("is_selected", chosen.contains(t.key) ? 1 : 0);
            tags.add(o);
        }
        res.add("tearch_tags", tags);
        return ok(Endpoints.OK, res);
    }

    /** The lessons whose student answered the continue question: appointId -> 1 go on with the teacher, 0 not. */
    private final Map<String, String> continueAnswers = new HashMap<>();

    /** The seed's lesson (seed-bespoke continueClass) asks whether to go on with its teacher until answered. */
    private synchronized boolean continueOffered(String appointId) {
        return bespoke.continueClass().contains(appointId) && !continueAnswers.containsKey(appointId);
    }

    /** The answer to the continue question of an offered lesson (isContinue 1/0), kept; remindMsg names the teacher. */
    private JsonObject continueClass(Call c) {
        JsonObject refused = gradingRefusal(c);
        if (refused != null) {
            return refused;
        }
        String appointId = c.param("appointId");
        String answer = c.param("isContinue");
        if (!continueOffered(appointId) || !"1".equals(answer) && !"0".equals(answer)) {
            return fail(2, "This lesson has no continue question");
        }
        synchronized (this) {
            continueAnswers.put(appointId, answer);
        }
        Store.Teacher t = store.teacher(ownLesson(student(c), appointId)[0]);
        String name = t == null ? "your teacher" : t.name;
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", "1".equals(answer) ? name + " will keep a place for you" : "We will suggest other teachers than " + name);
        return ok(Endpoints.OK, res);
    }

    /** Both questions answered yes/no, the four ratings 1-5, at most five known tags. */
    private JsonObject saveGrading(Call c) {
        JsonObject refused = gradingRefusal(c);
        if (refused != null) {
            return refused;
        }
        Store.User u = student(c);
        Map<String, String> g = new java.util.HashMap<>();
        for (String k : new String[] {"selectOne", "selectTwo"}) {
            if (!c.param(k).equals("yes") && !c.param(k).equals("no")) {
                return fail(2, "Please answer every question");
            }
            g.put(k, c.param(k));
        }
        int sum = ratings(c, new String[] {"selectThree", "answerSix", "answerNine", "answerTen"}, g);
        if (sum < 0) {
            return fail(2, "Please rate every item");
        }
        List<String> known = new ArrayList<>();
        for (BespokeStore.Tag t : bespoke.evaluateTags()) {
            known.add(t.key);
        }
        String tagIds = c.param("teacher_tags");
        List<String> tags = tagIds.isEmpty() ? new ArrayList<>() : Arrays.asList(tagIds.split(","));
        if (tags.size() > 5 || !known.containsAll(tags)) {
            return fail(2, "Unknown teacher tag");
        }
        g.put("teacher_tags", tagIds);
        g.put("content", c.param("content"));
        keepGrading(u, c.param("appointId"), g, sum / 4.0, sum >= 16);
        return rated(u, c.param("appointId"), sum >= 16);
    }

    /** Keeps the rating with what the teacher's reviews show: its teacher, student, time (epoch seconds), stars and good/bad. */
    private void keepGrading(Store.User u, String appointId, Map<String, String> g, double star, boolean good) {
        g.put("teacherId", ownLesson(u, appointId)[0]);
        g.put("userId", u.id);
        g.put("time", String.valueOf(Instant.now().getEpochSecond()));
        g.put("star", String.format(java.util.Locale.ROOT, "%.1f", star));
        g.put("good", good ? "y" : "n");
        bespoke.setGrading(appointId, g);
    }

    /** The kept ratings of the teacher, newest first. */
    private List<Map<String, String>> reviews(String teacherId) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> g : bespoke.gradings().values()) {
            if (teacherId.equals(g.get("teacherId"))) {
                list.add(g);
            }
        }
        list.sort((a, b) -> b.get("time").compareTo(a.get("time")));
        return list;
    }

    /** The teacher's review summary: average stars, good and bad counts, the rating tags chosen ("tag", "num"). */
    private JsonObject commentInfo(Call c) {
        if (student(c) == null) {
            return expired();
        }
        if (store.teacher(c.param("tid")) == null) {
            return fail(2, "No such teacher");
        }
        List<Map<String, String>> reviews = reviews(c.param("tid"));
        int good = 0;
        double stars = 0;
        Map<String, Integer> tagCounts = new LinkedHashMap<>();
        for (BespokeStore.Tag t : bespoke.evaluateTags()) {
            tagCounts.put(t.value, 0);
        }
        for (Map<String, String> g : reviews) {
            good += "y".equals(g.get("good")) ? 1 : 0;
            stars += Double.parseDouble(g.get("star"));
            for (BespokeStore.Tag t : bespoke.evaluateTags()) {
                if (Arrays.asList(g.getOrDefault("teacher_tags", "").split(",")).contains(t.key)) {
                    tagCounts.merge(t.value, 1, Integer::sum);
                }
            }
        }
        JsonArray tags = new JsonArray();
        tagCounts.forEach((tag, num) -> {
            if (num > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("tag", tag);
                o.addProperty("num", String.valueOf(num));
                tags.add(o);
            }
        });
        JsonObject res = new JsonObject();
        res.addProperty("point", reviews.isEmpty() ? "" : String.format(java.util.Locale.ROOT, "%.1f", stars / reviews.size()));
        res.addProperty("good", String.valueOf(good));
        res.addProperty("bad", String.valueOf(reviews.size() - good));
        res.add("teacher_comment_tags", tags);
        res.addProperty("abTest", 0);
        return ok(Endpoints.OK, res);
    }

    /** A page of the teacher's good (type 1) or bad (2) reviews; totalPageNum beside code, res the rows. */
    private JsonObject commentList(Call c) {
        if (student(c) == null) {
            return expired();
        }
        if (store.teacher(c.param("tid")) == null) {
            return fail(2, "No such teacher");
        }
        String wanted = "2".equals(c.param("type")) ? "n" : "y";
        List<Map<String, String>> reviews = new ArrayList<>();
        for (Map<String, String> g : reviews(c.param("tid"))) {
            if (wanted.equals(g.get("good"))) {
                reviews.add(g);
            }
        }
        int page;
        int size;
        try {
            page = Math.max(1, Integer.parseInt(c.param("page")));
            size = Math.max(1, Integer.parseInt(c.param("pagesize")));
        } catch (NumberFormatException e) {
            page = 1;
            size = 20;
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(reviews.size(), page * size); i++) {
            Map<String, String> g = reviews.get(i);
            Store.User who = store.userById(g.get("userId"));
            JsonObject o = new JsonObject();
            o.addProperty("name", who == null ? "" : who.nickName);
            o.addProperty("avatar", who == null || who.avatar == null ? "" : who.avatar);
            o.addProperty("star", g.get("star"));
            o.addProperty("time", g.get("time"));
            o.addProperty("content", g.getOrDefault("content", ""));
            rows.add(o);
        }
        JsonObject answer = Endpoints.envelope(Endpoints.OK, "success", rows);
        answer.addProperty("totalPageNum", (reviews.size() + size - 1) / size);
        return answer;
    }

    /** The ratings under those keys, each 1-5, put into g: their sum, or -1 when one is missing or out of range. */
    private static int ratings(Call c, String[] keys, Map<String, String> g) {
        int sum = 0;
        for (String k : keys) {
            int v;
            try {
                v = Integer.parseInt(c.param(k));
            } catch (NumberFormatException e) {
                v = 0;
            }
            if (v < 1 || v > 5) {
                return -1;
            }
            sum += v;
            g.put(k, String.valueOf(v));
        }
        return sum;
    }

    /** The answer to a saved rating: the lesson's teacher and whether it was a good one. */
    private JsonObject rated(Store.User u, String appointId, boolean good) {
        Store.Teacher t = store.teacher(ownLesson(u, appointId)[0]);
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", "Thank you");
        res.addProperty("teaName", t == null ? "" : t.name);
        res.addProperty("teaImg", t == null ? "" : t.pic);
        res.addProperty("isMark", "n");
        res.addProperty("good_com", good ? "y" : "n");
        return ok(Endpoints.OK, res);
    }

    /** The ratings of a class course (a featured lesson, 5), as /Classes/doAssess takes them. */
    private static final String[] CLASS_RATINGS = {"network", "language", "technology", "patience", "atmosphere"};

    /** The caller's rating of a class course's lesson; "0" for what is not rated yet, punctuality "1" on time. */
    private JsonObject classRating(Call c) {
        JsonObject refused = gradingRefusal(c);
        if (refused != null) {
            return refused;
        }
        Map<String, String> g = bespoke.grading(c.param("appointId"));
        JsonObject res = new JsonObject();
        res.addProperty("punctuality", g == null ? "0" : g.get("punctuality"));
        for (String k : CLASS_RATINGS) {
            res.addProperty(k, g == null ? "0" : g.get(k));
        }
        res.addProperty("content", g == null ? "" : g.get("content"));
        res.addProperty("complant", "0");
        res.addProperty("isCommentModify", "1");
        return ok(Endpoints.OK, res);
    }

    /** Punctuality yes/no (or 1/0, as a changed rating sends it back), the five ratings 1-5 and a comment. */
    private JsonObject saveClassRating(Call c) {
        JsonObject refused = gradingRefusal(c);
        if (refused != null) {
            return refused;
        }
        Store.User u = student(c);
        String punctual = c.param("punctuality");
        if (!Arrays.asList("yes", "no", "1", "0").contains(punctual)) {
            return fail(2, "Please answer every question");
        }
        Map<String, String> g = new java.util.HashMap<>();
        g.put("punctuality", "yes".equals(punctual) || "1".equals(punctual) ? "1" : "0");
        int sum = ratings(c, CLASS_RATINGS, g);
        if (sum < 0) {
            return fail(2, "Please rate every item");
        }
        g.put("content", c.param("content"));
        keepGrading(u, c.param("appointId"), g, sum / 5.0, sum >= 20);
        return rated(u, c.param("appointId"), sum >= 20);
    }

    // ---- lesson history ----

    private static final int HISTORY_PAGE_SIZE = 10;

    private JsonObject historyRow(String id, String courseId, String lessonId, String teacherId, long start, int minutes) {
        Store.Course course = store.course(courseId);
        Store.Teacher t = store.teacher(teacherId);
        LocalDateTime from = LocalDateTime.ofInstant(Instant.ofEpochSecond(start), zone);
        JsonObject o = new JsonObject();
        o.addProperty("appointId", id);
        o.addProperty("courseID", courseId);
        o.addProperty("lessonType", course == null ? 1 : course.lessonType);
        o.addProperty("course_type", course == null ? 1 : course.courseType);
        o.addProperty("courseNameCn", lessonName(course, lessonId));
        o.addProperty("courseNameEn", lessonName(course, lessonId));
        o.addProperty("courseNameLesson", course == null ? "" : course.name);
        o.addProperty("courseName", course == null ? "" : course.name); // a small class's (2) title
        o.addProperty("lessonTypeText", course == null ? "" : course.lessonTypeText);
        o.addProperty("showOpenTime", DATE_TIME.format(from));
        o.addProperty("startTime", DATE_TIME_SECONDS.format(from));
        o.addProperty("endTime", DATE_TIME_SECONDS.format(from.plusMinutes(minutes)));
        o.addProperty("startTimestamp", start);
        o.addProperty("endTimestamp", start + minutes * 60L);
        o.addProperty("lessonEndTimeSplit", start + minutes * 60L);
        o.addProperty("teacherName", t == null ? "" : t.name);
        o.addProperty("teacherID", teacherId);
        o.addProperty("isEnd", 1);
        o.addProperty("commentEntry", "y"); // an ended lesson takes an evaluation, as on its detail page
        return o;
    }

    /**
     * A lesson of the classroom store as the timetable's and the history's rows read it: its lesson
     * type (which picks its detail page), room, course, teacher and times; no row buttons (its
     * detail page cancels it).
     */
    private JsonObject roomRow(ClassroomStore.Room r, long now) {
        ZonedDateTime start = Instant.ofEpochSecond(r.startTime).atZone(zone);
        ZonedDateTime end = start.plusMinutes(r.durationMinutes);
        JsonObject o = new JsonObject();
        o.addProperty("id", r.appointId);
        o.addProperty("appointId", r.appointId);
        o.addProperty("roomId", r.roomId);
        o.addProperty("courseID", r.courseId);
        o.addProperty("lessonType", r.lessonType);
        o.addProperty("lessonTypeText", r.schoolName);
        o.addProperty("course_type", 2);
        o.addProperty("courseName", r.courseName);
        o.addProperty("courseNameCn", r.className);
        o.addProperty("courseNameEn", r.className);
        o.addProperty("courseNameLesson", r.className);
        o.addProperty("lessonName", r.className);
        o.addProperty("startTime", DATE_TIME_SECONDS.format(start));
        o.addProperty("endTime", DATE_TIME_SECONDS.format(end));
        o.addProperty("startTimestamp", r.startTime);
        o.addProperty("endTimestamp", end.toEpochSecond());
        o.addProperty("lessonEndTimeSplit", end.toEpochSecond());
        o.addProperty("showOpenTime", DATE_TIME.format(start));
        o.addProperty("teacherID", r.teacherId);
        o.addProperty("teacherName", r.teacherName);
        o.addProperty("teacherPic", r.teacherPic);
        o.addProperty("isEnd", end.toEpochSecond() <= now ? 1 : 0);
        o.addProperty("serviceTime", now);
        if (r.extra != null && r.extra.has("classType")) {
            o.add("classType", r.extra.get("classType").deepCopy()); // a big class's kind (3204: a sync class)
        }
        return o;
    }

    /** type 1: the student's lessons that have ended, latest first, HISTORY_PAGE_SIZE a page. */
    private JsonObject lessonHistory(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        if (!"1".equals(c.param("type"))) {
            return fail(2, "Unknown lesson list");
        }
        long now = Instant.now().getEpochSecond();
        TreeMap<Long, JsonObject> ended = new TreeMap<>(java.util.Comparator.reverseOrder());
        for (Store.Appointment a : store.appointments()) {
            if (a.userId.equals(u.id) && a.startTime + a.durationMinutes * 60L <= now) {
                ended.put(a.startTime, historyRow(a.id, a.courseId, a.lessonId, a.teacherId, a.startTime, a.durationMinutes));
            }
        }
        for (BespokeStore.DoneLesson d : bespoke.doneLessons(u.id)) {
            long start = startOf(LocalDate.now(zone).minusDays(d.daysAgo), LocalTime.parse(d.time, TIME));
            JsonObject row = historyRow(d.id, d.courseId, d.lessonId, d.teacherId, start, d.durationMinutes);
            if (d.lessonType != 0) {
                row.addProperty("lessonType", d.lessonType);
                row.addProperty("courseName", d.courseName);
                row.addProperty("lessonName", d.courseName); // a multi lesson's (8) title
                if (!d.lessonTypeText.isEmpty()) {
                    row.addProperty("lessonTypeText", d.lessonTypeText);
                }
            }
            ended.put(start, row);
        }
        for (ClassroomStore.Room r : rooms == null ? new ArrayList<ClassroomStore.Room>() : rooms.listedLessons(u.id)) {
            if (r.startTime + r.durationMinutes * 60L <= now) {
                ended.put(r.startTime, roomRow(r, now));
            }
        }
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(c.param("page")));
        } catch (NumberFormatException ignored) {
            // no page: the first
        }
        List<JsonObject> rows = new ArrayList<>(ended.values());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * HISTORY_PAGE_SIZE; i < Math.min(rows.size(), page * HISTORY_PAGE_SIZE); i++) {
            list.add(rows.get(i));
        }
        JsonObject res = new JsonObject();
        res.addProperty("totalPage", (rows.size() + HISTORY_PAGE_SIZE - 1) / HISTORY_PAGE_SIZE);
        res.add("list", list);
        return ok(Endpoints.OK, res);
    }

    // ---- trial lesson ----

    private JsonObject occupList(Call c) {
        if (student(c) == null) {
            return expired();
        }
        return ok(Endpoints.OK, bespoke.occupList());
    }

    /** id is "1000" + the id of a group of the occupation list. A student who bought lessons takes no trial. */
    private JsonObject confirmPurpose(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        String id = c.param("id");
        boolean known = false;
        for (com.google.gson.JsonElement e : bespoke.occupList().getAsJsonArray("list")) {
            known |= id.equals("1000" + e.getAsJsonObject().get("id").getAsString());
        }
        if (!known) {
            return fail(2, "Please choose who will take the lesson");
        }
        bespoke.trial(u.id).purposeId = id;
        JsonObject res = new JsonObject();
        res.addProperty("id", id);
        res.addProperty("remindMsg", "Saved");
        res.addProperty("is_trial_switch", "buy".equals(u.isBuy) ? 1 : 0);
        res.addProperty("closeBeforeReserve", bespoke.closeBeforeReserve());
        return ok(Endpoints.OK, res);
    }

    private JsonObject experienceOptions(Call c) {
        if (student(c) == null) {
            return expired();
        }
        JsonObject res = bespoke.experience();
        res.addProperty("jump_url", AppServer.baseUrl() + res.get("jump_url").getAsString());
        return ok(Endpoints.OK, res);
    }

    /** The option of the list the rule leads to from fromKey whose value is value, else null. */
    private static JsonObject optionAfter(JsonObject options, String fromKey, String value) {
        com.google.gson.JsonElement listKey = options.getAsJsonObject("rule").get(fromKey);
        if (listKey == null || value.isEmpty()) {
            return null;
        }
        for (com.google.gson.JsonElement e : options.getAsJsonObject("option").getAsJsonArray(listKey.getAsString())) {
            if (value.equals(e.getAsJsonObject().get("value").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Age must be offered, the goal must follow from the age (where the age has goals) and the level from the goal (or age). */
    private JsonObject saveExperience(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        JsonObject options = bespoke.experience();
        JsonObject age = null;
        for (com.google.gson.JsonElement e : options.getAsJsonArray("start_age")) {
            JsonObject o = e.getAsJsonObject();
            if (c.param("age").equals(o.get("value").getAsString()) && c.param("occup").equals(o.get("occup").getAsString())) {
                age = o;
            }
        }
        if (age == null) {
            return fail(2, "Please choose the learner's age");
        }
        String ageKey = age.get("key").getAsString();
        String listKey = options.getAsJsonObject("rule").get(ageKey).getAsString();
        String first = options.getAsJsonObject("option").getAsJsonArray(listKey).get(0).getAsJsonObject().get("key").getAsString();
        String levelFrom = ageKey;
        if (!first.isEmpty()) {
            JsonObject goal = optionAfter(options, ageKey, c.param("purpose"));
            if (goal == null) {
                return fail(2, "Please choose why the learner learns English");
            }
            levelFrom = goal.get("key").getAsString();
        }
        if (optionAfter(options, levelFrom, c.param("current_enlevel")) == null) {
            return fail(2, "Please choose the learner's English level");
        }
        BespokeStore.TrialChoice t = bespoke.trial(u.id);
        t.age = c.param("age");
        t.purpose = c.param("purpose");
        t.level = c.param("current_enlevel");
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", "Saved");
        return ok(Endpoints.OK, res);
    }

    // ---- collected teachers ----

    private final Map<String, java.util.LinkedHashSet<String>> collected = new java.util.HashMap<>();

    private synchronized JsonObject collect(Call c, boolean add) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        String tid = c.param("tid");
        if (store.teacher(tid) == null) {
            return fail(2, "No such teacher");
        }
        java.util.LinkedHashSet<String> ids = collected.computeIfAbsent(u.id, k -> new java.util.LinkedHashSet<>());
        if (add) {
            ids.add(tid);
        } else {
            ids.remove(tid);
        }
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", add ? "Collected" : "Removed");
        return ok(Endpoints.OK, res);
    }

    /** Whether the student collected the teacher. */
    synchronized boolean collected(String userId, String teacherId) {
        return collected.getOrDefault(userId, new java.util.LinkedHashSet<>()).contains(teacherId);
    }

    private synchronized JsonObject collectedTeachers(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        JsonArray list = new JsonArray();
        for (String tid : collected.getOrDefault(u.id, new java.util.LinkedHashSet<>())) {
            list.add(colTeacherRow(u, store.teacher(tid)));
        }
        JsonObject res = new JsonObject();
        res.addProperty("totalPage", list.size() == 0 ? "0" : "1");
        res.add("list", list);
        return ok(Endpoints.OK, res);
    }

    /**
     * A teacher's row of the collected and found lists (ColTeaInfoBean): score, age, the type label, the
     * seed tags as labels and per coming day ("MM-dd") the count of the teacher's times still free.
     */
    private JsonObject colTeacherRow(Store.User u, Store.Teacher t) {
        BespokeStore.TeacherInfo info = bespoke.teacher(t.id);
        JsonObject o = new JsonObject();
        o.addProperty("teaID", t.id);
        o.addProperty("teaName", t.name);
        o.addProperty("teaPic", t.pic);
        o.addProperty("score", info == null ? "" : info.star);
        o.addProperty("age", info == null || info.age == null ? "" : info.age);
        o.addProperty("tea_label", info == null ? "" : info.teachTypeDesc);
        JsonArray days = new JsonArray();
        JsonArray labels = new JsonArray();
        if (info != null) {
            for (int d = 0; d < bespoke.openDays(); d++) {
                LocalDate date = LocalDate.now(zone).plusDays(d);
                int free = 0;
                for (String time : bespoke.openTimes()) {
                    LocalDateTime slot = LocalDateTime.of(date, LocalTime.parse(time, TIME));
                    free += slotProblem(u, t.id, slot) == null ? 1 : 0;
                }
                JsonObject day = new JsonObject();
                day.addProperty("date", DateTimeFormatter.ofPattern("MM-dd").format(date));
                day.addProperty("time", String.valueOf(free));
                days.add(day);
            }
            for (String tag : info.tags) {
                JsonObject l = new JsonObject();
                l.addProperty("labelId", tag);
                l.addProperty("labelText", tag);
                labels.add(l);
            }
        }
        o.add("timeList", days);
        o.add("ai_rec_labels", labels);
        return o;
    }

    private static final int FOUND_PAGE_SIZE = 10;

    /** Filter, teachers: the seed teachers whose name holds the text (any case), a page of 10 (page from 1). */
    private JsonObject teachersByName(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        String name = c.param("name").toLowerCase(java.util.Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (BespokeStore.TeacherInfo info : bespoke.teachers()) {
            Store.Teacher t = store.teacher(info.id);
            if (t != null && !name.isEmpty() && t.name.toLowerCase(java.util.Locale.ROOT).contains(name)) {
                found.add(colTeacherRow(u, t));
            }
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(c.param("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * FOUND_PAGE_SIZE; i < Math.min(found.size(), page * FOUND_PAGE_SIZE); i++) {
            list.add(found.get(i));
        }
        JsonObject res = new JsonObject();
        res.addProperty("totalPage", String.valueOf((found.size() + FOUND_PAGE_SIZE - 1) / FOUND_PAGE_SIZE));
        res.add("list", list);
        return ok(Endpoints.OK, res);
    }

    /** The caller's row of the account tab's remarks list (seed-account.json) for that lesson, or null. */
    private JsonObject remarkRow(Store.User u, String appointId) {
        for (com.google.gson.JsonElement e : account.list("remarks")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userId").getAsString().equals(u.id) && row.get("appointId").getAsString().equals(appointId)) {
                return row;
            }
        }
        return null;
    }

    /** The teacher's remark on one of the caller's lessons (a lesson of the account's remarks list: its remark). */
    private JsonObject lessonRemark(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        String[] lesson = ownLesson(u, c.param("appointId"));
        if (lesson == null) {
            return fail(2, "No such lesson");
        }
        Store.Teacher t = store.teacher(lesson[0]);
        LocalDateTime start = LocalDateTime.ofInstant(Instant.ofEpochSecond(Long.parseLong(lesson[1])), zone);
        LocalDateTime end = LocalDateTime.ofInstant(Instant.ofEpochSecond(Long.parseLong(lesson[2])), zone);
        JsonObject res = new JsonObject();
        res.addProperty("teaName", t == null ? "" : t.name);
        res.addProperty("teaPic", t == null ? "" : t.pic);
        res.addProperty("appointTime", DATE_TIME.format(start) + "-" + TIME.format(end));
        res.addProperty("isEvaluate", "0");
        JsonObject row = remarkRow(u, c.param("appointId"));
        JsonObject expression = new JsonObject();
        expression.addProperty("desc", row != null ? row.get("courseDesc").getAsString()
                : "Listened well and answered in full sentences.");
        res.add("expression", expression);
        res.add("grammar", new JsonArray());
        res.add("word", new JsonArray());
        res.add("pronounce", new JsonArray());
        return ok(Endpoints.OK, res);
    }

    /** A lesson's memo: no H5 report is made here (is_h5 false), so the app opens the lesson's remark page. */
    private JsonObject lessonMemoLink(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        String appointId = c.param("appoint_id");
        if (ownLesson(u, appointId) == null) {
            return fail(2, "No such lesson");
        }
        JsonObject res = new JsonObject();
        res.addProperty("appoint_id", appointId);
        res.addProperty("is_h5", false);
        res.addProperty("lesson_memo_status", 0);
        res.addProperty("link", "");
        return ok(Endpoints.OK_GATEWAY, res);
    }

    /** The textbook series a student can pick for a lesson (the seed's courses). */
    private JsonObject textbookTypes(Call c) {
        if (student(c) == null) {
            return expired();
        }
        JsonArray top = new JsonArray();
        for (Store.Course course : store.courses()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", course.id);
            o.addProperty("name", course.name);
            o.addProperty("desc", course.desc);
            o.addProperty("per", "0");
            o.addProperty("perInfo", "0%");
            top.add(o);
        }
        JsonObject res = new JsonObject();
        res.add("top_course", top);
        return ok(Endpoints.OK, res);
    }

    // ---- helpers ----

    private static JsonObject ok(int code, JsonObject res) {
        return Endpoints.envelope(code, "success", res);
    }

    private static JsonObject fail(int code, String message) {
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", message);
        return Endpoints.envelope(code, message, res);
    }

    static JsonObject expired() {
        return fail(Endpoints.SESSION_EXPIRED, "Your session has expired, please sign in again");
    }

    /** The signed-in student: talk_token, else the stu_id/userId the gateway calls carry. */
    Store.User student(Call c) {
        Store.User u = store.userByToken(c.param("talk_token"));
        if (u == null && !c.param("stu_id").isEmpty()) {
            u = store.userById(c.param("stu_id"));
        }
        if (u == null && !c.param("userId").isEmpty() && c.param("talk_token").isEmpty()) {
            u = store.userById(c.param("userId"));
        }
        return u;
    }

    /** The teacher tags chosen on the filter page (comma list "labels"), none when empty. */
    private static List<String> labels(Call c) {
        return c.param("labels").isEmpty() ? new ArrayList<>() : Arrays.asList(c.param("labels").split(","));
    }

    private long startOf(LocalDate date, LocalTime time) {
        return LocalDateTime.of(date, time).atZone(zone).toEpochSecond();
    }

    /** Open, future slots of the seed's open times on the next openDays days. */
    private List<LocalDateTime> openSlots() {
        List<LocalDateTime> slots = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        LocalDate today = LocalDate.now(zone);
        for (int d = 0; d < bespoke.openDays(); d++) {
            LocalDate date = today.plusDays(d);
            for (String t : bespoke.openTimes()) {
                LocalTime time = LocalTime.parse(t, TIME);
                if (startOf(date, time) > now) {
                    slots.add(LocalDateTime.of(date, time));
                }
            }
        }
        return slots;
    }

    private boolean isOpen(LocalDateTime slot) {
        return openSlots().contains(slot);
    }

    /** The booking (of anyone) the teacher has at that start, or null. */
    private Store.Appointment teacherBooking(String teacherId, long start) {
        for (Store.Appointment a : store.appointments()) {
            if (a.teacherId.equals(teacherId) && overlaps(a, start)) {
                return a;
            }
        }
        return null;
    }

    private Store.Appointment studentBooking(String userId, long start) {
        for (Store.Appointment a : store.appointments()) {
            if (a.userId.equals(userId) && overlaps(a, start)) {
                return a;
            }
        }
        return null;
    }

    private boolean overlaps(Store.Appointment a, long start) {
        long end = start + bespoke.lessonMinutes() * 60L;
        return a.startTime < end && start < a.startTime + a.durationMinutes * 60L;
    }

    /**
     * Why the student can't book the teacher at the slot, or null when it is free. The student's own
     * lesson then is the reason before the teacher's, whichever teacher the student asks for.
     */
    private String slotProblem(Store.User u, String teacherId, LocalDateTime slot) {
        if (slot == null || !isOpen(slot)) {
            return "The teacher does not teach at this time";
        }
        long start = slot.atZone(zone).toEpochSecond();
        if (studentBooking(u.id, start) != null) {
            return "You already have a lesson at this time";
        }
        if (teacherBooking(teacherId, start) != null) {
            return "This time has just been booked, please choose another";
        }
        return null;
    }

    private static LocalDateTime parseSlot(String s) {
        try {
            return LocalDateTime.parse(s.trim(), DATE_TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private JsonObject teacherJson(Store.Teacher t, BespokeStore.TeacherInfo info) {
        JsonObject o = new JsonObject();
        o.addProperty("teaName", t.name);
        o.addProperty("teaID", t.id);
        o.addProperty("teaPic", t.pic);
        o.addProperty("teachType", info == null ? "" : info.teachType);
        o.addProperty("teachTypeDesc", info == null ? "" : info.teachTypeDesc);
        o.addProperty("teachTypeSupport", "1");
        o.addProperty("isPhoneSupport", "n");
        return o;
    }

    private String lessonName(Store.Course course, String lessonId) {
        return course == null ? "" : course.lessonName(lessonId);
    }

    /** The course lesson the student's next booking of the course covers: lessons in turn. */
    private Store.Lesson nextLesson(Store.User u, Store.Course course) {
        return nextLesson(u, course, 0);
    }

    /** The lesson of the booking after the next `ahead` ones of the course. */
    private Store.Lesson nextLesson(Store.User u, Store.Course course, int ahead) {
        int booked = ahead;
        for (Store.Appointment a : store.appointments()) {
            if (a.userId.equals(u.id) && a.courseId.equals(course.id)) {
                booked++;
            }
        }
        return course.lessons.get(booked % course.lessons.size());
    }

    // ---- booking tab ----

    /** res.style: 1 shows the study plan on the booking tab, anything else the booking pages. */
    private JsonObject showStyle(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        JsonObject res = new JsonObject();
        res.addProperty("style", bespoke.showStyle(u.id));
        return ok(Endpoints.OK_GATEWAY, res);
    }

    private JsonObject tabs(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        JsonArray list = new JsonArray();
        for (BespokeStore.Tab t : bespoke.tabs()) {
            JsonObject o = new JsonObject();
            o.addProperty("type", t.type);
            o.addProperty("title", t.title);
            o.addProperty("tips", t.tips == null ? "" : t.tips);
            o.addProperty("enableFilter", t.enableFilter);
            list.add(o);
        }
        JsonObject res = new JsonObject();
        res.add("showTeacherType", list);
        res.add("ad_list", new JsonArray());
        res.addProperty("supportH5Level", 1);
        return ok(Endpoints.OK, res);
    }

    /**
     * Teachers with a free slot: at date+time when given ("all" = any), remindMsg holds the list
     * (the app's key for it), defaultTime the first free slot (seconds).
     */
    private JsonObject searchTeacher(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        String date = c.param("date");
        String time = c.param("time");
        JsonArray teachers = new JsonArray();
        List<String> labels = labels(c);
        LocalDateTime first = null;
        boolean firstStudentFree = false;
        for (BespokeStore.TeacherInfo info : bespoke.teachers()) {
            Store.Teacher t = store.teacher(info.id);
            if (t == null) {
                continue;
            }
            LocalDateTime free = null;
            for (LocalDateTime slot : openSlots()) {
                boolean dateOk = date.isEmpty() || "all".equals(date) || DATE.format(slot).equals(date);
                boolean timeOk = time.isEmpty() || "all".equals(time) || TIME.format(slot).equals(time);
                // the teacher's time only: the student's own lesson then may be the one changing teacher
                if (dateOk && timeOk && teacherBooking(info.id, slot.atZone(zone).toEpochSecond()) == null) {
                    free = slot;
                    break;
                }
            }
            if (free == null || !labels.isEmpty() && !info.tags.containsAll(labels)) {
                continue;
            }
            // the date bar's time (every card books it): the first slot the student is free at too, else the first
            boolean studentFree = studentBooking(u.id, free.atZone(zone).toEpochSecond()) == null;
            if (first == null || studentFree && !firstStudentFree || studentFree == firstStudentFree && free.isBefore(first)) {
                first = free;
                firstStudentFree = studentFree;
            }
            teachers.add(teacherCard(t, info, free));
        }
        JsonObject res = new JsonObject();
        res.addProperty("totalPageNum", teachers.size() == 0 ? 0 : 1);
        res.addProperty("defaultTime", first == null ? System.currentTimeMillis() / 1000 : first.atZone(zone).toEpochSecond());
        res.addProperty("showOpenTime", first == null ? "" : DATE_TIME.format(first));
        res.add("remindMsg", teachers);
        return ok(Endpoints.OK, res);
    }

    /** A teacher's card in a teacher list (BookClassInfoBean's remindMsg), free at that time. */
    private static JsonObject teacherCard(Store.Teacher t, BespokeStore.TeacherInfo info, LocalDateTime free) {
        JsonObject o = new JsonObject();
        o.addProperty("teaId", t.id);
        o.addProperty("realName", t.name);
        o.addProperty("pic", t.pic);
        o.addProperty("star", info.star);
        o.addProperty("teaScore", info.star);
        o.addProperty("age", info.age);
        o.addProperty("type", info.teachType);
        o.addProperty("isAc", "1");
        o.addProperty("isCollected", "0");
        o.addProperty("tea_open_time", DATE_TIME.format(free));
        JsonArray labels = new JsonArray();
        for (String tag : info.tags) {
            JsonObject l = new JsonObject();
            l.addProperty("name", tag);
            labels.add(l);
        }
        o.add("teacherLabel", labels);
        return o;
    }

    /**
     * A teacher's next openDays days (TeacherScheduleInfoBean): timeList the day's half hours
     * ("HH:mm", a time's index is its slot id), list per day the times the teacher is free.
     */
    private JsonObject teacherSchedule(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        String tid = c.param("tid");
        if (store.teacher(tid) == null || bespoke.teacher(tid) == null) {
            return fail(Endpoints.FAIL, "No such teacher");
        }
        JsonArray timeList = new JsonArray();
        for (int slot = 0; slot < 48; slot++) {
            timeList.add(TIME.format(LocalTime.ofSecondOfDay(slot * 1800L)));
        }
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now(zone);
        for (int d = 0; d < bespoke.openDays(); d++) {
            LocalDate date = today.plusDays(d);
            List<String> free = new ArrayList<>();
            for (String t : bespoke.openTimes()) {
                if (slotProblem(u, tid, LocalDateTime.of(date, LocalTime.parse(t, TIME))) == null) {
                    free.add(t);
                }
            }
            days.add(dayTimes(date, free));
        }
        JsonObject res = new JsonObject();
        res.add("timeList", timeList);
        res.add("list", days);
        return ok(Endpoints.OK, res);
    }

    // ---- booking ----

    private JsonObject slotRow(Store.User u, String teacherId, String raw, Store.Course course, LocalDateTime slot) {
        String problem = slotProblem(u, teacherId, slot);
        JsonObject o = new JsonObject();
        o.addProperty("date", slot == null ? raw : DATE.format(slot));
        o.addProperty("showOpenTimeHour", slot == null ? "" : TIME.format(slot));
        o.addProperty("showOpenTimeDate", slot == null ? raw : DATE.format(slot));
        o.addProperty("showOpenTime", raw);
        o.addProperty("timeId", slot == null ? "" : String.valueOf(slot.toLocalTime().toSecondOfDay() / 1800));
        o.addProperty("status", problem == null ? 1 : 0);
        o.addProperty("message", problem == null ? "" : problem);
        o.addProperty("courseId", course == null ? "" : course.id);
        // the row's textbook: the course is its series and its book (textbook pages)
        o.addProperty("courseTopId", course == null ? "" : course.id);
        o.addProperty("courseSubId", course == null ? "" : course.id);
        o.addProperty("courseLesson", course == null ? "" : lessonName(course, nextLesson(u, course).id));
        o.addProperty("lessonTypeText", course == null ? "" : course.lessonTypeText);
        if (slot != null) {
            long start = slot.atZone(zone).toEpochSecond();
            o.addProperty("startTimestamp", start);
            o.addProperty("endTimestamp", start + bespoke.lessonMinutes() * 60L);
        }
        o.addProperty("serviceTime", System.currentTimeMillis() / 1000);
        return o;
    }

    /** Checks the chosen slots (timeList "yyyy-MM-dd HH:mm", comma-separated) before booking. */
    private JsonObject confirmSlots(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        String teacherId = c.param("teacherId");
        Store.Teacher t = store.teacher(teacherId);
        if (t == null) {
            return fail(Endpoints.FAIL, "No such teacher");
        }
        String timeList = c.param("timeList");
        if (timeList.isEmpty()) {
            return fail(Endpoints.FAIL, "Please choose a time");
        }
        Store.Course course = store.course(bespoke.bookCourseId());
        JsonObject res = teacherJson(t, bespoke.teacher(teacherId));
        JsonArray list = new JsonArray();
        List<String> problems = new ArrayList<>();
        int ahead = 0;
        for (String raw : timeList.split(",")) {
            if (!raw.trim().isEmpty()) {
                JsonObject row = slotRow(u, teacherId, raw.trim(), course, parseSlot(raw));
                if (course != null && row.get("status").getAsInt() == 1) {
                    // the booking takes the lessons in turn, one a time booked
                    row.addProperty("courseLesson", lessonName(course, nextLesson(u, course, ahead++).id));
                }
                String problem = row.get("message").getAsString();
                if (!problem.isEmpty() && !problems.contains(problem)) {
                    problems.add(problem);
                }
                list.add(row);
            }
        }
        res.add("list", list);
        // the refusal the preview page shows (CourseStateBean.remindMsg)
        res.addProperty("remindMsg", String.join("\n", problems));
        return ok(Endpoints.OK, res);
    }

    /**
     * Books the slots of reserveList ("yyyy-MM-dd HH:mm|id", comma-separated; the id a course or
     * a lesson of one, the lesson then booked). Each row says
     * whether it was booked (status 1, appointId) or why not (status 0, message); the booked ones
     * are stored.
     */
    private JsonObject book(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        String teacherId = c.param("teacherId");
        Store.Teacher t = store.teacher(teacherId);
        if (t == null) {
            return fail(Endpoints.FAIL, "No such teacher");
        }
        String reserveList = c.param("reserveList");
        if (reserveList.isEmpty()) {
            return fail(Endpoints.FAIL, "Please choose a time");
        }
        JsonObject res = teacherJson(t, bespoke.teacher(teacherId));
        JsonArray list = new JsonArray();
        int booked = 0;
        for (String entry : reserveList.split(",")) {
            if (entry.trim().isEmpty()) {
                continue;
            }
            String[] parts = entry.split("\\|", 2);
            String courseId = parts.length > 1 && !parts[1].trim().isEmpty() && !"null".equals(parts[1].trim())
                    ? parts[1].trim() : bespoke.bookCourseId();
            Store.Course course = store.course(courseId);
            // the preview's textbook ('one', 'sec', 'thir' branches) sends a course or one of its lessons
            Store.Lesson chosen = null;
            for (Store.Course each : course == null ? store.courses() : new ArrayList<Store.Course>()) {
                for (Store.Lesson l : each.lessons) {
                    if (l.id.equals(courseId)) {
                        course = each;
                        chosen = l;
                    }
                }
            }
            if (course == null) {
                course = store.course(bespoke.bookCourseId());
            }
            LocalDateTime slot = parseSlot(parts[0]);
            JsonObject row = slotRow(u, teacherId, parts[0].trim(), course, slot);
            if (row.get("status").getAsInt() == 1) {
                Store.Lesson lesson = chosen != null ? chosen : nextLesson(u, course);
                row.addProperty("appointId", addBooking(u, teacherId, course, lesson, slot).id);
                row.addProperty("courseLesson", lesson.name);
                booked++;
            }
            list.add(row);
        }
        res.add("list", list);
        res.addProperty("remindMsg", booked == list.size() ? "Booked"
                : booked == 0 ? "None of the times could be booked" : "Some of the times could not be booked");
        return ok(Endpoints.OK, res);
    }

    private Store.Appointment addBooking(Store.User u, String teacherId, Store.Course course, Store.Lesson lesson, LocalDateTime slot) {
        Store.Appointment a = new Store.Appointment();
        synchronized (this) {
            a.id = "b" + (nextAppointId++);
        }
        a.userId = u.id;
        a.courseId = course.id;
        a.lessonId = lesson.id;
        a.teacherId = teacherId;
        a.durationMinutes = bespoke.lessonMinutes();
        a.startTime = slot.atZone(zone).toEpochSecond();
        store.addAppointment(a);
        return a;
    }

    /**
     * The trial lesson's booking (time page): dateTime "yyyy-MM-dd HH:mm" goes to the first
     * teacher free then; booked answers code 411 (what the trial pages take as booked) with the
     * appointment, a slot no teacher is free for (or no slot) answers 2 with the reason.
     */
    private JsonObject trialReserve(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        LocalDateTime slot = parseSlot(c.param("dateTime"));
        if (slot == null) {
            return fail(Endpoints.FAIL, "Please choose a time");
        }
        String problem = null;
        for (BespokeStore.TeacherInfo info : bespoke.teachers()) {
            Store.Teacher t = store.teacher(info.id);
            if (t == null) {
                continue;
            }
            problem = slotProblem(u, info.id, slot);
            if (problem == null) {
                Store.Course course = store.course(bespoke.bookCourseId());
                Store.Lesson lesson = nextLesson(u, course);
                JsonObject row = slotRow(u, info.id, c.param("dateTime").trim(), course, slot);
                Store.Appointment a = addBooking(u, info.id, course, lesson, slot);
                row.addProperty("appointId", a.id);
                JsonObject res = teacherJson(t, info);
                JsonArray list = new JsonArray();
                list.add(row);
                res.add("list", list);
                res.addProperty("appointID", a.id);
                res.addProperty("courseId", course.id);
                res.addProperty("sucTitle", "Your trial lesson is booked");
                res.addProperty("sucContent", DATE_TIME.format(slot) + " with " + t.name);
                res.addProperty("remindMsg", t.name);
                return ok(411, res);
            }
        }
        return fail(Endpoints.FAIL, problem == null ? "No teacher teaches at this time" : problem);
    }

    /**
     * The custom-choice page's next step: parentId/childrenId empty ask for the first step;
     * parentId a step's id and childrenId an option of it ask for the step after it, whose list is
     * empty once all are chosen. An unknown step or option -> 2.
     */
    private JsonObject purposeStep(Call c) {
        if (student(c) == null) {
            return expired();
        }
        List<JsonObject> steps = bespoke.purposeSteps();
        int next = 0;
        if (!c.param("parentId").isEmpty()) {
            next = -1;
            for (int i = 0; i < steps.size(); i++) {
                if (steps.get(i).get("id").getAsString().equals(c.param("parentId"))
                        && optionOf(steps.get(i), c.param("childrenId")) != null) {
                    next = i + 1;
                }
            }
            if (next < 0) {
                return fail(Endpoints.FAIL, "Please choose one of the options");
            }
        }
        JsonObject res = new JsonObject();
        if (next < steps.size()) {
            JsonObject step = steps.get(next);
            res.addProperty("childrenId", step.get("id").getAsString());
            res.addProperty("name", step.get("name").getAsString());
            res.addProperty("cate", step.get("cate").getAsString());
            res.addProperty("desc", step.get("desc").getAsString());
            res.add("list", step.get("list"));
        } else {
            res.addProperty("childrenId", "");
            res.add("list", new JsonArray());
        }
        res.addProperty("remindMsg", "");
        return ok(Endpoints.OK, res);
    }

    private static JsonObject optionOf(JsonObject step, String id) {
        for (com.google.gson.JsonElement e : step.getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Saves the choices of the custom-choice page (one param per step name); each must be one of its step's options, else 2. */
    private JsonObject saveTrialInfo(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        Map<String, String> chosen = new HashMap<>();
        for (JsonObject step : bespoke.purposeSteps()) {
            String name = step.get("name").getAsString();
            if (optionOf(step, c.param(name)) == null) {
                return fail(Endpoints.FAIL, "Please answer every question");
            }
            chosen.put(name, c.param(name));
        }
        BespokeStore.TrialChoice t = bespoke.trial(u.id);
        synchronized (bespoke) {
            t.purpose = chosen.getOrDefault("purpose", t.purpose);
            t.age = chosen.getOrDefault("age", t.age);
            t.level = chosen.getOrDefault("current_enlevel", t.level);
        }
        JsonObject res = new JsonObject();
        res.addProperty("userType", u.userType);
        res.addProperty("abTestUser", "0");
        res.addProperty("remindMsg", "Saved");
        return ok(Endpoints.OK, res);
    }

    /** The trial lesson's report: the level the teacher gave; a student with none gets 2. */
    private JsonObject trialLevel(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        String level = bespoke.trialLevel(u.id);
        if (level == null) {
            return fail(Endpoints.FAIL, "No trial lesson report yet");
        }
        JsonObject res = new JsonObject();
        res.addProperty("currentLevel", level);
        res.addProperty("remindMsg", "");
        return ok(Endpoints.OK, res);
    }

    // ---- message to the teacher ----

    private JsonObject teachingTags(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        BespokeStore.LeftMessage m = bespoke.message(u.id);
        JsonArray list = new JsonArray();
        for (BespokeStore.Tag tag : bespoke.teachingTags()) {
            JsonObject o = new JsonObject();
            o.addProperty("key", tag.key);
            o.addProperty("value", tag.value);
            o.addProperty("status", m.keys.contains(tag.key) ? 1 : 0);
            list.add(o);
        }
        JsonObject res = new JsonObject();
        res.add("tagList", list);
        res.addProperty("content", m.content);
        return ok(Endpoints.OK, res);
    }

    /** key_ids (comma-separated tag keys) and content; at least one of them, at most three tags. */
    private JsonObject saveTeachingTags(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        List<String> keys = new ArrayList<>();
        for (String k : c.param("key_ids").split(",")) {
            if (!k.trim().isEmpty()) {
                keys.add(k.trim());
            }
        }
        String content = c.param("content");
        if (keys.isEmpty() && content.isEmpty()) {
            return fail(Endpoints.FAIL, "Please choose a tag or write a message");
        }
        if (keys.size() > 3) {
            return fail(Endpoints.FAIL, "Choose at most three tags");
        }
        List<String> known = new ArrayList<>();
        for (BespokeStore.Tag tag : bespoke.teachingTags()) {
            known.add(tag.key);
        }
        if (!known.containsAll(keys)) {
            return fail(Endpoints.FAIL, "Unknown tag");
        }
        if (content.length() > 300) {
            return fail(Endpoints.FAIL, "The message is too long");
        }
        bespoke.setMessage(u.id, keys, content);
        return ok(Endpoints.OK, new JsonObject());
    }

    // ---- timetable ----

    /**
     * The student's bookings from start_date to end_date (yyyy-M-d, inclusive): calendar_list per
     * day with lessons, lessons.list the lessons themselves, by start time.
     */
    private JsonObject calendar(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(c.param("start_date"), LOOSE_DATE);
            to = LocalDate.parse(c.param("end_date"), LOOSE_DATE);
        } catch (DateTimeParseException e) {
            return fail(Endpoints.FAIL, "Bad date range");
        }
        long now = System.currentTimeMillis() / 1000;
        List<Store.Appointment> mine = new ArrayList<>();
        for (Store.Appointment a : store.appointments()) {
            LocalDate day = Instant.ofEpochSecond(a.startTime).atZone(zone).toLocalDate();
            if (a.userId.equals(u.id) && !day.isBefore(from) && !day.isAfter(to)) {
                mine.add(a);
            }
        }
        mine.sort((x, y) -> Long.compare(x.startTime, y.startTime));
        Map<LocalDate, List<Store.Appointment>> byDay = new TreeMap<>();
        List<JsonObject> lessons = new ArrayList<>();
        // the classroom store's lessons still to come: their days, rows among the day's bookings by start
        Map<LocalDate, List<ClassroomStore.Room>> roomDays = new TreeMap<>();
        for (ClassroomStore.Room r : rooms == null ? new ArrayList<ClassroomStore.Room>() : rooms.listedLessons(u.id)) {
            LocalDate day = Instant.ofEpochSecond(r.startTime).atZone(zone).toLocalDate();
            if (r.startTime + r.durationMinutes * 60L > now && !day.isBefore(from) && !day.isAfter(to)) {
                roomDays.computeIfAbsent(day, k -> new ArrayList<>()).add(r);
                byDay.computeIfAbsent(day, k -> new ArrayList<>());
            }
        }
        for (Store.Appointment a : mine) {
            ZonedDateTime start = Instant.ofEpochSecond(a.startTime).atZone(zone);
            ZonedDateTime end = start.plusMinutes(a.durationMinutes);
            byDay.computeIfAbsent(start.toLocalDate(), k -> new ArrayList<>()).add(a);
            Store.Course course = store.course(a.courseId);
            Store.Teacher teacher = store.teacher(a.teacherId);
            boolean ended = end.toEpochSecond() <= now;
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("appointId", a.id);
            o.addProperty("courseID", a.courseId);
            o.addProperty("lessonType", course == null ? 1 : course.lessonType);
            o.addProperty("lessonTypeText", course == null ? "" : course.lessonTypeText);
            o.addProperty("course_type", course == null ? 0 : course.courseType);
            o.addProperty("courseName", course == null ? "" : course.name);
            o.addProperty("courseNameLesson", lessonName(course, a.lessonId));
            o.addProperty("lessonName", lessonName(course, a.lessonId));
            o.addProperty("startTime", DATE_TIME_SECONDS.format(start));
            o.addProperty("endTime", DATE_TIME_SECONDS.format(end));
            o.addProperty("startTimestamp", a.startTime);
            o.addProperty("showOpenTime", DATE_TIME.format(start));
            o.addProperty("teacherID", teacher == null ? "" : teacher.id);
            o.addProperty("teacherName", teacher == null ? "" : teacher.name);
            o.addProperty("teacherPic", teacher == null ? "" : teacher.pic);
            o.addProperty("isEnd", ended ? 1 : 0);
            o.addProperty("serviceTime", now);
            if (a.startTime > now) {
                // the row's buttons (TimetableAdapter): a lesson still to start can be cancelled, a 1v1 one moved
                boolean oneToOne = course == null || course.lessonType == 1;
                JsonObject ops = new JsonObject();
                ops.addProperty("cancel", "1");
                ops.addProperty("changeTime", oneToOne ? "1" : "0");
                ops.addProperty("changeTeacher", oneToOne ? "1" : "0");
                o.add("operations", ops);
            }
            lessons.add(o);
        }
        for (List<ClassroomStore.Room> day : roomDays.values()) {
            for (ClassroomStore.Room r : day) {
                lessons.add(roomRow(r, now));
            }
        }
        JsonArray days = new JsonArray();
        for (Map.Entry<LocalDate, List<Store.Appointment>> e : byDay.entrySet()) {
            boolean allEnded = !roomDays.containsKey(e.getKey());
            JsonArray types = new JsonArray();
            List<Integer> seen = new ArrayList<>();
            for (ClassroomStore.Room r : roomDays.getOrDefault(e.getKey(), new ArrayList<>())) {
                if (!seen.contains(2)) {
                    seen.add(2); // a group lesson's mark, as a course of course type 2
                    types.add(2);
                }
            }
            for (Store.Appointment a : e.getValue()) {
                allEnded &= a.startTime + a.durationMinutes * 60L <= now;
                Store.Course course = store.course(a.courseId);
                int type = course == null ? 0 : course.courseType;
                if (!seen.contains(type)) {
                    seen.add(type);
                    types.add(type);
                }
            }
            DayOfWeek dow = e.getKey().getDayOfWeek();
            JsonObject d = new JsonObject();
            d.addProperty("date", DATE.format(e.getKey()));
            d.addProperty("is_end", allEnded ? "1" : "0");
            d.addProperty("is_weekend", Arrays.asList(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY).contains(dow) ? 1 : 0);
            d.add("course_type_list", types);
            days.add(d);
        }
        lessons.sort((x, y) -> Long.compare(x.get("startTimestamp").getAsLong(), y.get("startTimestamp").getAsLong()));
        JsonArray list = new JsonArray();
        lessons.forEach(list::add);
        JsonObject res = new JsonObject();
        res.add("calendar_list", days);
        res.addProperty("totalPage", 1);
        res.add("list", list);
        res.addProperty("serviceTime", now);
        res.addProperty("remindMsg", "");
        return ok(Endpoints.OK, res);
    }

    // ---- the timetable's cancel and change ----

    /** The student's booking that has not started yet, or null. */
    private Store.Appointment comingLesson(Store.User u, String appointId) {
        Store.Appointment a = heldLesson(u, appointId);
        return a != null && a.startTime > System.currentTimeMillis() / 1000 ? a : null;
    }

    private JsonObject cancelLesson(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        Store.Appointment a = comingLesson(u, c.param("appointId"));
        if (a == null) {
            return fail(Endpoints.FAIL, "This lesson can no longer be cancelled");
        }
        store.removeAppointment(a);
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", "Your lesson is cancelled");
        return ok(Endpoints.OK, res);
    }

    /** The student's standing plan with the teacher, or null; a coming lesson of such a teacher checks it before cancelling. */
    BespokeStore.FixPlan planWith(Store.User u, String teacherId) {
        for (BespokeStore.FixPlan p : bespoke.fixPlans(u.id)) {
            if (p.teacherId.equals(teacherId)) {
                return p;
            }
        }
        return null;
    }

    /** Before cancelling a coming lesson of a plan teacher: status 1 with what becomes of the plan (3: no plan holds it now). */
    private JsonObject relationBeforeCancel(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        Store.Appointment a = comingLesson(u, c.param("appointId"));
        if (a == null) {
            return fail(Endpoints.FAIL, "This lesson can no longer be cancelled");
        }
        BespokeStore.FixPlan plan = planWith(u, a.teacherId);
        Store.Teacher t = store.teacher(a.teacherId);
        JsonObject res = new JsonObject();
        res.addProperty("status", plan == null ? "3" : "1");
        res.addProperty("remindMsg", plan == null ? "" : "Your standing plan with " + (t == null ? "the teacher" : t.name)
                + " at " + plan.time + " stays after this lesson is cancelled");
        return ok(Endpoints.OK, res);
    }

    /** Moves the lesson to date + time ("yyyy-MM-dd", "HH:mm"), a free slot of its teacher. */
    private JsonObject changeTime(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        Store.Appointment a = comingLesson(u, c.param("appointId"));
        if (a == null) {
            return fail(Endpoints.FAIL, "This lesson can no longer be changed");
        }
        LocalDateTime slot = parseSlot(c.param("date") + " " + c.param("time"));
        String problem = slotProblem(u, a.teacherId, slot);
        if (problem != null) {
            return fail(Endpoints.FAIL, problem);
        }
        a.startTime = slot.atZone(zone).toEpochSecond();
        return ok(Endpoints.OK, new JsonObject());
    }

    /** The booking tab a teacher is listed on (the change-teacher page lists that tab's teachers). */
    private JsonObject teacherGroup(Call c) {
        if (student(c) == null) {
            return expired();
        }
        if (bespoke.teacher(c.param("tid")) == null) {
            return fail(Endpoints.FAIL, "No such teacher");
        }
        JsonObject res = new JsonObject();
        res.addProperty("type", bespoke.tabs().get(0).type);
        return ok(Endpoints.OK, res);
    }

    /** Gives the lesson (appoint_id) to new_tea_id, free at its time. */
    private JsonObject changeTeacher(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        Store.Appointment a = comingLesson(u, c.param("appoint_id"));
        String tid = c.param("new_tea_id");
        if (a == null || store.teacher(tid) == null) {
            return fail(Endpoints.FAIL, "This lesson can no longer be changed");
        }
        if (teacherBooking(tid, a.startTime) != null) {
            return fail(Endpoints.FAIL, "This time has just been booked, please choose another");
        }
        a.teacherId = tid;
        return ok(Endpoints.OK_GATEWAY, new JsonObject());
    }

    // ---- after booking ----

    /**
     * Weekly times of the teacher that the booked slots (included_time "yyyyMMdd_timeId") fall on
     * and that no one holds in the coming weeks: a standing plan can be made of them.
     */
    private JsonObject teacherWeeklyTimes(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        String teacherId = c.param("teacher_id");
        JsonArray list = new JsonArray();
        if (c.param("included_time").isEmpty() && bespoke.teacher(teacherId) != null) {
            // the change-time page of a standing plan: each weekly time the teacher teaches that no plan holds
            for (int week = 1; week <= 7; week++) {
                for (String time : bespoke.openTimes()) {
                    if (bespoke.planAt(teacherId, week, time, null) != null) {
                        continue;
                    }
                    List<LocalDateTime> starts = startDates(teacherId, week, time);
                    if (!starts.isEmpty()) {
                        list.add(weeklyTime(teacherId, week, time, starts.get(0).toLocalDate()));
                    }
                }
            }
        }
        for (String id : c.param("included_time").split(",")) {
            String[] parts = id.trim().split("_");
            if (parts.length != 2) {
                continue;
            }
            LocalDate date;
            try {
                date = LocalDate.parse(parts[0], DateTimeFormatter.BASIC_ISO_DATE);
            } catch (DateTimeParseException e) {
                continue;
            }
            LocalTime time = LocalTime.ofSecondOfDay(Integer.parseInt(parts[1]) * 1800L % 86400);
            LocalDateTime nextWeek = LocalDateTime.of(date.plusWeeks(1), time);
            if (teacherBooking(teacherId, nextWeek.atZone(zone).toEpochSecond()) != null) {
                continue;
            }
            list.add(weeklyTime(teacherId, date.getDayOfWeek().getValue(), TIME.format(time), nextWeek.toLocalDate()));
        }
        JsonObject res = new JsonObject();
        res.add("list", list);
        return ok(Endpoints.OK_GATEWAY, res);
    }

    /** A weekly time of a teacher (TeacherFixTimesBean / TeacherBindTimeBean row), first held on start. */
    private static JsonObject weeklyTime(String teacherId, int week, String time, LocalDate start) {
        JsonObject o = new JsonObject();
        o.addProperty("time", time);
        o.addProperty("week", week);
        o.addProperty("start_time", DATE.format(start));
        o.addProperty("uniq_id", teacherId + weekSlot(week, time));
        return o;
    }

    /** Guide banners under a successful booking: none are set up. */
    private JsonObject successBanners(Call c) {
        JsonObject res = new JsonObject();
        res.addProperty("total", 0);
        res.add("list", new JsonArray());
        return ok(Endpoints.OK, res);
    }

    // ---- standing plans ----

    /** "_week_slot" of a weekly time, slot being the half hour of the day, as query_teacher_time gives. */
    private static String weekSlot(int week, String time) {
        LocalTime t = LocalTime.parse(time, TIME);
        return "_" + week + "_" + (t.toSecondOfDay() / 1800);
    }

    private JsonObject planJson(BespokeStore.FixPlan p) {
        Store.Teacher t = store.teacher(p.teacherId);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("slot", LocalTime.parse(p.time, TIME).toSecondOfDay() / 1800);
        o.addProperty("subject", "English");
        o.addProperty("teacher_group", "ph");
        o.addProperty("uniq_id", p.teacherId + weekSlot(p.week, p.time));
        o.addProperty("tea_id", p.teacherId);
        o.addProperty("tea_name", t == null ? "" : t.name);
        o.addProperty("tea_avatar", t == null ? "" : t.pic);
        o.addProperty("week", p.week);
        o.addProperty("time", p.time);
        o.addProperty("real_week_slot", weekSlot(p.week, p.time));
        o.addProperty("start_time", p.startTime);
        o.addProperty("format_start_time", p.startTime);
        return o;
    }

    private JsonObject fixPlans(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        JsonArray list = new JsonArray();
        List<BespokeStore.FixPlan> plans = bespoke.fixPlans(u.id);
        for (BespokeStore.FixPlan p : plans) {
            list.add(planJson(p));
        }
        JsonObject res = new JsonObject();
        res.addProperty("max_fix", bespoke.maxFix());
        res.addProperty("reached_max_fix", plans.size() >= bespoke.maxFix() ? 1 : 0);
        res.add("list", list);
        return ok(Endpoints.OK_GATEWAY, res);
    }

    /** uniq_id "teacher_week_slot" as {teacherId, week, "HH:mm"}, or null. */
    private static String[] parseUniqId(String uniqId) {
        String[] parts = uniqId.split("_");
        if (parts.length < 3) {
            return null;
        }
        try {
            int week = Integer.parseInt(parts[parts.length - 2]);
            int slot = Integer.parseInt(parts[parts.length - 1]);
            if (week < 1 || week > 7 || slot < 0 || slot >= 48) {
                return null;
            }
            String teacherId = uniqId.substring(0, uniqId.length() - parts[parts.length - 2].length() - parts[parts.length - 1].length() - 2);
            return new String[]{teacherId, String.valueOf(week), TIME.format(LocalTime.ofSecondOfDay(slot * 1800L))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The next four dates on the plan's weekday, from tomorrow, whose lesson the teacher has free. */
    private List<LocalDateTime> startDates(String teacherId, int week, String time) {
        List<LocalDateTime> dates = new ArrayList<>();
        LocalDate d = LocalDate.now(zone).plusDays(1);
        while (d.getDayOfWeek().getValue() != week) {
            d = d.plusDays(1);
        }
        for (int i = 0; dates.size() < 4 && i < 8; i++, d = d.plusWeeks(1)) {
            LocalDateTime start = LocalDateTime.of(d, LocalTime.parse(time, TIME));
            if (teacherBooking(teacherId, start.atZone(zone).toEpochSecond()) == null) {
                dates.add(start);
            }
        }
        return dates;
    }

    private JsonObject fixStartDates(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        String[] slot = parseUniqId(c.param("uniq_id"));
        if (slot == null || store.teacher(slot[0]) == null) {
            return fail(2, "Unknown plan time");
        }
        JsonArray res = new JsonArray();
        for (LocalDateTime start : startDates(slot[0], Integer.parseInt(slot[1]), slot[2])) {
            JsonObject o = new JsonObject();
            o.addProperty("local_time", DATE.format(start));
            o.addProperty("server_time", DATE_TIME.format(start));
            res.add(o);
        }
        return Endpoints.envelope(Endpoints.OK_GATEWAY, "success", res);
    }

    /**
     * The change-teacher page of a standing plan: the teachers who teach at the weekly time
     * fix_time ("_week_slot") that no plan holds, each with the plan's first start date.
     */
    private JsonObject fixTeachers(Call c) {
        if (student(c) == null) {
            return expired();
        }
        String[] slot = parseUniqId(c.param("fix_time"));
        if (slot == null) {
            return fail(2, "Unknown plan time");
        }
        int week = Integer.parseInt(slot[1]);
        JsonArray teachers = new JsonArray();
        List<String> labels = labels(c);
        boolean open = "1".equals(c.param("page")) && bespoke.openTimes().contains(slot[2]);
        for (BespokeStore.TeacherInfo info : bespoke.teachers()) {
            Store.Teacher t = store.teacher(info.id);
            if (!open || t == null || bespoke.planAt(info.id, week, slot[2], null) != null || !info.tags.containsAll(labels)) {
                continue;
            }
            List<LocalDateTime> starts = startDates(info.id, week, slot[2]);
            if (!starts.isEmpty()) {
                teachers.add(teacherCard(t, info, starts.get(0)));
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("totalPageNum", 1);
        res.add("remindMsg", teachers);
        return ok(Endpoints.OK, res);
    }

    /** Moves one of the student's plans (unfix_id) to the teacher and weekly time of uniq_ids, from start_time on. */
    private JsonObject bindPlan(Call c) {
        Store.User u = student(c);
        if (u == null) {
            return expired();
        }
        BespokeStore.FixPlan plan = null;
        for (BespokeStore.FixPlan p : bespoke.fixPlans(u.id)) {
            if (p.id.equals(c.param("unfix_id"))) {
                plan = p;
            }
        }
        if (plan == null) {
            return fail(2, "This plan is not yours");
        }
        String[] slot = parseUniqId(c.param("uniq_ids"));
        if (slot == null || store.teacher(slot[0]) == null) {
            return fail(2, "Unknown plan time");
        }
        int week = Integer.parseInt(slot[1]);
        if (bespoke.planAt(slot[0], week, slot[2], plan.id) != null) {
            return fail(3, "This time has just been taken, please choose another");
        }
        String start = c.param("start_time");
        boolean offered = false;
        for (LocalDateTime d : startDates(slot[0], week, slot[2])) {
            offered |= DATE_TIME.format(d).equals(start);
        }
        if (!offered) {
            return fail(2, "Please choose a start date");
        }
        bespoke.movePlan(plan, slot[0], week, slot[2], start.substring(0, 10));
        JsonObject row = new JsonObject();
        row.addProperty("uniq_id", c.param("uniq_ids"));
        row.addProperty("start_time", start);
        JsonArray list = new JsonArray();
        list.add(row);
        JsonObject res = new JsonObject();
        res.add("list", list);
        return ok(Endpoints.OK_GATEWAY, res);
    }
}
