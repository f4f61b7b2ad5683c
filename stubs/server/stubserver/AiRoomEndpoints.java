// Stand-in for the app's endpoint that the AI rooms call for the SenseTime digital human: the
// signed-in user's access token for the SenseTime service, issued once per user and kept for the run.
package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public final class AiRoomEndpoints {

    private static final Map<String, String> TOKENS = new HashMap<>();

    private final Store store;

    AiRoomEndpoints(Store store) {
        this.store = store;
        synchronized (TOKENS) {
            TOKENS.clear();
        }
    }

    Map<String, Function<AppServer.Call, JsonObject>> routes() {
        Map<String, Function<AppServer.Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/talkplatform_ai_teacher/callback/shangtang/get_token", this::senseTimeToken);
        return r;
    }

    /** The SenseTime token issued to userId in this run, or null. */
    public static String senseTimeToken(String userId) {
        synchronized (TOKENS) {
            return TOKENS.get(userId);
        }
    }

    private JsonObject senseTimeToken(AppServer.Call c) {
        Store.User u = store.userByToken(c.param("talk_token"));
        if (u == null) {
            JsonObject res = new JsonObject();
            res.addProperty("remindMsg", "Your session has expired, please sign in again");
            return Endpoints.envelope(Endpoints.SESSION_EXPIRED, "Your session has expired, please sign in again", res);
        }
        JsonObject res = new JsonObject();
        synchronized (TOKENS) {
            res.addProperty("token", TOKENS.computeIfAbsent(u.id, id -> "st-" + UUID.randomUUID()));
        }
        return Endpoints.envelope(Endpoints.OK, "", res);
    }
}
