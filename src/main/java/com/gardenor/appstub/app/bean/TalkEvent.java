package com.gardenor.appstub.app.bean;

/**
 * App-wide EventBus event keyed by cmd; data stays null unless the constructor sets it.
 */
public class TalkEvent {
    public int cmd;

    public Object data;

    public TalkEvent(int cmd) {
        this.cmd = cmd;
    }

    public TalkEvent(int cmd, Object data) {
        this.cmd = cmd;
        this.data = data;
    }
}
