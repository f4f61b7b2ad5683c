/*
 * Parses the JSON "activityTypeList" array into personalizationList, with one ActivityItemBean per
 * element.
 */
package com.gardenor.bespoke.bean

import app.api.ResParser
import org.json.JSONObject

data class ActivityTypeListBean(
    @JvmField
    var personalizationList: MutableList<ActivityItemBean>? = null

) :
    ResParser {

    override fun parseRes(v: JSONObject?) {
        v ?: return
        val array = v.optJSONArray("activityTypeList")
        // A missing array gives a length of 0, so the loop is skipped and the list stays null.
        val len = (array?.length() ?: 0)
        for (position in 0 until len) {
            // The list is created on the first pass, sized to the array, even if every element is
            // later skipped; a second parseRes call appends to the existing list.
            personalizationList ?: run {
                personalizationList = ArrayList(len)
            }
            // Elements that are not JSON objects are skipped.
            val item = array?.optJSONObject(position) ?: continue
            ActivityItemBean().apply {

                this.activityShortName = item.optString("activityShortName", "")
                this.activityCode = item.optString("activityCode", "")
                this.activityName = item.optString("activityName", "")
                this.startTime = item.optString("startTime", "")
                this.endTime = item.optString("endTime", "")
                personalizationList?.add(this)
            }

        }
    }

}
