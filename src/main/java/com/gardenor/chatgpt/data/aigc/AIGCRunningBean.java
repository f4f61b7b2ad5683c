/*
 * Holds a running-state snapshot: an integer status, the start time as text, and the session id.
 */
package com.gardenor.chatgpt.data.aigc;

public class AIGCRunningBean {
    public int status;
    public String startTime;
    public String sessionId;
}
