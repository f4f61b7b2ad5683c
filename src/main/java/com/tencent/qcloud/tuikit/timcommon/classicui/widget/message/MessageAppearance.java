/*
 * Carries the sizing, colour and visibility settings for a message row as an immutable value:
 * every field is final, and ContentStyle holds only final primitives. The constructors telescope,
 * each shorter one delegating to the next longer one with a default for the extra parameter, until
 * the eleven-argument form assigns every field. The defaults are null for the boxed bubble
 * colours, the maximum bubble width and the content style, and true for avatarsVisible.
 */
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

/**
 * Shared message row appearance values.
 */
public final class MessageAppearance {
    public final int avatarSizePx;
    public final int avatarRadiusPx;
    public final int avatarGapPx;
    public final int nameColor;
    public final float nameSizeSp;
    public final int rowInsetPx;
    public final boolean avatarsVisible;
    /**
     * This field, sendBubbleColor, maxBubbleWidthPx and contentStyle may be null; the boxed types
     * let absence be told apart from every int value, including 0. Readers must check for null
     * before unboxing, or a NullPointerException follows.
     */
    public final Integer receiveBubbleColor;
    public final Integer sendBubbleColor;
    public final Integer maxBubbleWidthPx;
    public final ContentStyle contentStyle;

    /**
     * Leaves the bubble colours, the maximum width and the content style null, and keeps avatars
     * visible.
     */
    public MessageAppearance(int avatarSizePx, int avatarRadiusPx, int avatarGapPx,
                             int nameColor, float nameSizeSp, int rowInsetPx) {
        this(avatarSizePx, avatarRadiusPx, avatarGapPx, nameColor, nameSizeSp, rowInsetPx,
                null, null);
    }

    /**
     * Adds the bubble colours; the maximum width and the content style stay null.
     */
    public MessageAppearance(int avatarSizePx, int avatarRadiusPx, int avatarGapPx,
                             int nameColor, float nameSizeSp, int rowInsetPx,
                             Integer receiveBubbleColor, Integer sendBubbleColor) {
        this(avatarSizePx, avatarRadiusPx, avatarGapPx, nameColor, nameSizeSp, rowInsetPx,
                receiveBubbleColor, sendBubbleColor, null);
    }

    /**
     * Adds the maximum bubble width; the content style stays null.
     */
    public MessageAppearance(int avatarSizePx, int avatarRadiusPx, int avatarGapPx,
                             int nameColor, float nameSizeSp, int rowInsetPx,
                             Integer receiveBubbleColor, Integer sendBubbleColor,
                             Integer maxBubbleWidthPx) {
        this(avatarSizePx, avatarRadiusPx, avatarGapPx, nameColor, nameSizeSp, rowInsetPx,
                receiveBubbleColor, sendBubbleColor, maxBubbleWidthPx, null);
    }

    /**
     * Adds the content style and keeps avatars visible.
     */
    public MessageAppearance(int avatarSizePx, int avatarRadiusPx, int avatarGapPx,
                             int nameColor, float nameSizeSp, int rowInsetPx,
                             Integer receiveBubbleColor, Integer sendBubbleColor,
                             Integer maxBubbleWidthPx, ContentStyle contentStyle) {
        this(avatarSizePx, avatarRadiusPx, avatarGapPx, nameColor, nameSizeSp, rowInsetPx,
                receiveBubbleColor, sendBubbleColor, maxBubbleWidthPx, contentStyle, true);
    }

    /**
     * The only constructor that assigns fields; every other one ends here. Values are stored as
     * given, with no range checks, and sharing the ContentStyle instance is harmless because it
     * cannot change.
     */
    public MessageAppearance(int avatarSizePx, int avatarRadiusPx, int avatarGapPx,
                             int nameColor, float nameSizeSp, int rowInsetPx,
                             Integer receiveBubbleColor, Integer sendBubbleColor,
                             Integer maxBubbleWidthPx, ContentStyle contentStyle,
                             boolean avatarsVisible) {
        this.avatarSizePx = avatarSizePx;
        this.avatarRadiusPx = avatarRadiusPx;
        this.avatarGapPx = avatarGapPx;
        this.nameColor = nameColor;
        this.nameSizeSp = nameSizeSp;
        this.rowInsetPx = rowInsetPx;
        this.receiveBubbleColor = receiveBubbleColor;
        this.sendBubbleColor = sendBubbleColor;
        this.maxBubbleWidthPx = maxBubbleWidthPx;
        this.contentStyle = contentStyle;
        this.avatarsVisible = avatarsVisible;
    }

    /**
     * Groups the text and bubble metrics into one optional unit, so a row has either all of them
     * or none. All of its fields are primitives, so none can be null once a style exists.
     */
    public static final class ContentStyle {
        public final int textColor;
        public final float textSizePx;
        public final int textLineHeightPx;
        public final int bubblePaddingPx;
        public final int bubbleRadiusPx;
        public final int avatarBorderWidthPx;
        public final int avatarBorderColor;

        public ContentStyle(int textColor, float textSizePx, int textLineHeightPx,
                            int bubblePaddingPx, int bubbleRadiusPx, int avatarBorderWidthPx,
                            int avatarBorderColor) {
            this.textColor = textColor;
            this.textSizePx = textSizePx;
            this.textLineHeightPx = textLineHeightPx;
            this.bubblePaddingPx = bubblePaddingPx;
            this.bubbleRadiusPx = bubbleRadiusPx;
            this.avatarBorderWidthPx = avatarBorderWidthPx;
            this.avatarBorderColor = avatarBorderColor;
        }
    }
}
