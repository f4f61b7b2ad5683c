package com.gardenor.tencentchat.protocol;

/**
 * One card button action. value holds the url of internal and external actions, label the text a
 * quick reply sends, url the text a copy action copies and extra the number a dial action dials.
 */
public final class ProtocolAction {

    public enum Type {
        QUICK_REPLY,
        COPY_TEXT,
        DIAL_PHONE,
        INTERNAL,
        EXTERNAL,
        UNKNOWN
    }

    private final Type type;
    private final String value;
    private final String label;
    private final String url;
    private final String extra;
    private final boolean sendable;

    ProtocolAction(Type type, String value, boolean sendable) {
        this(type, value, null, null, null, sendable);
    }

    ProtocolAction(Type type, String value, String label, String url, String extra, boolean sendable) {
        this.type = type;
        this.value = value;
        this.label = label;
        this.url = url;
        this.extra = extra;
        this.sendable = sendable;
    }

    public Type getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isSendable() {
        return sendable;
    }

    /** The string the action carries, whichever field its type keeps it in. */
    String getPayload() {
        switch (type) {
            case QUICK_REPLY:
                return label;
            case COPY_TEXT:
                return url;
            case DIAL_PHONE:
                return extra;
            default:
                return value;
        }
    }
}
