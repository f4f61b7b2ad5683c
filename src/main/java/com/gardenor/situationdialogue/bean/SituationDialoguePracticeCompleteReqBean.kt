/*
 * Holds a practice-completion request for fastjson: the record and scenario ids, plus one
 * UtteranceBean per utterance with its text, score, recording URL and raw score detail. JSONField
 * maps properties to snake_case keys.
 */
package com.gardenor.situationdialogue.bean

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField

class SituationDialoguePracticeCompleteReqBean {
    @JSONField(name = "record_id")
    var recordId: String? = null

    @JSONField(name = "scenario_id")
    var scenarioId: String? = null

    var utterances: List<UtteranceBean> = emptyList()

    data class UtteranceBean(
        var id: Long = 0,
        @field:JSONField(name = "actual_content")
        var actualContent: String? = null,
        @field:JSONField(name = "utterance_score")
        var utteranceScore: Int = 0,
        @field:JSONField(name = "recording_url")
        var recordingUrl: String? = null,
        @field:JSONField(name = "score_detail")
        var scoreDetail: List<JSONObject> = emptyList()
    )
}
