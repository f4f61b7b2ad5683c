/*
 * Groups string and integer constants for file types, step states and request parameter keys, and
 * includes one helper that tests the match type.
 */
package com.gardenor.competition.core

import android.text.TextUtils

class CompetitionConstants {

    object FileTypes {
        const val wavType = "wav"
        const val xmlType = "xml"
        const val fileType = "file"
    }

    object StateCodes {
        const val stateInit = 0x00
        const val stateOne = 0x01
        const val stateTwo = 0x02
        const val stateThree = 0x03
        const val stateFour = 0x04
        /**
         * stateLast has the same value as stateFour, 4, so a state of 4 counts as the final step.
         */
        const val stateLast = 0x04
    }

    object ParamKeys {
        val langTestCodeKey = "lang_test_code"

        val cnReadMatchType = "cn_read_match"
        val cnReadExerciseType = "cn_read_exercise"

        val langTestIdKey = "lang_test_id"

        val catalogIdKey = "catalog_id"

        val paperIdKey = "paperId"

        val questionIdKey = "questionId"

        val sessionIdKey = "session_id"

        /**
         * A null or empty type returns false. Otherwise the check is an exact, case-sensitive
         * comparison, so "cn_read_exercise" or "CN_READ_MATCH" also return false.
         */
        fun isCnReadMatch(type: String?): Boolean {
            if (TextUtils.isEmpty(type)) {
                return false
            }
            return type == cnReadMatchType
        }
    }

}
