/*
 * Places a hit test can report: image, rotate, delete, outside.
 */
package zenravik

enum class HitArea { IMAGE, ROTATE, DELETE, OUTSIDE }
