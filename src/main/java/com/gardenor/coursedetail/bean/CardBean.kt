/*
 * One card's ids and status, built from a JSON object by parse; status stays mutable after
 * parsing.
 */
package com.gardenor.coursedetail.bean

import org.json.JSONObject

data class CardBean(val cardId: Int?, val appointId: String?, var status: Int?, val icoId: Int?) {

    companion object {
        /**
         * A null obj yields all-null fields; a missing key yields 0 or "", and JSON "id" fills
         * cardId.
         */
        fun parse(obj: JSONObject?): CardBean {
            return CardBean(
                obj?.optInt("id"),
                obj?.optString("appointId"),
                obj?.optInt("status"),
                obj?.optInt("icoId")
            )
        }
    }
}
