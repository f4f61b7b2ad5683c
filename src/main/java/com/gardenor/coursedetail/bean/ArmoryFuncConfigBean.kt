/*
 * Gson-mapped feature switch entry holding a key, an integer open flag and a params string, with
 * empty or zero defaults.
 */
package com.gardenor.coursedetail.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ArmoryFuncConfigBean(
    @SerializedName("func_key")
    val funcKey: String = "",
    @SerializedName("func_open")
    val funcOpen: Int = 0,
    @SerializedName("params")
    val params: String = ""
) {
    companion object {
        /**
         * Known funcKey value that identifies one entry in a fetched list.
         */
        const val KEY_VIDEO_VBG_CONFIG = "video_vbg_config"
    }
}
