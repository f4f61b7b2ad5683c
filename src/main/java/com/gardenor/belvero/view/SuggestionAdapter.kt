/*
 * RecyclerView adapter that shows one row per string, setting the string on a text view in the
 * item layout. It fills the caller's own mutable list in place and binds each row by position from
 * that list.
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

@NBSInstrumented
class SuggestionAdapter(val context: Context, private val datas: MutableList<String>) :
    RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder>() {

    inner class SuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The lazy property's getter is renamed so it does not clash on the JVM with the explicit
         * getContentView below. The view lookup runs once, on first use.
         */
        @get:JvmName("contentViewLazy")
        private val contentView: TextView by lazy {
            itemView.findViewById<TextView>(R.id.txtContent)
        }

        fun getContentView(): TextView {
            return contentView
        }

        fun setContent(content: String) {
            getContentView().text = content
        }
    }

    /**
     * This does not notify the adapter, so the caller must do so before the rows change. If the
     * same list object as datas is passed in, clear empties it first and it stays empty.
     */
    fun setData(data: List<String>) {
        datas.clear()
        datas.addAll(data)
    }

    fun bindSuggestion(holder: SuggestionViewHolder, position: Int) {
        holder.setContent(datas[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.introduce_suggestion_item, parent, false)
        return SuggestionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder,position)
        bindSuggestion(holder, position)
    }
}
