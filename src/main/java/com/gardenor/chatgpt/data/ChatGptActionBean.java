/*
 * A plain holder for an index, a type code, text and ActionData.
 */
package com.gardenor.chatgpt.data;

import com.gardenor.chatgpt.viewmodel.aiviewmodel.ActionData;

public class ChatGptActionBean {
    public int index;
    public int type;
    public String text;
    public ActionData actionData;

}
