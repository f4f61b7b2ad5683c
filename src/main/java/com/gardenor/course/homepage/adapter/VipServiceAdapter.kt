/*
 * Shows VIP service cards in a list: each row gets the card's title and icon, and tapping the row
 * opens the card's jumpUrl as a web page with a close button and records a home VIP service click
 * event.
 */
package com.gardenor.course.homepage.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.course.R
import com.gardenor.course.homepage.model.VipServiceItem
import com.chad.library.adapter4.viewholder.QuickViewHolder as BindingViewHolder

class VipServiceAdapter : BaseQuickAdapter<VipServiceItem.VipServiceCard, BindingViewHolder>() {

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, item: VipServiceItem.VipServiceCard?) {
        // A null item sets nothing, so a reused row keeps whatever text, icon and click listener
        // it showed before.
        item?.let {
            holder.setText(R.id.tvTitle, it.title)
            ImageLoader2.loadImage(context, it.icon, holder.getView<ImageView>(R.id.ivIcon))
            // The listener captures this card, so each rebind replaces it and a tap opens the URL
            // of the card bound last.
            holder.itemView.setOnClickListener { view ->
                val data = H5Params()
                data.url = it.jumpUrl
                data.showCloseBtn = true
                PageRouterUtil.openWebPage(context, data)
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_HOME_VIP_SERVICE_CLICK")
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        return BindingViewHolder(R.layout.layout_vip_service, parent)
    }
}
