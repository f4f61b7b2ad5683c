/*
 * Serializable level, unit and lesson identifiers, where every field is a nullable String that
 * defaults to empty.
 */
package com.gardenor.ecstudy.bean

import java.io.Serializable

data class ReportLessonBean(
        var level_id: String? = "",
        var level_name: String? = "",
        var unit_id: String? = "",
        var unit_name: String? = "",
        var lessonId: String? = ""
) : Serializable
