/*
 * Holds an unmodifiable snapshot of quick reply items. Each item has an optional icon, a label,
 * the text to send and an action key.
 */
package com.gardenor.tencentchat.protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QuickReplyList {

    private final List<QuickReplyItem> items;

    QuickReplyList(List<QuickReplyItem> items) {
        // Copies the list before wrapping it, so later changes to the caller's list don't show
        // here. A null list throws NullPointerException.
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public List<QuickReplyItem> getItems() {
        return items;
    }

    public static final class QuickReplyItem {

        private final String icon;
        private final String text;
        private final String sendText;
        /**
         * Set by QuickReplyParser to a String, a Long or null.
         */
        private final Object actionKey;

        QuickReplyItem(String icon, String text, String sendText, Object actionKey) {
            this.icon = icon;
            this.text = text;
            this.sendText = sendText;
            this.actionKey = actionKey;
        }

        public String getIcon() { return icon; }

        public Object getActionKey() { return actionKey; }

        public String getSendText() { return sendText; }

        public String getText() { return text; }

        /**
         * Uses the same non-blank text and sendText rule by which QuickReplyParser drops entries.
         */
        public boolean isValid() {
            return !ProtocolValidator.isBlank(text) && !ProtocolValidator.isBlank(sendText);
        }
    }
}
