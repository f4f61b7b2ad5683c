// Stand-in for the data behind the account area's endpoints (community posts and their modules),
// seeded from stubs/server/seed-account.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** seed-account.json beside the main data file (stubserver.seed or stubs/server/seed.json), else the class path. */
final class AccountStore {

    private final JsonObject seed;

    private AccountStore(JsonObject seed) {
        this.seed = seed;
    }

    static AccountStore load() throws IOException {
        Path candidate = CourseDetailStore.dataFile("seed-account.json");
        if (candidate != null && Files.isRegularFile(candidate)) {
            try (Reader r = Files.newBufferedReader(candidate, StandardCharsets.UTF_8)) {
                return new AccountStore(JsonParser.parseReader(r).getAsJsonObject());
            }
        }
        InputStream in = AccountStore.class.getResourceAsStream("/seed-account.json");
        if (in == null) {
            throw new IOException("seed-account.json not found");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new AccountStore(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    /** Copies of the message box's messages sent after lastTime (epoch s), oldest first. */
    synchronized JsonArray messagesAfter(long lastTime) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("message_time").getAsLong() > lastTime) {
                list.add(e.getAsJsonObject().deepCopy());
            }
        }
        return list;
    }

    /** A copy of the post with that id, or null. */
    synchronized JsonObject post(String id) {
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** Counts one more view of the post. */
    synchronized void viewed(String id) {
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("id").getAsString().equals(id)) {
                p.addProperty("pageViews", p.get("pageViews").getAsInt() + 1);
            }
        }
    }

    /** Copies of a seeded list (giftPackages, remarks, permissions). */
    synchronized JsonArray list(String name) {
        return seed.getAsJsonArray(name).deepCopy();
    }

    synchronized JsonObject module(String id) {
        for (JsonElement e : seed.getAsJsonArray("modules")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }
}
