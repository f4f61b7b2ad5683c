// Stand-in for the app's own gateway endpoints of the AI conversation: the topic of a course, the
// posted conversation and its report, from stubs/server/seed-belvero.json; and for the Dify chat
// service the conversation streams its messages to (POST /v1/chat-messages, server-sent events).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.AppServer.Call;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/** Gateway answer (code 10000); a conversation that isn't the student's is refused with code 2. */
final class BelveroEndpoints {

    static final String CHAT_PATH = "/v1/chat-messages";

    private static volatile JsonObject current;

    private final JsonObject seed;
    private final AtomicInteger nextId = new AtomicInteger(1000);

    BelveroEndpoints(Store store) throws IOException {
        this.seed = loadSeed();
        current = seed;
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/talkplatform_ai_stage/conversation/front", c -> "POST".equals(c.method) ? postRecord(c) : report(c));
        r.put("/talkplatform_ai_stage/conversation/front/topic", this::topic);
        return r;
    }

    private static JsonObject loadSeed() throws IOException {
        Path candidate = CourseDetailStore.dataFile("seed-belvero.json");
        if (candidate != null && Files.isRegularFile(candidate)) {
            try (Reader r = Files.newBufferedReader(candidate, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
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

    /** course_id, stu_id -> the course's topic; conversation_id is the student's last talk on it (0: none). */
    private JsonObject topic(Call c) {
        JsonObject t = topicOf(seed, c.param("course_id"));
        if (t == null) {
            return Endpoints.envelope(Endpoints.FAIL, "No topic for this course", new JsonObject());
        }
        JsonObject res = t.deepCopy();
        res.remove("course_id");
        int last = 0;
        synchronized (seed) {
            for (JsonElement e : seed.getAsJsonArray("conversations")) {
                JsonObject conv = e.getAsJsonObject();
                if (conv.get("stu_id").getAsString().equals(c.param("stu_id"))
                        && c.param("course_id").equals(conv.has("course_id") ? conv.get("course_id").getAsString() : "")) {
                    String id = conv.get("conversation_id").getAsString();
                    last = id.matches("\\d+") ? Integer.parseInt(id) : last;
                }
            }
        }
        res.addProperty("conversation_id", last);
        return Endpoints.envelope(Endpoints.OK_GATEWAY, "", res);
    }

    /** body (the conversation record as JSON), userId -> the new conversation's id; its report is kept. */
    private JsonObject postRecord(Call c) {
        JsonObject rec;
        try {
            rec = JsonParser.parseString(c.param("body")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Endpoints.envelope(Endpoints.FAIL, "Bad conversation record", null);
        }
        if (c.param("userId").isEmpty() || !rec.has("topic")) {
            return Endpoints.envelope(Endpoints.FAIL, "Bad conversation record", null);
        }
        int id = nextId.incrementAndGet();
        JsonObject t = rec.getAsJsonObject("topic");
        JsonObject report = new JsonObject();
        report.addProperty("title", str(t, "topic"));
        report.addProperty("background_image", str(rec, "background_image"));
        report.addProperty("evaluation", "");
        report.add("speakers", rec.has("speakers") ? rec.get("speakers") : new JsonArray());
        JsonObject topic = new JsonObject();
        topic.addProperty("topic", str(t, "topic"));
        topic.addProperty("description", str(t, "description"));
        topic.addProperty("conversationId", String.valueOf(id));
        topic.add("core_sentences", t.has("core_sentences") ? t.get("core_sentences") : new JsonArray());
        report.add("topic", topic);
        report.add("sentences", rec.has("sentences") ? rec.get("sentences") : new JsonArray());
        JsonObject conv = new JsonObject();
        conv.addProperty("conversation_id", String.valueOf(id));
        conv.addProperty("stu_id", c.param("userId"));
        conv.addProperty("course_id", str(rec, "course_id"));
        conv.add("report", report);
        synchronized (seed) {
            seed.getAsJsonArray("conversations").add(conv);
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", Endpoints.OK_GATEWAY);
        out.addProperty("message", "success");
        out.addProperty("res", String.valueOf(id));
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject topicOf(JsonObject seed, String courseId) {
        for (JsonElement e : seed.getAsJsonArray("topics")) {
            if (e.getAsJsonObject().get("course_id").getAsString().equals(courseId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject topicByKey(JsonObject seed, String appKey) {
        for (JsonElement e : seed.getAsJsonArray("topics")) {
            if (e.getAsJsonObject().get("app_key").getAsString().equals(appKey)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Dify conversations: conversation id -> turns answered so far. */
    private static final Map<String, Integer> CHATS = new java.util.concurrent.ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_CHAT = new AtomicInteger();

    /**
     * Dify chat (streaming): Bearer app key of a topic, query, conversation_id ("" starts one),
     * inputs{topic, core_words a|b, core_sentences a|b, user_name} -> events "message" with the
     * answer in pieces, then "message_end". The answer is the app's tagged text: #Reply#..#ReplyEnd#,
     * then for a user turn #Analysis# #CORRECT#|#INCORRECT# ..#AnalysisEnd# (correct when the
     * sentence uses a core word) and #Suggestion# *core sentences #SuggestionEnd#. A wrong key: 401.
     */
    static void handleChat(HttpExchange ex) throws IOException {
        JsonObject seed = current;
        String auth = ex.getRequestHeaders().getFirst("authorization");
        String key = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        JsonObject req;
        try (InputStream in = ex.getRequestBody()) {
            req = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            req = null;
        }
        JsonObject topic = seed == null || key.isEmpty() ? null : topicByKey(seed, key);
        // Every failure (a missing or unknown key, an unreadable body, or a method other than
        // POST) gets the same 401 here, while Dify reports a bad body or method with other
        // statuses.
        if (topic == null || req == null || !"POST".equals(ex.getRequestMethod())) {
            byte[] err = "{\"code\":\"unauthorized\",\"message\":\"Access token is invalid\",\"status\":401}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(401, err.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(err);
            }
            return;
        }
        // Only query, conversation_id and inputs are read; the user and response_mode fields that
        // Dify requires are ignored, and the answer always streams.
        String query = str(req, "query");
        String conversationId = str(req, "conversation_id");
        JsonObject inputs = req.has("inputs") && req.get("inputs").isJsonObject() ? req.getAsJsonObject("inputs") : new JsonObject();
        // An id this map does not hold (including one from before a restart) quietly starts a new
        // conversation here, whereas Dify answers a conversation_id it does not know with a 404
        // error.
        boolean first = conversationId.isEmpty() || !CHATS.containsKey(conversationId);
        if (first) {
            // Conversation ids take the form chat-1, chat-2 and so on, where Dify issues UUIDs.
            conversationId = "chat-" + NEXT_CHAT.incrementAndGet();
            CHATS.put(conversationId, 0);
        }
        int turn = CHATS.merge(conversationId, 1, Integer::sum);
        String name = str(inputs, "user_name");
        String subject = str(inputs, "topic").isEmpty() ? str(topic, "topic") : str(inputs, "topic");
        List<String> pieces = new ArrayList<>();
        pieces.add("#Reply#");
        String reply;
        if (first) {
            reply = "Hello" + (name.isEmpty() ? "" : " " + name) + "! Let us talk about " + subject.toLowerCase(Locale.ROOT) + " .";
        } else {
            reply = "You said " + query.replaceAll("[.!?]+$", "").trim() + " . Tell me more in turn " + turn + " !";
        }
        for (String w : reply.split(" ")) {
            pieces.add(w.matches("[.!?]") ? w : " " + w);
        }
        pieces.add("\n#ReplyEnd#");
        if (!first) {
            String used = null;
            for (String w : str(inputs, "core_words").split("\\|")) {
                if (!w.isEmpty() && query.toLowerCase(Locale.ROOT).contains(w.toLowerCase(Locale.ROOT))) {
                    used = w;
                }
            }
            pieces.add("#Analysis#" + (used != null ? "#CORRECT# You used the word " + used : "#INCORRECT# Try to use one of: "
                    + str(inputs, "core_words").replace("|", ", ")) + "#AnalysisEnd#");
            StringBuilder sug = new StringBuilder("#Suggestion#");
            for (String s : str(inputs, "core_sentences").split("\\|")) {
                if (!s.isEmpty()) {
                    sug.append("*").append(s).append("\n");
                }
            }
            pieces.add(sug.append("#SuggestionEnd#").toString());
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream o = ex.getResponseBody()) {
            for (String p : pieces) {
                // Each event carries only event, conversation_id and answer; Dify's message events
                // also include message_id, task_id and created_at.
                JsonObject ev = new JsonObject();
                ev.addProperty("event", "message");
                ev.addProperty("conversation_id", conversationId);
                ev.addProperty("answer", p);
                o.write(("data: " + ev + "\n\n").getBytes(StandardCharsets.UTF_8));
                o.flush();
            }
            // This message_end also leaves out the metadata with token usage that Dify sends at
            // the end of a stream.
            JsonObject end = new JsonObject();
            end.addProperty("event", "message_end");
            end.addProperty("conversation_id", conversationId);
            o.write(("data: " + end + "\n\n").getBytes(StandardCharsets.UTF_8));
        }
    }
}
