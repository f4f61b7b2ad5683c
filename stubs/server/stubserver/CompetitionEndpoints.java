// Stand-in for the app's own gateway endpoints of the recitation contest: catalogs and papers
// of each test type, computed from the request and stubs/server/seed-competition.json.
package stubserver;

import com.google.gson.JsonArray;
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** Gateway answers (code 10000); an unknown test type or catalog is refused with code 2. */
final class CompetitionEndpoints {

    private final Store store;
    private final JsonObject seed;

    CompetitionEndpoints(Store store) throws IOException {
        this.store = store;
        this.seed = loadSeed();
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/userprofile/v1/lang_test/query_catalog_tree", this::catalogTree);
        r.put("/userprofile/v1/lang_test/query_catalog_paper", this::catalogPapers);
        r.put("/userprofile/v1/lang_test/query_match_paper", this::matchPapers);
        r.put("/userprofile/v1/lang_test/query_paper_detail", this::paperDetail);
        return r;
    }

    private static JsonObject loadSeed() throws IOException {
        Path candidate = CourseDetailStore.dataFile("seed-competition.json");
        if (candidate != null && Files.isRegularFile(candidate)) {
            try (Reader r = Files.newBufferedReader(candidate, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        InputStream in = CompetitionEndpoints.class.getResourceAsStream("/seed-competition.json");
        if (in == null) {
            throw new IOException("seed-competition.json not found");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static JsonObject fail(String message) {
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", message);
        return Endpoints.envelope(Endpoints.FAIL, message, res);
    }

    private JsonObject langTest(String code) {
        for (JsonElement e : seed.getAsJsonArray("langTests")) {
            if (e.getAsJsonObject().get("lang_test_code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** lang_test_code -> the test's catalog tree; each node carries the test's id. */
    private JsonObject catalogTree(Call c) {
        JsonObject test = langTest(c.param("lang_test_code"));
        if (test == null) {
            return fail("No such test");
        }
        JsonObject res = new JsonObject();
        String testId = test.get("lang_test_id").getAsString();
        res.addProperty("lang_test_id", testId);
        res.addProperty("lang_test_name", test.get("lang_test_name").getAsString());
        res.addProperty("top_group_name_key", test.get("top_group_name_key").getAsString());
        JsonArray nodes = test.getAsJsonArray("catalog_nodes").deepCopy();
        withTestId(nodes, testId);
        res.add("catalog_nodes", nodes);
        return Endpoints.envelope(Endpoints.OK_GATEWAY, "", res);
    }

    private static void withTestId(JsonArray nodes, String testId) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            node.addProperty("lang_test_id", testId);
            if (node.has("children")) {
                withTestId(node.getAsJsonArray("children"), testId);
            }
        }
    }

    private JsonObject papers(String testId, String catalogId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("papers")) {
            JsonObject p = e.getAsJsonObject();
            if ((testId == null || p.get("lang_test_id").getAsString().equals(testId))
                    && (catalogId == null || p.get("lang_test_catalog_id").getAsString().equals(catalogId))) {
                list.add(p.deepCopy());
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("lang_test_id", testId == null && list.size() > 0
                ? list.get(0).getAsJsonObject().get("lang_test_id").getAsString() : testId == null ? "" : testId);
        res.add("paper_list", list);
        return Endpoints.envelope(Endpoints.OK_GATEWAY, "", res);
    }

    /** lang_test_catalog_id -> the papers of that catalog (a leaf of the tree). */
    private JsonObject catalogPapers(Call c) {
        String catalogId = c.param("lang_test_catalog_id");
        if (catalogId.isEmpty()) {
            return fail("No catalog chosen");
        }
        return papers(null, catalogId);
    }

    /** lang_test_code -> the contest's papers. */
    private JsonObject matchPapers(Call c) {
        JsonObject test = langTest(c.param("lang_test_code"));
        if (test == null) {
            return fail("No such test");
        }
        return papers(test.get("lang_test_id").getAsString(), null);
    }

    /** lang_test_paper_id -> the paper with its questions; an unknown paper is refused. */
    private JsonObject paperDetail(Call c) {
        String paperId = c.param("lang_test_paper_id");
        for (JsonElement e : seed.getAsJsonArray("papers")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("paper_id").getAsString().equals(paperId)) {
                continue;
            }
            JsonObject res = new JsonObject();
            res.addProperty("id", paperId);
            res.addProperty("name", p.get("name").getAsString());
            res.addProperty("lang_test_id", p.get("lang_test_id").getAsString());
            res.addProperty("lang_test_catalog_id", p.get("lang_test_catalog_id").getAsString());
            res.addProperty("paper_version", seed.get("paper_version").getAsString());
            res.addProperty("analysis_fail_call_time", seed.get("analysis_fail_call_time").getAsInt());
            res.addProperty("analysis_fail_retry_time", seed.get("analysis_fail_retry_time").getAsInt());
            JsonArray questions = new JsonArray();
            for (JsonElement q : seed.getAsJsonArray("questions")) {
                if (q.getAsJsonObject().get("paper_id").getAsString().equals(paperId)) {
                    questions.add(q.deepCopy());
                }
            }
            res.add("questions", questions);
            return Endpoints.envelope(Endpoints.OK_GATEWAY, "", res);
        }
        return fail("No such paper");
    }
}
