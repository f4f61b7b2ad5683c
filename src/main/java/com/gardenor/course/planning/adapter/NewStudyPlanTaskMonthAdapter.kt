/*
 * Feeds a list of monthly study-plan history entries to a ListView-style widget, one row per
 * entry. getView inflates a row binding once and stores a holder in the root view's tag. It reuses
 * that holder whenever the widget hands back a recycled view. The holder writes the localized
 * cycle label and shows one of two month views, chosen from the entry's first task, while
 * updateData swaps in a new list and redraws.
 */
package com.gardenor.course.planning.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.gardenor.course.databinding.StudyPlanHistoryMonthBinding
import app.listener.TargetUpdateListener
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.course.R
import com.gardenor.course.planning.bean.NewStudyPlanHistoryBean

class NewStudyPlanTaskMonthAdapter(var context: Context?) : BaseAdapter() {

    var dataList: ArrayList<NewStudyPlanHistoryBean.HistoryItem> = ArrayList()
    val placeholder: String
        get() = ""

    lateinit var mCallBack: TargetUpdateListener
    var selectedPosition = -1

    override fun getItem(position: Int) = dataList[position]

    override fun getCount() = dataList.size

    /**
     * Ids are just positions, so they shift whenever the list is replaced or reordered.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val viewHolder: NewStudyPlanTaskViewHolder
        if (convertView == null) {
            val viewBinding: StudyPlanHistoryMonthBinding =
                StudyPlanHistoryMonthBinding.inflateWithParent(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            convertView = viewBinding.root
            viewHolder = NewStudyPlanTaskViewHolder()
            viewHolder.bind(viewBinding)
        } else {
            // Recycled rows get their holder from the tag set in bind, so a view created without
            // that tag would fail this cast.
            viewHolder = convertView.tag as NewStudyPlanTaskViewHolder
        }
        viewHolder.bindData(position)

        return convertView
    }

    fun updateData(listData: ArrayList<NewStudyPlanHistoryBean.HistoryItem>) {
        // The caller's list object itself is kept rather than copied, so later edits to it appear
        // after the next notify.
        this.dataList = listData
        notifyDataSetChanged()
    }

    inner class NewStudyPlanTaskViewHolder : View.OnClickListener {
        lateinit var mViewBinding: StudyPlanHistoryMonthBinding

        fun bind(viewBinding: StudyPlanHistoryMonthBinding) {
            this.mViewBinding = viewBinding
            viewBinding.root.tag = this
        }

        fun bindData(position: Int) {
            val item = dataList[position] ?: return
            mViewBinding.tvDate.text = ResUtils.getLocalizedString(item.taskCycle)
            // Tasks without a parent task use the old month view
            if (TextUtils.isEmpty(item.taskList?.firstOrNull()?.parentTaskId) || TextUtils.equals(
                    "0",
                    item.taskList?.firstOrNull()?.parentTaskId
                )
            ) {
                // Only the first task decides the layout: a null or empty task list, a missing or
                // empty parentTaskId, or "0" all land here, while a first task with parentTaskId
                // "12" sends the whole entry to the new view.
                mViewBinding.planTaskMonthOld.visibility = View.VISIBLE
                mViewBinding.planTaskMonth.visibility = View.GONE
                mViewBinding.tvDate.text = ResUtils.getLocalizedString(item.taskCycle)
                mViewBinding.planTaskMonthOld.setData(false, item.taskList)
            } else {
                // Both views have their visibility set on every bind because a recycled row may
                // still show the other one.
                mViewBinding.planTaskMonthOld.visibility = View.GONE
                mViewBinding.planTaskMonth.visibility = View.VISIBLE
                mViewBinding.planTaskMonth.setData(item.taskList)
            }

        }

        override fun onClick(v: View?) {
            if (v != null) {
                when (v.id) {
                    R.id.mRlItem -> onItemClick()
                    else -> {}
                }
            }
        }

        fun onItemClick() {
        }

    }

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_HEADER = 1
    }
}
