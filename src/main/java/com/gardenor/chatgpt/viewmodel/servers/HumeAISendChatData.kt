/*
 * Holds one outgoing chat message, typed "assistant_input" unless another type is set.
 */
package com.gardenor.chatgpt.viewmodel.servers

/**
 * Text and session id may be null but default to empty strings.
 */
data class HumeAISendChatData(
    var type: String = "assistant_input",
    var text: String? = "",
    var custom_session_id : String? = ""

)
