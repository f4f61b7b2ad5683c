// Stand-in for the app's own server endpoints of the study tab (elf island): each handler computes
// its answer from the request, the EcStudyStore and what the user's earlier requests changed.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.AppServer.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Same envelope and session rules as {@link Endpoints}. */
final class EcStudyEndpoints {

    private final Store store;
    private final EcStudyStore elf;
    /** The picture books a unit's picture-book island (5) opens, and whether each was read through. */
    private final DalteNixEndpoints books;

    EcStudyEndpoints(Store store, DalteNixEndpoints books) throws java.io.IOException {
        this.store = store;
        this.elf = EcStudyStore.load();
        this.books = books;
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/SpiritIsland/Index", c -> signedIn(c, this::index));
        r.put("/SpiritIsland/getBookLevelList", c -> signedIn(c, this::levelList));
        r.put("/SpiritIsland/getUnitList", c -> signedIn(c, this::unitList));
        r.put("/SpiritIsland/doTreasureChest", c -> signedIn(c, this::treasureChest));
        r.put("/SpiritIsland/getPreviewOrReview", c -> signedIn(c, this::previewOrReview));
        r.put("/SpiritIsland/getUnitTest", c -> signedIn(c, this::unitTest));
        r.put("/SpiritIsland/getLevelTest", c -> signedIn(c, this::levelTest));
        r.put("/SpiritIsland/getUnitTask", c -> signedIn(c, this::unitTask));
        r.put("/SpiritIsland/getUnitTaskExam", c -> signedIn(c, this::unitTaskExam));
        r.put("/Pet/index", c -> signedIn(c, this::petIndex));
        r.put("/SpiritIsland/getDalteNix", c -> signedIn(c, this::dalteNix));
        r.put("/SpiritIsland/getReview", c -> signedIn(c, this::review));
        return r;
    }

    private interface Handler {
        JsonObject handle(Call c, Store.User u);
    }

    private JsonObject signedIn(Call c, Handler h) {
        Store.User u = store.userByToken(c.param("talk_token"));
        if (u == null) {
            return fail(Endpoints.SESSION_EXPIRED, "Your session has expired, please sign in again");
        }
        return h.handle(c, u);
    }

    private static JsonObject fail(int code, String message) {
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", message);
        return Endpoints.envelope(code, message, res);
    }

    private static JsonObject ok(JsonObject res) {
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    private static String h5(String path) {
        return AppServer.baseUrl() + "h5/elf/" + path;
    }

    /**
     * The unit asked for (a level alone means its first unit; nothing means the user's current
     * one) with its lessons and islands, then the next unit or, after a level's last unit, the
     * level test. A unit opens only after every earlier unit is finished.
     */
    private JsonObject index(Call c, Store.User u) {
        String unitId = c.param("unit_id");
        String levelId = c.param("level_top_id");
        if (unitId.isEmpty() && !levelId.isEmpty() && !"0".equals(levelId)) {
            JsonObject level = elf.level(levelId);
            if (level == null) {
                return fail(Endpoints.FAIL, "No such level");
            }
            unitId = EcStudyStore.units(level).get(0).get("id").getAsString();
        }
        if (unitId.isEmpty()) {
            unitId = elf.currentUnit(u.id);
        }
        JsonObject[] lu = elf.unit(unitId);
        if (lu == null) {
            return fail(Endpoints.FAIL, "No such unit");
        }
        if (!elf.unitOpen(unitId)) {
            return fail(Endpoints.FAIL, "Finish the units before this one first");
        }
        elf.setCurrentUnit(u.id, unitId);
        JsonObject level = lu[0];
        JsonObject unit = lu[1];

        JsonArray lessons = new JsonArray();
        String currentBook = null;
        int ended = 0;
        for (JsonElement e : unit.getAsJsonArray("books")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject lesson = new JsonObject();
            String bookId = b.get("book_id").getAsString();
            lesson.addProperty("book_id", bookId);
            lesson.addProperty("book_name", b.get("book_name").getAsString());
            lesson.addProperty("is_end", b.get("is_end").getAsString());
            lesson.addProperty("knowledge_point", b.get("knowledge_point").getAsString());
            if ("1".equals(b.get("is_end").getAsString())) {
                ended++;
            } else if (currentBook == null) {
                currentBook = bookId;
            }
            JsonArray notes = new JsonArray();
            for (JsonElement n : b.getAsJsonArray("notes")) {
                JsonObject note = n.getAsJsonObject().deepCopy();
                note.remove("beans");
                if ("3".equals(note.get("island_type").getAsString()) && elf.boxOpened(u.id, bookId)) {
                    note.addProperty("status", 2);
                }
                if ("5".equals(note.get("island_type").getAsString()) && unit.has("picture_book_id")
                        && books.readThrough(unit.get("picture_book_id").getAsString())) {
                    note.addProperty("status", 2);
                }
                notes.add(note);
            }
            lesson.add("note_list", notes);
            lessons.add(lesson);
        }
        JsonObject current = new JsonObject();
        current.add("list", lessons);
        current.addProperty("level_top_id", level.get("id").getAsString());
        current.addProperty("level_name", level.get("level_name").getAsString());
        current.addProperty("unit_id", unitId);
        current.addProperty("unit_name", unit.get("unit_name").getAsString());
        current.addProperty("current_book_id", currentBook != null ? currentBook
                : lessons.get(lessons.size() - 1).getAsJsonObject().get("book_id").getAsString());

        JsonObject res = new JsonObject();
        res.add("current_unit", current);
        boolean finished = EcStudyStore.unitFinished(unit);
        List<JsonObject> units = EcStudyStore.units(level);
        int at = units.indexOf(unit);
        if (at == units.size() - 1) {
            JsonObject test = level.getAsJsonObject("test");
            JsonObject levelTest = new JsonObject();
            levelTest.addProperty("status", finished ? 1 : 0);
            levelTest.addProperty("level_top_id", level.get("id").getAsString());
            levelTest.addProperty("name", test.get("name").getAsString());
            levelTest.addProperty("desc", test.get("desc").getAsString());
            res.add("level_test", levelTest);
        }
        List<JsonObject[]> all = elf.allUnits();
        for (int i = 0; i < all.size() - 1; i++) {
            if (all.get(i)[1] == unit) {
                JsonObject[] next = all.get(i + 1);
                JsonObject nextUnit = new JsonObject();
                nextUnit.addProperty("status", elf.unitOpen(next[1].get("id").getAsString()) ? "1" : "0");
                nextUnit.addProperty("unit_id", next[1].get("id").getAsString());
                nextUnit.addProperty("unit_name", next[1].get("unit_name").getAsString());
                nextUnit.addProperty("level_top_id", next[0].get("id").getAsString());
                res.add("next_unit", nextUnit);
            }
        }
        res.addProperty("rank_url", h5("rank"));
        res.addProperty("task_center_url", h5("tasks"));
        res.addProperty("winning_url", h5("streak"));
        res.addProperty("medal_url", h5("medals"));
        res.addProperty("curr_sign_flag", ended > 0 ? "true" : "false");
        res.addProperty("curr_sign_num", String.valueOf(ended));
        return ok(res);
    }

    private JsonObject levelList(Call c, Store.User u) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject l : elf.levels()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", l.get("id").getAsString());
            o.addProperty("level_name", l.get("level_name").getAsString());
            items.add(o);
        }
        JsonObject res = new JsonObject();
        res.add("top_course", EcStudyStore.array(items));
        return ok(res);
    }

    private JsonObject unitList(Call c, Store.User u) {
        JsonObject level = elf.level(c.param("level_top_id"));
        if (level == null) {
            return fail(Endpoints.FAIL, "No such level");
        }
        List<JsonObject> items = new ArrayList<>();
        String current = "";
        for (JsonObject unit : EcStudyStore.units(level)) {
            JsonObject o = new JsonObject();
            String id = unit.get("id").getAsString();
            o.addProperty("id", id);
            o.addProperty("unit_name", unit.get("unit_name").getAsString());
            o.addProperty("top_id", level.get("id").getAsString());
            items.add(o);
            if (id.equals(elf.currentUnit(u.id))) {
                current = id;
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("current_unit_id", current);
        res.add("top_course", EcStudyStore.array(items));
        return ok(res);
    }

    /** A lesson's box opens once (status 1); a locked one (0) or an opened one refuses. */
    private JsonObject treasureChest(Call c, Store.User u) {
        String bookId = c.param("book_id");
        JsonObject book = elf.book(bookId);
        JsonObject box = null;
        if (book != null) {
            for (JsonElement n : book.getAsJsonArray("notes")) {
                if ("3".equals(n.getAsJsonObject().get("island_type").getAsString())) {
                    box = n.getAsJsonObject();
                }
            }
        }
        if (box == null) {
            return fail(Endpoints.FAIL, "This lesson has no treasure box");
        }
        if (elf.boxOpened(u.id, bookId)) {
            return fail(Endpoints.FAIL, "The box is already opened");
        }
        if (box.get("status").getAsInt() != 1) {
            return fail(Endpoints.FAIL, "Finish the lesson to open the box");
        }
        elf.openBox(u.id, bookId);
        int beans = box.get("beans").getAsInt();
        JsonObject res = new JsonObject();
        res.addProperty("learn_beans", String.valueOf(beans));
        res.addProperty("tip", "You got " + beans + " learning beans");
        res.addProperty("tip_beans", "+" + beans);
        return ok(res);
    }

    private JsonObject previewOrReview(Call c, Store.User u) {
        String bookId = c.param("book_id");
        if (elf.book(bookId) == null) {
            return fail(Endpoints.FAIL, "No such lesson");
        }
        String type = c.param("island_type");
        JsonObject res = new JsonObject();
        res.addProperty("status", "1");
        res.addProperty("homeWorkId", bookId + "-" + type);
        res.addProperty("packageUrl", AppServer.baseUrl() + "pkg/" + bookId + "-" + type + ".zip");
        return ok(res);
    }

    /** Open once every lesson of the unit is finished; before that only a tip. */
    private JsonObject unitTest(Call c, Store.User u) {
        JsonObject[] lu = elf.unit(c.param("unit_id"));
        if (lu == null) {
            return fail(Endpoints.FAIL, "No such unit");
        }
        JsonObject res = new JsonObject();
        if (EcStudyStore.unitFinished(lu[1])) {
            res.addProperty("status", "1");
            res.addProperty("test_url", h5("unit-test?unit_id=" + lu[1].get("id").getAsString()));
        } else {
            res.addProperty("status", "0");
            res.addProperty("tips", "Finish every lesson of the unit first");
        }
        return ok(res);
    }

    private JsonObject levelTest(Call c, Store.User u) {
        JsonObject level = elf.level(c.param("level_top_id"));
        if (level == null) {
            return fail(Endpoints.FAIL, "No such level");
        }
        JsonObject res = new JsonObject();
        res.addProperty("exam_status", "0");
        res.addProperty("test_url", h5("level-test?paper_id=" + level.getAsJsonObject("test").get("paper_id").getAsString()));
        return ok(res);
    }

    /** The task runs for the seeded number of days from when it is first asked for. */
    private JsonObject unitTask(Call c, Store.User u) {
        JsonObject task = elf.task();
        long now = System.currentTimeMillis() / 1000;
        long start = elf.taskStart(u.id, now);
        JsonObject res = new JsonObject();
        res.addProperty("serviceTime", now);
        res.addProperty("bean", task.get("bean").getAsInt());
        res.addProperty("exp", task.get("exp").getAsInt());
        res.addProperty("has_task", 1);
        res.addProperty("unit_id", task.get("unit_id").getAsString());
        res.addProperty("paper_id", task.get("paper_id").getAsString());
        res.addProperty("task_type", 1);
        res.addProperty("end_time", start + task.get("days").getAsLong() * 86400);
        return ok(res);
    }

    private JsonObject unitTaskExam(Call c, Store.User u) {
        JsonObject task = elf.task();
        if (!task.get("unit_id").getAsString().equals(c.param("unit_id"))
                || !task.get("paper_id").getAsString().equals(c.param("paper_id"))) {
            return fail(Endpoints.FAIL, "This task is over");
        }
        JsonObject res = new JsonObject();
        res.addProperty("paper_id", c.param("paper_id"));
        res.addProperty("url", h5("exam?paper_id=" + c.param("paper_id")));
        return ok(res);
    }

    /**
     * The unit's picture book (its picture_book_id, a book of seed-daltenix): not yet read through
     * -> video_status 1 and the reading page (kg_url), read through -> 3 and its page (detail_url).
     */
    private JsonObject dalteNix(Call c, Store.User u) {
        JsonObject[] lu = elf.unit(c.param("unit_id"));
        JsonObject book = lu == null || !lu[1].has("picture_book_id") ? null
                : books.book(lu[1].get("picture_book_id").getAsString());
        if (book == null) {
            return fail(Endpoints.FAIL, "This unit has no picture book");
        }
        String id = book.get("id").getAsString();
        JsonObject res = new JsonObject();
        res.addProperty("video_status", books.readThrough(id) ? "3" : "1");
        res.addProperty("name", book.get("name").getAsString());
        res.addProperty("kg_url", AppServer.baseUrl() + "kg/index.html?bookId=" + id + "&unitId=" + lu[1].get("id").getAsString());
        res.addProperty("detail_url", h5("picture-book?book_id=" + id));
        return ok(res);
    }

    /**
     * A review island (8, 9) or challenge (10) of a finished lesson: a paper over the unit's
     * finished lessons up to this one. A locked island or an unfinished lesson refuses.
     */
    private JsonObject review(Call c, Store.User u) {
        String bookId = c.param("book_id");
        String type = c.param("island_type");
        for (JsonObject[] lu : elf.allUnits()) {
            StringBuilder done = new StringBuilder();
            for (JsonElement e : lu[1].getAsJsonArray("books")) {
                JsonObject b = e.getAsJsonObject();
                boolean ended = "1".equals(b.get("is_end").getAsString());
                if (ended) {
                    done.append(done.length() > 0 ? "," : "").append(b.get("book_id").getAsString());
                }
                if (!b.get("book_id").getAsString().equals(bookId)) {
                    continue;
                }
                for (JsonElement n : b.getAsJsonArray("notes")) {
                    JsonObject note = n.getAsJsonObject();
                    if (!note.get("island_type").getAsString().equals(type)) {
                        continue;
                    }
                    if (!ended || note.get("status").getAsInt() == 0) {
                        return fail(Endpoints.FAIL, "Finish the lesson to open this island");
                    }
                    String paper = bookId + "-" + type;
                    JsonObject res = new JsonObject();
                    res.addProperty("paper_id", paper);
                    res.addProperty("url", h5("review?paper_id=" + paper + "&book_ids=" + done));
                    return ok(res);
                }
            }
        }
        return fail(Endpoints.FAIL, "No such review island");
    }

    /** The study tab's web pages, at the addresses its answers hand out (kg_url, h5()): {@link #handlePage}. */
    static final String KG_PATH = "/kg/";
    static final String H5_PATH = "/h5/elf/";

    /**
     * A small page naming what it shows, from its address and the store: the picture book (reading
     * page, detail), a review island's paper with the lessons it covers and their units, the unit
     * task's exam, the unit and level tests, the elf park, the tab's rank, tasks, streak and medals
     * pages; any other address -> 404.
     */
    void handlePage(com.sun.net.httpserver.HttpExchange ex) throws java.io.IOException {
        Map<String, String> q = new java.util.HashMap<>();
        AppServer.decodeForm(ex.getRequestURI().getRawQuery(), q);
        String page = ex.getRequestURI().getPath().replaceFirst("^" + H5_PATH, "");
        String paper = q.getOrDefault("paper_id", "");
        JsonObject book = books.book(q.getOrDefault("bookId", q.getOrDefault("book_id", "")));
        JsonObject[] unit = elf.unit(q.getOrDefault("unitId", q.getOrDefault("unit_id", "")));
        List<String> covered = java.util.Arrays.asList(q.getOrDefault("book_ids", "").split(","));
        String title = null;
        StringBuilder text = new StringBuilder(paper.isEmpty() ? "" : "Paper " + paper);
        if (page.matches(KG_PATH + "index.html|picture-book") && book != null) {
            title = book.get("name").getAsString();
            text.append(unit == null ? "" : unit[1].get("unit_name").getAsString());
        } else if (page.equals("review") && elf.book(paper.replaceFirst("-.*", "")) != null) {
            JsonObject lesson = elf.book(paper.replaceFirst("-.*", ""));
            for (JsonElement n : lesson.getAsJsonArray("notes")) {
                title = paper.endsWith("-" + n.getAsJsonObject().get("island_type").getAsString())
                        ? n.getAsJsonObject().get("btn_name").getAsString() : title;
            }
            for (JsonObject[] lu : elf.allUnits()) {
                for (JsonElement b : lu[1].getAsJsonArray("books")) {
                    if (covered.contains(b.getAsJsonObject().get("book_id").getAsString())) {
                        text.append(", ").append(lu[1].get("unit_name").getAsString()).append(": ")
                                .append(b.getAsJsonObject().get("book_name").getAsString());
                    }
                }
            }
        } else if (page.equals("exam") && paper.equals(elf.task().get("paper_id").getAsString())) {
            title = "Unit task: " + elf.unit(elf.task().get("unit_id").getAsString())[1].get("unit_name").getAsString();
        } else if (page.equals("level-test")) {
            for (JsonObject l : elf.levels()) {
                title = paper.equals(l.getAsJsonObject("test").get("paper_id").getAsString())
                        ? l.getAsJsonObject("test").get("name").getAsString() : title;
            }
        } else if (page.equals("unit-test") && unit != null) {
            title = unit[1].get("unit_name").getAsString() + " test";
        } else if (page.equals("park")) {
            title = elf.pet().get("name").getAsString();
        } else if (page.matches("rank|tasks|streak|medals")) {
            title = page;
        }
        AccountEndpoints.sendPage(ex, title == null ? 404 : 200, title == null ? "Not found" : title,
                title == null ? "No such page" : text.toString());
    }

    private JsonObject petIndex(Call c, Store.User u) {
        JsonObject pet = elf.pet();
        pet.addProperty("img", AppServer.baseUrl() + pet.get("img").getAsString());
        pet.addProperty("url", AppServer.baseUrl() + pet.get("url").getAsString());
        JsonArray list = new JsonArray();
        list.add(pet);
        JsonObject res = new JsonObject();
        res.add("list", list);
        return ok(res);
    }
}
