/*
 * Reads the response's "list" array into Reason entries (id, reason, key) and appends them to list
 * through the ResParser contract.
 */
package com.gardenor.bespoke.bean

import app.api.ResParser
import org.json.JSONObject

data class ReasonBean(val list:ArrayList<Reason> = ArrayList<Reason>()):ResParser {
    data class Reason(val id:Int,val reason:String,val key:String)

    override fun parseRes(res: JSONObject) {
        val array = res.optJSONArray("list")
        for ( i in 0 until array.length()){
            val obj = array.optJSONObject(i)
            val id = obj.optInt("id")
            val reason = obj.optString("reason")
            val key = obj.optString("key")
            // Entries are appended, so parsing twice into one bean keeps the earlier entries.
            list.add(Reason(id,reason,key))
        }
    }
}
