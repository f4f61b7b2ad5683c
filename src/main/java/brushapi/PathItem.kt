package brushapi

import android.graphics.PointF
import brush.BrushMode
import brush.MosaicShape

/** One committed stroke: points normalized to the image (0..1), width as a fraction of its width. */
data class PathItem(
    val points: List<PointF>,
    val color: Int,
    val width: Float,
    val mode: BrushMode,
    val shape: MosaicShape
)
