/*
 * Holds one lesson response that fastjson maps by the @JSONField keys: the current and next unit,
 * the level test, sign-in state and several page URLs. Nested beans stay null when their key is
 * absent, while URL and sign-in fields default to empty strings.
 */
package com.gardenor.ecstudy.bean

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class ElfUnitLessonObjBean : Serializable {
    //当前unit
    @JSONField(name = "current_unit")
    var current_unit: ElfCurrentUnitBean? = null

    // 下一个unit
    @JSONField(name = "next_unit")
    var next_unit: ElfNextUnitBean? = null

    //精灵—夺宝地址
    @JSONField(name = "winning_url")
    var winning_url: String = ""

    //精灵—排行地址
    @JSONField(name = "rank_url")
    var rank_url: String = ""

    //精灵—任务中心地址
    @JSONField(name = "task_center_url")
    var task_center_url: String = ""

    //level test信息
    @JSONField(name = "level_test")
    var level_test: ElfLessonLevelTestBean? = null

    //当前用户unit签到
    @JSONField(name = "curr_sign_flag")
    var curr_sign_flag: String = ""

    //当前用户一共签到几次
    @JSONField(name = "curr_sign_num")
    var curr_sign_num: String = ""

    //勋章地址
    @JSONField(name = "medal_url")
    var medal_url: String = ""

    /**
     * The next-unit lock state is a string code, so compare with string equality; "1" means
     * unlocked.
     */
    companion object {
        // 下一个unit是否解锁，0：未解锁，1：已解锁
        const val NEXT_UNIT_STATE_LOCK = "0"
        const val NEXT_UNIT_STATE_UNLOCK = "1"
    }
}
