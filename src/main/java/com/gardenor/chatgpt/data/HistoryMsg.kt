/*
 * Pairs a role string with message content; only the role can be reassigned.
 */
package com.gardenor.chatgpt.data

data class HistoryMsg(
    var role: String,
    val content: String
)
