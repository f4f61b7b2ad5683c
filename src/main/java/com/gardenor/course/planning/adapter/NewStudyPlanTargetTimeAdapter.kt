/*
 * Shows recommended target completion plans as a list of cards in which the tapped card becomes
 * the single selected one. getView creates or reuses a row, keeping its
 * NewStudyPlanTargetTimeViewHolder in the view tag, and bindData styles the row from its item and
 * from the adapter-wide selectedPosition. A tap stores the new position and calls
 * notifyDataSetChanged so every visible row is rebound against it. The chosen StudyPlanItem then
 * goes to the listener given in updateData, so updateData must run before any row can be tapped.
 */
package com.gardenor.course.planning.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.listener.TargetUpdateListener
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.course.R
import studyplan.StudyPlanItem

/**
 * 计划表推荐的预计完课时间
 */
class NewStudyPlanTargetTimeAdapter constructor(var context:Context) :BaseAdapter() {
    /**
     * Replaced as a whole by updateData; getCount and bindData both read it, so a list position
     * indexes straight into it.
     */
    private var items:ArrayList<StudyPlanItem> = ArrayList()
    /**
     * Shared by every holder; -1 matches no position, so until the first tap all cards draw
     * unselected with their bottom sections hidden.
     */
    private var selectedPosition=-1
    /**
     * Assigned only in updateData; a tap before that call throws
     * UninitializedPropertyAccessException when selectAndNotify reaches the callback.
     */
    private lateinit var callBack: TargetUpdateListener

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): StudyPlanItem {
        return items.get(position);
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A row is inflated only when there is no view to recycle; a recycled view carries the holder
     * that bindViews put in its tag, which the cast below relies on.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var rView: View? = convertView
        val viewHolder: NewStudyPlanTargetTimeViewHolder
        if (rView == null) {
            rView = View.inflate(context, R.layout.item_new_study_plan_target_time, null)
            viewHolder = NewStudyPlanTargetTimeViewHolder()
            viewHolder.bindViews(rView)
        } else {
            viewHolder = rView.tag as NewStudyPlanTargetTimeViewHolder
        }
        viewHolder.bindData(position)
        return rView!!
    }

    /**
     * Sets items and listener together, then redraws; selectedPosition is kept, so an earlier
     * selection index carries over to the new list.
     */
    fun updateData(data:ArrayList<StudyPlanItem>,callback: TargetUpdateListener) {
        this.callBack=callback
        this.items=data
        notifyDataSetChanged()
    }

    /**
     * One holder per row view; as an inner class it reads items, selectedPosition and callBack
     * straight from the adapter.
     */
    inner class NewStudyPlanTargetTimeViewHolder : View.OnClickListener {
        /**
         * Indices 0 to 2 follow position % 3 for the selected card; index 3 is used for every
         * unselected card.
         */
        private val lightningIcons=arrayOf(
            R.drawable.ic_new_study_plan_time_lightning_red,
            R.drawable.ic_new_study_plan_time_lightning_yellow,
            R.drawable.ic_new_study_plan_time_lightning_greed,
            R.drawable.ic_new_study_plan_time_lightning_normal
        )

        /**
         * Each per-colour array has three entries indexed by position % 3, so colours cycle red,
         * yellow, green down the list: position 4 gives 4 % 3 = 1, the yellow set.
         */
        private val targetIcons= arrayOf(
            R.drawable.ic_new_study_plan_time_target_red,
            R.drawable.ic_new_study_plan_time_target_yellow,
            R.drawable.ic_new_study_plan_time_target_greed
            )
        /**
         * Used in place of targetIcons when GlobalParams.isArabic() is true.
         */
        private val targetIconsAr= arrayOf(
            R.drawable.ic_new_study_plan_time_target_red_ar,
            R.drawable.ic_new_study_plan_time_target_yellow_ar,
            R.drawable.ic_new_study_plan_time_target_greed_ar
        )

        private val topBackgrounds= arrayOf(
            R.drawable.rectangle_red_ff7171_12,
            R.drawable.rectangle_yellow_ffc212_12,
            R.drawable.rectangle_greed_44db83_12
            )
        private val bottomBackgrounds= arrayOf(
            R.drawable.rectangle_red_fff4f4_12,
            R.drawable.rectangle_yellow_fff8f0_12,
            R.drawable.rectangle_greed_f4fff4_12
            )
        private val triangleIcons= arrayOf(
            R.drawable.icon_bottom_triangle_red,
            R.drawable.icon_bottom_triangle_yellow,
            R.drawable.icon_bottom_triangle_green,
        )

        private lateinit var topTitle: TextView
        private lateinit var lightning1: ImageView
        private lateinit var lightning2: ImageView
        private lateinit var lightning3: ImageView
        private lateinit var triangle:ImageView
        private lateinit var target: ImageView
        private lateinit var bottomTitle:TextView
        private lateinit var bottomDesc:TextView

        private lateinit var itemView: View
        private lateinit var bean: StudyPlanItem
        private lateinit var topLayout: RelativeLayout
        private lateinit var bottomLayout: RelativeLayout

        private var position: Int = 0




        /**
         * Runs once per inflated row; the tag lets getView find this holder on reuse, and the
         * click listener goes on the mRlItem container only.
         */
        fun bindViews(itemView: View) {
            itemView.tag = this
            topTitle=itemView.findViewById(R.id.mTvTopTitle)
            lightning1=itemView.findViewById(R.id.mIvLightning1)
            lightning2=itemView.findViewById(R.id.mIvLightning2)
            lightning3=itemView.findViewById(R.id.mIvLightning3)
            triangle=itemView.findViewById(R.id.iv_triangle)
            target=itemView.findViewById(R.id.mIvTarget)
            bottomTitle=itemView.findViewById(R.id.mTvBottomTitle)
            bottomDesc=itemView.findViewById(R.id.mTvBottomDesc)
            this.itemView = itemView.findViewById(R.id.mRlItem)
            topLayout = itemView.findViewById(R.id.mRlTop)
            bottomLayout = itemView.findViewById(R.id.mRlBottom)

            this.itemView.setOnClickListener(this)
        }

        /**
         * Every visual property is set on each call because the row may be a recycled view last
         * showing another position or selection state.
         */
        fun bindData(position: Int) {
            this.position=position
            val bean=items.get(position)?:return
            this.bean = bean
            topTitle.text= ResUtils.getLocalizedString(bean.titleKey)
            bottomTitle.text=ResUtils.getLocalizedString(bean.nameKey)

            bottomDesc.text=ResUtils.formatString(bean.contentKey,bean.weekLessons)

            if(GlobalParams.isArabic()){
                target.setImageResource(targetIconsAr[position%3])
            }else{
                target.setImageResource(targetIcons[position%3])
            }

            triangle.setImageResource(triangleIcons[position%3])

            updateLightning(position)

            // Only the selected row gets coloured backgrounds and a visible bottom section; other
            // rows hide the bottom, so its background is left as it was.
            if(selectedPosition==position){
                topTitle.setTextColor(topTitle.resources.getColor(R.color.white))
                topLayout.setBackgroundResource(topBackgrounds[selectedPosition%3])
                bottomLayout.setBackgroundResource(bottomBackgrounds[selectedPosition%3])
                bottomLayout.visibility=View.VISIBLE
            }else{
                topTitle.setTextColor(topTitle.resources.getColor(R.color.color_1E1E1E))
                topLayout.setBackgroundResource(R.drawable.rectangle_gray_c6c6c6_12)
                bottomLayout.visibility=View.GONE
            }
        }

        /**
         * Shows three bolts for position 0, two for position 1 and one for any later position,
         * coloured only when selected; e.g. selected position 1 shows lightning2 and lightning3
         * with lightningIcons[1].
         */
        private fun updateLightning(index:Int){
            val icon= if(selectedPosition==index) lightningIcons[index % 3] else lightningIcons[3]

            lightning1.setImageResource(icon)
            lightning2.setImageResource(icon)
            lightning3.setImageResource(icon)

            when(index){
                0->{
                    lightning1.visibility=View.VISIBLE
                    lightning2.visibility=View.VISIBLE
                    lightning3.visibility=View.VISIBLE
                }
                1->{
                    lightning1.visibility=View.GONE
                    lightning2.visibility=View.VISIBLE
                    lightning3.visibility=View.VISIBLE
                }
                else-> {
                    lightning1.visibility=View.GONE
                    lightning2.visibility=View.GONE
                    lightning3.visibility=View.VISIBLE
                }

            }
        }

        /**
         * Only clicks whose view id is mRlItem select the row; other ids are ignored.
         */
        override fun onClick(v: View?) {
            if (v == null) {
                return
            }

            when (v.id) {
                R.id.mRlItem -> {
                    selectAndNotify();
                }
            }
        }

        /**
         * Styles this row at once, then notifyDataSetChanged rebinds all rows so the previously
         * selected one falls back to grey; the listener gets the bean last bound to this holder.
         */
        fun selectAndNotify(){
            selectedPosition=position
            //设置背景色
            topLayout.setBackgroundResource(topBackgrounds[selectedPosition%3])
            bottomLayout.setBackgroundResource(bottomBackgrounds[selectedPosition%3])
            bottomLayout.visibility=View.VISIBLE
            notifyDataSetChanged()
            //通知界面更新
            callBack.onUpdateTargetTime(bean)
        }
    }


}
