/*
 * A horizontal toolbar for a brush editor that builds one of two layouts from brushMode. In
 * GRAFFITI mode it shows an eraser button, a divider and a scrollable row of color swatches taken
 * from a palette resource. In MOSAIC mode it shows an eraser button, a divider and two shape
 * buttons. Each tap updates the shared state in selectedIndex, eraserActive and mosaicShape,
 * redraws the swatch backgrounds or shape highlights to match, and reports the change to the
 * listener. The init block also reports the starting selection, so the listener is called while
 * the view is still being constructed. Any other brushMode leaves the bar empty.
 */
package brush

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import brushapi.BrushToolListener
import io.trtc.tuikit.albumpickercore.R
import io.trtc.tuikit.albumpickercore.api.DimensionUtils

class BrushToolBar(
    context: Context,
    private val brushMode: BrushMode,
    private val listener: BrushToolListener
) : LinearLayout(context) {

    // 当前选中的颜色索引
    private var selectedIndex: Int = 0
    // 橡皮擦是否激活
    private var eraserActive: Boolean = false

    // 存储颜色子视图引用
    private val colorViews = mutableListOf<View>()
    // 调色板颜色数组
    private val paletteColors = context.resources.getIntArray(R.array.album_picker_edit_palette_colors)
    // 橡皮擦高亮视图
    private val eraserHighlight: View = View(context)

    private var mosaicShape: MosaicShape = MosaicShape.BRUSH
    /**
     * Maps each mosaic shape to the highlight view drawn behind its button, and is filled by
     * createMosaicShapeButton. In GRAFFITI mode it stays empty, so updateShapeHighlights does
     * nothing there.
     */
    private val shapeViews = mutableMapOf<MosaicShape, View>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        if (brushMode == BrushMode.GRAFFITI) {
            val eraserMarginStart = resources.getDimensionPixelSize(io.trtc.tuikit.albumpickercore.R.dimen.spacing_16)
            val separatorMargin = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 10f).toInt()

            val eraserButton = createEraserButton()
            // Both values resolve 32dp, which gives a square eraser button.
            val buttonSizePx = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 32f).toInt() // 32dp to px
            val buttonHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, context.resources.displayMetrics).toInt()
            val eraserParams = LayoutParams(buttonSizePx, buttonHeightPx).apply {
                marginStart = eraserMarginStart
            }
            addView(eraserButton, eraserParams)

            val separator = View(context).apply {
                // The divider is white at alpha 102 of 255, which is about 40% opacity.
                setBackgroundColor(Color.argb(102, 255, 255, 255))
            }
            val separatorWidth = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 1f).toInt()
            val separatorHeight = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 20f).toInt()
            val separatorParams = LayoutParams(separatorWidth, separatorHeight).apply {
                marginStart = separatorMargin
                marginEnd = separatorMargin
            }
            addView(separator, separatorParams)

            // Zero width with weight 1 makes the swatch scroller take whatever width is left after
            // the eraser and the divider.
            val swatchScrollParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            val paddingEnd = resources.getDimensionPixelSize(io.trtc.tuikit.albumpickercore.R.dimen.spacing_16)
            val paddingPairSpacing = resources.getDimensionPixelSize(io.trtc.tuikit.albumpickercore.R.dimen.spacing_12)
            val paddingStart = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 6f).toInt()

            val scrollView = HorizontalScrollView(context).apply {
                isHorizontalScrollBarEnabled = false
                setPadding(paddingStart, paddingPairSpacing, paddingEnd, paddingPairSpacing)
            }

            val swatchRow = LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }

            // colorViews is filled in palette order, so a swatch's position in colorViews matches
            // its index in paletteColors, and the redraw loops rely on this.
            for (i in paletteColors.indices) {
                val swatch = createColorSwatch(paletteColors[i], i)
                swatchRow.addView(swatch)
                colorViews.add(swatch)
            }

            scrollView.addView(swatchRow)
            addView(scrollView, swatchScrollParams)

            // Reports the default color, index 0. The palette resource must not be empty, or this
            // index is out of bounds.
            listener.onColorSelected(paletteColors[selectedIndex])
        } else if (brushMode == BrushMode.MOSAIC) {
            val eraserMarginStart = resources.getDimensionPixelSize(io.trtc.tuikit.albumpickercore.R.dimen.spacing_16)
            val separatorMargin = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 10f).toInt()

            val eraserBtn = createEraserButton()
            val btnSizePx = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 32f).toInt()
            addView(eraserBtn, LayoutParams(btnSizePx, btnSizePx).apply { marginStart = eraserMarginStart })

            val sep = View(context).apply { setBackgroundColor(Color.argb(102, 255, 255, 255)) }
            val sepW = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 1f).toInt()
            val sepH = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 20f).toInt()
            addView(sep, LayoutParams(sepW, sepH).apply {
                marginStart = separatorMargin
                marginEnd = separatorMargin
            })

            // BRUSH is added first and RECTANGLE second, and each call registers its highlight in
            // shapeViews.
            addView(createMosaicShapeButton(MosaicShape.BRUSH), LayoutParams(btnSizePx, btnSizePx))
            addView(createMosaicShapeButton(MosaicShape.RECTANGLE), LayoutParams(btnSizePx, btnSizePx).apply { marginStart = separatorMargin })

            // This must run after both shape buttons exist, because it only touches the views
            // already in shapeViews. Until then every highlight keeps its default visible state.
            updateShapeHighlights()
            listener.onMosaicShapeSelected(mosaicShape)
        }
    }

    /**
     * Tapping the selected color again does nothing unless the eraser is on. In that case the tap
     * leaves eraser mode and re-reports the color. For example, with index 2 selected and the
     * eraser on, tapping swatch 2 enlarges it again and sends paletteColors[2].
     */
    private fun onColorClicked(index: Int, view: View) {
        if (index < 0 || index >= colorViews.size) return
        if (!eraserActive && index == selectedIndex) return

        eraserActive = false
        selectedIndex = index

        // Redraws every swatch, so the old selection shrinks and the new one grows. Because
        // eraserActive was just cleared, the selection depends only on the index.
        var idx = 0
        for (swatch in colorViews) {
            val selected = !eraserActive && idx == selectedIndex
            swatch.background = createSwatchBackground(paletteColors[idx], selected)
            idx++
        }

        // eraserActive is always false at this point, so the eraser highlight is hidden.
        eraserHighlight.visibility = if (eraserActive) View.VISIBLE else View.GONE

        listener.onColorSelected(paletteColors[index])
    }

    private fun onEraserClicked(view: View) {
        // In MOSAIC mode the eraser toggles on and off. In GRAFFITI mode it only switches on, and
        // picking a color is what switches it off.
        if (brushMode == BrushMode.MOSAIC) {
            eraserActive = !eraserActive
            eraserHighlight.visibility = if (eraserActive) View.VISIBLE else View.GONE
            // While erasing, the shape highlights are hidden so that no shape appears active.
            updateShapeHighlights()
            if (eraserActive) listener.onEraserSelected() else listener.onEraserDeselected()
        } else {
            if (eraserActive) return
            eraserActive = true

            // With eraserActive now true, every swatch is drawn at the smaller unselected size.
            var idx = 0
            for (swatch in colorViews) {
                val selected = !eraserActive && idx == selectedIndex
                swatch.background = createSwatchBackground(paletteColors[idx], selected)
                idx++
            }

            eraserHighlight.visibility = if (eraserActive) View.VISIBLE else View.GONE
            listener.onEraserSelected()
        }
    }

    /**
     * Re-tapping the current shape only matters when the eraser is on. It then exits eraser mode
     * and restores the highlight, but does not report the shape again because the shape has not
     * changed.
     */
    private fun onShapeClicked(targetShape: MosaicShape, view: View) {
        val shapeChanged = mosaicShape != targetShape
        if (!shapeChanged && !eraserActive) return
        if (eraserActive) {
            eraserActive = false
            eraserHighlight.visibility = View.GONE
            listener.onEraserDeselected()
        }
        mosaicShape = targetShape
        updateShapeHighlights()
        if (shapeChanged) listener.onMosaicShapeSelected(mosaicShape)
    }

    /**
     * A selected swatch fills the whole 28dp view. An unselected one is inset by (28-20)/2 = 4dp
     * on each side, which leaves a 20dp circle. At density 2 that is outer 56px, inner 40px and an
     * inset of 8px. Both sizes get a 2dp white outline.
     */
    private fun createSwatchBackground(color: Int, selected: Boolean): InsetDrawable {
        val ringWidth = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 2f).toInt()
        val outerSize = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 28f).toInt()
        val innerSize = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 20f).toInt()
        val currentSize = if (selected) outerSize else innerSize
        val inset = (outerSize - currentSize) / 2

        val ring = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            setStroke(ringWidth, Color.WHITE)
        }

        return InsetDrawable(ring, inset, inset, inset, inset)
    }

    /**
     * Each swatch is a 28dp square with 6dp margins on the left and right. Its first background
     * uses selectedIndex as it is at build time, which is 0 during init.
     */
    private fun createColorSwatch(color: Int, index: Int): View {
        val sizePx = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 28f).toInt()
        val marginPx = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 6f).toInt()

        val swatchView = View(context)
        swatchView.layoutParams = LayoutParams(sizePx, sizePx).apply {
            setMargins(marginPx, 0, marginPx, 0)
        }
        val isSelected = index == selectedIndex
        swatchView.background = createSwatchBackground(color, isSelected)
        swatchView.setOnClickListener {
            onColorClicked(index, it)
        }
        return swatchView
    }

    /**
     * The button wraps the single eraserHighlight field, so only one eraser button can be built
     * per toolbar. A second call would try to add a view that already has a parent, which Android
     * rejects.
     */
    private fun createEraserButton(): FrameLayout {
        val buttonSizePx = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 32f).toInt()
        val iconSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,32f, context.resources.displayMetrics).toInt()

        val container = FrameLayout(context)
        container.setOnClickListener { onEraserClicked(it) }

        // The translucent circle is hidden by default and is shown only while eraserActive is
        // true.
        eraserHighlight.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.argb(64, 255, 255, 255))
        }
        eraserHighlight.visibility = View.GONE
        container.addView(eraserHighlight, FrameLayout.LayoutParams(buttonSizePx, buttonSizePx, Gravity.CENTER))

        val icon = ImageView(context)
        icon.setImageResource(R.drawable.album_picker_ic_edit_eraser)
        icon.scaleType = ImageView.ScaleType.FIT_CENTER
        container.addView(icon, FrameLayout.LayoutParams(iconSizePx, iconSizePx, Gravity.CENTER))

        return container
    }

    /**
     * Puts a 28dp icon over a 32dp rounded-rectangle highlight. The highlight is stored in
     * shapeViews so that updateShapeHighlights can show or hide it later.
     */
    private fun createMosaicShapeButton(shape: MosaicShape): FrameLayout {
        val buttonSizePx = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 32f).toInt()
        val iconSizePx = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 28f).toInt()
        val container = FrameLayout(context)
        container.setOnClickListener { onShapeClicked(shape, it) }

        val highlight = View(context).apply {
            background = GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                // The 6dp radius is cut to whole pixels before it is used as the float corner
                // radius.
                cornerRadius = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 6f).toInt().toFloat()
                setColor(Color.argb(64, 255, 255, 255))
            }
        }
        container.addView(highlight, FrameLayout.LayoutParams(buttonSizePx, buttonSizePx, Gravity.CENTER))

        val icon = ImageView(context).apply {
            setImageResource(
                if (shape == MosaicShape.RECTANGLE) R.drawable.album_picker_ic_edit_mosaic_rect
                else R.drawable.album_picker_ic_edit_mosaic_brush)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        container.addView(icon, FrameLayout.LayoutParams(iconSizePx, iconSizePx, Gravity.CENTER))

        shapeViews[shape] = highlight
        return container
    }

    /**
     * Shows the highlight of the current shape only and hides the others. While the eraser is
     * active, every highlight is hidden.
     */
    private fun updateShapeHighlights() {
        for ((shape, view) in shapeViews) {
            view.visibility = if (!eraserActive && shape == mosaicShape) View.VISIBLE else View.GONE
        }
    }
}
