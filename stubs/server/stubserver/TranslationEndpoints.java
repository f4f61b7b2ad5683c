// Stand-in for the translation service the language switch asks (TranslationRepository: last_modify, batch_fetch),
// from the table of stubs/server/seed-translation.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.AppServer.Call;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** The service's own envelope: code 10000, the answer under "data"; a language the table lacks is refused with code 2. */
final class TranslationEndpoints {

    private final JsonArray projects;

    TranslationEndpoints() throws IOException {
        Path file = CourseDetailStore.dataFile("seed-translation.json");
        try (Reader r = file != null ? Files.newBufferedReader(file, StandardCharsets.UTF_8)
                : new InputStreamReader(TranslationEndpoints.class.getResourceAsStream("/seed-translation.json"), StandardCharsets.UTF_8)) {
            projects = JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("projects");
        }
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/frontend/api/language/last_modify", this::lastModify);
        r.put("/frontend/api/batch_fetch", this::batchFetch);
        return r;
    }

    /** app_key, project_name, lang -> data {last_modify}: that project's stamp for the language. */
    private JsonObject lastModify(Call c) {
        List<JsonObject> found = tables(c);
        if (found.isEmpty()) {
            return answer(Endpoints.FAIL, "No such language: " + c.param("lang"), null);
        }
        JsonObject data = new JsonObject();
        data.add("last_modify", found.get(0).get("last_modify"));
        return answer(Endpoints.OK_GATEWAY, "success", data);
    }

    /** app_key, project_name, lang -> data [{project_name, content (the key -> text map as JSON text), last_modify}]. */
    private JsonObject batchFetch(Call c) {
        JsonArray data = new JsonArray();
        for (JsonObject table : tables(c)) {
            JsonObject project = new JsonObject();
            project.addProperty("project_name", table.get("project_name").getAsString());
            project.addProperty("content", table.get("strings").toString());
            project.add("last_modify", table.get("last_modify"));
            data.add(project);
        }
        return data.isEmpty() ? answer(Endpoints.FAIL, "No such language: " + c.param("lang"), null) : answer(Endpoints.OK_GATEWAY, "success", data);
    }

    /** The asked language's table of each project of the asked app (and project, when named), with its project_name. */
    private List<JsonObject> tables(Call c) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : projects) {
            JsonObject p = e.getAsJsonObject();
            JsonObject table = p.getAsJsonObject("languages").getAsJsonObject(c.param("lang"));
            if (table != null && p.get("app_key").getAsString().equals(c.param("app_key"))
                    && (c.param("project_name").isEmpty() || p.get("project_name").getAsString().equals(c.param("project_name")))) {
                JsonObject t = table.deepCopy();
                t.add("project_name", p.get("project_name"));
                found.add(t);
            }
        }
        return found;
    }

    private static JsonObject answer(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }
}
