// Stand-in for the app's own textbook middle platform as the Cocos lessons use it: the
// resource list of a lesson module (core package, template packages, resources), read from
// stubs/server/seed-cocos.json, and the resource files those lists name.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;

import stubserver.AppServer.Call;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Gateway envelope: success code 10000 with the list in res; an unknown lesson or module is
 * refused with code 2 and res {"remindMsg"}.
 */
final class CocosEndpoints {

    static final class Seed {
        /** appointId -> lesson module (pre_class, in_class, post_class) -> CocosDownloadBean res */
        Map<String, Map<String, JsonObject>> materials = new HashMap<>();
        /** path under RES_PATH -> the resource file's text */
        Map<String, String> files = new HashMap<>();
    }

    static final String RES_PATH = "/cocos/res/";

    private final Seed seed;

    CocosEndpoints(Store store) {
        try {
            this.seed = load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/midplatform_textbook/front/lesson/materials/get_resource_list", this::resourceList);
        return r;
    }

    /** appoint_id, lesson_module -> that module's packages and resources. */
    private synchronized JsonObject resourceList(Call c) {
        String appointId = c.param("appoint_id");
        String module = c.param("lesson_module");
        Map<String, JsonObject> modules = appointId == null ? null : seed.materials.get(appointId);
        JsonObject res = modules == null || module == null ? null : modules.get(module);
        if (res == null) {
            String msg = "No " + module + " materials for lesson " + appointId;
            JsonObject refusal = new JsonObject();
            refusal.addProperty("remindMsg", msg);
            return Endpoints.envelope(Endpoints.FAIL, msg, refusal);
        }
        res = res.deepCopy();
        // the resources lie on this server (handleResource)
        if (res.has("resources")) {
            for (com.google.gson.JsonElement r : res.getAsJsonArray("resources")) {
                com.google.gson.JsonArray urls = r.getAsJsonObject().getAsJsonArray("resourceList");
                for (int i = 0; urls != null && i < urls.size(); i++) {
                    urls.set(i, new com.google.gson.JsonPrimitive(AppServer.baseUrl() + urls.get(i).getAsString()));
                }
            }
        }
        return Endpoints.envelope(Endpoints.OK_GATEWAY, "ok", res);
    }

    /** GET /cocos/res/{path}: a lesson resource the lists name; unknown paths 404. */
    void handleResource(com.sun.net.httpserver.HttpExchange ex) throws IOException {
        String text = seed.files.get(ex.getRequestURI().getPath().substring(RES_PATH.length()));
        Endpoints.sendBytes(ex, null, text == null ? null : text.getBytes(StandardCharsets.UTF_8));
    }

    /** seed-cocos.json beside the main data file (stubserver.seed or stubs/server/seed.json). */
    private static Seed load() throws IOException {
        String prop = System.getProperty("stubserver.seed");
        Path file = null;
        if (prop != null && !prop.isEmpty()) {
            file = Paths.get(prop).toAbsolutePath().resolveSibling("seed-cocos.json");
        } else {
            Path dir = Paths.get("").toAbsolutePath();
            while (dir != null && file == null) {
                Path candidate = dir.resolve("stubs/server/seed-cocos.json");
                if (Files.isRegularFile(candidate)) {
                    file = candidate;
                }
                dir = dir.getParent();
            }
        }
        Reader r;
        if (file != null && Files.isRegularFile(file)) {
            r = Files.newBufferedReader(file, StandardCharsets.UTF_8);
        } else {
            InputStream in = CocosEndpoints.class.getResourceAsStream("/seed-cocos.json");
            if (in == null) {
                throw new IOException("seed-cocos.json not found");
            }
            r = new InputStreamReader(in, StandardCharsets.UTF_8);
        }
        try (Reader closing = r) {
            JsonReader reader = new JsonReader(closing);
            reader.setLenient(true);
            return new Gson().fromJson(reader, Seed.class);
        }
    }
}
