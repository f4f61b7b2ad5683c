/*
 * Holds one session's record, which Gson serializes under the snake_case keys named by the
 * annotations. The constructor stamps beginTime with the current epoch millis, and endTime stays 0
 * until set.
 */
package ai.selnetix.kid.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class SessionBody {

    @SerializedName("session_id")
    private String name;
    @SerializedName("begin_time")
    private long beginTime;
    @SerializedName("end_time")
    private long endTime;
    @SerializedName("eval_map")
    private JsonObject evalMap = new JsonObject();
    @SerializedName("items")
    private JsonArray items = new JsonArray();

    public SessionBody(String name) {
        this.name = name;
        this.beginTime = System.currentTimeMillis();
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public JsonObject getEvalMap() {
        return evalMap;
    }

    /**
     * Returns the live array, so SessionRecorder appends items to it in place. After
     * setItems(null), the session has no current item.
     */
    public JsonArray getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEvalMap(JsonObject evalMap) {
        this.evalMap = evalMap;
    }

    public void setItems(JsonArray items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

}
