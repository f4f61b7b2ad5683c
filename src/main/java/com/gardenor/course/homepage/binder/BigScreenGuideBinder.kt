/*
 * Binds a home page guide card that switches between three states: a menu with pad and PC buttons,
 * a step guide card for the chosen device, and a collapsed one-line bar. bindView sets texts and
 * click listeners, then picks the state from the stored minimized flag or, when not minimized,
 * from item.currentDisplayMode. Each click handler updates currentDisplayMode and calls one of the
 * show methods. showMenu and showGuideLine write the minimized flag to BoolPrefUtil, so the
 * collapsed state survives rebinding and new binder instances, while the display mode lives only
 * on the item.
 */
package com.gardenor.course.homepage.binder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.TouchDelegate
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.course.databinding.ItemBigScreenGuideBinding
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.BoolPrefUtil
import com.gardenor.basiclib.kotlinext.dpToPx
import com.gardenor.basiclib.kotlinext.showDefaultToast
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.course.R
import com.gardenor.course.homepage.model.BigScreenGuideItem
import java.util.regex.Pattern

class BigScreenGuideBinder : BaseBinder<BigScreenGuideItem, ItemBigScreenGuideBinding>(
    { inflater, parent, attach ->
        ItemBigScreenGuideBinding.inflate(inflater, parent, attach)
    }
) {
    private val layoutId = 4

    companion object {
        /**
         * Preference key for the collapsed state; it is read once when the binder is created and
         * written by setMinimized.
         */
        const val KEY_IS_MINIMIZED = "big_screen_guide_is_minimized"
    }

    private val highlightColor = Color.parseColor("#0063F2")

    // Cached copy of the stored flag, so bindView does not read preferences on every bind;
    // setMinimized keeps the field and the preference in step.
    private var isMinimized: Boolean = BoolPrefUtil.getBoolean(KEY_IS_MINIMIZED, false)

    // Only showMenu (false) and showGuideLine (true) call this.
    private fun setMinimized(minimized: Boolean) {
        isMinimized = minimized
        BoolPrefUtil.putBoolean(KEY_IS_MINIMIZED, minimized)
    }

    private fun isMinimized(): Boolean = isMinimized

    override fun onItemShown(item: BigScreenGuideItem, position: Int) {
        // Logs a page view event each time the card is reported as shown, with no item or position
        // data attached.
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_HOME_SCREEN_GUIDE_VIEW")
    }

    override fun getLayoutId(): Int = layoutId

    override fun bindView(
        holder: RecyclerView.ViewHolder,
        binding: ItemBigScreenGuideBinding,
        item: BigScreenGuideItem
    ) {
        // The item satisfies both bounds of bindItemTitle, so the shared title row is bound
        // through the base class.
        bindItemTitle(binding.layoutItemTitle, item)

        // 升级建议文案
        binding.tvTitle.text = ResourceUtil.getRString("guide_upgrade_suggestion_title")
        binding.tvContent.text = ResourceUtil.getRString("guide_upgrade_suggestion_desc")

        binding.tvTableBtnText.text = ResourceUtil.getRString("guide_tab_pad")
        binding.tvPcBtnText.text = ResourceUtil.getRString("guide_tab_pc")

        // 平板小屏
        binding.cvTableBtn.setOnClickListener { onPadGuideClick(item, binding) }
        // 电脑大屏
        binding.cvPcBtn.setOnClickListener { onPcGuideClick(item, binding) }
        // 返回菜单
        binding.ivGuideBack.setOnClickListener { onMenuClick(item, binding) }
        // 关闭
        val closeClick = View.OnClickListener { onGuideLineClick(binding) }
        // Both close icons share one listener, and both collapse the card into the guide bar.
        binding.ivClose.setOnClickListener(closeClick)
        binding.ivGuideClose.setOnClickListener(closeClick)

        binding.tvGuideLine.text = ResourceUtil.getRString("guide_bar_hint_big_screen")

        // Tapping the collapsed bar returns to the menu, which also clears the minimized flag.
        binding.clGuideLine.setOnClickListener { onBackToMenuClick(item, binding) }

        // The minimized flag wins over currentDisplayMode: a collapsed card stays collapsed even
        // if the item last showed a guide.
        if (isMinimized()) {
            showGuideLine(binding)
        } else {
            // The when covers all three modes, so adding a mode requires a branch here.
            when (item.currentDisplayMode) {
                BigScreenGuideItem.GuideDisplayMode.PAD_GUIDE -> {
                    showPadGuide(binding, item)
                    showGuideCard(binding)
                }

                BigScreenGuideItem.GuideDisplayMode.PC_GUIDE -> {
                    showPcGuide(binding, item)
                    showGuideCard(binding)
                }

                BigScreenGuideItem.GuideDisplayMode.MENU -> {
                    showMenu(binding)
                }
            }
        }
    }

    private fun onPadGuideClick(item: BigScreenGuideItem, binding: ItemBigScreenGuideBinding) {
        DataCollect.onClickEvent(
            AppDeviceInfo.getAppContext(), "CK_HOME_SCREEN_GUIDE_CLICK",
            android.util.Pair.create("device_type", "pad")
        )
        // Storing the mode on the item lets a later rebind of the same item reopen the same guide
        // instead of the menu.
        item.currentDisplayMode = BigScreenGuideItem.GuideDisplayMode.PAD_GUIDE
        showPadGuide(binding, item)
        showGuideCard(binding)
    }

    private fun onPadGotClick(item: BigScreenGuideItem, binding: ItemBigScreenGuideBinding) {
        DataCollect.onClickEvent(
            AppDeviceInfo.getAppContext(), "CK_HOME_SCREEN_PAD_GOT_CLICK"
        )
        // After the got-it tap the card returns to the menu, and the next bind of this item shows
        // the menu too.
        item.currentDisplayMode = BigScreenGuideItem.GuideDisplayMode.MENU
        showMenu(binding)
    }

    private fun onPcGuideClick(item: BigScreenGuideItem, binding: ItemBigScreenGuideBinding) {
        DataCollect.onClickEvent(
            AppDeviceInfo.getAppContext(), "CK_HOME_SCREEN_GUIDE_CLICK",
            android.util.Pair.create("device_type", "pc")
        )
        item.currentDisplayMode = BigScreenGuideItem.GuideDisplayMode.PC_GUIDE
        showPcGuide(binding, item)
        showGuideCard(binding)
    }

    private fun onPcCopyClick(item: BigScreenGuideItem, binding: ItemBigScreenGuideBinding) {
        DataCollect.onClickEvent(
            AppDeviceInfo.getAppContext(), "CK_HOME_SCREEN_PC_COPY_CLICK"
        )
        // Copies item.desc, not any of the displayed step texts.
        copyToClipboard(binding.root.context, item.desc)
        showDefaultToast(ResourceUtil.getRString("guide_toast_copied"))
    }

    private fun onMenuClick(item: BigScreenGuideItem, binding: ItemBigScreenGuideBinding) {
        item.currentDisplayMode = BigScreenGuideItem.GuideDisplayMode.MENU
        showMenu(binding)
    }

    // Collapsing leaves currentDisplayMode unchanged; reopening through the bar goes to the menu
    // because onBackToMenuClick sets MENU.
    private fun onGuideLineClick(binding: ItemBigScreenGuideBinding) {
        showGuideLine(binding)
    }

    private fun onBackToMenuClick(item: BigScreenGuideItem, binding: ItemBigScreenGuideBinding) {
        item.currentDisplayMode = BigScreenGuideItem.GuideDisplayMode.MENU
        showMenu(binding)

    }

    // The PC flow reuses the same views, so each show method sets the icon, every text and the
    // button listener, leaving nothing over from the other flow.
    private fun showPadGuide(binding: ItemBigScreenGuideBinding, item: BigScreenGuideItem) {
        binding.ivGuideIcon.setImageResource(R.drawable.ic_table)
        binding.tvGuideTitle.text =
            ResourceUtil.getRString("guide_pad_dialog_title")
        binding.tvGuideOne.text = highlightKeyword(
            ResourceUtil.getRString("guide_pad_step_store"),
            item.padKeyWord, highlightColor
        )
        binding.tvGuideTwo.text = highlightKeyword(
            ResourceUtil.getRString("guide_pad_step_search_app"),
            item.padKeyWord, highlightColor
        )
        binding.tvGuideThree.text = highlightKeyword(
            ResourceUtil.getRString("guide_pad_step_login"),
            item.padKeyWord, highlightColor
        )

        binding.tvGuideBtnText.text =
            ResourceUtil.getRString("guide_btn_got_it")

        // The listener is replaced on each call, so the shared button always acts for the flow
        // shown last.
        binding.cvGuideBtn.setOnClickListener { onPadGotClick(item, binding) }
    }

    private fun showPcGuide(binding: ItemBigScreenGuideBinding, item: BigScreenGuideItem) {
        binding.ivGuideIcon.setImageResource(R.drawable.ic_pc)
        binding.tvGuideTitle.text =
            ResourceUtil.getRString("guide_pc_dialog_title")

        binding.tvGuideOne.text = highlightKeyword(
            ResourceUtil.getRString("guide_pc_step_store"),
            item.pcKeyWord, highlightColor
        )
        binding.tvGuideTwo.text = highlightKeyword(
            ResourceUtil.getRString("guide_pc_step_search_app"),
            item.pcKeyWord, highlightColor
        )
        binding.tvGuideThree.text = highlightKeyword(
            ResourceUtil.getRString("guide_pc_step_login"),
            item.pcKeyWord, highlightColor
        )

        binding.tvGuideBtnText.text =
            ResourceUtil.getRString("guide_btn_copy_link_pc")

        binding.cvGuideBtn.setOnClickListener { onPcCopyClick(item, binding) }
    }

    // Only visibility changes here; the minimized flag is left as it is, and in every call path
    // shown it is already false, since guides open from the menu or from bindView's non-minimized
    // branch.
    private fun showGuideCard(binding: ItemBigScreenGuideBinding) {
        binding.cvMenuCard.visibility = View.GONE
        binding.cvGuideCard.visibility = View.VISIBLE
        binding.clGuideLine.visibility = View.GONE
        // Enlarges the tap area of the guide card's close icon once it is laid out.
        binding.ivGuideClose.expandTouchArea()
    }

    /**
     * 隐藏菜单，显示引导栏
     */
    private fun showGuideLine(binding: ItemBigScreenGuideBinding) {
        binding.cvMenuCard.visibility = View.GONE
        binding.cvGuideCard.visibility = View.GONE
        binding.clGuideLine.visibility = View.VISIBLE
        setMinimized(true)
    }

    private fun showMenu(binding: ItemBigScreenGuideBinding) {
        binding.cvMenuCard.visibility = View.VISIBLE
        binding.cvGuideCard.visibility = View.GONE
        binding.clGuideLine.visibility = View.GONE
        setMinimized(false)
        // Each expandTouchArea call replaces the parent's touch delegate, so under a given parent
        // only the icon enlarged last keeps the larger area.
        binding.ivClose.expandTouchArea()
    }

    /**
     * 高亮工具
     */
    private fun highlightKeyword(text: String, keyword: String?, color: Int): CharSequence {
        // A null or empty keyword, or one absent from the text, returns the plain String with no
        // spans.
        if (keyword.isNullOrEmpty()) return text
        if (!text.contains(keyword, ignoreCase = true)) return text
        val spannable = SpannableString(text)
        // Pattern.quote makes the keyword match literally, so characters such as "." or "+" are
        // not read as regex syntax.
        val pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(text)
        // Every match is colored, not just the first; for example "Open App Store" with keyword
        // "store" gets one span from 9 to 14.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            spannable.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    private fun copyToClipboard(context: Context, text: String?) {
        val clipboard =
            context.getSystemService(ClipboardManager::class.java)
        // The clip label is empty; the text is the only content.
        val clip = ClipData.newPlainText("", text)
        // If the system service is not available, nothing is copied.
        clipboard?.setPrimaryClip(clip)
    }

    private fun View.expandTouchArea(dp: Int = 20) {
        // Posting defers the work until after the pending layout pass, when getHitRect returns
        // real bounds.
        post {
            // 仅在已显示且完成布局后扩大点击区域
            if (isAttachedToWindow && visibility == View.VISIBLE && width != 0) {
                val extraPx = dpToPx(dp)
                val rect = Rect()
                // getHitRect gives the bounds in the parent's coordinates, which is what the
                // parent's TouchDelegate expects.
                getHitRect(rect)
                // Each side grows by the same amount; if dpToPx(20) returns 40, a hit rect of
                // (100, 10, 140, 50) becomes (60, -30, 180, 90).
                rect.top -= extraPx
                rect.bottom += extraPx
                rect.left -= extraPx
                rect.right += extraPx
                (parent as? View)?.touchDelegate = TouchDelegate(rect, this)
            }
        }
    }

}
