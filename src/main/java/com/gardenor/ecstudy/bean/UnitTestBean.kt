/*
 * Holds a unit-test response: parseRes copies its five string fields from same-named JSON keys,
 * and the companion defines the status codes "0" to "3".
 */
package com.gardenor.ecstudy.bean

import app.api.ResParser
import org.json.JSONObject

data class UnitTestBean(
    var status: String = "",
    var tips: String = "",
    var test_url: String = "",
    var report_url: String = "",
    var detail_url: String = "",
) : ResParser {

    override fun parseRes(json: JSONObject?) {
        // Null input returns early, keeping the defaults or earlier values.
        if (json == null) {
            return
        }
        // optString gives an empty string for a missing key.
        status = json.optString("status")
        tips = json.optString("tips")
        test_url = json.optString("test_url")
        report_url = json.optString("report_url")
        detail_url = json.optString("detail_url")
    }

    companion object {
        const val STATUS_NOT_JUMP = "0"
        const val STATUS_JUMP_1 = "1"
        const val STATUS_JUMP_2 = "2"
        const val STATUS_JUMP_3 = "3"
    }

}
