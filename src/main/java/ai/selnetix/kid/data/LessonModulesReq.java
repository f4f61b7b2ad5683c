/*
 * Asks for a lesson's modules by purchase id and schedule id, plus the module types the app
 * supports. The two-argument constructor leaves supported null, so it must be set afterwards,
 * either from a list or with the varargs form, which returns this so it can be chained onto
 * construction.
 */
package ai.selnetix.kid.data;

import java.util.List;

/**
 * Asks for the modules of a lesson.
 */
public class LessonModulesReq {

    private String purchased_id;
    private String schedule_id;
    private List<String> supported;

    public LessonModulesReq() {
    }

    public LessonModulesReq(String purchased_id, String schedule_id) {
        this.purchased_id = purchased_id;
        this.schedule_id = schedule_id;
    }

    public String getPurchased_id() {
        return purchased_id;
    }

    public void setPurchased_id(String purchased_id) {
        this.purchased_id = purchased_id;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public List<String> getSupported() {
        return supported;
    }

    public void setSupported(List<String> supported) {
        this.supported = supported;
    }

    /** The lesson module types this app can play. */
    public LessonModulesReq setSupported(String... types) {
        // Arrays.asList gives a fixed-size list backed by the array, so adding to or removing from
        // what getSupported() returns throws.
        this.supported = java.util.Arrays.asList(types);
        return this;
    }
}
