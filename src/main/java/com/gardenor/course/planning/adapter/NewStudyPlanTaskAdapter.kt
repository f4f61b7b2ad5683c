/*
 * Lists study plan history entries, one row per entry showing its taskCycle and handing its
 * taskList to the planTaskWeekly view. Rows are created from ItemStudyPlanTaskBinding and recycled
 * through the holder kept in the root view's tag. setData swaps the list and redraws.
 */
package com.gardenor.course.planning.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.listener.TargetUpdateListener
import com.gardenor.course.databinding.ItemStudyPlanTaskBinding
import com.gardenor.course.R
import com.gardenor.course.planning.bean.NewStudyPlanHistoryBean

/**
 * 新的学习计划：学习就任务列表
 */
class NewStudyPlanTaskAdapter constructor(var context: Context?) :BaseAdapter() {
    var items:ArrayList<NewStudyPlanHistoryBean.HistoryItem> = ArrayList()
    var selectedPosition=-1
    lateinit var callBack: TargetUpdateListener

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): NewStudyPlanHistoryBean.HistoryItem {
        return items.get(position);
    }

    /**
     * A recycled convertView already carries the holder set by attachBinding, so only new rows
     * inflate a binding.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var rView: View? = convertView
        val viewHolder: NewStudyPlanTaskViewHolder
        if (rView == null) {
            // Inflating against parent with attachToRoot false gives the root layout params from
            // the list without adding it; the list adds the returned view itself.
            val binding=ItemStudyPlanTaskBinding.inflate(LayoutInflater.from(context),parent,false)
            rView = binding.root
            viewHolder = NewStudyPlanTaskViewHolder()
            viewHolder.attachBinding(binding)
        } else {
            viewHolder = rView.tag as NewStudyPlanTaskViewHolder
        }
        viewHolder.bindData(position)
        return rView
    }

    /**
     * Keeps the caller's list object rather than a copy, so getCount and bindData read that list
     * after the redraw.
     */
    fun setData(listData: ArrayList<NewStudyPlanHistoryBean.HistoryItem>) {
        this.items=listData
        notifyDataSetChanged()
    }

    inner class NewStudyPlanTaskViewHolder : View.OnClickListener {
        lateinit var binding: ItemStudyPlanTaskBinding

        fun attachBinding(binding: ItemStudyPlanTaskBinding) {
            this.binding=binding
            binding.root.tag = this
        }

        /**
         * Rewrites both the date and the weekly task view on every bind, since the row may be
         * recycled from another position.
         */
        fun bindData(position: Int) {
            val bean=items.get(position)?:return
            binding.tvDate.text=bean.taskCycle

            binding.planTaskWeekly.setData(bean.taskList)
        }

        fun onReset(){

        }

        override fun onClick(v: View?) {
            if (v == null) {
                return
            }

            when (v.id) {
                R.id.mRlItem -> {
                    onReset()
                }
            }
        }
    }

    fun getEmptyText():String{
        return ""
    }
}
