/*
 * Upcoming class details mapped from JSON. Ids, types and times all stay as strings defaulting to
 * "", so absent keys never yield null and callers must parse the times themselves.
 */
package zenbeza.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Decription:即将上课课程信息
 */

public class ComingClassInfo {

    @JSONField(name = "ac_class_type")
    public String acClassType = "";

    @JSONField(name = "appoint_id")
    public String appointId = "";

    @JSONField(name = "book_type")
    public String bookType = "";

    @JSONField(name = "class_type")
    public String classType = "";

    @JSONField(name = "course_type")
    public String courseType = "";

    @JSONField(name = "end_time")
    public String endTime = "";

    @JSONField(name = "start_time")
    public String startTime = "";

}
