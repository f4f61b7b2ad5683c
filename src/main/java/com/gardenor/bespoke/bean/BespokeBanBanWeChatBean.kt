/*
 * Holds the image URL, jump link and on/off flag read from JSON.
 */
package com.gardenor.bespoke.bean

import app.api.ResParser
import org.json.JSONException
import org.json.JSONObject

/**
 * @description 班班图bean对象
 */
data class BespokeBanBanWeChatBean(
    var bottomImageUrl: String? = null,// 班班图图片
    var jumpUrl: String? = null,// 跳转链接
    var is_switch: String? = null// 开关0：关闭、1：开启

) :
    ResParser {

    @Throws(JSONException::class)
    override fun parseRes(res: JSONObject) {
        is_switch = res.optString("is_switch", "")
        jumpUrl =   res.optString("jump_url", "")
        bottomImageUrl = res.optString("img", "")
    }

    fun shouldShowBanBan(): Boolean {
        // Only the exact string "1" counts as on, so a missing key gives "" and false.
        return is_switch == "1"
    }

}
