/*
 * Serializable, fastjson-mapped holder for a course's star tallies: whether stars are allowed, the
 * course and completion totals, stars from the robot and the teacher, stars spent on gacha and the
 * user's current total. Each field maps to the snake_case key named in its annotation.
 */
package com.gardenor.coursedetail.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CourseStarListBean implements Serializable {
    @JSONField(name = "is_allowed")
    public boolean isAllowed;
    // 单节课总奖星个数
    @JSONField(name = "course_total_reward_star_num")
    public int courseTotalRewardStarNum;
    //  学生在单节课的完课奖星个数
    @JSONField(name = "course_completion_star_num")
    public int courseCompletionStarNum;
    // 机器人奖送星个数
    @JSONField(name = "elf_reward_star_num")
    public int elfRewardStarNum;
    // 老师奖送星个数
    @JSONField(name = "teacher_reward_star_num")
    public int teacherRewardStarNum;
    // 扭蛋消耗总星个数
    @JSONField(name = "gacha_star_cost")
    public int gachaStarCost;
    // 用户现存总 星个数
    @JSONField(name = "user_total_star_num")
    public int userTotalStarNum;
}
