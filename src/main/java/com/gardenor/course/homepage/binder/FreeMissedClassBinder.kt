/*
 * Binds the missed-class card: the title row, an icon that falls back to a default drawable on
 * load error, title and subtitle, and two optional buttons for rescheduling and for contact. Each
 * button is shown and wired only when its own URL is non-empty. Each click logs its own click
 * event and then opens that URL as a web page. onMoreClick only logs a click event and opens no
 * page, and onItemShown logs a page-view event.
 */
package com.gardenor.course.homepage.binder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.course.R
import com.gardenor.course.databinding.MissedClassCardBinding as ItemFreeMissedClassCardBinding
import com.gardenor.course.homepage.model.HomePageItem
import com.gardenor.course.homepage.model.MissedClassItem

@NBSInstrumented
class FreeMissedClassBinder : BaseBinder<MissedClassItem, ItemFreeMissedClassCardBinding>(ItemFreeMissedClassCardBinding::inflate) {

    override fun getLayoutId(): Int = 7

    override fun bindView(holder: RecyclerView.ViewHolder, binding: ItemFreeMissedClassCardBinding, item: MissedClassItem) {
        bindItemTitle(binding.layoutItemTitle, item)
        ImageLoader2.loadImageFromViewWithError(item.icon, binding.ivIcon, R.drawable.ic_home_card_default)
        binding.tvTitle.text = item.title
        binding.tvSubtitle.text = item.desc
        // Each button is only shown when it has a target URL
        if (item.buttonUrl.isEmpty()) {
            binding.cvRescheduleBtn.visibility = View.GONE
            // Visibility and listener are both reset in each branch, so a recycled view keeps
            // nothing from a previous item.
            binding.cvRescheduleBtn.setOnClickListener(null)
        } else {
            binding.cvRescheduleBtn.visibility = View.VISIBLE
            binding.tvRescheduleBtnText.text = item.buttonName
            binding.cvRescheduleBtn.setOnClickListener {
                onRescheduleClick(binding, item)
            }
        }
        // The contact button is handled separately from the reschedule button, so a card can show
        // either one, both, or neither.
        if (item.serverButtonUrl.isEmpty()) {
            binding.cvContactBtn.visibility = View.GONE
            binding.cvContactBtn.setOnClickListener(null)
        } else {
            binding.cvContactBtn.visibility = View.VISIBLE
            binding.tvContactBtnText.text = item.serverButtonName
            binding.cvContactBtn.setOnClickListener {
                onContactClick(binding, item)
            }
        }
    }

    private fun onRescheduleClick(binding: ItemFreeMissedClassCardBinding, item: MissedClassItem) {
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_HOME_MISSED_REBOOK_CLICK")
        PageRouterUtil.openWebPage(binding.root.context, item.buttonUrl, null)
    }

    private fun onContactClick(binding: ItemFreeMissedClassCardBinding, item: MissedClassItem) {
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_HOME_MISSED_AGENT_CLICK")
        // This uses serverButtonUrl, not buttonUrl, so each button opens the same URL that was
        // checked before its listener was set.
        PageRouterUtil.openWebPage(binding.root.context, item.serverButtonUrl, null)
    }

    /**
     * This override only records the click; no page is opened from it.
     */
    override fun onMoreClick(item: HomePageItem) {
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_HOME_SCHEDULE_ENTRY_CLICK")
    }

    override fun onItemShown(item: MissedClassItem, position: Int) {
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_HOME_MISSED_CARD_VIEW")
    }
}
