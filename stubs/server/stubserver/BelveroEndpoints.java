// Stand-in for the app's own gateway endpoint of the AI conversation report (O3): the report of a
// finished conversation of the student, from stubs/server/seed-belvero.json.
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

/** Gateway answer (code 10000); a conversation that isn't the student's is refused with code 2. */
final class BelveroEndpoints {

    private final JsonObject seed;

    BelveroEndpoints(Store store) throws IOException {
        this.seed = loadSeed();
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/talkplatform_ai_stage/conversation/front", this::report);
        return r;
    }

    private static JsonObject loadSeed() throws IOException {
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve("stubs/server/seed-belvero.json");
            if (Files.isRegularFile(candidate)) {
                try (Reader r = Files.newBufferedReader(candidate, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            dir = dir.getParent();
        }
        InputStream in = BelveroEndpoints.class.getResourceAsStream("/seed-belvero.json");
        if (in == null) {
            throw new IOException("seed-belvero.json not found");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** stu_id, conversation_id -> the conversation's report (sentences, speakers, topic, evaluation). */
    private JsonObject report(Call c) {
        for (JsonElement e : seed.getAsJsonArray("conversations")) {
            JsonObject conv = e.getAsJsonObject();
            if (conv.get("conversation_id").getAsString().equals(c.param("conversation_id"))
                    && conv.get("stu_id").getAsString().equals(c.param("stu_id"))) {
                return Endpoints.envelope(Endpoints.OK_GATEWAY, "", conv.getAsJsonObject("report").deepCopy());
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", "No such conversation");
        return Endpoints.envelope(Endpoints.FAIL, "No such conversation", res);
    }
}
