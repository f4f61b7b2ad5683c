/*
 * Binds a flat list of course cards, each a HarmonyCourseItem built in code rather than inflated,
 * and sends taps on a card either to a menu dialog or into the classroom. updateData copies the
 * given list into the adapter's own list and redraws every row, so later changes to the caller's
 * list do not show. handleCourseClick checks disabled status, then course end, then course type,
 * before dispatching.
 */
package com.gardenor.harmony.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.baseui.dialog.Effectstype
import com.gardenor.basiclib.kotlinext.showDefaultToast
import com.gardenor.harmony.R
import com.gardenor.harmony.bean.CourseDetail
import com.gardenor.harmony.util.JumpClassRoomController
import com.gardenor.harmony.view.HarmonyCourseItem
import com.gardenor.harmony.view.HarmonyMenuDialog
import com.gardenor.harmony.view.ViewClickListener

@NBSInstrumented
class HarmonyCourseAdapter(var context: Context) : RecyclerView.Adapter<CourseItemViewHolder>() {

    var data: ArrayList<CourseDetail> = ArrayList()
    lateinit var mHarmonyMenuDialog: HarmonyMenuDialog

    fun updateData(listDatas: ArrayList<CourseDetail>) {
        // The list is cleared first so that it holds exactly the new items; notifyDataSetChanged
        // then rebinds all rows.
        data.clear()
        data.addAll(listDatas)
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CourseItemViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        // The cast holds because onCreateViewHolder only ever wraps a HarmonyCourseItem.
        val item = holder.itemView as HarmonyCourseItem
        val bean = data[position]
        item.bindData(bean, true, object : ViewClickListener {
            override fun onClick(v: View) {
                NBSActionInstrumentation.onClickEventEnter(v)
                if (v.id == R.id.iv_menu) {
                    showMenu(bean)
                } else {
                    handleCourseClick(bean)
                }
                NBSActionInstrumentation.onClickEventExit()
            }
        }, false)
    }

    fun showMenu(bean: CourseDetail) {
        // Only one dialog reference is kept. Each call replaces it, and the lateinit field is
        // unset until the first call.
        mHarmonyMenuDialog = HarmonyMenuDialog(context, R.style.dialog_untran)
        mHarmonyMenuDialog.setMenuList(bean, bean.menuList)
            .setEffectType(Effectstype.FadeIn)
            .show()
    }

    /**
     * 点击课程
     */
    fun handleCourseClick(bean: CourseDetail) {
        // A btnStatus of 0 shows the disabled tip and returns before the controller is touched.
        if (bean.btnStatus == 0) {
            showDefaultToast(bean.btnDisabledTips)
            return
        }
        // With a null controller, this check is not true, so the flow goes on and the later calls
        // do nothing.
        if (JumpClassRoomController.getInstance()?.checkCourseEnded(bean) == true) {
            return
        }
        // initUnity must run before dispatchCourse for these two course types.
        if(bean.courseType == 10001 || bean.courseType == 10002) {
            JumpClassRoomController.getInstance()?.initUnity(bean);
        }
        // 进入教室
        JumpClassRoomController.getInstance()?.dispatchCourse(bean, bean.done)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseItemViewHolder {
        // Built directly from the adapter's context; parent and viewType are not used, so all rows
        // share one holder kind.
        val item = HarmonyCourseItem(context)
        return CourseItemViewHolder(item)
    }

}
