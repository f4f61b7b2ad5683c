/*
 * Level and unit ids and names, all nullable, kept Serializable.
 */
package com.gardenor.ecstudy.bean

import java.io.Serializable

data class LevelUnitBean(
    var level_id: String? = "",
    var level_name: String? = "",
    var unit_id: String? = "",
    var unit_name: String? = ""
):Serializable
