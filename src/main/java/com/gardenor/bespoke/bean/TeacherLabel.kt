/*
 * Holds a teacher label's name and label text, with isLight stored as "true" or "false".
 */
package com.gardenor.bespoke.bean

data class TeacherLabel(
        @JvmField var name: String? = null,
        @JvmField var isLight: String = FALSE,
        @JvmField var label: String? = null) {
    companion object {
        const val TRUE = "true"
        const val FALSE = "false"
    }
}
