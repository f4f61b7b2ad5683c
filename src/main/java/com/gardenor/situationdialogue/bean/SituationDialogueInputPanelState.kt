/*
 * Describes which mode an input panel is in as an immutable value, which callers can only get from
 * the companion factories because the constructor is private. Every factory except confirm sets
 * score to 0, recordPath to an empty string and showScoreBadge to false, so only the CONFIRM state
 * carries a result.
 */
package com.gardenor.situationdialogue.bean

class SituationDialogueInputPanelState private constructor(
    val mode: Mode,
    val score: Int,
    val recordPath: String,
    val showScoreBadge: Boolean
) {

    /**
     * Each of these eight modes has exactly one matching factory below.
     */
    enum class Mode {
        HIDDEN,
        IDLE,
        RECORDING,
        PROCESSING,
        UPLOADING,
        CONFIRM,
        FINAL_UPLOADING,
        FINAL_SUBMIT
    }

    companion object {
        fun hidden(): SituationDialogueInputPanelState =
            SituationDialogueInputPanelState(Mode.HIDDEN, 0, "", false)

        fun idle(): SituationDialogueInputPanelState =
            SituationDialogueInputPanelState(Mode.IDLE, 0, "", false)

        fun recording(): SituationDialogueInputPanelState =
            SituationDialogueInputPanelState(Mode.RECORDING, 0, "", false)

        fun processing(): SituationDialogueInputPanelState =
            SituationDialogueInputPanelState(Mode.PROCESSING, 0, "", false)

        fun uploading(): SituationDialogueInputPanelState =
            SituationDialogueInputPanelState(Mode.UPLOADING, 0, "", false)

        fun finalUploading(): SituationDialogueInputPanelState =
            SituationDialogueInputPanelState(Mode.FINAL_UPLOADING, 0, "", false)

        fun finalSubmit(): SituationDialogueInputPanelState =
            SituationDialogueInputPanelState(Mode.FINAL_SUBMIT, 0, "", false)

        /**
         * A null recordPath is stored as an empty string, so readers never see null.
         */
        fun confirm(score: Int, recordPath: String?, showScoreBadge: Boolean): SituationDialogueInputPanelState =
            SituationDialogueInputPanelState(Mode.CONFIRM, score, recordPath.orEmpty(), showScoreBadge)
    }
}
