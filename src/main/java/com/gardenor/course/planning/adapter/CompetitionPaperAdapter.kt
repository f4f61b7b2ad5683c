/*
 * Shows competition papers as a single-choice list, keyed by paperId, and reports the picked paper
 * to a CompetitionUpdateListener. setData supplies the rows and the listener; getView recycles row
 * views through a PaperViewHolder kept in each view's tag. bindData draws each row as selected or
 * unselected from beanMap. A click runs toggleSelection, which rebuilds beanMap around the clicked
 * paper, refreshes the list and then notifies the listener.
 */
package com.gardenor.course.planning.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.TextView

import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.competition.R
import com.gardenor.competition.bean.CompetitionPaperBean

import app.competition.CompetitionUpdateListener

import java.util.ArrayList
import java.util.HashMap

class CompetitionPaperAdapter(ctx: Context) : BaseAdapter() {

    var context: Context = ctx
    /**
     * This lateinit field is set only by setData, so setData has to be called before any row can
     * be clicked.
     */
    lateinit var callBack: CompetitionUpdateListener
    var beans: ArrayList<CompetitionPaperBean> = ArrayList()
    /**
     * Holds the selected papers keyed by paperId. It is kept across setData calls, so a paper with
     * the same id stays selected in a new list.
     */
    var beanMap: HashMap<String, CompetitionPaperBean> = HashMap()

    override fun getItem(position: Int): CompetitionPaperBean {
        return beans[position]
    }

    override fun getCount(): Int {
        return beans.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The holder lives in the view's tag: it is created and attached through bindViews on inflate
     * and read back from the tag when a view is recycled. bindData then repaints the row for this
     * position.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        var view = view
        val holder: PaperViewHolder
        if (null == view) {
            // The paper rows reuse the catalog row layout, so the view ids looked up in bindViews
            // are the same ones the catalog list uses.
            view = View.inflate(context, R.layout.item_competition_catalog, null)
            holder = PaperViewHolder()
            holder.bindViews(view)
        } else {
            holder = view.tag as PaperViewHolder
        }
        holder.bindData(position)

        return view!!
    }

    fun setData(data: ArrayList<CompetitionPaperBean>, callback: CompetitionUpdateListener) {
        callBack = callback
        beans = data
        notifyDataSetChanged()
    }

    inner class PaperViewHolder : View.OnClickListener {

        lateinit var itemView: View

        lateinit var titleLayout: RelativeLayout
        lateinit var titleView: TextView
        lateinit var checkedView: View

        lateinit var bean: CompetitionPaperBean

        /**
         * Index 0 paints an unselected row and index 1 a selected one.
         */
        var backgrounds = arrayOf(R.drawable.rectangle_gray_c6c6c6_12, R.drawable.rectangle_yellow_fffbde_12)

        fun bindViews(view: View) {
            view.tag = this
            itemView = view.findViewById(R.id.mRlItem)
            titleLayout = view.findViewById(R.id.mRlITitle)
            titleView = view.findViewById(R.id.mTvTitle)
            checkedView = view.findViewById(R.id.iv_checked)
            itemView.setOnClickListener(this)
        }

        fun bindData(position: Int) {
            val bean = beans[position] ?: return
            this.bean = bean
            titleView.text = this.bean.name
            // A row is drawn as selected only when its paperId is a key in beanMap.
            val bean2 = beanMap[this.bean.paperId]
            val paint = titleView.paint
            //未选中状态
            if (null == bean2) {
                paint.isFakeBoldText = false
                titleLayout.setBackgroundResource(backgrounds[0])
                checkedView.visibility = View.GONE
            } else {
                paint.isFakeBoldText = true
                titleLayout.setBackgroundResource(backgrounds[1])
                checkedView.visibility = View.VISIBLE
            }
        }

        override fun onClick(v: View?) {

            if (v == null || v.id != R.id.mRlItem) {
                return
            }
            toggleSelection()
        }

        private fun toggleSelection() {

            // Emptying the map first keeps at most one paper selected. The following lookup
            // therefore finds no entry, and the clicked paper is stored as the sole selection.
            beanMap.clear()
            val bean2 = beanMap[this.bean.paperId]
            val paint = titleView.paint

            //判断是否为阿语
            checkedView.setBackgroundResource(if (GlobalParams.isArabic()) R.drawable.icon_checked_left else R.drawable.icon_checked)
            //未被选中时，需要把选中状态设置为true
            if (bean2 == null) {
                paint.isFakeBoldText = true
                titleLayout.setBackgroundResource(backgrounds[1])
                checkedView.visibility = View.VISIBLE
                beanMap.put(this.bean.paperId, this.bean)
            } else {
                paint.isFakeBoldText = false
                checkedView.visibility = View.GONE
                titleLayout.setBackgroundResource(backgrounds[0])
                beanMap.remove(this.bean.paperId)
            }
            // Redraws every visible row from beanMap, so a paper picked earlier loses its selected
            // look once another paper is clicked.
            notifyDataSetChanged()
            //并且回调点击时所取到的bean对象
            if (callBack != null) {
                // Only the clicked paper is passed on, without the selection map.
                callBack.onUpdatePaper(bean)
            }
        }
    }
}
