/*
 * Parses [[type:payload]] blocks inside one template string and turns a closed block into an
 * action button. An instance owns one matcher and a cached line end, so it is bound to its text.
 * Callers pass openEndStart, the index just after an open marker's colon. parseBlockAt finds the
 * matching "]]" on the same line while counting nested open markers; a block containing a nested
 * marker is never treated as closed. buildCard then reads the payload as a bare value or as a
 * ${name}-value placeholder, maps the template type to a dial, quick reply or copy text action,
 * and resolves values through the LinkResolver.
 */
package com.gardenor.tencentchat.protocol;

import com.gardenor.tencentchat.protocol.LinkCardConverter.LinkResolver;
import com.gardenor.tencentchat.protocol.ProtocolAction.Type;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.gardenor.tencentchat.protocol.ProtocolValidator.isBlank;
import static com.gardenor.tencentchat.protocol.ProtocolValidator.isValidUtf16;
import static com.gardenor.tencentchat.protocol.ProtocolValidator.isWhitespace;

final class CardTemplateParser {
    /**
     * Group 1 captures the template type: any run without brackets, colons or line terminators,
     * ended by the colon.
     */
    static final Pattern OPEN_MARKER = Pattern.compile("\\[\\[([^\\[\\]:\\r\\n\\x85\\u2028\\u2029]*):");
    /**
     * Alternation of open marker and "]]". Group 1 is non-null only for an open marker, which is
     * how parseBlockAt tells the two apart.
     */
    private static final Pattern BLOCK_MARKER = Pattern.compile(OPEN_MARKER.pattern() + "|\\]\\]");
    /**
     * The placeholder body may not contain braces, "$" or brackets, so a placeholder cannot
     * swallow a following marker.
     */
    private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\$\\{([^{}$\\[\\]]+)\\}");
    private static final String PLACEHOLDER_PREFIX = "${";
    private static final String PHONE_TYPE = "im_tx_phone";

    private final String text;
    private final Matcher matcher;
    /**
     * Cached end of the current line. The initial -1 forces a lookup on the first call. The cache
     * is refreshed only once a position reaches it, so calls must not move back to an earlier
     * line.
     */
    private int lineEnd = -1;

    CardTemplateParser(String text) {
        this.text = text;
        this.matcher = BLOCK_MARKER.matcher(text);
    }

    int endOfBlockAt(int openEndStart) {
        return parseBlockAt(openEndStart).end;
    }

    boolean isCardPlaceholderAt(int openEndStart, String templateType) {
        if (!text.startsWith(PLACEHOLDER_PREFIX, openEndStart)) {
            return false;
        }
        ScanResult block = parseBlockAt(openEndStart);
        return block.closed && parsePlaceholder(text.substring(openEndStart, block.end - 2), templateType) != null;
    }

    ParseResult parseCardAt(int openEndStart, String templateType,
                            String blockId, LinkResolver resolver) {
        ScanResult block = parseBlockAt(openEndStart);
        return block.closed
                ? buildCard(openEndStart, block.end - 2, templateType, blockId, resolver)
                : new ParseResult(block.end, null);
    }

    private ScanResult parseBlockAt(int openEndStart) {
        if (openEndStart >= lineEnd) {
            this.lineEnd = findLineEnd(text, openEndStart);
        }
        // Depth starts at 1 because the caller's open marker is already consumed.
        int depth = 1;
        // Bounding the region to the line means a "]]" on a later line never closes the block.
        matcher.region(openEndStart, lineEnd);
        boolean hasNestedMarker = false;
        while (matcher.find()) {
            if (matcher.group(1) != null) {
                depth++;
                hasNestedMarker = true;
                continue;
            }
            depth--;
            if (depth == 0) {
                // With nesting, the outer "]]" is still found but the block counts as unclosed.
                // For example, after "[[a:" in "[[a:x [[b:y]] ]]", depth goes 2, 1, 0 at the final
                // "]]", and closed is false.
                return new ScanResult(matcher.end(), !hasNestedMarker);
            }
        }
        // An unclosed nested block consumes the rest of the line. An unclosed flat block ends at
        // the first whitespace, or at the line end if there is none.
        if (hasNestedMarker) {
            return new ScanResult(lineEnd, false);
        }
        return new ScanResult(findTextEnd(openEndStart), false);
    }

    private int findTextEnd(int start) {
        for (int i = start; i < lineEnd; i++) {
            if (isWhitespace(text.charAt(i))) {
                return i;
            }
        }
        return lineEnd;
    }

    /**
     * Recognizes the same line terminators that OPEN_MARKER excludes from a type name.
     */
    private static int findLineEnd(String source, int start) {
        for (int i = start; i < source.length(); i++) {
            char c = source.charAt(i);
            if (c == '\r' || c == '\n' || c == '\u0085' || c == '\u2028' || c == '\u2029') {
                return i;
            }
        }
        return source.length();
    }

    private ParseResult buildCard(int openEndStart, int contentEnd, String templateType,
                                  String blockId, LinkResolver resolver) {
        // Skips the two characters of "]]". Every early return still advances past the block, so
        // the caller never rescans it.
        int next = contentEnd + 2;
        String rawPayload = this.text.substring(openEndStart, contentEnd);
        if (isBlank(rawPayload)) {
            return new ParseResult(next, null);
        }
        String explicitLabel = null;
        String rawButtonValue = rawPayload;
        boolean isUrl = false;
        // The placeholder form supplies the label from its name, and its value is resolved as a
        // card URL rather than as a target.
        if (rawPayload.startsWith(PLACEHOLDER_PREFIX)) {
            Placeholder placeholder = parsePlaceholder(rawPayload, templateType);
            if (placeholder == null) {
                return new ParseResult(next, null);
            }
            explicitLabel = placeholder.name;
            rawButtonValue = placeholder.value;
            isUrl = true;
        }
        ProtocolAction action;
        switch (templateType) {
            case PHONE_TYPE:
            case ProtocolConstants.TEMPLATE_CONTACT_SUPPORT:
                // Phone values are used raw, without consulting the resolver.
                action = ProtocolActions.dialPhoneAction(rawButtonValue);
                break;
            case ProtocolConstants.TEMPLATE_QUICK_REPLY:
                action = ProtocolActions.quickReplyAction(
                        resolvePayload(rawButtonValue, resolver, isUrl));
                break;
            case ProtocolConstants.TEMPLATE_COPY_TEXT:
                action = ProtocolActions.copyTextAction(
                        resolvePayload(rawButtonValue, resolver, isUrl));
                break;
            default:
                action = null;
                break;
        }
        // An unrecognized template type or a non-sendable action yields no button.
        if (action == null || !action.isSendable()) {
            return new ParseResult(next, null);
        }
        String label;
        if (explicitLabel == null) {
            // Without a placeholder, the label comes from the template type string. The default
            // resolveForType just normalizes that string.
            label = resolver.resolveForType(templateType, action.getType());
        } else {
            label = resolvePayload(explicitLabel, resolver, true);
        }
        // Only quick replies carry copy text: the whole raw payload, placeholder syntax included.
        String copyText = action.getType() == Type.QUICK_REPLY ? rawPayload : null;
        return new ParseResult(next,
                new CardMessage.ActionButton(blockId, isBlank(label) ? null : label,
                        action, copyText));
    }

    // Payload form: ${name}-value, where quick reply and copy text take another ${...} as value.
    private static Placeholder parsePlaceholder(String value, String type) {
        // The payload must start with ${name} and have at least one character after it. For a
        // phone template, "${Call}-12345" gives name "Call" and value "12345". For a quick reply,
        // "${Hi}-${hello}" gives name "Hi" and value "hello".
        Matcher matcher = PLACEHOLDER_PATTERN.matcher(value);
        if (!matcher.lookingAt() || matcher.end() == value.length()) {
            return null;
        }
        if (value.charAt(matcher.end()) != '-') {
            return null;
        }
        String name = matcher.group(1);
        if (!isValidName(name)) {
            return null;
        }
        int separator = matcher.end();
        int start = separator + 1;
        if (ProtocolConstants.TEMPLATE_CONTACT_SUPPORT.equals(type)
                || PHONE_TYPE.equals(type)) {
            String suffix = value.substring(start);
            // A phone value may be any non-blank text that contains no further "${".
            return isBlank(suffix) || suffix.contains(PLACEHOLDER_PREFIX)
                    ? null
                    : new Placeholder(name, suffix);
        }
        if (ProtocolConstants.TEMPLATE_QUICK_REPLY.equals(type)
                || ProtocolConstants.TEMPLATE_COPY_TEXT.equals(type)) {
            // Reuses the same matcher on the rest of the payload. matches() requires it to be
            // exactly one ${...}, whose body becomes the value.
            Matcher rest = matcher.region(start, value.length());
            return rest.matches() && isValidName(rest.group(1))
                    ? new Placeholder(name, rest.group(1))
                    : null;
        }
        return null;
    }

    private static boolean isValidName(String value) {
        return isValidUtf16(value) && value.codePoints().noneMatch(ProtocolValidator::isWhitespace);
    }

    private static String resolvePayload(String value, LinkResolver resolver, boolean protectedUrl) {
        // Text that is not valid UTF-16 is returned unchanged, without consulting the resolver.
        if (!isValidUtf16(value)) {
            return value;
        }
        String resolved = protectedUrl
                ? resolver.resolveCardUrl(value)
                : resolver.resolveTarget(value);
        // A blank or invalid resolver result falls back to the raw value. With the default
        // resolveTarget returning null, values therefore stay as written.
        return isBlank(resolved) || !isValidUtf16(resolved) ? value : resolved;
    }

    /**
     * end is the index after the block ("]]" included when closed). closed is true only for a flat
     * block ended on the same line.
     */
    private static final class ScanResult {
        final int end;
        final boolean closed;

        ScanResult(int end, boolean closed) {
            this.end = end;
            this.closed = closed;
        }
    }

    /**
     * nextIndex is where the caller resumes scanning. card is null when the block produced no
     * button.
     */
    static final class ParseResult {
        final int nextIndex;
        final CardMessage.ActionButton card;

        ParseResult(int nextIndex, CardMessage.ActionButton card) {
            this.nextIndex = nextIndex;
            this.card = card;
        }
    }

    private static final class Placeholder {
        final String name;
        final String value;

        Placeholder(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
