/*
 * Unit task that Gson maps by the @SerializedName keys; @Keep stops shrinking from renaming the
 * fields behind those keys.
 */
package com.gardenor.ecstudy.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ElfUnitTaskBean(
    @SerializedName("serviceTime")
    val serviceTime: Long = 0,
    @SerializedName("bean")
    val bean: Int = 0,
    @SerializedName("exp")
    val exp: Int = 0,
    @SerializedName("has_task")
    val hasTask: Int = 0,
    @SerializedName("unit_id")
    val unitId: String = "",
    @SerializedName("paper_id")
    val paperId: String = "",
    @SerializedName("task_type")
    val taskType: Int = 0,
    @SerializedName("end_time")
    val endTime: Long = 0
) {
    fun isValidUnitTask(): Boolean {
        // A task counts only if has_task is 1, both ids are non-blank and it ends after server
        // time; endTime 100 with serviceTime 100 fails.
        return hasTask == 1 && unitId.isNotBlank() && paperId.isNotBlank() && endTime > serviceTime
    }
}
