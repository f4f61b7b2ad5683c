/*
 * Serializable model that fastjson fills from a conversation payload, matching JSON keys to
 * properties through @JSONField names. Sentences use AiSentencesBean; the nested Speakers, Topic
 * and CoreSentences classes model the speaker list and the topic, with core sentences under the
 * topic. Being Serializable lets it travel inside AiConversationJumpBean.
 */
package com.gardenor.belvero.data

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class AiConversationRootBean : Serializable {

    /**
     * Stays null when the payload lacks this key, so callers must null-check the lists and topic.
     */
    @JSONField(name = "sentences")
    var sentencesList: MutableList<AiSentencesBean>? = null

    @JSONField(name = "speakers")
    var speakersList: MutableList<Speakers>? = null

    @JSONField(name = "topic")
    var topic: Topic? = null

    /**
     * Keeps this fixed default when the JSON has no title key.
     */
    @JSONField(name = "title")
    var title = "情景对话详情"

    // 用户对话的底部文案
    @JSONField(name = "video_label")
    var video_label = ""

    // 评分结果底部文案
    @JSONField(name = "evaluation_label")
    var evaluation_label = ""

    // 相似推荐情景底部文案
    @JSONField(name = "topic_label")
    var topic_label = ""

    // 最近记录底部文案
    @JSONField(name = "records_label")
    var records_label = ""

    // 背景图片
    @JSONField(name = "background_image")
    var background_image = ""

    // 评分结果
    @JSONField(name = "evaluation")
    var evaluation = ""

    class Speakers : Serializable {
        @JSONField(name = "avatar")
        var avatar = ""

        @JSONField(name = "nickname")
        var nickname = ""

        @JSONField(name = "role")
        var role = ""
    }

    class Topic : Serializable {
        @JSONField(name = "topic")
        var topic = ""

        @JSONField(name = "description")
        var description = ""

        @JSONField(name = "conversationId")
        var conversationId = ""

        /**
         * Null when the topic has no core_sentences key.
         */
        @JSONField(name = "core_sentences")
        var coreSentencesList: MutableList<CoreSentences>? = null
    }

    class CoreSentences : Serializable {
        @JSONField(name = "text")
        var text = ""
    }
}
