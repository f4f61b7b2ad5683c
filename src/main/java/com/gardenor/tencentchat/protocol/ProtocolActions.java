/*
 * Factory methods for ProtocolAction values, used by JSON card parsing through fromJson and by
 * template parsing through the individual builders. Each builder computes the constructor's final
 * validity flag from its input. Quick reply and copy text need non-blank, valid UTF-16 text, dial
 * phone only needs a non-null number, and URL actions need a parseable URI. A non-object or
 * unrecognized action becomes an UNKNOWN action with the flag false.
 */
package com.gardenor.tencentchat.protocol;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gardenor.tencentchat.protocol.ProtocolAction.Type;

import static com.gardenor.tencentchat.protocol.ProtocolValidator.isBlank;
import static com.gardenor.tencentchat.protocol.ProtocolValidator.isValidUtf16;
import static com.gardenor.tencentchat.protocol.ProtocolValidator.parseUri;

final class ProtocolActions {
    private ProtocolActions() {
    }

    static ProtocolAction copyTextAction(String text) {
        return new ProtocolAction(Type.COPY_TEXT, null, null, text, null,
                isUsableText(text));
    }

    static ProtocolAction dialPhoneAction(String text) {
        // Blank numbers still count as valid here. Only null fails.
        return new ProtocolAction(Type.DIAL_PHONE, null, null, null, text, text != null);
    }

    static ProtocolAction fromJson(JsonElement value) {
        // A missing or malformed action still yields an action object, so a button is never
        // rejected for its action.
        JsonObject action = ProtocolValidator.asJsonObject(value);
        if (action == null) {
            return new ProtocolAction(Type.UNKNOWN, null, false);
        }
        String type = ProtocolValidator.asString(action.get("type"));
        // Each type reads its own key: send_text, text, phone_number or url.
        if (ProtocolConstants.QUICK_REPLY.equals(type)) {
            return quickReplyAction(ProtocolValidator.asString(action.get("send_text")));
        }
        if (ProtocolConstants.COPY_TEXT.equals(type)) {
            return copyTextAction(ProtocolValidator.asString(action.get("text")));
        }
        if (ProtocolConstants.DIAL_PHONE.equals(type)) {
            return dialPhoneAction(ProtocolValidator.asString(action.get("phone_number")));
        }
        Type actionType;
        if (ProtocolConstants.INTERNAL.equals(type)) {
            actionType = Type.INTERNAL;
        } else if (ProtocolConstants.EXTERNAL.equals(type)) {
            actionType = Type.EXTERNAL;
        } else {
            actionType = Type.UNKNOWN;
        }
        if (actionType == Type.UNKNOWN) {
            return new ProtocolAction(actionType, null, false);
        }
        String url = ProtocolValidator.asString(action.get("url"));
        // Only parseability is checked here. There is no host or scheme check like the one in
        // LinkCardConverter.
        return new ProtocolAction(actionType, url, parseUri(url) != null);
    }

    static ProtocolAction quickReplyAction(String text) {
        return new ProtocolAction(Type.QUICK_REPLY, null, text, null, null, isUsableText(text));
    }

    private static boolean isUsableText(String text) {
        return !isBlank(text) && isValidUtf16(text);
    }

}
