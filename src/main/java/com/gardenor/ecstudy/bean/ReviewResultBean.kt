/*
 * Holds three review result values as strings and fills them from a JSON object through its
 * ResParser override.
 */
package com.gardenor.ecstudy.bean

import app.api.ResParser
import org.json.JSONObject

data class ReviewResultBean (
     var exp: String = "",
     var follow_answer_score: String = "",
     var accuracy_rate: String = "",
     ): ResParser {
     override fun parseRes(json: JSONObject?) {
          // A null object returns at once, keeping every field's current value.
          json ?: return
          exp = json.optString("exp")
          follow_answer_score = json.optString("follow_answer_score")
          accuracy_rate = json.optString("accuracy_rate")
     }
}
