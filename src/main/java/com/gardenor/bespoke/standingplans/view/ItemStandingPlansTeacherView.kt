/*
 * Shows one standing-plan teacher card. The constructors inflate a layout into this vertical
 * LinearLayout, and bindTeacher fills in the avatar, name, start date, times and localized
 * weekday. It then applies a mode that hides the start date, the more icon, or both, while setData
 * binds with both shown.
 */
package com.gardenor.bespoke.standingplans.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.gardenor.bespoke.databinding.ItemStandingPlansTeaBinding
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.bespoke.R
import com.gardenor.bespoke.standingplans.adatper.StandingPlansTeaListAdapter
import com.gardenor.bespoke.standingplans.bean.FixedTeacherListBean

class ItemStandingPlansTeacherView : LinearLayout {
    /**
     * Display modes read by bindTeacher. Any value other than 1, 2 or 3 shows both the start date
     * and the more icon, the same as 0.
     */
    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_HIDE_MORE = 1
        const val MODE_HIDE_DATE = 2
        const val MODE_HIDE_BOTH = 3
    }

    private lateinit var mBinding: ItemStandingPlansTeaBinding

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initLayout(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        orientation = VERTICAL
        mBinding = ItemStandingPlansTeaBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root)
    }

    /**
     * A null teacher leaves the card unchanged. teacher.week is used directly as an index into the
     * adapter's weekKeys to pick the weekday's localized string key.
     */
    fun bindTeacher(teacher: FixedTeacherListBean.FixedTeacherBean?, mode: Int) {
        teacher?.let {
            mBinding.ivTeaPic.displayImage2(teacher.teaAvatar, R.drawable.tea)
            mBinding.tvTeaName.text = teacher.teaName
            mBinding.tvPlanStartDate.text = ResourceUtil.getLocalizedString("fix_plan_start_date") + " " + teacher.startTime
            mBinding.tvPlanTimes.text = teacher.time
            mBinding.tvPlanWeek.text = ResourceUtil.getLocalizedString(StandingPlansTeaListAdapter.weekKeys[teacher.week])

            // Both views are reset to visible before the mode is applied, so a card bound earlier
            // with a hiding mode shows them again. For example, after MODE_HIDE_BOTH and then
            // MODE_HIDE_MORE, the date reappears and only the icon stays hidden.
            mBinding.tvPlanStartDate.visibility = View.VISIBLE
            mBinding.ivMore.visibility = View.VISIBLE

            if (mode == MODE_HIDE_DATE) mBinding.tvPlanStartDate.visibility = View.GONE
            if (mode == MODE_HIDE_MORE) mBinding.ivMore.visibility = View.GONE
            if (mode == MODE_HIDE_BOTH) {
                mBinding.tvPlanStartDate.visibility = View.GONE
                mBinding.ivMore.visibility = View.GONE
            }
        }
    }

    fun setData(teacher: FixedTeacherListBean.FixedTeacherBean) {
        bindTeacher(teacher, MODE_DEFAULT)
    }
}
