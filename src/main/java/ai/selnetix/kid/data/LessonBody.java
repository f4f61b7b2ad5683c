/*
 * Holds the record of one lesson run: ids, start and end times, star count, a completion flag, the
 * list of recorded sessions and an eval map of counters. The constructor stamps the start time,
 * builds six numeric counters at zero and assigns a fresh record id. Callers append to the list
 * returned by getSessions, change counter values inside the JsonObject returned by getEvalMap, and
 * add string-valued entries through addToEvalMap. The SerializedName annotations give each field
 * its snake_case key when the object is converted with Gson.
 */
package ai.selnetix.kid.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LessonBody {
    /**
     * Starts at 2 and changes only through setSchemaVersion.
     */
    @SerializedName("schema_version")
    private int schemaVersion = 2;
    @SerializedName("child_id")
    private String childId;
    @SerializedName("star_number")
    private int starNumber = 0;
    /**
     * Stored as an int rather than a boolean. It has no setter and only completed() changes it,
     * always to 1.
     */
    @SerializedName("is_complete")
    private int complete = 0;
    @SerializedName("skip_session")
    private boolean skipSession = false;
    @SerializedName("begin_time")
    private long beginTime;
    @SerializedName("end_time")
    private long endTime;
    /**
     * Written only by setEndTime, so it always equals end_time once that setter has run and stays
     * 0 before.
     */
    @SerializedName("time")
    private long time;
    @SerializedName("record_id")
    private String recordId;
    @SerializedName("schedule_id")
    private String scheduleId;
    @SerializedName("user_course_id")
    private String userCourseId;
    /**
     * Starts as an empty list so callers can add through getSessions() straight away. setSessions
     * can replace it with any list, including null.
     */
    @SerializedName("sessions")
    private List<SessionBody> sessions = new ArrayList<>();
    /**
     * Keys are the decimal strings "0", "1", "2", and so on. Each value is a one-element array
     * holding an object with "eval" and "value" properties.
     */
    @SerializedName("eval_map")
    private JsonObject evalMap;

    /**
     * initEvalMap must run before anything reads the eval map. reset() supplies the first record
     * id. beginTime is wall-clock milliseconds at construction.
     */
    public LessonBody(String scheduleId, String childId, String userCourseId) {
        this.scheduleId = scheduleId;
        this.childId = childId;
        this.userCourseId = userCourseId;
        this.beginTime = System.currentTimeMillis();

        initEvalMap();
        reset();
    }

    /**
     * The "value" is numeric zero, so a later getAsInt can read it and add to it.
     */
    private JsonArray createEval(String eval) {
        JsonArray evalArr = new JsonArray(1);
        JsonObject evalMap = new JsonObject();
        evalMap.addProperty("eval", eval);
        evalMap.addProperty("value", 0);
        evalArr.add(evalMap);
        return evalArr;
    }

    /**
     * Same shape as createEval, but "value" is stored as a string taken from the caller.
     */
    private JsonArray createUnityEval(String eval, String value) {
        JsonArray evalArr = new JsonArray(1);
        JsonObject evalMap = new JsonObject();
        evalMap.addProperty("eval", eval);
        evalMap.addProperty("value", value);
        evalArr.add(evalMap);
        return evalArr;
    }

    /**
     * Assigns a new map rather than clearing the old one. The six counters take keys "0" to "5" in
     * the order listed.
     */
    private void initEvalMap() {
        evalMap = new JsonObject();
        evalMap.add("0", createEval("MouthOpen"));
        evalMap.add("1", createEval("FaceLost"));
        evalMap.add("2", createEval("NoSpeak"));
        evalMap.add("3", createEval("QuizCorrectNum"));
        evalMap.add("4", createEval("QuizTotalNum"));
        evalMap.add("5", createEval("VideoTotalInteraction"));
    }

    /**
     * The new key is the current entry count. With the six defaults, the first call writes key "6"
     * and the next writes "7". A repeated eval name adds a further entry instead of replacing the
     * earlier one.
     */
    public void addToEvalMap(String eval, String value) {
        evalMap.add(String.valueOf(evalMap.size()), createUnityEval(eval, value));
    }

    public void completed() {
        this.complete = 1;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getChildId() {
        return childId;
    }

    public int getComplete() {
        return complete;
    }

    public long getEndTime() {
        return endTime;
    }

    public JsonObject getEvalMap() {
        return evalMap;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public int getSchemaVersion() {
        return schemaVersion;
    }

    public List<SessionBody> getSessions() {
        return sessions;
    }

    public int getStarNumber() {
        return starNumber;
    }

    public String getUserCourseId() {
        return userCourseId;
    }

    /**
     * Changes only the record id, to a random UUID in upper case, and returns this for chaining.
     * Sessions, times and counters are kept.
     */
    public LessonBody reset() {
        this.recordId = UUID.randomUUID().toString().toUpperCase();
        return this;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    /**
     * Writes the same value to both end_time and time.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        this.time = endTime;
    }

    public void setEvalMap(JsonObject evalMap) {
        this.evalMap = evalMap;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSchemaVersion(int schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    public void setSessions(List<SessionBody> sessions) {
        this.sessions = sessions;
    }

    public void setSkipSession(boolean skipSession) {
        this.skipSession = skipSession;
    }

    public void setStarNumber(int starNumber) {
        this.starNumber = starNumber;
    }

    public void setUserCourseId(String userCourseId) {
        this.userCourseId = userCourseId;
    }
}
