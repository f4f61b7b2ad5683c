// Stand-in for the app's classroom back end data: the lessons (rooms) a user can enter, seeded from
// stubs/server/seed-classrooms.json, and the rooms of the main store's small-class bookings.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Every method is synchronized: the HTTP server and the class socket answer on several threads.
 */
final class ClassroomStore {

    /** One lesson: the fields of the app's ClassInfoItem, and the socket's class data. */
    static final class Room {
        String appointId;
        String roomId;
        String userId;
        int classTypeId;
        int lessonType;
        String courseId;
        String courseName;
        String className;
        String schoolName;
        String teacherId;
        String teacherName;
        String teacherPic;
        /** Minutes after the store was loaded; turned into startTime at load. */
        long startOffsetMinutes;
        int durationMinutes;
        long startTime;
        /** Media SDK types the room uses, first choice first (8 = Blitz); the socket sends them on join. */
        int[] mediaSdks;
        /** Further ClassInfoItem fields (isH5, newClassRoom, material, isVideoClass, textBookExtData ...) as given. */
        JsonObject extra;
        /** A lesson whose teacher can't come: the teacher who can take it {teaId, teaNickName, teaPicUrl}; null: its teacher comes. */
        JsonObject substituteTeacher;

        /** An AI lesson (class types 10001, 10002). */
        boolean isAi() {
            return classTypeId == 10001 || classTypeId == 10002;
        }
    }

    static final class Seed {
        List<Room> rooms = new ArrayList<>();
        /** The open-class page's top navigation entries (id, title, sub_title, type, url). */
        List<JsonObject> navigation = new ArrayList<>();
        /** The AI lessons' device feature rules, eval config and client features. */
        JsonObject aiConfig = new JsonObject();
        /** The rooms' function switches by key (func_key, func_open, params, min_api_level). */
        List<JsonObject> funcConfigs = new ArrayList<>();
        /** The AI course packages (course_code, title, sub_title, cover, banner, course_num_total, free). */
        List<JsonObject> aiPackages = new ArrayList<>();
    }

    private final Seed seed;
    /** The main store, whose small-class bookings (lesson type 2) have their rooms here too; null: none. */
    Store bookings;

    private ClassroomStore(Seed seed) {
        this.seed = seed;
        long now = System.currentTimeMillis() / 1000;
        for (Room r : seed.rooms) {
            r.startTime = now + r.startOffsetMinutes * 60;
        }
    }

    /** seed-classrooms.json beside the main data file (stubserver.seed or stubs/server/seed.json), else the class path. */
    static ClassroomStore load() throws IOException {
        Path candidate = CourseDetailStore.dataFile("seed-classrooms.json");
        if (candidate != null && Files.isRegularFile(candidate)) {
            try (Reader r = Files.newBufferedReader(candidate, StandardCharsets.UTF_8)) {
                return new ClassroomStore(new Gson().fromJson(r, Seed.class));
            }
        }
        InputStream in = ClassroomStore.class.getResourceAsStream("/seed-classrooms.json");
        if (in == null) {
            throw new IOException("seed-classrooms.json not found");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new ClassroomStore(new Gson().fromJson(r, Seed.class));
        }
    }

    synchronized List<Room> roomsOf(String userId) {
        List<Room> list = new ArrayList<>();
        for (Room r : seed.rooms) {
            if (r.userId.equals(userId)) {
                list.add(r);
            }
        }
        return list;
    }

    /** The AI lesson (class type 10001 or 10002) of the schedule id, or null. */
    synchronized Room aiLesson(String scheduleId) {
        for (Room r : seed.rooms) {
            if (r.isAi()
                    && scheduleId.equals(r.extra.get("scheduleId").getAsString())) {
                return r;
            }
        }
        return null;
    }

    /** The lesson text of a module (user course id) of the user's AI lessons, or null. */
    synchronized JsonObject aiModuleLesson(String userId, String userCourseId) {
        for (Room r : seed.rooms) {
            if (r.isAi() && r.userId.equals(userId)) {
                for (com.google.gson.JsonElement e : r.extra.getAsJsonArray("subs")) {
                    if (userCourseId.equals(e.getAsJsonObject().get("user_course_id").getAsString())) {
                        return e.getAsJsonObject().getAsJsonObject("lesson").deepCopy();
                    }
                }
            }
        }
        return null;
    }

    /**
     * A module's lesson record: a complete record marks the module done (it stays done), and the
     * module keeps its best star number. Returns the module's state {is_done, star_number}, or null
     * when the module is not one of the AI lesson's.
     */
    synchronized JsonObject recordAiModule(Room room, String userCourseId, boolean complete, int stars) {
        for (com.google.gson.JsonElement e : room.extra.getAsJsonArray("subs")) {
            JsonObject sub = e.getAsJsonObject();
            if (userCourseId.equals(sub.get("user_course_id").getAsString())) {
                if (complete) {
                    sub.addProperty("is_done", true);
                }
                int best = sub.has("star_number") ? sub.get("star_number").getAsInt() : 0;
                sub.addProperty("star_number", Math.max(best, stars));
                JsonObject state = new JsonObject();
                state.add("is_done", sub.get("is_done"));
                state.add("star_number", sub.get("star_number"));
                return state;
            }
        }
        return null;
    }

    /** Marks the AI lesson completed. */
    synchronized void completeAiLesson(Room room) {
        room.extra.addProperty("status", "completed");
    }

    /** The AI lesson's status: "completed" once reported, else "scheduled". */
    synchronized String aiLessonStatus(Room room) {
        return room.extra.has("status") ? room.extra.get("status").getAsString() : "scheduled";
    }

    synchronized JsonObject aiConfig() {
        return seed.aiConfig.deepCopy();
    }

    synchronized List<JsonObject> funcConfigs() {
        return new ArrayList<>(seed.funcConfigs);
    }

    synchronized List<JsonObject> aiPackages() {
        return new ArrayList<>(seed.aiPackages);
    }

    /** The room by appointment id (or room id). */
    synchronized Room room(String id) {
        for (Room r : seed.rooms) {
            if (id.equals(r.appointId) || id.equals(r.roomId)) {
                return r;
            }
        }
        return null;
    }

    /**
     * The room of the app's packed class code: class type in the top byte, the appointment or room
     * id below it.
     */
    synchronized Room roomByCode(long code) {
        int type = (int) (code >>> 56);
        String id = String.valueOf(code & 0x00FFFFFFFFFFFFFFL);
        for (Room r : seed.rooms) {
            if (r.classTypeId == type && (id.equals(r.appointId) || id.equals(r.roomId))) {
                return r;
            }
        }
        // a small-class booking's room: the UR room (class type 4, as the app routes lesson type 2)
        if (bookings == null || type != 4) {
            return null;
        }
        for (Store.Appointment a : bookings.appointments()) {
            Store.Course course = bookings.course(a.courseId);
            Store.Teacher teacher = bookings.teacher(a.teacherId);
            if (id.equals(bookingRoomId(a.id)) && course != null && course.lessonType == 2 && teacher != null) {
                Room r = new Room();
                r.appointId = a.id;
                r.roomId = id;
                r.userId = a.userId;
                r.classTypeId = type;
                r.lessonType = course.lessonType;
                r.courseId = a.courseId;
                r.courseName = course.name;
                r.className = course.name + " - " + course.lessonName(a.lessonId);
                r.schoolName = "Online school";
                r.teacherId = a.teacherId;
                r.teacherName = teacher.name;
                r.teacherPic = teacher.pic;
                r.durationMinutes = a.durationMinutes;
                r.startTime = a.startTime;
                r.extra = new JsonObject();
                return r;
            }
        }
        return null;
    }

    /** The room id of a booking of the main store: its id's bytes read as a number (ids of up to 7 bytes). */
    static String bookingRoomId(String appointId) {
        return new java.math.BigInteger(1, appointId.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** Open classes (class type 1) that have not ended at nowSeconds, earliest first. */
    synchronized List<Room> openClasses(long nowSeconds) {
        List<Room> list = new ArrayList<>();
        for (Room r : seed.rooms) {
            if (r.classTypeId == 1 && r.startTime + r.durationMinutes * 60L > nowSeconds) {
                list.add(r);
            }
        }
        list.sort((a, b) -> Long.compare(a.startTime, b.startTime));
        return list;
    }

    /** The lesson types of the student's lessons that the timetable, the course cards and the history list: 1v1 1, UR 7, group 10 and 11, video group 23, big class 26, CN preview 29. */
    static final List<Integer> LISTED_TYPES = java.util.Arrays.asList(1, 7, 10, 11, 23, 26, 29);

    /** The user's lessons of the listed lesson types, earliest first. */
    synchronized List<Room> listedLessons(String userId) {
        List<Room> list = new ArrayList<>();
        for (Room r : roomsOf(userId)) {
            if (LISTED_TYPES.contains(r.lessonType)) {
                list.add(r);
            }
        }
        list.sort((a, b) -> Long.compare(a.startTime, b.startTime));
        return list;
    }

    /** Cancels the booking: the lesson leaves the user's lists and rooms. */
    synchronized void cancel(Room r) {
        seed.rooms.remove(r);
    }

    synchronized List<JsonObject> navigation() {
        return new ArrayList<>(seed.navigation);
    }
}
