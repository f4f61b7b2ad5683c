/*
 * Renders a card message through LinkCardConverter with a resolver that memoizes answers, and
 * renders again only when an answer has changed. Each conversion records every lookup the
 * converter made and its answer. The next render first asks the real resolver again for all
 * recorded lookups and returns the previous result unless some answer differs. hasImage, hasVideo
 * and firstText each render first, then scan the parsed segments of the text blocks, which are
 * cached by block content.
 */
package com.gardenor.tencentchat.customcard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.tencentchat.customcard.body.CardBodyParser;
import com.gardenor.tencentchat.customcard.body.CardBodySegment;
import com.gardenor.tencentchat.protocol.CardMessage;
import com.gardenor.tencentchat.protocol.LinkCardConverter;
import com.gardenor.tencentchat.protocol.ProtocolAction;
import com.gardenor.tencentchat.protocol.SpannedText;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class CardPresentation {
    private final CardMessage sourceMessage;
    private final LinkCardConverter.LinkResolver textResolver;
    /**
     * Parsed segments per text content, kept for the lifetime of this object; entries are never
     * removed.
     */
    private final java.util.Map<SpannedText, List<CardBodySegment>> segmentCache =
            new java.util.LinkedHashMap<>();
    /**
     * Lookup answers from the last conversion, replaced as a whole after each conversion.
     */
    private java.util.Map<LookupKey, String> lastTitles = new java.util.LinkedHashMap<>();
    /**
     * Null until the first render, which makes that first call always convert.
     */
    private CardMessage renderedMessage;

    public CardPresentation(@NonNull CardMessage sourceMessage,
            @NonNull LinkCardConverter.LinkResolver textResolver) {
        this.sourceMessage = sourceMessage;
        this.textResolver = textResolver;
    }

    public boolean hasImage(@Nullable String url) {
        return containsSegment(url, CardBodySegment.Kind.IMAGE);
    }

    public boolean hasVideo(@Nullable String url) {
        return containsSegment(url, CardBodySegment.Kind.VIDEO);
    }

    public List<CardBodySegment> segmentsOf(@NonNull CardMessage.Block block) {
        // Only text blocks have segments; every other block type yields an empty list.
        if (block.getType() != CardMessage.BlockType.TEXT) {
            return Collections.emptyList();
        }
        return segmentCache.computeIfAbsent(block.getContent(), content -> new CardBodyParser().segmentContent(content));
    }

    private boolean containsSegment(@Nullable String url, CardBodySegment.Kind kind) {
        CardMessage current = render();
        for (CardMessage.Block block : current.getBlocks()) {
            for (CardBodySegment segment : segmentsOf(block)) {
                // A null url matches nothing, since String.equals(null) is false.
                if (segment.getKind() == kind && segment.getText().equals(url)) {
                    return true;
                }
            }
        }
        return false;
    }

    public CardMessage render() {
        java.util.Map<LookupKey, String> resolved = new java.util.LinkedHashMap<>();
        boolean changed = renderedMessage == null;
        // Each render asks the resolver again for every recorded lookup, even when nothing has
        // changed.
        for (java.util.Map.Entry<LookupKey, String> entry : lastTitles.entrySet()) {
            String title = lookupText(entry.getKey());
            resolved.put(entry.getKey(), title);
            if (!Objects.equals(entry.getValue(), title)) {
                changed = true;
            }
        }

        // If, say, a title lookup now returns different text, changed is true and the message is
        // converted again.
        if (!changed) {
            return renderedMessage;
        }

        // A new resolver for each conversion reads from resolved, which the loop above has already
        // filled. Recorded lookups are not asked a second time, and new ones are asked once and
        // added.
        LinkCardConverter.LinkResolver dynamicResolver =
                new LinkCardConverter.LinkResolver() {
                    @Override
                    public boolean isAllowedScheme(@Nullable String url) {
                        // Scheme checks are passed straight through and not recorded.
                        return textResolver.isAllowedScheme(url);
                    }

                    @Override
                    public String resolveTarget(@Nullable String target) {
                        return cachedLookup(
                                new LookupKey(target, null, LookupKind.PAYLOAD), resolved);
                    }

                    @Override
                    public String normalizeParam(@Nullable String value) {
                        // Parameter normalization and typed resolution share the title kind; a
                        // null type tells lookupText to call normalizeParam.
                        return cachedLookup(
                                new LookupKey(value, null, LookupKind.TITLE), resolved);
                    }

                    @Override
                    public String resolveCardUrl(@Nullable String url) {
                        return cachedLookup(
                                new LookupKey(url, null, LookupKind.TEMPLATE), resolved);
                    }

                    @Override
                    public String resolveForType(
                            @Nullable String target, @NonNull ProtocolAction.Type actionType) {
                        return cachedLookup(
                                new LookupKey(target, actionType, LookupKind.TITLE), resolved);
                    }
                };

        renderedMessage = new LinkCardConverter().convertMessage(sourceMessage, dynamicResolver);
        // Keys from earlier renders stay in the new map, so the set of rechecked lookups only
        // grows.
        lastTitles = resolved;
        return renderedMessage;
    }

    @Nullable
    public String firstText() {
        CardMessage current = render();
        for (CardMessage.Block block : current.getBlocks()) {
            for (CardBodySegment segment : segmentsOf(block)) {
                if (segment.getKind() != CardBodySegment.Kind.TEXT) {
                    continue;
                }
                String value = trimBlank(segment.getText());
                if (value != null) {
                    return value;
                }
            }
        }
        return null;
    }

    private String lookupText(LookupKey lookup) {
        switch (lookup.kind) {
            case TITLE:
                return lookup.type == null
                        ? textResolver.normalizeParam(lookup.value)
                        : textResolver.resolveForType(lookup.value, lookup.type);
            case PAYLOAD:
                return textResolver.resolveTarget(lookup.value);
            case TEMPLATE:
                return textResolver.resolveCardUrl(lookup.value);
            default:
                // Every LookupKind is handled above, so this branch is not reached.
                throw new IncompatibleClassChangeError();
        }
    }

    private String cachedLookup(LookupKey lookup, java.util.Map<LookupKey, String> resolved) {
        // Checks presence rather than the value, so a null answer is stored too and not asked
        // again within the same conversion.
        if (!resolved.containsKey(lookup)) {
            resolved.put(lookup, lookupText(lookup));
        }
        return resolved.get(lookup);
    }

    @Nullable
    private static String trimBlank(@NonNull String value) {
        int start = 0;
        int end = value.length();
        while (start < end && isBlankCodePoint(value.codePointAt(start))) {
            start += Character.charCount(value.codePointAt(start));
        }
        while (end > start && isBlankCodePoint(value.codePointBefore(end))) {
            end -= Character.charCount(value.codePointBefore(end));
        }
        return start == end ? null : value.substring(start, end);
    }

    /** Whitespace and space characters, plus NEL and the byte order mark, count as blank. */
    private static boolean isBlankCodePoint(int codePoint) {
        return Character.isWhitespace(codePoint)
                || Character.isSpaceChar(codePoint)
                || codePoint == 0x85
                || codePoint == 0xFEFF;
    }

    private enum LookupKind {TITLE, PAYLOAD, TEMPLATE}

    /**
     * Equality covers value, type and kind, so the same string asked as a title and as a payload
     * is cached apart.
     */
    private static final class LookupKey {
        private final String value;
        private final ProtocolAction.Type type;
        private final LookupKind kind;

        LookupKey(@Nullable String value, @Nullable ProtocolAction.Type type, LookupKind kind) {
            this.value = value;
            this.type = type;
            this.kind = kind;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof LookupKey)) {
                return false;
            }
            LookupKey key = (LookupKey) other;
            return Objects.equals(value, key.value) && type == key.type && kind == key.kind;
        }

        @Override
        public int hashCode() {
            return Objects.hash(value, type, kind);
        }
    }
}
