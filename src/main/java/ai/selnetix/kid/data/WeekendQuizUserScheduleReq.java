package ai.selnetix.kid.data;

import java.util.List;

/**
 * Asks for the weekend quiz of a date.
 */
public class WeekendQuizUserScheduleReq {

    private String date;
    private List<String> supported;

    public WeekendQuizUserScheduleReq() {
    }

    public WeekendQuizUserScheduleReq(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<String> getSupported() {
        return supported;
    }

    public void setSupported(List<String> supported) {
        this.supported = supported;
    }

    /** The lesson module types this app can play. */
    public WeekendQuizUserScheduleReq setSupported(String... types) {
        this.supported = java.util.Arrays.asList(types);
        return this;
    }
}
