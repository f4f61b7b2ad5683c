/*
 * Turns a JSON byte payload into a CardMessage and reports one of three outcomes: CARD, FALLBACK
 * or PASS_THROUGH. parseStrict and parseLenient both go through parseBytes. They differ only when
 * the bytes do not yield a JSON object within the size limit: strict mode passes the payload
 * through, while lenient mode falls back. A payload whose businessID differs passes through in
 * both modes. A matching payload with malformed content always falls back. parseCardContent walks
 * the content blocks and hands each buttons list to parseButtons, which numbers buttons across the
 * whole card.
 */
package com.gardenor.tencentchat.protocol;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gardenor.tencentchat.protocol.CardMessage.Block;
import com.gardenor.tencentchat.protocol.CardParseResult.Outcome;
import com.gardenor.tencentchat.protocol.StrictJson.Invalid;

import java.util.ArrayList;
import java.util.List;

import static com.gardenor.tencentchat.protocol.ProtocolValidator.asJsonObject;
import static com.gardenor.tencentchat.protocol.ProtocolValidator.asString;
import static com.gardenor.tencentchat.protocol.ProtocolValidator.isBlank;
import static com.gardenor.tencentchat.protocol.ProtocolValidator.isValidText;

public final class CardMessageParser {
    /**
     * A payload is treated as a card only when its businessID equals this value exactly.
     */
    public static final String BUSINESS_ID = "51talk.interactive_card";
    /**
     * Byte limit handed to StrictJson.parse, so a payload over 12 KiB is handled like unparseable
     * JSON.
     */
    public static final int MAX_PAYLOAD_BYTES = 12 * 1024;

    public CardParseResult parseStrict(byte[] value) {
        return parseBytes(value, false);
    }

    public CardParseResult parseLenient(byte[] value) {
        return parseBytes(value, true);
    }

    private CardParseResult parseBytes(byte[] value, boolean lenient) {
        JsonObject root;
        try {
            root = asJsonObject(StrictJson.parse(value, MAX_PAYLOAD_BYTES));
        } catch (Invalid exception) {
            // Unparseable input is the only case where the two modes differ.
            return result(lenient ? Outcome.FALLBACK : Outcome.PASS_THROUGH, null, null);
        }
        if (root == null) {
            return result(lenient ? Outcome.FALLBACK : Outcome.PASS_THROUGH, null, null);
        }
        if (!BUSINESS_ID.equals(asString(root.get("businessID")))) {
            return result(Outcome.PASS_THROUGH, null, null);
        }
        try {
            CardMessage card = parseCardContent(root);
            return result(Outcome.CARD, card, null);
        } catch (Invalid exception) {
            return result(Outcome.FALLBACK, null, null);
        }
    }

    private CardParseResult result(Outcome outcome, CardMessage card, String text) {
        return new CardParseResult(outcome, card, text);
    }

    private CardMessage parseCardContent(JsonObject root) throws Invalid {
        JsonElement contentElement = root.get("content");
        // A missing, non-array or empty content array rejects the whole card, so a CARD result
        // always has at least one block.
        if (contentElement == null || !contentElement.isJsonArray()
                || contentElement.getAsJsonArray().size() == 0) {
            throw new Invalid();
        }

        List<Block> blocks = new ArrayList<>();
        // Running counter that keeps button ids unique across blocks. Two buttons blocks with 2
        // and 3 buttons get ids "0","1" and then "2","3","4".
        int nextButtonIndex = 0;
        JsonArray content = contentElement.getAsJsonArray();
        for (JsonElement blockElement : content) {
            JsonObject block = asJsonObject(blockElement);
            if (block == null) {
                throw new Invalid();
            }
            String type = asString(block.get("type"));
            if (ProtocolConstants.TEXT.equals(type)) {
                String text = asString(block.get("text"));
                // Only a null text is rejected, so empty text blocks are kept. Button labels, by
                // contrast, must be non-blank.
                if (text == null) {
                    throw new Invalid();
                }
                blocks.add(CardMessage.Block.plainTextBlock(text));
            } else if (ProtocolConstants.BUTTONS.equals(type)) {
                List<CardMessage.ActionButton> buttons = parseButtons(
                        block.get("list"), nextButtonIndex);
                nextButtonIndex += buttons.size();
                blocks.add(CardMessage.Block.buttonsBlock(buttons));
            } else {
                // Any block type other than text or buttons invalidates the whole card, not just
                // that block.
                throw new Invalid();
            }
        }
        return new CardMessage(blocks);
    }

    private List<CardMessage.ActionButton> parseButtons(JsonElement value, int firstIndex)
            throws Invalid {
        // An empty list is accepted and yields a buttons block with no buttons. A missing or
        // non-array list rejects the card.
        if (value == null || !value.isJsonArray()) {
            throw new Invalid();
        }
        List<CardMessage.ActionButton> result = new ArrayList<>();
        JsonArray array = value.getAsJsonArray();
        for (int i = 0; i < array.size(); i++) {
            JsonObject item = asJsonObject(array.get(i));
            if (item == null) {
                throw new Invalid();
            }
            String text = asString(item.get("text"));
            if (isBlank(text)) {
                throw new Invalid();
            }
            // The id is the decimal card-wide position. The action is never grounds for rejection
            // here: whatever fromJson returns, including an unknown action, is stored as is.
            result.add(new CardMessage.ActionButton(String.valueOf(firstIndex + i), text,
                    ProtocolActions.fromJson(item.get("action"))));
        }
        return result;
    }

    public static String limitLabel(String value) {
        // Returns the value unchanged when isValidText accepts it with a limit of 160, otherwise
        // null. Nothing is truncated.
        return isValidText(value, 160)
                ? value
                : null;
    }

}
