/*
 * Turns the JSON "list" array into RegularBean entries that are appended to datas in array order.
 * Each entry keeps the raw time and a copy with the Arabic "ص"/"م" markers replaced by AM/PM. It
 * also maps the integer "week" field to both a weekday text key and a Chinese weekday label, and
 * keeps start_time and uniq_id.
 */
package com.gardenor.bespoke.bean

import app.api.ResParser
import java.io.Serializable
import org.json.JSONObject

//绑定时间中老师返回的时间数据
class TeacherBindTimeBean : ResParser, Serializable {
    var datas: MutableList<RegularBean> = mutableListOf()

    override fun parseRes(json: JSONObject?) {
        // A null response leaves datas as it was; calls never clear the list, so repeated parsing
        // adds to it.
        if (json == null) return

        //固定时间列表
        json.optJSONArray("list")?.let {
            for (i in 0 until it.length()) {
                // Elements that are not objects are skipped.
                it.optJSONObject(i)?.run {
                    val time = optString("time", "")
                    // A missing "week" counts as 1 (Monday). A value outside 1–7 gives the unknown
                    // key and label; for example, 7 gives "week_text_every_sunday".
                    val bean = RegularBean(time, time.replace("ص", "AM").replace("م", "PM"), when (optInt("week", 1)) {
                        1 -> "week_text_every_monday"
                        2 -> "week_text_every_tuesday"
                        3 -> "week_text_every_wednesday"
                        4 -> "week_text_every_thursday"
                        5 -> "week_text_every_friday"
                        6 -> "week_text_every_saturday"
                        7 -> "week_text_every_sunday"
                        else -> "coursedetail_pre_unknown"
                    }, when (optInt("week", 1)) {
                        1 -> "每周一"
                        2 -> "每周二"
                        3 -> "每周三"
                        4 -> "每周四"
                        5 -> "每周五"
                        6 -> "每周六"
                        7 -> "每周天"
                        else -> "未知"
                    }, optString("start_time", ""), optString("uniq_id", ""))
                    datas.add(bean)
                }
            }
        }
    }

    /*固定时间数据*/
    data class RegularBean(
            var time: String,//时间
            var arToEnTime: String,//阿拉伯文上下午标记替换为AM/PM后的时间
            var week: String,//周几文案的key
            var chineseWeek: String,//周几中文
            var startTime: String,//开始时间
            var id: String)//uniqId
}
