/*
 * Binds the recent-schedule card, a horizontally swiped ViewPager2 of schedule cards with a row of
 * indicator dots. The pager's adapter, page margin and page-change callback are created together
 * only when the pager holds no RecentScheduleAdapter. Rebinding a recycled view therefore reuses
 * them instead of stacking more callbacks. Each full bind hands the item and its list to the
 * adapter and rebuilds the dots. A payload bind carrying the animation-reset marker only redraws
 * the existing pages.
 */
package com.gardenor.course.homepage.binder

import android.util.Pair
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.kotlinext.dpToPx
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.course.databinding.RecentScheduleBinding as ItemRecentScheduleBinding
import com.gardenor.course.homepage.adapter.RecentScheduleAdapter
import com.gardenor.course.homepage.model.HomePageItem
import com.gardenor.course.homepage.model.RecentScheduleItem
import app.ui.util.populateIndicatorDots
import app.ui.util.updateIndicatorSelection

/**
 * 最近课表绑定器
 * 通过 ViewPager2 左右滑动切换课表卡片。
 */
class RecentScheduleBinder :
    BaseBinder<RecentScheduleItem, ItemRecentScheduleBinding>(ItemRecentScheduleBinding::inflate) {

    override fun getLayoutId(): Int = 1

    override fun onMoreClick(item: HomePageItem) {
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_HOME_SCHEDULE_ENTRY_CLICK")
    }

    override fun bindView(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        binding: ItemRecentScheduleBinding,
        item: RecentScheduleItem
    ) {
        bindItemTitle(binding.itemTitle, item)

        // 配置 ViewPager2（负责课表卡片的左右滑动）
        binding.courseItemPager.offscreenPageLimit = 1

        // The as? check decides whether setup runs: it is skipped whenever the pager already holds
        // a RecentScheduleAdapter, so the margin transformer and callback are attached at most
        // once per pager.
        val adapter = binding.courseItemPager.adapter as? RecentScheduleAdapter
            ?: RecentScheduleAdapter().also { adapter ->
                binding.courseItemPager.adapter = adapter
                // 设置页面之间的间距
                binding.courseItemPager.setPageTransformer(
                    MarginPageTransformer(
                        dpToPx(
                            16
                        )
                    )
                )

                // 监听页面切换，更新指示器选中状态
                binding.courseItemPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    // Keeps the dot selection in step with swipes between full binds.
                    override fun onPageSelected(position: Int) {
                        binding.indicatorLayout.updateIndicatorSelection(
                            position
                        )
                    }
                })
            }

        // currentSchedule is reassigned on every bind, so the adapter always holds the item whose
        // list is submitted next.
        adapter.currentSchedule = item
        adapter.submitList(item.list)

        // 刷新指示器点
        binding.indicatorLayout.populateIndicatorDots(item.list.size)
        // currentItem is whatever page the reused pager was last on, so the selection is restored
        // from it rather than reset to the first dot. The dots are rebuilt first, so the selection
        // applies to the new dot count.
        val currentPosition = binding.courseItemPager.currentItem
        binding.indicatorLayout.updateIndicatorSelection(
            currentPosition
        )

    }

    /**
     * 局部刷新：仅刷新卡片适配器的动画状态 payload，不重绑定整个绑定器。
     */
    override fun bindWithPayloads(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        binding: ItemRecentScheduleBinding,
        item: RecentScheduleItem,
        payloads: List<Any>
    ) {
        // Only this exact string marker takes the partial path, and any other payloads go to the
        // base implementation. If no adapter has been attached yet, nothing is redrawn.
        if (payloads.contains("payload_anime_reset")) {
            val recycler = binding.courseItemPager.adapter as? RecentScheduleAdapter ?: return
            recycler.currentSchedule = item
            // Notifying the whole page range with the same payload lets each page apply the reset
            // without a full rebind.
            recycler.notifyItemRangeChanged(0, recycler.itemCount, "payload_anime_reset")
        } else {
            super.bindWithPayloads(holder, binding, item, payloads)
        }
    }

    override fun onItemShown(item: RecentScheduleItem, position: Int) {
        // user_status is pay or free, depending on GlobalParams.isBuyMode at the moment the card
        // is shown.
        DataCollect.onPvEvent(
            AppDeviceInfo.getAppContext(),
            "PG_HOME_BOOKED_CARD_VIEW",
            Pair.create("user_status", if (GlobalParams.isBuyMode()) "pay" else "free")
        )
    }
}
