// Stand-in for the app's own gateway endpoints of the achievement trigger, change skin and
// grading, computed from the request and stubs/server/seed-skin.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.AppServer.Call;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/** Gateway answers (code 10000); an unknown activation, or one of another user, is refused with code 2. */
final class SkinEndpoints {

    private final JsonObject seed;
    private final Set<String> displayed = new HashSet<>();
    private final Set<String> shared = new HashSet<>();
    /** The picture book library, which keeps the plan a grading submits. */
    private final DalteNixEndpoints books;

    SkinEndpoints(DalteNixEndpoints books) throws IOException {
        this.seed = loadSeed();
        this.books = books;
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/achievement/user/achievement/pending", this::pending);
        r.put("/achievement/user/achievement/display/update", this::displayUpdate);
        r.put("/achievement/user/achievement/share", this::share);
        r.put("/talkplatform_pbook_frame/api/user/front/get_evaluation_questions", this::evaluationQuestions);
        r.put("/talkplatform_pbook_frame/api/user/front/submit_evaluation_result", this::submitEvaluation);
        return r;
    }

    private static JsonObject loadSeed() throws IOException {
        Path candidate = CourseDetailStore.dataFile("seed-skin.json");
        if (candidate != null && Files.isRegularFile(candidate)) {
            try (Reader r = Files.newBufferedReader(candidate, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        InputStream in = SkinEndpoints.class.getResourceAsStream("/seed-skin.json");
        if (in == null) {
            throw new IOException("seed-skin.json not found");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static JsonObject ok(JsonObject res) {
        return Endpoints.envelope(Endpoints.OK_GATEWAY, "success", res);
    }

    private static JsonObject fail(String message) {
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", message);
        return Endpoints.envelope(Endpoints.FAIL, message, res);
    }

    /** The calling user: user_id, or userId that the gateway call adds. */
    private static String userOf(Call c) {
        return c.param("user_id").isEmpty() ? c.param("userId") : c.param("user_id");
    }

    /** The seeded activation of the calling user, or null. */
    private JsonObject activation(Call c) {
        String user = userOf(c);
        for (JsonElement e : seed.getAsJsonArray("achievements")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("activation_id").getAsString().equals(c.param("activation_id"))
                    && a.get("user_id").getAsString().equals(user)) {
                return a;
            }
        }
        return null;
    }

    /** Path of the achievements' animation packages: {activation_id}/unlock.zip, {activation_id}/display.zip. */
    static final String ANIMATION_PATH = "/achievement/res/";

    /**
     * user_id -> the user's first activation not shown yet (display/update marks it shown), its two
     * animations as packages on this server; nothing pending -> empty res.
     */
    private synchronized JsonObject pending(Call c) {
        String user = userOf(c);
        for (JsonElement e : seed.getAsJsonArray("achievements")) {
            JsonObject a = e.getAsJsonObject();
            String id = a.get("activation_id").getAsString();
            if (a.get("user_id").getAsString().equals(user) && !displayed.contains(id)) {
                String files = AppServer.baseUrl() + ANIMATION_PATH.substring(1) + id;
                JsonObject res = new JsonObject();
                res.addProperty("activation_id", id);
                res.add("dim_name", a.get("dim_name"));
                res.add("share_text", a.get("share_text"));
                res.addProperty("unlock_animation", files + "/unlock.zip");
                res.addProperty("display_animation", files + "/display.zip");
                return ok(res);
            }
        }
        return ok(new JsonObject());
    }

    /**
     * GET {ANIMATION_PATH}{activation_id}/{unlock|display}.zip: a Lottie package (data.json) of a
     * badge in the achievement's colour, gold while it unlocks and blue once shown; 404 for others.
     */
    void handleAnimation(com.sun.net.httpserver.HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().substring(ANIMATION_PATH.length()).split("/");
        boolean known = false;
        for (JsonElement e : seed.getAsJsonArray("achievements")) {
            known |= e.getAsJsonObject().get("activation_id").getAsString().equals(parts[0]);
        }
        String colour = parts.length != 2 ? null : parts[1].equals("unlock.zip") ? "#F5B700" : parts[1].equals("display.zip") ? "#2F7BEA" : null;
        byte[] bytes = null;
        if (known && colour != null) {
            String layer = "{\"ddd\":0,\"ind\":1,\"ty\":1,\"nm\":\"badge\",\"sr\":1,\"ks\":{\"o\":{\"a\":0,\"k\":100},"
                    + "\"r\":{\"a\":0,\"k\":0},\"p\":{\"a\":0,\"k\":[100,100,0]},\"a\":{\"a\":0,\"k\":[60,60,0]},"
                    + "\"s\":{\"a\":0,\"k\":[100,100,100]}},\"ao\":0,\"sw\":120,\"sh\":120,\"sc\":\"" + colour
                    + "\",\"ip\":0,\"op\":30,\"st\":0,\"bm\":0}";
            String json = "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":200,\"h\":200,\"nm\":\"" + parts[0]
                    + "\",\"ddd\":0,\"assets\":[],\"layers\":[" + layer + "]}";
            java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
                out.putNextEntry(new java.util.zip.ZipEntry("data.json"));
                out.write(json.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
            bytes = zip.toByteArray();
        }
        Endpoints.sendBytes(ex, "application/zip", bytes);
    }

    /** activation_id, user_id -> empty res; marks the activation shown. */
    private synchronized JsonObject displayUpdate(Call c) {
        JsonObject a = activation(c);
        if (a == null) {
            return fail("achievement not found");
        }
        displayed.add(a.get("activation_id").getAsString());
        return ok(new JsonObject());
    }

    /** activation_id, user_id -> rewarded (first share only), rewards, elf_park_url. */
    private synchronized JsonObject share(Call c) {
        JsonObject a = activation(c);
        if (a == null) {
            return fail("achievement not found");
        }
        boolean first = shared.add(a.get("activation_id").getAsString());
        JsonObject res = new JsonObject();
        res.addProperty("rewarded", first);
        res.addProperty("elf_park_url", a.get("elf_park_url").getAsString());
        res.add("rewards", first ? a.getAsJsonArray("rewards") : new com.google.gson.JsonArray());
        return ok(res);
    }

    /** The three questions of the grading, and the level of each grade_english answer pair. */
    private JsonObject evaluationQuestions(Call c) {
        JsonObject grading = seed.getAsJsonObject("grading");
        JsonObject res = new JsonObject();
        res.add("evaluation_questions", grading.getAsJsonArray("evaluation_questions").deepCopy());
        res.add("standard_map", grading.getAsJsonObject("standard_map").deepCopy());
        return ok(res);
    }

    /**
     * stu_id, grade (or, editing a plan, none), level, book_num (the code of a weekly books answer) -> the plan:
     * level_name, level_exist (a level the library holds), picture_book_num; a plan of such a level is kept
     * as the student's, with that answer's number of books a week (3 without one).
     */
    private synchronized JsonObject submitEvaluation(Call c) {
        String level = c.param("level");
        int weekBooks = 3;
        for (JsonElement q : seed.getAsJsonObject("grading").getAsJsonArray("evaluation_questions")) {
            for (JsonElement o : q.getAsJsonObject().getAsJsonArray("options")) {
                if (!o.getAsJsonObject().get("group").getAsString().equals("books")) {
                    continue;
                }
                for (JsonElement d : o.getAsJsonObject().getAsJsonArray("detail")) {
                    if (d.getAsJsonObject().get("code").getAsString().equals(c.param("book_num"))) {
                        weekBooks = d.getAsJsonObject().get("value").getAsInt();
                    }
                }
            }
        }
        boolean exists = books.keepPlan(c.param("stu_id"), level, weekBooks);
        // A plan edit sends no grade, only the plan's level, which the library holds.
        if (c.param("grade").isEmpty() && !exists) {
            return fail("grade is required");
        }
        JsonObject res = new JsonObject();
        res.addProperty("level_name", level);
        res.addProperty("level_exist", exists);
        res.addProperty("picture_book_num", c.param("book_num"));
        return ok(res);
    }
}
