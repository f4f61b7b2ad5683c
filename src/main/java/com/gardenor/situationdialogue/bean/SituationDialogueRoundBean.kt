/*
 * Holds one dialogue round: its NPC and user lines, translations, audio URLs and local paths, and
 * the round's position. Every property has a default value.
 */
package com.gardenor.situationdialogue.bean

data class SituationDialogueRoundBean(
    var dialogueId: Long = 0,
    var roundId: String? = null,
    var npcText: String? = null,
    var userText: String? = null,
    var npcTranslation: String? = null,
    var dialogueContent: String? = null,
    var standardAudioUrl: String? = null,
    var userAudioUrl: String? = null,
    var translation: String? = null,
    var roundIndex: Int = 0,
    var totalRounds: Int = 0,
    var standardAudioLocalPath: String? = null,
    var userAudioLocalPath: String? = null
) {
    companion object {
        @JvmStatic
        fun fromRoundId(roundId: String?, npcText: String?, userText: String?): SituationDialogueRoundBean =
            SituationDialogueRoundBean(roundId = roundId, npcText = npcText, userText = userText, dialogueContent = userText)
    }
}
