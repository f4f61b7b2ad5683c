/*
 * Pairs a string with an ordered list of spans, each marking a char range as kept or removed;
 * render joins the kept ranges. Builder produces the spans by moving a cursor forward and emitting
 * a span for each stretch it passes. Equality compares both the text and the span list.
 */
package com.gardenor.tencentchat.protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SpannedText {

    private final String text;
    private final List<Span> spans;

    private SpannedText(String text, List<Span> spans) {
        this.text = text;
        this.spans = Collections.unmodifiableList(new ArrayList<>(spans));
    }

    /**
     * Hands the raw string to a Builder with no edits. The result is one kept span over the whole
     * string, or no spans for an empty string.
     */
    public static SpannedText parse(String rawJson) {
        return new Builder(rawJson).build();
    }

    /**
     * Appends every kept span in list order. Builder spans are contiguous, so this walks the text left
     * to right.
     */
    public String render() {
        StringBuilder result = new StringBuilder();
        for (Span span : spans) {
            if (span.keep) {
                result.append(text, span.start, span.end);
            }
        }
        return result.toString();
    }

    public String getText() {
        return text;
    }

    public List<Span> getSpans() {
        return spans;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SpannedText)) return false;
        SpannedText right = (SpannedText) other;
        return text.equals(right.text) && spans.equals(right.spans);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, spans);
    }

    static final class Builder {

        private final String text;
        private final List<Span> spans = new ArrayList<>();

        private int position;

        Builder(String text) {
            this.text = text;
        }

        /**
         * Emits whatever lies between the cursor and the end of the text as a kept span.
         */
        SpannedText build() {
            flush(text.length(), true);
            return new SpannedText(text, spans);
        }

        /**
         * Keeps the text up to start, then jumps the cursor to end without a span. Chars from
         * start to end belong to no span, so render leaves them out.
         */
        void skip(int start, int end) {
            flush(start, true);
            position = end;
        }

        /**
         * For example, on "abcdef", removeRange(2, 4) followed by build gives spans [0,2) kept,
         * [2,4) removed and [4,6) kept, and render returns "abef".
         */
        void removeRange(int start, int end) {
            flush(start, true);
            flush(end, false);
        }

        /**
         * Adds a span only when end is past the cursor. The cursor moves to end either way, so an
         * empty range adds nothing.
         */
        private void flush(int end, boolean keep) {
            if (end > position) {
                spans.add(new Span(position, end, keep));
            }
            position = end;
        }
    }

    /**
     * A half-open char range [start, end) of the parent text, plus a flag saying whether render
     * includes it.
     */
    public static final class Span {

        private final int start;
        private final int end;
        private final boolean keep;

        private Span(int start, int end, boolean keep) {
            this.start = start;
            this.end = end;
            this.keep = keep;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public boolean isKept() {
            return keep;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Span)) return false;
            Span right = (Span) other;
            return start == right.start && end == right.end && keep == right.keep;
        }

        @Override
        public int hashCode() {
            return Objects.hash(start, end, keep);
        }
    }
}
