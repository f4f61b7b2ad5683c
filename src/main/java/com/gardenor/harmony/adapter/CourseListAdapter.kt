/*
 * Shows a mixed course list in which each CourseDetail's itemType picks the row kind: title rows
 * get a heading with a divider, and every other type gets a row with a "more" link and an embedded
 * course card. getItemViewType feeds onCreateViewHolder, which inflates the matching binding, and
 * onBindViewHolder then dispatches on the holder's class. Taps on a card go either to a menu
 * dialog or to handleCourseClick, which checks status, end state and course type in that order
 * before entering the classroom. The adapter reads listData directly, so the owner must notify it
 * after replacing the list.
 */
package com.gardenor.harmony.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.baseui.dialog.Effectstype
import com.gardenor.basiclib.kotlinext.showDefaultToast
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.harmony.HarmonyMoreListActivity
import com.gardenor.harmony.R
import com.gardenor.harmony.bean.CourseDetail
import com.gardenor.harmony.util.JumpClassRoomController
import com.gardenor.harmony.view.HarmonyMenuDialog
import com.gardenor.harmony.view.ViewClickListener
import com.gardenor.harmony.databinding.ChinaTeacherSmallClassBinding
import com.gardenor.harmony.databinding.HarmonyTitleBinding

@NBSInstrumented
class CourseListAdapter(
    var context: Context?,
    var listData: List<CourseDetail>,
    var onItemClickListener: OnItemClickListener2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * Returns the bean's own itemType unchanged, so a row with itemType 1 becomes a title row and
     * any other value falls to the card branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return listData[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Tags the holder with its row position for the instrumentation library before binding.
        NBSActionInstrumentation.setRowTagForList(holder, position)
        val bean = listData[position]
        // Dispatch is by holder class, not by view type, so a holder of neither class is left
        // unbound.
        if (holder is TitleViewHolder) {
            holder.bind(bean, position)
        } else if (holder is MoreViewHolder) {
            holder.bind(context, bean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        // Only TYPE_TITLE gets the title layout; any other viewType, including TYPE_MORE or an
        // unexpected value, is built as a MoreViewHolder.
        if (viewType == TYPE_TITLE) {
            val binding =
                HarmonyTitleBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = TitleViewHolder(binding)
        } else {
            val moreBinding = ChinaTeacherSmallClassBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
            holder = MoreViewHolder(
                moreBinding
            )
        }
        return holder
    }

    interface OnItemClickListener2 {
        fun onClick(pos: Int)
    }

    class TitleViewHolder(var viewbinding: HarmonyTitleBinding) :
        RecyclerView.ViewHolder(viewbinding.root) {
        fun bind(bean: CourseDetail, position: Int) {
            viewbinding.tvTitle.text = bean.title
            // The first row has nothing above it, so its divider is hidden: a title at position 0
            // gets GONE and one at position 3 gets VISIBLE. Both branches set the visibility
            // because a recycled holder keeps the value from its last row.
            if (position == 0) {
                viewbinding.vLine.visibility = View.GONE
            } else {
                viewbinding.vLine.visibility = View.VISIBLE
            }
        }
    }

    @NBSInstrumented
    class MoreViewHolder(var viewbinding: ChinaTeacherSmallClassBinding) :
        RecyclerView.ViewHolder(viewbinding.root) {
        /**
         * Saved on each bind so that showMenu, which runs later from a click, builds its dialog
         * with the context of the latest binding.
         */
        var context: Context? = null
        /**
         * Assigned anew on every showMenu call; because it is lateinit, reading it before the
         * first menu is shown throws.
         */
        lateinit var mHarmonyMenuDialog: HarmonyMenuDialog

        fun bind(context: Context?, bean: CourseDetail) {
            this.context = context
            // The subtitle text comes from a localized resource key rather than from the bean.
            ResUtils.setText(viewbinding.tvSubtitle, "tab_course_picture_book_more")
            viewbinding.tvTitle.text = bean.courseTypeLabel
            // Opens the full list for this row's courseType. The lambda captures the bind-time
            // context and bean, and a rebind replaces it with the new row's values.
            viewbinding.tvSubtitle.setOnClickListener { arg0 ->
                NBSActionInstrumentation.onClickEventEnter(arg0)
                HarmonyMoreListActivity.start(
                    context, bean.courseType
                )
                NBSActionInstrumentation.onClickEventExit()
            }

            viewbinding.includeLayout.bindData(bean, true, object : ViewClickListener {
                override fun onClick(v: View) {
                    NBSActionInstrumentation.onClickEventEnter(v)
                    // The card reports all of its clicks through this one listener; only the menu
                    // icon id opens the menu, and every other view enters the course.
                    if (v.id == R.id.iv_menu) {
                        showMenu(bean)
                    } else {
                        handleCourseClick(bean)
                    }
                    NBSActionInstrumentation.onClickEventExit()
                }
            }, true)
        }


        /**
         * 点击课程
         */
        fun handleCourseClick(bean: CourseDetail) {
            // A btnStatus of 0 shows the bean's disabled tip and stops before any controller call.
            if (bean.btnStatus == 0) {
                showDefaultToast(bean.btnDisabledTips)
                return
            }
            // If getInstance returns null, ?. yields null, which is not true, so the flow
            // continues and the later controller calls do nothing.
            if (JumpClassRoomController.getInstance()?.checkCourseEnded(bean) == true) {
                return
            }
            // For course types 10001 and 10002, initUnity runs before dispatchCourse, and that
            // order must be kept.
            if (bean.courseType == 10001 || bean.courseType == 10002) {
                JumpClassRoomController.getInstance()?.initUnity(bean);
            }
            // 进入教室
            JumpClassRoomController.getInstance()?.dispatchCourse(bean, bean.done)
        }

        /**
         * 显示菜单弹窗
         */
        fun showMenu(bean: CourseDetail) {
            // Each tap builds a new dialog with the stored context and the bean's own menu list.
            mHarmonyMenuDialog = HarmonyMenuDialog(context, R.style.dialog_untran)
            mHarmonyMenuDialog.setMenuList(bean, bean.menuList)
                .setEffectType(Effectstype.FadeIn)
                .show()
        }
    }

    companion object {
        const val TYPE_TITLE = 1  // 标题
        const val TYPE_MORE = 2
    }

}
