// Stand-in for the app's own gateway endpoints of the achievement trigger (O2), change skin (O5) and
// grading (O4), computed from the request and stubs/server/seed-skin.json.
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

    SkinEndpoints() throws IOException {
        this.seed = loadSeed();
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/achievement/user/achievement/display/update", this::displayUpdate);
        r.put("/achievement/user/achievement/share", this::share);
        return r;
    }

    private static JsonObject loadSeed() throws IOException {
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve("stubs/server/seed-skin.json");
            if (Files.isRegularFile(candidate)) {
                try (Reader r = Files.newBufferedReader(candidate, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            dir = dir.getParent();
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

    /** The seeded activation of the calling user (user_id, or userId that the gateway call adds), or null. */
    private JsonObject activation(Call c) {
        String user = c.param("user_id").isEmpty() ? c.param("userId") : c.param("user_id");
        for (JsonElement e : seed.getAsJsonArray("achievements")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("activation_id").getAsString().equals(c.param("activation_id"))
                    && a.get("user_id").getAsString().equals(user)) {
                return a;
            }
        }
        return null;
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
}
