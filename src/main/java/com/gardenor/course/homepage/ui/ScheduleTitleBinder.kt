/*
 * Fills a shared title-bar layout from an item that is both a HomePageItem and a
 * BaseItemTitleInfo. An empty scheduleName hides the whole bar; otherwise the title, optional tag,
 * optional icon and optional "more" text are shown or hidden by whether each string is empty. A
 * non-empty scheduleMoreUrl makes the "more" area clickable. A click first passes the item to
 * onMoreClick, then opens that URL as a web page with a close button.
 */
package com.gardenor.course.homepage.ui

import android.view.View
import com.alibaba.android.arouter.utils.TextUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.course.homepage.model.BaseItemTitleInfo
import com.gardenor.course.homepage.model.HomePageItem
import com.gardenor.course.databinding.LayoutItemTitleBinding

/**
 * 绑定首页条目的标题栏：标题、标签、图标和"更多"入口。
 */
@NBSInstrumented
object ScheduleTitleBinder {


    /**
     * The two bounds on T let the same object be read for title fields and also be passed to
     * onMoreClick. The default callback does nothing.
     */
    fun <T> bind(
        layoutItemTitle: LayoutItemTitleBinding,
        item: T,
        onMoreClick: (HomePageItem) -> Unit = { emptyMoreClick(it)},
    ) where T : HomePageItem, T : BaseItemTitleInfo {

        // Returning here skips every later step, so nothing else in the bar is rebound for this
        // item.
        if (item.scheduleName.isEmpty()) {
            layoutItemTitle.itemRoot.visibility = View.GONE
            return
        } else {
            layoutItemTitle.itemRoot.visibility = View.VISIBLE
        }

        // 设置标题
        layoutItemTitle.tvItemTitle.text = item.scheduleName

        // 设置标签内容
        if (item.scheduleTag.isEmpty()) {
            layoutItemTitle.tvColorsBgContent.visibility = View.GONE
        } else {
            layoutItemTitle.tvColorsBgContent.visibility = View.VISIBLE
            layoutItemTitle.tvColorsBgContent.text = item.scheduleTag
        }

        // 设置图标
        if (item.scheduleIcon.isNotEmpty()) {
            layoutItemTitle.ivItemIcon.visibility = View.VISIBLE
            ImageLoader2.loadImage(
                layoutItemTitle.root.context,
                item.scheduleIcon,
                layoutItemTitle.ivItemIcon
            )
        } else {
            layoutItemTitle.ivItemIcon.visibility = View.GONE
        }

        // 设置更多内容
        if (item.scheduleMoreText.isEmpty()) {
            layoutItemTitle.llTitleMore.visibility = View.GONE
        } else {
            layoutItemTitle.llTitleMore.visibility = View.VISIBLE
            layoutItemTitle.tvItemMore.text = item.scheduleMoreText
        }

        // 设置更多点击事件
        if (item.scheduleMoreUrl.isNotEmpty()) {
            // 处理 item 的点击事件
            if (TextUtils.isEmpty((item as BaseItemTitleInfo).scheduleMoreUrl)) {
                return
            }
            // The listener is replaced on each bind, so a recycled bar opens the URL of the item
            // it now shows. onMoreClick runs before navigation.
            layoutItemTitle.llTitleMore.setOnClickListener { _ ->
                onMoreClick(item)
                val params = H5Params().apply {
                    url = (item as BaseItemTitleInfo).scheduleMoreUrl
                    showCloseBtn = true
                }
                PageRouterUtil.openWebPage(layoutItemTitle.root.context, params)
            }
        } else {
            // The listener is cleared so a recycled bar has no click action from a previous item.
            // The "more" text can still be visible here when scheduleMoreText is set but the URL
            // is empty.
            layoutItemTitle.llTitleMore.setOnClickListener(null)
        }
    }

    /**
     * No-op default for onMoreClick.
     */
    private fun emptyMoreClick(item: HomePageItem) { }


}
