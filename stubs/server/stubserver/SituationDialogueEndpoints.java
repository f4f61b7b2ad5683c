// Stand-in for the app's own gateway endpoint of the situation dialogues: the scenario's
// dialogue lines, from stubs/server/seed-situation.json.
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
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** Gateway answer (code 10000); an unknown scenario is refused with code 2. */
final class SituationDialogueEndpoints {

    private final JsonObject seed;

    SituationDialogueEndpoints() throws IOException {
        this.seed = loadSeed();
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/talkplatform_ai_stage/api/scenarios/dialogues", this::dialogues);
        return r;
    }

    private static JsonObject loadSeed() throws IOException {
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve("stubs/server/seed-situation.json");
            if (Files.isRegularFile(candidate)) {
                try (Reader r = Files.newBufferedReader(candidate, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            dir = dir.getParent();
        }
        InputStream in = SituationDialogueEndpoints.class.getResourceAsStream("/seed-situation.json");
        if (in == null) {
            throw new IOException("seed-situation.json not found");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** scenario_id -> the scenario (names, npc/user, dialogues[{id, sort_order, node_type, speaker A|B, content, translation, audio_url}]). */
    private JsonObject dialogues(Call c) {
        for (JsonElement e : seed.getAsJsonArray("scenarios")) {
            JsonObject scenario = e.getAsJsonObject();
            if (scenario.get("scenario_id").getAsString().equals(c.param("scenario_id"))) {
                return Endpoints.envelope(Endpoints.OK_GATEWAY, "", scenario.deepCopy());
            }
        }
        return Endpoints.envelope(Endpoints.FAIL, "No such scenario", new JsonObject());
    }
}
