/*
 * Event carrying a refresh command and optional string data; the one-argument constructor leaves
 * data null, so subscribers must allow for that.
 */
package com.gardenor.raccoon.common.businesscommon.event;

/**
 * 刷新绘本列表：cmd 为刷新类型，data 为附带的数据
 */
public class RefreshDalteNixListEvent {
    public int cmd;
    public String data;

    public RefreshDalteNixListEvent(int cmd) {
        this.cmd = cmd;
    }

    public RefreshDalteNixListEvent(int cmd, String data) {
        this.cmd = cmd;
        this.data = data;
    }
}
