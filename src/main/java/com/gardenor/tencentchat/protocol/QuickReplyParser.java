/*
 * Turns a quick reply JSON payload into a QuickReplyList wrapped in a QuickReplyParseResult. The
 * bytes go through StrictJson.parse with a size limit. A payload without a "list" array, or one
 * StrictJson rejects, gives a result holding null. Otherwise each array entry is read field by
 * field, and usable entries become items in their original order.
 */
package com.gardenor.tencentchat.protocol;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class QuickReplyParser {

    /**
     * Byte limit passed to StrictJson.parse with every payload.
     */
    public static final int MAX_BYTES = 32768;

    public QuickReplyParseResult parse(byte[] content) {
        try {
            JsonObject object = ProtocolValidator.asJsonObject(
                    StrictJson.parse(content, MAX_BYTES));
            // A missing or non-array "list" is handled the same way as invalid JSON: a result with
            // a null list.
            if (object == null || !object.has("list") || !object.get("list").isJsonArray()) {
                return new QuickReplyParseResult(null);
            }
            List<QuickReplyList.QuickReplyItem> items = new ArrayList<>();
            for (JsonElement entry : object.getAsJsonArray("list")) {
                JsonObject raw = ProtocolValidator.asJsonObject(entry);
                String text = raw == null ? null : ProtocolValidator.asString(raw.get("text"));
                String sendText = raw == null ? null : ProtocolValidator.asString(raw.get("send_text"));
                // Entries that are not objects, or that lack non-blank "text" and "send_text"
                // strings, are skipped without failing the whole list. Past this point raw is
                // never null.
                if (ProtocolValidator.isBlank(text) || ProtocolValidator.isBlank(sendText)) {
                    continue;
                }
                String icon = raw == null ? null : ProtocolValidator.asString(raw.get("icon"));
                // An empty icon string is stored as no icon.
                if (icon != null && icon.isEmpty()) {
                    icon = null;
                }
                JsonElement actionKeyElement = raw.get("im_action_key");
                // A string key is taken as is. Otherwise an integral number becomes a Long, e.g. 7
                // gives 7L, while 7.5, true or a missing key gives null.
                Object actionKey = ProtocolValidator.asString(actionKeyElement);
                if (actionKey == null) {
                    actionKey = ProtocolValidator.parseLongInRange(
                            actionKeyElement, Long.MIN_VALUE, Long.MAX_VALUE);
                }
                items.add(new QuickReplyList.QuickReplyItem(icon, text, sendText, actionKey));
            }
            return new QuickReplyParseResult(new QuickReplyList(items));
        } catch (StrictJson.Invalid ignored) {
            return new QuickReplyParseResult(null);
        }
    }
}
