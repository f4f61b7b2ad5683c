/*
 * Builds the GET request for an event. It adds the PARAM_KEYS values from params in array order,
 * then time in seconds, userid, model, action, the encoded value and the four optional fields,
 * with every null sent as empty. Plain strings pass through as the value. Strings starting with
 * "{" are depth-checked and parsed. Other objects are converted recursively into a Gson tree with
 * depth and cycle checks. Country and language codes from params are added to the value object
 * unless it already has them.
 */
package com.gardenor.basiclib.logsdk.mercury;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

final class RequestFactory {

    static final String ENDPOINT_URL = "https://events.example/a/t.gif";
    /**
     * Query parameters appear in this order. userid is added later, after time, and countrycode
     * and langcode go only into value.
     */
    static final String[] PARAM_KEYS = {
        "uuid", "app", "version", "channel", "ip", "gps", "network", "mods", "os", "fbl",
            "metalang"};

    static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    static Request buildRequest(ReportEvent event, Map<String, String> params,
            long nowMillis) {
        // Repeats the dispatch check so that a direct call without model or action fails loudly
        // instead of building a partial request.
        if (event == null || isBlank(event.model) || isBlank(event.action)) {
            throw new IllegalArgumentException("Missing model/action");
        }

        HttpUrl.Builder urlBuilder = HttpUrl.get(ENDPOINT_URL).newBuilder();

        for (String key : PARAM_KEYS) {
            urlBuilder.addQueryParameter(key, nullToEmpty(params.get(key)));
        }

        // Integer division truncates, so 1234567 ms becomes "1234"; the sub-second part is lost
        // when PayloadEnqueuer multiplies back.
        urlBuilder.addQueryParameter("time", Long.toString(nowMillis / 1000));
        urlBuilder.addQueryParameter("userid", nullToEmpty(params.get("userid")));
        urlBuilder.addQueryParameter("model", event.model);
        urlBuilder.addQueryParameter("action", event.action);
        urlBuilder.addQueryParameter("value", encodeValue(event.value, params));
        urlBuilder.addQueryParameter("refer", nullToEmpty(event.refer));
        urlBuilder.addQueryParameter("onlinetimes", nullToEmpty(event.onlinetimes));
        urlBuilder.addQueryParameter("forecast", nullToEmpty(event.forecast));
        urlBuilder.addQueryParameter("note", nullToEmpty(event.note));

        return new Request.Builder().url(urlBuilder.build()).get().build();
    }

    /**
     * Scans the raw text before parsing and throws once more than 64 brackets are open at the same
     * time. Brackets inside quoted strings are ignored, so {"a":"[["} only reaches depth 1.
     * Closing brackets just decrement the count; unbalanced text is left to the parser.
     */
    private static void validateNesting(String json) {
        boolean inString = false;
        boolean escaped = false;
        int depth = 0;
        for (int index = 0; index < json.length(); index++) {
            char ch = json.charAt(index);
            if (inString) {
                // The character after a backslash is skipped, so an escaped quote inside a string
                // does not end that string.
                if (escaped) {
                    escaped = false;
                } else if (ch == '\\') {
                    escaped = true;
                } else if (ch == '"') {
                    inString = false;
                }
            } else if (ch == '"') {
                inString = true;
            } else if (ch == '{' || ch == '[') {
                depth++;
                if (depth > 64) {
                    throw new IllegalArgumentException("Business value too deeply nested");
                }
            } else if (ch == '}' || ch == ']') {
                depth--;
            }
        }
    }

    /**
     * depth starts at 0 for the top value, and anything past 64 levels throws. path holds, by
     * identity, the containers on the current recursion chain. A container nested inside itself is
     * rejected. The same object under two sibling keys is allowed, because finally removes each
     * container once its subtree is done.
     */
    private static JsonElement toJsonElement(Object value, int depth,
            IdentityHashMap<Object, Boolean> path) {
        if (depth > 64) {
            throw new IllegalArgumentException("Business value too deeply nested");
        }
        if (value == null || value == JSONObject.NULL) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof String) {
            return new JsonPrimitive((String) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Number) {
            // NaN and infinities are rejected because JSON cannot represent them. The check goes
            // through doubleValue, so any Number subtype is covered.
            double number = ((Number) value).doubleValue();
            if (Double.isNaN(number) || Double.isInfinite(number)) {
                throw new IllegalArgumentException("Non-finite value");
            }
            return new JsonPrimitive((Number) value);
        }

        // Scalars have already returned by this point, so only containers and unsupported types
        // are tracked in path.
        if (path.put(value, Boolean.TRUE) != null) {
            throw new IllegalArgumentException("Cyclic business value");
        }
        try {
            if (value instanceof JSONObject) {
                JSONObject source = (JSONObject) value;
                JsonObject object = new JsonObject();
                Iterator<String> keys = source.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    object.add(key,
                            toJsonElement(source.opt(key), depth + 1, path));
                }
                return object;
            }
            if (value instanceof JSONArray) {
                JSONArray source = (JSONArray) value;
                JsonArray array = new JsonArray();
                for (int index = 0; index < source.length(); index++) {
                    array.add(toJsonElement(source.opt(index), depth + 1, path));
                }
                return array;
            }
            if (value instanceof Map) {
                JsonObject object = new JsonObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    // Keys are not converted: a Map with Integer key 1 throws instead of producing
                    // "1".
                    if (!(entry.getKey() instanceof String)) {
                        throw new IllegalArgumentException("Non-string key");
                    }
                    object.add((String) entry.getKey(),
                            toJsonElement(entry.getValue(), depth + 1, path));
                }
                return object;
            }
            if (value instanceof Iterable) {
                JsonArray array = new JsonArray();
                for (Object item : (Iterable<?>) value) {
                    array.add(toJsonElement(item, depth + 1, path));
                }
                return array;
            }
            // Any other type, such as a Java array or a plain object, is rejected. The throw sits
            // inside try, so finally still removes it from path.
            throw new IllegalArgumentException("Unsupported business value");
        } finally {
            path.remove(value);
        }
    }

    static String nullToEmpty(String value) { return value == null ? "" : value; }

    /**
     * A null or "" value starts from an empty object, so value still carries the codes. For
     * example, null with countrycode "US" and langcode "en" gives
     * {"countrycode":"US","langcode":"en"}.
     */
    private static String encodeValue(Object value, Map<String, String> params) {
        JsonObject obj;
        if ((value == null) || ("".equals(value))) {
            obj = new JsonObject();
        } else if (value instanceof String) {
            String text = (String) value;
            // Text that does not start with "{" after trimming is returned unchanged and without
            // codes. For example, "clicked" stays "clicked", and a JSON array string such as "[1]"
            // passes through too.
            if (!text.trim().startsWith("{")) {
                return text;
            }
            // This call sits outside the try, so over-nested text throws up to dispatch and the
            // event is dropped. A parse failure, by contrast, falls back to the raw text.
            validateNesting(text);
            try {
                JsonElement parsed = new JsonParser().parse(text);
                if (!parsed.isJsonObject()) {
                    return text;
                }
                obj = parsed.getAsJsonObject();
            } catch (RuntimeException e) {
                return text;
            }
        } else {
            JsonElement converted = toJsonElement(value, 0,
                    new IdentityHashMap<Object, Boolean>());
            // A non-String value must convert to an object. A List becomes an array here and
            // throws, which drops the event in dispatch.
            if (!converted.isJsonObject()) {
                throw new IllegalArgumentException("value must be an object");
            }
            obj = converted.getAsJsonObject();
        }
        // Keys already in the value win, so {"countrycode":"FR"} keeps FR whatever params hold.
        if (!obj.has("countrycode")) {
            obj.addProperty("countrycode", nullToEmpty(params.get("countrycode")));
        }
        if (!obj.has("langcode")) {
            obj.addProperty("langcode", nullToEmpty(params.get("langcode")));
        }
        return obj.toString();
    }

}
