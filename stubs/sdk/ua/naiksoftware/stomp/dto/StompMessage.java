/*
 * Stand-in for StompProtocolAndroid (ua.naiksoftware.stomp, not served by any registry): a STOMP
 * frame (command, headers, body) and its text form. Header values are escaped as STOMP 1.2 says
 * (backslash, newline, carriage return and colon), except in CONNECT and CONNECTED frames.
 */
package ua.naiksoftware.stomp.dto;

import java.util.ArrayList;
import java.util.List;

public class StompMessage {

    public static final String TERMINATE_MESSAGE_SYMBOL = "\u0000";

    private final String stompCommand;
    private final List<StompHeader> stompHeaders;
    private final String payload;

    public StompMessage(String stompCommand, List<StompHeader> stompHeaders, String payload) {
        this.stompCommand = stompCommand;
        this.stompHeaders = stompHeaders == null ? new ArrayList<>() : stompHeaders;
        this.payload = payload;
    }

    public String getStompCommand() {
        return stompCommand;
    }

    public String getPayload() {
        return payload;
    }

    /** The value of the first header with this key, or null. */
    public String findHeader(String key) {
        for (StompHeader header : stompHeaders) {
            if (header.getKey().equals(key)) {
                return header.getValue();
            }
        }
        return null;
    }

    private boolean escapesHeaders() {
        return !"CONNECT".equals(stompCommand) && !"CONNECTED".equals(stompCommand);
    }

    /** The frame as sent on the wire, ending with the NUL octet. */
    public String compile() {
        StringBuilder frame = new StringBuilder();
        frame.append(stompCommand).append('\n');
        boolean escape = escapesHeaders();
        for (StompHeader header : stompHeaders) {
            frame.append(escape ? escape(header.getKey()) : header.getKey())
                    .append(':')
                    .append(escape ? escape(header.getValue()) : header.getValue())
                    .append('\n');
        }
        frame.append('\n');
        if (payload != null) {
            frame.append(payload);
        }
        frame.append(TERMINATE_MESSAGE_SYMBOL);
        return frame.toString();
    }

    /** Parses one frame (without or with its trailing NUL); null for a heart-beat (blank) frame. */
    public static StompMessage from(String data) {
        if (data == null) {
            return null;
        }
        int nul = data.indexOf('\u0000');
        if (nul >= 0) {
            data = data.substring(0, nul);
        }
        int start = 0;
        // Heart-beats are bare end-of-lines, which may also come before a frame.
        while (start < data.length() && (data.charAt(start) == '\n' || data.charAt(start) == '\r')) {
            start++;
        }
        if (start >= data.length()) {
            return null;
        }
        int pos = start;
        int lineEnd = data.indexOf('\n', pos);
        if (lineEnd < 0) {
            return new StompMessage(stripCr(data.substring(pos)), null, null);
        }
        String command = stripCr(data.substring(pos, lineEnd));
        boolean unescape = !"CONNECT".equals(command) && !"CONNECTED".equals(command);
        List<StompHeader> headers = new ArrayList<>();
        pos = lineEnd + 1;
        while (pos < data.length()) {
            lineEnd = data.indexOf('\n', pos);
            String line = stripCr(lineEnd < 0 ? data.substring(pos) : data.substring(pos, lineEnd));
            pos = lineEnd < 0 ? data.length() : lineEnd + 1;
            if (line.isEmpty()) {
                break;
            }
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String key = line.substring(0, colon);
            String value = line.substring(colon + 1);
            headers.add(unescape ? new StompHeader(unescape(key), unescape(value)) : new StompHeader(key, value));
        }
        String body = pos < data.length() ? data.substring(pos) : "";
        return new StompMessage(command, headers, body);
    }

    private static String stripCr(String line) {
        return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
    }

    private static String escape(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case ':': out.append("\\c"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    private static String unescape(String value) {
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' && i + 1 < value.length()) {
                char next = value.charAt(++i);
                switch (next) {
                    case 'n': out.append('\n'); break;
                    case 'r': out.append('\r'); break;
                    case 'c': out.append(':'); break;
                    case '\\': out.append('\\'); break;
                    default: out.append('\\').append(next);
                }
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    @Override
    public String toString() {
        return "StompMessage{command='" + stompCommand + "', headers=" + stompHeaders + ", payload='" + payload + "'}";
    }
}
