package com.gardenor.ecstudy.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 任务回传字段
 */
@Keep
data class ElfUnitTaskExamBean(
    @SerializedName("url")
    val url: String = "", // 考试地址
    @SerializedName("paper_id")
    val paperId: String = ""
)
