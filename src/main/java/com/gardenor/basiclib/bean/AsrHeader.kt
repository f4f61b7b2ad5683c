/*
 * Header fields of an ASR reply; all are non-null, status is a Long.
 */
package com.gardenor.basiclib.bean

data class AsrHeader(
    val namespace: String,
    val name: String,
    val status: Long,
    val message_id: String,
    val task_id: String,
    val status_text: String
)
