/*
 * Holds one row of the teacher search results as mutable fields, most of them nullable, that can
 * be set by named constructor arguments or after construction. viewType decides how the row is
 * drawn. The hint text defaults to a string resource that is looked up again for each new
 * instance.
 */
package com.gardenor.bespoke.bean

import com.gardenor.basiclib.util.ResourceUtil

/*
* 预约结果教师列表（搜索结果）
* */
class BespokeTeaItemBean(
    var oumeiHintText: String = ResourceUtil.getRString("bespoke_tea_item_bean_hint"),
    var viewType: Int = 0,

    var teaId: String? = null,
    var realName: String? = null,
    var pic: String? = null,
    var star: String? = null,
    var teaOpenTime: String? = "",
    var teaScore: String? = "",
    @JvmField
    var teaVideo: String? = "",
    @JvmField
    var isCollected: String? = null,
    @JvmField
    var isRecommended: Boolean = false,
    @JvmField
    var isAc: String? = null,

    var type: String? = null,
    var teaAge: String? = null,

    var reqSig: String? = null,
    var appointTime: String? = null,
    var defaultTime: Long? = 0L,
    @JvmField
    var labels: MutableList<TeacherLabel>? = null,
    @JvmField
    var aiLabels: List<TeacherAiRecLabel>? = null,
    @JvmField
    var activity: MutableList<TeacherActivityBean>? = null
) {

    @JvmField
    var teacherProfile: TeacherProfileBean? = null

    companion object {
        /**
         * These are the values for viewType: 0 is an ordinary teacher row and 1 is a hint row. The
         * constructor uses 0 by default.
         */
        const val VIEW_TYPE_NORMAL = 0
        const val VIEW_TYPE_OUMEI_HINT = 1

        /**
         * This is the number of distinct VIEW_TYPE values above, so it must be raised whenever a
         * new one is added.
         */
        const val VIEW_TYPE_COUNT = 2

        /**
         * This is the string value of isCollected that marks the teacher as collected.
         */
        const val COLLECTED = "1"

        const val HALF_POINT_ACTIVITY = "return_half_point" //回半分
    }


}
