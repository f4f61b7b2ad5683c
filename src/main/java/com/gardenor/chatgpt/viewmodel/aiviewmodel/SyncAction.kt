/*
 * Holds a sync name, an index kept as a String, and an OtherInfor value.
 */
package com.gardenor.chatgpt.viewmodel.aiviewmodel

data class SyncAction(
    val syncName: String,
    val index: String,
    val otherInfor: OtherInfor
)
