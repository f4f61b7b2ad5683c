/*
 * Binds game cards into a BaseQuickAdapter row showing a title and a cover image with a
 * placeholder. On every tap the adapter logs the game id, title and whether the user has paid or
 * is free. It then opens the game's jumpUrl as a closable web page through openGameUrl.
 */
package com.gardenor.course.homepage.adapter

import android.content.Context
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter4.BaseQuickAdapter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.UserPrefs
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.course.R
import com.gardenor.course.homepage.model.StudyGameItem

import com.chad.library.adapter4.viewholder.QuickViewHolder as BindingViewHolder

@NBSInstrumented
class StudyGameAdapter : BaseQuickAdapter<StudyGameItem.GameCard, BindingViewHolder>() {


    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, item: StudyGameItem.GameCard?) {
        item?.let {
            // A null item binds nothing.
            holder.setText(R.id.tv_game_title, item.title)

        // The default game image is shown until the cover loads, or if it fails to load.
        ImageLoader2.loadImageWithPlaceholder(context, item.pic, holder.getView<View>(R.id.iv_game_cover) as ImageView, R.drawable.img_game_card_default)
            // The click is logged before any check on the url, so taps on cards without a jumpUrl
            // are still recorded.
            holder.itemView.setOnClickListener { v: View? ->    DataCollect.onClickEvent(
                AppDeviceInfo.getAppContext(),
                "CK_HOME_GAME_ITEM_CLICK",
                Pair.create("user_status", if (UserPrefs.isBuy()) "pay" else "free"),
                Pair.create("id", item.gameId),
                Pair.create("name", item.title)
            )
                // The jumpUrl is read from the item captured at bind time.
                openGameUrl(it.jumpUrl)
            }
        }
    }

    /**
     * A null or empty url is ignored. Otherwise the page opens with a close button through the
     * adapter's context.
     */
    private fun openGameUrl(jumpUrl: String?) {
        if (jumpUrl.isNullOrEmpty()) return
        val h5Params = H5Params().apply {
            url = jumpUrl
            showCloseBtn = true
        }
        PageRouterUtil.openWebPage(context,h5Params)
    }

    /**
     * All rows use the scrolling game card layout, whatever the view type.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(R.layout.item_scroll_game_card, parent)
    }
}
