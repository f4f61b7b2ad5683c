/*
 * Fastjson-bound study purpose option with an id and name key from "id" and "name_key".
 */
package studyplan;

import com.alibaba.fastjson.annotation.JSONField;

public class StudyPurpose {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "name_key")
    public String nameKey;
}
