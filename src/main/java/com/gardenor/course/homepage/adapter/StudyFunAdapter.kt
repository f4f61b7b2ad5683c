package com.gardenor.course.homepage.adapter

import android.content.Context
import android.graphics.Color
import android.util.Pair
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.common.utils.UserPrefs
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.course.R
import com.gardenor.course.homepage.model.StudyFunItem
import com.chad.library.adapter4.viewholder.QuickViewHolder as BindingViewHolder

/**
 * StudyFunAdapter - RecyclerView Adapter
 * 
 * Binds StudyFunCard data to item_study_card layout.
 */
@NBSInstrumented
class StudyFunAdapter : BaseQuickAdapter<StudyFunItem.StudyFunCard, StudyFunAdapter.StudyFunViewHolder>() {

    companion object {
        /** Small card height in DP */
        private const val CARD_HEIGHT_SMALL = 162f

        /** Large card height in DP */
        private const val CARD_HEIGHT_LARGE = 201f

        /** Compact card height in DP */
        private const val CARD_HEIGHT_COMPACT = 162f

        /** Default card background color */
        private const val DEFAULT_BG_COLOR = 0xFFE8F5E9.toInt()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): StudyFunViewHolder {
        val binding = BindingViewHolder(
            R.layout.item_study_card,
            parent
        )
        return StudyFunViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StudyFunAdapter.StudyFunViewHolder, position: Int, item: StudyFunItem.StudyFunCard?) {
        val card = item ?: return
        // Adjust card height unless GlobalParams.isLocked is set
        if (!GlobalParams.isLocked) {
            adjustCardHeight(holder, position)
        }

        // Set title and description using setText()
        holder.setText(R.id.tv_study_fun_card_title, card.title)
        holder.setText(R.id.tv_study_fun_card_subtitle, card.description)

        // Load bottom image
        val belowImage = card.descBelowImage
        ImageLoader2.loadImageFromViewNoError(belowImage, holder.belowImage)

        // Load right-bottom image
        val rightBottomPic = card.rightBottomPic
        ImageLoader2.loadImageFromViewNoError(rightBottomPic, holder.rightBottomImage)

        // Set background color
        val bgColorStr = card.bgColor
        // Reset to the default on every bind so a recycled holder never keeps the previous card's
        // colour.
        var bgColor = DEFAULT_BG_COLOR
        if (bgColorStr.isNotEmpty()) {
            try {
                // Color.parseColor throws IllegalArgumentException for strings it can't read; the
                // empty check skips it for blank values.
                bgColor = Color.parseColor(bgColorStr)
            } catch (e: IllegalArgumentException) {
                // Keep default color on parse error
            }
        }
        holder.container.setBackgroundColor(bgColor)

        // Set click listener using setOnClickListener per holder
        holder.itemView.setOnClickListener { onCardClick(card) }
    }

    private fun onCardClick(card: StudyFunItem.StudyFunCard) {
        DataCollect.onClickEvent(
            AppDeviceInfo.getAppContext(), "CK_HOME_RESOURCE_ITEM_CLICK",
            Pair.create("user_status", if (GlobalParams.isPaidUser()) "pay" else "free"),
            Pair.create("res_id", card.resId),
            Pair.create("name", card.title)
        )
        // The click event is reported even when the jump URL is empty and nothing opens.
        openWebPage(card.jumpUrl)
    }

    private fun openWebPage(url: String?) {
        if (url.isNullOrEmpty()) return
        val params = H5Params()
        params.url = url
        params.showCloseBtn = true
        PageRouterUtil.openWebPage(context, params)
    }

    /**
     * StudyFunViewHolder - holds the card's views.
     */
    class StudyFunViewHolder(holder: BindingViewHolder) :
        BindingViewHolder(holder.itemView) {

        val container: ViewGroup = getView(R.id.cl_card_container)
        val belowImage: ImageView = getView(R.id.iv_below_explain)
        val rightBottomImage: ImageView = getView(R.id.iv_right_bottom_img)
        val arrowIcon: ImageView = getView(R.id.iv_arrow_icon)
    }

    /**
     * Adjust card height based on item count and position.
     */
    private fun adjustCardHeight(holder: StudyFunViewHolder, position: Int) {
        val context = holder.itemView.context
        val itemCount = getItemCount()
        // Determine card height: the first card of a single or odd-sized list gets small height, others get large
        var cardHeight = if ((itemCount == 1 && position == 0) ||
            (itemCount > 1 && (itemCount % 2 == 1) && position == 0)) {
            // First position with single/odd item: small height
            ScreenUtils.dpToPx(context, CARD_HEIGHT_SMALL).toInt()
        } else {
            ScreenUtils.dpToPx(context, CARD_HEIGHT_LARGE).toInt()
        }

        // Height is written on every bind because a holder can move between the first and other
        // positions.
        val params = holder.container.layoutParams
        params.height = cardHeight
        holder.container.layoutParams = params
    }
}
