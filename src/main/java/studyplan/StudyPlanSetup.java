/*
 * Fastjson-bound data for choosing a plan: student level, purpose options, plan options and a link
 * to contact the master teacher, each read from its annotated key.
 */
package studyplan;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class StudyPlanSetup {

    /** 学生等级 */
    @JSONField(name = "stu_level")
    public String stuLevel;

    /** 学习目的 */
    @JSONField(name = "select_purpose_list")
    public ArrayList<StudyPurpose> purposeOptions;

    /** 选中的学习计划 */
    public StudyPlanItem selectedPlan;

    /** 学习计划 */
    @JSONField(name = "select_plan_list")
    public ArrayList<StudyPlanItem> planOptions;

    public String remark;

    /** 联系辅导老师 */
    @JSONField(name = "contact_master_teacher_url")
    public String contactMasterTeacherUrl;
}
