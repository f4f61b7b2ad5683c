/*
 * Level test state filled by hand from an org.json object through ResParser.parseRes instead of by
 * a mapping library.
 */
package com.gardenor.ecstudy.bean

import app.api.ResParser
import org.json.JSONObject

data class LevelTestBean(
    var exam_status: String = "", //状态 0:未考试，1:考试完成，2：考试已过期
    var test_url: String = "", //考试地址
    var report_url: String = "", //报告地址
    var tips: String = "" //提示语
) : ResParser {
    override fun parseRes(json: JSONObject?) {
        // A null object leaves all four fields as they were.
        if (json == null) {
            return
        }
        // optString gives an empty string for a missing key, so exam_status then matches no status
        // constant.
        exam_status = json.optString("exam_status")
        test_url = json.optString("test_url")
        report_url = json.optString("report_url")
        tips = json.optString("tips")
    }

    companion object {
        // 未考试
        const val STATUS_UN_TEST = "0"
        // 考完了
        const val STATUS_TEST_FINISH = "1"
        // 过期了
        const val STATUS_OVERDUE = "2"
    }
}
