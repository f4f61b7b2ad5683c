package com.gardenor.achievement.bean

import com.alibaba.fastjson.annotation.JSONField

/**
 * One reward item read by fastjson from snake_case keys; the defaults fill in any missing key.
 */
data class AchievementRewardBean(
    @field:JSONField(name = "reward_type")
    var rewardType: Int = 0,
    @field:JSONField(name = "reward_name")
    var rewardName: String? = null,
    @field:JSONField(name = "quantity")
    var quantity: Long = 0L,
)
