/*
 * Maps a server JSON reply onto public fields; each fastjson JSONField name pins the JSON key, so
 * renaming a Java field does not change which key it reads.
 */
package com.gardenor.chatgpt.viewmodel.data;

import com.alibaba.fastjson.annotation.JSONField;

public class GptServerResponseData {
    /*
    "event": "",
    "message": "",
    "status": 200,
    "conversation_id": "",
    "answer": "",
    "finished": true
     */
    @JSONField(name = "event")
    public String event;

    @JSONField(name = "message")
    public String message;

    @JSONField(name = "status")
    public int status;

    @JSONField(name = "conversation_id")
    public String conversation_id;

    @JSONField(name = "answer")
    public String answer;

    @JSONField(name = "finished")
    public boolean finished;
}
