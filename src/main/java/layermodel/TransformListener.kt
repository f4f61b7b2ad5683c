/*
 * Hears layers being added, removed or asked for editing, and each committed transform with its
 * placement before and after.
 */
package layermodel

import zenravik.ZenraVikView

interface TransformListener {
    fun onLayerAdded(layer: ZenraVikView)
    fun onLayerRemoved(layer: ZenraVikView)
    fun onLayerTransformCommitted(layer: ZenraVikView, beforeState: LayerSnapshot, afterState: LayerSnapshot)
    fun onLayerEditRequested(layer: ZenraVikView)
}
