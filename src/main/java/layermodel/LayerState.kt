package layermodel

/** Placement of a layer normalized to the visible crop rect. */
data class LayerState(
    val centerXNorm: Float,
    val centerYNorm: Float,
    val widthNorm: Float,
    val rotation: Float
)
