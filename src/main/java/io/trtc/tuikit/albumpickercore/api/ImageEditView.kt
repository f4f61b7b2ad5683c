/*
 * Runs a full-screen image editor in which a zoom layout stacks the source bitmap, a brush/mosaic
 * drawing surface and a container of paster layers, with the bottom feature bar, top bar, scrims
 * and a text overlay drawn above them. Bottom-bar taps go through toggleFeature and switchFeature,
 * which exit the current feature before entering the next, so one of idle, graffiti, mosaic, text
 * or crop is active at a time. Committed strokes, erases, layer adds, removals and transforms, and
 * finished crops each push a command onto DraftHistory's undo stack and clear its redo stack. Undo
 * and redo in the top bar move commands between the two stacks and replay them through
 * editContext. Confirm renders the crop, upscaling, strokes, rotation and pasters into one bitmap
 * and passes it to the listener.
 */
package io.trtc.tuikit.albumpickercore.api

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.view.ViewCompat
import app.editor.command.AddLayerCommand
import app.editor.command.CropStateCommand
import app.editor.command.DraftHistory
import app.editor.command.DraftStateListener
import app.editor.command.ImageEditHost
import app.editor.command.LayerReplaceCommand
import app.editor.command.RemoveLayerCommand
import app.editor.command.TokenBatchCommand
import app.editor.command.TokenCommand
import app.imagecrop.CropChange
import app.imagecrop.CropController
import imagecrop.CropControlListener
import app.imagecrop.CropState
import app.imageedit.CropImageView
import app.imageedit.EditBottomBar
import imageedit.EditFeature
import app.imageedit.EditTopBar
import app.imageedit.ImageZoomLayout
import app.media.MediaProcessor
import albumpicker.crop.CropControlView
import brushapi.BrushDrawListener
import brush.BrushMode
import brush.BrushToolBar
import brushapi.BrushToolListener
import brush.DrawingView
import brush.MosaicShape
import brushapi.PathItem
import editor.TextEditOverlay
import editcore.EditActions
import editcore.EditTopBarListener
import editcore.ImageProcessor
import editor.SystemBarsHider
import zenravik.CropLayerView
import zenravik.ZenraVikView
import layermodel.LayerSnapshot
import zenravik.LayerStatus
import layermodel.TransformListener
import kotlinx.coroutines.launch
import textinput.EditResult
import textinput.TextBitmapRenderer
import textinput.TextInputListener
import app.view.bindStatusBarOffset
import app.album.loader.ReportFeatureUsage

/**
 * Takes the bitmap to edit and a listener that receives either the rendered result or a cancel. It
 * implements EditActions for the bottom-bar buttons and TextInputListener for the text overlay.
 */
class ImageEditView(
    context: Context,
    private val sourceImage: Bitmap,
    private val listener: ImageEditListener,
) : FrameLayout(context), EditActions, TextInputListener {

    /**
     * Its paint is used for every drawBitmap call in generateEditedBitmap.
     */
    private val processor = ImageProcessor()
    /**
     * Renders an EditResult into the bitmap that a text layer shows, both when a layer is added
     * and when one is re-edited.
     */
    private val textGenerator = TextBitmapRenderer(context)
    /**
     * Its undo and redo stacks are changed directly in this class. Each change is followed by
     * notifyDraftStateChanged so the top bar's undo and redo buttons follow the stacks.
     */
    private val draftManager = DraftHistory()
    private val systemBarController = SystemBarsHider(context)

    /**
     * Starts at IDLE without calling enterIdleMode; init sets the initial visibilities directly.
     */
    private var currentFeature: EditFeature = EditFeature.IDLE
    /**
     * Set only between a layer's edit request and the text being confirmed or cancelled. While it
     * is set, confirming updates this layer instead of adding a new one.
     */
    private var editingTextLayer: ZenraVikView? = null

    private val transformLayout: ImageZoomLayout
    private val imageDisplayView: CropImageView
    private val brushDrawView: DrawingView
    private val zenraVikContainer: CropLayerView
    /**
     * Receives the zoom layout, image view, drawing view and layer container. Its cropState is
     * shared with the drawing view in init and replaced by crop commands through editContext.
     */
    private val cropProcessor: CropController

    /**
     * Turns stroke and erase results into undoable commands, and hides the surrounding controls
     * while a finger is drawing.
     */
    private val brushDrawListener = object : BrushDrawListener {
        override fun onPathCommitted(pathItem: PathItem) {
            // A new command makes the redo history invalid, so redo is cleared. The layer and crop
            // listeners follow the same pattern.
            draftManager.undoStack.add(TokenCommand(pathItem))
            draftManager.redoStack.clear()
            draftManager.notifyDraftStateChanged()
        }

        override fun onPathsErased(erasedItems: List<PathItem>) {
            // Erased paths are recorded as one batch command, so a single undo brings all of them
            // back.
            draftManager.undoStack.add(TokenBatchCommand(erasedItems))
            draftManager.redoStack.clear()
            draftManager.notifyDraftStateChanged()
        }

        override fun onDrawStarted() {
            showOperationViews(false)
        }

        override fun onDrawEnded() {
            showOperationViews(true)
        }
    }

    private val editFeatureBar: EditBottomBar
    private val topScrimView: View
    private val bottomScrimView: View
    private val textInputPanel: TextEditOverlay

    /**
     * Bars and the crop control view are nullable because they are created when a feature is
     * entered and set back to null when they are removed.
     */
    private var topBar: EditTopBar? = null
    private var brushToolBar: BrushToolBar? = null
    private var cropControlView: CropControlView? = null

    /**
     * Created in the property initializer, before init assigns the views it returns. This works
     * because the object reads those properties only when its methods are called during undo or
     * redo.
     */
    private val editContext: ImageEditHost = createEditContext()

    init {
        setBackgroundColor(Color.BLACK)

        transformLayout = ImageZoomLayout(context)

        // The image view fills the zoom layout and shows the full source. The crop appearance
        // comes from cropProcessor.
        imageDisplayView = CropImageView(context).apply {
            setSourceImage(this@ImageEditView.sourceImage)
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT,
            )
        }

        brushDrawView = DrawingView(context, brushDrawListener)

        editFeatureBar = EditBottomBar(context, this)

        topScrimView = createScrimView(isTop = true)
        bottomScrimView = createScrimView(isTop = false)

        textInputPanel = TextEditOverlay(context, this)

        zenraVikContainer = CropLayerView(context, createZenraVikContainerListener())

        cropProcessor = CropController(
            sourceImage = sourceImage,
            transformLayout = transformLayout,
            imageDisplayView = imageDisplayView,
            brushDrawView = brushDrawView,
            zenraVikContainer = zenraVikContainer,
        )

        // Child order sets the drawing order: image at the bottom, strokes over it, paster layers
        // on top. The zoom layout moves all three together.
        transformLayout.addView(imageDisplayView, 0)
        transformLayout.addView(brushDrawView, 1)
        transformLayout.addView(zenraVikContainer, 2)

        addView(transformLayout, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        ))
        // Added after transformLayout so the scrims and bars draw over the image. textInputPanel
        // is added last so it covers everything.
        addView(topScrimView, createTopScrimLayoutParams())
        addView(bottomScrimView, createBottomScrimLayoutParams())
        addView(editFeatureBar, createBottomBarLayoutParams())
        val newTopBar = createTopBar()
        topBar = newTopBar
        addView(newTopBar, createTopBarLayoutParams())
        // Must run after topBar is assigned, because the method returns early while topBar is
        // null.
        applyStatusBarInsetToTopBar()
        addView(textInputPanel, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        ))

        // The drawing view stays hidden until brush mode is entered or strokes exist. The mosaic
        // source is the unedited image, so mosaic pixels are sampled from it.
        brushDrawView.visibility = View.GONE
        textInputPanel.visibility = View.GONE
        brushDrawView.setMosaicSourceBitmap(sourceImage)
        brushDrawView.setCropState(cropProcessor.cropState)

        // The listener is set before the first notify, so the top bar starts with undo and redo
        // disabled for the empty stacks.
        draftManager.listener = object : DraftStateListener {
            override fun onDraftStateChanged(canUndo: Boolean, canRedo: Boolean) {
                topBar?.setButtonsEnabled(canUndo, canRedo)
            }
        }
        draftManager.notifyDraftStateChanged()

        // The controls are hidden during a pinch or pan only in the two brush features; the other
        // features ignore the callback.
        transformLayout.onLiveTransformingChanged = { isTransforming ->
            if (currentFeature == EditFeature.GRAFFITI ||
                currentFeature == EditFeature.MOSAIC
            ) {
                showOperationViews(!isTransforming)
            }
        }
    }

    //region EditActions 实现
    override fun onMosaicClicked() { toggleFeature(EditFeature.MOSAIC) }
    /**
     * Tapping the active feature's button again returns to IDLE, as toggleFeature shows.
     */
    override fun onGraffitiClicked() { toggleFeature(EditFeature.GRAFFITI) }
    override fun onTextClicked() { toggleFeature(EditFeature.TEXT) }
    override fun onCropClicked() { toggleFeature(EditFeature.CROP) }

    /**
     * Clears both stacks and reports a cancel; no bitmap is rendered.
     */
    fun onCancelClicked() {
        draftManager.undoStack.clear()
        draftManager.redoStack.clear()
        draftManager.notifyDraftStateChanged()
        listener.onEditCancelled()
    }

    /**
     * The bitmap is rendered before the history is cleared. Clearing the stacks drops the commands
     * but leaves the drawn paths and layers in place.
     */
    override fun onConfirmClicked() {
        val resultBitmap = generateEditedBitmap()
        draftManager.undoStack.clear()
        draftManager.redoStack.clear()
        draftManager.notifyDraftStateChanged()
        listener.onEditCompleted(resultBitmap)
    }
    //endregion

    //region TextInputListener 实现
    override fun onTextInputConfirmed(textLayerInfo: EditResult) {
        // A layer that was being re-edited gets new content. Otherwise the confirmed text becomes
        // a new layer.
        val layer = editingTextLayer
        if (layer != null) {
            updateTextLayer(layer, textLayerInfo)
            editingTextLayer = null
        } else {
            addTextLayer(textLayerInfo)
        }
        // Leaving TEXT through switchFeature hides the panel and shows the controls again.
        switchFeature(EditFeature.IDLE)
    }

    /**
     * Puts the layer under edit back to INIT so it stops drawing its edit state, then drops the
     * reference.
     */
    override fun onTextInputCancelled() {
        editingTextLayer?.apply {
            status = LayerStatus.INIT
            invalidate()
        }
        editingTextLayer = null

        switchFeature(EditFeature.IDLE)
    }
    //endregion

    fun onBackPressed(): Boolean {
        // Returning false lets the caller handle back normally when no feature is active.
        if (currentFeature == EditFeature.IDLE) return false

        when (currentFeature) {
            EditFeature.CROP -> {
                // Acts like a crop session that ends with no change: nothing is recorded and the
                // editor returns to IDLE. Nothing happens if no crop control view exists.
                cropControlView?.listener?.onCropSessionFinished(null)
            }
            EditFeature.TEXT -> {
                onTextInputCancelled()
            }
            else -> {
                switchFeature(EditFeature.IDLE)
            }
        }

        return true
    }

    //region 功能切换逻辑
    private fun toggleFeature(feature: EditFeature) {
        // Re-selecting the current feature turns it off. Any other feature replaces the current
        // one.
        if (currentFeature == feature) {
            switchFeature(EditFeature.IDLE)
        } else {
            switchFeature(feature)
        }
    }

    /**
     * exitCurrentFeature reads the old currentFeature, so it must run before the assignment.
     * enterFeature runs after it, so callbacks it triggers see the new feature.
     */
    private fun switchFeature(feature: EditFeature) {
        exitCurrentFeature()

        currentFeature = feature

        enterFeature(feature)

        // All four buttons are cleared first, then the new feature's button is selected. IDLE
        // leaves all of them cleared.
        editFeatureBar.graffitiButton.isSelected = false
        editFeatureBar.textButton.isSelected = false
        editFeatureBar.cropButton.isSelected = false
        editFeatureBar.mosaicButton.isSelected = false

        when (feature) {
            EditFeature.GRAFFITI -> editFeatureBar.graffitiButton.isSelected = true
            EditFeature.TEXT -> editFeatureBar.textButton.isSelected = true
            EditFeature.CROP -> editFeatureBar.cropButton.isSelected = true
            EditFeature.MOSAIC -> editFeatureBar.mosaicButton.isSelected = true
            EditFeature.IDLE -> {
                editFeatureBar.graffitiButton.isSelected = false
                editFeatureBar.textButton.isSelected = false
                editFeatureBar.cropButton.isSelected = false
                editFeatureBar.mosaicButton.isSelected = false
            }
        }
    }

    private fun exitCurrentFeature() {
        when (currentFeature) {
            // Both brush features share one exit, which disables drawing and fades out the
            // toolbar.
            EditFeature.GRAFFITI, EditFeature.MOSAIC -> exitBrushMode()
            EditFeature.TEXT -> exitTextMode()
            EditFeature.CROP -> hideCropControlView()
            else -> Unit
        }
    }

    private fun enterFeature(feature: EditFeature) {
        when (feature) {
            EditFeature.IDLE -> enterIdleMode()
            EditFeature.GRAFFITI -> enterBrushMode(BrushMode.GRAFFITI)
            EditFeature.MOSAIC -> enterBrushMode(BrushMode.MOSAIC)
            EditFeature.TEXT -> enterTextMode()
            EditFeature.CROP -> enterCropMode()
        }
    }

    private fun enterIdleMode() {
        // Strokes stay visible in idle only if any exist.
        brushDrawView.visibility = if (brushDrawView.paths.isEmpty()) View.GONE else View.VISIBLE
        zenraVikContainer.visibility = View.VISIBLE
        zenraVikContainer.setTouchEnabled(true)

        transformLayout.interceptEnabled = true
        // The zoom layout handles its own touches again, with single-finger panning allowed.
        transformLayout.setOnTouchListener(transformLayout)
        transformLayout.allowSingleFingerPan = true

        showOperationViews(true)
    }

    private fun exitBrushMode() {
        brushDrawView.setDrawEnabled(false)
        hideBrushToolBar()
        // Layer touch is turned back on because brush mode disabled it so strokes would not move
        // layers.
        zenraVikContainer.setTouchEnabled(true)
    }

    private fun exitTextMode() {
        textInputPanel.hide()
        showOperationViews(true)
    }

    private fun enterBrushMode(mode: BrushMode) {
        // Visible even with no paths yet, so new strokes show. The eraser is reset off on each
        // entry.
        brushDrawView.visibility = View.VISIBLE
        brushDrawView.setMode(mode)
        brushDrawView.setEraserEnabled(false)
        brushDrawView.setDrawEnabled(true)
        zenraVikContainer.setTouchEnabled(false)

        // Any selected layer is put back to INIT, so its selection or edit decoration is not left
        // on screen while drawing. Other statuses are left unchanged, but the layer is still
        // redrawn.
        zenraVikContainer.selectedLayer?.let { layer ->
            if (layer.status == LayerStatus.SELECTED || layer.status == LayerStatus.EDIT) {
                layer.status = LayerStatus.INIT
            }
            layer.invalidate()
        }
        zenraVikContainer.selectedLayer = null

        transformLayout.interceptEnabled = true
        transformLayout.setOnTouchListener(transformLayout)
        // Single-finger pan is turned off so one-finger touches are not taken as pans.
        transformLayout.allowSingleFingerPan = false

        showBrushToolBar(mode)
    }

    /**
     * Hides the controls behind the panel. The panel is pre-filled from the edited layer's
     * attachedTag when that is an EditResult, and gets null for new text.
     */
    private fun enterTextMode() {
        showOperationViews(false)

        val layerToEdit = editingTextLayer
        val editResult = layerToEdit?.attachedTag as? EditResult
        textInputPanel.show(editResult)

        zenraVikContainer.selectedLayer?.let { layer ->
            if (layer.status == LayerStatus.SELECTED || layer.status == LayerStatus.EDIT) {
                layer.status = LayerStatus.INIT
            }
            layer.invalidate()
        }
        zenraVikContainer.selectedLayer = null
    }

    /**
     * Existing strokes stay visible but cannot be drawn on, and layers stay visible but ignore
     * touches, while the crop frame is adjusted.
     */
    private fun enterCropMode() {
        brushDrawView.visibility = if (brushDrawView.paths.isEmpty()) View.GONE else View.VISIBLE
        brushDrawView.setDrawEnabled(false)
        zenraVikContainer.visibility = View.VISIBLE
        zenraVikContainer.setTouchEnabled(false)

        zenraVikContainer.selectedLayer?.let { layer ->
            if (layer.status == LayerStatus.SELECTED || layer.status == LayerStatus.EDIT) {
                layer.status = LayerStatus.INIT
            }
            layer.invalidate()
        }
        zenraVikContainer.selectedLayer = null

        // Resets zoom and pan to the initial layout before the crop control view is attached.
        transformLayout.restoreInitLayout()
        transformLayout.interceptEnabled = true
        transformLayout.setOnTouchListener(transformLayout)
        transformLayout.allowSingleFingerPan = true

        showOperationViews(false)
        showCropControlView()
    }
    //endregion

    //region UI 创建
    private fun createTopBar(): EditTopBar = EditTopBar(context, object : EditTopBarListener {
        override fun onUndoClicked() {
            // An empty stack makes the click do nothing. The buttons are normally disabled then
            // anyway, through the draft listener.
            if (draftManager.undoStack.isEmpty()) return

            // removeAt(lastIndex) treats the list as a stack, so the most recent edit is undone
            // first.
            val command = draftManager.undoStack.removeAt(draftManager.undoStack.lastIndex)
            command.onEditorDetached(editContext)
            draftManager.redoStack.add(command)
            draftManager.notifyDraftStateChanged()
        }

        override fun onRedoClicked() {
            if (draftManager.redoStack.isEmpty()) return

            val command = draftManager.redoStack.removeAt(draftManager.redoStack.lastIndex)
            command.onEditorAttached(editContext)
            draftManager.undoStack.add(command)
            draftManager.notifyDraftStateChanged()
        }

        override fun onCancelClicked() = this@ImageEditView.onCancelClicked()
    })

    /**
     * The brush toolbar uses the crop reserved height as its bottom margin, so it sits 100dp above
     * the bottom edge.
     */
    private fun createBrushToolBarLayoutParams(): LayoutParams =
        LayoutParams(
            LayoutParams.MATCH_PARENT,
            context.applyDimension(BRUSH_TOOLBAR_HEIGHT_DP.toFloat()).toInt(),
        ).apply {
            gravity = Gravity.BOTTOM
            bottomMargin = context.applyDimension(CROP_BOTTOM_RESERVED_HEIGHT_DP.toFloat()).toInt()
        }

    private fun createBottomBarLayoutParams(): LayoutParams =
        LayoutParams(
            LayoutParams.MATCH_PARENT,
            context.applyDimension(FEATURE_BAR_HEIGHT_DP.toFloat()).toInt(),
        ).apply {
            gravity = Gravity.BOTTOM
            // Lifts the 70dp feature bar 30dp above the bottom edge.
            bottomMargin = context.applyDimension(FEATURE_BAR_BOTTOM_MARGIN_DP.toFloat()).toInt()
        }

    private fun createBottomScrimLayoutParams(): LayoutParams =
        LayoutParams(
            LayoutParams.MATCH_PARENT,
            context.applyDimension(BOTTOM_SCRIM_HEIGHT_DP.toFloat()).toInt(),
        ).apply {
            gravity = Gravity.BOTTOM
        }

    private fun createTopBarLayoutParams(): LayoutParams =
        LayoutParams(
            LayoutParams.MATCH_PARENT,
            context.applyDimension(TOP_BUTTON_HEIGHT_DP.toFloat()).toInt(),
        ).apply {
            gravity = Gravity.TOP
            // The same 8dp margin is later passed to bindStatusBarOffset for the status-bar
            // adjustment.
            topMargin = context.applyDimension(TOP_BAR_MARGIN_TOP_DP.toFloat()).toInt()
            val horizontalMargin = context.applyDimension(TOP_BAR_HORIZONTAL_MARGIN_DP.toFloat()).toInt()
            marginStart = horizontalMargin
            marginEnd = horizontalMargin
        }

    private fun createTopScrimLayoutParams(): LayoutParams =
        LayoutParams(
            LayoutParams.MATCH_PARENT,
            context.applyDimension(TOP_SCRIM_HEIGHT_DP.toFloat()).toInt(),
        ).apply {
            gravity = Gravity.TOP
        }

    /**
     * The gradient darkens toward the screen edge: the top scrim has its dark end at the top and
     * the bottom scrim at the bottom. The dark end is black at alpha 100 out of 255.
     */
    private fun createScrimView(isTop: Boolean): View = View(context).apply {
        val alpha = SCRIM_END_ALPHA
        val colorEnd = Color.argb(alpha, 0, 0, 0)
        val colorStart = Color.TRANSPARENT

        val gradientColors = if (isTop) {
            intArrayOf(colorEnd, colorStart)
        } else {
            intArrayOf(colorStart, colorEnd)
        }

        background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)
        // Not clickable or focusable, so touches on the scrim are not consumed by it.
        isClickable = false
        isFocusable = false
    }

    private fun showBrushToolBar(mode: BrushMode) {
        // Any old toolbar is removed at once, without animation. Normally it is already null,
        // because hideBrushToolBar clears the field on exit.
        brushToolBar?.let(::removeView)
        val newToolBar = BrushToolBar(context, mode, object : BrushToolListener {
            // Choosing a color always leaves eraser mode.
            override fun onColorSelected(colorIndex: Int) {
                brushDrawView.setEraserEnabled(false)
                brushDrawView.setColor(colorIndex)
            }

            override fun onEraserSelected() { brushDrawView.setEraserEnabled(true) }
            override fun onEraserDeselected() { brushDrawView.setEraserEnabled(false) }
            override fun onMosaicShapeSelected(shape: MosaicShape) { brushDrawView.setMosaicShape(shape) }
        })
        brushToolBar = newToolBar

        addView(newToolBar, createBrushToolBarLayoutParams())
        animateSlideIn(newToolBar)
    }

    private fun hideBrushToolBar() {
        // The field is cleared before the fade, so a toolbar shown next is not removed again. The
        // view itself is removed when the fade-out ends.
        val toolbar = brushToolBar ?: return
        brushToolBar = null
        animateSlideOutAndRemove(toolbar)
    }
    //endregion

    private fun createEditContext(): ImageEditHost = object : ImageEditHost {

        override fun getBrushDrawView(): DrawingView = brushDrawView
        override fun getZenraVikContainer(): CropLayerView = zenraVikContainer
        fun getTransformLayout(): ImageZoomLayout = transformLayout

        override fun applyCropState(state: CropState) {
            cropProcessor.cropState = state
            cropProcessor.updateCropLayout()
        }
    }

    private fun createZenraVikContainerListener() = object : TransformListener {
        // Layer add, remove and transform events become undoable commands in the same way strokes
        // do.
        override fun onLayerAdded(layer: ZenraVikView) {
            draftManager.undoStack.add(AddLayerCommand(layer))
            draftManager.redoStack.clear()
            draftManager.notifyDraftStateChanged()
        }

        override fun onLayerRemoved(layer: ZenraVikView) {
            draftManager.undoStack.add(RemoveLayerCommand(layer))
            draftManager.redoStack.clear()
            draftManager.notifyDraftStateChanged()
        }

        override fun onLayerTransformCommitted(
            layer: ZenraVikView,
            beforeState: LayerSnapshot,
            afterState: LayerSnapshot
        ) {
            // Both snapshots are stored, so the command can restore either side on undo or redo.
            draftManager.undoStack.add(LayerReplaceCommand(layer, beforeState, afterState))
            draftManager.redoStack.clear()
            draftManager.notifyDraftStateChanged()
        }

        // The layer is stored before the switch, so enterTextMode can pre-fill the panel from it.
        override fun onLayerEditRequested(layer: ZenraVikView) {
            editingTextLayer = layer
            switchFeature(EditFeature.TEXT)
        }
    }

    /**
     * Steps, in order: crop the source by the normalized rect, upscale small results, draw
     * strokes, rotate, then draw pasters in rotated space. Each step reuses its input bitmap when
     * it has nothing to do.
     */
    private fun generateEditedBitmap(): Bitmap {
        val brushPaths = if (brushDrawView.paths.isEmpty()) null else brushDrawView.paths
        val pasterInfoList = zenraVikContainer.getAllPasters()
        val snapshotSource = sourceImage
        val effectiveCropState = cropProcessor.cropState
        val cropRect = effectiveCropState.cropRect

        // cropRect is normalized to 0..1 of the source, and the full rect skips copying. For
        // example, a 1000x800 source with rect (0.1, 0.25, 0.6, 0.75) gives left 100, top 200,
        // width 500, height 400.
        val croppedSource = if (cropRect.left != 0f || cropRect.top != 0f || cropRect.right != 1f || cropRect.bottom != 1f) {
            // The clamps keep the region inside the bitmap and at least 1px wide and tall.
            val cropLeft = (cropRect.left * snapshotSource.width).toInt().coerceIn(0, snapshotSource.width - 1)
            val cropTop = (cropRect.top * snapshotSource.height).toInt().coerceIn(0, snapshotSource.height - 1)
            val cropWidth = (cropRect.width() * snapshotSource.width).toInt().coerceIn(1, snapshotSource.width - cropLeft)
            val cropHeight = (cropRect.height() * snapshotSource.height).toInt().coerceIn(1, snapshotSource.height - cropTop)
            Bitmap.createBitmap(snapshotSource, cropLeft, cropTop, cropWidth, cropHeight)
        } else {
            snapshotSource
        }

        // Small images are upscaled so their short side reaches the target size
        val hasEdits = brushPaths != null || pasterInfoList.isNotEmpty()
        val shortSide = minOf(croppedSource.width, croppedSource.height)
        val scaleFactor = if (shortSide > 0) {
            // With edits the short side is raised to 1080, otherwise to 64. For example, a 540px
            // short side with edits gives a scale of 2.0, and an 800px side without edits gives 1.
            val targetShortSide = if (hasEdits) 1080 else 64
            if (shortSide < targetShortSide) (targetShortSide.toFloat() / shortSide) else 1f
        } else 1f

        val drawnBaseBitmap = if (brushPaths != null) {
            // The same scale is applied to both axes, so the aspect ratio is kept up to integer
            // truncation.
            val outputWidth = (croppedSource.width * scaleFactor).toInt().coerceAtLeast(1)
            val outputHeight = (croppedSource.height * scaleFactor).toInt().coerceAtLeast(1)
            // The clamp keeps the divisions below finite for a degenerate crop rect.
            val safeCropWidth = cropRect.width().coerceAtLeast(0.0001f)
            val safeCropHeight = cropRect.height().coerceAtLeast(0.0001f)
            // scaleX and scaleY are the size of the whole uncropped image in output pixels, so
            // imageRect places the full image and the crop window fills the output. For example,
            // output width 1000 and crop width 0.5 give scaleX 2000, and left 0.25 gives dx -500,
            // so imageRect runs from -500 to 1500.
            val scaleX = outputWidth / safeCropWidth
            val scaleY = outputHeight / safeCropHeight
            val transformDx = -(cropRect.left) * scaleX
            val transformDy = -(cropRect.top) * scaleY
            val imageRect = RectF(transformDx, transformDy, transformDx + scaleX, transformDy + scaleY)
            Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888).also { outputBitmap ->
                val canvas = Canvas(outputBitmap)
                canvas.drawBitmap(croppedSource, null, RectF(0f, 0f, outputWidth.toFloat(), outputHeight.toFloat()), processor.paint)
                brushDrawView.drawPaths(canvas, imageRect, outputWidth, outputHeight)
            }
        } else if (scaleFactor > 1.0001f) {
            val outputWidth = (croppedSource.width * scaleFactor).toInt().coerceAtLeast(1)
            val outputHeight = (croppedSource.height * scaleFactor).toInt().coerceAtLeast(1)
            Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888).also { outputBitmap ->
                Canvas(outputBitmap).drawBitmap(croppedSource, null, RectF(0f, 0f, outputWidth.toFloat(), outputHeight.toFloat()), processor.paint)
            }
        } else {
            croppedSource
        }

        // Brings negative or large angles into 0..359; for example, -90 becomes 270.
        val normalizedRotation = ((effectiveCropState.rotation % 360) + 360) % 360
        val rotatedBitmap = if (normalizedRotation != 0) {
            val matrix = Matrix().apply { postRotate(normalizedRotation.toFloat()) }
            // Passing true filters the pixels during rotation.
            Bitmap.createBitmap(drawnBaseBitmap, 0, 0, drawnBaseBitmap.width, drawnBaseBitmap.height, matrix, true)
        } else {
            drawnBaseBitmap
        }

        // Without pasters the rotated bitmap is final. The copy below is made only when something
        // must be drawn onto it.
        if (pasterInfoList.isEmpty()) {
            return rotatedBitmap
        }

        // A mutable copy is drawn on, so the input is never changed even when it is sourceImage
        // itself.
        val mutableResult = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(mutableResult)
        // Paster sizes are normalized against the unrotated image. At 90 or 270 degrees the
        // result's width and height are swapped, so they are swapped back here.
        val swapSize = normalizedRotation == 90 || normalizedRotation == 270
        val rotatedBitmapWidth = if (swapSize) mutableResult.height.toFloat() else mutableResult.width.toFloat()
        val rotatedBitmapHeight = if (swapSize) mutableResult.width.toFloat() else mutableResult.height.toFloat()

        for (paster in pasterInfoList) {
            val centerNormX = paster.centerXNorm
            val centerNormY = paster.centerYNorm
            // Rotates the normalized center clockwise with the image. For example, at 90 degrees
            // (0.2, 0.3) maps to (0.7, 0.2), and at 180 it maps to (0.8, 0.7).
            val mappedCenter = when (normalizedRotation) {
                90 -> PointF(1f - centerNormY, centerNormX)
                180 -> PointF(1f - centerNormX, 1f - centerNormY)
                270 -> PointF(centerNormY, 1f - centerNormX)
                else -> PointF(centerNormX, centerNormY)
            }
            val centerXPixel = mappedCenter.x * mutableResult.width
            val centerYPixel = mappedCenter.y * mutableResult.height
            val widthPixel = paster.widthNorm * rotatedBitmapWidth
            val heightPixel = paster.heightNorm * rotatedBitmapHeight
            // save and restoreToCount in finally keep each paster's rotation from carrying over to
            // the next one.
            val saveCount = canvas.save()
            // The paster's own rotation is added to the whole-image rotation, and both turn around
            // the paster's center.
            canvas.rotate(paster.rotation + normalizedRotation.toFloat(), centerXPixel, centerYPixel)
            try {
                val dstRect = RectF(
                    centerXPixel - widthPixel / 2f, centerYPixel - heightPixel / 2f,
                    centerXPixel + widthPixel / 2f, centerYPixel + heightPixel / 2f,
                )
                canvas.drawBitmap(paster.bitmap, null, dstRect, processor.paint)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
        return mutableResult
    }

    //region 辅助方法
    private fun addTextLayer(info: EditResult) {
        // New layers show a delete control and keep the EditResult in attachedTag, so a later edit
        // can pre-fill the panel.
        val bitmap = textGenerator.render(info)
        val layer = ZenraVikView(context, zenraVikContainer).apply {
            showDelete = true
            attachedTag = info
            setImageBitmap(bitmap)
        }
        // The center may be null when the zoom layout has no rects yet; addPasterLayer receives it
        // as is.
        zenraVikContainer.addPasterLayer(layer, computeTextInitialCenter())
    }

    private fun updateTextLayer(layer: ZenraVikView, info: EditResult) {
        val bitmap = textGenerator.render(info)
        layer.attachedTag = info
        layer.setImageBitmap(bitmap)
        // Set back to INIT after the content is replaced, so the layer no longer shows its edit
        // state.
        layer.status = LayerStatus.INIT
        layer.invalidate()
    }

    /**
     * Returns a point relative to the current content rect: horizontally centered and at 40% of
     * the initial layout's height. For example, an initial top of 200 and height of 1000 with a
     * current top of 150 gives y = 200 + 400 - 150 = 450.
     */
    private fun computeTextInitialCenter(): PointF? {
        val initImageRect = transformLayout.initContentLayout ?: return null
        val currentImageRect = transformLayout.contentRect ?: return null
        return PointF(
            (initImageRect.centerX() - currentImageRect.left).toFloat(),
            initImageRect.top + initImageRect.height() * 0.4f - currentImageRect.top,
        )
    }

    /**
     * Fades in from transparent. The listener is cleared because the view's animator keeps the
     * last listener set, such as a removal callback.
     */
    private fun animateSlideIn(view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(ANIMATION_DURATION_MS).setListener(null).start()
    }

    private fun animateSlideOutAndRemove(view: View) {
        // Removal waits until the fade has ended, so the view stays attached while it fades.
        view.animate().alpha(0f).setDuration(ANIMATION_DURATION_MS).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) { removeView(view) }
        }).start()
    }

    private fun applyStatusBarInsetToTopBar() {
        val bar = topBar ?: return
        val topInset = context.applyDimension(TOP_BAR_MARGIN_TOP_DP.toFloat()).toInt()
        bindStatusBarOffset(bar, topInset)
    }

    /**
     * Includes the brush toolbar, so it also disappears while drawing or transforming.
     */
    private fun showOperationViews(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        topBar?.visibility = visibility
        editFeatureBar.visibility = visibility
        topScrimView.visibility = visibility
        bottomScrimView.visibility = visibility
        brushToolBar?.visibility = visibility
    }
    //endregion

    private fun createCropControlListener() = object : CropControlListener {
        // A null change, from a cancel or back press, records nothing. In every case the editor
        // returns to IDLE, which hides the control view.
        override fun onCropSessionFinished(change: CropChange?) {
            if (change != null) {
                draftManager.undoStack.add(CropStateCommand(change.before, change.after))
                draftManager.redoStack.clear()
                draftManager.notifyDraftStateChanged()
            }
            switchFeature(EditFeature.IDLE)
        }
    }

    /**
     * Replaces any old control view, reserves bottom space in the crop layout, and re-lays it out
     * before the new control view is placed over everything.
     */
    private fun showCropControlView() {
        cropControlView?.let(::removeView)
        val cropBottomReservedHeight = context.applyDimension(CROP_BOTTOM_RESERVED_HEIGHT_DP.toFloat()).toInt()
        cropProcessor.bottomOffset = cropBottomReservedHeight
        cropProcessor.updateCropLayout()

        val newCropControlView = CropControlView(
            context = context,
            transformLayout = transformLayout,
            cropProcessor = cropProcessor,
            listener = this@ImageEditView.createCropControlListener(),
        )
        cropControlView = newCropControlView
        addView(newCropControlView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Removes the view and releases the reserved bottom space, so the crop layout fills the screen
     * again.
     */
    private fun hideCropControlView() {
        val controlView = cropControlView ?: return
        cropControlView = null
        removeView(controlView)
        cropProcessor.bottomOffset = 0
        cropProcessor.updateCropLayout()
    }

    //region 系统栏控制
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // System bars are hidden for as long as the editor is attached and restored in
        // onDetachedFromWindow.
        systemBarController.hideSystemBars()
        ViewCompat.requestApplyInsets(this)
        Log.i("AlbumPickerReport", "reportMetrics")
        MediaProcessor.scope.launch {
            ReportFeatureUsage()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        systemBarController.restoreSystemBars()
    }
    //endregion

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Posted so the crop layout is recomputed after the children have their new sizes.
        if (changed) {
            post { cropProcessor.updateCropLayout() }
        }
    }

    /**
     * Sizes are in dp and converted with context.applyDimension where they are used. The scrim
     * alpha is on the 0..255 scale.
     */
    private companion object {
        const val ANIMATION_DURATION_MS = 200L
        const val BOTTOM_SCRIM_HEIGHT_DP = 180
        const val BRUSH_TOOLBAR_HEIGHT_DP = 56
        const val CROP_BOTTOM_RESERVED_HEIGHT_DP = 100
        const val FEATURE_BAR_BOTTOM_MARGIN_DP = 30
        const val FEATURE_BAR_HEIGHT_DP = 70
        const val SCRIM_END_ALPHA = 100
        const val TOP_BAR_HORIZONTAL_MARGIN_DP = 10
        const val TOP_BAR_MARGIN_TOP_DP = 8
        const val TOP_BUTTON_HEIGHT_DP = 40
        const val TOP_SCRIM_HEIGHT_DP = 120
    }
}
