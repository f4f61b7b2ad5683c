// Stand-in for the app's back-end data behind the course detail part (lesson details by lesson
// type, stars and gachapon, lesson previews and the word book, device-check domains, picture
// books, growth share, highlights). An in-memory store seeded from stubs/server/seed-coursedetail.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every method is synchronized: the HTTP server answers on a pool of threads.
 */
final class CourseDetailStore {

    /** One gachapon prize; level 1 is the big prize. */
    static final class Prize {
        int level;
        String img;
        String rewardType;
        String rewardNum;
        String rewardName;
    }

    static final class Gachapon {
        int maxPlays;
        int starCost;
        List<Prize> prizes = new ArrayList<>();
    }

    /** A lesson's clock-in record; its times count from when the store was loaded. */
    static final class Attendance {
        String userId;
        String courseName;
        long startOffsetMinutes;
        int durationMinutes;
        int wordTotal;
        int chatTotal;
        boolean clocked;
    }

    static final class Seed {
        /** lesson detail "res" objects: detail endpoint path -> appointId -> res */
        Map<String, Map<String, JsonObject>> details = new HashMap<>();
        /** stars a lesson gave: appointId -> star list (without the user's total) */
        Map<String, JsonObject> courseStars = new HashMap<>();
        /** stars each user holds: userId -> stars */
        Map<String, Integer> userStars = new HashMap<>();
        Gachapon gachapon = new Gachapon();
        /** lesson preview "res" objects: courseId -> res */
        Map<String, JsonObject> previews = new HashMap<>();
        JsonObject domains = new JsonObject();
        /** picture books: book id -> {title, subscribeStatus, trailStatus, openPicbookUrl} */
        Map<String, JsonObject> picbooks = new HashMap<>();
        /** growth share cards: appointId -> res */
        Map<String, JsonObject> shareInfo = new HashMap<>();
        /** lesson highlights: appointId -> res */
        Map<String, JsonObject> wonderful = new HashMap<>();
        /** the highlights share prompt's texts (title, subTitle, btnText, deferBtnText, shareChannel, videoIcon) */
        JsonObject wonderfulDialog = new JsonObject();
        /** the referral activity a finished share leads to: sources (share sources it is open to), actInfo, deferInfo */
        JsonObject referralActivity = new JsonObject();
        /** clock-in records: appointId -> record */
        Map<String, Attendance> attendance = new HashMap<>();
        /** lessons each user clocked in before: userId -> count */
        Map<String, Integer> attended = new HashMap<>();
        /** after-class exercises of the older lessons (articles with their questions): courseId -> exercises */
        Map<String, JsonArray> exercises = new HashMap<>();
        /** homework topics (answers.json of the resource package): taskId -> topics */
        Map<String, JsonArray> homework = new HashMap<>();
        /** H5 lesson videos to cache before class: textbook (course) id -> file paths on this server ("/video/...") */
        Map<String, List<String>> acpVideos = new HashMap<>();
        /** the make-up sittings of a featured lesson: lessonId -> [{lessonId, lessonName, daysAhead, time}] */
        Map<String, JsonArray> makeUps = new HashMap<>();
        /** the lesson page's offer card of a user: userId -> combo_info, its countdown ending endOffsetMinutes after load */
        Map<String, JsonObject> comboOffers = new HashMap<>();
        /** the preview video of the 1v1 lessons of a course: courseId -> previewVideo {cover, views, url, video_url, biz_url} */
        Map<String, JsonObject> coursePreviewVideos = new HashMap<>();
    }

    private final Seed seed;
    private final Map<String, Integer> playsByUserAndMachine = new HashMap<>();
    private final Map<String, Set<String>> wordBook = new HashMap<>();
    /** Per user, the words of the word book marked as remembered (/User/updateMyNewWordTime). */
    private final Map<String, Set<String>> rememberedWords = new HashMap<>();
    private final Map<String, Set<String>> appointFlags = new HashMap<>();
    private final Set<String> openedBooks = new HashSet<>();
    /** make-up sittings applied for: appointId of the missed lesson -> the sitting's lessonId */
    private final Map<String, String> madeUp = new HashMap<>();
    /** WeChat profiles users gave for their growth share cards: userId -> {headimgurl, nickname, sex, openid, unionid} */
    private final Map<String, Map<String, String>> wxAvatars = new HashMap<>();
    private final List<String> deviceReports = new ArrayList<>();

    private final long loadedAt = System.currentTimeMillis() / 1000;

    private CourseDetailStore(Seed seed) {
        this.seed = seed;
    }

    /** seed-coursedetail.json beside the main data file (stubserver.seed or stubs/server/seed.json). */
    static CourseDetailStore load() throws IOException {
        Path file = dataFile("seed-coursedetail.json");
        Reader r;
        if (file != null && Files.isRegularFile(file)) {
            r = Files.newBufferedReader(file, StandardCharsets.UTF_8);
        } else {
            InputStream in = CourseDetailStore.class.getResourceAsStream("/seed-coursedetail.json");
            if (in == null) {
                throw new IOException("seed-coursedetail.json not found");
            }
            r = new InputStreamReader(in, StandardCharsets.UTF_8);
        }
        try (Reader closing = r) {
            JsonReader reader = new JsonReader(closing);
            reader.setLenient(true);
            return new CourseDetailStore(new Gson().fromJson(reader, Seed.class));
        }
    }

    /** A file of the server's data beside the main data file stubserver.seed, else (or when none is there) stubs/server's; null when none. */
    static Path dataFile(String name) {
        String prop = System.getProperty("stubserver.seed");
        Path file = prop != null && !prop.isEmpty() ? Paths.get(prop).toAbsolutePath().resolveSibling(name) : null;
        if (file == null || !Files.isRegularFile(file)) {
            file = null;
            Path dir = Paths.get("").toAbsolutePath();
            while (dir != null && file == null) {
                Path candidate = dir.resolve("stubs/server/" + name);
                if (Files.isRegularFile(candidate)) {
                    file = candidate;
                }
                dir = dir.getParent();
            }
        }
        return file;
    }

    /** Seeded audio, video and picture-book pages are named by their path on this server ("/audio/cat.mp3"); answers carry the full address. */
    static final String AUDIO_PATH = "/audio/";

    private static String media(String url) {
        return url.startsWith(AUDIO_PATH) || url.startsWith(CourseDetailEndpoints.VIDEO_PATH) || url.startsWith(CourseDetailEndpoints.PICBOOK_PATH)
                ? AppServer.baseUrl() + url.substring(1) : url;
    }

    static void resolveMedia(com.google.gson.JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray items = e.getAsJsonArray();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isJsonPrimitive() && items.get(i).getAsJsonPrimitive().isString()) {
                    items.set(i, new com.google.gson.JsonPrimitive(media(items.get(i).getAsString()))); // lists of addresses (multiVideoUrl)
                } else {
                    resolveMedia(items.get(i));
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, com.google.gson.JsonElement> field : e.getAsJsonObject().entrySet()) {
                com.google.gson.JsonElement v = field.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    field.setValue(new com.google.gson.JsonPrimitive(media(v.getAsString())));
                } else {
                    resolveMedia(v);
                }
            }
        }
    }

    synchronized JsonObject detail(String path, String appointId) {
        Map<String, JsonObject> byId = seed.details.get(path);
        JsonObject res = byId == null ? null : byId.get(appointId);
        return res == null ? null : res.deepCopy();
    }

    /** Whether a lesson's menu of the seed has this replay (its videoUrl or one of its multiVideoUrl) to restore (status 2). */
    synchronized boolean replayToRestore(String url) {
        for (Map<String, JsonObject> byId : seed.details.values()) {
            for (JsonObject lesson : byId.values()) {
                for (com.google.gson.JsonElement e : lesson.has("menus") ? lesson.getAsJsonArray("menus") : new com.google.gson.JsonArray()) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    resolveMedia(m); // as the answers carry it
                    boolean named = (m.has("videoUrl") && url.equals(m.get("videoUrl").getAsString()))
                            || (m.has("multiVideoUrl") && m.getAsJsonArray("multiVideoUrl").contains(new com.google.gson.JsonPrimitive(url)));
                    if (named && m.has("status") && m.get("status").getAsInt() == 2) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Cocos lessons switched to PDF material (/Appoint/changeBookTypeToPdf) */
    private final Set<String> pdfLessons = new HashSet<>();
    /** "userId|appointId" -> taps on the lesson page's preview video (/Log/setVideoClickLog) */
    private final Map<String, Integer> videoClicks = new HashMap<>();
    /** "userId|courseId" of the preview videos a user watched (/User/reportReviewVideoStatus) */
    private final Set<String> watchedPreviews = new HashSet<>();

    synchronized void switchToPdf(String appointId) {
        pdfLessons.add(appointId);
    }

    synchronized boolean isPdf(String appointId) {
        return pdfLessons.contains(appointId);
    }

    synchronized int videoClick(String userId, String appointId) {
        return videoClicks.merge(userId + "|" + appointId, 1, Integer::sum);
    }

    /** The taps on the lesson's preview video, of all users. */
    synchronized int videoClicks(String appointId) {
        int n = 0;
        for (Map.Entry<String, Integer> e : videoClicks.entrySet()) {
            n += e.getKey().endsWith("|" + appointId) ? e.getValue() : 0;
        }
        return n;
    }

    /** True the first time the user reports the course's preview video watched. */
    synchronized boolean watchPreview(String userId, String courseId) {
        return watchedPreviews.add(userId + "|" + courseId);
    }

    synchronized boolean watchedPreview(String userId, String courseId) {
        return watchedPreviews.contains(userId + "|" + courseId);
    }

    /** The preview video of the 1v1 lessons of that course, or null. */
    synchronized JsonObject coursePreviewVideo(String courseId) {
        JsonObject video = seed.coursePreviewVideos.get(courseId);
        return video == null ? null : video.deepCopy();
    }

    /** The user's offer card (combo_info) with its countdown's end and the server's time (seconds), or null. */
    synchronized JsonObject comboOffer(String userId) {
        JsonObject offer = seed.comboOffers.get(userId);
        if (offer == null) {
            return null;
        }
        offer = offer.deepCopy();
        long minutes = offer.has("endOffsetMinutes") ? offer.remove("endOffsetMinutes").getAsLong() : 0;
        offer.addProperty("countdown_end_time", loadedAt + minutes * 60);
        offer.addProperty("service_time", System.currentTimeMillis() / 1000);
        return offer;
    }

    synchronized List<String> acpVideos(String courseId) {
        return courseId == null ? null : seed.acpVideos.get(courseId);
    }

    synchronized int userStars(String userId) {
        Integer stars = seed.userStars.get(userId);
        return stars == null ? 0 : stars;
    }

    synchronized JsonObject courseStars(String appointId) {
        JsonObject stars = seed.courseStars.get(appointId);
        return stars == null ? null : stars.deepCopy();
    }

    synchronized Gachapon gachapon() {
        return seed.gachapon;
    }

    synchronized int plays(String userId, String machineId) {
        Integer n = playsByUserAndMachine.get(userId + "/" + machineId);
        return n == null ? 0 : n;
    }

    /**
     * One play: takes the stars and counts the play; the prize is the next one in the seeded
     * order for this user and machine.
     */
    synchronized Prize play(String userId, String machineId) {
        Gachapon g = seed.gachapon;
        int played = plays(userId, machineId);
        seed.userStars.put(userId, userStars(userId) - g.starCost);
        playsByUserAndMachine.put(userId + "/" + machineId, played + 1);
        return g.prizes.isEmpty() ? null : g.prizes.get(played % g.prizes.size());
    }

    synchronized JsonObject preview(String courseId) {
        JsonObject res = seed.previews.get(courseId);
        if (res == null) {
            return null;
        }
        res = res.deepCopy();
        resolveMedia(res);
        return res;
    }

    synchronized JsonArray exercises(String courseId) {
        JsonArray list = seed.exercises.get(courseId);
        if (list == null) {
            return null;
        }
        list = list.deepCopy();
        resolveMedia(list);
        return list;
    }

    synchronized boolean inWordBook(String userId, String wordId) {
        Set<String> words = wordBook.get(userId);
        return words != null && words.contains(wordId);
    }

    /** The user's word book (its remembered words, or those still to learn) as the word book pages list it, from the previews' keywords. */
    synchronized com.google.gson.JsonArray wordBookWords(String userId, boolean remembered) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        Set<String> words = new HashSet<>(wordBook.getOrDefault(userId, Set.of()));
        Set<String> known = rememberedWords.getOrDefault(userId, Set.of());
        words.removeIf(id -> known.contains(id) != remembered);
        for (JsonObject preview : seed.previews.values()) {
            if (!preview.has("keywords")) continue;
            for (com.google.gson.JsonElement e : preview.getAsJsonArray("keywords")) {
                JsonObject k = e.getAsJsonObject();
                if (!words.contains(k.get("id").getAsString())) continue;
                JsonObject w = new JsonObject();
                w.addProperty("id", k.get("id").getAsString());
                w.addProperty("eContent", k.get("title").getAsString());
                JsonObject content = k.has("content") ? k.getAsJsonObject("content") : new JsonObject();
                w.addProperty("cContent", content.has("explain") ? content.get("explain").getAsString() : "");
                w.addProperty("property", content.has("cix") ? content.get("cix").getAsString() : "");
                w.addProperty("pron", k.has("symbol") ? k.get("symbol").getAsString() : "");
                w.addProperty("mp3Url", k.has("mp3Url") ? media(k.get("mp3Url").getAsString()) : "");
                w.addProperty("eSentence", k.has("eSentence1") ? k.get("eSentence1").getAsString() : "");
                w.addProperty("cSentence", k.has("cSentence1") ? k.get("cSentence1").getAsString() : "");
                list.add(w);
            }
        }
        return list;
    }

    /** Marks a word of the user's word book remembered, or a remembered one to learn again; false when it is not in the book. */
    synchronized boolean toggleRemembered(String userId, String wordId) {
        if (!inWordBook(userId, wordId)) {
            return false;
        }
        Set<String> known = rememberedWords.computeIfAbsent(userId, k -> new HashSet<>());
        if (!known.remove(wordId)) {
            known.add(wordId);
        }
        return true;
    }

    synchronized void setInWordBook(String userId, String wordId, boolean add) {
        Set<String> words = wordBook.computeIfAbsent(userId, k -> new HashSet<>());
        if (add) {
            words.add(wordId);
        } else {
            words.remove(wordId);
        }
    }

    synchronized void flagAppointment(String appointId, String type) {
        appointFlags.computeIfAbsent(appointId, k -> new HashSet<>()).add(type);
    }

    synchronized boolean isFlagged(String appointId, String type) {
        Set<String> flags = appointFlags.get(appointId);
        return flags != null && flags.contains(type);
    }

    synchronized JsonObject domains() {
        return seed.domains.deepCopy();
    }

    synchronized void addDeviceReport(String json) {
        deviceReports.add(json);
    }

    synchronized int deviceReportCount() {
        return deviceReports.size();
    }

    synchronized JsonObject picbook(String bookId) {
        JsonObject book = seed.picbooks.get(bookId);
        if (book == null) {
            return null;
        }
        book = book.deepCopy();
        resolveMedia(book);
        return book;
    }

    /** True the first time a user opens the book. */
    synchronized boolean firstOpen(String userId, String bookId) {
        return openedBooks.add(userId + "/" + bookId);
    }

    /** The make-up sittings of the lesson (seed makeUps), or null when it has none. */
    synchronized JsonArray makeUps(String lessonId) {
        JsonArray list = seed.makeUps.get(lessonId);
        return list == null ? null : list.deepCopy();
    }

    /** The sitting applied for in place of the missed lesson, or null. */
    synchronized String madeUp(String appointId) {
        return madeUp.get(appointId);
    }

    synchronized void applyMakeUp(String appointId, String lessonId) {
        madeUp.put(appointId, lessonId);
    }

    /** The WeChat profile the user gave for the growth share card, or null. */
    synchronized Map<String, String> wxAvatar(String userId) {
        return wxAvatars.get(userId);
    }

    synchronized void setWxAvatar(String userId, Map<String, String> profile) {
        wxAvatars.put(userId, new HashMap<>(profile));
    }

    synchronized JsonObject shareInfo(String appointId) {
        JsonObject res = seed.shareInfo.get(appointId);
        return res == null ? null : res.deepCopy();
    }

    synchronized JsonObject wonderfulDialog() {
        return seed.wonderfulDialog.deepCopy();
    }

    /** The referral activity open to shares from that source, or null. */
    synchronized JsonObject referralActivity(String source) {
        JsonObject a = seed.referralActivity;
        return a.has("sources") && a.getAsJsonArray("sources").contains(new com.google.gson.JsonPrimitive(source)) ? a.deepCopy() : null;
    }

    synchronized JsonObject wonderful(String appointId) {
        JsonObject res = seed.wonderful.get(appointId);
        if (res == null) {
            return null;
        }
        res = res.deepCopy();
        resolveMedia(res);
        return res;
    }

    /** The user's clock-in record of the lesson, or null. */
    synchronized Attendance attendance(String userId, String appointId) {
        Attendance a = seed.attendance.get(appointId);
        return a == null || !a.userId.equals(userId) ? null : a;
    }

    /** The user's clock-in records (appointId -> record), soonest lesson first. */
    synchronized List<Map.Entry<String, Attendance>> attendances(String userId) {
        List<Map.Entry<String, Attendance>> mine = new ArrayList<>();
        for (Map.Entry<String, Attendance> e : seed.attendance.entrySet()) {
            if (e.getValue().userId.equals(userId)) {
                mine.add(e);
            }
        }
        mine.sort((x, y) -> Long.compare(x.getValue().startOffsetMinutes, y.getValue().startOffsetMinutes));
        return mine;
    }

    synchronized long startTime(Attendance a) {
        return loadedAt + a.startOffsetMinutes * 60;
    }

    synchronized long endTime(Attendance a) {
        return loadedAt + a.startOffsetMinutes * 60 + a.durationMinutes * 60L;
    }

    synchronized boolean running(Attendance a, long now) {
        return now >= startTime(a) && now < endTime(a);
    }

    synchronized int attendedCount(String userId) {
        int n = seed.attended.getOrDefault(userId, 0);
        for (Attendance a : seed.attendance.values()) {
            n += a.userId.equals(userId) && a.clocked ? 1 : 0;
        }
        return n;
    }

    synchronized void clockIn(Attendance a) {
        a.clocked = true;
    }

    /** Answers kept per user and homework ("userId|homeworkId" -> the last uploaded [{id, bean}]) and how often each was submitted. */
    private final Map<String, JsonArray> homeworkAnswers = new HashMap<>();
    private final Map<String, Integer> homeworkSubmits = new HashMap<>();

    synchronized void keepAnswers(String userId, String taskId, JsonArray answers) {
        homeworkAnswers.put(userId + "|" + taskId, answers);
        homeworkSubmits.merge(userId + "|" + taskId, 1, Integer::sum);
    }

    /** The user's kept answers to the task, or null before the first upload. */
    synchronized JsonArray answers(String userId, String taskId) {
        JsonArray a = homeworkAnswers.get(userId + "|" + taskId);
        return a == null ? null : a.deepCopy();
    }

    synchronized int submits(String userId, String taskId) {
        return homeworkSubmits.getOrDefault(userId + "|" + taskId, 0);
    }

    /** The beans each other user who submitted the task earned in total. */
    synchronized List<Integer> othersBeans(String userId, String taskId) {
        List<Integer> beans = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : homeworkAnswers.entrySet()) {
            if (e.getKey().endsWith("|" + taskId) && !e.getKey().equals(userId + "|" + taskId)) {
                int sum = 0;
                for (com.google.gson.JsonElement a : e.getValue()) {
                    sum += a.getAsJsonObject().get("bean").getAsInt();
                }
                beans.add(sum);
            }
        }
        return beans;
    }

    /** The task's topics, or null. */
    synchronized JsonArray homework(String taskId) {
        JsonArray topics = taskId == null ? null : seed.homework.get(taskId);
        return topics == null ? null : topics.deepCopy();
    }
}
