/*
 * Binds the free-trial booking card: title row, an optional label with an optional icon, title and
 * subtitle, a picture, a background colour, and a booking button with a Lottie animation. On large
 * screens bindView uses wider aspect ratios and the pad picture. It shows the label only when a
 * hint exists and sets a haptic click that logs an event and opens buttonUrl. bindWithPayloads
 * lets the adapter restart just the button animation through a payload, without a full rebind, and
 * onItemShown logs a page-view event.
 */
package com.gardenor.course.homepage.binder

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.kotlinext.ColorParser
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.course.databinding.FreeAppointCardBinding as ItemFreeAppointCardBinding
import com.gardenor.course.homepage.model.FreeAppointCardItem
import app.ui.util.playLottieOnce
import app.ui.util.setHapticClickListener

class FreeAppointBinder : BaseBinder<FreeAppointCardItem, ItemFreeAppointCardBinding>(ItemFreeAppointCardBinding::inflate) {

    override fun getLayoutId(): Int = 3

    /**
     * Passed as the fallback to ColorParser.parseOrDefault when the card colour is taken from
     * item.bgColor.
     */
    private val defaultBgColor = Color.parseColor("#FFEB3C")

    override fun bindView(holder: RecyclerView.ViewHolder, binding: ItemFreeAppointCardBinding, item: FreeAppointCardItem) {
        bindItemTitle(binding.layoutItemTitle, item)

        // Large screens use a wider aspect ratio for the card and its picture
        val largeScreen = ScreenUtils.isLargeScreen(binding.root.context)
        (binding.cvCardRoot.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // The "H," prefix has ConstraintLayout derive the height from the width. For example,
            // on a normal screen a card 343 px wide gets 390 px of height, and on a large screen a
            // card 714 px wide gets 393 px.
            val ratio = if (largeScreen) "H,714:393" else "H,343:390"
            // Layout params are reassigned only when the ratio changes, because setting them
            // requests a new layout and this runs on every bind.
            if (dimensionRatio != ratio) {
                dimensionRatio = ratio
                binding.cvCardRoot.layoutParams = this
            }
        }

        // Label and icon visibility are set in both branches, so a recycled view does not keep a
        // previous item's state.
        if (item.hint.isEmpty()) {
            binding.clLabel.visibility = View.GONE
        } else {
            binding.clLabel.visibility = View.VISIBLE
            binding.tvLabelText.text = item.hint
            if (item.icon.isEmpty()) {
                binding.ivLabelIcon.visibility = View.GONE
            } else {
                binding.ivLabelIcon.visibility = View.VISIBLE
                ImageLoader2.loadImageFromViewNoError(item.icon, binding.ivLabelIcon)
            }
        }

        binding.tvTitle.text = item.title
        binding.tvSubtitle.text = item.desc

        (binding.ivTrialBookingImage.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // The picture has its own ratio: 714:360 on large screens, and a square 343:343
            // otherwise, so on a normal screen its height equals its width.
            val ratio = if (largeScreen) "H,714:360" else "H,343:343"
            if (dimensionRatio != ratio) {
                dimensionRatio = ratio
                binding.ivTrialBookingImage.layoutParams = this
            }
        }
        // The image source uses the same large-screen check as the ratios, so padPic is only
        // loaded into the wider frame.
        ImageLoader2.loadImageFromViewNoError(
            if (largeScreen) item.padPic else item.pic,
            binding.ivTrialBookingImage
        )

        binding.cvCardRoot.setCardBackgroundColor(
            ColorParser.parseOrDefault(item.bgColor, fallback = defaultBgColor)
        )
        binding.tvAppointBtnText.text = item.buttonName

        if (item.buttonUrl.isEmpty()) {
            // Clearing the listener stops a recycled card from opening a previous item's URL.
            binding.cvCardRoot.setOnClickListener(null)
        } else {
            binding.cvCardRoot.setHapticClickListener {
                onBookClick(binding, item)
            }
        }

        // playLottieOnce runs on every full bind and also from the payload path below.
        binding.lottieAppointBtn.playLottieOnce(item)
    }

    private fun onBookClick(binding: ItemFreeAppointCardBinding, item: FreeAppointCardItem) {
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_HOME_TRIAL_BOOK_CLICK")
        PageRouterUtil.openWebPage(binding.root.context, item.buttonUrl, null)
    }

    override fun bindWithPayloads(
        holder: RecyclerView.ViewHolder,
        binding: ItemFreeAppointCardBinding,
        item: FreeAppointCardItem,
        payloads: List<Any>
    ) {
        // Only restart the button animation when asked to, without a full rebind
        if (payloads.contains("payload_anime_reset")) {
            binding.lottieAppointBtn.playLottieOnce(item)
            return
        }
        // Any payload list without the reset marker goes to the base binder's handling.
        super.bindWithPayloads(holder, binding, item, payloads)
    }

    override fun onItemShown(item: FreeAppointCardItem, position: Int) {
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_HOME_TRIAL_CARD_VIEW")
    }
}
