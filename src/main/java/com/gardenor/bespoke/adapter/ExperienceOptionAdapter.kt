/*
 * Feeds a list of option beans to a list widget and tracks a single selected row by index.
 * updateOptions swaps in a new list and clears the selection, while selectItem changes the index.
 * Both call notifyDataSetChanged, so getView rebinds every visible row through the ViewHolder kept
 * in that row's tag. The row whose position equals selectedPosition gets bold text, a selected
 * title layout and a visible check icon.
 */
package com.gardenor.bespoke.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.bespoke.R
import com.gardenor.bespoke.bean.ExperienceOptionItemBean

class ExperienceOptionAdapter(private val context: Context) : BaseAdapter() {

    var options: ArrayList<ExperienceOptionItemBean> = ArrayList()
    /**
     * -1 means nothing is selected, because no row position ever equals it.
     */
    var selectedPosition = -1

    override fun getItem(position: Int): ExperienceOptionItemBean =options[position]

    fun updateOptions(newOptions: ArrayList<ExperienceOptionItemBean>?){
        // A null list is ignored, so the current options and selection stay as they were.
        newOptions ?: return
        options = newOptions
        // The old index is cleared because it could point at a different or missing item in the
        // new list.
        selectedPosition = -1
        notifyDataSetChanged()
    }

    fun selectItem(position: Int) {
        // The position is not range-checked, and a value outside the list just matches no row.
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getCount(): Int = options.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_experence_course_option, null)
            holder = ViewHolder()
            holder.bindViews(view)
        } else {
            view = convertView
            // Reused rows carry the holder that bindViews stored in the tag, so the views are not
            // looked up again.
            holder = view.tag as ViewHolder
        }
        holder.bind(position)
        return view
    }

    inner class ViewHolder {

        lateinit var itemView: View
        lateinit var titleLayout: RelativeLayout
        lateinit var titleText: TextView
        lateinit var checkedIcon: View
        lateinit var bean: ExperienceOptionItemBean

        fun bindViews(v: View) {
            v.tag = this
            itemView = v.findViewById(R.id.mRlItem)!!
            titleLayout = v.findViewById(R.id.mRlITitle)!!
            titleText = v.findViewById(R.id.mTvTitle)!!
            checkedIcon = v.findViewById(R.id.iv_checked)!!
        }

        fun bind(position: Int) {
            bean = options[position]
            titleText.text = bean.text
            // Every selection-dependent property is set in both states because a recycled row
            // keeps whatever the previous bind left.
            titleText.paint.isFakeBoldText = selectedPosition == position
            titleLayout.isSelected = selectedPosition == position
            checkedIcon.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
            // The check drawable switches to the left variant when GlobalParams.isArabic() is
            // true.
            checkedIcon.setBackgroundResource(if (GlobalParams.isArabic()) R.drawable.icon_checked_left else R.drawable.icon_checked)
        }
    }
}
