package com.gardenor.login.bean

import com.google.gson.annotations.SerializedName
import annotations.Bindable

/**
 * @param userId 用户ID
 * @param nickName 昵称
 * @param avatar 头像URL
 * @param isCurrent 是否是当前切换用户，1：是；0：否
 * @param isFamilyCreator 是否是家庭创建人：1：是；0：否
 */
data class FamilyMemberBean(
    @JvmField
    @field:Bindable
    @SerializedName("userId")
    var userId:String? = null,

    @JvmField
    @field:Bindable
    @SerializedName("nickName")
    var nickName:String? = null,

    @JvmField
    @field:Bindable
    @SerializedName("avatar")
    var avatar:String? = null,

    @JvmField
    @field:Bindable
    @SerializedName("isCurrent")
    var isCurrent:Int = 0,

    @JvmField
    @field:Bindable
    @SerializedName("isFamilyCreator")
    var isFamilyCreator:Int = 0,
)
