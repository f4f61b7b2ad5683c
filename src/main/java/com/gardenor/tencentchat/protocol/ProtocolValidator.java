/*
 * Collects static checks and conversions for protocol input: reading JSON values without coercion,
 * counting text by code points, and vetting tokens, integers and URIs. Each method returns null or
 * false on bad input instead of throwing, so callers must test the result. Some build on others:
 * isValidText combines hasLengthBetween with isBlank, and isHttpsUrl relies on parseUri, which
 * first requires well-formed UTF-16.
 */
package com.gardenor.tencentchat.protocol;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashSet;

final class ProtocolValidator {

    /**
     * Equals 2^53 − 1, the largest integer a double holds exactly.
     */
    static final long MAX_SAFE_INTEGER = 9_007_199_254_740_991L;

    private ProtocolValidator() {
    }

    /**
     * Returns only real JSON strings. Numbers, booleans, objects, arrays, JSON null and a missing
     * element all give null.
     */
    static String asString(JsonElement element) {
        if (element == null || !element.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        return primitive.isString() ? primitive.getAsString() : null;
    }

    static boolean isNullOrJsonNull(JsonElement element) {
        return element == null || element.isJsonNull();
    }

    static boolean isBlank(String value) {
        if (value == null || value.isEmpty()) {
            return true;
        }
        for (int index = 0; index < value.length();) {
            int codePoint = value.codePointAt(index);
            if (!isWhitespace(codePoint)) {
                return false;
            }
            index += Character.charCount(codePoint);
        }
        return true;
    }

    /**
     * The object's key set must equal the given names exactly: any extra or missing key fails.
     * Repeated names collapse into one expected key.
     */
    static boolean hasExactKeys(JsonObject object, String... keys) {
        if (object == null) {
            return false;
        }
        HashSet<String> expected = new HashSet<>(Arrays.asList(keys));
        return object.keySet().equals(expected);
    }

    /**
     * Length counts code points, not chars, so a surrogate-pair emoji counts as 1. A string with a
     * broken surrogate is rejected before counting.
     */
    static boolean hasLengthBetween(String value, int min, int max) {
        if (value == null || !isValidUtf16(value)) {
            return false;
        }
        int length = value.codePointCount(0, value.length());
        return length >= min && length <= max;
    }

    static boolean isHttpsUrl(String value) {
        URI uri = parseUri(value);
        return uri != null
                && "https".equalsIgnoreCase(uri.getScheme())
                && uri.getHost() != null
                && !uri.getHost().isEmpty()
                && uri.getRawUserInfo() == null;
    }

    static boolean isValidText(String value, int maxCharacters) {
        return hasLengthBetween(value, 1, maxCharacters) && !isBlank(value);
    }

    /**
     * Accepts only JSON numbers, so the string "5" gives null. BigDecimal allows 3.0 to become 3,
     * while 3.5 or a value past the long range throws ArithmeticException and yields null. The
     * result must also fall within min..max inclusive.
     */
    static Long parseLongInRange(JsonElement element, long min, long max) {
        try {
            if (element == null || !element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber()) {
                return null;
            }
            long value = new BigDecimal(element.getAsString()).longValueExact();
            return value < min || value > max ? null : value;
        } catch (ArithmeticException | NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Allows 1 to 64 ASCII characters: letters, digits, '-', '_' and '.'. Any other char,
     * including non-ASCII letters, fails.
     */
    static boolean isValidToken(String value) {
        if (value == null || value.isEmpty() || value.length() > 64) {
            return false;
        }
        for (int index = 0; index < value.length(); index++) {
            char current = value.charAt(index);
            boolean valid = (current >= 'A' && current <= 'Z')
                    || (current >= 'a' && current <= 'z')
                    || (current >= '0' && current <= '9')
                    || current == '-'
                    || current == '_'
                    || current == '.';
            if (!valid) {
                return false;
            }
        }
        return true;
    }

    static JsonObject asJsonObject(JsonElement element) {
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    /**
     * Control characters, whitespace and backslashes are rejected before java.net.URI sees the
     * text. The result must be absolute with a non-empty scheme-specific part; otherwise it is
     * null.
     */
    static URI parseUri(String value) {
        if (value == null || value.isEmpty() || !isValidUtf16(value)) {
            return null;
        }
        for (int index = 0; index < value.length();) {
            int codePoint = value.codePointAt(index);
            if (Character.isISOControl(codePoint) || isWhitespace(codePoint) || codePoint == '\\') {
                return null;
            }
            index += Character.charCount(codePoint);
        }
        try {
            URI uri = new URI(value);
            return uri.isAbsolute()
                    && uri.getRawSchemeSpecificPart() != null
                    && !uri.getRawSchemeSpecificPart().isEmpty()
                            ? uri : null;
        } catch (URISyntaxException ignored) {
            return null;
        }
    }

    /**
     * Checks surrogate pairing char by char. A lone low surrogate, or a high surrogate not
     * followed by a low one, fails. The index++ below steps over the low half of a valid pair.
     */
    static boolean isValidUtf16(String value) {
        if (value == null) {
            return false;
        }
        for (int index = 0; index < value.length(); index++) {
            char current = value.charAt(index);
            if (Character.isLowSurrogate(current)) {
                return false;
            }
            if (!Character.isHighSurrogate(current)) {
                continue;
            }
            if (index + 1 >= value.length() || !Character.isLowSurrogate(value.charAt(index + 1))) {
                return false;
            }
            index++;
        }
        return true;
    }

    /**
     * A fixed whitespace set. Unlike Character.isWhitespace, it counts no-break spaces such as
     * U+00A0 and U+202F, plus U+0085 and U+FEFF, and it does not count U+001C to U+001F.
     */
    static boolean isWhitespace(int codePoint) {
        return (codePoint >= 0x09 && codePoint <= 0x0D)
                || codePoint == 0x20
                || codePoint == 0x85
                || codePoint == 0xA0
                || codePoint == 0x1680
                || (codePoint >= 0x2000 && codePoint <= 0x200A)
                || codePoint == 0x2028
                || codePoint == 0x2029
                || codePoint == 0x202F
                || codePoint == 0x205F
                || codePoint == 0x3000
                || codePoint == 0xFEFF;
    }
}
