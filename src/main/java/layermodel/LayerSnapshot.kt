package layermodel

/** Placement of a layer: center in container pixels, scale (widthPx) and rotation in degrees. */
data class LayerSnapshot(
    val centerX: Float,
    val centerY: Float,
    val widthPx: Float,
    val rotation: Float
)
