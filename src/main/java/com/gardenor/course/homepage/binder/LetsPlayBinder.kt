/*
 * Binds the horizontally scrolling game-card row: a title, then the item's list submitted to a
 * card adapter on an inner RecyclerView. The adapter, the horizontal LinearLayoutManager and the
 * spacing decoration are created only on the first bind of a view and reused on later binds, so a
 * rebind only swaps the list. Clicking more and each show of the item report tracking events.
 */
package com.gardenor.course.homepage.binder

import android.graphics.Rect
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.common.utils.UserPrefs
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.course.databinding.HorizontalScrollBinding as ItemHorizontalScrollBinding
import com.gardenor.course.homepage.adapter.StudyGameAdapter as HScrollGameCardAdapter
import com.gardenor.course.homepage.model.HomePageItem
import com.gardenor.course.homepage.model.StudyGameItem

/**
 * 学习游戏卡片的多类型绑定器。
 *
 * 在 RecyclerView 中负责渲染「Let's Play」分区内部的可横向滚动的游戏卡片列表，
 * 并处理相关的构建、绑定和埋点逻辑。
 */
class LetsPlayBinder : BaseBinder<StudyGameItem, ItemHorizontalScrollBinding>(ItemHorizontalScrollBinding::inflate) {

    override fun getLayoutId(): Int = 10

    override fun bindView(
        holder: RecyclerView.ViewHolder,
        binding: ItemHorizontalScrollBinding,
        item: StudyGameItem
    ) {
        bindItemTitle(binding.itemTitle, item)

        // 复用已有的 adapter，没有时才新建。
        val adapter = binding.scrollCards.adapter as? HScrollGameCardAdapter
            ?: HScrollGameCardAdapter().also { binding.scrollCards.adapter = it }
        // Called on every bind so a recycled row shows the new item's games rather than the
        // previous ones.
        adapter.submitList(item.list)

        // The layout manager doubles as a one-time setup flag; later binds of the same view skip
        // this block.
        if (binding.scrollCards.layoutManager == null) {
            binding.scrollCards.apply {
                layoutManager = LinearLayoutManager(
                    holder.itemView.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                setHasFixedSize(true)
                setItemViewCacheSize(10)
                // Guards against stacking a second decoration, which would double every gap.
                if (itemDecorationCount == 0) {
                    addItemDecoration(SpacingDecoration(ScreenUtils.dpToPx(context, 12f)))
                }
            }
        }
    }

    /**
     * user_status is "pay" when UserPrefs.isBuy() is true, otherwise "free".
     */
    override fun onMoreClick(item: HomePageItem) {
        DataCollect.onClickEvent(
            AppDeviceInfo.getAppContext(),
            "CK_HOME_GAME_MORE_CLICK",
            Pair.create("user_status", if (UserPrefs.isBuy()) "pay" else "free")
        )
    }

    override fun onItemShown(item: StudyGameItem, position: Int) {
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_HOME_GAME_AREA_VIEW")
    }

    /**
     * Puts a fixed pixel gap before every card except the first, so with three cards positions 1
     * and 2 each get one gap and the row has two gaps in total.
     */
    private class SpacingDecoration(
        private val spacing: Int,
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Views that have no adapter position, such as ones being removed, get no offset.
            if (position == RecyclerView.NO_POSITION) return
            // 除了第一项，其余都在“起始边”加 spacing（按 GlobalParams 适配 RTL）
            if (position != 0) {
                if (GlobalParams.isArabic()) {
                    outRect.right = spacing
                } else {
                    outRect.left = spacing
                }
            }
        }
    }
}
