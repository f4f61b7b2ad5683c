/*
 * Turns a stream of typed events, each carrying a JSON string, into the item list of one
 * SessionBody. process picks a handler by event kind. Result handlers append a new item and attach
 * an is_correct decision to it. Other handlers annotate the last item, or stash an id for the next
 * item. close stamps the end time and returns the same session object, which later process calls
 * still change.
 */
package ai.selnetix.kid.data;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class SessionRecorder implements EventRecorder {

    private static final String TAG = "UnityPlayerActivity";
    private SessionBody session;
    private String courseType;
    /**
     * Id from the latest PageStart or WordInfo event, waiting for the next created item. A second
     * id event before then overwrites the first.
     */
    private String itemId;

    public SessionRecorder(String sessionId, String courseType) {
        this.session = new SessionBody(sessionId);
        this.courseType = courseType;
    }

    /**
     * Writes key=value into the last item's client_decision object, creating it if absent.
     * Re-adding cd attaches a new object and just stores an existing one again. With no items yet,
     * the value is silently dropped.
     */
    private void addClientDecision(String key, String value) {
        JsonObject item = getCurrentItem();
        if (item == null) {
            return;
        }
        JsonObject cd;
        if (item.get("client_decision") == null) {
            cd = new JsonObject();
        } else {
            cd = item.get("client_decision").getAsJsonObject();
        }

        cd.addProperty(key, value);
        item.add("client_decision", cd);
    }

    /**
     * Appends a new item with the given name and an empty eval_map, and consumes itemId. The id is
     * attached only when non-empty but cleared in every case, so it applies to one item at most.
     */
    private JsonObject createItem(String name) {

        JsonArray itemArr = session.getItems();
        JsonObject item = new JsonObject();
        item.addProperty("item", name);
        if(!TextUtils.isEmpty(itemId)){
            item.addProperty("item_id", itemId);
        }
        itemId = null;
        item.add("eval_map", new JsonObject());
        itemArr.add(item);
        return item;
    }

    /**
     * Null when the array is missing or empty.
     */
    @Nullable
    private JsonObject getCurrentItem() {
        if (session.getItems() == null || session.getItems().size() == 0) {
            return null;
        }
        return session.getItems().get(session.getItems().size() - 1).getAsJsonObject();
    }

    /**
     * Always appends a fresh item and never looks up an existing item by name.
     */
    private JsonObject getItem(String name){
        return createItem(name);
    }

    /**
     * Joins the word fields with single spaces, e.g. [cat, sat] gives "cat sat".
     */
    private String getWord(JsonArray details) {
        StringBuilder itemNameBuilder = new StringBuilder();
        for (int i = 0; i < details.size(); i++) {
            JsonObject detail = details.get(i).getAsJsonObject();
            String word = detail.get("word").getAsString();
            if (i != 0) {
                itemNameBuilder.append(" ");
            }
            itemNameBuilder.append(word);
        }
        return itemNameBuilder.toString();
    }

    /**
     * Reads comma-separated "word:score" pairs, e.g. "cat:80, dog:65.5" gives
     * [{word:cat,score:80.0},{word:dog,score:65.5}]. Pieces without exactly one colon are skipped.
     * A non-numeric score throws NumberFormatException.
     */
    private JsonArray parseEventString(String strDetails) {
        JsonArray details = new JsonArray();
        if (TextUtils.isEmpty(strDetails)) {
            return details;
        }

        String[] tmpDetails = strDetails.split(",");
        for (String line : tmpDetails) {
            String[] scoreList = line.trim().split(":");
            if (scoreList.length == 2) {
                JsonObject detail = new JsonObject();
                detail.addProperty("word", scoreList[0]);
                detail.addProperty("score", Double.valueOf(scoreList[1]));
                details.add(detail);
            }
        }
        return details;
    }

    /**
     * Needs "details" and "all", with an optional "version" object holding threshold_2. Malformed
     * JSON or missing keys throw out to the caller of process. Empty details log an error and
     * create no item, yet still return true.
     */
    private boolean processEvalResult(String eval) {
        Log.d(TAG, "processEvalResult");
        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = jsonParser.parse(eval).getAsJsonObject();

        JsonArray details = parseEventString(jsonObject.get("details").getAsString());
        if (details.size() == 0) {
            Log.e(TAG, "Details is empty");
            return true;
        }

        String itemContent = this.getWord(details);
        JsonObject item = getItem(itemContent);
        item.addProperty("score", jsonObject.get("all").getAsDouble());
        // courseType is compared ignoring case. For any other type, one scored word counts as a
        // word and more as a sentence.
        if ("reading-word".equalsIgnoreCase(courseType)) {
            item.addProperty("entity_type", "word");
        } else if ("reading-picture".equalsIgnoreCase(courseType)) {
            item.addProperty("entity_type", "sentence");
        } else if ("reading-alphabet".equalsIgnoreCase(courseType)) {
            item.addProperty("entity_type", "alphabet");
        } else {
            item.addProperty("entity_type", details.size() == 1 ? "word" : "sentence");
        }
        JsonObject evalMap = item.getAsJsonObject("eval_map");
        JsonArray scores = new JsonArray();

        for (JsonElement detailElement : details) {
            JsonObject detail = detailElement.getAsJsonObject();
            JsonObject score = new JsonObject();
            score.addProperty("context", detail.get("word").getAsString());
            score.addProperty("value", detail.get("score").getAsDouble());
            score.addProperty("time", System.currentTimeMillis());
            score.addProperty("eval", "score");
            scores.add(score);

        }
        // The item was just created, so its eval_map is empty and this key is always "0".
        evalMap.add(String.valueOf(evalMap.size()), scores);
        // True when all exceeds threshold_2, or exceeds 0 if version is absent. For example, all
        // 75 with threshold_2 60 gives "true", and equal values give "false".
        addClientDecision("is_correct", String.valueOf(jsonObject.get("all").getAsDouble() > (jsonObject.get("version") == null ? 0 : jsonObject.get("version").getAsJsonObject().get("threshold_2").getAsDouble())));
        return true;
    }

    /**
     * Appends an item with an empty name and one bool entry holding IsCorrect as the string it
     * arrived as. The same string goes into client_decision.
     */
    private boolean processFlipResult(String data) {
        JsonParser jsonParser = new JsonParser();
        JsonObject jObject = jsonParser.parse(data).getAsJsonObject();
        JsonObject item = getItem("");
        String is_correct = jObject.get("IsCorrect").getAsString();
        JsonObject obj = new JsonObject();
        obj.addProperty("value", is_correct);
        obj.addProperty("time", System.currentTimeMillis());
        obj.addProperty("eval", "bool");
        JsonArray scores = new JsonArray();
        scores.add(obj);
        JsonObject evalMap = item.getAsJsonObject("eval_map");
        evalMap.add(String.valueOf(evalMap.size()), scores);
        addClientDecision("is_correct", String.valueOf(is_correct));
        return true;
    }

    /**
     * Only stores PageID for the next created item and appends nothing.
     */
    private boolean processItemIdFromPage(String data) {
        JsonParser jsonParser = new JsonParser();
        JsonObject jObject = jsonParser.parse(data).getAsJsonObject();
        itemId = jObject.get("PageID").getAsString();
        return true;    }

    private boolean processItemIdFromWord(String data) {
        JsonParser jsonParser = new JsonParser();
        JsonObject jObject = jsonParser.parse(data).getAsJsonObject();
        itemId = jObject.get("WordID").getAsString();
        return true;
    }

    /**
     * Appends an item named after TargetWord, with Word as its match value. is_correct uses
     * case-sensitive equality, so TargetWord cat and Word Cat give "false".
     */
    private boolean processMatchResult(String data) {
        JsonParser jsonParser = new JsonParser();
        JsonObject jObject = jsonParser.parse(data).getAsJsonObject();
        JsonObject item = getItem(jObject.get("TargetWord").getAsString());

        JsonObject obj = new JsonObject();
        obj.addProperty("value", jObject.get("Word").getAsString());
        obj.addProperty("time", System.currentTimeMillis());
        obj.addProperty("eval", "match");
        JsonArray scores = new JsonArray();
        scores.add(obj);
        JsonObject evalMap = item.getAsJsonObject("eval_map");
        evalMap.add(String.valueOf(evalMap.size()), scores);
        addClientDecision("is_correct", String.valueOf(jObject.get("TargetWord").getAsString().equals(jObject.get("Word").getAsString())));
        return true;
    }

    /**
     * Annotates the last item. If there is none yet, the star number is lost but true is still
     * returned.
     */
    private boolean processStarNumber(String data) {
        JsonParser jsonParser = new JsonParser();
        JsonObject jObject = jsonParser.parse(data).getAsJsonObject();
        addClientDecision("star_number", jObject.get("StarNumber").getAsString());
        return true;
    }

    /**
     * Sets duration on the last item. It is the only handler that returns false, which happens
     * when there is no item yet.
     */
    private boolean processWordDuration(String data) {
        Log.d(TAG, "processWordDuration");
        JsonParser jsonParser = new JsonParser();
        JsonObject jObject = jsonParser.parse(data).getAsJsonObject();
        Float duringTime = jObject.get("duringTime").getAsFloat();
        JsonObject item = getCurrentItem();
        Log.d(TAG, "processWordDuration, current item:"+ new Gson().toJson(item));
        if (item == null) {
            return false;
        }
        item.addProperty("duration", duringTime);
        return true;

    }

    /**
     * Every case from MatchingResult to MatchResult shares the match handler, so each must send
     * TargetWord and Word. Unlisted events return false, and a null event makes the switch throw
     * NullPointerException.
     */
    @Override
    public boolean process(Event event, String data) {
        switch (event) {
            case EvalResult:
                return this.processEvalResult(data);
            case TurnOverGameSecond:
                return this.processFlipResult(data);
            case PageStart:
                return this.processItemIdFromPage(data);
            case WordInfo:
                return this.processItemIdFromWord(data);
            case MatchingResult:
            case SpeakResult:
            case PickResult:
            case SelectPicture:
            case GalleryGameModule:
            case WhoIsFalseModule:
            case SelectWordToTrain:
            case PaintingGameModule:
            case VocabularyShipGameModule:
            case GillyRun:
            case PhotoAlbu:
            case BubbleTouch:
            case GetBigger:
            case Review_ReadPickIt:
            case Review_WordSayIt:
            case Review_PickIt:
            case Review_MatchIt:
            case Review_SayIt:
            case ReadSubject:
            case QuestionSubject:
            case SpellResult:
            case MatchResult:
                return this.processMatchResult(data);
            case StarOfPage:
                return this.processStarNumber(data);
            case WordDuration:
                return this.processWordDuration(data);
        }
        return false;
    }

    /**
     * Can be called more than once: each call moves endTime to now and returns the same live
     * SessionBody.
     */
    public SessionBody close() {
        this.session.setEndTime(System.currentTimeMillis());
        return this.session;
    }

    public String getName() {
        return this.session.getName();
    }
}
