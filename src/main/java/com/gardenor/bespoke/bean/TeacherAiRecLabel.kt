package com.gardenor.bespoke.bean

/**
 * Description:老师列表推荐语标签
 *
 */
data class TeacherAiRecLabel(
    @JvmField
    var labelId:String? = null,
    @JvmField
    var labelText:String? = null
)
