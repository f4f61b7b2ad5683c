/*
 * Holds one island node of a unit map, filled by fastjson from JSON keys such as btn_name and
 * is_golden, plus fields that carry no JSON annotation. As a MultiItemEntity it lets a multi-type
 * BaseQuickAdapter pick a row layout through getItemType, which reads cardType. The companion
 * constants give the values used in island_type (as strings), status, item_golden and cardType.
 */
package com.gardenor.ecstudy.bean

import com.alibaba.fastjson.annotation.JSONField
import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

/**
 * @desc 新精灵岛 单个岛数据bean
 */
class ElfIslandBean : Serializable, MultiItemEntity {

    /**
     * The island_type codes are strings to match the JSON field; the defined codes skip 7 and run
     * up to 10.
     */
    companion object {
        //预习
        const val PREVIEW = "1"
        //复习
        const val REVIEW = "2"
        //奖励岛
        const val REWARDS = "3"
        //对话岛
        const val DIALOGUE = "4"
        //录音岛
        const val RECORD = "5"
        //单元测
        const val UNIT_TEST = "6"
        //复习岛1
        const val REVIEWONE = "8"
        //复习岛2
        const val REVIEWTWO = "9"
        //挑战岛
        const val CHALLENGE = "10"


        //未完成 岛-status状态
        const val STATE_LOCKED = 0
        /**
         * A status of 1 means unlocked but not finished, and 2 means unlocked and finished; the
         * field defaults to 0, STATE_LOCKED.
         */
        const val STATE_UNLOCKED_UNFINISHED = 1
        const val STATE_UNLOCKED_FINISHED = 2

        //金色岛-item_golden金色状态
        const val STATE_NOGOLDEN = 0
        /**
         * These are the values for item_golden, which is read from the JSON key is_golden and
         * defaults to 0, STATE_NOGOLDEN.
         */
        const val STATE_UNLOCKED_NOGOLDEN = 1
        const val STATE_UNLOCKED_ISGOLDEN = 2

        //精灵岛的节点类型，intro节点，lesson卡片,正常流程
        const val LESSON_CARD_TOP_TAG = 0
        /**
         * These cardType tags are returned unchanged by getItemType as the view type: top card,
         * center card, level test and jump to next level.
         */
        const val LESSON_CARD_CENTER_TAG = 1
        const val LESSON_LEVEL_TEST_TAG = 2
        const val JUMP_TO_NEXT_LEVEL_TAG = 3

    }

    /**
     * 岛名
     */
    @JSONField(name = "btn_name")
    var btn_name: String = ""
    /**
     * 岛类型
     */
    @JSONField(name = "island_type")
    var island_type: String = "1"
    /**
     * 岛类型
     */
    @JSONField(name = "island_type_en")
    var island_type_en: String = "1"
    /**
     * 状态
     */
    @JSONField(name = "status")
    var status: Int = 0
    /**
     * exp
     */
    @JSONField(name = "node_exp")
    var node_exp: String = "0"

    /**
     * 通关状态,正常流程
     */
    @JSONField(name = "is_golden")
    var item_golden: Int = 0
    /**
     * 当前进度,正常流程
     */
    @JSONField(name = "current_progress")
    var current_progress: String = "0"
    /**
     * 总进度,正常流程
     */
    @JSONField(name = "total_progress")
    var total_progress: String = "3"
    /**
     *专项id
     */
    var level_top_id: String = ""
    /**
     *专项名字
     */
    var level_name: String = ""
    /**
     * 单元id
     */
    var unit_id: String = ""
    /**
     * 单元名称
     */
    var unit_name: String = ""
    /**
     * 组集id
     */
    var book_id: String = ""

    var book_name: String = ""
    /**
     * 课程是否已上完 0 未上完 1上完
     */
    var is_end: String = "0"


    /**
     * 知识点
     */
    var knowledge_point: String = ""
    /**
     * 是否显示邀请班课弹框标示
     */
    var isInviteClassTip: Boolean = false

    /**
     * 是否当前学习课，待学
     */
    var isStudyCurLesson: Boolean = false

    /**
     * 是否当前学习岛
     */
    var isCurStudyLand: Boolean = false

    /**
     * 节点类别，练习，复习.......
     */
    var cardType: Int = 0
    //分组id
    var group: String = ""

    //offset
    var offset: Int = 0
    //color
    var color: Int = 0
    //跳转下一单元，层级测试 title
    var level_test_title: String = ""
    /**
     * Second part of the level test title, kept apart from level_test_title.
     */
    var level_test_title_sec: String = ""
    //跳转下一单元，层级id
    var next_level_id: String = ""
    /**
     * Target unit id and name for a jump-to-next-level node, alongside next_level_id.
     */
    var next_unit_id: String = ""
    var next_unit_name: String = ""
    //下一学习单元岛状态，0：置灰，1：可学
    var next_unit_is_lock: String = "0"


    /**
     * Returns cardType when it is one of the four tags, otherwise 0. For example, cardType 3 gives
     * 3, while an unknown value such as 7 falls back to the top card type.
     */
    override fun getItemType(): Int {
        when (cardType) {
            LESSON_CARD_TOP_TAG -> return 0
            LESSON_CARD_CENTER_TAG -> return 1
            LESSON_LEVEL_TEST_TAG -> return 2
            JUMP_TO_NEXT_LEVEL_TAG -> return 3
        }
        return 0
    }

    /**
     * Prints every declared field for logging, with item_golden shown under its JSON name
     * is_golden.
     */
    override fun toString(): String {
        return "ElfIslandBean(btn_name='$btn_name', island_type='$island_type', island_type_en='$island_type_en', status=$status, node_exp='$node_exp', " +
                "level_top_id='$level_top_id', level_name='$level_name', unit_id='$unit_id', unit_name='$unit_name', " +
                "book_id='$book_id', book_name='$book_name', is_end='$is_end', " +
                "knowledge_point='$knowledge_point', isInviteClassTip=$isInviteClassTip, isStudyCurLesson=$isStudyCurLesson, " +
                "isCurStudyLand=$isCurStudyLand, cardType=$cardType, group='$group', offset=$offset, color=$color, level_test_title='$level_test_title', level_test_title_sec='$level_test_title_sec', " +
                "next_level_id='$next_level_id', next_unit_id='$next_unit_id', next_unit_name='$next_unit_name', next_unit_is_lock='$next_unit_is_lock', is_golden='$item_golden', " +
                "total_progress='$total_progress', current_progress='$current_progress')"
    }


}
