/*
 * Builds a LessonBody from a stream of events carrying JSON payloads. Each event goes first to the
 * open SessionRecorder, and only events it does not consume are handled here. ModuleStart opens a
 * new session after removing any earlier record and cache directory with the same module name.
 * ModuleEnd closes the session into the lesson's list, QuizResult adds to a counter, TotalStars
 * sets the star count, and WrapEvent appends a string eval. Most of these steps persist the lesson
 * through CourseRecordHelper, keyed by user course id. quitLesson closes any open session and
 * marks the lesson complete with an end time.
 */
package ai.selnetix.kid.data;

import ai.selnetix.kid.utils.CourseRecordHelper;
import ai.selnetix.kid.utils.FileUtils;
import ai.selnetix.kid.utils.GkidFileUtils;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LevelLogger;

import java.util.Map;

public class LessonRecorder implements EventRecorder {

    private static final String TAG = "UnityPlayerActivity";

    private LessonBody lesson;
    private SessionRecorder currentSession;
    /**
     * Taken from the value of a "VideoTotalInteraction" quiz result. checkSkip compares the number
     * of recorded sessions against it.
     */
    private int videoSessionCount = 0;
    private String courseType;

    public LessonRecorder(String scheduleId, String childId, String userCourseId, String courseType) {
        lesson = new LessonBody(scheduleId, childId, userCourseId);
        this.courseType = courseType;
    }

    /**
     * Continues an existing LessonBody, keeping its sessions, counters and record id.
     */
    public LessonRecorder(LessonBody lesson, String courseType) {
        this.lesson = lesson;
        this.courseType = courseType;
    }

    private void addUnityEvalMap(String key, String value) {
        Log.i(TAG, "addUnityEvalMap() key = [" + key + "], value = [" + value + "]");
        lesson.addToEvalMap(key, value);
    }

    /**
     * Acts only for "reading-video". The skip flag ends true when fewer sessions were recorded
     * than videoSessionCount. For example, a count of 3 with 2 sessions gives true, and 3 sessions
     * gives false. If no VideoTotalInteraction arrived, the count stays 0 and the flag is set
     * false.
     */
    private void checkSkip() {
        if ("reading-video".equals(courseType)) {
            Log.i(TAG, "checkSkip()");
            lesson.setSkipSession(lesson.getSessions().size() < videoSessionCount);
        }
    }

    /**
     * Removes at most one session, the first whose name matches. Each stored session needs a
     * non-null name because equals is called on it.
     */
    private void deleteRecordCache(String lastRecord) {
        SessionBody deleteItem = null;
        for (SessionBody item : lesson.getSessions()) {
            if (item.getName().equals(lastRecord)) {
                deleteItem = item;
                break;
            }
        }

        if (deleteItem != null) {
            LevelLogger.logInfo(TAG, String.format("Delete last record(%s) cache", lastRecord));
            lesson.getSessions().remove(deleteItem);
        }
    }

    /**
     * Removes the directory named after the module under the course record path, so a restarted
     * module starts without earlier files.
     */
    private void deleteVideoCache(String lastRecord) {
        String path = GkidFileUtils
                .getCourseRecordPath(AppDeviceInfo.getAppContext()) + "/" + lastRecord;
        FileUtils.deleteDirectory(path);
        Log.i(TAG, "VideoProcessingUtil:remove session dir: " + path);
    }

    public String getCurrentSessionId() {
        return currentSession == null ? "Unknown" : currentSession.getName();
    }

    public LessonBody getLesson() {
        return lesson;
    }

    public void openMouth() {
        quizResult("MouthOpen", 1);
    }

    @Override
    public boolean process(Event event, String data) {
        try {
            if (currentSession != null && currentSession.process(event, data)) {
                return true;
            }

            JsonObject obj = new JsonParser().parse(data).getAsJsonObject();
            switch (event) {
                case ModuleStart: {
                    String moduleName = obj.get("ModuleName").getAsString();
                    // Saves the lesson as it stands before the new session replaces any earlier
                    // one of this name.
                    if ("StartClassModule".equals(moduleName)) {
                        saveRecord();
                    }
                    // Both deletions run before the new session is created, so a module started
                    // again replaces its earlier session and files instead of adding a duplicate.
                    deleteVideoCache(moduleName);
                    deleteRecordCache(moduleName);
                    currentSession = new SessionRecorder(moduleName, courseType);
                    break;
                }

                case ModuleEnd: {
                    if (currentSession != null) {
                        lesson.getSessions().add(currentSession.close());
                        currentSession = null;
                    } else {
                        Log.i(TAG, "process() current module is empty");
                    }
                    // Saves even when no session was open.
                    saveRecord();
                    break;
                }

                case QuizResult: {
                    String eval = obj.get("Eval").getAsString();
                    int value = obj.get("Value").getAsInt();
                    // Sets the skip flag to true straight away. quitLesson recomputes it through
                    // checkSkip.
                    if ("VideoTotalInteraction".equals(eval)) {
                        videoSessionCount = value;
                        lesson.setSkipSession(true);
                    }
                    // The counter for this eval starts at 0, so one VideoTotalInteraction result
                    // of 4 makes its value 4.
                    quizResult(eval, value);
                    saveRecord();
                    break;
                }

                case TotalStars: {
                    lesson.setStarNumber(obj.get("StarNumber").getAsInt());
                    saveRecord();
                    break;
                }

                // Unlike the other handled events, this one does not save the record.
                case WrapEvent:
                    addUnityEvalMap(obj.get("key").getAsString(),
                            obj.get("value").getAsString());
                    break;
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Event Error ", e);
        }

        return true;
    }

    /**
     * The open session is closed first so that checkSkip counts it. After that the lesson is
     * marked complete and end time is stamped. Returns this for chaining.
     */
    public LessonRecorder quitLesson() {
        Log.i(TAG, "quitLesson()");
        if (currentSession != null) {
            lesson.getSessions().add(currentSession.close());
            currentSession = null;
        }

        checkSkip();

        lesson.completed();
        lesson.setEndTime(System.currentTimeMillis());
        return this;
    }

    /**
     * Scans every eval-map entry for the first object whose "eval" equals the name, then adds
     * value to its numeric "value". Two calls of openMouth take MouthOpen from 0 to 2. An unknown
     * name is logged and ignored.
     */
    public void quizResult(String eval, int value) {
        JsonObject finalData = null;
        for (Map.Entry<String, JsonElement> obj : lesson.getEvalMap().entrySet()) {
            boolean found = false;
            for (JsonElement data : obj.getValue().getAsJsonArray()) {
                JsonObject d = data.getAsJsonObject();
                if (d.get("eval").getAsString().equals(eval)) {
                    finalData = d;
                    found = true;
                    break;
                }
            }

            if (found) {
                break;
            }
        }

        if (finalData == null) {
            Log.e(TAG, String.format("quizResult() eval(%s) not support", eval));
            return;
        }

        finalData.addProperty("value", finalData.get("value").getAsInt() + value);
    }

    /**
     * Gives the lesson a new record id only. Sessions, counters, stars and times carry over.
     */
    public LessonRecorder reset() {
        lesson.reset();

        return this;
    }

    /**
     * Persists the whole lesson under its user course id on every call.
     */
    public void saveRecord() {
        Log.i(TAG, "saveRecord()");
        CourseRecordHelper.save(AppDeviceInfo.getAppContext(), lesson.getUserCourseId(), lesson);
    }
}
