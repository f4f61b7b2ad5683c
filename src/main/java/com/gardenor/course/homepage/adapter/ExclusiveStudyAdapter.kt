/*
 * Binds study cards into a BaseQuickAdapter row showing an icon, a title and an optional hint.
 * Tapping a card with a jumpUrl opens it as a web page and logs the tapped position.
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
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.course.R
import com.gardenor.course.homepage.model.ExclusiveStudyItem

import com.chad.library.adapter4.viewholder.QuickViewHolder as BindingViewHolder

@NBSInstrumented
class ExclusiveStudyAdapter : BaseQuickAdapter<ExclusiveStudyItem.StudyCard, BindingViewHolder>() {
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, item: ExclusiveStudyItem.StudyCard?) {
        // A null item leaves the holder untouched.
        item?.let {
            ImageLoader2.loadImage(context, it.icon, holder.getView<View>(R.id.ivIcon) as ImageView)
            holder.setText(R.id.tvTitle, it.title)
            holder.setText(R.id.tv_hint, item.hint)
            // An empty hint is set to gone, so it takes no space in the card.
            holder.setGone(R.id.tv_hint, item.hint.isEmpty())
            // Taps on a card without a jumpUrl do nothing and are not logged.
            holder.itemView.setOnClickListener { v: View? ->
                if (item.jumpUrl.isNotEmpty()) {
                    val h5Params = H5Params().apply {
                        url = item.jumpUrl
                        showCloseBtn = true
                    }
                    // The url is opened directly, with "/purchase/DalteNixRecord" passed as the
                    // third argument.
                    PageRouterUtil.openWebPage(context,item.jumpUrl,"/purchase/DalteNixRecord")
                    // The logged position is the adapter position captured when the row was bound.
                    DataCollect.onClickEvent(
                        AppDeviceInfo.getAppContext(), "CK_HOME_LEARNING_CLICK",
                        Pair.create("position", position.toString())
                    )
                }
            }
        }
    }

    /**
     * Every view type inflates the same card layout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(R.layout.item_exclusive_study_card, parent)
    }
}
