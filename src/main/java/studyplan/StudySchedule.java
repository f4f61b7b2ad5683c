/*
 * Parses a schedule module response. After ModuleBase handles the shared part, it reads the
 * schedule name and "more" text, then builds plans by calling StudyPlanInfo.parse on each "list"
 * entry and skipping entries that are not objects.
 */
package studyplan;

import com.gardenor.course.bean.ModuleBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudySchedule extends ModuleBase {

    public String scheduleName;
    public String scheduleMore;
    public List<StudyPlanInfo> plans;

    @Override
    public void parseRes(JSONObject data) throws JSONException {
        // The base parse runs before the null check, so it receives null data as well.
        super.parseRes(data);

        if (data == null) {
            return;
        }

        scheduleName = data.optString("schedule_name");
        scheduleMore = data.optString("schedule_more");

        JSONArray array = data.optJSONArray("list");
        int length = array == null ? 0 : array.length();

        // plans is replaced on every parse, so earlier plans are discarded. With null data the
        // method returns early, and plans keeps its previous value, which is null if it was never
        // parsed.
        plans = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            StudyPlanInfo plan = StudyPlanInfo.parse(array.optJSONObject(i));
            if (plan != null) {
                plans.add(plan);
            }
        }
    }
}
