/*
 * Feeds a picker list with one text row per grading option, showing each option's name as given.
 * As in BookLevelAdapter, setItemHeight and setSelectedPosition store a value and trigger rebinds,
 * and bindItem applies the height and the selected styling; there is no icon handling.
 */
package com.gardenor.daltenix.gradingevaluation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.raccoon.business.daltenix.R
import com.gardenor.raccoon.common.gradingevaluation.bean.GradingOptionBean

@NBSInstrumented
class GradingOptionAdapter(private var items: List<GradingOptionBean.DetailBean>?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first row is highlighted before any selection call.
     */
    private var selectedPosition = 0
    /**
     * Row height in pixels from setItemHeight; zero or less leaves the layout's own height.
     */
    private var itemHeight = -1

    inner class GradingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val levelText: TextView = itemView.findViewById(R.id.tvLevel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradingViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rating_picker, parent, false)
        return GradingViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        bindItem(holder as GradingViewHolder, position)
    }

    /**
     * Reduces a position modulo the list size, e.g. 5 with 2 items gives 1; a null or empty list
     * gives 0, and a negative position stays negative.
     */
    fun wrapPosition(position: Int): Int {
        val size = items?.size?.takeIf { it > 0 } ?: return 0
        return position % size
    }

    fun setItemHeight(height: Int) {
        itemHeight = height
        notifyItemRangeChanged(0, itemCount)
    }

    fun setSelectedPosition(position: Int) {
        val oldIndex = selectedPosition
        selectedPosition = position
        // The old and new rows are both refreshed so the old one loses its highlight; if they are
        // equal, that row is notified twice.
        if (oldIndex != -1) notifyItemChanged(oldIndex)
        notifyItemChanged(position)
    }

    fun bindItem(holder: GradingViewHolder, position: Int) {
        val bean = items?.get(position) ?: return
        holder.levelText.text = bean.name
        if (itemHeight > 0) {
            val params = holder.levelText.layoutParams
            params.height = itemHeight
            holder.levelText.layoutParams = params
        }
        if (position == selectedPosition) {
            holder.levelText.setTextColor(0xFF333333.toInt())
            holder.levelText.textSize = 20f
        } else {
            holder.levelText.setTextColor(0xFF999999.toInt())
            holder.levelText.textSize = 18f
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
