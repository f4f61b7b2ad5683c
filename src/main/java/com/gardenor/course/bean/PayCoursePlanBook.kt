/*
 * Fills plan-book counters from a JSON response via ResParser. Missing keys become 0 through
 * optInt. When an "h5_page" object is present, it also writes three of its strings into
 * GlobalParams.
 */
package com.gardenor.course.bean

import com.gardenor.basiclib.common.global.GlobalParams
import app.api.ResParser
import org.json.JSONObject

data class PayCoursePlanBook(var showStatus: Int = 0, var type: Int = 0, var goals: Int = 0,
                             var appointNum: Int = 0, var unAppointNum: Int = 0, var award: Int = 0) : ResParser {
    override fun parseRes(res: JSONObject) {
        showStatus = res.optInt("show_status")
        type = res.optInt("type")
        goals = res.optInt("goals")
        appointNum = res.optInt("appoint_num")
        unAppointNum = res.optInt("unappoint_num")
        award = res.optInt("award")
        // Without an "h5_page" object, parsing stops here and GlobalParams stays unchanged.
        val h5 = res.optJSONObject("h5_page") ?: return
        GlobalParams.appVersion = h5.optString("introduction")
        GlobalParams.buildTag = h5.optString("settings")
        GlobalParams.buildTime = h5.optString("notice_of_use")
    }
}
