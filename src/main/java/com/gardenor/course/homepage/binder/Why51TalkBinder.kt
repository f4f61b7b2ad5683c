/*
 * Binds a card that combines an optional teaching video with up to three feature cards. bindView
 * fills the shared title and shows the video block only when both the cover URL and the video URL
 * are present. The play button records a click event and opens the portrait video screen. The
 * feature list then drives three fixed card slots: slot 1 shows whenever the list is non-empty,
 * and slots 2 and 3 only when enough entries exist. bindFeatureCard picks each slot's views
 * through a Quintuple, then sets the text and icon and a click that records the slot number and
 * title before opening the card's URL as a web page.
 */
package com.gardenor.course.homepage.binder

import android.content.Context
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.course.databinding.ItemVideoWithFeaturesBinding
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.course.homepage.model.Why51TalkItem

/**
 * 为什么选择我们（教学视频 + 特色卡片）
 */
@NBSInstrumented
class Why51TalkBinder : BaseBinder<Why51TalkItem, ItemVideoWithFeaturesBinding>({inflater,parent,attachToParent ->
    ItemVideoWithFeaturesBinding.inflate(inflater,parent,attachToParent)
}) {
    override fun getLayoutId(): Int {
        return viewType
    }

    // getLayoutId returns this value, 13, as the view type.
    private val viewType = 13
    override fun bindView(
        holder: RecyclerView.ViewHolder,
        binding: ItemVideoWithFeaturesBinding,
        item: Why51TalkItem
    ) {
        bindItemTitle(binding.layoutItemTitle, item)

        //视频
        if (item.videoCoverUrl.isEmpty() || item.video.isEmpty()){
            binding.cvVideo.visibility = View.GONE
        }else{
            binding.cvVideo.visibility = View.VISIBLE
            val imageUrl = item.videoCoverUrl
            ImageLoader2.loadImage(
                binding.root.context,
                imageUrl,
                binding.ivThumbnail
            )
            // When GlobalParams.isLocked is set, the play button is resized to 83dp square.
            // Otherwise it keeps its current layout size.
            if (GlobalParams.isLocked){
                val layoutParams = binding.ivPlayButton.layoutParams
                layoutParams.width = ScreenUtils.dpToPx(binding.root.getContext(), 83f)
                layoutParams.height = ScreenUtils.dpToPx(binding.root.getContext(), 83f)
                binding.ivPlayButton.layoutParams = layoutParams
            }

            // 设置播放按钮点击事件
            binding.ivPlayButton.setOnClickListener {
                //打点
                DataCollect.onClickEvent(
                    AppDeviceInfo.getAppContext(),
                    "CK_HOME_LEARNING_CLICK"
                )
                // 播放视频
                PageRouterUtil.openPortraitVideoActivity(binding.root.context,item.video,item.videoTitle)
            }
        }
        //卡片1-3
        val list = item.list
        // With an empty list the whole features block is hidden and binding stops, so list[0]
        // below is reached only when there is at least one card.
        if (list.isEmpty()){
            binding.llFeaturesList.visibility = View.GONE
            return
        }
        binding.llFeaturesList.visibility = View.VISIBLE
        //卡片1
        binding.rlFeature1.visibility = View.VISIBLE
        bindFeatureCard(binding,list[0],1)
        //卡片2
        if (list.size > 1){
            binding.rlFeature2.visibility = View.VISIBLE
            bindFeatureCard(binding,list[1],2)
        }else{
            binding.rlFeature2.visibility = View.GONE
        }
        //卡片3
        if (list.size > 2){
            binding.rlFeature3.visibility = View.VISIBLE
            bindFeatureCard(binding,list[2],3)
        }else{
            binding.rlFeature3.visibility = View.GONE
        }
    }

    override fun onItemShown(item: Why51TalkItem, position: Int) {
        // 上报 PV 事件：视频与卡片组合组件曝光
        DataCollect.onPvEvent(
            AppDeviceInfo.getAppContext(),
            "PG_HOME_BRAND_VIEW"
        )
    }

    /**
     * 绑定特色卡片
     */
    private fun bindFeatureCard(
        binding: ItemVideoWithFeaturesBinding,
        card: Why51TalkItem.FeatureCard,
        num: Int
    ) {
        // num selects one slot's five views, and any value outside 1 to 3 returns without binding
        // anything.
        val ids = when(num){
            1-> Quintuple(binding.rlFeature1, binding.ivIcon1, binding.tvTitle1, binding.tvDescription1, binding.ivArrow1)
            2-> Quintuple(binding.rlFeature2, binding.ivIcon2, binding.tvTitle2, binding.tvDescription2, binding.ivArrow2)
            3-> Quintuple(binding.rlFeature3, binding.ivIcon3, binding.tvTitle3, binding.tvDescription3, binding.ivArrow3)
            else -> return
        }

        // 设置标题和描述
        ids.third.text = card.title
        ids.fourth.text = card.desc

        // An empty icon URL skips loading and leaves the icon view as it already is.
        if (card.icon.isNotEmpty()) {
            ImageLoader2.loadImage(
                binding.root.context,
                card.icon,
                ids.second
            )
        }

        // 设置点击事件
        ids.first.setOnClickListener {
            //打点
            DataCollect.onClickEvent(
                AppDeviceInfo.getAppContext(),
                "CK_HOME_BRAND_CLICK", Pair.create("position", num.toString()), Pair.create("name", card.title)
            )
            // 跳转H5页面
            openUrl(binding.root.context,card.jumpUrl)
        }
    }

    /**
     * 跳转H5页面
     */
    private fun openUrl(context: Context, url: String?){
        // A null or empty URL makes the card click do nothing beyond the click event already
        // recorded.
        if (url.isNullOrEmpty()){
            return
        }
        // The page opens through H5Params with the close button shown.
        PageRouterUtil.openWebPage(context,H5Params().apply {
            this.url = url
            showCloseBtn = true
        })
    }

    /**
     * 一张特色卡片的五个视图
     */
    private data class Quintuple<A, B, C, D, E>(
        val first: A,
        val second: B,
        val third: C,
        val fourth: D,
        val fifth: E
    )
}
