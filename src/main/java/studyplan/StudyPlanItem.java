/*
 * Fastjson-bound study plan option: each field is filled from the JSON key named in its
 * @JSONField, for example "title_key" into titleKey, and contentText holds the plan's content.
 */
package studyplan;

import com.alibaba.fastjson.annotation.JSONField;

public class StudyPlanItem {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "title_key")
    public String titleKey;

    @JSONField(name = "name_key")
    public String nameKey;

    @JSONField(name = "week_lessons")
    public String weekLessons;

    @JSONField(name = "content_key")
    public String contentKey;

    /**
     * 学习计划内容
     */
    @JSONField(name = "content_text")
    public String contentText;
}
