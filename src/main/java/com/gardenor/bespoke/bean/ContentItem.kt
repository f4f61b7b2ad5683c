/*
 * Parses one list entry from JSON and decides which entry ids are accepted. Only ids 1, 2 and 3
 * pass checkIdIfSupport.
 */
package com.gardenor.bespoke.bean

import org.json.JSONObject

data class ContentItem(
    val id: Int?,
    val title: String?,
    val content: String?
) {

    companion object {

        fun parse(`object`: JSONObject?): ContentItem {
            // A null object leaves id null. A missing or non-numeric id becomes 0, and
            // checkIdIfSupport rejects both.
            return ContentItem(
                `object`?.optInt("id", 0),
                `object`?.optString("title"),
                `object`?.optString("content")
            )
        }

        val FIRST: Int = 1

        val SECOND: Int = 2

        val THIRD: Int = 3

        fun checkIdIfSupport(id: Int?): Boolean {

            if (id != null && id == FIRST) {
                return true
            }

            if (id != null && id == SECOND) {
                return true
            }

            return if (id != null && id == THIRD) {
                true
            } else false
        }
    }


}
