package com.gardenor.asr;

/**
 * Turns a reference text as the lessons write it into the form the scoring engine reads: curly
 * quotes and full-width marks in their plain form, no characters other than letters, digits, the
 * apostrophe and hyphen inside words, sentence marks and the '|' between choices, and single
 * spaces.
 */
final class ASRSentenceParser {

    private ASRSentenceParser() {
    }

    static String parse(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = plain(text.charAt(i));
            if (Character.isLetterOrDigit(c) || c == '\'' || c == '-' || c == '|'
                    || c == '.' || c == ',' || c == '?' || c == '!') {
                sb.append(c);
            } else {
                sb.append(' ');
            }
        }
        // Spaces around '|' are dropped so each choice stays whole.
        return sb.toString().trim().replaceAll("\\s+", " ").replaceAll(" ?\\| ?", "|");
    }

    private static char plain(char c) {
        switch (c) {
            case '\u2018':
            case '\u2019':
            case '`':
                return '\'';
            case '\uFF0C':
                return ',';
            case '\u3002':
            case '\uFF0E':
                return '.';
            case '\uFF1F':
                return '?';
            case '\uFF01':
                return '!';
            case '\uFF5C':
                return '|';
            default:
                return c;
        }
    }
}
