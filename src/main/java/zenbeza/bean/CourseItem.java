/*
 * One course entry mapped from JSON. Most fields are strings defaulting to "", and btnStatus is an
 * int defaulting to 0. The JSON key ai_course_id maps to zenbeZaId, so renaming the Java field
 * does not affect parsing.
 */
package zenbeza.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Decription:  Json 解析后的数据实体类
 */

public class CourseItem {

    @JSONField(name = "ai_course_id")
    public String zenbeZaId = "";    // 课程 id
    @JSONField(name = "btn_status")
    public int btnStatus = 0;     // 教室 按钮状态
    @JSONField(name = "btn_status_label")
    public String btnStatusLabel = ""; // 预约标签
    @JSONField(name = "course_code")
    public String courseCode = "";    // 课程编号
    @JSONField(name = "course_type")
    public String courseType = "";   // 课程类型
    @JSONField(name = "cover")
    public String cover = "";    // 课程封面图
    @JSONField(name = "name")
    public String name = "";     // 课程标题
    @JSONField(name = "schedule_id")
    public String scheduleId = "";  // 课程预约表id
    /**
     * Kept as text, so comparing two values as strings orders "10" before "9".
     */
    @JSONField(name = "sort")
    public String sort = "";      // 排序
    @JSONField(name = "start_time")
    public String startTime = "";  // 课程开始时间
    @JSONField(name = "end_time")
    public String endTime = "";   // 课程结束时间

}
