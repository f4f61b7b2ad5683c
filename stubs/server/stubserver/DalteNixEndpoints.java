// Stand-in for the app's own server endpoints of the picture book library (daltenix): filter
// options and the filtered, paged book list, computed from stubs/server/seed-daltenix.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.AppServer.Call;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class DalteNixEndpoints {

    private final JsonObject seed;

    DalteNixEndpoints(Store store) throws IOException {
        this.seed = load();
    }

    private static JsonObject load() throws IOException {
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve("stubs/server/seed-daltenix.json");
            if (Files.isRegularFile(candidate)) {
                try (Reader r = Files.newBufferedReader(candidate, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            dir = dir.getParent();
        }
        throw new IOException("stubs/server/seed-daltenix.json not found");
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/talkplatform_pbook_resource/api/library/front/filters", this::filters);
        r.put("/talkplatform_pbook_resource/api/library/front/page", this::page);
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
     * Books matching every filter given (empty means any), page_no from 1. Only free books are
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
        String pay = c.param("pay");
        String level = c.param("level");
        String topic = c.param("topic");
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
}
