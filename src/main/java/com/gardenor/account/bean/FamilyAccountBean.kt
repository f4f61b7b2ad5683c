package com.gardenor.account.bean

/**
 * 家庭账号数据体
 */
data class FamilyAccountBean(
    @JvmField
    var userId: String? = "", // 用户ID
    @JvmField
    var name: String? = "", // 名字
    @JvmField
    var avatarUrl: String? = "", // 头像地址
    @JvmField
    var selected: Boolean = false,//选中
)
