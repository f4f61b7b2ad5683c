/*
 * Course list page mapped from JSON. The list and the upcoming-class object stay null when their
 * keys are absent, while numbers default to 0 and text to "".
 */
package zenbeza.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CourseListResponse {
    @JSONField(name = "more")
    public int more = 0; // 是否有更多
    @JSONField(name = "tips")
    public String tips = "";  // 上课提示
    /**
     * Remains null, not empty, when the response has no list key.
     */
    @JSONField(name = "list")
    public List<CourseItem> list = null;
    @JSONField(name = "coming")
    public ComingClassInfo coming = null;
    @JSONField(name = "coming_ai_class_room_type")
    public int comingAiClassRoomType = 0;
    @JSONField(name = "coming_ai_class_room_tips")
    public String comingAiClassRoomTips = "";
}
