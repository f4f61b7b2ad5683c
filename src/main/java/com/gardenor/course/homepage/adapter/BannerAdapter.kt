/*
 * Feeds banner cards to a RecyclerView and fakes endless looping when there are two or more cards.
 * In that case it reports 1000 times as many items and maps each position back to a card with a
 * modulo. Each page picks an image based on the lock state and, when tapped, opens the card's link
 * in a closable web page and logs the click.
 */
package com.gardenor.course.homepage.adapter

import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gardenor.course.databinding.ItemBannerPageBinding

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.course.R
import com.gardenor.course.homepage.model.BannerItem

@NBSInstrumented
class BannerAdapter(
    private val bannerList: List<BannerItem.BannerCard>,
    private val displayStyle: Int
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    companion object {
        /**
         * This is the number of times the card list is repeated in the looped item range.
         */
        private const val LOOP_MULTIPLIER = 1000
    }

    fun getBannerCount(): Int = bannerList.size

    /**
     * Returns the middle of the looped range so scrolling can start with room in both directions.
     * For 3 cards that is 3*1000/2 = 1500, and 1500 % 3 = 0, which lands on the first card. It
     * returns 0 when there is nothing to loop.
     */
    fun getVirtualItemCount(): Int {
        return if (bannerList.size <= 1) 0 else bannerList.size * LOOP_MULTIPLIER / 2
    }

    fun bindItem(holder: BannerViewHolder, position: Int) {
        // The guard avoids a modulo by zero when the list is empty.
        if (bannerList.isEmpty()) return
        val realPosition = position % bannerList.size
        holder.bind(bannerList[realPosition], displayStyle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = ItemBannerPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    /**
     * A list of zero or one card is reported as-is, so a single banner does not loop.
     */
    override fun getItemCount(): Int {
        return if (bannerList.size <= 1) bannerList.size else bannerList.size * LOOP_MULTIPLIER
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        bindItem(holder, position)
    }

    @NBSInstrumented
    class BannerViewHolder(private val binding: ItemBannerPageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(banner: BannerItem.BannerCard, displayStyle: Int) {
            val context = binding.root.context

            // 根据锁屏状态选择图片
            val imageUrl = when {
                // The newPicIpad image is used only while GlobalParams.isLocked is set and that
                // image is present. Otherwise newPic is used, and pic is the last fallback.
                GlobalParams.isLocked && banner.newPicIpad.isNotEmpty() -> banner.newPicIpad
                banner.newPic.isNotEmpty() -> banner.newPic
                else -> banner.pic
            }

            // 加载图片
            ImageLoader2.loadImageWithPlaceholder(
                context,
                imageUrl,
                binding.ivBanner,
                R.drawable.img_banner_default
            )

            // 设置点击事件
            binding.root.setOnClickListener {
                // A card with an empty link ignores taps and logs nothing.
                if (banner.link.isNotEmpty()) {

                    val h5Params = H5Params().apply {
                        url = banner.link
                        showCloseBtn = true
                    }
                    // The click is logged after opening, with the card id and the adapter's
                    // displayStyle sent as "newUi".
                    PageRouterUtil.openWebPage(context, h5Params)
                    // 记录点击事件
                    DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_BANNER_ACTIVITY",
                        Pair.create("id", banner.id),
                        Pair.create("newUi", displayStyle.toString()))
                }
            }
        }
    }
}
