/*
 * Holds three optional teacher profile strings, all null by default.
 */
package com.gardenor.bespoke.bean

data class TeacherProfileBean(
        @JvmField var certificate: String? = null,
        @JvmField var teaExp: String? = null,
        @JvmField var education: String? = null
)
