package com.gardenor.ecstudy.bean

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

/**
 * @desc 新精灵岛当前学习节点层级测试岛数据bean
 */
class ElfLessonLevelTestBean : Serializable {
    /**
     * 岛数据状态
     */
    @JSONField(name = "status")
    var status: Int = 0
    /**
     * 层级专项id
     */
    @JSONField(name = "level_top_id")
    var level_top_id: String = ""
    /**
     *专项名称
     */
    @JSONField(name = "name")
    var name: String = ""
    //专项描述
    @JSONField(name = "desc")
    var desc: String = ""
}
