/*
 * Shows log lines in a RecyclerView as one colored text row each, prefixed with the time the line
 * was read. The adapter reads the list it was given directly, so the list's owner must change it
 * and then notify this adapter on the main thread.
 */
package com.gardenor.previewclass.view.logprint

import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.common.utils.DensityUtil
import com.gardenor.basiclib.view.BaseTextView

@NBSInstrumented
class LogLineAdapter(private val dataSet:List<LogPrintService.LogLine>) : RecyclerView.Adapter<LogLineAdapter.LogLineViewHolder>(){

    inner class LogLineViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        /**
         * Set in onCreateViewHolder right after the holder is built; binding earlier would throw.
         */
        lateinit var mTv:TextView
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogLineViewHolder {
        val itemView = RelativeLayout(parent.context)
        val lineViewHolder = LogLineViewHolder(itemView)
        lineViewHolder.mTv = BaseTextView(parent.context)
        lineViewHolder.mTv.setTextSize(COMPLEX_UNIT_SP, 12F)

        val paddingH = DensityUtil.dipToPx(10F).toInt()
        // Vertical padding is half the horizontal one by integer division, e.g. 31 px gives 15.
        val paddingV = paddingH / 2
        lineViewHolder.mTv.setPaddingRelative(paddingH,paddingV, paddingH, paddingV )

        itemView.addView(lineViewHolder.mTv)
        return lineViewHolder
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    private fun bindLine(holder:LogLineViewHolder, p1:Int){
        val line:LogPrintService.LogLine = dataSet[p1]
        holder.mTv.setTextColor(line.color)
        // Produces text such as "[12:05:09] : message"; a null content prints as the word null.
        holder.mTv.text = "[${line.time}] : ${line.content}"
    }

    override fun onBindViewHolder(holder: LogLineViewHolder, p1: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, p1)
        bindLine(holder, p1)
    }


}
