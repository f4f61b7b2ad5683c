/*
 * Mutable data class holding one AI conversation record with its sentences, speakers, topic and
 * identifying strings.
 */
package com.gardenor.belvero.data

data class AIConversationRecord(
    var appoint_id: String,
    var course_id: String, // 课程id
    var background_image: String, // 背景图
    var sentences: MutableList<Sentence>,
    var speakers: MutableList<Speaker>,
    var topic: Topic,
    var llm_conversation_id: String
)
