/*
 * Shows a list of strings in a RecyclerView, one row per string, inflated from
 * introduce_suggestion_item with the text set in txtContent. The adapter keeps the mutable list it
 * was given, and getItemCount and onBindViewHolder read from it directly. setData replaces that
 * list's contents in place.
 */
package com.gardenor.belvero.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.belvero.R

/**
 *Desc:主题建议/引导语adapter
 */
@NBSInstrumented
class ThemeSuggestionAdapter(val context: Context, private val datas: MutableList<String>) :
    RecyclerView.Adapter<ThemeSuggestionAdapter.VH>() {

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setContent(content: String) {
            txtContent.text = content
        }

        /**
         * Looked up on first use and then cached for the life of this holder.
         */
        val txtContent: TextView by lazy {
            itemView.findViewById<TextView>(R.id.txtContent)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.introduce_suggestion_item,
            parent, false
        )
        return VH(inflate)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Tags the holder with its position for the click instrumentation before the text is set.
        NBSActionInstrumentation.setRowTagForList(holder, position)
        holder.setContent(datas[position])
    }

    /**
     * Clears and refills the list passed to the constructor, so the caller's list changes too;
     * passing that same list empties it.
     */
    fun setData(data: List<String>) {
        this.datas.clear()
        datas.addAll(data)

    }
}
