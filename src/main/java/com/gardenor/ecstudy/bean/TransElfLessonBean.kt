/*
 * Holds lesson position, level, unit, link and sign-in values plus island and group lists for
 * display.
 */
package com.gardenor.ecstudy.bean

import app.api.ResParser
import org.json.JSONObject

/**
 * landList and groupList have no defaults, so every construction must supply both.
 */
data class TransElfLessonBean (
    var landList: List<ElfIslandBean>,
    var groupList: List<String>,
    var current_study_position: Int = 0,
    var level_top_id: String = "",
    var level_name: String = "",
    var unit_id: String = "",
    var unit_name: String = "",
    var current_book_id: String = "",
    var rank_url: String = "",
    var task_center_url: String = "",
    var isNeedBottomMargin: Boolean = false,
    // 签到相关接口数据
    var winning_url: String = "",
    var curr_sign_flag: String = "",
    var curr_sign_num: String = "",
    var medal_url: String = "",
):ResParser {
    /**
     * The JSON passed in is never read, so fields keep their constructor values.
     */
    override fun parseRes(json: JSONObject?) {

    }
}
