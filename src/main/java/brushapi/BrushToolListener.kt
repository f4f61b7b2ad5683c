/*
 * Reports brush tool choices; a color arrives as an index, not as a color value.
 */
package brushapi

import brush.MosaicShape

interface BrushToolListener {
    fun onColorSelected(colorIndex: Int)
    fun onEraserSelected()
    fun onEraserDeselected()
    fun onMosaicShapeSelected(shape: MosaicShape)
}
