/*
 * Immutable holder for one action with its two timings, an Int delay-callback flag and a type.
 */
package com.gardenor.chatgpt.data

data class H5TemplateActionInstruction(
    val action: String,
    val action_time: Int,
    val before_action_time: Int,
    val is_delay_callback: Int,
    val type: String
)
