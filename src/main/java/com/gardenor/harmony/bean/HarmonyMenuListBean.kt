/*
 * Menu action entry nested in CourseDetail.menuList; without JSONField annotations, keys bind by
 * property name.
 */
package com.gardenor.harmony.bean

import java.io.Serializable

/** 功能按钮点击的bean*/
class HarmonyMenuListBean   : Serializable {
    var type: Int = 0

    /** 详情标题*/
    var title: String = ""

    /** h5跳转链接*/
    var url: String =""
}
