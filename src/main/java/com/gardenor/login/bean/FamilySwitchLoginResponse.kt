/*
 * Gson model of a JSON reply carrying a numeric code, a message and an optional nested res object,
 * which may in turn carry an ext object. Each property is bound to its JSON key by @SerializedName
 * and exposed as a plain Java field by @JvmField.
 */
package com.gardenor.login.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; keys absent
 * from the JSON stay null, or 0 for code.
 */
data class FamilySwitchLoginResponse(
    @SerializedName("code")
    @JvmField
    var code: Int = 0,
    @SerializedName("message")
    @JvmField
    var message: String? = null,
    @SerializedName("res")
    @JvmField
    var res: Res? = null
) {
    /**
     * Maps snake_case JSON keys such as current_enlevel onto camelCase properties.
     */
    data class Ext(
        @SerializedName("purpose_desc")
        @JvmField
        var purposeDesc: String? = null,
        @SerializedName("occup")
        @JvmField
        var occup: String? = null,
        @SerializedName("current_enlevel")
        @JvmField
        var currentEnlevel: String? = null

    )

    /**
     * The is-prefixed flags are Strings, not Booleans, so their text is kept exactly as received,
     * while newClassUser is an Int that stays 0 when absent.
     */
    data class Res(
        @SerializedName("remindMsg")
        @JvmField
        var remindMsg: String? = null,
        @SerializedName("userId")
        @JvmField
        var userId: String? = null,
        @SerializedName("isBuy")
        @JvmField
        var isBuy: String? = null,
        @SerializedName("isCheck")
        @JvmField
        var isCheck: String? = null,
        @SerializedName("isTrail")
        @JvmField
        var isTrail: String? = null,
        @SerializedName("isEmploy")
        @JvmField
        var isEmploy: String? = null,
        @SerializedName("isJunior")
        @JvmField
        var isJunior: String? = null,
        @SerializedName("newClassUser")
        @JvmField
        var newClassUser: Int = 0,
        @SerializedName("ext")
        @JvmField
        var ext: Ext? = null,
        @SerializedName("talkToken")
        @JvmField
        var talkToken: String? = null,
        @SerializedName("loginTip")
        @JvmField
        var loginTip: String? = null
    )
}
