package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.login.Gender

/**
 * 用户搜索的可选过滤条件
 */
data class UserSearchFilter(
    /// 按性别精确过滤
    var gender: Gender = Gender.UNKNOWN,

    /// 按起始生日过滤
    var minBirthday: Int = 0,

    /// 按截止生日过滤
    var maxBirthday: Int? = null

)
