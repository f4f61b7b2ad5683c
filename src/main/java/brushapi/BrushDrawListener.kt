/*
 * Tells a listener about stroke changes and when a drawing gesture starts and ends.
 */
package brushapi

interface BrushDrawListener {
    fun onPathCommitted(pathItem: PathItem)
    fun onPathsErased(erasedItems: List<PathItem>)
    fun onDrawStarted()
    fun onDrawEnded()
}
