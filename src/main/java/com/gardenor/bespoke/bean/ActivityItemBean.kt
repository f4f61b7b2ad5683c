/*
 * Holds one activity entry's short name, code, name, start time and end time as strings defaulting
 * to empty.
 */
package com.gardenor.bespoke.bean

data class ActivityItemBean(
    @JvmField
    var activityShortName: String? = "",//活动简称
    @JvmField
    var activityCode: String? = "",// 活动编码
    @JvmField
    var activityName: String? = "",// 活动名称
    @JvmField
    var startTime: String? = "",// 活动开始时间
    @JvmField
    var endTime: String? = "",// 活动结束时间

)
