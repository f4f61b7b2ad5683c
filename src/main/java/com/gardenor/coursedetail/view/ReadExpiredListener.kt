/*
 * Opens the picture book for a course when the user confirms the expired-reading dialog; closing
 * the dialog does nothing.
 */
package com.gardenor.coursedetail.view

import androidx.fragment.app.FragmentActivity
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean
import com.gardenor.basiclib.bean.AiExtraBean
import com.gardenor.coursedetail.util.HllHelper
import kotlin.jvm.internal.Ref

internal class ReadExpiredListener(
    private val ref: Ref.ObjectRef<AiExtraBean.PicBook?>,
    private val bean: Course1v1DetailBean,
    private val view: CourseDetailItemView): ReadExpiredDialog.PicBookCallback {
        override fun onConfirm() {
            // The ref is read at confirm time, so it must hold a picture book by then or !!
            // throws; the view's context must be a FragmentActivity or the cast throws.
            val picbookNumber = ref.element!!.picbookNumber
            val courseId = bean.courseId
            val context = view.context as FragmentActivity
            val appointId = bean.appointId
            val courseType = bean.course_type
            HllHelper.checkAndOpenHll(
                picbookNumber,
                courseId,
                context,
                3,
                appointId,
                courseType
            )
        }
        override fun onClose() {}
    }
