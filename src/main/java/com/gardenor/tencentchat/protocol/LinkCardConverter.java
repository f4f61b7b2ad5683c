/*
 * Rewrites a CardMessage by moving actionable links and card markup out of its text blocks into
 * buttons. convertMessage visits each text block. convertTextBlock interleaves URL matches and
 * [[type:...]] markers in text order, while convertPlainUrls handles text without any marker. A
 * URL becomes a button only if it passes a host or scheme check and carries the _isAppJumpBtn_
 * query parameter. That parameter's value becomes the label and is stripped from the rebuilt URL.
 * All new buttons are appended to the last buttons block, or to a new trailing one, and the
 * original message is returned when nothing changed.
 */
package com.gardenor.tencentchat.protocol;

import com.gardenor.tencentchat.protocol.CardMediaRecognizer.MediaMatch;
import com.gardenor.tencentchat.protocol.CardMessage.Block;
import com.gardenor.tencentchat.protocol.CardMessage.ActionButton;
import com.gardenor.tencentchat.protocol.CardTemplateParser.ParseResult;
import com.gardenor.tencentchat.protocol.ProtocolAction.Type;
import com.gardenor.tencentchat.protocol.SpannedText.Builder;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.gardenor.tencentchat.protocol.ProtocolValidator.isBlank;
import static com.gardenor.tencentchat.protocol.ProtocolValidator.isValidToken;
import static com.gardenor.tencentchat.protocol.ProtocolValidator.parseUri;

public final class LinkCardConverter {
    /**
     * Matches only a scheme followed by "://". Where the URL ends is decided separately by
     * findUrlEnd.
     */
    private static final Pattern URL_PATTERN = Pattern.compile(
            "[A-Za-z][A-Za-z0-9+.-]*://");
    /**
     * http and https links are accepted only for these hosts or their subdomains.
     */
    private static final String[] TRUSTED_DOMAINS = {"learning.example", "tutoring.example", "lessons.example"};
    /**
     * Characters that end a URL in addition to whitespace, including full-width punctuation common
     * in Chinese text.
     */
    private static final String SEPARATOR_CHARS = "<>\"，。！？；："
            + "、（）【】《》“”‘’〈〉「」『』〔〕［］｛｝…";
    public static final String JUMP_BUTTON_FLAG = "_isAppJumpBtn_";

    /**
     * Implementations must supply isAllowedScheme and normalizeParam. By default resolveTarget
     * returns null, resolveCardUrl defers to it, and resolveForType normalizes the raw string and
     * ignores the type.
     */
    public interface LinkResolver {
        boolean isAllowedScheme(String scheme);
        String normalizeParam(String raw);

        default String resolveTarget(String raw) {
            return null;
        }

        default String resolveCardUrl(String raw) {
            return resolveTarget(raw);
        }

        default String resolveForType(String raw, Type type) {
            return normalizeParam(raw);
        }
    }

    public CardMessage convertMessage(CardMessage message, LinkResolver resolver) {
        List<Block> blocks = new ArrayList<>();
        List<CardMessage.ActionButton> convertedButtons = new ArrayList<>();
        boolean changed = false;

        for (int blockIndex = 0; blockIndex < message.getBlocks().size(); blockIndex++) {
            Block block = message.getBlocks().get(blockIndex);
            Block converted = block.getType() == CardMessage.BlockType.TEXT
                    ? convertTextBlock(block, blockIndex, convertedButtons, resolver)
                    : block;
            blocks.add(converted);
            // A block counts as changed only when conversion returned a different object.
            changed |= converted != block;
        }

        if (convertedButtons.isEmpty()) {
            return changed ? new CardMessage(blocks) : message;
        }
        int lastIndex = blocks.size() - 1;
        // Buttons merge into a trailing buttons block. For example, [text, buttons(2)] plus one
        // link gives [text', buttons(3)], with the new button last.
        if (blocks.get(lastIndex).getType() == CardMessage.BlockType.BUTTONS) {
            List<CardMessage.ActionButton> mergedButtons = new ArrayList<>(blocks.get(lastIndex).getButtons());
            mergedButtons.addAll(convertedButtons);
            blocks.set(lastIndex, CardMessage.Block.buttonsBlock(mergedButtons));
        } else {
            blocks.add(CardMessage.Block.buttonsBlock(convertedButtons));
        }
        return new CardMessage(blocks);
    }

    private CardMessage.Block convertTextBlock(CardMessage.Block block, int blockIndex,
                                               List<CardMessage.ActionButton> buttons,
                                               LinkResolver resolver) {
        String text = block.getText();
        Matcher cards = CardTemplateParser.OPEN_MARKER.matcher(text);
        boolean hasCard = cards.find();
        if (!hasCard) {
            return convertPlainUrls(block, blockIndex, buttons, resolver);
        }

        Builder content = new Builder(text);
        CardTemplateParser cardParser = new CardTemplateParser(text);
        Matcher urls = URL_PATTERN.matcher(text);
        boolean hasUrl = urls.find();
        // End of the last text turned into a button or media. It is passed to CardMediaRecognizer
        // so earlier consumed text is not matched again.
        int consumedUntil = 0;
        while (hasUrl || hasCard) {
            int next;
            // The URL goes first only when it starts strictly before the current card marker.
            boolean urlFirst = hasUrl && (!hasCard || urls.start() < cards.start());
            if (!urlFirst) {
                int cardStart = cards.start();
                ParseResult card = cardParser.parseCardAt(cards.end(),
                        cards.group(1), "text:" + blockIndex + ":" + cardStart, resolver);
                next = card.nextIndex;
                if (card.card == null) {
                    // Failed card markup is removed from the content. A successful card is skipped
                    // and marks its text as consumed.
                    content.removeRange(cardStart, next);
                } else {
                    buttons.add(card.card);
                    content.skip(cardStart, next);
                    consumedUntil = next;
                }
            } else {
                int urlStart = urls.start();
                // A URL is never scanned past the next card marker.
                int candidateEnd = hasCard ? cards.start() : text.length();
                int urlEnd = findUrlEnd(text, urls.end(), candidateEnd);
                String rawUrl = text.substring(urlStart, urlEnd);
                String id = "text:" + blockIndex + ":" + urlStart;
                ActionButton link = null;
                // A URL cut off by a marker that has a query or fragment may continue through the
                // card. The URL alone becomes a link only if three things hold: the text right
                // after the card block is a separator or the end, the URL's last parameter is the
                // jump flag with a token value, and the block is a valid placeholder. Otherwise
                // the URL is widened through the card blocks up to the next separator outside
                // them.
                if (hasCard && urlEnd == candidateEnd
                        && (rawUrl.indexOf('?') >= 0 || rawUrl.indexOf('#') >= 0)) {
                    int blockEnd = cardParser.endOfBlockAt(cards.end());
                    int placeholderStart = findNextPlaceholder(text, blockEnd, cardParser);
                    String fallback = text.substring(urlStart, placeholderStart);
                    if (placeholderStart == blockEnd && hasJumpFlag(rawUrl)
                            && cardParser.isCardPlaceholderAt(cards.end(), cards.group(1))) {
                        link = buildLinkButton(rawUrl, id, resolver);
                    }
                    if (link == null) {
                        urlEnd = placeholderStart;
                        rawUrl = fallback;
                    }
                }
                link = link != null ? link : buildLinkButton(rawUrl, id, resolver);
                if (link != null) {
                    buttons.add(link);
                    content.skip(urlStart, urlEnd);
                    consumedUntil = urlEnd;
                } else if (urlEnd <= candidateEnd) {
                    MediaMatch media = CardMediaRecognizer.matchAt(
                            text, urlStart, candidateEnd, consumedUntil);
                    if (media != null) {
                        urlEnd = media.getEnd();
                    }
                    if (media != null) {
                        consumedUntil = media.getEnd();
                    }
                } else {
                    content.removeRange(urlStart, urlEnd);
                    consumedUntil = urlEnd;
                }
                next = urlEnd;
            }
            // Each matcher advances only when its match starts before next. find(next) restarts at
            // next, so markers or URLs inside consumed text are skipped.
            if (hasUrl && urls.start() < next) {
                hasUrl = urls.find(next);
            }
            if (hasCard && cards.start() < next) {
                hasCard = cards.find(next);
            }
        }
        SpannedText updated = content.build();
        // The original block is kept when the rebuilt content is equal to it.
        return updated.equals(block.getContent()) ? block : CardMessage.Block.richTextBlock(updated);
    }

    private CardMessage.Block convertPlainUrls(CardMessage.Block block, int blockIndex,
                                               List<CardMessage.ActionButton> buttons,
                                               LinkResolver resolver) {
        String text = block.getText();
        Matcher urls = URL_PATTERN.matcher(text);
        StringBuilder cleanText = null;
        int copiedUntil = 0;
        int nextUrl = 0;
        while (urls.find(nextUrl)) {
            int start = urls.start();
            int end = findUrlEnd(text, urls.end(), text.length());
            ActionButton link = buildLinkButton(
                    text.substring(start, end), "text:" + blockIndex + ":" + start, resolver);
            if (link == null) {
                nextUrl = end;
                continue;
            }
            if (cleanText == null) {
                cleanText = new StringBuilder();
            }
            cleanText.append(text, copiedUntil, start);
            buttons.add(link);
            copiedUntil = end;
            nextUrl = end;
        }
        return cleanText == null ? block : CardMessage.Block.plainTextBlock(
                cleanText.append(text, copiedUntil, text.length()).toString());
    }

    private int findUrlEnd(String text, int scanStart, int limit) {
        // The limit is exclusive and is returned when no separator occurs before it.
        for (int i = scanStart; i < limit; i++) {
            char value = text.charAt(i);
            if (Character.isWhitespace(value) || Character.isSpaceChar(value)
                    || SEPARATOR_CHARS.indexOf(value) >= 0) {
                return i;
            }
        }
        return limit;
    }

    /**
     * Finds where a URL ends if it is allowed to run through card blocks. Separators are searched
     * between markers, and each block is jumped over whole via endOfBlockAt. The scan then
     * continues to the end of the text.
     */
    private int findNextPlaceholder(String text, int from, CardTemplateParser cardParser) {
        Matcher cards = CardTemplateParser.OPEN_MARKER.matcher(text);
        int searchFrom = from;
        while (cards.find(searchFrom)) {
            int urlEnd = findUrlEnd(text, searchFrom, cards.start());
            if (urlEnd < cards.start()) {
                return urlEnd;
            }
            searchFrom = cardParser.endOfBlockAt(cards.end());
        }
        return findUrlEnd(text, searchFrom, text.length());
    }

    private ActionButton buildLinkButton(String url, String id, LinkResolver resolver) {
        URI uri = parseUri(url);
        // Links without a query cannot carry the jump flag. Links without an authority are
        // rejected outright.
        if (uri == null || uri.getRawQuery() == null || uri.getRawAuthority() == null) {
            return null;
        }
        boolean web = "https".equalsIgnoreCase(uri.getScheme())
                || "http".equalsIgnoreCase(uri.getScheme());
        // Web links are checked by host. Other schemes must be allowed by the resolver and have a
        // simple authority.
        if (web ? !isTrustedHost(uri) : !isTrustedScheme(uri, resolver)) {
            return null;
        }
        List<String> visibleParams = new ArrayList<>();
        String target = null;
        // The -1 limit keeps empty parameters: "a=1&" splits into "a=1" and "", and both are kept
        // as visible.
        for (String param : uri.getRawQuery().split("&", -1)) {
            int separator = param.indexOf('=');
            // The name is decoded before comparison, so a percent-encoded flag name also matches.
            // A name that fails to decode becomes null and stays visible.
            String name = urlDecode(separator < 0 ? param : param.substring(0, separator));
            if (!JUMP_BUTTON_FLAG.equals(name)) {
                visibleParams.add(param);
                continue;
            }
            // A repeated flag, or a flag without "=", rejects the whole link.
            if (target != null || separator < 0) {
                return null;
            }
            target = urlDecode(param.substring(separator + 1));
            if (isBlank(target)) {
                return null;
            }
        }
        if (target == null) {
            return null;
        }
        String normalized = resolver.normalizeParam(target);
        String label = isBlank(normalized) ? null : normalized;
        String actionUrl = rebuildUrl(url, visibleParams);
        // Web schemes map to EXTERNAL and others to INTERNAL. The final flag records whether the
        // rebuilt URL still parses.
        return new ActionButton(id, label, new ProtocolAction(
                web ? Type.EXTERNAL : Type.INTERNAL, actionUrl, parseUri(actionUrl) != null));
    }

    private boolean isTrustedHost(URI uri) {
        String host = uri.getHost();
        // URLs with user info are rejected. The dot in the suffix check means "xlearning.example"
        // does not match "learning.example".
        if (host == null || uri.getRawUserInfo() != null) {
            return false;
        }
        String candidate = host.toLowerCase(Locale.ROOT);
        for (String domain : TRUSTED_DOMAINS) {
            if (candidate.equals(domain) || candidate.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    private boolean isTrustedScheme(URI uri, LinkResolver resolver) {
        if (!resolver.isAllowedScheme(uri.getScheme())) {
            return false;
        }
        String authority = uri.getRawAuthority();
        // Only letters, digits, ".", "_" and "-" are allowed, so an authority with a port or user
        // info fails.
        return authority != null && authority.matches("[A-Za-z0-9._-]+");
    }

    private String urlDecode(String value) {
        try {
            // Any malformed escape yields null instead of an exception.
            return URLDecoder.decode(value, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return null;
        }
    }

    private boolean hasJumpFlag(String url) {
        URI uri = parseUri(url);
        // The flag must be the last query parameter and the URL must have no fragment. For
        // "p?a=1&_isAppJumpBtn_=Go", the candidate is "_isAppJumpBtn_=Go".
        if (uri == null || uri.getRawFragment() != null || uri.getRawQuery() == null) {
            return false;
        }
        String query = uri.getRawQuery();
        int start = query.lastIndexOf('&') + 1;
        String decodingCandidate = query.substring(start);
        int equals = decodingCandidate.indexOf('=');
        // equals > 0 rejects an empty parameter name. The decoded value must pass isValidToken.
        return equals > 0 && JUMP_BUTTON_FLAG.equals(urlDecode(decodingCandidate.substring(0, equals)))
                && isValidToken(urlDecode(decodingCandidate.substring(equals + 1)));
    }

    private String rebuildUrl(String url, List<String> params) {
        // Relies on buildLinkButton having seen a raw query, so the "?" exists. The fragment is
        // searched only after it. For "h/p?a=1&_isAppJumpBtn_=Go#top" with visible ["a=1"], the
        // result is "h/p?a=1#top".
        int query = url.indexOf('?');
        int fragment = url.indexOf('#', query);
        String suffix = fragment < 0 ? "" : url.substring(fragment);
        return url.substring(0, query)
                + (params.isEmpty() ? "" : "?" + String.join("&", params))
                + suffix;
    }

}
