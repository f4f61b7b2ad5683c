/*
 * Holds the result of a cancel call: a success flag, a finish time and a message.
 */
package com.gardenor.chatgpt.data.aigc;

public class AIGCRunningCancelBean {
    public boolean isSuccess;
    public String commandFinishTime;
    public String message;

    @Override
    public String toString() {
        // Quotes isSuccess and commandFinishTime but not message, so a null message prints as the
        // bare word null.
        return "AIGCRunningCancelBean{" +
                "isSuccess='" + isSuccess + '\'' +
                ", message=" + message +
                ", commandFinishTime='" + commandFinishTime + '\'' +
                '}';
    }
}
