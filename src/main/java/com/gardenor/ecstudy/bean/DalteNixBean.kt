/*
 * Holds a picture book's play status, name and two URLs, which parseRes overwrites from a JSON
 * object.
 */
package com.gardenor.ecstudy.bean

import app.api.ResParser
import org.json.JSONObject

data class DalteNixBean(
        var video_status: String = "",
        var name: String = "",
        var kg_url: String = "",
        var detail_url: String = ""
) : ResParser {
    /**
     * These are the values video_status may hold. They are kept as strings so they can be matched
     * directly against the parsed text.
     */
    companion object {//绘本的播放状态
        const val STATUS_UNFINISH = "1"  //未完成
        const val STATUS_ING = "2"
        const val STATUS_FINISH = "3"  //已完成
        const val STATUS_FINISH_ERROR = "4"  //完成错误
    }

    override fun parseRes(jsonObject: JSONObject?) {
        if (jsonObject == null) {
            return
        }
        // Any key missing from the object becomes an empty string, replacing the earlier value.
        video_status = jsonObject.optString("video_status")
        name = jsonObject.optString("name")
        kg_url = jsonObject.optString("kg_url")
        detail_url = jsonObject.optString("detail_url")
    }
}
