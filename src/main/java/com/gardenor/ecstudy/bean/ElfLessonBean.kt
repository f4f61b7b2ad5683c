/*
 * Holds one lesson of the current unit as parsed by fastjson: its island list in note_list, its
 * knowledge point and its book, with class_end read from the JSON key is_end.
 */
package com.gardenor.ecstudy.bean

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

/**
 * @desc 精灵岛当前学习单元岛，上课后获得的唯一的gar_id和组集数据bean
 */
class ElfLessonBean : Serializable{

    /**
     * These are the values for class_end, which starts as LESSON_NOT_END.
     */
    companion object {
        //课程未上完
        const val LESSON_NOT_END = "0"
        //课程已上完
        const val LESSON_END = "1"
    }

    //某节课下的全部岛数据列表
    @JSONField(name = "note_list")
    var note_list: MutableList<ElfIslandBean>? = null
    /**
     * 知识点
     */
    @JSONField(name = "knowledge_point")
    var knowledge_point: String = ""
    @JSONField(name = "book_id")
    var book_id: String = ""
    /**
     * 课程是否已上完 0 未上完 1上完
     */
    @JSONField(name = "is_end")
    var class_end: String = LESSON_NOT_END
    @JSONField(name = "book_name")
    var book_name: String = ""
}
