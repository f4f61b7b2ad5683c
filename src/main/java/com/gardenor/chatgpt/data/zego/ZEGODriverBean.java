/*
 * Holds one string, the driver task id, and nothing else.
 */
package com.gardenor.chatgpt.data.zego;

public class ZEGODriverBean {
    /**
     * 驱动任务 ID
     */
    public String DriverTaskId;
}
