/*
 * Event value carrying a command code and an optional payload; the bind-success code is the single
 * bit 1 << 12, which is 4096.
 */
package com.gardenor.bespoke.standingplans.bean;

public class FixPlanEvent {

    //绑定老师成功
    public static final int EVENT_BIND_SUCCESS = 1 << 12;

    public int cmd;

    public Object data;

    public FixPlanEvent(int cmd) {
        this.cmd = cmd;
    }

    public FixPlanEvent(int cmd, Object data) {
        this.cmd = cmd;
        this.data = data;
    }
}
