/*
 * Holds an assistant message with its type and id, plus a nested role and content pair.
 */
package com.gardenor.chatgpt.data.hume;

public class HumeAIAssistantMessageBean {
    public String type;
    public String id;
    public HumeAIAssistantMessageContentBean message;

    public static class HumeAIAssistantMessageContentBean {
        public String role;
        /**
         * Starts as an empty string rather than null until it is set.
         */
        public String content = "";
    }
}
