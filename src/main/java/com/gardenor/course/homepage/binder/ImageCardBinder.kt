/*
 * Binds a home-page image card with an optional countdown, using only the first entry of the
 * item's list and only when that entry is valid. Each bind passes the stored countdown anchor into
 * the card and keeps the returned one for the next bind. Clicks log the countdown's remaining
 * seconds and open the jump URL in a web page with a close button.
 */
package com.gardenor.course.homepage.binder

import android.os.SystemClock
import android.util.Pair
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.view.imagecard.ImageCardData
import com.gardenor.course.databinding.HomeImageCardBinding as ItemHomeImageCardBinding
import com.gardenor.course.homepage.model.ImageCardItem

/** 首页图片卡片（带可选倒计时）binder。 */
class ImageCardBinder : BaseBinder<ImageCardItem, ItemHomeImageCardBinding>(ItemHomeImageCardBinding::inflate) {

    override fun getLayoutId(): Int = 18
    /**
     * One field for the whole binder, so every holder it binds reads and replaces the same anchor.
     */
    private var countdownAnchor: ImageCardItem.ImageCard? = null

    override fun bindView(holder: RecyclerView.ViewHolder, binding: ItemHomeImageCardBinding, item: ImageCardItem) {
        val card = item.list?.firstOrNull()?.takeIf { it.isValid }
        // A null or empty list or an invalid first entry recycles the view instead of binding it.
        if (card == null) {
            binding.root.recycle()
            return
        }

        val anchoredCard = card.retainingCountdownAnchor(countdownAnchor)
        countdownAnchor = anchoredCard
        val countdown = ImageCardData(
            imageUrl = card.imageUrl,
            imageUrlPad = card.imageUrlPad,
            countdownBgUrl = card.countdownBgUrl,
            countdownBgUrlPad = card.countdownBgUrlPad,
            countdownDigitUrl = card.countdownDigitUrl,
            countdownDigitUrlPad = card.countdownDigitUrlPad,
            countdownText = card.countdownText,
            countdown = anchoredCard
        )
        // A blank URL becomes null, so a click still logs the event but opens nothing.
        val jumpUrl = card.jumpUrl?.takeIf(String::isNotBlank)
        binding.root.bind(countdown, binding.root.findViewTreeLifecycleOwner()) { view ->
            DataCollect.onClickEvent(
                binding.root.context,
                "CK_SELF_ODER_MAIN_ENTRY",
                Pair.create("countdown", "${countdown.remainingSeconds(SystemClock.elapsedRealtime())}s")
            )
            jumpUrl?.let { url ->
                PageRouterUtil.openWebPage(binding.root.context, H5Params().apply { this.url = url; showCloseBtn = true })
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder, binding: ItemHomeImageCardBinding) {
        binding.root.recycle()
    }
}
