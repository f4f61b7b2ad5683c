/*
 * Course series mapped from JSON. Every field defaults to "", so missing keys give empty strings.
 */
package zenbeza.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description: 课程系列
 */
public class CourseSeries {
    @JSONField(name = "course_code")
    public String courseCode = "";    // 课程编号
    @JSONField(name = "title")
    public String title = "";         // 课程系列标题
    @JSONField(name = "sub_title")
    public String subTitle = "";      // 副标题
    @JSONField(name = "cover")
    public String cover = "";         // 课程封面
    @JSONField(name = "banner")
    public String banner = "";        // banner 封面
    /**
     * Both counts are kept as strings and need parsing before any arithmetic.
     */
    @JSONField(name = "course_num_total")
    public String courseNumTotal = ""; // 课程包下课程总数
    @JSONField(name = "course_num_gen")
    public String courseNumGen = "";    // 已产生的课程数量

}
