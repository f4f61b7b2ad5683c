/*
 * Public-field holder for an answer record's task id, id, answer and creation time, with two
 * nested one-field name holders.
 */
package com.gardenor.chatgpt.viewmodel.data;

public class ChatGPTUserBean {

    public String task_id;
    public String id;
    public String answer;
    public String created_at;

    public static class ChatGPTUserAnswerBean {
        public String user_name;
    }

    public static class ChatGPTUserNameBean{
        public String name;
    }
}
