/*
 * Record of a user's name, avatar, share info, card list, content and up/down counts, filled in
 * place from a JSON response by parseRes; the no-arg constructor gives an instance ready to be
 * filled.
 */
package com.gardenor.coursedetail.bean

import com.gardenor.basiclib.ushare.ShareBean
import org.json.JSONObject
import app.api.ResParser

data class CardRecordBean(
    var nikeName: String?, var avatar: String?, var shareBean: ShareBean?, var cardList: MutableList<CardBean>?,
    var content: String?, var up: Int?, var down: Int?
) : ResParser {

    constructor() : this(
        "", "", null, null,
        "", 0, 0
    )

    override fun parseRes(obj: JSONObject?) {
        nikeName = obj?.optString("nikeName")
        avatar = obj?.optString("avatar")
        // A new ShareBean is made even without shareInfo, so its fields are then null while type
        // is 0.
        shareBean = ShareBean()
        val shareInfo = obj?.optJSONObject("shareInfo")
        shareBean?.type = 0
        shareBean?.title = shareInfo?.optString("title")
        shareBean?.content = shareInfo?.optString("content")
        shareBean?.url = shareInfo?.optString("url")
        shareBean?.pic = shareInfo?.optString("pic")
        // With a null obj, up, down and content become null rather than their defaults.
        up = obj?.optInt("up", 0)
        down = obj?.optInt("down", 0)
        content = obj?.optString("content", "")
        // cardList is replaced only when "list" exists, and non-object entries become all-null
        // CardBeans.
        obj?.optJSONArray("list")?.apply {
            val len = this.length()
            cardList = mutableListOf()
            for (index in 0 until len) {
                cardList?.add(CardBean.parse(this.optJSONObject(index)))
            }
        }


    }

}
