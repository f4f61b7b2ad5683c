// Stand-in for the data behind the study tab's elf island endpoints (levels, units, lessons and
// their islands, the elf park entry, the unit task), seeded from stubs/server/seed-ecstudy.json,
// plus what each user's requests change (the unit chosen, boxes opened, task start).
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** seed-ecstudy.json beside the main data file (stubserver.seed or stubs/server/seed.json), else the class path. */
final class EcStudyStore {

    private final JsonObject seed;
    /** user id -> unit id last shown. */
    private final Map<String, String> currentUnit = new HashMap<>();
    /** "userId/bookId" of the treasure boxes opened. */
    private final Set<String> openedBoxes = new HashSet<>();
    /** user id -> epoch second the unit task was first handed out. */
    private final Map<String, Long> taskStart = new HashMap<>();

    private EcStudyStore(JsonObject seed) {
        this.seed = seed;
    }

    static EcStudyStore load() throws IOException {
        Path candidate = CourseDetailStore.dataFile("seed-ecstudy.json");
        if (candidate != null && Files.isRegularFile(candidate)) {
            try (Reader r = Files.newBufferedReader(candidate, StandardCharsets.UTF_8)) {
                return new EcStudyStore(JsonParser.parseReader(r).getAsJsonObject());
            }
        }
        InputStream in = EcStudyStore.class.getResourceAsStream("/seed-ecstudy.json");
        if (in == null) {
            throw new IOException("seed-ecstudy.json not found");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new EcStudyStore(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    List<JsonObject> levels() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("levels")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonObject level(String id) {
        for (JsonObject l : levels()) {
            if (l.get("id").getAsString().equals(id)) {
                return l;
            }
        }
        return null;
    }

    static List<JsonObject> units(JsonObject level) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : level.getAsJsonArray("units")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Every unit in course order (levels, then units), each with its level. */
    List<JsonObject[]> allUnits() {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject l : levels()) {
            for (JsonObject u : units(l)) {
                out.add(new JsonObject[] {l, u});
            }
        }
        return out;
    }

    JsonObject[] unit(String unitId) {
        for (JsonObject[] lu : allUnits()) {
            if (lu[1].get("id").getAsString().equals(unitId)) {
                return lu;
            }
        }
        return null;
    }

    static boolean unitFinished(JsonObject unit) {
        for (JsonElement b : unit.getAsJsonArray("books")) {
            if (!"1".equals(b.getAsJsonObject().get("is_end").getAsString())) {
                return false;
            }
        }
        return true;
    }

    /** A unit opens once every unit before it in course order is finished. */
    boolean unitOpen(String unitId) {
        for (JsonObject[] lu : allUnits()) {
            if (lu[1].get("id").getAsString().equals(unitId)) {
                return true;
            }
            if (!unitFinished(lu[1])) {
                return false;
            }
        }
        return false;
    }

    JsonObject book(String bookId) {
        for (JsonObject[] lu : allUnits()) {
            for (JsonElement b : lu[1].getAsJsonArray("books")) {
                if (b.getAsJsonObject().get("book_id").getAsString().equals(bookId)) {
                    return b.getAsJsonObject();
                }
            }
        }
        return null;
    }

    synchronized String currentUnit(String userId) {
        String id = currentUnit.get(userId);
        return id != null ? id : allUnits().get(0)[1].get("id").getAsString();
    }

    synchronized void setCurrentUnit(String userId, String unitId) {
        currentUnit.put(userId, unitId);
    }

    synchronized boolean boxOpened(String userId, String bookId) {
        return openedBoxes.contains(userId + "/" + bookId);
    }

    synchronized void openBox(String userId, String bookId) {
        openedBoxes.add(userId + "/" + bookId);
    }

    JsonObject pet() {
        return seed.getAsJsonObject("pet").deepCopy();
    }

    JsonObject task() {
        return seed.getAsJsonObject("task");
    }

    /** When the user's unit task started: the first time it is asked for. */
    synchronized long taskStart(String userId, long now) {
        return taskStart.computeIfAbsent(userId, k -> now);
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
