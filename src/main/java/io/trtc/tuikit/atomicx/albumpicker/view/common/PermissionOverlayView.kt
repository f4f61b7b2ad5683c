/*
 * Builds a full-screen, semi-transparent black overlay with a fixed-width card near the top that
 * shows a localized title and description chosen by the PermissionOverlayType. Both strings are
 * resolved once at construction, before the init block calls setupView. setupView sizes the
 * overlay, sets its background and touch handling, then adds the card from createCard. show and
 * dismiss only toggle visibility, so one instance can be hidden and shown again without
 * rebuilding.
 */
package io.trtc.tuikit.atomicx.albumpicker.view.common

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreLanguage
import io.trtc.tuikit.atomicx.albumpicker.util.AlbumPickerUtil

/** Overlay layer for permission guide. */
class PermissionOverlayView(
    context: Context,
    private val type: PermissionOverlayType
) : FrameLayout(context) {

    /**
     * These initializers are declared above the init block, so they run first and the strings are
     * ready when createCard reads them.
     */
    private val title: String = AlbumPickerCoreLanguage.getString(context, type.titleRes)
    private val description: String = AlbumPickerCoreLanguage.getString(context, type.descriptionRes)

    companion object {
        private const val OVERLAY_ALPHA = 0.7f
        private const val CARD_WIDTH_DP = 240
        private const val CARD_PADDING_HORIZONTAL_DP = 16
        private const val CARD_PADDING_VERTICAL_DP = 10
        private const val CARD_TOP_MARGIN_DP = 8
        private const val TITLE_FONT_SIZE_SP = 18f
        private const val DESCRIPTION_FONT_SIZE_SP = 15f
        private const val TITLE_DESC_SPACING_DP = 4
    }

    init { setupView() }

    private fun createCard(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val ph = AlbumPickerUtil.dpToPx(context, CARD_PADDING_HORIZONTAL_DP)
            val pv = AlbumPickerUtil.dpToPx(context, CARD_PADDING_VERTICAL_DP)
            setPadding(ph, pv, ph, pv)

            addView(TextView(context).apply {
                text = title
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_FONT_SIZE_SP)
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                )
            })

            addView(TextView(context).apply {
                text = description
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, DESCRIPTION_FONT_SIZE_SP)
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply { topMargin = AlbumPickerUtil.dpToPx(context, TITLE_DESC_SPACING_DP) }
            })
        }
    }

    private fun setupView() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The alpha is truncated to an integer: 0.7 × 255 = 178.5 becomes 178.
        setBackgroundColor(Color.argb((OVERLAY_ALPHA * 255).toInt(), 0, 0, 0))
        // A clickable overlay consumes touches that land on it, so they do not reach the views
        // beneath it.
        isClickable = true; isFocusable = true

        val cardWidth = AlbumPickerUtil.dpToPx(context, CARD_WIDTH_DP)
        // This local LayoutParams is passed to addView and applies to the card, not to the
        // overlay.
        val layoutParams = LayoutParams(cardWidth, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            topMargin = AlbumPickerUtil.dpToPx(context, CARD_TOP_MARGIN_DP)
        }
        addView(createCard(), layoutParams)
    }

    /**
     * GONE hides the overlay and removes it from layout, but it stays attached to its parent.
     */
    fun dismiss() { visibility = GONE }
    fun show() { visibility = VISIBLE }
}
