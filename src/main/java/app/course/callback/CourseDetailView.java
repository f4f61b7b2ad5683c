package app.course.callback;

import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.ui.BaseFragment;

/**
 * A detail page hosted inside a parent detail fragment: the parent hands it the refreshed course
 * bean and registers itself for class-entry clicks.
 */
public interface CourseDetailView {
    void setPatentFrag(BaseFragment parent);

    void updateCourseInfo(Course1v1DetailBean bean);
}
