/*
 * Binds a mixed list of ElfIslandBean rows into four card layouts chosen by each row's view type:
 * a section title, an island card, a level test card and a next-unit card. convert branches on
 * that type. An island card first gets a background from setIslandIcon, which works from
 * island_type, status and color. updateGoldenStar may then replace that background with a golden
 * one. applyCardTint colours three progress dots on type 8 and 9 islands. Three tip blocks then
 * run in order: box tip, go tip and invite tip. They share the card's elevation, and each later
 * block keeps 10dp only while the box tip is visible. Any exception thrown while binding is
 * printed, and the card keeps whatever was set before it.
 */
package com.gardenor.ecstudy.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardenor.basiclib.common.utils.DensityUtils
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.ecstudy.R
import com.gardenor.ecstudy.bean.ElfIslandBean
import com.gardenor.ecstudy.util.ViewAnimUtil
import com.gardenor.ecstudy.view.ArcProgressView

/**
 * Each row's item type must be one of the keys 0 to 3 registered in init, because no layout is
 * registered for any other value.
 */
class ElfLessonAdapter(data: List<ElfIslandBean>?) : BaseMultiItemQuickAdapter<ElfIslandBean, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_lesson_card_title)
        addItemType(1, R.layout.item_lesson_card)
        addItemType(2, R.layout.item_lesson_card_level_test)
        addItemType(3, R.layout.item_lesson_card_next_unit)
    }

    /**
     * Views are recycled between rows, so each branch sets both the shown and the hidden state of
     * the views it manages.
     */
    override fun convert(helper: BaseViewHolder, item: ElfIslandBean) {
        try {
            // Exact pixel value of 4dp, used by every bouncing tip on the island card as its
            // travel distance.
            val cardMargin = DensityUtils.dpToPxExact(helper.itemView.context, 4f)
            when (helper.itemViewType) {
                0 -> {
                    val tvTitle = helper.getView<TextView>(R.id.tv_line_title)
                    tvTitle.text = item.book_name
                    // The title is selected only when is_end is exactly "1"; any other value, null
                    // included, clears it.
                    tvTitle.isSelected = item.is_end == "1"
                }
                1 -> {

                    val tvTitle = helper.getView<TextView>(R.id.tv_title)
                    // An empty or null btn_name blanks the text and leaves isSelected untouched;
                    // otherwise the label is selected for any status other than 0.
                    if (item.btn_name.isNullOrEmpty()) {
                        tvTitle.text = ""
                    } else {
                        tvTitle.text = item.btn_name
                        tvTitle.isSelected = item.status != 0
                    }

                    val tvIcon = helper.getView<TextView>(R.id.tv_icon)
                    val status = item.status // 作为加载图片的依据
                    val color = item.color // 作为加载图片的依据

                    val lottieStar = helper.getView<LottieAnimationView>(R.id.lottie_star)

                    // The plain icon has to be set before updateGoldenStar, because that call may
                    // replace the background with a golden one; reversing the two calls would hide
                    // the golden state.
                    setIslandIcon(tvIcon, item.island_type, status, color)

                    updateGoldenStar(lottieStar, tvIcon, item.island_type, item.item_golden)

                    // -------- 岛屿类型 8、9 --------进度圆点动画--- 开始 ----------------------------------
                    val arc1 = helper.getView<TextView>(R.id.tv_icon_arc_1)
                    val arc2 = helper.getView<TextView>(R.id.tv_icon_arc_2)
                    val arc3 = helper.getView<TextView>(R.id.tv_icon_arc_3)
                    // Only review islands of type 8 or 9 show the three dots, and only until
                    // item_golden reaches 2; from then on the golden star stands in for them.
                    if ("8" == item.island_type || "9" == item.island_type) {
                        if (item.item_golden == 2) {
                            arc1.visibility = View.GONE
                            arc2.visibility = View.GONE
                            arc3.visibility = View.GONE
                        } else {
                            arc1.visibility = View.VISIBLE
                            arc2.visibility = View.VISIBLE
                            arc3.visibility = View.VISIBLE
                            ViewAnimUtil.pulseRepeating(arc1, 0.6f, 2000L)
                            ViewAnimUtil.pulseRepeating(arc2, 0.6f, 2000L)
                            ViewAnimUtil.pulseRepeating(arc3, 0.6f, 2000L)
                            // Empty or non-numeric progress strings fall back to 0 current and 3
                            // total; for example "" and "5" give 0 of 5, and "2" and "x" give 2 of
                            // 3.
                            val curValue = if (item.current_progress.isEmpty()) 0 else item.current_progress.toIntOrNull() ?: 0
                            val totalValue = if (item.total_progress.isEmpty()) 3 else item.total_progress.toIntOrNull() ?: 3
                            applyCardTint(arc1, arc2, arc3, item.island_type, status, color, curValue, totalValue)
                        }
                    } else {
                        arc1.visibility = View.GONE
                        arc2.visibility = View.GONE
                        arc3.visibility = View.GONE
                    }
                    // The icon click is registered for every island type, so the click handler has
                    // to tell island types apart through the item.
                    helper.addOnClickListener(R.id.tv_icon)
                    // -------- 岛屿类型 8、9 --------进度圆点动画--- 结束 ----------------------------------

                    val offsetValue = DensityUtils.dpToPx(helper.itemView.context, item.offset.toFloat())
                    // The start margin is twice the item's offset converted from dp; for example
                    // an offset of 10 gives twice the pixel value of 10dp. marginEnd is forced to
                    // 0, so only the start edge shifts the card.
                    val clCordRoot = helper.getView<View>(R.id.cl_cord_root)
                    val layoutParams = clCordRoot.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.marginStart = offsetValue * 2
                    layoutParams.marginEnd = 0
                    // Assigning layoutParams back is what requests a new layout with the changed
                    // margins.
                    clCordRoot.layoutParams = layoutParams
                    // -------- 引导开宝箱 开始 ----------------------------------
                    val ivBoxOpenTip = helper.getView<View>(R.id.iv_box_open_tip)
                    // A treasure box island (type 3) in status 1 shows the open-box tip;
                    // setIslandIcon draws that state as a closed box.
                    if ("3" == item.island_type && item.status == 1) {
                        ivBoxOpenTip.visibility = View.VISIBLE
                        ViewAnimUtil.bounceVertical(ivBoxOpenTip, cardMargin, 1000L)
                        helper.addOnClickListener(R.id.iv_box_open_tip)
                        // The tip blocks below keep this elevation while the open-box tip is
                        // shown.
                        helper.itemView.elevation = DensityUtils.dpToPxExact(helper.itemView.context, 10f)
                    } else {
                        // Without the box tip the card drops back to 1dp, and the two later tip
                        // blocks may raise it again.
                        helper.itemView.elevation = DensityUtils.dpToPxExact(helper.itemView.context, 1f)
                        ivBoxOpenTip.visibility = View.GONE
                    }
                    // --------引导学习 开始 ----------------------------------
                    val ivGoTip = helper.getView<View>(R.id.iv_go_tip)
                    // The go tip is shown only on the current study island in status 1 and never
                    // on a box island, so it cannot appear together with the box tip.
                    if (item.isCurStudyLand && "3" != item.island_type && item.status == 1) {
                        helper.itemView.elevation = DensityUtils.dpToPxExact(helper.itemView.context, 10f)
                        ivGoTip.visibility = View.VISIBLE
                        ViewAnimUtil.bounceVertical(ivGoTip, cardMargin, 1000L)
                    } else {
                        // The fallback to 1dp checks only whether the box tip is visible; it does
                        // not check the go tip.
                        if (ivBoxOpenTip.visibility != View.VISIBLE) helper.itemView.elevation = DensityUtils.dpToPxExact(helper.itemView.context, 1f)
                        ivGoTip.visibility = View.GONE
                    }
                    // --------邀请上课 开始 ----------------------------------
                    val ivInviteClassTip = helper.getView<View>(R.id.iv_invite_class_tip)
                    val tvInviteClassTip = helper.getView<TextView>(R.id.tv_invite_class_tip)
                    // The label text is reloaded from the localized key on every bind, whether or
                    // not the tip is shown.
                    tvInviteClassTip.text = ResourceUtil.getLocalizedString("elf_island_not_appoint_tips")
                    // The invite tip needs status 0, while the other two tips need status 1, so it
                    // never appears together with either of them.
                    if (item.isInviteClassTip && item.status == 0) {
                        helper.itemView.elevation = DensityUtils.dpToPxExact(helper.itemView.context, 10f)
                        ivInviteClassTip.visibility = View.VISIBLE
                        tvInviteClassTip.visibility = View.VISIBLE
                        // 属性动画上下区域
                        ViewAnimUtil.bounceVertical(ivInviteClassTip, cardMargin, 1000L)
                        ViewAnimUtil.bounceVertical(tvInviteClassTip, cardMargin, 1000L)
                    } else {
                        // Same rule as the go-tip branch: 1dp unless the box tip set 10dp earlier
                        // in this bind.
                        if (ivBoxOpenTip.visibility != View.VISIBLE) helper.itemView.elevation = DensityUtils.dpToPxExact(helper.itemView.context, 1f)
                        ivInviteClassTip.visibility = View.GONE
                        tvInviteClassTip.visibility = View.GONE
                    }
                }
                2 -> {
                    val status = item.status
                    val ivLevelTestIcon = helper.getView<ImageView>(R.id.iv_level_test_icon)
                    val ivLevelTestFinish = helper.getView<ImageView>(R.id.iv_level_test_finish)
                    val tvLevelTestTitle = helper.getView<TextView>(R.id.tv_level_test_title)
                    // When level_test_title is empty or null, the text view keeps whatever it
                    // already showed, either from the layout or from the previous row bound to it.
                    if (!item.level_test_title.isNullOrEmpty()) {
                        tvLevelTestTitle.text = item.level_test_title
                    }
                    // The whole level test card is the click target.
                    helper.addOnClickListener(R.id.cl_level_test)
                    val tvLevelTestDes = helper.getView<TextView>(R.id.tv_level_test_des)
                    tvLevelTestDes.text = ResourceUtil.getLocalizedString("elf_island_level_test_subtitle")
                    // Status 0 shows a grey icon with no selection, 1 a gold icon with selection,
                    // and 2 adds the finish mark to the gold state; any other status changes none
                    // of these views.
                    when (status) {
                        0 -> {
                            ivLevelTestIcon.setImageDrawable(helper.itemView.context.getDrawable(R.drawable.level_test_icon_gray))
                            ivLevelTestFinish.visibility = View.GONE
                            tvLevelTestTitle.isSelected = false
                            tvLevelTestDes.isSelected = false
                        }
                        1 -> {
                            ivLevelTestIcon.setImageDrawable(helper.itemView.context.getDrawable(R.drawable.level_test_icon_gold))
                            ivLevelTestFinish.visibility = View.GONE
                            tvLevelTestTitle.isSelected = true
                            tvLevelTestDes.isSelected = true
                        }
                        2 -> {
                            ivLevelTestIcon.setImageDrawable(helper.itemView.context.getDrawable(R.drawable.level_test_icon_gold))
                            ivLevelTestFinish.visibility = View.VISIBLE
                            tvLevelTestTitle.isSelected = true
                            tvLevelTestDes.isSelected = true
                        }
                    }
                }
                // The two fixed labels are localized on every bind; the title and the lock state
                // come from the item.
                3 ->                     // 进入下一单元
                {
                    val tvNextUnitCardTop = helper.getView<TextView>(R.id.tv_next_unit_card_top)
                    tvNextUnitCardTop.text = ResourceUtil.getLocalizedString("elf_island_next_level")

                    val tvNextUnitCardIntoEntry = helper.getView<TextView>(R.id.tv_next_unit_card_into_entry)
                    tvNextUnitCardIntoEntry.text = ResourceUtil.getLocalizedString("elf_island_enter_next_unit")
                    // next_unit_is_lock is a string flag: "0" shows the lock and deselects the
                    // entry, "1" hides the lock and selects it, and any other value, null
                    // included, leaves both as they were.
                    val nextUnitIsLock = item.next_unit_is_lock

                    val tvNextUnitCardTitle = helper.getView<TextView>(R.id.tv_next_unit_card_title)
                    if (!item.next_unit_name.isNullOrEmpty()) {
                        tvNextUnitCardTitle.text = item.next_unit_name
                    }

                    val llNextUnitCardIntoEntry = helper.getView<View>(R.id.ll_next_unit_card_into_entry)
                    // The click listener is registered whether or not the next unit is locked, so
                    // the handler has to check the lock state itself.
                    helper.addOnClickListener(R.id.ll_next_unit_card_into_entry)
                    val ivNextUnitCardLock = helper.getView<ImageView>(R.id.iv_next_unit_card_lock)
                    if ("0" == nextUnitIsLock) {
                        llNextUnitCardIntoEntry.isSelected = false
                        tvNextUnitCardIntoEntry.isSelected = false
                        ivNextUnitCardLock.visibility = View.VISIBLE
                    } else if ("1" == nextUnitIsLock) {
                        llNextUnitCardIntoEntry.isSelected = true
                        tvNextUnitCardIntoEntry.isSelected = true
                        ivNextUnitCardLock.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            // Because the exception is swallowed, a failure partway through leaves the card partly
            // bound and the list keeps running.
            e.printStackTrace()
        }
    }

    /**
     * 更新进度圆环
     */
    private fun updateProgressArc(
        arcProgress: ArcProgressView,
        island_type: String,
        status: Int,
        color: Int,
        curValue: Int,
        totalValue: Int,
        is_end: String
    ) {
        // Types 2, 8 and 9 draw the ring the same way: grey with progress 0 while status is 0,
        // otherwise in the island colour. Every other type hides the ring.
        when (island_type) {
            "2" -> {
                when (status) {
                    0 -> {// 灰色
                        arcProgress.setProgress(0f)
                        arcProgress.visibility = View.VISIBLE
                        arcProgress.setProgressColor(ContextCompat.getColor(arcProgress.context, R.color.color_E2E2E2))
                    }
                    1, 2 -> {
                        val arcColor = when (color) {
                            1 -> ContextCompat.getColor(arcProgress.context, R.color.elf_review_violet)
                            2 -> ContextCompat.getColor(arcProgress.context, R.color.elf_review_cyan)
                            3 -> ContextCompat.getColor(arcProgress.context, R.color.elf_review_green)
                            else -> ContextCompat.getColor(arcProgress.context, R.color.elf_review_blue)
                        }
                        arcProgress.setProgressColor(arcColor)
                        arcProgress.setMaxProgress(totalValue.toFloat())
                        // Progress is capped at the maximum; for example 5 of 3 is drawn as 3 of
                        // 3, a full ring.
                        if (curValue < totalValue) {
                            arcProgress.setProgress(curValue.toFloat())
                            arcProgress.visibility = View.VISIBLE
                        } else {
                            arcProgress.setProgress(totalValue.toFloat())
                            arcProgress.visibility = View.VISIBLE
                        }
                    }
                }
            }
            "8", "9" -> when (status) {
                0 -> {// 灰色
                    arcProgress.setProgress(0f)
                    arcProgress.visibility = View.VISIBLE
                    arcProgress.setProgressColor(ContextCompat.getColor(arcProgress.context, R.color.color_E2E2E2))
                }
                1, 2 -> {
                    val arcColor = when (color) {
                        1 -> ContextCompat.getColor(arcProgress.context, R.color.elf_review_violet)
                        2 -> ContextCompat.getColor(arcProgress.context, R.color.elf_review_cyan)
                        3 -> ContextCompat.getColor(arcProgress.context, R.color.elf_review_green)
                        else -> ContextCompat.getColor(arcProgress.context, R.color.elf_review_blue)
                    }
                    arcProgress.setProgressColor(arcColor)
                    arcProgress.setMaxProgress(totalValue.toFloat())
                    if (curValue < totalValue) {
                        arcProgress.setProgress(curValue.toFloat())
                        arcProgress.visibility = View.VISIBLE
                    } else {
                        arcProgress.setProgress(totalValue.toFloat())
                        arcProgress.visibility = View.VISIBLE
                    }
                }
            }
            else ->                     // 其他岛隐藏进度圆环
                arcProgress.visibility = View.GONE
        }
        // This check runs after the type branches, so is_end "2" hides the ring whatever the type
        // or status.
        if (is_end == "2") {// is_end 为 "2" 时隐藏
            arcProgress.visibility = View.GONE
        }
    }

    /**
     * 更新“金星”显示状态，并根据不同岛设置 背景
     * @param lottieStar     金星动画
     * @param target         背景TextView
     * @param island_type    岛屿类型
     * @param item_golden    为 2 时显示金星
     */
    private fun updateGoldenStar(
        lottieStar: LottieAnimationView,
        target: TextView,
        island_type: String,
        item_golden: Int
    ) {
        // The golden background applies only to types 8, 9 and 10. For any other type the early
        // return skips both the background and the star's visibility, so the star keeps its
        // previous state.
        if (item_golden == 2) {
            val background = when (island_type) {
                "8" -> R.drawable.selector_btn_review_golden
                "9" -> R.drawable.selector_btn_review_golden
                "10" -> R.drawable.selector_btn_challenge_golden
                else -> return
            }
            target.setBackgroundResource(background)
            lottieStar.visibility = View.VISIBLE
        } else {
            lottieStar.visibility = View.GONE
        }
    }

    /**
     * 设置岛的图标背景资源
     *
     * @param iconView       岛的图标TextView
     * @param island_type    岛屿类型
     * @param status         状态：0 锁定；其他按颜色显示
     * @param color          岛的颜色：1 紫色；2 青色；3 绿色；其他 蓝色
     */
    private fun setIslandIcon(iconView: TextView, island_type: String, status: Int, color: Int) {
        // Types 3 and 6 use different drawables for status 1 and status 2, while the other types
        // share one drawable for 1 and 2. Status values outside 0 to 2 fall back to the blue
        // variant. For example, type "3", status 2, color 2 gives box_open_cyan, and an unknown
        // type gives selector_btn_pre_blue.
        val backgroundRes = when (island_type) {
            "1"-> when (status) {
                0 -> R.drawable.selector_btn_pre_lock
                1,2 -> when (color) {
                    1 -> R.drawable.selector_btn_pre_violet
                    2 -> R.drawable.selector_btn_pre_cyan
                    3 -> R.drawable.selector_btn_pre_green
                    else -> R.drawable.selector_btn_pre_blue
                }
                else -> R.drawable.selector_btn_pre_blue
            }
            "2" -> when (status) {
                0 -> R.drawable.selector_btn_review_lock
                1,2 -> when (color) {
                    1 -> R.drawable.selector_btn_review_violet
                    2 -> R.drawable.selector_btn_review_cyan
                    3 -> R.drawable.selector_btn_review_green
                    else -> R.drawable.selector_btn_review_blue
                }
                else -> R.drawable.selector_btn_review_blue
            }
            "3" -> when (status) {
                0 -> R.drawable.box_gray
                1 -> when (color) {
                    1 -> R.drawable.box_close_violet
                    2 -> R.drawable.box_close_cyan
                    3 -> R.drawable.box_close_green
                    else -> R.drawable.box_close_blue
                }
                2 -> when (color) {
                    1 -> R.drawable.box_open_violet
                    2 -> R.drawable.box_open_cyan
                    3 -> R.drawable.box_open_green
                    else -> R.drawable.box_open_blue
                }
                else -> R.drawable.box_close_blue
            }
            "4" -> when (status) {
                0 -> R.drawable.selector_btn_dia_lock
                1,2 -> when (color) {
                    1 -> R.drawable.selector_btn_dia_violet
                    2 -> R.drawable.selector_btn_dia_cyan
                    3 -> R.drawable.selector_btn_dia_green
                    else -> R.drawable.selector_btn_dia_blue
                }
                else -> R.drawable.selector_btn_dia_blue
            }
            "5" -> when (status) {
                0 -> R.drawable.selector_btn_rec_lock
                1,2 -> when (color) {
                    1 -> R.drawable.selector_btn_rec_violet
                    2 -> R.drawable.selector_btn_rec_cyan
                    3 -> R.drawable.selector_btn_rec_green
                    else -> R.drawable.selector_btn_rec_blue
                }
                else -> R.drawable.selector_btn_rec_blue
            }
            "6" -> when (status) {
                0 -> R.drawable.selector_btn_unittest_lock
                1 -> when (color) {
                    1 -> R.drawable.selector_btn_unittest_violet
                    2 -> R.drawable.selector_btn_unittest_cyan
                    3 -> R.drawable.selector_btn_unittest_green
                    else -> R.drawable.selector_btn_unittest_blue
                }
                2 -> when (color) {
                    1 -> R.drawable.unittest_unlock_finish_violet
                    2 -> R.drawable.unittest_unlock_finish_cyan
                    3 -> R.drawable.unittest_unlock_finish_green
                    else -> R.drawable.unittest_unlock_finish_blue
                }
                else -> R.drawable.selector_btn_unittest_blue
            }
            "8","9" -> when (status) {
                0 -> R.drawable.selector_btn_review_lock
                1,2 -> when (color) {
                    1 -> R.drawable.selector_btn_review_violet
                    2 -> R.drawable.selector_btn_review_cyan
                    3 -> R.drawable.selector_btn_review_green
                    else -> R.drawable.selector_btn_review_blue
                }
                else -> R.drawable.selector_btn_review_blue
            }
            "10" -> when (status) {
                0 -> R.drawable.selector_btn_challenge_lock
                1,2 -> when (color) {
                    1 -> R.drawable.selector_btn_challenge_violet
                    2 -> R.drawable.selector_btn_challenge_cyan
                    3 -> R.drawable.selector_btn_challenge_green
                    else -> R.drawable.selector_btn_challenge_blue
                }
                else -> R.drawable.selector_btn_challenge_blue
            }
            else -> R.drawable.selector_btn_pre_blue
        }
        iconView.setBackgroundResource(backgroundRes)
    }

    /**
     * 按进度给岛屿类型 8、9 的三个圆点着色
     *
     * @param arc1           圆点1
     * @param arc2           圆点2
     * @param arc3           圆点3
     * @param island_type    岛屿类型
     * @param status         状态：0 全部灰色；1、2 按进度着色
     * @param color          岛的颜色：1 紫色；2 青色；3 绿色；其他 蓝色
     * @param curValue       当前进度
     * @param totalValue     总进度
     */
    private fun applyCardTint(arc1: TextView, arc2: TextView, arc3: TextView, island_type: String, status: Int, color: Int, curValue: Int, totalValue: Int) {
        // mContext is the adapter's context, and the grey here is the same colour
        // updateProgressArc uses for a locked ring.
        val colorE2E2E2 = ContextCompat.getColor(mContext, R.color.color_E2E2E2) // 灰色
        when (island_type) {
            "8", "9" -> when (status) {
                        0 -> {
                            arc1.background.setTint(colorE2E2E2)
                            arc2.background.setTint(colorE2E2E2)
                            arc3.background.setTint(colorE2E2E2)
                        }
                        1,2 -> {
                            // 颜色计算
                            val color = when (color) {
                                // The palette matches setIslandIcon's colour codes: 1 violet, 2
                                // cyan, 3 green, and anything else blue.
                                1 -> ContextCompat.getColor(mContext, R.color.elf_review_violet)
                                2 -> ContextCompat.getColor(mContext, R.color.elf_review_cyan)
                                3 -> ContextCompat.getColor(mContext, R.color.elf_review_green)
                                else -> ContextCompat.getColor(mContext, R.color.elf_review_blue)
                            }
                            // Below the total, curValue dots are coloured and the rest stay grey;
                            // for example 1 of 3 colours only the first dot. Only curValue 0, 1
                            // and 2 are matched, so for example 3 of 5 leaves the tints as they
                            // were.
                            if (curValue < totalValue) {
                                when (curValue) {
                                    0 -> {
                                        arc1.background.setTint(colorE2E2E2)
                                        arc2.background.setTint(colorE2E2E2)
                                        arc3.background.setTint(colorE2E2E2)
                                    }
                                    1 -> {
                                        arc1.background.setTint(color)
                                        arc2.background.setTint(colorE2E2E2)
                                        arc3.background.setTint(colorE2E2E2)
                                    }
                                    2 -> {
                                        arc1.background.setTint(color)
                                        arc2.background.setTint(color)
                                        arc3.background.setTint(colorE2E2E2)
                                    }
                                }
                            } else {
                                // At or above the total all three dots take the colour, for
                                // example 3 of 3, 4 of 3, or 0 of 0 when the total string is "0".
                                arc1.background.setTint(color)
                                arc2.background.setTint(color)
                                arc3.background.setTint(color)
                            }

                        }
                    }
        }
    }

}
