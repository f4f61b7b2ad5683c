/*
 * Mosaic shape, either freehand brush or rectangle, stored on each PathItem.
 */
package brush

enum class MosaicShape { BRUSH, RECTANGLE }
