// Stand-in for the app's own server endpoints of the picture book library (daltenix): filter
// options and the filtered, paged book list, computed from stubs/server/seed-daltenix.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import stubserver.AppServer.Call;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class DalteNixEndpoints {

    private final JsonObject seed;
    /** Scores reported per package/book/round type: kg id -> score. */
    private final Map<String, Map<String, Integer>> scores = new LinkedHashMap<>();
    /** package/book of the books read through (a report with completed=true). */
    private final Set<String> completed = new HashSet<>();
    /** Coins the user holds: each round's stars, given the first time the round is scored. */
    private int coins;
    /** Reading plans the grading keeps: student id -> {level value, books a week}. */
    private final Map<String, String[]> plans = new LinkedHashMap<>();

    DalteNixEndpoints(Store store) throws IOException {
        this.seed = load();
    }

    private static JsonObject load() throws IOException {
        Path candidate = CourseDetailStore.dataFile("seed-daltenix.json");
        if (candidate != null && Files.isRegularFile(candidate)) {
            try (Reader r = Files.newBufferedReader(candidate, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        throw new IOException("stubs/server/seed-daltenix.json not found");
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/talkplatform_pbook_resource/api/library/front/filters", this::filters);
        r.put("/talkplatform_pbook_resource/api/library/front/page", this::page);
        r.put("/talkplatform_pbook_resource/api/library/front/detail", this::libraryDetail);
        r.put("/talkplatform_pbook_resource/api/level/front/list", this::levels);
        r.put("/talkplatform_pbook_study/api/course_package/v1/front/home_page", this::homePage);
        r.put("/talkplatform_pbook_study/api/course_package/v1/front/details", this::packageDetails);
        r.put("/talkplatform_pbook_study/api/picture_book/v1/front/resources", this::resources);
        r.put("/talkplatform_pbook_study/api/user_practice/v2/front/practice_score", this::practiceScore);
        r.put("/talkplatform_pbook_study/api/reading_report/front/detail", this::readingReport);
        r.put("/talkplatform_pbook_study/api/reading_report/front/page_user_work", this::userWorks);
        return r;
    }

    private static JsonObject group(String name, JsonArray data) {
        JsonObject g = new JsonObject();
        g.addProperty("name", name);
        g.add("data", data);
        return g;
    }

    private static JsonObject option(String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", value);
        return o;
    }

    /** Pay and level options from the seed; topics are the ones the books carry. */
    private JsonObject filters(Call c) {
        JsonArray pay = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("pay")) {
            JsonObject p = e.getAsJsonObject();
            pay.add(option(p.get("label").getAsString(), p.get("value").getAsString()));
        }
        Set<String> topics = new LinkedHashSet<>();
        for (JsonElement e : seed.getAsJsonArray("books")) {
            topics.add(e.getAsJsonObject().get("topic").getAsString());
        }
        JsonArray topic = new JsonArray();
        for (String t : topics) {
            topic.add(option(t, t));
        }
        JsonObject res = new JsonObject();
        res.add("pay", group("pay", pay));
        res.add("level", group("level", seed.getAsJsonArray("levels").deepCopy()));
        res.add("topic", group("topic", topic));
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /** The screens send "ALL" for a filter left open: the same as none. */
    private static String any(String filter) {
        return "ALL".equals(filter) ? "" : filter;
    }

    private int vipOf(String pay) {
        for (JsonElement e : seed.getAsJsonArray("pay")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("value").getAsString().equals(pay)) {
                return p.get("vip").getAsInt();
            }
        }
        return -1;
    }

    /**
     * Books matching every filter given (empty or ALL means any), page_no from 1. Only free books are
     * available: no user holds a paid membership here.
     */
    private JsonObject page(Call c) {
        int pageNo;
        int pageSize;
        try {
            pageNo = Integer.parseInt(c.param("page_no"));
            pageSize = Integer.parseInt(c.param("page_size"));
        } catch (NumberFormatException e) {
            return Endpoints.envelope(Endpoints.FAIL, "page_no and page_size must be numbers", null);
        }
        String pay = any(c.param("pay"));
        String level = any(c.param("level"));
        String topic = any(c.param("topic"));
        int vip = pay.isEmpty() ? -1 : vipOf(pay);
        JsonArray matched = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("books")) {
            JsonObject b = e.getAsJsonObject();
            if ((!pay.isEmpty() && b.get("vip").getAsInt() != vip)
                    || (!level.isEmpty() && !b.get("level_id").getAsString().equals(level))
                    || (!topic.isEmpty() && !b.get("topic").getAsString().equals(topic))) {
                continue;
            }
            JsonObject book = b.deepCopy();
            book.addProperty("cover_url", AppServer.baseUrl() + "img/pbook/" + b.get("id").getAsString() + ".png");
            book.addProperty("available", b.get("vip").getAsInt() == 0 ? 1 : 0);
            matched.add(book);
        }
        JsonArray list = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < Math.min(matched.size(), from + pageSize); i++) {
            list.add(matched.get(i));
        }
        JsonObject res = new JsonObject();
        res.addProperty("count", matched.size());
        res.add("list", list);
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /**
     * A library book's page: its level's name, topics, the rounds it offers and its core words
     * (picture under img/pbook/word/). Only free books are available; unknown id -> FAIL.
     */
    private JsonObject libraryDetail(Call c) {
        String id = c.param("picture_book_id");
        JsonObject b = id == null ? null : book(id);
        if (b == null) {
            return Endpoints.envelope(Endpoints.FAIL, "Unknown picture book", null);
        }
        JsonObject res = new JsonObject();
        res.addProperty("id", id);
        res.addProperty("name", b.get("name").getAsString());
        res.addProperty("cover_url", AppServer.baseUrl() + "img/pbook/" + id + ".png");
        res.addProperty("vip", b.get("vip").getAsInt());
        res.addProperty("available", b.get("vip").getAsInt() == 0 ? 1 : 0);
        for (JsonElement e : seed.getAsJsonArray("levels")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("value").getAsString().equals(b.get("level_id").getAsString())) {
                res.addProperty("level_name", l.get("label").getAsString());
            }
        }
        JsonArray topics = new JsonArray();
        topics.add(b.get("topic").getAsString());
        res.add("topics", topics);
        JsonArray rounds = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("rounds")) {
            JsonObject r = new JsonObject();
            r.addProperty("round_type", e.getAsString());
            r.addProperty("short_name", e.getAsString());
            rounds.add(r);
        }
        res.add("rounds", rounds);
        JsonArray words = new JsonArray();
        JsonObject content = seed.getAsJsonObject("content").getAsJsonObject(id);
        if (content != null) {
            for (JsonElement w : content.getAsJsonArray("core_words")) {
                JsonObject word = new JsonObject();
                word.addProperty("word", w.getAsString());
                word.addProperty("picture", AppServer.baseUrl() + "img/pbook/word/" + w.getAsString() + ".png");
                words.add(word);
            }
        }
        JsonObject wordGroup = new JsonObject();
        wordGroup.addProperty("name", "Core words");
        wordGroup.add("data", words);
        res.add("words", wordGroup);
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /**
     * The levels with each one's course package ("0" when no package has that level) and its book
     * count; this answer's success code is the gateway's 10000.
     */
    private JsonObject levels(Call c) {
        JsonArray res = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("levels")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject level = new JsonObject();
            level.addProperty("id", l.get("value").getAsString());
            // the app puts "Level " before a level's name: the name is the level's value
            level.addProperty("name", l.get("value").getAsString());
            String packageId = "0";
            int books = 0;
            for (JsonElement p : seed.getAsJsonArray("packages")) {
                JsonObject pack = p.getAsJsonObject();
                if (pack.get("level").getAsString().equals(l.get("value").getAsString())) {
                    packageId = pack.get("id").getAsString();
                    books = pack.getAsJsonArray("books").size();
                }
            }
            level.addProperty("course_package_id", packageId);
            level.addProperty("picture_book_num", books);
            res.add(level);
        }
        return Endpoints.envelope(Endpoints.OK_GATEWAY, "", res);
    }

    JsonObject book(String id) {
        for (JsonElement e : seed.getAsJsonArray("books")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the book was read through (a report with completed=true) in any package. */
    boolean readThrough(String bookId) {
        return completed.stream().anyMatch(k -> k.endsWith("/" + bookId));
    }

    /** Keeps the student's reading plan when the library holds its level (by its name, the value); false if not. */
    synchronized boolean keepPlan(String student, String level, int weekBooks) {
        for (JsonElement e : seed.getAsJsonArray("levels")) {
            if (e.getAsJsonObject().get("value").getAsString().equals(level)) {
                plans.put(student, new String[] {level, String.valueOf(weekBooks)});
                return true;
            }
        }
        return false;
    }

    /** The caller's kept plan, or null: stu_id, or userId that the gateway call adds. */
    private synchronized String[] planOf(Call c) {
        return plans.get(c.param("stu_id").isEmpty() ? c.param("userId") : c.param("stu_id"));
    }

    private JsonObject pack(String id) {
        for (JsonElement e : seed.getAsJsonArray("packages")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's package: the one of the kept plan's level, else the first one not read through, else the last. */
    private JsonObject homePage(Call c) {
        JsonArray packs = seed.getAsJsonArray("packages");
        String[] plan = planOf(c);
        JsonObject current = packs.get(packs.size() - 1).getAsJsonObject();
        for (JsonElement e : packs) {
            if (plan != null && e.getAsJsonObject().get("level").getAsString().equals(plan[0])) {
                return Endpoints.envelope(Endpoints.OK, "", packageList(e.getAsJsonObject(), plan));
            }
        }
        for (JsonElement e : packs) {
            JsonObject p = e.getAsJsonObject();
            for (JsonElement b : p.getAsJsonArray("books")) {
                if (!completed.contains(p.get("id").getAsString() + "/" + b.getAsString())) {
                    return Endpoints.envelope(Endpoints.OK, "", packageList(p, plan));
                }
            }
        }
        return Endpoints.envelope(Endpoints.OK, "", packageList(current, plan));
    }

    private JsonObject packageDetails(Call c) {
        JsonObject p = pack(c.param("course_package_id"));
        if (p == null) {
            return Endpoints.envelope(Endpoints.FAIL, "Unknown course package", null);
        }
        return Endpoints.envelope(Endpoints.OK, "", packageList(p, planOf(c)));
    }

    /**
     * The package's books in order; books up to the first one not read through are unlocked, and
     * that one is the current position. Only free books are available (nobody is a member).
     */
    private JsonObject packageList(JsonObject p, String[] plan) {
        String packageId = p.get("id").getAsString();
        JsonArray items = new JsonArray();
        int current = -1;
        JsonArray ids = p.getAsJsonArray("books");
        for (int i = 0; i < ids.size(); i++) {
            JsonObject b = book(ids.get(i).getAsString());
            boolean done = completed.contains(packageId + "/" + b.get("id").getAsString());
            if (!done && current < 0) {
                current = i;
            }
            JsonObject item = new JsonObject();
            item.addProperty("item_id", b.get("id").getAsString());
            item.addProperty("type", "PICTURE_BOOK");
            item.addProperty("name", b.get("name").getAsString());
            item.addProperty("cover_url", AppServer.baseUrl() + "img/pbook/" + b.get("id").getAsString() + ".png");
            item.addProperty("vip", b.get("vip").getAsInt());
            item.addProperty("available", b.get("vip").getAsInt() == 0 ? 1 : 0);
            item.addProperty("schedule", done ? "100" : "0");
            item.addProperty("locked", current >= 0 && i > current);
            items.add(item);
        }
        if (current < 0) {
            current = ids.size() - 1;
        }
        JsonObject res = new JsonObject();
        res.addProperty("id", packageId);
        res.addProperty("level", p.get("level").getAsString());
        res.addProperty("exist", 1);
        // the plan the list reports (exist 1): its level by the name the book levels carry, and
        // the kept plan's books a week (three when none is kept); a read book counts for the level and the week
        int read = 0;
        for (JsonElement b : ids) {
            read += completed.contains(packageId + "/" + b.getAsString()) ? 1 : 0;
        }
        JsonObject next = pack(p.get("next_level_package_id").getAsString());
        JsonObject stats = new JsonObject();
        stats.addProperty("current_level", p.get("level").getAsString());
        stats.addProperty("next_level", next == null ? "" : next.get("level").getAsString());
        stats.addProperty("level_completed_books", read);
        stats.addProperty("level_total_books", ids.size());
        stats.addProperty("week_completed_books", read);
        stats.addProperty("week_total_books", plan == null ? 3 : Integer.parseInt(plan[1]));
        stats.addProperty("completed_books", String.valueOf(completed.size()));
        stats.addProperty("bean_balance", coins);
        res.add("statistics_dto", stats);
        res.addProperty("current_position", String.valueOf(current));
        res.addProperty("unlocked_position", String.valueOf(current));
        res.addProperty("next_level_package_id", p.get("next_level_package_id").getAsString());
        res.add("items", items);
        return res;
    }

    private static JsonObject round(String id, String type) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("round_type", type);
        String en = type.charAt(0) + type.substring(1).toLowerCase();
        r.addProperty("name", "GUIDE".equals(type) ? "导读" : "LISTEN".equals(type) ? "听绘本" : "READ".equals(type) ? "读绘本" : "练一练");
        r.addProperty("name_en", en);
        r.addProperty("star", 0);
        r.addProperty("finish_status", 0);
        return r;
    }

    /**
     * A book's rounds: GUIDE with its guide video (when the seed has one), AR_GUIDE (when the seed
     * marks it), LISTEN and READ over its pages, PRACTICE over its quiz. A book the user may not
     * open (a member's book) is refused.
     */
    private JsonObject resources(Call c) {
        String bookId = c.param("picture_book_id");
        JsonObject b = book(bookId);
        if (b == null || !seed.getAsJsonObject("content").has(bookId)) {
            return Endpoints.envelope(Endpoints.FAIL, "Unknown picture book", null);
        }
        if (b.get("vip").getAsInt() != 0) {
            return Endpoints.envelope(Endpoints.FAIL, "This book is for members", null);
        }
        JsonObject content = seed.getAsJsonObject("content").getAsJsonObject(bookId);
        // the app downloads a book's files over https (WebUrlUtils.toHttps): they are on the CDN
        String img = AikidEndpoints.cdnBaseUrl() + FILE_PATH.substring(1) + bookId + "/";
        JsonArray pages = new JsonArray();
        JsonArray sentences = content.getAsJsonArray("pages");
        for (int i = 0; i < sentences.size(); i++) {
            JsonObject page = new JsonObject();
            page.addProperty("kg_id", bookId + "-p" + (i + 1));
            page.addProperty("kg_type", "PICTURE");
            page.addProperty("seq", String.valueOf(i + 1));
            page.addProperty("picture", img + (i + 1) + ".png");
            page.addProperty("origin_audio", img + (i + 1) + ".mp3");
            page.addProperty("origin_audio_duration", 2000);
            page.addProperty("sentence_en", sentences.get(i).getAsString());
            pages.add(page);
        }
        JsonArray quiz = new JsonArray();
        JsonArray questions = content.getAsJsonArray("quiz");
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("kg_id", bookId + "-q" + (i + 1));
            item.addProperty("kg_type", "QUESTION");
            item.addProperty("seq", String.valueOf(i + 1));
            item.addProperty("title", q.get("title").getAsString());
            item.addProperty("field_type", q.get("field_type").getAsInt());
            JsonObject stem = new JsonObject();
            stem.addProperty("picture", img + "q" + (i + 1) + ".png");
            stem.addProperty("audio", img + "q" + (i + 1) + ".mp3");
            item.add("content", stem);
            JsonArray sections = new JsonArray();
            for (JsonElement o : q.getAsJsonArray("options")) {
                JsonObject section = new JsonObject();
                section.addProperty("text", o.getAsJsonArray().get(0).getAsString());
                section.addProperty("answer", o.getAsJsonArray().get(1).getAsBoolean());
                sections.add(section);
            }
            item.add("sections", sections);
            quiz.add(item);
        }
        JsonArray rounds = new JsonArray();
        if (content.has("guide_video")) {
            JsonObject video = new JsonObject();
            video.addProperty("kg_id", bookId + "-v1");
            video.addProperty("kg_type", "VIDEO");
            video.addProperty("seq", "1");
            video.addProperty("video_url", AppServer.baseUrl() + content.get("guide_video").getAsString().substring(1));
            JsonArray videos = new JsonArray();
            videos.add(video);
            JsonObject guide = round(bookId + "-guide", "GUIDE");
            guide.add("video_resources", videos);
            rounds.add(guide);
        }
        if (content.has("ar_guide")) {
            JsonObject ar = round(bookId + "-ar", "AR_GUIDE");
            ar.addProperty("name", "AR导读");
            ar.addProperty("name_en", "AR guide");
            ar.add("picture_resources", pages.deepCopy());
            rounds.add(ar);
        }
        JsonObject listen = round(bookId + "-listen", "LISTEN");
        listen.add("picture_resources", pages.deepCopy());
        rounds.add(listen);
        JsonObject read = round(bookId + "-read", "READ");
        read.add("picture_resources", pages);
        rounds.add(read);
        JsonObject practice = round(bookId + "-practice", "PRACTICE");
        practice.add("question_resources", quiz);
        rounds.add(practice);
        JsonObject res = new JsonObject();
        res.addProperty("version", "1");
        res.addProperty("name", b.get("name").getAsString());
        res.addProperty("cover_url", AppServer.baseUrl() + "img/pbook/" + bookId + ".png");
        res.add("rounds", rounds);
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    static final String FILE_PATH = "/img/pbook/";

    /**
     * GET /img/pbook/{book}.png (cover), word/{word}.png (a core word's picture), {book}/{n}.png|.mp3
     * (page n) and {book}/q{n}.png|.mp3 (question n) of the seed's books: a solid placeholder
     * picture (pages blue, questions yellow, covers and words green) or silent audio; others 404.
     */
    void handleFile(com.sun.net.httpserver.HttpExchange ex) throws IOException {
        String[] name = ex.getRequestURI().getPath().substring(FILE_PATH.length()).split("/");
        String file = name[name.length - 1];
        boolean png = file.endsWith(".png");
        String base = file.replaceAll("\\.(png|mp3)$", "");
        JsonObject books = seed.getAsJsonObject("content");
        boolean known = false;
        int color = 0x8BC34A;
        if (name.length == 1) {
            known = png && book(base) != null;
        } else if (name.length == 2 && name[0].equals("word")) {
            for (Map.Entry<String, JsonElement> b : books.entrySet()) {
                known |= png && b.getValue().getAsJsonObject().getAsJsonArray("core_words").contains(new JsonPrimitive(base));
            }
        } else if (name.length == 2 && books.has(name[0]) && base.matches("q?\\d{1,4}") && !file.equals(base)) {
            boolean question = base.startsWith("q");
            int n = Integer.parseInt(base.substring(question ? 1 : 0));
            known = n >= 1 && n <= books.getAsJsonObject(name[0]).getAsJsonArray(question ? "quiz" : "pages").size();
            color = question ? 0xF6C543 : 0x52B7FF;
        }
        byte[] bytes = !known ? null : png ? Endpoints.solidPng(color)
                : Files.readAllBytes(CourseDetailStore.dataFile("audio/s1.mp3"));
        Endpoints.sendBytes(ex, png ? "image/png" : "audio/mpeg", bytes);
    }

    private static int stars(int average) {
        return average >= 90 ? 3 : average >= 60 ? 2 : average > 0 ? 1 : 0;
    }

    /**
     * Keeps the scores of one round (form field "body": BookScoreRequestListObj as JSON) and
     * answers the round's average and stars; completed marks the book read through. The answer
     * is the bare BookScoreObj, code "10000".
     */
    private JsonObject practiceScore(Call c) {
        JsonObject out = new JsonObject();
        JsonObject req;
        try {
            req = JsonParser.parseString(c.param("body")).getAsJsonObject();
        } catch (RuntimeException e) {
            out.addProperty("code", "10001");
            out.addProperty("message", "body is not a score report");
            return out;
        }
        JsonArray data = req.has("practice_data") ? req.getAsJsonArray("practice_data") : new JsonArray();
        if (data.size() == 0) {
            out.addProperty("code", "10001");
            out.addProperty("message", "no practice data");
            return out;
        }
        String roundType = req.has("round_type") ? req.get("round_type").getAsString() : "";
        JsonObject first = data.get(0).getAsJsonObject();
        String packageId = first.has("course_package_id") ? first.get("course_package_id").getAsString() : "0";
        String bookId = first.get("picture_book_id").getAsString();
        Map<String, Integer> round = scores.computeIfAbsent(packageId + "/" + bookId + "/" + roundType, k -> new LinkedHashMap<>());
        boolean firstReport = round.isEmpty();
        int sum = 0;
        for (JsonElement e : data) {
            JsonObject o = e.getAsJsonObject();
            int score = o.get("score").getAsInt();
            round.put(o.get("picture_book_round_kg_id").getAsString(), score);
            sum += score;
        }
        int average = sum / data.size();
        if (req.has("completed") && req.get("completed").getAsBoolean()) {
            completed.add(packageId + "/" + bookId);
        }
        JsonObject res = new JsonObject();
        res.addProperty("picture_book_id", bookId);
        res.addProperty("round_id", first.get("picture_book_round_id").getAsString());
        res.addProperty("score", String.valueOf(average));
        res.addProperty("star_num", String.valueOf(stars(average)));
        res.addProperty("first", firstReport);
        res.addProperty("coin", String.valueOf(stars(average)));
        res.addProperty("total_coin", String.valueOf(coins));
        if (firstReport) {
            coins += stars(average);
        }
        out.addProperty("code", "10000");
        out.addProperty("message", "");
        out.add("res", res);
        out.addProperty("timestamp", System.currentTimeMillis());
        return out;
    }

    /** The report of a book from its READ scores; none before the book was read. */
    private JsonObject readingReport(Call c) {
        String bookId = c.param("picture_book_id");
        String packageId = c.param("course_package_id");
        JsonObject b = book(bookId);
        Map<String, Integer> read = scores.get(packageId + "/" + bookId + "/READ");
        if (b == null || read == null || read.isEmpty()) {
            return Endpoints.envelope(Endpoints.FAIL, "No reading report yet", null);
        }
        int sum = 0;
        for (int s : read.values()) {
            sum += s;
        }
        int average = sum / read.size();
        JsonObject info = new JsonObject();
        info.addProperty("id", bookId);
        info.addProperty("name", b.get("name").getAsString());
        info.addProperty("cover_url", AppServer.baseUrl() + "img/pbook/" + bookId + ".png");
        info.add("core_words", seed.getAsJsonObject("content").getAsJsonObject(bookId).getAsJsonArray("core_words").deepCopy());
        JsonArray stats = new JsonArray();
        JsonObject pages = new JsonObject();
        pages.addProperty("name", "Pages read");
        pages.addProperty("value", String.valueOf(read.size()));
        stats.add(pages);
        JsonObject score = new JsonObject();
        score.addProperty("name", "Average score");
        score.addProperty("value", String.valueOf(average));
        stats.add(score);
        JsonObject result = new JsonObject();
        result.addProperty("evaluate", average >= 90 ? "A" : average >= 60 ? "B" : "C");
        result.addProperty("evaluate_greeting", stars(average) + " stars");
        JsonObject res = new JsonObject();
        res.add("picture_book_info", info);
        res.add("user_statistics_info", stats);
        res.add("reading_result", result);
        res.addProperty("greeting", "Well done reading " + b.get("name").getAsString() + "!");
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /**
     * The user's works: each book with kept READ scores (a recording read aloud), in the order first
     * read, with the stars of its average; page_no from 1.
     */
    private JsonObject userWorks(Call c) {
        int pageNo;
        int pageSize;
        try {
            pageNo = Integer.parseInt(c.param("page_no"));
            pageSize = Integer.parseInt(c.param("page_size"));
        } catch (NumberFormatException e) {
            return Endpoints.envelope(Endpoints.FAIL, "page_no and page_size must be numbers", null);
        }
        JsonArray works = new JsonArray();
        for (Map.Entry<String, Map<String, Integer>> e : scores.entrySet()) {
            String[] key = e.getKey().split("/");
            JsonObject b = book(key[1]);
            if (!"READ".equals(key[2]) || b == null || e.getValue().isEmpty()) {
                continue;
            }
            int sum = 0;
            for (int s : e.getValue().values()) {
                sum += s;
            }
            JsonObject work = new JsonObject();
            work.addProperty("id", key[0] + "-" + key[1]);
            work.addProperty("picture_book_id", key[1]);
            work.addProperty("picture_book_name", b.get("name").getAsString());
            for (JsonElement l : seed.getAsJsonArray("levels")) {
                if (l.getAsJsonObject().get("value").getAsString().equals(b.get("level_id").getAsString())) {
                    work.addProperty("picture_book_level_name", l.getAsJsonObject().get("label").getAsString());
                }
            }
            work.addProperty("course_package_id", key[0]);
            work.addProperty("star_num", stars(sum / e.getValue().size()));
            work.addProperty("picture_book_cover_url", AppServer.baseUrl() + "img/pbook/" + key[1] + ".png");
            works.add(work);
        }
        JsonArray list = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < Math.min(works.size(), from + pageSize); i++) {
            list.add(works.get(i));
        }
        JsonObject res = new JsonObject();
        res.addProperty("count", works.size());
        res.add("list", list);
        return Endpoints.envelope(Endpoints.OK, "", res);
    }
}
