/*
 * Shows a list of spoken languages as tappable tags, with at most one marked as selected after any
 * tap. The list lives in beans and the selection lives in beanMap, keyed by language name. getView
 * reuses rows through a holder stored in each view's tag, and bindData styles every row from
 * beanMap. A tap reaches toggleSelection, which rewrites beanMap, restyles the row, calls
 * notifyDataSetChanged and hands the tapped bean to callBack. updateData has to run before any
 * tap, because it is the only place callBack is set.
 */
package com.gardenor.course.planning.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.TextView

import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.bespoke.R
import com.gardenor.bespoke.bean.LanguageSpokenListBean

import listener.OnTagSelectedListener

class LanguageSpokenAdapter(ctx: Context) : BaseAdapter() {
    var beans = arrayListOf<LanguageSpokenListBean.LanguageSpokenBean>()
    /**
     * A row counts as selected when its bean's name is a key here, so two beans with the same name
     * share one selection state.
     */
    var beanMap = hashMapOf<String, LanguageSpokenListBean.LanguageSpokenBean>()
    var context: Context = ctx
    lateinit var callBack: OnTagSelectedListener
    override fun getCount(): Int {
        return beans.size
    }

    override fun getItem(position: Int): LanguageSpokenListBean.LanguageSpokenBean {
        return beans[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A null convertView means a fresh row is inflated and a new holder binds to it, storing
     * itself in the tag; otherwise the holder comes back from the tag. bindData runs either way,
     * because a recycled row may still show another position's item.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val holder: LanguageSpokenViewHolder
        if (view == null) {
            view = View.inflate(context, R.layout.item_language_spoken, null)
            holder = LanguageSpokenViewHolder().apply {
                bindViews(view)
            }
        } else {
            holder = view.tag as LanguageSpokenViewHolder
        }
        holder.bindData(position)
        return view!!
    }

    /**
     * Keeps the caller's list itself as beans and leaves beanMap untouched, so a name selected
     * earlier stays highlighted if it appears in the new list.
     */
    fun updateData(data: ArrayList<LanguageSpokenListBean.LanguageSpokenBean>, callback: OnTagSelectedListener) {
        this.callBack = callback
        this.beans = data
        notifyDataSetChanged()
    }

    inner class LanguageSpokenViewHolder : View.OnClickListener {
        /**
         * Index 0 is the unselected gray background and index 1 is the selected yellow one, in
         * both bindData and toggleSelection.
         */
        var backgrounds: Array<Int>
        lateinit var bean: LanguageSpokenListBean.LanguageSpokenBean
        lateinit var itemView: View//整个item的显示layout
        lateinit var titleLayout: RelativeLayout
        lateinit var titleView: TextView
        lateinit var checkedView: View

        init {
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

        fun bindData(position: Int) {
            bean = beans[position] ?: return
            //初始化标题
            titleView.text = bean.name
            // A hit in beanMap gives bold text, the yellow background and a visible check; a miss
            // gives the plain look.
            val temp = beanMap.get(bean.name)
            val paint = titleView.paint
            if (temp == null) {
                paint.isFakeBoldText = false
                titleLayout.setBackgroundResource(backgrounds[0])
                checkedView.visibility = View.GONE
            } else {
                paint.isFakeBoldText = true
                titleLayout.setBackgroundResource(backgrounds[1])
                checkedView.visibility = View.VISIBLE

            }
        }

        /**
         * Emptying beanMap before the tapped bean is stored keeps at most one entry in it. The
         * notifyDataSetChanged that follows redraws the other rows, so the row selected before
         * loses its highlight through bindData.
         */
        private fun toggleSelection() {
            // 单选：先清空已选项
            beanMap.clear()
            val temp = beanMap.get(bean.name)
            val paint = titleView.paint
            // Uses the left-facing check icon when GlobalParams.isArabic() is true.
            checkedView.setBackgroundResource(if (GlobalParams.isArabic()) R.drawable.icon_checked_left else R.drawable.icon_checked)
            if (temp == null) {//添加
                //字体加粗
                paint.setFakeBoldText(true)
                titleLayout.setBackgroundResource(backgrounds[1])
                checkedView.visibility = View.VISIBLE
                bean?.name?.let { beanMap.put(it, bean) }
            } else {//移除
                paint.setFakeBoldText(false)
                checkedView.visibility = View.GONE
                titleLayout.setBackgroundResource(backgrounds[0])
                beanMap.remove(bean.name)
            }
            notifyDataSetChanged()
            if (callBack != null) {
                // Reports only the tapped bean, not the whole selection map.
                callBack.onUpdateTarget(bean)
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
