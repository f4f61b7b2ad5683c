/*
 * Event value carrying a command code plus an optional user id and payload. Constructors that omit
 * userId or data leave them null, so consumers must check both.
 */
package com.gardenor.basiclib.bean;

public class TalkClassEvent{
    public Object data;

    public int cmd;

    public String userId;

    public TalkClassEvent(int cmd) {
        this.cmd = cmd;
    }

    public TalkClassEvent(int cmd, Object data) {
        this.cmd = cmd;
        this.data = data;
    }

    public TalkClassEvent(int cmd, String userId, Object data) {
        this.cmd = cmd;
        this.userId = userId;
        this.data = data;
    }
}
