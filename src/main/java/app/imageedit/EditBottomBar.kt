/*
 * Builds a 70dp bottom editing bar with a rounded confirm button pinned to the end and a
 * horizontal row of four tool icon buttons to its start. Every click goes to the matching callback
 * on the ImageEditView listener. The confirm button is created and added first because the tools
 * row positions itself relative to that button's generated id. The tool buttons are public
 * properties, and their selected state switches the icon tint between the theme's primary color
 * and white.
 */
package app.imageedit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import io.trtc.tuikit.albumpickercore.R
import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreTheme
import io.trtc.tuikit.albumpickercore.api.DimensionUtils
import io.trtc.tuikit.albumpickercore.api.ImageEditView

internal class EditBottomBar(
    context: Context,
    private val listener: ImageEditView
) : RelativeLayout(context) {

    /**
     * The theme supplies the primary color for the confirm background and selected tints, plus the
     * confirm font size and corner radius.
     */
    private val theme = AlbumPickerCoreTheme.getInstance(context)
    private val toolsLayout: LinearLayout
    val graffitiButton: ImageButton
    val mosaicButton: ImageButton
    val textButton: ImageButton
    val cropButton: ImageButton

    init {
        val barHeight = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 70f).toInt()
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, barHeight)

        // 创建工具按钮容器
        toolsLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // An id lets RelativeLayout rules refer to this row.
            id = generateViewId()
        }

        // 确定按钮（先创建以获取 ID）
        val confirmButton = createConfirmButton()
        // Confirm is 70dp by 32dp, vertically centered, with a 20dp end margin.
        val confirmWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            70f,
            context.resources.displayMetrics
        ).toInt()
        val confirmHeight = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 32f).toInt()
        val confirmParams = LayoutParams(confirmWidth, confirmHeight).apply {
            addRule(ALIGN_PARENT_END)
            addRule(CENTER_VERTICAL)
            marginEnd = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 20f).toInt()
        }
        addView(confirmButton, confirmParams)

        // 工具按钮区域
        val toolsParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            // START_OF places the tools row before the confirm button, so the two never overlap;
            // MATCH_PARENT width fills whatever space is left between the margins.
            addRule(START_OF, confirmButton.id)
            marginStart = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 22f).toInt()
            marginEnd = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                32f,
                context.resources.displayMetrics
            ).toInt()
        }
        addView(toolsLayout, toolsParams)

        // Creation order sets the left-to-right order of the buttons, because each call appends to
        // toolsLayout.
        graffitiButton = createToolButton(R.drawable.album_picker_ic_edit_graffiti) { listener.onGraffitiClicked() }
        mosaicButton = createToolButton(R.drawable.album_picker_ic_edit_mosaic) { listener.onMosaicClicked() }
        textButton = createToolButton(R.drawable.album_picker_ic_edit_text) { listener.onTextClicked() }
        cropButton = createToolButton(R.drawable.album_picker_ic_edit_crop) { listener.onCropClicked() }
    }

    private fun createToolButton(iconResId: Int, onClick: () -> Unit): ImageButton {
        val toolButtonSize = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 28f).toInt()
        // Only enabled states are listed, so a disabled button matches neither entry and takes the
        // list's default color.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_selected)
            ),
            intArrayOf(theme.currentPrimaryColor, Color.WHITE)
        )
        // The count is read before this button is appended, so only the first button gets no start
        // margin and each later one gets spacing_16.
        val isFirst = toolsLayout.childCount == 0
        return ImageButton(context).apply {
            background = null
            setPadding(0, 0, 0, 0)
            setImageResource(iconResId)
            imageTintList = colorStateList
            imageTintMode = PorterDuff.Mode.SRC_IN
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = LinearLayout.LayoutParams(toolButtonSize, toolButtonSize).apply {
                marginStart = if (isFirst) {
                    0
                } else {
                    resources.getDimensionPixelSize(R.dimen.spacing_16)
                }
            }
            setOnClickListener { onClick() }
            // The button adds itself to the row while it is being built, so callers only keep the
            // returned reference.
            toolsLayout.addView(this)
        }
    }

    private fun createConfirmButton(): Button {
        return Button(context).apply {
            id = generateViewId()
            text = context.getString(R.string.album_picker_confirm)
            setTextColor(Color.WHITE)
            textSize = theme.bigFontSize.toFloat()
            gravity = Gravity.CENTER
            setPadding(0, 0, 0, 0)
            isAllCaps = false
            background = GradientDrawable().apply {
                setColor(theme.currentPrimaryColor)
                // The dp radius is converted to whole pixels before it is applied as a float
                // corner radius.
                cornerRadius = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, theme.smallRadius.toFloat()).toInt().toFloat()
            }
            setOnClickListener { listener.onConfirmClicked() }
        }
    }
}
