/*
 * String keys shared by the protocol parsers: action types read from card JSON, content block
 * types, and template types that appear inside [[type:...]] markers.
 */
package com.gardenor.tencentchat.protocol;

public final class ProtocolConstants {
    static final String QUICK_REPLY = "quick_reply";
    static final String COPY_TEXT = "copy_text";
    static final String DIAL_PHONE = "dial_phone";
    static final String INTERNAL = "internal";
    static final String EXTERNAL = "external";
    static final String TEXT = "text";
    static final String BUTTONS = "buttons";
    /**
     * Compared with the type captured by OPEN_MARKER. Phone templates also accept im_tx_phone,
     * defined in CardTemplateParser.
     */
    static final String TEMPLATE_QUICK_REPLY = "im_tx_card_quick_reply";
    static final String TEMPLATE_COPY_TEXT = "im_tx_card_copy_text";
    static final String TEMPLATE_CONTACT_SUPPORT = "im_tx_card_contact_support";

    private ProtocolConstants() {
    }
}
