// Stand-in for the app's own server endpoints of the course detail (details by lesson
// type, open-class times, highlights, growth share, lesson preview and word book,
// picture books, device check, stars and gachapon). Each handler computes its answer
// from the request and the stores.
package stubserver;

import com.google.gson.JsonObject;

import stubserver.AppServer.Call;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Same envelope and session rules as {@link Endpoints}: success code 1, refusal code 2 with
 * res {"remindMsg"}, a missing or unknown talk_token code 100100. The gachapon answers its own
 * refusals in code: 740049 no plays left, 740050 too few stars.
 */
final class CourseDetailEndpoints {

    static final int NO_PLAYS_LEFT = 740049;
    static final int TOO_FEW_STARS = 740050;

    /** The lesson detail endpoints, one per lesson kind; all answer the lesson's detail by appointId. */
    private static final String[] DETAIL_PATHS = {
            "/User/getAppoint",               // 1v1 (lesson types 1, 10, 11)
            "/Classes/getNewVsClassPoint",    // 1v1 page of a group lesson (10)
            "/Ur/getUrClassInfo",             // UR (7)
            "/Classes/getNewAppoint",         // multi (8)
            "/ClassRoom/detail",              // big / sync / video (23, 26)
            "/Classes/getAppoint",            // featured (5)
            "/MiniClass/getAppoint",          // small class (2)
            "/CnPreviewCourse/getCourseDetail" // CN pre-class (29)
    };

    private final Store store;
    private final CourseDetailStore detail;
    /** The classroom store (shared with ClassroomEndpoints): the open classes of /OcSlot/lists, the lessons of the 1v1 page. */
    private final ClassroomStore rooms;
    /** The booking endpoints: the student's lessons (bookings and lessons taken before) and their ratings. */
    private final BespokeEndpoints bespoke;
    /** When each user activated a replay that had to be restored (user id + " " + lookBackUrl -> epoch seconds). */
    private final Map<String, Long> restored = new java.util.concurrent.ConcurrentHashMap<>();
    /** Seconds a restored replay takes to be ready (ActiveVideoView's countdown). */
    static final long RESTORE_SECONDS = 5 * 60;

    CourseDetailEndpoints(Store store, ClassroomStore rooms, BespokeEndpoints bespoke) {
        this.store = store;
        this.rooms = rooms;
        this.bespoke = bespoke;
        try {
            this.detail = CourseDetailStore.load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        for (String path : DETAIL_PATHS) {
            r.put(path, c -> lessonDetail(path, c));
        }
        r.put("/UrClass/getAppoint", this::urLesson);
        r.put("/Schedule/getCourseInfo", this::courseInfo);
        r.put("/User/listCourseStar", this::courseStars);
        r.put("/ClassRoom/getStuStarNum", this::studentStarNum);
        r.put("/game/v1/gasha/get_reward", this::gachaponReward);
        r.put("/User/getCoursePrevInfo", this::coursePreview);
        r.put("/User/signAppointFlag", this::signAppointFlag);
        r.put("/Efl/getExerciseList", this::exerciseList);
        r.put("/User/addNewWord", this::addNewWord);
        r.put("/User/readWords", this::readWords);
        r.put("/User/getRemeberWord", this::rememberedWords);
        r.put("/User/updateMyNewWordTime", this::toggleRemembered);
        r.put("/Tool/getDomainList", this::domainList);
        r.put("/Tool/submitData", this::submitDeviceData);
        r.put("/userprofile/user_picbook/v1/open_picbook", this::openPicbook);
        r.put("/Experience/getShareCourseInfo", this::shareCourseInfo);
        r.put("/Experience/uploadWxAvatar", this::uploadWxAvatar);
        r.put("/Classes/apply", this::makeUpSittings);
        r.put("/Classes/doApply", this::applyMakeUp);
        r.put("/Appoint/getWonderfulMoment", this::wonderfulMoment);
        r.put("/User/getWonderfulDialog", this::wonderfulDialog);
        r.put("/User/getAvailableActivity", this::availableActivity);
        r.put("/OcSlot/lists", this::openClassTimes);
        r.put("/EntranceStrategy/success", this::appointSuccess);
        r.put("/Attend/check", this::attendCheck);
        r.put("/Attend/confirm", this::attendConfirm);
        r.put("/Attend/myRecord", this::attendRecord);
        r.put("/CourseRelationsHomework/getBeans", this::homeworkBeans);
        r.put("/CourseRelationsHomework/uploadQues", this::uploadHomework);
        r.put("/CourseRelationsHomework/afterResult", this::homeworkResult);
        r.put("/CourseRelationsHomework/beforeResult", this::previewResult);
        r.put("/classRoom/getAcpVideo", this::acpVideos);
        r.put("/User/restoreVideo", this::restoreVideo);
        r.put("/Appoint/changeBookTypeToPdf", this::changeBookTypeToPdf);
        r.put("/User/getComboInfo", this::comboInfo);
        r.put("/Log/setVideoClickLog", this::videoClickLog);
        r.put("/User/reportReviewVideoStatus", this::reportPreviewVideo);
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

    // ---- lesson details ----

    private JsonObject lessonDetail(String path, Call c) {
        String appointId = c.param("appointId");
        JsonObject res = detail.detail(path, appointId);
        if (res == null && ("/User/getAppoint".equals(path) || "/Classes/getNewVsClassPoint".equals(path)
                || "/ClassRoom/detail".equals(path))) {
            res = classroomLesson(c, appointId);
            if (res != null && "/ClassRoom/detail".equals(path)) {
                classRoomDetail(res, rooms.room(appointId));
            }
        }
        if (res == null && "/Ur/getUrClassInfo".equals(path)) {
            // the 1v1 page of a lesson of lesson type 11, whose Cancel sends classId to /Ur/cancelClass
            res = classroomLesson(c, appointId);
            if (res != null && res.get("lessonType").getAsInt() == 11) {
                res.addProperty("classId", appointId);
            } else {
                res = null;
            }
        }
        if (res == null && ("/User/getAppoint".equals(path) || "/Classes/getNewVsClassPoint".equals(path))) {
            res = booking(c, appointId);
        }
        if (res == null && "/MiniClass/getAppoint".equals(path)) {
            res = smallClass(booking(c, appointId), appointId);
        }
        if (res == null && "/CnPreviewCourse/getCourseDetail".equals(path)) {
            res = previewLesson(c, appointId);
        }
        if (res == null) {
            return fail(Endpoints.FAIL, "No such lesson: " + appointId);
        }
        CourseDetailStore.resolveMedia(res); // its replays and highlights (menus), seeded as /video/ paths
        readyReplays(c, res);
        res.addProperty("appointId", appointId);
        if ("/Classes/getAppoint".equals(path) && detail.madeUp(appointId) != null) {
            res.addProperty("status", "1"); // a make-up class is booked for the missed lesson
        }
        if (detail.isPdf(appointId)) {
            asPdf(res);
        }
        if ("/User/getAppoint".equals(path) || "/Classes/getNewVsClassPoint".equals(path)) {
            previewVideo(res, user(c));
        }
        // the lesson's material lies on this server (see handleMaterial)
        for (String key : new String[]{"courseUrl", "pdfUrl"}) {
            if (res.has(key)) {
                res.addProperty(key, AppServer.baseUrl() + res.get(key).getAsString());
            }
        }
        // the homework's resource package too (handleHomeworkPackage)
        for (String key : new String[]{"work", "preview"}) {
            JsonObject work = res.has(key) ? res.getAsJsonObject(key) : null;
            if (work != null && work.has("packageUrl") && work.get("packageUrl").getAsString().startsWith(HOMEWORK_PATH.substring(1))) {
                work.addProperty("packageUrl", AppServer.baseUrl() + work.get("packageUrl").getAsString());
            }
        }
        if (res.has("courseUrlList")) {
            for (com.google.gson.JsonElement e : res.getAsJsonArray("courseUrlList")) {
                JsonObject u = e.getAsJsonObject();
                u.addProperty("url", AppServer.baseUrl() + u.get("url").getAsString());
            }
        }
        return ok(res);
    }

    /**
     * A Cocos lesson switched to PDF material (changeBookTypeToPdf) is sent as a PDF lesson: not
     * H5, not Cocos, with its material the PDF this server serves (handleMaterial).
     */
    private static void asPdf(JsonObject res) {
        res.addProperty("is_h5", 0);
        res.addProperty("isH5", 0);
        if (res.has("textBookExtData")) {
            res.getAsJsonObject("textBookExtData").addProperty("isCocos", 0);
        }
        if (!res.has("courseUrl")) {
            String pdf = MATERIAL_PATH.substring(1) + res.get("appointId").getAsString() + ".pdf";
            res.addProperty("courseUrl", pdf);
            JsonObject material = new JsonObject();
            material.add("name", res.has("courseName") ? res.get("courseName") : res.get("appointId"));
            material.addProperty("url", pdf);
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            list.add(material);
            res.add("courseUrlList", list);
        }
    }

    /**
     * A 1v1 lesson of a course that has a preview video sends it (a file of /video/ on this
     * server's https listener, as the player asks for it over https), its views the seed's and the
     * taps counted since (/Log/setVideoClickLog), watched (preview_video_status 1) once the user
     * reported it (/User/reportReviewVideoStatus); the task's reward page (biz_url) stays on the server.
     */
    private void previewVideo(JsonObject res, Store.User u) {
        String courseId = res.has("courseId") ? res.get("courseId").getAsString() : "";
        JsonObject video = detail.coursePreviewVideo(courseId);
        if (video == null) {
            return;
        }
        res.add("previewVideo", video);
        video.remove("biz_url");
        String url = video.has("video_url") ? video.get("video_url").getAsString() : "";
        if (url.startsWith(VIDEO_PATH)) {
            video.addProperty("video_url", AikidEndpoints.cdnBaseUrl() + url.substring(1));
        }
        int views = video.has("views") ? Integer.parseInt(video.get("views").getAsString()) : 0;
        video.addProperty("views", String.valueOf(views + detail.videoClicks(res.get("appointId").getAsString())));
        video.addProperty("preview_video_status", u != null && detail.watchedPreview(u.id, courseId) ? 1 : 0);
    }

    /**
     * "View PDF" after a Cocos lesson's files failed: the student's Cocos lesson appointId is
     * kept as a PDF lesson (its detail reads so from now on); res {appointId, isH5 0} (the app
     * takes its text as a non-empty answer). Not the
     * student's or not Cocos -> 2.
     */
    private JsonObject changeBookTypeToPdf(Call c) {
        if (user(c) == null) {
            return expired();
        }
        JsonObject answer = lessonDetail("/User/getAppoint", c);
        if (answer.get("code").getAsInt() != Endpoints.OK) {
            return answer;
        }
        JsonObject lesson = answer.getAsJsonObject("res");
        JsonObject book = lesson.has("textBookExtData") ? lesson.getAsJsonObject("textBookExtData") : new JsonObject();
        if (!book.has("isCocos") || book.get("isCocos").getAsInt() != 1) {
            return fail(Endpoints.FAIL, "This lesson has no Cocos material");
        }
        detail.switchToPdf(c.param("appointId"));
        JsonObject res = new JsonObject();
        res.addProperty("appointId", c.param("appointId"));
        res.addProperty("isH5", 0);
        return ok(res);
    }

    /** The lesson page's offer card for the signed-in user (res.combo_info), res {} when none. */
    private JsonObject comboInfo(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonObject offer = detail.comboOffer(u.id);
        JsonObject res = new JsonObject();
        if (offer != null) {
            res.add("combo_info", offer);
        }
        return ok(res);
    }

    /** A tap on the lesson page's preview video, counted per user and lesson; res the count. */
    private JsonObject videoClickLog(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String appointId = c.param("appointId");
        if (appointId.isEmpty()) {
            return fail(Endpoints.FAIL, "appointId is missing");
        }
        JsonObject res = new JsonObject();
        res.addProperty("appointId", appointId);
        res.addProperty("clicks", detail.videoClick(u.id, appointId));
        return ok(res);
    }

    /**
     * The course's preview video watched: kept (the lesson's preview_video_status 1 from now
     * on); res biz_url, the preview task's reward page the app opens when the video closes.
     * A course without a preview video -> 2.
     */
    private JsonObject reportPreviewVideo(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String courseId = c.param("courseId");
        JsonObject video = detail.coursePreviewVideo(courseId);
        if (video == null) {
            return fail(Endpoints.FAIL, "No preview video for this course");
        }
        boolean first = detail.watchPreview(u.id, courseId);
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", first ? "Preview video watched" : "Preview video watched again");
        res.addProperty("biz_id", courseId);
        res.addProperty("biz_url", video.has("biz_url") ? video.get("biz_url").getAsString() : "");
        return ok(res);
    }

    /**
     * The 1v1 room's PDF material list: appointId -> courseInfo {coursePdf, courseUrlList
     * [{name, url}]}, the materials that the lesson's detail lists (on this server); code 1.
     */
    private JsonObject courseInfo(Call c) {
        JsonObject answer = lessonDetail("/User/getAppoint", c);
        if (answer.get("code").getAsInt() != Endpoints.OK) {
            return answer;
        }
        JsonObject lesson = answer.getAsJsonObject("res");
        JsonObject info = new JsonObject();
        info.addProperty("coursePdf", lesson.has("courseUrl") ? lesson.get("courseUrl").getAsString() : "");
        info.add("courseUrlList", lesson.has("courseUrlList") ? lesson.get("courseUrlList") : new com.google.gson.JsonArray());
        JsonObject res = new JsonObject();
        res.add("courseInfo", info);
        return ok(res);
    }

    /**
     * A lesson of the classroom store (the rooms the classroom endpoints and the class socket
     * serve) as the 1v1 course detail page reads it (lesson type 1 from /User/getAppoint, 10 from
     * /Classes/getNewVsClassPoint; the big-class page from /ClassRoom/detail, see classRoomDetail),
     * for the student it belongs to; null otherwise.
     * Times in seconds, as the page's bean reads them, and isFinish from them (finish); the room's
     * further ClassInfoItem fields and its menus (extra) under the names the bean reads.
     */
    private JsonObject classroomLesson(Call c, String appointId) {
        Store.User u = user(c);
        ClassroomStore.Room room = u == null ? null : rooms.room(appointId);
        if (room == null || !room.appointId.equals(appointId) || !u.id.equals(room.userId)) {
            return null;
        }
        java.time.format.DateTimeFormatter f = Endpoints.DATE_TIME_SECONDS.withZone(java.time.ZoneId.systemDefault());
        long end = room.startTime + room.durationMinutes * 60L;
        JsonObject res = new JsonObject();
        res.addProperty("status", "1");
        res.addProperty("roomId", room.roomId);
        res.addProperty("lessonType", room.lessonType);
        res.addProperty("courseStyle", room.classTypeId);
        res.addProperty("courseId", room.courseId);
        res.addProperty("courseName", room.courseName);
        res.addProperty("teaId", room.teacherId);
        res.addProperty("teachName", room.teacherName);
        res.addProperty("teachPic", room.teacherPic);
        res.addProperty("starTime", f.format(java.time.Instant.ofEpochSecond(room.startTime)));
        res.addProperty("endTime", f.format(java.time.Instant.ofEpochSecond(end)));
        res.addProperty("startTimestamp", room.startTime);
        res.addProperty("endTimestamp", end);
        res.addProperty("serviceTime", System.currentTimeMillis() / 1000);
        finish(res, end);
        JsonObject extra = room.extra == null ? new JsonObject() : room.extra;
        String[][] names = {{"newClassRoom", "newClassRoom"}, {"newYouthClassRoom", "isNewClassRoom"},
                {"material", "shouldJoinH5Room"}, {"isH5", "is_h5"}, {"isVideoClass", "isVideoClass"},
                {"textBookExtData", "textBookExtData"}, {"courseUrlList", "courseUrlList"},
                {"controller", "controller"}, {"isAIRoom", "is_ai_room"}, {"menus", "menus"}};
        for (String[] n : names) {
            com.google.gson.JsonElement v = extra.get(n[0]);
            if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) {
                res.addProperty(n[1], v.getAsBoolean() ? 1 : 0);
            } else if (v != null) {
                res.add(n[1], v.deepCopy());
            }
        }
        return res;
    }

    /** isFinish, 1 once the lesson has ended (end in seconds); true then. */
    private static boolean finish(JsonObject res, long end) {
        boolean ended = end <= System.currentTimeMillis() / 1000;
        res.addProperty("isFinish", ended ? 1 : 0);
        return ended;
    }

    /**
     * A lesson the server holds for the student (a booking of the main store, as the home
     * page's course cards and the timetable list show it, or one taken before) as the 1v1 page
     * reads it; null otherwise. An ended one has its rating entry: to rate, or rated.
     * The lesson of a Cocos textbook (the course's bookType 2, the feed's book_type) is an H5
     * lesson with textBookExtData.isCocos.
     */
    private JsonObject booking(Call c, String appointId) {
        Store.User u = user(c);
        Store.Appointment a = u == null ? null : bespoke.heldLesson(u, appointId);
        if (a == null) {
            return null;
        }
        Store.Course course = store.course(a.courseId);
        Store.Teacher teacher = store.teacher(a.teacherId);
        String lesson = course == null ? "" : course.lessonName(a.lessonId);
        java.time.format.DateTimeFormatter f = Endpoints.DATE_TIME_SECONDS.withZone(java.time.ZoneId.systemDefault());
        long end = a.startTime + a.durationMinutes * 60L;
        JsonObject res = new JsonObject();
        res.addProperty("status", "1");
        res.addProperty("lessonType", course == null ? 1 : course.lessonType);
        res.addProperty("courseId", a.courseId);
        res.addProperty("courseName", lesson);
        res.addProperty("teaId", a.teacherId);
        res.addProperty("teachName", teacher == null ? "" : teacher.name);
        res.addProperty("teachPic", teacher == null ? "" : teacher.pic);
        res.addProperty("starTime", f.format(java.time.Instant.ofEpochSecond(a.startTime)));
        res.addProperty("endTime", f.format(java.time.Instant.ofEpochSecond(end)));
        res.addProperty("startTimestamp", a.startTime);
        res.addProperty("endTimestamp", end);
        res.addProperty("serviceTime", System.currentTimeMillis() / 1000);
        boolean ended = finish(res, end);
        res.addProperty("commentEntry", ended ? "y" : "n");
        res.addProperty("isGrading", bespoke.rated(appointId) ? "y" : "n");
        res.addProperty("isRelation", !ended && bespoke.planWith(u, a.teacherId) != null ? "y" : "n");
        if (ended && detail.shareInfo(appointId) != null) {
            res.addProperty("babyShare", 1); // its growth record card (/Experience/getShareCourseInfo)
        }
        JsonObject highlights = detail.wonderful(appointId);
        if (highlights != null) { // its highlights' menu, which asks to share them on leaving (d001)
            JsonObject menu = new JsonObject();
            menu.addProperty("type", "wonderful");
            menu.addProperty("isShow", 1);
            menu.addProperty("status", 1);
            menu.addProperty("text", "Highlights");
            menu.add("videoUrl", highlights.getAsJsonObject("wonderfulInfo").get("wonderfulUrl"));
            com.google.gson.JsonArray videos = new com.google.gson.JsonArray();
            videos.add(menu.get("videoUrl")); // the card plays (and opens on a tap) the first of multiVideoUrl
            menu.add("multiVideoUrl", videos);
            com.google.gson.JsonArray menus = new com.google.gson.JsonArray();
            menus.add(menu);
            res.add("menus", menus);
        }
        if (course != null && course.free) {
            // a free course's lesson takes its textbook from the free list (/Experience/getCourseList)
            res.addProperty("courseTopType", "freeCourse");
        }
        if (course != null && course.bookType == 2) {
            res.addProperty("is_h5", 2);
            res.addProperty("isH5", 2);
            JsonObject book = new JsonObject();
            book.addProperty("isCocos", 1);
            res.add("textBookExtData", book);
        }
        return res;
    }

    /**
     * The same lesson as the small-class page (/MiniClass/getAppoint) reads it; null stays null.
     * Booked ("已约") until it ends; cancellable (isCancel 1) until it starts, as /MiniClass/cancelReserved
     * takes it; entered (canUserAppInClass "1") from an hour before its start until its end; it costs
     * one lesson; its room is the booking's (the UR room, ClassroomStore.roomByCode); its material
     * (pdfUrl, courseUrlList) lies on this server as the 1v1 lessons' does (handleMaterial).
     */
    private static JsonObject smallClass(JsonObject lesson, String appointId) {
        if (lesson == null) {
            return null;
        }
        JsonObject res = new JsonObject();
        for (String[] n : new String[][]{{"courseId", "courseId"}, {"lessonType", "lessonType"}, {"courseName", "title"}, {"courseName", "description"},
                {"teaId", "teacherId"}, {"teachName", "teacherName"}, {"teachPic", "teacherPic"},
                {"starTime", "startTime"}, {"endTime", "endTime"}}) {
            res.add(n[1], lesson.get(n[0]));
        }
        long now = System.currentTimeMillis() / 1000;
        long start = lesson.get("startTimestamp").getAsLong();
        long end = lesson.get("endTimestamp").getAsLong();
        boolean cancellable = start > now;
        res.addProperty("tag", end > now ? "已约" : "");
        res.addProperty("isCancel", cancellable ? 1 : 0);
        res.addProperty("cancelMsg", cancellable ? "You can cancel this class until it starts" : "This lesson can no longer be cancelled");
        res.addProperty("canUserAppInClass", start - 3600 <= now && now < end ? "1" : "0");
        res.addProperty("costText", "1 lesson");
        res.addProperty("roomId", ClassroomStore.bookingRoomId(appointId));
        String pdf = MATERIAL_PATH.substring(1) + appointId + ".pdf";
        res.addProperty("pdfUrl", pdf);
        JsonObject material = new JsonObject();
        material.add("name", lesson.get("courseName"));
        material.addProperty("url", pdf);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(material);
        res.add("courseUrlList", list);
        return res;
    }

    /**
     * A preview lesson of the classroom store as CNPreClassDetailFragment reads it: the fields
     * above, its room under lessonId, its class type under courseType, and its courseware page
     * (controller) on this server.
     */
    private JsonObject previewLesson(Call c, String appointId) {
        JsonObject res = classroomLesson(c, appointId);
        if (res != null) {
            res.add("lessonId", res.get("roomId"));
            res.add("courseType", res.get("courseStyle"));
            res.addProperty("controller", AppServer.baseUrl() + PreviewClassEndpoints.COURSEWARE_PATH.substring(1) + appointId);
        }
        return res;
    }

    /**
     * The UR detail page's lesson (UrClassInfoBean) from the classroom store, for the student
     * it belongs to: booked ("已约"), entered from the app; unknown -> 2.
     */
    private JsonObject urLesson(Call c) {
        String appointId = c.param("appointId");
        JsonObject lesson = classroomLesson(c, appointId);
        if (lesson == null) {
            return fail(Endpoints.FAIL, "No such lesson: " + appointId);
        }
        JsonObject res = new JsonObject();
        res.addProperty("appointId", appointId);
        for (String[] n : new String[][]{{"roomId", "roomId"}, {"courseId", "courseId"}, {"lessonType", "lessonType"},
                {"courseName", "title"}, {"teaId", "teacherId"}, {"teachName", "teacherName"}, {"teachPic", "teacherPic"},
                {"starTime", "startTime"}, {"endTime", "endTime"}}) {
            res.add(n[1], lesson.get(n[0]));
        }
        res.addProperty("tag", "已约");
        res.addProperty("canUserAppInClass", "1");
        // cancelled (/UrClass/unfollow) until an hour before its start, as ClassroomEndpoints takes it
        boolean cancellable = ClassroomEndpoints.cancellable(rooms.room(appointId));
        res.addProperty("isCancel", cancellable ? 1 : 0);
        res.addProperty("cancelMsg", cancellable ? "You can cancel this class until an hour before it starts" : "This lesson can no longer be cancelled");
        return ok(res);
    }

    /**
     * What the big-class detail page (/ClassRoom/detail, BigCourse26DetailFragment) reads
     * beyond the 1v1 fields: courseType picks its child page (23 the video group page, else the big
     * class's), and a big class (lesson type 26) has its "1VMLC" object with the student's sub class
     * (the room id).
     */
    private static void classRoomDetail(JsonObject res, ClassroomStore.Room room) {
        res.addProperty("courseType", room.lessonType);
        // the booking the video group page cancels (/ClassRoom/cancelClass), until an hour before its start
        res.addProperty("classId", room.appointId);
        res.addProperty("cancelLessonTime", String.valueOf(ClassroomEndpoints.CANCEL_HOURS));
        // a sync class (classType 3204) given as a trial (isExperience 1): the sync page, which cancels originalId
        res.addProperty("originalId", room.appointId);
        for (String k : new String[]{"classType", "isExperience"}) {
            if (room.extra != null && room.extra.has(k)) {
                res.add(k, room.extra.get(k).deepCopy());
            }
        }
        if (room.lessonType == 26) {
            JsonObject bigClass = new JsonObject();
            bigClass.addProperty("subClassId", Long.parseLong(room.roomId));
            res.add("1VMLC", bigClass);
        }
    }

    /**
     * A replay to restore (menu status 2) that the caller activated (/User/restoreVideo)
     * RESTORE_SECONDS ago or more is ready: status 1.
     */
    private void readyReplays(Call c, JsonObject lesson) {
        Store.User u = user(c);
        if (u == null || !lesson.has("menus")) {
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        for (com.google.gson.JsonElement e : lesson.getAsJsonArray("menus")) {
            JsonObject menu = e.getAsJsonObject();
            Long at = menu.has("videoUrl") ? restored.get(u.id + " " + menu.get("videoUrl").getAsString()) : null;
            if (menu.has("status") && menu.get("status").getAsInt() == 2 && at != null && now - at >= RESTORE_SECONDS) {
                menu.addProperty("status", 1);
            }
        }
    }

    /**
     * Activates the restore of a replay (lookBackUrl, a replay of a lesson menu of the seed
     * with status 2): the activation time is kept (a second call keeps the first), res {activeTime,
     * readyTime} in seconds; an unknown replay -> 2.
     */
    private JsonObject restoreVideo(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String url = c.param("lookBackUrl");
        if (url == null || !detail.replayToRestore(url)) {
            return fail(Endpoints.FAIL, "This replay can't be restored");
        }
        long at = restored.computeIfAbsent(u.id + " " + url, k -> System.currentTimeMillis() / 1000);
        JsonObject res = new JsonObject();
        res.addProperty("activeTime", at);
        res.addProperty("readyTime", at + RESTORE_SECONDS);
        return ok(res);
    }

    // ---- stars and gachapon ----

    /** auth: the stars a lesson gave, with the user's total and the gachapon's cost. */
    private JsonObject courseStars(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonObject res = detail.courseStars(c.param("appointId"));
        if (res == null) {
            return fail(Endpoints.FAIL, "No stars for this lesson");
        }
        res.addProperty("user_total_star_num", detail.userStars(u.id));
        res.addProperty("gacha_star_cost", detail.gachapon().starCost);
        res.addProperty("is_allowed", detail.userStars(u.id) >= detail.gachapon().starCost);
        return ok(res);
    }

    /** auth: the student's star total (user_total_star_num), which the big class shows on entering. */
    private JsonObject studentStarNum(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonObject res = new JsonObject();
        res.addProperty("num", detail.userStars(u.id));
        return ok(res);
    }

    /** auth: one play of the gachapon biz_id; time is echoed back. */
    private JsonObject gachaponReward(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String machine = c.param("biz_id");
        CourseDetailStore.Gachapon g = detail.gachapon();
        if (detail.plays(u.id, machine) >= g.maxPlays) {
            return fail(NO_PLAYS_LEFT, "No plays left today");
        }
        if (detail.userStars(u.id) < g.starCost) {
            return fail(TOO_FEW_STARS, "Not enough stars");
        }
        CourseDetailStore.Prize prize = detail.play(u.id, machine);
        JsonObject res = new JsonObject();
        long time;
        try {
            time = Long.parseLong(c.param("time"));
        } catch (NumberFormatException e) {
            time = 0;
        }
        res.addProperty("time", time);
        if (prize != null) {
            res.addProperty("level", prize.level);
            res.addProperty("img", prize.img);
            res.addProperty("reward_type", prize.rewardType);
            res.addProperty("reward_num", prize.rewardNum);
            res.addProperty("reward_name", prize.rewardName);
        }
        res.addProperty("user_total_star_num", detail.userStars(u.id));
        res.addProperty("gasha_max_num", g.maxPlays - detail.plays(u.id, machine));
        res.addProperty("consume_star_num", g.starCost);
        return ok(res);
    }

    // ---- lesson preview ----

    /** The preview of a course; each word says whether it is in the asking user's word book. */
    private JsonObject coursePreview(Call c) {
        String courseId = c.param("courseId");
        JsonObject res = detail.preview(courseId);
        if (res == null) {
            return fail(Endpoints.FAIL, "No preview for this lesson");
        }
        Store.User u = user(c);
        if (res.has("keywords")) {
            for (com.google.gson.JsonElement el : res.getAsJsonArray("keywords")) {
                JsonObject word = el.getAsJsonObject();
                word.addProperty("courseId", courseId);
                String id = word.has("id") ? word.get("id").getAsString() : "";
                word.addProperty("isMyNewWords", u != null && detail.inWordBook(u.id, id) ? "y" : "n");
            }
        }
        return ok(res);
    }

    /** auth: the after-class exercises of an older lesson's course (CourseReviewActivity). */
    private JsonObject exerciseList(Call c) {
        if (user(c) == null) {
            return expired();
        }
        com.google.gson.JsonArray list = detail.exercises(c.param("courseId"));
        if (list == null) {
            return fail(Endpoints.FAIL, "No exercises for this lesson");
        }
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", "");
        res.add("list", list);
        return ok(res);
    }

    /** Marks an appointment (type 3: preview done). */
    private JsonObject signAppointFlag(Call c) {
        String appointId = c.param("appointId");
        if (appointId.isEmpty()) {
            return fail(Endpoints.FAIL, "appointId is missing");
        }
        detail.flagAppointment(appointId, c.param("type"));
        JsonObject res = new JsonObject();
        res.addProperty("appointId", appointId);
        res.addProperty("type", c.param("type"));
        return ok(res);
    }

    /** auth: type 1 puts the preview word preId into the word book, 0 takes it out. */
    private JsonObject addNewWord(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String wordId = c.param("preId");
        if (wordId.isEmpty()) {
            return fail(Endpoints.FAIL, "preId is missing");
        }
        boolean add = "1".equals(c.param("type"));
        detail.setInWordBook(u.id, wordId, add);
        JsonObject res = new JsonObject();
        res.addProperty("preId", wordId);
        res.addProperty("isMyNewWords", add ? "y" : "n");
        JsonObject answer = ok(res);
        String message = add ? "Added to your word book" : "Removed from your word book";
        answer.addProperty("message", message);
        answer.addProperty("remindMsg", message);
        return answer;
    }

    /** auth: the word book (one page holds it all). */
    private JsonObject readWords(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonObject res = new JsonObject();
        res.add("list", detail.wordBookWords(u.id, false));
        res.addProperty("totalPageNum", 1);
        res.addProperty("remindMsg", "Your word book is empty");
        return ok(res);
    }

    /** auth: the words of the word book marked as remembered (one page holds them all). */
    private JsonObject rememberedWords(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonObject res = new JsonObject();
        res.add("list", detail.wordBookWords(u.id, true));
        res.addProperty("totalPageNum", 1);
        return ok(res);
    }

    /** auth: a word (id) of the word book is remembered, or a remembered one reset to learn again. */
    private JsonObject toggleRemembered(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        if (!detail.toggleRemembered(u.id, c.param("id"))) {
            JsonObject answer = fail(Endpoints.FAIL, "This word is not in your word book");
            answer.addProperty("remindMsg", "This word is not in your word book"); // WordsBookActivity shows the top-level one
            return answer;
        }
        return ok(new JsonObject());
    }

    // ---- device check ----

    private JsonObject domainList(Call c) {
        return ok(detail.domains());
    }

    /** The check's results (a JSON body); answers how many reports the server holds. */
    private JsonObject submitDeviceData(Call c) {
        detail.addDeviceReport(new com.google.gson.Gson().toJson(c.params));
        JsonObject res = new JsonObject();
        res.addProperty("count", detail.deviceReportCount());
        return ok(res);
    }

    // ---- picture books ----

    /** auth: whether the user may open the book, and whether this is the first opening (0). */
    private JsonObject openPicbook(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String bookId = c.param("book_id");
        JsonObject res = detail.picbook(bookId);
        if (res == null) {
            return fail(Endpoints.FAIL, "No such picture book: " + bookId);
        }
        boolean allowed = res.has("subscribeStatus") && res.get("subscribeStatus").getAsInt() == 1
                || res.has("trailStatus") && res.get("trailStatus").getAsInt() == 1;
        res.addProperty("isFirstOpen", allowed && detail.firstOpen(u.id, bookId) ? 0 : 1);
        return ok(res);
    }

    // ---- growth share, highlights, open-class times ----

    /**
     * The lesson's growth record card (seed shareInfo); isShareAvatar 1 and the avatar once the
     * signed-in user gave the WeChat profile (/Experience/uploadWxAvatar).
     */
    private JsonObject shareCourseInfo(Call c) {
        JsonObject res = detail.shareInfo(c.param("appointId"));
        if (res == null) {
            return fail(Endpoints.FAIL, "Nothing to share for this lesson");
        }
        Store.User u = user(c);
        Map<String, String> wx = u == null ? null : detail.wxAvatar(u.id);
        res.addProperty("isShareAvatar", wx == null ? 0 : 1);
        if (wx != null && !wx.get("headimgurl").isEmpty()) {
            res.addProperty("avatar", wx.get("headimgurl"));
        }
        return ok(res);
    }

    /**
     * The WeChat profile the user's sign-in gave (headimgurl, nickname, sex, openid, unionid),
     * kept for the growth share cards (isShareAvatar 1 from then on); no openid -> 2.
     */
    private JsonObject uploadWxAvatar(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        if (c.param("openid").isEmpty()) {
            return fail(Endpoints.FAIL, "WeChat sign-in failed");
        }
        Map<String, String> profile = new LinkedHashMap<>();
        for (String key : new String[]{"headimgurl", "nickname", "sex", "openid", "unionid"}) {
            profile.put(key, c.param(key));
        }
        detail.setWxAvatar(u.id, profile);
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", "");
        return ok(res);
    }

    /**
     * The make-up sittings of a missed featured lesson (seed makeUps by its lessonId), for the
     * student who holds it: list[{date (yyyy-MM-dd HH:mm, daysAhead from today), oldLessonId (the
     * missed lesson), lessonId (the sitting), lessonName}]; applied already or none -> 2.
     */
    private JsonObject makeUpSittings(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String appointId = c.param("appointId");
        String missed = c.param("lessonId");
        com.google.gson.JsonArray sittings = bespoke.heldLesson(u, appointId) == null ? null : detail.makeUps(missed);
        if (sittings == null || detail.madeUp(appointId) != null) {
            return fail(Endpoints.FAIL, "No make-up class for this lesson");
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement e : sittings) {
            JsonObject s = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("date", today.plusDays(s.get("daysAhead").getAsInt()) + " " + s.get("time").getAsString());
            o.addProperty("oldLessonId", missed);
            o.add("lessonId", s.get("lessonId"));
            o.add("lessonName", s.get("lessonName"));
            list.add(o);
        }
        JsonObject res = new JsonObject();
        res.add("list", list);
        return ok(res);
    }

    /**
     * Books the make-up sitting (lessonId, one of the missed lesson oldLessonId's) for the
     * student's missed lesson appointId: its detail reads status "1" from then on; remindMsg.
     */
    private JsonObject applyMakeUp(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String appointId = c.param("appointId");
        com.google.gson.JsonArray sittings = bespoke.heldLesson(u, appointId) == null ? null : detail.makeUps(c.param("oldLessonId"));
        if (sittings != null && detail.madeUp(appointId) == null) {
            for (com.google.gson.JsonElement e : sittings) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("lessonId").getAsString().equals(c.param("lessonId"))) {
                    detail.applyMakeUp(appointId, c.param("lessonId"));
                    JsonObject res = new JsonObject();
                    res.addProperty("remindMsg", "You are booked into " + s.get("lessonName").getAsString());
                    return ok(res);
                }
            }
        }
        return fail(Endpoints.FAIL, "This make-up class can't be booked");
    }

    private JsonObject wonderfulMoment(Call c) {
        JsonObject res = detail.wonderful(c.param("appointId"));
        if (res != null) { // the share row's card
            res.getAsJsonObject("wonderfulInfo").add("videoShare", shareCard(c.param("appointId"), res.getAsJsonObject("wonderfulInfo")));
        }
        return res == null ? fail(Endpoints.FAIL, "No highlights for this lesson") : ok(res);
    }

    /** The share card of a lesson's highlight video: its share page (or the video), title, lesson and picture. */
    private JsonObject shareCard(String appointId, JsonObject moment) {
        JsonObject share = detail.shareInfo(appointId);
        JsonObject card = new JsonObject();
        card.add("title", moment.get("title"));
        card.add("content", moment.get("courseName"));
        card.add("url", share == null ? moment.get("wonderfulUrl") : share.get("shareUrl"));
        card.add("pic", moment.get("picUrl"));
        return card;
    }

    /**
     * The prompt to share a lesson's highlights (ReferralDialogManager): wonderfulInfo, the
     * seed's prompt texts with the lesson's highlight video and its share card; prizeInfo, the
     * lesson's share reward where the seed gives one (A5001); isShowDialog "1"
     * unless the prompt was shown (lastShowTime, seconds) within the last day. No highlights -> 2.
     */
    private JsonObject wonderfulDialog(Call c) {
        if (user(c) == null) {
            return expired();
        }
        JsonObject w = detail.wonderful(c.param("appointId"));
        if (w == null) {
            return fail(Endpoints.FAIL, "No highlights for this lesson");
        }
        JsonObject moment = w.getAsJsonObject("wonderfulInfo");
        JsonObject info = detail.wonderfulDialog();
        info.add("videoUrl", moment.get("wonderfulUrl"));
        info.add("videoCover", moment.get("picUrl"));
        info.add("videoTitle", moment.get("title"));
        info.add("videoSubTitle", moment.get("courseName"));
        info.add("videoShare", shareCard(c.param("appointId"), moment));
        long lastShow;
        try {
            lastShow = Long.parseLong(c.param("lastShowTime"));
        } catch (NumberFormatException e) {
            lastShow = 0;
        }
        JsonObject res = new JsonObject();
        res.addProperty("isShowDialog", System.currentTimeMillis() / 1000 - lastShow < 86400 ? "0" : "1");
        res.add("wonderfulInfo", info);
        // the lesson's share reward (its prizeInfo), which the app adds with /Credit/add
        if (w.has("prizeInfo")) {
            res.add("prizeInfo", w.get("prizeInfo"));
        }
        return ok(res);
    }

    /**
     * The referral activity a finished highlights share leads to (ReferralDialogManager's
     * reward and reservation steps): the seed's activity when it is open to the share's source,
     * else isShowDialog "0" without one.
     */
    private JsonObject availableActivity(Call c) {
        if (user(c) == null) {
            return expired();
        }
        JsonObject activity = detail.referralActivity(c.param("source"));
        JsonObject res = new JsonObject();
        res.addProperty("isShowDialog", activity == null ? "0" : "1");
        if (activity != null) {
            res.add("actInfo", activity.get("actInfo"));
            res.add("deferInfo", activity.get("deferInfo"));
        }
        return ok(res);
    }

    /**
     * The open-class slots of the next `days` days (default 7): the open classes of ClassroomStore
     * (the ones /OpenClass/follow books), one day per entry from today in the server's time zone;
     * course_id is the class's appointId; a class someone holds already is disabled.
     */
    private JsonObject openClassTimes(Call c) {
        int days = Math.max(0, intParam(c, "days", 7));
        long now = System.currentTimeMillis() / 1000;
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        java.time.LocalDate today = java.time.LocalDate.now(zone);
        java.util.List<ClassroomStore.Room> classes = rooms.openClasses(now);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (int i = 0; i < days; i++) {
            java.time.LocalDate date = today.plusDays(i);
            java.time.DayOfWeek dow = date.getDayOfWeek();
            JsonObject slot = new JsonObject();
            // the short form the day picker's fifth-of-a-screen cell holds (the app's day form, "MM/d")
            slot.addProperty("date", java.time.format.DateTimeFormatter.ofPattern("MM/d").format(date));
            slot.addProperty("dayOfWeek", dow.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH));
            slot.addProperty("is_weekend", dow == java.time.DayOfWeek.SATURDAY || dow == java.time.DayOfWeek.SUNDAY ? 1 : 0);
            com.google.gson.JsonArray times = new com.google.gson.JsonArray();
            synchronized (rooms) {
                for (ClassroomStore.Room room : classes) {
                    java.time.LocalDateTime start = java.time.LocalDateTime.ofEpochSecond(room.startTime, 0, zone.getRules().getOffset(java.time.Instant.ofEpochSecond(room.startTime)));
                    if (!start.toLocalDate().equals(date)) {
                        continue;
                    }
                    JsonObject t = new JsonObject();
                    t.addProperty("course_id", room.appointId);
                    t.addProperty("time_str", String.format(java.util.Locale.ROOT, "%02d:%02d", start.getHour(), start.getMinute()));
                    t.addProperty("time_no", String.valueOf(times.size() + 1));
                    t.addProperty("is_disabled", room.userId.isEmpty() ? 0 : 1);
                    times.add(t);
                }
            }
            slot.add("timetable_list", times);
            list.add(slot);
        }
        JsonObject res = new JsonObject();
        res.add("slot_list", list);
        return ok(res);
    }

    /**
     * The booking's success page: userId (or the signed-in student) must hold the open class
     * classId (booked by /OpenClass/follow); res is the class and its teacher, with the notices.
     */
    private JsonObject appointSuccess(Call c) {
        Store.User u = user(c);
        String userId = u != null ? u.id : c.param("userId");
        String classId = c.param("classId");
        ClassroomStore.Room room = classId.isEmpty() ? null : rooms.room(classId);
        JsonObject res = new JsonObject();
        synchronized (rooms) {
            if (room == null || room.classTypeId != 1 || userId.isEmpty() || !userId.equals(room.userId)) {
                return fail(Endpoints.FAIL, "You have not booked this class");
            }
            java.time.format.DateTimeFormatter day = Endpoints.DATE_TIME.withZone(java.time.ZoneId.systemDefault());
            java.time.Instant start = java.time.Instant.ofEpochSecond(room.startTime);
            res.addProperty("teacher_avatar", room.teacherPic);
            res.addProperty("teacher_name", room.teacherName);
            res.addProperty("lesson_time", day.format(start) + "-" + day.format(start.plusSeconds(room.durationMinutes * 60L)).substring(11));
            res.addProperty("lesson_title", room.className);
            res.addProperty("lesson_sub_title", room.courseName);
            com.google.gson.JsonArray notice = new com.google.gson.JsonArray();
            notice.add("The class starts at " + day.format(start) + " and lasts " + room.durationMinutes + " minutes.");
            res.add("lesson_notice", notice);
        }
        return ok(res);
    }

    // ---- attendance card ----

    /** The lesson's clock-in card: status 1 while the lesson runs and is not clocked in, 2 clocked in, 0 otherwise. */
    private JsonObject attendCheck(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        CourseDetailStore.Attendance a = detail.attendance(u.id, c.param("appointId"));
        if (a == null) {
            return fail(Endpoints.FAIL, "No such lesson");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject res = new JsonObject();
        res.addProperty("status", a.clocked ? "2" : detail.running(a, now) ? "1" : "0");
        res.addProperty("nikeName", u.nickName);
        res.addProperty("courseName", a.courseName);
        res.addProperty("appointNums", String.valueOf(detail.attendedCount(u.id)));
        res.addProperty("wordTotal", String.valueOf(a.wordTotal));
        res.addProperty("chatTotal", String.valueOf(a.chatTotal));
        res.addProperty("leftTime", Math.max(0, detail.endTime(a) - now));
        res.addProperty("month", MONTH.format(java.time.LocalDate.now()));
        return ok(res);
    }

    /** The month as the card page names and pages months (CardResultView.formatMonth). */
    private static final java.time.format.DateTimeFormatter MONTH = java.time.format.DateTimeFormatter.ofPattern("yyyyMM");

    /**
     * month (yyyyMM) -> CardRecordBean: the user's lessons of that month that have a clock-in card,
     * in start order (id the card's number, status 1 clocked in, 2 running and open for it, 3 missed,
     * 0 not started), up / down 1 when an earlier / a later month has cards; a bad month -> 2.
     */
    private JsonObject attendRecord(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        java.time.YearMonth month;
        try {
            month = java.time.YearMonth.parse(c.param("month"), MONTH);
        } catch (java.time.format.DateTimeParseException e) {
            return fail(Endpoints.FAIL, "Bad month");
        }
        long now = System.currentTimeMillis() / 1000;
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        int up = 0;
        int down = 0;
        int clocked = 0;
        for (Map.Entry<String, CourseDetailStore.Attendance> e : detail.attendances(u.id)) {
            CourseDetailStore.Attendance a = e.getValue();
            java.time.YearMonth of = java.time.YearMonth.from(java.time.Instant.ofEpochSecond(detail.startTime(a))
                    .atZone(java.time.ZoneId.systemDefault()));
            up |= of.isBefore(month) ? 1 : 0;
            down |= of.isAfter(month) ? 1 : 0;
            if (of.equals(month)) {
                JsonObject card = new JsonObject();
                card.addProperty("id", list.size() + 1);
                card.addProperty("appointId", e.getKey());
                card.addProperty("status", a.clocked ? 1 : detail.running(a, now) ? 2 : detail.endTime(a) <= now ? 3 : 0);
                list.add(card);
                clocked += a.clocked ? 1 : 0;
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("nikeName", u.nickName);
        res.addProperty("avatar", u.avatar);
        res.addProperty("content", clocked + " of " + list.size() + " lessons clocked in this month");
        res.addProperty("up", up);
        res.addProperty("down", down);
        res.add("list", list);
        return ok(res);
    }

    /** Clocks in while the lesson runs; a second clock-in or one outside the lesson is refused. */
    private JsonObject attendConfirm(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        CourseDetailStore.Attendance a = detail.attendance(u.id, c.param("appointId"));
        if (a == null || a.clocked || !detail.running(a, System.currentTimeMillis() / 1000)) {
            return fail(Endpoints.FAIL, "Clock-in is open only while the lesson runs");
        }
        detail.clockIn(a);
        return ok(new JsonObject());
    }

    // ---- exercises ----

    /** The beans the user already earned on the homework's topics (none until answered). */
    private JsonObject homeworkBeans(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        if (detail.homework(c.param("homeworkId")) == null) {
            return fail(Endpoints.FAIL, "No such homework");
        }
        JsonObject res = new JsonObject();
        res.add("list", new com.google.gson.JsonArray());
        return ok(res);
    }

    /** Keeps the answers the app sends at the end of a homework ([{id, bean}] of its topics). */
    private JsonObject uploadHomework(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String id = c.param("homeworkId");
        com.google.gson.JsonArray topics = detail.homework(id);
        if (topics == null) {
            return fail(Endpoints.FAIL, "No such homework");
        }
        com.google.gson.JsonArray answers;
        try {
            answers = com.google.gson.JsonParser.parseString(c.param("answers")).getAsJsonArray();
            for (com.google.gson.JsonElement a : answers) {
                if (topic(topics, a.getAsJsonObject().get("id").getAsString()) == null || a.getAsJsonObject().get("bean").getAsInt() < 0) {
                    return fail(Endpoints.FAIL, "No such topic");
                }
            }
        } catch (RuntimeException e) {
            return fail(Endpoints.FAIL, "Bad answers");
        }
        detail.keepAnswers(u.id, id, answers);
        return ok(new JsonObject());
    }

    /**
     * The after-class result from the kept answers: the answered topics whose answer (or word) is
     * one word count as words, those of several words as sentences; completedNum the submits;
     * beatRate the share of the other users who submitted it with fewer beans (none without others).
     */
    private JsonObject homeworkResult(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String id = c.param("homeworkId");
        com.google.gson.JsonArray topics = detail.homework(id);
        com.google.gson.JsonArray answers = topics == null ? null : detail.answers(u.id, id);
        if (answers == null) {
            return fail(Endpoints.FAIL, topics == null ? "No such homework" : "The homework is not submitted yet");
        }
        int words = 0;
        int sentences = 0;
        int beans = 0;
        for (com.google.gson.JsonElement a : answers) {
            String text = answerText(topic(topics, a.getAsJsonObject().get("id").getAsString()));
            words += text.matches("[A-Za-z]+") ? 1 : 0;
            sentences += text.trim().matches("[A-Za-z']+( [A-Za-z',.!?]+)+") ? 1 : 0;
            beans += a.getAsJsonObject().get("bean").getAsInt();
        }
        JsonObject res = new JsonObject();
        res.addProperty("wordNum", words);
        res.addProperty("sentenceNum", sentences);
        res.addProperty("desc", u.nickName);
        res.addProperty("completedNum", String.valueOf(detail.submits(u.id, id)));
        java.util.List<Integer> others = detail.othersBeans(u.id, id);
        if (!others.isEmpty()) {
            final int mine = beans;
            res.addProperty("beatRate", String.valueOf(100 * others.stream().filter(b -> b < mine).count() / others.size()));
        }
        return ok(res);
    }

    /**
     * The preview result from the kept answers: studyInfo of the answered topics by their answer
     * (or word), type 1 the single letters, 2 the words, 3 the sentences, each with its count and
     * texts; completedNum the submits; not submitted refused.
     */
    private JsonObject previewResult(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String id = c.param("homeworkId");
        com.google.gson.JsonArray topics = detail.homework(id);
        com.google.gson.JsonArray answers = topics == null ? null : detail.answers(u.id, id);
        if (answers == null) {
            return fail(Endpoints.FAIL, topics == null ? "No such homework" : "The homework is not submitted yet");
        }
        com.google.gson.JsonArray[] texts = {new com.google.gson.JsonArray(), new com.google.gson.JsonArray(), new com.google.gson.JsonArray()};
        for (com.google.gson.JsonElement a : answers) {
            String text = answerText(topic(topics, a.getAsJsonObject().get("id").getAsString())).trim();
            int type = text.matches("[A-Za-z]") ? 0 : text.matches("[A-Za-z]+") ? 1 : text.contains(" ") ? 2 : -1;
            if (type >= 0) {
                texts[type].add(text);
            }
        }
        com.google.gson.JsonArray studyInfo = new com.google.gson.JsonArray();
        for (int i = 0; i < texts.length; i++) {
            JsonObject info = new JsonObject();
            info.addProperty("type", i + 1);
            info.addProperty("num", texts[i].size());
            info.add("info", texts[i]);
            studyInfo.add(info);
        }
        JsonObject res = new JsonObject();
        res.add("studyInfo", studyInfo);
        res.addProperty("completedNum", String.valueOf(detail.submits(u.id, id)));
        return ok(res);
    }

    /** A topic's answer, or its content's value (the word it shows) when it has none. */
    private static String answerText(JsonObject t) {
        JsonObject content = t.has("content") ? t.getAsJsonObject("content") : new JsonObject();
        return t.has("answer") ? t.get("answer").getAsString()
                : content.has("value") ? content.get("value").getAsString() : "";
    }

    private static JsonObject topic(com.google.gson.JsonArray topics, String id) {
        for (com.google.gson.JsonElement t : topics) {
            if (id.equals(t.getAsJsonObject().get("id").getAsString())) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    static final String HOMEWORK_PATH = "/homework/package/";

    /**
     * GET /homework/package/{taskId}.zip: the task's resource package as DownTaskResFragment checks
     * and the controllers read it: answers.json of its seeded topics, answers.dic (a preview's
     * evaluation dictionary: the topics' answers), and each file a topic or its
     * options name (content/egs audio from stubs/server/audio, pictures drawn here: a tile of one
     * colour per name).
     */
    static void handleHomeworkPackage(com.sun.net.httpserver.HttpExchange ex, CourseDetailEndpoints self) throws java.io.IOException {
        String name = ex.getRequestURI().getPath().substring(HOMEWORK_PATH.length());
        com.google.gson.JsonArray topics = name.endsWith(".zip") ? self.detail.homework(name.substring(0, name.length() - 4)) : null;
        byte[] bytes = new byte[0];
        if (topics != null) {
            java.util.Map<String, byte[]> files = new java.util.TreeMap<>();
            for (com.google.gson.JsonElement t : topics) {
                JsonObject content = t.getAsJsonObject().getAsJsonObject("content");
                java.util.List<JsonObject> parts = new java.util.ArrayList<>();
                if (content != null) {
                    parts.add(content);
                    for (com.google.gson.JsonElement eg : content.has("egs") ? content.getAsJsonArray("egs") : new com.google.gson.JsonArray()) {
                        parts.add(eg.getAsJsonObject());
                    }
                }
                for (JsonObject part : parts) {
                    if (part.has("audio")) {
                        java.nio.file.Path audio = CourseDetailStore.dataFile("audio/" + part.get("audio").getAsString());
                        if (audio != null && java.nio.file.Files.isRegularFile(audio)) {
                            files.put(part.get("audio").getAsString(), java.nio.file.Files.readAllBytes(audio));
                        }
                    }
                    if (part.has("picture") && !part.get("picture").getAsString().isEmpty()) {
                        files.put(part.get("picture").getAsString(), tile(part.get("picture").getAsString()));
                    }
                }
            }
            files.put("answers.json", topics.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // the evaluation dictionary a preview package must hold: the topics' answers, one a line
            StringBuilder dic = new StringBuilder();
            for (com.google.gson.JsonElement t : topics) {
                dic.append(t.getAsJsonObject().has("answer") ? t.getAsJsonObject().get("answer").getAsString() + "\n" : "");
            }
            files.put("answers.dic", dic.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
                for (Map.Entry<String, byte[]> f : files.entrySet()) {
                    out.putNextEntry(new java.util.zip.ZipEntry(f.getKey()));
                    out.write(f.getValue());
                    out.closeEntry();
                }
            }
            bytes = zip.toByteArray();
        }
        Endpoints.sendBytes(ex, "application/zip", topics != null ? bytes : null);
    }

    /** A 96 px PNG tile of one colour, taken from the file name so that pictures tell apart. */
    private static byte[] tile(String name) throws java.io.IOException {
        return Endpoints.solidPng(java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f) & 0xFFFFFF, 96, 96);
    }

    static final String MATERIAL_PATH = "/material/";

    /**
     * GET /material/{appointId}.pdf: the 1v1 lesson's material (PDF), a one-page PDF naming the
     * lesson, padded to the 11 KB below which the app rejects a download; an open class's
     * courseware and a booking's (the small-class page's) likewise; unknown lessons 404. A file
     * material/{name} beside the server's data (stubserver.seed) is sent as it is.
     */
    static void handleMaterial(com.sun.net.httpserver.HttpExchange ex, CourseDetailEndpoints self) throws java.io.IOException {
        String name = ex.getRequestURI().getPath().substring(MATERIAL_PATH.length());
        java.nio.file.Path file = CourseDetailStore.dataFile("material/" + name);
        if (file != null) {
            Endpoints.sendBytes(ex, "application/pdf", java.nio.file.Files.readAllBytes(file));
            return;
        }
        String appointId = name.endsWith(".pdf") ? name.substring(0, name.length() - 4) : "";
        JsonObject lesson = self.detail.detail("/User/getAppoint", appointId);
        String title = lesson == null || !lesson.has("courseUrl") ? null : lesson.get("courseName").getAsString();
        // a booking of the main store (the small-class page's material, see smallClass)
        for (Store.Appointment a : self.store.appointments()) {
            Store.Course course = self.store.course(a.courseId);
            if (title == null && a.id.equals(appointId) && course != null) {
                title = course.lessonName(a.lessonId);
            }
        }
        // a classroom-store lesson whose material list names this file
        ClassroomStore.Room room = title == null ? self.rooms.room(appointId) : null;
        if (room != null && (room.classTypeId == 1 || self.detail.isPdf(appointId) || room.extra != null && room.extra.has("courseUrlList")
                && room.extra.get("courseUrlList").toString().contains("\"material/" + name + "\""))) {
            title = room.className;
        }
        Endpoints.sendBytes(ex, "application/pdf", title == null ? null : pdf(title));
    }

    private static byte[] pdf(String title) {
        StringBuilder text = new StringBuilder("BT /F1 24 Tf 72 720 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET\n");
        while (text.length() < 12 * 1024) {
            text.append("% material\n");
        }
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }
    /** GET /audio/{name}: the audio file of that name under stubs/server/audio (the seed's word and sentence audio); 404 for others. */
    static final String VIDEO_PATH = "/video/";

    /** courseId (the textbook) -> list[{origin_url on this server, origin_md5 of the served file}]. */
    private JsonObject acpVideos(Call c) {
        java.util.List<String> paths = detail.acpVideos(c.param("courseId"));
        if (paths == null) {
            return fail(Endpoints.FAIL, "No videos for course " + c.param("courseId"));
        }
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (String path : paths) {
            java.nio.file.Path file = CourseDetailStore.dataFile(path.substring(1));
            JsonObject video = new JsonObject();
            video.addProperty("origin_url", AppServer.baseUrl() + path.substring(1));
            try {
                byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest(java.nio.file.Files.readAllBytes(file));
                video.addProperty("origin_md5", String.format("%032x", new java.math.BigInteger(1, md5)));
            } catch (IOException | java.security.NoSuchAlgorithmException | RuntimeException e) {
                throw new IllegalStateException("video file " + path, e);
            }
            list.add(video);
        }
        JsonObject res = new JsonObject();
        res.add("list", list);
        return ok(res);
    }

    /** GET /video/{name}: the file stubs/server/video/{name}. */
    static void handleVideo(com.sun.net.httpserver.HttpExchange ex) throws java.io.IOException {
        String name = ex.getRequestURI().getPath().substring(VIDEO_PATH.length());
        java.nio.file.Path file = CourseDetailStore.dataFile("video/" + name);
        byte[] bytes = file != null && java.nio.file.Files.isRegularFile(file) ? java.nio.file.Files.readAllBytes(file) : null;
        Endpoints.sendBytes(ex, "video/mp4", bytes);
    }

    static final String PICBOOK_PATH = "/picbook/";

    /** GET /picbook/{bookId}.html: the picture book's reading page (openPicbookUrl), a plain page naming the book; unknown books 404. */
    static void handlePicbook(com.sun.net.httpserver.HttpExchange ex, CourseDetailEndpoints self) throws java.io.IOException {
        JsonObject book = self.detail.picbook(ex.getRequestURI().getPath().substring(PICBOOK_PATH.length()).replaceFirst("\\.html$", ""));
        String title = book == null ? null : book.get("title").getAsString();
        AccountEndpoints.sendPage(ex, title == null ? 404 : 200, title == null ? "Not found" : title, title == null ? "No such book" : "Picture book");
    }

    static void handleAudio(com.sun.net.httpserver.HttpExchange ex) throws java.io.IOException {
        String name = ex.getRequestURI().getPath().substring(CourseDetailStore.AUDIO_PATH.length());
        java.nio.file.Path file = CourseDetailStore.dataFile("audio/" + name);
        byte[] bytes = file != null && java.nio.file.Files.isRegularFile(file) ? java.nio.file.Files.readAllBytes(file) : null;
        Endpoints.sendBytes(ex, "audio/mpeg", bytes);
    }
}
