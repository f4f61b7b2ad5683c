/*
 * Holds a pending achievement's ids, share data and media references, with JSONField names mapping
 * the snake_case keys. parseRes fills this same instance by having fastjson parse the whole object
 * into a temporary copy and then copying each field across.
 */
package com.gardenor.achievement.bean

import app.api.ResParser
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONField
import org.json.JSONObject

class AchievementPendingBean : ResParser {

    @JSONField(name = "activation_id")
    var activationId: String = ""

    @JSONField(name = "dim_name")
    var dimName: String? = null

    @JSONField(name = "share_text")
    var shareText: String? = null

    @JSONField(name = "share_url")
    var shareUrl: String? = null

    @JSONField(name = "page_url")
    var pageUrl: String? = null

    @JSONField(name = "unlock_audio")
    var unlockAudio: String? = null

    @JSONField(name = "unlock_animation")
    var unlockAnimation: String? = null

    @JSONField(name = "display_animation")
    var displayAnimation: String? = null

    /**
     * A null obj, or a null parse result, returns early and leaves every field with its earlier
     * value.
     */
    override fun parseRes(obj: JSONObject?) {
        if (obj != null) {
            // Going through the object's string form lets fastjson apply the JSONField key
            // mappings.
            val temp = JSON.parseObject(obj.toString(), AchievementPendingBean::class.java) ?: return
            shareUrl = temp.shareUrl
            shareText = temp.shareText
            pageUrl = temp.pageUrl
            unlockAudio = temp.unlockAudio
            activationId = temp.activationId
            dimName = temp.dimName
            unlockAnimation = temp.unlockAnimation
            displayAnimation = temp.displayAnimation
        }
    }
}
