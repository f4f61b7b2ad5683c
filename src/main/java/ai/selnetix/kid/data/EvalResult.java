/*
 * Score bean for one recording; toUnityJsonFormat turns it into a flat JSON string that Unity
 * reads.
 */
package ai.selnetix.kid.data;

import com.google.gson.JsonObject;

/**
 * The score of one recording, or its error code; Unity takes it as JSON.
 */
public class EvalResult {

    private String uuid;
    private String text;
    private int score;
    private int err_code;
    private String err_msg;
    private String file;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    /**
     * Each null String is written as an empty string, so the output always carries all six keys;
     * score and err_code are written as numbers.
     */
    public String toUnityJsonFormat() {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", uuid == null ? "" : uuid);
        o.addProperty("text", text == null ? "" : text);
        o.addProperty("score", score);
        o.addProperty("status", err_code);
        // err_code is renamed to status and err_msg to message in this output; for example, score
        // 85 with err_code 0 gives "score":85,"status":0.
        o.addProperty("message", err_msg == null ? "" : err_msg);
        o.addProperty("file", file == null ? "" : file);
        return o.toString();
    }
}
