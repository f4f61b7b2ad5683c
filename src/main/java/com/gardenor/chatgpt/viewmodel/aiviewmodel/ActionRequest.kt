/*
 * Holds one action request: an operation, its data list and the textbook, page and type
 * identifiers.
 */
package com.gardenor.chatgpt.viewmodel.aiviewmodel

import androidx.annotation.Keep

@Keep
data class ActionRequest(
    val operate: String,
    val data: List<Data>,
    val textBookID: String,
    val page: String,
    val CID: String,
    val textBookType: String
)
