/*
 * Binds the paid appointment card: title row, icon with a default drawable when loading fails,
 * title, subtitle and button text. The button navigates to the item's jump URL with a click event
 * only when that URL is non-empty, and its Lottie animation plays once per full bind. A payload of
 * "payload_anime_reset" replays just the animation and leaves the rest of the view as it is.
 */
package com.gardenor.course.homepage.binder

import androidx.recyclerview.widget.RecyclerView
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.course.R
import com.gardenor.course.databinding.ItemPaidAppointCardBinding
import com.gardenor.course.homepage.model.HomePageItem
import com.gardenor.course.homepage.model.PaidAppointItem
import app.ui.util.playLottieOnce
import app.ui.util.setHapticClickListener

/**
 * 付费预约入口卡片的多类型绑定器。
 *
 * 负责渲染首页付费预约卡片，
 * 处理图标加载、文案赋值、预约按钮动效与埋点上报等逻辑。
 */
class PaidAppointBinder :
    BaseBinder<PaidAppointItem, ItemPaidAppointCardBinding>(ItemPaidAppointCardBinding::inflate) {

    override fun getLayoutId(): Int = 2

    override fun bindView(
        holder: RecyclerView.ViewHolder,
        binding: ItemPaidAppointCardBinding,
        item: PaidAppointItem
    ) {
        bindItemTitle(binding.layoutItemTitle, item)
        ImageLoader2.loadImageFromViewWithError(item.icon, binding.ivIcon, R.drawable.ic_home_card_default)
        binding.tvTitle.text = item.title
        binding.tvSubtitle.text = item.desc
        binding.tvAppointBtnText.text = item.buttonName

        // Clearing the listener matters because views are reused; without it a card with no URL
        // would keep the previous item's click action.
        if (item.jumpUrl.isEmpty()) {
            binding.cvAppointBtn.setOnClickListener(null)
        } else {
            binding.cvAppointBtn.setHapticClickListener {
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_HOME_PAID_BOOK_CLICK")
                PageRouterUtil.openWebPage(binding.root.context, item.jumpUrl, null)
            }
        }

        binding.lottieAppointBtn.playLottieOnce(item)
    }

    override fun bindWithPayloads(
        holder: RecyclerView.ViewHolder,
        binding: ItemPaidAppointCardBinding,
        item: PaidAppointItem,
        payloads: List<Any>
    ) {
        // Any other payload list goes to the base binder's handling.
        if (payloads.contains("payload_anime_reset")) {
            binding.lottieAppointBtn.playLottieOnce(item)
        } else {
            super.bindWithPayloads(holder, binding, item, payloads)
        }
    }

    override fun onMoreClick(item: HomePageItem) {
        DataCollect.onClickEvent(
            AppDeviceInfo.getAppContext(),
            "CK_HOME_SCHEDULE_ENTRY_CLICK"
        )
    }

    /**
     * Fires a view event each time the card is shown.
     */
    override fun onItemShown(item: PaidAppointItem, position: Int) {
        DataCollect.onPvEvent(
            AppDeviceInfo.getAppContext(),
            "PG_HOME_PAID_EMPTY_CARD_VIEW"
        )
    }
}
