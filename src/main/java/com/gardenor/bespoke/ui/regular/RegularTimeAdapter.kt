/*
 * Shows a teacher's fixed weekly time slots from the regulars list, one row per slot with its
 * weekday, its time and a button that passes the slot to the listener's onRegularSelected. Each
 * time a row is attached to the window, a PG_GDSD page-view event is logged with that slot, the
 * total slot count and the device time zone. removeById drops one slot, and once none remain it
 * asks the listener to cancel.
 */
package com.gardenor.bespoke.ui.regular

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.TimeZoneUtils
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.bespoke.R
import com.gardenor.bespoke.bean.TeacherBindTimeBean

class RegularTimeAdapter(
    val listener: RegularActionListener,
    val teacherId: String,
) :
    RecyclerView.Adapter<RegularTimeAdapter.RegularTimeViewHolder>() {

    /**
     * Assigning a new list here triggers no notify call; only removeById tells the RecyclerView
     * about a change.
     */
    var regulars: ArrayList<TeacherBindTimeBean.RegularBean> = arrayListOf()

    private fun bindItem(holder: RegularTimeViewHolder, position: Int) {
        holder.bind(regulars[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, vType: Int): RegularTimeViewHolder {
        val bindView = LayoutInflater.from(parent.context)
            .inflate(R.layout.regular_confirm_layout, parent, false)
        return RegularTimeViewHolder(bindView)
    }

    override fun onViewAttachedToWindow(holder: RegularTimeViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.apply {
            // The position is read at attach time, so the event describes the slot this holder
            // currently shows.
            val position = bindingAdapterPosition
            val map = HashMap<String, String>()
            map["teacher_id"] = teacherId
            map["user_id"] = GlobalParams.lastMessage
            map["fixed_time"] =
                "${regulars[position].chineseWeek} ${regulars[position].arToEnTime}"
            map["total_time"] = regulars.size.toString()
            map["timeZoneOffset"] = TimeZoneUtils.getOffsetSecondsString()
            map["timeZoneId"] = TimeZoneUtils.getDefaultZoneId()
            DataCollect.onPvEvent(itemView.context, "PG_GDSD", map)
        }
    }

    fun removeById(id: String) {
        // Removes only the first slot whose id matches and returns at once, because continuing the
        // iteration after remove would walk a list whose size has changed. The found index is
        // passed to notifyItemRemoved, and if the list is then empty the listener's onCancel is
        // called; if no id matches, nothing changes.
        regulars.forEachIndexed { index, regularBean ->
            if (regularBean.id == id) {
                regulars.remove(regularBean)
                notifyItemRemoved(index)
                if (regulars.isEmpty()) {
                    listener.onCancel()
                    return
                }
                return
            }
        }

    }

    override fun getItemCount() = regulars.size

    override fun onBindViewHolder(
        holder: RegularTimeAdapter.RegularTimeViewHolder,
        position: Int,
    ) {
        NBSActionInstrumentation.setRowTagForList(holder, position);

        bindItem(holder, position)
    }


    inner class RegularTimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var weekView: TextView = itemView.findViewById(R.id.txtWeekDay)
        var timeView: TextView = itemView.findViewById(R.id.txtTime)
        var regularBtn: TextView = itemView.findViewById(R.id.btnRegular)

        /**
         * The weekday is localized through ResUtils while the time is shown as stored; the click
         * listener captures this bean, so a recycled holder gets a fresh listener on each bind.
         */
        fun bind(regularBean: TeacherBindTimeBean.RegularBean) {
            weekView.text = ResUtils.getLocalizedString(regularBean.week)
            timeView.text = regularBean.time

            ResUtils.setText(regularBtn, "course_date_bindteacher_btntext")
            regularBtn.paint.isFakeBoldText = true

            regularBtn.setOnClickListener {
                listener.onRegularSelected(regularBean)
            }
        }

    }
}
