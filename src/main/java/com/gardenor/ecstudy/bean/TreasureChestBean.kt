/*
 * Holds a treasure-chest response whose parseRes fills learn_beans, tip and tip_beans from
 * same-named JSON keys, leaving errorInfo as it was.
 */
package com.gardenor.ecstudy.bean

import app.api.ResParser
import org.json.JSONObject

data class TreasureChestBean(
    var learn_beans: String = "",
    var tip: String = "",
    var tip_beans: String = "",
    var errorInfo : String = "",
) : ResParser{
    override fun parseRes(json: JSONObject?) {
        // A null object returns early, so all fields keep their current values.
        if(json == null){
            return
        }

        learn_beans = json.optString("learn_beans")
        tip = json.optString("tip")
        tip_beans = json.optString("tip_beans")
    }

    companion object {
        const val OPEN_FALSE = "0"
        const val OPEN_SUCCESS = "1"
    }

}
