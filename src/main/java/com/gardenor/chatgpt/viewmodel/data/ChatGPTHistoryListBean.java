/*
 * Holds a list of query and answer pairs, one ChatGPTHistoryBean per exchange.
 */
package com.gardenor.chatgpt.viewmodel.data;

import java.util.ArrayList;

public class ChatGPTHistoryListBean {

    public ArrayList<ChatGPTHistoryBean> data;

    public static class ChatGPTHistoryBean {
        public String query;
        public String answer;
    }
}
