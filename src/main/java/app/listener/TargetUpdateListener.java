/*
 * Callback reporting updated study purposes keyed by string, or a plan item's changed target time.
 */
package app.listener;

import java.util.HashMap;

import studyplan.StudyPlanItem;
import studyplan.StudyPurpose;

public interface TargetUpdateListener {
    void onUpdateTarget(HashMap<String, StudyPurpose> studyPurposeList);

    void onUpdateTargetTime(StudyPlanItem studyPlanItem);
}
