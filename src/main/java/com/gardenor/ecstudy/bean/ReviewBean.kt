/*
 * Pairs a URL with a paper id, both parsed from JSON.
 */
package com.gardenor.ecstudy.bean

import app.api.ResParser
import org.json.JSONObject

data class ReviewBean(var url: String = "", var paper_id: String = "0") : ResParser {
    override fun parseRes(jsonObject: JSONObject?) {
        if (jsonObject == null) return
        url = jsonObject.optString("url")
        // A missing key replaces the default "0" with an empty string.
        paper_id = jsonObject.optString("paper_id")
    }
}
