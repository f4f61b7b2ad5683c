/*
 * Holds route path strings for the AI conversation, situational dialogue and situational report
 * screens as compile-time constants in a companion object.
 */
package com.gardenor.appstub.chatgpt

class GptIndex {
    companion object {
        /**
         * AI口语对话首页
         */
        const val ROUTE_AI_CONVERSATION = "/chatgpt/AiConversationActivity"

        /**
         * 情景对话首页
         */
        const val ROUTE_SITUATIONAL_DIALOGUE = "/chatgpt/SituationalDialogueActivity"

        /**
         * 情景对话报告页
         */
        const val ROUTE_SITUATIONAL_REPORT_DIALOGUE = "/chatgpt/AiConversationReportActivity"
    }
}
