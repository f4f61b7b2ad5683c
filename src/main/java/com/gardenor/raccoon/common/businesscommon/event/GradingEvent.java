/*
 * Event carrying one int command for the grading assessment flow.
 */
package com.gardenor.raccoon.common.businesscommon.event;

/**
 * 定级测评的事件
 */
public class GradingEvent {
    public int cmd;

    public GradingEvent(int cmd) {
        this.cmd = cmd;
    }
}
