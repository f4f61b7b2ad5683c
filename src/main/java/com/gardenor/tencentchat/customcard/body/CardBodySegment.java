/*
 * Immutable value for one piece of a card body, holding a kind, its nonempty text and the source
 * range from start to end that it came from.
 */
package com.gardenor.tencentchat.customcard.body;

public final class CardBodySegment {
    public enum Kind {
        TEXT,
        IMAGE,
        VIDEO
    }

    private final Kind kind;
    private final String text;
    private final int start;
    private final int end;

    /**
     * Text segments may span a wider range than their text, but image and video segments must
     * match it exactly. Example: an IMAGE segment whose text has length 5 and starts at 10 needs
     * end 15; any other range throws IllegalArgumentException.
     */
    CardBodySegment(Kind kind, String text, int start, int end) {
        if (kind == null || text == null || text.isEmpty() || start < 0 || end - start < text.length()
                || kind != Kind.TEXT && end - start != text.length()) {
            throw new IllegalArgumentException("A segment must preserve a nonempty source range");
        }
        this.kind = kind;
        this.text = text;
        this.start = start;
        this.end = end;
    }

    public int getEnd() {
        return end;
    }

    public Kind getKind() {
        return kind;
    }

    public int getStart() {
        return start;
    }

    public String getText() {
        return text;
    }
}
