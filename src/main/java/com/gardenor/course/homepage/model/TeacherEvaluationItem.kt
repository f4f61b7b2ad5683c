/*
 * Holds the data for a teacher-evaluation card on the course home page, filled by fastjson from
 * keys set in the JSONField annotations. It gives the shared title fields through
 * BaseItemTitleInfo and reports a fixed view type. It counts as valid only when it carries at
 * least one evaluation option.
 */
package com.gardenor.course.homepage.model

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every field has a default, so keys missing from the JSON leave those defaults in place.
 */
data class TeacherEvaluationItem(
    @JSONField(name = "type")
    var type: Int = 0,

    @JSONField(name = "schedule_name")
    override var scheduleName: String = "",

    @JSONField(name = "schedule_tag")
    override var scheduleTag: String = "",

    @JSONField(name = "schedule_icon")
    override var scheduleIcon: String = "",

    @JSONField(name = "schedule_more")
    override var scheduleMoreText: String = "",

    @JSONField(name = "schedule_more_type")
    var scheduleMoreType: Int = 0,

    @JSONField(name = "schedule_more_url")
    override var scheduleMoreUrl: String = "",

    @JSONField(name = "teacher_id")
    var teacherId: String = "",

    @JSONField(name = "lesson_id")
    var lessonId: String = "", // 课程ID

    @JSONField(name = "teaPic")
    var teaPic: String = "", // 老师头像

    @JSONField(name = "title")
    var title: String = "",

    @JSONField(name = "subTitle")
    var subtitle: String = "",

    @JSONField(name = "list")
    var list: List<EvaluationOption> = emptyList(), // 评价选项集合
) : HomePageItem(), BaseItemTitleInfo {

    /**
     * Each option pairs a picture and text with a value and a jump route.
     */
    data class EvaluationOption(
        @JSONField(name = "pic")
        var pic: String = "",

        @JSONField(name = "text")
        var text: String = "",

        @JSONField(name = "value")
        var value: String = "",

        @JSONField(name = "jumpUrl")
        var jumpUrl: String = "", // 跳转路由
    )

    /**
     * Returns the view type 17 for every instance, whatever its data.
     */
    override fun getViewType(): Int = 17

    /**
     * JSON without a "list" key keeps the default empty list, so the item fails this check.
     */
    override fun isValid(): Boolean = list.isNotEmpty()
}
