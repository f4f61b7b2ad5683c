package com.gardenor.ecstudy.bean

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

/**
 * @desc 新精灵岛当前学习单元岛数据bean
 */
class ElfCurrentUnitBean : Serializable {
    //node的列表
    @JSONField(name = "list")
    var list: MutableList<ElfLessonBean>? = null
    /**
     * 单元所属专项id
     */
    @JSONField(name = "level_top_id")
    var level_top_id: String = ""
    /**
     * 单元所属专项名称
     */
    @JSONField(name = "level_name")
    var level_name: String = ""
    /**
     * 当前学习单元岛id
     */
    @JSONField(name = "unit_id")
    var unit_id: String = ""
    /**
     * 当前学习岛名称
     */
    @JSONField(name = "unit_name")
    var unit_name: String = ""
    //学生当前应学jld教材id
    @JSONField(name = "current_book_id")
    var current_book_id: String = ""
}
