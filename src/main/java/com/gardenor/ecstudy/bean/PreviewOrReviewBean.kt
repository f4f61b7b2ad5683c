/*
 * Carries nine text fields for a preview or review item, and parseRes reads each one from the JSON
 * key of the same name. Every field stays a String, so flags such as show, click and isOld are
 * text rather than booleans.
 */
package com.gardenor.ecstudy.bean

import app.api.ResParser
import org.json.JSONObject

data class PreviewOrReviewBean(
        var show: String = "",
        var click: String = "",
        var isOld: String = "",
        var status: String = "",
        var credit: String = "",
        var desc: String = "",
        var homeWorkId: String = "",
        var packageUrl: String = "",
        var genieExp: String = ""
) : ResParser {
    override fun parseRes(jsonObject: JSONObject?) {
        // A null object returns early and keeps all current values.
        if (jsonObject == null) {
            return
        }
        show = jsonObject.optString("show")
        click = jsonObject.optString("click")
        isOld = jsonObject.optString("isOld")
        status = jsonObject.optString("status")
        credit = jsonObject.optString("credit")
        desc = jsonObject.optString("desc")
        homeWorkId = jsonObject.optString("homeWorkId")
        packageUrl = jsonObject.optString("packageUrl")
        genieExp = jsonObject.optString("genieExp")
    }
}
