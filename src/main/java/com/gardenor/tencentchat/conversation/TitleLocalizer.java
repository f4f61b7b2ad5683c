/*
 * Picks the display title for one-to-one conversations whose id starts with "sys_notice_". It asks
 * the string provider for "im_tk_" plus the id and falls back to the given title when the answer
 * has no visible characters or only echoes the key back.
 */
package com.gardenor.tencentchat.conversation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.i18n.TUIKitStringProvider;

/**
 * Conversation titles keyed by “sys_notice_xxx” prefer a localized string when present.
 */
public final class TitleLocalizer {
    private final TUIKitStringProvider provider;

    public TitleLocalizer(@NonNull TUIKitStringProvider provider) {
        this.provider = provider;
    }

    public boolean isSystemNotice(boolean isC2C, @Nullable String conversationId) {
        // A null id or a group conversation is never a system notice.
        return isC2C && conversationId != null && conversationId.startsWith("sys_notice_");
    }

    @Nullable
    public String localizedTitle(boolean isC2C, @Nullable String conversationId, @Nullable String fallback) {
        if (!isSystemNotice(isC2C, conversationId)) {
            return fallback;
        }
        // For the id "sys_notice_order" the key is "im_tk_sys_notice_order".
        String key = "im_tk_" + conversationId;
        String value = provider.getString(key);
        // An answer equal to the key once trimmed is treated as no translation.
        if (!hasVisibleText(value) || key.equals(value.trim())) {
            return fallback;
        }
        return value;
    }

    /**
     * Walks by code point, so a surrogate pair counts once. Java whitespace, Unicode space
     * characters, NEL and the byte order mark all count as invisible; any other code point makes
     * the text visible.
     */
    private boolean hasVisibleText(@Nullable String value) {
        if (value == null) {
            return false;
        }
        for (int i = 0; i < value.length();) {
            int codePoint = value.codePointAt(i);
            if (!Character.isWhitespace(codePoint)
                    && !Character.isSpaceChar(codePoint)
                    && codePoint != 0x85
                    && codePoint != 0xFEFF) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }
}
