/*
 * Binds a trial-report card in the home feed. bindView fills the title row, the three level texts
 * and the medal image from a TrialReportItem, then picks an enabled or greyed-out button style
 * depending on whether buttonUrl is empty. Only when a URL exists is a click listener set on the
 * card root; it logs a click event and then opens that URL as a web page. onItemShown logs a
 * page-view event each time it is called.
 */
package com.gardenor.course.homepage.binder

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.course.databinding.CourseReporterCardBinding as ItemCourseReporterCardBinding
import com.gardenor.course.homepage.model.TrialReportItem

@NBSInstrumented
class CourseReporterBinder : BaseBinder<TrialReportItem, ItemCourseReporterCardBinding>(ItemCourseReporterCardBinding::inflate) {

    override fun getLayoutId(): Int = 6

    /**
     * Each colour string is parsed once per binder instance and reused on every bind: one pair for
     * the disabled text and card, one for the active state.
     */
    private val disabledTextColor = Color.parseColor("#99FFFFFF")
    private val disabledCardColor = Color.parseColor("#66FFFFFF")
    private val buttonTextColor = Color.parseColor("#1E1E1E")
    private val buttonCardColor = Color.parseColor("#FFEB3C")

    override fun bindView(holder: RecyclerView.ViewHolder, binding: ItemCourseReporterCardBinding, item: TrialReportItem) {
        bindItemTitle(binding.layoutItemTitle, item)

        binding.tvLevelPre.text = item.title
        binding.tvLevel.text = item.level
        binding.tvLevelAfter.text = item.desc
        binding.tvReporterBtnText.text = item.buttonName
        ImageLoader2.loadImageFromViewNoError(item.icon, binding.ivReporterMedal)

        // Without a report URL the button is shown greyed out and the card is not clickable
        if (item.buttonUrl.isEmpty()) {
            binding.tvReporterBtnText.setTextColor(disabledTextColor)
            binding.cvReporterBtn.setCardBackgroundColor(disabledCardColor)
            // The listener must be cleared here because views are recycled; otherwise a card last
            // bound to an item with a URL would still open that old item's page.
            binding.cvCardRoot.setOnClickListener(null)
        } else {
            binding.tvReporterBtnText.setTextColor(buttonTextColor)
            binding.cvReporterBtn.setCardBackgroundColor(buttonCardColor)
            binding.cvCardRoot.setOnClickListener {
                openReportPage(binding, item)
            }
        }
    }

    private fun openReportPage(binding: ItemCourseReporterCardBinding, item: TrialReportItem) {
        // The event is logged with the application context before navigation, while the web page
        // itself is opened from the card's own view context.
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_HOME_COMPLETED_REPORT_CLICK")
        PageRouterUtil.openWebPage(binding.root.context, item.buttonUrl, null)
    }

    override fun onItemShown(item: TrialReportItem, position: Int) {
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_HOME_COMPLETED_CARD_VIEW")
    }
}
