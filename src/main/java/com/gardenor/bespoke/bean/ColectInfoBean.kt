/*
 * Builds an info block from a JSON object that may be null. Each text field is read with
 * optString, and the listContet array becomes ContentItem entries, filtered by
 * ContentItem.checkIdIfSupport.
 */
package com.gardenor.bespoke.bean

import org.json.JSONArray
import org.json.JSONObject

data class ColectInfoBean(
    val mainTitle: String? = null,
    val title: String? = null,
    val content: String? = null,
    val listTitle: String? = null,
    val listContet: List<ContentItem>? = null
) {
    companion object {
        /**
         * A null object gives null strings and an empty list, so listContet is non-null after
         * parse.
         */
        fun parse(`object`: JSONObject?): ColectInfoBean {

            return ColectInfoBean(
                `object`?.optString("mainTitle"),
                `object`?.optString("title"),
                `object`?.optString("content"),
                `object`?.optString("listTitle"),
                queryItems(`object`?.optJSONArray("listContet"))
            )

        }

        fun queryItems(array: JSONArray?): List<ContentItem> {
            val count: Int = array?.length() ?: 0

            val list: MutableList<ContentItem> = ArrayList(count)

            for (i in 0 until count) {
                val `object` = array?.optJSONObject(i)
                val item: ContentItem = ContentItem.parse(`object`)

                // Entries whose ids are not 1, 2 or 3 are dropped. For example, ids [1, 4, 3] keep
                // two items.
                if (ContentItem.checkIdIfSupport(item.id)) {
                    list.add(item)
                }

            }

            return list
        }
    }
}
