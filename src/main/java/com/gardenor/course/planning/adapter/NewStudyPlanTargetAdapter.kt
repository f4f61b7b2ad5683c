/*
 * Shows study purposes as tappable tags, any number of which can be selected at once. data holds
 * the list and selectedMap holds the selected purposes keyed by id. getView reuses rows through a
 * holder kept in the view tag, and bindData styles each row from selectedMap. A tap reaches
 * toggleSelection, which adds or removes that purpose, restyles the row, calls
 * notifyDataSetChanged and passes the whole selectedMap to callBack. updateData must be called
 * before any tap, since only it sets callBack.
 */
package com.gardenor.course.planning.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.TextView

import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.course.R

import app.listener.TargetUpdateListener
import studyplan.StudyPurpose

class NewStudyPlanTargetAdapter(ctx: Context) : BaseAdapter() {
    /**
     * Keyed by StudyPurpose.id and never cleared by updateData, so selections carry over to a new
     * list wherever the ids match.
     */
    var selectedMap = hashMapOf<String, StudyPurpose>()
    var data = arrayListOf<StudyPurpose>()
    lateinit var callBack: TargetUpdateListener
    var context: Context = ctx
    var selectedPosition = -1
    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): StudyPurpose {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A null convertView gets a fresh inflated row and a new holder that stores itself in the tag.
     * A recycled row gets its holder back from the tag. bindData always runs, since a reused row
     * may show another position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val holder: NewStudyPlanTargetViewHolder
        if (view == null) {
            view = View.inflate(context, R.layout.item_new_study_plan_target, null)
            holder = NewStudyPlanTargetViewHolder().apply {

                bindViews(view)
            }
        } else {
            holder = view.tag as NewStudyPlanTargetViewHolder
        }
        holder.bindData(position)
        return view!!
    }

    /**
     * Stores the caller's list itself as data; selectedMap is left as it was.
     */
    fun updateData(data: ArrayList<StudyPurpose>, callback: TargetUpdateListener) {
        this.callBack = callback
        this.data = data
        notifyDataSetChanged()
    }

    fun getEmptyText(): String {
        return ""
    }

    inner class NewStudyPlanTargetViewHolder : View.OnClickListener {
        var backgrounds: Array<Int>
        lateinit var bean: StudyPurpose
        lateinit var itemView: View//整个item的显示layout
        lateinit var titleLayout: RelativeLayout
        lateinit var titleView: TextView
        lateinit var checkedView: View

        init {
            // Index 0 is the unselected gray background and index 1 is the selected yellow one.
            backgrounds = arrayOf(R.drawable.rectangle_gray_c6c6c6_12, R.drawable.rectangle_yellow_fffbde_12)
        }

        fun bindViews(v: View) {
            v.tag = this
            itemView = v.findViewById(R.id.mRlItem)
            titleLayout = v.findViewById(R.id.mRlITitle)
            titleView = v.findViewById(R.id.mTvTitle)
            checkedView = v.findViewById(R.id.iv_checked)
            itemView.setOnClickListener(this)
        }

        /**
         * The bold text, background and checkedView all follow selectedMap here.
         */
        fun bindData(position: Int) {
            bean = data[position] ?: return
            //初始化标题
            titleView.text = ResourceUtil.getLocalizedString(bean.nameKey)
            // Looks the row up by id. A hit gives bold text, the yellow background and a visible
            // check icon. A miss gives plain text, the gray background and a hidden check.
            val temp = selectedMap.get(bean.id)
            val paint = titleView.paint
            if (temp == null) {
                paint.isFakeBoldText = false
                titleLayout.setBackgroundResource(backgrounds[0])
                checkedView.visibility = View.GONE
            } else {
                paint.isFakeBoldText = true
                titleLayout.setBackgroundResource(backgrounds[1])
                // The icon is set here as well, so a recycled selected row shows the correct
                // direction even if it was never tapped itself.
                checkedView.setBackgroundResource(if (GlobalParams.isArabic()) R.drawable.icon_checked_left else R.drawable.icon_checked)
                checkedView.visibility = View.VISIBLE
            }
        }

        fun toggleSelection() {
            // Each tap flips one id. The first tap on a purpose finds no entry and adds it; the
            // next tap finds it and removes it, so other selections stay untouched.
            val temp = selectedMap.get(bean.id)
            val paint = titleView.paint
            checkedView.setBackgroundResource(if (GlobalParams.isArabic()) R.drawable.icon_checked_left else R.drawable.icon_checked)
            if (temp == null) {//添加
                //字体加粗
                paint.setFakeBoldText(true)
                titleLayout.setBackgroundResource(backgrounds[1])
                checkedView.visibility = View.VISIBLE
                selectedMap.put(bean.id, bean)
            } else {//移除
                paint.setFakeBoldText(false)
                checkedView.visibility = View.GONE
                titleLayout.setBackgroundResource(backgrounds[0])
                selectedMap.remove(bean.id)
            }
            // The tapped row has already been restyled directly; this call redraws every row from
            // selectedMap.
            notifyDataSetChanged()
            if (callBack != null) {
                // Hands over the adapter's own map instance, which the adapter keeps changing on
                // later taps.
                callBack.onUpdateTarget(selectedMap)
            }
        }

        override fun onClick(view: View?) {
            if (view != null) {
                when (view.id) {
                    R.id.mRlItem -> toggleSelection()
                }
            }
        }
    }
}
