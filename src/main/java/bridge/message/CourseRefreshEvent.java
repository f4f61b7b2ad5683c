package bridge.message;

/**
 * Asks an open course detail page to reload. Posted by the web page's backRefreshCourseDetails
 * call and by the replay page.
 */
public class CourseRefreshEvent {
    public String appointId;
    public int refreshValue;
    public int courseType;

    public CourseRefreshEvent(String appointId, int refreshValue, int courseType) {
        this.appointId = appointId;
        this.refreshValue = refreshValue;
        this.courseType = courseType;
    }
}
