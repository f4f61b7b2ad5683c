/*
 * Text-entry overlay for the image editor. It draws a translucent black backdrop over its parent,
 * with a centred EditText and cancel and confirm text buttons in the top corners. show fills the
 * input from an existing result and makes the overlay visible. The buttons only notify the
 * listener and never hide the overlay, so the owner must call hide.
 */
package editor

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import io.trtc.tuikit.albumpickercore.R
import textinput.EditResult
import textinput.TextInputListener

/** Full-screen text entry of the image editor: cancel and confirm report to the listener. */
class TextEditOverlay(context: Context, private val listener: TextInputListener) : FrameLayout(context) {

    /**
     * Carries the colour of the layer being edited through to the confirmed EditResult. It is
     * white for a new layer.
     */
    private var textColor = Color.WHITE
    private val input = EditText(context).apply {
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.TRANSPARENT)
        gravity = Gravity.CENTER
    }

    init {
        setBackgroundColor(Color.argb(200, 0, 0, 0))
        // Being clickable makes the overlay consume touches on the backdrop, so they do not reach
        // the views beneath it.
        isClickable = true
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(button(R.string.album_picker_cancel) { listener.onTextInputCancelled() },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        addView(button(R.string.album_picker_confirm) {
            val text = input.text.toString()
            // Empty text adds no layer.
            if (text.isBlank()) listener.onTextInputCancelled()
            else listener.onTextInputConfirmed(EditResult(text, textColor))
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    private fun button(text: Int, onClick: () -> Unit) = TextView(context).apply {
        setText(text)
        setTextColor(Color.WHITE)
        // setPadding takes pixels, so the padding does not scale with screen density.
        setPadding(32, 32, 32, 32)
        setOnClickListener { onClick() }
    }

    /** Shows the overlay with the text of the layer being edited, or empty for a new one. */
    fun show(editResult: EditResult?) {
        // Both values are reset on each show, so a new layer does not keep the previous layer's
        // colour or text.
        textColor = editResult?.color ?: Color.WHITE
        input.setText(editResult?.text ?: "")
        visibility = View.VISIBLE
        input.requestFocus()
    }

    fun hide() {
        visibility = View.GONE
    }
}
