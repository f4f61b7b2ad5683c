package com.gardenor.tencentchat.protocol;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Finds http(s) links to images and videos in card text, by the file extension of their path. */
public final class CardMediaRecognizer {

    public enum Kind {
        IMAGE,
        VIDEO
    }

    private static final Pattern MEDIA_URL = Pattern.compile("(?i)https?://[^\\s<>\"]+");
    private static final String[] IMAGE_EXTENSIONS = {".png", ".jpg", ".jpeg", ".gif", ".webp", ".bmp"};
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".mov", ".m4v", ".webm", ".m3u8", ".3gp"};

    private CardMediaRecognizer() {
    }

    public static final class MediaMatch {
        private final int start;
        private final int end;
        private final Kind kind;

        MediaMatch(int start, int end, Kind kind) {
            this.start = start;
            this.end = end;
            this.kind = kind;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public Kind getKind() {
            return kind;
        }
    }

    /** The first media link inside [start, end) that begins at or after lowerBound. */
    public static MediaMatch find(String text, int start, int end, int lowerBound) {
        Matcher matcher = MEDIA_URL.matcher(text);
        matcher.region(Math.max(start, lowerBound), end);
        while (matcher.find()) {
            Kind kind = kindOf(matcher.group());
            if (kind != null) {
                return new MediaMatch(matcher.start(), matcher.end(), kind);
            }
        }
        return null;
    }

    /** A media link that begins exactly at start and ends before limit, unless already consumed. */
    public static MediaMatch matchAt(String text, int start, int limit, int consumedUntil) {
        if (start < consumedUntil || start >= limit) {
            return null;
        }
        Matcher matcher = MEDIA_URL.matcher(text);
        matcher.region(start, limit);
        if (!matcher.lookingAt()) {
            return null;
        }
        Kind kind = kindOf(matcher.group());
        return kind == null ? null : new MediaMatch(matcher.start(), matcher.end(), kind);
    }

    public static boolean isVideo(String url) {
        return url != null && kindOf(url) == Kind.VIDEO;
    }

    private static Kind kindOf(String url) {
        String path = url;
        int cut = indexOfAny(path, '?', '#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        path = path.toLowerCase(Locale.ROOT);
        for (String extension : IMAGE_EXTENSIONS) {
            if (path.endsWith(extension)) {
                return Kind.IMAGE;
            }
        }
        for (String extension : VIDEO_EXTENSIONS) {
            if (path.endsWith(extension)) {
                return Kind.VIDEO;
            }
        }
        return null;
    }

    private static int indexOfAny(String value, char first, char second) {
        int a = value.indexOf(first);
        int b = value.indexOf(second);
        return a < 0 ? b : b < 0 ? a : Math.min(a, b);
    }
}
