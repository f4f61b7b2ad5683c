/*
 * Turns card body text into an ordered list of text, image and video segments, each carrying its
 * start and end offsets in the source text. parse parses the raw string into SpannedText and hands
 * it to segmentContent. segmentContent walks the spans in order and asks CardMediaRecognizer for
 * media inside each kept span. Text before a match and text between matches builds up in a
 * TextRunBuilder, which trims blanks at both ends and is flushed whenever a media segment is added
 * and once at the end. A null or empty input gives an empty list, and the result cannot be
 * modified.
 */
package com.gardenor.tencentchat.customcard.body;

import com.gardenor.tencentchat.protocol.CardMediaRecognizer;
import com.gardenor.tencentchat.protocol.SpannedText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Extracts ordered text/image/video segments from a card body. */
public final class CardBodyParser {

    /** Parses formatted text and splits it into ordered segments. */
    public List<CardBodySegment> parse(String viewDslText) {
        if (viewDslText == null || viewDslText.isEmpty()) {
            return Collections.emptyList();
        }
        return segmentContent(SpannedText.parse(viewDslText));
    }

    /** Splits formatted content into ordered text/image/video segments. */
    public List<CardBodySegment> segmentContent(SpannedText content) {
        if (content == null || content.getSpans().isEmpty()) {
            return Collections.emptyList();
        }

        String text = content.getText();
        List<CardBodySegment> result = new ArrayList<>();
        TextRunBuilder textRun = new TextRunBuilder();
        // Holds the end of the previous span; -1 makes the first span count as the start of a new
        // run.
        int offset = -1;
        // Marks where the current run began and is passed to the media search. It is reset only
        // when a span does not continue directly from the previous span, or after a match.
        int editHighlightEnd = 0;

        for (SpannedText.Span span : content.getSpans()) {
            int spanStart = span.getStart();
            // A span starting exactly where the previous one ended continues the run, and
            // editHighlightEnd stays where it was.
            boolean newRun = offset != spanStart;
            for (; ; ) {
                if (!newRun) {
                    if (span.isKept()) {
                        CardMediaRecognizer.MediaMatch match = CardMediaRecognizer.find(
                                text, spanStart, span.getEnd(), editHighlightEnd);
                        if (match != null) {
                            // Text before the match is closed off as its own segment, so the
                            // segments keep their order in the source.
                            textRun.appendRange(text, spanStart, match.getStart());
                            textRun.flush(result);
                            CardBodySegment.Kind kind = match.getKind() == CardMediaRecognizer.Kind.IMAGE
                                    ? CardBodySegment.Kind.IMAGE
                                    : CardBodySegment.Kind.VIDEO;
                            result.add(new CardBodySegment(
                                    kind,
                                    text.substring(match.getStart(), match.getEnd()),
                                    match.getStart(),
                                    match.getEnd()));
                            // The search goes on in the same span after the match, and newRun
                            // moves the run start to the match end first.
                            spanStart = match.getEnd();
                            newRun = true;
                            continue;
                        }
                    }
                    // Spans that are not kept, and any tail with no more media, add to the text
                    // run without being searched.
                    offset = span.getEnd();
                    textRun.appendRange(text, spanStart, offset);
                    break;
                }
                // A new run restarts the media search at the current position.
                editHighlightEnd = spanStart;
                newRun = false;
            }
        }
        // Flushes the last pending run; flush does nothing when the run never reached a non-blank
        // character.
        textRun.flush(result);
        return Collections.unmodifiableList(result);
    }

    /**
     * Counts no-break and other Unicode space characters as blank as well as ordinary whitespace,
     * because isSpaceChar covers characters that isWhitespace leaves out.
     */
    static boolean isBlankCodePoint(int codePoint) {
        return isWhitespaceOrSpace(codePoint);
    }

    static boolean isMediaUrl(String url) {
        return CardMediaRecognizer.isVideo(url);
    }

    /**
     * Gathers text across several ranges into one TEXT segment. start is -1 until a non-blank code
     * point is seen. end and visibleEnd follow the last non-blank character, in source offsets and
     * in raw, so blanks at both edges are left out of the output.
     */
    private static final class TextRunBuilder {
        private final StringBuilder raw = new StringBuilder();
        private int start = -1;
        private int end;
        private int visibleEnd;

        void flush(List<CardBodySegment> target) {
            if (start < 0) {
                return;
            }
            target.add(new CardBodySegment(
                    CardBodySegment.Kind.TEXT,
                    raw.substring(0, visibleEnd),
                    start,
                    end));
            raw.setLength(0);
            start = -1;
        }

        void appendRange(String text, int rangeStart, int rangeEnd) {
            int first = rangeStart;
            // Leading blanks are skipped only while the run is empty; once the run has started,
            // blanks between ranges are kept.
            while (start < 0 && first < rangeEnd) {
                int code = text.codePointAt(first);
                if (!isBlankCodePoint(code)) {
                    start = first;
                    break;
                }
                first += Character.charCount(code);
            }
            if (start < 0) {
                return;
            }

            int last = rangeEnd;
            while (last > first) {
                int code = text.codePointBefore(last);
                if (!isBlankCodePoint(code)) {
                    end = last;
                    // Converts the source offset to a position in raw. For the range "  ab " the
                    // run starts at 2 and the visible end is 4, so visibleEnd is 0+4-2=2 and raw
                    // becomes "ab ". A following range "cd" at 5..7 moves visibleEnd to 3+7-5=5,
                    // which gives "ab cd".
                    visibleEnd = raw.length() + last - first;
                    break;
                }
                last -= Character.charCount(code);
            }
            // Trailing blanks still go into raw; they are cut at flush unless later non-blank text
            // pushes visibleEnd past them.
            raw.append(text, first, rangeEnd);
        }
    }

    private static boolean isWhitespaceOrSpace(int codePoint) {
        return Character.isWhitespace(codePoint) || Character.isSpaceChar(codePoint);
    }
}
