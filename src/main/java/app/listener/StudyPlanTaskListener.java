/*
 * Callback through which study-plan task views report item clicks, text edits and removals by plan
 * sid.
 */
package app.listener;

import com.gardenor.course.planning.bean.NewStudyPlanHistoryBean;

public interface StudyPlanTaskListener {
    void onTaskItemClick(int preClickSid, NewStudyPlanHistoryBean.StudyPlanTaskBean bean2);

    void onTaskTextChanged(int studyPlanSid,String content);

    void onTaskRemoved(int studyPlanSid);
}
