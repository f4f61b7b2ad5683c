/*
 * Immutable holder for eight user fields, where sex is the only Int and the rest are Strings.
 */
package com.gardenor.chatgpt.viewmodel.aiviewmodel

data class SendUserInfo(
    val courseRole: String,
    val sex: Int,
    val name: String,
    val id: String,
    val userType: String,
    val userRole: String,
    val type: String,
    val userID: String
)
