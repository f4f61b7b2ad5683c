/*
 * Same five fields as H5TemplateActionInstruction, kept as its own immutable type.
 */
package com.gardenor.chatgpt.data

data class H5TemplateActionInstructionX(
    val action: String,
    val action_time: Int,
    val before_action_time: Int,
    val is_delay_callback: Int,
    val type: String
)
