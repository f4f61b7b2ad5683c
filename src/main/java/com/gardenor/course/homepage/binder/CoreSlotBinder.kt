/*
 * Binds the quick-entry row: up to four slot cards laid out in llSlots with equal widths. Each
 * bind clears and rebuilds the row from item.list, so a recycled holder never keeps cards from a
 * previous item. item.scheduleNewUi == 1 selects the new style, hiding viewSpace and giving cards
 * a transparent background; any other value keeps the spacer and the white rounded background. A
 * card with a non-empty url opens it as a web page and logs a click event.
 */
package com.gardenor.course.homepage.binder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.course.databinding.CoreFunctionSlotsBinding as ItemCoreFunctionSlotsBinding
import com.gardenor.course.databinding.ItemSlotCardBinding
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.appstub.R
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.course.homepage.model.CoreFunctionSlotsItem
import android.widget.LinearLayout

class CoreSlotBinder : BaseBinder<CoreFunctionSlotsItem, ItemCoreFunctionSlotsBinding>(
    { inflater, parent, attach ->
        ItemCoreFunctionSlotsBinding.inflate(inflater, parent, attach)
    }
) {

    private val layoutId = 12

    override fun getLayoutId(): Int = layoutId

    // Overridden to do nothing, so no view event is logged for this card.
    override fun onItemShown(item: CoreFunctionSlotsItem, position: Int) {
    }

    override fun bindView(
        holder: RecyclerView.ViewHolder,
        binding: ItemCoreFunctionSlotsBinding,
        item: CoreFunctionSlotsItem
    ) {
        bindItemTitle(binding.layoutItemTitle, item)

        // 快捷入口viewSpace在新ui隐藏

        binding.viewSpace.visibility = if (item.scheduleNewUi == 1) View.GONE else View.VISIBLE

        // Without this, cards from the previous bind of this holder would pile up on rebind.
        binding.llSlots.removeAllViews()

        val context = holder.itemView.context
        val inflater = LayoutInflater.from(context)
        val gapInPx = ScreenUtils.dip2px(context, 8f)

        // Entries past the fourth are ignored; an empty list leaves the row empty.
        item.list.take(4).forEachIndexed { index, card ->

            val slotBinding = ItemSlotCardBinding.inflate(
                inflater,
                binding.llSlots,
                false
            )

            // Width 0 with weight 1 splits the row evenly: with three cards and two 8dp gaps, each
            // card gets a third of the width left after the 16dp of gaps.
            val lp = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            lp.weight = 1f

            // Only cards after the first get a start margin, so gaps sit between cards and not at
            // the row's edges.
            if (index > 0) {
                lp.marginStart = gapInPx
            }

            slotBinding.root.layoutParams = lp

            // 新ui下卡片无背景，旧ui使用白色圆角背景
            if(item.scheduleNewUi == 1) {
                slotBinding.clSlotCard.setBackgroundColor(Color.TRANSPARENT)
            } else {
                slotBinding.clSlotCard.setBackgroundResource(R.drawable.bg_rectangle_white_12dp)
            }
            ImageLoader2.loadImage(context,card.thumbImg, slotBinding.ivSlotIcon)
            slotBinding.tvSlotTitle.text = card.title

            slotBinding.root.setOnClickListener {
                // Cards with an empty url take the tap but do nothing, and no event is logged.
                if (card.url.isNotEmpty()) {
                    val params = H5Params()
                    params.url = card.url
                    params.showCloseBtn = true
                    PageRouterUtil.openWebPage(context, params)
                    DataCollect.onClickEvent(
                        AppDeviceInfo.getAppContext(), "CK_SHOUYE_FASTENTRANCE",
                        android.util.Pair.create("id", card.id),
                        android.util.Pair.create("newUi", "${item.scheduleNewUi}"),
                        android.util.Pair.create("title", card.title)
                    )
                }
            }
            binding.llSlots.addView(slotBinding.root)
        }
    }
}
