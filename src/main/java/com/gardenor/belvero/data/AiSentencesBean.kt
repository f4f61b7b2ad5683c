/*
 * Serializable sentence model parsed by fastjson and also used as a multi-type list item whose
 * view type comes from its role string. isExpand and isVoicePlaying have no @JSONField annotation
 * and are per-row flags.
 */
package com.gardenor.belvero.data

import com.alibaba.fastjson.annotation.JSONField
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class AiSentencesBean : Serializable, MultiItemEntity {
    @JSONField(name = "right")
    var right = false // 用户语音是否正确

    @JSONField(name = "audio")
    var audio = ""

    @JSONField(name = "judgement")
    var judgement = ""

    @JSONField(name = "role")
    var role = ""// AI / USER

    @JSONField(name = "text")
    var text = ""

    // 是否展开
    var isExpand: Boolean = false

    // 语音是否在播放
    var isVoicePlaying = false

    // 用来区分是ai/用户
    override fun getItemType(): Int {
        // Only the exact, case-sensitive "AI" role gives tag 1; "USER", an empty role or any other
        // value gives tag 2.
        return if (AI_CONVERSATION == role) {
            AI_CONVERSATION_TAG
        } else {
            USER_CONVERSATION_TAG
        }
    }

    override fun toString(): String {
        // Delegates to Any.toString, so it prints class name and hash code, not fields.
        return super.toString()
    }

    companion object {
        /**
         * ai对话标识
         */
        const val AI_CONVERSATION = "AI"

        /**
         * 用户对话标识
         */
        const val USER_CONVERSATION = "USER"

        /**
         * ai对话的标识，用于区分
         */
        const val AI_CONVERSATION_TAG = 1

        /**
         * 用户对话的标识，用于区分
         */
        const val USER_CONVERSATION_TAG = 2
    }
}
