/*
 * Holds one string, a task id, with no other state or logic.
 */
package com.gardenor.chatgpt.data.zego;

public class ZEGOLoginBean {

    /**
     * 任务 ID
     */
    public String TaskId;
}
