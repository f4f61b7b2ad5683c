/*
 * Has the same eight fields and types as SendUserInfo, but is a separate type, so the two are not
 * interchangeable.
 */
package com.gardenor.chatgpt.viewmodel.aiviewmodel

data class User(
    val courseRole: String,
    val sex: Int,
    val name: String,
    val id: String,
    val userType: String,
    val userRole: String,
    val type: String,
    val userID: String
)
