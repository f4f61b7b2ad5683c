/*
 * Groups a method string and several String fields with a SendUserInfo, SyncAction and User; all
 * eleven properties are non-null, so every one must be supplied.
 */
package com.gardenor.chatgpt.viewmodel.aiviewmodel

data class Value(
    val method: String,
    val sendUserInfo: SendUserInfo,
    val syncAction: SyncAction,
    val starSend: String,
    val recoveryMode: String,
    val sendUser: String,
    val classStatus: String,
    val type: String,
    val user: User,
    val questionType: String,
    val receiveUser: String
)
