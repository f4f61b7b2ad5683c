/*
 * Carries a lesson's homework answers as a lesson id, a request id and a list of result strings.
 * It is built either empty and filled through setters, or in one step by the three-argument
 * constructor.
 */
package ai.selnetix.kid.data;

import java.util.List;

/**
 * The answers of a lesson's homework.
 */
public class HomeworkSubmitReq {

    private String lesson_id;
    private String request_id;
    /**
     * Held by reference, not copied; a null or empty list is stored as it is.
     */
    private List<String> result;

    public HomeworkSubmitReq() {
    }

    public HomeworkSubmitReq(String lesson_id, String request_id, List<String> result) {
        this.lesson_id = lesson_id;
        this.request_id = request_id;
        this.result = result;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
