/*
 * Builds a top bar with a cancel text button at the start and undo and redo icon buttons grouped
 * at the end, forwarding their clicks to EditTopBarListener. Redo reuses the undo icon turned 180
 * degrees. Both action buttons start disabled, and setButtonsEnabled switches each one's enabled
 * state and dims a disabled button to 0.3 alpha.
 */
package app.imageedit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.trtc.tuikit.albumpickercore.R
import io.trtc.tuikit.albumpickercore.api.DimensionUtils
import editcore.EditTopBarListener

/**
 * 顶部操作栏（取消 + 撤销 + 重做）
 */
internal class EditTopBar(
    context: Context,
    private val listener: EditTopBarListener
) : FrameLayout(context) {

    val undoButton: ImageView
    val redoButton: ImageView

    init {
        // 取消按钮
        addView(createCancelButton(), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        })

        // 撤销按钮
        undoButton = createActionButton(false) { listener.onUndoClicked() }

        // 重做按钮
        redoButton = createActionButton(true) { listener.onRedoClicked() }

        // 右侧操作按钮容器
        val margin = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 4f).toInt()
        val actionsLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(undoButton)
            (redoButton.layoutParams as LinearLayout.LayoutParams).leftMargin = margin
            addView(redoButton)
        }
        addView(actionsLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        })

        // Undo and redo start disabled and dimmed until a caller enables them.
        setButtonsEnabled(false, false)
    }

    private fun createCancelButton(): TextView {
        // spacing_8 on the left and right widens the tappable area around the cancel text.
        val buttonPadding = resources.getDimensionPixelSize(R.dimen.spacing_8)
        return TextView(context).apply {
            text = context.getString(R.string.album_picker_cancel)
            setTextColor(Color.WHITE)
            textSize = 16f
            gravity = Gravity.CENTER
            setPadding(buttonPadding, 0, buttonPadding, 0)
            setOnClickListener { listener.onCancelClicked() }
        }
    }

    private fun createActionButton(isRedo: Boolean, onClick: () -> Unit): ImageView {
        val iconSize = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 24f).toInt()
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_8)
        return ImageView(context).apply {
            setImageResource(R.drawable.album_picker_ic_edit_return)
            imageTintList = ColorStateList.valueOf(Color.WHITE)
            imageTintMode = PorterDuff.Mode.SRC_IN
            scaleType = ImageView.ScaleType.FIT_CENTER
            setPadding(padding, padding, padding, padding)
            // The view is the icon size plus padding on both sides, so a 24dp icon with spacing_8
            // padding is drawn inside a larger square touch area.
            layoutParams = LinearLayout.LayoutParams(iconSize + padding * 2, iconSize + padding * 2)
            if (isRedo) {
                // Turning the view 180 degrees makes the shared return icon point the other way,
                // which is how redo is told apart from undo.
                rotation = 180f
            }
            setOnClickListener { onClick() }
        }
    }

    /**
     * Both flags are applied together, so every call sets the state of both buttons; a disabled
     * button ignores clicks and is drawn at 0.3 alpha.
     */
    fun setButtonsEnabled(undoEnabled: Boolean, redoEnabled: Boolean) {
        undoButton.isEnabled = undoEnabled
        undoButton.alpha = if (undoEnabled) 1f else 0.3f
        redoButton.isEnabled = redoEnabled
        redoButton.alpha = if (redoEnabled) 1f else 0.3f
    }
}
