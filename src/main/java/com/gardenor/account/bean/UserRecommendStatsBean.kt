/*
 * Holds a single JSON flag, isFinishRecommend, which is false unless the JSON sets it.
 */
package com.gardenor.account.bean

import com.alibaba.fastjson.annotation.JSONField

data class UserRecommendStatsBean(
    @JSONField(name = "isFinishRecommend")
    var isFinishRecommend: Boolean = false
)
