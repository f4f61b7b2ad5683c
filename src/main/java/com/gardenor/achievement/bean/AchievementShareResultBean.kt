/*
 * Parses a share result leniently, reading from a nested achievement object when one exists and
 * otherwise from the top level. The rewarded flag is normalized from several types, the URL is
 * trimmed, and the rewards text is parsed into beans, with bad input falling back to empty values.
 */
package com.gardenor.achievement.bean

import app.api.ResParser
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONField
import org.json.JSONObject

class AchievementShareResultBean : ResParser {
    companion object {
        private const val KEY_ACHIEVEMENT = "achievement"
        private const val KEY_REWARDED = "rewarded"
        private const val KEY_ELF_PARK_URL = "elf_park_url"
        private const val KEY_REWARDS = "rewards"
        private const val REWARDED_STRING_ONE = "1"
        private const val REWARDED_STRING_TRUE = "true"
    }

    @JSONField(name = "rewarded")
    var rewarded: Boolean = false

    @JSONField(name = "elf_park_url")
    var elfParkUrl: String? = null

    @JSONField(name = "rewards")
    var rewards: MutableList<AchievementRewardBean> = mutableListOf()

    override fun parseRes(obj: JSONObject?) {
        if (obj == null) {
            return
        }
        // optJSONObject gives null when the key is absent or is not an object, so the flat form is
        // read instead.
        val target = obj.optJSONObject(KEY_ACHIEVEMENT) ?: obj

        rewarded = parseRewardedFlag(target.opt(KEY_REWARDED))
        elfParkUrl = target.optString(KEY_ELF_PARK_URL).orEmpty().trim()
        // For an array value, optString returns its JSON text, which parseRewards then parses
        // again.
        rewards = parseRewards(target.optString(KEY_REWARDS))
    }

    private fun parseRewards(rawRewards: String?): MutableList<AchievementRewardBean> {
        if (rawRewards.isNullOrBlank()) {
            return mutableListOf()
        }
        return try {
            // Any parse failure yields an empty list that replaces the earlier rewards.
            JSON.parseArray(rawRewards, AchievementRewardBean::class.java)?.toMutableList() ?: mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    private fun parseRewardedFlag(rawRewarded: Any?): Boolean {
        return when (rawRewarded) {
            is Boolean -> rawRewarded
            is Number -> rawRewarded.toInt() > 0
            is String -> {
                // For example, " TRUE " becomes "true" and gives true, while "yes" gives false.
                val normalized = rawRewarded.trim().lowercase()
                normalized == REWARDED_STRING_ONE || normalized == REWARDED_STRING_TRUE
            }
            else -> false
        }
    }
}
