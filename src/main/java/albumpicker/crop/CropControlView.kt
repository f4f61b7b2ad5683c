/*
 * Shows a crop box over a zoomable image, with a bottom toolbar to cancel, rotate by 90 degrees,
 * reset and confirm. Rotations made in the session build up in cropRotation. They are pushed to
 * the controller's three views only as a preview CropState, while cropProcessor.cropState itself
 * is replaced only on confirm. Confirm turns the on-screen crop box into fractions of the
 * displayed image, undoes the rotation and scales the result into the stored crop rect. Touch
 * handling updates the reset button and schedules the overlay's mask-restore and grid-hide
 * runnables, which onTouchDown cancels. applyScaleAt zooms the content and keeps the limit rects
 * of the layout and overlay in step.
 */
package albumpicker.crop

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.imagecrop.CropChange
import app.imagecrop.CropController
import app.imagecrop.CropState
import app.imageedit.ImageZoomLayout
import app.imageedit.SetZoomScaleAction
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.trtc.tuikit.albumpickercore.R
import imagecrop.CropControlListener
import io.trtc.tuikit.albumpickercore.api.DimensionUtils
import kotlin.math.abs

@NBSInstrumented
class CropControlView(
    context: Context,
    private val transformLayout: ImageZoomLayout,
    private val cropProcessor: CropController,
    internal val listener: CropControlListener,
) : FrameLayout(context), HitArea {

    /**
     * Drawn under the toolbar and sized to fill this view; its cropArea is edited in place by the
     * rotate button and read by confirm.
     */
    private val cropOverlay: CropView
    /**
     * Assigned while the toolbar is built in init; enabled only when isCropChanged reports a
     * difference.
     */
    private var resetButton: TextView? = null

    /**
     * Rotation added during this session, in degrees, not yet written to cropProcessor.cropState;
     * it steps 0, 90, 180, 270 and back to 0, and reset sets it to 0.
     */
    private var cropRotation = 0

    /**
     * Each button is a 24dp icon with 12dp padding on every side, so it is a 48dp square.
     */
    fun createIconButton(iconRes: Int, onClick: () -> Unit): ImageView {
        val iconSize = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 24).toInt()
        val padding = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 12).toInt()
        return ImageView(context).apply {
            setImageDrawable(ContextCompat.getDrawable(context, iconRes))
            imageTintList = ColorStateList.valueOf(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            val sizePx = iconSize + padding * 2
            layoutParams = LinearLayout.LayoutParams(sizePx, sizePx)
            setOnClickListener { onClick() }
        }
    }

    private fun createToolbar(): LinearLayout {
        val horizontalPadding = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 16).toInt()
        val verticalPadding = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 30).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // Fades from transparent at the top to a translucent black at the bottom edge, behind
            // the buttons.
            background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.TRANSPARENT, Color.argb(100, 0, 0, 0))
            )
            setPadding(horizontalPadding, 0, horizontalPadding, verticalPadding)
            // The bar does not consume touches on its empty area, so they can go on to the crop
            // overlay beneath it.
            isClickable = false
            isFocusable = false
            setOnTouchListener { _, _ -> false }

            addView(createIconButton(R.drawable.album_picker_ic_close) {
                // Cancel ends the session with no change, whatever was rotated or moved.
                listener.onCropSessionFinished(change = null)
            })
            addView(View(context).apply { layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f) })

            addView(createIconButton(R.drawable.album_picker_ic_edit_rotate) {
                val cropRect = cropOverlay.cropRect
                // The content turns around the centre of the crop box, so the box keeps its place
                // on screen.
                transformLayout.rotateContent(Point(cropRect.centerX(), cropRect.centerY()))
                cropOverlay.cancelAnimation()
                val centerX = cropOverlay.cropArea.centerX()
                val centerY = cropOverlay.cropArea.centerY()
                val cropWidth = cropOverlay.cropArea.width()
                val cropHeight = cropOverlay.cropArea.height()
                // The box swaps width and height about its own centre: a 400x300 box centred at
                // (500,600) becomes left 350, top 400, right 650, bottom 800, that is 300 wide and
                // 400 tall.
                cropOverlay.cropArea.top = centerY - cropWidth / 2
                cropOverlay.cropArea.bottom = cropOverlay.cropArea.top + cropWidth
                cropOverlay.cropArea.left = centerX - cropHeight / 2
                cropOverlay.cropArea.right = cropOverlay.cropArea.left + cropHeight
                // Lets the overlay bring the swapped box back within its limits before it is
                // redrawn.
                cropOverlay.adjustCropRect()
                cropOverlay.invalidate()
                // Adding 450 is adding 90 modulo 360, so 270 becomes 720 % 360 = 0.
                cropRotation = (cropRotation + 450) % 360
                // The preview state combines the stored rotation with the session rotation and
                // keeps the stored crop rect; cropProcessor.cropState itself stays unchanged until
                // confirm.
                val updatedState = cropProcessor.cropState.let { previous ->
                    val normalized = ((previous.rotation + cropRotation) % 360 + 360) % 360
                    CropState(previous.cropRect, normalized)
                }
                cropProcessor.imageDisplayView.setCropState(updatedState)
                cropProcessor.brushDrawView.setCropState(updatedState)
                cropProcessor.zenraVikContainer.setCropState(updatedState)
                resetButton?.isEnabled = isCropChanged()
            })
            addView(View(context).apply { layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f) })

            val resetText = context.getString(R.string.album_picker_reset)
            val buttonPadding = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 12).toInt()
            val textColor = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(Color.argb(102, 255, 255, 255), Color.WHITE)
            )
            resetButton = TextView(context).apply {
                text = resetText
                setTextColor(textColor)
                textSize = 14f
                setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding)
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                isEnabled = false
                setOnClickListener {
                    // Reset puts the layout back and resets the crop box, then schedules the mask
                    // restore after 1 s and the grid hide after 4 s, the same delays used on touch
                    // up.
                    transformLayout.restoreInitLayout()
                    cropOverlay.apply {
                        cancelAnimation()
                        resetCropRect()
                        handler.postDelayed(restoreMaskRunnable, 1000)
                        handler.postDelayed(hideGridRunnable, 4000)
                        invalidate()
                    }
                    // Pushes the stored state, with only its rotation normalized, back to the
                    // three views to undo the preview rotation; this needs the old cropRotation,
                    // so it runs before the field is cleared.
                    if (cropRotation != 0) {
                        val normalized = cropProcessor.cropState.let { current ->
                            val normalizedRotation = ((current.rotation) % 360 + 360) % 360
                            CropState(current.cropRect, normalizedRotation)
                        }
                        cropProcessor.imageDisplayView.setCropState(normalized)
                        cropProcessor.brushDrawView.setCropState(normalized)
                        cropProcessor.zenraVikContainer.setCropState(normalized)
                    }
                    cropRotation = 0
                    resetButton?.isEnabled = false
                }
            }
            resetButton?.let { addView(it) }
            addView(View(context).apply { layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f) })

            addView(createIconButton(R.drawable.album_picker_ic_check) {
                // With no rotation and the box within 2 px of the content, the session ends with
                // no change.
                if (!isCropChanged()) {
                    listener.onCropSessionFinished(change = null)
                    return@createIconButton
                }
                // If the content rect is null, the click does nothing and the session stays open.
                val bitmapRect = transformLayout.contentRect ?: return@createIconButton
                // Moves the crop box into the content's frame: with content (100,200,600,1200) and
                // box (200,400,450,900), the result is (100,200,350,700).
                val cropResult = cropOverlay.cropArea.let { crop ->
                    val offsetX = bitmapRect.left
                    val offsetY = bitmapRect.top
                    Rect(
                        crop.left - offsetX,
                        crop.top - offsetY,
                        crop.right - offsetX,
                        crop.bottom - offsetY
                    )
                }
                // Turns the offsets into fractions of the content size; with width 500 and height
                // 1000, (100,200,350,700) becomes (0.2,0.2,0.7,0.7).
                val relativeCrop = cropResult.let { crop ->
                    val width = bitmapRect.width().toFloat()
                    val height = bitmapRect.height().toFloat()
                    RectF(
                        crop.left / width,
                        crop.top / height,
                        crop.right / width,
                        crop.bottom / height
                    )
                }
                // Total rotation to be stored: the stored rotation plus the session rotation, kept
                // in 0 to 359.
                val normalizedRotation = cropProcessor.cropState.rotation
                    .let { value -> ((value + cropRotation) % 360 + 360) % 360 }

                // Map the visible crop rect back into the unrotated image orientation
                val imageRelativeCrop = (((360 - normalizedRotation) % 360 + 360) % 360)
                    .let { inverse ->
                        when ((inverse % 360 + 360) % 360) {
                            // For an inverse of 90 degrees (total rotation 270), the fractions
                            // (0.2,0.2,0.7,0.7) map to (0.3,0.2,0.8,0.7).
                            90 -> RectF(
                                1f - relativeCrop.bottom,
                                relativeCrop.left,
                                1f - relativeCrop.top,
                                relativeCrop.right
                            )
                            // A half turn mirrors both axes, so (0.2,0.2,0.7,0.7) maps to
                            // (0.3,0.3,0.8,0.8).
                            180 -> RectF(
                                1f - relativeCrop.right,
                                1f - relativeCrop.bottom,
                                1f - relativeCrop.left,
                                1f - relativeCrop.top
                            )
                            // For an inverse of 270 degrees (total rotation 90), the fractions
                            // (0.2,0.2,0.7,0.7) map to (0.2,0.3,0.7,0.8).
                            270 -> RectF(
                                relativeCrop.top,
                                1f - relativeCrop.right,
                                relativeCrop.bottom,
                                1f - relativeCrop.left
                            )
                            else -> RectF(relativeCrop.left, relativeCrop.top, relativeCrop.right, relativeCrop.bottom)
                        }
                    }

                val currentState = cropProcessor.cropState
                val width = currentState.cropRect.right - currentState.cropRect.left
                val height = currentState.cropRect.bottom - currentState.cropRect.top

                // The fractions apply inside the crop rect already stored, so crops nest: from
                // (0,0,1,1), the fractions (0.2,0.2,0.7,0.7) give exactly that rect.
                val updatedCropRect =
                    RectF(
                        currentState.cropRect.left + width * imageRelativeCrop.left,
                        currentState.cropRect.top + height * imageRelativeCrop.top,
                        currentState.cropRect.left + width * imageRelativeCrop.right,
                        currentState.cropRect.top + height * imageRelativeCrop.bottom
                    )
                val updatedState = CropState(updatedCropRect, normalizedRotation)
                // Only a state that differs from the stored one is saved and reported as a
                // CropChange; updateCropLayout runs in both cases.
                val change = when {
                    updatedState != currentState -> {
                        cropProcessor.cropState = updatedState
                        cropProcessor.updateCropLayout()
                        CropChange(currentState, updatedState)
                    }
                    else -> {
                        cropProcessor.updateCropLayout()
                        null
                    }
                }
                listener.onCropSessionFinished(change)
            })
        }
    }

    /**
     * Scales the content rect about (scaleX, scaleY) and shifts it back by the margins, either at
     * once or as an animation when reset is true.
     */
    override fun applyScaleAt(
        scaleX: Float,
        scaleY: Float,
        scaleFactor: Float,
        marginX: Int,
        marginY: Int,
        reset: Boolean
    ) {
        // The current crop box becomes the layout's limit before any change to the content.
        transformLayout.limitRect = cropOverlay.cropRect
        val center = PointF(scaleX, scaleY)
        if (!reset) {
            if (transformLayout.contentRect != null) {
                val source = transformLayout.contentRectF
                // Each edge x becomes x*s + c - c*s, which leaves the centre c fixed: with s = 2
                // and c = 100, an edge at 150 moves to 200.
                source.set(
                    source.left * scaleFactor + center.x - center.x * scaleFactor,
                    source.top * scaleFactor + center.y - center.y * scaleFactor,
                    source.right * scaleFactor + center.x - center.x * scaleFactor,
                    source.bottom * scaleFactor + center.y - center.y * scaleFactor
                )
                transformLayout.scale *= scaleFactor
                transformLayout.syncContentRect()
            }
            // The margin shift is applied after the scale step and checks the content rect again.
            if (transformLayout.contentRect != null) {
                transformLayout.contentRectF.offset(-marginX.toFloat(), -marginY.toFloat())
                transformLayout.syncContentRect()
            }
        } else {
            if (transformLayout.contentRect != null) {
                val start = RectF(transformLayout.contentRectF)
                // The end rect uses the same scale about the centre as the direct path, with the
                // margin shift folded in.
                val end = RectF(
                    start.left * scaleFactor + center.x - center.x * scaleFactor - marginX.toFloat(),
                    start.top * scaleFactor + center.y - center.y * scaleFactor - marginY.toFloat(),
                    start.right * scaleFactor + center.x - center.x * scaleFactor - marginX.toFloat(),
                    start.bottom * scaleFactor + center.y - center.y * scaleFactor - marginY.toFloat()
                )
                val startScale = transformLayout.scale
                val endScale = startScale * scaleFactor
                // The animation is skipped only when the rect is unchanged and the scales differ
                // by less than 0.0001.
                if (!ImageZoomLayout.isSameRect(start, end) || !(abs(startScale - endScale) < 0.0001f)) {
                    transformLayout.animateContentRect(
                        start,
                        end,
                        startScale,
                        endScale,
                        SetZoomScaleAction(transformLayout, endScale)
                    )
                }
            }
        }
        // Once the content has moved, the overlay is limited to the new content rect.
        cropOverlay.limitRect = transformLayout.contentRect
    }

    /** A touch on the crop box keeps the mask and grid up: their pending restore and hide are dropped. */
    override fun onTouchDown() {
        cropOverlay.handler.removeCallbacks(cropOverlay.restoreMaskRunnable)
        cropOverlay.handler.removeCallbacks(cropOverlay.hideGridRunnable)
    }

    /**
     * The superclass gets the event first, and the extra work below runs after it.
     */
    override fun dispatchTouchEvent(event: MotionEvent) = super.dispatchTouchEvent(event).also {
        when (event.action) {
            // Posted, so the reset button is updated after this event has been handled.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> post { resetButton?.isEnabled = isCropChanged() }
        }
        when (event.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> {
                // After a gesture ends, the mask comes back after 1 s and the grid hides after 4
                // s, unless a new touch down cancels them.
                cropOverlay.handler.postDelayed(cropOverlay.restoreMaskRunnable, 1000)
                cropOverlay.handler.postDelayed(cropOverlay.hideGridRunnable, 4000)
                cropOverlay.limitRect = transformLayout.contentRect
            }
        }
    }

    /**
     * Any session rotation counts as a change. Otherwise the box counts as changed only if an edge
     * is 2 px or more from the content rect, so a left edge at 101 against 100 is unchanged. With
     * no content rect, the result is false.
     */
    fun isCropChanged(): Boolean = when {
        (cropRotation + 360) % 360 != 0 -> true
        else -> {
            val cropRect = cropOverlay.cropRect
            transformLayout.contentRect?.let { contentRect ->
                val closeEnough = listOf(
                    abs(cropRect.left - contentRect.left) < 2,
                    abs(cropRect.right - contentRect.right) < 2,
                    abs(cropRect.top - contentRect.top) < 2,
                    abs(cropRect.bottom - contentRect.bottom) < 2
                )
                !closeEnough.all { it }
            } ?: false
        }
    }

    /**
     * Called from outside after the content rect changes, so the overlay limit and the reset
     * button follow it.
     */
    fun syncContentRect() {
        cropOverlay.limitRect = transformLayout.contentRect
        post { resetButton?.isEnabled = isCropChanged() }
    }

    /**
     * Touches that reach this view's own onTouchEvent are handed to the zoom layout for pan and
     * zoom.
     */
    override fun onTouchEvent(event: MotionEvent) = transformLayout.dispatchTouchEvent(event)

    init {
        // The overlay is given this view as its HitArea, which is how applyScaleAt and onTouchDown
        // get called.
        cropOverlay = CropView(context, this)
        transformLayout.initContentLayout?.let { cropOverlay.setOriginPreviewRect(it) }
        addView(cropOverlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The toolbar is added after the overlay, so it draws above it, along the bottom edge,
        // 100dp high.
        addView(
            createToolbar(),
            LayoutParams(LayoutParams.MATCH_PARENT, DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 100).toInt()).apply {
                gravity = Gravity.BOTTOM
            }
        )
    }
}
