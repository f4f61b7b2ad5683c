/*
 * Nullable holder for one teacher activity's name, short name, code and description, exposed as
 * Java fields.
 */
package com.gardenor.bespoke.bean

data class TeacherActivityBean(
    @JvmField
    var activityName:String? = null,
    @JvmField
    var activityShortName:String? = null,
    @JvmField
    var activityCode:String? = null,
    @JvmField
    var activityDesc:String? = null
)
