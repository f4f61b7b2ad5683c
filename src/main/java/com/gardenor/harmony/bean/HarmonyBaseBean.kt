/*
 * Schedule section base: courseTypeLabel is lateinit and throws if read before assignment; list
 * starts empty.
 */
package com.gardenor.harmony.bean

import java.io.Serializable
import java.util.ArrayList

/***
 * 鸿蒙课表基础bean
 */
open class HarmonyBaseBean  : Serializable {
    /** 列表标题*/
    lateinit var courseTypeLabel: String

    var more: Int = 0

    /** 课表列表*/
    var list: ArrayList<CourseDetail> = ArrayList()

}
