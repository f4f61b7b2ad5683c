/*
 * Keeps search keywords as the keys of one preference file named by PREF_NAME, each with an empty
 * string value, so the file works as a set of keywords.
 */
package com.gardenor.bespoke.repo

import com.gardenor.basiclib.common.utils.SpUtil

class BespokeSearchHistory {
    companion object {

        private const val PREF_NAME = "sp_bespoke_search"

        /**
         * Writes without checking for the keyword first; a null keyword is ignored.
         */
        fun saveKeyword(keyword: String?) {
            keyword?.let {
                SpUtil.put(PREF_NAME, it, "")
            }
        }

        fun clearKeywords() {
            SpUtil.clear(PREF_NAME)
        }

        private fun containsKeyword(keyword: String): Boolean {
            return SpUtil.contains(PREF_NAME, keyword)
        }

        /**
         * Returns true only for a non-null keyword not yet stored; a null or already stored
         * keyword changes nothing and returns false.
         */
        fun addKeyword(keyword: String?): Boolean {
            if (keyword != null && !containsKeyword(keyword)) {
                SpUtil.put(PREF_NAME, keyword, "")
                return true
            }
            return false
        }

        fun getKeywords(): Set<String>? {
            return SpUtil.getAll(PREF_NAME).keys
        }
    }

}
