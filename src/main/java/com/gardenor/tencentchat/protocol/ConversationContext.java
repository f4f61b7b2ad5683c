/*
 * Holds a checked conversation identity: a type of "c2c" or "group" plus an id. Two instances are
 * equal when both values match.
 */
package com.gardenor.tencentchat.protocol;

import java.util.Objects;

public final class ConversationContext {

    private final String type;
    private final String id;

    public ConversationContext(String type, String id) {
        // A null or unknown type fails here. The id must be 1 to 256 code points of well-formed
        // UTF-16 and not all whitespace.
        if ((!"c2c".equals(type) && !"group".equals(type))
                || !ProtocolValidator.isValidText(id, 256)) {
            throw new IllegalArgumentException("Invalid IM conversation context");
        }
        this.type = type;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConversationContext)) {
            return false;
        }
        ConversationContext right = (ConversationContext) other;
        return type.equals(right.type) && id.equals(right.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, id);
    }
}
