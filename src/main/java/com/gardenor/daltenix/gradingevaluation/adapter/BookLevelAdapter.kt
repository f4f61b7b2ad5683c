/*
 * Supplies the rows of a level picker list, each showing "Level " plus the bean's name and an
 * optional rating icon. setItemHeight and setSelectedPosition store a value and ask RecyclerView
 * to rebind the affected rows. bindItem then reads itemHeight, selectedPosition and hiddenItem to
 * size, style and show each row, drawing the selected row larger and darker than the rest.
 */
package com.gardenor.daltenix.gradingevaluation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.daltenix.bean.level.BookLevelBean
import com.gardenor.raccoon.business.daltenix.R

@NBSInstrumented
class BookLevelAdapter(private var items: List<BookLevelBean>?, private val hiddenItem: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts on the first row; when it holds -1, setSelectedPosition skips refreshing a previous
     * row.
     */
    private var selectedPosition = 0
    /**
     * -1 means no override, because bindItem only resizes the text view when this is above zero.
     */
    private var itemHeight = -1

    inner class BookLevelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ratingIcon: ImageView = itemView.findViewById(R.id.mIvRating)
        val levelText: TextView = itemView.findViewById(R.id.tvLevel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookLevelViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rating_picker, parent, false)
        return BookLevelViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        // The cast holds because onCreateViewHolder here only returns BookLevelViewHolder.
        bindItem(holder as BookLevelViewHolder, position)
    }

    /**
     * Maps any position onto the list, e.g. 7 with 3 items gives 1. A null or empty list gives 0.
     */
    fun wrapPosition(position: Int): Int {
        val size = items?.size?.takeIf { it > 0 } ?: return 0
        return position % size
    }

    fun setItemHeight(height: Int) {
        itemHeight = height
        // Rebinds every row so rows already on screen pick up the new height, not just rows bound
        // later.
        notifyItemRangeChanged(0, itemCount)
    }

    fun setSelectedPosition(position: Int, hiddenIcon: Boolean) {
        // With hiddenIcon the new item's isSelected flag is set, so its icon shows on rebind
        // unless hiddenItem is on; the previous item's flag is not cleared here.
        if (hiddenIcon) items?.get(position)?.isSelected = true
        val oldIndex = selectedPosition
        selectedPosition = position
        if (oldIndex != -1) notifyItemChanged(oldIndex)
        notifyItemChanged(position)
    }

    fun bindItem(holder: BookLevelViewHolder, position: Int) {
        val bean = items?.get(position) ?: return
        holder.levelText.text = "Level ${bean.name}"
        if (itemHeight > 0) {
            val params = holder.levelText.layoutParams
            params.height = itemHeight
            holder.levelText.layoutParams = params
        }
        if (hiddenItem) {
            // GONE removes the icon's space, while INVISIBLE below keeps it in the layout.
            holder.ratingIcon.visibility = View.GONE
        } else {
            holder.ratingIcon.visibility = if (bean.isSelected) View.VISIBLE else View.INVISIBLE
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
