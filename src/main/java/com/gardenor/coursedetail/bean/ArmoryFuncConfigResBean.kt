/*
 * Gson wrapper for a "list" array of feature switch entries, which is empty when no list is given.
 */
package com.gardenor.coursedetail.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ArmoryFuncConfigResBean(
    @SerializedName("list")
    val list: List<ArmoryFuncConfigBean> = emptyList()
)
